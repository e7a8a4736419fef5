/*
 * Opens a window that polls one SNMP object, or every instance of a table column, at an interval
 * and draws the numeric replies as a bar graph. The constructor checks the OID and host typed into
 * the browser display and builds the controls. It then copies the target port and SNMPv3
 * credentials into an SnmpPoller and uses the object's MIB node to decide what to poll. Finally it
 * calls setupPolling, which registers the graph as the poller's result listener and sets host,
 * community, version and interval. Button, field and checkbox events then stop, restart or retune
 * the poller and graph. Closing the window stops polling and detaches the graph.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class BarDialog extends JFrame  implements ActionListener, ItemListener
{
  JButton close = null, stop = null, restart = null;
  JCheckBox avg, abs = null;
  JTextField interval = null;
  JComboBox scale = null;
  MibBrowser browser;
  SnmpPoller poller;
  BarGraphBean bar;

  BarDialog(MibBrowser mb)
  {
    super("Bar Chart");
    this.browser=mb;

    JPanel reg1=new JPanel();
    JLabel intervalLabel=new JLabel("Polling Interval (sec.)");
    // Starts at 5 to match the interval that setupPolling sets. The text is parsed only when Enter
    // is pressed here or Restart is clicked.
    interval = new JTextField("5",4);
    interval.addActionListener(this);
    avg= new JCheckBox("Average over Interval?");
    avg.addItemListener(this);
    abs = new JCheckBox("Show Absolute Time?");
    abs.addItemListener(this);
    scale = new JComboBox();
    scale.addItem("Range: 300 sec.");
    scale.addItem("Range: 600 sec.");
    scale.addItem("Range: 1000 sec.");
    scale.addItem("Show All Points");
    close  = new JButton("Close");
    close.addActionListener(this);
    stop = new JButton("Stop");
    stop.addActionListener(this);
    restart = new JButton("Restart");
    restart.addActionListener(this);
    JPanel reg2 = new JPanel();
    reg2.add(restart);
    reg2.add(stop);
    reg2.add(close);

    GridBagLayout gridbag= new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    reg1.setLayout(gridbag);

    // Layout rows: 0 holds the label, the interval field and the average box. Row 1 holds the
    // range combo spanning two columns and the absolute-time box. Row 2 holds the button panel
    // spanning all three columns.
    c.fill=GridBagConstraints.BOTH;
    c.gridx=0; c.gridy=0;
    c.insets = new Insets(10,0,0,0);
    c.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(intervalLabel, c);
    reg1.add(intervalLabel);

    c.gridx=1; c.gridy=0;
    c.insets = new Insets(10,5,0,0);
    c.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(interval, c);
    reg1.add(interval);

    c.gridx=2; c.gridy=0;
    c.insets =new Insets(10,20,0,10);
    c.anchor = GridBagConstraints.EAST;
    gridbag.setConstraints(avg, c);
    reg1.add(avg);

    c.gridwidth = 2; 
    c.gridx=0; c.gridy=1;
    c.insets =new Insets(10,0,0,0);
    c.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(scale, c);
    reg1.add(scale);

    c.gridwidth=1;
    c.gridx=2; c.gridy=1;
    c.insets =new Insets(10,20,0,5);
    c.anchor = GridBagConstraints.EAST;
    gridbag.setConstraints(abs, c);
    reg1.add(abs);

    c.gridwidth = 3;
    c.gridx=0; c.gridy=2;
    c.insets =new Insets(10,0,10,0);
    c.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(reg2, c);
    reg1.add(reg2);
  

    String oid = browser.display.oid.getText();

    // An empty OID or host shows an error and ends construction before the graph or poller is
    // created and before the window is shown.
    if (oid.trim().equals("")) {
      Utils.err ("No OID Specified");
      return;
      }

    String target = (String) browser.display.host.getSelectedItem();
    if (target == null || target.trim().equals("")) {
      Utils.err ("No Host Specified");
      return;
    }

    bar=new BarGraphBean();
    bar.setAbsoluteTime(false);

    // Maps the chosen label to seconds. "Show All Points" matches none of the labels, so it passes
    // 0 to setXRange.
    scale.addActionListener(new ActionListener(){

      public void actionPerformed(ActionEvent ev){
	int xrange =0;

	if (((String)scale.getSelectedItem()).equals("Range: 300 sec."))
	  xrange = 300;

	else if (((String)scale.getSelectedItem()).equals("Range: 600 sec."))
	  xrange = 600;

    else if (((String)scale.getSelectedItem()).equals("Range: 1000 sec."))
	  xrange = 1000;

	bar.setXRange(xrange);
      }
    });

    poller = new SnmpPoller();

    poller.setObjectID(oid);

    //-- snmpv3 specific
    poller.setTargetPort(browser.snmptasks.getTargetPort());
    poller.setPrincipal(browser.snmptasks.getPrincipal());
    poller.setAuthProtocol(browser.snmptasks.getAuthProtocol());
    poller.setAuthPassword(browser.snmptasks.getAuthPassword());
    poller.setPrivPassword(browser.snmptasks.getPrivPassword());
    //--v3 specific ends

    bar.setTitle("Graphing " + poller.getMibOperations().toShortString(poller.getSnmpOID())+
		 " on "+(String) browser.display.host.getSelectedItem());

     MibNode node = poller.getMibOperations().getMibNode(poller.getSnmpOID());
    if (node == null) {
      // With no MIB node, the scalar and column checks are skipped and the OID is polled exactly
      // as entered.
      setupPolling(); //Just in case std. mib is not loaded
    } else {
  // Check if the chosen object is a scalar
  // check if it is a table column
      String invalue =  poller.getMibOperations().getInstanceString(poller.getSnmpOID(),node);
      // A non-empty instance string means the entered OID already names an instance, so it is
      // polled unchanged.
      if (invalue != null && ! invalue.equals("")) {
        setupPolling();
      } else {
        // A node with syntax that is not a table column is treated as a scalar. Appending ".0"
        // addresses its single instance, so an OID ending in ".1.3" becomes one ending in
        // ".1.3.0".
        if (node.getSyntax() != null && ! node.isTableColumn()) {
          //Can only plot instance
          oid = oid+".0";
          poller.setObjectID(oid);
          setupPolling();
        } else {
          // check if it is a table column
          if (node.isTableColumn()) {
            // Fetches every row of the column. Each row's first varbind supplies that row's
            // instance OID, and the resulting list replaces the single OID so all instances are
            // polled.
            SnmpVarBind[][] vb = poller.snmpGetAllVariableBindings();
            if (vb == null) {
              Utils.err("Cannot get column instances: "+oid);
              return;
            }
            SnmpOID[] varlist = new SnmpOID[vb.length];
            String selist = "";
            for(int i=0; i < varlist.length ; i++) {
              varlist[i] = vb[i][0].getObjectID();
              // Plot only the first column
              selist += poller.getMibOperations().toShortString(varlist[i])+" ";
            }
            poller.setSnmpOIDList(varlist);
            setupPolling();
          } else {
            Utils.err("Cannot plot the chosen variable: "+oid);
            return;
          }
        }
      }
    }
    getContentPane().add("Center",bar);
    getContentPane().add("South",reg1);
    setSize(475,400);
    setVisible(true);

    // Closing the window does the same as the Close button: stop polling, unregister the graph,
    // dispose.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evnt) {
	poller.stopPolling();
	poller.removeResultListener(bar);
	dispose();
      }
    });

  }

  /**
   * Commands are matched by button label text. Restart first applies the interval field; an
   * unparsable value is reported and the previous interval is kept, and restartPolling is still
   * called.
   */
  public void actionPerformed(ActionEvent event) {

    if (event.getActionCommand().equals("Close")){
      poller.stopPolling();
      poller.removeResultListener(bar);
      dispose();
    }
    if (event.getActionCommand().equals("Stop")){
      poller.stopPolling();
    }

    if (event.getActionCommand().equals("Restart")){
      try {
        int iVal = Integer.parseInt(interval.getText());
        poller.setPollInterval(iVal);
      } catch (NumberFormatException e) { 
        System.err.println ("Invalid interval value: "+interval.getText());
      }
    poller.restartPolling();
    }


    // Pressing Enter in the interval field reaches this branch, which calls setPollInterval but
    // not restartPolling.
    if (event.getSource().equals(interval)) {
      try {
        int iVal = Integer.parseInt(interval.getText());
        poller.setPollInterval(iVal);
      } catch (NumberFormatException e) { 
        System.err.println ("Invalid interval value: "+interval.getText());
      }
    }
  }

  /**
   * The two checkboxes are told apart by their label text. Each toggles the matching graph option
   * and repaints so the change appears before the next poll.
   */
  public void itemStateChanged(ItemEvent event){
    Object source = event.getItem();

    if (source instanceof JCheckBox) 
    {
      String label = ((JCheckBox)source).getText();
      if (label.equals("Average over Interval?")) {
	bar.setTimeAverage(((JCheckBox)source).isSelected());
	bar.repaint();
      }

      if (label.equals("Show Absolute Time?")) {
	bar.setAbsoluteTime(((JCheckBox)source).isSelected());
	bar.repaint();
      }
      return;
    }
  }

  /**
   * Runs once the OID or OID list is final. The graph is registered before the host check, so an
   * empty host leaves it registered with no target set. The interval is always reset to 5 here,
   * whatever the field holds.
   */
  void setupPolling() {
    poller.addResultListener(bar);
    String target= (String)browser.display.host.getSelectedItem();
      if (target == null || target.trim().equals("")) {
      Utils.err ("No Host Specified");
      return;
    }
    poller.setTargetHost(target);
    poller.setCommunity(browser.display.community.getText());
    poller.setSnmpVersion(browser.snmptasks.getSnmpVersion());
    poller.setPollInterval(5);
  }
}
