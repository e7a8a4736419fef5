package com.adventnet.snmp.ui;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a TrapBrowser, one per trap, newest last.
 */
class BrowserDataModel extends AbstractTableModel
{
	private final Vector<Object[]> rows = new Vector<>();
	private String[] columnNames = new String[0];

	BrowserDataModel(TrapBrowser browser)
	{
	}

	void setColumnNames(String[] names)
	{
		columnNames = names.clone();
		fireTableStructureChanged();
	}

	/** Adds a row; the images and colour are drawn by the browser's renderer, not kept here. */
	void addRow(Object[] data, Image[] images, Color color)
	{
		rows.add(data.clone());
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	void deleteRow(int row)
	{
		rows.remove(row);
		fireTableRowsDeleted(row, row);
	}

	@Override
	public int getRowCount()
	{
		return rows.size();
	}

	@Override
	public int getColumnCount()
	{
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	@Override
	public Object getValueAt(int row, int column)
	{
		Object[] data = rows.get(row);
		return (column < data.length) ? data[column] : null;
	}
}
