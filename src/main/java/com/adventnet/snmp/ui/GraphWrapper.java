package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * The drawing side of a BarGraphBean: its graph sg shows each polled value as a bar at its
 * second, over the last xRange seconds.
 */
class GraphWrapper extends JPanel
{
	LineGraphBeanWrapper sg = new LineGraphBeanWrapper();

	GraphWrapper()
	{
		super(new BorderLayout());
		sg.bars = true;
		add(sg, BorderLayout.CENTER);
	}

	/** The top of the value axis at the start; it grows with the values. */
	void setMaxY(long max)
	{
		sg.setYmax(max);
	}

	/** Grid lines across the time axis; 0 leaves the graph's own. */
	void setXGrids(int lines)
	{
		if (lines > 0)
			sg.setXgrid(lines);
	}

	/** Grid lines across the value axis; 0 leaves the graph's own. */
	void setYGrids(int lines)
	{
		if (lines > 0)
			sg.setYgrid(lines);
	}

	/** The seconds shown. */
	void setXRange(int seconds)
	{
		sg.setXscale(seconds);
	}

	void setTitle(String title)
	{
		sg.setTitle(title);
	}

	void setBgcolor(Color color)
	{
		sg.setBgcolor(color);
	}

	void setFgcolor(Color color)
	{
		sg.setFgcolor(color);
	}

	void setBarColor(Color color)
	{
		sg.setLinecolor(color);
	}

	void setTimeAverage(boolean average)
	{
		sg.setTimeavg(average);
	}

	void setAbsoluteTime(boolean absolute)
	{
		sg.setAbstime(absolute);
	}

	/** Starts the graph anew with the settings made. */
	void barGraphSetUp()
	{
		sg.restartGraph();
		sg.setValues();
	}
}
