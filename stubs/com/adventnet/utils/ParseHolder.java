package com.adventnet.utils;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: one "name = value" line of
 * a configuration file read by ParseConfig and written by DumpConfig.
 */
public class ParseHolder
{
	public String propertyName;
	public String propertyValue;

	public ParseHolder(String propertyName, String propertyValue)
	{
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
	}
}
