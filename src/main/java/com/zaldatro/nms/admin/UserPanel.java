package com.zaldatro.nms.admin;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Users: who may log in, with their password and access level (administrator or user). The table
 * is saved with Apply: a row whose name is cleared is removed, the row filled in at the bottom is
 * added.
 */
public class UserPanel extends AdminPanel {
	private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] { Language.Username,
			Language.Password, Language.AccessLevel }, 0);
	private final JTable table = new JTable(tableModel);
	// users as the database had them at the last refresh, in the table's order: {id, name, password, acl}
	private String[][] users = new String[0][];

	public UserPanel(String panelName) {
		super(panelName);
		table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JPasswordField()));
		table.getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer() {
			@Override
			protected void setValue(Object value) {
				setText(String.valueOf(value).replaceAll(".", "*"));
			}
		});
		table.getColumnModel().getColumn(2).setCellEditor(
				new DefaultCellEditor(new JComboBox<String>(new String[] { Language.Administrator, Language.User })));

		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(createApplyRefreshPanel(() -> {
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			saveUsers();
			refreshTable();
		}, this::refreshTable), BorderLayout.SOUTH);
	}

	/** Shows the users as the database has them now. */
	public void refreshTable() {
		users = dbDriver.dBQueryTableData("SELECT id, name, password, acl FROM users ORDER BY id");
		tableModel.setRowCount(0);
		for (String[] user : users)
			tableModel.addRow(new Object[] { user[1], user[2],
					user[3].equals("" + NMSWorkerImpl.USERLEVEL_ADMINISTRATOR) ? Language.Administrator : Language.User });
		tableModel.addRow(new Object[] { "", "", Language.User });
	}

	private void saveUsers() {
		boolean isSaved = true;
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			String name = String.valueOf(tableModel.getValueAt(i, 0)).trim();
			String password = String.valueOf(tableModel.getValueAt(i, 1));
			Integer acl = tableModel.getValueAt(i, 2).equals(Language.Administrator) ? NMSWorkerImpl.USERLEVEL_ADMINISTRATOR
					: NMSWorkerImpl.USERLEVEL_USER;
			if (i >= users.length) {
				if (!name.equals(""))
					isSaved &= dbDriver.dBInsert("INSERT INTO users (name, password, acl) VALUES (?, ?, ?)", name, password, acl) != -1;
			} else if (name.equals(""))
				isSaved &= dbDriver.dBUpdate("DELETE FROM users WHERE id = ?", Integer.valueOf(users[i][0])) != -1;
			else
				isSaved &= dbDriver.dBUpdate("UPDATE users SET name = ?, password = ?, acl = ? WHERE id = ?", name, password,
						acl, Integer.valueOf(users[i][0])) != -1;
		}
		// a name that is taken already is refused by the database
		if (!isSaved)
			UIMessage.showErrorMsg(this, Language.SQLError);
	}
}
