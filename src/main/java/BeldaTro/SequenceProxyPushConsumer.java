package BeldaTro;

/**
* BeldaTro/SequenceProxyPushConsumer.java
* Interface type extension.
*/

public interface SequenceProxyPushConsumer
     extends BeldaTro.SequenceProxyPushConsumerOperations, BeldaTro.ProxyConsumer, CyriTia.SequencePushConsumer
{

} // interface SequenceProxyPushConsumer
