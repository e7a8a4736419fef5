/*
 * CORBA holder for one AdminLimit struct, usable as an out or inout argument. All marshalling is
 * done by AdminLimitHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AdminLimitHolder implements Streamable {
	public AdminLimitHolder() {
	}

	public AdminLimitHolder(AdminLimit initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = AdminLimitHelper.read(i);
	}

	public void _write(OutputStream o) {
		AdminLimitHelper.write(o, value);
	}

	public TypeCode _type() {
		return AdminLimitHelper.type();
	}

	/**
	 * Null until assigned, so a _write before any assignment hands null to the helper.
	 */
	public AdminLimit value = null;
}
