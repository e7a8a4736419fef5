/*
 * Holds one DuplicatePolicyName exception in a public field, so it can be streamed as a
 * Streamable. DuplicatePolicyNameHelper does the actual reading, writing and type lookup.
 */
package IxvaNo;

/* ***************************************************************
   DuplicatePolicyNameHolder
*************************************************************** */

public final class DuplicatePolicyNameHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write streams
     * whatever it holds at that moment.
     */
    public DuplicatePolicyName value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    DuplicatePolicyNameHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    DuplicatePolicyNameHolder(DuplicatePolicyName initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = DuplicatePolicyNameHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { DuplicatePolicyNameHelper.write(o, value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return DuplicatePolicyNameHelper.type(); }
} // DuplicatePolicyNameHolder
