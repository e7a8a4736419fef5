package com.zaldatro.nms.tree;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * The model of the network tree: a tree of the client's tree nodes, with agents and, below them,
 * their racks, sites and slots (DeviceNode).
 */
public class EmsTreeModel extends DefaultTreeModel
{
	public EmsTreeModel(TreeNode root)
	{
		super(root);
	}
}
