/*
 * Wraps a DbTable in a titled panel, with a page label and five paging buttons above a scroll
 * pane, and maps each button to a numeric page operation. Every operation goes through the private
 * refreshPage(int), which passes the table, the stored where clause and the label to the table
 * model's refreshPage. The public refreshPage(String) remembers the last filter: the same filter
 * again refreshes the current page, and a different one jumps to the first page. On a refresh, the
 * selected row is found again after the reload by matching its alarm log id.
 */
package com.zaldatro.nms.db;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 表格面板类
 */
public class DbTablePanel extends JPanel {
	/**
	 * Its text comes from the model's getPageString at build time, and the same label is handed to
	 * the model's refreshPage on every page operation.
	 */
	private JLabel labPage; // 页码数
	private DbTable table;
	/**
	 * Starts as null, so the first refreshPage(String) call never matches it and always goes to
	 * the first page.
	 */
	private String whereSql;
	
	/**
	 * 表格面板类
	 * @param table 数据库表格
	 * @param tbName 表格名称
	 * @param resizeModel 表格自动调整大小的模式
	 */
	public DbTablePanel(DbTable table, String tbName, int resizeModel) {
		this.table = table;
		setName(tbName);
		init();
		table.setAutoResizeMode(resizeModel);
	}
	
	private void init() {
		labPage = new JLabel();
		// Shows the model's page text before any page operation has run.
		labPage.setText(table.getModel().getPageString());
		
		JButton btRefresh = new JButton(Language.Refresh);
		JButton btTop = new JButton(Language.First);
		JButton btLast = new JButton(Language.Last);
		JButton btPrevious = new JButton(Language.Previous);
		JButton btNext = new JButton(Language.Next);
		// 页面操作码：0 上一页，1 下一页，2 首页，3 末页，4 刷新
		btRefresh.addActionListener(new ButtonListener(4));
		btTop.addActionListener(new ButtonListener(2));
		btLast.addActionListener(new ButtonListener(3));
		btPrevious.addActionListener(new ButtonListener(0));
		btNext.addActionListener(new ButtonListener(1));
		UIFormatter.formatJButtonSize(btRefresh, 80);
		UIFormatter.formatJButtonSize(btTop, 80);
		UIFormatter.formatJButtonSize(btLast, 80);
		UIFormatter.formatJButtonSize(btPrevious, 80);
		UIFormatter.formatJButtonSize(btNext, 80);
		
		// 创建按钮
		JPanel panButton = new JPanel(new GridBagLayout());
		GridBagConstraints constr = new GridBagConstraints();
		Insets insets1 = new Insets(0,2,5,2);
		// The 20-pixel left inset separates the first-page button and the refresh button from
		// their neighbours.
		Insets insets2 = new Insets(0,20,5,2);
		constr.insets = insets1;
		panButton.add(labPage, constr);
		// The glue alone gets weight 1, so it takes all spare width, which keeps the label at the
		// left and pushes the buttons to the right edge.
		constr.weightx = 1;
		constr.insets = insets1;
		panButton.add(Box.createGlue(), constr);
		// Reset to 0 so the buttons keep their own width and do not share the spare space.
		constr.weightx = 0;
		constr.insets = insets2;
		panButton.add(btTop, constr);
		constr.insets = insets1;
		panButton.add(btLast, constr);
		panButton.add(btPrevious, constr);
		panButton.add(btNext, constr);
		constr.insets = insets2;
		panButton.add(btRefresh, constr);

		// 创建面板
		this.setLayout(new BorderLayout());
		// The panel name set in the constructor becomes the border title, so setName must run
		// before init.
		setBorder(UIFormatter.getTitleBorder(getName(), 3));
		add(panButton, BorderLayout.NORTH);
		add(new JScrollPane(table));
	}

	public DbTable getTable() {
		return table;
	}
	
	public void refreshPage(String whereSql) {
		// A filter equal to the stored one counts as a refresh (code 4), and a new one is stored
		// and loads the first page (code 2).
		if(whereSql.equals(this.whereSql)) {
			refreshPage(4);
		} else {
			this.whereSql = whereSql;
			refreshPage(2);
		}
	}

	// 刷新时保持原先选中的告警行
	private void refreshPage(int pageOperaion) {
		// -1 means there is no selection to restore; only a refresh with a selected row sets it,
		// because the other operations move to a different page.
		int selectedAlarmDbId = -1;
		int selectedRow = table.getSelectedRow();
		if(pageOperaion==4 && selectedRow!=-1) {
			DbTableModel tbModel = table.getModel();
			int indexDbId = tbModel.getColumnIndexInDbColumn(DbSql.AlarmLog_id);
			// The id is read from the model's database data in the AlarmLog_id column, not from
			// the displayed cells, and then parsed from its string form.
			selectedAlarmDbId = Integer.parseInt(tbModel.getValueAtInDbData(selectedRow, indexDbId).toString());
		}
		// The model reloads the rows for the operation, which clears the old row positions, so the
		// id taken above is the only link to the old selection.
		table.getModel().refreshPage(table, whereSql, labPage, pageOperaion);
		if(selectedAlarmDbId != -1) {
			DbTableModel tbModel = table.getModel();
			int indexDbId = tbModel.getColumnIndexInDbColumn(DbSql.AlarmLog_id);
			// A linear scan selects the first row whose id matches; for example, id 57 that was in
			// row 3 and is now in row 4 makes row 4 selected, and if the id is gone nothing is
			// selected.
			for(int i=0; i<tbModel.getRowCount(); i++) {
				int alarmDbId = Integer.parseInt(tbModel.getValueAtInDbData(i, indexDbId).toString());
				if(alarmDbId==selectedAlarmDbId) {
					table.getSelectionModel().setSelectionInterval(i, i);
					break;
				}
			}
		}
	}
	
	/**
	 * Each instance holds one fixed operation code from the table above and runs it on every
	 * click.
	 */
	private class ButtonListener implements ActionListener {
		int pageOperaion;
		public ButtonListener(int pageOperaion) {
			this.pageOperaion = pageOperaion;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			refreshPage(pageOperaion);
		}
	}

}
