package com.adventnet.snmp.ui;

import java.util.EventObject;

/**
 * An object passed by a PropertyCombiner (the source) to a member of its group.
 */
public class PropertyCombinerEvent extends EventObject
{
	private final Object passed;

	public PropertyCombinerEvent(PropertyCombiner sender, Object passed)
	{
		super(sender);
		this.passed = passed;
	}

	public Object getPassedObject()
	{
		return passed;
	}
}
