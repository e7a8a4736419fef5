package com.ctc.nms.core.event;

import java.util.EventObject;

/**
 * Tells a property listener that the value of its property (the source) has changed.
 */
public class PropertyEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public PropertyEvent(Object source) {
		super(source);
	}
}
