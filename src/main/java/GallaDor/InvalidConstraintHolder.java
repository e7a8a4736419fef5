/*
 * Streamable holder for an InvalidConstraint exception; reading, writing and the type code are all
 * done by InvalidConstraintHelper.
 */
package GallaDor;

public final class InvalidConstraintHolder implements org.omg.CORBA.portable.Streamable {
    public InvalidConstraint value = null;

    public InvalidConstraintHolder() {
    }

    public InvalidConstraintHolder(InvalidConstraint initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces any held exception with the freshly decoded one.
        value = InvalidConstraintHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        InvalidConstraintHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return InvalidConstraintHelper.type();
    }

}
