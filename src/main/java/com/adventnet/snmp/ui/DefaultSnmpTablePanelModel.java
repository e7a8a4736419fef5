package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The data of an SnmpTablePanel: one page of rows of an SNMP table at a time, read through an
 * SnmpTable, and a window of its columns (the view column count from the scroll position). Pages
 * follow each other by row instance: Start reads the first page (or the page after an index),
 * Next the page after the last row shown, Prev the page before. Rows can be sorted by a column,
 * cells set, and rows added or removed when the table has a RowStatus or EntryStatus column.
 */
class DefaultSnmpTablePanelModel extends AbstractTableModel implements SnmpTablePanelModel
{
	private final SnmpTable table;
	private final Stack<String> previousPages = new Stack<>();
	private SnmpTablePanelUI tableUI;
	private String pageStart = "";
	private int page;
	private boolean endOfTable;
	private int viewRows = 30;
	private int viewColumns = 5;
	private int scroll;
	private String[] columnNames = new String[0];
	private int[] order = new int[0];
	private boolean getFromIndex;
	private boolean augmentedDisplay;
	private boolean columnsSplit;
	private int columnsPerGet;
	private boolean updateScrollBar;
	private boolean debug;

	DefaultSnmpTablePanelModel()
	{
		table = new SnmpTable();
	}

	DefaultSnmpTablePanelModel(Applet applet)
	{
		table = new SnmpTable(applet);
	}

	public SnmpTable getSnmpTable()
	{
		return table;
	}

	public void setTablePanelUI(SnmpTablePanelUI tableUI)
	{
		this.tableUI = tableUI;
	}

	public void setTableOID(String tableOID) throws DataException
	{
		table.setTableOID(tableOID);
		columnsChanged();
	}

	public String getTableOID()
	{
		return table.getTableOID();
	}

	public void setObjectIDList(String[] oids)
	{
		table.setObjectIDList(oids);
		columnsChanged();
	}

	public String[] getObjectIDList()
	{
		return table.getObjectIDList();
	}

	/** Reads the first page, or with "Index" paging the page after the row instance given. */
	public void getEntriesFromStart(String index)
	{
		previousPages.clear();
		page = 0;
		read(getFromIndex ? index.trim() : "");
	}

	public void getEntriesFromNext()
	{
		if (table.getRowCount() == 0 || endOfTable)
			return;
		previousPages.push(pageStart);
		page++;
		read(table.getInstance(table.getRowCount() - 1));
		showInUI();
	}

	public void getEntriesFromPrev()
	{
		if (previousPages.isEmpty())
			return;
		page--;
		read(previousPages.pop());
		showInUI();
	}

	/** Reads the page shown again, with the page size set (0 leaves it empty). */
	public void getEntriesFromRefresh()
	{
		read(pageStart);
	}

	/** Empties the table: page 0, no rows, nothing read. */
	public void prepareEntries()
	{
		previousPages.clear();
		page = 0;
		int rows = viewRows;
		viewRows = 0;
		read("");
		viewRows = rows;
		endOfTable = false;
	}

	public void refreshTable()
	{
		fireTableDataChanged();
	}

	public boolean isEndOfTable()
	{
		return endOfTable;
	}

	public int getPageNumber()
	{
		return page;
	}

	public int getRowCount()
	{
		return table.getRowCount();
	}

	/** The columns in view: at most the view column count, from the scroll position. */
	public int getColumnCount()
	{
		return Math.max(0, Math.min(viewColumns, getTotalColumnCount() - scroll));
	}

	public int getTotalColumnCount()
	{
		return table.getColumnCount();
	}

	public int convertColumnIndexToModel(int column)
	{
		return scroll + column;
	}

	/** The name of a column in view; "" for no column (the view asks with -1 when nothing is selected). */
	public String getColumnName(int column)
	{
		return (column < 0 || scroll + column >= columnNames.length) ? "" : columnNames[scroll + column];
	}

	public Vector getColumnNames()
	{
		Vector<String> names = new Vector<>();
		for (String name : columnNames)
			names.add(name);
		return names;
	}

	public void setColumnNameAt(String name, int index)
	{
		columnNames[index] = name;
	}

	/** The sub-identifier of the column of that name in its table entry, or -1. */
	public int getColumnIndex(String name)
	{
		for (int i = 0; i < columnNames.length; i++)
			if (columnNames[i].equals(name))
				return table.getColumnMibNode(i).getSubid();
		return -1;
	}

	public Vector getColumnMibNodes()
	{
		Vector<MibNode> nodes = new Vector<>();
		for (int i = 0; i < table.getColumnCount(); i++)
			nodes.add(table.getColumnMibNode(i));
		return nodes;
	}

	public Class getColumnClass(int column)
	{
		return BaseColumnClass.getColumnClass(table.getColumnMibNode(scroll + column).getSyntax());
	}

	/** GRAPHABLE for a column of numbers (not an enumeration), else NONGRAPHABLE; by model column. */
	public byte getColumnType(int column)
	{
		if (column < 0 || column >= table.getColumnCount() || table.getColumnMibNode(column).getSyntax() == null)
			return NONGRAPHABLE;
		String type = table.getColumnMibNode(column).getSyntax().getEquivname();
		boolean numeric = type != null && !table.getColumnMibNode(column).getSyntax().isEnumerated()
				&& (type.equals("INTEGER") || type.matches("(?i)Integer32|Counter.*|Gauge32|Unsigned32|TimeTicks"));
		return numeric ? GRAPHABLE : NONGRAPHABLE;
	}

	public Object getValueAt(int row, int column)
	{
		return table.getValueAt(order[row], scroll + column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return table.isCellEditable(0, scroll + column);
	}

	/** Sets the cell on the agent; a failure is shown and the cell keeps its value. */
	public void setValueAt(Object value, int row, int column)
	{
		table.setValueAt(value, order[row], scroll + column);
		if (!table.getErrorString().isEmpty())
			Utils.err("Set failed: " + table.getErrorString());
		fireTableCellUpdated(row, column);
	}

	/** Sorts the rows by the values of a column (numbers by value). */
	public void setColumnOrder(int column)
	{
		List<Integer> rows = new ArrayList<>();
		for (int row : order)
			rows.add(row);
		rows.sort((a, b) -> compare(String.valueOf(table.getValueAt(a, column)), String.valueOf(table.getValueAt(b, column))));
		for (int i = 0; i < order.length; i++)
			order[i] = rows.get(i);
		fireTableDataChanged();
	}

	/** The view keeps its own column order; the model's stays. */
	public void fireColumnMoved(int from, int to)
	{
	}

	public void fireScrollBarMoved(int position)
	{
		scroll = Math.max(0, Math.min(position, Math.max(0, getTotalColumnCount() - 1)));
	}

	public boolean isUpdateScrollBar()
	{
		boolean update = updateScrollBar;
		updateScrollBar = false;
		return update;
	}

	/** The instance of a row without its leading dot ("13"), "" for no row. */
	public String getIndexField(int row)
	{
		return (row < 0 || row >= order.length) ? "" : table.getInstance(order[row]);
	}

	public Vector getIndexNames()
	{
		return (table.getColumnCount() == 0) ? new Vector<String>() : table.getColumnMibNode(0).getIndexNames();
	}

	public Vector getIndexMibNodes()
	{
		Vector<MibNode> nodes = new Vector<>();
		for (Object name : getIndexNames())
			nodes.add(table.getMibOperations().getMibNode((String) name));
		return nodes;
	}

	/** The INDEX objects of the row, as bindings without values: index object OID and the row's instance. */
	public Vector getSnmpVarVec(int row)
	{
		if (row < 0 || row >= order.length)
			return null;
		Vector<SnmpVarBind> bindings = new Vector<>();
		for (Object node : getIndexMibNodes())
			bindings.add(new SnmpVarBind(new SnmpOID(((MibNode) node).getNumberedOIDString() + "." + getIndexField(row)), null));
		return bindings.isEmpty() ? null : bindings;
	}

	/** The INDEX values in an instance given as getSnmpVarVec gives it: "name = value, …". */
	public String getDecodedInstanceStr(Vector bindings)
	{
		Vector nodes = getIndexMibNodes();
		if (bindings == null || bindings.isEmpty() || nodes.isEmpty())
			return "";
		MibNode first = (MibNode) nodes.get(0);
		String instance = table.getMibOperations().getInstanceString(((SnmpVarBind) bindings.get(0)).getObjectID(), first);
		List<String> values = decode(instance, nodes);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.size(); i++)
			text.append(i == 0 ? "" : ", ").append(((MibNode) nodes.get(i)).getLabel()).append(" = ").append(values.get(i));
		return text.toString();
	}

	/** The values of the INDEX objects that cannot be read, row by row; null when there are none. */
	public String[][] getNotAccessibleIndex()
	{
		Vector names = getNotAccessIndexColumns();
		if (names.isEmpty())
			return null;
		Vector nodes = getIndexMibNodes();
		String[][] values = new String[order.length][];
		for (int row = 0; row < order.length; row++)
		{
			List<String> decoded = decode("." + getIndexField(row), nodes);
			List<String> hidden = new ArrayList<>();
			for (int i = 0; i < nodes.size() && i < decoded.size(); i++)
				if (names.contains(((MibNode) nodes.get(i)).getLabel()))
					hidden.add(decoded.get(i));
			values[row] = hidden.toArray(new String[0]);
		}
		return values;
	}

	public Vector getNotAccessIndexColumns()
	{
		Vector<String> names = new Vector<>();
		for (Object node : getIndexMibNodes())
			if (node != null && ((MibNode) node).getAccess().startsWith("not"))
				names.add(((MibNode) node).getLabel());
		return names;
	}

	/** True when the table has a RowStatus or EntryStatus column, which adds and removes rows. */
	public boolean isRowAddAndDel()
	{
		return statusColumn() >= 0;
	}

	public boolean isEntryStatus()
	{
		int status = statusColumn();
		return status >= 0 && table.getColumnMibNode(status).getSyntax().toString().equals("EntryStatus");
	}

	/**
	 * Creates a row: sets its objects in one request; an EntryStatus row (created under
	 * createRequest) is then made valid.
	 */
	public void addRow(boolean entryStatus, SnmpOID[] instances, String[] values) throws DataException
	{
		if (table.snmpSetRow(instances, values) == null)
			throw new DataException(table.getErrorString());
		int status = statusColumn();
		if (entryStatus && status >= 0)
			for (SnmpOID oid : instances)
				if (oid.toString().startsWith(table.getColumnMibNode(status).getNumberedOIDString() + ".")
						&& table.snmpSetRow(new SnmpOID[] { oid }, new String[] { "1" }) == null)
					throw new DataException(table.getErrorString());
	}

	/** Removes the rows through their status column: destroy(6) for RowStatus, invalid(4) for EntryStatus. */
	public void deleteRows(int[] rows)
	{
		int status = statusColumn();
		if (status < 0)
		{
			Utils.err("Rows of this table cannot be deleted");
			return;
		}
		for (int row : rows)
			if (row < order.length && table.snmpSetRow(
					new SnmpOID[] { new SnmpOID(table.getColumnMibNode(status).getNumberedOIDString() + "." + getIndexField(row)) },
					new String[] { isEntryStatus() ? "4" : "6" }) == null)
				Utils.err("Row " + getIndexField(row) + " not deleted: " + table.getErrorString());
	}

	/** Gives enumerated columns in view a drop-down editor of their labels. */
	public void setupCellEditor(JTable view)
	{
		for (int i = 0; i < view.getColumnCount() && scroll + view.convertColumnIndexToModel(i) < getTotalColumnCount(); i++)
		{
			JComponent editor = BaseColumnClass.getCellEditor(table.getColumnMibNode(scroll + view.convertColumnIndexToModel(i)).getSyntax());
			if (editor instanceof JComboBox)
				view.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor((JComboBox) editor));
		}
	}

	public void loadMibs(String mibs) throws MibException
	{
		for (String mib : mibs.trim().split("\\s+"))
			if (!mib.isEmpty())
				table.loadMibs(mib);
	}

	public void setMibModules(String mibs)
	{
		try
		{
			loadMibs(mibs);
		}
		catch (MibException e)
		{
			Utils.err("Error loading MIB: " + mibs + "\n" + e.getMessage());
		}
	}

	/** The files of the loaded modules, separated by spaces. */
	public String getMibModules()
	{
		StringBuilder files = new StringBuilder();
		for (Enumeration<MibModule> modules = table.getMibOperations().getMibModules(); modules.hasMoreElements();)
			files.append(files.length() == 0 ? "" : " ").append(modules.nextElement().getFileName());
		return files.toString();
	}

	public int getTableViewColumnCount()
	{
		return viewColumns;
	}

	public void setTableViewColumnCount(int count)
	{
		viewColumns = Math.max(1, count);
		updateScrollBar = true;
	}

	public int getTableViewRowCount()
	{
		return viewRows;
	}

	public void setTableViewRowCount(int count)
	{
		viewRows = Math.max(0, count);
	}

	public boolean isGetFromIndex()
	{
		return getFromIndex;
	}

	public void setGetFromIndex(boolean fromIndex)
	{
		getFromIndex = fromIndex;
	}

	public boolean isAugmentedDisplay()
	{
		return augmentedDisplay;
	}

	public void setAugmentedDisplay(boolean display)
	{
		augmentedDisplay = display;
	}

	/** The columns are those of the table's own entry, so there is no augmented view to switch to. */
	public boolean isAugmentedTable()
	{
		return false;
	}

	/** How many columns a request reads when split; kept for the display, the reads take all columns. */
	public int getColumnsPerGet()
	{
		return (columnsPerGet > 0) ? columnsPerGet : getTotalColumnCount();
	}

	public void setColumnsPerGet(int count)
	{
		columnsPerGet = count;
	}

	public boolean getColumnsSplit()
	{
		return columnsSplit;
	}

	public void setColumnsSplit(boolean split)
	{
		columnsSplit = split;
	}

	public boolean isRetrievalMode()
	{
		return table.getRetrievalMode();
	}

	public void setRetrievalMode(boolean getNext)
	{
		table.setRetrievalMode(getNext);
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public String getTargetHost()
	{
		return table.getTargetHost();
	}

	public void setTargetHost(String host)
	{
		table.setTargetHost(host);
	}

	public int getTargetPort()
	{
		return table.getTargetPort();
	}

	public void setTargetPort(int port)
	{
		table.setTargetPort(port);
	}

	public String getCommunity()
	{
		return table.getCommunity();
	}

	public void setCommunity(String community)
	{
		table.setCommunity(community);
	}

	public String getWriteCommunity()
	{
		return table.getWriteCommunity();
	}

	public void setWriteCommunity(String community)
	{
		table.setWriteCommunity(community);
	}

	public int getSnmpVersion()
	{
		return table.getSnmpVersion();
	}

	public void setSnmpVersion(int version)
	{
		table.setSnmpVersion(version);
	}

	public int getTimeout()
	{
		return table.getTimeout();
	}

	public void setTimeout(int timeout)
	{
		table.setTimeout(timeout);
	}

	public int getRetries()
	{
		return table.getRetries();
	}

	public void setRetries(int retries)
	{
		table.setRetries(retries);
	}

	public String getContextID()
	{
		return table.getContextID();
	}

	public void setContextID(String id)
	{
		table.setContextID(id);
	}

	public String getContextName()
	{
		return table.getContextName();
	}

	public void setContextName(String name)
	{
		table.setContextName(name);
	}

	public String getPrincipal()
	{
		return table.getPrincipal();
	}

	public void setPrincipal(String principal)
	{
		table.setPrincipal(principal);
	}

	public String getAuthPassword()
	{
		return table.getAuthPassword();
	}

	public void setAuthPassword(String password)
	{
		table.setAuthPassword(password);
	}

	public int getAuthProtocol()
	{
		return table.getAuthProtocol();
	}

	public void setAuthProtocol(int protocol)
	{
		table.setAuthProtocol(protocol);
	}

	public String getPrivPassword()
	{
		return table.getPrivPassword();
	}

	public void setPrivPassword(String password)
	{
		table.setPrivPassword(password);
	}

	public int create_v3_tables()
	{
		return table.create_v3_tables();
	}

	public SnmpEngineTable getSnmpEngineTable()
	{
		return table.getSnmpEngineTable();
	}

	public USMUserTable getUSMTable()
	{
		return table.getUSMTable();
	}

	public boolean getOverwriteCMI()
	{
		return table.getOverwriteCMI();
	}

	public void setOverwriteCMI(boolean overwrite)
	{
		table.setOverwriteCMI(overwrite);
	}

	public boolean isLoadFromCompiledMibs()
	{
		return table.isLoadFromCompiledMibs();
	}

	public void setLoadFromCompiledMibs(boolean load)
	{
		table.setLoadFromCompiledMibs(load);
	}

	public boolean isLoadFromSerializedMibs()
	{
		return table.isLoadFromSerializedMibs();
	}

	public void setLoadFromSerializedMibs(boolean load)
	{
		table.setLoadFromSerializedMibs(load);
	}

	public boolean isSerializeMibs()
	{
		return table.isSerializeMibs();
	}

	public void setSerializeMibs(boolean serialize)
	{
		table.setSerializeMibs(serialize);
	}

	public String getSerializedMibFileName()
	{
		return table.getSerializedMibFileName();
	}

	public void setSerializedMibFileName(String fileName)
	{
		table.setSerializedMibFileName(fileName);
	}

	public boolean isReadDesc()
	{
		return table.isReadDesc();
	}

	public void setReadDesc(boolean readDesc)
	{
		table.setReadDesc(readDesc);
	}

	private void read(String after)
	{
		try
		{
			endOfTable = table.readRows(after, viewRows);
			pageStart = after;
		}
		catch (DataException e)
		{
			Utils.err("Table " + getTableOID() + " not read: " + e.getMessage());
		}
		order = new int[table.getRowCount()];
		for (int i = 0; i < order.length; i++)
			order[i] = i;
		fireTableDataChanged();
	}

	private void showInUI()
	{
		if (tableUI != null)
			tableUI.tableUpdate(0);
	}

	private void columnsChanged()
	{
		columnNames = new String[table.getColumnCount()];
		for (int i = 0; i < columnNames.length; i++)
			columnNames[i] = table.getColumnName(i);
		scroll = 0;
		order = new int[0];
		previousPages.clear();
		page = 0;
		endOfTable = false;
		updateScrollBar = true;
		fireTableStructureChanged();
	}

	private int statusColumn()
	{
		for (int i = 0; i < table.getColumnCount(); i++)
			if (table.getColumnMibNode(i).getSyntax() != null
					&& table.getColumnMibNode(i).getSyntax().toString().matches("RowStatus|EntryStatus"))
				return i;
		return -1;
	}

	/** The values of the INDEX objects in an instance (".13", ".4.102.111.111.1"). */
	private static List<String> decode(String instance, Vector nodes)
	{
		List<String> values = new ArrayList<>();
		String[] parts = instance.replaceFirst("^\\.", "").split("\\.");
		int at = 0;
		for (Object node : nodes)
		{
			if (at >= parts.length || parts[at].isEmpty())
				break;
			String type = (((MibNode) node).getSyntax() == null) ? "" : ((MibNode) node).getSyntax().getEquivname();
			if ("IpAddress".equals(type) && at + 4 <= parts.length)
			{
				values.add(String.join(".", java.util.Arrays.copyOfRange(parts, at, at + 4)));
				at += 4;
			}
			else if ("OCTET STRING".equals(type) || "OBJECT IDENTIFIER".equals(type))
			{
				int length = Integer.parseInt(parts[at++]);
				StringBuilder value = new StringBuilder();
				for (int i = 0; i < length && at < parts.length; i++, at++)
					value.append("OCTET STRING".equals(type) ? String.valueOf((char) Integer.parseInt(parts[at])) : (i == 0 ? "" : ".") + parts[at]);
				values.add(value.toString());
			}
			else
				values.add(parts[at++]);
		}
		return values;
	}

	private static int compare(String a, String b)
	{
		try
		{
			return Long.compare(Long.parseLong(a.replaceAll("^.*\\((-?\\d+)\\)$", "$1")), Long.parseLong(b.replaceAll("^.*\\((-?\\d+)\\)$", "$1")));
		}
		catch (NumberFormatException e)
		{
			return a.compareTo(b);
		}
	}
}
