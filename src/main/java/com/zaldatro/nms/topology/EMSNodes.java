/*
 * Lists the agents that the client's broker serves, sorted by name, in a scrolling Swing list,
 * with each row shown as "name (address)". The mode sets single or multiple selection, and
 * getSelectNodes reads back what the user picked.
 */
package com.zaldatro.nms.topology;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSAgentImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Picker of the agents the broker polls, by name. Mode 0 picks one agent, any other mode several.
 */
public class EMSNodes extends JPanel {

	private JList<NMSAgentImpl> listAgents;

	public EMSNodes(int mode) {
		Vector<NMSAgentImpl> vtAgents = new Vector<NMSAgentImpl>();
		// Without a worker or a broker the list stays empty. If getAgents throws, the error is
		// printed and any agents added before it remain.
		if (ClientFrame.worker != null && ClientFrame.worker.getBroker() != null) {
			try {
				for (NMSAgent agent : ClientFrame.worker.getBroker().getAgents())
					vtAgents.add((NMSAgentImpl) agent);
			} catch (Exception e) {
				System.out.println("getAgents failed: " + e);
			}
		}
		// The list is sorted once, here, so the list order is alphabetical by name.
		vtAgents.sort(Comparator.comparing((NMSAgentImpl agent) -> agent.name));

		listAgents = new JList<NMSAgentImpl>(vtAgents);
		listAgents.setSelectionMode(mode == 0 ? ListSelectionModel.SINGLE_SELECTION
				: ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// The list holds the agent objects themselves, so only the rendered text adds the address.
		listAgents.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				NMSAgentImpl agent = (NMSAgentImpl) value;
				return super.getListCellRendererComponent(list, agent.name + " (" + agent.ipAddress + ")", index,
						isSelected, cellHasFocus);
			}
		});

		setLayout(new BorderLayout());
		JScrollPane scroll = new JScrollPane(listAgents);
		scroll.setPreferredSize(new Dimension(300, 250));
		add(scroll);
	}

	/** The agents selected, in list order; empty when none is. */
	public Collection<NMSAgentImpl> getSelectNodes() {
		// Since the list is sorted, the selection also comes back in name order.
		return listAgents.getSelectedValuesList();
	}
}
