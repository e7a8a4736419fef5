/*
 * Plain data pairing a ConstraintExp with an int id; the no-argument constructor leaves the
 * expression null and the id 0.
 */
package GallaDor;

import org.omg.CORBA.portable.IDLEntity;

public final class ConstraintInfo implements IDLEntity {
	public ConstraintExp constraint_expression = null;
	public int constraint_id = (int) 0;

	public ConstraintInfo() {
	}

	public ConstraintInfo(ConstraintExp _constraint_expression, int _constraint_id) {
		constraint_expression = _constraint_expression;
		constraint_id = _constraint_id;
	}

}
