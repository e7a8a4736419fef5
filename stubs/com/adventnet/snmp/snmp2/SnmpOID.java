package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an OBJECT IDENTIFIER value,
 * written with a leading dot (".1.3.6.1…").
 */
public class SnmpOID extends SnmpVar
{
	/** Takes a numbered OID with or without its leading dot. */
	public SnmpOID(String oid)
	{
		super(new OID(oid.startsWith(".") ? oid.substring(1) : oid));
	}

	public SnmpOID(int[] oid)
	{
		super(new OID(oid));
	}

	public SnmpOID(OID oid)
	{
		super(oid);
	}

	public int[] toIntArray()
	{
		return ((OID) variable).getValue();
	}

	@Override
	public String toString()
	{
		return "." + ((OID) variable).toDottedString();
	}
}
