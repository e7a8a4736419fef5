/*
 * Tie servant that forwards each proxy pull supplier call, connecting, pull, try_pull and
 * disconnecting, unchanged to a ProxyPullSupplierOperations delegate.
 */
package JalleVan;

public class ProxyPullSupplier_Tie extends _ProxyPullSupplierImplBase
{

	private ProxyPullSupplierOperations _impl;

	public ProxyPullSupplier_Tie()
	{
	}//ctor

	public ProxyPullSupplier_Tie(ProxyPullSupplierOperations impl)
	{
		_impl = impl;
	} //ctor

	public void connect_pull_consumer(CosEventComm.PullConsumer pull_consumer) throws AlreadyConnected
	{
		_impl.connect_pull_consumer(pull_consumer);
	} //connect_pull_consumer

	public org.omg.CORBA.Any pull() throws CosEventComm.Disconnected
	{
		return _impl.pull();
	} //pull

	/**
	 * has_event is an out parameter that the delegate sets to say whether the returned Any holds
	 * an event, since try_pull does not block.
	 */
	public org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event) throws CosEventComm.Disconnected
	{
		return _impl.try_pull(has_event);
	} //try_pull

	public void disconnect_pull_supplier()
	{
		_impl.disconnect_pull_supplier();
	} //disconnect_pull_supplier

} // class ProxyPullSupplier_Tie
