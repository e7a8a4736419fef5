package com.adventnet.snmp.beans;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: what the trap parsers
 * share; source is the host of the trap being parsed.
 */
public class Parsers
{
	public static String source = "";
}
