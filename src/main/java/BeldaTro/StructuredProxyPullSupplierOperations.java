/*
 * Adds a connect call for a structured pull consumer to the generic proxy supplier and structured
 * pull supplier operations.
 */
package BeldaTro;

import CyriTia.StructuredPullConsumer;
import CyriTia.StructuredPullSupplierOperations;

public interface StructuredProxyPullSupplierOperations 
	extends 
	ProxySupplierOperations, 
	StructuredPullSupplierOperations
{
	/**
	 * Unlike the other connect calls shown, this declares only AlreadyConnected and not TypeError.
	 */
	public void connect_structured_pull_consumer( 
		StructuredPullConsumer pull_consumer)
	throws JalleVan.AlreadyConnected;

} // interface StructuredProxyPullSupplierOperations
