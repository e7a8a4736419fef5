/*
 * Carries a constraint string in a CORBA user exception whose message begins with the repository
 * id from IllegalConstraintHelper.
 */
package IxvaNo;

/* ***************************************************************
   IllegalConstraint
   Raised to indicate that the specified
   constraint expression is illegal.
*************************************************************** */

public final class IllegalConstraint
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used. The two other constructors store their
     * argument here.
     */
    public String constr = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalConstraint()
        { super(IllegalConstraintHelper.id()); }
    public
    IllegalConstraint(String _constr)
        { super(IllegalConstraintHelper.id()); constr = _constr; }
    /**
     * Builds the message from the id, two spaces and the reason. For reason "x" the text ends in "
     * x", and a null reason appends null.
     */
    public
    IllegalConstraint(String $reason, String _constr)
        { super(IllegalConstraintHelper.id() + "  " + $reason);
          constr = _constr; }
} // IllegalConstraint
