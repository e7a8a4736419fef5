/*
 * Runs the setup tools as separate Java processes, each in a fresh temporary working folder with
 * the project's scripts copied in, and checks the files, scripts and database they leave behind.
 * Swing tools are started through ToolDriver with steps that fill fields and press buttons. Each
 * process's output goes to a log file whose text run returns; assertions search it, for example
 * for DIALOG lines. The database is queried afterwards with sqlcmd from the same working folder.
 */
package com.zaldatro.nms.setup;

import static org.junit.jupiter.api.Assertions.*;

import com.zaldatro.nms.language.Language;

import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The setup tools as their users run them: each in its own working folder (they use relative
 * paths), the Swing ones through ToolDriver, on the stand-ins of stubs/bin (sqlcmd, odbcconf.exe).
 */
class SetupToolsTest
{
	/** -DBPara / DBPARA of database "ems", login "sa", password "secret" */
	static final String DB_PARA = "0365727d02736606736a6d81798d";
	/**
	 * The java launcher of the running JVM, so the child tools run on the same Java.
	 */
	static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
	static String classPath;

	@BeforeAll
	static void classPath() throws Exception
	{
		// Language is set to English before the tests read its fields, so the labels, buttons and
		// messages used as steps and expected text match the tools, which are also started with
		// -lang EN.
		new Language(new String[] { "-lang", "EN" });
		// Class path of the child processes: the compiled main and test classes, then the
		// dependency path read from target/cp.txt with surrounding whitespace trimmed.
		classPath = new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/test-classes").getAbsolutePath()
				+ File.pathSeparator + new String(Files.readAllBytes(Paths.get("target", "cp.txt")), StandardCharsets.UTF_8).trim();
	}

	@Test
	void installWritesLaunchScriptsAndEvaluationLicenceAndMakesTheDatabaseThatInstallDbFills(@TempDir Path dir) throws Exception
	{
		copyScripts(dir);
		// Types the password and presses Install; the tool's final dialog appears in the output as
		// a DIALOG line.
		String out = run(dir, null, tool(SetupTool.class, "-lang", "EN", "--", Language.DatabasePassword + "=secret", Language.Install));
		assertTrue(out.contains("DIALOG " + Language.MsgSetup8), out);

		Properties conf = load(dir.resolve("scripts/config/system.conf"));
		assertEquals(DB_PARA, conf.getProperty("DBPARA"));
		License license = new License(null, License.MODE_EVALUATION);
		license.stopThread();
		// A freshly constructed evaluation licence accepts the sys1 that install wrote, so the
		// written date lies inside the evaluation window.
		assertTrue(license.checkServerValidDate(conf.getProperty("sys1")), "the server's licence check takes sys1");

		// Shared tail of the server, GUI and admin launch lines; the client line carries the ORB
		// address and language but no -DBPara.
		String args = " -ORBInitialHost 127.0.0.1 -ORBInitialPort 900 -DBPara " + DB_PARA + " -lang EN";
		assertTrue(read(dir.resolve("server.bat")).contains(":; . scripts/jenv.bat; exec java -Xmx256m NMSServer" + args));
		assertTrue(read(dir.resolve("ems_server.bat")).contains("java -Xmx256m NMSServerGui" + args));
		assertTrue(read(dir.resolve("corba.bat")).contains("exec tnameserv -ORBInitialPort \"$2\""));
		assertTrue(read(dir.resolve("admin.bat")).contains("java NMSAdmin" + args));
		assertTrue(read(dir.resolve("client.bat")).contains("java -Xmx384m NMSClient -ORBInitialHost 127.0.0.1 -ORBInitialPort 900 -lang EN"));
		assertTrue(read(dir.resolve("scripts/jenv.bat")).contains("CLASSPATH=\"./lib/EMS.jar" + File.pathSeparator + "./lib/Mail.jar\""));

		// the database the setup tool made, filled once by installDB from the project's scripts
		run(dir, null, "sh", "scripts/installDB.bat");
		// installDB.bat leaves no installDB.mark behind, and the brokers table then holds an
		// active row with this host's address.
		assertFalse(Files.exists(dir.resolve("scripts/installDB.mark")));
		assertTrue(run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "ems", "-Q", "SELECT ip_address FROM brokers WHERE is_active = 1")
				.contains(InetAddress.getLocalHost().getHostAddress()));
	}

	@Test
	void installKeepsTheBackslashOfANamedServerInstance(@TempDir Path dir) throws Exception
	{
		copyScripts(dir);
		// A named-instance host containing a backslash must reach both system.conf and the
		// generated installDB.bat unchanged.
		run(dir, null, tool(SetupTool.class, "-lang", "EN", "--", Language.DatabaseServerIP + "=127.0.0.1\\SQLEXPRESS",
				Language.DatabasePassword + "=secret", Language.Install));
		assertEquals("127.0.0.1\\SQLEXPRESS", load(dir.resolve("scripts/config/system.conf")).getProperty("DBServer"));
		assertTrue(read(dir.resolve("scripts/installDB.bat")).contains("-S 127.0.0.1\\SQLEXPRESS -U sa"));
	}

	@Test
	void upgradeCopiesThePackageOverTheInstallRunsUpgradeSqlAndKeepsTheLicence(@TempDir Path dir) throws Exception
	{
		Path installed = dir.resolve("old"), pkg = dir.resolve("new");
		copyScripts(installed);
		copyScripts(pkg);
		run(installed, null, tool(SetupTool.class, "-lang", "EN", "--", Language.DatabasePassword + "=secret", Language.Install));
		run(installed, null, "sh", "scripts/installDB.bat");
		// Deleting smsPort makes the installed database lack a setting, which the upgrade's SQL
		// has to add back.
		run(installed, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "ems", "-Q", "DELETE FROM sysProperties WHERE name = 'smsPort'");
		String sys1 = load(installed.resolve("scripts/config/system.conf")).getProperty("sys1");
		// Different jar contents in the install and the package show whether the package's copy
		// replaced the installed one.
		write(installed.resolve("lib/EMS.jar"), "v2.34_01");
		write(pkg.resolve("lib/EMS.jar"), "v2.34_02 EMS");

		// Runs from the package folder against the installed one, with ODBC_DATADIR pointing at
		// the installed DATA folder.
		String out = run(pkg, installed.resolve("DATA").toString(), tool(SetupTool.class, "-upgrade", "-lang", "EN", "--",
				Language.EMSInstallPath + "=" + installed, Language.DatabasePassword + "=secret", Language.Upgrade));
		assertTrue(out.contains(Language.MsgUpgrade7), out);
		assertEquals("v2.34_02 EMS", read(installed.resolve("lib/EMS.jar")));
		Properties conf = load(installed.resolve("scripts/config/system.conf"));
		assertEquals("v2.34_02", conf.getProperty("version"));
		// The upgrade keeps the licence: sys1 is unchanged, while version is updated to the new
		// one.
		assertEquals(sys1, conf.getProperty("sys1"));
		assertTrue(read(installed.resolve("setup.bat")).contains("com.zaldatro.nms.setup.SetupTool -lang EN"));
		assertTrue(run(installed, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "ems", "-Q", "SELECT value FROM sysProperties WHERE name = 'smsPort'")
				.contains("(1 rows affected)"), "upgrade.sql adds the setting the database lacks");
	}

	@Test
	void setDbConfigFillsItsTemplatesAndInitdbMakesTheDatabase(@TempDir Path dir) throws Exception
	{
		copyScripts(dir);
		// SetDBConfig takes the database name and password as arguments and writes them into
		// initDB.sql and initdb.bat.
		run(dir, null, JAVA, "-cp", classPath, SetDBConfig.class.getName(), "emsdb", "secret");
		assertTrue(read(dir.resolve("scripts/initDB.sql")).contains("CREATE DATABASE emsdb"));
		assertTrue(read(dir.resolve("scripts/initdb.bat")).contains("-P \"secret\" -d emsdb"));

		run(dir, null, "sh", "scripts/initdb.bat");
		// initdb.bat creates the database, including a users table with an admin row.
		assertTrue(run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "emsdb", "-Q", "SELECT name FROM users").contains("admin"));
	}

	@Test
	void upgradeToolCopiesTheNewPackageOverTheInstallAndChecksTheSizes(@TempDir Path dir) throws Exception
	{
		write(dir.resolve("ems/lib/EMS.jar"), "v2.34 EMS");
		write(dir.resolve("ems/mibs/FRM220.mib"), "FRM220-MIB");
		write(dir.resolve("old/lib/EMS.jar"), "v2.33");

		String out = run(dir, null, tool(UpgradeTool.class, "-lang", "EN", "--", Language.EMSInstallPath + "=" + dir.resolve("old"), Language.Upgrade));
		// The reported size is the sum of the copied file contents: "v2.34 EMS" is 9 bytes and
		// "FRM220-MIB" is 10, together 19.
		assertTrue(out.contains("Checksum is OK. source files size:19, copied size:19"), out);
		assertTrue(out.contains("DIALOG " + Language.MsgUpgrade7), out);
		assertEquals("v2.34 EMS", read(dir.resolve("old/lib/EMS.jar")));
		assertEquals("FRM220-MIB", read(dir.resolve("old/mibs/FRM220.mib")));
	}

	@Test
	void updateReplacesTheLibFolderAndRunsThePatchOnTheInstalledDatabase(@TempDir Path dir) throws Exception
	{
		write(dir.resolve("inst/lib/EMS_old.jar"), "v2.33");
		// A minimal installed config: the database server and the same DBPARA that an install
		// writes.
		write(dir.resolve("inst/scripts/config/system.conf"), "DBServer=127.0.0.1\nDBPARA=" + DB_PARA + "\n");
		write(dir.resolve("lib/EMS.jar"), "v2.34 EMS");
		write(dir.resolve("patch/patch1.sql"), "CREATE TABLE patchLevel (level int)\nGO\nINSERT INTO patchLevel VALUES (1)\nGO\n");
		// The database must exist before the update, since the patch runs on it.
		run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-Q", "CREATE DATABASE ems");

		// The update replaces the old lib folder with the package's, so the old jar is gone, and
		// it runs patch1.sql, whose table then holds one row.
		run(dir, null, tool(Update.class, "--", "EMS Installed Path:=" + dir.resolve("inst"), "Update"));
		assertFalse(Files.exists(dir.resolve("inst/lib/EMS_old.jar")));
		assertEquals("v2.34 EMS", read(dir.resolve("inst/lib/EMS.jar")));
		assertTrue(run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "ems", "-Q", "SELECT level FROM patchLevel").contains("(1 rows affected)"));
	}

	@Test
	void updateKeepsAJarsFolderAndRunsAPatchWithLongOutput(@TempDir Path dir) throws Exception
	{
		write(dir.resolve("inst/jars/EMS_old.jar"), "v2.33");
		write(dir.resolve("inst/scripts/config/system.conf"), "DBServer=127.0.0.1\nDBPARA=" + DB_PARA + "\n");
		write(dir.resolve("lib/EMS.jar"), "v2.34 EMS");
		// 20000 rows of output, more than a pipe holds, before the script's last statements
		write(dir.resolve("patch/patch1.sql"), "SELECT X FROM SYSTEM_RANGE(1, 20000)\nGO\nCREATE TABLE patchLevel (level int)\nGO\n"
				+ "INSERT INTO patchLevel VALUES (2)\nGO\n");
		run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-Q", "CREATE DATABASE ems");

		String out = run(dir, null, tool(Update.class, "--", "EMS Installed Path:=" + dir.resolve("inst"), "Update"));
		// No dialog in the output means the update reported no error; only the first 2000
		// characters are shown on failure.
		assertFalse(out.contains("DIALOG"), out.substring(0, Math.min(out.length(), 2000)));
		assertEquals("v2.34 EMS", read(dir.resolve("inst/jars/EMS.jar")));
		assertFalse(Files.exists(dir.resolve("inst/jars/EMS_old.jar")));
		// An install with a jars folder keeps it: the new jar goes there and no lib folder is
		// created.
		assertFalse(Files.exists(dir.resolve("inst/lib")));
		assertTrue(run(dir, null, "sqlcmd", "-U", "sa", "-P", "secret", "-d", "ems", "-Q", "SELECT level FROM patchLevel").contains("(1 rows affected)"));
	}

	private static String[] tool(Class<?> tool, String... argsAndSteps)
	{
		// Starts ToolDriver in a new JVM with the tool class first; Java preferences are
		// redirected to a prefs folder relative to the working folder.
		List<String> command = new ArrayList<String>(Arrays.asList(JAVA, "-Djava.util.prefs.systemRoot=prefs", "-Djava.util.prefs.userRoot=prefs",
				"-cp", classPath, ToolDriver.class.getName(), tool.getName()));
		command.addAll(Arrays.asList(argsAndSteps));
		return command.toArray(new String[0]);
	}

	/** runs a command in a working folder (and database folder, if given); returns its output */
	private static String run(Path dir, String odbcDataDir, String... command) throws Exception
	{
		// Output goes to a log file in the working folder rather than a pipe, so a child with long
		// output never blocks on a full pipe.
		File log = File.createTempFile("run", ".log", dir.toFile());
		// the tools' system preferences stay in ./prefs only when ./prefs/.systemPrefs exists
		Files.createDirectories(dir.resolve("prefs/.systemPrefs"));
		ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log);
		if (odbcDataDir != null)
			builder.environment().put("ODBC_DATADIR", odbcDataDir);
		Process process = builder.start();
		// Standard input is closed at once, so a child that reads it sees end of input instead of
		// waiting.
		process.getOutputStream().close();
		// After 90 seconds the child is killed, and destroyForcibly has no effect on one that has
		// already finished. isDone is checked before exitValue, which would throw for a process
		// still running.
		boolean isDone = process.waitFor(90, TimeUnit.SECONDS);
		process.destroyForcibly();
		String out = read(log.toPath());
		log.delete();
		assertTrue(isDone && process.exitValue() == 0, String.join(" ", command) + "\n" + out);
		return out;
	}

	private static void copyScripts(Path dir) throws Exception
	{
		// Copies the project's scripts tree, taken relative to the current directory, into dir
		// under the same relative paths, as UTF-8 text.
		try (Stream<Path> files = Files.walk(Paths.get("scripts")))
		{
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
				write(dir.resolve(file.toString()), read(file));
		}
	}

	private static Properties load(Path file) throws Exception
	{
		Properties properties = new Properties();
		// FileReader reads with the platform's default charset.
		try (FileReader reader = new FileReader(file.toFile()))
		{
			properties.load(reader);
		}
		return properties;
	}

	private static String read(Path file) throws Exception
	{
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	private static void write(Path file, String text) throws Exception
	{
		// Parent folders are created first, so nested paths like inst/scripts/config/system.conf
		// can be written directly.
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}
}
