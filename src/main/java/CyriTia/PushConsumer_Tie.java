/*
 * Serves PushConsumer by forwarding offer_change, push and disconnect_push_consumer to a
 * PushConsumerOperations object.
 */
package CyriTia;

import CosEventComm.Disconnected;

import BrasaLor.EventType;

public class PushConsumer_Tie extends _PushConsumerImplBase {

	private PushConsumerOperations _impl;

	/**
	 *	Default constructor
	 */
	public PushConsumer_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public PushConsumer_Tie( PushConsumerOperations impl)
	{
		_impl = impl;
	}
	

	public void offer_change(EventType [] added,EventType [] removed)
		throws InvalidEventType 
	{
		_impl.offer_change(added,removed);
	}

	/**
	 * The pushed Any reaches the delegate as received, and a Disconnected thrown by the delegate
	 * goes back to the pusher.
	 */
	public void push(org.omg.CORBA.Any data)
		throws Disconnected
	{
		_impl.push(data);
	}

	public void disconnect_push_consumer()
	{
		_impl.disconnect_push_consumer();
	}

}
