package com.adventnet.snmp.beans;

import java.util.EventObject;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: a change of the rows of an
 * SnmpTable. Type 1 rows added, 2 rows removed, 3 rows updated; column -1 means every column.
 */
public class SnmpTableEvent extends EventObject
{
	private final int type;
	private final int firstRow;
	private final int lastRow;
	private final int column;
	private final boolean endOfTable;

	public SnmpTableEvent(Object source, int type, int firstRow, int lastRow, int column, boolean endOfTable)
	{
		super(source);
		this.type = type;
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.column = column;
		this.endOfTable = endOfTable;
	}

	public int getType()
	{
		return type;
	}

	public int getFirstRow()
	{
		return firstRow;
	}

	public int getLastRow()
	{
		return lastRow;
	}

	public int getColumn()
	{
		return column;
	}

	/** True for the event that tells that a read reached the end of the table. */
	public boolean isEndOfTable()
	{
		return endOfTable;
	}
}
