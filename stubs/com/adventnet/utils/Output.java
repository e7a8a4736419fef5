package com.adventnet.utils;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: the message log, here
 * the standard output.
 */
public class Output
{
	public static void put(String message)
	{
		System.out.println(message);
	}
}
