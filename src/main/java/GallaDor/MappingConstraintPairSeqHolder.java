/*
 * Streamable holder for an array of MappingConstraintPair values; MappingConstraintPairSeqHelper
 * handles the whole sequence in one call each way.
 */
package GallaDor;

public final class MappingConstraintPairSeqHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned; an empty array is distinct from this null.
     */
    public MappingConstraintPair[] value = null;

    public MappingConstraintPairSeqHolder() {
    }

    public MappingConstraintPairSeqHolder(MappingConstraintPair[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = MappingConstraintPairSeqHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MappingConstraintPairSeqHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MappingConstraintPairSeqHelper.type();
    }

}
