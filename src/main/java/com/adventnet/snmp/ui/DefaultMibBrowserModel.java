/*
 * Keeps the MIB browser's request settings, describes and searches the nodes of the loaded MIB
 * tree, and loads and unloads MIB modules. Setters pass most values either to SnmpTasks (and its
 * target) or to the widgets of the MbDisplayPanel taken from the UI, so the matching getters read
 * back what is there now, such as the text a user typed. valueChangedPassed fills the display from
 * the node-description getters, which all cast the node's user object to MibNode. Any method that
 * touches the tree needs setMibTree to have been called first.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpPropertyListener;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The data side of the MIB browser: the request settings, most of them kept in the display's
 * fields and in SnmpTasks, the loaded MIB modules of the MibTree, the description of the selected
 * node, and the search of the tree.
 */
class DefaultMibBrowserModel implements MibBrowserModel
{
	private final SnmpTasks snmptasks;
	private final MbDisplayPanel display;
	/**
	 * Listeners are only added and removed here; the shown code does not call them.
	 */
	private final Vector<SnmpPropertyListener> propertyListeners = new Vector<>();
	private MibBrowser browser;
	private MibTree mibTree;
	/**
	 * A new vector is made on each addPathInfo call, so a vector handed out earlier keeps the
	 * earlier selection.
	 */
	private Vector<MibNode> pathInfo = new Vector<>();
	/**
	 * Held only in this field, as is versionString and securityLevel; none of them is passed to
	 * SnmpTasks.
	 */
	private int trapPort = 162;
	private String versionString = "v1";
	private byte securityLevel;

	/**
	 * mibTree and browser stay null until their setters run.
	 */
	DefaultMibBrowserModel(SnmpTasks snmptasks, MibBrowserUI ui)
	{
		this.snmptasks = snmptasks;
		this.display = ui.getMbDisplayPanel();
	}

	public void setMibTree(MibTree mibTree)
	{
		this.mibTree = mibTree;
	}

	public MibTree getMibTree()
	{
		return mibTree;
	}

	public void setMibBrowser(MibBrowser browser)
	{
		this.browser = browser;
	}

	public MibBrowser getMibBrowser()
	{
		return browser;
	}

	public SnmpTasks getSnmpTasks()
	{
		return snmptasks;
	}

	public MibOperations getMibOperations()
	{
		// getNumericObjectID resolves OIDs through this object.
		return snmptasks.target.getMibOperations();
	}

	public MbDisplayPanel getDisplay()
	{
		return display;
	}

	/** Drops the answer of any request under way. */
	public void cleanUp()
	{
		snmptasks.stopPoll();
	}

	/** Shows the selected node: its description fields, its OID as object ID, its labels as set values. */
	public void valueChangedPassed(NodeData nodeData)
	{
		// Module rows hold a MibModule rather than a MibNode (getMibNode casts them so), so
		// selecting one leaves the fields unchanged.
		if (!(nodeData.getUserObject() instanceof MibNode))
			return;
		MibNode node = (MibNode) nodeData.getUserObject();
		display.syntax.setText(getSyntax(nodeData));
		display.access.setText(getAccess(nodeData));
		display.status.setText(getStatus(nodeData));
		display.reference.setText(getReference(nodeData));
		display.index.setText(String.join(", ", getIndexNames(nodeData)));
		display.nodeoid.setText(getNumberedOIDString(nodeData));
		display.descr.setText(getDescription(nodeData));
		// Puts the caret back at the start so a long description is shown from its top.
		display.descr.setCaretPosition(0);
		display.oid.setText(getOIDString(nodeData));
		// A node with no syntax, or with no enumeration labels, gets a combo box holding one empty
		// item, so the set-value box is never left without a model.
		String[] labels = (node.getSyntax() == null) ? null : node.getSyntax().getEnumlabels();
		display.setval.setModel(new DefaultComboBoxModel<>((labels == null) ? new String[] { "" } : labels));
	}

	/** The MIB nodes of the selected paths, kept for getPathInfo. */
	public Vector addPathInfo(TreePath[] paths)
	{
		pathInfo = new Vector<>();
		// Paths that end in a non-MibNode row are skipped, so the result can be shorter than
		// paths, or empty.
		for (TreePath path : paths)
			if (((NodeData) path.getLastPathComponent()).getUserObject() instanceof MibNode)
				pathInfo.add((MibNode) ((NodeData) path.getLastPathComponent()).getUserObject());
		return pathInfo;
	}

	Vector getPathInfo()
	{
		return pathInfo;
	}

	public void deleteMibs(MibTree tree) throws Exception
	{
		// Removes every loaded module by its tree label, while deleteMib removes only the selected
		// modules by module name.
		for (NodeData module : tree.getModuleNodes())
			tree.deleteMib(module.toString());
	}

	public void deleteMib(MibTree tree) throws Exception
	{
		for (MibModule module : tree.getSelectedMibModules())
			tree.deleteMib(module.getName());
	}

	/** Whether the SNMPv3 tables were to be serialized, as the settings wrote it to "serializeStatus". */
	public boolean readFile()
	{
		try
		{
			// The path is relative to the working directory. Only the first line counts, trimmed
			// and compared case-sensitively. A missing or unreadable file, or an empty one, gives
			// false.
			List<String> lines = Files.readAllLines(Paths.get("serializeStatus"), StandardCharsets.UTF_8);
			return !lines.isEmpty() && lines.get(0).trim().equals("true");
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public void loadMib(String module)
	{
		try
		{
			// A failure is shown with Utils.err and not thrown, so callers such as setMibModules
			// never see it.
			mibTree.addMibs(module);
		}
		catch (Exception e)
		{
			Utils.err("Error loading MIB: " + module + "\n" + e.getMessage());
		}
	}

	public void unloadMib(String module)
	{
		mibTree.deleteMib(module);
	}

	/**
	 * Selects the next node, after the one selected, whose label holds the text (is the text when
	 * matching words), in the selected module or in all modules.
	 */
	public boolean findNext(String text, boolean findInAll, boolean matchCase, boolean matchWord)
	{
		// When case is ignored, both the labels and the search text are lower-cased.
		String wanted = matchCase ? text : text.toLowerCase();
		TreePath selected = mibTree.getTree().getSelectionPath();
		DefaultMutableTreeNode start = (selected == null) ? null : (DefaultMutableTreeNode) selected.getLastPathComponent();
		MibModule module = (selected == null) ? null : ((NodeData) start).getModule();
		// With no selection, passed starts true, so the walk begins at the root. With a selection,
		// nodes up to and including the selected one are skipped, so calling this again moves on
		// to the next match. The search never wraps past the last node.
		boolean passed = (start == null);
		for (Enumeration<?> nodes = ((DefaultMutableTreeNode) mibTree.getTree().getModel().getRoot()).preorderEnumeration(); nodes
				.hasMoreElements();)
		{
			NodeData node = (NodeData) nodes.nextElement();
			if (!passed)
			{
				passed = (node == start);
				continue;
			}
			// When findInAll is false and a node is selected, only nodes of that node's module are
			// tested. With no selection, module is null and every module is searched.
			if (!(node.getUserObject() instanceof MibNode) || (!findInAll && module != null && node.getModule() != module))
				continue;
			String label = matchCase ? node.toString() : node.toString().toLowerCase();
			// Example: the text "sys" without matchWord matches any label containing "sys". With
			// matchWord, it matches only a label that is exactly "sys".
			if (matchWord ? label.equals(wanted) : label.contains(wanted))
			{
				TreePath path = new TreePath(node.getPath());
				mibTree.getTree().setSelectionPath(path);
				mibTree.getTree().scrollPathToVisible(path);
				return true;
			}
		}
		return false;
	}

	/** Nothing to prepare: SNMPv3 is not offered (see SnmpTarget). */
	public void v3Settings()
	{
	}

	/**
	 * These getters cast through node(), so the NodeData passed in must hold a MibNode;
	 * valueChangedPassed checks this before calling them.
	 */
	public String getAccess(NodeData nodeData)
	{
		return node(nodeData).getAccess();
	}

	public String getDescription(NodeData nodeData)
	{
		return node(nodeData).getDescription();
	}

	public Vector getIndexNames(NodeData nodeData)
	{
		return node(nodeData).getIndexNames();
	}

	/** The project's MIB files give no REFERENCE clauses. */
	public String getReference(NodeData nodeData)
	{
		return "";
	}

	public String getStatus(NodeData nodeData)
	{
		return node(nodeData).getStatus();
	}

	public String getSyntax(NodeData nodeData)
	{
		LeafSyntax syntax = node(nodeData).getSyntax();
		return (syntax == null) ? "" : syntax.toString();
	}

	public String getNumberedOIDString(NodeData nodeData)
	{
		return node(nodeData).getNumberedOIDString();
	}

	public String getOIDString(NodeData nodeData)
	{
		return node(nodeData).getOIDString();
	}

	public void setDebug(boolean debug)
	{
		snmptasks.setDebug(debug);
	}

	public String getAgentPort()
	{
		return String.valueOf(snmptasks.getTargetPort());
	}

	public void setAgentPort(String port) throws NumberFormatException
	{
		// The text is trimmed before parsing. Non-numeric text throws before SnmpTasks is changed.
		snmptasks.setTargetPort(Integer.parseInt(port.trim()));
	}

	public int getTargetPort()
	{
		return snmptasks.getTargetPort();
	}

	public void setTargetPort(int port)
	{
		snmptasks.setTargetPort(port);
	}

	public String getAuthPassword()
	{
		return snmptasks.target.getAuthPassword();
	}

	public void setAuthPassword(String password)
	{
		snmptasks.target.setAuthPassword(password);
	}

	public int getAuthProtocol()
	{
		return snmptasks.target.getAuthProtocol();
	}

	public void setAuthProtocol(int protocol)
	{
		snmptasks.target.setAuthProtocol(protocol);
	}

	public String getPrincipal()
	{
		return snmptasks.target.getPrincipal();
	}

	public void setPrincipal(String principal)
	{
		snmptasks.target.setPrincipal(principal);
	}

	public String getPrivPassword()
	{
		return snmptasks.target.getPrivPassword();
	}

	public void setPrivPassword(String password)
	{
		snmptasks.target.setPrivPassword(password);
	}

	public String getCommunity()
	{
		return display.community.getText();
	}

	public void setCommunity(String community)
	{
		display.community.setText(community);
	}

	public String getWriteCommunity()
	{
		return display.writeCommunity.getText();
	}

	public void setWriteCommunity(String community)
	{
		display.writeCommunity.setText(community);
	}

	public String getContextID()
	{
		// The context and host combo boxes store their selection as an Object, which is cast to
		// String here.
		return (String) display.contextID.getSelectedItem();
	}

	public void setContextID(String contextID)
	{
		display.contextID.setSelectedItem(contextID);
	}

	public String getContextName()
	{
		return (String) display.contextName.getSelectedItem();
	}

	public void setContextName(String contextName)
	{
		display.contextName.setSelectedItem(contextName);
	}

	public String getHostname()
	{
		return (String) display.host.getSelectedItem();
	}

	public void setHostname(String host)
	{
		display.host.setSelectedItem(host);
	}

	public String getTargetHost()
	{
		return getHostname();
	}

	public void setTargetHost(String host)
	{
		setHostname(host);
	}

	public Vector getTargetHostNames()
	{
		Vector<String> names = new Vector<>();
		// Copies the combo box items into a new vector, so changing the vector does not change the
		// box.
		for (int i = 0; i < display.host.getItemCount(); i++)
			names.add(display.host.getItemAt(i));
		return names;
	}

	public void setTargetHostNames(Vector hostNames)
	{
		// Replaces the whole host list with a copy of the given vector. Its elements are expected
		// to be Strings.
		display.host.setModel(new DefaultComboBoxModel<String>(new Vector<String>(hostNames)));
	}

	public String getMibModules()
	{
		return mibTree.getMibModules();
	}

	public void setMibModules(String mibModules)
	{
		// Passes the whole string to loadMib, so errors are reported and not thrown.
		loadMib(mibModules);
	}

	public MibModule getSelectedModule()
	{
		return mibTree.getSelectedMibModule();
	}

	public String getObjectID()
	{
		return display.oid.getText();
	}

	public void setObjectID(String oid)
	{
		display.oid.setText(oid);
	}

	/** The object ID as a numbered OID, or null when it names nothing known. */
	public String getNumericObjectID()
	{
		// The OID field may hold a name or a numbered OID. Text that getSnmpOID cannot resolve
		// gives null.
		SnmpOID oid = getMibOperations().getSnmpOID(display.oid.getText());
		return (oid == null) ? null : oid.toString();
	}

	/** The object IDs of the multi-varbind list, separated by spaces. */
	public String getMultipleObjectID()
	{
		return String.join(" ", snmptasks.multiOids);
	}

	/** Puts these object IDs (separated by spaces) in the multi-varbind list, with no set values. */
	public void setMultipleObjectID(String oids)
	{
		// Both lists are cleared and then filled in step, one empty value per OID, so multiOids
		// and values stay the same length with matching indexes. Example: "  a  b " is trimmed to
		// "a  b" and split into a and b, giving values "" and "". An empty string splits into one
		// empty part, which is skipped, so both lists end up empty.
		snmptasks.multiOids.clear();
		snmptasks.values.clear();
		for (String oid : oids.trim().split("\\s+"))
			if (!oid.isEmpty())
			{
				snmptasks.multiOids.add(oid);
				snmptasks.values.add("");
			}
		// Refreshes the visible list from the OID vector just rebuilt.
		display.varbindList.setListData(snmptasks.multiOids);
	}

	public Vector getMultipleOids()
	{
		return snmptasks.multiOids;
	}

	public String getSetValue()
	{
		return (String) display.setval.getSelectedItem();
	}

	public void setSetValue(String value)
	{
		display.setval.setSelectedItem(value);
	}

	public String[] getSetValues()
	{
		return snmptasks.values.toArray(new String[0]);
	}

	public boolean getOverwriteCMI()
	{
		return snmptasks.getOverwriteCMI();
	}

	public void setOverwriteCMI(boolean overwrite)
	{
		snmptasks.setOverwriteCMI(overwrite);
	}

	public String getRetries() throws NumberFormatException
	{
		return String.valueOf(snmptasks.getRetries());
	}

	public void setRetries(String retries) throws NumberFormatException
	{
		snmptasks.setRetries(Integer.parseInt(retries.trim()));
	}

	public String getTimeout()
	{
		return String.valueOf(snmptasks.getTimeout());
	}

	public void setTimeout(String timeout) throws NumberFormatException
	{
		snmptasks.setTimeout(Integer.parseInt(timeout.trim()));
	}

	public String getSecurityLevel()
	{
		// A byte such as 0 is shown as "0".
		return String.valueOf(securityLevel);
	}

	public void setSecurityLevel(byte level)
	{
		securityLevel = level;
	}

	public String getSerializedMibFileName()
	{
		return snmptasks.target.getSerializedMibFileName();
	}

	public void setSerializedMibFileName(String fileName)
	{
		snmptasks.target.setSerializedMibFileName(fileName);
	}

	public SnmpEngineTable getSnmpEngineTable()
	{
		return snmptasks.target.getSnmpEngineTable();
	}

	public USMUserTable getUSMTable()
	{
		return snmptasks.target.getUSMTable();
	}

	public int getSnmpVersion()
	{
		return snmptasks.getSnmpVersion();
	}

	public void setSnmpVersion(int version)
	{
		snmptasks.setSnmpVersion(version);
	}

	public int getVersion()
	{
		return getSnmpVersion();
	}

	public void setVersion(int version)
	{
		setSnmpVersion(version);
	}

	String getVersionString()
	{
		return versionString;
	}

	void setVersionString(String version)
	{
		versionString = version;
	}

	public int getTrapPort()
	{
		return trapPort;
	}

	public void setTrapPort(int port)
	{
		trapPort = port;
	}

	/** The node of that name in the loaded modules (holding the text, when partial), or null. */
	public MibNode getMibNode(String name, boolean partialSearch, boolean processChildren)
	{
		// Module nodes are checked in tree order, and the first match wins.
		for (NodeData module : mibTree.getModuleNodes())
		{
			MibNode node = partialFind(name, (MibModule) module.getUserObject(), partialSearch, processChildren);
			if (node != null)
				return node;
		}
		return null;
	}

	/** The node of that name in the module (holding the text, when partial), or null; without children, only the module's top node. */
	public MibNode partialFind(String name, MibModule module, boolean partialSearch, boolean processChildren)
	{
		for (NodeData moduleNode : mibTree.getModuleNodes())
		{
			// Looks up the module's node by identity, comparing references and not names.
			if (moduleNode.getUserObject() != module)
				continue;
			// The walk includes the module node itself. Its user object is not a MibNode, so it is
			// never returned.
			for (Enumeration<?> nodes = moduleNode.preorderEnumeration(); nodes.hasMoreElements();)
			{
				NodeData node = (NodeData) nodes.nextElement();
				// Both partial and exact matching are case-sensitive.
				if (node.getUserObject() instanceof MibNode && (partialSearch ? node.toString().contains(name) : node.toString().equals(name)))
					return (MibNode) node.getUserObject();
				// The match test runs before this check. Without children, the walk therefore
				// stops after testing the first node whose depth from the tree root is greater
				// than 1.
				if (!processChildren && node.getLevel() > 1)
					break;
			}
		}
		return null;
	}

	public int create_v3_tables()
	{
		return snmptasks.target.create_v3_tables();
	}

	/** Nothing to manage: SNMPv3 is not offered (see SnmpTarget). */
	public void manage_v3_tables()
	{
	}

	/** Nothing to set up: SNMPv3 is not offered (see SnmpTarget). */
	void initSecurityProvider() throws SnmpException
	{
	}

	/** The community-based models of SNMPv1 (1) and SNMPv2c (2) are supported, USM (3) is not. */
	boolean isSupportedSecurityModel(int model)
	{
		return model == 1 || model == 2;
	}

	public boolean isReadDesc()
	{
		return snmptasks.target.isReadDesc();
	}

	public void setReadDesc(boolean readDesc)
	{
		snmptasks.target.setReadDesc(readDesc);
	}

	public void setSerializeMibs(boolean serialize)
	{
		snmptasks.target.setSerializeMibs(serialize);
	}

	public boolean isSerializeMibs()
	{
		return snmptasks.target.isSerializeMibs();
	}

	public boolean isLoadFromCompiledMibs()
	{
		return snmptasks.isLoadFromCompiledMibs();
	}

	public void setLoadFromCompiledMibs(boolean load)
	{
		snmptasks.setLoadFromCompiledMibs(load);
	}

	public boolean isLoadFromSerializedMibs()
	{
		return snmptasks.target.isLoadFromSerializedMibs();
	}

	public void setLoadFromSerializedMibs(boolean load)
	{
		snmptasks.target.setLoadFromSerializedMibs(load);
	}

	public boolean isSerialize()
	{
		return snmptasks.isSerialize();
	}

	public void addSnmpPropertyListener(SnmpPropertyListener listener)
	{
		propertyListeners.add(listener);
	}

	public void removeSnmpPropertyListener(SnmpPropertyListener listener)
	{
		propertyListeners.remove(listener);
	}

	/** Opens every node of the tree, or closes all but the modules. */
	public void setMibTreeExpandable(boolean expand)
	{
		// In the expanding loop, the row count is read again on each pass, so rows revealed by
		// expanding are reached later in the same loop. The collapsing loop runs from the last row
		// back to row 1, so collapsing a row does not shift rows not yet visited, and row 0 stays
		// open.
		if (expand)
			for (int row = 0; row < mibTree.getTree().getRowCount(); row++)
				mibTree.getTree().expandRow(row);
		else
			for (int row = mibTree.getTree().getRowCount() - 1; row > 0; row--)
				mibTree.getTree().collapseRow(row);
	}

	private static MibNode node(NodeData nodeData)
	{
		// The cast is unchecked; a NodeData without a MibNode throws ClassCastException.
		return (MibNode) nodeData.getUserObject();
	}
}
