package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ParsedTrapEvent;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A <code>TrapBrowser</code> displays trap events in a scrollable table. The columns
 * displayed are specified via the <code>columnNames</code> property. The latest
 * events are listed at the bottom of the table.
 *
 * <P>Events are added to a TrapBrowser using the displayEvent or addRow methods.
 * A right click on the table offers deleting the selected rows and viewing the
 * details of the selected trap.</P>
 */

public class TrapBrowser extends JPanel implements ActionListener
{
	JTable table = null;
	private JPopupMenu menu = null;
	private JMenuItem delRow = null;
	private JMenuItem trapDetails = null;
	private JFrame frame = null;
	private ParsedTrapEvent tpEvt = null;
	
	
	private JTextArea porT;
	private JTextArea sevT;
	private JTextArea tmUpT;
	private JTextArea tmRecvT;
	private JTextArea sourceT;
	private JTextArea catT;
	private JTextArea domT;
	private JTextArea netT;
	private JTextArea nodT;
	private JTextArea entT;
	private JTextArea helpUT;
	private JTextArea nameT;
	private JTextArea specT;
	private JTextArea genT;
	private JTextArea textT;
	private JTextArea entprT;
	private JScrollPane porTp;
	private JScrollPane sevTp;
	private JScrollPane tmUpTp;
	private JScrollPane tmRecvTp;
	private JScrollPane sourceTp;
	private JScrollPane catTp;
	private JScrollPane domTp;
	private JScrollPane netTp;
	private JScrollPane nodTp;
	private JScrollPane entTp;
	private JScrollPane helpUTp;
	private JScrollPane nameTp;
	private JScrollPane specTp;
	private JScrollPane genTp;
	private JScrollPane textTp;
	private JScrollPane entprTp;
	private BrowserDataModel dataModel = null;
	private Vector traps = null;
	private Vector colors = null;
	/**This variable denotes the applet that instantiates this TrapBrowser.
	 */
	Applet applet = null;
	private String[] columnNames= {"Class","Source","Date","Message"};

	/**
	 * Default constructor for TrapBrowser
	 */
	public TrapBrowser ()
	{
		this (null);
	}

	/**
	 * To construct a TrapBrowser for the specified applet.
	 *
	 * @param applet applet to display the TrapBrowser
	 */
	public TrapBrowser (final Applet applet)
	{
		this.applet = applet;
		init ();
	}

	/**
	 * Invokes the menu items in the TrapBrowser
	 */

	public void actionPerformed (ActionEvent event)
	{
		// These strings match the action commands set in init, not the menu labels.
		if(event.getActionCommand().equals("Delete"))
		{

			deleteTrap();
									
		}
		else if(event.getActionCommand().equals("Trap Details"))
		{
			getTrapDetails();
		}
		
	}

	/**
	 *Called internally for adding a row of  data to the TrapBrowser...  This should not be
	 *called by applications 
	 *
	 * @param data a row of data to be added to the table
	 */
	public void addRow (Object[] data,Image[] im,Color color)
	{
		addRow(data,im,color,null);
		
	}
	/**
	 *Called internally for adding an data to the TrapBrowser...  This should not be
	 *called by applications 
	 *
	 * @param data a row of data to be added to the table
	 * @param color for the row in the table
	 * @param tp the trap shown in the row
	 */
	
	public void addRow (Object[] data,Image[] im,Color color,ParsedTrapEvent tp)
	{
		if ( columnNames == null)
			return ;
		// The trap and its color are appended before the model row, so the color list already
		// covers the new row when the table repaints.
		traps.addElement(tp);

		if(color!=null)
		{
			colors.addElement(color);
		}
		else 
		{
			// A row without a color is kept as white here, while the model still receives the
			// original, possibly null, color; cells are painted from this list.
			colors.addElement(Color.white);
		}
		dataModel.addRow(data,im,color);
		
		// Registering TableCell for every column class makes all cells use the row-color renderer.
		for ( int i = 0 ; i < table.getColumnCount(); i++)
			table.setDefaultRenderer(table.getColumnClass(i),new TableCell());
		table.revalidate();
		table.sizeColumnsToFit(-1);
		delRow.setEnabled(true);
		trapDetails.setEnabled(true);
		
	}
	
	/**
	 * Puts c1 in a single cell and lets c2 take the rest of the row, so each call adds one
	 * label/value row. The shared constraints object is reset for every field it uses, so a call
	 * does not depend on the previous one.
	 */
	private void addToGBLayout(GridBagLayout gbl, GridBagConstraints gbc, JComponent c1, JComponent c2, JPanel panel){
			
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.fill = gbc.NONE;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(3,0,0,5);
		gbl.setConstraints(c1, gbc);
		panel.add(c1);
		gbc.gridwidth = gbc.REMAINDER;
		gbc.fill = gbc.HORIZONTAL;								
		gbc.insets = new Insets(3,0,0,0);
		gbl.setConstraints(c2, gbc);
		panel.add(c2);	

	}
	
	/**
	 * To delete the currently selected rows. To select rows in the table,
	 * click on the first row and while pressing the shift key, click on
	 * the last row.
	 */
	public void deleteTrap ()
	{
		int selectedRows[] = table.getSelectedRows();
		int count = 0;

		// Each removal shifts the later rows up by one, so the i-th index is reduced by the number
		// already removed. getSelectedRows returns indices in ascending order; for {2, 5, 6} the
		// rows removed are 2, then 4, then 4.
		for ( int i = 0 ; i < selectedRows.length ; i++,count++)
		{
			dataModel.deleteRow(selectedRows[i]-count);
			// traps and colors must stay index-aligned with the model rows, because the renderer
			// and the details view both look them up by row number.
			traps.removeElementAt(selectedRows[i]-count);
			colors.removeElementAt(selectedRows[i]-count);
			for ( int j = 0 ; j < table.getColumnCount(); j++)
				table.setDefaultRenderer(table.getColumnClass(j),new TableCell());
			table.revalidate();
			table.sizeColumnsToFit(-1);
		}
		
		table.clearSelection();

		if(table.getSelectedRow()==0)
		{
			delRow.setEnabled(false);
			trapDetails.setEnabled(false);
		}
					
	}
/**
 *
 *This is the class that determines how each cell is to be shown. The
 *value is shown as centered text on the color of its row, or on the
 *selection color when the row is selected.
 */

class TableCell implements TableCellRenderer
{
	public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Null cells, such as those left unfilled by displayEvent, show as empty text.
		if (value == null) value = "";
		JLabel c = new JLabel (value.toString());
		c.setHorizontalAlignment (SwingConstants.CENTER);
		// A JLabel is not opaque by default, so without this the row color would not be painted.
		c.setOpaque (true);
		if(isSelected ) 
		{
			c.setBackground(table.getSelectionBackground());
		}
		else 
		{
			// The row index is used directly on colors, which assumes the view row order matches
			// insertion order.
			c.setBackground((Color) colors.elementAt(row));
		}
		return c;
	}
}// ends TableCell
	


/**Called internally for adding an data to the TrapBrowser...  This should not be
* called by applications 
*
* @param trap  to be added to the table
*/

	

	
	public void displayEvent(ParsedTrapEvent trap)
{
	Object [] vector = null;
	Image [] images  = null ;
	
	if ( columnNames == null) //Nothing has to be displayed.
		return ;

	vector = new Object[columnNames.length] ;

	String fieldValue = null;
	// Index 0 gets the severity even though the default header for that column is "Class". At
	// least four column names are needed; with fewer, the out-of-range store is caught here.
	try 
	{
		// A null field is stored as null and shows as an empty cell.
		fieldValue = trap.getStr("severity");
		vector[0]= fieldValue; 

		fieldValue = trap.getStr("source");
		vector[1]= fieldValue;

		fieldValue = trap.getStr("timeReceived");
		vector [2] = fieldValue;

		fieldValue = trap.getStr("text");
		vector [3] = fieldValue;
	}
	catch (Exception e)
	{
		//With fewer columns the remaining fields are not shown.
	}
		
	// Images are always null from this path.
	addRow (vector, images, trap.getColor(),trap);
	
}

	/**Returns the names of column set in the TrapBrowser
	 *
	 * @return the column names as a String[]
	 */

	public String [] getColumnNames ()
	{
		return columnNames;
	}

	/**
	 *This method is invoked if ViewTrapDetails is clicked on a right click
	 *
	 *If frame is not instantiated, a frame with the details of the selected
	 *trap is built; otherwise its fields are refreshed
	 */

	public void getTrapDetails()
	{
		int selectedRow = table.getSelectedRow();
		if(selectedRow==-1)
			return;
		
		// The view row index is used as the index into traps.
		if( !traps.isEmpty()&& table.getSelectedRows()!=null && table.isRowSelected(table.getSelectedRow()))
		{
			tpEvt = (ParsedTrapEvent ) traps.elementAt(selectedRow);
			
			// Rows added through the three-argument addRow carry no trap and show no details.
			if(tpEvt == null)
			{
				return;
			}
			// The frame and its text areas are built only once; later calls refresh them through
			// updatePanel using the tpEvt stored above.
			if(frame == null)
			{
			frame = new JFrame("Trap Details");
			JPanel panel = new JPanel ();
			panel.setBorder (BorderFactory.createTitledBorder (new EtchedBorder (Color.white, Color.gray), ""));
			JLabel porLable = new JLabel ("RemotePort");
			porT = new JTextArea(tpEvt.getStr("remoteport"));
			porT.setEditable(false);
			JLabel sevLable = new JLabel("Severity");
			sevT = new JTextArea(tpEvt.getStr("severity"));
			sevT.setEditable(false);
			JLabel timRLable = new JLabel("TimeReceived");
			tmRecvT = new JTextArea(String.valueOf(tpEvt.getStr("timeReceived")));
			tmRecvT.setEditable(false);
			JLabel timSLable = new JLabel("TimeStamp");
			tmUpT = new JTextArea(String.valueOf(tpEvt.getStr("timeStamp")));
			tmUpT.setEditable(false);
			JLabel sourLable = new JLabel("Source");
			sourceT = new JTextArea(tpEvt.getStr("source"));
			sourceT.setEditable(false);
			JLabel catLable = new JLabel("Category");
			catT = new JTextArea(tpEvt.getStr("category"));
			catT.setEditable(false);
			JLabel domLable = new JLabel("Domain");
			domT = new JTextArea(tpEvt.getStr("domain"));
			domT.setEditable(false);
			JLabel netLable = new JLabel("Network");
			netT = new JTextArea(tpEvt.getStr("network"));
			netT.setEditable(false);
			JLabel nodLable = new JLabel("Node");
			nodT = new JTextArea(tpEvt.getStr("node"));
			nodT.setEditable(false);
			JLabel nameLable = new JLabel("Name");
			nameT = new JTextArea(tpEvt.getStr("name"));
			nameT.setEditable(false);
			JLabel specLable = new JLabel("Specific Type");
			specT = new JTextArea(tpEvt.getStr("ST"));
			specT.setEditable(false);
			JLabel genLable = new JLabel("Generic Type");
			genT = new JTextArea(tpEvt.getStr("GT"));
			genT.setEditable(false);
			JLabel textLable = new JLabel("Message");
			textT = new JTextArea(tpEvt.getStr("text"));
			textT.setEditable(false);
			JLabel entprLable = new JLabel("Enterprise");
			entprT = new JTextArea(tpEvt.getStr("enterprise"));
			entprT.setEditable(false);
			JLabel entLable = new JLabel("Entity");
			entT = new JTextArea(tpEvt.getStr("entity"));
			entT.setEditable(false);
			JLabel helpLable = new JLabel("HelpURL");
			helpUT = new JTextArea(tpEvt.getStr("helpURL"));
			helpUT.setEditable(false);
			
			porTp = new JScrollPane(porT);
			sevTp = new JScrollPane(sevT);
			tmUpTp = new JScrollPane(tmUpT);
			tmRecvTp = new JScrollPane(tmRecvT);
			sourceTp = new JScrollPane(sourceT);
			catTp = new JScrollPane(catT);
			domTp = new JScrollPane (domT);
			netTp = new JScrollPane (netT);
			nodTp = new JScrollPane (nodT);
			entTp = new JScrollPane (entT);
			helpUTp = new JScrollPane (helpUT);
			nameTp = new JScrollPane (nameT);
			specTp = new JScrollPane (specT);
			genTp = new JScrollPane (genT);
			textTp = new JScrollPane (textT);
			entprTp = new JScrollPane (entprT);

			
			GridBagLayout localGbl = new GridBagLayout();
			GridBagConstraints localGbc = new GridBagConstraints();
			
			panel.setLayout (localGbl);
			// The order of these calls is the top-to-bottom order of the rows in the details
			// frame.
			addToGBLayout(localGbl,localGbc,timSLable,tmUpTp,panel);
			addToGBLayout(localGbl,localGbc,entprLable,entprTp,panel);
			addToGBLayout(localGbl,localGbc,genLable,genTp,panel);
			addToGBLayout(localGbl,localGbc,specLable,specTp,panel);

			addToGBLayout(localGbl,localGbc,textLable,textTp,panel);
			addToGBLayout(localGbl,localGbc,sevLable,sevTp,panel);
			addToGBLayout(localGbl,localGbc,entLable,entTp,panel);
			
			addToGBLayout(localGbl,localGbc,porLable,porTp,panel);
			addToGBLayout(localGbl,localGbc,catLable,catTp,panel);
			addToGBLayout(localGbl,localGbc,domLable,domTp,panel);
			addToGBLayout(localGbl,localGbc,netLable,netTp,panel);
			addToGBLayout(localGbl,localGbc,nodLable,nodTp,panel);
			addToGBLayout(localGbl,localGbc,nameLable,nameTp,panel);
			addToGBLayout(localGbl,localGbc,sourLable,sourceTp,panel);
			addToGBLayout(localGbl,localGbc,timRLable,tmRecvTp,panel);
			addToGBLayout(localGbl,localGbc,helpLable,helpUTp,panel);
			
			frame.getContentPane().add (new JScrollPane (panel));
			frame.setSize (400, 400);
			
			frame.pack();

			frame.setVisible (true);
			}
			else 
			{
				updatePanel();
			}
		}
	}
	
	/**
	 *Called by the application to initialize the TrapBrowser. Generally, call
	 *this method to reset the state of the TrapBrowser. This will clear all
	 *the traps from the browser. 
	 */

	public void init ()
	{
		// Rebuilds the table, model and menu from scratch, so every trap and color is dropped and
		// both menu items start disabled again.
		this.removeAll();
		traps = new Vector ();
		colors = new Vector ();
		dataModel = new BrowserDataModel (this);
		dataModel.setColumnNames (columnNames);
		table = new JTable (dataModel);
		JScrollPane scrollPane = new JScrollPane (table);

		GridBagLayout gbl = new GridBagLayout ();
		this.setLayout (gbl);
		GridBagConstraints gbc = new GridBagConstraints ();

		gbc.fill = gbc.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		
		gbl.setConstraints (scrollPane,gbc);
		this.add(scrollPane);
		menu = new JPopupMenu ();
		delRow = new JMenuItem ("Delete the Selected Rows");
		trapDetails = new JMenuItem("View Trap Details");
		delRow.setActionCommand("Delete");
		delRow.addActionListener(this);
		delRow.setEnabled(false);
		trapDetails.setActionCommand("Trap Details");
		trapDetails.addActionListener(this);
		trapDetails.setEnabled(false);
		menu.add (delRow);
		menu.add(trapDetails);
		// The listener is added to both the table and the panel, so a click on the empty area
		// below the rows also opens the menu. The same browser is passed as both owner and trapbr.
		table.addMouseListener (new detailsListener (this,this));
		this.addMouseListener (new detailsListener(this,this));
		for ( int i = 0 ; i < table.getColumnCount() ; i++)
		{
			// Only columns that carry their own header renderer get the tooltip, and that renderer
			// is cast to DefaultTableCellRenderer.
			if(table.getColumnModel().getColumn(i).getHeaderRenderer()!=null)
			{  
				((DefaultTableCellRenderer)table.getColumnModel().getColumn(i).getHeaderRenderer()).setToolTipText("click here to get more info of selected trap( row ) in browser");
			}
		 }
		 table.setSelectionBackground(Color.pink);
	}
	public void setColumnNames (String[] cNames)
	{
		
		// Changing the columns resets the browser and clears all displayed traps.
		columnNames = cNames;
		init ();	
	}
	
	
	static class detailsListener extends MouseAdapter
	{

		private final TrapBrowser owner;
		TrapBrowser trapbr ;
		ParsedTrapEvent tpEvt;

		JTextArea porT;
		JTextArea sevT;
		JTextArea tmUpT;
		JTextArea tmRecvT;
		JTextArea sourceT;
		JTextArea catT;
		JTextArea domT;
		JTextArea netT;
		JTextArea nodT;
		JTextArea entT;
		JTextArea helpUT;
		JTextArea nameT;
		JTextArea specT;
		JTextArea genT;
		JTextArea textT;
		JTextArea entprT;
		JScrollPane porTp;
		JScrollPane sevTp;
		JScrollPane tmUpTp;
		JScrollPane tmRecvTp;
		JScrollPane sourceTp;
		JScrollPane catTp;
		JScrollPane domTp;
		JScrollPane netTp;
		JScrollPane nodTp;
		JScrollPane entTp;
		JScrollPane helpUTp;
		JScrollPane nameTp;
		JScrollPane specTp;
		JScrollPane genTp;
		JScrollPane textTp;
		JScrollPane entprTp;
		
		detailsListener (final TrapBrowser trapbrowser, TrapBrowser TrapBrowser)
		{
			super ();
			owner = trapbrowser;
			tpEvt  = (ParsedTrapEvent) null;
	
			trapbr = TrapBrowser;
		}
		
		public void mouseClicked (final MouseEvent ev)
		{
			final int modifiers = ev.getModifiers ();
			// The modifiers are compared for equality, so only a middle or right click with no
			// modifier key held opens the menu.
			if ( (modifiers == InputEvent.BUTTON2_MASK) || (modifiers == InputEvent.BUTTON3_MASK))
			{
			}
			else 
			{
				return;
		    	}

			
			final int ct = trapbr.table.getSelectedRowCount();
			
			// Both items are disabled first and re-enabled from the current selection. Delete
			// needs at least one selected row; details needs exactly one selected row that has a
			// trap.
			trapbr.delRow.setEnabled(false);
			trapbr.trapDetails.setEnabled(false);
			if ( ct > 0)
			{
				trapbr.delRow.setEnabled(true);
				if(ct==1)
				{
					final int itr = trapbr.table.getSelectedRow();
					if(owner.traps.elementAt(itr)!=null)
						trapbr.trapDetails.setEnabled(true);
				}
			}

			// The menu is placed on the clicked component at the event coordinates, offset by 10
			// pixels.
			trapbr.menu.show (ev.getComponent(),  ev.getX()+10 , ev.getY()+10);
		}


		
	}

	/**
	 *Fills the TextAreas of the details frame with the trap of the current row in the TrapBrowser table
	 */

	private void updatePanel()
	{
		// Relies on the text areas created by the first getTrapDetails call and on tpEvt set
		// there.
		porT.setText(tpEvt.getStr("remoteport"));
		entprT.setText(tpEvt.getStr("enterprise"));
		sevT.setText(tpEvt.getStr("severity"));
		tmUpT.setText(String.valueOf(tpEvt.getStr("timeStamp")));
		tmRecvT.setText(String.valueOf(tpEvt.getStr("timeReceived")));
		sourceT.setText(tpEvt.getStr("source"));
		catT.setText(tpEvt.getStr("category"));
		domT.setText(tpEvt.getStr("domain"));
		netT.setText(tpEvt.getStr("network"));
		nodT.setText(tpEvt.getStr("node"));
		entT.setText(tpEvt.getStr("entity"));
		helpUT.setText(tpEvt.getStr("helpURL"));
		specT.setText(tpEvt.getStr("ST"));
		genT.setText(tpEvt.getStr("GT"));
		textT.setText(tpEvt.getStr("text"));
		nameT.setText(tpEvt.getStr("name"));
	frame.setVisible(true);
	this.validate();
	
		 
	}

	
}
