/*
 * Joins the structured proxy pull consumer operations with the ProxyConsumer and
 * StructuredPullConsumer types.
 */
package BeldaTro;

import CyriTia.StructuredPullConsumer;

public interface StructuredProxyPullConsumer
    extends 
    StructuredProxyPullConsumerOperations, 
	ProxyConsumer, 
	StructuredPullConsumer
{
} // interface StructuredProxyPullConsumer
