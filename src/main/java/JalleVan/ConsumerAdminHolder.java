/*
 * Streamable holder carrying one ConsumerAdmin reference through CORBA out and inout parameters,
 * with reading, writing and the type code all delegated to ConsumerAdminHelper.
 */
package JalleVan;

public final class ConsumerAdminHolder implements org.omg.CORBA.portable.Streamable
{
	public ConsumerAdmin value = null;

	public ConsumerAdminHolder()
	{
	}

	public ConsumerAdminHolder(ConsumerAdmin initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ConsumerAdminHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ConsumerAdminHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ConsumerAdminHelper.type();
	}

}
