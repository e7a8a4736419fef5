package GallaDor;

import org.omg.CORBA.Any;

// This corresponds to the simplified version of the MappingConstraintInfo
public final class MappingConstraintPair implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Both fields stay null with the no-argument constructor.
     */
    public ConstraintExp constraint_expression = null;
    public Any result_to_set = null;

    public MappingConstraintPair() {
    } // ctor


    /**
     * Stores the argument references as given.
     */
    public MappingConstraintPair(ConstraintExp _constraint_expression, Any _result_to_set) {
        constraint_expression = _constraint_expression;
        result_to_set = _result_to_set;
    } // ctor

} // class MappingConstraintPair
