/*
 * Proxy pull consumer operations: inherits disconnect_pull_consumer from the event-service pull
 * consumer and adds connecting a pull supplier.
 */
package JalleVan;

public interface ProxyPullConsumerOperations extends CosEventComm.PullConsumerOperations
{
	void connect_pull_supplier(CosEventComm.PullSupplier pull_supplier) throws AlreadyConnected, TypeError;
} // interface ProxyPullConsumerOperations
