/*
 * Turns tabular alarm, trap and client log data into report files on disk. Each constructor fills
 * columnNames and data from one source: an in-memory user table model, a database table model, or
 * a raw query result whose row 0 holds the column names. The result is a header array and a matrix
 * of display strings. createReport then writes those arrays as text, CSV or HTML. When a
 * constructor meets an unsupported table or stops early, columnNames stays null and createReport
 * writes nothing. Report mode writes new time-stamped files chosen in a dialog, while history mode
 * appends HTML to one file per table and month.
 */
package com.zaldatro.nms.util;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.UserTableColumn;
import com.zaldatro.nms.UserTableModel;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.db.DbTableColumn;
import com.zaldatro.nms.db.DbTableModel;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Reporter2 {
	/**
	 * The report type picks both the output folder and the file behaviour in createReport; the
	 * history type also hides the ack columns of the alarm log.
	 */
	public static final int TYPE_REPORT = 0;
	public static final int TYPE_HISTORY = 1;

	public static final String TABLE_ALARMLOG = "alarmLog";
	public static final String TABLE_TRAPLIST = "trapList";
	public static final String TABLE_PMLIST = "pmList";
	public static final String TABLE_CLIENTLOG = "clientLog";
	public static final String TABLE_CLIENTACTION = "clientAction";

	/**
	 * Header labels and cell strings share one column order; column 0 holds a row number in every
	 * builder except initDataTableAlarm.
	 */
	private String[] columnNames;
	private String[][] data;
	/**
	 * Parent for every dialog and message shown by the constructors and createReport.
	 */
	private Component msgShownComponent;
	private String tableName;
	private int reportType;

	/**
	 * Only the alarm log is handled from an in-memory table model; any other table leaves
	 * columnNames null.
	 */
	public Reporter2(Component shownComponent, UserTableModel tbModel, String tableName, int reportType) {
		msgShownComponent = shownComponent;
		this.reportType = reportType;
		this.tableName = tableName;

		if (tableName.equals(TABLE_ALARMLOG)) {
			initDataTableAlarm(tbModel);
		}
	}

	public Reporter2(Component shownComponent, DbTableModel tbModel, String tableName, int reportType) {
		msgShownComponent = shownComponent;
		this.reportType = reportType;
		this.tableName = tableName;

		if (tableName.equals(TABLE_ALARMLOG)) {
			// Above 10000 rows the user must confirm; declining returns with columnNames still
			// null, so a later createReport writes nothing.
			if (tbModel.getTotalPageRowCount() > 10000) {
				if (!UIMessage.showConfirmYesNoWarningMsg(msgShownComponent, Language.MsgClient23)) {
					return;
				}
			}

			// The full report query is run, not just the current page; a null result also leaves
			// the object empty.
			String[][] rs = ClientFrame.worker.dBQuery(tbModel.getReportSql());
			if (rs == null) {
				return;
			}
			initDataDbTableAlarm(rs);
		}
	}

	/**
	 * The result must hold at least a header row at index 0, because rs[0] is read
	 * unconditionally. Tables other than the four listed leave columnNames null.
	 */
	public Reporter2(Component shownComponent, String[][] result, String tableName, int reportType) {
		msgShownComponent = shownComponent;
		this.reportType = reportType;
		this.tableName = tableName;
		
		if (tableName.equals(TABLE_ALARMLOG)) {
			initDataDbTableAlarm(result);
		} else if (tableName.equals(TABLE_CLIENTLOG)) {
			initDataDbTableClientLog(result);
		} else if (tableName.equals(TABLE_CLIENTACTION)) {
			initDataDbTableClientAction(result);
		} else if (tableName.equals(TABLE_TRAPLIST)) {
			initDataDbTableTrapList(result);
		}
	}

	/**
	 * Matching is exact and case-sensitive. -1 means the column is absent, and since builders
	 * compare it with indexes of 0 or more, the matching conversion is then simply skipped.
	 */
	private int getColumnIndex(DbTableColumn dbColumn, String[] columnHeader) {
		for (int i = 0; i < columnHeader.length; i++) {
			if (columnHeader[i].equals(dbColumn.dbName)) {
				return i;
			}
		}
		return -1;
	}

	private void initDataDbTableClientLog(String[][] rs) {
		// Columns with no language entry for this table are collected first, so the header and
		// every row skip the same source indexes.
		Vector<Integer> vtUnshownColumns = new Vector<Integer>();
		for (int i = 0; i < rs[0].length; i++) {
			String columnName = rs[0][i];
			DbTableColumn langColumn = DbTableColumn.getLangTableColumn(tableName, columnName);
			if (langColumn == null) {
				vtUnshownColumns.add(i);
			}
		}

		// One extra slot holds the row-number column: with 8 source columns of which 2 have no
		// entry, the report gets 8 - 2 + 1 = 7 columns.
		columnNames = new String[rs[0].length - vtUnshownColumns.size() + 1];

		// dataIndex walks the source columns while i walks the report columns; it starts at -1 so
		// the pre-increment lands on the first shown source column.
		for (int i = 0, dataIndex = -1; i < columnNames.length; i++) {
			if (i == 0) {
				columnNames[i] = DbSql.COLUMN_rowNo.langName;
				continue;
			}
			// skip columns that have no language entry
			while (vtUnshownColumns.contains(++dataIndex))
				;
			String columnName = rs[0][dataIndex];
			columnNames[i] = DbTableColumn.getLangTableColumn(tableName, columnName).langName;
		}

		int indexTime = getColumnIndex(DbSql.ClientLog_timestamp, rs[0]);

		// Row 0 of rs is the header, so the report has one row fewer than rs.
		data = new String[rs.length - 1][columnNames.length];

		for (int i = 0; i < data.length; i++) {
			// dataIndex is reset per row so every row skips exactly the same source columns as the
			// header did.
			int dataIndex = -1;
			for (int j = 0; j < data[0].length; j++) {
				if (j == 0) {
					data[i][0] = (i + 1) + "";
					continue;
				}
				while (vtUnshownColumns.contains(++dataIndex))
					;
				String cellValue = rs[i + 1][dataIndex];

				// Only the timestamp column is trimmed: everything from the first dot on is
				// dropped, and the sentinel value in the comparison is shown as an empty cell.
				if (dataIndex == indexTime) {
					int indexDot = cellValue.indexOf(".");
					if (indexDot != -1) {
						cellValue = cellValue.substring(0, indexDot);
					}
					cellValue = cellValue.equals("1900-01-01 00:00:00") ? "" : cellValue;
				}
				data[i][j] = cellValue;
			}
		}
	}

	/**
	 * Same steps as the client log builder, applied to the client action table and its own
	 * timestamp column.
	 */
	private void initDataDbTableClientAction(String[][] rs) {
		Vector<Integer> vtUnshownColumns = new Vector<Integer>();
		for (int i = 0; i < rs[0].length; i++) {
			String columnName = rs[0][i];
			DbTableColumn langColumn = DbTableColumn.getLangTableColumn(tableName, columnName);
			if (langColumn == null) {
				vtUnshownColumns.add(i);
			}
		}

		columnNames = new String[rs[0].length - vtUnshownColumns.size() + 1];

		for (int i = 0, dataIndex = -1; i < columnNames.length; i++) {
			if (i == 0) {
				columnNames[i] = DbSql.COLUMN_rowNo.langName;
				continue;
			}
			while (vtUnshownColumns.contains(++dataIndex))
				;
			String columnName = rs[0][dataIndex];
			columnNames[i] = DbTableColumn.getLangTableColumn(tableName, columnName).langName;
		}

		int indexTime = getColumnIndex(DbSql.ClientAction_timestamp, rs[0]);

		data = new String[rs.length - 1][columnNames.length];

		for (int i = 0; i < data.length; i++) {
			int dataIndex = -1;
			for (int j = 0; j < data[0].length; j++) {
				if (j == 0) {
					data[i][0] = (i + 1) + "";
					continue;
				}
				while (vtUnshownColumns.contains(++dataIndex))
					;
				String cellValue = rs[i + 1][dataIndex];

				if (dataIndex == indexTime) {
					int indexDot = cellValue.indexOf(".");
					if (indexDot != -1) {
						cellValue = cellValue.substring(0, indexDot);
					}
					cellValue = cellValue.equals("1900-01-01 00:00:00") ? "" : cellValue;
				}
				data[i][j] = cellValue;
			}
		}
	}

	/**
	 * Every trap list column is shown, titled as in the trap panel. Column 0 becomes a 1-based row
	 * number, ack and clear become Y/N and fractional seconds are cut off.
	 */
	private void initDataDbTableTrapList(String[][] rs) {
		columnNames = new String[rs[0].length + 1];
		columnNames[0] = Language.getLang("columnIndex");
		for (int i = 0; i < rs[0].length; i++) {
			columnNames[i + 1] = Language.getLang("column" + rs[0][i]);
		}

		data = new String[rs.length - 1][columnNames.length];
		for (int i = 0; i < data.length; i++) {
			data[i][0] = (i + 1) + "";
			for (int j = 0; j < rs[0].length; j++) {
				String columnName = rs[0][j];
				// Null cells become empty strings so the Y/N test and the dot search below cannot
				// throw.
				String cellValue = rs[i + 1][j] == null ? "" : rs[i + 1][j];
				// Only exactly "1" counts as set; anything else, including an empty cell, becomes
				// N.
				if (columnName.equalsIgnoreCase("ack") || columnName.equalsIgnoreCase("clear")) {
					cellValue = cellValue.equals("1") ? "Y" : "N";
				} else if (columnName.equalsIgnoreCase("timestamp_system") && cellValue.indexOf(".") != -1) {
					cellValue = cellValue.substring(0, cellValue.indexOf("."));
				}
				data[i][j + 1] = cellValue;
			}
		}
	}

	private void initDataTableAlarm(UserTableModel tbModel) {
		// Both indexes come from the model's column list and are compared with positions in each
		// row vector, so row vectors must follow that same order.
		int indexAck = tbModel.getColumnIndex(UserTableColumn.AlarmLog_ack);
		int indexIcon = tbModel.getColumnIndex(UserTableColumn.AlarmLog_icon);

		Vector<UserTableColumn> vtColumns = tbModel.getColumn();
		// The array is one shorter than the model's columns because the icon column is left out,
		// so the model must contain that column for the labels to fit.
		columnNames = new String[vtColumns.size() - 1];

		int dataIndex = -1;
		for (int i = 0; i < vtColumns.size(); i++) {
			if (i != indexIcon) {

				columnNames[++dataIndex] = vtColumns.get(i).langName;
			}
		}

		Vector<Vector<Object>> vtRowData = tbModel.getRowData();
		data = new String[vtRowData.size()][columnNames.length];

		for (int i = 0; i < vtRowData.size(); i++) {
			Vector<Object> vtData = vtRowData.get(i);
			data[i] = new String[columnNames.length];

			dataIndex = -1;
			for (int j = 0; j < vtData.size(); j++) {
				if (j != indexIcon) {
					if (j == indexAck) {
						// The ack cell is cast to Boolean and shown as Y or N; other cells use
						// toString, so a null cell throws NullPointerException.
						data[i][++dataIndex] = (Boolean) vtData.get(j) ? "Y" : "N";
					} else {
						data[i][++dataIndex] = vtData.get(j).toString();
					}
				}
			}
		}
	}

	/**
	 * Unlike the other database builders, the language lookup always uses the alarm log name,
	 * whatever tableName holds.
	 */
	private void initDataDbTableAlarm(String[][] rs) {
		Vector<Integer> vtUnshownColumns = new Vector<Integer>();
		for (int i = 0; i < rs[0].length; i++) {
			String columnNameFromDb = rs[0][i];

			DbTableColumn langColumn = DbTableColumn.getLangTableColumn("alarmLog", columnNameFromDb);
			if (langColumn == null) {
				vtUnshownColumns.add(i);
			} else if (reportType == Reporter2.TYPE_HISTORY) {
				if (columnNameFromDb.equalsIgnoreCase(DbSql.AlarmLog_ack.dbName)) {
					vtUnshownColumns.add(i);
				} else if (columnNameFromDb.equalsIgnoreCase(DbSql.AlarmLog_join_actor.dbName)) {
					vtUnshownColumns.add(i);
				} else if (columnNameFromDb.equalsIgnoreCase(DbSql.AlarmLog_timeAck.dbName)) {
					vtUnshownColumns.add(i);
				}
			}
		}

		columnNames = new String[rs[0].length - vtUnshownColumns.size() + 1];

		for (int i = 0, dataIndex = -1; i < columnNames.length; i++) {
			if (i == 0) {
				columnNames[i] = DbSql.COLUMN_rowNo.langName;
				continue;
			}
			while (vtUnshownColumns.contains(++dataIndex))
				;
			String columnNameFromDb = rs[0][dataIndex];
			columnNames[i] = DbTableColumn.getLangTableColumn("alarmLog", columnNameFromDb).langName;
		}

		// Each index is -1 when the query did not return that column, and the matching conversion
		// below then never applies.
		int indexTimeBegin = getColumnIndex(DbSql.AlarmLog_timeBegin, rs[0]);
		int indexLocation = getColumnIndex(DbSql.AlarmLog_locaion, rs[0]);
		int indexMessage = getColumnIndex(DbSql.AlarmLog_message, rs[0]);
		int indexSeverity = getColumnIndex(DbSql.AlarmLog_severity, rs[0]);
		int indexAck = getColumnIndex(DbSql.AlarmLog_ack, rs[0]);
		int indexTimeAck = getColumnIndex(DbSql.AlarmLog_timeAck, rs[0]);

		data = new String[rs.length - 1][columnNames.length];

		for (int i = 0; i < data.length; i++) {
			int dataIndex = -1;

			for (int j = 0; j < data[0].length; j++) {
				if (j == 0) {
					data[i][0] = (i + 1) + "";
					continue;
				}
				while (vtUnshownColumns.contains(++dataIndex))
					;
				String cellValue = rs[i + 1][dataIndex];

				// Both time columns lose everything from the first dot on, and the sentinel value
				// becomes an empty cell.
				if (dataIndex == indexTimeBegin || dataIndex == indexTimeAck) {
					int indexDot = cellValue.indexOf(".");
					if (indexDot != -1) {
						cellValue = cellValue.substring(0, indexDot);
					}
					cellValue = cellValue.equals("1900-01-01 00:00:00") ? "" : cellValue;
				} else if (dataIndex == indexLocation) {
					cellValue = NMSAlarmEventImpl.getLocationDescription(cellValue);
				} else if (dataIndex == indexMessage) {
					cellValue = NMSAlarmEventImpl.getMessageDescription(cellValue);
				} else if (dataIndex == indexSeverity) {
					cellValue = Language.getAlarmSeverity(Integer.parseInt(cellValue));
				} else if (dataIndex == indexAck) {
					cellValue = (cellValue.equals("1") ? "Y" : "N");
				}
				data[i][j] = cellValue;
			}
		}

	}

	/**
	 * Returns false only when something fails, after the error message is shown. Nothing to
	 * report, a cancelled dialog or no format ticked all return true.
	 */
	public boolean createReport() {
		if (columnNames == null) {
			return true;
		}

		try {
			boolean isReportText = false;
			boolean isReportCsv = false;
			boolean isReportHtml = false;
			boolean isFileAppended = false;
			String time = null;
			File dir = null;

			switch (reportType) {
			case Reporter2.TYPE_REPORT:

				// A plain file with the folder's name is deleted first so mkdirs can create
				// report/<table>.
				dir = new File("report");
				if (dir.isFile()) {
					dir.delete();
				}
				dir = new File(dir.getPath() + File.separator + tableName);
				if (dir.isFile()) {
					dir.delete();
				}
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// The stamp goes down to the second, so each run gets its own files, written
				// without appending.
				time = TimeFormatter.getCurrentTime("yyyyMMdd-HHmmss");

				// HTML is ticked by default; OK or Cancel in the dialog decides whether anything
				// is written.
				JCheckBox ckboxHTML = new JCheckBox("HTML", true);
				JCheckBox ckboxText = new JCheckBox("TEXT");
				JCheckBox ckboxCsv = new JCheckBox("CSV");

				JPanel panel = new JPanel(new GridBagLayout());

				GridBagConstraints cs = new GridBagConstraints();
				cs.fill = GridBagConstraints.BOTH;

				cs.gridwidth = GridBagConstraints.REMAINDER;
				panel.add(new JLabel(Language.MsgClient24), cs);

				cs.gridwidth = 1;
				panel.add(Box.createHorizontalStrut(20), cs);
				panel.add(ckboxHTML, cs);
				panel.add(ckboxText, cs);
				panel.add(ckboxCsv, cs);

				if (!UIMessage.showConfirmOkCancelMsg(panel, panel)) {
					return true;
				}

				isReportText = ckboxText.isSelected();
				isReportCsv = ckboxCsv.isSelected();
				isReportHtml = ckboxHTML.isSelected();

				break;
			case Reporter2.TYPE_HISTORY:
				dir = new File("history");
				if (dir.isFile()) {
					dir.delete();
				}
				dir = new File(dir.getPath() + File.separator + tableName);
				if (dir.isFile()) {
					dir.delete();
				}
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// History files are keyed by month, so every call in the same month appends to one
				// HTML file without asking.
				time = TimeFormatter.getCurrentTime("yyyyMM");

				isReportHtml = true;
				isFileAppended = true;

				break;
			}

			// Reached in report mode when every box is cleared. An unknown reportType also ends
			// here, since no flag was set and dir stays null.
			if (!isReportText && !isReportCsv && !isReportHtml) {
				return true;
			}

			// Each writer adds its own extension to this prefix, e.g.
			// report/alarmLog/alarmLog_<stamp>.txt.
			String fileNamePrefix = dir.getPath() + File.separator + tableName + "_" + time;

			if (isReportText) {
				createReportText(fileNamePrefix, isFileAppended);
			}
			if (isReportCsv) {
				createReportCsv(fileNamePrefix, isFileAppended);
			}
			if (isReportHtml) {
				createReportHtml(fileNamePrefix, isFileAppended);
			}

			if (reportType == Reporter2.TYPE_REPORT) {
				UIMessage.showInfoMsg(msgShownComponent, Language.MsgClient25 + " " + dir.getPath());
			}

		} catch (Exception e) {
			if (reportType == Reporter2.TYPE_HISTORY) {
				UIMessage.showErrorMsg(msgShownComponent, Language.MsgServer10, e);
			} else if (reportType == Reporter2.TYPE_REPORT) {
				UIMessage.showErrorMsg(msgShownComponent, Language.MsgClient26, e);
			}
			return false;
		}

		return true;
	}

	private void createReportText(String fileNamePrefix, boolean isFileAppended) throws Exception {
		int columnCount = columnNames.length;
		int rowCount = data.length;
		// Five spaces of gap follow the widest cell of each column.
		int columShift = 5;

		int[] cellColumnWidths = new int[columnCount];

		// multi-byte characters are counted as two columns wide
		for (int i = -1; i < rowCount; i++) {
			// Row -1 stands for the header, so widths also fit the labels.
			for (int j = 0; j < columnCount; j++) {
				String cellString = (i == -1) ? columnNames[j] : data[i][j];
				int length = 0;
				for (int k = 0; k < cellString.length(); k++) {
					length += (new Character(cellString.charAt(k)).toString().getBytes("UTF-8").length > 1) ? 2 : 1;
				}
				cellColumnWidths[j] = length > cellColumnWidths[j] ? length : cellColumnWidths[j];
			}
		}

		File fileReport = new File(fileNamePrefix + ".txt");
		boolean isFileExist = fileReport.exists();
		PrintWriter pw = new PrintWriter(
				new OutputStreamWriter(new FileOutputStream(fileReport, isFileAppended), "UTF-8"));
		for (int i = -1; i < rowCount; i++) {
			// When appending to an existing file the header row is not repeated; the CSV and HTML
			// writers follow the same rule.
			if (i == -1 && isFileAppended && isFileExist) {
				continue;
			}

			for (int j = 0; j < columnCount; j++) {
				String cellString = (i == -1) ? columnNames[j] : data[i][j];
				int length = 0;
				for (int k = 0; k < cellString.length(); k++) {
					length += (new Character(cellString.charAt(k)).toString().getBytes("UTF-8").length > 1) ? 2 : 1;
				}
				int addSpaces = cellColumnWidths[j] - length;

				// printf pads by char count while widths are in display columns. Example: column
				// width 5 and a two-character multi-byte cell counted as 4 give addSpaces 1 and
				// cellWidth 2 + 1 + 5 = 8. That prints 2 chars plus 6 spaces, filling 4 + 6 = 10
				// columns, the same as a 5-wide cell plus 5 spaces.
				int cellWidth = cellString.length() + addSpaces + columShift;

				pw.printf("%-" + cellWidth + "s", cellString);
			}
			pw.println();
		}
		pw.close();
	}

	private void createReportCsv(String fileNamePrefix, boolean isFileAppended) throws Exception {
		File fileReport = new File(fileNamePrefix + ".csv");
		boolean isFileExist = fileReport.exists();
		// No charset is given, so the CSV uses the platform default encoding, unlike the text and
		// HTML files.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileReport, isFileAppended)));
		try {

		int rowNumber = 0;
		// The writer above has already created the file, so the reader opens it even when it is
		// new. The count includes the header line, an empty file counts as 1, and that count is
		// written in column 0 of the rows added by this call.
		if (reportType == Reporter2.TYPE_HISTORY) {
			BufferedReader reader = new BufferedReader(new FileReader(fileReport));
			try {
			while (reader.readLine() != null) {
				rowNumber++;
			}
			} finally {
				reader.close();
			}
			rowNumber = (rowNumber == 0) ? 1 : rowNumber;
		}

		for (int i = -1; i < data.length; i++) {
			if (i == -1 && isFileAppended && isFileExist) {
				continue;
			}

			for (int j = 0; j < columnNames.length; j++) {
				String cellString = null;
				if (i == -1) {
					cellString = columnNames[j];
				} else if (j == 0 && reportType == TYPE_HISTORY) {
					cellString = "" + rowNumber;
				} else {
					cellString = data[i][j];

					// Commas inside a cell become dots and a ".000" fraction is cut from there on,
					// so cell text never contains the separator.
					if (cellString.contains(",")) {
						cellString = cellString.replace(",", ".");
					}
					if (cellString.contains(".000")) {
						cellString = cellString.substring(0, cellString.indexOf(".000"));
					}
				}
				pw.print(cellString + ",,");
			}

			pw.println();

		}
		} finally {
			pw.close();
		}
	}

	private void createReportHtml(String fileNamePrefix, boolean isFileAppended) throws Exception {
		File fileReport = new File(fileNamePrefix + ".html");
		boolean isFileExist = fileReport.exists();
		PrintWriter pw = new PrintWriter(
				new OutputStreamWriter(new FileOutputStream(fileReport, isFileAppended), "UTF-8"));

		int rowNumber = 0;
		// The file was opened for writing first, so it exists here. Lines starting with <TR count
		// rows already written: a header plus 3 data rows counts 4, so rowNumber becomes 3.
		if (reportType == TYPE_HISTORY) {
			BufferedReader reader = new BufferedReader(new FileReader(fileReport));
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("<TR")) {
					rowNumber++;
				}
			}
			reader.close();
			// the header row is not counted
			rowNumber = (rowNumber == 0) ? 0 : rowNumber - 1;
		}

		// The page head is written only into a file with no rows yet, so appends continue the
		// table already open.
		if (rowNumber == 0) {
			pw.println("<html>");
			pw.println("<head><meta http-equiv='content-type' content='text/html'; charset=UTF-8 >");
			pw.println("<title>System trapList Messages</title>");
			pw.println("</head>");
			pw.println("<body><center>");
			pw.println("<table border=1 cellspacing=0 cellpadding=2 width=100%>");
		}

		for (int i = -1; i < data.length; i++) {
			if (i == -1 && isFileAppended && isFileExist) {
				continue;
			} else if (i == -1) {
				pw.print("<TR bgcolor=\"#6495ED\">");
			} else {
				// Striping continues across appends: with rowNumber 3, the first new row (i = 0)
				// gives 3 % 2 = 1 and gets the shaded background. Its number cell shows 3 + 0 + 1
				// = 4.
				if ((i + rowNumber) % 2 == 0) {
					pw.print("<TR>");
				} else {
					pw.print("<TR bgcolor=\"#E6E6FA\">");
				}
			}

			for (int j = 0; j < columnNames.length; j++) {
				String cellString = null;
				if (i == -1) {
					cellString = "<TH align=middle> " + columnNames[j] + " </TH>";
				} else if (j == 0 && reportType == TYPE_HISTORY) {
					cellString = "<TD> " + (rowNumber + i + 1) + " </TD>";
				} else {
					cellString = data[i][j];
					// Any cell of exactly Y or N, not just flag columns, is drawn as a disabled
					// checkbox. Empty or single-space cells get a non-breaking space entity
					// instead.
					if (cellString.equals("") || cellString.equals(" ")) {
						cellString = "&nbsp";
					} else if (cellString.equals("Y")) {
						cellString = "<input type='checkbox' checked='checked' disabled='disabled'>";
					} else if (cellString.equals("N")) {
						cellString = "<input type='checkbox' disabled='disabled'>";
					} else {
						cellString = escapeHtml(cellString);
					}
					cellString = "<TD> " + cellString + " </TD>";
				}

				pw.print(cellString);
			}

			pw.println("</TR>");
		}

		// History files never get the closing tags, so later calls can keep appending rows to the
		// same table.
		if (!isFileAppended) {
			pw.print("</table></center></body></html>");
		}

		pw.close();
	}

	// escapes characters with special meaning in HTML
	private static String escapeHtml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			// Five characters are replaced with entities; all others, non-ASCII text included, are
			// copied unchanged.
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
