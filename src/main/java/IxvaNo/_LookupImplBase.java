/*
 * Server-side request dispatch for the Lookup interface, which offers a single operation, query,
 * along with many read-only attributes. An ORB passes each request to _invoke, which looks the
 * operation name up in _methods and switches on the resulting index. For query, the case reads six
 * input arguments, prepares empty holders for the three results, calls the abstract query of the
 * concrete subclass and marshals the filled holders, or marshals a user exception if one is
 * thrown. Each _get_ case fetches one attribute from the subclass and writes it to a fresh reply.
 */
package IxvaNo;

import IxvaNo.LookupPackage.IllegalPolicyName;
import IxvaNo.LookupPackage.IllegalPolicyNameHelper;
import IxvaNo.LookupPackage.IllegalPreference;
import IxvaNo.LookupPackage.IllegalPreferenceHelper;
import IxvaNo.LookupPackage.InvalidPolicyValue;
import IxvaNo.LookupPackage.InvalidPolicyValueHelper;
import IxvaNo.LookupPackage.PolicyTypeMismatch;
import IxvaNo.LookupPackage.PolicyTypeMismatchHelper;
import IxvaNo.LookupPackage.PreferenceHelper;
import IxvaNo.LookupPackage.SpecifiedProps;
import IxvaNo.LookupPackage.SpecifiedPropsHelper;

public abstract class _LookupImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements Lookup, org.omg.CORBA.portable.InvokeHandler {

/**
 * Name-to-index table for _invoke, filled once in the static initializer before any dispatch.
 * Index 0 is query and 1 to 20 are attribute getters; each value must match a case label in the
 * switch. For example, "_get_max_hop_count" yields 18, so the reply carries max_hop_count as an
 * unsigned long.
 */
private static java.util.Hashtable _methods = new java.util.Hashtable();
static {
    _methods.put("query" , new Integer(0));
    _methods.put("_get_lookup_if" , new Integer(1));
    _methods.put("_get_register_if" , new Integer(2));
    _methods.put("_get_link_if" , new Integer(3));
    _methods.put("_get_proxy_if" , new Integer(4));
    _methods.put("_get_admin_if" , new Integer(5));
    _methods.put("_get_supports_modifiable_properties" , new Integer(6));
    _methods.put("_get_supports_dynamic_properties" , new Integer(7));
    _methods.put("_get_supports_proxy_offers" , new Integer(8));
    _methods.put("_get_type_repos" , new Integer(9));
    _methods.put("_get_def_search_card" , new Integer(10));
    _methods.put("_get_max_search_card" , new Integer(11));
    _methods.put("_get_def_match_card" , new Integer(12));
    _methods.put("_get_max_match_card" , new Integer(13));
    _methods.put("_get_def_return_card" , new Integer(14));
    _methods.put("_get_max_return_card" , new Integer(15));
    _methods.put("_get_max_list" , new Integer(16));
    _methods.put("_get_def_hop_count" , new Integer(17));
    _methods.put("_get_max_hop_count" , new Integer(18));
    _methods.put("_get_def_follow_policy" , new Integer(19));
    _methods.put("_get_max_follow_policy" , new Integer(20));
}


/**
 * Repository IDs, listing Lookup first and then the interfaces it inherits; copies are returned by
 * _ids.
 */
private static String[] __ids = {
    "IDL:omg.org/IxvaNo/Lookup:1.0",
    "IDL:omg.org/IxvaNo/TraderComponents:1.0",
    "IDL:omg.org/IxvaNo/SupportAttributes:1.0",
    "IDL:omg.org/IxvaNo/ImportAttributes:1.0"};


public org.omg.CORBA.portable.OutputStream
	_invoke(String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unrecognised name gives null, and the request fails with BAD_OPERATION before anything is
    // read from the stream.
    Integer __method = (Integer)_methods.get(method);
    if (__method == null)
	throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue()) {

	// op query
       case 0: {
        try {
          // The six inputs must be read in the caller's order: service type, constraint,
          // preference, policies, desired properties and then how_many.
          String type = ServiceTypeNameHelper.read(in);
          String constr = ConstraintHelper.read(in);
          String pref = PreferenceHelper.read(in);
          Policy[] policies = PolicySeqHelper.read(in);
          SpecifiedProps desired_props = SpecifiedPropsHelper.read(in);
          // An IDL unsigned long is carried in a Java int, so a count above Integer.MAX_VALUE
          // arrives here as a negative number.
          int how_many = in.read_ulong();
          // The holders start empty and are filled by query through their value fields; they are
          // the only way the three out-results return from the call.
          OfferSeqHolder offers = new OfferSeqHolder();
          OfferIteratorHolder offer_iter = new OfferIteratorHolder();
          PolicyNameSeqHolder limits_applied = new PolicyNameSeqHolder();
          this.query(type,constr,pref,policies,desired_props,how_many,offers,offer_iter,limits_applied);
          // The reply is created only after query returns normally. The out-values are then
          // written as offers, the iterator and the applied limits, and the caller must read them
          // back in this same order.
          out = rh.createReply();
          OfferSeqHelper.write(out,offers.value);
          OfferIteratorHelper.write(out,offer_iter.value);
          PolicyNameSeqHelper.write(out,limits_applied.value);
        } catch(IllegalServiceType _ex) {
          out = rh.createExceptionReply();
          IllegalServiceTypeHelper.write(out,_ex);
        } catch(UnknownServiceType _ex) {
          out = rh.createExceptionReply();
          UnknownServiceTypeHelper.write(out,_ex);
        } catch(IllegalConstraint _ex) {
          out = rh.createExceptionReply();
          IllegalConstraintHelper.write(out,_ex);
        } catch(IllegalPreference _ex) {
          out = rh.createExceptionReply();
          IllegalPreferenceHelper.write(out,_ex);
        } catch(IllegalPolicyName _ex) {
          out = rh.createExceptionReply();
          IllegalPolicyNameHelper.write(out,_ex);
        } catch(PolicyTypeMismatch _ex) {
          out = rh.createExceptionReply();
          PolicyTypeMismatchHelper.write(out,_ex);
        } catch(InvalidPolicyValue _ex) {
          out = rh.createExceptionReply();
          InvalidPolicyValueHelper.write(out,_ex);
        } catch(IllegalPropertyName _ex) {
          out = rh.createExceptionReply();
          IllegalPropertyNameHelper.write(out,_ex);
        } catch(DuplicatePropertyName _ex) {
          out = rh.createExceptionReply();
          DuplicatePropertyNameHelper.write(out,_ex);
        } catch(DuplicatePolicyName _ex) {
          out = rh.createExceptionReply();
          DuplicatePolicyNameHelper.write(out,_ex);
        }
       } break;

	// op _get_lookup_if
       case 1: {
          // Attribute getters take no arguments; each calls the subclass accessor and writes the
          // value with the helper for its type.
          Lookup __result = null;
          __result = this.lookup_if();
          out = rh.createReply();
          LookupHelper.write(out,__result);
       } break;

	// op _get_register_if
       case 2: {
          Register __result = null;
          __result = this.register_if();
          out = rh.createReply();
          RegisterHelper.write(out,__result);
       } break;

	// op _get_link_if
       case 3: {
          Link __result = null;
          __result = this.link_if();
          out = rh.createReply();
          LinkHelper.write(out,__result);
       } break;

	// op _get_proxy_if
       case 4: {
          Proxy __result = null;
          __result = this.proxy_if();
          out = rh.createReply();
          ProxyHelper.write(out,__result);
       } break;

	// op _get_admin_if
       case 5: {
          Admin __result = null;
          __result = this.admin_if();
          out = rh.createReply();
          AdminHelper.write(out,__result);
       } break;

	// op _get_supports_modifiable_properties
       case 6: {
          boolean __result = false;
          __result = this.supports_modifiable_properties();
          out = rh.createReply();
          // The boolean attributes are written directly as booleans without a helper.
          out.write_boolean(__result);
       } break;

	// op _get_supports_dynamic_properties
       case 7: {
          boolean __result = false;
          __result = this.supports_dynamic_properties();
          out = rh.createReply();
          out.write_boolean(__result);
       } break;

	// op _get_supports_proxy_offers
       case 8: {
          boolean __result = false;
          __result = this.supports_proxy_offers();
          out = rh.createReply();
          out.write_boolean(__result);
       } break;

	// op _get_type_repos
       case 9: {
          org.omg.CORBA.Object __result = null;
          __result = this.type_repos();
          out = rh.createReply();
          org.omg.CORBA.ObjectHelper.write(out,__result);
       } break;

	// op _get_def_search_card
       case 10: {
          int __result = 0;
          __result = this.def_search_card();
          out = rh.createReply();
          // The cardinality, list and hop-count attributes are Java ints written as unsigned
          // longs, so a negative int reaches the caller as a large unsigned value.
          out.write_ulong(__result);
       } break;

	// op _get_max_search_card
       case 11: {
          int __result = 0;
          __result = this.max_search_card();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_def_match_card
       case 12: {
          int __result = 0;
          __result = this.def_match_card();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_max_match_card
       case 13: {
          int __result = 0;
          __result = this.max_match_card();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_def_return_card
       case 14: {
          int __result = 0;
          __result = this.def_return_card();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_max_return_card
       case 15: {
          int __result = 0;
          __result = this.max_return_card();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_max_list
       case 16: {
          int __result = 0;
          __result = this.max_list();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_def_hop_count
       case 17: {
          int __result = 0;
          __result = this.def_hop_count();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_max_hop_count
       case 18: {
          int __result = 0;
          __result = this.max_hop_count();
          out = rh.createReply();
          out.write_ulong(__result);
       } break;

	// op _get_def_follow_policy
       case 19: {
          FollowOption __result = null;
          __result = this.def_follow_policy();
          out = rh.createReply();
          // The two follow-policy attributes are written with the FollowOption helper.
          FollowOptionHelper.write(out,__result);
       } break;

	// op _get_max_follow_policy
       case 20: {
          FollowOption __result = null;
          __result = this.max_follow_policy();
          out = rh.createReply();
          FollowOptionHelper.write(out,__result);
       } break;

     // Reached only if _methods holds an index without a matching case label.
     default:
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // Every case assigns out before breaking, so a reply stream is always returned.
    return out;

}

/**
 * Returns a copy so that the shared static ID array cannot be modified by callers.
 */
public String[] _ids() {return  (String[])__ids.clone();}

} // class _LookupImplBase
