package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.TypeError;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;
import CyriTia.SequencePullSupplier;

import GallaDor.Filter;
import GallaDor.FilterNotFound;

/**
* BeldaTro/SequenceProxyPullConsumer_Tie.java .
*/
public class SequenceProxyPullConsumer_Tie
    extends _SequenceProxyPullConsumerImplBase
{
    // default constructor
    public SequenceProxyPullConsumer_Tie()
    {
    }

    // constructor
    public SequenceProxyPullConsumer_Tie(SequenceProxyPullConsumerOperations impl)
    {
        // The only place the delegate is set; every operation below forwards to it.
        this._impl = impl;
    }

    /**
     * Null after the no-argument constructor, so each forwarded call would then throw
     * NullPointerException.
     */
    private SequenceProxyPullConsumerOperations _impl;

    /**
     * Exported operation: connect_sequence_pull_supplier
     *
     * @param pull_supplier
     *
     * @throws AlreadyConnected
     * @throws TypeError
     */
    public void connect_sequence_pull_supplier(SequencePullSupplier pull_supplier)
        throws AlreadyConnected, TypeError
    {
        // Arguments and declared exceptions pass through unchanged in every method; this class
        // adds no checks and keeps no state.
        this._impl.connect_sequence_pull_supplier(pull_supplier);
    } // end connect_sequence_pull_supplier()


    /**
     * Exported operation: suspend_connection
     *
     * @throws ConnectionAlreadyInactive
     * @throws NotConnected
     */
    public void suspend_connection()
        throws BeldaTro.ConnectionAlreadyInactive, BeldaTro.NotConnected
    {
        // ConnectionAlreadyInactive and NotConnected come from the implementation; the Tie neither
        // tracks nor tests connection state.
        this._impl.suspend_connection();
    } // end suspend_connection()


    /**
     * Exported operation: resume_connection
     *
     * @throws ConnectionAlreadyActive
     * @throws NotConnected
     */
    public void resume_connection()
        throws BeldaTro.ConnectionAlreadyActive, BeldaTro.NotConnected
    {
        this._impl.resume_connection();
    } // end resume_connection()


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
    public SupplierAdmin MyAdmin()
    {
        // A consumer-side proxy reports a SupplierAdmin here, unlike the supplier proxies, which
        // return a ConsumerAdmin.
        return this._impl.MyAdmin();
    } // end MyAdmin()


    /**
     * Exported operation: obtain_subscription_types
     *
     * @param mode
     */
    public EventType[] obtain_subscription_types(ObtainInfoMode mode)
    {
        return this._impl.obtain_subscription_types(mode);
    } // end obtain_subscription_types()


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
        // available_qos is a holder the implementation may fill; the caller reads its value after
        // return.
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
        // The int returned is the handle type that remove_filter and get_filter take.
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
     * Exported operation: disconnect_sequence_pull_consumer
     *
     */
    public void disconnect_sequence_pull_consumer()
    {
        // Disconnecting is left to the implementation; the Tie keeps its reference afterward.
        this._impl.disconnect_sequence_pull_consumer();
    } // end disconnect_sequence_pull_consumer()


    /**
     * Exported operation: offer_change
     *
     * @param added
     * @param removed
     *
     * @throws InvalidEventType
     */
    public void offer_change(EventType[] added, EventType[] removed)
        throws InvalidEventType
    {
        // added and removed are handed over as given; InvalidEventType is raised, if at all, by
        // the implementation.
        this._impl.offer_change(added, removed);
    } // end offer_change()

} // class SequenceProxyPullConsumer_Tie
