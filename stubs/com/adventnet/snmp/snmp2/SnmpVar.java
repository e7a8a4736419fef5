package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.AssignableFromLong;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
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

	/** The raw value as text: numbers plain, TimeTicks as ticks, OCTET STRING as its text. */
	@Override
	public String toString()
	{
		if (variable instanceof TimeTicks)
			return Long.toString(variable.toLong());
		return variable.toString();
	}
}
