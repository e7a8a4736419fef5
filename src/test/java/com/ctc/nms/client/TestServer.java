package com.ctc.nms.client;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.CorbaOperator;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * The EMS server for the client's tests, started as its program starts (NMSServer, with its
 * naming service) on a database made from the project's scripts, with two agents.
 */
class TestServer {
	// -DBPara of database "emstest", login "sa", password "secret", as SetupTool encodes it
	static final String DBPARA = "0765727d83798c9202736606736a6d81798d";
	static String port;

	static DbDriver start() throws Exception {
		Path dataDir = Files.createTempDirectory("ems-client");
		System.setProperty("odbc.datadir", dataDir.toString());
		Class.forName(DbDriver.DRIVER_CLASS);
		try (Connection master = DriverManager.getConnection("jdbc:odbc:master", "sa", "secret");
				Statement statement = master.createStatement()) {
			statement.execute("CREATE DATABASE emstest");
		}
		DbDriver db = new DbDriver(null, true);
		db.initConnection(new ArgumentTokenizer(new String[] { "-DBPara", DBPARA }));
		for (String script : new String[] { "createTables.sql", "initData.sql" }) {
			String text = new String(Files.readAllBytes(Paths.get("scripts", "database", script)), StandardCharsets.UTF_8);
			for (String batch : text.split("(?m)^GO\\s*$"))
				db.dBExecute(batch);
		}
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-1', 0, 1)");
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-2', 0, 1)");
		db.dBExecute("INSERT INTO agents (id, ip_address) VALUES (1, '127.0.0.1')");
		db.dBExecute("INSERT INTO agents (id, ip_address) VALUES (2, '127.0.0.1')");

		try (ServerSocket socket = new ServerSocket(0)) {
			port = String.valueOf(socket.getLocalPort());
		}
		Class.forName("NMSServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {
				"-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", port, "-DBPara", DBPARA });
		for (int i = 0; i < 30 && CorbaOperator.getServerObject(null, "127.0.0.1", port) == null; i++)
			Thread.sleep(1000);
		return db;
	}

	static void stop() {
	}
}
