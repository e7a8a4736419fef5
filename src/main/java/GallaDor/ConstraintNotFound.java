/*
 * A user exception that carries the int id it concerns, 0 if none is given; its message is the
 * helper's repository ID, with any reason appended after two spaces.
 */
package GallaDor;

import org.omg.CORBA.UserException;

public final class ConstraintNotFound extends UserException {
	public int id = (int) 0;

	public ConstraintNotFound() {
		super(ConstraintNotFoundHelper.id());
	}

	public ConstraintNotFound(int _id) {
		super(ConstraintNotFoundHelper.id());
		id = _id;
	}

	public ConstraintNotFound(String $reason, int _id) {
		super(ConstraintNotFoundHelper.id() + "  " + $reason);
		id = _id;
	}

}
