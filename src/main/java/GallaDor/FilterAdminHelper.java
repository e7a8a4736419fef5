/*
 * Converts FilterAdmin references to and from streams and Any values, and narrows plain object
 * references to FilterAdmin. References are read back as _FilterAdminStub. narrow wraps a foreign
 * reference's delegate in a new stub once the type check passes.
 */
package GallaDor;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class FilterAdminHelper {
	private static String _id = "IDL:omg.org/GallaDor/FilterAdmin:1.0";

	public static void insert(Any a, FilterAdmin that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Writes the reference to a scratch stream, then has the Any read it back under the
		// interface type code so the Any holds the encoded value.
		a.read_value(out.create_input_stream(), type());
	}

	public static FilterAdmin extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;

	/**
	 * Synchronized so that concurrent first calls build only one type code; later calls return the
	 * cached value.
	 */
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
			__typeCode = ORB.init().create_interface_tc(FilterAdminHelper.id(), "FilterAdmin");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static FilterAdmin read(InputStream istream) {
		return narrow(istream.read_Object(_FilterAdminStub.class));
	}

	public static void write(OutputStream ostream, FilterAdmin value) {
		ostream.write_Object(value);
	}

	public static FilterAdmin narrow(org.omg.CORBA.Object obj) {
		// A null reference maps to null, and an object that is already a FilterAdmin is returned
		// as is. Otherwise _is_a asks the object whether it supports this ID, and a refusal raises
		// BAD_PARAM.
		if (obj == null) return null;
		else if (obj instanceof FilterAdmin)
			return (FilterAdmin) obj;
		else if (!obj._is_a(id())) throw new BAD_PARAM();
		else {
			// Reuses the existing delegate, so the new stub reaches the same object without
			// another lookup.
			Delegate delegate = ((ObjectImpl) obj)._get_delegate();
			_FilterAdminStub stub = new _FilterAdminStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Like narrow but without the _is_a query, so any reference that is not already a FilterAdmin
	 * is wrapped in a stub whatever its real type.
	 */
	public static FilterAdmin unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		else if (obj instanceof FilterAdmin)
			return (FilterAdmin) obj;
		else {
			Delegate delegate = ((ObjectImpl) obj)._get_delegate();
			_FilterAdminStub stub = new _FilterAdminStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
