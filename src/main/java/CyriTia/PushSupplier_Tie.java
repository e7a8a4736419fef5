/*
 * Serves PushSupplier by forwarding subscription_change and disconnect_push_supplier to a
 * PushSupplierOperations object. The delegate stays null until the one-argument constructor
 * supplies it.
 */
package CyriTia;

import BrasaLor.EventType;

public class PushSupplier_Tie extends _PushSupplierImplBase {

	private PushSupplierOperations _impl;

	/**
	 *	Default constructor
	 */
	public PushSupplier_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public PushSupplier_Tie( PushSupplierOperations impl)
	{
		_impl = impl;
	}

	public void subscription_change(EventType[] added,EventType[] removed)
		throws InvalidEventType 
	{
		_impl.subscription_change(added,removed);
	}

	public void disconnect_push_supplier()
	{
		_impl.disconnect_push_supplier();
	}

}
