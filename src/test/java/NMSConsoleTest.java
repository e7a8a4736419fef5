/*
 * Starts the EMS server program once for the class in its own JVM, then runs NMSConsole as further
 * processes against it. Scripted runs go through -if and -of files, and one interactive session is
 * fed through the console's standard input. Output is checked as text, and logins are checked in
 * the clientLog table of the database that ServerTest creates. The broker test kills the shared
 * server, so its Order value of Integer.MAX_VALUE puts it after the other tests, which carry no
 * Order and so take the lower default.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.server.ServerTest;
import com.zaldatro.nms.language.Language;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * NMSConsole as its users start it, against an EMS server started as its program (NMSServer,
 * with its naming service) on the database and evaluation licence that ServerTest makes. Needs a
 * display for the server (xvfb-run).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NMSConsoleTest
{
	/**
	 * One directory for the whole class: the database data (passed as -Dodbc.datadir), the script
	 * and output files and stdout.txt all live here.
	 */
	@TempDir
	static Path dataDir;
	/**
	 * Used only to count clientLog rows; port is the naming service port that every console gets
	 * as -ORBInitialPort.
	 */
	static DbDriver db;
	static String port;
	static Process server;

	@BeforeAll
	static void startServer() throws Exception
	{
		db = ServerTest.createDatabase(dataDir);
		ServerTest.writeEvaluationLicence();
		port = String.valueOf(ServerTest.freePort());
		server = ServerTest.startServerProcess(dataDir, port);
	}

	@AfterAll
	static void stopServer() throws Exception
	{
		// JUnit runs AfterAll even when startServer failed part way, so server may still be null
		// here; the system configuration is restored either way.
		if (server != null)
			ServerTest.stopServerProcess(server);
		ServerTest.restoreSystemConf();
	}

	@Test
	void scriptFileLogsInAndOutAndTheOutputFileShowsBoth() throws Exception
	{
		String output = runScript("login admin admin\nlogout\n");
		// The -of file echoes each command after the prompt, which is ">" while logged out and
		// "admin>" while logged in. The count is checked with >= 1 because other tests of the
		// class may also log admin in.
		assertTrue(output.contains(">login admin admin\nUser admin logged in to 127.0.0.1:" + port + "\nadmin>logout\nUser admin logged out\n>"),
				output);
		assertTrue(db.dBQueryOneRecord("SELECT count(*) FROM clientLog WHERE username = 'admin' AND action = 1") >= 1);
	}

	@Test
	void wrongPasswordIsRefusedAndAnUnknownCommandAnswered() throws Exception
	{
		String output = runScript("status\nlogin admin wrong\nexit\n");
		// "status" is not a console command, so the console answers with the list of the commands
		// it has.
		assertTrue(output.contains(">status\nUnknown command: status (commands: login, logout, exit)\n"), output);
		assertTrue(output.contains(">login admin wrong\n" + Language.MsgSystem_Login + "\n" + Language.MsgSystem_Login1
				+ "\nUser admin not logged in to 127.0.0.1:" + port + "\n>exit"), output);
		// No "admin>" prompt anywhere shows that the refused login left the console logged out.
		assertFalse(output.contains("admin>"), output);
	}

	/**
	 * The broker goes away (here its program ends) while the console is logged in. The ORB gives
	 * up reconnecting after 2 s instead of its default of a minute.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void consoleLogsOutWhenTheBrokerIsGone() throws Exception
	{
		Path output = dataDir.resolve("session.txt");
		ProcessBuilder builder = java("NMSConsole", "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", port);
		// Index 1 puts the -D option just after the java executable, ahead of -cp and the main
		// class, so the JVM takes it and NMSConsole does not see it as an argument.
		builder.command().add(1, "-Dcom.sun.corba.ee.transport.ORBTCPConnectTimeouts=250:2000:100:1000");
		// Standard output and error go into one file, which waitFor reads again and again.
		Process console = builder.redirectOutput(output.toFile()).redirectErrorStream(true).start();
		OutputStream input = console.getOutputStream();
		input.write("login admin admin\n".getBytes());
		input.flush();
		waitFor(output, "admin>");

		// The server's child processes are killed first and then the server itself, so no broker
		// is left to answer the console.
		server.descendants().forEach(ProcessHandle::destroy);
		server.destroy();
		waitFor(output, "Worker is null, autologout");
		input.write("\nexit\n".getBytes());
		input.flush();
		assertTrue(console.waitFor(30, TimeUnit.SECONDS));
		String session = new String(Files.readAllBytes(output), StandardCharsets.UTF_8);
		// After the autologout message the console must be back at the logged-out ">" prompt, not
		// "admin>".
		assertTrue(session.substring(session.indexOf("autologout")).contains("\n>"), session);
	}

	/** Runs NMSConsole with the script as its -if file and gives its -of file. */
	static String runScript(String script) throws Exception
	{
		// Each call gets its own input file, and its own .out file named after it; stdout.txt is
		// overwritten on every call.
		Path in = Files.createTempFile(dataDir, "in", ".txt");
		Path out = dataDir.resolve(in.getFileName() + ".out");
		Files.write(in, script.getBytes(StandardCharsets.UTF_8));
		Process console = java("NMSConsole", "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", port, "-if", in.toString(), "-of",
				out.toString()).redirectErrorStream(true).redirectOutput(dataDir.resolve("stdout.txt").toFile()).start();
		assertTrue(console.waitFor(60, TimeUnit.SECONDS), "the console exits at the end of its input");
		// The console must quit at the end of its script and exit with 0, or the call fails before
		// its output is read.
		assertEquals(0, console.exitValue());
		return new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
	}

	/** A program of the build, started as the README starts it. */
	static ProcessBuilder java(String mainClass, String... args) throws Exception
	{
		// Uses the JVM that runs the tests, points the program at the test database directory, and
		// builds the classpath from target/classes plus the path list in target/cp.txt.
		List<String> command = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true", "-Dodbc.datadir=" + dataDir, "-cp",
				"target/classes" + File.pathSeparator + new String(Files.readAllBytes(Paths.get("target/cp.txt"))).trim(), mainClass));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command);
	}

	static void waitFor(Path output, String text) throws Exception
	{
		// Polls every 100 ms for at most 300 rounds, about 30 s, rereading the whole file each
		// time. The final assertion carries the awaited text, so a timeout fails naming it.
		for (int i = 0; i < 300 && !new String(Files.readAllBytes(output), StandardCharsets.UTF_8).contains(text); i++)
			Thread.sleep(100);
		assertTrue(new String(Files.readAllBytes(output), StandardCharsets.UTF_8).contains(text), text);
	}
}
