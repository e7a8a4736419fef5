package com.adventnet.snmp.ui;

/**
 * An object that must let go of what it holds before it is dropped.
 */
public interface DieInterface
{
	void prepareToDie();
}
