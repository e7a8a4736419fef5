package CyriTia;

/**
* The PullSupplier interface is inherited by clients that wish 
* to supply events in the pull model.
* @see CosEventComm.PullSupplier
* @see NotifySubscribe 
*/ 
public interface PullSupplier extends PullSupplierOperations, 
             NotifySubscribe,CosEventComm.PullSupplier
{
    // inherits
}
