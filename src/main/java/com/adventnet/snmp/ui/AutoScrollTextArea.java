/*
 * Keeps the newest text in view: each append moves the caret to the document's end, so an
 * enclosing scroll pane follows it.
 */
package com.adventnet.snmp.ui;

import javax.swing.JTextArea;

public class AutoScrollTextArea extends JTextArea
{
  public AutoScrollTextArea(String txt, int rows, int cols)
  {
    super(txt, rows, cols);
  }

  public void append(String str)
  {
    super.append(str);
    try
    {
      this.setCaretPosition(getDocument().getLength());
    }
    catch(IllegalArgumentException e)
    {
      System.out.println("exception occured"+e);
    }
  }
}
