/*
 * Streamable holder carrying one AlreadyConnected value through CORBA out and inout parameters;
 * reading, writing and the type code all delegate to AlreadyConnectedHelper.
 */
package JalleVan;

public final class AlreadyConnectedHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null until the constructor argument or _read fills it.
	 */
	public AlreadyConnected value = null;

	public AlreadyConnectedHolder()
	{
	}

	public AlreadyConnectedHolder(AlreadyConnected initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = AlreadyConnectedHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		AlreadyConnectedHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return AlreadyConnectedHelper.type();
	}

}
