/*
 * Adapts a SequenceProxyPushSupplierOperations object to the _SequenceProxyPushSupplierImplBase
 * type by passing each call, unchanged, to the delegate in _impl. Apart from that reference the
 * tie holds nothing, so connection state, filters, QoS and the priority and lifetime mapping
 * filters all live in the delegate. Return values and declared exceptions reach the caller exactly
 * as the delegate produces them.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;

import CyriTia.SequencePushConsumer;

import GallaDor.Filter;
import GallaDor.MappingFilter;

/** 
 *	Delegates every operation to the wrapped implementation.
 */

public class SequenceProxyPushSupplier_Tie
	extends _SequenceProxyPushSupplierImplBase
{
	/**
	 * Set only by the one-argument constructor; no method in this class changes it afterwards.
	 */
	private	SequenceProxyPushSupplierOperations _impl;
	
	/**
	 * Leaves _impl null, so the forwarding methods have a target only when the tie is built with
	 * the one-argument constructor.
	 */
	public SequenceProxyPushSupplier_Tie() 
	{
		super();
	}

	/**
	 * Keeps the given reference as is, with no null check, so changes made through the tie show up
	 * in the caller's impl object too.
	 */
	public SequenceProxyPushSupplier_Tie( 
		SequenceProxyPushSupplierOperations impl ) 
	{
		super();
		_impl = impl;
	}

	public void connect_sequence_push_consumer( 
		SequencePushConsumer push_consumer )
		throws 
			JalleVan.AlreadyConnected, 
			JalleVan.TypeError
	{
		// Both AlreadyConnected and TypeError come from the delegate; the tie adds no checks of
		// its own.
		_impl.connect_sequence_push_consumer( push_consumer );
	}

	public void suspend_connection()
		throws 
			BeldaTro.ConnectionAlreadyInactive, 
			BeldaTro.NotConnected
	{
		// Whether the connection is inactive or absent is decided by the delegate, which raises
		// ConnectionAlreadyInactive or NotConnected.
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

	public ConsumerAdmin MyAdmin()
	{
		return _impl.MyAdmin();
	}

	public MappingFilter priority_filter()
	{
		// The no-argument form reads the delegate's priority filter; the one-argument overload
		// below replaces it.
		return _impl.priority_filter();
	}

	public void priority_filter( 
		MappingFilter __search_val  )
	{
		 _impl.priority_filter(__search_val);
	}

	public MappingFilter lifetime_filter()
	{
		// Read and write of the lifetime filter follow the same overload pairing as the priority
		// filter above.
		return _impl.lifetime_filter();
	}

	public void lifetime_filter( 
		MappingFilter __search_val  )
	{
		 _impl.lifetime_filter(__search_val);
	}

	public EventType[] obtain_offered_types(
		ObtainInfoMode mode )
	{
		// mode is passed through untouched, so its meaning is whatever the delegate gives it.
		return _impl.obtain_offered_types(mode);
	}

	public void validate_event_qos( 
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos)
		throws 
			BrasaLor.UnsupportedQoS
	{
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
		NamedPropertyRangeSeqHolder available_qos)
		throws 
			BrasaLor.UnsupportedQoS
	{
		_impl.validate_qos( required_qos,
		                        available_qos );
	}

	public int add_filter( 
		Filter new_filter )
	{
		// The int returned is the id that remove_filter and get_filter accept later; the tie
		// itself tracks no ids.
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

	public void disconnect_sequence_push_supplier()
	{
		_impl.disconnect_sequence_push_supplier();
	}

	public void subscription_change(
		EventType[] added, 
		EventType[] removed )
		throws 
			CyriTia.InvalidEventType
	{
		// Both arrays go to the delegate as given, and InvalidEventType from it reaches the
		// caller.
		_impl.subscription_change( added,
		                               removed );
	}

}
