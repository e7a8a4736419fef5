/*
 * Holder for a SupplierAdmin out or inout parameter; value starts null, _read and _write marshal
 * it through SupplierAdminHelper, and _type returns the Helper's cached TypeCode.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public  class SupplierAdminHolder implements Streamable {
	public SupplierAdmin value = null;

	public SupplierAdminHolder() {
	}

	public SupplierAdminHolder(final SupplierAdmin initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(InputStream istream) {
		value = SupplierAdminHelper.read(istream);
	}

	@Override
	public void _write(OutputStream ostream) {
		SupplierAdminHelper.write(ostream, value);
	}

	@Override
	public TypeCode _type() {
		return SupplierAdminHelper.type();
	}
}
