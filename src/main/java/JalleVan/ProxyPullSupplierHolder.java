/*
 * Streamable holder carrying one ProxyPullSupplier reference through CORBA out and inout
 * parameters; reading, writing and the type code all delegate to ProxyPullSupplierHelper.
 */
package JalleVan;

public final class ProxyPullSupplierHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public ProxyPullSupplier value = null;

	public ProxyPullSupplierHolder()
	{
	}

	public ProxyPullSupplierHolder(ProxyPullSupplier initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ProxyPullSupplierHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ProxyPullSupplierHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ProxyPullSupplierHelper.type();
	}

}
