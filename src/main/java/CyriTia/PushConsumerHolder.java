/*
 * Carries a PushConsumer reference across CORBA streams for out and inout parameters, using
 * PushConsumerHelper to read, write and describe its type.
 */
package CyriTia;

public final class PushConsumerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public PushConsumer value = null;

	public PushConsumerHolder()
	{
	}

	public PushConsumerHolder(PushConsumer initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = PushConsumerHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		PushConsumerHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PushConsumerHelper.type();
	}
}
