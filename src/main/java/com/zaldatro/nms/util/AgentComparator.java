package com.zaldatro.nms.util;

import com.zaldatro.nms.tree.device.AgentNode;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Orders the polled agent nodes by name or by IP address (numerically, octet by octet); agents
 * that compare equal are kept apart by their id.
 */
public class AgentComparator implements Comparator<AgentNode> {

	public static final int ORDER_Name = 0;
	public static final int ORDER_IPAddress = 1;

	private int order;

	public AgentComparator(int order) {
		this.order = order;
	}

	/** The polled agent nodes by name. */
	public static TreeSet<AgentNode> getAgentOrder() {
		return getAgentOrder(ORDER_Name);
	}

	public static TreeSet<AgentNode> getAgentOrder(int order) {
		TreeSet<AgentNode> tsAgents = new TreeSet<AgentNode>(new AgentComparator(order));
		tsAgents.addAll(AgentNode.getPolledAgentNodes());
		return tsAgents;
	}

	@Override
	public int compare(AgentNode node1, AgentNode node2) {
		int result = (order == ORDER_IPAddress)
				? Long.compare(ipValue(node1.serverAgent.ipAddress), ipValue(node2.serverAgent.ipAddress))
				: node1.serverAgent.name.compareTo(node2.serverAgent.name);
		return (result != 0) ? result : Integer.compare(node1.serverAgent.dbId, node2.serverAgent.dbId);
	}

	private static long ipValue(String ipAddress) {
		long value = 0;
		for (String octet : ipAddress.split("\\.")) {
			try {
				value = value * 256 + Integer.parseInt(octet.trim());
			} catch (NumberFormatException e) {
				value = value * 256;
			}
		}
		return value;
	}
}
