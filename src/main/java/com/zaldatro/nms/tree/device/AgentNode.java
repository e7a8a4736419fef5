package com.zaldatro.nms.tree.device;

import com.zaldatro.nms.servant.NMSAgentImpl;

import java.util.Hashtable;

/**
 * The tree node of a polled agent: the agent as the broker serves it, and the MIB property values
 * the client holds for it by name. Every agent node made is kept by its agent's id.
 */
public class AgentNode extends DeviceNode
{
	private static final Hashtable<Integer, AgentNode> htPolledAgentNodes = new Hashtable<Integer, AgentNode>();

	/** the agent as the broker serves it */
	public NMSAgentImpl serverAgent;
	/** MIB property values by instance name, e.g. "fan1Status.0" */
	protected final Hashtable<String, String> htMibPropertyValues = new Hashtable<String, String>();

	public AgentNode(NMSAgentImpl serverAgent)
	{
		this.serverAgent = serverAgent;
		this.agentNode = this;
		htPolledAgentNodes.put(serverAgent.dbId, this);
	}

	/** The agent node of an agent id, or null. */
	public static AgentNode getPolledAgentNode(int agentDbId)
	{
		return htPolledAgentNodes.get(agentDbId);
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
}
