package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;

import java.applet.Applet;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A Table data model class for the JTable SNMP binding that implements the Swing
 * TableModel interface.
 * This model gets the data from the remote SNMP Agents and forwards the table
 * events to the registered TableModelListeners.
 */
public class SnmpTableModel extends SnmpTable
    implements TableModel
{
    /**
     * Indexed by column. A null array or a null entry makes getColumnClass report String.
     */
    Class columnClass[] = null;                                 //column Class Array

    Vector tableModelListeners = new Vector(); 

    /**
     * Creates an empty table model
     */
    public SnmpTableModel()
    {}

    /**
     * Constructs an empty SnmpTableModel for the given applet.
     */
    public SnmpTableModel(Applet applet)
    {
	super(applet);
    }

    public void addTableModelListener (TableModelListener listener)
    {
	tableModelListeners.addElement(listener);
    }
    
    /** 
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError
     */
    static Class classForName(String name) throws NoClassDefFoundError
    {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * <code> genTableEvent </code> genreates the event whenever any action performed on the Table
     * This generates the event, which is used by the JTable for displaying the values in the 
     * Cell Editors. This can be overriden to generate the My own defined Actions.
     */
    protected void genTableEvent(SnmpTableEvent event)
    {
	// Called first, so base handling runs even when no TableModelListener is registered.
	super.genTableEvent (event);

	TableModelEvent tme;

	if (tableModelListeners.size() == 0)
	    return;

	int column            = event.getColumn (),
	scolumn           = -1;
	int type              = event.getType ();
	int c                 = type;

	// -1 is kept as is, which equals TableModelEvent.ALL_COLUMNS.
	if (column == -1)
	    scolumn = -1;
	else
	    scolumn = column;

	// map the SNMP table event type to the TableModelEvent type
	if (type                            == 1)
	    c  = TableModelEvent.INSERT;
	else if (type                             == 3)
	    c  = TableModelEvent.UPDATE;
	else if (type                             == 2)
	    c  = TableModelEvent.DELETE;

	// End-of-table events reach the base class but are never forwarded to listeners.
	if (event.isEndOfTable())
	    return;

	tme   = new TableModelEvent(SnmpTableModel.this, event.getFirstRow (), event.getLastRow(), scolumn, c);

	Enumeration xenum = tableModelListeners.elements();
    
	while (xenum.hasMoreElements())
	{
	    ((TableModelListener)xenum.nextElement()).tableChanged(tme);
	}
    }

    /**
     * Loaded once on first use and shared by all instances.
     */
    static Class stringClass;

    /**
     * This returns the Class of the Column, which is needed to display
     * the Values in the TableCellEditor components.
     * If no Class is known for the column, the String Class is returned;
     * null is returned if the lookup fails.
     *
     * @param column Index of the Column that has to be checked. 
     *
     * @see SnmpTableModel
     */
    public Class getColumnClass(int column)
    {
	try
	{
	    // A column index beyond the array throws and is caught below, giving null rather than
	    // String.
	    if ((columnClass == null) || (columnClass[column] == null))
	    {
		if (stringClass == null)
		    stringClass = classForName ("java.lang.String");
	    
		return stringClass;
	    }
	    else 
		return (columnClass[column]);
	}
	catch (Exception e)
	{
	    return null;
	}
    }

    public void removeTableModelListener (TableModelListener listener)
    {
	tableModelListeners.removeElement (listener);
    }

    /**
     * Used to Set the ObjectIDs of the Object of the SNMP Table that needs to be browsed
     * In the terms of JTable this is used to set the ColumnIDs of the Columns that needs to be 
     * displayed in the Client.
     * <P>
     * This interates for all the specified Object IDs and and generates the ColumnClass of each 
     * ObjectIDs. The ColumnClass will be used to display the values in the Corresponing 
     * CellEditors. 
     * <P>
     * <Strong> After </Strong> setting the Object IDs, Call <strong>startpolling</strong> to start to  
     * browse the data from the SNMP Table
     * @param objectIDList Each Object Identifier string as nnn.nnn.nnn format and contained in a String 
     * Array.
     *
     * @see BaseColumnClass 
     */
    public void setObjectIDList(String objectIDList[])
    {
	super.setObjectIDList (objectIDList);

	// One slot per requested OID. Slots whose MIB node is not found stay null and fall back to
	// String.
	columnClass = new Class[objectIDList.length];

	MibOperations mibOps = super.getMibOperations ();

	for (int i=0; i<objectIDList.length; i++)
	{
	    MibNode tempNode;

	    // Only the last dotted part is looked up, e.g. "ifEntry.ifDescr" is looked up as
	    // "ifDescr".
	    if (objectIDList[i].indexOf(".") != -1)
		tempNode  = mibOps.getMibNode (objectIDList[i].substring (objectIDList[i].lastIndexOf (".") + 1) );
	    else
		tempNode  = mibOps.getMibNode (objectIDList[i]);
	    
	    if ( tempNode != null )
	    {
		columnClass[i] = BaseColumnClass.getColumnClass ( tempNode.getSyntax ()  );
	    }
	}
    }

    public void setTableOID(String tableID) throws DataException
    {
	super.setTableOID(tableID);

	// Sized after super.setTableOID so it matches the column count that call established.
	columnClass = new Class [getColumnCount ()];

	for (int i=0;i< getColumnCount (); i++)
	{
	    MibNode tempNode = getColumnMibNode (i);
	    if ( tempNode != null)
		columnClass [i] = BaseColumnClass.getColumnClass ( tempNode.getSyntax ());
	}
    }

    /** 
        Start polling the agents at the poll interval
        if poll interval is not set then sets it to 5
    */
    public void startPolling()
    {
	// Polling starts by setting a positive interval. The current interval is reapplied if
	// positive, otherwise 5 is used.
	if(getPollInterval()>0)
	    super.setPollInterval(getPollInterval());
	else
	    super.setPollInterval (5);
    }        

    /** 
        stop polling the agents 
    */
    public void stopPolling()
    {
	// An interval of 0 stops polling.
	super.setPollInterval(0);
    }
}
