/*
 * Shows trap records from the traplist table as a paged, filterable table and writes ack, clear
 * and remark edits back to the database. The filter pane holds text fields and ack and clear
 * flags. refreshTrapList reads them to build a count query, works out the page count, then reuses
 * the same conditions in a nested TOP query for the current page and fills the table model. The
 * paging buttons change page before calling refreshTrapList and put the old page back if it
 * returns false. The model listener turns each edited cell into an update and reloads the page,
 * while export builds its own unpaged query for a report.
 */
package com.ctc.nms.client;

import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.topology.EMSNodes;
import com.zaldatro.nms.util.CommonListener;
import com.zaldatro.nms.util.Reporter2;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class TrapPanel extends ClientPanel {
	
	
	// traps data
	private JTable trapTable;
	private TempModel trapModel;
	private JLabel labPageTrap;
	private FilterPane fpan_traplist;
	
	private int pageRows = 50; // 每页显示的行数,每页至多显示pageRows行
	protected int page = 1; // 当前页数
	/**
	 * Recomputed by each successful count in refreshTrapList; the Next handler compares page
	 * against it, so it only reflects the filters and record count at the last reload.
	 */
	private int pageTotal = 1; // 总页数
	
	public TrapPanel(String panelName){
		super(panelName);
		
		setLayout(new BorderLayout());
		add(getTrapPanel());
		
		// These column indexes exist before any data is loaded because getTrapPanel builds the
		// model with 10 columns, and refreshTrapList never changes that count.
		trapTable.getColumnModel().getColumn(0).setMinWidth(60);
		trapTable.getColumnModel().getColumn(0).setMaxWidth(60);
		trapTable.getColumnModel().getColumn(1).setMinWidth(60);
		trapTable.getColumnModel().getColumn(1).setMaxWidth(60);
		trapTable.getColumnModel().getColumn(2).setMinWidth(120);
		trapTable.getColumnModel().getColumn(2).setMaxWidth(160);
		trapTable.getColumnModel().getColumn(3).setMinWidth(80);
		trapTable.getColumnModel().getColumn(4).setMinWidth(150);
		trapTable.getColumnModel().getColumn(5).setMinWidth(40);
		trapTable.getColumnModel().getColumn(5).setMaxWidth(40);
		trapTable.getColumnModel().getColumn(6).setMinWidth(40);
		trapTable.getColumnModel().getColumn(6).setMaxWidth(40);
		trapTable.getColumnModel().getColumn(7).setMinWidth(80);
		trapTable.getColumnModel().getColumn(7).setMaxWidth(80);
		trapTable.getColumnModel().getColumn(8).setMaxWidth(160);
	}
	
	private JPanel getTrapPanel() {

		// Ten columns: index 0 holds a running row number and 1 to 9 the query result columns.
		// There are zero rows until the first refresh.
		trapModel = new TempModel(0, 10);
		trapModel.addTableModelListener(new TMListener());
		trapTable = new JTable(trapModel);

		labPageTrap = new JLabel(Language.NMSClient_FilterPane_Lab6, JLabel.CENTER);
		JButton btPre = new JButton(Language.Previous);
		JButton btNext = new JButton(Language.Next);
		// This button calls TrapRefresh, which reloads page 1 with the current filters.
		JButton btRefresh = new JButton(Language.First);
		JButton btExport = new JButton(Language.Export1);
		JButton btReal = new JButton(Language.NMSClient_FilterPane_Button10);
		
		btReal.addActionListener(new TrapReal());
		btPre.addActionListener(new TrapPrevious());
		btNext.addActionListener(new TrapNext());
		btRefresh.addActionListener(new TrapRefresh());
		btExport.addActionListener(new TrapSaveAction());

		JPanel panButtonTrap = new JPanel(new GridLayout(1, 0, 5, 5));
		panButtonTrap.add(btReal);
		panButtonTrap.add(btExport);
		panButtonTrap.add(btPre);
		panButtonTrap.add(btNext);
		panButtonTrap.add(btRefresh);
		panButtonTrap.add(labPageTrap);

		JPanel panTrap = new JPanel(new BorderLayout(5, 5));
		panTrap.setBorder(UIFormatter.getTitleBorder(
				Language.NMSClient_TrapsTable_Title, 2));
		panTrap.add(panButtonTrap, BorderLayout.NORTH);
		panTrap.add(new JScrollPane(trapTable));

		// Mode 1 adds the ack radio buttons and the not-cleared check box. Only that mode sets the
		// show_ack and show_not_clear flags from user input, and the query builders read those
		// flags.
		fpan_traplist = new FilterPane(1);

		JPanel panelTrap = new JPanel(new BorderLayout(5, 5));
		panelTrap.add(fpan_traplist, BorderLayout.NORTH);
		panelTrap.add(panTrap, BorderLayout.CENTER);
		
		return panelTrap;
	}

	// doubles single quotes so user text stays inside SQL string literals
	private static String sqlQuote(String s) {
		// For example, O'Neil becomes O''Neil. A null argument throws NullPointerException.
		return s.replace("'", "''");
	}
	
	/**
	 * Returns false if the agent lookup or count gives -1, or if the page query gives null.
	 * pageTotal and the page label are updated before the page query runs, so they can change even
	 * when the method later returns false.
	 */
	protected boolean refreshTrapList() {
		int agentId = 0;
		if (!fpan_traplist.fld_agent.getText().equals("")) {
			String sqlstr = "select id from nodes where name='"
					+ sqlQuote(fpan_traplist.fld_agent.getText()) + "'";
			// The agent name must match a node name exactly. A result of -1 aborts before any
			// count runs.
			agentId = worker.dBQueryOneRecord(sqlstr);
			if(agentId==-1){
				return false;
			}
		}

		String sqlstr = "select count(*) from traplist ";

		if (!fpan_traplist.fld_from_systime.getText().equals("")) {
			// Each active filter adds "where" if the text has none yet, otherwise "and". For
			// example, a start time plus an agent gives "select count(*) from traplist where
			// timestamp_system >='...' and agent_id =5 ".
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " timestamp_system >='"
					+ fpan_traplist.fld_from_systime.getText() + "' ";
		}

		if (!fpan_traplist.fld_to_systime.getText().equals("")) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " timestamp_system <='"
					+ fpan_traplist.fld_to_systime.getText() + "' ";
		}

		if (!fpan_traplist.fld_agent.getText().equals("")) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " agent_id =" + agentId + " ";
		}

		if (!fpan_traplist.fld_body_filter.getText().equals("")) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " body like '%"
					+ sqlQuote(fpan_traplist.fld_body_filter.getText()) + "%' ";
		}

		if (!fpan_traplist.fld_body_mask.getText().equals("")) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " not body like '%"
					+ sqlQuote(fpan_traplist.fld_body_mask.getText()) + "%' ";
		}

		// The radio handler keeps show_ack and show_not_ack from both being true, so at most one
		// ack condition is added.
		if (fpan_traplist.show_ack) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " ack=1 ";
		}
		if (fpan_traplist.show_not_ack) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " ack=0 ";
		}
		if (fpan_traplist.show_not_clear) {
			sqlstr = (sqlstr.contains("where") ? sqlstr + "and"
					: sqlstr + "where");
			sqlstr = sqlstr + " clear=0 ";
		}

		int count = worker.dBQueryOneRecord(sqlstr);
		if(count==-1){
			return false;
		}
		
		// Ceiling division: a count of 120 with 50 rows gives (120+49)/50 = 3 pages. A count of 0
		// gives 0, which is raised to 1 so the label reads 1/1.
		pageTotal = (count + pageRows - 1) / pageRows;
		if (pageTotal < 1)
			pageTotal = 1;
		labPageTrap.setText(Language.Page + " : " + page + "/" + pageTotal);
		// Cuts the text after the star and the closing parenthesis, which leaves " from traplist
		// where ..." with the same conditions for the page query.
		sqlstr = sqlstr.substring(sqlstr.indexOf("*") + 2);
		// The inner query takes the newest page*pageRows rows by descending id. The outer query
		// keeps showRows of them in ascending id order. With 120 rows on page 3, topno is 150 and
		// showRows is 120-100 = 20, so the 20 oldest rows are shown.
		int topno = page * pageRows;
		int showRows = pageRows;
		if (page == pageTotal)
			showRows = count - (page - 1) * pageRows;
		String sqlQueryTable = "(SELECT TOP " + showRows
				+ " * FROM (SELECT TOP " + topno + " * " + sqlstr
				+ " ORDER BY id DESC) t1 ORDER BY id)";
		sqlstr = DbSql.getTableTrapList(sqlQueryTable, true);
			
		Object[][] rs = worker.dBQuery(sqlstr);
		if (rs == null) {
			return false;
		}

		// Row 0 of the result holds column names and later rows hold values. The model gets one
		// data row per value row, plus a leading column for the row number.
		trapModel.data = new Object[rs.length - 1][rs[0].length + 1];
		// Only the header text changes here. Header 0 gets the index label, and header i+1 is
		// looked up as "column" plus the result's column name.
		for (int i = 0; i < rs[0].length; i++) {
			trapTable.getColumnModel().getColumn(0)
					.setHeaderValue(Language.getLang("columnIndex"));
			trapTable.getColumnModel().getColumn(i + 1)
					.setHeaderValue(Language.getLang("column" + rs[0][i]));
		}

		for (int i = 1; i < rs.length; i++) {
			for (int j = 0; j < rs[0].length; j++) {
				// Numbering carries across pages: the first row of page 3 is 1 + 2*50 = 101.
				trapModel.data[i - 1][0] = i + (page - 1) * pageRows;
				trapModel.data[i - 1][j + 1] = rs[i][j];

				// 对于布尔型的列进行特殊处理
				if (j == 4 || j == 5) {
					// Result columns 4 and 5 land in model columns 5 and 6, which TMListener
					// treats as ack and clear. "0" becomes FALSE and any other value TRUE, so
					// getColumnClass reports Boolean for them.
					trapModel.data[i - 1][j + 1] = rs[i][j].equals("0") ? Boolean.FALSE
							: Boolean.TRUE;
				}

			}
		}
		// A whole-table event has column -1, so TMListener returns at its guard instead of writing
		// anything or reloading again.
		trapModel.fireTableDataChanged();
		return true;
	}
	
	// traps操作事件
	// Previous
	private class TrapPrevious implements ActionListener {

		/**
		 * Decrements page, then reloads. If the reload fails, the old page is put back and the
		 * label is rewritten, because refreshTrapList may already have shown the attempted page.
		 */
		public void actionPerformed(ActionEvent e) {
			if (page == 1) {
				String msg = Language.MsgSystem_Page1;
				JOptionPane.showMessageDialog(parentFrame, msg, Language.Warning,
						JOptionPane.WARNING_MESSAGE);
				return;
			} else {
				page--;
				if (!refreshTrapList())
					page++;
				
				labPageTrap.setText(Language.Page + " : " + page + "/"
						+ pageTotal);
			}
		}
	}

	// Next
	private class TrapNext implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// pageTotal comes from the last reload, so records added since then are only reachable
			// after a refresh.
			if (page == pageTotal) {
				String msg = Language.MsgSystem_Page2;
				JOptionPane.showMessageDialog(parentFrame, msg, Language.Warning,
						JOptionPane.WARNING_MESSAGE);
				return;
			} else {
				page++;
				if (!refreshTrapList())
					page--;

				labPageTrap.setText(Language.Page + " : " + page + "/"
						+ pageTotal);
			}
		}

	}

	// Realtime
	private class TrapReal implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// Delegates to worker; the table and paging state here stay unchanged.
			worker.showTrapreal();
		}

	}

	// Refresh
	private class TrapRefresh implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// Kept so that a failed reload leaves the earlier page number in place.
			int pageShown = page;
			page = 1;
			if (!refreshTrapList())
				page = pageShown;
			labPageTrap.setText(Language.Page + " : " + page + "/" + pageTotal);

		}

	}

	// Save
	private class TrapSaveAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// pageTotal*pageRows is an upper bound taken from the last reload. For example, 201
			// pages gives 10050, which triggers the confirmation, and declining ends the export.
			if (pageTotal * pageRows > 10000) {
				if (!UIMessage.showConfirmYesNoWarningMsg(parentFrame,
						Language.MsgClient23))
					return;
			} 

			// Each condition here starts with "and" and uses the q and n prefixes, so it extends
			// the clause returned by DbSql.getTableTrapList(). The agent filter uses a partial
			// name match, unlike the exact id lookup in refreshTrapList. No page limit applies,
			// and rows come newest first.
			String sqlstr = DbSql.getTableTrapList();

			if (!fpan_traplist.fld_from_systime.getText().equals(""))
				sqlstr = sqlstr + "and q.timestamp_system>='"
						+ fpan_traplist.fld_from_systime.getText() + "' ";

			if (!fpan_traplist.fld_to_systime.getText().equals(""))
				sqlstr = sqlstr + "and q.timestamp_system<='"
						+ fpan_traplist.fld_to_systime.getText() + "' ";

			if (!fpan_traplist.fld_body_filter.getText().equals(""))
				sqlstr = sqlstr + "and q.body like '%"
						+ sqlQuote(fpan_traplist.fld_body_filter.getText()) + "%' ";

			if (!fpan_traplist.fld_body_mask.getText().equals(""))
				sqlstr = sqlstr + "and not q.body like '%"
						+ sqlQuote(fpan_traplist.fld_body_mask.getText()) + "%' ";

			if (!fpan_traplist.fld_agent.getText().equals(""))
				sqlstr = sqlstr + "and n.name like '%"
						+ sqlQuote(fpan_traplist.fld_agent.getText()) + "%' ";

			if (fpan_traplist.show_ack)
				sqlstr = sqlstr + "and q.ack=1 ";

			if (fpan_traplist.show_not_ack)
				sqlstr = sqlstr + "and q.ack=0 ";

			if (fpan_traplist.show_not_clear)
				sqlstr = sqlstr + "and q.clear=0 ";

			sqlstr = sqlstr + "order by q.id desc ";

			String rs[][] = worker.dBQuery(sqlstr);
			if (rs == null) {
				return;
			}
			// The report gets the whole result array; a null result ends the action without a
			// message.
			new Reporter2(parentFrame, rs, Reporter2.TABLE_TRAPLIST, Reporter2.TYPE_REPORT).createReport();
		}
	}
	
	private class FilterPane extends JPanel implements ItemListener {

		/**
		 * The time fields cannot be typed into. They are filled by the time chooser buttons and
		 * emptied by their clear buttons. An empty text in any field means its condition is left
		 * out.
		 */
		public JTextField fld_from_systime, fld_to_systime, fld_body_filter,
				fld_body_mask, fld_agent;
		public JRadioButton r1, r2, r3;
		public JCheckBox c1;
		/**
		 * Read by refreshTrapList and TrapSaveAction. After init they change only in
		 * itemStateChanged.
		 */
		public boolean show_ack, show_not_ack, show_not_clear;

		public FilterPane(int c) {
			init(c);
		}

		/**
		 * Only c equal to 1 adds the ack and clear group. Otherwise r1, r2, r3 and c1 stay null.
		 */
		private void init(int c) {
 

			setLayout(new BorderLayout(5, 5));
		
			JPanel panlab = new JPanel(new GridLayout(0, 1));
			panlab.add(new JLabel(Language.NMSClient_FilterPane_Lab1));
			panlab.add(new JLabel(Language.NMSClient_FilterPane_Lab2));
			panlab.add(new JLabel(Language.NMSClient_FilterPane_Lab3));
			panlab.add(new JLabel(Language.NMSClient_FilterPane_Lab4));
			panlab.add(new JLabel(Language.NMSClient_FilterPane_Lab5));
		
			JPanel panfield = new JPanel(new GridLayout(0, 1));
			fld_from_systime = new JTextField();
			fld_from_systime.setBackground(Color.WHITE);
			fld_from_systime.setEditable(false);
			JButton btfromclear = new JButton(Language.NMSClient_FilterPane_Button8);
			btfromclear.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					fld_from_systime.setText("");
				}

			});
			JPanel pan1 = new JPanel(new BorderLayout());
			pan1.add(fld_from_systime);
			pan1.add(btfromclear, BorderLayout.EAST);

			fld_to_systime = new JTextField();
			fld_to_systime.setBackground(Color.WHITE);
			fld_to_systime.setEditable(false);
			JButton bttoclear = new JButton(Language.NMSClient_FilterPane_Button8);
			bttoclear.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					fld_to_systime.setText("");
				}

			});
			JPanel pan2 = new JPanel(new BorderLayout());
			pan2.add(fld_to_systime);
			pan2.add(bttoclear, BorderLayout.EAST);
		
			fld_agent = new JTextField();

			fld_body_filter = new JTextField();

			fld_body_mask = new JTextField();

			panfield.add(pan1);
			panfield.add(pan2);
			panfield.add(fld_agent);
			panfield.add(fld_body_filter);
			panfield.add(fld_body_mask);
		
			JPanel panbutton = new JPanel(new GridLayout(0, 1));
		
			JButton jb_from_systime = new JButton(Language.NMSClient_FilterPane_Button1);
			jb_from_systime
					.addActionListener(new CommonListener.TimeChooserListener(parentFrame,
							fld_from_systime));

			JButton jb_to_systime = new JButton(Language.NMSClient_FilterPane_Button1);
			jb_to_systime.addActionListener(new CommonListener.TimeChooserListener(parentFrame,
					fld_to_systime));
			JButton agent_select = new JButton(Language.NMSClient_FilterPane_Button9);
			agent_select.addActionListener(new ActionListener() {
			
				public void actionPerformed(ActionEvent e) {
					NMSAgentImpl agent;
					EMSNodes panEMSNodes = new EMSNodes(0);
					int opt = JOptionPane.showConfirmDialog(parentFrame,
							panEMSNodes, Language.EMSNodes_Title,
							JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE);

					if (opt == JOptionPane.YES_OPTION) {
						// Each selected node overwrites the field, so with several selections the
						// last node's name is kept.
						Iterator it = panEMSNodes.getSelectNodes().iterator();
						while (it.hasNext()) {
							agent = (NMSAgentImpl) it.next();
							fld_agent.setText(agent.name);
						}
					} else {
						return;
					}

				}
			});
		
			JButton User_Filter = new JButton(Language.NMSClient_FilterPane_Button2);
			User_Filter.addActionListener(new ActionListener() {
			
				public void actionPerformed(ActionEvent e) {
					DlgLoadUser tlu = new DlgLoadUser(parentFrame, "", true);
					// The body filter field takes whatever the dialog's getDateTimeString returns.
					fld_body_filter.setText(tlu.getDateTimeString());
				}
			});
		
			JButton User_Mask = new JButton(Language.NMSClient_FilterPane_Button3);
			User_Mask.addActionListener(new ActionListener() {
			
				public void actionPerformed(ActionEvent e) {
					DlgLoadUser tlu = new DlgLoadUser(parentFrame, "", true);
					fld_body_mask.setText(tlu.getDateTimeString());
				}
			});

			panbutton.add(jb_from_systime);
			panbutton.add(jb_to_systime);
			panbutton.add(agent_select);
			panbutton.add(User_Filter);
			panbutton.add(User_Mask);
		
			JPanel panL = new JPanel(new BorderLayout(5, 5));
			panL.setBorder(UIFormatter.getTitleBorder(Language.NMSClient_FilterPane_Title1, 2));
			panL.add(panlab, BorderLayout.WEST);
			panL.add(panfield);
			panL.add(panbutton, BorderLayout.EAST);
		
			add(panL);

			if (c == 1) {
				JPanel panR = new JPanel(new GridLayout(0, 1));
				panR.setBorder(UIFormatter.getTitleBorder(Language.NMSClient_FilterPane_Title2, 2));
				r1 = new JRadioButton(Language.NMSClient_FilterPane_Radio1);
				// These assignments overwrite one another. The final state is the r3 values, both
				// false, which matches r3 being created selected before any listener is attached.
				show_ack = true;
				show_not_ack = false;
			
				r1.addItemListener(this);

				panR.add(r1);
				r2 = new JRadioButton(Language.NMSClient_FilterPane_Radio2);
				show_ack = false;
				show_not_ack = true;
				r2.addItemListener(this);

				panR.add(r2);
				r3 = new JRadioButton(Language.NMSClient_FilterPane_Radio3, true);
				show_ack = false;
				show_not_ack = false;
				r3.addItemListener(this);

				panR.add(r3);

				ButtonGroup bgroup = new ButtonGroup();
				bgroup.add(r1);
				bgroup.add(r2);
				bgroup.add(r3);
			
				c1 = new JCheckBox(Language.NMSClient_FilterPane_Check1);
				// Matches c1 starting unchecked.
				show_not_clear = false;
				c1.addItemListener(this);

				panR.add(c1);
				add(panR, BorderLayout.EAST);
			}
		}

		/**
		 * Switching radio buttons fires DESELECTED for the old button and SELECTED for the new
		 * one. Only SELECTED changes the ack flags, while the check box reacts to both states.
		 */
		public void itemStateChanged(ItemEvent e) {
		
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (e.getSource() == r1) {
					show_ack = true;
					show_not_ack = false;
				}

				if (e.getSource() == r2) {
					show_ack = false;
					show_not_ack = true;
				}

				if (e.getSource() == r3) {
					show_ack = false;
					show_not_ack = false;
				}

				if (e.getSource() == c1) {
					show_not_clear = true;
				}
			} else {
				if (e.getSource() == c1) {
					show_not_clear = false;
				}
			}

		}

	}

	// inner class TempModel
	private class TempModel extends AbstractTableModel {
		/**
		 * Only the length of column is used, as the column count. refreshTrapList replaces data
		 * but never column, so the count stays 10.
		 */
		Object column[] = new Object[0];

		Object data[][] = new Object[0][0];

		TempModel(int row, int col) {
			column = new Object[col];
			data = new Object[row][col];
		}

		public int getColumnCount() {
			return column.length;
		}

		public int getRowCount() {
			return data.length;
		}

		public Object getValueAt(int row, int column) {
			return data[row][column];
		}

		public Class getColumnClass(int column) {
			// Reads row 0 to pick the class, so the Boolean ack and clear values make those
			// columns Boolean.
			Object obj = getValueAt(0, column);
			if (obj == null)
				return Object.class;
			else
				return obj.getClass();
		}

		public boolean isCellEditable(int arg0, int arg1) {
			// Every cell is editable, but only edits to columns 5, 6 and 9 reach the database; the
			// reload afterwards replaces any other edit.
			return true;
		}

		public void setValueAt(Object value, int row, int column) {
			data[row][column] = value;
			// This event reaches TMListener with the edited row and column, which starts the
			// database update.
			fireTableCellUpdated(row, column);
		}
	}

	// inner class TMListener
	private class TMListener implements TableModelListener {

		public void tableChanged(TableModelEvent e) {
			try {

				int row = e.getFirstRow();
				int column = e.getColumn();

				// Events from fireTableDataChanged carry column -1. Without this return, each
				// reload would trigger another reload.
				if (row < 0 || column < 0)
					return;

				// write the edited cell back to the trap list in the database; the id column is
				// looked up in the view, which the user may have reordered
				String id = String.valueOf(Long.parseLong(trapModel.getValueAt(
						row,
						trapTable.convertColumnIndexToModel(trapTable.getColumnModel().getColumnIndex(
								Language.getLang("columnId")))).toString().trim()));
				String sqlstr = null;

				if (column == 5) {
					// The Boolean value prints as "true" or "false". The current user name is
					// recorded for both.
					String ack = trapModel.getValueAt(row, column).toString();
					if (ack.equals("true")) {
						sqlstr = "update traplist set ack=1,op_name='"
								+ worker.getUsername() + "' where id=" + id;

					} else {
						sqlstr = "update traplist set ack=0,op_name='"
								+ worker.getUsername() + "' where id=" + id;
					}
				} else if (column == 6) {
					// Builds year/month/day with unpadded month and day and zero-padded time, so
					// hour 9 becomes "09". One is added to the month because Calendar.MONTH counts
					// from zero.
					Calendar calendar = Calendar.getInstance();
					String timeHour = new Integer(calendar
							.get(Calendar.HOUR_OF_DAY)).toString();
					String timeMin = new Integer(calendar.get(Calendar.MINUTE))
							.toString();
					String timeSec = new Integer(calendar.get(Calendar.SECOND))
							.toString();

					if (timeHour.length() == 1) {
						timeHour = "0" + timeHour;
					}
					if (timeMin.length() == 1) {
						timeMin = "0" + timeMin;
					}
					if (timeSec.length() == 1) {
						timeSec = "0" + timeSec;
					}

					String timestamp = calendar.get(Calendar.YEAR) + "/"
							+ (calendar.get(Calendar.MONTH) + 1) + "/"
							+ calendar.get(Calendar.DATE) + " " + timeHour
							+ ":" + timeMin + ":" + timeSec;
					String clear = trapModel.getValueAt(row, column).toString();
					if (clear.equals("true")) {
						sqlstr = "update traplist set clear=1,op_name='"
								+ worker.getUsername() + "',timestamp_client='"
								+ timestamp + "' where id=" + id;
					} else {
						// Unclearing stores a single space in timestamp_client rather than a time.
						sqlstr = "update traplist set clear=0,op_name='"
								+ worker.getUsername()
								+ "',timestamp_client=' ' where id=" + id;
					}
				} else if (column == 9) {
					// Column 9 is the last model column. String.valueOf turns a null cell into the
					// text "null" before quoting.
					sqlstr = "update traplist set  remark='"
							+ sqlQuote(String.valueOf(trapModel.getValueAt(row, 9))) + "' where id="
							+ id;
				}

				if (sqlstr != null) {
					worker.dBExecute(sqlstr);
				}

				// Reloads after every edit, even one with no update, so the table shows the stored
				// values. The resulting whole-table event is stopped by the guard above.
				refreshTrapList();
			} catch (Exception ee) {
				// Any failure, such as an id that does not parse as a number, is printed and the
				// page reloaded to restore the shown values. A failure in that reload is only
				// printed.
				System.out.println("tableChanged throw exception");
				ee.printStackTrace();
				try {
					refreshTrapList();
				} catch (Exception re) {
					re.printStackTrace();
				}
			}

		}

	}
}
