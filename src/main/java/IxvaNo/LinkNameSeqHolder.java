/*
 * Holds a String array as a Streamable parameter, marshalling the whole sequence through
 * LinkNameSeqHelper.
 */
package IxvaNo;

final public class LinkNameSeqHolder
implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public String value[] = null;

	public LinkNameSeqHolder ()
	{
	}

	public LinkNameSeqHolder (String[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with the array read; the old array is not filled in place.
		value = LinkNameSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		LinkNameSeqHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return LinkNameSeqHelper.type ();
	}
}
