/*
 * Wraps one Filter reference as a Streamable, so the ORB can read, write and describe it;
 * FilterHelper does all three.
 */
package GallaDor;

// The value representing a filter
public final class FilterHolder implements org.omg.CORBA.portable.Streamable {
    public Filter value = null;

    public FilterHolder() {
    }

    public FilterHolder(Filter initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Overwrites value with the decoded Filter and discards any earlier reference.
        value = FilterHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        FilterHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return FilterHelper.type();
    }

}
