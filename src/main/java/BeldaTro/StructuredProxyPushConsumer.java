/*
 * Reference type joining push-consumer proxy operations, ProxyConsumer and StructuredPushConsumer.
 */
package BeldaTro;

import CyriTia.StructuredPushConsumer;

public interface StructuredProxyPushConsumer extends StructuredProxyPushConsumerOperations, ProxyConsumer, StructuredPushConsumer
{
}
