/*
 * Holds a ProxySupplier reference for out and inout parameters. Marshalling and the TypeCode come
 * from ProxySupplierHelper, and value is null until it is assigned or read.
 */
package BeldaTro;

final public class ProxySupplierHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ProxySupplier value = null;

	public ProxySupplierHolder ()
	{
	}

	public ProxySupplierHolder (ProxySupplier initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = ProxySupplierHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		ProxySupplierHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ProxySupplierHelper.type ();
	}
}
