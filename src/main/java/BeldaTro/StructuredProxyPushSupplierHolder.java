/*
 * Holder carrying a StructuredProxyPushSupplier reference for out and inout parameters; value
 * starts null, _read replaces it with a reference read through the Helper, _write marshals the
 * current value, and _type reports the Helper's TypeCode.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public  class StructuredProxyPushSupplierHolder implements Streamable {
	public StructuredProxyPushSupplier value = null;

	public StructuredProxyPushSupplierHolder() {
	}

	public StructuredProxyPushSupplierHolder(
		final StructuredProxyPushSupplier initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(InputStream istream) {
		value = StructuredProxyPushSupplierHelper.read(istream);
	}

	@Override
	public void _write(OutputStream ostream) {
		StructuredProxyPushSupplierHelper.write(ostream, value);
	}

	@Override
	public TypeCode _type() {
		return StructuredProxyPushSupplierHelper.type();
	}
}
