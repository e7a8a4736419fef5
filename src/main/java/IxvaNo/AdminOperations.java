package IxvaNo;

/* ***************************************************************
   AdminOperations
   Operations for interface Admin.
*************************************************************** */

public interface AdminOperations
    extends IxvaNo.TraderComponentsOperations,
            IxvaNo.SupportAttributesOperations,
            IxvaNo.ImportAttributesOperations,
            IxvaNo.LinkAttributesOperations
{
    // ----------------------------------
    // request_id_stem
    // ----------------------------------
    byte[]
    request_id_stem();

    // ----------------------------------
    // set_def_search_card
    // ----------------------------------
    int
    set_def_search_card(int value);

    // ----------------------------------
    // set_max_search_card
    // ----------------------------------
    int
    set_max_search_card(int value);

    // ----------------------------------
    // set_def_match_card
    // ----------------------------------
    int
    set_def_match_card(int value);

    // ----------------------------------
    // set_max_match_card
    // ----------------------------------
    int
    set_max_match_card(int value);

    // ----------------------------------
    // set_def_return_card
    // ----------------------------------
    int
    set_def_return_card(int value);

    // ----------------------------------
    // set_max_return_card
    // ----------------------------------
    int
    set_max_return_card(int value);

    // ----------------------------------
    // set_max_list
    // ----------------------------------
    int
    set_max_list(int value);

    // ----------------------------------
    // set_def_hop_count
    // ----------------------------------
    int
    set_def_hop_count(int value);

    // ----------------------------------
    // set_max_hop_count
    // ----------------------------------
    int
    set_max_hop_count(int value);

    // ----------------------------------
    // set_supports_modifiable_properties
    // ----------------------------------
    boolean
    set_supports_modifiable_properties(boolean value);

    // ----------------------------------
    // set_supports_dynamic_properties
    // ----------------------------------
    boolean
    set_supports_dynamic_properties(boolean value);

    // ----------------------------------
    // set_supports_proxy_offers
    // ----------------------------------
    boolean
    set_supports_proxy_offers(boolean value);

    // ----------------------------------
    // set_def_follow_policy
    // ----------------------------------
    FollowOption
    set_def_follow_policy(FollowOption policy);

    // ----------------------------------
    // set_max_follow_policy
    // ----------------------------------
    FollowOption
    set_max_follow_policy(FollowOption policy);

    // --------------------------------------------
    // set_max_link_follow_policy
    // --------------------------------------------
    FollowOption
    set_max_link_follow_policy(FollowOption policy);

    // ---------------
    // set_type_repos
    // ---------------
    org.omg.CORBA.Object
    set_type_repos(org.omg.CORBA.Object repository);

    // ---------------
    // set_request_id_stem
    // ---------------
    byte[]
    set_request_id_stem(byte[] stem);

    // -----------------------------------
    // Operation: list_offers
    // Get list of all offers.
    // -----------------------------------
    void
    list_offers(int how_many, OfferIdSeqHolder ids,
                OfferIdIteratorHolder id_itr) throws NotImplemented;

    // -----------------------------------
    // Operation: list_proxies
    // Get list of all proxies.
    // -----------------------------------
    void
    list_proxies(int how_many, OfferIdSeqHolder ids,
                OfferIdIteratorHolder id_itr) throws NotImplemented;

} // AdminOperations
