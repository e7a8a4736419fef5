/*
 * Streamable holder for an array of MappingConstraintInfo entries; MappingConstraintInfoSeqHelper
 * reads, writes and describes the whole sequence in one call.
 */
package GallaDor;

public final class MappingConstraintInfoSeqHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned; an empty array is distinct from this null.
     */
    public MappingConstraintInfo[] value = null;

    public MappingConstraintInfoSeqHolder() {
    }

    public MappingConstraintInfoSeqHolder(MappingConstraintInfo[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = MappingConstraintInfoSeqHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MappingConstraintInfoSeqHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MappingConstraintInfoSeqHelper.type();
    }

}
