/*
 * Holds a NotImplemented exception as a Streamable value; marshalling and the TypeCode go through
 * NotImplementedHelper.
 */
package IxvaNo;

final public class NotImplementedHolder
implements org.omg.CORBA.portable.Streamable
{
	public NotImplemented value = null;

	public NotImplementedHolder ()
	{
	}

	public NotImplementedHolder (NotImplemented initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with the exception read from the stream.
		value = NotImplementedHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NotImplementedHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		// Reports the helper's TypeCode, so the ORB can describe the held value.
		return NotImplementedHelper.type ();
	}
}
