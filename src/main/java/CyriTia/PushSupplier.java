package CyriTia;

/**
 * The PushSupplier interface is inherited by clients that 
 * wish to supply events in the push model.
 * @see CosEventComm.PushSupplier
 * @see NotifySubscribe
 */
public interface PushSupplier extends PushSupplierOperations, 
             NotifySubscribe, CosEventComm.PushSupplier
{
    // inherits
}
