/*
 * Joins the sequence proxy push supplier operations with the ProxySupplier and
 * SequencePushSupplier types.
 */
package BeldaTro;

import CyriTia.SequencePushSupplier;

public interface SequenceProxyPushSupplier
    extends 
    SequenceProxyPushSupplierOperations, 
	ProxySupplier, 
	SequencePushSupplier
{
} // interface SequenceProxyPushSupplier
