package com.zaldatro.nms.db;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSBatch;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessage;
import com.zaldatro.nms.servant.NMSNodeItem;
import com.zaldatro.nms.servant.NMSSystemEvent;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.servant.NMSTreeLink;
import com.zaldatro.nms.setup.SetupTool;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.UIMessage;

import java.awt.Component;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Vector;

/**
 * The program's connection to its SQL Server database, through the JDBC-ODBC bridge: "jdbc:odbc:"
 * and the DSN, which has the database's name. Raw SQL from callers runs as given; the SQL of the
 * methods here takes its values as parameters. A failing statement is printed and reported by
 * the method's result (false, null, -1 or an empty answer), never shown in a dialog.
 */
public class DbDriver implements DbDrivable {
	public static final String DRIVER_CLASS = "sun.jdbc.odbc.JdbcOdbcDriver";
	public static final String URL_PREFIX = "jdbc:odbc:";
	/** timeAck of an alarm nobody has acknowledged (SQL Server's zero datetime) */
	private static final Timestamp TIME_NONE = Timestamp.valueOf("1900-01-01 00:00:00");

	private final Component parentComponent;
	private final boolean isReconnectable;
	private Connection connection;
	private String url, user, password;
	private DaemonThread threadDbConnectionChecker;

	/**
	 * @param parentComponent shows the connection errors
	 * @param isReconnectable true for a program that keeps its connection (server, admin
	 *            console): isDbAlive and the checker thread then connect again when it broke
	 */
	public DbDriver(Component parentComponent, boolean isReconnectable) {
		this.parentComponent = parentComponent;
		this.isReconnectable = isReconnectable;
	}

	// ---------------------------------------------------------------- connection

	/** Connects to the database that "-DBPara" names (database, login, password). */
	public boolean initConnection(ArgumentTokenizer argTokenizer) {
		HashMap<String, String> dbParas = argTokenizer.getDbParas();
		if (dbParas == null)
			return false;
		return testConnection(URL_PREFIX + dbParas.get(SetupTool.PARA1), dbParas.get(SetupTool.PARA2),
				dbParas.get(SetupTool.PARA3));
	}

	/** Connects (again) and keeps the connection; shows the error and gives false when it fails. */
	public boolean testConnection(String url, String user, String password) {
		closeConnection();
		this.url = url;
		this.user = user;
		this.password = password;
		try {
			connect();
			return true;
		} catch (Exception e) {
			UIMessage.showErrorMsg(parentComponent, Language.MsgSystem_DB4 + "\n" + e.getMessage());
			return false;
		}
	}

	private void connect() throws ClassNotFoundException, SQLException {
		Class.forName(DRIVER_CLASS);
		connection = DriverManager.getConnection(url, user, password);
	}

	private void closeConnection() {
		try {
			if (connection != null)
				connection.close();
		} catch (SQLException e) {
			printError("close", e);
		}
		connection = null;
	}

	/** Whether the connection works; a reconnectable driver connects again when it broke. */
	public boolean isDbAlive() {
		try {
			if (connection != null && connection.isValid(5))
				return true;
		} catch (SQLException e) {
			printError("isValid", e);
		}
		if (!isReconnectable || url == null)
			return false;
		closeConnection();
		try {
			connect();
			System.out.println("Database connection restored.");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Starts the thread that checks the connection every cycle (SysParam.ThreadConfig). */
	public void startThread() {
		stopThread();
		threadDbConnectionChecker = new DaemonThread() {
			@Override
			protected void task() {
				isDbAlive();
			}
		};
		threadDbConnectionChecker.setThreadConfig(SysParam.ThreadConfig.THREAD_DbConnectionChecker);
		threadDbConnectionChecker.setDaemon(true);
		threadDbConnectionChecker.start();
	}

	public void stopThread() {
		if (threadDbConnectionChecker != null)
			threadDbConnectionChecker.stopThread();
		threadDbConnectionChecker = null;
	}

	// ---------------------------------------------------------------- raw SQL

	/** Runs a T-SQL batch. */
	@Override
	public boolean dBExecute(String sql) {
		try (Statement statement = connection.createStatement()) {
			statement.execute(sql);
			return true;
		} catch (Exception e) {
			printError(sql, e);
			return false;
		}
	}

	/** Rows of a query with the column names in row 0 (NULL gives ""); null when it fails. */
	@Override
	public String[][] dBQuery(String sql) {
		try (Statement statement = connection.createStatement()) {
			return toArray(statement.executeQuery(sql), true);
		} catch (Exception e) {
			printError(sql, e);
			return null;
		}
	}

	/** The data rows of a query, without the column names; none when it fails. */
	public String[][] dBQueryTableData(String sql) {
		String[][] result = dBQuery(sql);
		if (result == null)
			return new String[0][];
		String[][] data = new String[result.length - 1][];
		System.arraycopy(result, 1, data, 0, data.length);
		return data;
	}

	/** The first column of the first row as a number; -1 when there is none or it fails. */
	@Override
	public int dBQueryOneRecord(String sql) {
		String[][] data = dBQueryTableData(sql);
		try {
			return (data.length == 0) ? -1 : Integer.parseInt(data[0][0].trim());
		} catch (NumberFormatException e) {
			printError(sql, e);
			return -1;
		}
	}

	/** Number of rows of a table; -1 when it fails. */
	public int dBQueryTableCount(String tableName) {
		return dBQueryOneRecord("SELECT COUNT(*) FROM " + tableName);
	}

	// ---------------------------------------------------------------- parameterised SQL

	private PreparedStatement prepare(String sql, boolean hasKeys, Object... values) throws SQLException {
		PreparedStatement statement = hasKeys ? connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
				: connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			statement.setObject(i + 1, values[i]);
		return statement;
	}

	/** Rows of a query (without names); none when it fails. */
	private String[][] select(String sql, Object... values) {
		try (PreparedStatement statement = prepare(sql, false, values)) {
			return toArray(statement.executeQuery(), false);
		} catch (Exception e) {
			printError(sql, e);
			return new String[0][];
		}
	}

	/** Number of rows changed; -1 when it fails. */
	private int update(String sql, Object... values) {
		try (PreparedStatement statement = prepare(sql, false, values)) {
			return statement.executeUpdate();
		} catch (Exception e) {
			printError(sql, e);
			return -1;
		}
	}

	/** Id of the row inserted; -1 when it fails. */
	private int insert(String sql, Object... values) {
		try (PreparedStatement statement = prepare(sql, true, values)) {
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			return keys.next() ? keys.getInt(1) : -1;
		} catch (Exception e) {
			printError(sql, e);
			return -1;
		}
	}

	/** Runs SQL with its values as parameters; the number of rows changed, -1 when it fails. */
	public int dBUpdate(String sql, Object... values) {
		return update(sql, values);
	}

	/** Runs an INSERT with its values as parameters; the id of the row inserted, -1 when it fails. */
	public int dBInsert(String sql, Object... values) {
		return insert(sql, values);
	}

	/** The data rows of a query with its values as parameters; none when it fails. */
	public String[][] dBQueryTableData(String sql, Object... values) {
		return select(sql, values);
	}

	private static String[][] toArray(ResultSet rs, boolean withNames) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		Vector<String[]> rows = new Vector<String[]>();
		if (withNames) {
			String[] names = new String[meta.getColumnCount()];
			for (int i = 0; i < names.length; i++)
				names[i] = meta.getColumnLabel(i + 1);
			rows.add(names);
		}
		while (rs.next()) {
			String[] row = new String[meta.getColumnCount()];
			for (int i = 0; i < row.length; i++)
				row[i] = (rs.getString(i + 1) == null) ? "" : rs.getString(i + 1);
			rows.add(row);
		}
		rs.close();
		return rows.toArray(new String[rows.size()][]);
	}

	private static void printError(String sql, Exception e) {
		System.out.println("DbDriver: " + e.getMessage() + "\n\t" + sql);
	}

	/** Now, to the second, as datetime keeps it. */
	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis() / 1000 * 1000);
	}

	/** A "yyyy-MM-dd HH:mm:ss" time of the program; now when it is no such time. */
	private static Timestamp toTimestamp(String time) {
		try {
			return Timestamp.valueOf(time.trim());
		} catch (Exception e) {
			return now();
		}
	}

	// ---------------------------------------------------------------- broker, drivers, agents

	/** The active broker with its polling drivers and their enabled agents; null (shown) without one. */
	public DbData.DbDataBroker getActiveBroker() {
		String[][] rows = select("SELECT id, name, ip_address FROM brokers WHERE is_active = 1 ORDER BY id");
		if (rows.length == 0) {
			UIMessage.showErrorMsg(parentComponent, Language.MsgServer2);
			return null;
		}
		DbData.DbDataBroker broker = new DbData.DbDataBroker();
		broker.dbId = Integer.parseInt(rows[0][0]);
		broker.name = rows[0][1];
		broker.ipAddress = rows[0][2];
		broker.isActive = true;
		broker.agentsDriverDescrs = getPollingDrivers(rows[0][0]);
		return broker;
	}

	/** The polling drivers of a broker, each with the enabled agents it polls. */
	public DbData.DbDataAgentDriver[] getPollingDrivers(String brokerId) {
		String[][] rows = select("SELECT id, broker_id, name, poll_period, poll_interval FROM pollingDrivers "
				+ "WHERE broker_id = ? ORDER BY id", toInt(brokerId));
		DbData.DbDataAgentDriver[] drivers = new DbData.DbDataAgentDriver[rows.length];
		for (int i = 0; i < rows.length; i++) {
			drivers[i] = new DbData.DbDataAgentDriver();
			drivers[i].dbId = Integer.parseInt(rows[i][0]);
			drivers[i].brokerDbId = Integer.parseInt(rows[i][1]);
			drivers[i].driverName = rows[i][2];
			drivers[i].pollPeriod = Integer.parseInt(rows[i][3]);
			drivers[i].pollInterval = Integer.parseInt(rows[i][4]);
			drivers[i].agentDescrs = getAgents("a.driver_id = ? AND a.is_enabled = 1", drivers[i].dbId);
		}
		return drivers;
	}

	/** An agent, enabled or not; null when there is none of that id. */
	public DbData.DbDataAgent getAgentById(String agentId) {
		DbData.DbDataAgent[] agents = getAgents("a.id = ?", toInt(agentId));
		return (agents.length == 0) ? null : agents[0];
	}

	private DbData.DbDataAgent[] getAgents(String where, Object value) {
		String[][] rows = select("SELECT a.id, n.name, a.ip_address, a.snmp_port, a.read_community, a.write_community, "
				+ "a.trap_port, a.trap_community, a.device_type, a.driver_id, a.is_enabled FROM agents a "
				+ "JOIN nodes n ON n.id = a.id WHERE " + where + " ORDER BY a.id", value);
		DbData.DbDataAgent[] agents = new DbData.DbDataAgent[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DbData.DbDataAgent agent = agents[i] = new DbData.DbDataAgent();
			agent.dbId = Integer.parseInt(rows[i][0]);
			agent.agentName = rows[i][1];
			agent.ipAddress = rows[i][2];
			agent.snmpPort = Integer.parseInt(rows[i][3]);
			agent.readCommunity = rows[i][4];
			agent.writeCommunity = rows[i][5];
			agent.trapPort = Integer.parseInt(rows[i][6]);
			agent.trapCommunity = rows[i][7];
			agent.deviceType = Integer.parseInt(rows[i][8]);
			agent.driverDbId = Integer.parseInt(rows[i][9]);
			agent.isEnabled = rows[i][10].equals("1");
		}
		return agents;
	}

	/** Name of a device (node) type; "" when it is not known. */
	public String getDeviceTypeName(String typeId) {
		String[][] rows = select("SELECT name FROM node_types WHERE id = ?", toInt(typeId));
		return (rows.length == 0) ? "" : rows[0][0];
	}

	private static Integer toInt(String number) {
		try {
			return Integer.valueOf(number.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	// ---------------------------------------------------------------- users and logs

	/** The user's ACL level (users.acl); -1 for a wrong name or password. */
	public int getUserAcl(String userName, String userPassword) {
		String[][] rows = select("SELECT acl FROM users WHERE name = ? AND password = ?", userName, userPassword);
		return (rows.length == 0) ? -1 : Integer.parseInt(rows[0][0]);
	}

	/** Logs a login (action 0) or logout (1) with the client's address or a note. */
	public boolean addUserLog(String userName, int action, String address) {
		return update("INSERT INTO clientLog (timestamp, username, action, address) VALUES (?, ?, ?, ?)", now(),
				userName, action, address) == 1;
	}

	/** Logs a setting a user made on an agent. */
	public boolean addUserActionLog(String userName, int agentId, String action) {
		return update("INSERT INTO clientAction (timestamp, username, agent_id, action) VALUES (?, ?, ?, ?)", now(),
				userName, agentId, action) == 1;
	}

	// ---------------------------------------------------------------- traps, performance, alarms

	/** Stores the trap events of a message (type 1100) of an agent: their time and text. */
	public boolean addTrapList(int agentId, NMSMessage message) {
		boolean isStored = true;
		for (NMSEvent event : message.events) {
			NMSTrapEvent trap = (NMSTrapEvent) event;
			isStored &= update("INSERT INTO trapList (agent_id, timestamp_system, body) VALUES (?, ?, ?)", agentId,
					toTimestamp(trap.receivedTime), trap.message) == 1;
		}
		return isStored;
	}

	/** Stores the performance records of a message (type 1120) of an agent, one row per counter. */
	public boolean addPMList(int agentId, NMSMessage message) {
		boolean isStored = true;
		for (NMSEvent event : message.events) {
			NMSSystemEvent record = (NMSSystemEvent) event;
			isStored &= update("INSERT INTO pmList (agent_id, timestamp_system, name, value) VALUES (?, ?, ?, ?)",
					agentId, toTimestamp(message.time), record.name, record.value) == 1;
		}
		return isStored;
	}

	/** Acknowledges an alarm for a user, or takes that back. */
	public boolean editAlarmLog(String workerName, int alarmId, boolean isAck) {
		return update("UPDATE alarmLog SET ack = ?, actor_id = COALESCE((SELECT id FROM users WHERE name = ?), 0), "
				+ "timeAck = ? WHERE id = ?", isAck ? 1 : 0, isAck ? workerName : "", isAck ? now() : TIME_NONE,
				alarmId) == 1;
	}

	// ---------------------------------------------------------------- history and storage

	public boolean TrapListClear() {
		return update("DELETE FROM trapList") != -1;
	}

	/** Clears the performance records. */
	public boolean ThresholdClear() {
		return update("DELETE FROM pmList") != -1;
	}

	public boolean ClientLogClear() {
		return update("DELETE FROM clientLog") != -1;
	}

	public boolean ClientActClear() {
		return update("DELETE FROM clientAction") != -1;
	}

	/** Shrinks the database files. */
	public boolean doDbCompression() {
		try {
			return dBExecute("DBCC SHRINKDATABASE (" + connection.getCatalog() + ")");
		} catch (Exception e) {
			printError("DBCC SHRINKDATABASE", e);
			return false;
		}
	}

	/** Backs the database up into BACKUP/ems.emsbak of the working directory, over the last backup. */
	public boolean dbBackup() {
		File file = new File(SysParam.DIR_SqlBackup, SysParam.FILE_BackupDb).getAbsoluteFile();
		file.getParentFile().mkdirs();
		try {
			return dBExecute("BACKUP DATABASE " + connection.getCatalog() + " TO DISK = '"
					+ file.getPath().replace("'", "''") + "' WITH INIT");
		} catch (Exception e) {
			printError("BACKUP DATABASE", e);
			return false;
		}
	}

	// ---------------------------------------------------------------- trees

	/**
	 * The nodes of a tree: those made in it and those linked into it. Tree 0 is the tree of
	 * trees: its nodes are the trees (id, name, type).
	 */
	public NMSNodeItem[] getTreeNodes(int treeId) {
		if (treeId == 0)
			return toNodeItems(select("SELECT id, name, type_id FROM trees ORDER BY id"));
		return toNodeItems(select("SELECT id, name, type_id FROM nodes WHERE tree_id = ? "
				+ "OR id IN (SELECT child_id FROM treeLinks WHERE tree_id = ?) ORDER BY id", treeId, treeId));
	}

	/** The links of a tree, by parent and position. */
	public NMSTreeLink[] getTreeLinks(int treeId) {
		return toTreeLinks(select("SELECT tree_id, parent_id, child_id, idx FROM treeLinks WHERE tree_id = ? "
				+ "ORDER BY parent_id, idx", treeId));
	}

	/** The children of a node (0: the root) in a tree, in their order. */
	public NMSNodeItem[] selectNodes(int treeId, int nodeId) {
		return toNodeItems(select("SELECT n.id, n.name, n.type_id FROM treeLinks l JOIN nodes n ON n.id = l.child_id "
				+ "WHERE l.tree_id = ? AND l.parent_id = ? ORDER BY l.idx", treeId, nodeId));
	}

	/** The links from a node (0: the root) to its children in a tree, in their order. */
	public NMSTreeLink[] selectNodeLinks(int treeId, int nodeId) {
		return toTreeLinks(select("SELECT tree_id, parent_id, child_id, idx FROM treeLinks WHERE tree_id = ? "
				+ "AND parent_id = ? ORDER BY idx", treeId, nodeId));
	}

	/** Makes a node in a tree (linked by addDBTreeLink); its id is -1 when that fails. */
	public NMSNodeItem nodeInsert(String workerName, String nodeName, int typeId, int treeId) {
		int id = insert("INSERT INTO nodes (name, type_id, tree_id) VALUES (?, ?, ?)", nodeName, typeId, treeId);
		return new NMSNodeItem(id, nodeName, typeId);
	}

	/** Links a child under a parent at a position, moving the later siblings on; id of the link or -1. */
	public int treeLinkInsert(String workerName, int treeId, int parentId, int childId, int index) {
		if (update("UPDATE treeLinks SET idx = idx + 1 WHERE tree_id = ? AND parent_id = ? AND idx >= ?", treeId,
				parentId, index) == -1)
			return -1;
		return insert("INSERT INTO treeLinks (tree_id, parent_id, child_id, idx) VALUES (?, ?, ?, ?)", treeId,
				parentId, childId, index);
	}

	/** Puts a node of one tree, with the links below it there, under a parent of another; 1 or -1. */
	public int copyDBTreeNode(String workerName, int fromTreeId, int toTreeId, int parentId, int nodeId, int index) {
		if (treeLinkInsert(workerName, toTreeId, parentId, nodeId, index) == -1)
			return -1;
		for (NMSTreeLink link : selectNodeLinks(fromTreeId, nodeId)) {
			if (copyDBTreeNode(workerName, fromTreeId, toTreeId, nodeId, link.childId, link.index) == -1)
				return -1;
		}
		return 1;
	}

	/**
	 * Takes the node at a position under a parent out of a tree, with the links below it, moving
	 * the later siblings back; the nodes made in the tree that no link holds any more go (agents
	 * stay). 1, or -1 when there is no such node or it fails.
	 */
	public int deleteNode(String workerName, int treeId, int parentId, int index) {
		String[][] rows = select("SELECT child_id FROM treeLinks WHERE tree_id = ? AND parent_id = ? AND idx = ?",
				treeId, parentId, index);
		if (rows.length == 0)
			return -1;
		int nodeId = Integer.parseInt(rows[0][0]);
		NMSTreeLink[] links = selectNodeLinks(treeId, nodeId);
		for (int i = links.length - 1; i >= 0; i--) {
			if (deleteNode(workerName, treeId, nodeId, links[i].index) == -1)
				return -1;
		}
		if (update("DELETE FROM treeLinks WHERE tree_id = ? AND parent_id = ? AND idx = ?", treeId, parentId, index) == -1
				|| update("UPDATE treeLinks SET idx = idx - 1 WHERE tree_id = ? AND parent_id = ? AND idx > ?", treeId,
						parentId, index) == -1)
			return -1;
		return deleteUnlinkedNodes(treeId) ? 1 : -1;
	}

	private boolean deleteUnlinkedNodes(int treeId) {
		return update("DELETE FROM nodeObjects WHERE tree_id = ? AND node_id NOT IN "
				+ "(SELECT child_id FROM treeLinks WHERE tree_id = ?)", treeId, treeId) != -1
				&& update("DELETE FROM nodes WHERE tree_id = ? AND id NOT IN (SELECT child_id FROM treeLinks) "
						+ "AND id NOT IN (SELECT id FROM agents)", treeId) != -1;
	}

	/** Makes a tree; the item's id is -1 when that fails. */
	public NMSNodeItem treeInsert(String workerName, String treeName, int treeType) {
		int id = insert("INSERT INTO trees (name, type_id) VALUES (?, ?)", treeName, treeType);
		return new NMSNodeItem(id, treeName, treeType);
	}

	/** Removes a tree with its links, objects and the nodes made in it (agents stay); 1 or -1. */
	public int treeDelete(String workerName, int treeId) {
		if (update("DELETE FROM treeLinks WHERE tree_id = ?", treeId) == -1 || !deleteUnlinkedNodes(treeId))
			return -1;
		return (update("DELETE FROM trees WHERE id = ?", treeId) == 1) ? 1 : -1;
	}

	private static NMSNodeItem[] toNodeItems(String[][] rows) {
		NMSNodeItem[] items = new NMSNodeItem[rows.length];
		for (int i = 0; i < rows.length; i++)
			items[i] = new NMSNodeItem(Integer.parseInt(rows[i][0]), rows[i][1], Integer.parseInt(rows[i][2]));
		return items;
	}

	private static NMSTreeLink[] toTreeLinks(String[][] rows) {
		NMSTreeLink[] links = new NMSTreeLink[rows.length];
		for (int i = 0; i < rows.length; i++)
			links[i] = new NMSTreeLink(Integer.parseInt(rows[i][0]), Integer.parseInt(rows[i][1]),
					Integer.parseInt(rows[i][2]), Integer.parseInt(rows[i][3]));
		return links;
	}

	// ---------------------------------------------------------------- objects of tree nodes

	/** Stores the object of a tree node, over the one before; 1 or -1. */
	public int putObject(int treeId, int nodeId, byte[] data) {
		if (update("DELETE FROM nodeObjects WHERE tree_id = ? AND node_id = ?", treeId, nodeId) == -1)
			return -1;
		return update("INSERT INTO nodeObjects (tree_id, node_id, data) VALUES (?, ?, ?)", treeId, nodeId, data);
	}

	/** The object of a tree node; empty when it has none. */
	public byte[] getObject(int treeId, int nodeId) {
		try (PreparedStatement statement = prepare("SELECT data FROM nodeObjects WHERE tree_id = ? AND node_id = ?",
				false, treeId, nodeId); ResultSet rs = statement.executeQuery()) {
			return rs.next() ? rs.getBytes(1) : new byte[0];
		} catch (Exception e) {
			printError("SELECT data FROM nodeObjects", e);
			return new byte[0];
		}
	}

	/** Removes the object of a tree node; the number removed (0 or 1), or -1. */
	public int clrObject(int treeId, int nodeId) {
		return update("DELETE FROM nodeObjects WHERE tree_id = ? AND node_id = ?", treeId, nodeId);
	}

	// ---------------------------------------------------------------- batches and templates
	// A user's batches and templates are his own (owner). Their entries come as rows of item id,
	// agent id, property, row, value, and the result after it for getBatchResult.

	/** Makes a batch; its id or -1. */
	public int createBatch(String workerName, String name, int ppp, int prm) {
		return createSet("batches", workerName, name, ppp, prm);
	}

	/** Adds an entry to a batch of the user; its id or -1. */
	public int insertToBatch(String workerName, int batchId, String agentId, String prop, String row, String val) {
		return insertToSet("batches", "batchItems", "batch_id", workerName, batchId, agentId, prop, row, val);
	}

	/** A batch of the user with its entries; its id is -1 when there is none. */
	public NMSBatch getBatch(String workerName, int batchId) {
		return getSet("batches", "batchItems", "batch_id", "", workerName, batchId);
	}

	/** A batch of the user with its entries and their results. */
	public NMSBatch getBatchResult(String workerName, int batchId) {
		return getSet("batches", "batchItems", "batch_id", ", result", workerName, batchId);
	}

	public NMSBatch[] getBatches(String workerName) {
		return getSets("batches", "batchItems", "batch_id", workerName);
	}

	/** Makes a template; its id or -1. */
	public int createTemplate(String workerName, String name, int ppp, int prm) {
		return createSet("templates", workerName, name, ppp, prm);
	}

	/** Removes a template of the user with its entries; 1 or -1. */
	public int removeTemplate(String workerName, int templateId) {
		if (update("DELETE FROM templateItems WHERE template_id IN (SELECT id FROM templates WHERE id = ? AND owner = ?)",
				templateId, workerName) == -1)
			return -1;
		return (update("DELETE FROM templates WHERE id = ? AND owner = ?", templateId, workerName) == 1) ? 1 : -1;
	}

	/** Adds an entry to a template of the user; its id or -1. */
	public int insertToTemplate(String workerName, int templateId, String agentId, String prop, String row, String val) {
		return insertToSet("templates", "templateItems", "template_id", workerName, templateId, agentId, prop, row, val);
	}

	/** Removes an entry (by its id) from a template of the user; 1 or -1. */
	public int removeFromTemplate(String workerName, int itemId) {
		return (update("DELETE FROM templateItems WHERE id = ? AND template_id IN (SELECT id FROM templates WHERE owner = ?)",
				itemId, workerName) == 1) ? 1 : -1;
	}

	public NMSBatch getTemplate(String workerName, int templateId) {
		return getSet("templates", "templateItems", "template_id", "", workerName, templateId);
	}

	public NMSBatch[] getTemplates(String workerName) {
		return getSets("templates", "templateItems", "template_id", workerName);
	}

	private int createSet(String table, String workerName, String name, int ppp, int prm) {
		return insert("INSERT INTO " + table + " (name, owner, ppp, prm) VALUES (?, ?, ?, ?)", name, workerName, ppp, prm);
	}

	private int insertToSet(String table, String itemTable, String setColumn, String workerName, int id, String agentId,
			String prop, String row, String val) {
		if (select("SELECT id FROM " + table + " WHERE id = ? AND owner = ?", id, workerName).length == 0)
			return -1;
		return insert("INSERT INTO " + itemTable + " (" + setColumn + ", agent_id, prop, row_index, val) VALUES (?, ?, ?, ?, ?)",
				id, agentId, prop, row, val);
	}

	private NMSBatch getSet(String table, String itemTable, String setColumn, String moreColumns, String workerName, int id) {
		String[][] rows = select("SELECT id, name, ppp, prm FROM " + table + " WHERE id = ? AND owner = ?", id, workerName);
		if (rows.length == 0)
			return new NMSBatch(-1, "", 0, 0, new String[0][]);
		String[][] items = select("SELECT id, agent_id, prop, row_index, val" + moreColumns + " FROM " + itemTable
				+ " WHERE " + setColumn + " = ? ORDER BY id", id);
		return new NMSBatch(id, rows[0][1], Integer.parseInt(rows[0][2]), Integer.parseInt(rows[0][3]), items);
	}

	private NMSBatch[] getSets(String table, String itemTable, String setColumn, String workerName) {
		String[][] rows = select("SELECT id FROM " + table + " WHERE owner = ? ORDER BY id", workerName);
		NMSBatch[] sets = new NMSBatch[rows.length];
		for (int i = 0; i < rows.length; i++)
			sets[i] = getSet(table, itemTable, setColumn, "", workerName, Integer.parseInt(rows[i][0]));
		return sets;
	}
}
