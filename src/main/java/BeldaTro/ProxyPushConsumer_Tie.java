/*
 * Serves the push-consumer proxy by delegation. The ORB reaches these methods through the skeleton
 * base class, and each one forwards its arguments to the ProxyPushConsumerOperations held in
 * _impl, returns its result and lets its exceptions propagate. Events arrive through push and the
 * connection ends with disconnect_push_consumer. The tie imposes no order on these calls, so any
 * such rule lives in the implementation.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;

import CosEventComm.Disconnected;
import CosEventComm.PushSupplier;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;

import org.omg.CORBA.Any;

public class ProxyPushConsumer_Tie 
	extends _ProxyPushConsumerImplBase
{
	/**
	 * Only the one-argument constructor sets this. The no-argument constructor leaves it null, and
	 * then every operation throws NullPointerException.
	 */
	private ProxyPushConsumerOperations _impl;

	public ProxyPushConsumer_Tie ()
	{
	}

	public ProxyPushConsumer_Tie (ProxyPushConsumerOperations impl)
	{
		_impl = impl;
	}

    /** 
	* Corresponds to JalleVan::ProxyPushConsumer::connect_push_supplier.
	*/
	public void connect_any_push_supplier (PushSupplier push_supplier)
		throws AlreadyConnected
	{
		_impl.connect_any_push_supplier (push_supplier);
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
	public SupplierAdmin MyAdmin ()
	{
		// The admin type here is SupplierAdmin, whereas the supplier-side ties return
		// ConsumerAdmin.
		return _impl.MyAdmin();
	}

	/**
	* Operation obtain_subscription_types
	*/
	public EventType[] obtain_subscription_types (ObtainInfoMode mode)
	{
		return _impl.obtain_subscription_types (mode);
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
	* Operation offer_change
	*/
	public void offer_change (EventType[] added, EventType[] removed)
		throws InvalidEventType
	{
		// added and removed go through as given, including null or empty arrays. Validation and
		// InvalidEventType come only from the implementation.
		_impl.offer_change (added, removed);
	}

    /** 
	* Corresponds to JalleVan::ProxyPushConsumer::push.
	*/
	public void push (Any data)
		throws Disconnected
	{
		// The Any is passed on as received, and the tie neither copies nor inspects the event
		// data.
		_impl.push (data);
	}

    /** 
	* Corresponds to JalleVan::ProxyPushConsumer::disconnect_push_consumer.
	*/
	public void disconnect_push_consumer()
	{
		_impl.disconnect_push_consumer ();
	}

}
