/*
 * Starts a broker through TestServer once for the class, seeds trap, alarm and PM rows in its
 * database, and opens a ClientFrame logged in as admin by answering the password dialog ahead of
 * time. Each test selects a tab of the client's JTabbedPane with panel() and drives that panel's
 * filters and buttons on the event dispatch thread, then checks table rows or the database.
 * client.properties is saved first and written back at the end, and the report directory made by
 * the export is deleted.
 */
package com.ctc.nms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.tree.device.AgentNode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client as its user runs it, logged in to a broker started here: the trap, alarm and PM
 * tabs through the worker. Needs a display (xvfb-run).
 */
class ClientTest {
	/**
	 * The look and feel's own OK text, so the dialog answers press the button that is really
	 * shown.
	 */
	static final String OK = UIManager.getString("OptionPane.okButtonText");
	static DbDriver db;
	static String port;
	static ClientFrame frame;
	/**
	 * Read in login and written back in logout, whatever the client changed in the file.
	 */
	static byte[] clientProperties;

	@BeforeAll
	static void login() throws Exception {
		clientProperties = Files.readAllBytes(Paths.get("scripts/config/client.properties"));
		db = TestServer.start();
		port = TestServer.port;
		// Three traps, two of them agent 1 with "Port" in the body; the trap test filters on that
		// word.
		db.dBExecute("INSERT INTO trapList (agent_id, timestamp_system, body) VALUES (1, '2026-01-01 08:00:00', 'Port:Down')");
		db.dBExecute("INSERT INTO trapList (agent_id, timestamp_system, body) VALUES (2, '2026-01-01 08:01:00', 'Power:Fail')");
		db.dBExecute("INSERT INTO trapList (agent_id, timestamp_system, body) VALUES (1, '2026-01-01 08:02:00', 'Port:Up')");
		// The location [1:0][2:3] must come out as "Rack:0 Slot:3" in the exported report.
		db.dBExecute("INSERT INTO alarmLog (agent_id, timeBegin, location, message, severity) VALUES (1, '2026-01-01 08:00:00', '[1:0][2:3]', '[3][1]', 1)");
		// Two pcv records of agent 2, 5 and then 9 a quarter hour later; the PM page must list 9
		// first.
		db.dBExecute("INSERT INTO pmList (agent_id, timestamp_system, name, value) VALUES (2, '2026-01-01 08:00:00', 'pcv', '5')");
		db.dBExecute("INSERT INTO pmList (agent_id, timestamp_system, name, value) VALUES (2, '2026-01-01 08:15:00', 'pcv', '9')");

		// The answer is set up before the frame exists: when the password dialog opens, admin is
		// typed into its password field and OK pressed, which lets the ClientFrame constructor log
		// in.
		Dialogs.answer(d -> Dialogs.find(d, JPasswordField.class, f -> true).setText("admin"), OK);
		frame = new ClientFrame(new String[] { "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", port });
		assertTrue(frame.getTitle().contains(Language.User + " admin"), frame.getTitle());
	}

	@AfterAll
	static void logout() throws Exception {
		try {
			SwingUtilities.invokeAndWait(() -> frame.doLogout());
			// Exactly one action-1 row for admin must be there once doLogout has finished on the
			// event thread.
			assertEquals(1, db.dBQueryOneRecord("SELECT count(*) FROM clientLog WHERE username = 'admin' AND action = 1"));
		} finally {
			Files.write(Paths.get("scripts/config/client.properties"), clientProperties);
			if (new File("report").exists()) {
				try (Stream<Path> files = Files.walk(Paths.get("report"))) {
					// Reverse order puts each path's children before it, so every directory is
					// already empty when it is deleted.
					files.sorted((a, b) -> b.compareTo(a)).map(Path::toFile).forEach(File::delete);
				}
			}
			TestServer.stop();
		}
	}

	@Test
	void refusedLoginIsShownAndLoginCallsBack() {
		// Any dialog is answered with OK and its text recorded; a new worker's wrong-password
		// login returns false, shows MsgSystem_Login1 and leaves an action-0 row.
		List<String> shown = Dialogs.answer(d -> { }, OK);
		assertFalse(new NMSWorkerImpl(frame).loginServer("127.0.0.1", port, "admin", "wrong"));
		assertTrue(shown.contains(Language.MsgSystem_Login1), shown.toString());
		assertTrue(db.dBQueryOneRecord("SELECT count(*) FROM clientLog WHERE username = 'admin' AND action = 0") >= 1);
	}

	@Test
	void trapPageFiltersAndAckHitsTheEditedRow() throws Exception {
		TrapPanel panel = (TrapPanel) panel(Language.Trap);
		List<JTextField> fields = Dialogs.findAll(panel, JTextField.class);
		JTable table = Dialogs.find(panel, JTable.class, t -> true);
		SwingUtilities.invokeAndWait(() -> {
			// Text field 3 filters on the body; page 1 is set before refreshTrapList reads the
			// filters.
			fields.get(3).setText("Port");	// body contains
			panel.page = 1;
			assertTrue(panel.refreshTrapList());
		});
		assertEquals(2, table.getRowCount());
		// Newest first: Port:Up comes before Port:Down.
		assertEquals("Port:Up", table.getModel().getValueAt(0, 4));

		// the user drags the id column away, then acks the second row (trap "Port:Down")
		SwingUtilities.invokeAndWait(() -> {
			// The view's column order changes, but setValueAt takes model indexes: row 1
			// (Port:Down) and column 5, the ack. The database checks show that the ack lands on
			// that trap and no other.
			table.moveColumn(1, 4);
			table.getModel().setValueAt(Boolean.TRUE, 1, 5);
		});
		assertEquals(1, db.dBQueryOneRecord("SELECT ack FROM trapList WHERE body = 'Port:Down'"));
		assertEquals(0, db.dBQueryOneRecord("SELECT ack FROM trapList WHERE body = 'Port:Up'"));
	}

	@Test
	void alarmHistoryExportWritesReport() throws Exception {
		AlarmPanel panel = (AlarmPanel) panel(Language.Alarm2);
		// Switches to the history view; the two OK answers cover the formats dialog and the notice
		// of where the report went.
		SwingUtilities.invokeAndWait(() -> Dialogs.find(panel, JRadioButton.class, b -> b.getText().equals(Language.Historical)).doClick());
		// the formats (HTML), then where the report was saved
		List<String> shown = Dialogs.answer(d -> { }, OK, 2);
		SwingUtilities.invokeAndWait(() -> Dialogs.find(panel, AbstractButton.class, b -> Language.Export1.equals(b.getText())).doClick());
		// Exactly one report file is expected, since this test is the only one that exports.
		String[] reports = new File("report/alarmLog").list();
		assertEquals(1, reports.length);
		assertTrue(new String(Files.readAllBytes(Paths.get("report/alarmLog", reports[0])), "UTF-8").contains("Rack:0 Slot:3"));
		assertTrue(shown.stream().anyMatch(text -> text.startsWith(Language.MsgClient25)), shown.toString());
	}

	@Test
	void currentAlarmsOfACwdmAgentFollowTheSiteAndRefreshOnTheEventThread() throws Exception {
		// An agent with device type 50, named cwdm, wrapped in an AgentNode that gets a parent
		// tree node.
		NMSAgentImpl agent = new NMSAgentImpl();
		agent.dbId = 50;
		agent.deviceType = 50;
		agent.name = "cwdm";
		agent.ipAddress = "127.0.0.1";
		AgentNode node = new AgentNode(agent);
		new DefaultMutableTreeNode().add(node);
		String slot = Language.AlarmLocationSlot.langName + ":1 ";
		// Delivers two major Fiber:Down alarms on slot 1, one local and one remote, as a single
		// message from the agent.
		AgentNode.processMessage(new NMSMessageImpl(NMSMessageImpl.SERVER_AGENT_ALARMEVENT_ON, new NMSEvent[] {
				new NMSAlarmEventImpl(NMSAlarmEventImpl.SEVERITY_MAJOR, "Fiber:Down", slot + Language.AlarmLocationLocal.langName, node),
				new NMSAlarmEventImpl(NMSAlarmEventImpl.SEVERITY_MAJOR, "Fiber:Down", slot + Language.AlarmLocationRemote.langName, node) }, agent), null);

		AlarmPanel panel = (AlarmPanel) panel(Language.Alarm2);
		List<Boolean> onEventThread = new Vector<Boolean>();
		JTable[] table = new JTable[1];
		SwingUtilities.invokeAndWait(() -> {
			Dialogs.find(panel, JRadioButton.class, b -> b.getText().equals(Language.Current)).doClick();
			// The agent list is refreshed so that cwdm, added above, can be chosen.
			panel.refreshComboBoxAgent();
			JComboBox<?> agents = Dialogs.find(panel, JComboBox.class, c -> c.getItemCount() > 0 && c.getItemAt(0).toString().equals(Language.All));
			for (int i = 0; i < agents.getItemCount(); i++)
				if (agents.getItemAt(i).toString().startsWith("cwdm"))
					agents.setSelectedIndex(i);
			// The site box is the one whose first item is AllSites; index 2 leaves only the remote
			// alarm, as the first assertion checks.
			Dialogs.find(panel, JComboBox.class, c -> c.getItemCount() > 0 && c.getItemAt(0).toString().equals(Language.AllSites)).setSelectedIndex(2);
			table[0] = Dialogs.find(panel, JTable.class, t -> true);
			// Records, for each later change of the model, whether it ran on the event dispatch
			// thread.
			table[0].getModel().addTableModelListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
		});
		assertEquals(1, table[0].getRowCount(), "the remote alarm alone");
		NetworkTest.waitFor(() -> !onEventThread.isEmpty(), "the refresher's update");
		// The panel's own refresher changes the model later, and that first change has to happen
		// on the event dispatch thread.
		assertTrue(onEventThread.get(0), "the refresher's update on the event dispatch thread");
		SwingUtilities.invokeAndWait(() -> {
			// Every box goes back to its first item, so later tests see all agents and sites
			// again.
			for (JComboBox<?> box : Dialogs.findAll(panel, JComboBox.class))
				box.setSelectedIndex(0);
		});
	}

	@Test
	void pmPageListsRecordsNewestFirst() throws Exception {
		PerformancePanel panel = (PerformancePanel) panel(Language.Performance);
		// refreshPMList runs on the event thread and must report success before the table is read.
		SwingUtilities.invokeAndWait(() -> assertTrue(panel.refreshPMList()));
		JTable table = Dialogs.find(panel, JTable.class, t -> true);
		assertEquals(2, table.getRowCount());
		// Column 4 holds the value; the later record, 9, comes first.
		assertEquals("9", table.getValueAt(0, 4));
	}

	static javax.swing.JPanel panel(String title) throws Exception {
		// Takes the first JTabbedPane in the client panel and selects the tab by its title on the
		// event thread; the caller casts the component to its panel type.
		javax.swing.JTabbedPane tabs = Dialogs.find(ClientFrame.getClientPanel(), javax.swing.JTabbedPane.class, t -> true);
		javax.swing.JPanel[] found = new javax.swing.JPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			tabs.setSelectedIndex(tabs.indexOfTab(title));
			found[0] = (javax.swing.JPanel) tabs.getSelectedComponent();
		});
		return found[0];
	}
}
