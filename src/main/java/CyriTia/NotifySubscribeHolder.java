/*
 * Carries a NotifySubscribe reference across CORBA streams for out and inout parameters, with
 * NotifySubscribeHelper reading, writing and supplying the TypeCode.
 */
package CyriTia;

public final class NotifySubscribeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public NotifySubscribe value = null;

	public NotifySubscribeHolder()
	{
	}

	public NotifySubscribeHolder(NotifySubscribe initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = NotifySubscribeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		NotifySubscribeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NotifySubscribeHelper.type();
	}
}
