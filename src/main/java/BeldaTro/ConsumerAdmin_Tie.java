/*
 * Serves ConsumerAdmin requests by forwarding each one unchanged to a ConsumerAdminOperations
 * delegate. The class extends _ConsumerAdminImplBase, and that base is what ties it into the CORBA
 * type; the work itself lives in the delegate. No call adds checks, caching or exception handling,
 * so results, holder updates and declared exceptions from the delegate reach the caller exactly as
 * produced.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

import org.omg.CORBA.IntHolder;

public class ConsumerAdmin_Tie extends _ConsumerAdminImplBase {
	/**
	 * Leaves _impl null; every forwarding method dereferences _impl, so a tie made this way throws
	 * NullPointerException on any call.
	 */
	public ConsumerAdmin_Tie() {
	}

	public ConsumerAdmin_Tie(ConsumerAdminOperations impl) {
		// Every later call goes to this object; the tie has no logic of its own.
		_impl = impl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.AdminOperations#MyID()
	 */
	public int MyID() {
		// Asks the delegate on each call, so the id is whatever the delegate currently reports.
		return _impl.MyID();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.AdminOperations#MyChannel()
	 */
	public EventChannel MyChannel() {
		return _impl.MyChannel();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.AdminOperations#MyOperator()
	 */
	public InterFilterGroupOperator MyOperator() {
		return _impl.MyOperator();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.ConsumerAdminOperations#priority_filter()
	 */
	public MappingFilter priority_filter() {
		// Getter and setter for the priority filter form a pair that only the delegate stores; the
		// tie keeps no copy.
		return _impl.priority_filter();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.ConsumerAdminOperations#priority_filter(GallaDor
	 * .MappingFilter)
	 */
	public void priority_filter(MappingFilter newPriority_filter) {
		_impl.priority_filter(newPriority_filter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.ConsumerAdminOperations#lifetime_filter()
	 */
	public MappingFilter lifetime_filter() {
		return _impl.lifetime_filter();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.ConsumerAdminOperations#lifetime_filter(GallaDor
	 * .MappingFilter)
	 */
	public void lifetime_filter(MappingFilter newLifetime_filter) {
		_impl.lifetime_filter(newLifetime_filter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.ConsumerAdminOperations#pull_suppliers()
	 */
	public int[] pull_suppliers() {
		// Returns the delegate's array as is, so any sharing or copying of that array is decided
		// by the delegate.
		return _impl.pull_suppliers();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.ConsumerAdminOperations#push_suppliers()
	 */
	public int[] push_suppliers() {
		return _impl.push_suppliers();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.ConsumerAdminOperations#get_proxy_supplier(int)
	 */
	public ProxySupplier get_proxy_supplier(int proxy_id) throws ProxyNotFound {
		// ProxyNotFound from the delegate propagates untouched for an unknown proxy_id.
		return _impl.get_proxy_supplier(proxy_id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.ConsumerAdminOperations#obtain_notification_pull_supplier
	 * (BeldaTro.ClientType, org.omg.CORBA.IntHolder)
	 */
	public ProxySupplier obtain_notification_pull_supplier(ClientType ctype, IntHolder proxy_id)
			throws AdminLimitExceeded {
		// The same IntHolder is passed through, so whatever id the delegate stores in proxy_id
		// reaches the caller.
		return _impl.obtain_notification_pull_supplier(ctype, proxy_id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.ConsumerAdminOperations#obtain_notification_push_supplier
	 * (BeldaTro.ClientType, org.omg.CORBA.IntHolder)
	 */
	public ProxySupplier obtain_notification_push_supplier(ClientType ctype, IntHolder proxy_id)
			throws AdminLimitExceeded {
		// AdminLimitExceeded thrown by the delegate reaches the caller unchanged, and the proxy_id
		// holder is filled only by the delegate.
		return _impl.obtain_notification_push_supplier(ctype, proxy_id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.AdminOperations#destroy()
	 */
	public void destroy() {
		// Only the delegate is told to destroy; the tie itself keeps its _impl reference
		// afterwards.
		_impl.destroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BrasaLor.QoSAdminOperations#get_qos()
	 */
	public Property[] get_qos() {
		return _impl.get_qos();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BrasaLor.QoSAdminOperations#set_qos(BrasaLor.Property[])
	 */
	public void set_qos(Property[] qos) throws UnsupportedQoS {
		// Rejection through UnsupportedQoS is left wholly to the delegate.
		_impl.set_qos(qos);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BrasaLor.QoSAdminOperations#validate_qos(BrasaLor.Property[],
	 * BrasaLor.NamedPropertyRangeSeqHolder)
	 */
	public void validate_qos(Property[] required_qos, NamedPropertyRangeSeqHolder available_qos) throws UnsupportedQoS {
		// The available_qos holder is handed on, so ranges the delegate writes into it are what
		// the caller sees.
		_impl.validate_qos(required_qos, available_qos);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * CyriTia.NotifySubscribeOperations#subscription_change(BrasaLor
	 * .EventType[], BrasaLor.EventType[])
	 */
	public void subscription_change(EventType[] added, EventType[] removed) throws InvalidEventType {
		// The added and removed arrays are passed on as given; InvalidEventType comes only from
		// the delegate.
		_impl.subscription_change(added, removed);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see GallaDor.FilterAdminOperations#add_filter(GallaDor.Filter)
	 */
	public int add_filter(Filter new_filter) {
		// The filter id returned is the one the delegate assigns; get_filter and remove_filter
		// expect that same id later.
		return _impl.add_filter(new_filter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see GallaDor.FilterAdminOperations#remove_filter(int)
	 */
	public void remove_filter(int filter) throws FilterNotFound {
		// FilterNotFound for an unknown id is raised by the delegate, not checked here.
		_impl.remove_filter(filter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see GallaDor.FilterAdminOperations#get_filter(int)
	 */
	public Filter get_filter(int filter) throws FilterNotFound {
		return _impl.get_filter(filter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see GallaDor.FilterAdminOperations#get_all_filters()
	 */
	public int[] get_all_filters() {
		return _impl.get_all_filters();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see GallaDor.FilterAdminOperations#remove_all_filters()
	 */
	public void remove_all_filters() {
		// Clearing is done entirely by the delegate; get_all_filters afterwards reflects only its
		// state.
		_impl.remove_all_filters();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see JalleVan.ConsumerAdminOperations#obtain_push_supplier()
	 */
	public JalleVan.ProxyPushSupplier obtain_push_supplier() {
		// Plain JalleVan-style proxy requests take no client type and return no id, unlike the
		// obtain_notification_* calls.
		return _impl.obtain_push_supplier();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see JalleVan.ConsumerAdminOperations#obtain_pull_supplier()
	 */
	public JalleVan.ProxyPullSupplier obtain_pull_supplier() {
		return _impl.obtain_pull_supplier();
	}

	/**
	 * Set only by the one-argument constructor.
	 */
	private ConsumerAdminOperations _impl;
}
