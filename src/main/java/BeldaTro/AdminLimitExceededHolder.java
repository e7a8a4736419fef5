/*
 * Wraps one AdminLimitExceeded in a CORBA holder so it can travel as an out or inout value. _read,
 * _write and _type each defer to AdminLimitExceededHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AdminLimitExceededHolder implements Streamable {
	public AdminLimitExceededHolder() {
	}

	public AdminLimitExceededHolder(AdminLimitExceeded initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		// Replaces value with the newly read exception instead of filling in the existing object.
		value = AdminLimitExceededHelper.read(i);
	}

	public void _write(OutputStream o) {
		AdminLimitExceededHelper.write(o, value);
	}

	public TypeCode _type() {
		return AdminLimitExceededHelper.type();
	}

	public AdminLimitExceeded value = null;
}
