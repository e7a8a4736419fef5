package IxvaNo;

/* ***************************************************************
   ImportAttributesOperations
   Operations for interface ImportAttributes.
*************************************************************** */

public interface ImportAttributesOperations
{
    // --------------------------------------------
    // Attribute def_search_card (read)
    // Get policy.
    // --------------------------------------------
    int
    def_search_card();

    // --------------------------------------------
    // Attribute max_search_card (read)
    // Get policy.
    // --------------------------------------------
    int
    max_search_card();

    // --------------------------------------------
    // Attribute def_match_card (read)
    // Get policy.
    // --------------------------------------------
    int
    def_match_card();

    // --------------------------------------------
    // Attribute max_match_card (read)
    // Get policy.
    // --------------------------------------------
    int
    max_match_card();

    // --------------------------------------------
    // Attribute def_return_card (read)
    // Get policy.
    // --------------------------------------------
    int
    def_return_card();

    // --------------------------------------------
    // Attribute max_return_card (read)
    // Get policy.
    // --------------------------------------------
    int
    max_return_card();

    // --------------------------------------------
    // Attribute max_list (read)
    // Get policy.
    // --------------------------------------------
    int
    max_list();

    // --------------------------------------------
    // Attribute def_hop_count (read)
    // Get policy.
    // --------------------------------------------
    int
    def_hop_count();

    // --------------------------------------------
    // Attribute max_hop_count (read)
    // Get policy.
    // --------------------------------------------
    int
    max_hop_count();

    // --------------------------------------------
    // Attribute def_follow_policy (read)
    // Get policy.
    // --------------------------------------------
    FollowOption
    def_follow_policy();

    // --------------------------------------------
    // Attribute max_follow_policy (read)
    // Get policy.
    // --------------------------------------------
    FollowOption
    max_follow_policy();

} // ImportAttributesOperations
