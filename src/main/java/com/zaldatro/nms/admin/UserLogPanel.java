package com.zaldatro.nms.admin;

import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.db.DbTable;
import com.zaldatro.nms.db.DbTableColumn;
import com.zaldatro.nms.db.DbTableModel;
import com.zaldatro.nms.db.DbTablePanel;
import com.zaldatro.nms.language.Language;

import java.awt.BorderLayout;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * User log: the logins and logouts of the clients (table clientLog), newest first, a page at a
 * time.
 */
public class UserLogPanel extends AdminPanel {
	protected final DbTablePanel tablePanel;

	public UserLogPanel(String panelName) {
		this(panelName, "clientLog", "SELECT * FROM clientLog", DbSql.ClientLog_id);
		// action 0 is a login, 1 a logout
		DbTable table = tablePanel.getTable();
		table.getColumnModel().getColumn(table.getModel().getColumnIndex(DbSql.ClientLog_action))
				.setCellRenderer(new DefaultTableCellRenderer() {
					@Override
					protected void setValue(Object value) {
						setText("0".equals(value) ? Language.Login : Language.Logout);
					}
				});
	}

	/** A log panel of a table of DbSql's catalogue, read by the SQL and ordered by its id. */
	protected UserLogPanel(String panelName, String dbTableName, String sql, DbTableColumn idColumn) {
		super(panelName);
		DbTable table = new DbTable(new DbTableModel(dbTableName, sql, idColumn, true, true, dbDriver));
		tablePanel = new DbTablePanel(table, panelName, JTable.AUTO_RESIZE_ALL_COLUMNS);
		setLayout(new BorderLayout());
		add(tablePanel, BorderLayout.CENTER);
	}

	/** Reads the page shown again from the database (the first page the first time). */
	public void refreshTabPanel() {
		tablePanel.refreshPage("");
	}
}
