/*
 * Push-supplier proxy operations: attaching a push consumer, which may throw AlreadyConnected or
 * TypeError, plus suspending and resuming the connection, each able to throw NotConnected.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.TypeError;

import CyriTia.StructuredPushConsumer;
import CyriTia.StructuredPushSupplierOperations;

public interface StructuredProxyPushSupplierOperations extends ProxySupplierOperations, StructuredPushSupplierOperations
{
void connect_structured_push_consumer(StructuredPushConsumer push_consumer) throws AlreadyConnected, TypeError;

void suspend_connection() throws ConnectionAlreadyInactive, NotConnected;

void resume_connection() throws ConnectionAlreadyActive, NotConnected;
} // interface StructuredProxyPushSupplierOperations
