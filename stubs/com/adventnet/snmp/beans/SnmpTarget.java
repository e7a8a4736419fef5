package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an SNMPv1 manager for one
 * target at a time (get, set, subtree walk, v1 trap), doing the SNMP work through SNMP4J. Values
 * are read and typed with the loaded MIB modules, which every SnmpTarget and SnmpTrapReceiver
 * share. Timeouts are in seconds; a failed request gives null and sets the error string, which
 * begins with "Response PDU received from" when the agent answered with an error status.
 */
public class SnmpTarget
{
	static final MibOperations MIB_OPERATIONS = new MibOperations();
	private static Snmp session;

	private String targetHost = "localhost";
	private int targetPort = 161;
	private String community = "public";
	private String writeCommunity;
	private String[] objectIDs = new String[0];
	private int timeout = 5;
	private int maxNumRows = 512;
	private final int snmpVersion = SnmpConstants.version1;
	private String errorString = "";

	public void setTargetHost(String host)
	{
		targetHost = host;
	}

	public void setTargetPort(int port)
	{
		targetPort = port;
	}

	public void setCommunity(String community)
	{
		this.community = community;
	}

	/** The community of set requests; the read community when none is set. */
	public void setWriteCommunity(String community)
	{
		writeCommunity = community;
	}

	public void setObjectID(String oid)
	{
		objectIDs = new String[] { oid };
	}

	public void setObjectIDList(String[] oids)
	{
		objectIDs = oids.clone();
	}

	/** The wait for each answer, in seconds. */
	public void setTimeout(int seconds)
	{
		timeout = seconds;
	}

	/** The most rows a walk returns. */
	public void setMaxNumRows(int rows)
	{
		maxNumRows = rows;
	}

	/** Folders searched for MIB files and the modules they import. */
	public void setMibPath(String path)
	{
		MIB_OPERATIONS.setMibPath(path);
	}

	public void loadMibs(String mibFile) throws MibException
	{
		MIB_OPERATIONS.loadMibModule(mibFile);
	}

	public MibOperations getMibOperations()
	{
		return MIB_OPERATIONS;
	}

	public String getErrorString()
	{
		return errorString;
	}

	/** True when oid lies under root (or is root). */
	public static boolean isInSubTree(SnmpOID root, SnmpOID oid)
	{
		return ((OID) oid.toVariable()).startsWith((OID) root.toVariable());
	}

	/** Gets the first object ID; gives its value as the MIB shows it, an enumeration as label(n). */
	public String snmpGet()
	{
		SnmpVarBind binding = get();
		return (binding == null) ? null : MIB_OPERATIONS.formatValue(binding.getObjectID(), binding.getVariable());
	}

	/** Gets the first object ID; gives its raw value. */
	public SnmpVar snmpGetVariable()
	{
		SnmpVarBind binding = get();
		return (binding == null) ? null : binding.getVariable();
	}

	/**
	 * Sets the first object ID with the write community. The text is typed by the object's MIB
	 * syntax (an enumerated value by label or number). Gives the value set, or null.
	 */
	public String snmpSet(String value)
	{
		SnmpOID oid = new SnmpOID(objectIDs[0]);
		MibNode node = MIB_OPERATIONS.getMibNode(oid);
		LeafSyntax syntax = (node == null) ? null : node.getSyntax();
		if (syntax == null)
		{
			errorString = "No MIB syntax known for " + oid;
			return null;
		}
		PDU request = new PDU();
		request.setType(PDU.SET);
		try
		{
			request.add(new VariableBinding((OID) oid.toVariable(), syntax.createVariable(value).toVariable()));
		}
		catch (SnmpException e)
		{
			errorString = e.getMessage();
			return null;
		}
		PDU response = send(request, (writeCommunity == null) ? community : writeCommunity);
		if (response == null || response.getErrorStatus() != 0)
			return null;
		return syntax.format(SnmpPDU.toVarBind(response.get(0)).getVariable());
	}

	/**
	 * Walks the subtrees of the object IDs with GETNEXT, one column per object ID, until the first
	 * leaves its subtree or the agent's view ends. Gives null when the walk fails or finds nothing.
	 */
	public SnmpVarBind[][] snmpGetAllVariableBindings()
	{
		OID[] roots = new OID[objectIDs.length];
		for (int i = 0; i < roots.length; i++)
			roots[i] = (OID) new SnmpOID(objectIDs[i]).toVariable();
		OID[] current = roots.clone();
		List<SnmpVarBind[]> rows = new ArrayList<>();
		walk: while (rows.size() < maxNumRows)
		{
			PDU request = new PDU();
			request.setType(PDU.GETNEXT);
			for (OID oid : current)
				request.add(new VariableBinding(oid));
			PDU response = send(request, community);
			if (response == null)
				return null;
			if (response.getErrorStatus() != 0)
			{
				if (response.getErrorStatus() == PDU.noSuchName && !rows.isEmpty())
					break;
				return null;
			}
			SnmpVarBind[] row = new SnmpVarBind[roots.length];
			for (int i = 0; i < roots.length; i++)
			{
				VariableBinding binding = response.get(i);
				if (binding.isException() || !binding.getOid().startsWith(roots[i]) || binding.getOid().compareTo(current[i]) <= 0)
					break walk;
				row[i] = SnmpPDU.toVarBind(binding);
				current[i] = binding.getOid();
			}
			rows.add(row);
		}
		if (rows.isEmpty())
		{
			errorString = "Response PDU received from " + targetHost + ":" + targetPort + ", no object under " + objectIDs[0];
			return null;
		}
		errorString = "";
		return rows.toArray(new SnmpVarBind[0][]);
	}

	/**
	 * Sends an SNMPv1 trap to the target with the community. The values go with the object IDs in
	 * order, each typed by its MIB syntax.
	 */
	public void snmpSendTrap(String enterprise, String agentHost, int genericType, int specificType, long upTime,
			String[] values) throws DataException
	{
		PDUv1 pdu = new PDUv1();
		pdu.setType(PDU.V1TRAP);
		pdu.setGenericTrap(genericType);
		pdu.setSpecificTrap(specificType);
		pdu.setTimestamp(upTime);
		try
		{
			pdu.setEnterprise((OID) new SnmpOID(enterprise).toVariable());
			pdu.setAgentAddress(new IpAddress(InetAddress.getByName(agentHost)));
			for (int i = 0; i < values.length && i < objectIDs.length; i++)
			{
				SnmpOID oid = new SnmpOID(objectIDs[i]);
				MibNode node = MIB_OPERATIONS.getMibNode(oid);
				if (node == null || node.getSyntax() == null)
					throw new DataException("No MIB syntax known for " + oid);
				pdu.add(new VariableBinding((OID) oid.toVariable(), node.getSyntax().createVariable(values[i]).toVariable()));
			}
			session().send(pdu, target(community));
		}
		catch (SnmpException | IOException | RuntimeException e)
		{
			throw new DataException("Trap not sent: " + e.getMessage());
		}
	}

	private SnmpVarBind get()
	{
		PDU request = new PDU();
		request.setType(PDU.GET);
		request.add(new VariableBinding((OID) new SnmpOID(objectIDs[0]).toVariable()));
		PDU response = send(request, community);
		if (response == null || response.getErrorStatus() != 0)
			return null;
		if (response.get(0).isException())
		{
			errorString = "Response PDU received from " + targetHost + ":" + targetPort + ", " + response.get(0).getVariable();
			return null;
		}
		return SnmpPDU.toVarBind(response.get(0));
	}

	/** The answer, or null on a timeout; an error status is left to the caller and kept as error string. */
	private PDU send(PDU request, String community)
	{
		try
		{
			ResponseEvent<UdpAddress> event = session().send(request, target(community));
			PDU response = event.getResponse();
			if (response == null)
				errorString = "Request timed out to: " + targetHost + ":" + targetPort;
			else if (response.getErrorStatus() != 0)
				errorString = "Response PDU received from " + targetHost + ":" + targetPort + ", error status: "
						+ response.getErrorStatusText() + ", error index: " + response.getErrorIndex();
			else
				errorString = "";
			return response;
		}
		catch (IOException | RuntimeException e)
		{
			errorString = "Request failed to: " + targetHost + ":" + targetPort + ", " + e;
			return null;
		}
	}

	private CommunityTarget<UdpAddress> target(String community) throws IOException
	{
		CommunityTarget<UdpAddress> target = new CommunityTarget<>(
				new UdpAddress(InetAddress.getByName(targetHost), targetPort), new OctetString(community));
		target.setVersion(snmpVersion);
		target.setTimeout(timeout * 1000L);
		target.setRetries(0);
		return target;
	}

	private static synchronized Snmp session() throws IOException
	{
		if (session == null)
		{
			session = new Snmp(new DefaultUdpTransportMapping());
			session.listen();
		}
		return session;
	}
}
