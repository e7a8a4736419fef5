/*
 * Declares the one operation a LinkAttributes implementation supplies, which returns a
 * FollowOption.
 */
package IxvaNo;

public interface LinkAttributesOperations
{
	FollowOption max_link_follow_policy ();
}
