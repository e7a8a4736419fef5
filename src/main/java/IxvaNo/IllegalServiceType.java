/*
 * Carries a service type string in a CORBA user exception whose message begins with the repository
 * id from IllegalServiceTypeHelper.
 */
package IxvaNo;

/* ***************************************************************
   IllegalServiceType
   Raised to indicate that the specified
   service type is invalid.
*************************************************************** */

public final class IllegalServiceType
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used, and it stays publicly writable
     * afterwards.
     */
    public String type = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalServiceType()
        { super(IllegalServiceTypeHelper.id()); }
    public
    IllegalServiceType(String _type)
        { super(IllegalServiceTypeHelper.id()); type = _type; }
    /**
     * Joins the id and the reason with two spaces, so reason "x" yields the id followed by "  x".
     * A null reason appends null.
     */
    public
    IllegalServiceType(String $reason, String _type)
        { super(IllegalServiceTypeHelper.id() + "  " + $reason);
          type = _type; }
} // IllegalServiceType
