package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * The tree of the loaded MIB modules: under its root one node per module, holding the nodes below
 * the module's MODULE-IDENTITY. Modules are loaded into and unloaded from its MibOperations.
 */
public class MibTree extends JPanel
{
	private static final Pattern FILE_NAME = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	MibOperations mibOps;
	Applet applet;
	/** The whole OID tree in one; this tree always shows the modules one by one. */
	boolean isGlobalView;
	JTree tree;
	private final NodeData root = new NodeData("MIBs");
	private final NodeSystemTreeModel model = new NodeSystemTreeModel(root);

	public MibTree()
	{
		this(new MibOperations());
	}

	public MibTree(MibOperations mibOps)
	{
		this(mibOps, null);
	}

	public MibTree(MibOperations mibOps, Applet applet)
	{
		super(new BorderLayout());
		this.mibOps = mibOps;
		this.applet = applet;
		tree = new JTree(model);
		tree.setShowsRootHandles(true);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		rebuild();
	}

	public JTree getTree()
	{
		return tree;
	}

	/** Loads the MIB files of a list separated by spaces (a name with spaces in double quotes). */
	public void addMibs(String fileNames) throws MibException
	{
		Matcher name = FILE_NAME.matcher(fileNames);
		try
		{
			while (name.find())
				mibOps.loadMibModule((name.group(1) != null) ? name.group(1) : name.group(2));
		}
		finally
		{
			rebuild();
		}
	}

	/** Unloads the module of that name. */
	public void deleteMib(String moduleName)
	{
		for (Enumeration<MibModule> modules = mibOps.getMibModules(); modules.hasMoreElements();)
		{
			MibModule module = modules.nextElement();
			if (module.getName().equals(moduleName))
				mibOps.unloadMibModule(module);
		}
		rebuild();
	}

	/** The files of the loaded modules, separated by spaces, as addMibs takes them. */
	public String getMibModules()
	{
		StringBuilder files = new StringBuilder();
		for (Enumeration<MibModule> modules = mibOps.getMibModules(); modules.hasMoreElements();)
		{
			String file = modules.nextElement().getFileName();
			files.append(files.length() == 0 ? "" : " ").append(file.contains(" ") ? "\"" + file + "\"" : file);
		}
		return files.toString();
	}

	/** The module of the first selected node, or null. */
	public MibModule getSelectedMibModule()
	{
		MibModule[] modules = getSelectedMibModules();
		return (modules.length == 0) ? null : modules[0];
	}

	public MibModule[] getSelectedMibModules()
	{
		Set<MibModule> modules = new LinkedHashSet<>();
		TreePath[] paths = tree.getSelectionPaths();
		for (TreePath path : (paths == null) ? new TreePath[0] : paths)
			if (((NodeData) path.getLastPathComponent()).getModule() != null)
				modules.add(((NodeData) path.getLastPathComponent()).getModule());
		return modules.toArray(new MibModule[0]);
	}

	/** The MibNode selected, or null (also when a module or the root is selected). */
	public Object getSelectedMibNode()
	{
		TreePath path = tree.getSelectionPath();
		Object selected = (path == null) ? null : ((NodeData) path.getLastPathComponent()).getUserObject();
		return (selected instanceof MibNode) ? selected : null;
	}

	/** The module nodes, in load order. */
	List<NodeData> getModuleNodes()
	{
		List<NodeData> nodes = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++)
			nodes.add((NodeData) root.getChildAt(i));
		return nodes;
	}

	private void rebuild()
	{
		root.removeAllChildren();
		for (Enumeration<MibModule> modules = mibOps.getMibModules(); modules.hasMoreElements();)
		{
			MibModule module = modules.nextElement();
			NodeData moduleNode = new NodeData(module);
			if (module.getModuleIdentity() != null)
				moduleNode.add(subtree(module.getModuleIdentity()));
			root.add(moduleNode);
		}
		model.reload();
		tree.expandRow(0);
	}

	private static NodeData subtree(MibNode node)
	{
		NodeData data = new NodeData(node);
		for (MibNode child : node.getChildList())
			data.add(subtree(child));
		return data;
	}
}
