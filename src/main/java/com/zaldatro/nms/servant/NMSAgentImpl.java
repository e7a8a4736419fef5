package com.zaldatro.nms.servant;

import com.zaldatro.nms.db.DbData;
import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language.LangObject;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.server.AgentSNMP;
import com.zaldatro.nms.server.ServerFrame;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * NMS Agent: a device the broker polls, as clients receive it by value, and on the server its
 * SNMP access (AgentSNMP), its MIB properties and its alarms.
 * <p>
 * MIB properties: the template of the device type comes from device_props (name, the leaf's OID
 * with ".0") and device_prop_items (labels of enumerated numbers). A polled instance OID is named
 * after the leaf it lies under, with the instance part kept: ".&lt;leaf&gt;.0" gives "name.0" and
 * ".&lt;column&gt;.0.3" gives "name.0.3"; enumerated numbers are kept as their labels. A scalar's
 * name may leave out its ".0" when read (getMibPropValue("chassisType")).
 * <p>
 * Messages to clients: 1150 with the properties a poll changed, 1130 when a silent agent answers
 * again, 1112 with the alarms raised and 1113 with those cleared (the raised ones are stored in
 * alarmLog, whose id becomes the alarm's dbId).
 */
public class NMSAgentImpl extends NMSAgent
{
	/** the folder of the MIB files (and the modules they import) */
	public static final String MIBPATH_SEARCH = "mibs";

	private AgentSNMP agentSNMP;
	private int pollTimeout;
	private final Map<String, NMSMibPropImpl> hmMibPropsByOid = new ConcurrentHashMap<String, NMSMibPropImpl>();
	private final Map<String, NMSMibPropImpl> hmMibPropsByName = new ConcurrentHashMap<String, NMSMibPropImpl>();
	private final HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidNumber = new HashMap<String, NMSMibPropImpl>();
	private final HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidName = new HashMap<String, NMSMibPropImpl>();
	private final Vector<NMSAlarmEventImpl> vtAlarmEvents = new Vector<NMSAlarmEventImpl>();

	/**
	 * The polled agent for a device type: FRM220, FRM220A and FRM220A-1000EASX have their own
	 * alarm rules, the other types none.
	 */
	public static NMSAgentImpl createAgent(DbData.DbDataAgent dataAgent, int pollTimeout)
	{
		switch (dataAgent.deviceType)
		{
		case 40:
			return new EmsAgentFRM220(dataAgent, pollTimeout);
		case 41:
			return new EmsAgentFRM220A(dataAgent, pollTimeout);
		case 42:
		case 43:
			return new EmsAgentFRM220A_1000EASX(dataAgent, pollTimeout);
		default:
			NMSAgentImpl agent = new NMSAgentImpl(dataAgent, pollTimeout);
			agent.createTemplateMibProps(agent.hmTemplateMibPropsByOidNumber, agent.hmTemplateMibPropsByOidName);
			return agent;
		}
	}

	/** An empty agent, as the value factory fills it from the wire. */
	public NMSAgentImpl()
	{
		name = "";
		ipAddress = "";
		readCommunity = "";
		writeCommunity = "";
		trapCommunity = "";
	}

	/** The polled agent of a DB agent row, with its SNMP access. */
	public NMSAgentImpl(DbData.DbDataAgent dataAgent, int pollTimeout)
	{
		dbId = dataAgent.dbId;
		name = dataAgent.agentName;
		ipAddress = dataAgent.ipAddress;
		deviceType = dataAgent.deviceType;
		snmpPort = dataAgent.snmpPort;
		readCommunity = dataAgent.readCommunity;
		writeCommunity = dataAgent.writeCommunity;
		trapPort = dataAgent.trapPort;
		trapCommunity = dataAgent.trapCommunity;
		this.pollTimeout = pollTimeout;
		agentSNMP = new AgentSNMP(this, pollTimeout);
	}

	/** A copy of a received agent's fields, to give it the class of its device type. */
	public NMSAgentImpl(NMSAgentImpl agent)
	{
		dbId = agent.dbId;
		name = agent.name;
		ipAddress = agent.ipAddress;
		deviceType = agent.deviceType;
		rackSlots = agent.rackSlots;
		snmpPort = agent.snmpPort;
		readCommunity = agent.readCommunity;
		writeCommunity = agent.writeCommunity;
		trapPort = agent.trapPort;
		trapCommunity = agent.trapCommunity;
	}

	// ---------------------------------------------------------------- polling

	/** Polls an agent of no SNMP type (0): whether its host answers at all. */
	public void pollDeviceStatus() throws Exception
	{
		boolean isReachable = InetAddress.getByName(ipAddress).isReachable(pollTimeout * 1000);
		if (isReachable == (rackSlots != 0))
			return;
		rackSlots = isReachable ? 1 : 0;
		NMSBrokerImpl.newMessage(new NMSMessageImpl(isReachable ? 1130 : 1131, new NMSEvent[0], this));
	}

	/** Walks the device's MIB properties (see AgentSNMP.pollSnmpValue). */
	public void pollDeviceConfig() throws Exception
	{
		agentSNMP.pollSnmpValue();
	}

	public void storePerformanceRecord()
	{
		agentSNMP.storePerformanceRecord();
	}

	public void setPollTimeout(int timeout)
	{
		pollTimeout = timeout;
		agentSNMP.setPollTimeout(timeout);
	}

	/** Sets the properties on the device, asynchronously (see AgentSNMP.setSnmpValue). */
	public void updateAgentConfig(NMSMibProp[] mibProps, String username)
	{
		agentSNMP.setSnmpValue(mibProps, username);
	}

	// ---------------------------------------------------------------- MIB properties

	/** The MIB file of the device type, in MIBPATH_SEARCH. */
	public File getMibFile()
	{
		String fileName = "";
		switch (deviceType)
		{
		case 21:
		case 22:
		case 23:
		case 24:
			fileName = "PDH.mib";
			break;
		case 30:
			fileName = "FMUX01A.mib";
			break;
		case 31:
			fileName = "FMUX01APlus.MIB";
			break;
		case 32:
			fileName = "FMUX32.mib";
			break;
		case 40:
			fileName = "FRM220.mib";
			break;
		case 41:
			fileName = "FRM220A.mib";
			break;
		case 42:
		case 43:
			fileName = "FRM220A-1000EASX.mib";
			break;
		case 50:
		case 51:
			fileName = "CWDM.mib";
			break;
		default:
			break;
		}
		return new File(MIBPATH_SEARCH, fileName);
	}

	/**
	 * Takes the values of a poll (instance OID → value): names them by the template, keeps them,
	 * tells the clients what changed, then checks the alarms.
	 */
	public void updateMibProps(HashMap<String, String> hmPollBackOids)
	{
		Vector<NMSEvent> vtChanged = new Vector<NMSEvent>();
		for (Map.Entry<String, String> entry : hmPollBackOids.entrySet())
		{
			String oid = entry.getKey();
			// the template of the leaf the instance lies under
			NMSMibPropImpl template = null;
			String leafOid = oid;
			while (template == null && leafOid.lastIndexOf('.') > 0)
			{
				leafOid = leafOid.substring(0, leafOid.lastIndexOf('.'));
				template = getTemplateMibProp(leafOid + ".0");
			}
			if (template == null)
				continue;

			String value = template.getValueLabel(entry.getValue());
			NMSMibPropImpl mibProp = hmMibPropsByOid.get(oid);
			if (mibProp == null)
			{
				mibProp = new NMSMibPropImpl(oid, template.oidName + oid.substring(leafOid.length()), value);
				hmMibPropsByOid.put(oid, mibProp);
				hmMibPropsByName.put(mibProp.oidName, mibProp);
			}
			else if (!mibProp.newValue.equals(value))
			{
				mibProp.oldValue = mibProp.newValue;
				mibProp.newValue = value;
			}
			else
				continue;
			vtChanged.add(new NMSSystemEventImpl(0, mibProp.oidName, value));
		}

		if (rackSlots == 0)
			NMSBrokerImpl.newMessage(new NMSMessageImpl(1130, new NMSEvent[0], this));
		rackSlots = 1;
		if (vtChanged.size() != 0)
			NMSBrokerImpl.newMessage(new NMSMessageImpl(1150, vtChanged.toArray(new NMSEvent[0]), this));

		checkAlarmEvent();
	}

	/** Forgets the polled values (the device stopped answering). */
	public void removeMibProps()
	{
		hmMibPropsByOid.clear();
		hmMibPropsByName.clear();
	}

	public int getMibPropSize()
	{
		return hmMibPropsByOid.size();
	}

	/** The polled property of an instance OID, or null. */
	public NMSMibPropImpl getMibProp(String oidNumber)
	{
		return hmMibPropsByOid.get(oidNumber);
	}

	/** The polled value of a property by instance name, "" when there is none. */
	public String getMibPropValue(String oidName)
	{
		NMSMibPropImpl mibProp = hmMibPropsByName.get(oidName);
		if (mibProp == null)
			mibProp = hmMibPropsByName.get(oidName + ".0");
		return (mibProp != null) ? mibProp.newValue : "";
	}

	/**
	 * Every polled value as (name, value), and the agent's own "Connect" (connected or
	 * disconnected) and "Name".
	 */
	public Vector<NMSSystemEventImpl> getMibPropBriefInfo()
	{
		Vector<NMSSystemEventImpl> vtInfo = new Vector<NMSSystemEventImpl>();
		for (NMSMibPropImpl mibProp : hmMibPropsByOid.values())
			vtInfo.add(new NMSSystemEventImpl(0, mibProp.oidName, mibProp.newValue));
		vtInfo.add(new NMSSystemEventImpl(0, "Connect", (rackSlots != 0) ? "connected" : "disconnected"));
		vtInfo.add(new NMSSystemEventImpl(0, "Name", name));
		return vtInfo;
	}

	// ---------------------------------------------------------------- template

	public NMSMibPropImpl[] getTemplateMibProps()
	{
		return getTemplateMibProps(hmTemplateMibPropsByOidNumber);
	}

	protected NMSMibPropImpl[] getTemplateMibProps(HashMap<String, NMSMibPropImpl> hmTemplateMibProps)
	{
		return hmTemplateMibProps.values().toArray(new NMSMibPropImpl[0]);
	}

	/** The template entry of a leaf's scalar OID (".<leaf>.0"), or null. */
	protected NMSMibPropImpl getTemplateMibProp(String oidNumber)
	{
		return hmTemplateMibPropsByOidNumber.get(oidNumber);
	}

	public NMSMibPropImpl getTemplateMibPropByName(String oidName)
	{
		return hmTemplateMibPropsByOidName.get(oidName);
	}

	/** (Re)reads the template of this agent's device type from device_props and device_prop_items. */
	protected void createTemplateMibProps(HashMap<String, NMSMibPropImpl> hmByOidNumber,
			HashMap<String, NMSMibPropImpl> hmByOidName)
	{
		DbDriver dbDriver = ServerFrame.dbDriver;
		HashMap<String, NMSMibPropImpl> hmProps = new HashMap<String, NMSMibPropImpl>();
		for (String[] row : dbDriver.dBQueryTableData("SELECT propname, oid FROM device_props WHERE node_type_id = ?", deviceType))
			hmProps.put(row[0], new NMSMibPropImpl(row[1], row[0], ""));
		for (String[] row : dbDriver.dBQueryTableData("SELECT propname, item_id, item_name FROM device_prop_items "
				+ "WHERE node_type_id = ?", deviceType))
		{
			NMSMibPropImpl mibProp = hmProps.get(row[0]);
			if (mibProp != null)
				mibProp.hmValueLabels.put(row[1].trim(), row[2]);
		}
		synchronized (hmByOidNumber)
		{
			hmByOidName.keySet().retainAll(hmProps.keySet());
			hmByOidName.putAll(hmProps);
			HashMap<String, NMSMibPropImpl> hmOids = new HashMap<String, NMSMibPropImpl>();
			for (NMSMibPropImpl mibProp : hmProps.values())
				hmOids.put(mibProp.oid, mibProp);
			hmByOidNumber.keySet().retainAll(hmOids.keySet());
			hmByOidNumber.putAll(hmOids);
		}
	}

	// ---------------------------------------------------------------- alarms

	/** The alarms standing now. */
	public Vector<NMSAlarmEventImpl> getAlarmEvents()
	{
		return new Vector<NMSAlarmEventImpl>(vtAlarmEvents);
	}

	/**
	 * Gathers the alarms the current values raise and compares them with those standing: a new one
	 * gets an alarmLog row and goes out in message 1112, one gone goes out in message 1113.
	 */
	public void checkAlarmEvent()
	{
		Vector<NMSAlarmEventImpl> vtNewEvents = new Vector<NMSAlarmEventImpl>();
		checkSeverityAlarmEvent(vtNewEvents);

		Vector<NMSAlarmEventImpl> vtRaised = new Vector<NMSAlarmEventImpl>();
		Vector<NMSAlarmEventImpl> vtCleared = new Vector<NMSAlarmEventImpl>();
		synchronized (vtAlarmEvents)
		{
			Vector<NMSAlarmEventImpl> vtStanding = new Vector<NMSAlarmEventImpl>();
			for (NMSAlarmEventImpl event : vtNewEvents)
			{
				int index = vtAlarmEvents.indexOf(event);
				if (index != -1)
					event = vtAlarmEvents.get(index);
				else if (!vtStanding.contains(event))
				{
					event.dbId = ServerFrame.dbDriver.dBInsert("INSERT INTO alarmLog (agent_id, timeBegin, location, "
							+ "message, severity) VALUES (?, ?, ?, ?, ?)", event.agentDbId, event.time, event.location,
							event.message, Integer.valueOf(event.severity));
					vtRaised.add(event);
				}
				if (!vtStanding.contains(event))
					vtStanding.add(event);
			}
			for (NMSAlarmEventImpl event : vtAlarmEvents)
			{
				if (!vtStanding.contains(event))
					vtCleared.add(event);
			}
			vtAlarmEvents.clear();
			vtAlarmEvents.addAll(vtStanding);
		}

		if (vtRaised.size() != 0)
			NMSBrokerImpl.newMessage(new NMSMessageImpl(1112, vtRaised.toArray(new NMSEvent[0]), this));
		if (vtCleared.size() != 0)
			NMSBrokerImpl.newMessage(new NMSMessageImpl(1113, vtCleared.toArray(new NMSEvent[0]), this));
	}

	/** Adds the alarms of the current values; a device type without alarm rules adds none. */
	protected void checkSeverityAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents)
	{
	}

	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, LangObject severity, String location,
			LangObject message)
	{
		return addAlarmEvent(vtAlarmEvents, severity, location, message, null);
	}

	/** Adds an alarm; info fills the "%s" of the message. Always true. */
	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, LangObject severity, String location,
			LangObject message, Object info)
	{
		vtAlarmEvents.add(new NMSAlarmEventImpl(dbId, severity, location, message, info));
		return true;
	}

	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, String[][] conditions, LangObject severity,
			String location, LangObject message)
	{
		return addAlarmEvent(vtAlarmEvents, conditions, severity, location, message, null);
	}

	/** Adds the alarm when every {property, value} pair holds; true when added. */
	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, String[][] conditions, LangObject severity,
			String location, LangObject message, Object info)
	{
		if (conditions == null)
			return false;
		for (String[] condition : conditions)
		{
			if (!isMibPropInCondition(condition[0], condition[1]))
				return false;
		}
		return addAlarmEvent(vtAlarmEvents, severity, location, message, info);
	}

	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, String oidName, String value,
			LangObject severity, String location, LangObject message)
	{
		return addAlarmEvent(vtAlarmEvents, oidName, value, severity, location, message, null);
	}

	/** Adds the alarm when the property has the value; true when added. */
	protected boolean addAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents, String oidName, String value,
			LangObject severity, String location, LangObject message, Object info)
	{
		return addAlarmEvent(vtAlarmEvents, new String[][] { { oidName, value } }, severity, location, message, info);
	}

	/**
	 * For each interface number from "from" on, "num" of them: adds the alarm, with that number as
	 * info, when every condition holds with the number in place of its "%s".
	 */
	protected void addAlarmEventForMutiInterface(Vector<NMSAlarmEventImpl> vtAlarmEvents, String[][] conditions,
			LangObject severity, String location, LangObject message, int from, int num)
	{
		for (int i = from; i < from + num; i++)
		{
			String[][] conditionsOfInterface = new String[conditions.length][];
			for (int j = 0; j < conditions.length; j++)
				conditionsOfInterface[j] = new String[] { String.format(conditions[j][0], i), conditions[j][1] };
			addAlarmEvent(vtAlarmEvents, conditionsOfInterface, severity, location, message, i);
		}
	}

	/** Whether the property has the value (ignoring case). */
	protected boolean isMibPropInCondition(String oidName, String value)
	{
		return getMibPropValue(oidName).equalsIgnoreCase(value);
	}

	/** Whether the property has been polled and has another value. */
	protected boolean isMibPropNotInCondition(String oidName, String value)
	{
		String propValue = getMibPropValue(oidName);
		return !propValue.equals("") && !propValue.equalsIgnoreCase(value);
	}

	/** Whether the property named by the pattern ("%s" = number) has the value for all "num" numbers from "from" on. */
	protected boolean isMibPropMutiIndexAllInCondition(String oidNamePattern, String value, int from, int num)
	{
		if (num <= 0)
			return false;
		for (int i = from; i < from + num; i++)
		{
			if (!isMibPropInCondition(String.format(oidNamePattern, i), value))
				return false;
		}
		return true;
	}
}
