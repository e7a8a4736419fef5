package com.adventnet.snmp.beans;

import java.awt.Color;
import java.util.EventObject;
import java.util.Hashtable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a trap as a trap parser
 * made it readable. Its fields are texts by name (severity, source, text, timeReceived,
 * timeStamp, enterprise, GT, ST, name, entity, category, node, domain, network, helpURL,
 * remoteport); the source is the TrapEvent parsed.
 */
public class ParsedTrapEvent extends EventObject
{
	/** Severity names by number; 6, Info, where none is given. */
	private static final String[] SEVERITIES = { "", "Critical", "Major", "Minor", "Warning", "Clear", "Info" };
	private static final Color[] COLORS = { Color.white, Color.red, Color.orange, Color.yellow, Color.cyan, Color.green,
			Color.white };

	public String eoid;
	public int specificType;
	public int trapType;
	public int remotePort;
	private final Hashtable<String, String> fields = new Hashtable<>();

	public ParsedTrapEvent(Object source)
	{
		super(source);
	}

	/** The text of a field, "" when it is not set. */
	public String getStr(String name)
	{
		return fields.getOrDefault(name, "");
	}

	public void setStr(String name, String value)
	{
		fields.put(name, (value == null) ? "" : value);
	}

	/** The colour of the severity. */
	public Color getColor()
	{
		return COLORS[severityInt(getStr("severity"))];
	}

	/** The number of a severity given by name or number; 6 (Info) for any other text. */
	public static int severityInt(String severity)
	{
		for (int i = 1; i < SEVERITIES.length; i++)
			if (SEVERITIES[i].equalsIgnoreCase(severity.trim()) || String.valueOf(i).equals(severity.trim()))
				return i;
		return 6;
	}

	/** The name of a severity number; Info for a number out of range. */
	public static String severityString(int severity)
	{
		return (severity >= 1 && severity < SEVERITIES.length) ? SEVERITIES[severity] : SEVERITIES[6];
	}
}
