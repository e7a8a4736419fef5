/*
 * Serves MappingFilter requests by forwarding each call unchanged to a MappingFilterOperations
 * delegate, so the skeleton inherited from _MappingFilterImplBase is paired with an implementation
 * held by reference. Results and declared exceptions such as InvalidConstraint, InvalidValue,
 * ConstraintNotFound and UnsupportedFilterableData pass straight through. The match variants also
 * pass through the caller's AnyHolder, so whatever the delegate stores in it reaches the caller.
 * The tie holds no state beyond the delegate reference.
 */
package GallaDor;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;

// Tie for a filter constructing mappings between a boolean expression and its value/return value
public class MappingFilter_Tie extends _MappingFilterImplBase {
    /**
     * Set only by the one-argument constructor and never replaced here, so every call on this
     * servant reaches the same object.
     */
    private MappingFilterOperations _impl;

    public MappingFilter_Tie() {
    }

    public MappingFilter_Tie(MappingFilterOperations impl) {
        _impl = impl;
    }

    public String constraint_grammar() {
        return _impl.constraint_grammar();
    } // constraint_grammar


    /**
     * Returns the delegate's Any as it is, with no copy or check here.
     */
    public Any default_value() {
        return _impl.default_value();
    } // default_value


    // Add some mapping pairs to this filter
    public MappingConstraintInfo[] add_mapping_constraints(MappingConstraintPair[] pair_list)
            throws InvalidConstraint, InvalidValue {
        return _impl.add_mapping_constraints(pair_list);
    } // add_mapping_constraints


    // Modify mapping Constraints
    public void modify_mapping_constraints(int[] del_list, MappingConstraintInfo[] modify_list)
            throws InvalidConstraint, InvalidValue, ConstraintNotFound {
        // Deletions and modifications arrive together; their order of application is up to the
        // implementation.
        _impl.modify_mapping_constraints(del_list, modify_list);
    } // modify_mapping_constraints


    // Get mapping Constraints
    public MappingConstraintInfo[] get_mapping_constraints(int[] id_list)
            throws ConstraintNotFound {
        return _impl.get_mapping_constraints(id_list);
    } // get_mapping_constraints


    public MappingConstraintInfo[] get_all_mapping_constraints() {
        return _impl.get_all_mapping_constraints();
    } // get_all_mapping_constraints


    public void remove_all_mapping_constraints() {
        _impl.remove_all_mapping_constraints();
    } // remove_all_mapping_constraints


    // this operation destroys the filter
    public void destroy() {
        _impl.destroy();
    } // destroy


    /**
     * result_to_set is not read or changed here; the delegate's writes to it are what the caller
     * sees.
     */
    public boolean match(Any filterable_data, AnyHolder result_to_set)
            throws UnsupportedFilterableData {
        return _impl.match(filterable_data, result_to_set);
    } // match


    public boolean match_structured(BrasaLor.StructuredEvent filterable_data, AnyHolder result_to_set)
            throws UnsupportedFilterableData {
        return _impl.match_structured(filterable_data, result_to_set);
    } // match_structured


    public boolean match_typed(BrasaLor.Property[] filterable_data, AnyHolder result_to_set)
            throws UnsupportedFilterableData {
        return _impl.match_typed(filterable_data, result_to_set);
    } // match_typed


} // class MappingFilter_Tie
