package com.zaldatro.nms.db;

/**
 * A column of a database table as the program shows it. dbName is the column's name in query
 * results and its text form, so a column pastes into SQL as its name; langName is its title, and
 * a column that is not shown has none. classType and isEditable tell a table model how to show it.
 */
public class DbTableColumn {
	public String tableName;
	public String dbName;
	public String langName;
	public Class<?> classType = String.class;
	public boolean isEditable;

	public DbTableColumn(String tableName, String dbName, String langName) {
		this.tableName = tableName;
		this.dbName = dbName;
		this.langName = langName;
	}

	public DbTableColumn(String tableName, String dbName, String langName, Class<?> classType, boolean isEditable) {
		this(tableName, dbName, langName);
		this.classType = classType;
		this.isEditable = isEditable;
	}

	/**
	 * The shown column of a table (DbSql's catalogue) that has this name in query results, or null
	 * when the column is not shown. Names are compared without case.
	 */
	public static DbTableColumn getLangTableColumn(String tableName, String dbName) {
		for (DbTableColumn column : DbSql.TABLE_COLUMNS) {
			if (column.langName != null && column.tableName.equalsIgnoreCase(tableName) && column.dbName.equalsIgnoreCase(dbName))
				return column;
		}
		return null;
	}

	@Override
	public String toString() {
		return dbName;
	}
}
