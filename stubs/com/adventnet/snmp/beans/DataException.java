package com.adventnet.snmp.beans;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the checked exception of
 * its beans for data that cannot be used (a trap value that cannot be encoded).
 */
public class DataException extends Exception
{
	public DataException(String message)
	{
		super(message);
	}
}
