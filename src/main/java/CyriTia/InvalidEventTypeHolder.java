/*
 * Carries an InvalidEventType exception value across CORBA streams for out and inout parameters,
 * handing reading, writing and its TypeCode to InvalidEventTypeHelper.
 */
package CyriTia;

public final class InvalidEventTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until a constructor or _read sets it; _write passes it unchanged to the helper.
	 */
	public InvalidEventType value = null;

	public InvalidEventTypeHolder()
	{
	}

	public InvalidEventTypeHolder(InvalidEventType initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = InvalidEventTypeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		InvalidEventTypeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return InvalidEventTypeHelper.type();
	}
}
