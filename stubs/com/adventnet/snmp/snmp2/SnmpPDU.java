package com.adventnet.snmp.snmp2;

import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a received PDU, a thin
 * wrapper over an SNMP4J PDU.
 */
public class SnmpPDU
{
	private final PDU pdu;

	public SnmpPDU(PDU pdu)
	{
		this.pdu = pdu;
	}

	/** Every binding of the PDU, in order. */
	public Vector<SnmpVarBind> getVariableBindings()
	{
		Vector<SnmpVarBind> bindings = new Vector<>();
		for (VariableBinding vb : pdu.getVariableBindings())
			bindings.add(toVarBind(vb));
		return bindings;
	}

	/** Wraps an SNMP4J binding, giving OID values as SnmpOID. */
	public static SnmpVarBind toVarBind(VariableBinding vb)
	{
		SnmpVar value = (vb.getVariable() instanceof OID) ? new SnmpOID((OID) vb.getVariable()) : new SnmpVar(vb.getVariable());
		return new SnmpVarBind(new SnmpOID(vb.getOid()), value);
	}
}
