/*
 * Carries a ProxyPushSupplier reference for out and inout parameters. _read, _write and _type all
 * delegate to ProxyPushSupplierHelper, and value stays null until it is assigned or read.
 */
package BeldaTro;

final public class ProxyPushSupplierHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ProxyPushSupplier value = null;

	public ProxyPushSupplierHolder ()
	{
	}

	public ProxyPushSupplierHolder (ProxyPushSupplier initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = ProxyPushSupplierHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		ProxyPushSupplierHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ProxyPushSupplierHelper.type ();
	}
}
