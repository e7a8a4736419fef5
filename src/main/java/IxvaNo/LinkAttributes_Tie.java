/*
 * Makes any LinkAttributesOperations object act as a LinkAttributes servant by forwarding
 * max_link_follow_policy to it.
 */
package IxvaNo;

public class LinkAttributes_Tie
	extends _LinkAttributesImplBase
{
	//	instance variables
	private LinkAttributesOperations _impl;

	/**
	 * Leaves _impl null, and the forwarding method dereferences it without a check.
	 */
	public LinkAttributes_Tie ()
	{
	}

	public LinkAttributes_Tie (LinkAttributesOperations impl)
	{
		_impl = impl;
	}

	public FollowOption max_link_follow_policy ()
	{
		return _impl.max_link_follow_policy ();
	}
}
