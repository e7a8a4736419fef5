/*
 * Joins NotifySubscribe subscription_change with the CosEventComm pull supplier operations.
 */
package CyriTia;

public interface PullSupplierOperations extends NotifySubscribeOperations, CosEventComm.PullSupplierOperations
{
	// inherits 
}
