package com.adventnet.snmp.beans;

import java.util.EventListener;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: told of each trap a trap
 * parser has parsed.
 */
public interface TrapParserListener extends EventListener
{
	void eventParsed(ParsedTrapEvent event);
}
