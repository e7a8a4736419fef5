package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a received PDU, a thin
 * wrapper over an SNMP4J PDU and the address it came from. A v2c trap is read the v1 way: a
 * standard trap (snmpTraps.n) gives generic type n-1, any other gives generic type 6 with the last
 * sub-identifier of its snmpTrapOID as specific type.
 */
public class SnmpPDU
{
	private final PDU pdu;
	private final String remoteHost;
	private final int remotePort;

	public SnmpPDU(PDU pdu)
	{
		this(pdu, null, 0);
	}

	public SnmpPDU(PDU pdu, String remoteHost, int remotePort)
	{
		this.pdu = pdu;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
	}

	/** Every binding of the PDU, in order. */
	public Vector<SnmpVarBind> getVariableBindings()
	{
		Vector<SnmpVarBind> bindings = new Vector<>();
		for (VariableBinding vb : pdu.getVariableBindings())
			bindings.add(toVarBind(vb));
		return bindings;
	}

	public SnmpOID getObjectID(int index)
	{
		return new SnmpOID(pdu.get(index).getOid());
	}

	public SnmpVar getVariable(int index)
	{
		return toVarBind(pdu.get(index)).getVariable();
	}

	/** The PDU type as its BER tag, a signed byte (-92 a v1 trap, -89 a v2 trap). */
	public byte getCommand()
	{
		return (byte) pdu.getType();
	}

	public String getRemoteHost()
	{
		return remoteHost;
	}

	public int getRemotePort()
	{
		return remotePort;
	}

	/** The agent address of a v1 trap; the sender's address for a v2c trap. */
	public InetAddress getAgentAddress()
	{
		try
		{
			return (pdu instanceof PDUv1) ? ((PDUv1) pdu).getAgentAddress().getInetAddress() : InetAddress.getByName(remoteHost);
		}
		catch (UnknownHostException e)
		{
			return null;
		}
	}

	public int getTrapType()
	{
		if (pdu instanceof PDUv1)
			return ((PDUv1) pdu).getGenericTrap();
		return isStandardTrap() ? trapOID().last() - 1 : 6;
	}

	public int getSpecificType()
	{
		if (pdu instanceof PDUv1)
			return ((PDUv1) pdu).getSpecificTrap();
		return (trapOID() == null || isStandardTrap()) ? 0 : trapOID().last();
	}

	/** The enterprise of a v1 trap; for a v2c trap, its snmpTrapOID less the trap number ("." without one). */
	public SnmpOID getEnterprise()
	{
		if (pdu instanceof PDUv1)
			return new SnmpOID(((PDUv1) pdu).getEnterprise());
		OID trapOID = trapOID();
		if (trapOID == null)
			return new SnmpOID(new OID());
		if (isStandardTrap())
			return new SnmpOID(SnmpConstants.snmpTraps);
		OID enterprise = new OID(trapOID);
		enterprise.trim(1);
		if (enterprise.size() > 0 && enterprise.last() == 0)
			enterprise.trim(1);
		return new SnmpOID(enterprise);
	}

	/** Wraps an SNMP4J binding, giving OID values as SnmpOID. */
	public static SnmpVarBind toVarBind(VariableBinding vb)
	{
		SnmpVar value = (vb.getVariable() instanceof OID) ? new SnmpOID((OID) vb.getVariable()) : new SnmpVar(vb.getVariable());
		return new SnmpVarBind(new SnmpOID(vb.getOid()), value);
	}

	/** The snmpTrapOID.0 value of a v2c trap, or null. */
	private OID trapOID()
	{
		if (pdu instanceof PDUv1)
			return null;
		for (VariableBinding binding : pdu.getVariableBindings())
			if (binding.getOid().equals(SnmpConstants.snmpTrapOID) && binding.getVariable() instanceof OID)
				return (OID) binding.getVariable();
		return null;
	}

	private boolean isStandardTrap()
	{
		OID trapOID = trapOID();
		return trapOID != null && trapOID.size() == SnmpConstants.snmpTraps.size() + 1 && trapOID.startsWith(SnmpConstants.snmpTraps)
				&& trapOID.last() >= 1 && trapOID.last() <= 6;
	}
}
