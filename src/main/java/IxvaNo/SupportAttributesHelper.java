/*
 * Moves SupportAttributes references between CORBA streams and Any values and narrows plain object
 * references to this interface. insert and extract build on write and read, and all of them share
 * the TypeCode from type and the repository id from id.
 */
package IxvaNo;

/**
 * Enclosing_Interface SupportAttributes
 */
abstract public class SupportAttributesHelper {
	private static String _id = "IDL:omg.org/IxvaNo/SupportAttributes:1.0";

	public static void insert(org.omg.CORBA.Any a, SupportAttributes that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static SupportAttributes extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so the TypeCode is created once and then cached.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(),
					"SupportAttributes");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static SupportAttributes read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_SupportAttributesStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			SupportAttributes value) {
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * Null stays null and a local instance is cast; otherwise a failed _is_a check throws
	 * BAD_PARAM, and a passing one wraps the object's delegate in a new stub.
	 */
	public static SupportAttributes narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof SupportAttributes)
			return (SupportAttributes) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_SupportAttributesStub stub = new _SupportAttributesStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Same as narrow but without the _is_a check, so no type check is made and any non-local
	 * reference is wrapped in a stub.
	 */
	public static SupportAttributes unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof SupportAttributes)
			return (SupportAttributes) obj;
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_SupportAttributesStub stub = new _SupportAttributesStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
