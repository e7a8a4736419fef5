/*
 * Carries a StructuredProxyPullSupplier reference through CORBA streams as a Streamable for out
 * and inout parameters. Reading, writing and the type code all come from
 * StructuredProxyPullSupplierHelper.
 */
package BeldaTro;

import org.omg.CORBA.portable.Streamable;

/** 
 *  Holder class for : StructuredProxyPullSupplier
 * 	@see BeldaTro.StructuredProxyPullSupplier
 *  @see BeldaTro.StructuredProxyPullSupplierHelper
 *  @see BeldaTro.StructuredProxyPullSupplierOperations
 */

public final class StructuredProxyPullSupplierHolder
	implements Streamable
{
	/**
	 * Null after the no-argument constructor; _read replaces it and _write sends its current
	 * value.
	 */
	public StructuredProxyPullSupplier value = null;

	public StructuredProxyPullSupplierHolder()
	{
	}

	public StructuredProxyPullSupplierHolder( 
		StructuredProxyPullSupplier initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		value = StructuredProxyPullSupplierHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		StructuredProxyPullSupplierHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return StructuredProxyPullSupplierHelper.type();
	}
}
