package com.zaldatro.nms.tree;

import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The network tree. Equipment with a standing alarm is written in the colour of its severest
 * alarm; an agent that does not answer is greyed.
 */
public class EmsTree extends JTree
{
	public EmsTree(EmsTreeModel treeModel)
	{
		super(treeModel);
		setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus)
			{
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				if (value instanceof DeviceNode)
				{
					DeviceNode node = (DeviceNode) value;
					Color alarmColor = node.getAlarmColor();
					if (alarmColor != null)
						setForeground(alarmColor);
					if (node instanceof AgentNode && !((AgentNode) node).isConnected())
						setForeground(Color.GRAY);
				}
				return this;
			}
		});
	}
}
