/*
 * Server-side dispatcher for a ConsumerAdmin servant. An ORB passes _invoke an operation name, a
 * request stream and a response handler. The name is mapped through a static table to a case
 * number, and arguments are read from the stream with the matching Helper classes. The abstract
 * operation inherited from ConsumerAdmin is then called on this, and its result, out-parameters or
 * declared user exception are written to a reply stream. Subclasses supply every operation, and
 * the table and the switch must agree on each number.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.EventTypeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.PropertySeqHelper;
import BrasaLor.QoSPropertiesHelper;
import BrasaLor.UnsupportedQoS;
import BrasaLor.UnsupportedQoSHelper;

import CyriTia.InvalidEventType;
import CyriTia.InvalidEventTypeHelper;

import GallaDor.Filter;
import GallaDor.FilterHelper;
import GallaDor.FilterIDHelper;
import GallaDor.FilterIDSeqHelper;
import GallaDor.FilterNotFound;
import GallaDor.FilterNotFoundHelper;
import GallaDor.MappingFilter;
import GallaDor.MappingFilterHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _ConsumerAdminImplBase
    extends ObjectImpl
    implements ConsumerAdmin, InvokeHandler
{

    /**
     * Maps each wire operation name to the case label used in _invoke; attribute reads and writes
     * arrive as _get_ and _set_ names. It is shared by all instances and filled once at class
     * load.
     */
    private static Hashtable _methods = new Hashtable();
    static
    {
	_methods.put("_get_MyID", new java.lang.Integer(0));
	_methods.put("_get_MyChannel", new java.lang.Integer(1));
	_methods.put("_get_MyOperator", new java.lang.Integer(2));
	_methods.put("_get_priority_filter", new java.lang.Integer(3));
	_methods.put("_set_priority_filter", new java.lang.Integer(4));
	_methods.put("_get_lifetime_filter", new java.lang.Integer(5));
	_methods.put("_set_lifetime_filter", new java.lang.Integer(6));
	_methods.put("_get_pull_suppliers", new java.lang.Integer(7));
	_methods.put("_get_push_suppliers", new java.lang.Integer(8));
	_methods.put("get_proxy_supplier", new java.lang.Integer(9));
	_methods.put("obtain_notification_pull_supplier", new java.lang.Integer(10));
	_methods.put("obtain_notification_push_supplier", new java.lang.Integer(11));
	_methods.put("destroy", new java.lang.Integer(12));
	_methods.put("get_qos", new java.lang.Integer(13));
	_methods.put("set_qos", new java.lang.Integer(14));
	_methods.put("validate_qos", new java.lang.Integer(15));
	_methods.put("subscription_change", new java.lang.Integer(16));
	_methods.put("add_filter", new java.lang.Integer(17));
	_methods.put("remove_filter", new java.lang.Integer(18));
	_methods.put("get_filter", new java.lang.Integer(19));
	_methods.put("get_all_filters", new java.lang.Integer(20));
	_methods.put("remove_all_filters", new java.lang.Integer(21));
	_methods.put("obtain_push_supplier", new java.lang.Integer(22));
	_methods.put("obtain_pull_supplier", new java.lang.Integer(23));
    }

    /**
     * Handles one request and returns the stream holding the reply. For example, "get_filter"
     * looks up 19, reads a filter ID and calls get_filter, then writes either the Filter or a
     * FilterNotFound exception reply.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
	 OutputStream out = null;
	 java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
	 // A name missing from the table is rejected with BAD_OPERATION and COMPLETED_MAYBE before any
	 // argument is read.
	 if (__method == null)
	     throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

	 switch (__method.intValue())
	 {

	case 0:  // BeldaTro/ConsumerAdmin/_get_MyID
	{
	    // Attribute getters take no arguments, so nothing is read from in and the reply carries
	    // only the value.
	    int __result = (int)0;
	    __result = this.MyID();
	    // The reply stream is created only after the operation returns, so an unchecked exception
	    // from the operation leaves _invoke with no reply started.
	    out = rh.createReply();
	    out.write_long(__result);
	    break;
	}

	case 1:  // BeldaTro/ConsumerAdmin/_get_MyChannel
	{
	    EventChannel __result = null;
	    __result = this.MyChannel();
	    out = rh.createReply();
	    EventChannelHelper.write(out,__result);
	    break;
	}

	case 2:  // BeldaTro/ConsumerAdmin/_get_MyOperator
	{
	    InterFilterGroupOperator __result = null;
	    __result = this.MyOperator();
	    out = rh.createReply();
	    InterFilterGroupOperatorHelper.write(out,__result);
	    break;
	}

	case 3:  // BeldaTro/ConsumerAdmin/_get_priority_filter
	{
	    MappingFilter __result = null;
	    __result = this.priority_filter();
	    out = rh.createReply();
	    MappingFilterHelper.write(out,__result);
	    break;
	}

	case 4:  // BeldaTro/ConsumerAdmin/_set_priority_filter
	{
	    // The setter's only argument is the new filter; the empty reply just signals success.
	    MappingFilter newPriority_filter = MappingFilterHelper.read(in);
	    this.priority_filter(newPriority_filter);
	    out = rh.createReply();
	    break;
	}

	case 5:  // BeldaTro/ConsumerAdmin/_get_lifetime_filter
	{
	    MappingFilter __result = null;
	    __result = this.lifetime_filter();
	    out = rh.createReply();
	    MappingFilterHelper.write(out,__result);
	    break;
	}

	case 6:  // BeldaTro/ConsumerAdmin/_set_lifetime_filter
	{
	    MappingFilter newLifetime_filter = MappingFilterHelper.read(in);
	    this.lifetime_filter(newLifetime_filter);
	    out = rh.createReply();
	    break;
	}

	case 7:  // BeldaTro/ConsumerAdmin/_get_pull_suppliers
	{
	    int[] __result = (int[])null;
	    __result = this.pull_suppliers();
	    out = rh.createReply();
	    ProxyIDSeqHelper.write(out,__result);
	    break;
	}

	case 8:  // BeldaTro/ConsumerAdmin/_get_push_suppliers
	{
	    int[] __result = (int[])null;
	    __result = this.push_suppliers();
	    out = rh.createReply();
	    ProxyIDSeqHelper.write(out,__result);
	    break;
	}

	case 9:  // BeldaTro/ConsumerAdmin/get_proxy_supplier
	{
	    try {
		// Only ProxyNotFound is turned into a user-exception reply, marshalled with its Helper;
		// any other exception propagates out of _invoke.
		int proxy_id = ProxyIDHelper.read(in);
		ProxySupplier __result = null;
		__result = this.get_proxy_supplier(proxy_id);
		out = rh.createReply();
		ProxySupplierHelper.write(out,__result);
	    } catch (ProxyNotFound ex) {
	        out = rh.createExceptionReply();
	        ProxyNotFoundHelper.write(out,ex);
	    }
	    break;
	}

	case 10:  // BeldaTro/ConsumerAdmin/obtain_notification_pull_supplier
	{
	    try {
		ClientType ctype = ClientTypeHelper.read(in);
		// proxy_id is an out-parameter: a fresh holder goes in, the operation fills its value, and
		// the value is written after the return value.
		IntHolder proxy_id = new IntHolder();
		ProxySupplier __result = null;
		__result = this.obtain_notification_pull_supplier(ctype, proxy_id);
		out = rh.createReply();
		ProxySupplierHelper.write(out,__result);
		ProxyIDHelper.write(out,proxy_id.value);
	    } catch (AdminLimitExceeded ex) {
	        out = rh.createExceptionReply();
	        AdminLimitExceededHelper.write(out,ex);
	    }
	    break;
	}

	case 11:  // BeldaTro/ConsumerAdmin/obtain_notification_push_supplier
	{
	    try {
		ClientType ctype = ClientTypeHelper.read(in);
		IntHolder proxy_id = new IntHolder();
		ProxySupplier __result = null;
		__result = this.obtain_notification_push_supplier(ctype, proxy_id);
		out = rh.createReply();
		ProxySupplierHelper.write(out,__result);
		ProxyIDHelper.write(out,proxy_id.value);
	    } catch (AdminLimitExceeded ex) {
	        out = rh.createExceptionReply();
	        AdminLimitExceededHelper.write(out,ex);
	    }
	    break;
	}

	case 12:  // BeldaTro/ConsumerAdmin/destroy
	{
	    // destroy takes and returns nothing, so the empty reply only confirms that the call
	    // completed.
	    this.destroy();
	    out = rh.createReply();
	    break;
	}

	case 13:  // BrasaLor/QoSAdmin/get_qos
	{
	    Property[] __result = (Property[])null;
	    __result = this.get_qos();
	    out = rh.createReply();
	    PropertySeqHelper.write(out,__result);
	    break;
	}

	case 14:  // BrasaLor/QoSAdmin/set_qos
	{
	    try {
		// The QoS list is read with QoSPropertiesHelper, while get_qos writes with
		// PropertySeqHelper; both carry Property arrays.
		Property[] qos = QoSPropertiesHelper.read(in);
		this.set_qos(qos);
		out = rh.createReply();
	    } catch (UnsupportedQoS ex) {
	        out = rh.createExceptionReply();
	        UnsupportedQoSHelper.write(out,ex);
	    }
	    break;
	}

	case 15:  // BrasaLor/QoSAdmin/validate_qos
	{
	    try {
		Property[] required_qos = QoSPropertiesHelper.read(in);
		// The available_qos holder is an out-parameter; its value reaches the reply only when
		// validate_qos does not throw UnsupportedQoS.
		NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
		this.validate_qos(required_qos, available_qos);
		out = rh.createReply();
		NamedPropertyRangeSeqHelper.write(out,available_qos.value);
	    } catch (UnsupportedQoS ex) {
	        out = rh.createExceptionReply();
	        UnsupportedQoSHelper.write(out,ex);
	    }
	    break;
	}

	case 16:  // CyriTia/NotifySubscribe/subscription_change
	{
	    try {
		// Two sequences are read in argument order, added then removed; swapping these reads would
		// swap the caller's lists.
		EventType[] added = EventTypeSeqHelper.read(in);
		EventType[] removed = EventTypeSeqHelper.read(in);
		this.subscription_change(added, removed);
		out = rh.createReply();
	    } catch (InvalidEventType ex) {
	        out = rh.createExceptionReply();
	        InvalidEventTypeHelper.write(out,ex);
	    }
	    break;
	}

	case 17:  // GallaDor/FilterAdmin/add_filter
	{
	    // add_filter declares no user exception, so there is no try, and the new filter ID is
	    // written as a plain long.
	    Filter new_filter = FilterHelper.read(in);
	    int __result = (int)0;
	    __result = this.add_filter(new_filter);
	    out = rh.createReply();
	    out.write_long(__result);
	    break;
	}

	case 18:  // GallaDor/FilterAdmin/remove_filter
	{
	    try {
		int filter = FilterIDHelper.read(in);
		this.remove_filter(filter);
		out = rh.createReply();
	    } catch (FilterNotFound ex) {
	        out = rh.createExceptionReply();
	        FilterNotFoundHelper.write(out,ex);
	    }
	    break;
	}

	case 19:  // GallaDor/FilterAdmin/get_filter
	{
	    try {
		int filter = FilterIDHelper.read(in);
		Filter __result = null;
		__result = this.get_filter(filter);
		out = rh.createReply();
		FilterHelper.write(out,__result);
	    } catch (FilterNotFound ex) {
	        out = rh.createExceptionReply();
	        FilterNotFoundHelper.write(out,ex);
	    }
	    break;
	}

	case 20:  // GallaDor/FilterAdmin/get_all_filters
	{
	    int[] __result = (int[])null;
	    __result = this.get_all_filters();
	    out = rh.createReply();
	    FilterIDSeqHelper.write(out,__result);
	    break;
	}

	case 21:  // GallaDor/FilterAdmin/remove_all_filters
	{
	    this.remove_all_filters();
	    out = rh.createReply();
	    break;
	}

	case 22:  // JalleVan/ConsumerAdmin/obtain_push_supplier
	{
	    // The returned proxy is written with the JalleVan helper, matching the JalleVan return
	    // type.
	    JalleVan.ProxyPushSupplier __result = null;
	    __result = this.obtain_push_supplier();
	    out = rh.createReply();
	    JalleVan.ProxyPushSupplierHelper.write(out,__result);
	    break;
	}

	case 23:  // JalleVan/ConsumerAdmin/obtain_pull_supplier
	{
	    JalleVan.ProxyPullSupplier __result = null;
	    __result = this.obtain_pull_supplier();
	    out = rh.createReply();
	    JalleVan.ProxyPullSupplierHelper.write(out,__result);
	    break;
	}

	default:
	    // Reached only if _methods holds a number with no case here.
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	 }

	 // For a handled name out is assigned before every break, so the ORB gets a reply stream.
	 return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:omg.org/BeldaTro/ConsumerAdmin:1.0", 
        "IDL:omg.org/BrasaLor/QoSAdmin:1.0", 
        "IDL:omg.org/CyriTia/NotifySubscribe:1.0", 
        "IDL:omg.org/GallaDor/FilterAdmin:1.0", 
        "IDL:omg.org/JalleVan/ConsumerAdmin:1.0"};

    /**
     * Returns a clone, so a caller that modifies the array cannot change the static list seen by
     * every instance.
     */
    public String[] _ids()
    { return (String[])__ids.clone(); }

}
