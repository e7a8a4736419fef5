/*
 * Streamable holder for an InvalidValue exception, with InvalidValueHelper handling encoding,
 * decoding and the type code.
 */
package GallaDor;

public final class InvalidValueHolder implements org.omg.CORBA.portable.Streamable {
    public InvalidValue value = null;

    public InvalidValueHolder() {
    }

    public InvalidValueHolder(InvalidValue initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Overwrites value, including its constr and value fields, with the decoded exception.
        value = InvalidValueHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        InvalidValueHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return InvalidValueHelper.type();
    }

}
