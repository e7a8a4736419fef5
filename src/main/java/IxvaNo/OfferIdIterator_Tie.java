/*
 * Makes an OfferIdIteratorOperations object act as an iterator servant by forwarding max_left,
 * next_n and destroy to it unchanged.
 */
package IxvaNo;

public class OfferIdIterator_Tie
	extends _OfferIdIteratorImplBase
{
	//	instance variables
	private OfferIdIteratorOperations _impl;

	/**
	 * _impl stays null here, and all three methods dereference it without a check.
	 */
	public OfferIdIterator_Tie ()
	{
	}

	public OfferIdIterator_Tie (OfferIdIteratorOperations impl)
	{
		_impl = impl;
	}

	public int max_left()
		throws UnknownMaxLeft
	{
		// An UnknownMaxLeft thrown by the delegate reaches the caller unchanged.
		return _impl.max_left ();
	}

	public boolean next_n (int n, OfferIdSeqHolder ids)
	{
		// The delegate fills ids; its boolean result is returned unchanged.
		return _impl.next_n (n, ids);
	}

	public void destroy()
	{
		_impl.destroy ();
	}
}
