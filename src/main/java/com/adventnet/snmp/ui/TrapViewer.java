package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ParsedTrapEvent;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.beans.TrapListener;
import com.adventnet.snmp.beans.TrapParserListener;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.utils.CustomFileFilter;
import com.adventnet.utils.FileUtils;
import com.adventnet.utils.LedPanel;
import com.adventnet.utils.StatusPanel;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
  * The user interface includes a list
  * where all traps received are displayed. A panel below for setting the port number,
  * community string, trap parser file name. Start and stop button to start and stop listening 
  * traps. Three buttons to display any specific trap in details, to delete a trap from the 
  * list, and the last button used to edit the TrapParser file or to create a new file. It
  * contains a LedPanel and a status bar places in the bottom.
  * It implements TrapParserListener, TrapListener and ActionListener interface.
  */
public class TrapViewer extends JPanel implements TrapParserListener, ActionListener, TrapListener {
Applet applet = null;
LedPanel linkStatus;
StatusPanel statusPanel;
JButton settings, start, stop, trapDetails, deleteTrap, add, delete,load;
JTextField portText, commText, parserText;
private Vector traptasksList = new Vector();
private Vector trapList = new Vector();
private JComboBox portcommBox;
/**
 * The Add and Del branches rely on this model reading trapList itself: Add appends to trapList
 * directly and Del checks trapList.size() after removing through the model.
 */
private DefaultComboBoxModel comboModel = new DefaultComboBoxModel(trapList);
TrapParserBean trapparserbean = null;
TrapBrowser trapbrowser = null;
SasFileDialog fileSasDialog = null;
JFrame parserFrame;
JButton closeButton;

private int version = 0;
/**
 * 162 is the standard SNMP trap port. Start overwrites this field with the port of each list entry
 * it opens.
 */
private int port = 162;
private String community = "public";
private String[]    localAddresses      = null;
private String      contextName         = null;
private byte[]      contextID           = null;
private String      principal           = null;
private int         authProtocol        = 20;
private String      authPassword        = null;
private String      privPassword        = null;
private String mibs = null;

/**
 * With no applet, Load opens a local file chooser instead of the applet file dialog.
 */
public TrapViewer(){
	this(null);
}
public TrapViewer (Applet applet) {

	this.applet = applet;
	JPanel configPanel = new JPanel();

	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	JLabel portLabel = new JLabel("Port");
	portText = new JTextField(7);
	portText.setText(String.valueOf(port));

	JLabel commLabel = new JLabel("Community");
	commText = new JTextField(community,15);


	JLabel commPortlabel = new JLabel("TrapList");
	portcommBox = new JComboBox(comboModel);

	JLabel fileName = new JLabel("TrapParser");
	parserText = new JTextField(15);
	load = new JButton("Load");
	load.addActionListener(this);

	settings = new JButton("ParserEditor");
	settings.addActionListener(this);

	start = new JButton("Start");
	start.addActionListener(this);
	stop = new JButton("Stop");
	
	stop.addActionListener(this);
	stop.setEnabled(false);

	trapDetails = new JButton("Trap Details");
	trapDetails.addActionListener(this);   
	trapDetails.setEnabled(true);   

	deleteTrap = new JButton("Delete Trap"); 
	deleteTrap.addActionListener(this);   
	deleteTrap.setEnabled(true);   

	add = new JButton("Add");
	add.addActionListener(this);
	delete = new JButton("Del");
	delete.addActionListener(this);
	delete.setEnabled(false);

	configPanel.setLayout(gb);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.anchor = GridBagConstraints.WEST;

	gbc.gridx = 0; gbc.gridy =0;
	gb.setConstraints(portLabel,gbc);
	configPanel.add(portLabel);

	gbc.gridx = 1; gbc.gridy = 0;
	gb.setConstraints(portText,gbc);
	configPanel.add(portText);

	gbc.gridx = 2; gbc.gridy = 0;
	gbc.insets = new Insets(0,10,0,0);
	gb.setConstraints(commPortlabel,gbc);
	configPanel.add(commPortlabel);

	gbc.insets = new Insets(0,0,0,0);
	gbc.gridx = 3; gbc.gridy = 0;
	// The drop-down spans two columns. gridwidth is reset below so later cells do not inherit the
	// span.
	gbc.gridwidth = 2;
	gb.setConstraints(portcommBox,gbc);
	configPanel.add(portcommBox);
	gbc.gridwidth = 1;

	gbc.gridx = 5; gbc.gridy = 0;
	gb.setConstraints(add,gbc);
	configPanel.add(add);

	gbc.gridx = 6; gbc.gridy = 0;
	gb.setConstraints(delete,gbc);
	configPanel.add(delete);

	gbc.gridx = 0; gbc.gridy = 1;
	gb.setConstraints(commLabel,gbc);
	configPanel.add(commLabel);

	gbc.gridx = 1; gbc.gridy = 1;
	gb.setConstraints(commText,gbc);
	configPanel.add(commText);

	gbc.gridx = 2; gbc.gridy = 1;
	gb.setConstraints(fileName,gbc);
	configPanel.add(fileName);

	gbc.gridx = 3; gbc.gridy = 1;
	gbc.gridwidth = 3;
	gb.setConstraints(parserText,gbc);
	configPanel.add(parserText);

	gbc.gridx = 6; gbc.gridy = 1;
	gb.setConstraints(load,gbc);
	configPanel.add(load);

	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(gb = new GridBagLayout());
	// The button row gets its own layout and fresh constraints so the config panel's spans and
	// insets do not carry over.
	gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.gridx = 0; gbc.gridy = 0;
	gb.setConstraints(start,gbc);
	buttonPanel.add(start);

	gbc.gridx = 1; gbc.gridy = 0;
	gb.setConstraints(stop,gbc);
	buttonPanel.add(stop);

	gbc.gridx = 2; gbc.gridy = 0;
	gb.setConstraints(trapDetails,gbc);
	buttonPanel.add(trapDetails);

	gbc.gridx = 3; gbc.gridy = 0;
	gb.setConstraints(deleteTrap,gbc);
	buttonPanel.add(deleteTrap);

	gbc.gridx = 4; gbc.gridy = 0;
	gb.setConstraints(settings,gbc);
	buttonPanel.add(settings);

	trapbrowser = new TrapBrowser(applet);

	linkStatus = new LedPanel(48, 16);
	statusPanel = new StatusPanel(linkStatus);
	statusPanel.showStatus("Status: ", "Not Listening for Traps");


	GridBagLayout gridbaglayout = new GridBagLayout();
	GridBagConstraints gridbagconstraints = new GridBagConstraints();
	setLayout(gridbaglayout);

	gridbagconstraints.gridx = 0;
	gridbagconstraints.gridy = 0;
	gridbagconstraints.weighty = 1.0D;
	gridbagconstraints.weightx = 1.0D;
	// The trap browser is the only row with weighty 1, so it takes all extra height.
	gridbagconstraints.fill = GridBagConstraints.BOTH;
	gridbaglayout.setConstraints(trapbrowser, gridbagconstraints);
	add(trapbrowser);

	gridbagconstraints.gridx = 0;
	gridbagconstraints.gridy = 1;
	// Weight 0 keeps the config, button and status rows at their preferred height.
	gridbagconstraints.weighty = 0.0D;
	gridbagconstraints.weightx = 0.0D;
	gridbaglayout.setConstraints(configPanel, gridbagconstraints);
	add(configPanel);

	gridbagconstraints.gridx = 0;
	gridbagconstraints.gridy = 2;
	gridbaglayout.setConstraints(buttonPanel, gridbagconstraints);
	add(buttonPanel);

	gridbagconstraints.gridx = 0;
	gridbagconstraints.gridy = 3;
	gridbaglayout.setConstraints(statusPanel, gridbagconstraints);
	add(statusPanel);

	linkStatus.startTheShow();
	// Colour 1 is used whenever nothing is listening and colour 2 while listening.
	linkStatus.glowColor(1);

	// The parser bean must exist before any Start, since updateParams and receivedTrap both use
	// it.
	trapparserbean = new TrapParserBean(applet);
	trapparserbean.addParserListener(this);
	}


	public void actionPerformed(ActionEvent evt){

		if(evt.getActionCommand().equals("Start")){
			// With an empty TrapList, the current port and community fields become its single
			// entry. The port must parse and be positive, or nothing starts.
			if (portcommBox.getItemCount() == 0){

				try{
					port = Integer.parseInt(portText.getText());
				}catch(NumberFormatException ex){
					statusPanel.showStatus("Error : ", "Invalid port number : "+portText.getText() );
					return ;
				}
				if(port > 0){
					String portcommtxt = portText.getText()+":"+commText.getText();
					comboModel.addElement(portcommtxt);
					statusPanel.showStatus("Status : ", "Not Listening for Traps");
				}else{
					statusPanel.showStatus("Warning : ", "Cannot Listen on port : "+port );
					return ;
				}
			}

		// Each entry has the form "port:community", and one TrapTasks is opened per entry, in list
		// order.
		for(int i=0; i < portcommBox.getItemCount(); i++){
			String item = (String) portcommBox.getItemAt(i);
			StringTokenizer st = new StringTokenizer(item,":");


				while(st.hasMoreElements()){
					String portToken = st.nextToken();
					try{
						port = Integer.parseInt(portToken);
					}catch(NumberFormatException ex){
						statusPanel.showStatus("Error : ", "Invalid port number : "+portToken );
						return ;
					}
					community  = st.hasMoreTokens() ? st.nextToken() : "";
				}

			TrapTasks  trapTasks =  new TrapTasks(this,applet);
			// Version, v3 and MIB settings are copied onto the new task before its port is set.
			updateParams(trapTasks);
			try{
				trapTasks.setPortWithExceptionMsg(port);
				statusPanel.showStatus("Status : ", "Listening for Traps");
				start.setEnabled(false);
				stop.setEnabled(true);
				linkStatus.glowColor(2);

			}catch(Exception e){
				trapTasks = null;
				while (traptasksList.size() != 0) {
				trapTasks = ((TrapTasks)traptasksList.elementAt(0));
				traptasksList.removeElementAt(0);
				trapTasks.removeTrapListener(this);
				trapTasks.stopReceiver();
				trapTasks = null;
				}
				if(port > 0) {
					statusPanel.showStatus("Error : ", "Port is already in use : "+port );
				} else {
					statusPanel.showStatus("Warning : ", "Cannot Listen on port : "+port );
				}
					
				stop.setEnabled(false);
				start.setEnabled(true);
				linkStatus.glowColor(1);
				add.setEnabled(true);
				delete.setEnabled(true);
					

				return ;
			}
			// Only a task whose port opened gets the community and this listener. It is kept in
			// traptasksList so Stop can tear it down.
			trapTasks.setCommunity(community);
			trapTasks.addTrapListener(this);
			traptasksList.addElement(trapTasks);
			// Add and Del stay disabled while listening, so the list matches the running tasks.
			add.setEnabled(false);
			delete.setEnabled(false);
		}
		
		}else if(evt.getActionCommand().equals("Trap Details")){
			trapbrowser.getTrapDetails();
		}else if(evt.getActionCommand().equals("Delete Trap")){
			trapbrowser.deleteTrap();
		
		}else if(evt.getActionCommand().equals("Stop")){
			TrapTasks trapTasks = null;
			// Each task is drained from the front, and the listener is removed before the receiver
			// stops so no further traps reach this panel.
			while (traptasksList.size() != 0) {
				trapTasks = ((TrapTasks)traptasksList.elementAt(0));
				traptasksList.removeElementAt(0);
				trapTasks.removeTrapListener(this);
				trapTasks.stopReceiver();
				trapTasks = null;
			}
			add.setEnabled(true);
			delete.setEnabled(true);
			stop.setEnabled(false);
			start.setEnabled(true);
			statusPanel.showStatus("Status : ", "Not Listening for Traps");
			linkStatus.glowColor(1);
	
		
		}else if(evt.getActionCommand().equals("Add")){
			if(!portText.getText().equals("")){
			try{
				port = Integer.parseInt(portText.getText());
			}catch(NumberFormatException ex){
				statusPanel.showStatus("Error : ", "Invalid port number : "+portText.getText() );
				return ;
			}
			if(port > 0){
				String portcommtxt = portText.getText()+":"+commText.getText();
				// Duplicates are matched on the raw text, so "0162:public" and "162:public" are
				// separate entries, as are one port with two communities.
				if(!trapList.contains(portcommtxt)){
				trapList.addElement(portcommtxt);
				comboModel.setSelectedItem(trapList.firstElement());
				// The vector was changed outside the model, so no change event fired and the combo
				// box must be refreshed by hand.
				portcommBox.updateUI();
				if(!delete.isEnabled()){
					delete.setEnabled(true);
				}
				}else{
					comboModel.setSelectedItem(portcommtxt);
					statusPanel.showStatus("Warning : ", "Already exist in the TrapList");
					return ;
				}
			}else{
				statusPanel.showStatus("Warning : ", "Cannot add this port to the list : "+port );
				return ;
			}
			}else{
				statusPanel.showStatus("Warning: ", "Port number is not specified" );
				return ;
			
			}
					

		}else if (evt.getActionCommand().equals("Del")){
			if(portcommBox.getSelectedItem() != null) {
			// Removal goes through the model, which fires the update; trapList then shows the new
			// size.
			comboModel.removeElement(portcommBox.getSelectedItem());
			if(trapList.size() != 0){
				comboModel.setSelectedItem(trapList.firstElement());
			}else{
				delete.setEnabled(false);
			}
			}else{
				statusPanel.showStatus("Warning : ", "Select an item from the TrapList");
			}
	

		}else if(evt.getActionCommand().equals("ParserEditor")){

			TrapParserCustomizer parser = new TrapParserCustomizer();
			parser.setObject(trapparserbean);
			// The frame and its Close button are built once and reused on later presses.
			if(parserFrame == null) {
				parserFrame = new JFrame("TrapParser Settings");
				closeButton = new JButton("Close");
				closeButton.addActionListener(this);
				parserFrame.getContentPane().add("Center", parser);
				parserFrame.getContentPane().add("South", closeButton);
			}
					
			parserFrame.pack();
			parserFrame.setVisible(true);

		}else if ( evt.getActionCommand().equals("Close")){
			// The frame is kept after dispose, so ParserEditor can pack and show it again.
			parserFrame.dispose();
			parserFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			parserFrame.setVisible(false);
		} else if ( evt.getActionCommand().equals("Load")){		
			if (applet == null) {
				JFileChooser fileSelector = new JFileChooser();
				fileSelector.setDialogTitle("Load Parser File");
				fileSelector.setCurrentDirectory(new File("."));
				fileSelector.addChoosableFileFilter(new CustomFileFilter ("parser"));
				fileSelector.setVisible(true);

				if (fileSelector.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
					return;

				File f = fileSelector.getSelectedFile();
				if (f == null) return;

				try {
					String fname = f.getCanonicalPath();
					// The path is converted against the working directory. On any failure it falls
					// back to the chooser's directory plus the file name.
					fname = FileUtils.getRelativePath(System.getProperty("user.dir"), fname, ".");
					parserText.setText(fname.toString());
				}catch (Exception e){
					String fname = f.getName();
					String path =  fileSelector.getCurrentDirectory().toString();
					if (path == null || fname == null) return;
					path = path.trim();
					parserText.setText(path + java.io.File.separator + fname);
				}

				// Blank text leaves the parser file unchanged.
				if (parserText.getText().trim().equals(""))
					return;

				setFileName(parserText.getText());
			} else {
				fileSasDialog = new SasFileDialog(applet);
				fileSasDialog.addActionListener (this);
				fileSasDialog.init();
				fileSasDialog.setSize(new Dimension(500, 380));
				Utils.centerWindow(fileSasDialog);
				fileSasDialog.show();
			}
		}

		// This check sits outside the command chain and runs for every event. It acts only on
		// "Open" from the applet file dialog, and it is false while that dialog is null.
		if(evt.getSource().equals(fileSasDialog) && evt.getActionCommand().equals("Open")){
				parserText.setText(fileSasDialog.getSelectedFileUrl());
				setFileName(parserText.getText());
		}


					
	}



/**
 *  Displays the parsed trap in the trap browser.
 *  @param evt ParsedTrapEvent instance which contains the parsed details
 *         of the trap.
 */
public void eventParsed(ParsedTrapEvent evt){
	trapbrowser.displayEvent(evt);

}

/**
 * Method finalize
 *
 */
protected void finalize () throws Throwable {
	// Stops every task. Unlike the Stop button, it leaves buttons and status text as they are.
	this.stop();
	linkStatus.stopTheShow();
	linkStatus = null;
	trapparserbean = null;
	trapbrowser = null;
}

/**
 *
 * method   getAuthPassword
 *
 * @return  Authentication password of SNMP v3 / Bilingual.
 *
 */

public String getAuthPassword(){
	return this.authPassword;
}

/**
 *
 * method   getAuthProtocol
 *
 * @return  Authentication protocol of SNMP v3 / Bilingual.
 */

public int getAuthProtocol() {
	return this.authProtocol;
}

/** To retrieve the community string.
 *
 *  @return community of the user input.
 */
public String getCommunity() {
	// Reads the text field, not the community field that Start overwrites per entry.
	return commText.getText();
}

/**
 *
 * method   getContextID
 *
 * @return  As a String - context id of SNMP v3 / Bilingual, or null if not set.
 */

public String getContextID() {
	if (this.contextID == null)
		return null;
	// The bytes are decoded with the platform default charset. Returns null when no context ID is
	// set.
	return new String(this.contextID);
}

/**
 *
 * method   getContextName
 *
 * @return  Context name of SNMP v3 / Bilingual.
 */

public String getContextName(){
	return this.contextName;
}

/**
 * @return the file name set in the trapparserbean.
 */
public String getFileName() {
	return trapparserbean.getFileName();

	}

/**
 *
 * method   getLocalAddresses
 *
 * @return  local addresses of SNMP v3 / Bilingual.
 */

public String[] getLocalAddresses(){
	return this.localAddresses;
}

/**
 *
 * method   getMibModules
 *
 * @return  Mib modules to be loaded / Bilingual.
 */

public String getMibModules(){
	return this.mibs;
}

/** To retrieve the port number.
 *
 *  @return port number of the user input.
 */
public int getPort() {
	// Parses the text field each time, so non-numeric text throws NumberFormatException.
	return Integer.parseInt(portText.getText());
}

/**
 *
 * method   getPrincipal
 *
 * @return  Principal of SNMP v3 / Bilingual.
 */

public String getPrincipal(){
	return this.principal;
}

/**
 *
 * method   getPrivPassword
 *
 * @return  Privacy password of SNMP v3 / Bilingual.
 */

public String getPrivPassword() {
	return this.privPassword;
}

/**
 *
 * method   getSnmpVersion
 *
 * @return  SNMP version in use.
 */

public int getSnmpVersion(){
	return this.version;
}

/**
 * invoked by the listener trapTask
 * and parses the trap event. 
 */
public void receivedTrap(TrapEvent tm){
	// Called by every running TrapTasks. The parsed result returns through eventParsed to the
	// browser.
	trapparserbean.parseEvtAndFire(tm);
}

/**
 *
 * method   setAuthPassword
 *
 * @param   password Authentication password of SNMP v3 / Bilingual.
 */

public void setAuthPassword(String password) {
	this.authPassword = password;
}

/**
 *
 * method   setAuthProtocol
 *
 * @param   protocol Authentication protocol of SNMP v3 / Bilingual.
 */

public void setAuthProtocol(int protocol){
	this.authProtocol = protocol;
}

/** To set the community string.
 *  @param  community SnmpPDU community string.
 */
public void setCommunity(String community) {
	// Only the text field changes. The value takes effect on Add or on a Start with an empty list.
	commText.setText(community);
}

/**
 *
 * method   setContextID
 *
 * @param   contextID Context id of SNMP v3 / Bilingual.
 */

public void setContextID(byte[] contextID){
	this.contextID = contextID;
}

/**
 *
 * method   setContextName
 *
 * @param   name Context name or SNMP v3 / Bilingual.
 */

public void setContextName (String name) {
	this.contextName = name;
}

/** To set the trap parser file name.
 *  @param  filename Name of the parser file.
 */
public void setFileName(String filename) {
	trapparserbean.setFileName(filename);

}

/**
 *
 * method   setLocalAddresses
 *
 * @param   localAddresses Local addresses of SNMP v3 / Bilingual.
 */

public void setLocalAddresses (String[] localAddresses){
	this.localAddresses = localAddresses;
}

/**
 *
 * method   setMibModules
 *
 * @param   mibModules Mib modules to be loaded / Bilingual.
 */

public void setMibModules (String mibModules){
	this.mibs = mibModules;
}

/** To set the port Number on which we expect the traps to be received.
  */

public void setPort(int ip) throws SnmpException {
	// Zero and negative ports are rejected. On success the field and the text box are updated
	// together.
	if(ip > 0){
		this.port = ip;
		portText.setText(String.valueOf(port));
	}else{
		throw new SnmpException("Cannot listen on the specified port : "+ip);
	}
		
}

/**
 *
 * method   setPrincipal
 *
 * @param   prin Principal of SNMP v3 / Bilingual.
 */

public void setPrincipal(String prin) {
	this.principal = prin;
}

/**
 *
 * method   setPrivPassword
 *
 * @param   privPassword Privacy password of SNMP v3 / Bilingual.
 */

public void setPrivPassword(String privPassword) {
	this.privPassword = privPassword;
}


/**
 *
 * method   setSnmpVersion
 *
 * @param   v SNMP version to use.
 */

public void setSnmpVersion(int v){
	this.version = v;
}

/**
 * Unlike the Stop button, this calls stop() on each task, not stopReceiver().
 */
public void stop(){
	TrapTasks trapTasks = null;
	while (traptasksList.size() != 0) {
		trapTasks = ((TrapTasks)traptasksList.elementAt(0));
		traptasksList.removeElementAt(0);
		trapTasks.removeTrapListener(this);
		trapTasks.stop();
		trapTasks = null;

	}
	linkStatus.glowColor(1);
}

/**
 * Version and authProtocol are always copied. Null settings are skipped so the task keeps its own
 * values. Changes apply only to tasks opened by a later Start.
 */
private void updateParams(TrapTasks sr) {
	sr.setSnmpVersion(version);
	sr.setAuthProtocol(authProtocol);

	if (contextName != null)
		sr.setContextName(contextName);
	if (contextID != null)
		sr.setContextID(contextID);
	if (principal != null)
		sr.setPrincipal(principal);
	if (authPassword != null)
		sr.setAuthPassword(authPassword);
	if (privPassword != null)
		sr.setPrivPassword(privPassword);
	if (localAddresses != null)
		sr.setLocalAddresses(localAddresses);

	if (mibs != null) {
		sr.setMibModules(mibs);

		// The parser bean shares the task's MIB operations only when MIB modules are set.
		trapparserbean.setMibOperations(sr.getMibOperations());
	}
}



}
