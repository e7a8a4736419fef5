/*
 * Holds an OfferIdIterator reference for out and inout parameters, marshalled through
 * OfferIdIteratorHelper.
 */
package IxvaNo;

final public class OfferIdIteratorHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public OfferIdIterator value = null;

	 public OfferIdIteratorHolder ()
	 {
	 }

	public OfferIdIteratorHolder (OfferIdIterator initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites value with the narrowed reference read from the stream.
		value = OfferIdIteratorHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OfferIdIteratorHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OfferIdIteratorHelper.type ();
	}
}
