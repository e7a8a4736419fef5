package com.adventnet.snmp.mibs;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a MIB file that cannot be
 * found or parsed.
 */
public class MibException extends Exception
{
	public MibException(String message)
	{
		super(message);
	}
}
