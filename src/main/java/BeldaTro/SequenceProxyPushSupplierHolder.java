/*
 * Carries a SequenceProxyPushSupplier reference through CORBA streams as a Streamable, as used for
 * out and inout parameters. Reading, writing and the type code all come from
 * SequenceProxyPushSupplierHelper.
 */
package BeldaTro;

import org.omg.CORBA.portable.Streamable;

/** 
 *  Holder class for : SequenceProxyPushSupplier
 * 	@see BeldaTro.SequenceProxyPushSupplier
 *  @see BeldaTro.SequenceProxyPushSupplierHelper
 *  @see BeldaTro.SequenceProxyPushSupplierOperations
 */

public final class SequenceProxyPushSupplierHolder
	implements Streamable
{
	/**
	 * Null after the no-argument constructor; _read replaces it and _write sends whatever it holds
	 * at that moment.
	 */
	public SequenceProxyPushSupplier value = null;

	public SequenceProxyPushSupplierHolder()
	{
	}

	public SequenceProxyPushSupplierHolder( 
		SequenceProxyPushSupplier initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = SequenceProxyPushSupplierHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		SequenceProxyPushSupplierHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SequenceProxyPushSupplierHelper.type();
	}
}
