package CyriTia;

/**
 * Adds nothing; implementers supply everything inherited from both parent interfaces.
 */
public interface PushSupplierOperations extends NotifySubscribeOperations, CosEventComm.PushSupplierOperations
{
    /**
     * Inherits NotifySubscribe subscription_change methods, 
     * as well as disconnect_push_supplier 
     * @see NotifySubscribe
     * @see CosEventComm.PushSupplierOperations 
     */
}
