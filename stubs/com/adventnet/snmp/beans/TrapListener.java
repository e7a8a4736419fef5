package com.adventnet.snmp.beans;

import java.util.EventListener;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: told of each trap an
 * SnmpTrapReceiver takes.
 */
public interface TrapListener extends EventListener
{
	void receivedTrap(TrapEvent event);
}
