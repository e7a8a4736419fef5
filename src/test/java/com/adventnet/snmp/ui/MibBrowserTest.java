/*
 * Starts two DeviceStandIn devices for the class: frm220, which sends its traps to a port found
 * free at start, and ds1, which serves dsx1ConfigTable rows with indexes 13 and 14. The tests
 * drive MibBrowser, SnmpTablePanel, TrapViewer and the small editors by calling actionPerformed
 * with the command strings of their buttons. Where an answer shows up later, they poll with
 * waitFor. The get/set test leaves redundancy.0 at disable(2) on the shared frm220 device.
 */
package com.adventnet.snmp.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;

import com.adventnet.snmp.mibs.MibException;

import com.zaldatro.nms.server.AdminConsoleTest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DeviceStandIn;

/** Job T5 (NMSMIB -b): the MIB browser's requests, table and trap viewer against device stand-ins. */
class MibBrowserTest
{
	private static DeviceStandIn standIn;
	/**
	 * Both TrapViewer tests listen on this port; each stops its viewer in finally, so the next one
	 * can bind it.
	 */
	private static int trapPort;

	@BeforeAll
	static void startDevices(@TempDir Path dir) throws Exception
	{
		try (DatagramSocket socket = new DatagramSocket(0))
		{
			trapPort = socket.getLocalPort();
		}
		Path config = dir.resolve("devices.conf");
		// Row 13 sets only its line type and row 14 only its coding; the other columns take the
		// device's own values.
		Files.writeString(config, String.join("\n", "[frm220]", "mib = mibs/FRM220.mib", "port = 0", "trapPort = " + trapPort,
				"snmpHWVer.0 = v2.1", "[ds1]", "mib = mibs/DS1-MIB.mib", "port = 0", "dsx1LineIndex.13 = 13",
				"dsx1LineType.13 = dsx1E1CRC", "dsx1LineIndex.14 = 14", "dsx1LineCoding.14 = dsx1HDB3"));
		standIn = new DeviceStandIn(config.toFile(), "mibs");
	}

	@AfterAll
	static void stopDevices() throws Exception
	{
		standIn.stop();
	}

	@Test
	void getAndSetThroughTheBrowserModel() throws Exception
	{
		MibBrowser browser = new MibBrowser();
		browser.loadMib("mibs/FRM220.mib");
		browser.setTargetHost("127.0.0.1");
		browser.setTargetPort(standIn.getDevice("frm220").getPort());
		browser.setCommunity("public");
		browser.setWriteCommunity("private");
		// The browser is given the node's OID without an instance, yet its answer names
		// redundancy.0.
		browser.setObjectID(browser.getMibOperations().getMibNode("redundancy").getOIDString());
		MbDisplayPanel display = browser.getMbDisplayPanel();

		browser.browserUi.actionPerformed(new ActionEvent(this, 0, "Get"));
		// The answer reaches the status text later, so the test polls that text and uses it as the
		// failure message.
		waitFor(() -> display.statusDisplay.getText().contains("redundancy.0 : enable(1)"), display);

		// The value is only typed into the combo box editor, so Set has to take the editor's text
		// and not a committed selection.
		display.setval.getEditor().setItem("disable"); // typed, without Enter
		browser.browserUi.actionPerformed(new ActionEvent(this, 0, "Set"));
		waitFor(() -> display.statusDisplay.getText().contains("redundancy.0 : disable(2)"), display);
		assertEquals("disable(2)", standIn.getDevice("frm220").get("redundancy.0"));

		// With the read community as write community the set fails with an error in the status
		// text, and the device keeps disable(2).
		browser.setWriteCommunity("public");
		browser.setSetValue("enable");
		browser.browserUi.actionPerformed(new ActionEvent(this, 0, "Set"));
		waitFor(() -> display.statusDisplay.getText().contains("Error: Response PDU received from"), display);
		assertEquals("disable(2)", standIn.getDevice("frm220").get("redundancy.0"), "a set with the read community fails");
	}

	@Test
	void tableIsFetchedPageByPage() throws Exception
	{
		SnmpTablePanel table = new SnmpTablePanel();
		JFrame frame = new JFrame("SNMP Table");
		frame.getContentPane().add(table);
		table.loadMibs("mibs/DS1-MIB.mib");
		table.setTargetHost("127.0.0.1");
		table.setTargetPort(standIn.getDevice("ds1").getPort());
		table.setCommunity("public");
		table.setTableOID("dsx1ConfigTable");
		SnmpTablePanelModel model = table.getModel();

		// Start fetches during the call itself, so the model can be checked at once: both rows fit
		// one page, so isEndOfTable is true.
		table.tablebeanui.actionPerformed(new ActionEvent(this, 0, "Start"));
		assertEquals(2, model.getRowCount());
		assertEquals("[dsx1LineIndex, dsx1LineType, dsx1LineCoding, dsx1LineStatus]", model.getColumnNames().toString());
		assertEquals("dsx1E1CRC(5)", model.getValueAt(0, 1));
		assertEquals("dsx1HDB3(3)", model.getValueAt(1, 2));
		assertEquals("14", model.getIndexField(1));
		assertTrue(model.isEndOfTable());
		// A Refresh with column 1 selected must still bring back both rows.
		table.tablebeanui.table.setColumnSelectionInterval(1, 1);
		table.tablebeanui.actionPerformed(new ActionEvent(this, 0, "Refresh"));
		assertEquals(2, model.getRowCount(), "a refresh with a column selected");

		// With one row per page, Start gives row 13 alone and more to come; Next moves to 14 and
		// Prev back to 13.
		table.setTableViewRowCount(1);
		table.tablebeanui.actionPerformed(new ActionEvent(this, 0, "Start"));
		assertEquals("13", model.getIndexField(0));
		assertFalse(model.isEndOfTable());
		table.tablebeanui.actionPerformed(new ActionEvent(this, 0, "Next"));
		assertEquals(1, model.getRowCount());
		assertEquals("14", model.getIndexField(0));
		table.tablebeanui.actionPerformed(new ActionEvent(this, 0, "Prev"));
		assertEquals("13", model.getIndexField(0));
		assertThrows(MibException.class, () -> table.loadMibs("mibs/NoSuch.mib"), "a MIB that is not there");
		frame.dispose();
	}

	@Test
	void toolBarRemovesTheItemAtAnIndexPastASeparator()
	{
		// removeComponentAt counts the separator as an item: 0 is Get, 1 the separator and 2 Set.
		// Afterwards the inner JToolBar holds Get and the separator, and getElements no longer
		// lists Set.
		ToolBar bar = new ToolBar();
		bar.addButton("Get", null, "Get");
		bar.addSeparator();
		JButton set = bar.addButton("Set", null, "Set");
		bar.removeComponentAt(2);
		assertFalse(Collections.list(bar.getElements()).contains(set));
		assertEquals(2, ((JToolBar) bar.getComponent(0)).getComponentCount(), "Get and the separator");
	}

	@Test
	void trapIsParsedIntoTheTrapViewer() throws Exception
	{
		TrapViewer viewer = new TrapViewer();
		viewer.portText.setText(String.valueOf(trapPort));
		// FRM220.mib is loaded through a separate browser before Start; the row then shows
		// fan1Status.0 by name, which relies on the viewer seeing that MIB.
		new MibBrowser().loadMib("mibs/FRM220.mib");
		viewer.actionPerformed(new ActionEvent(this, 0, "Start"));
		try
		{
			standIn.command("trap frm220 v1 6 1 fan1Status.0=fail");
			waitFor(() -> viewer.trapbrowser.table.getRowCount() == 1, null);
			// Column 0 holds the severity (Info for this v1 trap), column 1 the sender and column
			// 3 the bindings as "label: value".
			assertEquals("Info", viewer.trapbrowser.table.getValueAt(0, 0));
			assertEquals("127.0.0.1", viewer.trapbrowser.table.getValueAt(0, 1));
			assertEquals("fan1Status.0: fail(2)", viewer.trapbrowser.table.getValueAt(0, 3));
		}
		finally
		{
			viewer.actionPerformed(new ActionEvent(this, 0, "Stop"));
		}
	}

	@Test
	void settingsApplyTheDisplayChosenAndKeepTheVersion() throws Exception
	{
		MibBrowser browser = new MibBrowser();
		// Settings creates the frame kept in browserUi.mbframe; the test picks result display and
		// switches to tab 1 before OK.
		browser.browserUi.actionPerformed(new ActionEvent(this, 0, "Settings"));
		MbSettingsFrame settings = browser.browserUi.mbframe;
		settings.resultbutton.setSelected(true);
		settings.tabpanel.setSelectedIndex(1);
		// "   OK  " with its spaces is the exact text that findButton matches.
		AdminConsoleTest.findButton(settings.getContentPane(), "   OK  ").doClick();
		assertFalse(browser.getMbDisplayPanel().cardPanel1.isVisible(), "Result Display hides the description");
		// Pressing OK while tab 1 (v3 settings) is shown must keep version 0, which is v1.
		assertEquals(0, browser.getSnmpVersion(), "OK on the v3Settings tab keeps v1");
	}

	@Test
	void parserEditorRemovesTheSelectedVarbinds()
	{
		TrapParserCustomizer customizer = new TrapParserCustomizer();
		for (String varbind : new String[] { "a:1", "b:2", "c:3" })
			customizer.varbindModel.addElement(varbind);
		// Entries 0 and 2 are both selected; only "b:2" may remain, so removing the first must not
		// shift the second onto another entry.
		customizer.varbindList.setSelectedIndices(new int[] { 0, 2 });
		customizer.actionPerformed(new ActionEvent(this, 0, "customRemove"));
		assertEquals("[b:2]", customizer.varbindModel.toString());
	}

	@Test
	void trapViewerListensWithAnEmptyCommunity() throws Exception
	{
		TrapViewer viewer = new TrapViewer();
		viewer.portText.setText(String.valueOf(trapPort));
		// Even with an empty community field the viewer must list the trap, or waitFor fails.
		viewer.commText.setText("");
		viewer.actionPerformed(new ActionEvent(this, 0, "Start"));
		try
		{
			standIn.command("trap frm220 v1 6 1 fan1Status.0=fail");
			waitFor(() -> viewer.trapbrowser.table.getRowCount() == 1, null);
		}
		finally
		{
			viewer.actionPerformed(new ActionEvent(this, 0, "Stop"));
		}
	}

	private static void waitFor(BooleanSupplier condition, MbDisplayPanel display) throws InterruptedException
	{
		// Up to 100 polls 50 ms apart, about 5 s; without a display the failure message is empty.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean(), (display == null) ? "" : display.statusDisplay.getText());
	}
}
