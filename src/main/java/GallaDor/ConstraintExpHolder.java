/*
 * Mutable carrier for one ConstraintExp in out and inout arguments; _read overwrites value from
 * the stream, _write sends it, and both use ConstraintExpHelper for the encoding.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintExpHolder implements Streamable {
	public ConstraintExp value = null;

	public ConstraintExpHolder() {
	}

	public ConstraintExpHolder(ConstraintExp initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintExpHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintExpHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintExpHelper.type();
	}

}
