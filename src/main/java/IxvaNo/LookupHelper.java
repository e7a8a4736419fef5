/*
 * Converts Lookup object references to and from CORBA streams and Any values, and turns generic
 * CORBA objects into Lookup. insert and extract go through write and read. read hands the object
 * it unmarshals to narrow. type builds one interface TypeCode lazily and caches it for later
 * calls.
 */
package IxvaNo;

abstract public class LookupHelper
{
	private static String  _id = "IDL:omg.org/IxvaNo/Lookup:1.0";

	public static void insert (org.omg.CORBA.Any a, Lookup that)
	{
		// Writes the reference into a new stream, then loads the Any from that stream tagged with
		// the Lookup TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static Lookup extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized lazy creation, so the ORB is asked for the TypeCode only once even if several
	 * threads make the first call together.
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (LookupHelper.id (), "Lookup");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static Lookup read (org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class tells the ORB which proxy to build for the incoming reference.
		return narrow (istream.read_Object(_LookupStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, Lookup value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static Lookup narrow (org.omg.CORBA.Object obj)
	{
		// Order matters: null returns null, an object already implementing Lookup returns
		// unchanged, otherwise _is_a must confirm the id or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof Lookup)
			return (Lookup)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The stub reuses obj's delegate; obj must be an ObjectImpl, or this cast throws
			// ClassCastException.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_LookupStub stub = new _LookupStub ();
			stub._set_delegate(delegate);
			return (Lookup)stub;
		}
	}

	public static Lookup unchecked_narrow (org.omg.CORBA.Object obj)
	{
		// Skips the _is_a check, so a mismatched object is wrapped in a stub without complaint.
		if (obj == null)
			return null;
		else if (obj instanceof Lookup)
			return (Lookup)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_LookupStub stub = new _LookupStub ();
			stub._set_delegate(delegate);
			return (Lookup)stub;
		}
	}
}
