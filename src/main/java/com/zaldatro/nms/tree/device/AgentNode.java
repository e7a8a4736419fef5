package com.zaldatro.nms.tree.device;

import com.ctc.nms.client.ClientFrame;
import com.ctc.nms.client.ClientPanel;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSSystemEvent;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.fiber.FRM220.AgentFRM220;
import com.zaldatro.nms.tree.device.fiber.FRM220A.AgentFRM220A;
import com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX.AgentFRM220A_1000EASX;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The tree node of a polled agent: the agent as the broker serves it, the MIB property values the
 * client holds for it by name (from getAgentMibProps, then from the broker's messages), the MIB
 * template of its device type and its standing alarms. Every agent node made is kept by its
 * agent's id (the polled-agent registry) until clearAgentNode.
 */
public class AgentNode extends DeviceNode
{
	private static final Hashtable<Integer, AgentNode> htPolledAgentNodes = new Hashtable<Integer, AgentNode>();
	/** MIB templates by device type, then by property name */
	private static final Hashtable<Integer, Hashtable<String, MibTemplate>> htTemplates = new Hashtable<Integer, Hashtable<String, MibTemplate>>();

	/** the agent as the broker serves it */
	public NMSAgentImpl serverAgent;
	/** the property tab last chosen in a device view of this agent */
	public int tabIndex;
	/** MIB property values by instance name, e.g. "fan1Status.0" */
	protected final Hashtable<String, String> htMibPropertyValues = new Hashtable<String, String>();
	/** the properties of the device view shown, by instance name; they follow the values */
	private final Hashtable<String, MibProperty> htMibProperties = new Hashtable<String, MibProperty>();
	private final Vector<NMSAlarmEventImpl> vtAlarmEvents = new Vector<NMSAlarmEventImpl>();

	public AgentNode(NMSAgentImpl serverAgent)
	{
		this.serverAgent = serverAgent;
		this.agentNode = this;
		htPolledAgentNodes.put(serverAgent.dbId, this);
	}

	/**
	 * The node of a polled agent, of the class of its device type (FRM220, FRM220A,
	 * FRM220A-1000EASX, any other), with the MIB template and values read from the broker. The node
	 * made before for the agent is kept when the device type is the same.
	 */
	public static AgentNode createAgentNode(NMSAgentImpl agent)
	{
		AgentNode node = getPolledAgentNode(agent.dbId);
		if (node != null && node.serverAgent.deviceType == agent.deviceType)
		{
			node.serverAgent.name = agent.name;
			node.serverAgent.ipAddress = agent.ipAddress;
			return node;
		}
		switch (agent.deviceType)
		{
		case 40:
			node = new AgentFRM220(new EmsAgentFRM220(agent));
			break;
		case 41:
			node = new AgentFRM220A(new EmsAgentFRM220A(agent));
			break;
		case 42:
		case 43:
			node = new AgentFRM220A_1000EASX(new EmsAgentFRM220A_1000EASX(agent));
			break;
		default:
			node = new AgentNode(agent);
			break;
		}
		node.createEquipChildren();
		node.loadMibProperties();
		return node;
	}

	/** The agent node of an agent id, or null. */
	public static AgentNode getPolledAgentNode(int agentDbId)
	{
		return htPolledAgentNodes.get(agentDbId);
	}

	/** The agent node of an agent name, or null. */
	public static AgentNode getPolledAgentNode(String name)
	{
		for (AgentNode node : getPolledAgentNodes())
			if (node.serverAgent.name.equals(name))
				return node;
		return null;
	}

	public static Collection<AgentNode> getPolledAgentNodes()
	{
		return new ArrayList<AgentNode>(htPolledAgentNodes.values());
	}

	/** Forgets every agent node and template (logout). */
	public static void clearAgentNode()
	{
		htPolledAgentNodes.clear();
		htTemplates.clear();
	}

	public int getNodeDbId()
	{
		return serverAgent.dbId;
	}

	@Override
	public String getEquipStructureId()
	{
		return "" + serverAgent.dbId;
	}

	@Override
	public String toString()
	{
		return serverAgent.name;
	}

	/** Whether the broker reaches the agent ("Connect" is "connected"). */
	public boolean isConnected()
	{
		return getMibPropertyValue("Connect").equalsIgnoreCase("connected");
	}

	/** Brings the equipment under the agent in line with its MIB properties. */
	public void updateEquipChildren(EmsTreeModel treeModel)
	{
		checkEquipChildren(treeModel);
	}

	// ---------------------------------------------------------------- equipment

	/**
	 * The equipment of a structure id ("agentDbId:position:..."): the node there, or the deepest
	 * node on the way when the rest is not in the tree; null for another agent.
	 */
	public DeviceNode getEquipment(String equipStructureId)
	{
		String[] positions = equipStructureId.split(":");
		if (!positions[0].equals(getEquipStructureId()))
			return null;
		DeviceNode equipment = this;
		for (int i = 1; i < positions.length; i++)
		{
			int position = Integer.parseInt(positions[i]);
			DeviceNode[] children = equipment.getEquipChildren();
			if (children == null || position < 0 || position >= children.length || children[position] == null)
				break;
			equipment = children[position];
		}
		return equipment;
	}

	/**
	 * The equipment of an alarm's location as the client shows it ("Rack:0 Slot:3 RemoteA"): rack,
	 * site (0 local, 1 remote), slot and remote link (A = 0), as far as the location names them.
	 */
	public DeviceNode getEquipByLocation(String location)
	{
		int[] equipIds = { -1, -1, -1, -1 };	// rack, site, slot - 1, link
		for (String equipment : location.split(" "))
		{
			String[] equipParts = equipment.split(":");
			if (equipParts[0].equals(Language.AlarmLocationRack.langName) && equipParts.length > 1)
				equipIds[0] = Integer.parseInt(equipParts[1]);
			else if (equipParts[0].equals(Language.AlarmLocationSlot.langName) && equipParts.length > 1)
				equipIds[2] = Integer.parseInt(equipParts[1]) - 1;
			else if (equipParts[0].equals(Language.Local))
				equipIds[1] = 0;
			else if (equipParts[0].startsWith(Language.Remote))
			{
				equipIds[1] = 1;
				if (equipParts[0].length() > Language.Remote.length())
					equipIds[3] = equipParts[0].charAt(equipParts[0].length() - 1) - 'A';
			}
		}
		String equipStructureId = getEquipStructureId();
		for (int i = 0; i < equipIds.length && equipIds[i] >= 0; i++)
			equipStructureId += ":" + equipIds[i];
		return getEquipment(equipStructureId);
	}

	// ---------------------------------------------------------------- MIB properties

	/** Reads the agent's values from the broker; none means the broker does not reach it. */
	public void loadMibProperties()
	{
		NMSBroker broker = (ClientFrame.worker != null) ? ClientFrame.worker.getBroker() : null;
		if (broker == null)
			return;
		getTemplate(broker);
		NMSEvent[] events = broker.getAgentMibProps(serverAgent.dbId);
		htMibPropertyValues.clear();
		for (NMSEvent event : events)
			htMibPropertyValues.put(((NMSSystemEvent) event).name, ((NMSSystemEvent) event).value);
		if (events.length == 0)
			htMibPropertyValues.put("Connect", "disconnected");
	}

	/**
	 * The value of a MIB property by name, "" when there is none. A scalar's name may leave out
	 * its instance ".0" ("chassisType" reads "chassisType.0"), as NMSAgentImpl.getMibPropValue.
	 */
	public String getMibPropertyValue(String name)
	{
		String value = htMibPropertyValues.get(name);
		if (value == null)
			value = htMibPropertyValues.get(name + ".0");
		return (value != null) ? value : "";
	}

	/** Whether the property has the value (ignoring case). */
	public boolean isMibPropertyInCondition(String name, String value)
	{
		return getMibPropertyValue(name).equalsIgnoreCase(value);
	}

	/** Whether the property has a value, and another one. */
	public boolean isMibPropertyNotInCondition(String name, String value)
	{
		String propertyValue = getMibPropertyValue(name);
		return !propertyValue.equals("") && !propertyValue.equalsIgnoreCase(value);
	}

	/** The property of a whole name ("f100IFxLinkLocal.0.3", "chassisType"), shown under its object name. */
	public MibProperty getMibProperty(String oidName)
	{
		return getMibProperty(oidName, oidName.split("\\.")[0]);
	}

	/** The property prefix + name + suffix (a null part is left out), shown as name. */
	public MibProperty getMibProperty(String name, String prefix, String suffix)
	{
		return getMibProperty(((prefix != null) ? prefix : "") + name + ((suffix != null) ? suffix : ""), name);
	}

	/**
	 * The property prefix + format + suffix with the format's "%s" filled from the arguments (none:
	 * the format as it is). It is shown as the filled name, or with a label that starts with a blank
	 * as the format without its "%s" followed by the label, or else as the label.
	 */
	public MibProperty getMibProperty(String format, String prefix, String suffix, Object[] formatArgs, Object label)
	{
		String name = (formatArgs != null) ? String.format(format, formatArgs) : format;
		String displayedName = name;
		if (label != null)
			displayedName = label.toString().startsWith(" ") ? format.replace("%s", "") + label : label.toString();
		return getMibProperty(((prefix != null) ? prefix : "") + name + ((suffix != null) ? suffix : ""), displayedName);
	}

	/**
	 * The property of an instance name with its template (OID, read-only, description, value
	 * labels) and value; a name without instance that has no value of its own is the scalar ".0".
	 * The same object is handed out until the next device view (clearMibProperties).
	 */
	private MibProperty getMibProperty(String oidName, String displayedName)
	{
		if (oidName.indexOf('.') < 0 && !htMibPropertyValues.containsKey(oidName))
			oidName += ".0";
		MibProperty property = htMibProperties.get(oidName);
		if (property == null)
		{
			int instance = oidName.indexOf('.');
			Hashtable<String, MibTemplate> htTemplate = htTemplates.get(serverAgent.deviceType);
			MibTemplate template = (htTemplate != null && instance > 0) ? htTemplate.get(oidName.substring(0, instance)) : null;
			property = new MibProperty();
			property.agentNode = this;
			property.oidName = oidName;
			property.oid = (template != null) ? template.oid.substring(0, template.oid.lastIndexOf('.')) + oidName.substring(instance) : "";
			property.isReadOnly = (template == null) || template.isReadOnly;
			property.description = (template != null) ? template.description : "";
			property.vtValueOptions = (template != null) ? template.vtValueOptions : new Vector<String>();
			property.newValue = getMibPropertyValue(oidName);
			property.oldValue = property.newValue;
			htMibProperties.put(oidName, property);
		}
		property.displayedName = displayedName;
		return property;
	}

	/** A new device view makes new properties: the ones of the view before are let go. */
	public static void clearMibProperties()
	{
		for (AgentNode node : getPolledAgentNodes())
			node.htMibProperties.clear();
	}

	/** Keeps a value from the broker, and shows it in the device view that shows the property. */
	private void setMibPropertyValue(String name, final String value, final int snmpSetStatus)
	{
		htMibPropertyValues.put(name, value);
		final MibProperty property = htMibProperties.get(name);
		if (property == null)
			return;
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				property.snmpSetStatus = snmpSetStatus;
				if (!value.equals(property.newValue))
					property.setNewValue(value);
			}
		});
	}

	/**
	 * The template of the agent's device type, read once: names and OIDs from the broker
	 * (getAgentTemplateMibProps), read-only flag, description and value labels from device_props
	 * and device_prop_items.
	 */
	private Hashtable<String, MibTemplate> getTemplate(NMSBroker broker)
	{
		Hashtable<String, MibTemplate> htTemplate = htTemplates.get(serverAgent.deviceType);
		if (htTemplate != null)
			return htTemplate;
		htTemplate = new Hashtable<String, MibTemplate>();
		for (NMSMibProp mibProp : broker.getAgentTemplateMibProps(serverAgent.dbId))
			htTemplate.put(mibProp.oidName, new MibTemplate(mibProp.oid));
		String type = "" + serverAgent.deviceType;
		String[][] rows = broker.dBQuery("SELECT node_type_id, propname, is_readonly, help_desc FROM device_props");
		for (int i = 1; i < rows.length; i++)
		{
			MibTemplate template = htTemplate.get(rows[i][1]);
			if (template != null && rows[i][0].trim().equals(type))
			{
				template.isReadOnly = rows[i][2].trim().equals("1");
				template.description = rows[i][3];
			}
		}
		rows = broker.dBQuery("SELECT node_type_id, propname, item_name FROM device_prop_items ORDER BY item_id");
		for (int i = 1; i < rows.length; i++)
		{
			MibTemplate template = htTemplate.get(rows[i][1]);
			if (template != null && rows[i][0].trim().equals(type))
				template.vtValueOptions.add(rows[i][2]);
		}
		htTemplates.put(serverAgent.deviceType, htTemplate);
		return htTemplate;
	}

	/** A property of the MIB template of a device type. */
	private static class MibTemplate
	{
		final String oid;
		boolean isReadOnly = true;
		String description = "";
		final Vector<String> vtValueOptions = new Vector<String>();

		MibTemplate(String oid)
		{
			this.oid = oid;
		}
	}

	// ---------------------------------------------------------------- alarms

	/** The alarms standing on the agent and its equipment. */
	public Vector<NMSAlarmEventImpl> getAlarmEventFromEquips()
	{
		return new Vector<NMSAlarmEventImpl>(vtAlarmEvents);
	}

	// ---------------------------------------------------------------- broker messages

	/**
	 * Takes a broker message about an agent (alarm events already in their shown form): 1111 all
	 * alarms standing (the acknowledged ones stay so), 1112 alarms raised, 1113 alarms cleared, 1130
	 * and 1131 the agent answers again or not (its values gone), 1150 and 1152 new values, 1153 a
	 * failed setting. The agent's equipment in the tree is then brought in line.
	 */
	public static void processMessage(NMSMessageImpl message, final EmsTreeModel treeModel)
	{
		final AgentNode node = getPolledAgentNode(message.agentDbId);
		if (node == null)
			return;
		switch (message.type)
		{
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_SYNC:
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_ON:
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_OFF:
			synchronized (node.vtAlarmEvents)
			{
				Vector<NMSAlarmEventImpl> vtStanding = new Vector<NMSAlarmEventImpl>(node.vtAlarmEvents);
				if (message.type == NMSMessageImpl.SERVER_AGENT_ALARMEVENT_SYNC)
					vtStanding.clear();
				for (NMSEvent event : message.events)
				{
					NMSAlarmEventImpl alarmEvent = (NMSAlarmEventImpl) event;
					int index = node.vtAlarmEvents.indexOf(alarmEvent);
					if (index != -1)
						alarmEvent.isAck = node.vtAlarmEvents.get(index).isAck;
					vtStanding.remove(alarmEvent);
					if (message.type != NMSMessageImpl.SERVER_AGENT_ALARMEVENT_OFF)
						vtStanding.add(alarmEvent);
				}
				node.vtAlarmEvents.clear();
				node.vtAlarmEvents.addAll(vtStanding);
			}
			break;
		case NMSMessageImpl.SERVER_AGENT_POLLING_CONNECT:
			node.htMibPropertyValues.put("Connect", "connected");
			break;
		case NMSMessageImpl.SERVER_AGENT_POLLING_DISCONNECT:
			node.htMibPropertyValues.clear();
			node.htMibPropertyValues.put("Connect", "disconnected");
			break;
		case NMSMessageImpl.SERVER_AGENT_PROPERTY_CHANGED:
		case NMSMessageImpl.SERVER_AGENT_PROPERTY_SET_SUCCEED:
			for (NMSEvent event : message.events)
				node.setMibPropertyValue(((NMSSystemEvent) event).name, ((NMSSystemEvent) event).value,
						MibProperty.SNMPSET_STATUS_SUCCEED);
			break;
		case NMSMessageImpl.SERVER_AGENT_PROPERTY_SET_FAILED:
			for (NMSEvent event : message.events)
			{
				final String name = ((NMSSystemEvent) event).name;
				MibProperty property = node.htMibProperties.get(name);
				if (property != null)
					property.snmpSetStatus = MibProperty.SNMPSET_STATUS_FAILED;
				SwingUtilities.invokeLater(new Runnable() {
					public void run()
					{
						UIMessage.showErrorMsg(ClientPanel.parentFrame, Language.Error + ": " + node.serverAgent.name + " " + name);
					}
				});
			}
			return;
		default:
			return;
		}
		if (treeModel != null)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					if (node.getParent() != null)
						node.checkEquipChildren(treeModel);
				}
			});
		}
	}

	// ---------------------------------------------------------------- view

	/**
	 * The views of the agent's equipment, or for an agent without equipment its name, address and
	 * state.
	 */
	@Override
	public JPanel getNodeToolPanel()
	{
		if (equipChildren != null)
			return super.getNodeToolPanel();
		Vector<String[][]> vtTitleNames = new Vector<String[][]>();
		vtTitleNames.add(new String[][] { { Language.Name3, serverAgent.name }, { Language.IP, serverAgent.ipAddress },
				{ Language.Status4, isConnected() ? "" : Language.Disconnect } });
		return getToolPanel(serverAgent.name, null, UIFormatter.getToolTitleForm(vtTitleNames), null, null);
	}
}
