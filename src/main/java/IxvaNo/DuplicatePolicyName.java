/*
 * Carries a policy name in a CORBA user exception whose message begins with the repository id from
 * DuplicatePolicyNameHelper.
 */
package IxvaNo;

/* ***************************************************************
   DuplicatePolicyName
   Raised to indicate a duplicate policy name.
*************************************************************** */

public final class DuplicatePolicyName
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used, and it stays publicly writable after
     * construction.
     */
    public String name = null;

    // -------------------
    // Constructors
    // -------------------
    public
    DuplicatePolicyName()
        { super(DuplicatePolicyNameHelper.id()); }
    public
    DuplicatePolicyName(String _name)
        { super(DuplicatePolicyNameHelper.id()); name = _name; }
    /**
     * Joins the id and the reason with two spaces, so reason "x" yields the id followed by "  x".
     * A null reason appends the text null.
     */
    public
    DuplicatePolicyName(String $reason, String _name)
        { super(DuplicatePolicyNameHelper.id() + "  " + $reason);
          name = _name; }
} // DuplicatePolicyName
