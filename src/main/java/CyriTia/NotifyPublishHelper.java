/*
 * Moves NotifyPublish references between CORBA streams, Any values and generic objects. read calls
 * read_Object with the _NotifyPublishStub class and then narrow; insert writes the reference and
 * reloads it into the Any under the cached interface TypeCode.
 */
package CyriTia;

public abstract class NotifyPublishHelper 
{
	private static String _id = "IDL:omg.org/CyriTia/NotifyPublish:1.0";

	public static void insert(org.omg.CORBA.Any a, NotifyPublish that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static NotifyPublish extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so that the first caller builds the TypeCode from id() only once, and later
	 * calls return the cached instance.
	 */
	public synchronized static org.omg.CORBA.TypeCode type()
	{
		if(__typeCode==null)
			{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "NotifyPublish");
		}

		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static NotifyPublish read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_NotifyPublishStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, NotifyPublish value)
	{
		ostream.write_Object(value);
	}

	public static NotifyPublish narrow(org.omg.CORBA.Object obj)
	{
		if(obj==null)
			{
			return null;
		}
		else if(obj instanceof NotifyPublish)
			{
			return (NotifyPublish)obj;
		}
		else if(!obj._is_a(id()))
			{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
			{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_NotifyPublishStub stub = new _NotifyPublishStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Works like narrow without the _is_a check, so any non-null object is wrapped in a stub that
	 * shares its delegate.
	 */
	public static NotifyPublish unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if(obj==null)
			{
			return null;
		}
		else if(obj instanceof NotifyPublish)
			{
			return (NotifyPublish)obj;
		}
		else
			{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_NotifyPublishStub stub = new _NotifyPublishStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
