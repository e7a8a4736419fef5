/*
 * Serves PullConsumer by delegating offer_change and disconnect_pull_consumer to one
 * PullConsumerOperations object, and an InvalidEventType from that object propagates to the caller
 * unchanged.
 */
package CyriTia;

import BrasaLor.EventType;

public class PullConsumer_Tie extends _PullConsumerImplBase {

	private PullConsumerOperations _impl;

	/**
	 *	Default constructor
	 */
	public PullConsumer_Tie()
	{
	}

	/**
	 *	Invoke with operations object
	 */
	public PullConsumer_Tie( PullConsumerOperations impl)
	{
		_impl = impl;
	}

	public void offer_change(EventType[] added,EventType[] removed) 
		throws InvalidEventType
	{
		_impl.offer_change(added,removed);
	}

	public void disconnect_pull_consumer()
	{
		_impl.disconnect_pull_consumer();
	}

}
