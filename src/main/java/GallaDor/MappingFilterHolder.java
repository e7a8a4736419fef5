/*
 * Streamable holder for a MappingFilter reference, with MappingFilterHelper doing the reading,
 * writing and type code lookup.
 */
package GallaDor;

public final class MappingFilterHolder implements org.omg.CORBA.portable.Streamable {
    public MappingFilter value = null;

    public MappingFilterHolder() {
    }

    public MappingFilterHolder(MappingFilter initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces the held reference with the one decoded from the stream.
        value = MappingFilterHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MappingFilterHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MappingFilterHelper.type();
    }

}
