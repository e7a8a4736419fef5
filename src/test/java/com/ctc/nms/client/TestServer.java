package com.ctc.nms.client;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.server.ServerTest;

import java.nio.file.Files;
import java.nio.file.Path;


/**
 * The EMS server for the client's tests, NMSServer in its own JVM (naming service through the
 * tnameserv stand-in on the PATH), on a database made from the project's scripts with two
 * agent nodes, and the evaluation licence of system.conf as the setup tool writes it.
 */
class TestServer {
	static String port;
	static Process server;

	static DbDriver start() throws Exception {
		Path dataDir = Files.createTempDirectory("ems-client");
		DbDriver db = ServerTest.createDatabase(dataDir);
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-1', 0, 1)");
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-2', 0, 1)");
		ServerTest.writeEvaluationLicence();
		port = String.valueOf(ServerTest.freePort());
		server = ServerTest.startServerProcess(dataDir, port);
		return db;
	}

	static void stop() throws Exception {
		ServerTest.stopServerProcess(server);
		ServerTest.restoreSystemConf();
	}
}
