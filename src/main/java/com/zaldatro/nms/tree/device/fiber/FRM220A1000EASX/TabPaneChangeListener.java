package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.tree.EmsTree;
import com.zaldatro.nms.tree.device.DeviceNode;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Remembers the property tab chosen in a device view (AgentNode.tabIndex of the agent of the node
 * selected in the network tree), so that the view opens on it again when it is built anew (Apply,
 * Refresh, another card of the agent).
 */
public class TabPaneChangeListener implements ChangeListener
{
	public void stateChanged(ChangeEvent e)
	{
		EmsTree tree = ClientFrame.getNetworkTree();
		Object node = (tree != null) ? tree.getLastSelectedPathComponent() : null;
		if (node instanceof DeviceNode)
			((DeviceNode) node).getAgentNode().tabIndex = ((JTabbedPane) e.getSource()).getSelectedIndex();
	}
}
