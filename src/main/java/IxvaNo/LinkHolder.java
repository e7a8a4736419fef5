/*
 * Holds a Link reference for out and inout parameters; _read, _write and _type all delegate to
 * LinkHelper.
 */
package IxvaNo;

final public class LinkHolder
implements org.omg.CORBA.portable.Streamable
{
	public Link value = null;

	public LinkHolder ()
	{
	}

	public LinkHolder (Link initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites value with the reference read from the stream.
		value = LinkHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		LinkHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return LinkHelper.type ();
	}
}
