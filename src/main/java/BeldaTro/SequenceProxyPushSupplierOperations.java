/*
 * Declares the calls specific to a proxy that pushes event sequences to a connected consumer,
 * added to the generic proxy supplier and sequence push supplier operations.
 */
package BeldaTro;

import CyriTia.SequencePushConsumer;
import CyriTia.SequencePushSupplierOperations;

public interface SequenceProxyPushSupplierOperations 
	extends 
	ProxySupplierOperations, 
	SequencePushSupplierOperations
{
	public void connect_sequence_push_consumer( 
		SequencePushConsumer push_consumer)
	throws JalleVan.AlreadyConnected, 
	JalleVan.TypeError;

	/**
	 * Suspend and resume each signal a wrong connection state or a missing consumer through
	 * separate exceptions.
	 */
	public void suspend_connection()
	throws ConnectionAlreadyInactive, 
	NotConnected;

	public void resume_connection()
	throws ConnectionAlreadyActive, 
	NotConnected;

} // interface SequenceProxyPushSupplierOperations
