package com.zaldatro.nms.db;

import com.zaldatro.nms.language.Language;

/**
 * SQL text of the program's shared queries and the catalogue of the table columns it shows.
 */
public class DbSql {

	/** the row number a table shows in front of its rows */
	public static final DbTableColumn COLUMN_rowNo = new DbTableColumn(null, "rowNo", Language.No, Integer.class, false);

	// alarm history: the columns of getTableAlarmLog(), in their order
	public static final DbTableColumn AlarmLog_id = new DbTableColumn("alarmLog", "id", null);
	public static final DbTableColumn AlarmLog_agent_id = new DbTableColumn("alarmLog", "agent_id", null);
	public static final DbTableColumn AlarmLog_timeBegin = new DbTableColumn("alarmLog", "timeBegin", Language.Time2);
	public static final DbTableColumn AlarmLog_join_device = new DbTableColumn("alarmLog", "device", Language.Device);
	public static final DbTableColumn AlarmLog_join_ipAddress = new DbTableColumn("alarmLog", "ipAddress", Language.IPAddress);
	public static final DbTableColumn AlarmLog_locaion = new DbTableColumn("alarmLog", "location", Language.Location);
	public static final DbTableColumn AlarmLog_message = new DbTableColumn("alarmLog", "message", Language.Message);
	public static final DbTableColumn AlarmLog_severity = new DbTableColumn("alarmLog", "severity", Language.Severity);
	/** shown as a check box; editing it acknowledges the alarm (stored 1) or takes that back (0) */
	public static final DbTableColumn AlarmLog_ack = new DbTableColumn("alarmLog", "ack", Language.Ack, Boolean.class, true);
	public static final DbTableColumn AlarmLog_join_actor = new DbTableColumn("alarmLog", "actor", Language.User);
	public static final DbTableColumn AlarmLog_timeAck = new DbTableColumn("alarmLog", "timeAck", Language.AckTime);

	// user log: the columns of table clientLog (action 0 = login, 1 = logout)
	public static final DbTableColumn ClientLog_id = new DbTableColumn("clientLog", "id", null);
	public static final DbTableColumn ClientLog_timestamp = new DbTableColumn("clientLog", "timestamp", Language.Time2);
	public static final DbTableColumn ClientLog_username = new DbTableColumn("clientLog", "username", Language.Username);
	public static final DbTableColumn ClientLog_action = new DbTableColumn("clientLog", "action", Language.Type);
	public static final DbTableColumn ClientLog_address = new DbTableColumn("clientLog", "address", Language.IPAddress);

	// user action log: the columns of table clientAction, and the agent's name as "device"
	public static final DbTableColumn ClientAction_id = new DbTableColumn("clientAction", "id", null);
	public static final DbTableColumn ClientAction_timestamp = new DbTableColumn("clientAction", "timestamp", Language.Time2);
	public static final DbTableColumn ClientAction_username = new DbTableColumn("clientAction", "username", Language.Username);
	public static final DbTableColumn ClientAction_agent_id = new DbTableColumn("clientAction", "agent_id", null);
	public static final DbTableColumn ClientAction_join_device = new DbTableColumn("clientAction", "device", Language.Device);
	public static final DbTableColumn ClientAction_action = new DbTableColumn("clientAction", "action", Language.Description2);

	// trap list: the columns of getTableTrapList(), titled as the trap panel titles them
	public static final DbTableColumn TrapList_id = trapListColumn("id");
	public static final DbTableColumn TrapList_timestamp_system = trapListColumn("timestamp_system");
	public static final DbTableColumn TrapList_join_name = trapListColumn("name");
	public static final DbTableColumn TrapList_body = trapListColumn("body");
	public static final DbTableColumn TrapList_ack = trapListColumn("ack");
	public static final DbTableColumn TrapList_clear = trapListColumn("clear");
	public static final DbTableColumn TrapList_op_name = trapListColumn("op_name");
	public static final DbTableColumn TrapList_timestamp_client = trapListColumn("timestamp_client");
	public static final DbTableColumn TrapList_remark = trapListColumn("remark");

	static final DbTableColumn[] TABLE_COLUMNS = {
		AlarmLog_id, AlarmLog_agent_id, AlarmLog_timeBegin, AlarmLog_join_device, AlarmLog_join_ipAddress,
		AlarmLog_locaion, AlarmLog_message, AlarmLog_severity, AlarmLog_ack, AlarmLog_join_actor, AlarmLog_timeAck,
		ClientLog_id, ClientLog_timestamp, ClientLog_username, ClientLog_action, ClientLog_address,
		ClientAction_id, ClientAction_timestamp, ClientAction_username, ClientAction_agent_id,
		ClientAction_join_device, ClientAction_action,
		TrapList_id, TrapList_timestamp_system, TrapList_join_name, TrapList_body, TrapList_ack, TrapList_clear,
		TrapList_op_name, TrapList_timestamp_client, TrapList_remark };

	private static final String TRAPLIST_COLUMNS = "SELECT q.id, q.timestamp_system, n.name, q.body, q.ack, q.clear, "
			+ "q.op_name, q.timestamp_client, q.remark FROM ";

	private static DbTableColumn trapListColumn(String dbName) {
		return new DbTableColumn("trapList", dbName, Language.getLang("column" + dbName));
	}

	/** A system property's value: the first column of the query's only row. */
	public static String getSysProperty(String name) {
		return "SELECT value FROM sysProperties WHERE name = " + quote(name);
	}

	/** The system properties of a category: rows of name and value. */
	public static String getSysPropertyByCategory(String category) {
		return "SELECT name, value FROM sysProperties WHERE category = " + quote(category);
	}

	/** The SQL Server version, as "9.00...." for SQL Server 2005. */
	public static String getDbVersion() {
		return "SELECT serverproperty('productversion')";
	}

	/** The alarm history, one row per alarm with its agent's name and address and who acked it. */
	public static String getTableAlarmLog() {
		return "SELECT a.id, a.agent_id, a.timeBegin, n.name AS device, g.ip_address AS ipAddress, a.location, "
				+ "a.message, a.severity, a.ack, u.name AS actor, a.timeAck FROM alarmLog a "
				+ "LEFT JOIN nodes n ON n.id = a.agent_id LEFT JOIN agents g ON g.id = a.agent_id "
				+ "LEFT JOIN users u ON u.id = a.actor_id";
	}

	/** The trap list with the agents' names; it ends inside its WHERE clause, for "and ..." to follow. */
	public static String getTableTrapList() {
		return TRAPLIST_COLUMNS + "trapList q, nodes n WHERE q.agent_id = n.id ";
	}

	/**
	 * The traps of a table expression (a subquery in brackets, such as one page of trapList) with
	 * their agents' names, newest first when isOrderDesc.
	 */
	public static String getTableTrapList(String trapTable, boolean isOrderDesc) {
		return TRAPLIST_COLUMNS + trapTable + " q, nodes n WHERE q.agent_id = n.id ORDER BY q.id " + (isOrderDesc ? "DESC" : "ASC");
	}

	private static String quote(String value) {
		return "'" + value.replace("'", "''") + "'";
	}
}
