/*
 * Streamable carrier for a FilterNotFound exception object, so the ORB can marshal it through
 * FilterNotFoundHelper without this class knowing the wire format.
 */
package GallaDor;

public final class FilterNotFoundHolder implements org.omg.CORBA.portable.Streamable {
    public FilterNotFound value = null;

    public FilterNotFoundHolder() {
    }

    public FilterNotFoundHolder(FilterNotFound initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces any held exception with the decoded one.
        value = FilterNotFoundHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        FilterNotFoundHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return FilterNotFoundHelper.type();
    }

}
