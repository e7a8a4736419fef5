/*
 * Starts the whole server in this JVM and checks what clients, devices and the database see of it.
 * startServer writes a devices.conf for DeviceStandIn and starts an SMS gateway and a trap
 * receiver for forwarding. It then builds the database from the project scripts, loads MIB
 * templates, adds three agents, and sets system properties and a licence. Finally it calls
 * NMSServer.main and logs a Worker in through the naming service. The tests share that server, the
 * worker's message list and the database, and wait for asynchronous results with waitFor;
 * AdminConsoleTest reuses the static setup.
 */
package com.zaldatro.nms.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEvent;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSBrokerHelper;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessage;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.servant.NMSSystemEvent;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.servant._NMSWorkerImplBase;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.CorbaOperator;
import com.zaldatro.nms.util.Encoder;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextHelper;

import standin.DeviceStandIn;
import standin.SmsGatewayStandIn;

/**
 * The server as NMSServer starts it, on the stand-ins: the naming service (tnameserv), the SQL
 * Server database (made from the project's scripts, with the FRM220 and FMUX01A templates from
 * their MIB files), an FRM220 and an FMUX01A device, an SMS gateway, and the evaluation licence
 * of system.conf as the setup tool writes it. A client reaches the broker through the naming
 * service and logs in with a worker that collects the broker's messages.
 */
public class ServerTest
{
	/** -DBPara of database "ems", login "sa", password "secret", as the setup tool encodes them */
	public static final String DB_PARA = "0365727d02736606736a6d81798d";
	/**
	 * A path relative to the working directory, overwritten by writeEvaluationLicence and put back
	 * by restoreSystemConf.
	 */
	public static final File SYSTEM_CONF = new File(SysParam.FILE_SystemConfig);
	/**
	 * The file's content from before the first overwrite; null until writeEvaluationLicence has
	 * run.
	 */
	static byte[] shippedSystemConf;

	@TempDir
	static Path dataDir;
	public static DbDriver db;
	static DeviceStandIn devices;
	static SmsGatewayStandIn smsGateway;
	/**
	 * A Vector, because the trap receiver's listener adds from its own thread while tests read.
	 */
	static final List<TrapEvent> forwardedTraps = new Vector<TrapEvent>();
	static int frm220Id, fmuxId, fmuxPlusId;
	static ORB orb;
	static NMSBroker broker;
	static Worker worker;
	/**
	 * Texts of the dialogs the closer answered, appended to waitFor's failure messages.
	 */
	static final List<String> dialogs = new Vector<String>();
	static Thread dialogCloser;

	@BeforeAll
	static void startServer() throws Exception
	{
		// Each port comes from a socket bound to port 0 and closed right away.
		int orbPort = freePort(), trapPort = freeUdpPort(), forwardPort = freeUdpPort();
		Path devicesConf = dataDir.resolve("devices.conf");
		// Each section is a device with its MIB files, port 0 and initial values. All three send
		// their traps to the one trapPort the agents below are configured with; fmux and fmuxplus
		// each use their own trap community.
		Files.write(devicesConf, ("[frm220]\nmib = mibs/FRM220.mib\nport = 0\ntrapPort = " + trapPort
				+ "\nserialNo.0 = FRM220-0001\nsnmpHWVer.0 = v2.1\nlocalCardType.0.3 = frm220100I\nf100IPortActiveLocal.0.3 = active\n"
				+ "[fmux]\nmib = mibs/FMUX01A.mib\nport = 0\ntrapPort = " + trapPort + "\ntrapCommunity = fmux"
				+ "\nlocal_performance_history_Optical.0 = 7\n[fmuxplus]\nmib = mibs/FMUX01APlus.MIB mibs/DS1-MIB.mib\nport = 0\ntrapPort = "
				+ trapPort + "\ntrapCommunity = fmuxplus\nentSystemStatusLedPower.1 = on\ndsx1IntervalPCVs.13.1 = 4\n").getBytes(StandardCharsets.UTF_8));
		devices = new DeviceStandIn(devicesConf.toFile(), "mibs");
		smsGateway = new SmsGatewayStandIn(0);
		smsGateway.start();
		SnmpTrapReceiver forwardReceiver = new SnmpTrapReceiver();
		forwardReceiver.setPortWithExceptionMsg(forwardPort);
		// This receiver acts as the target of the server's trap forwarding; forwardedTraps
		// collects what arrives.
		forwardReceiver.addTrapListener(forwardedTraps::add);

		db = createDatabase(dataDir);
		// The numbers are the device types the agents below use; DS1-MIB goes under 31 beside
		// FMUX01APlus because the fmuxplus device is built from both MIBs.
		loadTemplate("mibs/FRM220.mib", 40);
		loadTemplate("mibs/FMUX01A.mib", 30);
		loadTemplate("mibs/FMUX01APlus.MIB", 31);
		loadTemplate("mibs/DS1-MIB.mib", 31);
		// the FMUX01A first: its AgentSNMP takes the trap port, and the FRM220 shares it
		fmuxId = addAgent("fmux", 30, devices.getDevice("fmux").getPort(), trapPort, "fmux");
		frm220Id = addAgent("frm220", 40, devices.getDevice("frm220").getPort(), trapPort, "public");
		fmuxPlusId = addAgent("fmuxplus", 31, devices.getDevice("fmuxplus").getPort(), trapPort, "fmuxplus");
		// Short poll settings keep polling results within reach of waitFor's limit.
		db.dBUpdate("UPDATE pollingDrivers SET poll_period = 1000, poll_interval = 2000");
		setSysProperty("trapForwardEnable", "1");
		setSysProperty("trapForwardPort", "" + forwardPort);
		setSysProperty("smsHost", "127.0.0.1");
		setSysProperty("smsPort", "" + smsGateway.getPort());
		// The messenger is tied to the FRM220 agent through messengerAgents; the trap test expects
		// one SMS to its phone.
		int messengerId = db.dBInsert("INSERT INTO messengers (name, type, work_time, keyword, phone) VALUES (?, ?, ?, ?, ?)",
				"operator", "SMS", "00:00-23:59", "frm220", "5550001");
		db.dBUpdate("INSERT INTO messengerAgents (messenger_id, agent_id) VALUES (?, ?)", messengerId, frm220Id);

		writeEvaluationLicence();

		// a user answers the server's dialogs (licence warnings) with OK
		dialogCloser = new Thread(() -> {
			while (true)
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof JDialog && window.isShowing())
					{
						Component content = ((JDialog) window).getContentPane().getComponent(0);
						if (content instanceof JOptionPane)
						{
							// Each message is kept so a failing waitFor can show which dialogs
							// appeared.
							dialogs.add(String.valueOf(((JOptionPane) content).getMessage()));
							((JOptionPane) content).setValue(JOptionPane.OK_OPTION);
						}
					}
				}
				try { Thread.sleep(200); } catch (InterruptedException e) { return; }
			}
		});
		dialogCloser.setDaemon(true);
		dialogCloser.start();

		String[] args = { "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", "" + orbPort, "-DBPara", DB_PARA };
		// NMSServer is in the default package, so its main is called by reflection.
		Class.forName("NMSServer").getMethod("main", String[].class).invoke(null, (Object) args);

		// a client: the broker from the naming service, and a worker logged in as admin
		orb = ORB.init(args, null);
		broker = NMSBrokerHelper.narrow(NamingContextHelper.narrow(orb.resolve_initial_references("NameService"))
				.resolve(new NameComponent[] { new NameComponent("NMSBroker", "") }));
		worker = new Worker("admin");
		// The worker is connected to this ORB before login so the broker holds a callable
		// reference for addMessage.
		orb.connect(worker);
		assertArrayEquals(new int[] { 1, 1 }, broker.clientLogin(worker), "administrator, evaluation licence");
	}

	@AfterAll
	static void stopServer() throws Exception
	{
		NMSBrokerImpl.parentFrame.stopService();
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy); // the naming service it started
		devices.stop();
		smsGateway.close();
		restoreSystemConf();
		dialogCloser.interrupt();
		for (Window window : Window.getWindows())
			window.dispose();
	}

	@Test
	void startBindsTheBrokerInTheNamingService()
	{
		assertEquals("alive", broker.ping());
		assertEquals(3, broker.getAgents().length);
		// A failing SQL query from a client yields an empty result rather than an exception.
		assertEquals(0, broker.dBQuery("SELECT nosuch FROM agents").length, "a faulty query answers no rows");
	}

	@Test
	void pollKeepsTheValuesAndRaisesAndClearsAFanAlarm() throws Exception
	{
		// Waits for the first poll so the fan change below is made on a device that has already
		// been read.
		waitFor(() -> hasValue(broker.getAgentMibProps(frm220Id), "serialNo.0", "FRM220-0001"), "FRM220 polled");

		devices.getDevice("frm220").put("fan1Status.0=fail");
		waitFor(() -> hasAlarm(1112, "[11]"), "fan 1 alarm raised");
		// Exactly one stored row: repeated polls of the failed fan must not store the alarm again.
		assertEquals(1, db.dBQueryTableData("SELECT id FROM alarmLog WHERE agent_id = ? AND message = ? AND severity = ?",
				frm220Id, "[11]", 2).length);

		devices.getDevice("frm220").put("fan1Status.0=ok");
		waitFor(() -> hasAlarm(1113, "[11]"), "fan 1 alarm cleared");
	}

	@Test
	void setReachesTheDevice() throws Exception
	{
		waitFor(() -> broker.getAgentMibProps(frm220Id).length > 2, "FRM220 polled");
		String leafOid = null;
		for (NMSMibProp template : broker.getAgentTemplateMibProps(frm220Id))
			if (template.oidName.equals("f100IInBandManagLocal"))
				leafOid = template.oid.substring(0, template.oid.length() - ".0".length());
		NMSMibPropImpl setting = new NMSMibPropImpl(leafOid + ".0.3", "f100IInBandManagLocal.0.3", "disable");

		broker.updateAgentConfig(frm220Id, new NMSMibProp[] { setting }, "admin");
		waitFor(() -> hasMessage(1152, "f100IInBandManagLocal.0.3=disable"), "set announced");
		// The device keeps an enumerated value as its label followed by its number.
		assertEquals("disable(2)", devices.getDevice("frm220").get("f100IInBandManagLocal.0.3"));
		assertEquals(1, db.dBQueryTableData("SELECT id FROM clientAction WHERE username = ? AND agent_id = ?", "admin", frm220Id).length);

		// a batch sets its entries the same way and keeps their results
		int batchId = broker.createBatch("admin", "in-band", 0, 0);
		broker.insertToBatch("admin", batchId, "" + frm220Id, "f100IInBandManagLocal", "0.3", "enable");
		// An unknown property, so the batch holds one entry that can fail; its result column,
		// index 5, is expected to read Language.Error.
		broker.insertToBatch("admin", batchId, "" + frm220Id, "noSuchProperty", "", "1");
		assertEquals(1, broker.executeBatch("admin", batchId));
		// Batch results arrive asynchronously, so the first entry's result is polled.
		waitFor(() -> broker.getBatchResult("admin", batchId).items[0][5].equals("enable"), "batch result kept");
		assertEquals("enable(1)", devices.getDevice("frm220").get("f100IInBandManagLocal.0.3"));
		assertEquals(Language.Error, broker.getBatchResult("admin", batchId).items[1][5]);
	}

	@Test
	void trapIsStoredAnnouncedSentToMessengersAndForwarded() throws Exception
	{
		// Generic type 6, specific 1, carrying serialNo.0, whose value FRM220-0001 becomes the
		// stored body and the SMS and forwarding text.
		devices.getDevice("frm220").sendTrap(6, 1, "serialNo.0");

		waitFor(() -> db.dBQueryTableData("SELECT id FROM trapList WHERE agent_id = ? AND body = ?", frm220Id, "FRM220-0001").length == 1,
				"trap stored");
		waitFor(() -> hasMessage(1100, "FRM220-0001"), "trap announced");
		waitFor(() -> smsGateway.messages.size() == 1, "SMS sent");
		assertTrue(smsGateway.messages.get(0).startsWith("SMS to 5550001: EMS frm220 "), smsGateway.messages.get(0));
		waitFor(() -> forwardedTraps.size() == 1, "trap forwarded");
		// The forwarded trap's first variable joins the agent name and the trap's text with a
		// comma.
		assertEquals("frm220, FRM220-0001", forwardedTraps.get(0).getVariable(0));
		assertTrue(forwardedTraps.get(0).getObjectID(0).startsWith(".1.3.6.1.4.1.4756.40.1.2"), "serialNo of the FRM220 MIB");

		// an FMUX01A's goes in local_SNMP-Version, whose INTEGER syntax can't carry the text
		devices.getDevice("fmux").sendTrap(6, 4, "local_performance_history_Optical.0");
		waitFor(() -> forwardedTraps.size() == 2, "FMUX01A trap forwarded");
		assertEquals("fmux, 7", forwardedTraps.get(1).getVariable(0));
	}

	@Test
	void performanceRecordsOfAnFmux() throws Exception
	{
		waitFor(() -> hasValue(broker.getAgentMibProps(fmuxId), "local_performance_history_Optical.0", "7"), "FMUX01A polled");

		// Stores a record now, so the rows can be read straight away.
		NMSBrokerImpl.getPolledAgent(fmuxId).storePerformanceRecord();
		String[][] rows = db.dBQueryTableData("SELECT name, value FROM pmList WHERE agent_id = ? ORDER BY id", fmuxId);
		assertEquals(34, rows.length, "2 optical records, 4 channels of 4 ports for 2 sites");
		assertArrayEquals(new String[] { "local_performance_history_Optical", "7" }, rows[0]);

		// FMUX01A Plus: tributary 13 (port 1, channel 1) from its DS1 interval table
		waitFor(() -> hasValue(broker.getAgentMibProps(fmuxPlusId), "dsx1IntervalPCVs.13.1", "4"), "FMUX01A Plus polled");
		NMSBrokerImpl.getPolledAgent(fmuxPlusId).storePerformanceRecord();
		assertEquals("Line-[CV:0][ES:0] Path-[CV:4][ES:0][SES:0][UAS:0]", db.dBQueryTableData(
				"SELECT value FROM pmList WHERE agent_id = ? AND name = 'local_P1-Ch1'", fmuxPlusId)[0][0]);
	}

	@Test
	void loginRefusedPastTheClientCountAndWithAWrongPassword()
	{
		Worker second = new Worker("admin");
		orb.connect(second);
		assertEquals(1030, broker.clientLogin(second)[0], "evaluation licence: one client");
		Worker intruder = new Worker("wrong");
		orb.connect(intruder);
		assertEquals(1050, broker.clientLogin(intruder)[0]);
	}

	@Test
	void resetServerRestartsThePolling() throws Exception
	{
		NMSAgentImpl polled = NMSBrokerImpl.getPolledAgent(frm220Id);
		// The polled agent object is kept to show that the reset replaces it rather than reusing
		// it.
		broker.resetServer();

		waitFor(() -> hasMessage(1132, "agentDbId=0"), "reset announced");
		assertNotSame(polled, NMSBrokerImpl.getPolledAgent(frm220Id));
		waitFor(() -> broker.getAgentMibProps(frm220Id).length > 2, "FRM220 polled again");
	}

	// ------------------------------------------------------------------------------------------

	/**
	 * The database "ems" of DB_PARA in dataDir, made from the project's scripts, its active
	 * broker on this host.
	 */
	public static DbDriver createDatabase(Path dataDir) throws Exception
	{
		// The data directory is passed as a system property before the driver class loads and the
		// first connection opens.
		System.setProperty("odbc.datadir", dataDir.toString());
		Class.forName(DbDriver.DRIVER_CLASS);
		try (Connection master = DriverManager.getConnection("jdbc:odbc:master", "sa", "secret");
				Statement statement = master.createStatement())
		{
			// The database named by DB_PARA is created through master, logged in as sa.
			statement.execute("CREATE DATABASE ems");
		}
		DbDriver db = new DbDriver(null, false);
		assertTrue(db.initConnection(new ArgumentTokenizer(new String[] { "-DBPara", DB_PARA })));
		for (String script : new String[] { "createTables.sql", "initData.sql" })
		{
			String text = new String(Files.readAllBytes(Paths.get("scripts", "database", script)), StandardCharsets.UTF_8);
			// The scripts separate batches with lines holding only GO, which the multiline pattern
			// splits on; each batch must execute.
			for (String batch : text.split("(?m)^GO\\s*$"))
				assertTrue(db.dBExecute(batch), batch);
		}
		// Every brokers row is pointed at this host's address.
		db.dBUpdate("UPDATE brokers SET ip_address = ?", InetAddress.getLocalHost().getHostAddress());
		return db;
	}

	/** scripts/config/system.conf with the evaluation period in sys1, as the setup tool writes it on installing. */
	public static void writeEvaluationLicence() throws Exception
	{
		// Saved only on the first call, so a later call doesn't store its own generated file as
		// the shipped one.
		if (shippedSystemConf == null)
			shippedSystemConf = Files.readAllBytes(SYSTEM_CONF.toPath());
		Calendar expiry = Calendar.getInstance();
		// The expiry is today plus License's evaluation day count, formatted with literal marks
		// and a suffix before encryption.
		expiry.add(Calendar.DAY_OF_MONTH, License.getEvaluationDayNum());
		Properties systemConfig = new Properties();
		systemConfig.setProperty("sys1", Encoder.getEncrypt(new SimpleDateFormat("*yyyy###MMdd").format(expiry.getTime()) + "cc5"));
		try (FileWriter writer = new FileWriter(SYSTEM_CONF))
		{
			// The whole file is replaced by this single property.
			systemConfig.store(writer, null);
		}
	}

	/** Puts the shipped system.conf back. */
	public static void restoreSystemConf() throws Exception
	{
		Files.write(SYSTEM_CONF.toPath(), shippedSystemConf);
	}

	/** The client's callback: collects the broker's messages. */
	static class Worker extends _NMSWorkerImplBase
	{
		final String password;
		final List<NMSMessage> messages = new Vector<NMSMessage>();

		Worker(String password)
		{
			this.password = password;
		}

		public String getIp() { return "127.0.0.1"; }
		public String getId() { return "test"; }
		public String getUsername() { return "admin"; }
		public String getPassword() { return password; }
		public void addMessage(NMSMessage msg) { messages.add(msg); }
	}

	static boolean hasMessage(int type, String text)
	{
		// A snapshot array, since the ORB thread keeps appending to the Vector while this loops.
		for (NMSMessage message : worker.messages.toArray(new NMSMessage[0]))
			for (NMSEvent event : message.events)
				if (message.type == type && (event.toString().contains(text)
						|| (event instanceof NMSTrapEvent && ((NMSTrapEvent) event).message.contains(text))))
					return true;
		return false;
	}

	static boolean hasAlarm(int type, String message)
	{
		for (NMSMessage received : worker.messages.toArray(new NMSMessage[0]))
			for (NMSEvent event : received.events)
				if (received.type == type && received.agentDbId == frm220Id && ((NMSAlarmEvent) event).message.equals(message))
					return true;
		return false;
	}

	static boolean hasValue(NMSEvent[] mibProps, String name, String value)
	{
		for (NMSEvent event : mibProps)
			if (((NMSSystemEvent) event).name.equals(name) && ((NMSSystemEvent) event).value.equals(value))
				return true;
		return false;
	}

	static void waitFor(BooleanSupplier condition, String what) throws InterruptedException
	{
		// At most 300 checks 100 ms apart, about 30 seconds; the condition is evaluated once more
		// for the assertion.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condition.getAsBoolean(), what + "; dialogs shown: " + dialogs);
	}

	/** The device_props and device_prop_items rows of a MIB, as NMSMIB -f writes them. */
	public static void loadTemplate(String mibFile, int deviceType) throws Exception
	{
		MibOperations mibOperations = new MibOperations();
		MibNode node = mibOperations.loadMibModule(mibFile).getRootNode();
		// Each leaf, in tree order, becomes one row, with its position i as the order_num.
		for (int i = 0; (node = node.getNextLeafNode()) != null; i++)
		{
			db.dBUpdate("INSERT INTO device_props (node_type_id, propname, oid, type_id, is_readonly, is_showing, in_tran, "
					+ "help_desc, help_options, order_num) VALUES (?, ?, ?, ?, ?, 1, 0, '', '', ?)", deviceType, node.getLabel(),
					new SnmpOID(node.getOID()) + ".0", node.getSyntax().isEnumerated() ? 2 : 1, node.isWriteable() ? 0 : 1, i);
			if (node.getSyntax().isEnumerated())
				for (int j = 0; j < node.getSyntax().getEnumint().length; j++)
					db.dBUpdate("INSERT INTO device_prop_items (node_type_id, propname, item_id, item_name) VALUES (?, ?, ?, ?)",
							deviceType, node.getLabel(), node.getSyntax().getEnumint()[j], node.getSyntax().getEnumlabels()[j]);
		}
	}

	/** An agent of driver 1 in tree 1 on 127.0.0.1, communities public (read) and private (write). */
	public static int addAgent(String name, int deviceType, int snmpPort, int trapPort, String trapCommunity)
	{
		// The node row's id is reused as the agent row's id.
		int id = db.nodeInsert("admin", name, deviceType, 1).id;
		db.dBUpdate("INSERT INTO agents (id, driver_id, ip_address, snmp_port, trap_port, trap_community, device_type) "
				+ "VALUES (?, 1, ?, ?, ?, ?, ?)", id, "127.0.0.1", snmpPort, trapPort, trapCommunity, deviceType);
		return id;
	}

	static void setSysProperty(String name, String value)
	{
		db.dBUpdate("UPDATE sysProperties SET value = ? WHERE name = ?", value, name);
	}

	/**
	 * NMSServer in its own JVM, as it runs (CorbaOperator keeps one ORB and servant per JVM), on the
	 * database of dataDir, its output in dataDir/server.txt; returns once NMSBroker is bound.
	 */
	public static Process startServerProcess(Path dataDir, String orbPort) throws Exception
	{
		// Runs with the same classpath and the test's ODBC data directory; output and errors both
		// go to server.txt.
		Process server = new ProcessBuilder("java", "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
				"-Dodbc.datadir=" + dataDir, "-cp", System.getProperty("java.class.path"), "NMSServer",
				"-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", orbPort, "-DBPara", DB_PARA)
				.redirectErrorStream(true).redirectOutput(dataDir.resolve("server.txt").toFile()).start();
		// Polls once a second for up to 60 seconds; the process is returned even if NMSBroker
		// never got bound.
		for (int i = 0; i < 60 && CorbaOperator.getServerObject(null, "127.0.0.1", orbPort) == null; i++)
			Thread.sleep(1000);
		return server;
	}

	/** Ends a server of startServerProcess and the naming service it started. */
	public static void stopServerProcess(Process server)
	{
		// The descendants are looked up and destroyed while the server process is still running,
		// before it is destroyed itself.
		server.descendants().forEach(ProcessHandle::destroy);
		server.destroy();
	}

	public static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			// The socket closes on return, so the port is only probably still free when the caller
			// binds it.
			return socket.getLocalPort();
		}
	}

	public static int freeUdpPort() throws Exception
	{
		try (DatagramSocket socket = new DatagramSocket(0))
		{
			return socket.getLocalPort();
		}
	}
}
