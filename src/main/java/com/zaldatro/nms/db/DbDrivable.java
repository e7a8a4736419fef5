package com.zaldatro.nms.db;

/**
 * What runs SQL for a table model: the database driver itself, or a client that passes the SQL
 * to the broker.
 */
public interface DbDrivable {
	/** Runs a T-SQL batch; false when it fails. */
	boolean dBExecute(String sql);

	/** Rows of a query, row 0 holding the column names; null when the query fails. */
	String[][] dBQuery(String sql);

	/** The first column of the first row as a number; -1 when there is none or the query fails. */
	int dBQueryOneRecord(String sql);
}
