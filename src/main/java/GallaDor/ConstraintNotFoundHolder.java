/*
 * Carries a ConstraintNotFound for out and inout use. _read replaces value with one decoded from
 * the stream, and _write sends the current value, both through ConstraintNotFoundHelper.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintNotFoundHolder implements Streamable {
	public ConstraintNotFound value = null;

	public ConstraintNotFoundHolder() {
	}

	public ConstraintNotFoundHolder(ConstraintNotFound initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintNotFoundHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintNotFoundHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintNotFoundHelper.type();
	}

}
