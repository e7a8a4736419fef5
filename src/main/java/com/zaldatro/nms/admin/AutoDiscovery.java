package com.zaldatro.nms.admin;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Auto discovery: asks every address of a range for the first object under the devices'
 * enterprise (SNMP get-next) and lists those that answer, with the device type whose MIB module
 * holds that object. Apply offers the selected ones (all when none is selected) to the agents.
 */
public class AutoDiscovery extends AdminPanel {
	private static final String OID_ENTERPRISE = ".1.3.6.1.4.1.4756";

	private final AgentPanel agentPanel;
	private final JTextField txtFrom = new JTextField("127.0.0.1", 12);
	private final JTextField txtTo = new JTextField("127.0.0.1", 12);
	private final JTextField txtPort = new JTextField("161", 5);
	private final JTextField txtCommunity = new JTextField("public", 8);
	private final JLabel labStatus = new JLabel(" ");
	private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] { Language.IPAddress, Language.Port,
			Language.Community, Language.Type }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private final JTable table = new JTable(tableModel);
	// the device type id of each row found
	private final Vector<String> vtDeviceTypes = new Vector<String>();
	// {device type id, name, OID of its MIB module}, read at the first answer
	private String[][] deviceTypeRoots;
	private volatile Thread threadSearch;

	public AutoDiscovery(String panelName, AgentPanel agentPanel) {
		super(panelName);
		this.agentPanel = agentPanel;

		JButton btSearch = new JButton(Language.Search);
		btSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
		JButton btStop = new JButton(Language.Stop);
		btStop.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				threadSearch = null;
			}
		});
		JPanel panRange = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panRange.add(new JLabel(Language.IPAddress));
		panRange.add(txtFrom);
		panRange.add(new JLabel(Language.To));
		panRange.add(txtTo);
		panRange.add(new JLabel(Language.Port));
		panRange.add(txtPort);
		panRange.add(new JLabel(Language.Community));
		panRange.add(txtCommunity);
		panRange.add(btSearch);
		panRange.add(btStop);

		JButton btApply = new JButton(Language.Apply);
		btApply.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				offerAgents();
			}
		});
		JPanel panButton = new JPanel(new BorderLayout());
		panButton.add(labStatus, BorderLayout.CENTER);
		panButton.add(btApply, BorderLayout.EAST);

		setLayout(new BorderLayout());
		add(panRange, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(panButton, BorderLayout.SOUTH);
	}

	/** Starts asking the addresses of the range, one after the other, with an empty list. */
	private void search() {
		final long from, to;
		final int port;
		try {
			from = toNumber(txtFrom.getText().trim());
			to = toNumber(txtTo.getText().trim());
			port = Integer.parseInt(txtPort.getText().trim());
		} catch (Exception e) {
			UIMessage.showErrorMsg(this, Language.MsgSystem_CheckIP1 + "\n" + e.getMessage());
			return;
		}
		final String community = txtCommunity.getText().trim();
		tableModel.setRowCount(0);
		vtDeviceTypes.clear();
		threadSearch = new Thread() {
			@Override
			public void run() {
				for (long address = from; address <= to && threadSearch == this; address++) {
					final String ipAddress = ((address >> 24) & 255) + "." + ((address >> 16) & 255) + "."
							+ ((address >> 8) & 255) + "." + (address & 255);
					SwingUtilities.invokeLater(() -> labStatus.setText(ipAddress));
					final String[] deviceType = getDeviceType(ipAddress, port, community);
					if (deviceType != null)
						SwingUtilities.invokeLater(() -> {
							tableModel.addRow(new Object[] { ipAddress, "" + port, community, deviceType[1] });
							vtDeviceTypes.add(deviceType[0]);
						});
				}
				SwingUtilities.invokeLater(() -> labStatus.setText(" "));
			}
		};
		threadSearch.setDaemon(true);
		threadSearch.start();
	}

	/**
	 * The device type {id, name} of the agent at an address, by the MIB module that holds the first
	 * object it has under the enterprise; {"0", ...} for a type not known; null when none answers.
	 */
	private String[] getDeviceType(String ipAddress, int port, String community) {
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(1);
		target.setMaxNumRows(1);
		target.setObjectID(OID_ENTERPRISE);
		SnmpVarBind[][] bindings = target.snmpGetAllVariableBindings();
		if (bindings == null)
			return null;

		String oid = bindings[0][0].getObjectID().toString();
		for (String[] deviceType : getDeviceTypeRoots(target))
			if (deviceType[2] != null && oid.startsWith(deviceType[2] + "."))
				return deviceType;
		return new String[] { "0", oid };
	}

	/** Each device type of the database with the OID of its MIB module (null when it has none). */
	private synchronized String[][] getDeviceTypeRoots(SnmpTarget target) {
		if (deviceTypeRoots != null)
			return deviceTypeRoots;
		deviceTypeRoots = dbDriver.dBQueryTableData("SELECT id, name, NULL FROM node_types ORDER BY id");
		target.setMibPath(NMSAgentImpl.MIBPATH_SEARCH);
		for (String[] deviceType : deviceTypeRoots) {
			NMSAgentImpl agent = new NMSAgentImpl();
			agent.deviceType = Integer.parseInt(deviceType[0]);
			deviceType[2] = null;
			try {
				MibNode identity = target.getMibOperations().loadMibModule(agent.getMibFile().getPath()).getModuleIdentity();
				deviceType[2] = identity.getNumberedOIDString();
			} catch (Exception e) {
				// no MIB file for this type
			}
		}
		return deviceTypeRoots;
	}

	/** Adds the selected agents found, or all when none is selected, to the agents. */
	private void offerAgents() {
		int[] rows = table.getSelectedRows();
		if (rows.length == 0) {
			rows = new int[tableModel.getRowCount()];
			for (int i = 0; i < rows.length; i++)
				rows[i] = i;
		}
		String[][] agents = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			String ipAddress = (String) tableModel.getValueAt(rows[i], 0);
			String port = (String) tableModel.getValueAt(rows[i], 1);
			agents[i] = new String[] { port.equals("161") ? ipAddress : ipAddress + ":" + port, ipAddress, port,
					(String) tableModel.getValueAt(rows[i], 2), vtDeviceTypes.get(rows[i]) };
		}
		if (agents.length > 0)
			agentPanel.addAgents(agents);
	}

	private static long toNumber(String ipAddress) throws Exception {
		long number = 0;
		for (byte part : InetAddress.getByName(ipAddress).getAddress())
			number = (number << 8) | (part & 255);
		return number;
	}
}
