package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A window that shows the INDEX values of the selected row of an SnmpTablePanel and its instance,
 * which Ok puts in the panel's index field for paging from that row.
 */
class IndexEditor extends JFrame
{
	private final JLabel values = new JLabel();
	private final JTextField instance = new JTextField(20);

	IndexEditor(SnmpTablePanelUI ui)
	{
		super("Index Editor");
		JButton ok = new JButton("Ok");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> {
			ui.indBox.setText(instance.getText().trim());
			setVisible(false);
		});
		cancel.addActionListener(e -> setVisible(false));
		JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
		fields.add(values);
		fields.add(instance);
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		updateEditor(ui);
	}

	void updateEditor(SnmpTablePanelUI ui)
	{
		SnmpTablePanelModel model = ui.getTableModel();
		int row = ui.table.getSelectedRow();
		values.setText(model.getDecodedInstanceStr(model.getSnmpVarVec(row)));
		instance.setText(model.getIndexField(row));
		pack();
		setVisible(true);
	}
}
