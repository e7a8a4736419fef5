/*
 * Converts ProxyPushConsumer references to and from CORBA streams and Any values, and both read
 * and extract go through narrow to get a typed reference. The TypeCode is built on first use and
 * cached in __typeCode.
 */
package BeldaTro;

abstract public class ProxyPushConsumerHelper
{
	private static String _id = "IDL:omg.org/BeldaTro/ProxyPushConsumer:1.0";

	public static void insert (org.omg.CORBA.Any a, ProxyPushConsumer that)
	{
		// The reference is first written to a scratch stream taken from the Any, then read back
		// into the Any with this interface's TypeCode. The Any therefore holds the marshalled
		// reference, not the Java object.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static ProxyPushConsumer extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * synchronized stops concurrent first callers from building more than one TypeCode. ORB.init()
	 * with no arguments gives the singleton ORB, which serves here only as a TypeCode factory.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ProxyPushConsumerHelper.id (), "ProxyPushConsumer");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static ProxyPushConsumer read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_ProxyPushConsumerStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, ProxyPushConsumer value)
	{
		ostream.write_Object (value);
	}

	public static ProxyPushConsumer narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ProxyPushConsumer)
		{
			return (ProxyPushConsumer)obj;
		}
		else if (!obj._is_a (id ()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ProxyPushConsumerStub stub = new _ProxyPushConsumerStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Like narrow but without the _is_a test, so any non-null object that is not already a
	 * ProxyPushConsumer is wrapped in a stub unchecked.
	 */
	public static ProxyPushConsumer unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof ProxyPushConsumer)
		{
			return (ProxyPushConsumer)obj;
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_ProxyPushConsumerStub stub = new _ProxyPushConsumerStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
