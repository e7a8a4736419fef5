/*
 * Proxy pull supplier operations: the event-service pull supplier calls plus connecting a pull
 * consumer.
 */
package JalleVan;

public interface ProxyPullSupplierOperations extends CosEventComm.PullSupplierOperations
{
	void connect_pull_consumer(CosEventComm.PullConsumer pull_consumer) throws AlreadyConnected;
} // interface ProxyPullSupplierOperations
