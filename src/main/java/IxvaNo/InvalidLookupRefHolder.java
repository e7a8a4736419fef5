/*
 * Holds one InvalidLookupRef exception in a public field for streaming. InvalidLookupRefHelper
 * does the reading, writing and type-code lookup.
 */
package IxvaNo;

/* ***************************************************************
   InvalidLookupRefHolder
*************************************************************** */

public final class InvalidLookupRefHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write sends the
     * current value.
     */
    public InvalidLookupRef value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    InvalidLookupRefHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    InvalidLookupRefHolder(InvalidLookupRef initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = InvalidLookupRefHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { InvalidLookupRefHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return InvalidLookupRefHelper.type(); }
} // InvalidLookupRefHolder
