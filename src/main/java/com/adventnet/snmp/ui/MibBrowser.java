package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.CustomizerTemplate;
import com.adventnet.snmp.beans.SnmpPropertyListener;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Swing panel that browses loaded MIB modules in a MibTree and performs SNMP
 * operations on the selected nodes. Most calls are delegated to the browser
 * model or to the browser user interface.
 * 
 * <pre>
 *     mbrowser = new MibBrowser();
 * </pre>
 * <p>
 * 
 * You can use this constructor to use an existing MibTree bean.
 * 
 * <pre>
 *     mbrowser = new MibBrowser (MibTree mibTree);
 * </pre>
 * <p>
 * 
 * You can create an instance of MibBrowser bean in your applet as follows:
 * 
 * <pre>
 *     mbrowser = new MibBrowser (this);
 * </pre>
 * <p>
 */
public class MibBrowser extends JPanel implements CustomizerTemplate {

    /**
     * Only setup() assigns this, from the model's display; nothing else in this class reads or
     * writes it.
     */
    MbDisplayPanel display = null;
    MibBrowserUI browserUi = null;
    DefaultMibBrowserModel browserModel = null;
    /**
     * This must be assigned before setup() runs, because setup() passes it to both the model and
     * the UI.
     */
    SnmpTasks snmptasks;
    /**
     * This stays null until setup() unless a constructor supplied a tree; setup() then builds a
     * default one. getMibTree() reads the model's tree, not this field.
     */
    MibTree tree = null;
    MibOperations mibOps = null;
    /**
     * Null means the browser runs standalone. setup() uses this to choose the MibBrowserUI and
     * MibTree constructors.
     */
    Applet applet = null;
    /**
     * Only setLineGraphBean assigns this, so getLineGraphBean returns null until it has been
     * called.
     */
    LineGraphBean lineGraphBean = null;

   /**
    * Creates a new instance of MibBrowser without MibTree. A MibTree is created
    * by default.
    */
    public MibBrowser() {
        // SnmpTasks is created first because setup() hands snmptasks to the model and the UI;
        // calling setup() first would pass them null.
        snmptasks = new SnmpTasks(this);
        setup();
    }

   /**
    * Creates a new instance of MibBrowser using a specific MibTree bean.
    * 
    * @param mibTree
    *                an instance of MibTree bean to be used with MibBrowser
    *                bean.
    */
    public MibBrowser(MibTree mibTree) {
        // The tree is stored before setup() so that setup() keeps it instead of building a default
        // tree.
        this.tree = mibTree;
        snmptasks = new SnmpTasks(this);
        setup();
    }

   /**
    * Creates a new instance of MibBrowser for the given applet.
    * 
    * @param applet
    *                the applet the browser runs in
    */
	public MibBrowser(Applet applet) {
        // The applet must be set before setup(), which uses it to pick the applet-aware UI and
        // MibTree constructors. SnmpTasks also receives it.
        this.applet = applet;
        snmptasks = new SnmpTasks(this, applet);
        setup();
    }

   /**
    * Creates a new instance of MibBrowser for the given applet using a
    * specific MibTree bean.
    * 
    * @param applet
    *                the applet the browser runs in
    * @param mibTree
    *                an instance of MibTree bean to be used with MibBrowser
    *                bean.
    */
    public MibBrowser(Applet applet, MibTree mibTree) {
        // Both fields are set before setup(): the tree so it is reused, and the applet so the
        // applet-aware constructors are chosen.
        this.tree = mibTree;
        this.applet = applet;
        snmptasks = new SnmpTasks(this, applet);
        setup();
    }

   /**
    * Adds an SnmpPropertyListener.
    * 
    * @param l
    *                 the <code>SnmpPropertyListener</code>
    */
    public void addSnmpPropertyListener(SnmpPropertyListener l) {
        // Listeners are registered on the model, not on this panel. Every constructor runs
        // setup(), so browserModel is non-null here.
        browserModel.addSnmpPropertyListener(l);
    }

   /**
    * Appends message to the TextArea.
    * 
    * @param text
    *                text to be displayed
    */
    void appendDebugText(String text) {
        browserUi.appendDebugText(text);
    }

   /**
    * Cleans up the browser model.
    */
    public void cleanUp() {
        // Only the model is cleaned up. This panel and its child UI stay in place.
        browserModel.cleanUp();
    }

   /**
    * Creates ImageIcons for TabbedPane.
    * 
    * @param paths
    *                for creation of images
    *                 <br>
    * @return the array of ImageIcons
    */
    ImageIcon[] createImageIcon(String paths[]) {
        return browserUi.createImageIcon(paths);
    }

   /**
    * Creates the v3 related tables.
    */
    public int create_v3_tables() {
        // The int is the model's result, passed through unchanged; this class gives it no meaning.
        return browserModel.create_v3_tables();
    }

   /**
    * Finds the next occurrence of a string.
    * <p>
    * Usage example:-
    * <pre>
    *  MibBrowser mib = new MibBrowser();
    *  boolean find = mib.findNext( string, matchCase, findBackwards, matchWholeWord);
    * </pre>
    * <p>
    * 
    * @param string
    *                the string to be searched for
    *                 <br>
    * @param matchCase
    *                a boolean enable or disable case sensitive search
    * @param findBackwards
    *                 a boolean indicating to search in up or down direction
    * @param matchWholeWord
    *                 a boolean indicating to match the search with a whole word
    * @return true if the string was found; false otherwise
    */
    public boolean findNext(String string, boolean matchCase, boolean findBackwards, boolean matchWholeWord) {
        // Where the search starts and which match counts as next are decided by the model.
        return browserModel.findNext(string, matchCase, findBackwards, matchWholeWord);
    }

   /**
    * Returns a String indicating the Agent port.
    * 
    * @return the agent port
    */
    public String getAgentPort() {
        // The agent port is returned as text, while getTargetPort returns an int; they are
        // separate model properties.
        return browserModel.getAgentPort();
    }

   /**
    * Returns a String indicating the authentication password.
    * 
    * @return the authentication password
    */
    public String getAuthPassword() {
        return browserModel.getAuthPassword();
    }

   /**
    * Returns an int indicating the authentication protocol.
    * 
    * @return the identification code for the authentication protocol
    */
    public int getAuthProtocol() {
        return browserModel.getAuthProtocol();
    }

   /**
    * Returns the JButton at the specified index.
    * 
    * @param index
    *                for the button to be returned
    * @return the specified button
    */
    JButton getButtonAt(int index) {
        // The index is passed straight to the UI, with no range check here.
        return browserUi.getButtonAt(index);
    }

   /**
    * Returns a string indicating the community.
    * 
    * @return the community
    */
    public String getCommunity() {
        return browserModel.getCommunity();
    }

   /**
    * Returns the contextID.
    * 
    * @return the contextID
    */
    public String getContextID() {
        return browserModel.getContextID();
    }

   /**
    * Returns the contextName.
    * 
    * @return the contextName
    */
    public String getContextName() {
        return browserModel.getContextName();
    }

   /**
    * Returns the JTextArea.
    * 
    * @return the debug window
    */
    JTextArea getDebugText() {
        return browserUi.getDebugText();
    }

   /**
    * Returns the GETBULK menu item.
    * 
    * @return the getbulk menu item
    */
    JMenuItem getGetbulkItem() {
        return browserUi.getGetbulkItem();
    }

    /**
     * The graph type is kept by the UI as a string; setGraphType writes the same property.
     */
    String getGraphType() {
        return browserUi.getGraphType();
    }

   /**
    * Returns the host name.
    * 
    * @return the hostName
    */
    public String getHostname() {
        return browserModel.getHostname();
    }

   /**
    * This method returns the LineGraphBean object used to display the graph.
    * 
    * @return the LineGraphBean object
    */
    public LineGraphBean getLineGraphBean() {
        // This returns the field set by setLineGraphBean, not anything held by the UI or model, so
        // it is null until that setter is called.
        return lineGraphBean;
    }

   /**
    * Returns the display panel of the browser.
    * 
    * @return the display panel
    */
    public MbDisplayPanel getMbDisplayPanel() {
        // This asks the UI, not the display field that setup() took from the model.
        return browserUi.getMbDisplayPanel();
    }

   /**
    * Returns the MenuBar.
    * 
    * @return the MenuBar for the MibBrowser
    */
    public JMenuBar getMenuBar() {
        return browserUi.getMenuBar();
    }

   /**
    * Returns the MIB description view.
    * 
    * @return the view code
    */
    public int getMibBrowserDisplayView() {
        return browserUi.getMibBrowserDisplayView();
    }

   /**
    * Returns all the loaded MIB modules.
    * 
    * @return all the loaded MIB modules
    */
    public String getMibModules() {
        return browserModel.getMibModules();
    }

   /**
    * Returns the MibOperations object to perform MIB operations.<br>
    * <br>
    * <blockquote>
    * 
    * <pre>
    *     MibOperations mibOps = mbrowser.getMibOperations();
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @return the MibOperations object to perform MIB operations
    */
    public MibOperations getMibOperations() {
        return browserModel.getMibOperations();
    }

   /**
    * Returns the MIB tree associated with the MibBrowser bean.
    * 
    * @return the MIB tree
    */
    public MibTree getMibTree() {
        // This reads the model's tree rather than the tree field, so it reflects whatever the
        // model currently holds.
        return browserModel.getMibTree();
    }

   /**
    * Returns the minimum size of the browser.
    * 
    * @return the minimum size for the component
    */
    public Dimension getMinimumSize() {
        // This overrides JPanel so that layout managers size this panel by the wrapped UI's
        // minimum instead of its own.
        return browserUi.getMinimumSize();
    }

   /**
    * Returns multiple object IDs (numeric OIDs).
    * 
    * @return the multiple object IDs
    */
    public String getMultipleObjectID() {
        return browserModel.getMultipleObjectID();
    }

   /**
    * @return The Vector of multiple OIDs
    */
    Vector getMultipleOids() {
        // This is the same data as getMultipleObjectID but as a Vector, and it is package-private.
        return browserModel.getMultipleOids();
    }

   /**
    * Returns the Numeric OID.
    * 
    * @return the numeric object ID
    **/
    public String getNumericObjectID() {
        return browserModel.getNumericObjectID();
    }

   /**
    * Returns the symbolic object OID.
    * 
    * @return the symbolic object ID
    */
    public String getObjectID() {
        return browserModel.getObjectID();
    }

   /**
    * Checks whether the CMI files are to be overwritten.
    * 
    * @return True, specifies if the CMI files are to be overwritten by
    *         clicking on convert file option
    */
    public boolean getOverwriteCMI() {
        return browserModel.getOverwriteCMI();
    }

   /**
    * @return The Vector of path info
    */
    Vector getPathInfo() {
        return browserModel.getPathInfo();
    }

   /**
    * Returns the preferred size of the browser.
    * 
    * @return the preferred size for the component
    */
    public Dimension getPreferredSize() {
        // This overrides JPanel so that layout managers size this panel by the wrapped UI's
        // preferred size.
        return browserUi.getPreferredSize();
    }

   /**
    * Returns the username for principal.
    * 
    * @return the principal name
    */
    public String getPrincipal() {
        return browserModel.getPrincipal();
    }

   /**
    * Returns the privacy password.
    * 
    * @return the privacy password
    */
    public String getPrivPassword() {
        return browserModel.getPrivPassword();
    }

   /**
    * Returns a String indicating the number of retries when a request times
    * out.
    * 
    * @return the number of SNMP request retries
    * @exception NumberFormatException
    *                    when a wrong number was entered to the number
    *                      conversion object
    */
    public String getRetries() throws NumberFormatException {
        // NumberFormatException is unchecked and is not caught here, so it reaches the caller
        // unchanged.
        return browserModel.getRetries();
    }

   /**
    * Gets the security level.
    * 
    * @return the security level
    */
    public String getSecurityLevel() {
        // This is returned as a String, although setSecurityLevel takes a byte.
        return browserModel.getSecurityLevel();
    }

   /**
    * Returns the selected MIB module.
    * 
    * @return the MIB module
    */
    public MibModule getSelectedModule() {
        return browserModel.getSelectedModule();
    }

   /**
    * Returns the name of the file that contains the serialized compiled MIB
    * module data.
    * 
    * @return the serialized file name used for MIB modules
    */
    public String getSerializedMibFileName() {
        return browserModel.getSerializedMibFileName();
    }

   /**
    * Returns the set value.
    * 
    * @return the set value
    */
    public String getSetValue() {
        return browserModel.getSetValue();
    }

   /**
    * Returns the set values.
    * 
    * @return the set values
    */
    String[] getSetValues() {
        return browserModel.getSetValues();
    }

   /**
    * Gets the SnmpEngineTable
    * 
    * @return the SnmpEngineTable
    */
    public SnmpEngineTable getSnmpEngineTable() {
        return browserModel.getSnmpEngineTable();
    }

   /**
    * Returns the SnmpTasks used by the MIB browser.
    * 
    * @return the SnmpTasks used by MIB browser
    */
    public SnmpTasks getSnmpTasks() {
        // This returns whatever the model reports, not the snmptasks field directly.
        return browserModel.getSnmpTasks();
    }

   /**
    * Returns the SNMP version used for sending SNMP requests.
    * 
    * @return the SNMP version
    */
    public int getSnmpVersion() {
        return browserModel.getSnmpVersion();
    }

   /**
    * Gets the target host.
    * 
    * @return the host name
    */
    public String getTargetHost() {
        return browserModel.getTargetHost();
    }

   /**
    * Returns the Vector of target host names.
    * <p>
    * Usage example:
    * <pre>
    *   MibBrowser m = new MibBrowser();
    *   Vector vec = m.getTargetHostNames();
    * </pre>
    * <p>
    * 
    * @return the target host names
    */
    public Vector getTargetHostNames() {
        return browserModel.getTargetHostNames();
    }

   /**
    * Returns an int indicating the target port.
    * 
    * @return the port number of the target host
    */
    public int getTargetPort() {
        return browserModel.getTargetPort();
    }

   /**
    * Returns a String indicating the SNMP request timeout interval in seconds.
    * 
    * @return the SNMP request timeout
    */
    public String getTimeout() {
        return browserModel.getTimeout();
    }

   /**
    * Returns the toolbar.
    * 
    * @return the toolbar for MibBrowser
    */
    public ToolBar getToolBar() {
        return browserUi.getToolBar();
    }

    public int getTrapPort() {
        return browserModel.getTrapPort();
    }

   /**
    * Returns the USMTable.
    * 
    * @return the USMTable
    */
    public USMUserTable getUSMTable() {
        return browserModel.getUSMTable();
    }

   /**
    * Returns an int indicating the SNMP protocol version.
    * 
    * @return the SNMP protocol version
    */
    public int getVersion() {
        // getVersion and getSnmpVersion call separate model methods; nothing here ties their
        // values together.
        return browserModel.getVersion();
    }

   /**
    * Gets the version.
    * 
    * @return version
    */
    String getVersionString() {
        return browserModel.getVersionString();
    }

   /**
    * Returns a string indicating the write community.
    * 
    * @return the write community
    */
    public String getWriteCommunity() {
        return browserModel.getWriteCommunity();
    }

   /**
    * Initializes the security provider.
    * 
    * @exception SnmpException
    *                    when a SNMP related exception occurs
    */
    public void initSecurityProvider() throws SnmpException {
        // An SnmpException from the model propagates unchanged to the caller.
        browserModel.initSecurityProvider();
    }

   /**
    * @return A flag to indicate if MibBrowser should try to load from the
    *         compiled Mibs.
    */
   public boolean isLoadFromCompiledMibs()
   {
   
   		 return browserModel.isLoadFromCompiledMibs();
   }

   /**
    * @return A flag to indicate if MibBrowser tries to load Mibs from serialized Files.
    */
   public boolean isLoadFromSerializedMibs()
   {
         return browserModel.isLoadFromSerializedMibs();
   }

    public boolean isMenuBarVisible() {
        return browserUi.isMenuBarVisible();
    }

   /**
    * Returns true/false indicating whether MIB description needs to be
    * read.
    * 
    * @return whether MIB description is read or not
    */
    public boolean isReadDesc() {
        return browserModel.isReadDesc();
    }

   /**
    * Returns true/false indicating whether the original file needs to be
    * serialized or not.
    * 
    * @return whether original file needs to be serialized or not
    */
    public boolean isSerialize() {
        // This is a separate model call from isSerializeMibs; nothing here keeps the two flags
        // equal.
        return browserModel.isSerialize();
    }

   /**
    * Returns a boolean to indicate if MibBrowser serializes Mibs.
    * 
    * @return A flag to indicate if MibBrowser serializes the MibModule
    */
   public boolean isSerializeMibs() {
		 return browserModel.isSerializeMibs();
   }

   /**
    * Returns whether security model is supported or not.
    * 
    * @param model
    *                an integer representation of the security model
    * @return true or false depending on whether security model is supported
    *         or not
    */
    public boolean isSupportedSecurityModel(int model) {
        // The model decides which int codes count as supported.
        return browserModel.isSupportedSecurityModel(model);
    }

    public boolean isToolBarVisible() {
        return browserUi.isToolBarVisible();
    }

   /**
    * Loads a MIB module.<br>
    * <br>
    * <blockquote>
    * 
    * <pre>
    *       mbrowser.loadMib ("RFC1213-MIB");
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @param mibName
    *                name of the MIB module to be loaded
    */
    public void loadMib(String mibName) {
        browserModel.loadMib(mibName);
    }

   /**
    * Manages the V3 tables (Engine and User).
    */
    public void manage_v3_tables() {
        browserModel.manage_v3_tables();
    }

   /**
    * Removes an SnmpPropertyListener.
    * 
    * @param l
    *                 the <code>SnmpPropertyListener</code>
    */
    public void removeSnmpPropertyListener(SnmpPropertyListener l) {
        browserModel.removeSnmpPropertyListener(l);
    }

   /**
    * Sets the agent port
    * 
    * @param portNo
    *                the port number
    * @exception NumberFormatException
    *                    when a wrong number
    */
    public void setAgentPort(String portNo) throws NumberFormatException {
        // The port is passed as text. Any NumberFormatException from the model reaches the caller,
        // since nothing here catches it.
        browserModel.setAgentPort(portNo);
    }

   /**
    * Sets the authentication password.<br>
    * <br>
    * 
    * <pre>
    *       mbrowser.setAuthPassword ("AuthPassword");</pre>
    * <br>
    * 
    * @param authPriv
    *                the authentication password
    */
    public void setAuthPassword(String authPriv) {
        browserModel.setAuthPassword(authPriv);
    }

   /**
    * Sets the authentication protocol for the SNMPv3 message.
    * 
    * @param authProtocol
    *                the authentication protocol
    */
    public void setAuthProtocol(int authProtocol) {
        browserModel.setAuthProtocol(authProtocol);
    }

   /**
    * Sets the get community.<br>
    * <br>
    * 
    * <pre>
    *       mbrowser.setCommunity ("public");
    * </pre>
    * <br> <b>Note</b>: Please note that this is the get community
    * parameter.
    * 
    * @param community
    *                get community to be used for SNMP requests
    */
    public void setCommunity(String community) {
        browserModel.setCommunity(community);
    }

   /**
    * Sets the contextID.<br>
    * 
    * @param contextID
    *                the contextID.
    */
    public void setContextID(String contextID) {
        browserModel.setContextID(contextID);
    }

   /**
    * Sets the contextName.<br>
    * 
    * @param contextName
    *                the context name
    */
    public void setContextName(String contextName) {
        browserModel.setContextName(contextName);
    }

   /**
    * Sets debug mode.
    * 
    * @param trace
    *                true or false depending on mode
    */
    public void setDebug(boolean trace) {
        // The flag goes to the model only; the debug text area belongs to the UI and is written
        // through appendDebugText.
        browserModel.setDebug(trace);
    }

    void setGraphType(String s) {
        browserUi.setGraphType(s);
    }

   /**
    * Sets the host name.<br>
    * <br>
    * 
    * <pre>
    *       mbrowser.setHostname ("machine");</pre>
    * <br>
    * 
    * @param hostName
    *                target host name
    */
    public void setHostname(String hostName) {
        browserModel.setHostname(hostName);
    }

   /**
    * Set the lineGraphBean attribute of the MibBrowser object
    * 
    * @param lgb
    *                The new lineGraphBean value
    */
    public void setLineGraphBean(LineGraphBean lgb) {
        // This only stores the reference; neither the UI nor the model is told about it.
        this.lineGraphBean = lgb;
    }

   /**
    * Sets the value for loadFromCompiledMibs.
    * 
    * @param load
    *                 a boolean to <code>setLoadFromCompiledMibs</code>
    */
   public void setLoadFromCompiledMibs(boolean load) {
        browserModel.setLoadFromCompiledMibs(load);
    }

   /**
    * Sets loadFromSerializedMibs flag.
    * 
    * @param load
    *                a boolean to <code>setLoadFromSerializedMibs</code>
    */
    public void setLoadFromSerializedMibs(boolean load) {
        browserModel.setLoadFromSerializedMibs(load);
    }

    public void setMenuBarVisible(boolean value) {
        browserUi.setMenuBarVisible(value);
    }

   /**
    * Sets the MIB description view.
    * 
    * @param code
    *                the view code
    */
    public void setMibBrowserDisplayView(int code) {
        browserUi.setMibBrowserDisplayView(code);
    }

   /**
    * Sets the MIB modules as a string object.
    * <p>
    * <blockquote>
    * 
    * <pre>
    *    mbrowser.setMibModules ("SNMPv2-MIB,RFC-1213-MIB,IF-MIB");
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @param mibModules
    *                names of the MIB modules
    */
    public void setMibModules(String mibModules) {
        browserModel.setMibModules(mibModules);
    }

   /**
    * Sets the MibTree as expandable or not.
    * 
    * @param expandable
    *                a boolean indicating whether mib tree is to expand
    */
    public void setMibTreeExpandable(boolean expandable) {
        browserModel.setMibTreeExpandable(expandable);
    }

   /**
    * Selects multiple numeric object IDs.<br>
    * <br>
    * <blockquote>
    * 
    * <pre>
    *    mbrowser.setMultipleObjectID("1.3.6.1.4.1");
    * </pre>
    * <p>
    * 
    * </blockquote> Please be sure to enter only object IDs as a parameter.
    * 
    * @param oid
    *                the object ID
    */
    public void setMultipleObjectID(String oid) {
        browserModel.setMultipleObjectID(oid);
    }

   /**
    * Selects the symbolic object ID.<br>
    * <br>
    * <blockquote>
    * 
    * <pre>
    *    mbrowser.setObjectID("private");
    * </pre>
    * <p>
    * 
    * </blockquote> Please be sure to enter only object IDs as a parameter.
    * 
    * @param oid
    *                the object ID
    */
    public void setObjectID(String oid) {
        browserModel.setObjectID(oid);
    }

   /**
    * Sets a boolean to overwrite the CMI files on clicking convertFile
    * option.
    * 
    * @param overwrite
    *                A boolean for setting the option
    */
    public void setOverwriteCMI(boolean overwrite) {
        browserModel.setOverwriteCMI(overwrite);
    }

   /**
    * Sets username.
    * 
    * @param principal
    *                the principal
    */
    public void setPrincipal(String principal) {
        browserModel.setPrincipal(principal);
    }

   /**
    * Sets privacy password.
    * 
    * @param privPassword
    *                as privacy password
    */
    public void setPrivPassword(String privPassword) {
        browserModel.setPrivPassword(privPassword);
    }

   /**
    * Sets the readDesc flag. If this flag is set the description of the
    * loaded MibModules is read.
    * 
    * @param readDesc
    *                a boolean for reading descriptions
    */
    public void setReadDesc(boolean readDesc) {
        browserModel.setReadDesc(readDesc);
    }

   /**
    * Sets the number of retries.
    * 
    * @param retries
    *                the retries
    * @exception NumberFormatException
    *                    when a wrong number is entered to the number
    *                      conversion object
    */
    public void setRetries(String retries) throws NumberFormatException {
        browserModel.setRetries(retries);
    }

   /**
    * Sets the security level.
    * 
    * @param secLevel
    *                the new <code>SecurityLevel</code>
    */
    public void setSecurityLevel(byte secLevel) {
        // This takes a byte, while getSecurityLevel returns a String, so a value read back cannot
        // be passed straight in.
        browserModel.setSecurityLevel(secLevel);
    }

   /**
    * Sets a boolean to indicate if MibModules are to be serialized.
    * 
    * @param serialize
    *                a boolean to <code>SetSerializeMibs</code>
    */
   public void setSerializeMibs(boolean serialize) {
		 browserModel.setSerializeMibs(serialize);
   }

   /**
    * Sets name of file that contains the serialized compiled MIB module
    * data.
    * <p>
    * <blockquote>
    * 
    * <pre>
    *       mbrowser.setSerializedMibFileName("example.set");
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @param fileName
    *                 the fileName to set
    */
    public void setSerializedMibFileName(String fileName) {
        browserModel.setSerializedMibFileName(fileName);
    }

   /**
    * Sets the value to be set.<br>
    * <br>
    * 
    * <pre>
    *       mbrowser.setSetValue ("setValue");
    * </pre>
    * <br>
    * 
    * @param setValue
    *                value of this object
    */
    public void setSetValue(String setValue) {
        browserModel.setSetValue(setValue);
    }

   /**
    * Sets the SNMP version used for sending SNMP requests.
    * 
    * @param snmpVersion
    *                to be used for SNMP requests
    */
    public void setSnmpVersion(int snmpVersion) {
        browserModel.setSnmpVersion(snmpVersion);
    }

   /**
    * Sets the target host name.<br>
    * <blockquote>
    * 
    * <pre>
    *       mbrowser.setTargetHost("machine");
    * </pre>
    * 
    * </blockquote>
    * 
    * @param targetHost
    *                the target host
    */
    public void setTargetHost(String targetHost) {
        browserModel.setTargetHost(targetHost);
    }

   /**
    * Sets the target host names.
    * 
    * @param tHostNames
    *                the target host names
    */
    public void setTargetHostNames(Vector tHostNames) {
        browserModel.setTargetHostNames(tHostNames);
    }

   /**
    * Sets the target port.
    * 
    * @param port
    *                the target port
    */
    public void setTargetPort(int port) {
        browserModel.setTargetPort(port);
    }

   /**
    * Sets the timeout value in seconds.<br>
    * <br>
    * <blockquote>
    * 
    * <pre>
    *       mbrowser.setTimeout ("1");
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @param timeout
    *                the timeout value
    * @exception NumberFormatException
    *                    when a wrong number is entered to the number
    *                      conversion object
    */
    public void setTimeout(String timeout) throws NumberFormatException {
        // The timeout is given in seconds as text, for example "1". A NumberFormatException is not
        // caught here.
        browserModel.setTimeout(timeout);
    }

    public void setToolBarVisible(boolean value) {
        browserUi.setToolBarVisible(value);
    }

   /**
    * Sets the trap port.
    * 
    * @param tp
    *                 the trap port
    */
    public void setTrapPort(int tp) {
        browserModel.setTrapPort(tp);
    }

    /**
     * This is package-private; it builds the debug toolbar through the UI and returns it without
     * adding it to this panel.
     */
    ToolBar setUpDebugToolBar() {
        return browserUi.setUpDebugToolBar();

    }

    ToolBar setUpToolBar() {
        return browserUi.setUpToolBar();
    }

   /**
    * Sets the SNMP protocol version.
    * 
    * @param version
    *                the SNMP protocol version
    */
    public void setVersion(int version) {
        browserModel.setVersion(version);
    }

   /**
    * Sets the version into interface after processing.
    * 
    * @param s
    *                <code>String</code> to be displayed in the Status bar.
    */
    void setVersionString(String s) {
        browserModel.setVersionString(s);
    }

   /**
    * Sets the write community.<br>
    * <br>
    * 
    * <pre>
    *       mbrowser.setWriteCommunity ("private");
    * </pre>
    * <p>
    * 
    * Please note that this is the write community parameter.
    * 
    * @param writeCommunity
    *                private community to be used for SNMP requests
    */
    public void setWriteCommunity(String writeCommunity) {
        browserModel.setWriteCommunity(writeCommunity);
    }

    /**
     * This wires the UI, model and tree together; every constructor calls it exactly once, after
     * setting snmptasks, applet and tree. The steps depend on each other in this order.
     */
    void setup() {
        // A null applet selects the standalone UI; otherwise the UI is built for the applet.
        if (applet == null) {
            browserUi = new MibBrowserUI();
        } else {
            browserUi = new MibBrowserUI(applet);
        }

        // The UI must exist before the model, because the model's constructor takes it. setModel
        // then gives the UI the model and the same snmptasks, so both hold each other.
        browserModel = new DefaultMibBrowserModel(snmptasks, browserUi);
        browserUi.setModel(browserModel, snmptasks);

        // The model gets its back-reference to this browser before any tree or display wiring.
        browserModel.setMibBrowser(this);
        // mibOps must be read before the tree block below, because a default MibTree is built on
        // it.
        mibOps = browserModel.getMibOperations();

        display = browserModel.getDisplay();

        // A tree is created only when no constructor supplied one. A supplied tree is used as
        // given and is not rebuilt on mibOps.
        if (tree == null) {
            if (applet != null) {
                tree = new MibTree(mibOps, applet);
            } else {
                tree = new MibTree(mibOps);
            }
        }
        // This applies to supplied trees as well, replacing any minimum they had, with a floor of
        // 100 by 100 pixels.
        tree.setMinimumSize(new Dimension(100, 100));
        // The model receives the tree before browserUi.setup() runs, so the model already holds it
        // at that point.
        browserModel.setMibTree(tree);

        // The UI is set up only after the model is fully wired with tasks, browser and tree.
        browserUi.setup();
        this.setLayout(new BorderLayout());
        // "Center" is the BorderLayout center constraint, so the UI fills the whole panel.
        this.add("Center", browserUi);
    }

   /**
    * Unloads a loaded MIB module.
    * <p>
    * <blockquote>
    * 
    * <pre>
    *     mbrowser.unloadMib ("RFC1213-MIB");
    * </pre>
    * <p>
    * 
    * </blockquote>
    * 
    * @param mibName
    *                name of the MIB module that will be unloaded.
    */
	public void unloadMib(String mibName) {
        browserModel.unloadMib(mibName);
    }

   /**
    * Launches the SNMPv3 settings dialog box for setting up v3 specific
    * options.
    */
    public void v3Settings() {
        browserModel.v3Settings();
    }

}
