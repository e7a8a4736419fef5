/*
 * Converts OfferIdIterator references to and from CORBA streams and Any values, and turns generic
 * CORBA objects into OfferIdIterator. insert and extract go through write and read. read passes
 * the object it unmarshals to narrow. type creates the interface TypeCode once and caches it.
 */
package IxvaNo;

abstract public class OfferIdIteratorHelper
{
	/**
	 * Id embedded in the TypeCode and checked by narrow through _is_a.
	 */
	private static String  _id = "IDL:omg.org/IxvaNo/OfferIdIterator:1.0";

	public static void insert (org.omg.CORBA.Any a, OfferIdIterator that)
	{
		// Marshals into a new stream, then fills the Any from that stream under the
		// OfferIdIterator TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static OfferIdIterator extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized so concurrent first calls create only one TypeCode; later calls return the
	 * cached one.
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (OfferIdIteratorHelper.id (), "OfferIdIterator");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static OfferIdIterator read (org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class tells the ORB which proxy to build before narrow checks the object.
		return narrow (istream.read_Object(_OfferIdIteratorStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, OfferIdIterator value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static OfferIdIterator narrow (org.omg.CORBA.Object obj)
	{
		// Null gives null, an existing OfferIdIterator is returned unchanged, and any other object
		// must pass _is_a or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof OfferIdIterator)
			return (OfferIdIterator)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The new stub takes over obj's delegate, so it reaches the same remote object; a
			// non-ObjectImpl obj makes this cast throw ClassCastException.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_OfferIdIteratorStub stub = new _OfferIdIteratorStub ();
			stub._set_delegate(delegate);
			return (OfferIdIterator)stub;
		}
	}

	public static OfferIdIterator unchecked_narrow (org.omg.CORBA.Object obj)
	{
		// Like narrow without the _is_a check, so no type mismatch is detected here.
		if (obj == null)
			return null;
		else if (obj instanceof OfferIdIterator)
			return (OfferIdIterator)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_OfferIdIteratorStub stub = new _OfferIdIteratorStub ();
			stub._set_delegate(delegate);
			return (OfferIdIterator)stub;
		}
	}
}
