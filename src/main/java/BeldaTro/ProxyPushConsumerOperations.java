/*
 * Adds to the inherited proxy-consumer and push-consumer operations the one call that attaches a
 * CosEventComm push supplier.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;

import CosEventComm.PushSupplier;

import CyriTia.PushConsumerOperations;

public interface ProxyPushConsumerOperations 
	extends ProxyConsumerOperations, PushConsumerOperations
{
    /** 
	* Corresponds to JalleVan::ProxyPushConsumer::connect_push_supplier.
	*/
	void connect_any_push_supplier (PushSupplier push_supplier)
		throws AlreadyConnected;
}
