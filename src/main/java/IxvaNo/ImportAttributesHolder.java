/*
 * Holds one ImportAttributes reference in a public field for streaming. _read, _write and _type
 * all go to ImportAttributesHelper, so a read value has already passed that helper's narrow check.
 */
package IxvaNo;

/* ***************************************************************
   ImportAttributesHolder
   Holder class for ImportAttributes
*************************************************************** */

public final class ImportAttributesHolder
    implements org.omg.CORBA.portable.Streamable
{
    // ---------------
    // Instance data
    // ---------------
    public ImportAttributes value = null;

    // ---------------
    // Constructors
    // ---------------
    public
    ImportAttributesHolder() {}

    /**
     * Stores the given reference as it is, null included. A holder made with the no-argument
     * constructor starts at null until _read or direct assignment fills it.
     */
    public
    ImportAttributesHolder(ImportAttributes initialValue)
        { value = initialValue; }

    // ---------------
    // _read
    // ---------------
    public void
    _read(org.omg.CORBA.portable.InputStream i)
        { value = ImportAttributesHelper.read(i); }

    // ---------------
    // _write
    // ---------------
    public void
    _write(org.omg.CORBA.portable.OutputStream o)
        { ImportAttributesHelper.write(o,value); }

    // ---------------
    // _type
    // ---------------
    public org.omg.CORBA.TypeCode
    _type()
        { return ImportAttributesHelper.type(); }
} // ImportAttributesHolder
