/*
 * Serves the Admin interface by forwarding every operation and attribute read to one
 * AdminOperations delegate kept in _impl, and returns the delegate's result unchanged. The class
 * stores no trader policy of its own. The set_ methods and the read-only attributes such as
 * def_search_card, max_hop_count or max_link_follow_policy all reach the same delegate, so the
 * delegate alone decides what a setter returns and what a later read reports. list_offers and
 * list_proxies hand the caller's OfferIdSeqHolder and OfferIdIteratorHolder straight through, so
 * the delegate fills ids and id_itr, and a NotImplemented it throws reaches the caller unchanged.
 * The class extends _AdminImplBase, so it can stand wherever that base type is expected.
 */
package IxvaNo;

/* ***************************************************************
   Admin_Tie - TIE implementation of 'Admin' interface
*************************************************************** */

public class Admin_Tie
    extends IxvaNo._AdminImplBase
{
    // -------------------
    // Delegate receiving all calls
    // -------------------
    private AdminOperations _impl;

    // -------------------
    // Constructor
    // -------------------
    public
    Admin_Tie() {}

    /**
     * Every method here calls _impl without a null check. A tie built with the no-argument
     * constructor keeps a null _impl, and the first forwarded call, for example def_search_card(),
     * throws NullPointerException. The delegate is stored by reference, so later changes to its
     * state show in later reads through this tie.
     */
    public
    Admin_Tie(AdminOperations delegate)
        {  _impl = delegate; }

    // -------------------
    // request_id_stem
    // -------------------
    public byte[]
    request_id_stem()
        {  return _impl.request_id_stem();  }

    // -------------------
    // set_def_search_card
    // -------------------
    public int
    set_def_search_card(int value)
        {  return _impl.set_def_search_card(value);  }

    // -------------------
    // set_max_search_card
    // -------------------
    public int
    set_max_search_card(int value)
        {  return _impl.set_max_search_card(value);  }

    // -------------------
    // set_def_match_card
    // -------------------
    public int
    set_def_match_card(int value)
        {  return _impl.set_def_match_card(value);  }

    // -------------------
    // set_max_match_card
    // -------------------
    public int
    set_max_match_card(int value)
        {  return _impl.set_max_match_card(value);  }

    // -------------------
    // set_def_return_card
    // -------------------
    public int
    set_def_return_card(int value)
        {  return _impl.set_def_return_card(value);  }

    // -------------------
    // set_max_return_card
    // -------------------
    public int
    set_max_return_card(int value)
        {  return _impl.set_max_return_card(value);  }

    // -------------------
    // set_max_list
    // -------------------
    public int
    set_max_list(int value)
        {  return _impl.set_max_list(value);  }

    // -------------------
    // set_def_hop_count
    // -------------------
    public int
    set_def_hop_count(int value)
        {  return _impl.set_def_hop_count(value);  }

    // -------------------
    // set_max_hop_count
    // -------------------
    public int
    set_max_hop_count(int value)
        {  return _impl.set_max_hop_count(value);  }

    // -------------------
    // set_supports_modifiable_properties
    // -------------------
    public boolean
    set_supports_modifiable_properties(boolean value)
        {  return _impl.set_supports_modifiable_properties(value);  }

    // -------------------
    // set_supports_dynamic_properties
    // -------------------
    public boolean
    set_supports_dynamic_properties(boolean value)
        {  return _impl.set_supports_dynamic_properties(value);  }

    // -------------------
    // set_supports_proxy_offers
    // -------------------
    public boolean
    set_supports_proxy_offers(boolean value)
        {  return _impl.set_supports_proxy_offers(value);  }

    // -------------------
    // set_def_follow_policy
    // -------------------
    public IxvaNo.FollowOption
    set_def_follow_policy(IxvaNo.FollowOption policy)
        {  return _impl.set_def_follow_policy(policy);  }

    // -------------------
    // set_max_follow_policy
    // -------------------
    public IxvaNo.FollowOption
    set_max_follow_policy(IxvaNo.FollowOption policy)
        {  return _impl.set_max_follow_policy(policy);  }

    // -------------------
    // set_max_link_follow_policy
    // -------------------
    public IxvaNo.FollowOption
    set_max_link_follow_policy(IxvaNo.FollowOption policy)
        {  return _impl.set_max_link_follow_policy(policy);  }

    // -------------------
    // set_type_repos
    // -------------------
    public org.omg.CORBA.Object
    set_type_repos(org.omg.CORBA.Object repository)
        {  return _impl.set_type_repos(repository);  }

    // -------------------
    // set_request_id_stem
    // -------------------
    public byte[]
    set_request_id_stem( byte[] stem )
        {  return _impl.set_request_id_stem(stem);  }

    // -------------------
    // list_offers
    // -------------------
    public void
    list_offers( int how_many, IxvaNo.OfferIdSeqHolder ids,
                 IxvaNo.OfferIdIteratorHolder id_itr ) throws IxvaNo.NotImplemented
        {  _impl.list_offers(how_many,ids,id_itr);  }

    // -------------------
    // list_proxies
    // -------------------
    public void
    list_proxies( int how_many, IxvaNo.OfferIdSeqHolder ids,
                  IxvaNo.OfferIdIteratorHolder id_itr ) throws IxvaNo.NotImplemented
        {  _impl.list_proxies(how_many,ids,id_itr);  }

    // -----------------------------------------
    // Attribute lookup_if (read-only)
    // -----------------------------------------
    public IxvaNo.Lookup
    lookup_if()
        {  return _impl.lookup_if();  }

    // -----------------------------------------
    // Attribute register_if (read-only)
    // -----------------------------------------
    public IxvaNo.Register
    register_if()
        {  return _impl.register_if();  }

    // -----------------------------------------
    // Attribute link_if (read-only)
    // -----------------------------------------
    public IxvaNo.Link
    link_if()
        {  return _impl.link_if();  }

    // -----------------------------------------
    // Attribute proxy_if (read-only)
    // -----------------------------------------
    public IxvaNo.Proxy
    proxy_if()
        {  return _impl.proxy_if();  }

    // -----------------------------------------
    // Attribute admin_if (read-only)
    // -----------------------------------------
    public IxvaNo.Admin
    admin_if()
        {  return _impl.admin_if();  }

    // -----------------------------------------
    // Attribute supports_modifiable_properties (read-only)
    // -----------------------------------------
    public boolean
    supports_modifiable_properties()
        {  return _impl.supports_modifiable_properties();  }

    // -----------------------------------------
    // Attribute supports_dynamic_properties (read-only)
    // -----------------------------------------
    public boolean
    supports_dynamic_properties()
        {  return _impl.supports_dynamic_properties();  }

    // -----------------------------------------
    // Attribute supports_proxy_offers (read-only)
    // -----------------------------------------
    public boolean
    supports_proxy_offers()
        {  return _impl.supports_proxy_offers();  }

    // ---------------------------
    // Attribute type_repos
    // ---------------------------
    public org.omg.CORBA.Object
    type_repos()
        {  return _impl.type_repos();  }

    // -----------------------------------------
    // Attribute def_search_card (read-only)
    // -----------------------------------------
    public int
    def_search_card()
        {  return _impl.def_search_card();  }

    // -----------------------------------------
    // Attribute max_search_card (read-only)
    // -----------------------------------------
    public int
    max_search_card()
        {  return _impl.max_search_card(); }

    // -----------------------------------------
    // Attribute def_match_card (read-only)
    // -----------------------------------------
    public int
    def_match_card()
        {  return _impl.def_match_card();  }

    // -----------------------------------------
    // Attribute max_match_card (read-only)
    // -----------------------------------------
    public int
    max_match_card()
        {  return _impl.max_match_card();  }

    // -----------------------------------------
    // Attribute def_return_card (read-only)
    // -----------------------------------------
    public int
    def_return_card()
        {  return _impl.def_return_card();  }

    // -----------------------------------------
    // Attribute max_return_card (read-only)
    // -----------------------------------------
    public int
    max_return_card()
        {  return _impl.max_return_card();  }

    // -----------------------------------------
    // Attribute max_list (read-only)
    // -----------------------------------------
    public int
    max_list()
        {  return _impl.max_list();  }

    // -----------------------------------------
    // Attribute def_hop_count (read-only)
    // -----------------------------------------
    public int
    def_hop_count()
        {  return _impl.def_hop_count();  }

    // -----------------------------------------
    // Attribute max_hop_count (read-only)
    // -----------------------------------------
    public int
    max_hop_count()
        {  return _impl.max_hop_count();  }

    // -----------------------------------------
    // Attribute def_follow_policy (read-only)
    // -----------------------------------------
    public IxvaNo.FollowOption
    def_follow_policy()
        {  return _impl.def_follow_policy();  }

    // -----------------------------------------
    // Attribute max_follow_policy (read-only)
    // -----------------------------------------
    public IxvaNo.FollowOption
    max_follow_policy()
        {  return _impl.max_follow_policy();  }

    // -----------------------------------------
    // Attribute max_link_follow_policy (read-only)
    // -----------------------------------------
    public IxvaNo.FollowOption
    max_link_follow_policy()
        {  return _impl.max_link_follow_policy();  }

} // Admin_Tie
