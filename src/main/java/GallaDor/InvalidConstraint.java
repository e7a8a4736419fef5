/*
 * Exception that carries the offending ConstraintExp, with the InvalidConstraintHelper repository
 * ID as the start of its message.
 */
package GallaDor;

public final class InvalidConstraint extends org.omg.CORBA.UserException {

    /**
     * Left null by the no-argument constructor.
     */
    public ConstraintExp constr = null;

    public InvalidConstraint() {
        super(InvalidConstraintHelper.id());
    } // ctor


    public InvalidConstraint(ConstraintExp _constr) {
        super(InvalidConstraintHelper.id());
        constr = _constr;
    } // ctor


    public InvalidConstraint(String $reason, ConstraintExp _constr) {
        // Message is the ID, two spaces, then the reason.
        super(InvalidConstraintHelper.id() + "  " + $reason);
        constr = _constr;
    } // ctor

} // class InvalidConstraint
