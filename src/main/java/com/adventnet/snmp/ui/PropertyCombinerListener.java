package com.adventnet.snmp.ui;

import java.util.EventListener;

/**
 * Told of each object a PropertyCombiner passes to its group.
 */
public interface PropertyCombinerListener extends EventListener
{
	void objectPassed(PropertyCombinerEvent event);
}
