package com.ctc.nms.client;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.LinkedHashSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Loads a text for the trap body filter or mask: typed by the user or picked from the bodies of
 * the latest traps in the trap list. Modal: getDateTimeString gives the text once it closes, ""
 * when cancelled.
 */
public class DlgLoadUser extends JDialog {

	private static final int TRAP_ROWS = 200;
	private final JTextField txtText = new JTextField(30);
	private String text = "";

	public DlgLoadUser(JFrame owner, String title, boolean modal) {
		super(owner, title, modal);

		LinkedHashSet<String> bodies = new LinkedHashSet<String>();
		String[][] rs = ClientFrame.worker.dBQuery("select top " + TRAP_ROWS + " body from traplist order by id desc");
		for (int i = 1; rs != null && i < rs.length; i++)
			bodies.add(rs[i][0]);
		final JList<String> listBodies = new JList<String>(bodies.toArray(new String[0]));
		listBodies.addListSelectionListener(e -> {
			if (listBodies.getSelectedValue() != null)
				txtText.setText(listBodies.getSelectedValue());
		});

		JButton btOk = new JButton(UIManager.getString("OptionPane.okButtonText"));
		JButton btCancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		btOk.addActionListener(e -> {
			text = txtText.getText();
			dispose();
		});
		btCancel.addActionListener(e -> dispose());
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panButton.add(btOk);
		panButton.add(btCancel);

		setLayout(new BorderLayout(5, 5));
		add(txtText, BorderLayout.NORTH);
		add(new JScrollPane(listBodies));
		add(panButton, BorderLayout.SOUTH);
		setSize(500, 350);
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public String getDateTimeString() {
		return text;
	}
}
