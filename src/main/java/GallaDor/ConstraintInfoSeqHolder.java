/*
 * Wraps a ConstraintInfo array for out and inout arguments; ConstraintInfoSeqHelper reads, writes
 * and types the whole array, and value stays null until it is set.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintInfoSeqHolder implements Streamable {
	public ConstraintInfo[] value = null;

	public ConstraintInfoSeqHolder() {
	}

	public ConstraintInfoSeqHolder(ConstraintInfo[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintInfoSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintInfoSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintInfoSeqHelper.type();
	}

}
