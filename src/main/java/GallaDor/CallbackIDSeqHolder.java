/*
 * Carries an int sequence as a mutable value so it can be passed as an out or inout argument;
 * _read, _write and _type all defer to CallbackIDSeqHelper.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallbackIDSeqHolder implements Streamable {
	/**
	 * Stays null until a constructor or _read sets it.
	 */
	public int[] value = null;

	public CallbackIDSeqHolder() {
	}

	public CallbackIDSeqHolder(int[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = CallbackIDSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		CallbackIDSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return CallbackIDSeqHelper.type();
	}

}
