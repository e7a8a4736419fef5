/*
 * Carries a CallbackNotFound for out and inout use. _read replaces value with a freshly
 * unmarshalled exception, and _write sends the current value, both through CallbackNotFoundHelper.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallbackNotFoundHolder implements Streamable {
	public CallbackNotFound value = null;

	public CallbackNotFoundHolder() {
	}

	public CallbackNotFoundHolder(CallbackNotFound initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = CallbackNotFoundHelper.read(i);
	}

	public void _write(OutputStream o) {
		CallbackNotFoundHelper.write(o, value);
	}

	public TypeCode _type() {
		return CallbackNotFoundHelper.type();
	}

}
