package BeldaTro;

import JalleVan.AlreadyConnected;

import CosEventComm.Disconnected;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.StructuredEvent;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;
import CyriTia.SequencePullConsumer;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

import org.omg.CORBA.BooleanHolder;

/**
* BeldaTro/SequenceProxyPullSupplier_Tie.java .
*/
public class SequenceProxyPullSupplier_Tie
    extends _SequenceProxyPullSupplierImplBase
{
    // default constructor
    public SequenceProxyPullSupplier_Tie()
    {
    }

    // constructor
    public SequenceProxyPullSupplier_Tie(SequenceProxyPullSupplierOperations impl)
    {
        // The only place the delegate is set; every operation below forwards to it.
        this._impl = impl;
    }

    /**
     * Null after the no-argument constructor, so each forwarded call would then throw
     * NullPointerException.
     */
    private SequenceProxyPullSupplierOperations _impl;

    /**
     * Exported operation: connect_sequence_pull_consumer
     *
     * @param pull_consumer
     *
     * @throws AlreadyConnected
     */
    public void connect_sequence_pull_consumer(SequencePullConsumer pull_consumer)
        throws AlreadyConnected
    {
        // Arguments, results and declared exceptions pass through unchanged in every method; this
        // class adds no checks and keeps no state.
        this._impl.connect_sequence_pull_consumer(pull_consumer);
    } // end connect_sequence_pull_consumer()


    /**
     * Read-only attribute: MyType
     *
     * @return the class property MyType
     */
    public ProxyType MyType()
    {
        return this._impl.MyType();
    } // end MyType()


    /**
     * Read-only attribute: MyAdmin
     *
     * @return the class property MyAdmin
     */
    public ConsumerAdmin MyAdmin()
    {
        // A supplier-side proxy answers with a ConsumerAdmin, not a SupplierAdmin.
        return this._impl.MyAdmin();
    } // end MyAdmin()


    /**
     * The attribute priority_filter
     *
     * @return the class property priority_filter
     */
    public MappingFilter priority_filter()
    {
        return this._impl.priority_filter();
    } // end priority_filter()

    /**
     * Setter for the attribute priority_filter
     *
     * @param newPriority_filter the new value for the attribute
     */
    public void priority_filter(MappingFilter newPriority_filter)
    {
        // The new filter goes straight to the implementation; the Tie keeps no copy, so the getter
        // always asks the implementation.
        this._impl.priority_filter(newPriority_filter);
    } // end priority_filter()


    /**
     * The attribute lifetime_filter
     *
     * @return the class property lifetime_filter
     */
    public MappingFilter lifetime_filter()
    {
        return this._impl.lifetime_filter();
    } // end lifetime_filter()

    /**
     * Setter for the attribute lifetime_filter
     *
     * @param newLifetime_filter the new value for the attribute
     */
    public void lifetime_filter(MappingFilter newLifetime_filter)
    {
        this._impl.lifetime_filter(newLifetime_filter);
    } // end lifetime_filter()


    /**
     * Exported operation: obtain_offered_types
     *
     * @param mode
     */
    public EventType[] obtain_offered_types(ObtainInfoMode mode)
    {
        return this._impl.obtain_offered_types(mode);
    } // end obtain_offered_types()


    /**
     * Exported operation: validate_event_qos
     *
     * @param required_qos
     * @param available_qos
     *
     * @throws UnsupportedQoS
     */
    public void validate_event_qos(Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        // available_qos is a holder, so the implementation can return a value through it; read its
        // value field after the call.
        this._impl.validate_event_qos(required_qos, available_qos);
    } // end validate_event_qos()


    /**
     * Exported operation: get_qos
     *
     * @return the QoS properties
     */
    public Property[] get_qos()
    {
        return this._impl.get_qos();
    } // end get_qos()


    /**
     * Exported operation: set_qos
     *
     * @param qos
     *
     * @throws UnsupportedQoS
     */
    public void set_qos(Property[] qos)
        throws UnsupportedQoS
    {
        // UnsupportedQoS from the implementation propagates to the remote caller as declared.
        this._impl.set_qos(qos);
    } // end set_qos()


    /**
     * Exported operation: validate_qos
     *
     * @param required_qos
     * @param available_qos
     *
     * @throws UnsupportedQoS
     */
    public void validate_qos(Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        this._impl.validate_qos(required_qos, available_qos);
    } // end validate_qos()


    /**
     * Exported operation: add_filter
     *
     * @param new_filter
     *
     */
    public int add_filter(Filter new_filter)
    {
        // The returned int is the handle type that remove_filter and get_filter accept and
        // get_all_filters lists.
        return this._impl.add_filter(new_filter);
    } // end add_filter()


    /**
     * Exported operation: remove_filter
     *
     * @param filter
     *
     * @throws FilterNotFound
     */
    public void remove_filter(int filter)
        throws FilterNotFound
    {
        // FilterNotFound comes only from the implementation; this layer does no lookup.
        this._impl.remove_filter(filter);
    } // end remove_filter()


    /**
     * Exported operation: get_filter
     *
     * @param filter
     *
     * @throws FilterNotFound
     */
    public Filter get_filter(int filter)
        throws FilterNotFound
    {
        return this._impl.get_filter(filter);
    } // end get_filter()


    /**
     * Exported operation: get_all_filters
     *
     */
    public int[] get_all_filters()
    {
        return this._impl.get_all_filters();
    } // end get_all_filters()


    /**
     * Exported operation: remove_all_filters
     *
     */
    public void remove_all_filters()
    {
        this._impl.remove_all_filters();
    } // end remove_all_filters()


    /**
     * Exported operation: pull_structured_events
     *
     * @param max_number
     *
     * @throws Disconnected
     */
    public StructuredEvent[] pull_structured_events(int max_number)
        throws Disconnected
    {
        // max_number reaches the implementation unchecked; zero or negative values get whatever
        // meaning it gives them.
        return this._impl.pull_structured_events(max_number);
    } // end pull_structured_events()


    /**
     * Exported operation: try_pull_structured_events
     *
     * @param max_number
     * @param has_event
     *
     * @throws Disconnected
     */
    public StructuredEvent[] try_pull_structured_events(int max_number, BooleanHolder has_event)
        throws Disconnected
    {
        // has_event is an out holder the implementation sets; callers read its value field after
        // the call returns.
        return this._impl.try_pull_structured_events(max_number, has_event);
    } // end try_pull_structured_events()


    /**
     * Exported operation: disconnect_sequence_pull_supplier
     *
     */
    public void disconnect_sequence_pull_supplier()
    {
        // Disconnecting is left to the implementation; the Tie keeps its reference afterward.
        this._impl.disconnect_sequence_pull_supplier();
    } // end disconnect_sequence_pull_supplier()


    /**
     * Exported operation: subscription_change
     *
     * @param added
     * @param removed
     *
     * @throws InvalidEventType
     */
    public void subscription_change(EventType[] added, EventType[] removed)
        throws InvalidEventType
    {
        // added and removed are passed as given; InvalidEventType is raised, if at all, by the
        // implementation.
        this._impl.subscription_change(added, removed);
    } // end subscription_change()

} // class SequenceProxyPullSupplier_Tie
