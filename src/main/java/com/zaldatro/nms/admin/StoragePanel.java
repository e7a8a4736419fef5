/*
 * Builds the storage tab: a backup box and a clear box whose buttons each run one database action
 * through createButton, plus Apply and Refresh at the bottom. refreshTabPanel reads four
 * sysProperties rows into the controls through getSysProperty, and saveSettings writes them back
 * as parameterised UPDATEs. Apply saves and then refreshes, so the controls end up showing what
 * the database actually kept.
 */
package com.zaldatro.nms.admin;

import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Storage: the database's backup and history settings, which the broker follows after midnight
 * (system properties backupAuto, backupRule 1-3, historyPeriodRecord and historyPeriodFile in
 * months), saved with Apply; a backup and a compaction now; and clearing the trap list, the
 * performance records and the two logs.
 */
public class StoragePanel extends AdminPanel {
	private final JCheckBox ckAutoBackup = new JCheckBox(Language.AutoBackup);
	// backupRule 1, 2, 3
	private final JComboBox<String> cbBackupRule = new JComboBox<String>(new String[] { Language.BackupEveryDay,
			Language.BackupEveryMonday, Language.BackupEveryMonth });
	private final JTextField txtHistoryPeriodRecord = new JTextField(4);
	private final JTextField txtHistoryPeriodFile = new JTextField(4);

	public StoragePanel(String panelName) {
		super(panelName);
		JPanel panBackup = new JPanel(new GridLayout(0, 2, 10, 5));
		panBackup.setBorder(BorderFactory.createTitledBorder(Language.Backup));
		panBackup.add(ckAutoBackup);
		panBackup.add(cbBackupRule);
		panBackup.add(new JLabel(Language.DatabaseBackupPath));
		// The path shown is built from the same two SysParam values that DbDriver.dbBackup uses
		// for the file it writes, resolved against the working directory.
		panBackup.add(new JLabel(new File(SysParam.DIR_SqlBackup, SysParam.FILE_BackupDb).getAbsolutePath()));
		panBackup.add(new JLabel(Language.HistoryPeriodRecord));
		panBackup.add(txtHistoryPeriodRecord);
		panBackup.add(new JLabel(Language.HistoryPeriodFile));
		panBackup.add(txtHistoryPeriodFile);
		// Backup and Compact pass a success text, so they confirm when they succeed; the clear
		// buttons below pass null and only speak up on failure.
		panBackup.add(createButton(Language.Backup, Language.MsgUpgrade3, () -> dbDriver.dbBackup()));
		panBackup.add(createButton(Language.Compact, Language.MsgAdmin_Compact, () -> dbDriver.doDbCompression()));

		JPanel panClear = new JPanel(new GridLayout(0, 2, 10, 5));
		panClear.setBorder(BorderFactory.createTitledBorder(Language.Clear));
		panClear.add(new JLabel(Language.Trap));
		panClear.add(createButton(Language.Clear, null, () -> dbDriver.TrapListClear()));
		panClear.add(new JLabel(Language.Performance));
		panClear.add(createButton(Language.Clear, null, () -> dbDriver.ThresholdClear()));
		panClear.add(new JLabel(Language.UserLog));
		panClear.add(createButton(Language.Clear, null, () -> dbDriver.ClientLogClear()));
		panClear.add(new JLabel(Language.ActionLog));
		panClear.add(createButton(Language.Clear, null, () -> dbDriver.ClientActClear()));

		JPanel panSettings = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panSettings.add(panBackup);
		panSettings.add(panClear);

		setLayout(new BorderLayout());
		add(panSettings, BorderLayout.NORTH);
		// When saveSettings refuses the input it writes nothing, and the refresh that follows puts
		// the stored values back over what was typed.
		add(createApplyRefreshPanel(() -> {
			saveSettings();
			refreshTabPanel();
		}, this::refreshTabPanel), BorderLayout.SOUTH);
	}

	/** Shows the settings as the database has them now. */
	public void refreshTabPanel() {
		// A missing property reads as "", which leaves the box unticked.
		ckAutoBackup.setSelected(getSysProperty("backupAuto").equals("1"));
		try {
			// Rules 1-3 map to indexes 0-2, so "2" selects index 1 (every Monday). A non-number
			// throws NumberFormatException, and "4" gives index 3, which setSelectedIndex rejects
			// with IllegalArgumentException; both fall back to index 0.
			cbBackupRule.setSelectedIndex(Integer.parseInt(getSysProperty("backupRule")) - 1);
		} catch (RuntimeException e) {
			cbBackupRule.setSelectedIndex(0);
		}
		txtHistoryPeriodRecord.setText(getSysProperty("historyPeriodRecord"));
		txtHistoryPeriodFile.setText(getSysProperty("historyPeriodFile"));
	}

	private void saveSettings() {
		// Each row is {name, value}, and rows 2 and 3 hold the history periods checked below.
		String[][] settings = { { "backupAuto", ckAutoBackup.isSelected() ? "1" : "0" },
				{ "backupRule", "" + (cbBackupRule.getSelectedIndex() + 1) },
				{ "historyPeriodRecord", txtHistoryPeriodRecord.getText().trim() },
				{ "historyPeriodFile", txtHistoryPeriodFile.getText().trim() } };
		// Both periods must parse as integers after trimming, so " 6 " passes but "" fails. A
		// failure skips every update, the backup settings included.
		try {
			Integer.parseInt(settings[2][1]);
			Integer.parseInt(settings[3][1]);
		} catch (NumberFormatException e) {
			UIMessage.showErrorMsg(this, Language.MsgSystem_CheckNum1);
			return;
		}
		// Each row is an UPDATE of an existing name, so a property with no row is not created, and
		// the changed count is not checked.
		for (String[] setting : settings)
			dbDriver.dBUpdate("UPDATE sysProperties SET value = ? WHERE name = ?", setting[1], setting[0]);
	}

	private static String getSysProperty(String name) {
		String[][] rows = dbDriver.dBQueryTableData(DbSql.getSysProperty(name));
		// Only the first column of the first row is used; with no row the caller gets "".
		return (rows.length == 0) ? "" : rows[0][0];
	}

	/**
	 * A button that runs an action on the database after the user confirms, and tells its result
	 * (the success text, or none when null).
	 */
	private JButton createButton(String text, String successText, BooleanSupplier action) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancelling leaves the database untouched.
				if (!UIMessage.showConfirmOkCancelMsg(StoragePanel.this, Language.Msg1))
					return;
				// The DbDriver actions return false when their SQL fails, which shows the generic
				// SQL error.
				if (!action.getAsBoolean())
					UIMessage.showErrorMsg(StoragePanel.this, Language.SQLError);
				else if (successText != null)
					UIMessage.showInfoMsg(StoragePanel.this, successText);
			}
		});
		return button;
	}
}
