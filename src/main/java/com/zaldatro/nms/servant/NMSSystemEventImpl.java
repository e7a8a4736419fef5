package com.zaldatro.nms.servant;

/**
 *	NMS SystemEvent: a named value. Type 0 carries system and set results (name, value), type 1
 *	a performance record (counter name, value).
 */
public class NMSSystemEventImpl extends NMSSystemEvent
{
	/**
	 * The strings start as "", so an event always crosses the wire.
	 */
	public NMSSystemEventImpl()
	{
		super();
		this.name = "";
		this.value = "";
	}

	public NMSSystemEventImpl(int type, String name, String value)
	{
		this();
		this.type = type;
		this.name = name;
		this.value = value;
	}

	public String toString()
	{
		return this.name + "=" + this.value;
	}
}
