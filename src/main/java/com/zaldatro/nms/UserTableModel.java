package com.zaldatro.nms;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over rows built in memory, with columns described by UserTableColumn: the column
 * name is its langName, the class its classType, and only isEditable columns can be edited.
 */
public class UserTableModel extends AbstractTableModel {

	private Vector<UserTableColumn> vtColumns;
	private Vector<Vector<Object>> vtRows;

	public UserTableModel(Vector<UserTableColumn> vtColumns, Vector<Vector<Object>> vtRows) {
		this.vtColumns = vtColumns;
		this.vtRows = vtRows;
	}

	public int getColumnIndex(UserTableColumn column) {
		return vtColumns.indexOf(column);
	}

	public Vector<UserTableColumn> getColumn() {
		return vtColumns;
	}

	public Vector<Vector<Object>> getRowData() {
		return vtRows;
	}

	public void setRowData(Vector<Vector<Object>> vtRows) {
		this.vtRows = vtRows;
	}

	@Override
	public int getRowCount() {
		return vtRows.size();
	}

	@Override
	public int getColumnCount() {
		return vtColumns.size();
	}

	@Override
	public String getColumnName(int column) {
		return vtColumns.get(column).langName;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return vtColumns.get(column).classType;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return vtColumns.get(column).isEditable;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return vtRows.get(row).get(column);
	}

	/**
	 * An edit is only announced: the listener reads the row as it still stands, acts on it, and
	 * rebuilds the rows from their source.
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		fireTableCellUpdated(row, column);
	}
}
