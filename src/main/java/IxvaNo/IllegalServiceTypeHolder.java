/*
 * Holds one IllegalServiceType exception in a public field for streaming. IllegalServiceTypeHelper
 * reads and writes it and supplies its type code.
 */
package IxvaNo;

/* ***************************************************************
   IllegalServiceTypeHolder
*************************************************************** */

public final class IllegalServiceTypeHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write streams
     * the current value.
     */
    public IllegalServiceType value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalServiceTypeHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    IllegalServiceTypeHolder(IllegalServiceType initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = IllegalServiceTypeHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { IllegalServiceTypeHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return IllegalServiceTypeHelper.type(); }
} // IllegalServiceTypeHolder
