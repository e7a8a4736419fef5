/*
 * Carries a PushSupplier reference across CORBA streams for out and inout parameters, using
 * PushSupplierHelper to read, write and describe its type.
 */
package CyriTia;

public final class PushSupplierHolder
	implements org.omg.CORBA.portable.Streamable
{
	public PushSupplier value = null;

	public PushSupplierHolder()
	{
	}

	public PushSupplierHolder(PushSupplier initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = PushSupplierHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		PushSupplierHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PushSupplierHelper.type();
	}
}
