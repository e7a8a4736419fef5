/*
 * Adds, to the proxy supplier and sequence pull supplier operations, a connect operation for a
 * sequence pull consumer that may throw AlreadyConnected.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPullSupplierOperations.java
* Interface type extension.
*/

public interface SequenceProxyPullSupplierOperations
     extends BeldaTro.ProxySupplierOperations, CyriTia.SequencePullSupplierOperations
{

    void connect_sequence_pull_consumer (CyriTia.SequencePullConsumer pull_consumer) throws JalleVan.AlreadyConnected;
} // interface SequenceProxyPullSupplierOperations
