/*
 * A Swing panel that pages through an SNMP table held by a SnmpTablePanelModel and shows it in a
 * JJTable, with a horizontal scroll bar that moves a window of columns. Buttons, popup menu items,
 * radio choices and the settings frame all send string action commands to actionPerformed. Each
 * branch there changes the model first; tableUpdate or refresh then rebuilds the table, and
 * enableButton restores the row selection and sets which buttons are enabled. Row selections are
 * saved per page on four stacks, one Next/Prev pair per retrieval mode (Origin or Index), so that
 * moving between pages restores what was selected. init builds every component and runs again
 * after removeAll, so fields that hold components are replaced on each rebuild.
 */
package com.adventnet.snmp.ui;

import com.adventnet.utils.ButtonPanel;
import com.adventnet.utils.RadioGroupPanel;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Stack;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The panel is its own listener for every control it builds. It is also the header renderer for
 * each table column.
 */
class SnmpTablePanelUI extends JPanel implements ListSelectionListener, ActionListener,ItemListener,FocusListener,MouseListener,AdjustmentListener,javax.swing.table.TableCellRenderer,TableColumnModelListener,KeyListener{

	/**
	 * Positions in buttonlabel, used with buttonpanel.setEnabledIndex and setTextIndex; they must
	 * follow that array's order.
	 */
	private int	START_B	=	0;
	private int	NEXT_B	=	1;
	private int	PREV_B	=	2;
	private int	POLL_B	=	3;
	private int STOP_B  =	4;
	private int REFRESH_B = 5;
	/**
	 * Page number shown in pageLab. enableButton sets it from the model's page number plus one,
	 * and uses it to decide whether Prev and Graph are enabled.
	 */
	int page = 0;

	/**
	 * Positions in buttonlabel1 for the second button row; AUGMENTEDTABLE_B is also the button
	 * whose text toggles between AugmentedTable and OriginalTable.
	 */
	private int	ADD_B	=	0;
	private int DELETE_B=	1;
	private int GRAPH_B	=	2;
	private int AUGMENTEDTABLE_B = 3;

	/**
	 * Positions of the Origin and Index choices in indexrapanel.
	 */
	private int	ORIGIN_RB = 0;
	private int	INDEX_RB = 1;

	private Timer pollTimer;

	/**
	 * Positions of the GetNext and GetBulk choices in moderapanel; GetBulk is disabled while v1 is
	 * selected.
	 */
	private int	GETNEXT_RB = 0;
	private int GETBULK_RB = 1;

	/**
	 * Values passed to setRetrievalMode: true selects GetNext and false selects GetBulk.
	 * retrievalMode uses the same convention when it is read back from the model.
	 */
	private boolean GETNEXT_MODE = true;
	private boolean GETBULK_MODE = false;
	private boolean retrievalMode = true;

	/**
	 * Values passed to setGetFromIndex. isGetFromIndex tracks the mode the panel is in, so that
	 * repeated clicks on the same radio choice do nothing.
	 */
	private boolean	GETFROM_ORIGIN = false;
	private boolean	GETFROM_INDEX = true;
	private boolean isGetFromIndex = false;
	private boolean isAugmentedTable =	false;
	private boolean isAugmentedDisplay =	false;
	private boolean isCustomPanel		=	true;
	private boolean isRowAddAndDel		=	false;

	/**
	 * Initial enabled states applied by setParameterValues, and by refresh when no session has
	 * started in the current mode.
	 */
	private boolean enableNext = false;
	private boolean enablePrev = false;
	private boolean enablePoll = false;
	private boolean enableStop = false;
	private boolean enableRefr = false;
	/**
	 * Set by Start, one flag for each mode. isEnableRefr reads them, so Refresh, polling and Next
	 * become usable only after Start has run in the current mode.
	 */
	private boolean isStartSessionStarted = false;
	private boolean isIndexSessionStarted = false;

	/**
	 * Snapshot of the settings fields taken when the settings frame opens or Ok is pressed; Close
	 * writes it back so edits are discarded.
	 */
	private String temppollval = null ;
	private String tempcolCount  = null;

	private String tempnoColumnGet = null;
	private String temprowval = null;
	private String tempport = null;

	private	SnmpTablePanelModel tablebeanmodel	=	null;
	private	RadioGroupPanel moderapanel	=	null;
	private	ButtonPanel buttonpanel	=	null;
	private	ButtonPanel buttonpanel1	=	null;
	private	RadioGroupPanel indexrapanel	=	null;

	/**
	 * Not-accessible index cells from the model, one row per entry; the Index frame counts the
	 * non-null cells.
	 */
	String[][] sb  = null;

	protected JJTable table = null;
	protected JTable table1 = null;

	/**
	 * Built on the first settings command and reused after Close hides it; init disposes it and
	 * sets it to null because the fields it shows are replaced.
	 */
	JFrame settingWindow	=	null;
	private JTextField rowBox, pollBox, colCount, noColumnGet , port, hostBox; 
	protected JTextField indBox;
	private JCheckBox columnSplit;
	private JButton ok ,close, indexButton, settButton;
	private JLabel pageLab, hostLab;
	private String[] versionStr = {"v1","v2c","v3"};
	private JComboBox versionBox = new JComboBox(versionStr);

	/**
	 * Header popup menu, built once on the first middle or right click. Later clicks only change
	 * which items are enabled.
	 */
	private JPopupMenu menu		=	null;
	/**
	 * View index of the header column clicked last; HeaderEditor edits this column.
	 */
	private int viewColumn	=	0;
	/**
	 * Column number placed into the OIDs built by Graph; it comes from the model's getColumnIndex
	 * for the clicked or selected column name.
	 */
	private int columnSelected = 0;

	private boolean model	=	false;

	private RowAddEditor rowaddeditor	=	null;
	private IndexEditor indexeditor	=	null;

	private	String[] buttonlabel = {"Start","Next","Prev","StartPolling","StopPolling","Refresh"};
	private	String[] buttonlabel1 = {"Add","Delete","Graph", "AugmentedTable"};

	private String[] buttontooltips = {"Show selected number of rows", "Show table rows of the next page", "Show table rows of the previous page", "Start Polling the Table Values", "Stop Polling The Table ","Refresh the table"};
	private String[] buttontooltips1 = {"Add a new row to the table", "Delete the selected rows from the table", "view Graph for selected cell(s)", "Show Augmented table or Original table"};
	String editHeaderTitle = "edit the header name for selected column ";
	String graphTitle = "view Graph for selected cell(s) ";
	String addRowTitle = "add a new row to the table ";
	String delRowTitle = "delete the selected rows from";
	String noAccessTitle = "View the not-accessible index";

	private JScrollBar hscrbar;
	/**
	 * Last scroll bar position. setModel restores it after a rebuild, and updateScrollBar resets
	 * it to 0.
	 */
	private int scrollBarVal = 0;

	/**
	 * selPage keeps the selections of pages left through Next in Origin mode, and selPagePrev
	 * keeps those left through Prev. Next pops selPagePrev and Prev pops selPage, so each move
	 * back restores the earlier selection.
	 */
	Stack selPage = new Stack();

	/**
	 * Index-mode counterparts of selPage and selPagePrev; switching modes pushes the current
	 * selection onto the stack of the mode being left.
	 */
	Stack selPageInd = new Stack();
	Stack selPagePrev = new Stack();
	Stack selPagePrevInd = new Stack();

	/**
	 * Rows that enableButton selects after the next update. tempInt is a one-element array holding
	 * 0, which selects the first row.
	 */
	int [] pageIndex = null;
	int [] tempInt = new int[1];
	/**
	 * Identity mappings from column position to column, sized to the model's total column count by
	 * setModel and setParameterValues.
	 */
	int [] columnDispIndex = null;
	int [] tempDispIndex = null;

	HeaderEditor headerEditor = null;
	int row_index =	0;
	/**
	 * Cached Class for java.awt.Frame, filled on first use by classForName; it is used to find the
	 * enclosing frame whose cursor is changed.
	 */
	static Class frameClass;

	public SnmpTablePanelUI()
	{
		init();
	}

	public SnmpTablePanelUI(Applet applet)
	{
		init();
	}

	/**
	 * Shows the wait cursor on the enclosing Frame, then runs the branch that matches the command.
	 * Nothing runs before a model is set. The default cursor is restored at the end; the ok branch
	 * restores it itself before it returns early.
	 */
	public void actionPerformed(ActionEvent event)
	{
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if(tablebeanmodel != null )
		{
			if(event.getActionCommand().equals("Index"))
			{
				// Saves the Origin-mode selection onto selPage. The last Index-mode selection is
				// read with peek rather than pop, so it stays available, and the first row is
				// selected when that stack is empty.
				if (!isGetFromIndex)
				{
					selPage.push(table.getSelectedRows());
					if (selPageInd.empty()) pageIndex = tempInt;
					else pageIndex = (int[]) selPageInd.peek();
					indBox.setEditable(true);
					indexButton.setEnabled(true);
					tablebeanmodel.setGetFromIndex(GETFROM_INDEX);
					isGetFromIndex = true;
					refresh(0);
				}
			}
			else if(event.getActionCommand().equals("Origin"))
			{
				// Mirror of the Index branch: saves the Index-mode selection on selPageInd and
				// restores the top of selPage without removing it.
				if (isGetFromIndex)
				{
					selPageInd.push(table.getSelectedRows());
					if (selPage.empty()) pageIndex = tempInt;
					else pageIndex = (int[]) selPage.peek();
					indBox.setEditable(false);
					indexButton.setEnabled(false);
					tablebeanmodel.setGetFromIndex(GETFROM_ORIGIN);
					isGetFromIndex = false;
					refresh(0);
				}
			}
			else if(event.getActionCommand().equals("StartPolling"))
			{
				startPoll();
			}
			else if(event.getActionCommand().equals("settings"))
			{
				// The settings frame is built once per panel build and reused. The current field
				// values are saved so that Close can restore them.
				if(settingWindow==null)
				{
					// Model SNMP version 0 leaves the combo box at v1, 1 selects v2c, and any
					// other value selects v3; itemStateChanged stores 0, 1 and 3 for these
					// choices.
					port.setText(Integer.toString(tablebeanmodel.getTargetPort() ));
					noColumnGet.setText(Integer.toString(tablebeanmodel.getTotalColumnCount()));
					String version = "";
					if ((tablebeanmodel.getSnmpVersion()) != 0){
						if ((tablebeanmodel.getSnmpVersion()) == 1) version = "v2c";
						else version = "v3";
						versionBox.setSelectedItem(version);
					}
					temppollval = pollBox.getText();
					tempcolCount = colCount.getText();
					tempnoColumnGet = noColumnGet.getText();
					temprowval = rowBox.getText();
					tempport = port.getText();
					settingWindow = new JFrame("SNMP Table Settings");
					JPanel panel = new JPanel();
					JPanel panel1 = new JPanel();
					panel1.add(ok);
					panel1.add(close);
					GridBagLayout layout5 = new GridBagLayout();
					GridBagConstraints constraints5 = new GridBagConstraints();
					panel.setLayout(layout5);
					constraints5.fill = GridBagConstraints.BOTH;
					constraints5.insets	=	new Insets(3,15,5,10);
					constraints5.gridwidth = 1;
					constraints5.weightx	=	0.5;
					JLabel temp = new JLabel("Polling Interval");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					// Each label and its field form one row.
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(pollBox, constraints5);
					panel.add(pollBox);

					constraints5.gridwidth = 2;
					constraints5.weightx	=	0.5;
					temp = new JLabel("Page Size(Rows)");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(rowBox, constraints5);
					panel.add(rowBox);
					constraints5.gridwidth = 3;
					constraints5.weightx	=	0.5;
					temp = new JLabel("No Of Column View");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(colCount, constraints5);
					panel.add(colCount);
					constraints5.gridwidth = 5;
					constraints5.weightx	=	0.5;
					temp = new JLabel("Split Columns ?");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(columnSplit, constraints5);
					panel.add(columnSplit);

					constraints5.gridwidth = 5;
					constraints5.weightx	=	0.5;
					temp = new JLabel("No of Columns/Request ");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(noColumnGet, constraints5);
					panel.add(noColumnGet);

					constraints5.gridwidth = 6;
					constraints5.weightx	=	0.5;
					temp = new JLabel("Port ");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(port, constraints5);
					panel.add(port);

					constraints5.gridwidth = 6;
					constraints5.weightx	=	0.5;
					temp = new JLabel("SNMP Version");
					layout5.setConstraints(temp, constraints5);
					panel.add(temp);
					constraints5.weightx	=	0.5;
					constraints5.gridwidth = GridBagConstraints.REMAINDER;
					layout5.setConstraints(versionBox, constraints5);
					panel.add(versionBox);

					settingWindow.setSize(400,400);
					panel.setPreferredSize	(new Dimension(300,270));
					panel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));
					settingWindow.getContentPane().add("North",panel);
					// moderapanel is not placed on the main panel, so the retrieval mode choice
					// appears only in this frame.
					settingWindow.getContentPane().add("Center",moderapanel);
					panel1.setPreferredSize	(new Dimension(300,50));
					panel1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));
					settingWindow.getContentPane().add("South",panel1);
				}
				settingWindow.setVisible(true);
			}
			else if (event.getActionCommand().equals("columnCount"))
			{
				try
				{
					// An unparsable number shows an error and leaves the model's view column count
					// unchanged.
					tablebeanmodel.setTableViewColumnCount(Integer.parseInt(colCount.getText()));
				}
				catch (NumberFormatException numberformatexception)
				{
					JOptionPane.showMessageDialog(null, "Invalid number in settings", "Error Message",JOptionPane.ERROR_MESSAGE);
				}
			}
			else if(event.getActionCommand().equals("Close"))
			{
				// Puts back the values saved when the frame was opened or when Ok was last
				// pressed. The frame is disposed but the field keeps it, so the next settings
				// command shows it again.
				pollBox.setText(temppollval);
				colCount.setText(tempcolCount);
				noColumnGet.setText(tempnoColumnGet);
				rowBox.setText(temprowval);
				port.setText(tempport);
				settingWindow.dispose();
			}
			else if(event.getActionCommand().equals("ok"))
			{
				// All three numbers are parsed before any is applied, so a single bad field
				// applies none of them. pollBox and rowBox are not checked here; startPoll and
				// getTableViewRowCount parse them later.
				int viewColumnCount, columnsPerGet, targetPort;
				try
				{
					viewColumnCount = Integer.parseInt(colCount.getText());
					columnsPerGet = Integer.parseInt(noColumnGet.getText());
					targetPort = Integer.parseInt(port.getText());
				}
				catch (NumberFormatException numberformatexception)
				{
					JOptionPane.showMessageDialog(null, "Invalid number in settings", "Error Message",JOptionPane.ERROR_MESSAGE);
					((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				tablebeanmodel.setTableViewColumnCount(viewColumnCount);
				tablebeanmodel.setColumnsSplit(columnSplit.isSelected());
				tablebeanmodel.setColumnsPerGet(columnsPerGet); 
				tablebeanmodel.setTargetPort(targetPort);
				// The snapshot now matches the applied values, so a later Close keeps them.
				temppollval = pollBox.getText();
				tempcolCount = colCount.getText();
				tempnoColumnGet = noColumnGet.getText();
				temprowval = rowBox.getText();
				tempport = port.getText();
				settingWindow.dispose();
			}
			else if(event.getActionCommand().equals("StopPolling"))
			{
				stopPoll();
			}
			else if(event.getActionCommand().equals("GetNext"))
			{
				tablebeanmodel.setRetrievalMode(GETNEXT_MODE);
			}
			else if(event.getActionCommand().equals("GetBulk"))
			{
				tablebeanmodel.setRetrievalMode(GETBULK_MODE);
			}
			else if(event.getActionCommand().equals("Start"))
			{
				// Starts a session in the current mode. The port and host fields are refreshed
				// from the model, the panel registers itself with the model, the first row is
				// chosen for selection, and that mode's page stacks are cleared. The model then
				// reads from the start using the index text in indBox.
				port.setText(Integer.toString(tablebeanmodel.getTargetPort()));
				hostBox.setText(tablebeanmodel.getTargetHost());
				tablebeanmodel.setTablePanelUI(this);
				pageIndex = tempInt;
				if(isGetFromIndex){
					isIndexSessionStarted  = true;
					selPageInd = new Stack();
					selPagePrevInd = new Stack();
				}else{
					isStartSessionStarted = true;
					selPage = new Stack();
					selPagePrev = new Stack();
				}
				tablebeanmodel.setTableViewRowCount(getTableViewRowCount());

				tablebeanmodel.getEntriesFromStart(indBox.getText());
				if(tablebeanmodel!=null)
					tableUpdate(0);
			}
			else if(event.getActionCommand().equals("Next"))
			{
				// Saves the current page's selection for Prev. The selection is restored from the
				// stack Prev filled, if a page was left that way; otherwise the first row is
				// selected. The page size is sent again before the model moves on.
				if (isGetFromIndex)
				{
					selPageInd.push(table.getSelectedRows());
					if (selPagePrevInd.empty()) pageIndex = tempInt;
					else pageIndex =(int[]) selPagePrevInd.pop();
				}
				else
				{
					selPage.push(table.getSelectedRows());
					if (selPagePrev.empty()) pageIndex = tempInt;
					else pageIndex = (int[]) selPagePrev.pop();
				}
				tablebeanmodel.setTableViewRowCount(getTableViewRowCount());
				tablebeanmodel.getEntriesFromNext();
			}
			else if(event.getActionCommand().equals("Prev"))
			{
				// Mirror of Next: the current selection goes on the Prev stack, and the selection
				// saved when this earlier page was left through Next is popped.
				if(isGetFromIndex)
				{
					selPagePrevInd.push(table.getSelectedRows());
					if (selPageInd.empty()) pageIndex = tempInt;
					else pageIndex  = (int[]) selPageInd.pop();
				}
				else
				{
					selPagePrev.push(table.getSelectedRows());
					if (selPage.empty()) pageIndex = tempInt;
					else pageIndex = (int[]) selPage.pop();
				}
				tablebeanmodel.setTableViewRowCount(getTableViewRowCount());
				tablebeanmodel.getEntriesFromPrev();
			}
			else if(event.getActionCommand().equals("Add"))
			{
				// The row editor is created once and reused; the table is rebuilt after it is
				// shown.
				if(rowaddeditor==null)
					rowaddeditor =	new RowAddEditor(this);
				rowaddeditor.setVisible(true);
				Utils.centerWindow(rowaddeditor);
				tableUpdate(0);
			}
			else if(event.getActionCommand().equals("Delete"))
			{
				// After deletion and refresh, the row just above the deleted block is selected.
				// Selecting rows 3, 4 and 5 gives 5 - 3 = 2, so row 2 is selected; deleting only
				// row 0 gives max(0, -1) = 0.
				int[] selectedRows = table.getSelectedRows();
				if(selectedRows!=null){
					tablebeanmodel.deleteRows(selectedRows);
					refresh(0);
					if(selectedRows.length>=1 && table.getRowCount()>0){
						int selRow = Math.max(0, selectedRows[selectedRows.length-1]-selectedRows.length);
						table.setRowSelectionInterval(selRow,selRow);
					}
				}
			}
			else if(event.getActionCommand().equals("Graph"))
			{
				// Needs a non-empty table with at least one selected row. Each selected row gives
				// one OID made of the table OID, ".1.", columnSelected, "." and the row's index
				// string. For table OID 1.2.3, column 5 and index 2 the result is 1.2.3.1.5.2.
				if( table.getRowCount() != 0 && table.getSelectedRow() != -1)
				{

					int[] tempselectedRows = table.getSelectedRows();
					String[] oids = new String[tempselectedRows.length];

					for(int i=1;i<=oids.length;i++)
						oids[i-1] = new StringBuffer().append(tablebeanmodel.getTableOID()).append(".1.").append(columnSelected).append(".").append(tablebeanmodel.getIndexField(tempselectedRows[i-1])).toString();
					new TableGraph(tablebeanmodel,oids);
				}
			}
			else if(event.getActionCommand().equals("Refresh"))
			{
				refresh(0);
			}
			else if(event.getActionCommand().equals("OriginalTable") || event.getActionCommand().equals("AugmentedTable"))
			{
				// Only an augmented table can switch views. The view flag is flipped in the model
				// and the whole panel is rebuilt. The button text is then set to the view that a
				// further click would show.
				if(tablebeanmodel.isAugmentedTable())
				{
					isAugmentedDisplay	=	!tablebeanmodel.isAugmentedDisplay();
					tablebeanmodel.setAugmentedDisplay(isAugmentedDisplay);
					removeAll();
					init();
					if(isAugmentedDisplay)
						buttonpanel1.setTextIndex(AUGMENTEDTABLE_B,"OriginalTable");
					else
						buttonpanel1.setTextIndex(AUGMENTEDTABLE_B,"AugmentedTable");
				}
				// clearTable writes 0 into rowBox, so the page size text is saved first and put
				// back before the table is rebuilt.
				String text = rowBox.getText();
				clearTable();
				updateScrollBar();
				rowBox.setText(text);
				tableUpdate(0);
			}
			else if(event.getActionCommand().equals("HeaderEditor"))
			{
				// Created once; later commands point the editor at the header column clicked last.
				if(headerEditor==null)
					headerEditor = new HeaderEditor(this,tablebeanmodel, viewColumn, table.getColumnName(viewColumn));
				else headerEditor.updateEditor(viewColumn, table.getColumnName(viewColumn));
			}
			else if (event.getActionCommand().equals("NoAccess"))
			{
				// The frame is created only when the model reports not-accessible index data; its
				// constructor replaces the main table's model with a combined view.
				sb = tablebeanmodel.getNotAccessibleIndex();
				if (sb!=null)
				{
					Index sbw = new Index(this);
				}
			}
			else if (event.getActionCommand().equals("[...]"))
			{
				// Opens the index editor for the selected row only when the model has a variable
				// vector for that row; otherwise an error is shown.
				if ((table.getSelectedRow() != -1) && (table.getRowCount() > 0))
				{
					if (tablebeanmodel.getSnmpVarVec(table.getSelectedRow()) == null)
						JOptionPane.showMessageDialog(null, "Invalid Instance string", "Error Message",JOptionPane.ERROR_MESSAGE);
					else
					{
						if (indexeditor == null)
							indexeditor = new IndexEditor(this);
						else indexeditor.updateEditor(this);
						Utils.centerWindow(indexeditor);
					}
				}
			}
		}
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Scroll bar movement shows a different window of columns. The selection is kept for
	 * reselection and any open cell edit is dropped. The model gets the new first column position,
	 * and the columns are rebuilt through setModel1, which keeps their widths when the count is
	 * unchanged.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt)
	{
		if (tablebeanmodel != null)
		{
			if (table.getSelectedRows() != null)
			{
				pageIndex = table.getSelectedRows();
	
			}
			table.removeEditor();
			scrollBarVal = hscrbar.getValue();
			tablebeanmodel.fireScrollBarMoved(scrollBarVal);
			table.sizeColumnsToFit(-1);
			setModel1(tablebeanmodel);
			tableUpdate(0);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so it can be called inside the
	 * cursor expressions without a try block.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Sets the page size field to 0, asks the model to prepare its entries, then resets selection
	 * and button states through enableButton.
	 */
	private void clearTable()
	{
		setTableViewRowCount(0);
		tablebeanmodel.prepareEntries();
		enableButton(0);
		table.repaint();
	}

	public void columnAdded(TableColumnModelEvent tablecolumnmodelevent)
	{
	}

	public void columnMarginChanged(ChangeEvent changeevent)
	{
	}

	/**
	 * Reports the column move to the model and puts this panel back as the header renderer of the
	 * column at the source index.
	 */
	public void columnMoved(TableColumnModelEvent tablecolumnmodelevent)
	{
		if(tablebeanmodel != null)
		{
			tablebeanmodel.fireColumnMoved(tablecolumnmodelevent.getFromIndex(), tablecolumnmodelevent.getToIndex());
			table.getColumnModel().getColumn(tablecolumnmodelevent.getFromIndex()).setHeaderRenderer(this);
		}
	}

	public void columnRemoved(TableColumnModelEvent tablecolumnmodelevent)
	{
	}

	/**
	 * The anchor of the column selection is a view index. It is converted to a model index to read
	 * the column type, and its name gives the column number used in Graph OIDs.
	 */
	public void columnSelectionChanged(ListSelectionEvent listselectionevent)
	{
		if(tablebeanmodel != null && table.getRowCount() >= 0)
		{
			javax.swing.table.TableColumnModel tablecolumnmodel = table.getColumnModel();
			int i = ((DefaultListSelectionModel)listselectionevent.getSource()).getAnchorSelectionIndex();
			int j = tablebeanmodel.convertColumnIndexToModel(i);
			String s1 = tablebeanmodel.getColumnName(i);
			columnSelected = tablebeanmodel.getColumnIndex(s1);
			// NONGRAPHABLE columns cannot be graphed.
			if(tablebeanmodel.getColumnType(j) == SnmpTablePanelModel.NONGRAPHABLE)
				buttonpanel1.setEnabledIndex(GRAPH_B,false);
			else
				buttonpanel1.setEnabledIndex(GRAPH_B,true);
		}
	}

	/**
	 * Builds the control area in order: a page row with the Origin/Index choice and index field,
	 * the two button rows, and a host, page and settings row. The fields for the settings frame
	 * are also created here but are not added to this panel. rowBox starts with the model's page
	 * size, or 30 when there is no model, and port starts at 161, the standard SNMP agent port.
	 */
	private void constructCustomPanel(GridBagLayout Layout, GridBagConstraints constraints)
	{
		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel();
		buttonpanel	=	new ButtonPanel(buttonlabel,buttontooltips,this); 
		buttonpanel1	=	new ButtonPanel(buttonlabel1,buttontooltips1,this); 
		Layout.setConstraints(panel, constraints);
		add(panel);
		Layout.setConstraints(panel1, constraints);
		Layout.setConstraints(buttonpanel, constraints);
		add(buttonpanel);
		Layout.setConstraints(buttonpanel1, constraints);
		add(buttonpanel1);
		// The Index Editor button sends the "[...]" command. It stays disabled until Index mode is
		// chosen; setListeners registers its listener.
		indexButton = new JButton("Index Editor");
		indexButton.setActionCommand("[...]");
		indexButton.setEnabled(false);
		buttonpanel1.add(indexButton);
		String []tempString = new String[2];
		tempString[ORIGIN_RB] = "Origin";
		tempString[INDEX_RB] = "Index";
		indexrapanel	=	new RadioGroupPanel("Page ",tempString,this);
		// Holds the index the Start command reads from in Index mode; valueChanged fills it with
		// the selected row's index.
		indBox	 = new JTextField("0",8);
		indexrapanel.add(indBox);
		indexrapanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.red), ""));
		GridBagLayout tablePanelLayout = new GridBagLayout();
		GridBagConstraints tablePanelconstraints = new GridBagConstraints();
		panel.setLayout(tablePanelLayout);
		tablePanelconstraints.fill = GridBagConstraints.HORIZONTAL;
		tablePanelconstraints.weightx = 1;
		tablePanelconstraints.gridx	=	1;
		tablePanelLayout.setConstraints(indexrapanel, tablePanelconstraints);
		panel.add(indexrapanel);
		panel.add(panel1);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints1 = new GridBagConstraints();
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.weighty = 0;
		constraints1.weightx = 1;
		hostLab = new JLabel("Host  ",JLabel.RIGHT);
		hostBox = new JTextField("",9);
		hostBox.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.black), ""));
		settButton = new JButton("Settings");
		settButton.setBorder(BorderFactory.createTitledBorder( new 
				EtchedBorder(Color.white,Color.gray), ""));

		pageLab = new JLabel("Page: 0",JLabel.RIGHT);
		pageLab.setBorder(BorderFactory.createTitledBorder( new 
				EtchedBorder(Color.white,Color.gray), ""));
		panel1.setLayout(layout);
		constraints1.gridwidth = 1;
		layout.setConstraints(hostLab, constraints1);
		panel1.add(hostLab);
		constraints1.fill=GridBagConstraints.BOTH;
		layout.setConstraints(hostBox,constraints1);
		constraints1.fill=GridBagConstraints.NONE;
		panel1.add(hostBox);
		constraints1.gridwidth = 1;
		layout.setConstraints(pageLab, constraints1);
		panel1.add(pageLab);
		constraints1.gridwidth = 1;
		layout.setConstraints(settButton, constraints1);
		panel1.add(settButton);
		pollBox= new JTextField("5",4);
		colCount=new JTextField("5",4);
		noColumnGet=new JTextField(4);
		// Columns per request can be edited only while the split check box is selected;
		// itemStateChanged switches this.
		noColumnGet.setEnabled(false);
		columnSplit = new JCheckBox();
		columnSplit.addItemListener(this);
		close	= new JButton("  Close  ");
		port = new JTextField("161",4);
		close.setBorder(BorderFactory.createTitledBorder( new 
				EtchedBorder(Color.white,Color.gray), ""));
		ok = new JButton("    Ok     ");
		ok.setBorder(BorderFactory.createTitledBorder( new 
				EtchedBorder(Color.white,Color.gray), ""));
		if(tablebeanmodel==null)
			rowBox	=new JTextField("30",3);
		else rowBox	=new JTextField(String.valueOf(tablebeanmodel.getTableViewRowCount()),3);
		tempString = new String[2];
		tempString[GETNEXT_RB] = "GetNext";
		tempString[GETBULK_RB] = "GetBulk";
		moderapanel	=	new RadioGroupPanel("Retrieval Mode  ", tempString,this);
		moderapanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));
		panel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));
		panel1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray), ""));
		buttonpanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));
		buttonpanel1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.blue), ""));

	}

	/**
	 * With a model, the scroll bar starts with a visible amount and maximum equal to the view
	 * column count; setModel later sets the real maximum. Multiple row selection lets Delete and
	 * Graph act on several rows.
	 */
	private void constructTable(GridBagLayout layout, GridBagConstraints constraints)
	{
		table	= new JJTable(this);
		table.sizeColumnsToFit(-1);
		javax.swing.JComponent jcomponent = new JScrollPane(table);
		jcomponent.setPreferredSize(new Dimension(500,250));
		if(tablebeanmodel == null)
			hscrbar	=	new JScrollBar(JScrollBar.HORIZONTAL);
		else
			hscrbar	=	new JScrollBar(JScrollBar.HORIZONTAL, 0,tablebeanmodel.getTableViewColumnCount() ,0, tablebeanmodel.getTableViewColumnCount());
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.BOTH;
		layout.setConstraints(jcomponent, constraints);
		add(jcomponent);
		constraints.weighty	=	0;
		layout.setConstraints(hscrbar,	constraints);
		add(hscrbar);
		hscrbar.setUnitIncrement(1);
		hscrbar.setBlockIncrement(2);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getSelectionModel().setValueIsAdjusting(true);
		table.setBackground(new Color(255,255,255));
	}

	/**
	 * First selects each row in pageIndex that exists; with 30 rows and pageIndex {2, 40}, only
	 * row 2 is selected. If nothing is selected, the first row is. Prev is enabled when page is
	 * above 1, or when page is 1 and the model is at the end of the table with more rows than a
	 * page. On the last page, shown by end of table or fewer rows than the page size, page is
	 * reloaded from the model. Next is then enabled only when no session has started. On other
	 * pages Next is enabled only when one has started.
	 */
	private void enableButton(int mode)
	{
		if (pageIndex== null || pageIndex.length == 0)
			pageIndex = new int[1];
		table.clearSelection();
		int rowCount = table.getRowCount();
		for (int j = 0; j < pageIndex.length; j++)
			if (rowCount> pageIndex[j])
				table.getSelectionModel().addSelectionInterval(pageIndex[j],pageIndex[j]);
		if (table.getSelectedRowCount() == 0 && table.getRowCount() > 0)
			table.getSelectionModel().setSelectionInterval(0,0);
		if (page <= 1 && (page != 1 || !tablebeanmodel.isEndOfTable() ||
				table.getRowCount() <= tablebeanmodel.getTableViewRowCount()))
			buttonpanel.setEnabledIndex(PREV_B,false);
		else
			buttonpanel.setEnabledIndex(PREV_B,true);
		if (tablebeanmodel.isEndOfTable() || (table.getRowCount() < tablebeanmodel.getTableViewRowCount()))
		{
			page = tablebeanmodel.getPageNumber();
			page++;
			buttonpanel.setEnabledIndex(NEXT_B,!isEnableRefr());
		}
		else
			buttonpanel.setEnabledIndex(NEXT_B, isEnableRefr());
		// Refresh, StartPolling and StopPolling are enabled only after Start has run in the
		// current mode.
		buttonpanel.setEnabledIndex(REFRESH_B,isEnableRefr());
		buttonpanel.setEnabledIndex(POLL_B,isEnableRefr());
		buttonpanel.setEnabledIndex(STOP_B,isEnableRefr());
		if (page <= 0)buttonpanel1.setEnabledIndex(GRAPH_B,false);
		buttonpanel.setEnabledIndex(REFRESH_B,isEnableRefr());
		buttonpanel.setEnabledIndex(POLL_B,isEnableRefr());
		buttonpanel.setEnabledIndex(STOP_B,isEnableRefr());
		buttonpanel1.setEnabledIndex(AUGMENTEDTABLE_B,isAugmentedTable);	
		pageLab.setText(new StringBuffer().append("Page No :  ").append(page).toString());
	}

	public void focusGained(FocusEvent focusevent)
	{
	}

	/**
	 * Registered on rowBox, so leaving the page size field sends its value to the model;
	 * non-numeric text sends 0.
	 */
	public void focusLost(FocusEvent focusevent)
	{
		if(tablebeanmodel != null)
			tablebeanmodel.setTableViewRowCount(getTableViewRowCount());
	}

	/**
	 * Draws each header cell as a button. It is darker when the model reports row 0 of that column
	 * as editable, which marks the writable columns.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isselected, boolean hasFocus, int row, int column)
	{  
		javax.swing.JComponent jcomponent = new JButton(value.toString());
		jcomponent.setOpaque(true);
		if(tablebeanmodel.isCellEditable(0, column))
			jcomponent.setBackground(new Color(150,150,150));
		else
			jcomponent.setBackground(new Color(230,230,230));
		return jcomponent;
	}

	public	SnmpTablePanelModel getTableModel()
	{
		return tablebeanmodel;
	}

	/**
	 * Non-numeric text counts as 0, which refresh and the paging calls pass to the model as the
	 * page size.
	 */
	public int getTableViewRowCount()
	{
		try{
			return Integer.parseInt(rowBox.getText());
		}catch(NumberFormatException numberformatexception) 
		{	
			return 0;
		}
	}

	/**
	 * The order of these calls matters. constructTable leaves the shared constraints at gridwidth
	 * REMAINDER and weighty 0, so each control row added after it spans the full width.
	 * setParameterValues and setListeners need every component to exist already.
	 */
	private void init()
	{
		// The timer's running state and delay are captured before it is replaced, so a rebuild
		// during polling resumes with the same interval.
		boolean polling = false;
		int pollDelay = 0;
		if (pollTimer != null)
		{
			polling = pollTimer.isRunning();
			pollDelay = pollTimer.getDelay();
			pollTimer.stop();
		}
		// The settings frame shows the old field components, so it is dropped and built again from
		// the new ones the next time it is opened.
		if (settingWindow != null)
		{
			settingWindow.dispose();
			settingWindow = null;
		}
		// The delay stays 0 until startPoll sets it. The periodic refresh itself comes from the
		// listener added in setListeners, which calls refresh(0). This first listener sends an
		// empty command that matches no branch.
		pollTimer = new Timer(0,new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{
				SnmpTablePanelUI.this.actionPerformed(new ActionEvent(ae.getSource(),0,""));
			}
		});
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(layout);
		setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.blue,Color.gray), ""));
		constructTable(layout,constraints);
		if (isCustomPanel)
			constructCustomPanel (layout,constraints);
		setParameterValues ();
		setListeners();
		if (polling)
		{
			pollTimer.setDelay(pollDelay);
			pollTimer.start();
		}
	}

	public boolean isCustomPanel()
	{
		return isCustomPanel;
	}

	/**
	 * True only when Start has run in the mode now selected; each mode tracks its own session.
	 */
	private boolean isEnableRefr ()
	{
		return (((isGetFromIndex) && (isIndexSessionStarted)) || ((!isGetFromIndex) && (isStartSessionStarted)));
	}

	/**
	 * The split check box toggles the columns-per-request field. Version choices set the model's
	 * SNMP version: v1 is stored as 0 and forces GetNext with GetBulk disabled, v2c as 1 and v3 as
	 * 3, and both re-enable GetBulk. A combo box sends a deselect event for the old item and then
	 * a select event for the new one. No state check is made, so the new item is handled last and
	 * takes effect.
	 */
	public void itemStateChanged(ItemEvent itemevent)
	{
		if(itemevent.getItem() instanceof JCheckBox)
		{
			if(columnSplit.isSelected())
				noColumnGet.setEnabled(true);
			else
				noColumnGet.setEnabled(false);
		}
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if(itemevent.getItem().toString().equals("v1"))
		{
			if(tablebeanmodel != null)
			{
				tablebeanmodel.setSnmpVersion(0);
				tablebeanmodel.setRetrievalMode(true);
			}
			moderapanel.setEnabledIndex(GETBULK_RB,false);
			moderapanel.setSelectedIndex(GETNEXT_RB);
		}
		else
		{
			if(tablebeanmodel != null)
			{
				if(itemevent.getItem().toString().equals("v2c"))
					tablebeanmodel.setSnmpVersion(1);
				else if(itemevent.getItem().toString().equals("v3"))
					tablebeanmodel.setSnmpVersion(3);
			}
			if(itemevent.getItem().toString().equals("v3") || itemevent.getItem().toString().equals("v2c"))
				moderapanel.setEnabledIndex(GETBULK_RB,true);
		}
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void keyPressed(KeyEvent keyevent)
	{
	}

	public void keyReleased(KeyEvent keyevent)
	{
		// The Delete key deletes the selected rows the same way the Delete button does.
		if(keyevent.getKeyCode() == KeyEvent.VK_DELETE)
		{
			int[] selectedRows = table.getSelectedRows();
			if(selectedRows!=null)
			{
				tablebeanmodel.deleteRows(selectedRows);
				refresh(0);
				if(selectedRows.length>=1 && table.getRowCount()>0)
				{
					int selRow = Math.max(0, selectedRows[selectedRows.length-1]-selectedRows.length);
					table.setRowSelectionInterval(selRow,selRow);
				}
			}
		}
	}

	public void keyTyped(KeyEvent keyevent)
	{
	}

	/**
	 * Once a session has started in the current mode, the page size comes from rowBox. Before that
	 * the page size is 0 and the initial button states are applied, so a refresh then fetches
	 * nothing. The poll timer calls this on every tick.
	 */
	protected void refresh(int pageNo)
	{
		if((!isGetFromIndex && isStartSessionStarted) || (isGetFromIndex && isIndexSessionStarted))
			tablebeanmodel.setTableViewRowCount(getTableViewRowCount());
		else
		{
			buttonpanel.setEnabledIndex(REFRESH_B, enableRefr);
			buttonpanel.setEnabledIndex(POLL_B, enablePoll);
			buttonpanel.setEnabledIndex(STOP_B, enableStop);
			tablebeanmodel.setTableViewRowCount(0);
		}
		tablebeanmodel.getEntriesFromRefresh();
		tableUpdate(pageNo);
	}

	/**
	 * Header clicks locate the view column under the pointer; -1 means the click fell outside
	 * every column, and the method returns after restoring the cursor. The graph button is enabled
	 * for the column's type. A plain left click passes the model index to setColumnOrder. A middle
	 * or right click opens the popup.
	 */
	public void mouseClicked(MouseEvent mouseevent)
	{
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if(tablebeanmodel != null && table.getRowCount()>=0)
		{
			javax.swing.table.TableColumnModel tablecolumnmodel = table.getColumnModel();
			viewColumn = tablecolumnmodel.getColumnIndexAtX(mouseevent.getX());
			if(viewColumn == -1)
			{
				((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return ;
			}
			int modelIndex = tablebeanmodel.convertColumnIndexToModel(viewColumn);
			String s1 = tablebeanmodel.getColumnName(viewColumn);
			columnSelected = tablebeanmodel.getColumnIndex(s1);
			byte columnType = tablebeanmodel.getColumnType(modelIndex);
			if((columnType == SnmpTablePanelModel.NONGRAPHABLE))
				buttonpanel1.setEnabledIndex(GRAPH_B,false);
			else
				buttonpanel1.setEnabledIndex(GRAPH_B,true);
			// Modifier masks are compared exactly, so a click made while holding a modifier key
			// matches neither branch.
			if(mouseevent.getModifiers() == InputEvent.BUTTON1_MASK)
			{
				tablebeanmodel.setColumnOrder(modelIndex);
			}else if(mouseevent.getModifiers() == InputEvent.BUTTON2_MASK || mouseevent.getModifiers() == InputEvent.BUTTON3_MASK){
				if(menu == null )
				{
					menu = new JPopupMenu();
					JMenuItem jmenuitem1 = new javax.swing.JMenuItem(editHeaderTitle);
					JMenuItem jmenuitem2 = new javax.swing.JMenuItem(graphTitle);
					JMenuItem jmenuitem3 = new javax.swing.JMenuItem(addRowTitle);
					JMenuItem jmenuitem4 = new javax.swing.JMenuItem(delRowTitle);
					JMenuItem jmenuitem5 = new javax.swing.JMenuItem(noAccessTitle);
					jmenuitem3.setActionCommand("Add");
					jmenuitem4.setActionCommand("Delete");
					jmenuitem2.setActionCommand("Graph");
					menu.add(jmenuitem1);
					menu.add(jmenuitem2);
					menu.add(jmenuitem3);
					menu.add(jmenuitem4);
					menu.add(jmenuitem5);
					jmenuitem1.setActionCommand("HeaderEditor");
					jmenuitem1.addActionListener(this);
					jmenuitem5.setActionCommand("NoAccess");
					jmenuitem5.addActionListener(this);
					jmenuitem3.addActionListener(this);
					jmenuitem2.addActionListener(this);
					jmenuitem4.addActionListener(this);
				}
				// Popup items are addressed by the order they were added: 0 edit header, 1 graph,
				// 2 add row, 3 delete rows, 4 not-accessible index.
				if (!tablebeanmodel.isRowAddAndDel())
				{
					menu.getComponentAtIndex(2).setEnabled(false);
					menu.getComponentAtIndex(3).setEnabled(false);
				}
				if (tablebeanmodel.getNotAccessibleIndex() != null)
					menu.getComponentAtIndex(4).setEnabled(true);
				else 
					menu.getComponentAtIndex(4).setEnabled(false);
				if ((columnType == SnmpTablePanelModel.NONGRAPHABLE) )
					menu.getComponentAtIndex(1).setEnabled(false);
				else
					menu.getComponentAtIndex(1).setEnabled(true);
				// The popup opens 100 pixels left of and 10 pixels below the click, relative to
				// this panel.
				menu.show(this,mouseevent.getX()-100,mouseevent.getY()+10);
			}
		}
		((Frame) SwingUtilities.getAncestorOfClass((frameClass != null) ? frameClass : (frameClass = classForName("java.awt.Frame")), this)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void mouseEntered(MouseEvent mouseevent)
	{
	}

	public void mouseExited(MouseEvent mouseevent)
	{
	}

	public void mousePressed(MouseEvent mouseevent)
	{
	}

	public void mouseReleased(MouseEvent mouseevent)
	{
	}

	/**
	 * Adding or removing the control area needs a full rebuild, so all components are replaced.
	 */
	public void setCustomPanel(boolean isCustomPanel)
	{
		this.isCustomPanel	=	isCustomPanel;
		removeAll();
		init();
	}

	/**
	 * Runs after every component exists. Listeners on the table, scroll bar and control fields
	 * attach to the components just created. The second timer listener is the one that refreshes
	 * the table on each poll tick.
	 */
	private void setListeners()
	{
		hscrbar.addAdjustmentListener(this);
		table.getSelectionModel().addListSelectionListener(this);
		table.getTableHeader().addMouseListener(this);
		table.getColumnModel().addColumnModelListener(this);
		table.addKeyListener(this);
		if(isCustomPanel)
		{
			versionBox.addItemListener(this);
			rowBox.addFocusListener(this);
			close.addActionListener(this);
			ok.addActionListener(this);
			pollTimer.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae)
				{
					SnmpTablePanelUI.this.refresh(0);
				}
			});
			// Leaving the host field stores its trimmed text as the model's target host.
			hostBox.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent fe){}
				public void focusLost(FocusEvent fe)
				{
					if(tablebeanmodel != null)
						tablebeanmodel.setTargetHost(hostBox.getText().trim());
				}
			});
			close.setActionCommand("Close");
			ok.setActionCommand("ok");
			settButton.setActionCommand("settings");
			settButton.addActionListener(this);
			indexButton.addActionListener(this);
		}
	}

	/**
	 * Installs the model and resets the column display mappings to identity. Each column gets this
	 * panel as its header renderer, and Add and Delete are enabled if the model allows row
	 * changes. The scroll bar maximum is total plus view columns for a normal table and total
	 * columns for an augmented one. With 12 total and 5 view columns the maximum is 17. The bar is
	 * hidden when every column already fits.
	 */
	public void setModel(SnmpTablePanelModel tablebeanmodel)
	{
		if(tablebeanmodel == null) return;
		this.tablebeanmodel =	tablebeanmodel;
		table.setModel(this.tablebeanmodel);

		columnDispIndex = new int [this.tablebeanmodel.getTotalColumnCount()];
		tempDispIndex = new int [this.tablebeanmodel.getTotalColumnCount()];
		for (int i = 0; i < columnDispIndex.length; i++)
		{
			columnDispIndex[i] = i;
			tempDispIndex[i] = i;
		}
		for(int i = 0; i < table.getColumnCount(); i++)
		{
			TableColumn tablecolumn = table.getColumnModel().getColumn(i);
			tablecolumn.setHeaderRenderer(this);
		}
		// This is an insert event for row 0 across all columns. It makes the table
		// rebuild its view of the new model.
		table.tableChanged(new TableModelEvent(tablebeanmodel, 0, 0, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		if(this.tablebeanmodel != null && this.tablebeanmodel.isRowAddAndDel()){
			buttonpanel1.setEnabledIndex(ADD_B,true);
			buttonpanel1.setEnabledIndex(DELETE_B,true);
		}else{
			buttonpanel1.setEnabledIndex(ADD_B,false);
			buttonpanel1.setEnabledIndex(DELETE_B, false);
		}
		isAugmentedTable = this.tablebeanmodel.isAugmentedTable();
		hscrbar.setValue(scrollBarVal);
		if(!isAugmentedTable)
			hscrbar.setMaximum(this.tablebeanmodel.getTotalColumnCount()+this.tablebeanmodel.getTableViewColumnCount());
		else
			hscrbar.setMaximum(this.tablebeanmodel.getTotalColumnCount());
		int k = this.tablebeanmodel.getTotalColumnCount();
		int l = this.tablebeanmodel.getColumnCount();
		if(k <= l)	hscrbar.setVisible(false);
		else hscrbar.setVisible(true);
		table.repaint();
	}

	/**
	 * Used after scrolling: keeps the current selection in pageIndex so enableButton can restore
	 * it. Columns are rebuilt through JJTable.setModel1 so their widths survive. The scroll bar is
	 * reset only when the model asks for it.
	 */
	protected void setModel1(SnmpTablePanelModel tablebeanmodel)
	{
		if(tablebeanmodel == null) return;
		this.tablebeanmodel =	tablebeanmodel;
		pageIndex = table.getSelectedRows();
		table.setModel1(this.tablebeanmodel);

		for(int i = 0; i < table.getColumnCount(); i++)
		{
			TableColumn tablecolumn = table.getColumnModel().getColumn(i);
			tablecolumn.setHeaderRenderer(this);
		}
		table.tableChanged(new TableModelEvent(tablebeanmodel, 0, 0, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		if(this.tablebeanmodel != null && this.tablebeanmodel.isRowAddAndDel()){
			buttonpanel1.setEnabledIndex(ADD_B,true);
			buttonpanel1.setEnabledIndex(DELETE_B,true);
		}else{
			buttonpanel1.setEnabledIndex(ADD_B,false);
			buttonpanel1.setEnabledIndex(DELETE_B, false);
		}
		if (this.tablebeanmodel.isUpdateScrollBar())
		updateScrollBar();
		table.repaint();
		table.validate();
		enableButton(0);
	}

	/**
	 * With a model, the mode flags are copied from it. Without one, the version is set to v1 and
	 * GetBulk and Graph are disabled. The radio choices and button states then follow these flags.
	 */
	private void setParameterValues()
	{
		if(tablebeanmodel != null)
		{
			columnDispIndex = new int [tablebeanmodel.getTotalColumnCount()];
			tempDispIndex = new int [tablebeanmodel.getTotalColumnCount()];
			for (int i = 0; i < columnDispIndex.length; i++){
				columnDispIndex[i] = i;
				tempDispIndex[i] = i;
			}
			isAugmentedTable =	tablebeanmodel.isAugmentedTable();
			isAugmentedDisplay =	tablebeanmodel.isAugmentedDisplay();
			isGetFromIndex	= tablebeanmodel.isGetFromIndex();
			retrievalMode = tablebeanmodel.isRetrievalMode();
			isRowAddAndDel = tablebeanmodel.isRowAddAndDel();
		}
		else{
			versionBox.setActionCommand("Version");
			versionBox.setSelectedIndex(0);
			moderapanel.setEnabledIndex(GETBULK_RB,false);
			buttonpanel1.setEnabledIndex(GRAPH_B,false);

		}
		if(versionBox.getSelectedIndex() == 0)
		{
			moderapanel.setEnabledIndex(GETBULK_RB,false);
			buttonpanel1.setEnabledIndex(GRAPH_B,false);
		}
		buttonpanel1.setEnabledIndex(AUGMENTEDTABLE_B,isAugmentedTable);
		buttonpanel.setEnabledIndex(NEXT_B,enableNext);
		buttonpanel.setEnabledIndex(PREV_B,enablePrev);
		buttonpanel.setEnabledIndex(REFRESH_B, enableRefr);
		buttonpanel.setEnabledIndex(POLL_B, enablePoll);
		buttonpanel.setEnabledIndex(STOP_B, enableStop);
		indBox.setEditable(isGetFromIndex);
		if (isGetFromIndex)indexrapanel.setSelectedIndex(INDEX_RB);
		else indexrapanel.setSelectedIndex(ORIGIN_RB);
		if (!retrievalMode)moderapanel.setSelectedIndex(GETBULK_RB);
		else moderapanel.setSelectedIndex(GETNEXT_RB);
		buttonpanel1.setEnabledIndex(ADD_B,isRowAddAndDel);
		buttonpanel1.setEnabledIndex(DELETE_B,isRowAddAndDel);
		setBackground(Color.lightGray);
		// This runs after the earlier setEditable(isGetFromIndex), so the index field starts
		// read-only in either mode until the Index choice is clicked.
		indBox.setEditable(false);
		indexrapanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray), ""));
	}

	/**
	 * Only writes the field; the model receives the value on the next focus loss, Start, Next,
	 * Prev or refresh.
	 */
	public void setTableViewRowCount(int count)
	{
		rowBox.setText(String.valueOf(count));
	}

	public void startPoll()
	{
		// The interval field is in seconds: "5" gives a 5000 ms timer delay. A value of 0 leaves
		// the timer stopped.
		if(Integer.parseInt(pollBox.getText())!=0)
		{
			pollTimer.setDelay(Integer.parseInt(pollBox.getText())*1000);
			pollTimer.start();
		}
	}

	public void stopPoll()
	{
		pollTimer.stop();
	}

	/**
	 * Reinstalls the model to rebuild the table, then lets the model attach its cell editors.
	 * enableButton restores the selection and button states for the new rows.
	 */
	void tableUpdate(int pageNo)
	{
		setModel(tablebeanmodel);
		for(int i = 0; i < table.getColumnCount(); i++)
		{
			TableColumn tablecolumn = table.getColumnModel().getColumn(i);
			tablecolumn.setHeaderRenderer(this);
		}
		tablebeanmodel.setupCellEditor(table);
		enableButton(pageNo);
	}

	/**
	 * Returns the column window to the first column. The visible amount is the view column count
	 * and the maximum is the total column count. The bar is hidden when all columns fit.
	 */
	private void updateScrollBar()
	{
		scrollBarVal = 0;
		hscrbar.setValue(0);
		hscrbar.setVisibleAmount(tablebeanmodel.getTableViewColumnCount());
		hscrbar.setMaximum(tablebeanmodel.getTotalColumnCount());
		tablebeanmodel.fireScrollBarMoved(scrollBarVal);
		int k = tablebeanmodel.getTotalColumnCount();
		int l = tablebeanmodel.getColumnCount();
		if(k <= l)	hscrbar.setVisible(false);
		else
			hscrbar.setVisible(true);
	}

	/**
	 * Once a selection change settles, the index field shows the selected row's index string,
	 * which Start reads in Index mode.
	 */
	public void valueChanged(ListSelectionEvent lse)
	{
		if(tablebeanmodel != null && !lse.getValueIsAdjusting())
			indBox.setText(tablebeanmodel.getIndexField(table.getSelectedRow()));
	}

	/**
	 * Builds a combined table with the not-accessible index columns first, followed by every model
	 * column. It then puts that data into the main table, with auto resize off and the column
	 * scroll bar hidden.
	 */
	static class Index extends JFrame
	{
		private final SnmpTablePanelUI owner;
		Index(SnmpTablePanelUI owner)
		{
			super("Not-accessible Index");
			this.owner = owner;
			Vector items = owner.tablebeanmodel.getNotAccessIndexColumns();
			owner.sb = owner.tablebeanmodel.getNotAccessibleIndex();
			// count the filled index cells to get the number of rows
			int j = 0;
			// The row count is the number of filled index cells divided by the number of index
			// columns; with 2 index columns and 6 filled cells there are 3 rows.
			for (int n = 0; n < owner.sb.length; n++)
			{
				for (int m = 0; m < owner.sb[n].length; m++)
				if (owner.sb[n][m] != null) j++;
			}
			j = j/items.size();
			String[][] tableRows = new String[j][items.size()+owner.tablebeanmodel.getTotalColumnCount()];
			for(int x=0;x<j;x++)
				for(int y=0;y<items.size();y++)
					tableRows[x][y] = owner.sb[x][y];
			// Model values are read with the column shifted back by the number of index columns,
			// so combined column y maps to model column y minus that count.
			for(int x=0;x<j;x++)
				for(int y=items.size();y<owner.tablebeanmodel.getTotalColumnCount()+items.size();y++)
					tableRows[x][y] = (String) owner.tablebeanmodel.getValueAt(x, y-items.size());
			String[] columnNames = new String[items.size()+owner.tablebeanmodel.getTotalColumnCount()];
			for(int y=0;y<items.size();y++)
				columnNames[y] = (String) items.elementAt(y);
			for(int y=items.size();y<owner.tablebeanmodel.getTotalColumnCount()+items.size();y++)
				columnNames[y] = owner.tablebeanmodel.getColumnName(y-items.size());
			owner.table1 = new JTable(tableRows, columnNames);
			owner.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			owner.hscrbar.setVisible(false);
			owner.table.getColumnModel().setColumnMargin(50);
			owner.table.setModel(owner.table1.getModel());
		}
	}

	/**
	 * A JTable whose setModel1 rebuilds only the column model for the current model; it reads the
	 * owner's model to cap the column count.
	 */
	static class JJTable extends JTable
	{
		private final SnmpTablePanelUI owner;

		JJTable(SnmpTablePanelUI owner)
		{
			this.owner = owner;
		}

		// rebuilds the columns for the new model, keeping the old widths where the count matches
		protected void setModel1(TableModel tablemodel)
		{
			if(tablemodel != null)
			{
				TableColumnModel tablecolumnmodel = getColumnModel();
				int[] ai;
				// Existing widths are kept when the column count is unchanged. Otherwise the
				// current total width, or the table width when that is 0, is split evenly; 500
				// pixels over 4 columns gives 125 each.
				if(tablemodel.getColumnCount() == tablecolumnmodel.getColumnCount())
				{
					ai = new int[tablecolumnmodel.getColumnCount()];
					for(int j = 0; j < ai.length; j++)
						ai[j] = tablecolumnmodel.getColumn(j).getWidth();
				} else
				{
					ai = new int[tablemodel.getColumnCount()];
					if(ai != null && ai.length != 0)
					{
						int i;
						if(tablecolumnmodel.getTotalColumnWidth() == 0)
							i = getWidth() / ai.length;
						else
							i = tablecolumnmodel.getTotalColumnWidth() / ai.length;
						for(int k = 0; k < ai.length; k++)
							ai[k] = i;
					}
				}
				// The table's own column listener is detached while the columns are removed and
				// added, then attached again.
				tablecolumnmodel.removeColumnModelListener(this);
				while(tablecolumnmodel.getColumnCount() > 0) 
					tablecolumnmodel.removeColumn(tablecolumnmodel.getColumn(0));
				int l = tablemodel.getColumnCount();
				// When the table has fewer columns than the view width, only the total column
				// count is built.
				if(owner.tablebeanmodel.getTotalColumnCount() < owner.tablebeanmodel.getTableViewColumnCount())
					l = owner.tablebeanmodel.getTotalColumnCount();
				for(int i1 = 0; i1 < l; i1++)
				{
					TableColumn tablecolumn = new TableColumn(i1);
					tablecolumn.setWidth(ai[i1]);
					addColumn(tablecolumn);
				}
				tablecolumnmodel.addColumnModelListener(this);
			}
		}
	}
}
