/*
 * Serves the ImportAttributes interface by forwarding each of its eleven attribute reads to an
 * ImportAttributesOperations delegate kept in _impl. The values come back unchanged. These are the
 * default and maximum search, match and return cards, max_list, the default and maximum hop count,
 * and the default and maximum follow policy. The class keeps no policy values of its own, so every
 * number or FollowOption it reports comes from the delegate at call time. It extends
 * _ImportAttributesImplBase, so it can be used wherever that base type is expected.
 */
package IxvaNo;

/* ***************************************************************
   ImportAttributes_Tie - TIE implementation of 'ImportAttributes' interface
*************************************************************** */

public class ImportAttributes_Tie
    extends IxvaNo._ImportAttributesImplBase
{
    // -------------------
    // Delegate receiving all calls
    // -------------------
    private ImportAttributesOperations _impl;

    // -------------------
    // Constructors
    // -------------------
    public
    ImportAttributes_Tie() {}

    /**
     * Every attribute method calls _impl without a null check. A tie built with the no-argument
     * constructor keeps a null _impl, and its first read, such as max_list(), throws
     * NullPointerException. The delegate is stored by reference, so later changes to it show in
     * later reads.
     */
    public
    ImportAttributes_Tie(ImportAttributesOperations delegate)
        { _impl = delegate; }

    // ----------------------------------------
    // Attribute def_search_card
    // ----------------------------------------
    public int
    def_search_card()
        {  return _impl.def_search_card();  }

    // ----------------------------------------
    // Attribute max_search_card
    // ----------------------------------------
    public int
    max_search_card()
        {  return _impl.max_search_card();  }

    // ----------------------------------------
    // Attribute def_match_card
    // ----------------------------------------
    public int
    def_match_card()
        {  return _impl.def_match_card();  }

    // ----------------------------------------
    // Attribute max_match_card
    // ----------------------------------------
    public int
    max_match_card()
        {  return _impl.max_match_card();  }

    // ----------------------------------------
    // Attribute def_return_card
    // ----------------------------------------
    public int
    def_return_card()
        {  return _impl.def_return_card();  }

    // ----------------------------------------
    // Attribute max_return_card
    // ----------------------------------------
    public int
    max_return_card()
        {  return _impl.max_return_card();  }

    // ----------------------------------------
    // Attribute max_list
    // ----------------------------------------
    public int
    max_list()
        {  return _impl.max_list();  }

    // ----------------------------------------
    // Attribute def_hop_count
    // ----------------------------------------
    public int
    def_hop_count()
        {  return _impl.def_hop_count();  }

    // ----------------------------------------
    // Attribute max_hop_count
    // ----------------------------------------
    public int
    max_hop_count()
        {  return _impl.max_hop_count();  }

    // ----------------------------------------
    // Attribute def_follow_policy
    // ----------------------------------------
    public IxvaNo.FollowOption
    def_follow_policy()
        {  return _impl.def_follow_policy();  }

    // ----------------------------------------
    // Attribute max_follow_policy
    // ----------------------------------------
    public IxvaNo.FollowOption
    max_follow_policy()
        {  return _impl.max_follow_policy();  }

} // ImportAttributes_Tie
