/*
 * Runs the client's Network tab end to end against a server process. startServerAndClient writes a
 * device configuration for three agents, builds a database with their MIB templates and agents,
 * starts the server and waits until each agent has been polled, then logs the client in by
 * answering the password dialog from a background thread. All tests share the one frame, panel,
 * database and devices held in static fields, so a value one test changes stays changed for the
 * tests after it. waitFor retries a condition because polls, traps and sets reach the client
 * asynchronously. stop logs out and then, in a finally block, stops the server and devices and
 * writes client.properties back.
 */
package com.ctc.nms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.server.ServerTest;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibProperty;
import com.zaldatro.nms.tree.device.fiber.FRM220.AgentFRM220;
import com.zaldatro.nms.tree.device.fiber.FRM220.CardFRM220_100I;
import com.zaldatro.nms.tree.device.fiber.FRM220.CardFRM220_NMC;
import com.zaldatro.nms.tree.device.fiber.FRM220A.CardFRM220A_E1ET100T;
import com.zaldatro.nms.util.CorbaOperator;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DeviceStandIn;

/**
 * The Network tab as its user runs it: NMSServer in its own JVM, polling an FRM220, an FRM220A and
 * an FRM220A-1000EASX played by the device stand-in, and the client logged in to it. Needs a
 * display (xvfb-run).
 */
class NetworkTest
{
	/**
	 * The look and feel's own OK label, so Dialogs.answer matches the button by the text it
	 * actually shows in the current locale.
	 */
	static final String OK = UIManager.getString("OptionPane.okButtonText");
	static final Path CLIENT_PROPERTIES = Paths.get("scripts/config/client.properties");
	/**
	 * Bytes of client.properties read before the client starts and written back in stop, so the
	 * file ends the run as it began.
	 */
	static byte[] clientProperties;

	/**
	 * Static, so JUnit makes one directory for the whole class; it holds devices.conf and the
	 * database.
	 */
	@TempDir
	static Path dataDir;
	static DeviceStandIn devices;
	static DbDriver db;
	/**
	 * Database ids from ServerTest.addAgent, used with AgentNode.getPolledAgentNode and to build
	 * equipment ids such as frm220Id + ":0:0:2".
	 */
	static int frm220Id, frm220aId, easxId;
	static ClientFrame frame;
	static NetworkPanel panel;
	static Process serverProcess;
	static String orbPort;

	@BeforeAll
	static void startServerAndClient() throws Exception
	{
		clientProperties = Files.readAllBytes(CLIENT_PROPERTIES);
		// All three devices send their traps to this one UDP port.
		int trapPort = ServerTest.freeUdpPort();
		Path devicesConf = dataDir.resolve("devices.conf");
		// One section per device: its MIB, port 0 so a free port is taken and read back through
		// getPort, the shared trap port and the starting values. On frm220, slots 2 to 9 each hold
		// a card of a different class, and slot 4 has both a remote and a remote B card, which the
		// tree test checks.
		Files.write(devicesConf, ("[frm220]\nmib = mibs/FRM220.mib\nport = 0\ntrapPort = " + trapPort
				+ "\nsnmpHWVer.0 = v2.1\nlocalCardType.0.3 = frm220100I\nremoteCardType.0.3 = fmc100I\n"
				+ "f100IPortActiveLocal.0.3 = active\nf100IFxLinkLocal.0.3 = link-up\n"
				// a card of every other class, one with two remote links
				+ "localCardType.0.2 = frm220f100M\nf100mPortActiveLocal.0.2 = enable\nlocalCardType.0.4 = frm2201000EAS\n"
				+ "f1000EASDeviceActiveLocal.0.4 = enable\nremoteCardType.0.4 = frm2201000EAS\nremoteBCardType.0.4 = frm2201000EAS\n"
				+ "localCardType.0.5 = frm2201000EAS-X\nf1000EASXDeviceActiveLocal.0.5 = enable\nlocalCardType.0.6 = frm2201000EDS\n"
				+ "f1000EDSDeviceActive.0.6 = enable\nlocalCardType.0.7 = frm2202r4g3s\nf2R4GDeviceActive.0.7 = active\n"
				+ "localCardType.0.8 = frm220E1T1\nfE1T1PortActiveLocal.0.8 = active\nlocalCardType.0.9 = frm220fom04\n"
				+ "fom04PortActiveLocal.0.9 = enable\n"
				+ "[frm220a]\nmib = mibs/FRM220A.mib\nport = 0\ntrapPort = " + trapPort
				+ "\nsnmpHWVer.0 = v1.3\ncardType.0.3.1 = e1Et100T\nfaeoe1PortActive.0.3.1 = enable\naliasLocal.0.3 = office\n"
				+ "cardType.0.4.1 = fa8E1Et100S\nfa8e1et100SystemStatus.0.4.1 = normal\ncardType.0.5.1 = fa16E1Et100T\n"
				+ "fa16e1et100SystemStatus.0.5.1 = alarm\n"
				+ "[easx]\nmib = mibs/FRM220A-1000EASX.mib\nport = 0\ntrapPort = " + trapPort
				+ "\ncardTypeLocal.0 = frm220A1000EASX\ncardTypeRemoteA.0 = frm220A1000EASX\ncardTypeRemoteB.0 = unknown\n")
				.getBytes(StandardCharsets.UTF_8));
		devices = new DeviceStandIn(devicesConf.toFile(), "mibs");

		// The driver is kept in db for the tests' own queries and also assigned to ServerTest.db
		// before the template and agent helpers run.
		db = ServerTest.db = ServerTest.createDatabase(dataDir);
		// The number given with each template is the one the matching addAgent call passes, tying
		// each agent to its MIB.
		ServerTest.loadTemplate("mibs/FRM220.mib", 40);
		ServerTest.loadTemplate("mibs/FRM220A.mib", 41);
		ServerTest.loadTemplate("mibs/FRM220A-1000EASX.mib", 42);
		frm220Id = ServerTest.addAgent("frm220", 40, devices.getDevice("frm220").getPort(), trapPort, "public");
		frm220aId = ServerTest.addAgent("frm220a", 41, devices.getDevice("frm220a").getPort(), trapPort, "public");
		easxId = ServerTest.addAgent("easx", 42, devices.getDevice("easx").getPort(), trapPort, "public");
		// Touches every pollingDrivers row, and runs before startServerProcess, so the server
		// starts with these values.
		db.dBUpdate("UPDATE pollingDrivers SET poll_period = 1000, poll_interval = 2000");
		ServerTest.writeEvaluationLicence();
		orbPort = "" + ServerTest.freePort();
		serverProcess = ServerTest.startServerProcess(dataDir, orbPort);
		// A direct connection to the broker, apart from the client, used only to see when polling
		// has produced values.
		NMSBroker server = CorbaOperator.getServerObject(null, "127.0.0.1", orbPort);
		// More than two MIB properties on each of the three agents is the sign that polling has
		// returned values; waitFor allows up to 60 seconds.
		waitFor(() -> server.getAgentMibProps(frm220Id).length > 2 && server.getAgentMibProps(frm220aId).length > 2
				&& server.getAgentMibProps(easxId).length > 2, "agents polled");
		// The answering thread must be started before ClientFrame is built, because building it
		// opens the modal login dialog; the thread types admin into the password field and presses
		// OK.
		Dialogs.answer(d -> Dialogs.find(d, JPasswordField.class, f -> true).setText("admin"), OK);
		frame = new ClientFrame(new String[] { "-ORBInitialHost", "127.0.0.1", "-ORBInitialPort", orbPort });
		panel = ClientFrame.getNetworkPanel();
	}

	@AfterAll
	static void stop() throws Exception
	{
		// frame stays null if setup failed before it was built; the finally block still stops the
		// server and devices and restores files.
		try
		{
			// doLogout runs on the event thread and stop waits for it to finish.
			if (frame != null)
				SwingUtilities.invokeAndWait(() -> frame.doLogout());
		}
		finally
		{
			ServerTest.stopServerProcess(serverProcess);
			devices.stop();
			ServerTest.restoreSystemConf();
			Files.write(CLIENT_PROPERTIES, clientProperties);
		}
	}

	@Test
	void treeHoldsTheAgentsWithTheirRacksSitesAndCards()
	{
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) panel.getTree().getModel().getRoot();
		assertEquals("Network", root.toString());
		AgentNode frm220 = AgentNode.getPolledAgentNode(frm220Id);
		assertTrue(frm220 instanceof AgentFRM220);
		assertSame(root, frm220.getParent());
		// Under an agent the rack is child 0; under the rack the local side is child 0 and the
		// remote side child 1.
		DeviceNode rack = (DeviceNode) frm220.getChildAt(0);
		assertEquals(Language.Rack + " 0", rack.toString());
		DeviceNode local = (DeviceNode) rack.getChildAt(0);
		assertEquals(Language.Local, local.toString());
		// brief mode: the occupied slots 1-9 only, the NMC always in slot 1
		assertEquals(9, local.getChildCount());
		assertTrue(local.getChildAt(0) instanceof CardFRM220_NMC);
		assertTrue(local.getChildAt(2) instanceof CardFRM220_100I);
		// The label comes from localCardType.0.3 = frm220100I; child index 2 is slot 3.
		assertEquals(Language.Slot + " 3: 100I", local.getChildAt(2).toString());
		DeviceNode remote = (DeviceNode) rack.getChildAt(1);
		// Remote child 0 is slot 3, from remoteCardType.0.3 = fmc100I; remote child 1 is slot 4,
		// whose second child is the card given by remoteBCardType.0.4.
		assertEquals(Language.Slot + " 3: FMC 100I", remote.getChildAt(0).toString());
		// the remote slot of a card with two links: a card on each
		assertEquals(Language.Remote + " B: 1000EAS", remote.getChildAt(1).getChildAt(1).toString());
		// The same node must also be found by its location string, in the form "Rack:0 Slot:4
		// RemoteB".
		assertSame(remote.getChildAt(1).getChildAt(1), frm220.getEquipByLocation("Rack:0 Slot:4 RemoteB"));
		// The last field of an equipment id is the zero-based slot, so ":0:0:2" is slot 3, which
		// cardType.0.3.1 sets to e1Et100T.
		assertTrue(AgentNode.getPolledAgentNode(frm220aId).getEquipment(frm220aId + ":0:0:2") instanceof CardFRM220A_E1ET100T);
	}

	@Test
	void everyCardShowsItsViewWithLedsAndTheDevicesValues() throws Exception
	{
		// Simple class names of every card node whose view was shown, checked against the expected
		// set below.
		List<String> cards = new ArrayList<String>();
		for (int agentId : new int[] { frm220Id, frm220aId, easxId })
		{
			// Preorder walks the agent, then its racks and sides, then their cards, selecting each
			// in turn.
			Enumeration<?> nodes = AgentNode.getPolledAgentNode(agentId).preorderEnumeration();
			while (nodes.hasMoreElements())
			{
				DeviceNode node = (DeviceNode) nodes.nextElement();
				SwingUtilities.invokeAndWait(() -> panel.setTreeSelectedNode(node, true, false));
				// Only nodes whose class name starts with "Card" must show a LedPanel.
				if (node.getClass().getSimpleName().startsWith("Card"))
				{
					assertNotNull(Dialogs.find(panel, LedPanel.class, p -> true), node.toString());
					cards.add(node.getClass().getSimpleName());
				}
			}
		}
		// Every card class the configuration should produce must have been seen at least once; the
		// message lists the classes that were.
		assertTrue(cards.containsAll(Arrays.asList("CardFRM220_NMC", "CardFRM220_100I", "CardFRM220_100M",
				"CardFRM220_1000EAS", "CardFRM220_1000EASX", "CardFRM220_1000EDS", "CardFRM220_2R4G", "CardFRM220_E1T1",
				"CardFRM220_FOM04", "CardFRM220A_E1ET100T", "CardFRM220A_5_8_16E1ET100", "Card1000EASX", "Card1000EASX_Other")), cards.toString());

		// ":0:0:2" is slot 3, the 100I card, whose view must show the link-up value of
		// f100IFxLinkLocal.0.3 in a text field.
		DeviceNode card = AgentNode.getPolledAgentNode(frm220Id).getEquipment(frm220Id + ":0:0:2");
		SwingUtilities.invokeAndWait(() -> panel.setTreeSelectedNode(card, true, true));
		assertNotNull(Dialogs.find(panel, JTextField.class, f -> f.getText().equals("link-up")), "f100IFxLinkLocal.0.3");
		DeviceNode cardA = AgentNode.getPolledAgentNode(frm220aId).getEquipment(frm220aId + ":0:0:2");
		SwingUtilities.invokeAndWait(() -> panel.setTreeSelectedNode(cardA, true, false));
		// The frm220a card in slot 3 must show faeoe1PortActive.0.3.1 = enable in a combo box.
		assertNotNull(Dialogs.find(panel, JComboBox.class, c -> "enable".equals(c.getSelectedItem())), "faeoe1PortActive.0.3.1");
	}

	@Test
	void applyOfAChangedSettingReachesTheDevice() throws Exception
	{
		AgentNode frm220 = AgentNode.getPolledAgentNode(frm220Id);
		SwingUtilities.invokeAndWait(() -> panel.setTreeSelectedNode(frm220.getEquipment(frm220Id + ":0:0:2"), true, true));
		// Name part, prefix and instance compose f100IInBandManagLocal.0.3, the same name read
		// back below; it starts out as enable.
		MibProperty inBand = frm220.getMibProperty("InBandManag", "f100I", "Local.0.3");
		assertEquals("enable", inBand.newValue);
		// Tab switch, edit and Apply run in one event-thread task, so they happen in this order
		// without other UI work between them.
		SwingUtilities.invokeAndWait(() -> {
			Dialogs.find(panel, JTabbedPane.class, t -> true).setSelectedIndex(0);
			// The combo box holding the value is found in the same parent container as the label
			// that names the setting.
			JLabel name = Dialogs.find(panel, JLabel.class, l -> l.getText().trim().equals("InBandManag"));
			Dialogs.find(name.getParent(), JComboBox.class, c -> true).setSelectedItem("disable");
			Dialogs.find(panel, AbstractButton.class, b -> Language.Apply.equals(b.getText())).doClick();
		});
		// The client sees the new value only after the server has set it and polled it back.
		waitFor(() -> frm220.getMibPropertyValue("f100IInBandManagLocal.0.3").equals("disable"), "set announced");
		// The device itself stores the enumerated value as label and number.
		assertEquals("disable(2)", devices.getDevice("frm220").get("f100IInBandManagLocal.0.3"));
	}

	@Test
	void aGroupNodeIsAddedAndRemoved() throws Exception
	{
		// The answering thread is started before the click, because the click opens the modal name
		// dialog; it types the group name into the dialog's first text field.
		Dialogs.answer(d -> Dialogs.findAll(d, JTextField.class).get(0).setText("Building A"), OK);
		SwingUtilities.invokeAndWait(() -> {
			// With nothing selected the group is added under the root, which the query below
			// checks as parent_id = 0.
			panel.getTree().clearSelection();
			Dialogs.find(panel, AbstractButton.class, b -> "NodeAdd".equals(b.getName())).doClick();
		});
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) panel.getTree().getModel().getRoot();
		DefaultMutableTreeNode group = (DefaultMutableTreeNode) root.getChildAt(0);
		assertEquals("Building A", group.toString(), "linked first, before the agents no link holds");
		// Exactly one link row must put the new node at the top of tree 1.
		assertEquals(1, db.dBQueryTableData("SELECT l.idx FROM treeLinks l JOIN nodes n ON n.id = l.child_id "
				+ "WHERE n.name = ? AND l.tree_id = 1 AND l.parent_id = 0", "Building A").length);

		// The delete confirmation needs no input, only OK.
		Dialogs.answer(d -> { }, OK);
		SwingUtilities.invokeAndWait(() -> {
			panel.getTree().setSelectionPath(new TreePath(group.getPath()));
			Dialogs.find(panel, AbstractButton.class, b -> "NodeDelete".equals(b.getName())).doClick();
		});
		root = (DefaultMutableTreeNode) panel.getTree().getModel().getRoot();
		// Three children are the three agents, as before the group was added.
		assertEquals(3, root.getChildCount());
		assertEquals(0, db.dBQueryTableData("SELECT id FROM nodes WHERE name = ?", "Building A").length);
	}

	@Test
	void alarmLandsOnItsEquipmentAndIsAcknowledged() throws Exception
	{
		AgentNode frm220a = AgentNode.getPolledAgentNode(frm220aId);
		DeviceNode rack = frm220a.getEquipment(frm220aId + ":0");
		// Expected message text for the alarm message id, given in brackets as
		// getMessageDescription takes it.
		String fan1Failed = NMSAlarmEventImpl.getMessageDescription("[" + Language.AlarmMsg11.id + "]");
		// Setting fail on the frm220a device must raise the alarm through polling or a trap.
		devices.getDevice("frm220a").put("fan1Status.0=fail");
		waitFor(() -> getAlarm(frm220a, fan1Failed) != null, "fan 1 alarm raised");
		NMSAlarmEventImpl alarm = getAlarm(frm220a, fan1Failed);
		// A fan alarm is located on the rack, "Rack:0", and resolves to the rack node, not to a
		// card.
		assertEquals(Language.AlarmLocationRack.langName + ":0", alarm.location);
		assertSame(rack, frm220a.getEquipByLocation(alarm.location));
		assertNotNull(rack.getAlarmColor());
		assertTrue(!frm220a.getEquipment(frm220aId + ":0:0:2").hasAlarmEvent(alarm), "not on the card");

		// The identity id is made from agent, location, message and severity, the same key
		// ackAlarmEvent looks up.
		String identityId = NMSAlarmEventImpl.getIdentityId(frm220aId, alarm.location, alarm.message, alarm.severity);
		// Acknowledging returns the same alarm object and marks it acknowledged in place.
		assertSame(alarm, rack.ackAlarmEvent(identityId, alarm.severity, true));
		assertTrue(alarm.isAck);
		// Setting ok again must make the alarm disappear from every piece of equipment of the
		// agent.
		devices.getDevice("frm220a").put("fan1Status.0=ok");
		waitFor(() -> getAlarm(frm220a, fan1Failed) == null, "fan 1 alarm cleared");
	}

	/**
	 * First alarm on any equipment of the agent whose message matches exactly, or null when there
	 * is none; the waits above use both outcomes.
	 */
	static NMSAlarmEventImpl getAlarm(AgentNode agentNode, String message)
	{
		for (NMSAlarmEventImpl alarm : agentNode.getAlarmEventFromEquips())
			if (alarm.message.equals(message))
				return alarm;
		return null;
	}

	@Test
	void mibPropertyNamesFollowTheServersRule()
	{
		AgentNode frm220 = AgentNode.getPolledAgentNode(frm220Id);
		// snmpHWVer.0 = v2.1 comes from devices.conf.
		assertEquals("v2.1", frm220.getMibPropertyValue("snmpHWVer"), "a name without instance reads .0");
		// An unknown name gives an empty string rather than null.
		assertEquals("", frm220.getMibPropertyValue("noSuchProperty"));
		MibProperty hwVer = frm220.getMibProperty("snmpHWVer");
		assertEquals("snmpHWVer.0", hwVer.oidName);
		// The numeric OID carries the same ".0" instance as the name.
		assertTrue(hwVer.oid.startsWith(".1.3.6.1.4.1.4756.40.") && hwVer.oid.endsWith(".0"), hwVer.oid);
		// Worked: "Fiber%sLink" with argument 2 becomes Fiber2Link, between the prefix f1000EAS
		// and the suffix Local.0.9; the displayed name drops the placeholder and adds " A". The
		// device has no such value, so newValue is empty.
		MibProperty missing = frm220.getMibProperty("Fiber%sLink", "f1000EAS", "Local.0.9", new Object[] { 2 }, " A");
		assertEquals("f1000EASFiber2LinkLocal.0.9", missing.oidName);
		assertEquals("FiberLink A", missing.displayedName);
		assertEquals("", missing.newValue);
	}

	// ------------------------------------------------------------------------------------------

	static void waitFor(BooleanSupplier condition, String what) throws InterruptedException
	{
		// Up to 600 tries of 100 ms, 60 seconds in all; the final check reports what was awaited
		// if it still fails.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condition.getAsBoolean(), what);
	}
}
