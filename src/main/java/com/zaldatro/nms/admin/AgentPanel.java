package com.zaldatro.nms.admin;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSSystemEventImpl;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Agents: the polling drivers of the active broker and the agents (SNMP devices) they poll. Both
 * are tables saved with Apply: a row whose name is cleared is removed, the row filled in at the
 * bottom is added, and the broker is told of each change (8020/8021/8030/8031 for agents,
 * 8040/8041/8042 for polling drivers). An agent is a node of tree 1 with an agents row of the same
 * id, polled while it is enabled.
 */
public class AgentPanel extends AdminPanel {
	private static final String SQL_AGENTS = "SELECT a.id, n.name, a.ip_address, a.snmp_port, a.read_community, "
			+ "a.write_community, a.trap_port, a.trap_community, a.device_type, a.driver_id, a.is_enabled "
			+ "FROM agents a JOIN nodes n ON n.id = a.id ORDER BY a.id";
	private static final int COLUMN_TYPE = 7, COLUMN_DRIVER = 8, COLUMN_ENABLED = 9;

	private final DefaultTableModel driverModel = new DefaultTableModel(new Object[] { Language.Name, Language.PollPeriod,
			Language.PollTimeout }, 0);
	private final DefaultTableModel agentModel = new DefaultTableModel(new Object[] { Language.AgentName,
			Language.IPAddress, Language.Port, Language.ReadCommunity, Language.WriteCommunity, Language.TrapPort,
			Language.TrapCommunity, Language.Type, Language.PollingDriver, Language.Enabled }, 0) {
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return (columnIndex == COLUMN_ENABLED) ? Boolean.class : Object.class;
		}
	};
	private final JTable tbDrivers = new JTable(driverModel);
	private final JTable tbAgents = new JTable(agentModel);
	private final JComboBox<String> cbTypes = new JComboBox<String>();
	private final JComboBox<String> cbDrivers = new JComboBox<String>();

	// rows as the database had them at the last refresh: {id, name, ...} in the tables' order
	private String[][] drivers = new String[0][], agents = new String[0][], nodeTypes = new String[0][];
	private String brokerDbId = "0";

	public AgentPanel(String panelName) {
		super(panelName);
		tbAgents.getColumnModel().getColumn(COLUMN_TYPE).setCellEditor(new DefaultCellEditor(cbTypes));
		tbAgents.getColumnModel().getColumn(COLUMN_DRIVER).setCellEditor(new DefaultCellEditor(cbDrivers));

		JPanel panDrivers = new JPanel(new BorderLayout());
		panDrivers.setBorder(BorderFactory.createTitledBorder(Language.PollingDriver));
		panDrivers.add(new JScrollPane(tbDrivers));
		JPanel panAgents = new JPanel(new BorderLayout());
		panAgents.setBorder(BorderFactory.createTitledBorder(Language.Agent1));
		panAgents.add(new JScrollPane(tbAgents));
		JPanel panTables = new JPanel(new GridLayout(0, 1));
		panTables.add(panDrivers);
		panTables.add(panAgents);

		setLayout(new BorderLayout());
		add(panTables, BorderLayout.CENTER);
		add(createApplyRefreshPanel(this::apply, this::refreshTabPanel), BorderLayout.SOUTH);
	}

	/** Shows the polling drivers and agents as the database has them now. */
	public void refreshTabPanel() {
		String[][] brokers = dbDriver.dBQueryTableData("SELECT id FROM brokers WHERE is_active = 1 ORDER BY id");
		brokerDbId = (brokers.length == 0) ? "0" : brokers[0][0];
		drivers = dbDriver.dBQueryTableData("SELECT id, name, poll_period, poll_interval FROM pollingDrivers "
				+ "WHERE broker_id = ? ORDER BY id", Integer.valueOf(brokerDbId));
		agents = dbDriver.dBQueryTableData(SQL_AGENTS);
		nodeTypes = dbDriver.dBQueryTableData("SELECT id, name FROM node_types ORDER BY id");

		cbTypes.removeAllItems();
		for (String[] nodeType : nodeTypes)
			cbTypes.addItem(nodeType[1]);
		cbDrivers.removeAllItems();
		for (String[] driver : drivers)
			cbDrivers.addItem(driver[1]);

		driverModel.setRowCount(0);
		for (String[] driver : drivers)
			driverModel.addRow(Arrays.copyOfRange(driver, 1, 4));
		driverModel.addRow(new Object[] { "", "10000", "5000" });

		agentModel.setRowCount(0);
		for (String[] agent : agents)
			agentModel.addRow(new Object[] { agent[1], agent[2], agent[3], agent[4], agent[5], agent[6], agent[7],
					getName(nodeTypes, agent[8]), getName(drivers, agent[9]), agent[10].equals("1") });
		agentModel.addRow(new Object[] { "", "", "161", "public", "private", "162", "public",
				(nodeTypes.length == 0) ? "" : nodeTypes[0][1], (drivers.length == 0) ? "" : drivers[0][1], true });
	}

	/**
	 * Adds agents found by the auto discovery, {name, IP address, SNMP port, community, device
	 * type id} each, enabled in the first polling driver; other edits not applied yet are dropped.
	 */
	void addAgents(String[][] foundAgents) {
		refreshTabPanel();
		for (String[] agent : foundAgents)
			agentModel.insertRow(agentModel.getRowCount() - 1, new Object[] { agent[0], agent[1], agent[2], agent[3],
					"private", "162", agent[3], getName(nodeTypes, agent[4]), cbDrivers.getItemAt(0), true });
		apply();
	}

	/** Saves the tables to the database and tells the broker; nothing is saved when a number is wrong. */
	private void apply() {
		for (JTable table : new JTable[] { tbDrivers, tbAgents })
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();

		// the rows as the database keeps them, null for a removed row
		String[][] driverRows = new String[driverModel.getRowCount()][];
		String[][] agentRows = new String[agentModel.getRowCount()][];
		Vector<Integer> enabledTypes = new Vector<Integer>();
		try {
			for (int i = 0; i < driverRows.length; i++) {
				if (!getText(driverModel, i, 0).equals(""))
					driverRows[i] = new String[] { (i < drivers.length) ? drivers[i][0] : null, getText(driverModel, i, 0),
							getNumber(driverModel, i, 1), getNumber(driverModel, i, 2) };
			}
			for (int i = 0; i < agentRows.length; i++) {
				if (getText(agentModel, i, 0).equals(""))
					continue;
				String[] row = agentRows[i] = new String[11];
				row[0] = (i < agents.length) ? agents[i][0] : null;
				for (int j = 0; j < COLUMN_TYPE; j++)
					row[j + 1] = (j == 2 || j == 5) ? getNumber(agentModel, i, j) : getText(agentModel, i, j);
				row[8] = getId(nodeTypes, getText(agentModel, i, COLUMN_TYPE));
				row[9] = getId(drivers, getText(agentModel, i, COLUMN_DRIVER));
				row[10] = Boolean.TRUE.equals(agentModel.getValueAt(i, COLUMN_ENABLED)) ? "1" : "0";
				if (row[10].equals("1"))
					enabledTypes.add(Integer.valueOf(row[8]));
			}
		} catch (NumberFormatException e) {
			UIMessage.showErrorMsg(this, Language.MsgSystem_CheckNum1 + "\n" + e.getMessage());
			return;
		}

		// the licence limits the number of polled agents and, by the first, their kinds
		if (!license.checkAgentNum(enabledTypes.size()))
			return;
		for (Integer deviceType : enabledTypes)
			if (!license.checkProduct(deviceType, enabledTypes.get(0)))
				return;

		for (int i = 0; i < driverRows.length; i++)
			applyDriver((i < drivers.length) ? drivers[i] : null, driverRows[i]);
		for (int i = 0; i < agentRows.length; i++)
			applyAgent((i < agents.length) ? agents[i] : null, agentRows[i]);
		refreshTabPanel();
	}

	/** Saves a polling driver: was, and is now; null for none. */
	private void applyDriver(String[] was, String[] row) {
		if (was == null && row == null)
			return;
		if (was == null) {
			dbDriver.dBInsert("INSERT INTO pollingDrivers (broker_id, name, poll_period, poll_interval) VALUES (?, ?, ?, ?)",
					Integer.valueOf(brokerDbId), row[1], Integer.valueOf(row[2]), Integer.valueOf(row[3]));
			newMessage(createMessage(8040, "brokerDbId", brokerDbId));
		} else if (row == null) {
			dbDriver.dBUpdate("DELETE FROM pollingDrivers WHERE id = ?", Integer.valueOf(was[0]));
			newMessage(createMessage(8042, "pollingDriverDbId", was[0], "pollingDriverName", was[1]));
		} else if (!Arrays.equals(was, row)) {
			dbDriver.dBUpdate("UPDATE pollingDrivers SET name = ?, poll_period = ?, poll_interval = ? WHERE id = ?", row[1],
					Integer.valueOf(row[2]), Integer.valueOf(row[3]), Integer.valueOf(row[0]));
			// a new timeout is set in the running driver; another name or period takes a new driver
			if (was[1].equals(row[1]) && was[2].equals(row[2]))
				newMessage(createMessage(8041, "pollingDriverDbId", row[0], "pollingDriverName", row[1], "pollingTimeout", row[3]));
			else {
				newMessage(createMessage(8042, "pollingDriverDbId", was[0], "pollingDriverName", was[1]));
				newMessage(createMessage(8040, "brokerDbId", brokerDbId));
			}
		}
	}

	/** Saves an agent: was, and is now ({id, name, IP address, ..., enabled}); null for none. */
	private void applyAgent(String[] was, String[] row) {
		if (was == null && row == null)
			return;
		boolean wasEnabled = was != null && was[10].equals("1");
		boolean isEnabled = row != null && row[10].equals("1");
		if (was == null) {
			row[0] = "" + dbDriver.dBInsert("INSERT INTO nodes (name, type_id, tree_id) VALUES (?, ?, 1)", row[1],
					Integer.valueOf(row[8]));
			dbDriver.dBUpdate("INSERT INTO agents (ip_address, snmp_port, read_community, write_community, trap_port, "
					+ "trap_community, device_type, driver_id, is_enabled, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					getAgentValues(row));
		} else if (row == null) {
			Integer agentDbId = Integer.valueOf(was[0]);
			for (String table : new String[] { "agents WHERE id", "messengerAgents WHERE agent_id",
					"treeLinks WHERE child_id", "nodeObjects WHERE node_id", "nodes WHERE id" })
				dbDriver.dBUpdate("DELETE FROM " + table + " = ?", agentDbId);
		} else if (!Arrays.equals(was, row)) {
			dbDriver.dBUpdate("UPDATE nodes SET name = ?, type_id = ? WHERE id = ?", row[1], Integer.valueOf(row[8]),
					Integer.valueOf(row[0]));
			dbDriver.dBUpdate("UPDATE agents SET ip_address = ?, snmp_port = ?, read_community = ?, write_community = ?, "
					+ "trap_port = ?, trap_community = ?, device_type = ?, driver_id = ?, is_enabled = ? WHERE id = ?",
					getAgentValues(row));
		} else
			return;

		// tell the broker: polled anew (8030) in its driver, changed (8020), or no more polled (8021/8031)
		if (wasEnabled && (!isEnabled || !was[9].equals(row[9])))
			newMessage(createMessage(isEnabled || row == null ? 8021 : 8031, "agentDbId", was[0]));
		if (isEnabled && (!wasEnabled || !was[9].equals(row[9])))
			newMessage(createMessage(8030, "pollingDriverDbId", row[9], "agentDbId", row[0]));
		else if (isEnabled)
			newMessage(createMessage(8020, "agentDbId", row[0]));
	}

	/** The values of an agents row, in the order of its INSERT and UPDATE, the id last. */
	private static Object[] getAgentValues(String[] row) {
		return new Object[] { row[2], Integer.valueOf(row[3]), row[4], row[5], Integer.valueOf(row[6]), row[7],
				Integer.valueOf(row[8]), Integer.valueOf(row[9]), Integer.valueOf(row[10]), Integer.valueOf(row[0]) };
	}

	/** A message to the broker of system events, from pairs of names and values. */
	private static NMSMessageImpl createMessage(int type, String... namesValues) {
		NMSSystemEventImpl[] events = new NMSSystemEventImpl[namesValues.length / 2];
		for (int i = 0; i < events.length; i++)
			events[i] = new NMSSystemEventImpl(0, namesValues[2 * i], namesValues[2 * i + 1]);
		return new NMSMessageImpl(type, events);
	}

	private static String getText(DefaultTableModel model, int row, int column) {
		return String.valueOf(model.getValueAt(row, column)).trim();
	}

	private static String getNumber(DefaultTableModel model, int row, int column) {
		return "" + Integer.parseInt(getText(model, row, column));
	}

	/** The name of the row {id, name, ...} with that id, or "". */
	private static String getName(String[][] rows, String id) {
		for (String[] row : rows)
			if (row[0].equals(id))
				return row[1];
		return "";
	}

	/** The id of the first row {id, name, ...} with that name, or "0". */
	private static String getId(String[][] rows, String name) {
		for (String[] row : rows)
			if (row[1].equals(name))
				return row[0];
		return "0";
	}
}
