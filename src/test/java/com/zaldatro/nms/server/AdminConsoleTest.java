/*
 * Drives the admin console in the same JVM as the server that ServerTest.startServer brings up.
 * Setup replaces ServerTest's dialog closer with answerDialogs, queues two logins, starts NMSAdmin
 * and finds its AdminFrame. Each test then selects a tab through showTab, edits its components on
 * the event thread and clicks Apply. It checks the effect through the database, the broker or the
 * simulated devices. The tests share one server, one frame and the logins queue, and find, collect
 * and findButton locate components by type, index and text.
 */
package com.zaldatro.nms.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldatro.nms.admin.AdminFrame;
import com.zaldatro.nms.admin.AgentPanel;
import com.zaldatro.nms.admin.MessengerPanel;
import com.zaldatro.nms.admin.UserLogPanel;
import com.zaldatro.nms.admin.UserPanel;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.db.DbTable;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSMessage;
import com.zaldatro.nms.servant._NMSWorkerImplBase;
import com.zaldatro.nms.setup.SysParam;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The admin console (NMSAdmin) beside a running server (ServerTest's, on the stand-ins), as an
 * administrator uses it: login straight to the database, then the tabs, whose changes reach the
 * broker through its messages. Needs a display (xvfb-run).
 */
public class AdminConsoleTest
{
	@TempDir
	static Path dataDir;
	static AdminFrame frame;
	/** user and password typed into the login dialogs, in turn */
	static final Queue<String[]> logins = new ConcurrentLinkedQueue<String[]>();
	/** the texts of the other dialogs, each answered with OK */
	static final List<String> shown = new Vector<String>();
	static Thread dialogAnswerer;

	@BeforeAll
	static void startServerAndLogin() throws Exception
	{
		// JUnit fills ServerTest's static @TempDir only when ServerTest itself runs, so this
		// class's directory is handed over before startServer uses it.
		ServerTest.dataDir = dataDir;
		ServerTest.startServer();
		// ServerTest's closer presses OK on every option pane, login dialogs included, without
		// typing anything, so it is stopped before answerDialogs takes over.
		ServerTest.dialogCloser.interrupt(); // the dialogs are answered here from now on
		dialogAnswerer = new Thread(AdminConsoleTest::answerDialogs);
		dialogAnswerer.setDaemon(true);
		dialogAnswerer.start();
		// A plain user with acl 2 for the first queued login; the test expects the console to
		// refuse it and show its login message before the admin entry is used.
		ServerTest.db.dBUpdate("INSERT INTO users (name, password, acl) VALUES (?, ?, ?)", "operator", "op", 2);

		logins.add(new String[] { "operator", "op" });
		logins.add(new String[] { "admin", "admin" });
		// the server's arguments, as admin.bat passes them
		Class.forName("NMSAdmin").getMethod("main", String[].class).invoke(null, (Object) ServerFrame.argTokenizer.getOriginArgs());
		// The last AdminFrame among the open windows becomes the frame every test works on.
		for (Window window : Window.getWindows())
			if (window instanceof AdminFrame)
				frame = (AdminFrame) window;
	}

	@AfterAll
	static void stopServer() throws Exception
	{
		// Logging out first lets the console end its broker threads before the server goes away.
		SwingUtilities.invokeAndWait(() -> getMenuItem(Language.Logout).doClick());
		dialogAnswerer.interrupt();
		ServerTest.stopServer();
	}

	@Test
	void administratorLogsInAPlainUserIsRefusedAndLogoutEndsTheBrokerThreads() throws Exception
	{
		assertTrue(frame.getTitle().contains(Language.User + " admin"), frame.getTitle());
		assertTrue(shown.contains(Language.MsgSystem_Login + "\n" + Language.MsgAdmin_Login), shown.toString());

		SwingUtilities.invokeAndWait(() -> getMenuItem(Language.Logout).doClick());
		ServerTest.waitFor(() -> countBrokerThreads() == 0, "keep-alive and message threads end at logout");
		logins.add(new String[] { "admin", "admin" });
		// invokeLater keeps the test thread out of the click, whose login dialog is modal; waitFor
		// then polls until the queued admin login has gone through.
		SwingUtilities.invokeLater(() -> getMenuItem(Language.Login).doClick());
		// Two threads, one keep-alive checker and one message sender, show that the relogin
		// started exactly one new pair.
		ServerTest.waitFor(() -> frame.getTitle().contains(Language.User + " admin") && countBrokerThreads() == 2,
				"logged in again with one pair of threads");
	}

	@Test
	void agentAddedInTheAgentsTabIsPolledAfterItsMessage() throws Exception
	{
		// The agent reuses the frm220 device's SNMP port and the FRM220 agent's trap port read
		// from the database, so the same device answers under a second name.
		String[] agent = { "frm220-b", "127.0.0.1", "" + ServerTest.devices.getDevice("frm220").getPort(), "public",
				"private", ServerTest.db.dBQueryTableData("SELECT trap_port FROM agents WHERE id = ?", ServerTest.frm220Id)[0][0],
				"public", "FRM220" };
		AgentPanel panel = showTab(AgentPanel.class);
		SwingUtilities.invokeAndWait(() -> {
			JTable agents = find(panel, JTable.class, 1);
			for (int i = 0; i < agent.length; i++)
				agents.setValueAt(agent[i], agents.getRowCount() - 1, i);
			findButton(panel, Language.Apply).doClick();
		});

		// Apply ran inside invokeAndWait, so the new node row is expected to exist by the time
		// this query runs.
		int agentDbId = Integer.parseInt(ServerTest.db.dBQueryTableData("SELECT id FROM nodes WHERE name = ?", "frm220-b")[0][0]);
		ServerTest.waitFor(() -> NMSBrokerImpl.getPolledAgent(agentDbId) != null
				&& ServerTest.hasValue(ServerTest.broker.getAgentMibProps(agentDbId), "serialNo.0", "FRM220-0001"), "new agent polled");
	}

	@Test
	void trapIsStillForwardedAfterAMistypedSmsPortIsApplied() throws Exception
	{
		MessengerPanel panel = showTab(MessengerPanel.class);
		SwingUtilities.invokeAndWait(() -> {
			// The letter O in place of a zero makes the port text unparsable; the trap sent next
			// must still reach the forward receiver.
			find(panel, JTextField.class, 5).setText("1617O"); // the SMS port
			findButton(panel, Language.Apply).doClick();
		});

		ServerTest.devices.getDevice("frm220").sendTrap(6, 1, "serialNo.0");
		ServerTest.waitFor(() -> !ServerTest.forwardedTraps.isEmpty(), "trap forwarded");
	}

	@Test
	void userAddedInTheUsersTabLogsIn() throws Exception
	{
		UserPanel panel = showTab(UserPanel.class);
		SwingUtilities.invokeAndWait(() -> {
			JTable users = find(panel, JTable.class, 0);
			users.setValueAt("operator2", users.getRowCount() - 1, 0);
			users.setValueAt("secret2", users.getRowCount() - 1, 1);
			findButton(panel, Language.Apply).doClick();
		});

		ServerTest.broker.clientLogout(ServerTest.worker); // the evaluation licence serves one client
		Client client = new Client("operator2", "secret2");
		ServerTest.orb.connect(client);
		// Against ServerTest's {1, 1} for the administrator, the first element here is 2 for this
		// user.
		assertArrayEquals(new int[] { 2, 1 }, ServerTest.broker.clientLogin(client), "user, evaluation licence");
		ServerTest.broker.clientLogout(client);
	}

	@Test
	void userLogListsAClientLogin() throws Exception
	{
		UserLogPanel panel = showTab(UserLogPanel.class);
		// A one-element array, because the lambda can't assign a local variable.
		boolean[] isListed = { false };
		SwingUtilities.invokeAndWait(() -> {
			DbTable log = find(panel, DbTable.class, 0);
			int columnUser = log.getModel().getColumnIndex(DbSql.ClientLog_username);
			int columnAction = log.getModel().getColumnIndex(DbSql.ClientLog_action);
			for (int row = 0; row < log.getRowCount(); row++)
				isListed[0] |= log.getValueAt(row, columnUser).equals("admin") && ((JLabel) log.prepareRenderer(
						log.getCellRenderer(row, columnAction), row, columnAction)).getText().equals(Language.Login);
		});
		assertTrue(isListed[0], "the login of ServerTest's client");
	}

	// ------------------------------------------------------------------------------------------

	/** A client of the broker, logged in with a user's name and password. */
	static class Client extends _NMSWorkerImplBase
	{
		final String username, password;

		Client(String username, String password)
		{
			this.username = username;
			this.password = password;
		}

		public String getIp() { return "127.0.0.1"; }
		public String getId() { return "admin-test"; }
		public String getUsername() { return username; }
		public String getPassword() { return password; }
		public void addMessage(NMSMessage msg) { }
	}

	/**
	 * Answers the login dialogs from logins and every other dialog with OK, as a user would: once
	 * it has been seen showing before (an answer given before the dialog has finished opening is
	 * reset by it).
	 */
	static void answerDialogs()
	{
		// A dialog is answered only on a pass after the one that first adds it here, so at least
		// 100 ms after it was first seen showing.
		Set<Window> seen = new HashSet<Window>();
		while (!Thread.currentThread().isInterrupted())
		{
			for (Window window : Window.getWindows())
			{
				if (!(window instanceof JDialog && window.isShowing()
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) || seen.add(window))
					continue;
				JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
				JPasswordField password = find(pane, JPasswordField.class, 0);
				// A login dialog met while the queue is empty is skipped, and retried on each
				// later pass until a login is queued.
				String[] login = (password == null) ? null : logins.poll();
				if (password != null && login == null)
					continue;
				try
				{
					// The pane's fields and value are changed on the event thread.
					SwingUtilities.invokeAndWait(() -> {
						if (password == null)
							shown.add(String.valueOf(pane.getMessage()));
						else
						{
							find(pane, JTextField.class, 0).setText(login[0]);
							password.setText(login[1]);
						}
						pane.setValue(JOptionPane.OK_OPTION);
					});
				}
				catch (Exception e)
				{
					// An interrupt while waiting on the event thread ends the answerer.
					return;
				}
			}
			try { Thread.sleep(100); } catch (InterruptedException e) { return; }
		}
	}

	static int countBrokerThreads()
	{
		int count = 0;
		// Threads are counted by the names of the two ThreadConfig constants, so any thread with
		// one of those names counts.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals(SysParam.ThreadConfig.THREAD_BrokerKeepAliveCherker.name())
					|| thread.getName().equals(SysParam.ThreadConfig.THREAD_AdminMessageSender.name()))
				count++;
		return count;
	}

	static JMenuItem getMenuItem(String text)
	{
		// Only the first menu of the frame's menu bar is searched; the result is null when no item
		// there has that text.
		for (Component item : frame.getJMenuBar().getMenu(0).getMenuComponents())
			if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals(text))
				return (JMenuItem) item;
		return null;
	}

	/** Selects the tab of that panel, as a click on it does, and gives the panel. */
	static <T extends Component> T showTab(Class<T> type) throws Exception
	{
		JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class, 0);
		T panel = find(tabs, type, 0);
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(panel));
		return panel;
	}

	public static AbstractButton findButton(Container root, String text)
	{
		// The loop has no bound: once find runs out of buttons it returns null, and getText throws
		// NullPointerException.
		for (int i = 0;; i++)
			if (find(root, AbstractButton.class, i).getText().equals(text))
				return find(root, AbstractButton.class, i);
	}

	/** The index-th component of a type under root, depth first; null when there are fewer. */
	static <T extends Component> T find(Container root, Class<T> type, int index)
	{
		List<T> found = new Vector<T>();
		// collect adds each match before descending into it, so indexes count components in
		// depth-first pre-order.
		collect(root, type, found);
		return (index < found.size()) ? found.get(index) : null;
	}

	private static <T extends Component> void collect(Container root, Class<T> type, List<T> found)
	{
		for (Component child : root.getComponents())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}
}
