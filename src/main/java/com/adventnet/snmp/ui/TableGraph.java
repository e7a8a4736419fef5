/*
 * Opens a window that polls a set of SNMP OIDs from the table model's host and plots each one as a
 * line in a LineGraphBean, which is registered as the poller's result listener. Text fields set
 * the poll interval, the X-axis span, the X-axis scale and a log file name. Check boxes switch
 * averaging, absolute time, the bounded span and logging. The showVal and storeVal flags record
 * two of those check boxes so that Stop and Restart know which fields to apply. Polling changes
 * follow one order: detach the graph, stop, apply the settings, call setValues, reattach, then
 * restart.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpPoller;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class TableGraph extends JFrame implements ActionListener,ItemListener{
    LineGraphBean graph;
    SnmpPoller poller;
    JButton close=null;
    JButton stop=null;
    JButton restart=null;
    JCheckBox avg,abs,timeSpan;
    JCheckBox graphLog=null;
    JTextField interval,duration,logField=null;
    JTextField scale=null;
    /**
     * Set by the "Show Polled Values?" box; when false, Restart sends a duration of 0 to the graph
     * and keeps the scale field disabled.
     */
    boolean showVal;
    /**
     * Set by the "Log Polled Values?" box; the log field's text reaches the graph from Restart
     * only while this is true.
     */
    boolean storeVal=false;
   
    
    
    
    public TableGraph(SnmpTablePanelModel model, String[] ids){
	super("SnmpTable LineGraph");
	
	graph = new LineGraphBean();
	poller= new SnmpPoller();
	
	Container p = new JPanel();
	JLabel il=new JLabel("Polling Interval (sec.)");
	JLabel dl=new JLabel("Max Xaxis-Val(sec's.)");
	JLabel fl =new JLabel("Log FileName");
	JLabel sl=new JLabel("X-axis Scale  (>300)");
	interval = new JTextField("5",4);interval.addActionListener(this);
	// Disabled until "Show Polled Values?" is checked; its value reaches the graph only through
	// that box, through Restart, or through Enter in the field.
	duration = new JTextField("3600",4);
	duration.setEnabled(false);
	duration.addActionListener(this);
	logField=new JTextField("graph.txt",10);
	logField.setEnabled(false);
	logField.addActionListener(this);
	avg = new JCheckBox("Average over Interval?");
	avg.addItemListener(this);
	abs= new JCheckBox("Show Absolute Time?");
	abs.addItemListener(this);
	timeSpan= new JCheckBox("Show Polled Values?");
	timeSpan.addItemListener(this);
	graphLog=new JCheckBox("Log Polled Values?");
	graphLog.addItemListener(this);
	scale=new JTextField("300",4);
	close= new JButton("Close");close.addActionListener(this);
	stop=new JButton("Stop");stop.addActionListener(this);
	restart=new JButton("Restart");restart.addActionListener(this);
	Container bp=new JPanel();
	bp.add(restart);bp.add(stop);bp.add(close);

	
	// Four rows of label, field and check box fill columns 0 to 2, then the button panel spans all
	// three columns in row 4. Each cell sets its own insets and anchor because one constraints
	// object is reused.
	GridBagLayout gridbag = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	p.setLayout(gridbag);
	
	c.fill=GridBagConstraints.BOTH;
	c.gridx=0;c.gridy=0;
	c.insets= new Insets(10,0,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(il,c);
	p.add(il);

	
	c.gridx=1;c.gridy=0;
	c.insets= new Insets(10,5,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(interval,c);
	p.add(interval);
	
	c.gridx=2;c.gridy=0;
	c.insets= new Insets(10,20,0,10);
	c.anchor=GridBagConstraints.EAST;
	gridbag.setConstraints(avg,c);
	p.add(avg);
	
	c.gridx=0;c.gridy=1;
	c.insets= new Insets(10,0,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(sl,c);
	p.add(sl);
	
	c.gridx=1;c.gridy=1;
	c.insets= new Insets(10,5,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(scale,c);
	p.add(scale);
	
	c.gridwidth=1;
	c.gridx=2;c.gridy=1;
	c.insets= new Insets(10,20,0,5);
	c.anchor=GridBagConstraints.EAST;
	gridbag.setConstraints(abs,c);
	p.add(abs);
	
	c.gridwidth=1;
	c.gridx=0;c.gridy=2;
	c.insets= new Insets(10,0,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(dl,c);
	p.add(dl);
	
	c.gridx=1;c.gridy=2;
	c.insets= new Insets(10,5,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(duration,c);
	p.add(duration);
	
	c.gridwidth=1;
	c.gridx=2;c.gridy=2;
	c.insets= new Insets(10,20,0,5);
	c.anchor=GridBagConstraints.EAST;
	gridbag.setConstraints(timeSpan,c);
	p.add(timeSpan);
	
	c.gridwidth=1;
	c.gridx=0;c.gridy=3;
	c.insets= new Insets(10,0,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(fl,c);
	p.add(fl);
	
	
	c.gridx=1;c.gridy=3;
	c.insets= new Insets(10,5,0,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(logField,c);
	p.add(logField);
	
	c.gridwidth=1;
	c.gridx=2;c.gridy=3;
	c.insets= new Insets(10,20,0,5);
	c.anchor=GridBagConstraints.EAST;
	gridbag.setConstraints(graphLog,c);
	p.add(graphLog);

	
	c.gridwidth=3;
	c.gridx=0;c.gridy=4;
	c.insets= new Insets(10,0,10,0);
	c.anchor=GridBagConstraints.WEST;
	gridbag.setConstraints(bp,c);
	p.add(bp);
	

	// The title below reads the OID back from the poller, so the list is set first.
	poller.setObjectIDList(ids);
	
	graph.setTitle("Graphing "+poller.getMibOperations().toShortString(poller.getSnmpOID())+" on "+model.getTargetHost());
	graph.setAbstime(false);
	scale.addActionListener(this);
	String s=""; 
	
	// Builds one label string with a space after each name, so two ids give "nameA nameB ".
	for(int i=0;i<ids.length;i++) {
	    
	    s=s+poller.getMibOperations().toShortString(poller.getMibOperations().getSnmpOID(ids[i]))+" ";
	}
	graph.setLineLabels(s);
	
		
	graph.setValues();
	
	// This handler and the one registered below both run on closing; only the later one disposes
	// the window.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    poller.removeResultListener(graph);
		    poller.stopPolling();
		}
	    });
	
	poller.setTargetHost( model.getTargetHost() );
	poller.setTargetPort( model.getTargetPort() );
	poller.setCommunity(  model.getCommunity()  );
	// Matches the interval field's default of 5 seconds; later changes come only from that field
	// or from Restart.
	poller.setPollInterval(5);
	// Registered before the window is shown, so the first results already reach the graph.
	poller.addResultListener(graph);
	
	getContentPane().add("Center",graph);
	getContentPane().add("South",p);
	setSize(475,400);
	setVisible(true);
	
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    poller.stopPolling();
		    poller.removeResultListener(graph);
		    dispose();
		}
	    });
	
    }
    
    /**
     * Buttons are matched by action command, which is their label text, and text fields by event
     * source. Each event therefore runs only the branch for its origin.
     */
    public void actionPerformed(ActionEvent e){
	if(e.getActionCommand().equals("Close")) {
	    
	    
	    poller.stopPolling();
	    poller.removeResultListener(graph);

	    
	    dispose();
	}
	if(e.getActionCommand().equals("Stop")){
	    
	    poller.stopPolling();
	    timeSpan.setEnabled(true);
	    graphLog.setEnabled(true);
	    // Fields are re-enabled only for the features whose boxes are checked; polling stays
	    // stopped until Restart.
	    if(showVal) duration.setEnabled(true);
	    if(storeVal)  logField.setEnabled(true);
	    
	}
	if(e.getActionCommand().equals("Restart")){
	    // Detaching the graph before stopping keeps results out while its settings change; it is
	    // reattached just before restartPolling.
	    poller.removeResultListener(graph);
	    poller.stopPolling();
	   
	   
	    if(showVal){
		try{
		    int val=Integer.parseInt(duration.getText());
		    graph.setPollDuration(val);
		    scale.setEnabled(true);
		    if(graph.jsb!=null) graph.jsb.setEnabled(true);
		    
		}catch(NumberFormatException ex){
		    // On bad input the graph keeps its current duration.
		    graph.setPollDuration(graph.getPollDuration());
		    System.err.println("Non-Numeric value");
		}
		
	    } 
	    else {
		// A duration of 0 is sent whenever the span box is unchecked, and the scale field and jsb,
		// when present, are disabled with it.
		graph.setPollDuration(0);
		if(graph.jsb!=null) graph.jsb.setEnabled(false);
		scale.setEnabled(false);
	    }
	    
	    
	    if(storeVal) {
		try{
		    graph.setLogFileName(logField.getText());
		}catch(NullPointerException exil){
		    graph.setLogFileName(graph.getLogFileName());
		    System.err.println("FileName not specified");
		}
	    } 
	    
	    
	    try{//Common Action: Poll Interval
		int val=Integer.parseInt(interval.getText());
		poller.setPollInterval(val);
	    }catch(NumberFormatException exn){
		// A non-numeric interval such as "abc" keeps the poller's current interval and prints the
		// bad text to standard error.
		poller.setPollInterval(poller.getPollInterval());
		System.err.println("Invalid interval value: "+interval.getText());
	    }
	    graph.setValues();
	    poller.addResultListener(graph);
	    poller.restartPolling();
	}
	// Enter in the interval field only changes the interval; unlike the other fields it does not
	// restart polling.
	if( e.getSource().equals(interval)){
	    try{
		int val=Integer.parseInt(interval.getText());
		poller.setPollInterval(val);
	    }catch(NumberFormatException ex){
		System.err.println("Invalid interval value: "+interval.getText());
	    }
	}
	if(e.getSource().equals(duration)){
	    try{
		int val=Integer.parseInt(duration.getText());
		graph.setPollDuration(val);
		graph.setValues();
		poller.restartPolling();
	    }catch(NumberFormatException ex){
		System.err.println("Invalid polling Duration:"+duration.getText());
	    }
	}
	if (e.getSource().equals(logField)){
	    try{
		String f=logField.getText();
		graph.setLogFileName(f);
		graph.setValues();
		poller.restartPolling();
	    }catch(Exception ex){
		System.err.println("FileName not specified");
	    }
	}
	if(e.getSource().equals(scale)) {
	    
	    // If parsing fails, the graph's scale stays as it was and polling is not restarted; the
	    // initial 300 is never applied on that path.
	    int val=300;
	    try{
		val = Integer.parseInt(scale.getText());
		graph.setXscale(val);
		graph.repaint();
		poller.restartPolling();
		
	    }catch(NumberFormatException exe){
		System.err.println("Scale value should be an integer");
	    }
	}
	
	
    }
    
    /**
     * Check boxes are told apart by their text, so these labels must match the ones given in the
     * constructor exactly.
     */
    public void itemStateChanged(ItemEvent e) {
	
	Object item = e.getItem();
	String label;
	
	if (item instanceof JCheckBox) {
	    label = ((JCheckBox)item).getText();
	    
	    if(label.equals("Average over Interval?")) {
		graph.setTimeavg(((JCheckBox)item).isSelected());
		graph.repaint();
	    }
	    if(label.equals("Show Absolute Time?")) {
		graph.setAbstime(((JCheckBox)item).isSelected());
		graph.repaint();
	    }
	    
    
	    if(label.equals("Show Polled Values?")) {
		if(((JCheckBox)item).isSelected()) {
		    
		    duration.setEnabled(true);
		    
		    
		    try{
			// A non-numeric duration leaves the graph's duration unchanged but still turns the
			// span on.
			graph.setPollDuration(Integer.parseInt(duration.getText()));
		    }catch(NumberFormatException exam){
			System.out.println("Non-Numeric values");
		    }
		    if(graph.jsb!=null) graph.jsb.setEnabled(true);
		    scale.setEnabled(true);

		    // Read by Stop and Restart to decide whether the duration field and its value apply.
		    showVal=true;
		    graph.setValues();
		    poller.restartPolling();
		} 
		else {
		    duration.setEnabled(false);
		    scale.setEnabled(false);
		    showVal=false;
		    if(graph.jsb!=null) graph.jsb.setEnabled(false);
		    graph.setValues();
		    
		    poller.restartPolling();
		}
	    }
	    
	    if(label.equals("Log Polled Values?")) {
		if(((JCheckBox)item).isSelected()) {
		    
		    // The flag is stored after restartPolling, so it only affects later Stop and Restart
		    // presses.
		    graph.setLogEnabled(true);
		    logField.setEnabled(true);
		    poller.restartPolling();
		    storeVal=true;
		} 
		else {
		    graph.setLogEnabled(false);
		    logField.setEnabled(false);
		    poller.restartPolling();
		    storeVal=false;
		}

	    }
	}
    }
}
