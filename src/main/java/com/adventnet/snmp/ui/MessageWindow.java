package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A window that shows a message until its OK button is pressed; it does not block the caller.
 */
class MessageWindow
{
	static void showMessage(Frame owner, String title, String message, int rows, int columns)
	{
		JDialog dialog = new JDialog(owner, title, false);
		JTextArea text = new JTextArea(message, rows, columns);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		Utils.centerWindow(dialog);
		dialog.setVisible(true);
	}
}
