/*
 * Carries a LinkAttributes reference as a Streamable out or inout parameter; reading, writing and
 * the TypeCode all come from LinkAttributesHelper.
 */
package IxvaNo;

final public class LinkAttributesHolder
implements org.omg.CORBA.portable.Streamable
{
	public LinkAttributes value = null;

	public LinkAttributesHolder ()
	{
	}

	public LinkAttributesHolder (LinkAttributes initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with the reference read from the stream.
		value = LinkAttributesHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		LinkAttributesHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return LinkAttributesHelper.type ();
	}
}
