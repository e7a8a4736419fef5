package com.zaldatro.nms.servant.Impl;

/**
 * Told when the broker a client works with restarts; order is the message type that tells it.
 */
public interface NMSBrokerRestartListener
{
	public void brokerRestart(int order);
}
