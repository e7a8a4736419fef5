/*
 * Streamable holder for an UnsupportedFilterableData exception, letting the ORB marshal it through
 * UnsupportedFilterableDataHelper for reading, writing and its type code.
 */
package GallaDor;

public final class UnsupportedFilterableDataHolder implements org.omg.CORBA.portable.Streamable {
    public UnsupportedFilterableData value = null;

    public UnsupportedFilterableDataHolder() {
    }

    public UnsupportedFilterableDataHolder(UnsupportedFilterableData initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces any held exception with the newly decoded one.
        value = UnsupportedFilterableDataHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UnsupportedFilterableDataHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UnsupportedFilterableDataHelper.type();
    }

}
