package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpPoller;
import com.adventnet.snmp.beans.SnmpTarget;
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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Allows to set the polling parameters for different variables when
 * plotted on Line Graph.
 */
class GraphDialog extends JFrame implements ActionListener,ItemListener{
  
    JButton close,stop,restart; 
    JCheckBox avg,abs,timeSpan,graphLog;
	JTextField interval,duration,logField,scale;
	MibBrowser browser;
	SnmpPoller poller;
	LineGraphBean graph;
	/**
	 * Mirrors "Show Polled Values?". Stop and Restart use it to decide whether the duration
	 * applies.
	 */
	boolean showVal ;
	/**
	 * Mirrors "Log Polled Values?". Restart reads the log file name only when it is set.
	 */
	boolean storeVal = false;

	/**
	 * Constructs a GraphDialog.<br>
	 * Adds components to the dialog invokes the set method of LineGraph and
	 * sets the parameters obtained from the browser.<br>
     * Sets the poller graph to get started.
     * @param  MibBrowser
	 */
	GraphDialog(MibBrowser browser) {		
		super("Line Graph");
 		this.browser = browser;
        Container north=new JPanel();
		
        JLabel intervalLbl = new JLabel("Polling Interval (sec's.)");
        JLabel durLbl = new JLabel("Max Xaxis-Val(sec's.)");
		JLabel logLbl = new JLabel("Log FileName");
        JLabel scaleLbl = new JLabel("X-axis Scale  (>300)");
        
        // The default of 5 matches the interval setupPolling gives the poller.
        interval =new JTextField("5",4);
        interval.addActionListener(this);	
        duration = new JTextField("3600",4);
        // The duration and log file fields stay disabled until their check boxes are selected.
        duration.setEnabled(false);
        duration.addActionListener(this);	
        logField = new JTextField("graph.txt",10);
        logField.setEnabled(false);
        logField.addActionListener(this);
        
        avg=new JCheckBox("Average over Interval?");
        avg.addItemListener(this);
        abs=new JCheckBox("Show Absolute Time?");
        abs.addItemListener(this);
        timeSpan=new JCheckBox("Show Polled Values?");
        timeSpan.addItemListener(this);
        graphLog=new JCheckBox("Log Polled Values?");
        graphLog.addItemListener(this);
        
        scale=new JTextField("300",4);
    
        close=new JButton("Close");
        close.addActionListener(this);
        stop=new JButton("Stop");
        stop.addActionListener(this);
        restart=new JButton("Restart");
        restart.addActionListener(this);

        Container south=new JPanel();
        south.add(restart);
        south.add(stop);
        south.add(close);

		GridBagLayout g = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		north.setLayout(g);

		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy =0;
		c.insets = new Insets(10,0,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(intervalLbl,c);
		north.add(intervalLbl);

		c.gridx = 1;
		c.gridy =0;
		c.insets = new Insets(10, 5,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(interval, c);
		north.add(interval);

		c.gridx = 2;
		c.gridy = 0;
		c.insets = new Insets(10, 20,0,10);
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(avg,c);
		north.add(avg);

		c.gridx = 0;
		c.gridy =1;
		c.insets = new Insets(10,0,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(scaleLbl,c);
		north.add(scaleLbl);

		c.gridx = 1;
		c.gridy =1;
		c.insets = new Insets(10, 5,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(scale, c);
		north.add(scale);

		c.gridx = 2;
		c.gridy = 1;
		c.insets = new Insets(10, 20,0,5);
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(abs,c);
		north.add(abs);

		c.gridwidth = 1;
		c.gridx = 0;
        c.gridy =2;
		c.insets = new Insets(10,0,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(durLbl,c);
		north.add(durLbl);

		c.gridx = 1;
		c.gridy =2;
		c.insets = new Insets(10, 5,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(duration, c);
		north.add(duration);
       
        c.gridwidth = 1;
		c.gridx = 2;
		c.gridy = 2;
		c.insets = new Insets(10, 20,0,5);
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(timeSpan,c);
		north.add(timeSpan);

        c.gridwidth = 1;
		c.gridx = 0;
        c.gridy =3;
		c.insets = new Insets(10,0,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(logLbl,c);
		north.add(logLbl);

		c.gridx = 1;
		c.gridy =3;
		c.insets = new Insets(10, 5,0,0);
		c.anchor = GridBagConstraints.WEST;
		g.setConstraints(logField, c);
		north.add(logField);
        
        c.gridwidth = 1;
		c.gridx = 2;
		c.gridy = 3;
		c.insets = new Insets(10, 20,0,5);
		c.anchor = GridBagConstraints.EAST;
		g.setConstraints(graphLog,c);
		north.add(graphLog);

        // The button row spans all three columns.
        c.gridwidth = 3;
        c.gridx = 0;
        c.gridy =4;
        c.insets = new Insets(10,0,10,0);
        c.anchor = GridBagConstraints.WEST;
        g.setConstraints(south,c);
        north.add(south);
		
		/* Get the Path Info for the Selected node throughe the Mib Browser */
		Vector pathInfo = browser.getPathInfo();
		String[] oid=null;
		// With more than one path entry, every node's OID is polled. Otherwise only the OID typed
		// in the browser is polled.
		if(pathInfo != null && pathInfo.size() > 1){
			oid = new String[pathInfo.size()];

			for (int counter=0; counter<pathInfo.size();counter++){
				MibNode thisNode = (MibNode)pathInfo.elementAt(counter);
				oid[counter]= thisNode.getOIDString();
			}
		}
		else {
			String strSelectedOID = browser.display.oid.getText();
			if ((strSelectedOID == null) || strSelectedOID.trim().equals("")) {
				JOptionPane.showMessageDialog(browser, "OID Not Specified","Warning Message",JOptionPane.ERROR_MESSAGE);
				// Returning here leaves the frame built but never shown, and no poller is created.
				return;
			}

			oid = new String[1];
			oid[0]=strSelectedOID;
		}

		String str = null;
		if ((((String)browser.display.host.getSelectedItem()) == null) || ((String)browser.display.host.getSelectedItem()).trim().equals("") ){
			JOptionPane.showMessageDialog(browser, "No Host Specified","Warning Message",JOptionPane.ERROR_MESSAGE);
			return;
		}
		graph = new LineGraphBean();
		browser.setLineGraphBean(graph);
		// Only the default title "Title" is replaced.
		if(graph.getTitle().equals("Title")) {
				graph.setTitle("Graphing on "+(String)browser.display.host.getSelectedItem());
		}
	    graph.setAbstime(false);
        scale.addActionListener(this);		

		poller = new SnmpPoller();
		poller.setObjectIDList(oid);
		// Port, version and v3 credentials come from the browser's SNMP settings. Host and
		// community are set in setupPolling.
		poller.setTargetPort(browser.snmptasks.getTargetPort());
        poller.setSnmpVersion(browser.snmptasks.getSnmpVersion());
        poller.setPrincipal(browser.snmptasks.getPrincipal());
        poller.setAuthProtocol(browser.snmptasks.getAuthProtocol());
		poller.setAuthPassword(browser.snmptasks.getAuthPassword());
		poller.setPrivPassword(browser.snmptasks.getPrivPassword());
		setupPolling();

        Vector newOIDs = new Vector();
		String lineTitle = "";
		// The list is taken once, the table column handling below replaces the poller's OIDs
		SnmpOID[] snmpOIDList = poller.getSnmpOIDList();
		// Entry i of the poller's list is taken to match oid[i].
		for(int i=0;i<snmpOIDList.length; i++){
			SnmpOID thisOID = snmpOIDList[i];
			MibNode thisNode  = poller.getMibOperations().getMibNode(thisOID);
			
			// A node the MIB does not know is polled as given and adds no line label.
			if(thisNode == null){
				newOIDs.addElement(oid[i]);
				continue;
            }

            String instance = poller.getMibOperations().getInstanceString(thisOID,thisNode);
           
		    // With no instance, a scalar gets ".0", a table column expands to its rows, and any
		    // other syntax-less node stops the graph.
		    if ((instance == null) || instance.equals("")){
				// It may be a table or something else
				
				if ((thisNode.getSyntax() == null) || thisNode.isTableColumn()){
					// its a table
					
					if (thisNode.isTableColumn()){
						//Pull the column values from the first row and plot them
						poller.setObjectIDList(null);
						// The column OID becomes the poller's only object and the root of the
						// walk.
						poller.setObjectID(thisNode.getNumberedOIDString());
						SnmpOID thisTableColOID = poller.getSnmpOID();
						// The graph is detached during the walk and reattached after it.
						poller.removeResultListener(graph);
						
						// The walk ends at the first response that is null or lies outside the
						// column subtree; a null before any instance of the column is an error.
						int found = newOIDs.size();
						for(;;){
				            SnmpVarBind[] vbl = poller.snmpGetNextVariableBindings();
							if((vbl == null) ? newOIDs.size() == found : SnmpTarget.isInSubTree(thisTableColOID,vbl[0].getObjectID())){
							
								if (vbl == null){
				                    poller.stopPolling();
									Utils.err("Cannot get column instances: "+oid[i]);
									return;
							    }
	
								SnmpOID[] tmpOIDs= new SnmpOID[vbl.length];
								for(int j= 0; j < tmpOIDs.length;j++){
									tmpOIDs[j] = vbl[j].getObjectID();
								
									// Labels are space-separated, one per row instance found.
									lineTitle += poller.getMibOperations().toShortString(tmpOIDs[j])+" ";
									newOIDs.addElement(tmpOIDs[j].toString());
								}
			
							}
							else 
								break;
						}
						// Everything collected so far, from earlier entries too, is re-added here.
						poller.setObjectIDList(null);
						poller.addResultListener(graph);
						for(int j= 0; j < newOIDs.size(); j++)
							poller.addObjectID((String)newOIDs.elementAt(j));
					}
                    else {
                        // Polling stops and the frame is never shown.
                        poller.stopPolling();
					    poller.removeResultListener(graph);
						Utils.err("Cannot plot the chosen variable: "+oid[i]);
						return;
                    }
				}
				else{
					oid[i]=oid[i]+".0";
					lineTitle += poller.getMibOperations().toShortString(thisOID)+".0 ";
					newOIDs.addElement(oid[i]);
				}
			}
			else{
				newOIDs.addElement(oid[i]);
                String nodeBase = thisNode.getNumberedOIDString();
                SnmpOID tmpOIDForNode = new SnmpOID(nodeBase);
                // The label is the node's short name followed by its instance string.
                lineTitle += poller.getMibOperations().toShortString(tmpOIDForNode)+instance+" ";
			}
		}

		String[] tmpOIDArr = new String[newOIDs.size()];
		for(int i = 0;i<newOIDs.size(); i++){
			tmpOIDArr[i] = (String) newOIDs.elementAt(i);
		}
		// This replaces every OID set on the poller above.
		poller.setObjectIDList(tmpOIDArr);//Insert the formed OIDs
		
		// Unknown nodes add no label, so labels and OIDs can differ in count.
		graph.setLineLabels(lineTitle);//Set the title of the graph
        graph.setValues();//Upates to show polled values
        getContentPane().add("Center",graph);
        getContentPane().add("South",north);
        pack();
	    setVisible(true);
        
		/* We stop the polling and remove ourselves as a result listener when the window closes */
		addWindowListener(
			new WindowAdapter(){
				public void windowClosing(WindowEvent we) {
					poller.stopPolling();
					poller.removeResultListener(graph);
					dispose();
				}
			});
	}
	/**
	 * sets up the poller with the parameters obtained from the browser 
	 */
	void setupPolling() {
		// When the host is blank, the graph is never added as a result listener.
		if (((String)browser.display.host.getSelectedItem()).trim().equals("")) {
				JOptionPane.showMessageDialog(browser, "No Host Specified","Warning Message",JOptionPane.ERROR_MESSAGE);
				return;
		}
		poller.addResultListener(graph);
		poller.setTargetHost((String)browser.display.host.getSelectedItem());
		poller.setCommunity(browser.display.community.getText());
		// Fixed at 5 seconds. A different interval takes effect only through Restart or Enter in
		// the interval field.
		poller.setPollInterval(5);
    }

	/**
	 * Listens to  ActionEvent on the close , stop,
	 * and Restart Button.When 'close' is pressed the 
	 * poller is stopped and the graph is not updated with
	 * values and the frame is hidden.Pressing stop stops the
     * polling and enables the polling and graphlogging options.
     * When Restart is pressed the poller restarts polling the
     * specified variables according to the values specified in
     * the fields like polling duration and interval.Also the 
     * graph(x-axis time-duration and scale) is set accordingly.
     * 
     * It also listens to the Action Event generated by hitting 
     * Enter key upon the respective fields like interval, 
     * duration, Log FileName and Xaxis Scale.
     * On hitting enter the corrosponding properties of the graph 
     * and poller(as the case be) are adjusted.
     * 
	 */
	public void actionPerformed(ActionEvent ae){

		// Close detaches the graph. Only Restart reattaches it.
		if(ae.getActionCommand().equals("Close")){
			poller.stopPolling();
			poller.removeResultListener(graph);
			dispose();
		}
		// Stop leaves the graph attached. The duration and log fields come back only if their
		// options are on.
		if(ae.getActionCommand().equals("Stop")){
			poller.stopPolling();
            timeSpan.setEnabled(true);
            graphLog.setEnabled(true);
            if(showVal) duration.setEnabled(true);
			if(storeVal)	logField.setEnabled(true);
		}
		if(ae.getActionCommand().equals("Restart")){
			// Settings are applied while polling is stopped and the graph detached. The graph is
			// reattached just before polling restarts.
			poller.removeResultListener(graph);
			poller.stopPolling();
			if(showVal){
                try{
                    // A non-numeric duration keeps the current one.
                    int var=Integer.parseInt(duration.getText());
                    graph.setPollDuration(var);
                    scale.setEnabled(true);
					if(graph.jsb!=null) graph.jsb.setEnabled(true);
                }
                catch (NumberFormatException e) {
                    graph.setPollDuration(graph.getPollDuration());
                    System.err.println("Non-Numeric value");
                }    
            }
            else
            {	
                // Duration 0 is used when polled values are hidden. The scrollbar and scale are
                // disabled to match.
                graph.setPollDuration(0);
				if(graph.jsb != null) graph.jsb.setEnabled(false);
                scale.setEnabled(false);
            }
			if(storeVal)
			{
				try{
					String fileName = logField.getText();
					graph.setLogFileName(fileName);
				}
				catch(NullPointerException ne){
					graph.setLogFileName(graph.getLogFileName());
					System.err.println("FileName not specified");
				}
			}
			
			try{
				int inter=Integer.parseInt(interval.getText());
				poller.setPollInterval(inter);
			}
			catch (NumberFormatException e) {
				// An invalid interval keeps the current one.
				poller.setPollInterval(poller.getPollInterval());
				System.err.println("Invalid interval value: " +interval.getText());
			}
			graph.setValues();
			poller.addResultListener(graph);
			poller.restartPolling();
        }
		// The checks are not exclusive. The buttons match on command, the fields on source.
		if(ae.getSource().equals(interval))
        {
            try{
                int inter=Integer.parseInt(interval.getText());
                poller.setPollInterval(inter);
            }
            catch (NumberFormatException e) {
                System.err.println("Invalid interval value: " +interval.getText());
            }
        }
		if(ae.getSource().equals(duration))
        {
            try{
                int dur=Integer.parseInt(duration.getText());
                graph.setPollDuration(dur);
                graph.setValues();
				poller.restartPolling();
            }
            catch (NumberFormatException e) {
                System.err.println("Invalid polling Duration:" +duration.getText());
            }    
        }
		if(ae.getSource().equals(logField))
		{
			try{
				String logFile=logField.getText();
				graph.setLogFileName(logFile);
				graph.setValues();
				poller.restartPolling();
			}
			catch(Exception excep){
				System.err.println("FileName not specified");
			}
		}

        if(ae.getSource().equals(scale))
        {
            int maxX=300;
            try
            {
                int var = Integer.parseInt(scale.getText());
				graph.setXscale(var);
				graph.repaint();
				poller.restartPolling();
            }
            catch(NumberFormatException e)
            {
                System.err.println("Scale value should be an integer");
            }
        }
	}
	 /**
     * listens to item state change.
     * It gets invoked when status of a check box is changed.
     * According to the state of the check box the appropriate 
     * method is invoked.If 'Show Polled Values?' is checked the
     * 'Duration' and scale fields are enabled.
     * 'Log Polled Values?' enables logging and the 'log FileName' field.
     * 'Average over Interval' and 'Show Abolute time?' changes a
     * state variabe for graph which helps to determine the Average
     * of the Polled values and Absolute(True) or relative(False)
     * Time respectively, and repaint the graph.
     * The polled values and logging options restart the polling.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // For a check box the item is the box itself. Dispatch is by label text, so changing a
        // label's wording stops its handling.
        Object source = e.getItem();
	   	if (source instanceof JCheckBox){
        	JCheckBox cb = (JCheckBox) source;
            String lbl= cb.getText();
            
			if(lbl.equals("Average over Interval?"))
			{
				graph.setTimeavg(((JCheckBox)source).isSelected());
				graph.repaint();
			}
			if(lbl.equals("Show Absolute Time?"))
			{
				graph.setAbstime(((JCheckBox)source).isSelected());
				graph.repaint();
			}
			if(lbl.equals("Show Polled Values?"))
			{
				if(((JCheckBox)source).isSelected())
				{
					duration.setEnabled(true);
                    try{
						int var=Integer.parseInt(duration.getText());
						graph.setPollDuration(var);
                    }
                    catch(NumberFormatException nme)
                    {
                        // A non-numeric duration keeps the previous one, but the fields are still
                        // enabled and polling restarts.
                        System.out.println("Non-Numeric values");
                    }
					if(graph.jsb!=null) graph.jsb.setEnabled(true);
                    scale.setEnabled(true);
					showVal=true;
					graph.setValues();
				poller.restartPolling();
				}
				else
				{
					duration.setEnabled(false);
                    scale.setEnabled(false);
					showVal=false;
					if(graph.jsb!=null) graph.jsb.setEnabled(false);
					// Duration 0 stops showing polled values.
					graph.setPollDuration(0);
					graph.setValues();
	 				poller.restartPolling();

				}
			}
			if(lbl.equals("Log Polled Values?"))
			{
				if(((JCheckBox)source).isSelected())
				{
					graph.setLogEnabled(true);
					logField.setEnabled(true);
					poller.restartPolling();
					storeVal=true;
				}
				else
				{
					graph.setLogEnabled(false);
					logField.setEnabled(false);
					poller.restartPolling();
					storeVal=false;
				}
			}
		}
	}
}
