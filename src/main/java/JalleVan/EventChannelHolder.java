/*
 * Streamable holder carrying one EventChannel reference through CORBA out and inout parameters,
 * with reading, writing and the type code all delegated to EventChannelHelper.
 */
package JalleVan;

public final class EventChannelHolder implements org.omg.CORBA.portable.Streamable
{
	public EventChannel value = null;

	public EventChannelHolder()
	{
	}

	public EventChannelHolder(EventChannel initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = EventChannelHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		EventChannelHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EventChannelHelper.type();
	}

}
