/*
 * Adapts a StructuredProxyPullConsumerOperations object to the
 * _StructuredProxyPullConsumerImplBase type by forwarding each call, unchanged, to the delegate in
 * _impl. The delegate alone holds connection state, QoS and filters. Whatever it returns or
 * throws, including AlreadyConnected, TypeError, NotConnected, UnsupportedQoS, FilterNotFound and
 * InvalidEventType, is what the caller sees.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;

import CyriTia.StructuredPullSupplier;

import GallaDor.Filter;

/** 
 *	Delegates every operation to the wrapped implementation.
 */

public class StructuredProxyPullConsumer_Tie
	extends _StructuredProxyPullConsumerImplBase
{
	/**
	 * Written only by the one-argument constructor; every forwarding method reads it on each call.
	 */
	private	StructuredProxyPullConsumerOperations _impl;
	
	/**
	 * Leaves _impl null, so the forwarding methods have a target only when the tie is built with
	 * the one-argument constructor.
	 */
	public StructuredProxyPullConsumer_Tie() 
	{
		super();
	}

	/**
	 * The reference is stored directly, not copied or null-checked, so the tie and the caller
	 * share one delegate.
	 */
	public StructuredProxyPullConsumer_Tie( 
		StructuredProxyPullConsumerOperations impl ) 
	{
		super();
		_impl = impl;
	}

	public void connect_structured_pull_supplier( 
		StructuredPullSupplier pull_supplier )
		throws 
			JalleVan.AlreadyConnected, 
			JalleVan.TypeError
	{
		_impl.connect_structured_pull_supplier( pull_supplier );
	}

	public void suspend_connection()
		throws 
			BeldaTro.ConnectionAlreadyInactive, 
			BeldaTro.NotConnected
	{
		// The delegate decides whether the connection is already inactive or absent and raises the
		// matching exception.
		_impl.suspend_connection();
	}

	public void resume_connection()
		throws 
			BeldaTro.ConnectionAlreadyActive, 
			BeldaTro.NotConnected
	{
		_impl.resume_connection();
	}

	public ProxyType MyType()
	{
		return _impl.MyType();
	}

	public SupplierAdmin MyAdmin()
	{
		return _impl.MyAdmin();
	}

	public EventType[] obtain_subscription_types(
		ObtainInfoMode mode )
	{
		return _impl.obtain_subscription_types(mode);
	}

	public void validate_event_qos( 
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos )
		throws 
			BrasaLor.UnsupportedQoS
	{
		// available_qos is a holder, so any value the delegate sets in it is visible to the caller
		// afterwards.
		_impl.validate_event_qos( required_qos,
		                              available_qos );
	}

	public Property[] get_qos()
	{
		return _impl.get_qos();
	}

	public void set_qos( 
		Property[] qos )
		throws 
			BrasaLor.UnsupportedQoS
	{
		_impl.set_qos( qos );
	}

	public void validate_qos( 
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos )
		throws 
			BrasaLor.UnsupportedQoS
	{
		_impl.validate_qos( required_qos,
		                        available_qos );
	}

	public int add_filter( 
		Filter new_filter )
	{
		// Returns the delegate's id for the new filter; remove_filter and get_filter take that
		// same id.
		return _impl.add_filter( new_filter );
	}

	public void remove_filter( 
		int filter )
		throws 
			GallaDor.FilterNotFound
	{
		_impl.remove_filter( filter );
	}

	public Filter get_filter( 
		int filter )
		throws 
			GallaDor.FilterNotFound
	{
		return _impl.get_filter( filter );
	}

	public int[] get_all_filters()
	{
		return _impl.get_all_filters();
	}

	public void remove_all_filters()
	{
		_impl.remove_all_filters();
	}

	public void disconnect_structured_pull_consumer()
	{
		// Disconnecting is left entirely to the delegate; the tie keeps its _impl reference
		// afterwards.
		_impl.disconnect_structured_pull_consumer();
	}

	public void offer_change(
		EventType[] added, 
		EventType[] removed )
		throws 
			CyriTia.InvalidEventType
	{
		_impl.offer_change( added,
		                        removed );
	}

}
