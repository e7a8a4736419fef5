package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an OID and its value.
 */
public class SnmpVarBind
{
	private final SnmpOID objectID;
	private final SnmpVar variable;

	public SnmpVarBind(SnmpOID objectID, SnmpVar variable)
	{
		this.objectID = objectID;
		this.variable = variable;
	}

	public SnmpOID getObjectID()
	{
		return objectID;
	}

	public SnmpVar getVariable()
	{
		return variable;
	}
}
