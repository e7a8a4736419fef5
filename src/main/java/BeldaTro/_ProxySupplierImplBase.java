/*
 * Serves remote requests for the general proxy supplier, covering attribute access, QoS
 * administration and filter administration, without the connection and subscription operations of
 * the push variant. A static table maps each operation name to a case number. _invoke looks that
 * number up, unmarshals arguments from the input stream, calls the abstract operation a subclass
 * supplies, then writes either a normal reply with any result or an exception reply with a caught
 * user exception. _ids returns a copy of the three repository ids this servant answers to.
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
 * The skeleton for the proxy supplier; it dispatches incoming requests to the abstract operations of ProxySupplier.
 */
public abstract class _ProxySupplierImplBase extends ObjectImpl implements ProxySupplier, InvokeHandler {
    /**
     * Filled once in the static initializer and shared by all instances. It holds 16 entries
     * numbered 0 to 15, each matched by a case in _invoke. The numbering is independent of the
     * push skeleton's, where the same operations start at 3.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Only three ids, so this servant does not claim the push supplier or subscribe interfaces.
     */
    private static String[] __ids;

    static {
        // Attributes are dispatched under their _get_ and _set_ names; MyType and MyAdmin have
        // only _get_ entries, so remote callers can read them but not set them.
        _methods.put("_get_MyType", new java.lang.Integer(0));
        _methods.put("_get_MyAdmin", new java.lang.Integer(1));
        _methods.put("_get_priority_filter", new java.lang.Integer(2));
        _methods.put("_set_priority_filter", new java.lang.Integer(3));
        _methods.put("_get_lifetime_filter", new java.lang.Integer(4));
        _methods.put("_set_lifetime_filter", new java.lang.Integer(5));
        _methods.put("obtain_offered_types", new java.lang.Integer(6));
        _methods.put("validate_event_qos", new java.lang.Integer(7));
        _methods.put("get_qos", new java.lang.Integer(8));
        _methods.put("set_qos", new java.lang.Integer(9));
        _methods.put("validate_qos", new java.lang.Integer(10));
        _methods.put("add_filter", new java.lang.Integer(11));
        _methods.put("remove_filter", new java.lang.Integer(12));
        _methods.put("get_filter", new java.lang.Integer(13));
        _methods.put("get_all_filters", new java.lang.Integer(14));
        _methods.put("remove_all_filters", new java.lang.Integer(15));
        __ids = (String[])(new String[]{"IDL:omg.org/BeldaTro/ProxySupplier:1.0", "IDL:omg.org/BrasaLor/QoSAdmin:1.0", "IDL:omg.org/GallaDor/FilterAdmin:1.0"});
    }

    /** Generic invoke method for proxy suppliers.*/
    @Override
    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        Integer __method = (Integer) _methods.get(method);

        // Unknown names are rejected before the switch, since unboxing a null Integer would throw
        // NullPointerException; COMPLETED_MAYBE leaves open whether anything ran.
        if (__method == null) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        switch (__method.intValue()) {
            // A getter takes no arguments: the call is made first and createReply only afterwards,
            // and the result is then marshalled into that reply stream.
            case 0: // MyType <i>(inherited from BeldaTro.ProxySupplier)</i>
                ProxyType _result = null;
                _result = this.MyType();
                out = handler.createReply();
                ProxyTypeHelper.write(out, _result);
                break;

            case 1: // MyAdmin <i>(inherited from BeldaTro.ProxySupplier)</i>
                ConsumerAdmin adminResult = null;
                adminResult = this.MyAdmin();
                out = handler.createReply();
                ConsumerAdminHelper.write(out, adminResult);
                break;

            case 2: // priority_filter <i>(inherited from BeldaTro.ProxySupplier)</i>
                MappingFilter priorityResult = null;
                priorityResult = this.priority_filter();
                out = handler.createReply();
                MappingFilterHelper.write(out, priorityResult);
                break;

            // Setter requests carry the new filter reference and get an empty reply.
            case 3: // priority_filter <i>(inherited from BeldaTro.ProxySupplier)</i>
                MappingFilter newPriority_filter = MappingFilterHelper.read(in);
                this.priority_filter(newPriority_filter);
                out = handler.createReply();
                break;

            case 4: // lifetime_filter <i>(inherited from BeldaTro.ProxySupplier)</i>
                MappingFilter lifetimeResult = null;
                lifetimeResult = this.lifetime_filter();
                out = handler.createReply();
                MappingFilterHelper.write(out, lifetimeResult);
                break;

            case 5: // lifetime_filter <i>(inherited from BeldaTro.ProxySupplier)</i>
                MappingFilter newLifetime_filter = MappingFilterHelper.read(in);
                this.lifetime_filter(newLifetime_filter);
                out = handler.createReply();
                break;

            // The ObtainInfoMode argument is read before the call; the returned type array becomes
            // the reply sequence.
            case 6: // obtain_offered_types <i>(inherited from BeldaTro.ProxySupplier)</i>
                ObtainInfoMode mode = ObtainInfoModeHelper.read(in);
                EventType[] offeredTypes = (EventType[])null;
                offeredTypes = this.obtain_offered_types(mode);
                out = handler.createReply();
                EventTypeSeqHelper.write(out, offeredTypes);
                break;

            // The holder receives the implementation's available ranges as an out value, which is
            // written only on success. On UnsupportedQoS the catch builds an exception reply
            // instead, so no normal reply is started for a failed call.
            case 7: // validate_event_qos <i>(inherited from BrasaLor.QoSAdmin)</i>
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

            case 8: // get_qos <i>(inherited from BrasaLor.QoSAdmin)</i>
                Property[] qosResult = (Property[])null;
                qosResult = this.get_qos();
                out = handler.createReply();
                PropertySeqHelper.write(out, qosResult);
                break;

            // set_qos returns nothing, so success is an empty normal reply.
            case 9: // set_qos <i>(inherited from BrasaLor.QoSAdmin)</i>
                try {
                    Property[] qos = QoSPropertiesHelper.read(in);
                    this.set_qos(qos);
                    out = handler.createReply();
                } catch (UnsupportedQoS ex) {
                    out = handler.createExceptionReply();
                    UnsupportedQoSHelper.write(out, ex);
                }

                break;

            case 10: // validate_qos <i>(inherited from BrasaLor.QoSAdmin)</i>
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

            // The new id is written with write_long as a 32-bit value; clients pass it back in
            // remove_filter and get_filter, where FilterIDHelper.read unmarshals it.
            case 11: // add_filter <i>(inherited from GallaDor.FilterAdmin)</i>
                Filter new_filter = FilterHelper.read(in);
                int filterId = 0;
                filterId = this.add_filter(new_filter);
                out = handler.createReply();
                out.write_long(filterId);
                break;

            // FilterNotFound from the implementation becomes an exception reply; other runtime
            // exceptions are not caught and leave _invoke.
            case 12: // remove_filter <i>(inherited from GallaDor.FilterAdmin)</i>
                try {
                    int filter = FilterIDHelper.read(in);
                    this.remove_filter(filter);
                    out = handler.createReply();
                } catch (FilterNotFound ex) {
                    out = handler.createExceptionReply();
                    FilterNotFoundHelper.write(out, ex);
                }

                break;

            case 13: // get_filter <i>(inherited from GallaDor.FilterAdmin)</i>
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

            // The id array returned by get_all_filters is marshalled as a filter id sequence.
            case 14: // get_all_filters <i>(inherited from GallaDor.FilterAdmin)</i>
                int[] filterIds = (int[])null;
                filterIds = this.get_all_filters();
                out = handler.createReply();
                FilterIDSeqHelper.write(out, filterIds);
                break;

            // Takes no arguments and declares no exceptions; the reply is empty.
            case 15: // remove_all_filters <i>(inherited from GallaDor.FilterAdmin)</i>
                this.remove_all_filters();
                out = handler.createReply();
                break;
            // Reachable only if a table value lacked a case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case sets out or throws, so the returned stream is not null.
        return out;
    }

    /**
     * A clone is returned so callers cannot alter the static array shared by all instances.
     */
    @Override
    public String[] _ids() {
        return (String[]) __ids.clone();
    }
}
