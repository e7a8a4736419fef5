/*
 * Bar graph that receives poll results as a ResultListener. Numeric values go to
 * setBarGraphResult, string values produce an error message, and event results are ignored.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;

import java.awt.Color;
import java.io.Serializable;

public class BarGraphBean extends GraphWrapper implements ResultListener,
								      Serializable
{
  
  public BarGraphBean(){
    setup();
  }

  public void setNumericResult(long val)
  {
    sg.setBarGraphResult(val);
  }

 
  public void setResult(long val)
  {
    sg.setBarGraphResult(val);
  }

  public void setResult(ResultEvent evt)
  {
  }

  public void setStringResult(String val)
  {
    Utils.err("Cannot plot string values");
  }

  /**
   * Defaults are a y axis up to 10, no grid lines, white on black, red bars and no time averaging.
   * barGraphSetUp runs after these are set.
   */
  public void setup() {
    setMaxY(10L);   
    setXGrids(0);
    setYGrids(0);
    setTitle("Bar Graph");
    setBgcolor(Color.black);
    setBarColor(Color.red);
    setFgcolor(Color.white);
    setTimeAverage(false);
    super.barGraphSetUp();
  }
}
