package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.AssignableFromLong;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: one SNMP value, a thin
 * wrapper over an SNMP4J Variable.
 */
public class SnmpVar
{
	protected final Variable variable;

	public SnmpVar(Variable variable)
	{
		this.variable = variable;
	}

	/**
	 * A value from its text and the BER tag of its type (2 INTEGER, 4 OCTET STRING, 6 OBJECT
	 * IDENTIFIER, 0x40 IpAddress, 0x41 Counter32, 0x42 Gauge32, 0x43 TimeTicks, 0x44 Opaque,
	 * 0x46 Counter64).
	 */
	public static SnmpVar createVariable(String text, byte type) throws SnmpException
	{
		String value = text.trim();
		try
		{
			switch (type)
			{
			case SMIConstants.SYNTAX_INTEGER:
				return new SnmpVar(new Integer32(Integer.parseInt(value)));
			case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
				return new SnmpOID(value);
			case SMIConstants.SYNTAX_IPADDRESS:
				return new SnmpVar(new IpAddress(value));
			case SMIConstants.SYNTAX_COUNTER32:
				return new SnmpVar(new Counter32(Long.parseLong(value)));
			case SMIConstants.SYNTAX_GAUGE32:
				return new SnmpVar(new Gauge32(Long.parseLong(value)));
			case SMIConstants.SYNTAX_TIMETICKS:
				return new SnmpVar(new TimeTicks(Long.parseLong(value)));
			case SMIConstants.SYNTAX_OPAQUE:
				return new SnmpVar(new Opaque(text.getBytes()));
			case SMIConstants.SYNTAX_COUNTER64:
				return new SnmpVar(new Counter64(Long.parseLong(value)));
			case SMIConstants.SYNTAX_OCTET_STRING:
				return new SnmpVar(new OctetString(text));
			default:
				throw new SnmpException("Unknown type " + type);
			}
		}
		catch (RuntimeException e)
		{
			throw new SnmpException("Cannot encode \"" + text + "\" as type " + type);
		}
	}

	/** The SNMP4J value this wraps. */
	public Variable toVariable()
	{
		return variable;
	}

	/** The raw octets of an OCTET STRING (or IpAddress); other values give their text. */
	public byte[] toBytes()
	{
		if (variable instanceof OctetString)
			return ((OctetString) variable).getValue();
		if (variable instanceof org.snmp4j.smi.IpAddress)
			return ((org.snmp4j.smi.IpAddress) variable).getInetAddress().getAddress();
		return toString().getBytes();
	}

	/** Integer for INTEGER, Long for counters, gauges and TimeTicks (raw ticks), else the text. */
	public Object toValue()
	{
		if (variable instanceof Integer32)
			return ((Integer32) variable).getValue();
		if (variable instanceof AssignableFromLong)
			return variable.toLong();
		return toString();
	}

	/** The value as a Java object, as toValue gives it. */
	public Object getVarObject()
	{
		return toValue();
	}

	/** The raw value as text: numbers plain, TimeTicks as ticks, OCTET STRING as its text. */
	@Override
	public String toString()
	{
		if (variable instanceof TimeTicks)
			return Long.toString(variable.toLong());
		return variable.toString();
	}
}
