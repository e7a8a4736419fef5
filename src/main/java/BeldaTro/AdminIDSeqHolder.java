/*
 * Holds an int array as a CORBA holder so it can be passed as an out or inout argument. Reading,
 * writing and the type code all come from AdminIDSeqHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AdminIDSeqHolder implements Streamable {
	public AdminIDSeqHolder() {
	}

	public AdminIDSeqHolder(int[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = AdminIDSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		AdminIDSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return AdminIDSeqHelper.type();
	}

	/**
	 * Stays null until a constructor or _read assigns it.
	 */
	public int[] value = null;
}
