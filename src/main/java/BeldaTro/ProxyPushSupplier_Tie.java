/*
 * Serves the push-supplier proxy by delegation. Each method, invoked through the skeleton base
 * class, passes its arguments unchanged to the ProxyPushSupplierOperations stored in _impl and
 * returns whatever that returns. Besides the attribute, QoS and filter operations, it exposes
 * suspend_connection and resume_connection, whose state the implementation tracks on its own. This
 * class holds no state except _impl.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.TypeError;

import CosEventComm.PushConsumer;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;

import GallaDor.MappingFilter;

public class ProxyPushSupplier_Tie 
	extends _ProxyPushSupplierImplBase
{

	/**
	 * Null after the no-argument constructor, in which case every forwarding method throws
	 * NullPointerException. The one-argument constructor stores impl by reference.
	 */
	private ProxyPushSupplierOperations _impl;

	public ProxyPushSupplier_Tie ()
	{
	}

	public ProxyPushSupplier_Tie (ProxyPushSupplierOperations impl)
	{
		_impl = impl;
	}

    /** 
	* Corresponds to JalleVan::ProxyPushSupplier::connect_push_consumer.
	*/
	public void connect_any_push_consumer (PushConsumer push_consumer)
		throws AlreadyConnected, TypeError
	{
		// AlreadyConnected and TypeError both come from the implementation, and the tie makes no
		// connection or type check of its own.
		_impl.connect_any_push_consumer (push_consumer);
	}

	public void suspend_connection()
		throws ConnectionAlreadyInactive, NotConnected
	{
		// The tie does not record whether the connection is suspended. Only the implementation
		// decides whether a repeated suspend raises ConnectionAlreadyInactive.
		_impl.suspend_connection();
	}

	public void resume_connection()
		throws ConnectionAlreadyActive, NotConnected
	{
		_impl.resume_connection();
	}

	/**
	* Attribute MyType 
	*/
	public ProxyType MyType ()
	{
		return _impl.MyType();
	}

	/**
	* Attribute MyAdmin 
	*/
	public ConsumerAdmin MyAdmin ()
	{
		return _impl.MyAdmin();
	}

	/**
	* Attribute priority_filter 
	*/
	public MappingFilter priority_filter ()
	{
		return _impl.priority_filter();
	}

	/**
	* Modifier for priority_filter
	*/
	public void priority_filter (MappingFilter newPriority_filter)
	{
		// A null argument is passed through too, and whether that clears the priority filter is up
		// to the implementation.
		_impl.priority_filter (newPriority_filter);
	}

	/**
	* Attribute lifetime_filter 
	*/
	public MappingFilter lifetime_filter ()
	{
		return _impl.lifetime_filter();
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
		return _impl.obtain_offered_types (mode);
	}

	/**
	* Operation validate_event_qos
	*/
	public void validate_event_qos (Property[] required_qos,
									NamedPropertyRangeSeqHolder available_qos)
		throws UnsupportedQoS
	{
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
	public void validate_qos (Property[] required_qos,
								 NamedPropertyRangeSeqHolder available_qos)
		throws UnsupportedQoS
	{
		_impl.validate_qos (required_qos, available_qos);
	}

	/**
	* Operation add_filter
	*/
	public int add_filter(GallaDor.Filter new_filter)
	{
		return _impl.add_filter (new_filter);
	}

	/**
	* Operation remove_filter
	*/
	public void remove_filter(int filter)
		throws GallaDor.FilterNotFound
	{
		_impl.remove_filter (filter);
	}

	/**
	* Operation get_filter
	*/
	public GallaDor.Filter get_filter(int filter)
		throws GallaDor.FilterNotFound
	{
		return _impl.get_filter (filter);
	}

	/**
	* Operation get_all_filters
	*/
	public int[] get_all_filters()
	{
		return _impl.get_all_filters ();
	}

	/**
	* Operation remove_all_filters
	*/
	public void remove_all_filters()
	{
		_impl.remove_all_filters();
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
	* Corresponds to JalleVan::ProxyPushSupplier::disconnect_push_supplier.
	*/
	public void disconnect_push_supplier()
	{
		// The tie keeps _impl after disconnecting, so further calls still reach the same
		// implementation.
		_impl.disconnect_push_supplier ();
	}
}
