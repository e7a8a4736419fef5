/*
 * Tie servant that forwards connect_pull_supplier and disconnect_pull_consumer unchanged to a
 * ProxyPullConsumerOperations delegate.
 */
package JalleVan;

public class ProxyPullConsumer_Tie extends _ProxyPullConsumerImplBase
{

	private ProxyPullConsumerOperations _impl;

	public ProxyPullConsumer_Tie()
	{
	}//ctor

	public ProxyPullConsumer_Tie(ProxyPullConsumerOperations impl)
	{
		_impl = impl;
	} //ctor

	/**
	 * AlreadyConnected or TypeError raised by the delegate passes straight through to the caller.
	 */
	public void connect_pull_supplier(CosEventComm.PullSupplier pull_supplier) throws AlreadyConnected, TypeError
	{
		_impl.connect_pull_supplier(pull_supplier);
	} //connect_pull_supplier

	public void disconnect_pull_consumer()
	{
		_impl.disconnect_pull_consumer();
	} //disconnect_pull_consumer

} // class ProxyPullConsumer_Tie
