package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibModule;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a MibTree; its user object is a MibModule, a MibNode, or the text of the root.
 */
class NodeData extends DefaultMutableTreeNode
{
	NodeData(Object userObject)
	{
		super(userObject);
	}

	/** The module of this node, from the module node above it; null in the global view. */
	MibModule getModule()
	{
		for (NodeData node = this; node != null; node = (NodeData) node.getParent())
			if (node.getUserObject() instanceof MibModule)
				return (MibModule) node.getUserObject();
		return null;
	}

	@Override
	public String toString()
	{
		return (getUserObject() instanceof MibModule) ? ((MibModule) getUserObject()).getName() : String.valueOf(getUserObject());
	}
}
