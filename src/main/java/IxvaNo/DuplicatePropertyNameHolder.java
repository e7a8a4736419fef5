/*
 * Holds one DuplicatePropertyName exception in a public field for streaming.
 * DuplicatePropertyNameHelper reads and writes it and supplies its type code.
 */
package IxvaNo;

/* ***************************************************************
   DuplicatePropertyNameHolder
*************************************************************** */

public final class DuplicatePropertyNameHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it with a freshly read
     * exception, and _write sends the current value.
     */
    public DuplicatePropertyName value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    DuplicatePropertyNameHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    DuplicatePropertyNameHolder(DuplicatePropertyName initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = DuplicatePropertyNameHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { DuplicatePropertyNameHelper.write(o, value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return DuplicatePropertyNameHelper.type(); }
} // DuplicatePropertyNameHolder
