/*
 * Holds one IllegalConstraint exception in a public field for streaming. IllegalConstraintHelper
 * does the reading, writing and type lookup.
 */
package IxvaNo;

/* ***************************************************************
   IllegalConstraintHolder
*************************************************************** */

public final class IllegalConstraintHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write sends what
     * it holds at that moment.
     */
    public IllegalConstraint value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalConstraintHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    IllegalConstraintHolder(IllegalConstraint initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = IllegalConstraintHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { IllegalConstraintHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return IllegalConstraintHelper.type(); }
} // IllegalConstraintHolder
