/*
 * Keeps the browser's request settings in one shared SnmpTarget and sends each request from a
 * fresh thread. The send method reads every input from the display first. Then, under a lock on
 * the target, it sets the target up and runs the request, and hands the text back to the Swing
 * thread. The request field holds the newest thread. Only that thread may show its answer, so
 * stopPoll or a later send makes an older answer silent. The multiOids and values vectors hold the
 * multi-varbind list side by side, one index per varbind.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The SNMP requests of the MIB browser: get, getnext, getbulk and set of the object ID in the
 * display, or of the multi-varbind list while Multi-Var is ticked, sent through an SnmpTarget on a
 * thread of their own; each answer is written to the result display. A scalar named without
 * instance is asked at ".0"; after a getnext the object ID moves on to the object answered.
 */
class SnmpTasks implements ItemListener
{
	/**
	 * Read for its display components, which must exist before any request or list edit.
	 */
	MibBrowser browser;
	Applet applet;
	/**
	 * Object IDs of the varbind list; values holds the set value at the same index, so both are
	 * always changed together.
	 */
	Vector<String> multiOids = new Vector<>();
	Vector<String> values = new Vector<>();
	boolean serialize;
	final SnmpTarget target = new SnmpTarget();
	private boolean debug;
	/**
	 * The newest request thread, or null; guarded by this object's lock.
	 */
	private Thread request;

	SnmpTasks(MibBrowser browser)
	{
		this(browser, null);
	}

	SnmpTasks(MibBrowser browser, Applet applet)
	{
		this.browser = browser;
		this.applet = applet;
		// 161 is the standard SNMP agent port.
		target.setTargetPort(161);
	}

	void get()
	{
		send("get");
	}

	void getnext()
	{
		send("getnext");
	}

	void getbulk()
	{
		send("getbulk");
	}

	void set()
	{
		send("set");
	}

	/** Drops the answer of the request under way. */
	synchronized void stopPoll()
	{
		if (request != null)
		{
			// The thread is not interrupted and runs its request to the end; clearing the field
			// only makes isCurrent fail, so its answer is never shown.
			request = null;
			show("Request stopped\n");
		}
	}

	/** Multi-Var ticked shows the varbind list, else the node description. */
	@Override
	public void itemStateChanged(ItemEvent event)
	{
		browser.setMibBrowserDisplayView((event.getStateChange() == ItemEvent.SELECTED) ? MibBrowserUI.SHOW_MULTI_VARBIND
				: MibBrowserUI.SHOW_MIB_DESCRIPTION);
	}

	void addVarBindList()
	{
		String oid = browser.display.oid.getText().trim();
		if (oid.isEmpty())
		{
			Utils.err("Object ID should be specified");
			return;
		}
		multiOids.add(oid);
		values.add((String) browser.display.setval.getEditor().getItem());
		showVarBinds();
	}

	/** Puts the object ID and set value of the display in place of the selected varbind. */
	void editVarBindList()
	{
		// The list rows are built by showVarBinds in vector order, so a row index is also the
		// vector index.
		int index = browser.display.varbindList.getSelectedIndex();
		if (index < 0)
			return;
		multiOids.set(index, browser.display.oid.getText().trim());
		values.set(index, (String) browser.display.setval.getEditor().getItem());
		showVarBinds();
	}

	void removeVarBindList()
	{
		int index = browser.display.varbindList.getSelectedIndex();
		if (index < 0)
			return;
		multiOids.remove(index);
		values.remove(index);
		showVarBinds();
	}

	/** No SNMPv3 security here, so there is no provider to decode v3 messages with. */
	Object getSecurityProvider()
	{
		return null;
	}

	int getTargetPort()
	{
		return target.getTargetPort();
	}

	void setTargetPort(int port)
	{
		target.setTargetPort(port);
	}

	int getSnmpVersion()
	{
		return target.getSnmpVersion();
	}

	void setSnmpVersion(int version)
	{
		target.setSnmpVersion(version);
	}

	int getRetries()
	{
		return target.getRetries();
	}

	void setRetries(int retries)
	{
		target.setRetries(retries);
	}

	int getTimeout()
	{
		return target.getTimeout();
	}

	void setTimeout(int seconds)
	{
		target.setTimeout(seconds);
	}

	int getMaxRepetitions()
	{
		return target.getMaxRepetitions();
	}

	void setMaxRepetitions(int count)
	{
		target.setMaxRepetitions(count);
	}

	int getNonRepeaters()
	{
		return target.getNonRepeaters();
	}

	void setNonRepeaters(int count)
	{
		target.setNonRepeaters(count);
	}

	String getPrincipal()
	{
		return target.getPrincipal();
	}

	int getAuthProtocol()
	{
		return target.getAuthProtocol();
	}

	String getAuthPassword()
	{
		return target.getAuthPassword();
	}

	String getPrivPassword()
	{
		return target.getPrivPassword();
	}

	boolean getOverwriteCMI()
	{
		return target.getOverwriteCMI();
	}

	void setOverwriteCMI(boolean overwrite)
	{
		target.setOverwriteCMI(overwrite);
	}

	boolean isLoadFromCompiledMibs()
	{
		return target.isLoadFromCompiledMibs();
	}

	void setLoadFromCompiledMibs(boolean load)
	{
		target.setLoadFromCompiledMibs(load);
	}

	boolean isSerialize()
	{
		return serialize;
	}

	boolean getDebug()
	{
		return debug;
	}

	void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	private void send(String operation)
	{
		MbDisplayPanel display = browser.display;
		String host = (String) display.host.getSelectedItem();
		if (host == null || host.trim().isEmpty())
		{
			Utils.err("HostName should be entered");
			return;
		}
		// A ticked Multi-Var box with an empty list falls back to the single object ID of the
		// display.
		boolean multi = display.multiVar.isSelected() && !multiOids.isEmpty();
		Vector<String> names = multi ? multiOids : new Vector<>();
		if (!multi)
			names.add(display.oid.getText().trim());
		MibOperations mibOps = target.getMibOperations();
		String[] oids = new String[names.size()];
		for (int i = 0; i < oids.length; i++)
		{
			// An empty or unresolved name stops the whole request before anything is sent, even
			// when other names in the list are fine.
			SnmpOID oid = names.get(i).isEmpty() ? null : mibOps.getSnmpOID(names.get(i));
			if (oid == null)
			{
				Utils.err(names.get(i).isEmpty() ? "Object ID should be specified" : "Unknown object: " + names.get(i));
				return;
			}
			MibNode node = mibOps.getMibNode(oid);
			// Only a scalar whose OID carries no instance part gets the suffix; a table column or
			// an OID that already has an instance is sent as given.
			boolean scalar = node != null && node.isScalar() && mibOps.getInstanceString(oid, node).isEmpty();
			// get and set need the instance, so a scalar OID x gets x.0. getnext and getbulk send
			// x itself because the agent answers with what follows it, and that is x.0.
			oids[i] = oid + ((scalar && !operation.startsWith("getnext") && !operation.equals("getbulk")) ? ".0" : "");
		}
		// All inputs are read here on the calling thread, so later edits in the display do not
		// change a request already under way.
		String[] setValues = multi ? values.toArray(new String[0]) : new String[] { (String) display.setval.getEditor().getItem() };
		String community = display.community.getText();
		String writeCommunity = display.writeCommunity.getText().trim();
		Thread thread = new Thread(() -> {
			SnmpVarBind[] answer;
			String error;
			// Requests can overlap because send never waits for the last one. The lock keeps one
			// thread's host, communities and OIDs from being swapped in while another thread's
			// request runs.
			synchronized (target)
			{
				target.setTargetHost(host.trim());
				target.setCommunity(community);
				// An empty write community falls back to the read community for set.
				target.setWriteCommunity(writeCommunity.isEmpty() ? community : writeCommunity);
				target.setObjectIDList(oids);
				debug("Sent " + operation + " request to " + host + ":" + target.getTargetPort() + " for " + String.join(" ", oids) + "\n");
				answer = operation.equals("get") ? target.snmpGetVariableBindings()
						: operation.equals("getnext") ? target.snmpGetNextVariableBindings()
						: operation.equals("getbulk") ? target.snmpGetBulkVariableBindings() : target.snmpSetVariables(setValues);
				// Read inside the lock, before another request can overwrite the target's error.
				error = target.getErrorString();
			}
			// A stopped or replaced request drops its answer here, before building any text.
			if (!isCurrent(Thread.currentThread()))
				return;
			StringBuilder text = new StringBuilder("Sent " + operation + " request to " + host + " : " + target.getTargetPort() + "\n");
			if (answer == null)
				text.append("Error: ").append(error).append('\n');
			else
				for (SnmpVarBind binding : answer)
					text.append(mibOps.toShortString(binding.getObjectID())).append(" : ")
							.append(mibOps.formatValue(binding.getObjectID(), binding.getVariable())).append('\n');
			debug("Received " + ((answer == null) ? error : answer.length + " bindings") + "\n");
			// Only a single-object getnext moves the display on, so pressing getnext again walks
			// to the following object.
			String next = (answer != null && operation.equals("getnext") && !multi) ? mibOps.toShortString(answer[0].getObjectID()) : null;
			// Swing components are touched only on the event thread.
			SwingUtilities.invokeLater(() -> {
				display.statusDisplay.append(text.toString());
				if (next != null)
					display.oid.setText(next);
			});
			// Clears the field only if no newer request has replaced this one.
			finished(Thread.currentThread());
		}, "SnmpTasks " + operation);
		synchronized (this)
		{
			// Set before start, so the new thread's isCurrent check already sees itself.
			request = thread;
		}
		thread.start();
	}

	private synchronized boolean isCurrent(Thread thread)
	{
		return request == thread;
	}

	private synchronized void finished(Thread thread)
	{
		if (request == thread)
			request = null;
	}

	/**
	 * Callable from any thread; the append runs on the event thread.
	 */
	private void show(String text)
	{
		SwingUtilities.invokeLater(() -> browser.display.statusDisplay.append(text));
	}

	private void debug(String text)
	{
		if (debug)
			SwingUtilities.invokeLater(() -> browser.appendDebugText(text));
	}

	/**
	 * Rebuilds every row as "oid = value", dropping " = value" when the value is null or empty.
	 */
	private void showVarBinds()
	{
		Vector<String> lines = new Vector<>();
		for (int i = 0; i < multiOids.size(); i++)
			lines.add(multiOids.get(i) + ((values.get(i) == null || values.get(i).isEmpty()) ? "" : " = " + values.get(i)));
		browser.display.varbindList.setListData(lines);
	}
}
