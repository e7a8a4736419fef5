package com.zaldatro.nms.tree.device;

import com.zaldatro.nms.util.UIFormatter;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A MIB property as a panel of its own (MibProperty.getPanel): the property's form, with the
 * equipment's type and version or a status above it and a switching panel beside it where given.
 */
public class NodePropertyPanel extends JPanel
{
	public NodePropertyPanel(MibProperty property)
	{
		super(new BorderLayout());
		add(property.getMibForm(), BorderLayout.CENTER);
	}

	public NodePropertyPanel(MibProperty property, int equipmentType, String equipmentVersion)
	{
		this(property);
		add(UIFormatter.getLabel(equipmentType + " " + equipmentVersion, 1), BorderLayout.NORTH);
	}

	public NodePropertyPanel(MibProperty property, int equipmentType, String equipmentVersion,
			JPanel switchNodePropertyPanel)
	{
		this(property, equipmentType, equipmentVersion);
		add(switchNodePropertyPanel, BorderLayout.EAST);
	}

	public NodePropertyPanel(MibProperty property, String propertyStatus)
	{
		this(property);
		add(new JLabel(propertyStatus), BorderLayout.SOUTH);
	}
}
