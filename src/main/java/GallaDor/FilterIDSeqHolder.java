/*
 * Carries an int array of filter IDs for the ORB to stream; FilterIDSeqHelper does the actual
 * encoding, decoding and type code.
 */
package GallaDor;

public final class FilterIDSeqHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until assigned or read; _write hands it to the helper as it is.
     */
    public int[] value = null;

    public FilterIDSeqHolder() {
    }

    public FilterIDSeqHolder(int[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = FilterIDSeqHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        FilterIDSeqHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return FilterIDSeqHelper.type();
    }

}
