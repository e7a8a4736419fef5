/*
 * Static marshalling helpers for SupplierAdmin references: Any insertion and extraction, stream
 * reads and writes, a TypeCode built once and cached, and narrowing of plain CORBA objects,
 * wrapping remote ones in a _SupplierAdminStub.
 */
package BeldaTro;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public  class SupplierAdminHelper {
	private static String _id = "IDL:omg.org/BeldaTro/SupplierAdmin:1.0";

	/**
	 * Sets the Any's type, writes the reference to a staging output stream, then loads that stream
	 * into the Any with read_value.
	 */
	public static void insert(Any any, SupplierAdmin that) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static SupplierAdmin extract(final Any any) {
		return read(any.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
			__typeCode = ORB.init().create_interface_tc(
				SupplierAdminHelper.id(), "SupplierAdmin");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static SupplierAdmin read(
		InputStream istream) {
		return narrow(istream.read_Object(_SupplierAdminStub.class));
	}

	public static void write(OutputStream ostream,
		SupplierAdmin value) {
		ostream.write_Object(value);
	}

	/**
	 * Null gives null and a local SupplierAdmin is cast directly; a remote object must pass
	 * _is_a(id()), otherwise BAD_PARAM is thrown, and then its delegate is shared by a new stub.
	 * unchecked_narrow omits the _is_a test.
	 */
	public static SupplierAdmin narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof SupplierAdmin)
			return(SupplierAdmin)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else {
			Delegate delegate = ((ObjectImpl)
				obj)._get_delegate();
			_SupplierAdminStub stub = new _SupplierAdminStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static SupplierAdmin unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof SupplierAdmin)
			return(SupplierAdmin)obj;
		else {
			Delegate delegate = ((ObjectImpl)
				obj)._get_delegate();
			_SupplierAdminStub stub = new _SupplierAdminStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
