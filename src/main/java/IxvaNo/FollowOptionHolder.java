/*
 * Holds one FollowOption in a public field for streaming. FollowOptionHelper reads and writes the
 * value and supplies its type code.
 */
package IxvaNo;

/* ***************************************************************
   FollowOptionHolder
*************************************************************** */

public final class FollowOptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write streams
     * the current value.
     */
    public FollowOption value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    FollowOptionHolder() {}

    /**
     * Stores the given option, which can be one of the shared constants or null.
     */
    public
    FollowOptionHolder(FollowOption initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = FollowOptionHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { FollowOptionHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return FollowOptionHelper.type(); }
} // FollowOptionHolder
