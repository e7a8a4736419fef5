/*
 * Marshals TraderComponents references through CORBA streams and Any values and narrows generic
 * references to this interface. extract and the holder depend on read, which narrows whatever the
 * stream yields, and every path uses the cached TypeCode and repository id.
 */
package IxvaNo;

/**
 * Enclosing_Interface TraderComponents
 */
abstract public class TraderComponentsHelper {
	private static String _id = "IDL:omg.org/IxvaNo/TraderComponents:1.0";

	/**
	 * Writes to a fresh output stream, then reads that stream back into the Any together with this
	 * TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any a, TraderComponents that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static TraderComponents extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Built lazily on the first call, under the class lock.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(),
					"TraderComponents");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static TraderComponents read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_TraderComponentsStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			TraderComponents value) {
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * Returns null for null and casts a local instance; it throws BAD_PARAM when _is_a fails and
	 * otherwise binds a new stub to the object's delegate.
	 */
	public static TraderComponents narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof TraderComponents)
			return (TraderComponents) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_TraderComponentsStub stub = new _TraderComponentsStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Skips _is_a, so any non-local reference is wrapped.
	 */
	public static TraderComponents unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof TraderComponents)
			return (TraderComponents) obj;
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_TraderComponentsStub stub = new _TraderComponentsStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
