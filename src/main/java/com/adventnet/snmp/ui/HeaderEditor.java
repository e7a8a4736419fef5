/*
 * Lets the user rename one column header. The text field starts with the current header. Ok stores
 * the trimmed text through model.setColumnNameAt and passes the model to ui.setModel1, while
 * Cancel only hides the window. updateEditor reuses the same window for another column.
 */
package com.adventnet.snmp.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A window to rename the header of a column of an SnmpTablePanel; the name is kept by the model.
 */
class HeaderEditor extends JFrame
{
	private final JTextField name = new JTextField(20);
	private int column;

	HeaderEditor(SnmpTablePanelUI ui, SnmpTablePanelModel model, int column, String header)
	{
		super("Edit Header");
		JButton ok = new JButton("Ok");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> {
			model.setColumnNameAt(name.getText().trim(), model.convertColumnIndexToModel(this.column));
			ui.setModel1(model);
			setVisible(false);
		});
		cancel.addActionListener(e -> setVisible(false));
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JLabel("Column header"), BorderLayout.NORTH);
		getContentPane().add(name, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		updateEditor(column, header);
	}

	void updateEditor(int column, String header)
	{
		// The Ok listener reads this field when it is clicked, so the column from the latest
		// updateEditor call is the one renamed.
		this.column = column;
		name.setText(header);
		Utils.centerWindow(this);
		setVisible(true);
	}
}
