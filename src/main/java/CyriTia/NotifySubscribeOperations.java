package CyriTia;

import BrasaLor.EventType;

/*
* Operations needed for the base Interface used by pull and push consumers.
*/
public interface NotifySubscribeOperations
{
	/**
	 * Standard OMG Technique used to notify that the changes have occurred to a
	 * NotifySubscribe client's list of subscribed event types.
	 * @see BrasaLor.EventType 
	 * @param added An array of <tt>BrasaLor.EventType</tt>, each of which is an subscribed
	 * event type from this NotifySubscribe client.
	 * @param removed An array of <tt>BrasaLor.EventType</tt>, each of which is a 
	 * subscribed event type that this 
	 * NotifySubscribe client has removed. 
	 * @exception InvalidEventType One of the event types in added or removed 
     * is invalid.
	 */
	void subscription_change(
		EventType[] added,
		EventType[] removed) 
	    throws InvalidEventType;
}
