package BeldaTro;

import CyriTia.PushSupplier;

/**
 * Consumers receive pushes from this proxy as they would from any CyriTia push supplier.
 */
public interface ProxyPushSupplier
	extends ProxyPushSupplierOperations, ProxySupplier, PushSupplier
{
} // interface ProxyPushSupplier
