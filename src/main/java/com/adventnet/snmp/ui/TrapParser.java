/*
 * Holds one trap parser's definition in a Properties object and mirrors the matching keys in
 * fields. The constructor fills in defaults, and setProperties replaces the whole definition. The
 * setters write each change to both the field and the property. parseTrap fills a ParsedTrapEvent
 * field by field, and expand puts the trap's values in place of the $ tokens in each definition.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ParsedTrapEvent;
import com.adventnet.snmp.beans.Parsers;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Date;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One trap parser of a TrapParserBean: the traps it matches (enterprise, generic and specific
 * type, custom OID values, agent addresses) and how it writes the fields of a ParsedTrapEvent.
 * A definition may hold $Source, $Community, $Agent, $Enterprise, $GenericType, $SpecificType,
 * $Uptime, $* (every binding, "name: value") and $1, $2… (the value of binding n).
 */
class TrapParser
{
	/**
	 * Group 1 is the token without its "$". A "$" followed by any other text is left as it stands.
	 * "$12" is read whole as binding 12.
	 */
	private static final Pattern TOKEN = Pattern.compile("\\$(\\*|\\d+|Source|Community|Agent|Enterprise|GenericType|SpecificType|Uptime)");

	String enterprise = "";
	/**
	 * -1 is the default generic type whenever none is given or it is not a number.
	 */
	int GT = -1;
	int ST = 0;
	String customOIDDefn = "";
	String agentDefn = "";
	TrapParserBean ti;
	/**
	 * The whole definition, keyed as the parser files write it; the fields above copy some of its
	 * keys.
	 */
	Properties trapParserProperties = new Properties();

	TrapParser()
	{
		trapParserProperties.setProperty("name", "newParser");
		trapParserProperties.setProperty("enterprise", enterprise);
		trapParserProperties.setProperty("GT", String.valueOf(GT));
		trapParserProperties.setProperty("ST", String.valueOf(ST));
		trapParserProperties.setProperty("severity", "6");
		trapParserProperties.setProperty("textDefn", "$*");
		trapParserProperties.setProperty("entityDefn", "$Source");
		trapParserProperties.setProperty("categoryDefn", "$Community");
		trapParserProperties.setProperty("nodeDefn", "$Source");
		trapParserProperties.setProperty("sourceDefn", "$Source");
		trapParserProperties.setProperty("helpDefn", "$GenericType-$SpecificType.html");
		trapParserProperties.setProperty("domainDefn", "");
		trapParserProperties.setProperty("networkDefn", "");
		trapParserProperties.setProperty("customMatchDefn", "");
		trapParserProperties.setProperty("agentAddressDefn", "");
	}

	/** Takes its definition from the properties (keys as the parser files write them) and adds its name to the names. */
	void setProperties(Properties properties, Vector names)
	{
		// The object passed in is kept, not copied, so the setters below write into the caller's
		// Properties.
		trapParserProperties = properties;
		enterprise = properties.getProperty("enterprise", "").trim();
		// A missing key gives null, and number then falls back to -1 (or 0 for ST).
		GT = number(properties.getProperty("GT"), -1);
		ST = number(properties.getProperty("ST"), 0);
		customOIDDefn = properties.getProperty("customMatchDefn", "").trim();
		agentDefn = properties.getProperty("agentAddressDefn", "").trim();
		// An unnamed definition adds "".
		names.addElement(toString());
	}

	/** Puts the parser to work in its TrapParserBean. */
	void setValues()
	{
		// ti must be set first. A second call adds the parser again.
		ti.trapParsers.addElement(this);
	}

	void setParserName(String name)
	{
		trapParserProperties.setProperty("name", name);
	}

	void setEnterpriseOID(String oid)
	{
		enterprise = oid;
		trapParserProperties.setProperty("enterprise", oid);
	}

	String getEnterpriseOID()
	{
		return enterprise;
	}

	void setGenericType(String type)
	{
		// A non-number is stored as "-1", so the property always holds an integer.
		GT = number(type, -1);
		trapParserProperties.setProperty("GT", String.valueOf(GT));
	}

	void setSpecificType(String type)
	{
		ST = number(type, 0);
		trapParserProperties.setProperty("ST", String.valueOf(ST));
	}

	/** The definition of the message text. */
	String getMessage()
	{
		return trapParserProperties.getProperty("textDefn", "");
	}

	void setMessage(String message)
	{
		trapParserProperties.setProperty("textDefn", message);
	}

	/** Fills the event's fields from this parser's definitions and the trap. */
	ParsedTrapEvent parseTrap(MibOperations mibOps, ParsedTrapEvent event, SnmpPDU pdu)
	{
		// Without a TrapEvent, $Community expands to "", $Uptime to 0, and timeStamp is "".
		TrapEvent trap = (event.getSource() instanceof TrapEvent) ? (TrapEvent) event.getSource() : null;
		// Each pair is an event field and the property key of its definition.
		String[][] fields = { { "text", "textDefn" }, { "entity", "entityDefn" }, { "category", "categoryDefn" }, { "node", "nodeDefn" },
				{ "source", "sourceDefn" }, { "helpURL", "helpDefn" }, { "domain", "domainDefn" }, { "network", "networkDefn" } };
		for (String[] field : fields)
			event.setStr(field[0], expand(trapParserProperties.getProperty(field[1], ""), mibOps, pdu, trap));
		event.setStr("name", toString());
		// The severity passes through severityInt and severityString, and "6" is used when none is
		// set.
		event.setStr("severity", ParsedTrapEvent.severityString(ParsedTrapEvent.severityInt(trapParserProperties.getProperty("severity", "6"))));
		// Enterprise and both trap types come straight from the PDU, not from this parser's match
		// values.
		event.setStr("enterprise", pdu.getEnterprise().toString());
		event.setStr("GT", String.valueOf(pdu.getTrapType()));
		event.setStr("ST", String.valueOf(pdu.getSpecificType()));
		event.setStr("timeReceived", new Date().toString());
		event.setStr("timeStamp", (trap == null) ? "" : String.valueOf(trap.getUpTime()));
		event.setStr("remoteport", String.valueOf(pdu.getRemotePort()));
		return event;
	}

	/** The parser name. */
	@Override
	public String toString()
	{
		return trapParserProperties.getProperty("name", "");
	}

	private static String expand(String definition, MibOperations mibOps, SnmpPDU pdu, TrapEvent trap)
	{
		Vector<SnmpVarBind> bindings = pdu.getVariableBindings();
		Matcher token = TOKEN.matcher(definition);
		StringBuffer text = new StringBuffer();
		while (token.find())
		{
			String name = token.group(1);
			String value;
			if (name.equals("*"))
			{
				StringBuilder all = new StringBuilder();
				for (SnmpVarBind binding : bindings)
					all.append(all.length() == 0 ? "" : ", ").append(mibOps.toShortString(binding.getObjectID())).append(": ")
							.append(mibOps.formatValue(binding.getObjectID(), binding.getVariable()));
				value = all.toString();
			}
			else if (Character.isDigit(name.charAt(0)))
			{
				// Tokens count from 1. With three bindings, "$3" is index 2, while "$0" or "$4"
				// gives "".
				int index = Integer.parseInt(name) - 1;
				value = (index >= 0 && index < bindings.size())
						? mibOps.formatValue(bindings.get(index).getObjectID(), bindings.get(index).getVariable()) : "";
			}
			else
				value = name.equals("Source") ? Parsers.source
						: name.equals("Community") ? ((trap == null) ? "" : trap.getCommunity())
						: name.equals("Agent") ? String.valueOf(pdu.getAgentAddress().getHostAddress())
						: name.equals("Enterprise") ? pdu.getEnterprise().toString()
						: name.equals("GenericType") ? String.valueOf(pdu.getTrapType())
						: name.equals("SpecificType") ? String.valueOf(pdu.getSpecificType())
						: String.valueOf((trap == null) ? 0 : trap.getUpTime());
			// quoteReplacement keeps a "$" or "\" inside a value from being read as a group
			// reference.
			token.appendReplacement(text, Matcher.quoteReplacement(value));
		}
		// Copies the text after the last token; a definition without tokens comes back unchanged.
		token.appendTail(text);
		return text.toString();
	}

	private static int number(String text, int otherwise)
	{
		try
		{
			// " 6 " gives 6. Null text throws NullPointerException and "x" throws
			// NumberFormatException, and both are caught below.
			return Integer.parseInt(text.trim());
		}
		catch (RuntimeException e)
		{
			return otherwise;
		}
	}
}
