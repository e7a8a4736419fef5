/*
 * Makes a LinkOperations implementation act as a Link servant by forwarding every operation to the
 * wrapped object, with arguments and results unchanged. The link calls (add, remove, describe,
 * list, modify) and the inherited component and attribute getters all take this same path. Any
 * declared user exception the delegate throws reaches the caller unchanged.
 */
package IxvaNo;

import IxvaNo.LinkPackage.DefaultFollowTooPermissive;
import IxvaNo.LinkPackage.DuplicateLinkName;
import IxvaNo.LinkPackage.IllegalLinkName;
import IxvaNo.LinkPackage.LimitingFollowTooPermissive;
import IxvaNo.LinkPackage.LinkInfo;
import IxvaNo.LinkPackage.UnknownLinkName;

public class Link_Tie
	extends _LinkImplBase
{
	/**
	 * Target of every forwarded call; set only by the one-argument constructor.
	 */
	private LinkOperations _impl;
	
	/**
	 * _impl stays null with this constructor, and every method below dereferences it without a
	 * check.
	 */
	public Link_Tie ()
	{
	}
	
	public Link_Tie (LinkOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * Nothing is checked here: validating the name, target and both FollowOption values, and
	 * raising the listed exceptions, is left to the delegate.
	 */
	public void add_link (String name, Lookup target, FollowOption def_pass_on_follow_rule, FollowOption limiting_follow_rule)
		throws IllegalLinkName, DuplicateLinkName, InvalidLookupRef, DefaultFollowTooPermissive, LimitingFollowTooPermissive
	{
		  _impl.add_link(name, target, def_pass_on_follow_rule, limiting_follow_rule);
	}

	public void remove_link (String name)
		throws IllegalLinkName, UnknownLinkName
	{
		  _impl.remove_link(name);
	}

	public LinkInfo describe_link (String name)
		throws IllegalLinkName, UnknownLinkName
	{
		return _impl.describe_link(name);
	}

	public String[] list_links ()
	{
		// Returns the delegate's array itself.
		return _impl.list_links();
	}
	
	public void modify_link (String name, FollowOption def_pass_on_follow_rule, FollowOption limiting_follow_rule)
		throws IllegalLinkName, UnknownLinkName, DefaultFollowTooPermissive, LimitingFollowTooPermissive
	{
		_impl.modify_link(name, def_pass_on_follow_rule, limiting_follow_rule);
	}

	/**
	 * This getter and the four after it return whatever references the delegate gives.
	 */
	public Lookup lookup_if()
	{
		return _impl.lookup_if();
	}

	public Register register_if()
	{
		return _impl.register_if();
	}

	public Link link_if()
	{
		return _impl.link_if();
	}

	public Proxy proxy_if()
	{
		return _impl.proxy_if();
	}

	public Admin admin_if()
	{
		return _impl.admin_if();
	}

	/**
	 * The three supports_ flags and type_repos are also read from the delegate each time, not
	 * cached.
	 */
	public boolean supports_modifiable_properties ()
	{
		return _impl.supports_modifiable_properties();
	}

	public boolean supports_dynamic_properties ()
	{
		return _impl.supports_dynamic_properties();
	}

	public boolean supports_proxy_offers ()
	{
		return _impl.supports_proxy_offers();
	}

	public org.omg.CORBA.Object type_repos ()
	{
		return _impl.type_repos();
	}

	public FollowOption max_link_follow_policy ()
	{
		return _impl.max_link_follow_policy();
	}
}
