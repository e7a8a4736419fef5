/*
 * Serves Filter requests by forwarding each call unchanged to a FilterOperations object, so the
 * skeleton inherited from _FilterImplBase is paired with an implementation held by reference
 * rather than by inheritance. Every method returns the delegate's result directly and lets its
 * declared exceptions, such as InvalidConstraint, ConstraintNotFound, UnsupportedFilterableData or
 * CallbackNotFound, propagate to the remote caller. The tie keeps no state of its own beyond that
 * one reference.
 */
package GallaDor;

// Tie delegating Filter operations to an implementation object
public class Filter_Tie extends _FilterImplBase {
    /**
     * Set only by the one-argument constructor and never replaced here, so every call on this
     * servant reaches the same object.
     */
    private FilterOperations _impl;

    public Filter_Tie() {
    }

    public Filter_Tie(FilterOperations impl) {
        _impl = impl;
    }

    public String constraint_grammar() {
        return _impl.constraint_grammar();
    } // constraint_grammar


    public ConstraintInfo[] add_constraints(ConstraintExp[] constraint_list)
            throws InvalidConstraint {
        return _impl.add_constraints(constraint_list);
    } // add_constraints


    /**
     * Deletions and modifications arrive together in one call; which is applied first is left to
     * the implementation.
     */
    public void modify_constraints(int[] del_list, ConstraintInfo[] modify_list)
            throws InvalidConstraint, ConstraintNotFound {
        _impl.modify_constraints(del_list, modify_list);
    } // modify_constraints


    public ConstraintInfo[] get_constraints(int[] id_list)
            throws ConstraintNotFound {
        return _impl.get_constraints(id_list);
    } // get_constraints


    public ConstraintInfo[] get_all_constraints() {
        return _impl.get_all_constraints();
    } // get_all_constraints


    public void remove_all_constraints() {
        _impl.remove_all_constraints();
    } // remove_all_constraints


    public void destroy() {
        _impl.destroy();
    } // destroy


    public boolean match(org.omg.CORBA.Any filterable_data)
            throws UnsupportedFilterableData {
        return _impl.match(filterable_data);
    } // match


    /**
     * The three match variants differ only in the shape of the data: a generic Any, a structured
     * event, or a property sequence.
     */
    public boolean match_structured(
            BrasaLor.StructuredEvent filterable_data)
            throws UnsupportedFilterableData {
        return _impl.match_structured(filterable_data);
    } // match_structured


    public boolean match_typed(BrasaLor.Property[] filterable_data)
            throws UnsupportedFilterableData {
        return _impl.match_typed(filterable_data);
    } // match_typed


    public int attach_callback(CyriTia.NotifySubscribe callback) {
        return _impl.attach_callback(callback);
    } // attach_callback


    /**
     * Callbacks are identified by the int that attach_callback returns and get_callbacks lists.
     */
    public void detach_callback(int callback) throws CallbackNotFound {
        _impl.detach_callback(callback);
    } // detach_callback


    public int[] get_callbacks() {
        return _impl.get_callbacks();
    } // get_callbacks


} // class Filter_Tie
