package com.ctc.nms.util;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.TimeFormatter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.UIManager;

/**
 * Dialog to choose a date and time for a text field. It opens on the field's time (or now) and,
 * on OK, writes the chosen time into the field as "yyyy-MM-dd HH:mm:ss". A modal chooser returns
 * from its constructor once it is closed.
 */
public class TimeChooser extends JDialog {

	private static final long serialVersionUID = 1L;

	public TimeChooser(JFrame parentFrame, boolean modal, final JTextField txtField) {
		super(parentFrame, Language.Time2, modal);

		Date date = TimeFormatter.getDate(txtField.getText().trim());
		final JSpinner spinner = new JSpinner(new SpinnerDateModel(date == null ? new Date() : date, null, null,
				Calendar.SECOND));
		final JSpinner.DateEditor editor = new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss");
		spinner.setEditor(editor);

		JButton btOk = new JButton(UIManager.getString("OptionPane.okButtonText"));
		btOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtField.setText(editor.getFormat().format(spinner.getValue()));
				dispose();
			}
		});
		JButton btCancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		btCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		JPanel panButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panButtons.add(btOk);
		panButtons.add(btCancel);
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(spinner, BorderLayout.CENTER);
		panel.add(panButtons, BorderLayout.SOUTH);
		setContentPane(panel);
		getRootPane().setDefaultButton(btOk);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(parentFrame);
		setVisible(true);
	}
}
