package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an SNMP manager for one
 * target at a time (get, getnext, getbulk, set, subtree walk, v1 trap), doing the SNMP work
 * through SNMP4J. SNMPv1 unless another version is set (0 v1, 1 v2c; SNMPv3 settings are kept,
 * but a v3 request fails: no device here speaks it). Object IDs are numbered OIDs or names of the
 * loaded MIB modules ("sysDescr.0"). Values are read and typed with the loaded MIB modules, which
 * every SnmpTarget and SnmpTrapReceiver share. Timeouts are in seconds; a failed request gives
 * null and sets the error string, which begins with "Response PDU received from" when the agent
 * answered with an error status.
 */
public class SnmpTarget
{
	static final MibOperations MIB_OPERATIONS = new MibOperations();
	private static final SnmpEngineTable ENGINES = new SnmpEngineTable();
	private static final USMUserTable USERS = new USMUserTable();
	private static Snmp session;

	private String targetHost = "localhost";
	private int targetPort = 161;
	private String community = "public";
	private String writeCommunity;
	private String[] objectIDs = new String[0];
	private int timeout = 5;
	private int retries;
	int maxNumRows = 512;
	private int maxRepetitions = 50;
	private int nonRepeaters;
	private int snmpVersion = SnmpConstants.version1;
	private String mibPath = "";
	private String principal = "";
	private int authProtocol;
	private String authPassword = "";
	private String privPassword = "";
	private String contextName = "";
	private String contextID = "";
	private String errorString = "";
	private boolean readDesc = true;
	private boolean serializeMibs;
	private String serializedMibFileName = "";

	public void setTargetHost(String host)
	{
		targetHost = host;
	}

	public String getTargetHost()
	{
		return targetHost;
	}

	public void setTargetPort(int port)
	{
		targetPort = port;
	}

	public int getTargetPort()
	{
		return targetPort;
	}

	public void setCommunity(String community)
	{
		this.community = community;
	}

	public String getCommunity()
	{
		return community;
	}

	/** The community of set requests; the read community when none is set. */
	public void setWriteCommunity(String community)
	{
		writeCommunity = community;
	}

	public String getWriteCommunity()
	{
		return (writeCommunity == null) ? community : writeCommunity;
	}

	public void setObjectID(String oid)
	{
		objectIDs = new String[] { oid };
	}

	/** The first object ID, or null. */
	public String getObjectID()
	{
		return (objectIDs.length == 0) ? null : objectIDs[0];
	}

	/** The object IDs; null clears them. */
	public void setObjectIDList(String[] oids)
	{
		objectIDs = (oids == null) ? new String[0] : oids.clone();
	}

	public String[] getObjectIDList()
	{
		return objectIDs.clone();
	}

	public void addObjectID(String oid)
	{
		objectIDs = Arrays.copyOf(objectIDs, objectIDs.length + 1);
		objectIDs[objectIDs.length - 1] = oid;
	}

	/** The first object ID as a numbered OID, or null when it names nothing known. */
	public SnmpOID getSnmpOID()
	{
		return (objectIDs.length == 0) ? null : MIB_OPERATIONS.getSnmpOID(objectIDs[0]);
	}

	/** The object IDs as numbered OIDs; one that names nothing known is null. */
	public SnmpOID[] getSnmpOIDList()
	{
		SnmpOID[] oids = new SnmpOID[objectIDs.length];
		for (int i = 0; i < oids.length; i++)
			oids[i] = MIB_OPERATIONS.getSnmpOID(objectIDs[i]);
		return oids;
	}

	public void setSnmpOIDList(SnmpOID[] oids)
	{
		objectIDs = new String[oids.length];
		for (int i = 0; i < oids.length; i++)
			objectIDs[i] = oids[i].toString();
	}

	/** The wait for each answer, in seconds. */
	public void setTimeout(int seconds)
	{
		timeout = seconds;
	}

	public int getTimeout()
	{
		return timeout;
	}

	/** How often a request is sent again after a timeout. */
	public void setRetries(int retries)
	{
		this.retries = retries;
	}

	public int getRetries()
	{
		return retries;
	}

	/** 0 SNMPv1, 1 SNMPv2c, 3 SNMPv3. */
	public void setSnmpVersion(int version)
	{
		snmpVersion = version;
	}

	public int getSnmpVersion()
	{
		return snmpVersion;
	}

	/** The GETBULK max-repetitions and non-repeaters. */
	public void setMaxRepetitions(int count)
	{
		maxRepetitions = count;
	}

	public int getMaxRepetitions()
	{
		return maxRepetitions;
	}

	public void setNonRepeaters(int count)
	{
		nonRepeaters = count;
	}

	public int getNonRepeaters()
	{
		return nonRepeaters;
	}

	/** The SNMPv3 user and keys; kept, see the class comment. */
	public void setPrincipal(String principal)
	{
		this.principal = principal;
	}

	public String getPrincipal()
	{
		return principal;
	}

	public void setAuthProtocol(int protocol)
	{
		authProtocol = protocol;
	}

	public int getAuthProtocol()
	{
		return authProtocol;
	}

	public void setAuthPassword(String password)
	{
		authPassword = password;
	}

	public String getAuthPassword()
	{
		return authPassword;
	}

	public void setPrivPassword(String password)
	{
		privPassword = password;
	}

	public String getPrivPassword()
	{
		return privPassword;
	}

	public void setContextName(String name)
	{
		contextName = name;
	}

	public String getContextName()
	{
		return contextName;
	}

	public void setContextID(String id)
	{
		contextID = id;
	}

	public String getContextID()
	{
		return contextID;
	}

	/** The most rows a walk returns. */
	public void setMaxNumRows(int rows)
	{
		maxNumRows = rows;
	}

	/** Folders searched for MIB files and the modules they import. */
	public void setMibPath(String path)
	{
		mibPath = path;
		MIB_OPERATIONS.setMibPath(path);
	}

	public String getMibPath()
	{
		return mibPath;
	}

	public void loadMibs(String mibFile) throws MibException
	{
		MIB_OPERATIONS.loadMibModule(mibFile);
	}

	public MibOperations getMibOperations()
	{
		return MIB_OPERATIONS;
	}

	/**
	 * The flags of MIB descriptions, precompiled and serialized MIB files are kept but change
	 * nothing here: MIB files are always parsed from their text, descriptions included.
	 */
	public boolean isReadDesc()
	{
		return readDesc;
	}

	public void setReadDesc(boolean read)
	{
		readDesc = read;
	}

	public boolean isSerializeMibs()
	{
		return serializeMibs;
	}

	public void setSerializeMibs(boolean serialize)
	{
		serializeMibs = serialize;
	}

	public String getSerializedMibFileName()
	{
		return serializedMibFileName;
	}

	public void setSerializedMibFileName(String fileName)
	{
		serializedMibFileName = fileName;
	}

	public boolean isLoadFromSerializedMibs()
	{
		return MIB_OPERATIONS.isLoadFromSerializedMibs();
	}

	public void setLoadFromSerializedMibs(boolean load)
	{
		MIB_OPERATIONS.setLoadFromSerializedMibs(load);
	}

	public boolean isLoadFromCompiledMibs()
	{
		return MIB_OPERATIONS.isLoadFromCompiledMibs();
	}

	public void setLoadFromCompiledMibs(boolean load)
	{
		MIB_OPERATIONS.setLoadFromCompiledMibs(load);
	}

	public boolean getOverwriteCMI()
	{
		return MIB_OPERATIONS.getOverwriteCMI();
	}

	public void setOverwriteCMI(boolean overwrite)
	{
		MIB_OPERATIONS.setOverwriteCMI(overwrite);
	}

	/** The SNMPv3 tables are not made here (see the class comment); gives 0. */
	public int create_v3_tables()
	{
		return 0;
	}

	public SnmpEngineTable getSnmpEngineTable()
	{
		return ENGINES;
	}

	public USMUserTable getUSMTable()
	{
		return USERS;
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
		if (objectIDs.length == 0)
			return null;
		SnmpVarBind[] result = set(new String[] { objectIDs[0] }, new String[] { value });
		return (result == null) ? null : MIB_OPERATIONS.formatValue(result[0].getObjectID(), result[0].getVariable());
	}

	/**
	 * Sets the object IDs to the values, in order, in one request with the write community; each
	 * text is typed by its object's MIB syntax. Gives the bindings of the answer, or null.
	 */
	public SnmpVarBind[] snmpSetVariables(String[] values)
	{
		return set(objectIDs, values);
	}

	/** Gets all object IDs in one request; gives the bindings of the answer, or null. */
	public SnmpVarBind[] snmpGetVariableBindings()
	{
		return request(PDU.GET, objectIDs);
	}

	/**
	 * Gets the objects that follow the object IDs in one request; the object IDs then move on to
	 * the OIDs answered, so that calls in a row walk on. Gives the bindings of the answer, or null
	 * (also past the end of the agent's view).
	 */
	public SnmpVarBind[] snmpGetNextVariableBindings()
	{
		SnmpVarBind[] result = request(PDU.GETNEXT, objectIDs);
		if (result != null)
			for (int i = 0; i < result.length && i < objectIDs.length; i++)
				objectIDs[i] = result[i].getObjectID().toString();
		return result;
	}

	/**
	 * A GETBULK of the object IDs with the non-repeaters and max-repetitions set (SNMPv2c); gives
	 * every binding of the answer in order, or null.
	 */
	public SnmpVarBind[] snmpGetBulkVariableBindings()
	{
		return request(PDU.GETBULK, objectIDs);
	}

	/**
	 * Walks the subtrees of the object IDs with GETNEXT, one column per object ID, until the first
	 * leaves its subtree or the agent's view ends. Gives null when the walk fails or finds nothing.
	 */
	public SnmpVarBind[][] snmpGetAllVariableBindings()
	{
		OID[] roots = new OID[objectIDs.length];
		for (int i = 0; i < roots.length; i++)
			if ((roots[i] = oid(objectIDs[i])) == null)
				return null;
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
	 * order, each typed by its MIB syntax, or sent as an OCTET STRING where that syntax can't carry it.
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
				SnmpVar value;
				try
				{
					value = node.getSyntax().createVariable(values[i]);
				}
				catch (SnmpException e)
				{
					value = new SnmpVar(new OctetString(values[i])); // text its syntax can't carry, such as "agent, value"
				}
				pdu.add(new VariableBinding((OID) oid.toVariable(), value.toVariable()));
			}
			session().send(pdu, target(community));
		}
		catch (IOException | RuntimeException e)
		{
			throw new DataException("Trap not sent: " + e.getMessage());
		}
	}

	private SnmpVarBind get()
	{
		if (objectIDs.length == 0)
			return null;
		SnmpVarBind[] result = request(PDU.GET, new String[] { objectIDs[0] });
		return (result == null) ? null : result[0];
	}

	/** One request of that type for the OIDs; the bindings answered, or null on any error. */
	private SnmpVarBind[] request(int type, String[] oids)
	{
		PDU request = new PDU();
		request.setType(type);
		if (type == PDU.GETBULK)
		{
			request.setNonRepeaters(nonRepeaters);
			request.setMaxRepetitions(maxRepetitions);
		}
		for (String text : oids)
		{
			OID oid = oid(text);
			if (oid == null)
				return null;
			request.add(new VariableBinding(oid));
		}
		return answer(send(request, community));
	}

	SnmpVarBind[] set(String[] oids, String[] values)
	{
		PDU request = new PDU();
		request.setType(PDU.SET);
		for (int i = 0; i < oids.length && i < values.length; i++)
		{
			OID oid = oid(oids[i]);
			if (oid == null)
				return null;
			MibNode node = MIB_OPERATIONS.getMibNode(new SnmpOID(oid));
			LeafSyntax syntax = (node == null) ? null : node.getSyntax();
			if (syntax == null)
			{
				errorString = "No MIB syntax known for " + new SnmpOID(oid);
				return null;
			}
			try
			{
				request.add(new VariableBinding(oid, syntax.createVariable(values[i]).toVariable()));
			}
			catch (SnmpException e)
			{
				errorString = e.getMessage();
				return null;
			}
		}
		return answer(send(request, getWriteCommunity()));
	}

	/** The bindings of an answer without error; an exception value (noSuchObject…) counts as an error. */
	private SnmpVarBind[] answer(PDU response)
	{
		if (response == null || response.getErrorStatus() != 0)
			return null;
		SnmpVarBind[] bindings = new SnmpVarBind[response.size()];
		for (int i = 0; i < bindings.length; i++)
		{
			if (response.get(i).isException())
			{
				errorString = "Response PDU received from " + targetHost + ":" + targetPort + ", " + response.get(i).getOid() + ": "
						+ response.get(i).getVariable();
				return null;
			}
			bindings[i] = SnmpPDU.toVarBind(response.get(i));
		}
		return bindings;
	}

	/** The numbered OID of an object ID; null, with the error string set, when it names nothing known. */
	OID oid(String objectID)
	{
		SnmpOID oid = MIB_OPERATIONS.getSnmpOID(objectID);
		if (oid == null)
			errorString = "Unknown object: " + objectID;
		return (oid == null) ? null : (OID) oid.toVariable();
	}

	/** The answer, or null on a timeout; an error status is left to the caller and kept as error string. */
	PDU send(PDU request, String community)
	{
		if (snmpVersion == SnmpConstants.version3)
		{
			errorString = "SNMPv3 is not offered by this SNMP replacement; use v1 or v2c";
			return null;
		}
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
		target.setRetries(retries);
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
