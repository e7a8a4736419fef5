package com.adventnet.snmp.ui;

import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.applet.Applet;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * This is the Sun-Compliant JavaBean for IWT, includes both the Instance view and the Multi-Instance view 
 * TableBean extends JTable whose uiClassID is: TableUI.
 *
 */
public class TableBean extends JTable implements Serializable,VetoableChangeListener
{
    SnmpTableModel dataTable;
    boolean model_flag = true;
    boolean isFromUI = false;
    /**
     * These defaults stay in the bean; the constructors do not pass them to the model, so the
     * model keeps its own values until the matching setter is called.
     */
    String host=null;
    String community="public";
    String mibs=null;
    String tableOID=null;
    String contextName="";
    byte[] contextID = new byte[0];
    int secModel = 3;
    String principal = "";
    String authPassword = "";
    String privPassword = "";
    int authProtocol = 20;
    int version = 0;
    int port = 161;
    int retries = 0;
    int timeout = 5;
    
    /**
     * Constructor
     * 
     */
    public TableBean() {
	// The model is created with a null applet.
	this(null);
    }

    /**
     * Constructor
     * 
     * @param applet the Applet containing this
     */
    public TableBean(Applet applet) {
	dataTable = new SnmpTableModel(applet);
    }

    /**
     * This checks if all properties of this Bean in the instance view 
     * are set by the user and then calls init().
     *
     */
    private void checkPropertyChange() {
	boolean all_props_set = false;

	// init runs only once host is non-blank and both tableOID and mibs are set; the port is not
	// checked. For version 3 a non-blank principal is also needed, plus an auth password when
	// authProtocol is above 20, so the default of 20 needs no password.
	if((host!=null && host.trim().length()>0) && (tableOID!=null) && (mibs!=null)) {
	    all_props_set = true;

	    if(version==3) {
		// check further
		if(principal!=null && principal.trim().length()>0) {
		    all_props_set = true;

		    if(authProtocol>20) {
			if(authPassword!=null && authPassword.trim().length()>0) {
			    all_props_set = true;
			}
			else
			    all_props_set=false; // no auth password set
		    }

		} else all_props_set = false; // no principal set

	    }
	} 
	// Only setHost, setTargetHost, setPort, setTargetPort, setMibModules, setTableOID and
	// vetoableChange call this. The version, principal and password setters do not, so those must
	// be set before the last of these calls for init to see them. Each qualifying call runs init
	// again.
	if(all_props_set)
	    init();
    }

    /**
     * This creates the USM, VACM and MPD tables.
     * 
     */
    public void create_v3_tables() {
    	dataTable.create_v3_tables();
    } 

    /**
     * This sets the header value of the column
     *
     * @param column_index	the index of the column 
     * @param col_name		the name of the column
     */
    public void editHeader(int column_index, String col_name) {
    	// The column is found by the name the model gives for that index, so this works only while
    	// its header still equals that name. After a rename, another call with the same index no
    	// longer finds it, and JTable.getColumn throws IllegalArgumentException.
    	getColumn(dataTable.getColumnName(column_index)).setHeaderValue(col_name);
    }

    /**
     * Returns the Authentication Password
     *
     * @return authPassword	the passphrase that is required to generate the secret key for authentication
     */
    public String getAuthPassword() {
    	return dataTable.getAuthPassword();
    }

    /**
     * Returns the Authentication Protocol
     *
     * @return authProtocol the Authentication Protocol
     */
    public int getAuthProtocol(){
    	return dataTable.getAuthProtocol();
    }

    /**
     * Returns the Community (v1/v2c)
     *
     * @return community the Community to be used with the target device
     *
     * @see #setCommunity
     */
    public String getCommunity() {
    	// community, contextName, mibs, retries, securityModel, tableOID and timeout are read from
    	// this bean's fields, while most other getters read the model. A value set directly on the
    	// SnmpTableModel therefore shows only through the latter.
    	return community; 
    }

    /**
     * Returns the Context Engine ID
     *
     * @return contextID the Context Engine ID to be associated with the target device
     *
     * @see #setContextID
     */
    public String getContextID(){
    	// The context ID is stored as the bytes of the string in the platform default charset and
    	// turned back with the same charset, so characters that charset can encode come back
    	// unchanged.
    	return new String(contextID);
    }

    /**
     * Gets the Context Name of the target
     *
     * @return contextName the Context Name to be associated with the target device
     *
     * @see #setContextName
     */
    public String getContextName() {
    	return contextName;
    }


    /**
     * Gets the target device's IP Address/Host Name
     *
     * @deprecated replaced by {@link #getTargetHost}
     *
     * @return host the IP Address/Host Name
     *
     * @see #setHost
     * @see #setTargetHost
     * @see #getTargetHost
     */
    public String getHost() {
    	// Returns the model's host, not the host field that checkPropertyChange tests.
    	return dataTable.getTargetHost();
    }

    /**
     * Gets the MIB Modules being resolved
     *
     * @return mibs the Space separated OIDs of MIB Modules
     *
     * @see #setMibModules
     */
    public String getMibModules() {
    	return mibs;
    }

    /**
     * The Path to the compiled/serailized MIB objects is returned.
     *
     * @return path the Path to the compiled/serailized MIB objects
     *
     * @see #setMibPath
     */
    public java.lang.String getMibPath() {
    	return dataTable.getMibPath();
    }

    /**
     * Returns the OID list that has to be retrieved from the agent
     *
     * @return objectIDList     the Object identifiers of the MIB nodes
     *
     * @see #setObjectIDList
     */
    public String [] getObjectIDList() {
    	return dataTable.getObjectIDList();
    }

    /**
     * Specifies whether to overwrite the Compiled MIB Information or not
     *
     * @return overwrite	if true the Compiled MIB Information will be overwritten
     *
     * @see #setOverwriteCMI
     */
    public boolean getOverwriteCMI() {
    	return dataTable.getOverwriteCMI();
    }

    /**
     * Gets the Poll Interval
     *
     * @return poll_interval    the poll interval
     *
     * @see #setPollInterval
     */
    public int getPollInterval() {
	return dataTable.getPollInterval();
    }

    /**
     * Gets the port
     *
     * @deprecated replaced by {@link #getTargetPort}
     *
     * @return port     the port of the Target machine to which the packets have to be sent
     *
     * @see #setPort
     * @see #setTargetPort
     * @see #getTargetPort
     */
    public int getPort() {
    	return dataTable.getTargetPort();
    }

    /**
     * Returns the Principal in SNMPv3 Security
     *
     * @return principal        The security principal
     *
     * @see #setPrincipal
     */
    public String getPrincipal() {
    	return dataTable.getPrincipal();
    }

    /**
     * Returns the Privacy Password
     *
     * @return privPassword the privacy password for use in encryption
     *
     */
    public String getPrivPassword() {
    	return dataTable.getPrivPassword();
    }

    /**
     * Returns the number of retries currently set
     *
     * @return      Number of Retries
     *
     * @see #setRetries
     *
     */
    public int getRetries() {
	return retries;
    }

    /**
     * Returns the Retrieval Mode
     *
     * @return mode     the Retrieval Mode
     *
     * @see #setRetrievalMode
     */
    public boolean getRetrievalMode(){
    	return dataTable.getRetrievalMode();
    }

    /**
     * Returns the Security Model being used
     *
     * @return secModel     the Security Model being used
     *
     */
    public int getSecurityModel(){
    	return secModel;
    }

    /**
     * Returns the Serialized MIB file name
     *
     * @return fileName         the name of the serialized MIB file 
     *
     * @see #setSerializedMibFileName
     */
    public java.lang.String getSerializedMibFileName(){
    	return dataTable.getSerializedMibFileName();
    }

    /**
     * Returns the SnmpEngine table
     *
     * @return engineTable      the SnmpEngine table
     */
    public SnmpEngineTable getSnmpEngineTable(){
    	return dataTable.getSnmpEngineTable();
    }

    /**
     * Gets the SnmpTableModel used to populate the JTable
     * 
     * @return dataTable	the SnmpTableModel that is used by this Table Bean
     */
    public SnmpTableModel getSnmpTableModel() {
    	return dataTable;
    }

    /**
     * Returns the SNMP version Info
     *
     * @return version      The SNMP version
     *
     * @see #setSnmpVersion
     */
    public int getSnmpVersion(){
    	return dataTable.getSnmpVersion();
    }

    /**
     * Gets the ObjectID of the Table
     * 
     * @return the object identifier of the table
     */
    public String getTableOID() {
    	return(tableOID);
    }

    /**
     * Returns the Target Host
     *
     * @return target   IP Address or Host name of the target
     *
     * @see #setTargetHost
     */
    public java.lang.String getTargetHost(){
    	return dataTable.getTargetHost();
    }

    /**
     * Returns the Target Port
     *
     * @return port     the Target port on the target machine for the SNMP agent
     *
     * @see #setTargetPort
     */
    public int getTargetPort(){
    	return dataTable.getTargetPort();
    }

    /**
     * Gets the current timeout value
     *
     * @return      Timeout in seconds
     * 
     * @see #setTimeout
     */
    public int getTimeout(){
	return timeout;
    }

    /**
     * User-based Security Model 
     *
     * @return usmTable	the USMUserTable
     */
    public USMUserTable getUSMTable(){
    	return dataTable.getUSMTable();
    }

    /**
     * This does the whole of the setting up (load mibs, set tableOID, set cell editors)
     * 
     * @return true	the init operation succeeded
     * @return false	the init operation failed
     */
    private boolean init(){

	// If loading the MIBs or setting the table OID throws, the error is logged and false is
	// returned before the model is touched, so the table keeps its previous columns.
	try {
	    if(mibs!=null)
		dataTable.loadMibs(mibs);
	    if (tableOID != null) {
		dataTable.setTableOID(tableOID);
            }
	} catch (Exception ex) {
	    Utils.err("Error: " + ex);
	    return false;
	}

	this.setModel1(dataTable);
	// Gives each column at least 100 pixels of minimum width, e.g. 5 columns make a minimum of
	// 500, while keeping the current minimum height.
	setMinimumSize(new Dimension(dataTable.getColumnCount() * 100, super.getMinimumSize().height));
	this.sizeColumnsToFit(-1);

	// This must follow setModel1, which replaces every column. Only columns whose syntax yields a
	// JComboBox get a custom editor; the rest keep the default one.
	for(int i=0; i<dataTable.getColumnCount(); i++) {
	    JComponent com = BaseColumnClass.getCellEditor(dataTable.getColumnMibNode(i).getSyntax());
	    if (com != null && (com instanceof JComboBox)) {
		getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor((JComboBox)com));
	    }
	}
	return true;
    }


    /**
     * Returns true if the MIBs are being parsed and loaded from the compiled files
     *
     * @return      true if MIBs are being parsed and loading from the compiled files
     *
     * @see #setLoadFromCompiledMibs
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #isLoadFromSerializedMibs
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     * @see #setReadDesc
     * @see #isReadDesc    
     */
    public boolean isLoadFromCompiledMibs(){
    	return dataTable.isLoadFromCompiledMibs();
    }    

    /**
     * Returns true if the MIBs are being parsed and loaded from the serialized files
     *
     * @return      true if MIBs are being parsed and loading from the serialized files
     *
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     * @see #setReadDesc
     * @see #isReadDesc
     */
    public boolean isLoadFromSerializedMibs(){
    	return dataTable.isLoadFromSerializedMibs();
    }

    /**
     * Returns true if all the information in the MIB file is required to be read or not
     *
     * @deprecated replaced by {@link SnmpTableModel#isLoadDescriptionIfExistsFromCompiledMibs()}
     * @return      true if all the Information is required
     *
     * @see #setReadDesc
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     */
    public boolean isReadDesc(){
    	return dataTable.isReadDesc();
    }

    /**
     * Returns true if the MIB modules are serialized
     *
     * @return      true if the MIb modules are serialized
     *
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #setSerializeMibs
     * @see #isLoadFromSerializedMibs
     * @see #setReadDesc
     * @see #isReadDesc
     */
    public boolean isSerializeMibs(){
    	return dataTable.isSerializeMibs();
    }

    /**
     * Refreshes the Table model against any new modifications
     * 
     */
    public void refreshTable() {
	// init's result is ignored and no property check is made, so this runs even with an incomplete
	// setup; a failure shows only in the log.
	init();
    }

    /**
     * Assigns the Authentication Password to the specified target
     *
     * @param authPassword         the passphrase that is required to generate the secret key for authentication
     */
    public void setAuthPassword(String authPassword){
        this.authPassword = authPassword;
    	dataTable.setAuthPassword(this.authPassword);
    }

    /**
     * Sets the authentication protocol that will be used
     *
     * @param value     Authentication Protocol of the security parameter
     *
     * @see com.adventnet.snmp.beans.metadata.AuthProtocol
     */
    public void setAuthProtocol(int value){
        this.authProtocol = value; 
    	dataTable.setAuthProtocol(this.authProtocol);
    }

    /**
     * Sets the current columns that will be polled
     * This is to be used only internally at the moment.
     * The interface for this is not final
     * 
     */
    public void setColumnsPolled(Vector vec) {
    	dataTable.setColumnsPolled(vec);
    }

    /**
     * Sets the Community information
     *
     * @param str    Community to be used
     *
     * @see #getCommunity
     */
    public void setCommunity(String str) {
        this.community = str;
    	dataTable.setCommunity(community);
    }

    /**
     * Set the contextID information
     *
     * @param contextID    ContextID to be used
     *
     * @see #getContextID
     */
    public void setContextID(String contextID){
    	// The model receives the string before getBytes runs, so a null contextID reaches the
    	// model first and then throws NullPointerException here.
    	dataTable.setContextID(contextID);
	this.contextID = contextID.getBytes();
    }

    /**
     * Sets the Context Name of the target
     * 
     * @param cxname the Context Name to be associated with the target device
     *
     * @see #getContextName
     */
    public void setContextName(String cxname) {
        this.contextName = cxname;
    	dataTable.setContextName(contextName);
    }

    /**
     * This is used internally to see if property changes are from the UI or not.
     * 
     * @param from_ui true if the property change comes from the UI, false otherwise
     */
    public void setFromUI(boolean from_ui) {
	this.isFromUI = from_ui;
    }

    /**
     * Sets the targets IP Address/Host Name
     *
     * @param hostname the IP Address/Host Name
     *
     * @deprecated replaced by setTargetHost
     *
     * @see #getHost
     * @see #setTargetHost
     * @see #getTargetHost
     */
    public void setHost(String hostname) {
        this.host = hostname;
    	dataTable.setTargetHost(host);
	checkPropertyChange();
    }

    /**
     * Enables loading of MIBs from the Compiled Class Files
     * This would be usually set to true.
     *
     * @param value The value to be set
     *
     * @see #getLoadFromCompiledMibs  else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     * @see #setReadDesc
     * @see #isReadDesc
     */
    public void setLoadFromCompiledMibs(boolean value){
    	dataTable.setLoadFromCompiledMibs(value); 
    }

    /**
     * Enables loading of MIBs from the Serialized Files
     *
     * @param value The value to be set
     *
     * @see #getLoadFromSerializedMibs  
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     * @see #setReadDesc
     * @see #isReadDesc
     */
    public void setLoadFromSerializedMibs(boolean value){
    	dataTable.setLoadFromSerializedMibs(value);
    }

    /**
     * Sets the MIB modules(OIDs separated by spaces) that has to be resolved.
     *
     * @param mibstring a space separated list of OIDs of the MIB Modules that have to resolved
     *
     * @see #getMibModules
     */
    public void setMibModules(String mibstring) {
        // The modules are not passed to the model here; they are loaded in init and
        // setObjectIDList.
        this.mibs = mibstring;
	checkPropertyChange();
    }

    /**
     * Sets the Path to the MIB objects(compiled/serialized)
     *
     * @param URL     the Path to the MIB objects(compiled/serialized)                    
     *
     * @see #getMibPath
     */
    public void setMibPath(java.lang.String URL){
    	dataTable.setMibPath(URL); 
    }

    /**
     * Sets the data model for this <code>TableView</code>.
     *
     * This method is changed so that the Column Widths are not reset on
     * every call to setObjectIDList and on a change in the Table Data,
     * this enables the user to change the widths of the columns in Instance View
     *
     */
    protected void setModel1(TableModel new_model) { 
	if (new_model != null) {
	    TableColumnModel colModel = this.getColumnModel();
	    int column_widths[] = null;

	    /**
	     * If the newly set Model has the same number of columns
	     * there is no need to reset the Column Widths,
	     * otherwise the Column Widths have to be reset
	     */
	    if(new_model.getColumnCount() == colModel.getColumnCount()) {
		column_widths = new int[colModel.getColumnCount()];

		for(int i=0; i<column_widths.length; i++) {
		    column_widths[i] = colModel.getColumn(i).getWidth();
		}
	    } else {
		// With a changed column count the space is split evenly, using the current total column
		// width, or the component width when that total is 0. For example, 600 pixels over 4
		// columns gives 150 each, and integer division drops any remainder: 640 over 3 gives 213
		// each.
		int colWidth = -1;
		column_widths = new int[new_model.getColumnCount()];

		// A model with no columns leaves the array empty, and no width is computed.
		if (column_widths != null && column_widths.length != 0) {
		    if((colModel.getTotalColumnWidth() == 0))
			colWidth = this.getWidth()/column_widths.length; 
		    else
			colWidth = colModel.getTotalColumnWidth()/column_widths.length;
		    for (int i = 0; i < column_widths.length; i++) {
			column_widths[i] = colWidth;
		    }
		}
	    }

	    // JTable itself listens to its column model; detaching it while every column is removed
	    // and re-added keeps it from reacting to each single change, and it is attached again once
	    // the new set is complete.
	    colModel.removeColumnModelListener(this);

	    while(colModel.getColumnCount() > 0)
		colModel.removeColumn(colModel.getColumn(0));

	    for (int i = 0; i < new_model.getColumnCount(); i++) {

		// Every column is new, so any cell editor set on the previous columns is lost here;
		// callers install the combo box editors again afterwards.
		TableColumn col = new TableColumn(i);
		col.setWidth(column_widths[i]);
		this.addColumn(col); 
	    }
	    colModel.addColumnModelListener(this);
	} 
	// JTable.setModel does nothing when the model passed is already the current one, so on a
	// refresh with the same SnmpTableModel the columns built above, with their widths, are the
	// ones that stay. A null model skips the rebuild and reaches JTable.setModel, which rejects
	// null with IllegalArgumentException.
	super.setModel(new_model);
    }

    /**
     * Assigns the MIB-Tree objects to retrieve in the instance view
     *
     * @param objectList the Object identifiers of the MIB nodes
     *
     * @see #getObjectIDList
     */
    public void setObjectIDList(String [] objectList) {
	// Unlike init, a failure to load the MIBs here is only logged, and the object list is still
	// applied.
	try {
	    if(mibs!=null)
		dataTable.loadMibs(mibs);
	} catch (Exception ex) {
	    Utils.err("Error: " + ex);
	}

	dataTable.setObjectIDList(objectList);
    // As in init, the combo box editors are set only after the columns have been rebuilt.
    setModel1(dataTable);

	for(int i=0; i<dataTable.getColumnCount(); i++) {
	    JComponent com = BaseColumnClass.getCellEditor(dataTable.getColumnMibNode(i).getSyntax());
	    if (com != null && (com instanceof JComboBox)) {
		getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor((JComboBox)com));
	    }
	}
    }

    /**
     * Sets whether to overwrite the Compiled MIB Information or not
     *
     * @param value     if true the Compiled MIB Information will be overwritten
     *
     * @see #getOverwriteCMI
     */
    public void setOverwriteCMI(boolean value){
    	dataTable.setOverwriteCMI(value);
    }

    /**
     * Sets the Poll Interval
     *
     * @param interval  the poll interval
     *
     * @see #getPollInterval
     */
    public void setPollInterval(int interval) {
		dataTable.setPollInterval(interval);
    }

    /**
     * Sets the port
     *
     * @param poort the port of the Target machine to which the packets have to be sent
     *
     * @deprecated replaced by setTargetPort
     *
     * @see #getPort
     * @see #setTargetPort
     * @see #getTargetPort
     */
    public void setPort(int poort) {
        this.port = poort;
    	dataTable.setTargetPort(port);
	checkPropertyChange();
    }

    /**
     * Sets the Principal in SNMPv3 Security
     *
     * @param value         the security principal
     *
     * @see #getPrincipal
     */
    public void setPrincipal(String value) {
        this.principal = value;
    	dataTable.setPrincipal(this.principal);
    }

    /**
     * Sets the Privacy Password
     *
     * @param value	the privacy password for use in encryption
     *
     * @see #getPrivPassword
     */
    public void setPrivPassword(String value) {
        this.privPassword = value;
    	dataTable.setPrivPassword(this.privPassword);
    }

    /** 
     * Sets the flag whether any description must be read , if available in the MIB file
     *
     * @deprecated replaced by {@link SnmpTableModel#setLoadDescriptionIfExistsFromCompiledMibs(boolean)}
     * @param flag      if true all the Information is required
     * 
     * @see #isReadDesc
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #setSerializeMibs
     * @see #isSerializeMibs
     */
    public void setReadDesc(boolean flag){
    	dataTable.setReadDesc(flag); 
    }

    /**
     * Sets the Number of times the request has to be sent in case of failure to get a response
     *
     * @param number Number of Retries
     *
     * @see #getRetries
     */
    public void setRetries(int number){
        this.retries = number;
    	dataTable.setRetries(retries);
    }

    /**
     * Set the Retrieval Mode - Subtree or GetNext
     *
     * @param mode      the Retrieval Mode to be set
     *
     * @see #getRetrievalMode
     */
    public void setRetrievalMode(boolean mode){
     	dataTable.setRetrievalMode(mode);
    }

    /**
     * Sets the security Model to be used
     *
     * @param value     The security Model value
     */
    public void setSecurityModel(int value){
    	dataTable.setSecurityModel(value);
    	this.secModel = value;
    }

    /**
     * Specifies whether to Serialize the Mib modules or not
     *
     * @param value     if true the Modules will be serialized
     *
     * @see #isSerializeMibs
     * @see #setLoadFromCompiledMibs
     * @see #getLoadFromCompiledMibs else you could use SnmpTableModel
     * @see #setLoadFromSerializedMibs
     * @see #getLoadFromSerializedMibs else you could use SnmpTableModel
     * @see #isLoadFromSerializedMibs
     * @see #setReadDesc
     * @see #isReadDesc
     */
    public void setSerializeMibs(boolean value){
    	dataTable.setSerializeMibs(value);
    }

    /**
     * Sets the name of the serialized MIB file 
     *
     * @param fileName	the name of the serialized MIB file that has to be set
     *
     * @see #getSerializedMibFileName
     */
    public void setSerializedMibFileName(java.lang.String fileName){
    	dataTable.setSerializedMibFileName(fileName);
    }


    /**
     * Sets the SNMP version Info
     *
     * @param ver       The SNMP version
     *
     * @see #getSnmpVersion
     * @see com.adventnet.snmp.beans.metadata.SnmpVersion
     */
    public void setSnmpVersion(int ver){
	this.version = ver;
    	dataTable.setSnmpVersion(this.version);
    }
    
    /**
	 * Sets the first OID of the Table. This is mandatory if
	 * instance view is blank table.
	 * 
	 * @param oid
	 *            the object identifier of the table
	 */
    public void setTableOID(String oid) {
	this.tableOID = oid;
    checkPropertyChange();
    }
    
    /** 
     * Sets the tableOID without triggering the initialization of the table.
     *
     * @param oid the object identifier of the table
     */    
    public void setTableOIDWoStart(String oid){
        // The OID takes effect at the next init, e.g. from refreshTable or a later host, port or
        // MIB setter.
        this.tableOID=oid;
    }

    /**
     * Sets the Target Host
     *
     * @param hostIP    IP Address or Host name of the target
     *
     * @see #getTargetHost
     */
    public void setTargetHost(java.lang.String hostIP){
        this.host = hostIP; 
    	dataTable.setTargetHost(host);
	checkPropertyChange();
    }


    /**
     * Sets the Target Port
     *
     * @param number    the Target port on the target machine for the SNMP agent
     * @see #getTargetPort
     */
    public void setTargetPort(int number){
        this.port = number; 
    	dataTable.setTargetPort(port);
	checkPropertyChange();
    }

    /**
     * Sets the timeout for the requests sent
     *
     * @param time      Timeout in seconds
     *
     * @see #getTimeout
     */
    public void setTimeout(int time){
        this.timeout = time; 
    	dataTable.setTimeout(timeout);
    }

    /**
     * This method starts the polling.
     * 
     */
    public void startPolling() {
	// A zero or negative interval, including the 0 that stopPolling sets, is replaced by 5. So
	// after stopPolling the earlier interval is not restored, and polling resumes at 5.
	if (getPollInterval() > 0) {
	    dataTable.setPollInterval(getPollInterval());
	}
	else dataTable.setPollInterval(5);
    }

    /**
     * Stops polling.
     * 
     */
    public void stopPolling() {
	// Polling is switched off by setting the model's interval to 0.
	dataTable.setPollInterval(0);
    }

    /**
     * This listens for changes between the Instance views of different Snmp Instances
     * in the InstanceView of the Multi-Instance view
     */
    public void vetoableChange(PropertyChangeEvent ev) {
	// The old value is a status string and the new value a Hashtable of String entries. A missing
	// key gives a NullPointerException and a non-numeric number gives a NumberFormatException, and
	// neither of these is a veto.
	String oldStatus = (String)ev.getOldValue();
	Hashtable newPropValue = (Hashtable)ev.getNewValue();

		// For an existing instance, an empty string or "-999" leaves that property unchanged.
		if (oldStatus.equals("OLD INSTANCE")) {
	    	String str;
		    int value = 0;

		    if (!(str = (String)newPropValue.get("HOST")).equals("")) {
			// setTargetHost and setTargetPort may already run init here with the earlier SNMPv3
			// settings; the closing checkPropertyChange runs it again once all fields are applied.
			setTargetHost(str);
	    	}

		    if ((value = Integer.parseInt((String)newPropValue.get("PORT"))) != -999) {
		    	setTargetPort(value); 
	    	}

		    if ((value = Integer.parseInt((String)newPropValue.get("RETRIES"))) != -999) {
		    	setRetries(value);
	    	}

		    if ((value = Integer.parseInt((String)newPropValue.get("TIMEOUT"))) != -999) {
		    	setTimeout(value);
	    	}

		    if ((value = Integer.parseInt((String)newPropValue.get("VERSION"))) != -999) {
		    	setSnmpVersion(value);
	    	}

	    	// The bean's current version decides here, so a VERSION of -999 still applies the SNMPv3
	    	// fields when the bean is already at version 3.
	    	if (version == 3) {
				// SnmpV3 Properties
				if (!(str = (String)newPropValue.get("USERNAME")).equals("")) {
		    		setPrincipal(str);
				}

			    if ((value = Integer.parseInt((String)newPropValue.get("AUTHPROT"))) != -999) {
		    		setAuthProtocol(value);
				}

			    if (!(str = (String)newPropValue.get("AUTHPASS")).equals("")) {
		    		setAuthPassword(str);
				}

			    if (!(str = (String)newPropValue.get("PRIVPASS")).equals("")) {
		    		setPrivPassword(str);
				}
		    }
	    	// call init
			checkPropertyChange();
		} else if (oldStatus.startsWith("SELECT INSTANCE")) {
			// A selected instance always sets the version. The other fields are copied only for
			// version 3, taken as given without the empty or -999 checks, and init runs only in
			// that case.
			setSnmpVersion(Integer.parseInt((String)newPropValue.get("VERSION")));
			if (getSnmpVersion() == 3) {
			    setTargetHost((String)newPropValue.get("HOST"));
			    setTargetPort(Integer.parseInt((String)newPropValue.get("PORT")));
			    setPrincipal((String)newPropValue.get("USERNAME"));
			    setAuthProtocol(Integer.parseInt((String)newPropValue.get("AUTHPROT")));
			    setAuthPassword((String)newPropValue.get("AUTHPASS"));
			    setPrivPassword((String)newPropValue.get("PRIVPASS"));
			    checkPropertyChange();
			}
	    }
    } 

}
