/*
 * Serves NotifyPublish by forwarding offer_change, with its added and removed arrays, to a
 * NotifyPublishOperations object, and any InvalidEventType it throws reaches the caller.
 */
package CyriTia;

import BrasaLor.EventType;

public class NotifyPublish_Tie extends _NotifyPublishImplBase {

	private NotifyPublishOperations _impl;

	/**
	 *	Default constructor
	 */
	public NotifyPublish_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public NotifyPublish_Tie( NotifyPublishOperations impl)
	{
		_impl = impl;
	}

	public void offer_change(EventType[] added,EventType[] removed) 
		throws InvalidEventType
	{
		_impl.offer_change(added,removed);
	}

}
