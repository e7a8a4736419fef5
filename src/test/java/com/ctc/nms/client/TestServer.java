package com.ctc.nms.client;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.CorbaOperator;
import com.zaldatro.nms.util.Encoder;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;


/**
 * The EMS server for the client's tests, NMSServer in its own JVM (naming service through the
 * tnameserv stand-in on the PATH), on a database made from the project's scripts with two
 * agent nodes, and the evaluation licence of system.conf as the setup tool writes it.
 */
class TestServer {
	// -DBPara of database "ems", login "sa", password "secret", as the setup tool encodes them
	static final String DBPARA = "0365727d02736606736a6d81798d";
	static final File SYSTEM_CONF = new File(SysParam.FILE_SystemConfig);
	static byte[] shippedSystemConf;
	static String port;
	static Process server;

	static DbDriver start() throws Exception {
		System.setProperty("odbc.datadir", Files.createTempDirectory("ems-client").toString());
		Class.forName(DbDriver.DRIVER_CLASS);
		try (Connection master = DriverManager.getConnection("jdbc:odbc:master", "sa", "secret");
				Statement statement = master.createStatement()) {
			statement.execute("CREATE DATABASE ems");
		}
		DbDriver db = new DbDriver(null, false);
		db.initConnection(new ArgumentTokenizer(new String[] { "-DBPara", DBPARA }));
		for (String script : new String[] { "createTables.sql", "initData.sql" }) {
			String text = new String(Files.readAllBytes(Paths.get("scripts", "database", script)), StandardCharsets.UTF_8);
			for (String batch : text.split("(?m)^GO\\s*$"))
				db.dBExecute(batch);
		}
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-1', 0, 1)");
		db.dBExecute("INSERT INTO nodes (name, type_id, tree_id) VALUES ('agent-2', 0, 1)");
		db.dBUpdate("UPDATE brokers SET ip_address = ?", InetAddress.getLocalHost().getHostAddress());

		Calendar expiry = Calendar.getInstance();
		expiry.add(Calendar.DAY_OF_MONTH, License.getEvaluationDayNum());
		Properties systemConfig = new Properties();
		systemConfig.setProperty("sys1", Encoder.getEncrypt(new SimpleDateFormat("*yyyy###MMdd").format(expiry.getTime()) + "cc5"));
		shippedSystemConf = Files.readAllBytes(SYSTEM_CONF.toPath());
		try (FileWriter writer = new FileWriter(SYSTEM_CONF)) {
			systemConfig.store(writer, null);
		}

		try (ServerSocket socket = new ServerSocket(0)) {
			port = String.valueOf(socket.getLocalPort());
		}
		// its own JVM, as it runs: CorbaOperator keeps one ORB and servant per JVM
		server = new ProcessBuilder("java", "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
				"-Dodbc.datadir=" + System.getProperty("odbc.datadir"), "-cp", System.getProperty("java.class.path"),
				"NMSServer", "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", port, "-DBPara", DBPARA).inheritIO().start();
		for (int i = 0; i < 30 && CorbaOperator.getServerObject(null, "127.0.0.1", port) == null; i++)
			Thread.sleep(1000);
		return db;
	}

	static void stop() throws Exception {
		server.destroy();
		Runtime.getRuntime().exec("taskkill /F /IM tnameserv.exe").waitFor();
		Files.write(SYSTEM_CONF.toPath(), shippedSystemConf); // the default system.conf again
	}
}
