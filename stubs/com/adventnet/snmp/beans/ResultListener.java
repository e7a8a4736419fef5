package com.adventnet.snmp.beans;

import java.util.EventListener;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: told of each poll of an
 * SnmpPoller. A poll of one object gives its value as a number or as text, a poll of several
 * gives them all in one ResultEvent.
 */
public interface ResultListener extends EventListener
{
	void setResult(ResultEvent event);

	void setNumericResult(long value);

	void setStringResult(String value);
}
