package com.adventnet.snmp.ui;

import javax.swing.tree.DefaultTreeModel;

/**
 * The tree model of a MibTree: a root over one NodeData per loaded MIB module, or over the whole
 * OID tree in the global view.
 */
class NodeSystemTreeModel extends DefaultTreeModel
{
	NodeSystemTreeModel(NodeData root)
	{
		super(root);
	}
}
