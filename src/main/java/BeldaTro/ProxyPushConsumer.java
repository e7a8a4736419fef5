package BeldaTro;

import CyriTia.PushConsumer;

/**
 * Suppliers push into this proxy as they would into any CyriTia push consumer.
 */
public interface ProxyPushConsumer
	extends ProxyPushConsumerOperations, ProxyConsumer, PushConsumer
{
} // interface ProxyPushConsumer
