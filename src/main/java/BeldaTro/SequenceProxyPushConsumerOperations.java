/*
 * Adds, to the proxy consumer and sequence push consumer operations, a connect operation for a
 * sequence push supplier that may throw AlreadyConnected.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPushConsumerOperations.java
* Interface type extension.
*/

public interface SequenceProxyPushConsumerOperations
     extends BeldaTro.ProxyConsumerOperations, CyriTia.SequencePushConsumerOperations
{

    void connect_sequence_push_supplier (CyriTia.SequencePushSupplier push_supplier) throws JalleVan.AlreadyConnected;
} // interface SequenceProxyPushConsumerOperations
