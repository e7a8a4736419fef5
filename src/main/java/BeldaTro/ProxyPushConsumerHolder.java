/*
 * Carries a ProxyPushConsumer reference for out and inout parameters, with _read and _write
 * delegating marshalling to ProxyPushConsumerHelper. value stays null until it is set or read.
 */
package BeldaTro;

final public class ProxyPushConsumerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ProxyPushConsumer value = null;

	public ProxyPushConsumerHolder ()
	{
	}

	public ProxyPushConsumerHolder (ProxyPushConsumer initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = ProxyPushConsumerHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		ProxyPushConsumerHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ProxyPushConsumerHelper.type ();
	}
}
