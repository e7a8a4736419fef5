/*
 * Serves the pull-supplier proxy by delegation. The ORB dispatches each request to this skeleton
 * subclass, and every method passes its arguments unchanged to the ProxyPullSupplierOperations
 * object held in _impl and returns its result. No method adds checks, state or exception handling,
 * so declared exceptions such as Disconnected, UnsupportedQoS and FilterNotFound reach the caller
 * exactly as the implementation throws them. The only state is _impl, which the one-argument
 * constructor sets and which nothing in this class changes afterwards.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;

import CosEventComm.Disconnected;
import CosEventComm.PullConsumer;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;

public class ProxyPullSupplier_Tie
    extends _ProxyPullSupplierImplBase
{
    /**
     * Object that does the work for every operation. It is stored by reference, so the tie and any
     * other holder of the same impl see the same state.
     */
    private ProxyPullSupplierOperations _impl;

    /**
     * Leaves _impl null, so calling any operation on an instance built this way throws
     * NullPointerException.
     */
    public ProxyPullSupplier_Tie ()
    {
    }

    public ProxyPullSupplier_Tie (ProxyPullSupplierOperations impl)
    {
        _impl = impl;
    }

    /**
        * Corresponds to JalleVan::ProxyPullSupplier::connect_pull_consumer.
        */
    public void connect_any_pull_consumer (PullConsumer pull_consumer)
        throws AlreadyConnected
    {
        _impl.connect_any_pull_consumer (pull_consumer);
    }

    /**
        * Attribute MyType
        */
    public ProxyType MyType ()
    {
        return _impl.MyType ();
    }

    /**
        * Attribute MyAdmin
        */
    public ConsumerAdmin MyAdmin ()
    {
        return _impl.MyAdmin ();
    }

    /**
        * Attribute priority_filter
        */
    public MappingFilter priority_filter ()
    {
        return _impl.priority_filter ();
    }

    /**
        * Modifier for priority_filter
        */
    public void priority_filter (MappingFilter newPriority_filter)
    {
        _impl.priority_filter (newPriority_filter);
    }

    /**
        * Attribute lifetime_filter
        */
    public MappingFilter lifetime_filter ()
    {
        return _impl.lifetime_filter ();
    }

    /**
        * Modifier for lifetime_filter
        */
    public void lifetime_filter (MappingFilter newLifetime_filter)
    {
        _impl.lifetime_filter (newLifetime_filter);
    }

    /**
        * Operation obtain_offered_types
        */
    public EventType[] obtain_offered_types (ObtainInfoMode mode)
    {
        // The mode argument passes through unchecked, and the implementation alone decides which
        // event types it returns.
        return _impl.obtain_offered_types (mode);
    }

    /**
        * Operation validate_event_qos
        */
    public void validate_event_qos (Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        // available_qos is the caller's own holder object, so anything the implementation stores
        // in it is visible to the caller after the call returns.
        _impl.validate_event_qos (required_qos, available_qos);
    }

    /**
        * Operation get_qos
        */
    public Property[] get_qos ()
    {
        return _impl.get_qos ();
    }

    /**
        * Operation set_qos
        */
    public void set_qos (Property[] qos)
        throws UnsupportedQoS
    {
        _impl.set_qos (qos);
    }

    /**
        * Operation validate_qos
        */
    public void validate_qos (Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        _impl.validate_qos (required_qos, available_qos);
    }

    /**
        * Operation add_filter
        */
    public int add_filter (Filter new_filter)
    {
        // The returned int comes straight from the implementation. The tie keeps no record of it,
        // so remove_filter and get_filter depend entirely on the implementation to resolve it.
        return _impl.add_filter (new_filter);
    }

    /**
        * Operation remove_filter
        */
    public void remove_filter (int filter)
        throws FilterNotFound
    {
        _impl.remove_filter (filter);
    }

    /**
        * Operation get_filter
        */
    public Filter get_filter (int filter)
        throws FilterNotFound
    {
        return _impl.get_filter (filter);
    }

    /**
        * Operation get_all_filters
        */
    public int[] get_all_filters ()
    {
        return _impl.get_all_filters ();
    }

    /**
        * Operation remove_all_filters
        */
    public void remove_all_filters ()
    {
        _impl.remove_all_filters ();
    }

    /**
        * Operation subscription_change
        */
    public void subscription_change (EventType[] added, EventType[] removed)
        throws InvalidEventType
    {
        _impl.subscription_change (added, removed);
    }

    /**
        * Corresponds to JalleVan::ProxyPullSupplier::pull.
        */
    public Any pull ()
            throws Disconnected
        {
            return _impl.pull ();
        }

        /**
        * Corresponds to JalleVan::ProxyPullSupplier::try_pull.
        */
    public Any try_pull (BooleanHolder has_event)
            throws Disconnected
        {
            // has_event is the caller's holder object, so the caller reads has_event.value
            // afterwards to see the flag the implementation set.
            return _impl.try_pull (has_event);
        }

        /**
        * Corresponds to JalleVan::ProxyPullSupplier::disconnect_pull_supplier.
        */
    public void disconnect_pull_supplier ()
    {
        // The tie keeps _impl after disconnecting, so later calls still reach the same
        // implementation object.
        _impl.disconnect_pull_supplier ();
    }
}
