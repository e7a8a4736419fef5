/*
 * Streamable holder for one MappingConstraintInfo, so the ORB can marshal a constraint, its ID and
 * its mapped value through MappingConstraintInfoHelper.
 */
package GallaDor;

public final class MappingConstraintInfoHolder implements org.omg.CORBA.portable.Streamable {
    public MappingConstraintInfo value = null;

    public MappingConstraintInfoHolder() {
    }

    public MappingConstraintInfoHolder(MappingConstraintInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces the held struct with the decoded one instead of updating its fields.
        value = MappingConstraintInfoHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MappingConstraintInfoHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MappingConstraintInfoHelper.type();
    }

}
