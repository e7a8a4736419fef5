/*
 * Push-consumer proxy operations: the inherited proxy and push-consumer calls plus attaching a
 * push supplier, which declares AlreadyConnected.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;

import CyriTia.StructuredPushConsumerOperations;
import CyriTia.StructuredPushSupplier;

public interface StructuredProxyPushConsumerOperations extends ProxyConsumerOperations, StructuredPushConsumerOperations
{
void connect_structured_push_supplier(StructuredPushSupplier push_supplier) throws AlreadyConnected;
} // interface StructuredProxyPushConsumerOperations
