/*
 * Carries a PullConsumer reference across CORBA streams for out and inout parameters, using
 * PullConsumerHelper to read, write and describe its type.
 */
package CyriTia;

public final class PullConsumerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public PullConsumer value = null;

	public PullConsumerHolder()
	{
	}

	public PullConsumerHolder(PullConsumer initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = PullConsumerHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		PullConsumerHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PullConsumerHelper.type();
	}
}
