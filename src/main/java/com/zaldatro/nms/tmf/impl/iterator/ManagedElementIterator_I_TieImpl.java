package com.zaldatro.nms.tmf.impl.iterator;

import globaldefs.ProcessingFailureException;

import managedElement.ManagedElementIterator_I_Tie;
import managedElement.ManagedElementList_THolder;
import managedElement.ManagedElement_T;

/**
 * Hands out the managed elements a manager did not return at once, how_many at a time.
 */
public class ManagedElementIterator_I_TieImpl extends ManagedElementIterator_I_Tie {
	private ManagedElement_T[] elements = new ManagedElement_T[0];
	private int next;

	/**
	 * Keeps the whole list; the first how_many were already returned to the caller.
	 */
	public void createElements(ManagedElement_T[] all, int how_many) {
		elements = all;
		next = how_many;
	}

	/**
	 * Returns the next how_many managed elements at most, and whether more are left.
	 */
	@Override
	public boolean next_n(int how_many, ManagedElementList_THolder meList) throws ProcessingFailureException {
		int n = Math.min(how_many, elements.length - next);
		meList.value = new ManagedElement_T[n];
		System.arraycopy(elements, next, meList.value, 0, n);
		next += n;
		return next < elements.length;
	}

	/**
	 * The number of managed elements still to hand out.
	 */
	@Override
	public int getLength() throws ProcessingFailureException {
		return elements.length - next;
	}

	@Override
	public void destroy() throws ProcessingFailureException {
		elements = new ManagedElement_T[0];
		next = 0;
		_orb().disconnect(this);
		_set_delegate(null); // the manager's next hand-out connects it anew
	}
}
