/*
 * Converts LinkAttributes object references to and from CORBA streams and Any values, and turns
 * generic CORBA objects into that interface. insert and extract go through write and read. read
 * passes the object it unmarshals to narrow. type lazily builds one interface TypeCode, cached for
 * the life of the class, which both Any methods use.
 */
package IxvaNo;

abstract public class LinkAttributesHelper
{
	/**
	 * Repository id that type() puts into the TypeCode and that narrow checks with _is_a.
	 */
	private static String  _id = "IDL:omg.org/IxvaNo/LinkAttributes:1.0";

	public static void insert (org.omg.CORBA.Any a, LinkAttributes that)
	{
		// Marshals the reference into a fresh stream, then loads the Any from that stream under
		// the interface TypeCode, so the Any holds the marshalled form.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static LinkAttributes extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Created on the first call and reused after that; synchronized so two threads making the
	 * first call at once don't each build a TypeCode.
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (LinkAttributesHelper.id (), "LinkAttributes");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static LinkAttributes read (org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class tells the ORB which proxy type to build for the incoming reference before
		// narrow checks it.
		return narrow (istream.read_Object(_LinkAttributesStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, LinkAttributes value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static LinkAttributes narrow (org.omg.CORBA.Object obj)
	{
		// Null passes through. An object that already implements LinkAttributes is returned
		// unchanged. Any other object must answer _is_a for this id, or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof LinkAttributes)
			return (LinkAttributes)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The new stub shares obj's delegate, so calls on it reach the same remote object; obj
			// must be an ObjectImpl or this cast throws ClassCastException.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_LinkAttributesStub stub = new _LinkAttributesStub ();
			stub._set_delegate(delegate);
			return (LinkAttributes)stub;
		}
	}

	public static LinkAttributes unchecked_narrow (org.omg.CORBA.Object obj)
	{
		// Same steps as narrow without the _is_a check, so an object of the wrong type is not
		// detected here.
		if (obj == null)
			return null;
		else if (obj instanceof LinkAttributes)
			return (LinkAttributes)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_LinkAttributesStub stub = new _LinkAttributesStub ();
			stub._set_delegate(delegate);
			return (LinkAttributes)stub;
		}
	}
}
