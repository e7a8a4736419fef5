/*
 * Carries a StructuredProxyPullConsumer reference through CORBA streams as a Streamable for out
 * and inout parameters. Marshalling and the type code are handed to
 * StructuredProxyPullConsumerHelper.
 */
package BeldaTro;

import org.omg.CORBA.portable.Streamable;

/** 
 *  Holder class for : StructuredProxyPullConsumer
 * 	@see BeldaTro.StructuredProxyPullConsumer
 *  @see BeldaTro.StructuredProxyPullConsumerHelper
 *  @see BeldaTro.StructuredProxyPullConsumerOperations
 */

public final class StructuredProxyPullConsumerHolder
	implements Streamable
{
	/**
	 * Null after the no-argument constructor; _read overwrites it and _write marshals whatever it
	 * currently holds.
	 */
	public StructuredProxyPullConsumer value = null;

	public StructuredProxyPullConsumerHolder()
	{
	}

	public StructuredProxyPullConsumerHolder( 
		StructuredProxyPullConsumer initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = StructuredProxyPullConsumerHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		StructuredProxyPullConsumerHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return StructuredProxyPullConsumerHelper.type();
	}
}
