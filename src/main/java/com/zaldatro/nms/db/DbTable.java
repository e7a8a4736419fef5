package com.zaldatro.nms.db;

import javax.swing.JTable;

/**
 * A table showing a DbTableModel.
 */
public class DbTable extends JTable {

	public DbTable(DbTableModel model) {
		super(model);
	}

	@Override
	public DbTableModel getModel() {
		return (DbTableModel) super.getModel();
	}
}
