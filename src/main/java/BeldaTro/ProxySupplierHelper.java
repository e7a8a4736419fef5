/*
 * Marshals ProxySupplier references into streams and Any values and narrows generic CORBA objects
 * to ProxySupplier. Its TypeCode is cached after the first request.
 */
package BeldaTro;

abstract public class ProxySupplierHelper
{
	private static String _id = "IDL:omg.org/BeldaTro/ProxySupplier:1.0";

	public static void insert (org.omg.CORBA.Any a, ProxySupplier that)
	{
		// Writing to a scratch stream and reading it back into the Any stores the marshalled
		// reference together with this interface's TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream(), type());
	}

	public static ProxySupplier extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Lazy and synchronized, so concurrent first calls share one TypeCode from the singleton ORB.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ProxySupplierHelper.id (), "ProxySupplier");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static ProxySupplier read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_ProxySupplierStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, ProxySupplier value)
	{
		ostream.write_Object (value);
	}

	/**
	 * Returns null for null, and the object itself when it already implements ProxySupplier.
	 * Otherwise it returns a new stub over the object's delegate once _is_a confirms the id, and a
	 * failed check throws BAD_PARAM.
	 */
	public static ProxySupplier narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ProxySupplier)
		{
			return (ProxySupplier) obj;
		}
		else if (!obj._is_a (id ()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_ProxySupplierStub stub = new _ProxySupplierStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Skips the _is_a test, so any non-null object that is not already a ProxySupplier is wrapped
	 * in a stub without its interface being checked.
	 */
	public static ProxySupplier unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ProxySupplier)
		{
			return (ProxySupplier) obj;
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_ProxySupplierStub stub = new _ProxySupplierStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
