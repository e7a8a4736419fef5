/*
 * Carries a Lookup reference in a CORBA user exception whose message begins with the repository id
 * from InvalidLookupRefHelper.
 */
package IxvaNo;

/* ***************************************************************
   InvalidLookupRef
   Raised to indicate that the specified Lookup
   reference is invalid.
*************************************************************** */

public final class InvalidLookupRef
    extends org.omg.CORBA.UserException
{
    /**
     * Stays null when the no-argument constructor is used. The reference is stored as given, with
     * no narrowing or check.
     */
    public Lookup target = null;

    // -------------------
    // Constructors
    // -------------------
    public
    InvalidLookupRef()
        { super(InvalidLookupRefHelper.id()); }
    public
    InvalidLookupRef(Lookup _target)
        { super(InvalidLookupRefHelper.id()); target = _target; }
    /**
     * The message is the id, two spaces, then the reason. A null reason appends the text null.
     */
    public
    InvalidLookupRef(String $reason, Lookup _target)
        { super(InvalidLookupRefHelper.id() + "  " + $reason);
          target = _target; }
} // InvalidLookupRef
