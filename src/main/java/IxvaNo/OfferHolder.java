/*
 * Holds an Offer struct for out and inout parameters; OfferHelper does the marshalling and
 * supplies the TypeCode.
 */
package IxvaNo;

final public class OfferHolder
implements org.omg.CORBA.portable.Streamable
{
	public Offer value = null;

	public OfferHolder ()
	{
	}

	public OfferHolder (Offer initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a new Offer read from the stream.
		value = OfferHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OfferHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OfferHelper.type ();
	}
}
