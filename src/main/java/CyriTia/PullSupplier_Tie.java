/*
 * Serves PullSupplier by passing subscription_change, pull, try_pull and disconnect_pull_supplier
 * straight to a PullSupplierOperations object. It returns that object's results and lets its
 * InvalidEventType or Disconnected exceptions propagate.
 */
package CyriTia;

import CosEventComm.Disconnected;

import BrasaLor.EventType;

public class PullSupplier_Tie extends _PullSupplierImplBase {

	private PullSupplierOperations _impl;

	/**
	 *	Default constructor
	 */
	public PullSupplier_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public PullSupplier_Tie( PullSupplierOperations impl)
	{
		_impl = impl;
	}


	public void subscription_change(EventType[] added,EventType[] removed) 
		throws InvalidEventType
	{
		_impl.subscription_change(added,removed);
	}		

	public org.omg.CORBA.Any pull() 
		throws Disconnected
	{
		return _impl.pull();
	}

	/**
	 * The caller's BooleanHolder is passed through so the delegate can set it.
	 */
	public org.omg.CORBA.Any try_pull(org.omg.CORBA.BooleanHolder has_event)
		throws Disconnected
	{
		return _impl.try_pull( has_event );
	}

	public void disconnect_pull_supplier()
	{
		_impl.disconnect_pull_supplier();
	}

}
