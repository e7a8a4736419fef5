/*
 * Reference type joining push-supplier proxy operations, ProxySupplier and StructuredPushSupplier.
 */
package BeldaTro;

import CyriTia.StructuredPushSupplier;

public interface StructuredProxyPushSupplier extends StructuredProxyPushSupplierOperations, ProxySupplier, StructuredPushSupplier
{
}
