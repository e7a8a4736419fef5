/*
 * Each setResult call stamps a value with the whole seconds since start and appends it to the list
 * of its line. It then drops points that are too old or over dataSize and moves the view
 * xMin..xMax. paintComponent reads the same lists and bounds under the object's lock and scales
 * them to the panel. setXscale, setPollDuration and setValues decide whether the view follows the
 * newest value or keeps a time span. restartGraph and readPollDataFromFile empty the lists and
 * reset start, so later seconds and clock labels count from that moment.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ResultEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

/**
 * The drawing of a LineGraphBean (and, in bar mode, of a GraphWrapper): polled values against the
 * seconds since the graph started, one line per polled object. The view shows xDiffMax seconds;
 * without a poll duration it follows the newest value, with one (time span) it keeps that many
 * seconds, noofpages views wide, for the bean's scroll bar. Averaging shows the change per second
 * between polls instead of the values. Values can be logged to a file ("seconds line value" a
 * line) and read back.
 */
class LineGraphBeanWrapper extends JPanel
{
	private static final Color[] LINE_COLORS = { Color.blue, Color.red, new Color(0, 140, 0), Color.magenta, Color.orange, Color.cyan,
			Color.darkGray, Color.pink };

	/**
	 * The last known size: the resize listener updates it, and paintComponent falls back to it
	 * before the panel is laid out.
	 */
	int wid;
	int ht;
	/**
	 * Set to timeSpan whenever the size changes or setValues runs.
	 */
	boolean isGraphResized;
	/**
	 * Pages of the time span: pollDuration / xDiffMax rounded up, so 700 and 300 give 3.
	 */
	int noofpages = 1;
	int xDiffMax = 300;
	/**
	 * View bounds in seconds since start; after each setResult, xMax - xMin equals xDiffMax.
	 */
	int xMax = 300;
	int xMin;
	int xMax1 = 300;
	boolean timeSpan;
	String tfontName = "Dialog";
	boolean bars;

	/**
	 * One list per line index, each point {second, value} in arrival order; guarded by this
	 * object's monitor.
	 */
	private final List<List<long[]>> lines = new ArrayList<>();
	/**
	 * Milliseconds at the (re)start; every point's second and the clock labels are taken from it.
	 */
	private long start = System.currentTimeMillis();
	private int time;
	private String title = "Title";
	private boolean showTitle = true;
	private String tfontStyle = "BOLD";
	private int tfontSize = 14;
	private String lfontName = "Dialog";
	private String lfontStyle = "PLAIN";
	private int lfontSize = 11;
	private Color bgcolor = Color.white;
	private Color fgcolor = Color.black;
	private Color linecolor = Color.blue;
	private Color lcolor = Color.black;
	private String linecolors = "";
	private String xlabel = "Time (sec)";
	private boolean autoXlabel = true;
	private String ylabel = "Value";
	private boolean showXlabel = true;
	private boolean showYlabel = true;
	private byte xunits;
	private String yunits = "";
	private boolean abstime;
	private long ymax = 10;
	private long ymin;
	private boolean timeavg;
	private int xgrid = 5;
	private int ygrid = 5;
	private int xmark = 5;
	private int ymark = 5;
	private int dataSize = 1000;
	private String lineLabels = "";
	private int pollDuration;
	private boolean logEnabled;
	private String logFileName = "graph.txt";

	LineGraphBeanWrapper()
	{
		this(400, 250);
	}

	LineGraphBeanWrapper(int width, int height)
	{
		wid = width;
		ht = height;
		setPreferredSize(new Dimension(width, height));
		// Ignores a zero width, before layout, and sizes already recorded.
		addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				if (getWidth() > 0 && (getWidth() != wid || getHeight() != ht))
				{
					wid = getWidth();
					ht = getHeight();
					isGraphResized = timeSpan;
				}
			}
		});
	}

	/** The second of the newest value. */
	int getTime()
	{
		return time;
	}

	synchronized void setResult(int line, long value)
	{
		while (lines.size() <= line)
			lines.add(new ArrayList<>());
		// Whole seconds, so values in the same second share an x; in averaging, rate skips the
		// later of them.
		long seconds = (System.currentTimeMillis() - start) / 1000;
		List<long[]> points = lines.get(line);
		points.add(new long[] { seconds, value });
		// Points older than keep seconds are dropped from the front, as are any beyond dataSize:
		// with keep 300 at second 400, points before second 100 go.
		int keep = (timeSpan && pollDuration > 0) ? pollDuration : xDiffMax;
		while (points.size() > dataSize || points.get(0)[0] < seconds - keep)
			points.remove(0);
		time = (int) seconds;
		// Without a time span the view always ends at the newest second but never starts below 0:
		// xDiffMax 300 at second 420 shows 120..420, at second 50 shows 0..300. With a time span
		// it jumps only once time passes xMax.
		if (!timeSpan || xMax < time)
		{
			xMax = Math.max(xDiffMax, time);
			xMin = xMax - xDiffMax;
		}
		// The file is opened in append mode and closed for every value; a write failure is printed
		// and the value is still drawn.
		if (logEnabled)
			try (PrintWriter log = new PrintWriter(new FileWriter(logFileName, true)))
			{
				log.println(seconds + " " + line + " " + value);
			}
			catch (IOException e)
			{
				System.err.println("Graph log " + logFileName + " not written: " + e.getMessage());
			}
		repaint();
	}

	void setResult(long value)
	{
		setResult(0, value);
	}

	void setNumericResult(long value)
	{
		setResult(0, value);
	}

	/** A value that is not a number is not drawn. */
	void setStringResult(String value)
	{
		try
		{
			// " 42 " plots 42; "4.2" or text is only reported.
			setResult(0, Long.parseLong(value.trim()));
		}
		catch (NumberFormatException e)
		{
			System.err.println("Cannot plot string values: " + value);
		}
	}

	/**
	 * Entry i of the event goes to line i; non-numeric entries add no point.
	 */
	void setResult(ResultEvent event)
	{
		for (int i = 0; i < event.size(); i++)
			if (event.isNumeric(i))
				setResult(i, event.getNumericValue(i));
	}

	void setBarGraphResult(long value)
	{
		setResult(0, value);
	}

	/** Clears the values; the graph starts at second 0 again. */
	synchronized void restartGraph()
	{
		// The view returns to 0..xDiffMax.
		lines.clear();
		start = System.currentTimeMillis();
		time = 0;
		xMin = 0;
		xMax = xDiffMax;
		repaint();
	}

	/** Takes the poll duration and scale set: the pages of the time span, and the scroll bar through a resize. */
	void setValues()
	{
		timeSpan = pollDuration > 0;
		// pollDuration 700 with xDiffMax 300 gives (700 + 299) / 300 = 3 pages; pollDuration 0
		// turns the time span off with one page.
		noofpages = timeSpan ? Math.max(1, (pollDuration + xDiffMax - 1) / xDiffMax) : 1;
		isGraphResized = timeSpan;
		// A synthetic resize event runs the resize listeners; the own listener acts only if the
		// size differs from wid and ht.
		dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		calculateGrid();
		repaint();
	}

	void setXscale(int seconds)
	{
		// Keeps the right edge where possible: with xMax 420 and a new scale of 60 the view
		// becomes 360..420; with xMax 100 and 300 it becomes 0..300.
		xDiffMax = Math.max(1, seconds);
		xMax1 = xDiffMax;
		xMin = Math.max(0, xMax - xDiffMax);
		xMax = xMin + xDiffMax;
		setValues();
	}

	/** Keeps the grid within the view: at most as many vertical lines as seconds shown. */
	void calculateGrid()
	{
		// xgrid 5 with a 3-second view gives 3, and never less than 1.
		xgrid = Math.max(1, Math.min(xgrid, xMax - xMin));
	}

	void drawGraph()
	{
		repaint();
	}

	/** Plots a log written by this graph: "seconds line value" a line. */
	void readPollDataFromFile(String fileName)
	{
		// Restarting first makes the file replace the current values; start becomes now, so
		// absolute labels count from the reading.
		restartGraph();
		try (BufferedReader in = new BufferedReader(new FileReader(fileName)))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				String[] parts = line.trim().split("\\s+");
				// Lines without exactly three fields are skipped, but a bad number ends the
				// reading at the catch, keeping the points read before it.
				if (parts.length != 3)
					continue;
				int index = Integer.parseInt(parts[1]);
				synchronized (this)
				{
					while (lines.size() <= index)
						lines.add(new ArrayList<>());
					lines.get(index).add(new long[] { Long.parseLong(parts[0]), Long.parseLong(parts[2]) });
					time = Math.max(time, Integer.parseInt(parts[0]));
				}
			}
			// The view ends at the largest second in the file, or spans 0..xDiffMax if the file is
			// shorter.
			xMax = Math.max(xDiffMax, time);
			xMin = xMax - xDiffMax;
		}
		catch (IOException | NumberFormatException e)
		{
			System.err.println("Graph data " + fileName + " not read: " + e.getMessage());
		}
		repaint();
	}

	@Override
	public synchronized void paintComponent(Graphics g)
	{
		int width = (getWidth() > 0) ? getWidth() : wid;
		int height = (getHeight() > 0) ? getHeight() : ht;
		g.setColor(bgcolor);
		g.fillRect(0, 0, width, height);
		Font labelFont = new Font(lfontName, style(lfontStyle), lfontSize);
		Font titleFont = new Font(tfontName, style(tfontStyle), tfontSize);
		FontMetrics metrics = g.getFontMetrics(labelFont);
		// The left margin fits the widest value label, the digits of the larger magnitude of top
		// and bottom, plus 30 pixels.
		int left = metrics.stringWidth(String.valueOf(Math.max(Math.abs(top()), Math.abs(bottom())))) + 30;
		int upper = showTitle ? g.getFontMetrics(titleFont).getHeight() + 10 : 10;
		int right = width - 15;
		int lower = height - 3 * metrics.getHeight() - 10;
		// Too small to draw an area: only the background is painted.
		if (right <= left || lower <= upper)
			return;
		if (showTitle)
		{
			g.setFont(titleFont);
			g.setColor(fgcolor);
			g.drawString(title, (width - g.getFontMetrics().stringWidth(title)) / 2, upper - 8);
		}
		g.setFont(labelFont);
		long yTop = top(), yBottom = bottom();
		for (int i = 0; i <= ygrid; i++)
		{
			// Grid line i runs from the bottom up. Labels use integer division: bottom 0, top 12
			// and ygrid 5 give 0, 2, 4, 7, 9, 12.
			int y = lower - (lower - upper) * i / Math.max(1, ygrid);
			g.setColor(Color.lightGray);
			g.drawLine(left, y, right, y);
			g.setColor(fgcolor);
			String label = String.valueOf(yBottom + (yTop - yBottom) * i / Math.max(1, ygrid));
			g.drawString(label, left - 5 - metrics.stringWidth(label), y + metrics.getAscent() / 2);
		}
		SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss");
		for (int i = 0; i <= xgrid; i++)
		{
			int x = left + (right - left) * i / Math.max(1, xgrid);
			int second = xMin + (xMax - xMin) * i / Math.max(1, xgrid);
			g.setColor(Color.lightGray);
			g.drawLine(x, upper, x, lower);
			g.setColor(fgcolor);
			// In absolute mode the second is added to start and shown as a wall-clock time;
			// otherwise the second itself.
			String label = abstime ? clock.format(new Date(start + second * 1000L)) : String.valueOf(second);
			g.drawString(label, x - metrics.stringWidth(label) / 2, lower + metrics.getHeight());
		}
		g.setColor(fgcolor);
		g.drawRect(left, upper, right - left, lower - upper);
		if (showXlabel)
			g.drawString(autoXlabel ? (abstime ? "Time" : "Time (sec)") : xlabel, (left + right) / 2 - 30, lower + 2 * metrics.getHeight());
		if (showYlabel)
			g.drawString(ylabel + (yunits.isEmpty() ? "" : " (" + yunits + ")"), 5, upper - 2);
		// Labels are split on whitespace; lines past their count are named "line n" from 1.
		String[] labels = lineLabels.trim().isEmpty() ? new String[0] : lineLabels.trim().split("\\s+");
		int legend = left;
		for (int line = 0; line < lines.size(); line++)
		{
			g.setColor(lineColor(line));
			long[] previous = null;
			int[] last = null;
			for (long[] point : lines.get(line))
			{
				// previous moves on even for points outside the view, so every rate uses the true
				// neighbour; the first point of a line has none.
				long[] shown = timeavg ? rate(previous, point) : point;
				previous = point;
				// A skipped point leaves last unchanged, so the next visible point is joined to
				// the last visible one.
				if (shown == null || shown[0] < xMin || shown[0] > xMax)
					continue;
				// With view 120..420, left 50 and right 385, second 270 lands at 50 + 150 * 335 /
				// 300 = 217.
				int x = left + (int) ((shown[0] - xMin) * (right - left) / Math.max(1, xMax - xMin));
				int y = lower - (int) ((shown[1] - yBottom) * (lower - upper) / Math.max(1, yTop - yBottom));
				// A 5-pixel bar from the value down to the bottom edge.
				if (bars)
					g.fillRect(x - 2, y, 5, lower - y);
				else
				{
					g.fillOval(x - 2, y - 2, 5, 5);
					if (last != null)
						g.drawLine(last[0], last[1], x, y);
				}
				last = new int[] { x, y };
			}
			String label = (line < labels.length) ? labels[line] : "line " + (line + 1);
			g.drawString(label, legend, height - 5);
			legend += metrics.stringWidth(label) + 15;
		}
	}

	void updateComponent(Graphics g)
	{
		paintComponent(g);
	}

	/** The change per second from the previous value, at the time of the point; null for the first. */
	private static long[] rate(long[] previous, long[] point)
	{
		// Integer change per second: 100 to 160 over 20 seconds gives 3. Two points in one second
		// give null, which the callers skip.
		return (previous == null || point[0] == previous[0]) ? null
				: new long[] { point[0], (point[1] - previous[1]) / (point[0] - previous[0]) };
	}

	private long top()
	{
		// Never below ymax; a value of 200 lifts it to 200 + 20 + 1 = 221, leaving headroom.
		long top = ymax;
		for (List<long[]> line : lines)
		{
			long[] previous = null;
			for (long[] point : line)
			{
				long[] shown = timeavg ? rate(previous, point) : point;
				previous = point;
				if (shown != null)
					top = Math.max(top, shown[1] + shown[1] / 10 + 1);
			}
		}
		return top;
	}

	private long bottom()
	{
		// Never above ymin; drops to the smallest shown value.
		long bottom = ymin;
		for (List<long[]> line : lines)
		{
			long[] previous = null;
			for (long[] point : line)
			{
				long[] shown = timeavg ? rate(previous, point) : point;
				previous = point;
				if (shown != null)
					bottom = Math.min(bottom, shown[1]);
			}
		}
		return bottom;
	}

	private Color lineColor(int line)
	{
		// A name is looked up as a public static field of Color, such as red; otherwise it is read
		// by Color.decode.
		String[] names = linecolors.trim().isEmpty() ? new String[0] : linecolors.trim().split("\\s+");
		if (line < names.length)
			try
			{
				return (Color) Color.class.getField(names[line]).get(null);
			}
			catch (ReflectiveOperationException e)
			{
				return Color.decode(names[line]);
			}
		return (line == 0) ? linecolor : LINE_COLORS[line % LINE_COLORS.length];
	}

	private static int style(String style)
	{
		// Case-insensitive; any style other than BOLD or ITALIC is plain.
		return style.equalsIgnoreCase("BOLD") ? Font.BOLD : style.equalsIgnoreCase("ITALIC") ? Font.ITALIC : Font.PLAIN;
	}

	String getTitle()
	{
		return title;
	}

	void setTitle(String title)
	{
		this.title = title;
		repaint();
	}

	boolean getShowtitle()
	{
		return showTitle;
	}

	void setShowtitle(boolean show)
	{
		showTitle = show;
	}

	void setTfontname(String name)
	{
		tfontName = name;
	}

	String getTfontstyle()
	{
		return tfontStyle;
	}

	void setTfontstyle(String style)
	{
		tfontStyle = style;
	}

	int getTfontsize()
	{
		return tfontSize;
	}

	void setTfontsize(int size)
	{
		tfontSize = size;
	}

	String getLfontname()
	{
		return lfontName;
	}

	void setLfontname(String name)
	{
		lfontName = name;
	}

	String getLfontstyle()
	{
		return lfontStyle;
	}

	void setLfontstyle(String style)
	{
		lfontStyle = style;
	}

	int getLfontsize()
	{
		return lfontSize;
	}

	void setLfontsize(int size)
	{
		lfontSize = size;
	}

	/** The title font and the label font. */
	void setFont(Font titleFont, Font labelFont)
	{
		// Only names and sizes are taken; the styles stay as set.
		tfontName = titleFont.getName();
		tfontSize = titleFont.getSize();
		lfontName = labelFont.getName();
		lfontSize = labelFont.getSize();
	}

	Color getBgcolor()
	{
		return bgcolor;
	}

	void setBgcolor(Color color)
	{
		bgcolor = color;
		repaint();
	}

	Color getFgcolor()
	{
		return fgcolor;
	}

	void setFgcolor(Color color)
	{
		fgcolor = color;
	}

	Color getLinecolor()
	{
		return linecolor;
	}

	void setLinecolor(Color color)
	{
		linecolor = color;
	}

	Color getLcolor()
	{
		return lcolor;
	}

	void setLcolor(Color color)
	{
		lcolor = color;
	}

	/** The colours of the lines in order, names of Color constants or "#rrggbb", separated by spaces. */
	String getLinecolors()
	{
		return linecolors;
	}

	void setLinecolors(String colors)
	{
		linecolors = colors;
	}

	String getXlabel()
	{
		return xlabel;
	}

	void setXlabel(String label)
	{
		xlabel = label;
	}

	boolean getAutoXlabel()
	{
		return autoXlabel;
	}

	void setAutoXlabel(boolean auto)
	{
		autoXlabel = auto;
	}

	String getYlabel()
	{
		return ylabel;
	}

	void setYlabel(String label)
	{
		ylabel = label;
	}

	boolean getShowxlabel()
	{
		return showXlabel;
	}

	void setShowxlabel(boolean show)
	{
		showXlabel = show;
	}

	boolean getShowylabel()
	{
		return showYlabel;
	}

	void setShowylabel(boolean show)
	{
		showYlabel = show;
	}

	byte getXunits()
	{
		return xunits;
	}

	void setXunits(byte units)
	{
		xunits = units;
	}

	String getYunits()
	{
		return yunits;
	}

	void setYunits(String units)
	{
		yunits = units;
	}

	int getXmax()
	{
		return xMax;
	}

	void setXmax(int max)
	{
		// No repaint here; the next setResult may move the view again.
		xMax = max;
	}

	int getXmin()
	{
		return xMin;
	}

	void setXmin(int min)
	{
		xMin = min;
	}

	boolean getAbstime()
	{
		return abstime;
	}

	void setAbstime(boolean absolute)
	{
		abstime = absolute;
	}

	int getXdiffmax()
	{
		return xDiffMax;
	}

	void setXdiffmax(int seconds)
	{
		// Unlike setXscale, this neither moves the view nor recomputes the pages.
		xDiffMax = Math.max(1, seconds);
	}

	long getYmax()
	{
		return ymax;
	}

	void setYmax(long max)
	{
		ymax = max;
	}

	long getYmin()
	{
		return ymin;
	}

	void setYmin(long min)
	{
		ymin = min;
	}

	boolean getTimeavg()
	{
		return timeavg;
	}

	void setTimeavg(boolean average)
	{
		timeavg = average;
	}

	int getXgrid()
	{
		return xgrid;
	}

	void setXgrid(int lines)
	{
		xgrid = lines;
	}

	int getYgrid()
	{
		return ygrid;
	}

	void setYgrid(int lines)
	{
		ygrid = lines;
	}

	int getXmark()
	{
		return xmark;
	}

	void setXmark(int marks)
	{
		xmark = marks;
	}

	int getYmark()
	{
		return ymark;
	}

	void setYmark(int marks)
	{
		ymark = marks;
	}

	/** The most values kept per line. */
	void setDataSize(int size)
	{
		dataSize = size;
	}

	/** The names of the lines in order, separated by spaces. */
	String getLineLabels()
	{
		return lineLabels;
	}

	void setLineLabels(String labels)
	{
		lineLabels = labels;
	}

	int getPollDuration()
	{
		return pollDuration;
	}

	void setPollDuration(int seconds)
	{
		// Takes effect at the next setValues, which derives timeSpan and the pages from it.
		pollDuration = seconds;
	}

	boolean isLogEnabled()
	{
		return logEnabled;
	}

	void setLogEnabled(boolean log)
	{
		logEnabled = log;
	}

	String getLogFileName()
	{
		return logFileName;
	}

	void setLogFileName(String fileName)
	{
		logFileName = fileName;
	}
}
