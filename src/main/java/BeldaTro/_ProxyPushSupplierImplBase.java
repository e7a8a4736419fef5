/*
 * Receives remote requests for a push-style proxy supplier and routes each to the abstract
 * operation a subclass implements. The static _methods table turns an operation name into a case
 * number, and _invoke switches on it. Each case unmarshals arguments from the input stream, calls
 * the operation, then either creates a normal reply and marshals any result, or creates an
 * exception reply carrying a caught user exception. Attribute reads and writes arrive under _get_
 * and _set_ names and map to the getter and setter overloads. _ids reports the repository ids this
 * servant answers to, taken from the static __ids array.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.AlreadyConnectedHelper;
import JalleVan.TypeError;
import JalleVan.TypeErrorHelper;

import CosEventComm.PushConsumer;
import CosEventComm.PushConsumerHelper;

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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * The skeleton for the proxy push supplier; it dispatches incoming requests to the abstract operations of
 * ProxyPushSupplier, which subclasses implement.
 */
public abstract class _ProxyPushSupplierImplBase extends ObjectImpl implements ProxyPushSupplier, InvokeHandler {
    /**
     * Shared by every instance and filled once in the static initializer. Keys are operation names
     * as they arrive in the request, values are the case labels in _invoke. A name added here
     * needs a matching case, or the request falls to the default branch.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Repository ids, most derived first; the array is never handed out directly, see _ids.
     */
    private static String[] __ids;

    static {
        // The numbers are only switch labels local to this class: get_filter, for example, is 16
        // here but 13 in the plain proxy supplier skeleton, so the two tables cannot be swapped.
        _methods.put("connect_any_push_consumer", new java.lang.Integer(0));
        _methods.put("suspend_connection", new java.lang.Integer(1));
        _methods.put("resume_connection", new java.lang.Integer(2));
        _methods.put("_get_MyType", new java.lang.Integer(3));
        _methods.put("_get_MyAdmin", new java.lang.Integer(4));
        _methods.put("_get_priority_filter", new java.lang.Integer(5));
        _methods.put("_set_priority_filter", new java.lang.Integer(6));
        _methods.put("_get_lifetime_filter", new java.lang.Integer(7));
        _methods.put("_set_lifetime_filter", new java.lang.Integer(8));
        _methods.put("obtain_offered_types", new java.lang.Integer(9));
        _methods.put("validate_event_qos", new java.lang.Integer(10));
        _methods.put("get_qos", new java.lang.Integer(11));
        _methods.put("set_qos", new java.lang.Integer(12));
        _methods.put("validate_qos", new java.lang.Integer(13));
        _methods.put("add_filter", new java.lang.Integer(14));
        _methods.put("remove_filter", new java.lang.Integer(15));
        _methods.put("get_filter", new java.lang.Integer(16));
        _methods.put("get_all_filters", new java.lang.Integer(17));
        _methods.put("remove_all_filters", new java.lang.Integer(18));
        _methods.put("subscription_change", new java.lang.Integer(19));
        _methods.put("disconnect_push_supplier", new java.lang.Integer(20));
        // Besides the proxy and push supplier ids, the list names the QoS admin, filter admin and
        // subscribe interfaces whose operations are registered above.
        __ids = (String[])(new String[]{"IDL:omg.org/BeldaTro/ProxyPushSupplier:1.0", "IDL:omg.org/BeldaTro/ProxySupplier:1.0", "IDL:omg.org/BrasaLor/QoSAdmin:1.0", "IDL:omg.org/GallaDor/FilterAdmin:1.0", "IDL:omg.org/CyriTia/PushSupplier:1.0", "IDL:omg.org/CyriTia/NotifySubscribe:1.0", "IDL:omg.org/CosEventComm/PushSupplier:1.0"});
    }

    /**
     * Dispatches a request to the named operation; it reads the parameters, writes the result, and turns
     * user exceptions into exception replies. Unknown operations raise BAD_OPERATION.
     */
    @Override
    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        // A name absent from the table yields null, which must be rejected before the switch
        // because unboxing it with intValue would throw NullPointerException.
        Integer __method = (Integer) _methods.get(method);

        if (__method == null) {
            // COMPLETED_MAYBE tells the caller nothing can be assumed about whether the request
            // ran.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        switch (__method.intValue()) {
            // Arguments are read before the call, and createReply is reached only after the call
            // returns. A user exception thrown by the implementation therefore never leaves a
            // half-built normal reply; the catch starts an exception reply and marshals the
            // exception into it instead.
            case 0: // connect_any_push_consumer
                try {
                    PushConsumer push_consumer = PushConsumerHelper.read(in);
                    this.connect_any_push_consumer(push_consumer);
                    out = handler.createReply();
                } catch (AlreadyConnected ex) {
                    out = handler.createExceptionReply();
                    AlreadyConnectedHelper.write(out, ex);
                } catch (TypeError ex) {
                    out = handler.createExceptionReply();
                    TypeErrorHelper.write(out, ex);
                }

                break;

            // Each declared exception gets its own catch so its helper writes the right type; any
            // runtime exception from the implementation is not caught here and propagates out of
            // _invoke.
            case 1:  // suspend_connection
                try {
                    this.suspend_connection();
                    out = handler.createReply();
                } catch (ConnectionAlreadyInactive ex) {
                    out = handler.createExceptionReply();
                    ConnectionAlreadyInactiveHelper.write(out, ex);
                } catch (NotConnected ex) {
                    out = handler.createExceptionReply();
                    NotConnectedHelper.write(out, ex);
                }

                break;

            case 2:  // resume_connection
                try {
                    this.resume_connection();
                    out = handler.createReply();
                } catch (ConnectionAlreadyActive ex) {
                    out = handler.createExceptionReply();
                    ConnectionAlreadyActiveHelper.write(out, ex);
                } catch (NotConnected ex) {
                    out = handler.createExceptionReply();
                    NotConnectedHelper.write(out, ex);
                }

                break;

            // A _get_ request carries no arguments; the attribute value is written after
            // createReply, since the reply stream exists only from that point.
            case 3:  // MyType
                ProxyType _result = null;
                _result = this.MyType();
                out = handler.createReply();
                ProxyTypeHelper.write(out, _result);
                break;

            case 4:  // MyAdmin
                ConsumerAdmin adminResult = null;
                adminResult = this.MyAdmin();
                out = handler.createReply();
                ConsumerAdminHelper.write(out, adminResult);
                break;

            case 5:  // priority_filter
                MappingFilter priorityResult = null;
                priorityResult = this.priority_filter();
                out = handler.createReply();
                MappingFilterHelper.write(out, priorityResult);
                break;

            // The _set_ form reads the new filter reference and calls the one-argument overload;
            // the reply body is empty.
            case 6:  // priority_filter
                MappingFilter newPriority_filter = MappingFilterHelper.read(in);
                this.priority_filter(newPriority_filter);
                out = handler.createReply();
                break;

            case 7:  // lifetime_filter
                MappingFilter lifetimeResult = null;
                lifetimeResult = this.lifetime_filter();
                out = handler.createReply();
                MappingFilterHelper.write(out, lifetimeResult);
                break;

            case 8:  // lifetime_filter
                MappingFilter newLifetime_filter = MappingFilterHelper.read(in);
                this.lifetime_filter(newLifetime_filter);
                out = handler.createReply();
                break;

            // The mode argument is unmarshalled first, and the returned array becomes the body of
            // the reply as an event type sequence.
            case 9:  // obtain_offered_types
                ObtainInfoMode mode = ObtainInfoModeHelper.read(in);
                EventType[] offeredTypes = (EventType[])null;
                offeredTypes = this.obtain_offered_types(mode);
                out = handler.createReply();
                EventTypeSeqHelper.write(out, offeredTypes);
                break;

            // available_qos is an out parameter: the holder starts empty, the implementation fills
            // its value, and that value is marshalled as the reply body only when no
            // UnsupportedQoS is thrown.
            case 10:  // validate_event_qos
                try {
                    Property[] required_qos = QoSPropertiesHelper.read(in);
                    NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
                    this.validate_event_qos(required_qos, available_qos);
                    out = handler.createReply();
                    NamedPropertyRangeSeqHelper.write(out, available_qos.value);
                } catch (UnsupportedQoS ex) {
                    out = handler.createExceptionReply();
                    UnsupportedQoSHelper.write(out, ex);
                }

                break;

            case 11:  // get_qos
                Property[] qosResult = (Property[])null;
                qosResult = this.get_qos();
                out = handler.createReply();
                PropertySeqHelper.write(out, qosResult);
                break;

            case 12:  // set_qos
                try {
                    Property[] qos = QoSPropertiesHelper.read(in);
                    this.set_qos(qos);
                    out = handler.createReply();
                } catch (UnsupportedQoS ex) {
                    out = handler.createExceptionReply();
                    UnsupportedQoSHelper.write(out, ex);
                }

                break;

            // Same out-parameter pattern as validate_event_qos, but for the proxy's own QoS rather
            // than a single event's.
            case 13:  // validate_qos
                try {
                    Property[] required_qos = QoSPropertiesHelper.read(in);
                    NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
                    this.validate_qos(required_qos, available_qos);
                    out = handler.createReply();
                    NamedPropertyRangeSeqHelper.write(out, available_qos.value);
                } catch (UnsupportedQoS ex) {
                    out = handler.createExceptionReply();
                    UnsupportedQoSHelper.write(out, ex);
                }

                break;

            // The id returned by add_filter is written with write_long, a CORBA 32-bit integer;
            // later remove_filter and get_filter requests send it back in through
            // FilterIDHelper.read.
            case 14:  // add_filter
                Filter new_filter = FilterHelper.read(in);
                int filterId = 0;
                filterId = this.add_filter(new_filter);
                out = handler.createReply();
                out.write_long(filterId);
                break;

            case 15:  // remove_filter
                try {
                    int filter = FilterIDHelper.read(in);
                    this.remove_filter(filter);
                    out = handler.createReply();
                } catch (FilterNotFound ex) {
                    out = handler.createExceptionReply();
                    FilterNotFoundHelper.write(out, ex);
                }

                break;

            // The id is read inside the try, and a FilterNotFound raised by get_filter skips both
            // createReply and the filter write.
            case 16:  // get_filter
                try {
                    int filter = FilterIDHelper.read(in);
                    Filter filterResult = null;
                    filterResult = this.get_filter(filter);
                    out = handler.createReply();
                    FilterHelper.write(out, filterResult);
                } catch (FilterNotFound ex) {
                    out = handler.createExceptionReply();
                    FilterNotFoundHelper.write(out, ex);
                }

                break;

            case 17:  // get_all_filters
                int[] filterIds = (int[])null;
                filterIds = this.get_all_filters();
                out = handler.createReply();
                FilterIDSeqHelper.write(out, filterIds);
                break;

            case 18:  // remove_all_filters
                this.remove_all_filters();
                out = handler.createReply();
                break;

            // The two sequences are read in the order they were sent, added before removed;
            // swapping the reads would exchange the two lists passed to subscription_change.
            case 19:  // subscription_change
                try {
                    EventType[] added = EventTypeSeqHelper.read(in);
                    EventType[] removed = EventTypeSeqHelper.read(in);
                    this.subscription_change(added, removed);
                    out = handler.createReply();
                } catch (InvalidEventType ex) {
                    out = handler.createExceptionReply();
                    InvalidEventTypeHelper.write(out, ex);
                }

                break;

            // No arguments and no declared exceptions, so the reply is an empty normal one unless
            // a runtime exception escapes.
            case 20: // disconnect_push_supplier
                disconnect_push_supplier();
                out = handler.createReply();
                break;
            // Reached only if a table value has no matching case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // out is not null here: every case assigns it on each path or throws.
        return out;
    }

    /**
     * Returns a copy so a caller changing the array cannot alter the ids shared by every instance.
     */
    @Override
    public String[] _ids() {
        return (String[]) __ids.clone();
    }
}
