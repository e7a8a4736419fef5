package com.zaldatro.nms.tmf.impl.iterator;

import BrasaLor.StructuredEvent;

import globaldefs.ProcessingFailureException;

import notifications.EventIterator_I_Tie;
import notifications.EventList_THolder;

/**
 * Hands out the events a manager did not return at once, how_many at a time.
 */
public class EventIterator_I_TieImpl extends EventIterator_I_Tie {
	private StructuredEvent[] elements = new StructuredEvent[0];
	private int next;

	/**
	 * Keeps the whole list; the first how_many were already returned to the caller.
	 */
	public void createElements(StructuredEvent[] all, int how_many) {
		elements = all;
		next = how_many;
	}

	/**
	 * Returns the next how_many events at most, and whether more are left.
	 */
	@Override
	public boolean next_n(int how_many, EventList_THolder eventList) throws ProcessingFailureException {
		int n = Math.min(how_many, elements.length - next);
		eventList.value = new StructuredEvent[n];
		System.arraycopy(elements, next, eventList.value, 0, n);
		next += n;
		return next < elements.length;
	}

	/**
	 * The number of events still to hand out.
	 */
	@Override
	public int getLength() throws ProcessingFailureException {
		return elements.length - next;
	}

	@Override
	public void destroy() throws ProcessingFailureException {
		elements = new StructuredEvent[0];
		next = 0;
		_orb().disconnect(this);
		_set_delegate(null); // the manager's next hand-out connects it anew
	}
}
