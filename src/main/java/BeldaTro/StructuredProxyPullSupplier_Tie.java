/*
 * Server-side tie for the structured proxy pull supplier: it extends the generated skeleton base
 * and forwards each operation, unchanged, to the StructuredProxyPullSupplierOperations object held
 * in _impl. Incoming requests reach these overrides through the skeleton; each one returns the
 * delegate's result as is and lets the delegate's declared exceptions (AlreadyConnected,
 * Disconnected, FilterNotFound, UnsupportedQoS, InvalidEventType) propagate to the caller. The tie
 * keeps no state besides _impl, so connection, filter and QoS rules are decided entirely by the
 * delegate.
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
import CyriTia.StructuredPullConsumer;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

import org.omg.CORBA.BooleanHolder;

public class StructuredProxyPullSupplier_Tie extends _StructuredProxyPullSupplierImplBase {
	// Constructors
	public StructuredProxyPullSupplier_Tie() {
	}

	/**
	 * Binds the tie to its delegate; the no-argument constructor above leaves _impl null, and
	 * every method below dereferences _impl without a check.
	 */
	public StructuredProxyPullSupplier_Tie(StructuredProxyPullSupplierOperations val) {
		_impl = val;
	}

	// Interface for delegation model
	private StructuredProxyPullSupplierOperations _impl;

	/* public delegation methods */
	@Override
	public void connect_structured_pull_consumer(
		StructuredPullConsumer pull_consumer)
		throws AlreadyConnected {
		_impl.connect_structured_pull_consumer(pull_consumer);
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
	 * The priority_filter and lifetime_filter pairs overload one name each, mapping an IDL
	 * attribute to a read method and a write method that both forward to the matching delegate
	 * method.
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
	public StructuredEvent pull_structured_event()
		throws Disconnected {
		return _impl.pull_structured_event();
	}

	/**
	 * Passes the caller's BooleanHolder itself rather than a copy, so whatever the delegate stores
	 * in has_event.value is what the caller's holder contains afterwards.
	 */
	@Override
	public StructuredEvent try_pull_structured_event(
		BooleanHolder has_event)
		throws Disconnected {
		return _impl.try_pull_structured_event(has_event);
	}

	@Override
	public void disconnect_structured_pull_supplier() {
		_impl.disconnect_structured_pull_supplier();
	}

	@Override
	public void subscription_change(
		EventType[] added,
		EventType[] removed)
		throws InvalidEventType {
		_impl.subscription_change(added, removed);
	}
}
