/*
 * Serves NotifySubscribe by handing subscription_change calls unchanged to a
 * NotifySubscribeOperations object. The default constructor leaves that object unset, so only the
 * one-argument constructor yields a working servant.
 */
package CyriTia;

import BrasaLor.EventType;

public class NotifySubscribe_Tie extends _NotifySubscribeImplBase {

	private NotifySubscribeOperations _impl;

	/**
	 *	Default constructor
	 */
	public NotifySubscribe_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public NotifySubscribe_Tie( NotifySubscribeOperations impl)
	{
		_impl = impl;
	}


	public void subscription_change(
		EventType [] added,
		EventType [] removed) 
		throws InvalidEventType
	{
		_impl.subscription_change(added,removed);
	}

}
