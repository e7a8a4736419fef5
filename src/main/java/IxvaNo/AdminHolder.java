/*
 * Holds one Admin reference in a public field and streams it through AdminHelper, which does all
 * reading, writing and type-code lookup.
 */
package IxvaNo;

/* ***************************************************************
   AdminHolder
*************************************************************** */

public final class AdminHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor, and each _read replaces it with whatever
     * AdminHelper reads.
     */
    public Admin value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    AdminHolder() {}
    public
    AdminHolder(Admin initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = AdminHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { AdminHelper.write(o, value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return AdminHelper.type(); }
} // AdminHolder
