/*
 * Declares the connection operations that a sequence pull-consumer proxy adds to the inherited
 * proxy consumer and sequence pull consumer operations.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPullConsumerOperations.java
* Interface type extension.
*/

public interface SequenceProxyPullConsumerOperations
     extends BeldaTro.ProxyConsumerOperations, CyriTia.SequencePullConsumerOperations
{

    /**
     * Failures come back as the declared exceptions, not as a return value.
     */
    void connect_sequence_pull_supplier (CyriTia.SequencePullSupplier pull_supplier) throws JalleVan.AlreadyConnected, JalleVan.TypeError;
    void suspend_connection () throws BeldaTro.ConnectionAlreadyInactive, BeldaTro.NotConnected;
    void resume_connection () throws BeldaTro.ConnectionAlreadyActive, BeldaTro.NotConnected;
} // interface SequenceProxyPullConsumerOperations
