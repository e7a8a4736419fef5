/*
 * Holds one IllegalPropertyName exception in a public field for streaming.
 * IllegalPropertyNameHelper does the actual reading, writing and type-code lookup.
 */
package IxvaNo;

/* ***************************************************************
   IllegalPropertyNameHolder
*************************************************************** */

public final class IllegalPropertyNameHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write sends what
     * it holds at that moment.
     */
    public IllegalPropertyName value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalPropertyNameHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    IllegalPropertyNameHolder(IllegalPropertyName initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = IllegalPropertyNameHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { IllegalPropertyNameHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return IllegalPropertyNameHelper.type(); }
} // IllegalPropertyNameHolder
