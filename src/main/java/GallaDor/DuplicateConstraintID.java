/*
 * A user exception that carries the int id in question, defaulting to 0; its message is the
 * helper's repository ID, plus any reason text after two spaces.
 */
package GallaDor;

import org.omg.CORBA.UserException;

public final class DuplicateConstraintID extends UserException {
	public int id = (int) 0;

	public DuplicateConstraintID() {
		super(DuplicateConstraintIDHelper.id());
	}

	public DuplicateConstraintID(int _id) {
		super(DuplicateConstraintIDHelper.id());
		id = _id;
	}

	public DuplicateConstraintID(String $reason, int _id) {
		super(DuplicateConstraintIDHelper.id() + "  " + $reason);
		id = _id;
	}

}
