/*
 * Carries an UnknownServiceType through CORBA streams; all three Streamable methods delegate to
 * UnknownServiceTypeHelper, and value is null until it is assigned or read.
 */
package IxvaNo;

import org.omg.CORBA.portable.Streamable;

public final class UnknownServiceTypeHolder implements Streamable {

    public UnknownServiceType value = null;

    public UnknownServiceTypeHolder() {
    }

    public UnknownServiceTypeHolder(UnknownServiceType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = UnknownServiceTypeHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        UnknownServiceTypeHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UnknownServiceTypeHelper.type();
    }

}
