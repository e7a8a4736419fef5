/*
 * Carries a PullSupplier reference across CORBA streams for out and inout parameters, using
 * PullSupplierHelper to read, write and describe its type.
 */
package CyriTia;

public final class PullSupplierHolder
	implements org.omg.CORBA.portable.Streamable
{
	public PullSupplier value = null;

	public PullSupplierHolder()
	{
	}

	public PullSupplierHolder(PullSupplier initialValue)
	{
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) 
	{
		value = PullSupplierHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		PullSupplierHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PullSupplierHelper.type();
	}
}
