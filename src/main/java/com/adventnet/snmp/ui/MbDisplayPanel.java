/*
 * Builds the browser's right-hand components as package-visible fields, so other code can fill
 * them and attach listeners; none are attached here. The request fields sit in a grid at the top.
 * Below them, a split pane holds the status area and cardPanel1. The card names "descrPanel",
 * "bottomPanel", "butt1Panel" and "butt2Panel" are the keys a CardLayout show call must use.
 */
package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The right side of the MIB browser: the request fields (host, communities, object ID, set value,
 * SNMPv3 context) above the result display, and below it a card panel with either the description
 * of the selected node ("descrPanel") or the multi-varbind list ("bottomPanel").
 */
class MbDisplayPanel extends JPanel
{
	/**
	 * Editable, so hosts other than the first entry can be typed.
	 */
	JComboBox<String> host = new JComboBox<>(new String[] { "localhost" });
	JTextField community = new JTextField("public", 10);
	JTextField writeCommunity = new JTextField("", 10);
	/**
	 * Not editable and holding one empty entry until other code adds items.
	 */
	JComboBox<String> contextName = new JComboBox<>(new String[] { "" });
	JComboBox<String> contextID = new JComboBox<>(new String[] { "" });
	JTextField oid = new JTextField();
	JComboBox<String> setval = new JComboBox<>(new String[] { "" });
	JCheckBox multiVar = new JCheckBox("Multi-Var");

	JTextArea statusDisplay = new JTextArea(8, 40);

	/**
	 * Read-only fields for the attributes of the selected node.
	 */
	JTextField syntax = field();
	JTextField access = field();
	JTextField status = field();
	JTextField reference = field();
	JTextField index = field();
	JTextField nodeoid = field();
	JTextArea descr = new JTextArea(4, 40);

	JList<String> varbindList = new JList<>();
	JButton addButton = new JButton("Add");
	JButton editButton = new JButton("Edit");
	JButton delButton = new JButton("Delete");
	JButton okButton = new JButton("   Ok   ");
	JButton cancelButton = new JButton("Cancel");

	/**
	 * CardLayout shows the first card added, so the description card is visible at the start.
	 */
	JPanel cardPanel1 = new JPanel(new CardLayout());
	/**
	 * Switches the multi-varbind buttons between Add/Edit/Delete and Ok/Cancel.
	 */
	JPanel cardPanel2 = new JPanel(new CardLayout());
	JPanel descrPanel = new JPanel(new GridBagLayout());
	JPanel bottomPanel = new JPanel(new BorderLayout());

	MbDisplayPanel()
	{
		super(new BorderLayout());
		host.setEditable(true);
		setval.setEditable(true);
		contextName.setEditable(false);
		contextID.setEditable(false);

		JPanel request = new JPanel(new GridBagLayout());
		row(request, 0, "Host", host, "Community", community);
		// The empty label keeps the checkbox in column 3, beside the write community.
		row(request, 1, "Write Community", writeCommunity, "", multiVar);
		row(request, 2, "Context Name", contextName, "Context ID", contextID);
		// A null second field makes this field span columns 1 to 3.
		row(request, 3, "Object ID", oid, null, null);
		row(request, 4, "Set Value", setval, null, null);

		statusDisplay.setEditable(false);
		statusDisplay.setBackground(new Color(220, 220, 220));

		descr.setEditable(false);
		descr.setLineWrap(true);
		descr.setWrapStyleWord(true);
		row(descrPanel, 0, "Syntax", syntax, "Access", access);
		row(descrPanel, 1, "Status", status, "Reference", reference);
		row(descrPanel, 2, "Index", index, "Object ID", nodeoid);
		// The description area takes the whole row 3 and all extra height of its panel.
		GridBagConstraints c = constraints(0, 3);
		c.gridwidth = 4;
		c.weighty = 1;
		descrPanel.add(new JScrollPane(descr), c);

		JPanel buttons1 = new JPanel();
		buttons1.add(addButton);
		buttons1.add(editButton);
		buttons1.add(delButton);
		JPanel buttons2 = new JPanel();
		buttons2.add(okButton);
		buttons2.add(cancelButton);
		cardPanel2.add(buttons1, "butt1Panel");
		cardPanel2.add(buttons2, "butt2Panel");
		bottomPanel.add(new JScrollPane(varbindList), BorderLayout.CENTER);
		bottomPanel.add(cardPanel2, BorderLayout.SOUTH);
		bottomPanel.setBorder(BorderFactory.createTitledBorder("Multi-Varbind"));

		cardPanel1.add(descrPanel, "descrPanel");
		cardPanel1.add(bottomPanel, "bottomPanel");

		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(statusDisplay), cardPanel1);
		// Extra height goes 60 percent to the status display and 40 percent to the cards.
		split.setResizeWeight(0.6);
		add(request, BorderLayout.NORTH);
		add(split, BorderLayout.CENTER);
	}

	private static JTextField field()
	{
		JTextField field = new JTextField(10);
		field.setEditable(false);
		return field;
	}

	/** One row of a label and a field, and a second pair when given; a lone field takes the row. */
	private static void row(JPanel panel, int y, String label1, Component field1, String label2, Component field2)
	{
		panel.add(new JLabel(label1), constraints(0, y));
		GridBagConstraints c = constraints(1, y);
		c.weightx = 1;
		// Width 3 when alone, so a lone field lines up with the two-pair rows.
		c.gridwidth = (field2 == null) ? 3 : 1;
		panel.add(field1, c);
		if (field2 == null)
			return;
		panel.add(new JLabel(label2), constraints(2, y));
		c = constraints(3, y);
		c.weightx = 1;
		panel.add(field2, c);
	}

	private static GridBagConstraints constraints(int x, int y)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		// Each cell fills its grid area, with 2-pixel vertical and 4-pixel horizontal gaps.
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(2, 4, 2, 4);
		return c;
	}
}
