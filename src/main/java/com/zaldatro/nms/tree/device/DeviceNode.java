package com.zaldatro.nms.tree.device;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the network tree that stands for equipment: an agent, or a rack, slot, card or site
 * under it. Every node knows the agent node it belongs to.
 */
public class DeviceNode extends DefaultMutableTreeNode
{
	/** the equipment under this node, by position */
	protected DeviceNode[] equipChildren;
	/** the agent node this equipment belongs to (itself for an agent node) */
	protected AgentNode agentNode;

	public AgentNode getAgentNode()
	{
		return agentNode;
	}
}
