package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.usm.USMUserTable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
   This is  table model interface. The application program can use this interface
   to write it's own class thereby setting the model of the SnmpTablePanel
*/
interface SnmpTablePanelModel extends TableModel
{

    /**
     * Return values of getColumnType. A numeric column is GRAPHABLE; any other column is
     * NONGRAPHABLE.
     */
    public static final byte GRAPHABLE = 1;
    public static final byte NONGRAPHABLE = 2;
    
       /**
         * Adds a row at the end of the table.
         * @param defaults boolean To indicate is default values of MIB should be
         *        filled
         * @param instances SnmpOID OIDs of the columns
         * @param values String[] Values in String
        */
        public void addRow(boolean defaults, SnmpOID instances[], String values[])
                   throws DataException;
       
        /**
         * Restated from TableModel with the same contract. The same applies to getRowCount,
         * getColumnCount, getColumnName, getColumnClass, getValueAt, setValueAt, isCellEditable
         * and removeTableModelListener.
         */
        public void addTableModelListener(TableModelListener l);
        
        /**
        * Translates a column index in the view to the corresponding index in the table model
        * @param <CODE>columnIndex</CODE> the index of the column in the view.
        * @return the index of the corresponding column in the table model
        */
         
	public int convertColumnIndexToModel(int columnIndex); 
        
       /**
         *  Creates the SNMPv3 tables.
         *  
         */
        public int create_v3_tables();
       
	 /**
	    Deletes the rows, specified by passed row numbers, from the table.
	    @param rows The rows to be deleted
	 */
        public void deleteRows(int[] rows);
        
        
	
	/**
         * Notify the model that the column has been moved.
         */
        
         public void fireColumnMoved(int from, int to);
         
	/**
         * Sets the pixel to scroll to
	*/         
	public void fireScrollBarMoved(int newPos);
        
       /**
        *  Returns the AuthPassword.
	*/ 
        public String getAuthPassword(); 
        
	/**
	*  Returns the AuthProtocol.
	*  @return <CODE>MD5_AUTH_PROTOCOL</CODE> or <CODE>SHA_AUTH_PROTOCOL</CODE>
	*/
	public int getAuthProtocol();
        
      /**
         * Returns the class type of data in the column.
	 * This method is useful in identifying the type of a column
	 * and thereby a suitable editor can be dynamically set by the
	 * View.
	 */
        public Class getColumnClass(int column);
        
      /**
         Returns the column count.
      */
         public int  getColumnCount();
	
	/**
	 * Obtains the column index for a string specification of the column name
	 * @param name the name of the column
	 * @return the index of the column
	*/
	public int getColumnIndex(String name);
        
       /**
        * Return the vector of column MibNode objects
       */

      public Vector getColumnMibNodes();
       
	/**
	   Gets the name of the column.
	   @param column The column whose name is to be obtained.
	   @return The name of the column
	 */
	public  String getColumnName(int column);
        
        /**
         * return the vector of all column names.
         */
        
        public Vector getColumnNames();
   
        /**
	    Determines whether the column is graphable or not. The column is said to be graphable, if
	    it is a numeric type.
	    @param column The column to be checked for graphability.
	    @return Either <code>GRAPHABLE</code> or <code>NONGRAPHABLE</code>.
	 */
	 public byte getColumnType(int column);
          
      /**
	 * Returns  the column per get count 
       */
	public int getColumnsPerGet();
	
	/**
	 * This method returns true if a table request is to split to multiple 
	 * requests. This setting only controls display but not the actual snmp 
	 * request
	 */
	public boolean getColumnsSplit();
        
        /**
         *  Returns the Community string.
	*/        
        public String getCommunity(); 
        
        /**
         * Paired with setContextID. SnmpTablePanel passes the value through unchanged and returns
         * "" when it has no model.
         */
        public String getContextID();
        
        /**
         * This method returns the ContextName.
         */ 
        
        public String getContextName();
       
       /**
        * Returns the decoded string of the instance described by the given vector.
       */
       
       public String getDecodedInstanceStr(Vector tableVec);

       /**
        * Gets entries from the next part of the table
        */
        public void getEntriesFromNext();
        
        
        /**
         * Gets entries from the previous part of the table
         */
        public void getEntriesFromPrev();
 
        /**
         * Gets entries from the refresh
         */
        public void getEntriesFromRefresh();
 
        /**
         * Gets entries from the first part of the table
         */
        public void getEntriesFromStart(String tid);

    /**
     * Returns the indexfield at a particular column
     * This method returns the <code>String</code> specifying the value of the index at that column.
     * @param col <code>int</code> 
     * @return <code>String</code> the Value of the index at the col specified
    */
     public String getIndexField(int col);

      /**
       * Returns the vector of Index 
      */
      public Vector getIndexMibNodes();
      
         /**
         * returns the vector of Index names
         */
      public Vector getIndexNames();
      
      
      //Returns the mibModules string.
      public String getMibModules();
      
      /**
       * Return a String array of the Not Accessible index columns for a
       * table with augmented indices.
       */

      public String[][] getNotAccessibleIndex();
      
      public Vector getNotAccessIndexColumns();

      /**
       *  Returns the  ObjectIds.
       *
      */
       public String[] getObjectIDList();
       
       /**
        * Returns the PageNumber as int.
        */
       public int getPageNumber();
       
       //To get the overwriteCMI propertyValue .
       public boolean getOverwriteCMI();
       
       /**
        * Paired with setPrincipal. SnmpTablePanel returns "" in place of this when it has no
        * model.
        */
       public String getPrincipal();
       
         /**
          * Paired with setPrivPassword. SnmpTablePanel returns "" when it has no model and does
          * not alter the value either way.
          */
         public String getPrivPassword();
       
       
       /**
        * Returns the number of Retries.
        */
        
        public int getRetries();
               
        /**
         * Returns the number of rows in the model.
         *
         * @return The number of rows in the model
         * @see #getColumnCount
        */
               
       public int  getRowCount();
       
       
       //To get the SerializedfileName.
       public String getSerializedMibFileName();
       
	/**
	 * SnmpTablePanel returns null in place of this when it has no model, so callers of the panel
	 * must handle null.
	 */
	public SnmpEngineTable getSnmpEngineTable();
	
        /**
         * To get the value of snmpTable.
         */
         public SnmpTable getSnmpTable();
        
        /**
         *  Returns the Vector containing the SnmpVarBindList each of whose SnmpVarBind object has no value except OID name.
         */
         public Vector getSnmpVarVec(int Row_Index);   
                
	    /**
         * Returns the version number.
         */  
         
         public int getSnmpVersion();
         
         /**
          * Returns the Table oid.
          */          
         
         public String getTableOID();
         
       /**
           *  Returns the View columns row count.
           *
         */
        
        public int getTableViewColumnCount();
        
        
        /**
         *  Returns the View Row count.
         *
         *  @return int, Rowcount of the View
        */       
        
        public int getTableViewRowCount();
       
        /**
         *   Returns the value of Targethost 
         *
         */      
        public String getTargetHost();
        
          /**
         *   Returns the Target Host Port Number.
         */
         
        public int getTargetPort();
        
        /**
          *  Returns the Set Timeout value.
          */  
        public int getTimeout();
           
         /**
          * Returns the Total column count.
         */
         
         public int getTotalColumnCount();

		/**
		 * As with getSnmpEngineTable, the panel yields null when it has no model.
		 */
		public USMUserTable getUSMTable();
	                               
	    /**
         * Returns the value at the given row and column index.
         *
         * @param row Row number
         * @param column Column index
         * @return The field value
         *
         * @see #setValueAt
        */
                                
        public Object getValueAt(int row, int column);          
	/**
         *  Returns the Write Community string.
        */

        public String getWriteCommunity();
           
       /**
        * Reports the flag stored by setAugmentedDisplay.
        */
       public boolean isAugmentedDisplay();
       
        /**
         * Separate from isAugmentedDisplay, which reflects only the setAugmentedDisplay flag.
         */
        public boolean isAugmentedTable();
       
       /**
        * Returns true if the cell is editable.
       */
       public boolean isCellEditable(int row, int col);
       
       
       /** 
        * Returns true if it is an EndOfTable.
       */
       
       public boolean isEndOfTable();
    
	/**
	  true if entryStatus is present in the table
       */
        public boolean isEntryStatus();
        
        /**
         * Reports the flag stored by setGetFromIndex.
         */
        public boolean isGetFromIndex();
       
        
        // To return status of use compiled mibs. 
        public boolean isLoadFromCompiledMibs();
        
        //This method is used to get the LoadFromSerializedMibs.
        public boolean isLoadFromSerializedMibs();
       
        /**
         * Paired with setReadDesc. SnmpTablePanel returns false when it has no model.
         */
        public boolean isReadDesc();
       /**
        * Returns true if this table is in a mode to discover the columns in a table.
       */
       public boolean isRetrievalMode();
	
	public boolean isRowAddAndDel();

        //This method is used to get the boolean property SerializeMibs.
        public boolean isSerializeMibs();
	
       /**
        * Returns true if scrollBar to be Updated in the  next page get.
        */
        
        public boolean isUpdateScrollBar();
       
       
       /**
         *  Loads the mib modules.
         */	 
          
        public void loadMibs(String mibBaseDir) throws MibException,IOException,FileNotFoundException;
	
	/**
	 * SnmpTablePanel calls this immediately before handing the model to its UI with setModel and
	 * calling setupCellEditor. Implementations must leave the model ready for that sequence.
	 */
	public void prepareEntries();
        
        /**
         *  Force the call to getValueAt
         */
        public void refreshTable();
           
        /**
         * Counterpart of addTableModelListener, restated from TableModel.
         */
        public void removeTableModelListener(TableModelListener l);
       
       /**
         To set the augmented table in the SnmpTablePanel.
       */
       public void setAugmentedDisplay(boolean tf);

       /**
	*  Set the AuthPassword that will be used for authentication in SNMP V3 messages. 
	*/
        public void setAuthPassword(String authPassword); 
       
	/**
	 * Set the AuthProtocol that will be used in SNMP V3 messages. 
	*/
	public void setAuthProtocol(int authProno);
        
	/** 
	*  Set the column name for the corresponding column index.
	*  @param colName <code>String</code>  The Name of the column.
	*  @param index <code>int</code>

	*/
	  public void setColumnNameAt(String colName ,int index);
       
       /**
        * Sets the column Order.
       */
         
         public void setColumnOrder(int count);
       
      /**
	* Sets the column per get count. This is the number of columns per get by a table.
       */  
	public void setColumnsPerGet(int colPerGet);
       
      /**
	* Sets to True or false to indicate a table request is to split to 
	* multiple requests. This 
	* setting only controls display but not the
	* actual snmp request
	* @see #getColumnsSplit
	*/

	public void setColumnsSplit(boolean colSplit);
        
      /**
       * Sets the Community.
      */    
      
       public void setCommunity(String community);
       
       //This method is used to set the Contextid.
       public void setContextID(String contextid);
       
       /**
        * Sets the Contextname.
        *
       */
       
       public void setContextName(String context);
       /**
        * Sets debug property.
       */
         public void setDebug(boolean deb);
         /**  
          * Sets the flag to fetch the data from the index.
         */ 
	 public void setGetFromIndex(boolean getFromIndex);
       
       /* used to set the useCompiledMibs property used for dynamic mibloading.*/
       public void setLoadFromCompiledMibs(boolean bool);
       
       //This method is used to set the LoadFromSerializedMibs.
       public void setLoadFromSerializedMibs(boolean bool);
       
       //This method is used to set the mibModules to be compiled.
       public void setMibModules(String mibModules);
       
      /**
       * Sets the ObjectId to the supplied string array.
      */
      
      public void setObjectIDList(String[] stringArray);
    
    //This method is used to set the boolean property OverWriteCMI.
     public void setOverwriteCMI(boolean bool);   
     
     /**
      * SnmpTablePanel forwards the value unchanged, and only when a model is present.
      */
     public void setPrincipal(String principal);
     
     /**
      * SnmpTablePanel forwards the value unchanged, and only when a model is present.
      */
     public void setPrivPassword(String privPassword);
     
     /**
      * SnmpTablePanel ignores this call when it has no model.
      */
     public void setReadDesc(boolean bool);
	
		
	/**
	 * SnmpTablePanel passes retries through without any range check. The panel reports 0 retries
	 * when it has no model.
	 */
	public void setRetries(int retry); 
       /**
	*  Set a flag which directs this table to go into a mode to discover the 
	*  columns in a table instead of displaying data from a table
	*  This is used by the MIB browser application to display a table from which the
	*  user can identify columns.
	*/
	public void setRetrievalMode(boolean tf);
       
       //This method is used to set the boolean property SerializeMibs.
     public void setSerializeMibs(boolean bool);  

    //This method is used to set the SerializedFileName
    public void setSerializedMibFileName(String filename);   
	
    /**
     * Sets the SnmpVersion.
     */      
    public void setSnmpVersion(int ver);

    /**
     * Sets the table Oid of the Table Model bean.
     *
     */

    public void setTableOID(String tableOID) throws DataException;
        
    /**
     * SnmpTablePanel does not call this. It links the model to its UI with setModel or setModel1
     * instead.
     */
    public void setTablePanelUI(SnmpTablePanelUI tableUI);
    /**
     * After calling this, SnmpTablePanel calls setModel1 on its UI. SnmpTablePanel.getColumnNames
     * uses getColumnCount in place of getTotalColumnCount once the total exceeds five columns.
     */
    public void setTableViewColumnCount(int count);
	
    
    /**
     * Sets row count to be displayed 
     * Sets the number of rows in the table view of the TableView bean.
     *@param rowCount <code>int</code> specifying the number of rows to be displayed in the table viewer.
    */
    public void setTableViewRowCount(int rowCount);
       
    /**
     *  Sets the Target Host.
    */    
    public void setTargetHost(String targetHost);
    
    /**
     * Sets the Target Port.
     * @param port <code>int</code> specifying the TargetPort.
    */
    public void setTargetPort(int port);
    
    /** 
     * Sets the Timeout
     *  @param timeout <code>int</code> specifying the Timeout.
    */     
     public void setTimeout(int timeout);
    
     /**
     *  Set the value in the model
     */
    
    
    public void setValueAt(Object aValue, int row, int column); 
    
    
    /**
     * Sets the WriteCommunity.
     */      
	
     public void setWriteCommunity(String wcommunity);

    /**
     * Receives the UI's table after the UI has been given this model. It is called again on every
     * setTableOID, setObjectIDList and custom-panel change, so it must tolerate repeated calls on
     * the same table.
     */
    public void setupCellEditor( JTable table );

}
