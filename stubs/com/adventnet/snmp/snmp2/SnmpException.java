package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the checked exception of
 * its SNMP layer (a receiver port that cannot be bound, a value that cannot be encoded).
 */
public class SnmpException extends Exception
{
	public SnmpException(String message)
	{
		super(message);
	}
}
