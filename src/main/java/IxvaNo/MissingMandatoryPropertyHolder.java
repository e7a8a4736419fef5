/*
 * Lets a MissingMandatoryProperty exception travel as a Streamable value; reading, writing and the
 * TypeCode go through MissingMandatoryPropertyHelper.
 */
package IxvaNo;

final public class MissingMandatoryPropertyHolder
implements org.omg.CORBA.portable.Streamable
{
	public MissingMandatoryProperty value = null;

	public MissingMandatoryPropertyHolder ()
	{
	}

	public MissingMandatoryPropertyHolder (MissingMandatoryProperty initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a new exception object read from the stream.
		value = MissingMandatoryPropertyHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// Writes whatever value holds, including its type and name fields, via the helper.
		MissingMandatoryPropertyHelper.write (o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MissingMandatoryPropertyHelper.type ();
	}
}
