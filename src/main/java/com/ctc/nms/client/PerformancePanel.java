/*
 * Shows the stored PM records one page of pageRows at a time, newest first, optionally for one
 * agent. Every control ends in refreshPMList. The agent box and First reset page to 1, while
 * Previous and Next move it by one inside the bounds. refreshPMList counts the matching records,
 * recomputes pageTotal, clamps page, fetches that page's rows, and rewrites the table and page
 * label. getAgentItems and AgentItem also fill the graph tab's agent box.
 */
package com.ctc.nms.client;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Performance tab: the PM records the broker stores every 15 minutes (pmList), newest first,
 * paged like the trap list and filtered by agent.
 */
public class PerformancePanel extends ClientPanel {

	private int pageRows = 50;
	protected int page = 1;
	private int pageTotal = 1;

	private JComboBox<AgentItem> cboxAgent;
	private JLabel labPage = new JLabel(Language.Page + " : 1/1", JLabel.CENTER);
	private DefaultTableModel pmModel = new DefaultTableModel(new Object[] { Language.No, Language.Device,
			Language.Time2, Language.Name, Language.CurrentValue }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public PerformancePanel(String panelName) {
		super(panelName);

		cboxAgent = new JComboBox<AgentItem>(getAgentItems(true));
		cboxAgent.addActionListener(e -> {
			page = 1;
			refreshPMList();
		});
		JButton btPrevious = new JButton(Language.Previous);
		JButton btNext = new JButton(Language.Next);
		JButton btFirst = new JButton(Language.First);
		btPrevious.addActionListener(e -> {
			if (page == 1) {
				JOptionPane.showMessageDialog(parentFrame, Language.MsgSystem_Page1, Language.Warning, JOptionPane.WARNING_MESSAGE);
				return;
			}
			page--;
			refreshPMList();
		});
		btNext.addActionListener(e -> {
			// pageTotal is the value from the last refreshPMList, so page never moves past it
			// here.
			if (page == pageTotal) {
				JOptionPane.showMessageDialog(parentFrame, Language.MsgSystem_Page2, Language.Warning, JOptionPane.WARNING_MESSAGE);
				return;
			}
			page++;
			refreshPMList();
		});
		btFirst.addActionListener(e -> {
			page = 1;
			refreshPMList();
		});

		JPanel panFilter = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panFilter.add(new JLabel(Language.Device + ":"));
		panFilter.add(cboxAgent);
		JPanel panButton = new JPanel(new GridLayout(1, 0, 5, 5));
		panButton.add(btPrevious);
		panButton.add(btNext);
		panButton.add(btFirst);
		panButton.add(labPage);
		JPanel panNorth = new JPanel(new BorderLayout());
		panNorth.add(panFilter, BorderLayout.WEST);
		panNorth.add(panButton, BorderLayout.EAST);

		JTable table = new JTable(pmModel);
		table.getColumnModel().getColumn(0).setMaxWidth(60);
		JPanel panTable = new JPanel(new BorderLayout(5, 5));
		panTable.setBorder(UIFormatter.getTitleBorder(Language.Performance, 2));
		panTable.add(panNorth, BorderLayout.NORTH);
		panTable.add(new JScrollPane(table));
		setLayout(new BorderLayout());
		add(panTable);
	}

	/** Shows page `page` of the PM records of the chosen agent; false when the query fails. */
	protected boolean refreshPMList() {
		String where = "";
		AgentItem agent = (AgentItem) cboxAgent.getSelectedItem();
		// dbId 0 is the All item, which leaves the query unfiltered.
		if (agent != null && agent.dbId != 0)
			where = " where p.agent_id=" + agent.dbId;

		int count = worker.dBQueryOneRecord("select count(*) from pmList p" + where);
		if (count == -1)
			return false;
		// This is the ceiling of count / pageRows, at least 1: 120 records give 3 pages, and 0
		// records give 1 empty page.
		pageTotal = Math.max(1, (count + pageRows - 1) / pageRows);
		// Clamps page when the count has shrunk since the page was chosen.
		page = Math.min(page, pageTotal);
		// The last page holds only the remainder: with 120 records, page 3 shows 120 - 100 = 20
		// rows.
		int showRows = (page == pageTotal) ? count - (page - 1) * pageRows : pageRows;

		// The inner query takes the page*pageRows newest records, the middle one keeps the oldest
		// showRows of those, and the outer one restores newest first. For page 2 of 120, that is
		// the newest 100, then the 51st to 100th newest. On page 3 the inner set has only 120
		// rows, so showRows must be the remainder; pageRows would pull in rows of page 2.
		String[][] rs = worker.dBQuery("select * from (select top " + showRows + " * from (select top "
				+ (page * pageRows) + " p.id, n.name as agent, p.timestamp_system, p.name, p.value"
				+ " from pmList p left join nodes n on p.agent_id=n.id" + where
				+ " order by p.id desc) t1 order by id) t2 order by id desc");
		if (rs == null)
			return false;

		pmModel.setRowCount(0);
		for (int i = 1; i < rs.length; i++) {
			String time = rs[i][2];
			// Everything from the first dot of the time on is cut off.
			if (time != null && time.indexOf(".") != -1)
				time = time.substring(0, time.indexOf("."));
			// The running number continues across pages: row 1 of page 2 is 51.
			pmModel.addRow(new Object[] { (page - 1) * pageRows + i, rs[i][1], time, rs[i][3], rs[i][4] });
		}
		labPage.setText(Language.Page + " : " + page + "/" + pageTotal);
		return true;
	}

	/** An agent of a filter combo box; dbId 0 stands for all agents. */
	static class AgentItem {
		int dbId;
		String text;

		AgentItem(int dbId, String text) {
			this.dbId = dbId;
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/** The agents the broker polls, by name, with "All" in front when asked. */
	static Vector<AgentItem> getAgentItems(boolean withAll) {
		Vector<AgentItem> vtItems = new Vector<AgentItem>();
		try {
			// A failing broker call is printed, and the list keeps the agents added before it,
			// possibly none.
			for (NMSAgent agent : worker.getBroker().getAgents())
				vtItems.add(new AgentItem(agent.dbId, agent.name + " (" + agent.ipAddress + ")"));
		} catch (Exception e) {
			System.out.println("getAgents failed: " + e);
		}
		// Sorted before All is inserted, so All stays first.
		vtItems.sort(Comparator.comparing((AgentItem item) -> item.text));
		if (withAll)
			vtItems.add(0, new AgentItem(0, Language.All));
		return vtItems;
	}
}
