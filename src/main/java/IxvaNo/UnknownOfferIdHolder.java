/*
 * Streamable wrapper whose value starts null and is filled by _read through UnknownOfferIdHelper,
 * which also writes it and supplies its TypeCode.
 */
package IxvaNo;

import org.omg.CORBA.portable.Streamable;

public final class UnknownOfferIdHolder implements Streamable {

    public UnknownOfferId value = null;

    public UnknownOfferIdHolder() {
    }

    public UnknownOfferIdHolder(UnknownOfferId initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = UnknownOfferIdHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        UnknownOfferIdHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UnknownOfferIdHelper.type();
    }

}
