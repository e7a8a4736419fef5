package com.adventnet.snmp.beans;

import java.util.EventListener;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a listener that a bean
 * keeps for its SNMP properties.
 */
public interface SnmpPropertyListener extends EventListener
{
}
