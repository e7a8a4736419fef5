/*
 * Defines the operations that the MIB browser panel delegates to its model: building the model,
 * actions such as loading, unloading and searching MIBs, the text shown for a selected tree node,
 * and the SNMP and MIB-loading properties. MibBrowser.setup builds a DefaultMibBrowserModel from
 * its SnmpTasks and UI and then calls setMibBrowser, getMibOperations, getDisplay and setMibTree,
 * in that order. Most of the panel's public getters and setters forward to this interface
 * unchanged.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpPropertyListener;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * Package-private, so callers outside the package reach these members only through MibBrowser's
 * public forwarding methods.
 */
interface MibBrowserModel {

   // Grouped methods related to the creation of model
   public void setMibTree(MibTree mibTree);

   /**
    * MibBrowser.getMibTree reads the tree through this method instead of its own tree field, so an
    * implementation decides which tree callers see.
    */
   public MibTree getMibTree();

   /**
    * Called during setup before the model is asked for its MibOperations or display.
    */
   public void setMibBrowser(MibBrowser Browser);

   public SnmpTasks getSnmpTasks();

   /**
    * Must work before setMibTree, because when no tree is supplied setup builds the MibTree from
    * this result.
    */
   public MibOperations getMibOperations();

   /**
    * Read once during setup and kept in MibBrowser's display field; a later change here is not
    * seen by that field.
    */
   public MbDisplayPanel getDisplay();

   public void cleanUp();

   public MibBrowser getMibBrowser();

   public void valueChangedPassed(NodeData nD);

   public Vector addPathInfo(TreePath[] val);

   // Grouped model related methods pertaining to Actions

   public void deleteMibs(MibTree tree) throws Exception;

   public void deleteMib(MibTree tree) throws Exception;

   public boolean readFile();

   public void loadMib(String module);

   public void unloadMib(String module);

   public boolean findNext(String text, boolean caseSensitive, boolean backwards, boolean wholeWord);

   public void v3Settings();

   // Grouped model related methods pertaining to displaying on the TextArea
   public String getAccess(NodeData nD);

   public String getDescription(NodeData nD);

   public Vector getIndexNames(NodeData nD);

   public String getReference(NodeData nD);

   public String getStatus(NodeData nD);

   public String getSyntax(NodeData nD);

   public String getNumberedOIDString(NodeData nD);

   public String getOIDString(NodeData nD);

   public void setDebug(boolean debug);

   // Grouped Get methods related to parameters
   public String getAgentPort();

   public String getAuthPassword();

   public int getAuthProtocol();

   public String getCommunity();

   public String getContextID();

   public String getContextName();

   public String getHostname();

   public String getMibModules();

   public MibModule getSelectedModule();

   public String getMultipleObjectID();

   public String getNumericObjectID();

   public String getObjectID();

   public boolean getOverwriteCMI();

   public String getPrincipal();

   public String getPrivPassword();

   /**
    * Numeric settings such as retries, timeout and agent port are passed as Strings, and these
    * methods declare NumberFormatException for text that does not convert.
    */
   public String getRetries() throws NumberFormatException;

   public String getSetValue();

   public String[] getSetValues();

   /**
    * Returned as a String, while setSecurityLevel takes a byte.
    */
   public String getSecurityLevel();

   public String getSerializedMibFileName();

   public SnmpEngineTable getSnmpEngineTable();

   /**
    * Separate from getVersion; MibBrowser exposes both as distinct properties.
    */
   public int getSnmpVersion();

   public String getTargetHost();

   public int getTargetPort();

   public String getTimeout();

   public int getTrapPort();

   public USMUserTable getUSMTable();

   public int getVersion();

   public String getWriteCommunity();

   // Grouped Get/Set methods
   public MibNode getMibNode(String mibNode, boolean partialSearch, boolean processChildren);

   public MibNode partialFind(String nodeName, MibModule module, boolean partialSearch, boolean processChildren);

   /**
    * MibBrowser returns this int to its caller unchanged.
    */
   public int create_v3_tables();

   public Vector getTargetHostNames();

   public Vector getMultipleOids();

   public void manage_v3_tables();

   public void setAgentPort(String port) throws NumberFormatException;

   public void setCommunity(String community);

   public void setContextID(String contextID);

   public void setContextName(String contextName);

   public void setHostname(String host);

   public void setAuthPassword(String audthPassword);

   public void setAuthProtocol(int authProtocol);

   public void setMultipleObjectID(String oid);

   public void setObjectID(String oid);

   public void setOverwriteCMI(boolean overWriteCMI);

   public void setPrincipal(String pri);

   public void setPrivPassword(String priPassword);

   public void setRetries(String retries) throws NumberFormatException;

   public boolean isReadDesc();

   public void setReadDesc(boolean readDesc);

   public void setSecurityLevel(byte level);

   public void setSetValue(String setValue);

   public void setSnmpVersion(int vers);

   public void setTargetHost(String targetHost);

   public void setTargetPort(int targetPort);

   public void setTargetHostNames(Vector tHostNames);

   public void setTimeout(String timeoutText) throws NumberFormatException;

   public void setTrapPort(int tp);

   public void setVersion(int version);

   public void setWriteCommunity(String writeComm);

   public void setSerializeMibs(boolean isSerialize);
   // Methods regarding the loading of compiled Mibs.
   public boolean isLoadFromCompiledMibs();

   public void setLoadFromCompiledMibs(boolean load);
  // Methods regarding the serialized Mibs.
   public boolean isLoadFromSerializedMibs();

   public void setLoadFromSerializedMibs(boolean load);

   public void setSerializedMibFileName(String fileName);

   public boolean isSerializeMibs();

   /**
    * Has no matching setter here and is distinct from isSerializeMibs.
    */
   public boolean isSerialize();

   public void addSnmpPropertyListener(SnmpPropertyListener l);

   public void removeSnmpPropertyListener(SnmpPropertyListener l);

   public void setMibTreeExpandable(boolean isExpandable);

   public void setMibModules(String mibModules);

}
