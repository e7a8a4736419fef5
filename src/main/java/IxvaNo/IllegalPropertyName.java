/*
 * Carries a property name in a CORBA user exception whose message begins with the repository id
 * from IllegalPropertyNameHelper.
 */
package IxvaNo;

/* ***************************************************************
   IllegalPropertyName
   Raised to indicate that the specified
   property name is invalid.
*************************************************************** */

public final class IllegalPropertyName
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used, and it stays publicly writable
     * afterwards.
     */
    public String name = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalPropertyName()
        { super(IllegalPropertyNameHelper.id()); }
    public
    IllegalPropertyName(String _name)
        { super(IllegalPropertyNameHelper.id()); name = _name; }
    /**
     * The message is the id, two spaces, then the reason. For reason "x" the text ends in "  x",
     * and a null reason appends null.
     */
    public
    IllegalPropertyName(String $reason, String _name)
        { super(IllegalPropertyNameHelper.id() + "  " + $reason);
          name = _name; }
} // IllegalPropertyName
