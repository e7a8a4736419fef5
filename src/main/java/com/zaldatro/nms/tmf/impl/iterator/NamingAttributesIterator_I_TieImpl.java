package com.zaldatro.nms.tmf.impl.iterator;

import globaldefs.NameAndStringValue_T;
import globaldefs.NamingAttributesIterator_I_Tie;
import globaldefs.NamingAttributesList_THolder;
import globaldefs.ProcessingFailureException;

/**
 * Hands out the names a manager did not return at once, how_many at a time.
 */
public class NamingAttributesIterator_I_TieImpl extends NamingAttributesIterator_I_Tie {
	private NameAndStringValue_T[][] elements = new NameAndStringValue_T[0][];
	private int next;

	/**
	 * Keeps the whole list; the first how_many were already returned to the caller.
	 */
	public void createElements(NameAndStringValue_T[][] all, int how_many) {
		elements = all;
		next = how_many;
	}

	/**
	 * Returns the next how_many names at most, and whether more are left.
	 */
	@Override
	public boolean next_n(int how_many, NamingAttributesList_THolder nameList) throws ProcessingFailureException {
		int n = Math.min(how_many, elements.length - next);
		nameList.value = new NameAndStringValue_T[n][];
		System.arraycopy(elements, next, nameList.value, 0, n);
		next += n;
		return next < elements.length;
	}

	/**
	 * The number of names still to hand out.
	 */
	@Override
	public int getLength() throws ProcessingFailureException {
		return elements.length - next;
	}

	@Override
	public void destroy() throws ProcessingFailureException {
		elements = new NameAndStringValue_T[0][];
		next = 0;
		_orb().disconnect(this);
		_set_delegate(null); // the manager's next hand-out connects it anew
	}
}
