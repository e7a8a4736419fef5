/*
 * Extends the generic proxy-supplier and push-supplier operations with connecting a push consumer
 * and suspending or resuming that connection.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.TypeError;

import CosEventComm.PushConsumer;

import CyriTia.PushSupplierOperations;

public interface ProxyPushSupplierOperations
	extends ProxySupplierOperations, PushSupplierOperations
{
    /** 
	* Corresponds to JalleVan::ProxyPushSupplier::connect_push_consumer.
	*/
	void connect_any_push_consumer (PushConsumer push_consumer)
		throws AlreadyConnected, TypeError;

	/**
	 * suspend_connection and resume_connection both declare NotConnected, and each also declares
	 * an exception for already being in the requested state.
	 */
	void suspend_connection()
		throws ConnectionAlreadyInactive, NotConnected;

	void resume_connection()
		throws ConnectionAlreadyActive, NotConnected;
}
