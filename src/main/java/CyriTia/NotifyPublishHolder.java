/*
 * Carries a NotifyPublish reference across CORBA streams for out and inout parameters, with
 * NotifyPublishHelper reading, writing and supplying the TypeCode.
 */
package CyriTia;

public final class NotifyPublishHolder
	implements org.omg.CORBA.portable.Streamable
{
	public NotifyPublish value = null;

	public NotifyPublishHolder()
	{
	}

	public NotifyPublishHolder(NotifyPublish initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = NotifyPublishHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		NotifyPublishHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NotifyPublishHelper.type();
	}
}
