/*
 * Holds an int array for out and inout use; all stream work and the type code come from
 * ConstraintIDSeqHelper, and value stays null until it is assigned or read.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintIDSeqHolder implements Streamable {
	public int[] value = null;

	public ConstraintIDSeqHolder() {
	}

	public ConstraintIDSeqHolder(int[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintIDSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintIDSeqHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintIDSeqHelper.type();
	}

}
