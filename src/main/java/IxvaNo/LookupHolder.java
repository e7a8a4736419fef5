/*
 * Holds a Lookup reference for out and inout parameters; marshalling and the TypeCode come from
 * LookupHelper.
 */
package IxvaNo;

final public class LookupHolder
implements org.omg.CORBA.portable.Streamable
{
	public Lookup value = null;

	public LookupHolder ()
	{
	}

	public LookupHolder (Lookup initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites value with the narrowed reference read from the stream.
		value = LookupHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		LookupHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return LookupHelper.type ();
	}
}
