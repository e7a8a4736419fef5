package com.zaldatro.nms.tree.device;

import com.ctc.nms.core.event.PropertyEvent;

/**
 * Learns that the value of a MIB property (the event's source, a MibProperty) has changed.
 */
public interface PropertyListener
{
	void propertyValueChanged(PropertyEvent e);
}
