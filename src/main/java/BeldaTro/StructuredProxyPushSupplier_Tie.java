/*
 * Tie for the structured proxy push supplier: it extends the generated skeleton base and forwards
 * every operation, unchanged, to the StructuredProxyPushSupplierOperations delegate in _impl. Each
 * override returns the delegate's result as is and lets the delegate's exceptions propagate.
 * Beyond the pull supplier's set of operations it also forwards suspend_connection and
 * resume_connection. It holds no state besides _impl, so connection status, filters and QoS are
 * all managed by the delegate.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.TypeError;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;
import CyriTia.StructuredPushConsumer;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

public class StructuredProxyPushSupplier_Tie extends _StructuredProxyPushSupplierImplBase {
	// Constructors
	public StructuredProxyPushSupplier_Tie() {
	}

	/**
	 * Binds the tie to its delegate; the no-argument constructor leaves _impl null, and every
	 * forwarding method dereferences _impl without a check.
	 */
	public StructuredProxyPushSupplier_Tie(StructuredProxyPushSupplierOperations val) {
		_impl = val;
	}

	// Interface for delegation model
	private StructuredProxyPushSupplierOperations _impl;

	/* public delegation methods */
	@Override
	public void connect_structured_push_consumer(
		StructuredPushConsumer push_consumer)
		throws AlreadyConnected, TypeError {
		_impl.connect_structured_push_consumer(push_consumer);
	}

	/**
	 * ConnectionAlreadyInactive, ConnectionAlreadyActive or NotConnected thrown by the delegate in
	 * these two calls reach the caller unchanged.
	 */
	@Override
	public void suspend_connection()
		throws ConnectionAlreadyInactive, NotConnected {
		_impl.suspend_connection();
	}

	@Override
	public void resume_connection()
		throws ConnectionAlreadyActive, NotConnected {
		_impl.resume_connection();
	}

	@Override
	public ProxyType MyType() {
		return _impl.MyType();
	}

	@Override
	public ConsumerAdmin MyAdmin() {
		return _impl.MyAdmin();
	}

	/**
	 * Each filter attribute maps to a same-named getter and setter pair, and both halves forward
	 * to the delegate.
	 */
	@Override
	public MappingFilter priority_filter() {
		return _impl.priority_filter();
	}

	@Override
	public void priority_filter(MappingFilter newPriority_filter) {
		_impl.priority_filter(newPriority_filter);
	}

	@Override
	public MappingFilter lifetime_filter() {
		return _impl.lifetime_filter();
	}

	@Override
	public void lifetime_filter(MappingFilter newLifetime_filter) {
		_impl.lifetime_filter(newLifetime_filter);
	}

	@Override
	public EventType[] obtain_offered_types(
		ObtainInfoMode mode) {
		return _impl.obtain_offered_types(mode);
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

	@Override
	public void disconnect_structured_push_supplier() {
		_impl.disconnect_structured_push_supplier();
	}

	/**
	 * Takes the arrays of event types added to and removed from the subscription; InvalidEventType
	 * from the delegate propagates.
	 */
	@Override
	public void subscription_change(
		EventType[] added,
		EventType[] removed)
		throws InvalidEventType {
		_impl.subscription_change(added, removed);
	}
}
