/*
 * Wraps a LineGraphBeanWrapper in a Swing panel so it can be placed as a bean and fed SNMP poll
 * results as a ResultListener. Nearly every public property and result method forwards straight to
 * the wrapper, which holds the graph state and does the drawing. The no-argument constructor adds
 * a horizontal scroll bar the first time the wrapper reports a resize with its isGraphResized flag
 * set. It sizes that bar in pixels from the wrapper's width, page count and time span. Moving the
 * bar converts its pixel position back into an x time window on the wrapper and redraws it.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Acts as the visible container only: the wrapper in graWrap keeps the data and paints, while this
 * class supplies layout and scrolling.
 */
public class LineGraphBean extends JPanel implements ResultListener {
	LineGraphBeanWrapper graWrap;
	/**
	 * Created lazily by the resize listener, so it stays null until the wrapper first reports a
	 * resize.
	 */
	JScrollBar jsb;
	/**
	 * Shared layout and constraints; the scroll bar reuses gbc after the graph's settings were
	 * applied, so it inherits gridwidth REMAINDER and lands on its own row.
	 */
	GridBagLayout gb;
        GridBagConstraints gbc;
	JPanel jp;
    public LineGraphBean() {
        gb = new GridBagLayout();
	gbc = new GridBagConstraints();
	setLayout(gb);
	jp = new JPanel();		
        jp.setLayout(null);		
        graWrap = new LineGraphBeanWrapper();
	graWrap.setLayout(null);
	graWrap.setLocation(0,0);
	// Both panels take the wrapper's background colour so the area around the graph matches it.
	jp.setBackground(graWrap.getBgcolor());
	this.setBackground(graWrap.getBgcolor());
	
	// Recomputes the scroll range whenever the wrapper is resized, but only when the wrapper has
	// set isGraphResized.
	graWrap.addComponentListener(new ComponentAdapter(){
			int sbmax,sbvalue,sbextent,sbMinimum;
			public void componentResized(ComponentEvent e){
				// The flag is cleared first, so one resize request from the wrapper produces one
				// recomputation rather than one per resize event.
				if(graWrap.isGraphResized){	
					graWrap.isGraphResized = false;
					graWrap.wid = graWrap.wid;
					graWrap.setSize(graWrap.wid, graWrap.ht);
					
					 sbmax = 0;
					 sbvalue = 0;
				         sbextent = 0;
					 sbMinimum=0;
					// The scroll range is one wrapper width per page, so wid 400 and noofpages 3
					// give a maximum of 1200 pixels.
					sbmax = graWrap.wid*graWrap.noofpages;
				    // Integer division rounds the current time down to a whole multiple of the x
				    // span; time 130 with span 60 gives 120.
				    sbMinimum=(graWrap.getTime()/(graWrap.getXdiffmax())*graWrap.getXdiffmax());
					// Converts that time to pixels at wid pixels per span: 120 * 400 / 60 = 800.
					sbMinimum=((sbMinimum)*graWrap.wid)/graWrap.xDiffMax;
					sbextent = graWrap.wid;
					// Places the thumb on the last page, 1200 - 400 = 800 in the example, so the
					// newest span is in view.
					sbvalue = sbmax - graWrap.wid;
					if(jsb == null){
						// The zero range here is temporary; setValues below always supplies the
						// real one.
						jsb = new JScrollBar(JScrollBar.HORIZONTAL,0,0,0,0);// add listeners for scroller
						// Each unit or block step moves by one full graph width, which the
						// adjustment listener turns into one full x span.
						jsb.addAdjustmentListener(new adlist());							jsb.setBlockIncrement(graWrap.wid);
						jsb.setUnitIncrement(graWrap.wid);
						
						// Zero weights keep the bar at its natural height while the graph takes
						// all extra space.
						gbc.weightx = 0.0;
						gbc.weighty = 0.0;
					        gbc.fill = GridBagConstraints.HORIZONTAL;
						gb.setConstraints(jsb,gbc);
						
						// Invalidating before and validating after the add makes the panel lay
						// itself out again with the new row.
						invalidate();
						add(jsb);
						validate();
					
					}
					jsb.setValues(sbvalue, sbextent, sbMinimum, sbmax);
				}
			}
		});
		jp.setBackground(graWrap.getBgcolor());
		this.setBackground(graWrap.getBgcolor());
		// A Swing component has a single parent, so the later add(graWrap) on this panel takes the
		// wrapper back out of jp.
		jp.add(graWrap);
	 	// REMAINDER puts the graph alone on its row, and weights of 1.0 with BOTH let it fill the
	 	// panel.
	 	gbc.gridwidth = GridBagConstraints.REMAINDER;
          	gbc.weightx = 1.0;
          	gbc.weighty = 1.0;
	 	gbc.fill = GridBagConstraints.BOTH;
          	gb.setConstraints(graWrap, gbc);
		add(graWrap);     
    }
    /**
     * Builds the wrapper at the given size under the panel's default layout; no resize listener is
     * attached, so no scroll bar is ever created here.
     */
    public LineGraphBean(int wd, int ht) {
	graWrap = new LineGraphBeanWrapper(wd,ht);
	add(graWrap);
    }
    public void setTitle(String title) {
        graWrap.setTitle(title);
    }
    public String getTitle() {
        return graWrap.getTitle();
    }
    public boolean getShowtitle() {
	return graWrap.getShowtitle();
    }
    public void setShowtitle(boolean flag) {
	graWrap.setShowtitle(flag);
    }
    // title font getters and setters for the graph bean
    public String getTfontname() {
	return graWrap.tfontName;
    }
    public void setTfontname(String name) {
	graWrap.setTfontname(name);
    }
    public String getTfontstyle() {
	return graWrap.getTfontstyle();
    }		
    public void setTfontstyle(String style) {
	graWrap.setTfontstyle(style);
    }		
    public int getTfontsize() {
	return graWrap.getTfontsize();
    }
    public void setTfontsize(int size) {
	graWrap.setTfontsize(size);
    }
    public Color getBgcolor() {
	return graWrap.getBgcolor();
    }
    public void setBgcolor(Color color) {
	graWrap.setBgcolor(color);
    }
    public Color getFgcolor() {
	return graWrap.getFgcolor();
    }
    public void setFgcolor(Color color) {
	graWrap.setFgcolor(color);
    }
    public Color getLinecolor() {
	return graWrap.getLinecolor();
    }
    public void setLinecolor(Color color) {
	graWrap.setLinecolor(color);
    }
    public String getXlabel() {
	return graWrap.getXlabel();
    }

    public void setXlabel(String xlabel) {
	graWrap.setXlabel(xlabel);
    }	
    public boolean getAutoXlabel() {
	return graWrap.getAutoXlabel();
    }
    public void setAutoXlabel(boolean flag) {
	graWrap.setAutoXlabel(flag);
    }
    public String getYlabel() {
	return graWrap.getYlabel();
    }
    public void setYlabel(String ylabel) {
	graWrap.setYlabel(ylabel);
    }
    public boolean getShowxlabel() {
	return graWrap.getShowxlabel();
    }
    public void setShowxlabel(boolean flag) {
	graWrap.setShowxlabel(flag);
    }
    public boolean getShowylabel() {
	return graWrap.getShowylabel();
    }
    public void setShowylabel(boolean flag) {
	graWrap.setShowylabel(flag);
    }
    public byte getXunits() {
	return graWrap.getXunits();
    }
    public void setXunits(byte units) {
	graWrap.setXunits(units);
    }
    public String getYunits() {
	return graWrap.getYunits();
    }
    public void setYunits(String units) {
	graWrap.setYunits(units);
    }
    public String getLfontname() {
	return graWrap.getLfontname();
    }
    public void setLfontname(String name) {
      graWrap.setLfontname(name);
    }
    public String getLfontstyle() {
	return graWrap.getLfontstyle();
    }		
    public void setLfontstyle(String style) {
	graWrap.setLfontstyle(style);
    }		
    public int getLfontsize() {
	return graWrap.getLfontsize();
    }
    public void setLfontsize(int size) {
	graWrap.setLfontsize(size);
    }
    //getset functions for time range 
    public int getXmax() {
	return graWrap.getXmax();
    }
    public void setXmax(int xmax) {
	graWrap.setXmax(xmax);
    }
    public int getXmin() {
	return graWrap.getXmin();
    }
    public void setXmin(int xmin) {
	graWrap.setXmin(xmin);
    }
    public boolean getAbstime() {
	return graWrap.getAbstime();
    }
    public void setAbstime(boolean flag) {
	graWrap.setAbstime(flag);
    }
    public int getXdiffmax() {	
	return graWrap.getXdiffmax();
    }
    public void setXdiffmax(int xdiffmax) {
	graWrap.setXdiffmax(xdiffmax);
    }

    public long getYmax() {
	return graWrap.getYmax();	
    }	
    public void setYmax(long ymax) {
	graWrap.setYmax(ymax);
    }

    public long getYmin() {
	return graWrap.getYmin();
    }
    public void setYmin(long ymin) {
	graWrap.setYmin(ymin);
    }
    public boolean getTimeavg() {
	return graWrap.getTimeavg();
    }
    public void setTimeavg(boolean flag) {
	graWrap.setTimeavg(flag);
    }
    public int getXgrid() {
	return graWrap.getXgrid();
    }
    public void setXgrid(int xgrid) {
	graWrap.setXgrid(xgrid);
    }
    public int getYgrid() {
	return graWrap.getYgrid();
    }
    public void setYgrid(int ygrid) {
	graWrap.setYgrid(ygrid);
    }
    public int getXmark() {
	return graWrap.getXmark();
    }
    public void setXmark(int xmark) {
	graWrap.setXmark(xmark);
    }
    public int getYmark() {
	return graWrap.getYmark();
    }
    public void setYmark(int ymark) {
	graWrap.setYmark(ymark);
    }
    public void setDataSize(int dsize) {
	graWrap.setDataSize(dsize);
    }

    public String getLineLabels() {
	return graWrap.getLineLabels();
    }
    public void setLineLabels(String labels) {
	graWrap.setLineLabels(labels);
    }
    public Color getLcolor() {
	return graWrap.getLcolor();
    }
    public void setLcolor(Color lcolor) {
	graWrap.setLcolor(lcolor);
    }
    public String getLinecolors() {
	return graWrap.getLinecolors();
    }	
    public void setLinecolors(String colors) {
	graWrap.setLinecolors(colors);
    }	
    public void setStringResult(String result) {
	graWrap.setStringResult(result);
    } 	
    public void setNumericResult(long result) {
	graWrap.setNumericResult(result);
    }	
    /**
     * Entry point of the ResultListener interface; the event is handed on unchanged to the
     * wrapper.
     */
    public void setResult(ResultEvent e){
	graWrap.setResult(e);
    }	
    public void restartGraph() {
	graWrap.restartGraph();
    }
    public void setValues() {
	graWrap.setValues();
    }
    public void setResult(long c) {
	graWrap.setResult(c);	
    }	
    public void setFont(Font f,Font l){
	graWrap.setFont(f,l);
    }
    public Dimension preferredSize(){
	return graWrap.preferredSize();
    }
    public Dimension minimumSize(){
	return graWrap.minimumSize();
    }
    public void setResult(int val, long c){
	graWrap.setResult(val, c);
    }
    /**
     * Synchronized on this panel, so it cannot run at the same time as updateComponent; both draw
     * through the wrapper onto this panel's Graphics.
     */
    public synchronized void paintComponent(Graphics grap){
	graWrap.paintComponent(grap);
    }
    public synchronized void updateComponent(Graphics grap){
	graWrap.updateComponent(grap);
    } 
    public int getPollDuration(){
	return graWrap.getPollDuration();
    }
    public void setPollDuration(int secs){
	graWrap.setPollDuration(secs);
    }
    public void setLogEnabled(boolean doLogging) {
	graWrap.setLogEnabled(doLogging);
    }
    public boolean isLogEnabled() {
	return graWrap.isLogEnabled();	
    }	
    public String getLogFileName() {
	return graWrap.getLogFileName();
    }
    public void setLogFileName(String fileName) {
	graWrap.setLogFileName(fileName);
    }	
    /**
     * Reports the visible window's span while the wrapper's timeSpan flag is set, otherwise its
     * xMax1 value.
     */
    int getXscale() { // gets the current x scale	
	if(graWrap.timeSpan)
	    return graWrap.xDiffMax;
	else
	    return graWrap.xMax1;
    }
    void setXscale(int val) { // sets the current x scale	 
	graWrap.setXscale(val);
    }	
    public void readPollDataFromFile(String fileName) {
	graWrap.readPollDataFromFile(fileName);
    }
    /**
     * Maps the scroll bar's pixel position back to a time window xDiffMax wide.
     */
    class adlist implements AdjustmentListener{
	public void adjustmentValueChanged(AdjustmentEvent e){
					
	// The right edge is the thumb's end pixel scaled to time: span 60, value 800 and wid 400 give
	// 60 * 1200 / 400 = 180, so the window runs from 120 to 180.
	graWrap.xMax = (graWrap.xDiffMax*(e.getValue()+graWrap.wid))/graWrap.wid;
	graWrap.xMin = graWrap.xMax - graWrap.xDiffMax;
	// The grid is recalculated for the new window before the graph is drawn and repainted.
	graWrap.calculateGrid();
	graWrap.drawGraph();
	graWrap.repaint();
	}
    }
}
