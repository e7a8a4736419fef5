/*
 * Joins the structured proxy pull supplier operations with the ProxySupplier and
 * StructuredPullSupplier types.
 */
package BeldaTro;

import CyriTia.StructuredPullSupplier;

public interface StructuredProxyPullSupplier
    extends 
    StructuredProxyPullSupplierOperations, 
	ProxySupplier, 
	StructuredPullSupplier
{
} // interface StructuredProxyPullSupplier
