/*
 * Draws one PM counter of one agent as a line over time. Choosing an agent or pressing Refresh
 * runs refreshRecords, which fills the shared records array, oldest first, and lists the agent's
 * counters. Choosing a counter only repaints. Each paint calls getPoints, which keeps the records
 * of the chosen counter whose values parse as numbers.
 */
package com.ctc.nms.client;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * PM graph tab: the values of one PM counter of one agent over time, from its latest records in
 * pmList. Records without a number (Disconnect, RemoteLoss) are left out of the line.
 */
public class PMGraphPanel extends ClientPanel {

	/**
	 * Caps how many of the agent's newest rows one refresh reads, across all of its counters
	 * together.
	 */
	private static final int RECORD_ROWS = 2000;

	private JComboBox<PerformancePanel.AgentItem> cboxAgent;
	private JComboBox<String> cboxCounter = new JComboBox<String>();
	private String[][] records = new String[0][]; // rows of time, name, value, oldest first
	private final Graph graph = new Graph();

	public PMGraphPanel(String panelName) {
		super(panelName);

		// Built without the All item, so every entry carries a real agent id.
		cboxAgent = new JComboBox<PerformancePanel.AgentItem>(PerformancePanel.getAgentItems(false));
		// No agent is chosen at first, and the listener is added after this, so nothing is queried
		// until the user picks one.
		cboxAgent.setSelectedIndex(-1);
		cboxAgent.addActionListener(e -> refreshRecords());
		cboxCounter.setPrototypeDisplayValue("local_performance_history_Optical");
		cboxCounter.addActionListener(e -> graph.repaint());
		JButton btRefresh = new JButton(Language.Refresh);
		btRefresh.addActionListener(e -> refreshRecords());

		JPanel panFilter = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panFilter.add(new JLabel(Language.Device + ":"));
		panFilter.add(cboxAgent);
		panFilter.add(new JLabel(Language.Name + ":"));
		panFilter.add(cboxCounter);
		panFilter.add(btRefresh);

		JPanel panGraph = new JPanel(new BorderLayout());
		panGraph.setBorder(UIFormatter.getTitleBorder(Language.NMSClient_TableGraph, 2));
		panGraph.add(panFilter, BorderLayout.NORTH);
		panGraph.add(graph);
		setLayout(new BorderLayout());
		add(panGraph);
	}

	/** Reads the latest records of the chosen agent and lists its counters. */
	protected void refreshRecords() {
		PerformancePanel.AgentItem agent = (PerformancePanel.AgentItem) cboxAgent.getSelectedItem();
		if (agent == null)
			return;
		String[][] rs = worker.dBQuery("select top " + RECORD_ROWS + " timestamp_system, name, value from pmList"
				+ " where agent_id=" + agent.dbId + " order by id desc");
		if (rs == null)
			return;

		records = new String[rs.length - 1][];
		TreeSet<String> counters = new TreeSet<String>();
		for (int i = 1; i < rs.length; i++) {
			// Rows after row 0 come newest first, and the loop skips row 0. Writing row i to index
			// length-1-i reverses the order: with rs.length 4, rows 1, 2 and 3 land at 2, 1 and 0.
			records[rs.length - 1 - i] = rs[i];
			counters.add(rs[i][1]);
		}
		Object selected = cboxCounter.getSelectedItem();
		cboxCounter.removeAllItems();
		for (String counter : counters)
			cboxCounter.addItem(counter);
		// Keeps the counter chosen before the refresh if the agent still has it. Otherwise the
		// first name in sorted order stays selected, because adding to an empty box selects its
		// first item.
		if (selected != null && counters.contains(selected))
			cboxCounter.setSelectedItem(selected);
		graph.repaint();
	}

	/** The numeric records of the chosen counter as {time, value}, oldest first. */
	protected Vector<String[]> getPoints() {
		Vector<String[]> points = new Vector<String[]>();
		Object counter = cboxCounter.getSelectedItem();
		for (String[] record : records) {
			if (!record[1].equals(counter))
				continue;
			try {
				// Parsed only as a test; the string is kept and parsed again when painting.
				Double.parseDouble(record[2]);
				points.add(new String[] { record[0], record[2] });
			} catch (NumberFormatException e) {
				// no value at that time
			}
		}
		return points;
	}

	/** A line of the values, their range on the left and the first and last times below. */
	private class Graph extends JComponent {
		@Override
		protected void paintComponent(Graphics g) {
			// The margins leave room for the min and max labels on the left and the time labels
			// below.
			int left = 60, right = getWidth() - 20, top = 20, bottom = getHeight() - 30;
			g.setColor(Color.WHITE);
			g.fillRect(left, top, right - left, bottom - top);
			g.setColor(Color.GRAY);
			g.drawRect(left, top, right - left, bottom - top);

			Vector<String[]> points = getPoints();
			if (points.isEmpty())
				return;
			double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
			for (String[] point : points) {
				double value = Double.parseDouble(point[1]);
				min = Math.min(min, value);
				max = Math.max(max, value);
			}
			// When all values are equal, a range of 1 avoids dividing by zero, and every point
			// lies on the bottom edge.
			double range = (max == min) ? 1 : max - min;

			g.setColor(Color.BLACK);
			g.drawString(String.valueOf(max), 5, top + 10);
			g.drawString(String.valueOf(min), 5, bottom);
			g.drawString(points.firstElement()[0], left, bottom + 20);
			String last = points.lastElement()[0];
			g.drawString(last, right - g.getFontMetrics().stringWidth(last), bottom + 20);

			g.setColor(Color.BLUE);
			int n = points.size();
			int lastX = 0, lastY = 0;
			for (int i = 0; i < n; i++) {
				double value = Double.parseDouble(points.get(i)[1]);
				// Points are spread evenly by index, not by their times. With left 60, right 560
				// and three points, x is 60, 310 and 560. A single point is centred, which avoids
				// dividing by n-1 = 0.
				int x = left + (n == 1 ? (right - left) / 2 : i * (right - left) / (n - 1));
				// Puts max at the top edge: top 20, bottom 220, min 10, max 30 and value 20 give y
				// = 220 - 100 = 120.
				int y = bottom - (int) ((value - min) / range * (bottom - top));
				g.fillOval(x - 2, y - 2, 5, 5);
				if (i > 0)
					g.drawLine(lastX, lastY, x, y);
				lastX = x;
				lastY = y;
			}
		}
	}
}
