package BeldaTro;

/**
* BeldaTro/SequenceProxyPullConsumer.java
* Interface type extension.
*/

public interface SequenceProxyPullConsumer
     extends BeldaTro.SequenceProxyPullConsumerOperations, BeldaTro.ProxyConsumer, CyriTia.SequencePullConsumer
{

} // interface SequenceProxyPullConsumer
