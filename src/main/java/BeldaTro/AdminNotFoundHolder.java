/*
 * Lets an AdminNotFound travel as an out or inout value through the CORBA holder contract. Each
 * streaming call is delegated to AdminNotFoundHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AdminNotFoundHolder implements Streamable {
	public AdminNotFoundHolder() {
	}

	public AdminNotFoundHolder(AdminNotFound initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		// Overwrites value with whatever the helper reads.
		value = AdminNotFoundHelper.read(i);
	}

	public void _write(OutputStream o) {
		AdminNotFoundHelper.write(o, value);
	}

	public TypeCode _type() {
		return AdminNotFoundHelper.type();
	}

	public AdminNotFound value = null;
}
