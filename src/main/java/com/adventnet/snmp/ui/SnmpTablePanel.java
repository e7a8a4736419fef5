package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.usm.USMUserTable;
import com.adventnet.utils.Output;

import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JPanel;

/**
 * This class is a subclass of JPanel that shows an SNMP table
 * through a SnmpTablePanelUI backed by a SnmpTablePanelModel.
 */
public class SnmpTablePanel extends JPanel
{
      
        /**
         * Created by init in both constructors, so it is non-null afterwards; methods that use it
         * without a null check depend on that.
         */
        SnmpTablePanelUI tablebeanui= null;
	/**
	 * Both constructors set a default model, but setTableModel may replace it with null. That is
	 * why most accessors below check for null and return a fixed fallback.
	 */
	SnmpTablePanelModel tablebeanmodel = null;
    

    /**
     * Kept so that setDefaultTableModel can build a replacement model tied to the same applet.
     */
    Applet applet = null;
    /**
     * Starts false even though the constructors install a DefaultSnmpTablePanelModel. Only
     * setDefaultTableModel sets it true, and setTableModel resets it to false.
     */
    boolean isDefaultTableModel = false;

    /**
     * (Constructor)
     *
     * This method is the default constructor.
     */


      public SnmpTablePanel()
       {
           // The UI is built before the model exists and is not given the model here. It receives
           // the model only later, through setModel or setModel1 in the setters below.
           init(null);
           tablebeanmodel = new DefaultSnmpTablePanelModel();
       }
    
       /**
        *  This is the  constructor with applet as the argument
        */




       public SnmpTablePanel( Applet applet )
       {
           // Stored before init so the applet is available to setDefaultTableModel later; init
           // itself does not use it.
           this.applet = applet;
           init(applet);
           tablebeanmodel = new DefaultSnmpTablePanelModel(applet); //create a snmp table panel model object passing the applet as a parameter.
       }
       
       public void create_v3_tables()
       {
           // This and the other null guards make calls without a model do nothing, or return a
           // fixed default value.
           if(tablebeanmodel == null){
               return;
           }
           tablebeanmodel.create_v3_tables();
       }
       
       public String getAuthPassword()
       {
           if(tablebeanmodel == null){
               return "";
           }
           
           return tablebeanmodel.getAuthPassword();
       }
    
       public int getAuthProtocol()
       {
          if(tablebeanmodel == null){
               // Fixed fallback of 21 when there is no model; it is not read from any model.
               return 21;
           }
          return tablebeanmodel.getAuthProtocol();
      }

      /**
       *  Returns the column names as a string array.
       *
       *  @return String[], the Table column names
      */
      public String[] getColumnNames()
      {
          // Without a model the result is a one-element array holding "", not an empty array.
          if(tablebeanmodel != null) {
              String str[] = null;
              int cnt=0;
              // Above five total columns, only getColumnCount() names are returned. For example, a
              // total of 8 yields getColumnCount() names, while a total of 4 yields all 4.
              if (tablebeanmodel.getTotalColumnCount() > 5)
                  cnt=tablebeanmodel.getColumnCount();
              else
                  cnt = tablebeanmodel.getTotalColumnCount();
              str = new String[cnt];
              for (int i=0 ; i<str.length; i++)
              {
                  // Names are taken by model index 0..cnt-1, in model order.
                  str[i] = tablebeanmodel.getColumnName(i);
              }
              return str;
          }
          return new String[]{""};
      }
      
      /**
       *  Returns the Community string as a string.
       *
       *  @return String, the Snmp Community string.
      */
      public String getCommunity() {
          if(tablebeanmodel != null) return tablebeanmodel.getCommunity();
          return "";
      }

       public String getContextID(){
           if(tablebeanmodel == null){
               return "";
           }
           
           return tablebeanmodel.getContextID();
       }
       
       /**
        * This method is used to get the contextName
        */
       
       public String getContextName(){
           if(tablebeanmodel == null){
               return "";
           }
           return tablebeanmodel.getContextName();
       }

    
    //This method is used to get the string of the mibModule(s).
    public String getMibModules(){
           if(tablebeanmodel == null){
               return "";
           }
           return tablebeanmodel.getMibModules();
    }
    


      public SnmpTablePanelModel getModel(){
          if(tablebeanmodel == null){
              return null;
          }
          return tablebeanmodel;
      }

      /**
       *  Returns the Object Identifiers as a string array.
       *
       *  @return String[], the Object Identifiers
      */

      public String[] getObjectIDList()
      {
          // No null check here, so this throws NullPointerException when the model has been set to
          // null.
          return tablebeanmodel.getObjectIDList();
      }
    
    //This method is used to get the OverWriteCMI property of the tablemodel.
    public boolean getOverwriteCMI(){
           if(tablebeanmodel == null){
               return false;
           }
           return tablebeanmodel.getOverwriteCMI();
    }

    public String getPrincipal(){
       if(tablebeanmodel == null){
           return "";
       }
       
       return tablebeanmodel.getPrincipal();
    }
    
    public String getPrivPassword(){
       if(tablebeanmodel == null){
           return "";
       }
       
       return tablebeanmodel.getPrivPassword();
    }

       
      /**
       *  Returns the value of Retries.
       *
       *  @return int
      */

      public int getRetries()
      {
          if(tablebeanmodel == null) {
              return 0;
          } else {
              return tablebeanmodel.getRetries();
          }
      }
      
    
    // This method is used to get the Serialfilename string.
    public String getSerializedMibFileName(){
           if(tablebeanmodel == null){
               return "";
           }
           return tablebeanmodel.getSerializedMibFileName();
    }
    
	public SnmpEngineTable getSnmpEngineTable(){
		if(tablebeanmodel == null ){
			return null;
		}
		else{
			return tablebeanmodel.getSnmpEngineTable();
		}
	}
	
      /*
       *  To get the value of snmpTable....
       */
       public SnmpTable getSnmpTable(){
          if(tablebeanmodel == null ){
          	return null;	
	   }
	   else{
	   	return tablebeanmodel.getSnmpTable();
	   }	   	
       }
	
      /**
       * Returns the SnmpVersion
       */
      public int getSnmpVersion(){
          if(tablebeanmodel == null ){
              return 0;
          }
          return tablebeanmodel.getSnmpVersion();
      }

      /**
       * Returns the OID of the table. 
       */     
      
      public String getTableOID(){
          if(tablebeanmodel == null ){
              return "";
          }
          return tablebeanmodel.getTableOID();
      }

      /**
       *  Returns the View columns row count.
       *
       *  @return int, View columns row count
      */
      public int getTableViewColumnCount()
      {
          if(tablebeanmodel == null ){
              return 0;
          }

          return tablebeanmodel.getTableViewColumnCount();
      }

      /**
       *  Returns the View Row count.
       *
       *  @return int, View Row count
      */
      public int getTableViewRowCount()
      {
          if(tablebeanmodel == null) return 0;

          return tablebeanmodel.getTableViewRowCount();
      }

      /**
       *  Returns the value of Targethost as a string.
       *
       *  @return String, Hostname or IP address
      */
      public String  getTargetHost() {
          if(tablebeanmodel == null)return "";

          return tablebeanmodel.getTargetHost();
      }

      /**
       *  Returns the Port number of Target Host.
       *
       *  @return int, Target Host port number
      */
      public int getTargetPort() {
          if(tablebeanmodel == null) return 0;

          return tablebeanmodel.getTargetPort();
      }

      /**
       *  Returns the Set Timeout value.
       *
       *  @return int, Timeout Value, 5 when there is no model
      */
      public int getTimeout() {
          // Falls back to 5 when there is no model, unlike the other numeric getters, which fall
          // back to 0.
          if(tablebeanmodel == null) return 5;
          
          return tablebeanmodel.getTimeout();
      }

	public USMUserTable getUSMTable(){
		if(tablebeanmodel == null ){
			return null;
		}
		else{
			return tablebeanmodel.getUSMTable();
		}
	}
	                               

	/**
         *  Returns the Write Community string as a string.
         *
         *  @return String, the Snmp WriteCommunity string.
        */
        public String getWriteCommunity() {
            if(tablebeanmodel == null) {
                return "";
            }
            return tablebeanmodel.getWriteCommunity();
       }

      /**
       * Constructs the Graphical user interface.
      */

       private void init(Applet applet)
      {
          // The UI fills the whole panel: weights of 1.0 with fill BOTH make it take all extra
          // space in both directions.
          tablebeanui  =  new SnmpTablePanelUI(); //Creates an instance of SnmpTablePanelUI
                                              //and stores in tablebeanui.
          GridBagLayout gridbag = new GridBagLayout();
          GridBagConstraints gbc = new GridBagConstraints();
          setLayout(gridbag);

          gbc.weightx = 1.0;
          gbc.weighty = 1.0;
          gbc.fill = GridBagConstraints.BOTH;
          gridbag.setConstraints(tablebeanui,gbc);
         
          add(tablebeanui);
       
      }

     /**
      * Return true if augmented display was requested
      */

      public boolean isAugmentedDisplay()
      {
          if(tablebeanmodel == null ){
              return false;
          }
          return tablebeanmodel.isAugmentedDisplay();
      }
      
     /**
      *  Returns if there is a Custom Panel
      *
      *  @return boolean, Custom Panel exist or not
     */
      public boolean isCustomPanel(){

           // Relies only on the UI, so it works without a model.
           return tablebeanui.isCustomPanel();
      }
      
      /**
       * Returns true if the default model is set.
      */
      boolean isDefaultTableModel(){
         return isDefaultTableModel;
      }
    
    //This method return true if the table model can load already compiled mibs.
    public boolean isLoadFromCompiledMibs(){
           if(tablebeanmodel == null ){
               return false;
           }
           return tablebeanmodel.isLoadFromCompiledMibs();
	
    }
	
    //This method is used to get the LoadFromSerializedMibs property.
    public boolean isLoadFromSerializedMibs(){
           if(tablebeanmodel==null){
               return false;
           }
           return tablebeanmodel.isLoadFromSerializedMibs();
    }

        /**
         * Returns true if ReadDesc of the model is true.
         */

        public boolean isReadDesc() {
                if(tablebeanmodel == null){
                    return false;
                }

                return tablebeanmodel.isReadDesc();
        }

     /**
      * Return true if Retrieval mode was set.
      * Returns true if this table is in a mode to discover the columns in a table.
      */
      public boolean isRetrievalMode()
      {
          if(tablebeanmodel == null ){
              return false;
          }else{
              return tablebeanmodel.isRetrievalMode();
          }
      }
    
    //This method is used to get the boolean value for the SerializedMibs checkbox.
    public boolean isSerializeMibs(){
           if(tablebeanmodel == null ){
               return false;
           }
           return tablebeanmodel.isSerializeMibs();
    }
    
      public void loadMibs(String mibBaseDir) throws MibException,IOException,FileNotFoundException
      {
          if(tablebeanmodel == null ){
              return; 
          }

         // An exception from the model is written to Output and passed on to the caller.
         try {
              tablebeanmodel.loadMibs(mibBaseDir);
         }
         catch (Exception e) {
              Output.put("Exception :" + e.toString() );
              throw e;
         }
     }
     
     /**
      * Set the augmented display property. Set to true if augmented display was requested
      */
     
      public void setAugmentedDisplay(boolean tf)
      {
          if(tablebeanmodel == null ){
              return; 
          }
          
          tablebeanmodel.setAugmentedDisplay(tf);
      }

    /**
     * Sets the AuthPaswword
     */
    
    public void setAuthPassword(String authPassword){
        if(tablebeanmodel == null){
            return;
        }
        tablebeanmodel.setAuthPassword(authPassword);
    }
    
    public void setAuthProtocol(int authProtocol){
        if(tablebeanmodel == null){
            return;
        }
        
        tablebeanmodel.setAuthProtocol(authProtocol);
    }
      /**
       *  Sets the  Column names in the Table to the Specified string array.
       *
       *  @param String[], Column names in the Table to be replaced
      */
      public void setColumnNames(String[] columnNames) {
          // A null array is ignored. An empty array still passes the model to the UI through
          // setModel1.
          if(tablebeanmodel == null ||
             columnNames == null) return;
          for (int i=0; i<columnNames.length; i++ )
          {
              // Array position i renames model column i. Columns beyond the array's length keep
              // their names.
              tablebeanmodel.setColumnNameAt(columnNames[i], i);
          }
          tablebeanui.setModel1(tablebeanmodel);
      } 

      /** 
       * Set the community string.
       */  
      public void setCommunity(String community) {
          if(tablebeanmodel == null) return; 
          tablebeanmodel.setCommunity(community);
      }
    
    /**
     * Set the ContextID to the value.
     */

    public void setContextID(String contextID){
        if(tablebeanmodel == null){
            return;
        } 
        tablebeanmodel.setContextID(contextID);
    }

    /**
     * This method is used to set the contextName.
     *
     */
    
    public void setContextName(String contextName){
        if(tablebeanmodel == null){
            return;
        }
        tablebeanmodel.setContextName(contextName);
    }

    /**
     * This method is used to notify the SnmpPanelUi to display the customPanel.
     * This method accepts the boolean argument.
     * If this method is passed a true value,then the customPanel of the Table Panel UI will
     * be made visible.
     */
    
    public  void setCustomPanel(boolean setTrue){
        // The UI flag is changed first, so the rebuild in stpUpdate sees the new custom-panel
        // state. stpUpdate needs a non-null model.
        tablebeanui.setCustomPanel(setTrue);
        stpUpdate();
    }
                

    
     /**
      *  To set the Debug Property to the Specified boolean value.
      *
      */

      public void setDebug(boolean b)
      {
          // No null check; this throws NullPointerException without a model.
          tablebeanmodel.setDebug(b);
      }
      
      /**
       * Marks the default table model as in use. Unless useCustomModel is true,
       * a new default model is created and stored in tablebeanmodel.
       */
      
      void setDefaultTableModel(boolean useCustomModel){
          // When useCustomModel is true, the current model is kept but is still marked as the
          // default.
          if(!useCustomModel){
             // Matches the constructors: the applet-taking model is used only when an applet was
             // supplied.
             if (applet == null){
                tablebeanmodel = new DefaultSnmpTablePanelModel();
             }
             else{
                 tablebeanmodel = new DefaultSnmpTablePanelModel(applet);
             }
          }
          isDefaultTableModel = true;
      }

      public void setLoadFromCompiledMibs(boolean bool){
          if(tablebeanmodel == null ){
              return;
          }
          tablebeanmodel.setLoadFromCompiledMibs(bool);
      }
    
    //This method is used to set the loadFromSerializedMibs.
    public void setLoadFromSerializedMibs(boolean bool){
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setLoadFromSerializedMibs(bool);
    }
    
    //To set the MibModulesString for dynamic mib loading.
    public void setMibModules(String mib){
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setMibModules(mib);
    }

      /**
       * Sets the object ID list
       */
      
      public void setObjectIDList(String[] objectIDList)
      {
          if(tablebeanmodel == null ){
              return;
          }
          // Order matters: the model takes the new OIDs first, then the UI is given the model,
          // then editors are installed on the UI's table. This means the editors are set up for
          // the columns of the updated model.
          tablebeanmodel.setObjectIDList(objectIDList);
          tablebeanui.setModel(tablebeanmodel);
          tablebeanmodel.setupCellEditor(tablebeanui.table);
          
      }
    //This method is used to set the OverWriteCMI property.
    public void setOverwriteCMI(boolean bool){
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setOverwriteCMI(bool);
    }
    
    public void setPrincipal(String principal){
      if(tablebeanmodel == null){
          return;
      }
      
      tablebeanmodel.setPrincipal(principal);
    }
    
    public void setPrivPassword(String privPassword){
      if(tablebeanmodel == null){
          return;
      }
      
      tablebeanmodel.setPrivPassword(privPassword);
    }
    
    public void setReadDesc(boolean bool)
    {
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setReadDesc(bool);
    }

    /**
     * Sets the retries
    */
    public void setRetries(int retries) {
        if(tablebeanmodel == null) return;
        tablebeanmodel.setRetries(retries);
    }

      /**
       * Sets a flag which directs this table to go into a mode to discover the
       * columns in a table instead of displaying data from a table
       */

      public void setRetrievalMode(boolean tf)
      {
          if(tablebeanmodel == null ){
              return;
          }
          tablebeanmodel.setRetrievalMode(tf);
      }
    
    //This method is used to set the isSerialize ie, the mibs are to be serialized.
    public void setSerializeMibs(boolean bool){
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setSerializeMibs(bool);
    }

    //This method is used to Set the Serialfilename.
    public void setSerializedMibFileName(String uniquename){
           if(tablebeanmodel == null ){
               return;
           }
           tablebeanmodel.setSerializedMibFileName(uniquename);
    }
    
    /**
     * Sets the SnmpVersion to this Panel.
     */      
      
      public void setSnmpVersion(int snmpVersion)
      {
          if(tablebeanmodel == null ){
              return;
          }
          tablebeanmodel.setSnmpVersion(snmpVersion);
      }

    /**
     * Only replaces the reference; the UI keeps its previous model until a later setter calls
     * setModel or setModel1. Passing null is accepted, and the null guards then apply.
     */
    void setTableModel(SnmpTablePanelModel model){
		tablebeanmodel = model;
		isDefaultTableModel = false;
    }
    
    /**
     * Set the table object Identifier
     */
      public void setTableOID(String tableOID) throws DataException {
          if(tablebeanmodel == null ){
              return;
          }

          try{
             // Same order as setObjectIDList: the model is updated first, then the UI, then the
             // cell editor.
             tablebeanmodel.setTableOID(tableOID);
             tablebeanui.setModel(tablebeanmodel);
             tablebeanmodel.setupCellEditor(tablebeanui.table);
          }
          catch(DataException de)
          {
              // The original exception is wrapped by message only, so its stack trace is not
              // carried into the new one.
              throw new DataException(de.toString());
          }
      }

      public void setTableViewColumnCount(int count)
      {
          if(tablebeanmodel == null ){
              return;
          }

          tablebeanmodel.setTableViewColumnCount(count);
          // Uses setModel1 and does not reinstall cell editors, unlike the OID setters.
          tablebeanui.setModel1(tablebeanmodel);
      }
    
      public void setTableViewRowCount(int count)
      {
          if(tablebeanmodel == null ){
              return;
          }
          // The UI receives the count before the model does.
          tablebeanui.setTableViewRowCount(count);
          tablebeanmodel.setTableViewRowCount(count);
      }

      /**
       * Sets the target host
       */
      public void setTargetHost(String targethost){
          if(tablebeanmodel == null) return; 
          tablebeanmodel.setTargetHost(targethost);
      }

      /**
       * Sets the target port
       */
      public void setTargetPort(int portnumber) {
          if(tablebeanmodel == null) return; 
          tablebeanmodel.setTargetPort(portnumber);
      }

      /**
       * Sets the timeout
       */
      public void setTimeout(int timeout) {
          if(tablebeanmodel == null) return; 
          tablebeanmodel.setTimeout(timeout);
      }
    
      /**
       * Sets the WriteCommunity.
       */
      public void setWriteCommunity(String wcommunity){
          if(tablebeanmodel == null) return; 
          tablebeanmodel.setWriteCommunity(wcommunity);
      }

      /**
       * This method is used to start the polling.
       *
       */
      public void startPoll()
      {
          // Polling is delegated to the UI and does not check the model.
          tablebeanui.startPoll();
      }

      /**
       * This method is used to stop the polling.
       *
       */
      public void stopPoll()
      {
          tablebeanui.stopPoll();
      }
    
      /**
       * Prepares the model entries and sets the model and cell editor on the UI again.
       */
    
      private void stpUpdate(){
        // Called only from setCustomPanel. It needs a non-null model and has the model prepare its
        // entries before the UI and editor are refreshed.
        tablebeanmodel.prepareEntries();
        tablebeanui.setModel(tablebeanmodel);
        tablebeanmodel.setupCellEditor( tablebeanui.table );
      }

}
