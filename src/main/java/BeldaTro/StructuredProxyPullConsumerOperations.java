/*
 * Declares the calls specific to a proxy that pulls structured events from a connected supplier,
 * added to the generic proxy consumer and structured pull consumer operations.
 */
package BeldaTro;

import CyriTia.StructuredPullConsumerOperations;
import CyriTia.StructuredPullSupplier;

public interface StructuredProxyPullConsumerOperations 
	extends 
	ProxyConsumerOperations, 
	StructuredPullConsumerOperations
{
	public void connect_structured_pull_supplier( 
		StructuredPullSupplier pull_supplier)
	throws JalleVan.AlreadyConnected, 
	JalleVan.TypeError;

	/**
	 * Suspend and resume report a wrong connection state or a missing supplier through separate
	 * exceptions.
	 */
	public void suspend_connection()
	throws ConnectionAlreadyInactive, 
	NotConnected;

	public void resume_connection()
	throws ConnectionAlreadyActive, 
	NotConnected;

} // interface StructuredProxyPullConsumerOperations
