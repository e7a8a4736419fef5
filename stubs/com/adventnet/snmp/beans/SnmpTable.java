package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: an SNMP table of one agent,
 * read through SnmpTarget. Its columns come from a table of the loaded MIB modules (setTableOID)
 * or from a list of column objects (setObjectIDList); its rows are read column by column with
 * GETNEXT, or with GETBULK when the retrieval mode is false (SNMPv2c), and a row may lack cells.
 * Each read fires SnmpTableEvents through genTableEvent. A poll interval above 0 (seconds) reads
 * the whole table again and again; 0 stops.
 */
public class SnmpTable extends SnmpTarget
{
	private final Vector<MibNode> columns = new Vector<>();
	private final Vector<OID> instances = new Vector<>();
	private final Vector<SnmpVar[]> rows = new Vector<>();
	private String tableOID = "";
	private boolean retrievalMode = true;
	private int securityModel;
	private Vector<?> columnsPolled;
	private int pollInterval;
	private Timer timer;

	public SnmpTable()
	{
	}

	/** An applet's table works as any other. */
	public SnmpTable(Applet applet)
	{
	}

	/** Takes the readable columns of a table (its name or OID); throws when it names no table. */
	public void setTableOID(String table) throws DataException
	{
		MibNode node = getMibOperations().getMibNode(table);
		if (node == null || !node.isTable() || node.getChildList().isEmpty())
			throw new DataException("Not a table of the loaded MIB modules: " + table);
		Vector<String> oids = new Vector<>();
		for (MibNode column : node.getChildList().get(0).getChildList())
			if (column.getAccess().startsWith("read"))
				oids.add(column.getNumberedOIDString());
		setObjectIDList(oids.toArray(new String[0]));
	}

	/** The numbered OID of the table, "" when no column is set. */
	public String getTableOID()
	{
		return tableOID;
	}

	/** Takes the columns named (names or OIDs of column objects); unknown ones are left out. */
	@Override
	public synchronized void setObjectIDList(String[] oids)
	{
		super.setObjectIDList(oids);
		columns.clear();
		instances.clear();
		rows.clear();
		for (String oid : getObjectIDList())
		{
			MibNode node = getMibOperations().getMibNode(oid);
			if (node != null && node.isTableColumn())
				columns.add(node);
		}
		tableOID = columns.isEmpty() ? "" : columns.get(0).getParent().getParent().getNumberedOIDString();
	}

	public int getColumnCount()
	{
		return columns.size();
	}

	public String getColumnName(int column)
	{
		return columns.get(column).getLabel();
	}

	public MibNode getColumnMibNode(int column)
	{
		return columns.get(column);
	}

	public int getRowCount()
	{
		return rows.size();
	}

	/** The instance of a row without its leading dot ("13", "13.1"). */
	public String getInstance(int row)
	{
		return instances.get(row).toDottedString();
	}

	/** The value of a cell as the MIB shows it, "" for a missing cell. */
	public Object getValueAt(int row, int column)
	{
		SnmpVar value = rows.get(row)[column];
		return (value == null) ? "" : getMibOperations().formatValue(cellOID(row, column), value);
	}

	public boolean isCellEditable(int row, int column)
	{
		return columns.get(column).isWriteable();
	}

	/** Sets a cell on the agent; on success the cell takes the value answered (see getErrorString). */
	public void setValueAt(Object value, int row, int column)
	{
		SnmpVarBind[] answer = set(new String[] { cellOID(row, column).toString() }, new String[] { String.valueOf(value) });
		if (answer == null)
			return;
		rows.get(row)[column] = answer[0].getVariable();
		genTableEvent(new SnmpTableEvent(this, 3, row, row, column, false));
	}

	/** Sets objects (column.instance) to the values in one request with the write community; gives the answer, or null. */
	public SnmpVarBind[] snmpSetRow(SnmpOID[] oids, String[] values)
	{
		String[] names = new String[oids.length];
		for (int i = 0; i < oids.length; i++)
			names[i] = oids[i].toString();
		return set(names, values);
	}

	/**
	 * Reads up to count rows that follow the row instance after ("" for the first row) in place of
	 * the rows read before; gives true when the table ended. A failed read keeps the rows and
	 * throws with the error string.
	 */
	public synchronized boolean readRows(String after, int count) throws DataException
	{
		List<OID> cursors = new ArrayList<>();
		List<Integer> open = new ArrayList<>();
		List<TreeMap<OID, SnmpVar>> cells = new ArrayList<>();
		boolean cut = false;
		for (int i = 0; i < columns.size(); i++)
		{
			OID start = new OID(columns.get(i).getOID());
			if (after != null && !after.trim().isEmpty())
				start.append(after.trim().replaceFirst("^\\.", ""));
			cursors.add(start);
			open.add(i);
			cells.add(new TreeMap<>());
		}
		while (!open.isEmpty() && count > 0)
		{
			PDU request = new PDU();
			request.setType((retrievalMode || getSnmpVersion() == 0) ? PDU.GETNEXT : PDU.GETBULK);
			request.setMaxRepetitions(count);
			for (int column : open)
				request.add(new VariableBinding(cursors.get(column)));
			PDU response = send(request, getCommunity());
			if (response != null && response.getErrorStatus() == PDU.noSuchName && response.getErrorIndex() > 0)
			{
				open.remove(response.getErrorIndex() - 1);
				continue;
			}
			if (response == null || response.getErrorStatus() != 0)
				throw new DataException(getErrorString());
			List<Integer> ended = new ArrayList<>();
			for (int i = 0; i < response.size(); i++)
			{
				int column = open.get(i % open.size());
				VariableBinding binding = response.get(i);
				OID columnOID = new OID(columns.get(column).getOID());
				if (ended.contains(column))
					continue;
				if (binding.isException() || !binding.getOid().startsWith(columnOID) || binding.getOid().compareTo(cursors.get(column)) <= 0)
				{
					ended.add(column);
					continue;
				}
				cursors.set(column, binding.getOid());
				cells.get(column).put(new OID(binding.getOid().getValue(), columnOID.size(), binding.getOid().size() - columnOID.size()),
						SnmpPDU.toVarBind(binding).getVariable());
				if (cells.get(column).size() >= count)
				{
					ended.add(column);
					cut = true;
				}
			}
			open.removeAll(ended);
		}
		TreeMap<OID, SnmpVar[]> table = new TreeMap<>();
		for (int column = 0; column < cells.size(); column++)
			for (Map.Entry<OID, SnmpVar> cell : cells.get(column).entrySet())
				table.computeIfAbsent(cell.getKey(), k -> new SnmpVar[columns.size()])[column] = cell.getValue();
		boolean end = !cut && table.size() <= count;
		if (!rows.isEmpty())
			genTableEvent(new SnmpTableEvent(this, 2, 0, rows.size() - 1, -1, false));
		instances.clear();
		rows.clear();
		for (Map.Entry<OID, SnmpVar[]> row : table.entrySet())
		{
			if (rows.size() == count)
				break;
			instances.add(row.getKey());
			rows.add(row.getValue());
		}
		if (!rows.isEmpty())
			genTableEvent(new SnmpTableEvent(this, 1, 0, rows.size() - 1, -1, false));
		if (end)
			genTableEvent(new SnmpTableEvent(this, 1, rows.size(), rows.size(), -1, true));
		return end;
	}

	/** Told of each change of the rows; does nothing here, a subclass passes it on. */
	protected void genTableEvent(SnmpTableEvent event)
	{
	}

	public int getPollInterval()
	{
		return pollInterval;
	}

	/** Above 0, reads the whole table now and every that many seconds; 0 stops. */
	public synchronized void setPollInterval(int seconds)
	{
		pollInterval = seconds;
		if (timer != null)
			timer.cancel();
		timer = null;
		if (seconds <= 0)
			return;
		timer = new Timer("SnmpTable", true);
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				try
				{
					readRows("", maxNumRows);
				}
				catch (DataException e)
				{
					System.err.println("Table " + tableOID + " not read: " + e.getMessage());
				}
			}
		}, 0, seconds * 1000L);
	}

	/** True reads with GETNEXT, false with GETBULK (SNMPv2c). */
	public boolean getRetrievalMode()
	{
		return retrievalMode;
	}

	public void setRetrievalMode(boolean getNext)
	{
		retrievalMode = getNext;
	}

	/** The SNMPv3 security model is kept, see SnmpTarget. */
	public void setSecurityModel(int model)
	{
		securityModel = model;
	}

	/** The columns to poll are kept; a poll reads every column. */
	public void setColumnsPolled(Vector<?> polled)
	{
		columnsPolled = polled;
	}

	private SnmpOID cellOID(int row, int column)
	{
		return new SnmpOID(new OID(columns.get(column).getOID()).append(instances.get(row)));
	}
}
