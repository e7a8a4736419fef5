package GallaDor;

import org.omg.CORBA.Any;

// Like the ConstraintInfo except that it constructs a mapping between a boolean expression and a value/return value once matched
public final class MappingConstraintInfo implements org.omg.CORBA.portable.IDLEntity {

    public ConstraintExp constraint_expression = null;
    /**
     * Defaults to 0 with the no-argument constructor; the other two fields default to null.
     */
    public int constraint_id = (int) 0;
    public Any value = null;

    public MappingConstraintInfo() {
    } // ctor


    /**
     * Stores the argument references as given, without copying.
     */
    public MappingConstraintInfo(ConstraintExp _constraint_expression, int _constraint_id, Any _value) {
        constraint_expression = _constraint_expression;
        constraint_id = _constraint_id;
        value = _value;
    } // ctor

} // class MappingConstraintInfo
