/*
 * Streamable holder for a single MappingConstraintPair, pairing a constraint with the result to
 * set, marshalled through MappingConstraintPairHelper.
 */
package GallaDor;

public final class MappingConstraintPairHolder implements org.omg.CORBA.portable.Streamable {
    public MappingConstraintPair value = null;

    public MappingConstraintPairHolder() {
    }

    public MappingConstraintPairHolder(MappingConstraintPair initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Overwrites value with the decoded pair and discards any previous one.
        value = MappingConstraintPairHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MappingConstraintPairHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MappingConstraintPairHelper.type();
    }

}
