/*
 * Wraps an array of ConstraintExp so it can be passed as an out or inout argument;
 * ConstraintExpSeqHelper decodes and encodes the whole array at once.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintExpSeqHolder implements Streamable {
	public ConstraintExp[] value = null;

	public ConstraintExpSeqHolder() {
	}

	public ConstraintExpSeqHolder(ConstraintExp[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintExpSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintExpSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintExpSeqHelper.type();
	}

}
