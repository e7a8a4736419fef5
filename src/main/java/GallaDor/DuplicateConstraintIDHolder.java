/*
 * Carries a DuplicateConstraintID for out and inout arguments. _read replaces value with a newly
 * decoded exception, _write sends the current one, and DuplicateConstraintIDHelper does the
 * encoding and supplies the type code.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DuplicateConstraintIDHolder implements Streamable {
	public DuplicateConstraintID value = null;

	public DuplicateConstraintIDHolder() {
	}

	public DuplicateConstraintIDHolder(DuplicateConstraintID initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = DuplicateConstraintIDHelper.read(i);
	}

	public void _write(OutputStream o) {
		DuplicateConstraintIDHelper.write(o, value);
	}

	public TypeCode _type() {
		return DuplicateConstraintIDHelper.type();
	}

}
