/*
 * Holds one IllegalOfferId exception in a public field for streaming. IllegalOfferIdHelper reads
 * and writes it and gives its type code.
 */
package IxvaNo;

/* ***************************************************************
   IllegalOfferIdHolder
*************************************************************** */

public final class IllegalOfferIdHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null under the no-argument constructor. Each _read replaces it, and _write streams
     * the current value.
     */
    public IllegalOfferId value = null;

    // -------------------
    // Constructors
    // -------------------
    public
    IllegalOfferIdHolder() {}
    /**
     * Stores the given exception as it is, null included.
     */
    public
    IllegalOfferIdHolder(IllegalOfferId initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = IllegalOfferIdHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { IllegalOfferIdHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return IllegalOfferIdHelper.type(); }
} // IllegalOfferIdHolder
