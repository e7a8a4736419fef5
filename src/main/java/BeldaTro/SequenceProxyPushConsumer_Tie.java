/*
 * Adapts a SequenceProxyPushConsumerOperations object to the _SequenceProxyPushConsumerImplBase
 * type by forwarding each call, with its arguments unchanged, to the one delegate held in _impl.
 * The tie keeps no other state. Return values and declared exceptions such as AlreadyConnected,
 * UnsupportedQoS, FilterNotFound, Disconnected and InvalidEventType come straight from the
 * delegate.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.StructuredEvent;

import CyriTia.SequencePushSupplier;

import GallaDor.Filter;

/** 
 *	Delegates every operation to the wrapped implementation.
 */

public class SequenceProxyPushConsumer_Tie
	extends _SequenceProxyPushConsumerImplBase
{
	/**
	 * Assigned only by the one-argument constructor, and no method here reassigns it, so every
	 * call reaches the same delegate for the life of the tie.
	 */
	private	SequenceProxyPushConsumerOperations _impl;
	
	/**
	 * Leaves _impl null, so the forwarding methods have a target only when the tie is built with
	 * the one-argument constructor.
	 */
	public SequenceProxyPushConsumer_Tie() 
	{
		super();
	}

	/**
	 * Stores the reference without a null check and without copying, so the tie and any other
	 * holder of impl act on the same object.
	 */
	public SequenceProxyPushConsumer_Tie( 
		SequenceProxyPushConsumerOperations impl ) 
	{
		super();
		_impl = impl;
	}

	public void connect_sequence_push_supplier( 
		SequencePushSupplier push_supplier )
		throws 
			JalleVan.AlreadyConnected
	{
		_impl.connect_sequence_push_supplier( push_supplier );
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
		// available_qos is a holder, so whatever value the delegate puts in it is what the caller
		// reads back from that same object.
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
		// The returned int is the key that remove_filter and get_filter take; this class keeps no
		// record of the ids it hands out.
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

	public void push_structured_events( 
		StructuredEvent[] notifications )
		throws 
			CosEventComm.Disconnected
	{
		// The whole array goes to the delegate in one call, and Disconnected from the delegate
		// passes through to the caller.
		_impl.push_structured_events( notifications );
	}

	public void disconnect_sequence_push_consumer()
	{
		_impl.disconnect_sequence_push_consumer();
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
