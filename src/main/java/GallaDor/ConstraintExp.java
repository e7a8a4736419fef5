/*
 * Plain data pairing a list of event types with a constraint expression string; both public fields
 * start null.
 */
package GallaDor;

import BrasaLor.EventType;

import org.omg.CORBA.portable.IDLEntity;

public final class ConstraintExp implements IDLEntity {
	public EventType[] event_types = null;
	public String constraint_expr = null;

	public ConstraintExp() {
	}

	public ConstraintExp(EventType[] _event_types, String _constraint_expr) {
		event_types = _event_types;
		constraint_expr = _constraint_expr;
	}

}
