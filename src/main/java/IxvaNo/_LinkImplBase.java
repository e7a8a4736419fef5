/*
 * Server-side request dispatch for the Link interface. An ORB passes each incoming request to
 * _invoke with the operation name, the argument stream and a reply handler. The static _methods
 * table turns the name into a case index. The matching case unmarshals the arguments in wire
 * order, calls the abstract operation that a concrete subclass supplies, and then writes either a
 * normal reply or a user-exception reply. Names beginning with _get_ are attribute reads that take
 * no arguments, and _ids reports the repository IDs of Link and the interfaces it inherits.
 */
package IxvaNo;

import IxvaNo.LinkPackage.DefaultFollowTooPermissive;
import IxvaNo.LinkPackage.DefaultFollowTooPermissiveHelper;
import IxvaNo.LinkPackage.DuplicateLinkName;
import IxvaNo.LinkPackage.DuplicateLinkNameHelper;
import IxvaNo.LinkPackage.IllegalLinkName;
import IxvaNo.LinkPackage.IllegalLinkNameHelper;
import IxvaNo.LinkPackage.LimitingFollowTooPermissive;
import IxvaNo.LinkPackage.LimitingFollowTooPermissiveHelper;
import IxvaNo.LinkPackage.LinkInfo;
import IxvaNo.LinkPackage.LinkInfoHelper;
import IxvaNo.LinkPackage.UnknownLinkName;
import IxvaNo.LinkPackage.UnknownLinkNameHelper;

public abstract class _LinkImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements Link, org.omg.CORBA.portable.InvokeHandler {

/**
 * Maps each operation or attribute-getter name to a case label in _invoke; the static initializer
 * below fills it before any request can be dispatched. Each number must equal a case label in the
 * switch, or the request lands in the default branch. For example, "remove_link" yields 1, so case
 * 1 reads one link name and calls remove_link.
 */
private static java.util.Hashtable _methods = new java.util.Hashtable();
static {
    _methods.put("add_link" , new Integer(0));
    _methods.put("remove_link" , new Integer(1));
    _methods.put("describe_link" , new Integer(2));
    _methods.put("list_links" , new Integer(3));
    _methods.put("modify_link" , new Integer(4));
    _methods.put("_get_lookup_if" , new Integer(5));
    _methods.put("_get_register_if" , new Integer(6));
    _methods.put("_get_link_if" , new Integer(7));
    _methods.put("_get_proxy_if" , new Integer(8));
    _methods.put("_get_admin_if" , new Integer(9));
    _methods.put("_get_supports_modifiable_properties" , new Integer(10));
    _methods.put("_get_supports_dynamic_properties" , new Integer(11));
    _methods.put("_get_supports_proxy_offers" , new Integer(12));
    _methods.put("_get_type_repos" , new Integer(13));
    _methods.put("_get_max_link_follow_policy" , new Integer(14));
}


/**
 * Repository IDs, listing Link first and then the interfaces it inherits; _ids hands out copies of
 * this array.
 */
private static String[] __ids = {
    "IDL:omg.org/IxvaNo/Link:1.0",
    "IDL:omg.org/IxvaNo/TraderComponents:1.0",
    "IDL:omg.org/IxvaNo/SupportAttributes:1.0",
    "IDL:omg.org/IxvaNo/LinkAttributes:1.0"};


public org.omg.CORBA.portable.OutputStream
	_invoke(String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from the table, such as a misspelled operation, gives null, and the request
    // is rejected with BAD_OPERATION marked COMPLETED_MAYBE.
    Integer __method = (Integer)_methods.get(method);
    if (__method == null)
	throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue()) {

	// op add_link
       case 0: {
        try {
          // Arguments must be read in exactly the order the caller wrote them: name, target,
          // default follow rule, then limiting follow rule; reading them in another order would
          // misread the stream.
          String name = LinkNameHelper.read(in);
          Lookup target = LookupHelper.read(in);
          FollowOption def_pass_on_follow_rule = FollowOptionHelper.read(in);
          FollowOption limiting_follow_rule = FollowOptionHelper.read(in);
          this.add_link(name,target,def_pass_on_follow_rule,limiting_follow_rule);
          // The normal reply is created only after add_link returns. If add_link throws one of the
          // caught user exceptions, an exception reply is built instead and the matching helper
          // marshals the exception into it. Exceptions not listed here are not caught and
          // propagate out of _invoke.
          out = rh.createReply();
        } catch(IllegalLinkName _ex) {
          out = rh.createExceptionReply();
          IllegalLinkNameHelper.write(out,_ex);
        } catch(DuplicateLinkName _ex) {
          out = rh.createExceptionReply();
          DuplicateLinkNameHelper.write(out,_ex);
        } catch(InvalidLookupRef _ex) {
          out = rh.createExceptionReply();
          InvalidLookupRefHelper.write(out,_ex);
        } catch(DefaultFollowTooPermissive _ex) {
          out = rh.createExceptionReply();
          DefaultFollowTooPermissiveHelper.write(out,_ex);
        } catch(LimitingFollowTooPermissive _ex) {
          out = rh.createExceptionReply();
          LimitingFollowTooPermissiveHelper.write(out,_ex);
        }
       } break;

	// op remove_link
       case 1: {
        try {
          String name = LinkNameHelper.read(in);
          this.remove_link(name);
          out = rh.createReply();
        } catch(IllegalLinkName _ex) {
          out = rh.createExceptionReply();
          IllegalLinkNameHelper.write(out,_ex);
        } catch(UnknownLinkName _ex) {
          out = rh.createExceptionReply();
          UnknownLinkNameHelper.write(out,_ex);
        }
       } break;

	// op describe_link
       case 2: {
        try {
          String name = LinkNameHelper.read(in);
          LinkInfo __result = null;
          // The LinkInfo is written only into a normal reply, so no result is sent when
          // describe_link throws.
          __result = this.describe_link(name);
          out = rh.createReply();
          LinkInfoHelper.write(out,__result);
        } catch(IllegalLinkName _ex) {
          out = rh.createExceptionReply();
          IllegalLinkNameHelper.write(out,_ex);
        } catch(UnknownLinkName _ex) {
          out = rh.createExceptionReply();
          UnknownLinkNameHelper.write(out,_ex);
        }
       } break;

	// op list_links
       case 3: {
          // No try block is needed because this operation declares no user exceptions; the array
          // is written as a sequence of link names.
          String[] __result = null;
          __result = this.list_links();
          out = rh.createReply();
          LinkNameSeqHelper.write(out,__result);
       } break;

	// op modify_link
       case 4: {
        try {
          String name = LinkNameHelper.read(in);
          FollowOption def_pass_on_follow_rule = FollowOptionHelper.read(in);
          FollowOption limiting_follow_rule = FollowOptionHelper.read(in);
          // Only the four user exceptions caught below are turned into exception replies for
          // modify_link.
          this.modify_link(name,def_pass_on_follow_rule,limiting_follow_rule);
          out = rh.createReply();
        } catch(IllegalLinkName _ex) {
          out = rh.createExceptionReply();
          IllegalLinkNameHelper.write(out,_ex);
        } catch(UnknownLinkName _ex) {
          out = rh.createExceptionReply();
          UnknownLinkNameHelper.write(out,_ex);
        } catch(DefaultFollowTooPermissive _ex) {
          out = rh.createExceptionReply();
          DefaultFollowTooPermissiveHelper.write(out,_ex);
        } catch(LimitingFollowTooPermissive _ex) {
          out = rh.createExceptionReply();
          LimitingFollowTooPermissiveHelper.write(out,_ex);
        }
       } break;

	// op _get_lookup_if
       case 5: {
          Lookup __result = null;
          // Attribute getters read nothing from the input stream; the value comes from the
          // subclass and is written as an object reference.
          __result = this.lookup_if();
          out = rh.createReply();
          LookupHelper.write(out,__result);
       } break;

	// op _get_register_if
       case 6: {
          Register __result = null;
          __result = this.register_if();
          out = rh.createReply();
          RegisterHelper.write(out,__result);
       } break;

	// op _get_link_if
       case 7: {
          Link __result = null;
          __result = this.link_if();
          out = rh.createReply();
          LinkHelper.write(out,__result);
       } break;

	// op _get_proxy_if
       case 8: {
          Proxy __result = null;
          __result = this.proxy_if();
          out = rh.createReply();
          ProxyHelper.write(out,__result);
       } break;

	// op _get_admin_if
       case 9: {
          Admin __result = null;
          __result = this.admin_if();
          out = rh.createReply();
          AdminHelper.write(out,__result);
       } break;

	// op _get_supports_modifiable_properties
       case 10: {
          boolean __result = false;
          __result = this.supports_modifiable_properties();
          out = rh.createReply();
          // Boolean attributes are written directly on the stream without a helper.
          out.write_boolean(__result);
       } break;

	// op _get_supports_dynamic_properties
       case 11: {
          boolean __result = false;
          __result = this.supports_dynamic_properties();
          out = rh.createReply();
          out.write_boolean(__result);
       } break;

	// op _get_supports_proxy_offers
       case 12: {
          boolean __result = false;
          __result = this.supports_proxy_offers();
          out = rh.createReply();
          out.write_boolean(__result);
       } break;

	// op _get_type_repos
       case 13: {
          org.omg.CORBA.Object __result = null;
          __result = this.type_repos();
          out = rh.createReply();
          org.omg.CORBA.ObjectHelper.write(out,__result);
       } break;

	// op _get_max_link_follow_policy
       case 14: {
          FollowOption __result = null;
          __result = this.max_link_follow_policy();
          out = rh.createReply();
          FollowOptionHelper.write(out,__result);
       } break;

     // Reached only if _methods holds an index that has no matching case label.
     default:
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // Every case assigns out before breaking, so a reply stream is always returned here.
    return out;

}

/**
 * Returns a copy so that callers cannot alter the shared static array.
 */
public String[] _ids() {return  (String[])__ids.clone();}

} // class _LinkImplBase
