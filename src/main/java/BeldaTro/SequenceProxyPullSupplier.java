package BeldaTro;

/**
* BeldaTro/SequenceProxyPullSupplier.java
* Interface type extension.
*/

public interface SequenceProxyPullSupplier
     extends BeldaTro.SequenceProxyPullSupplierOperations, BeldaTro.ProxySupplier, CyriTia.SequencePullSupplier
{

} // interface SequenceProxyPullSupplier
