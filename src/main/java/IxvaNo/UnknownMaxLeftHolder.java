/*
 * Holds an UnknownMaxLeft for Streamable transport; reading replaces value with what
 * UnknownMaxLeftHelper decodes, and writing and the TypeCode also come from that helper.
 */
package IxvaNo;

import org.omg.CORBA.portable.Streamable;

public final class UnknownMaxLeftHolder implements Streamable {

    public UnknownMaxLeft value = null;

    public UnknownMaxLeftHolder() {
    }

    public UnknownMaxLeftHolder(UnknownMaxLeft initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = UnknownMaxLeftHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        UnknownMaxLeftHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UnknownMaxLeftHelper.type();
    }

}
