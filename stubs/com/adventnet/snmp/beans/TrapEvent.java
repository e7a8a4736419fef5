package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.TransportIpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: one received v1 or v2c
 * trap; the source is the SnmpTrapReceiver that took it. A v2c trap is read the v1 way, as
 * SnmpPDU reads it.
 */
public class TrapEvent extends EventObject
{
	private final PDU pdu;
	private final int version;
	private final String remoteHost;
	private final int remotePort;
	private final String community;
	private final OID trapOID;

	TrapEvent(SnmpTrapReceiver receiver, CommandResponderEvent<?> event)
	{
		super(receiver);
		pdu = event.getPDU();
		version = event.getMessageProcessingModel();
		TransportIpAddress peer = (TransportIpAddress) event.getPeerAddress();
		remoteHost = peer.getInetAddress().getHostAddress();
		remotePort = peer.getPort();
		community = new String(event.getSecurityName());
		trapOID = (pdu instanceof PDUv1 || !(valueOf(SnmpConstants.snmpTrapOID) instanceof OID)) ? null
				: (OID) valueOf(SnmpConstants.snmpTrapOID);
	}

	public String getRemoteHost()
	{
		return remoteHost;
	}

	public int getRemotePort()
	{
		return remotePort;
	}

	public String getCommunity()
	{
		return community;
	}

	/** 0 for SNMPv1, 1 for SNMPv2c. */
	public int getVersion()
	{
		return version;
	}

	/** The v1 time stamp, or the value of sysUpTime.0 of a v2c trap, in hundredths of a second. */
	public long getUpTime()
	{
		if (pdu instanceof PDUv1)
			return ((PDUv1) pdu).getTimestamp();
		Variable upTime = valueOf(SnmpConstants.sysUpTime);
		return (upTime == null) ? 0 : upTime.toLong();
	}

	public int getTrapType()
	{
		return getTrapPDU().getTrapType();
	}

	public int getSpecificType()
	{
		return getTrapPDU().getSpecificType();
	}

	/** The enterprise OID of a v1 trap; for a v2c trap, its snmpTrapOID less the trap number. */
	public String getEnterprise()
	{
		return (pdu instanceof PDUv1 || trapOID != null) ? getTrapPDU().getEnterprise().toString() : null;
	}

	public SnmpPDU getTrapPDU()
	{
		return new SnmpPDU(pdu, remoteHost, remotePort);
	}

	/** The MIB node of a v2c trap's snmpTrapOID, or null when no loaded MIB defines it. */
	public MibNode getNotificationDefinition()
	{
		if (trapOID == null)
			return null;
		MibNode node = receiver().getMibOperations().getMibNode(new SnmpOID(trapOID));
		return (node != null && Arrays.equals(node.getOID(), trapOID.getValue())) ? node : null;
	}

	/** The OID of binding i with a leading dot, or null. */
	public String getObjectID(int index)
	{
		List<? extends VariableBinding> bindings = pdu.getVariableBindings();
		return (index < 0 || index >= bindings.size()) ? null : new SnmpOID(bindings.get(index).getOid()).toString();
	}

	/** The value of binding i as the MIB shows it (an enumerated value as label(n)), or null. */
	public String getVariable(int index)
	{
		List<? extends VariableBinding> bindings = pdu.getVariableBindings();
		if (index < 0 || index >= bindings.size())
			return null;
		SnmpVarBind binding = SnmpPDU.toVarBind(bindings.get(index));
		return receiver().getMibOperations().formatValue(binding.getObjectID(), binding.getVariable());
	}

	private SnmpTrapReceiver receiver()
	{
		return (SnmpTrapReceiver) getSource();
	}

	private Variable valueOf(OID oid)
	{
		for (VariableBinding binding : pdu.getVariableBindings())
			if (binding.getOid().equals(oid))
				return binding.getVariable();
		return null;
	}
}
