/*
 * Makes a LookupOperations implementation act as a Lookup servant by forwarding each call to it.
 * query, the component getters, the supports_ flags and the *_card, *_hop_count and
 * *_follow_policy getters all pass straight through. Nothing is computed, defaulted or checked in
 * this class. Any declared exception from the delegate reaches the caller unchanged.
 */
package IxvaNo;

import IxvaNo.LookupPackage.IllegalPolicyName;
import IxvaNo.LookupPackage.IllegalPreference;
import IxvaNo.LookupPackage.InvalidPolicyValue;
import IxvaNo.LookupPackage.PolicyTypeMismatch;
import IxvaNo.LookupPackage.SpecifiedProps;

public class Lookup_Tie extends _LookupImplBase
{
	/**
	 * Target of every forwarded call; only the one-argument constructor sets it.
	 */
	private LookupOperations _impl;

	/**
	 * _impl stays null with this constructor, and each method dereferences it unchecked.
	 */
	public Lookup_Tie ()
	{
	}
	
	public Lookup_Tie (LookupOperations impl)
	{
		_impl = impl;
	}
	
	/**
	 * query returns nothing; the caller gets its results only through the offers, offer_itr and
	 * limits_applied holders, which are passed to the delegate as they are.
	 */
	public void query (String service_type, String constr, String pref, Policy policies[], 
		SpecifiedProps desired_props, int how_many, OfferSeqHolder offers, OfferIteratorHolder offer_itr,
		PolicyNameSeqHolder limits_applied)
		throws IllegalServiceType, UnknownServiceType, IllegalConstraint, IllegalPreference,
			IllegalPolicyName, PolicyTypeMismatch, InvalidPolicyValue, IllegalPropertyName,
			DuplicatePropertyName, DuplicatePolicyName
	{
		_impl.query(service_type, constr, pref, policies, desired_props,
			how_many, offers, offer_itr,limits_applied);
	}

	public Lookup lookup_if ()
	{
		return _impl.lookup_if();
	}

	public Register register_if ()
	{
		return _impl.register_if();
	}

	public Link link_if ()
	{
		return _impl.link_if();
	}

	public Proxy proxy_if ()
	{
		return _impl.proxy_if();
	}

	public Admin admin_if ()
	{
		return _impl.admin_if();
	}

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

	/**
	 * This getter and the ones after it return the delegate's values as they are, with no range or
	 * default applied here.
	 */
	public int def_search_card ()
	{
		return _impl.def_search_card();
	}

	public int max_search_card ()
	{
		return _impl.max_search_card();
	}

	public int def_match_card ()
	{
		return _impl.def_match_card();
	}

	public int max_match_card ()
	{
		return _impl.max_match_card();
	}

	public int def_return_card()
	{
		return _impl.def_return_card();
	}

	public int max_return_card ()
	{
		return _impl.max_return_card();
	}

	public int max_list ()
	{
		return _impl.max_list();
	}

	public int def_hop_count ()
	{
		return _impl.def_hop_count();
	}

	public int max_hop_count ()
	{
		return _impl.max_hop_count();
	}

	public FollowOption def_follow_policy ()
	{
		return _impl.def_follow_policy();
	}

	public FollowOption max_follow_policy ()
	{
		return _impl.max_follow_policy();
	}
}
