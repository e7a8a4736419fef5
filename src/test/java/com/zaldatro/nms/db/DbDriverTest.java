/*
 * Runs DbDriver against a database built once in createDatabase: a connection to master creates
 * emstest, DbDriver connects from an encoded -DBPara argument, and the project's createTables.sql
 * and initData.sql are run batch by batch. Every test shares that database, so each makes its own
 * trees, names or agent ids, and the trap test counts relative to the rows it found. Several tests
 * replay SQL built by other parts of the program, such as paged trap and alarm queries and the
 * history purge, and check the rows it returns.
 */
package com.zaldatro.nms.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSNodeItem;
import com.zaldatro.nms.servant.NMSTrapEventImpl;
import com.zaldatro.nms.servant.NMSTreeLink;
import com.zaldatro.nms.util.ArgumentTokenizer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DbDriver on the SQL Server stand-in, with a database made from the project's scripts.
 */
class DbDriverTest {
	@TempDir
	static Path dataDir;
	static DbDriver dbDriver;

	@BeforeAll
	static void createDatabase() throws Exception {
		// Set before the driver class is loaded and before the first connection is opened.
		System.setProperty("odbc.datadir", dataDir.toString());
		// Loading the driver class lets DriverManager resolve the jdbc:odbc URLs.
		Class.forName(DbDriver.DRIVER_CLASS);
		try (Connection master = DriverManager.getConnection("jdbc:odbc:master", "sa", "secret");
				Statement statement = master.createStatement()) {
			statement.execute("CREATE DATABASE emstest");
		}
		// -DBPara of database "emstest", login "sa", password "secret", as SetupTool encodes it
		dbDriver = new DbDriver(null, true);
		// initConnection returning false stops the whole class here, before any script runs.
		assertTrue(dbDriver.initConnection(new ArgumentTokenizer(new String[] { "-DBPara", "0765727d83798c9202736606736a6d81798d" })));
		for (String script : new String[] { "createTables.sql", "initData.sql" }) {
			String text = new String(Files.readAllBytes(Paths.get("scripts", "database", script)), StandardCharsets.UTF_8);
			// Scripts are split on lines holding only GO; each batch is executed alone and its
			// text becomes the failure message.
			for (String batch : text.split("(?m)^GO\\s*$"))
				assertTrue(dbDriver.dBExecute(batch), batch);
		}
	}

	@Test
	void connectsFromDbParaAndChecksUsers() {
		assertTrue(dbDriver.isDbAlive());
		// initData provides admin with password admin at ACL 1; a wrong password gives -1.
		assertEquals(1, dbDriver.getUserAcl("admin", "admin"));
		assertEquals(-1, dbDriver.getUserAcl("admin", "wrong"));
		assertEquals("127.0.0.1", dbDriver.getActiveBroker().ipAddress);
	}

	@Test
	void rawQueriesReportFailures() {
		String[][] result = dbDriver.dBQuery("SELECT name, acl FROM users");
		// Row 0 of a dBQuery result holds the column names.
		assertArrayEquals(new String[] { "name", "acl" }, result[0]);
		// A failing query gives null from dBQuery, an empty array from dBQueryTableData and -1
		// from the count helpers; a query with no rows also gives -1 from dBQueryOneRecord.
		assertNull(dbDriver.dBQuery("SELECT nothing FROM nowhere"));
		assertEquals(0, dbDriver.dBQueryTableData("SELECT nothing FROM nowhere").length);
		assertEquals(-1, dbDriver.dBQueryOneRecord("SELECT id FROM nodes WHERE name = 'no such agent'"));
		assertEquals(-1, dbDriver.dBQueryTableCount("nowhere"));
	}

	@Test
	void treeNodeInsertedAndReadBack() {
		NMSNodeItem tree = dbDriver.treeInsert("admin", "Site A", 2);
		NMSNodeItem node = dbDriver.nodeInsert("admin", "Rack 1", 3, tree.id);
		// Links the node at the top of the tree, parent 0, index 0; a positive result means the
		// link was stored.
		assertTrue(dbDriver.treeLinkInsert("admin", tree.id, 0, node.id, 0) > 0);

		NMSNodeItem[] nodes = dbDriver.getTreeNodes(tree.id);
		assertEquals(1, nodes.length);
		assertEquals("Rack 1", nodes[0].name);
		NMSTreeLink[] links = dbDriver.getTreeLinks(tree.id);
		assertEquals(node.id, links[0].childId);
		assertEquals(node.id, dbDriver.selectNodes(tree.id, 0)[0].id);

		// deleteNode names the node by its link, parent 0 and index 0, and reports one node
		// deleted.
		assertEquals(1, dbDriver.deleteNode("admin", tree.id, 0, 0));
		assertEquals(0, dbDriver.getTreeNodes(tree.id).length);
	}

	@Test
	void groupDeletedWithAllItsChildren() {
		NMSNodeItem tree = dbDriver.treeInsert("admin", "Site B", 2);
		NMSNodeItem group = dbDriver.nodeInsert("admin", "Group", 3, tree.id);
		assertTrue(dbDriver.treeLinkInsert("admin", tree.id, 0, group.id, 0) > 0);
		for (int i = 0; i < 2; i++)
			assertTrue(dbDriver.treeLinkInsert("admin", tree.id, group.id, dbDriver.nodeInsert("admin", "Rack " + i, 3, tree.id).id, i) > 0);

		// Deleting the group by its link also removes the two racks linked under it, although the
		// result still reports 1.
		assertEquals(1, dbDriver.deleteNode("admin", tree.id, 0, 0));
		assertEquals(0, dbDriver.getTreeNodes(tree.id).length);
	}

	@Test
	void trapStoredCountedAndPagedAsTrapPanelDoes() {
		NMSNodeItem agent = dbDriver.nodeInsert("admin", "FRM220-1", 40, 1);
		assertTrue(dbDriver.dBExecute("INSERT INTO agents (id, ip_address, device_type) VALUES (" + agent.id + ", '127.0.0.1', 40)"));
		// Counted before inserting, since other tests may already have stored traps.
		int count = dbDriver.dBQueryTableCount("trapList");
		for (String text : new String[] { "[ Alarm ]: Port:Down", "linkUp", "linkDown" }) {
			NMSEvent[] events = { new NMSTrapEventImpl("2024-05-06 07:08:09", 0, 6, 1, ".1.3.6.1.4.1.4756", text) };
			assertTrue(dbDriver.addTrapList(agent.id, new NMSMessageImpl(1100, events)));
		}
		assertEquals(count + 3, dbDriver.dBQueryTableCount("trapList"));

		// TrapPanel.refreshTrapList, page 1 of 2 rows a page, traps not acknowledged
		String sqlstr = "select count(*) from traplist where agent_id =" + agent.id + " and ack=0 ";
		assertEquals(3, dbDriver.dBQueryOneRecord(sqlstr));
		// Worked: "*" sits at index i and i+2 is the space after "count(*)", so the rest is " from
		// traplist where agent_id =N and ack=0 ".
		sqlstr = sqlstr.substring(sqlstr.indexOf("*") + 2);
		// The inner query takes the two highest ids and the outer one puts them back in ascending
		// order, giving page 1 at two rows a page.
		String sqlQueryTable = "(SELECT TOP 2 * FROM (SELECT TOP 2 * " + sqlstr + " ORDER BY id DESC) t1 ORDER BY id)";
		String[][] rs = dbDriver.dBQuery(DbSql.getTableTrapList(sqlQueryTable, true));
		// A header row and two trap rows; row 1 is linkDown, the last trap added, with its agent's
		// node name and ack 0.
		assertEquals(3, rs.length);
		assertEquals("linkDown", rs[1][3]);
		assertEquals("FRM220-1", rs[1][2]);
		assertEquals("0", rs[1][4]);
		assertEquals("ack", rs[0][4]);
		assertEquals("clear", rs[0][5]);
		assertEquals("remark", rs[0][8]);

		// the TMF alarm query keeps the text after the first ':' from position 3
		rs = dbDriver.dBQuery("select t.id, n.name, timestamp_system, substring(t.body,1+charindex(':',t.body,3),len(t.body)) as body from (select top 100 * from traplist where agent_id="
				+ agent.id + " order by id desc) t, nodes n where t.agent_id=n.id ");
		List<String> bodies = new ArrayList<String>();
		for (int i = 1; i < rs.length; i++)
			bodies.add(rs[i][3]);
		assertTrue(bodies.contains(" Port:Down") && bodies.contains("linkUp"), bodies.toString());
	}

	@Test
	void alarmHistoryPagedAndAcknowledged() {
		// Thirty-five rows for agent 7, one minute apart, minute i for row i, with severity
		// alternating 2 and 1.
		for (int i = 1; i <= 35; i++)
			assertTrue(dbDriver.dBExecute("INSERT INTO alarmLog (agent_id, timeBegin, location, message, severity) VALUES (7, '2024-01-01 10:"
					+ (i < 10 ? "0" : "") + i + ":00', '[2:3]', '[11]', " + (i % 2 + 1) + ")"));
		DbTableModel model = new DbTableModel("alarmLog", DbSql.getTableAlarmLog(), DbSql.AlarmLog_timeBegin, true, true, dbDriver);
		// At 30 rows a page, 35 rows make two pages; this call shows the 30 latest first, minute
		// 35 on top.
		model.refreshPage(null, "WHERE agent_id='7' ", null, 2);
		assertEquals(35, model.getTotalPageRowCount());
		assertEquals(30, model.getRowCount());
		assertEquals("Page : 1/2", model.getPageString());
		assertEquals("2024-01-01 10:35:00", model.getValueAt(0, model.getColumnIndex(DbSql.AlarmLog_timeBegin)));

		// This call shows the remaining 5 rows, whose row numbers continue from 31.
		model.refreshPage(null, "WHERE agent_id='7' ", null, 1);
		assertEquals(5, model.getRowCount());
		assertEquals(31, model.getValueAt(0, model.getColumnIndex(DbSql.COLUMN_rowNo)));

		// Takes the alarm id from the raw data of row 4 and acknowledges it as admin; filtering on
		// ack then finds that row with its actor.
		int id = Integer.parseInt(model.getValueAtInDbData(4, model.getColumnIndexInDbColumn(DbSql.AlarmLog_id)));
		assertTrue(dbDriver.editAlarmLog("admin", id, true));
		model.refreshPage(null, "WHERE agent_id='7' AND " + DbSql.AlarmLog_ack + "='1' ", null, 2);
		assertEquals(Boolean.TRUE, model.getValueAt(0, model.getColumnIndex(DbSql.AlarmLog_ack)));
		assertEquals("admin", model.getValueAt(0, model.getColumnIndex(DbSql.AlarmLog_join_actor)));
	}

	@Test
	void historyPurgeOfTheBrokerRunsAsWritten() {
		// addUserLog writes a current clientLog row for admin, which the purge must keep.
		assertTrue(dbDriver.addUserLog("admin", 0, "127.0.0.1"));
		assertTrue(dbDriver.dBExecute("INSERT INTO clientLog (timestamp, username, action) VALUES ('2000-01-01 00:00:00', 'old', 1)"));
		// NMSBrokerImpl.checkSystemHistory, for rows up to 2001
		String sqlstr = "";
		// Builds one string of DELETE statements, one per table, each ended by "; "; trapList and
		// pmList filter on timestamp_system, the others on timestamp.
		for (String tableName : new String[] { "clientLog", "clientAction", "trapList", "pmList" }) {
			String sqlWhere = " WHERE timestamp<='2001-01-01 00:00:00'";
			if (tableName.equalsIgnoreCase("trapList") || tableName.equalsIgnoreCase("pmList"))
				sqlWhere = " WHERE timestamp_system<='2001-01-01 00:00:00'";
			sqlstr += "DELETE " + tableName + sqlWhere + "; ";
		}
		// All four deletes go to the database as a single batch.
		assertTrue(dbDriver.dBExecute(sqlstr));
		assertEquals(0, dbDriver.dBQueryOneRecord("SELECT COUNT(*) FROM clientLog WHERE username = 'old'"));
		assertEquals(1, dbDriver.dBQueryOneRecord("SELECT COUNT(*) FROM clientLog WHERE username = 'admin'"));
		assertTrue(dbDriver.doDbCompression());
	}
}
