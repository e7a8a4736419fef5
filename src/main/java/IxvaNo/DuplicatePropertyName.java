/*
 * Carries a property name in a CORBA user exception whose message begins with the repository id
 * from DuplicatePropertyNameHelper.
 */
package IxvaNo;

/* ***************************************************************
   DuplicatePropertyName
   Raised to indicate a duplicate property name.
*************************************************************** */

public final class DuplicatePropertyName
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
    DuplicatePropertyName()
        { super(DuplicatePropertyNameHelper.id()); }
    public
    DuplicatePropertyName(String _name)
        { super(DuplicatePropertyNameHelper.id()); name = _name; }
    /**
     * The message is the id, two spaces, then the reason. For reason "x" the text ends in "  x",
     * and a null reason appends null.
     */
    public
    DuplicatePropertyName(String $reason, String _name)
        { super(DuplicatePropertyNameHelper.id() + "  " + $reason);
          name = _name; }
} // DuplicatePropertyName
