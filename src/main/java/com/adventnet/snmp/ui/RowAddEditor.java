/*
 * Builds a window for adding one row to the table of an SnmpTablePanelUI, with one text field per
 * index followed by one per writable column that is not an index. The constructor counts columns
 * to size the field array, lays out labelled fields in a grid and prefills the row status field.
 * Ok encodes the index values into an instance suffix. It then pairs each writable non-index
 * column OID with its field text or a default, and passes both arrays to the model's addRow before
 * refreshing the panel. Cancel only hides the window.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 This class is RowAddEditor for SnmpTablePanel
 */

class RowAddEditor extends JFrame {

	SnmpTablePanelUI panel = null;
	SnmpTablePanelModel model = null;
	JTextField colNametxt[] = null;
	JScrollPane scrollpane = null;
	int numberOfCol = 0;
 	/**
 	 * Set by the constructor: read-only column count, writable columns that are also index names,
 	 * the status column's position, read-only columns before it, and the offset from that position
 	 * to its field.
 	 */
 	int nonwriteable=0;
	int indexintable=0;
	int rowstatusnum=0;
	int temp=0;
	int rownon=0;
	Vector columnMibNodes = null;

	RowAddEditor(SnmpTablePanelUI PANEL){
		int maxindex=10;
		this.setTitle("Row Addition  Editor ");
		panel = PANEL;
		JPanel pan = new JPanel();
		scrollpane = new JScrollPane(pan);

		JButton ok = new JButton("Ok");
		JButton cancel = new JButton("Cancel");

		model = panel.getTableModel();
		numberOfCol = model.getTotalColumnCount();

		Vector indexMibNodes = model.getIndexMibNodes();
		columnMibNodes = model.getColumnMibNodes();

		Vector columnNames = model.getColumnNames();
		GridBagLayout confGrid = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pan.setLayout(confGrid);
		String syntax = null;
		JLabel label1 = null;
		Vector indexnames=model.getIndexNames();
		
		for( int s=columnMibNodes.size()-1 ; s >= 0;s--){
		 if(!((MibNode)columnMibNodes.elementAt(s)).isWriteable()){
		  	nonwriteable++;
		}
		else if(indexnames.contains((String)columnNames.elementAt(s)))
			indexintable++;
		}
		// One field per index name plus one per remaining writable column; four columns with one
		// read-only, one writable index and one index name give 4 - 1 - 1 + 1 = 3 fields.
		colNametxt = new JTextField[numberOfCol-indexintable-nonwriteable+indexnames.size()];
		int index=0;
		

		while(index < indexnames.size()){
			c.gridy =index;
			syntax = ((MibNode)indexMibNodes.elementAt(index)).getSyntax().toString();
			label1 =null;
			colNametxt[index] = new JTextField(10);
			// Enumerated syntaxes show the syntax only as a tooltip, while others append it to the
			// label; maxindex tracks the longest label for the window width.
			if(((MibNode)indexMibNodes.elementAt(index)).getSyntax().getEnumlabels() != null){
				 label1 = new JLabel((String)indexnames.elementAt(index));
				 label1.setToolTipText(syntax);
				 colNametxt[index].setToolTipText(syntax);
			 }
			 else {				
				 label1 = new JLabel((String)indexnames.elementAt(index)+" ("+syntax+")");
			 }
			label1.setOpaque(true);
			label1.setForeground(java.awt.Color.blue);
			colNametxt[index].setForeground(java.awt.Color.blue);
			c.fill = GridBagConstraints.NONE; 
			confGrid.setConstraints(label1,c);
			c.fill=GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(0,0,0,10);
			confGrid.setConstraints(colNametxt[index],c);
			pan.add(label1);
			pan.add(colNametxt[index]);
			if(label1.getText().length()>maxindex)
			maxindex=label1.getText().length(); 
			index++;
		}		
		for(int i = 0; i < numberOfCol; i++){
			if(((MibNode)columnMibNodes.elementAt(i)).isWriteable()){
			if(indexnames.contains((String)columnNames.elementAt(i))) continue;		   
			c.gridy = index;
			syntax = ((MibNode)columnMibNodes.elementAt(i)).getSyntax().toString();
			label1 = null;
			// These fields follow the index fields in column order, so a column's field position
			// is the index count plus the writable non-index columns before it.
			colNametxt[index] = new JTextField(10);
			if(((MibNode)columnMibNodes.elementAt(i)).getSyntax().getEnumlabels() != null){
			 	label1 = new JLabel((String)columnNames.elementAt(i));
			 	if(syntax.equals("RowStatus") || syntax.equals("EntryStatus"))
			 		rowstatusnum=i;
				label1.setToolTipText(syntax);
				colNametxt[index].setToolTipText(syntax);
			 }
			 else {
					label1 = new JLabel((String)columnNames.elementAt(i)+" ("+syntax+")");
			 }
			c.fill = GridBagConstraints.NONE;
		    	confGrid.setConstraints(label1,c);
			pan.add(label1);
		    	c.weightx = 0.25;
			c.fill =GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(0,0,0,10);
			confGrid.setConstraints(colNametxt[index++],c);		    	
			pan.add(colNametxt[index-1]);
			if(label1.getText().length()>maxindex)
				maxindex=label1.getText().length(); 
				}
			}
			for(int i = columnMibNodes.size()-1;i>=0;i--){
		     	if(!((MibNode)columnMibNodes.elementAt(i)).isWriteable()){
		     		if(rowstatusnum>i)
					rownon++;
		     	}
	   		}
		// With columns index, name, read-only and status and one index name, rowstatusnum 3,
		// rownon 1 and indexintable 1 give temp 1 and field 2; this holds while writable index
		// columns precede the status column.
		temp=rownon-indexnames.size()+indexintable;
		
		if(model.isEntryStatus())
			colNametxt[rowstatusnum-temp].setText("2");
		else
			colNametxt[rowstatusnum-temp].setText("4");
	     
		ok.addActionListener(new okadapter(this));
		cancel.addActionListener(new canceladapter(this));

		JPanel subpanel = new JPanel();
		subpanel.add(ok);
		subpanel.add(cancel);

		c.gridy = index+1;
		c.ipady = 15;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new java.awt.Insets(10,75,10,0);
		confGrid.setConstraints(subpanel,c);
		pan.add(subpanel);

		getContentPane().add("Center",scrollpane);
		// Width grows by 9 per character of the longest label and height by 25 per field.
		this.setSize(maxindex*9+100, (colNametxt.length*25)+100);
	}	
    
	class okadapter implements java.awt.event.ActionListener{
		RowAddEditor editor = null;
		okadapter(RowAddEditor Editor) {
			editor = Editor;
		}

		public void actionPerformed(java.awt.event.ActionEvent ev){
			Vector indexNodes = model.getIndexMibNodes();
			MibNode node = null;
			Vector values = new Vector();
			SnmpVar var= null;
			int id=0;
			for(int i=0; i< indexNodes.size(); i++){
				// Each index value comes from the field at the index node's sub-identifier minus
				// one; an empty field hides the editor without adding a row.
				id=((MibNode)indexNodes.elementAt(i)).getSubid();
				node=(MibNode)indexNodes.elementAt(i);
				try{
					if (colNametxt[id-1].getText().equals("")) {
						System.out.println("Error : Value should be entered in Editor ");
						editor.setVisible(false);
						return;
					}
					var=SnmpVar.createVariable((colNametxt[id-1].getText()),node.getSyntax().getType());
					values.addElement(var);
				}
				catch(SnmpException e){
					// A value that fails to convert is printed and no row is added.
					System.out.println("Exception in encoding "+e.toString());
					return;
				}
			}
			// All index values are encoded through the first index node's syntax, and the
			// sub-identifiers are joined as a suffix, so {5, 1} becomes .5.1.
			int indxid[]=((MibNode)indexNodes.elementAt(0)).getSyntax().encodeInstanceString(values,indexNodes);
			String instanceString="";
			try{
				for (int i=0 ; i <indxid.length ; i++){
					instanceString = instanceString + "." + indxid[i];
				}
			}
			catch(Exception e){
				System.out.println("exception occured :"+e);}
	
			String values1[] = new String[numberOfCol - nonwriteable -indexintable];
			SnmpOID oids[] = new SnmpOID[numberOfCol - nonwriteable-indexintable];
			String tempval= new String("0");
			String temp1= new String("No Value");
			String state=null;

			int i=0;
			// Columns and fields are walked from last to first together, pairing each writable
			// column with the field at the same distance from the end, until every slot is filled
			// or the position drops below indexintable.
			int index=numberOfCol-1; 
			int namenum=colNametxt.length-1;
			while(i < oids.length && index >= indexintable){
				if(((MibNode)columnMibNodes.elementAt(index)).isWriteable())
				{
					oids[i] = new SnmpOID((((MibNode)columnMibNodes.elementAt(index)).getNumberedOIDString())+instanceString);
					if(colNametxt[namenum].getText().length()==0){
					
						MibNode nodetemp=(MibNode)columnMibNodes.elementAt(index);
						// An empty field takes the column's DEFVAL, or, without one, No Value for
						// type 4 and 0 for any other type.
						if(nodetemp.getDefval().length()==0)	{
							// 4 is the OCTET STRING type
							if(nodetemp.getSyntax().getType()==4)
							values1[i++] = temp1;
							else
							values1[i++] = tempval;
							namenum--;
						}
						else{
							values1[i++]=nodetemp.getDefval();
							namenum--;
						}
					}
					else
					values1[i++] = colNametxt[namenum--].getText();
				}
				index--;
			}
			
			try{
				// On DataException the error is printed and shown, and the editor stays open.
				model.addRow(model.isEntryStatus(), oids, values1);
				panel.refresh(0);
			}
			catch(DataException e){System.out.println("Error in adding row " +e.toString());
				JOptionPane.showMessageDialog(editor, "Error in adding row " + e.getMessage());
				return;
			}
			editor.setVisible(false);
		}
	}
    
	class canceladapter implements java.awt.event.ActionListener{
		RowAddEditor editor = null;
		canceladapter(RowAddEditor Editor){
		editor = Editor;
		}
		public void actionPerformed(java.awt.event.ActionEvent ev){  
			editor.setVisible(false);
		}
	}
}
