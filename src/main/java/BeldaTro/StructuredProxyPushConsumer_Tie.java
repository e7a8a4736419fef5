/*
 * Tie for the structured proxy push consumer: the generated skeleton base receives requests, and
 * each override forwards them unchanged to the StructuredProxyPushConsumerOperations delegate in
 * _impl, returning its results and letting its exceptions propagate. The tie keeps no other state,
 * so event delivery through push_structured_event, supplier attachment and filter bookkeeping are
 * all decided by the delegate.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;

import CosEventComm.Disconnected;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.StructuredEvent;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;
import CyriTia.StructuredPushSupplier;

import GallaDor.Filter;
import GallaDor.FilterNotFound;

public class StructuredProxyPushConsumer_Tie extends _StructuredProxyPushConsumerImplBase {
	// Constructors
	public StructuredProxyPushConsumer_Tie() {
	}

	/**
	 * The only shown way to set _impl; the no-argument constructor leaves it null, and no method
	 * checks it before forwarding.
	 */
	public StructuredProxyPushConsumer_Tie(StructuredProxyPushConsumerOperations val) {
		_impl = val;
	}

	// Interface for delegation model
	private StructuredProxyPushConsumerOperations _impl;

	/* public delegation methods */
	@Override
	public void connect_structured_push_supplier(
		StructuredPushSupplier push_supplier)
		throws AlreadyConnected {
		_impl.connect_structured_push_supplier(push_supplier);
	}

	@Override
	public ProxyType MyType() {
		return _impl.MyType();
	}

	/**
	 * Returns a SupplierAdmin, whereas MyAdmin on the pull and push supplier ties returns a
	 * ConsumerAdmin.
	 */
	@Override
	public SupplierAdmin MyAdmin() {
		return _impl.MyAdmin();
	}

	@Override
	public EventType[] obtain_subscription_types(
		ObtainInfoMode mode) {
		return _impl.obtain_subscription_types(mode);
	}

	@Override
	public void validate_event_qos(
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos)
		throws UnsupportedQoS {
		_impl.validate_event_qos(required_qos, available_qos);
	}

	@Override
	public Property[] get_qos() {
		return _impl.get_qos();
	}

	@Override
	public void set_qos(Property[] qos)
		throws UnsupportedQoS {
		_impl.set_qos(qos);
	}

	@Override
	public void validate_qos(
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos)
		throws UnsupportedQoS {
		_impl.validate_qos(required_qos, available_qos);
	}

	@Override
	public int add_filter(Filter new_filter) {
		return _impl.add_filter(new_filter);
	}

	@Override
	public void remove_filter(int filter) throws FilterNotFound {
		_impl.remove_filter(filter);
	}

	@Override
	public Filter get_filter(int filter)
		throws FilterNotFound {
		return _impl.get_filter(filter);
	}

	@Override
	public int[] get_all_filters() {
		return _impl.get_all_filters();
	}

	@Override
	public void remove_all_filters() {
		_impl.remove_all_filters();
	}

	/**
	 * Disconnected thrown by the delegate passes straight back to the pushing supplier.
	 */
	@Override
	public void push_structured_event(StructuredEvent notification)
		throws Disconnected {
		_impl.push_structured_event(notification);
	}

	@Override
	public void disconnect_structured_push_consumer() {
		_impl.disconnect_structured_push_consumer();
	}

	/**
	 * Takes the arrays of event types the supplier adds and removes; InvalidEventType from the
	 * delegate propagates unchanged.
	 */
	@Override
	public void offer_change(
		EventType[] added,
		EventType[] removed)
		throws InvalidEventType {
		_impl.offer_change(added, removed);
	}
}
