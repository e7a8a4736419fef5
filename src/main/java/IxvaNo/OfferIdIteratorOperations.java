package IxvaNo;

/**
 * Callers fetch ids in batches through next_n and release the iterator with destroy.
 */
public interface OfferIdIteratorOperations
{
	/**
	 * Returns maximum number of offer ids left in the iterator
	 * @throws UnknownMaxLeft
	 */
	int max_left () throws UnknownMaxLeft;
	
	/**
	 * Requests for either the n remaining offer ids in the list or all remaining
	 * offer ids
	 * @param n number of offer ids expected
	 * @param ids result: list of offer ids
	 */
	boolean next_n (int n, OfferIdSeqHolder ids);
	
	/**
	 * destroy the iterator
	 */
	void destroy ();
}
