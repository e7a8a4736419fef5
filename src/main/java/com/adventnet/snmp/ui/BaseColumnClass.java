/*
 * Helpers for table columns built from MIB leaf syntax: an enumerated INTEGER gets a combo-box
 * editor, and every column reports String as its class.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.LeafSyntax;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class BaseColumnClass
{
  public static JComponent getCellEditor(LeafSyntax node) {
    // Entries are numbered by position from 1, not by the enumeration's defined values. Labels
    // {up, down} give "   -    ", "up(1)", "down(2)". A null node or a syntax that is not an
    // enumerated INTEGER returns null.
    if (node == null)
      return null;
    if (node.getEquivname() != null && node.getEquivname().equals("INTEGER")
        && node.getEnumlabels() != null) {
      Vector values = new Vector();
      String[] enmlabels = node.getEnumlabels();
      int enmval = enmlabels.length;
      // first entry stands for no value
      values.addElement("   -    ");
      for (int i = 1; i <= enmval; i++) {
        values.addElement(new String( enmlabels[i-1]+"("+i+")"));
      }
      return new JComboBox(values);
    }
    return null;
  }

  public static Class getColumnClass(LeafSyntax node) {
    if (node == null) {
      return String.class;
    } else if (node.getEquivname() != null && node.getEquivname().equals("INTEGER")
        && node.getEnumlabels() != null) {
      // enumerated integers are shown as strings as well
      return String.class;
    }
    return String.class;
  }
}
