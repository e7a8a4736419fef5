/*
 * Renders each header cell as one reused centred label, restyled on every call from the held
 * table's header and the look-and-feel header cell border.
 */
package com.zaldatro.nms;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header renderer for a table: the title centred, in the header's colours, font and cell border.
 */
public class UserTableHeaderCellRender extends DefaultTableCellRenderer {

	private JTable table;

	public UserTableHeaderCellRender(JTable table) {
		this.table = table;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Reads the header of the table given at construction, not the one passed in.
		JTableHeader header = this.table.getTableHeader();
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// A null title shows as an empty cell, not "null".
		setText(value == null ? "" : value.toString());
		return this;
	}
}
