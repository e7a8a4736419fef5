/*
 * Builds the MIB browser panel: a split pane with the MIB tree on the left and the
 * result/description display on the right, topped by a menu bar and a toolbar. setModel must run
 * before setup, because setup takes the tree and the SnmpTasks from the model and wires their
 * listeners. Each menu item and toolbar button registers this panel as its listener, so
 * actionPerformed dispatches on the action command string. It runs SNMP operations through
 * SnmpTasks, loads and unloads MIBs through DefaultMibBrowserModel, and opens secondary windows
 * such as settings, debug/decoder, table, graph and help. Most of those windows are created on
 * first use and then reused. LocalComponentAdapter records their bounds in BrowserProperty, and
 * vetoableChange copies agent and SNMPv3 parameters from a Hashtable into the model.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.utils.SnmpDecoder;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The Mib Browser GUI Component of the APPLET/APPLICATION.
 * Composes of the folowing components :
 *  1.JSplitPane
 *     1.1.Left Component - MibTree Class - JPanel component
 *     1.2.Right Component - MbDisplayPanel Class - JPanel component
 *
 */
class MibBrowserUI extends JPanel implements ActionListener,SearchListener,
          VetoableChangeListener,TreeSelectionListener, ItemListener {

         BrowserProperty        browserProperty=null;
	 JSplitPane             splitPane=null ;
	 DefaultMibBrowserModel browserModel=null;
	 /**
	  * Created with the panel itself, so its buttons and fields already exist when setup wires
	  * them.
	  */
	 MbDisplayPanel display=new MbDisplayPanel();
	 SnmpTasks  snmptasks;
	 MibTree    tree=null;
	 Applet applet=null;
	 LoadDialog load = null;
	 HtmlView helpview;
         Vector selComp = null;
	 //Menu Components

	 JMenuBar menuBar=null;
	 ToolBar toolbar = null;

     /**
      * View modes accepted by setMibBrowserDisplayView: 0 shows the description card, 1 hides the
      * lower card panel entirely, and 2 shows the multi-varbind card.
      */
     public static final int SHOW_MIB_DESCRIPTION   = 0;
     public static final int SHOW_RESULT_DISPLAY    = 1;
     public static final int SHOW_MULTI_VARBIND     = 2;

     /**
      * setMibBrowserDisplayView keeps this field within 0..2, because unknown modes fall to the
      * description case. itemStateChanged changes the visible card without touching it.
      */
     int view = SHOW_MIB_DESCRIPTION;

	 //Snmp Table Components
	 Hashtable snmpTableHash=null;

	 JDialog adlg=null;

	 SnmpTablePanel table=null;
	 JFrame frame=null;

 	 //Debug Components
	 JFrame debugWindow=null;
	 JPanel debugPanel=null, decodePanel=null; //For SnmpDecoder & Debug
	 JScrollPane scrollPanel1=null; //For Debug
	 JTextField fileField=null;  //For SnmpDecoder
	 JTextArea hexArea=null;  //For SnmpDecoder
	 TrapViewer trap =null;
	 SnmpDecoder decoder=null;
	 JTextArea  debugText=null, decodeText=null;

	 //MIB Description Components
	 JFrame        describeWindow=null;
	 JTextArea     describeText=null;

	 //Graph Components
	 MbSettingsFrame mbframe=null;
         /**
          * The toolbar "Graph" button opens a GraphDialog when this holds the "Line Graph"
          * literal, and a BarDialog otherwise; setGraphType changes it.
          */
         String graphType = "Line Graph";
         /**
          * tempOid and tempVal hold the OID field and set-value entry that were showing before
          * "Edit" loaded a varbind, and "Ok" or "Cancel" puts them back.
          */
         String tempOid ="";
         String tempVal ="";

	 //TextWriter and TextPrinter
	 JFileChooser saveDlg=null;
   	 /**
   	  * Name and directory of the file last chosen in a save dialog; both the results save and the
   	  * debug save overwrite them.
   	  */
   	 private String m_sCurrFile = "";
   	 private String m_sCurrDir  = "";

     //Trap Parser
     JDialog trapParserFrame ;
     TrapParserBean trapParser =null;
     /**
      * These two icons are swapped on the debug toolbar's third button as it toggles between the
      * debug log and the decoder cards.
      */
     private ImageIcon debugIcon   = new ImageIcon( getClass().getResource("images/debug.jpg") );
     private ImageIcon decoderIcon = new ImageIcon( getClass().getResource("images/decoder.jpg") );

     //MENU ITEMS
     JMenu        fileMenu=null;
	 JMenuItem    loadItem,unloadItem, unloadallItem, saveItem, printItem;
	 JMenu        editMenu=null;
	 JMenuItem    generalsettingsItem, findItem;
	 JMenu        viewMenu=null;
	 JMenu        displayMenu=null;
	 JRadioButtonMenuItem resultItem,mibdescrItem,multivarItem;
	 JCheckBoxMenuItem toolbarItem;
     JMenuItem    trapItem;
	 JMenuItem    linegraphItem,bargraphItem,tableItem,descrItem,debugItem;
	 JMenu        operationsMenu=null;
	 JMenuItem    getItem, getnextItem, getbulkItem, setItem, stopItem, clearItem;
	 JMenu        helpMenu=null;
	 JMenuItem    helpItem, aboutItem;

	 /**
	  * Filled by setUpToolBar in the order of its buttonNames array, so getButtonAt(8) returns the
	  * GetBulk button.
	  */
	 JButton[] buttons=null;
	 /**
	  * Sized for the three debug toolbar buttons. In applet mode the save and print buttons are
	  * skipped, so slots 0 and 1 stay null and only slot 2 is set.
	  */
	 JButton[] dbuttons = new JButton[3]; //Debug Window Buttons

	 String host=null;
	 int    agentPort=161;
	 int    ver;
	 String principal,authPassword,privPassword;
	 int authProtocol;
	 String contextName, contextID;

         Vector tempModVector = new Vector();
	 String searchString = null;
     NodeSystemTreeModel model;
     private Vector nodeNameVec = new Vector();
     private String partStr = null;


     private boolean isCaseSens = false;
     private boolean isWholeWord = false;

	 /**
	  * Cached Class object for java.awt.Frame, filled lazily through classForName the first time
	  * "Load MIB" looks for an owner frame.
	  */
	 static Class frameClass;

	/**
	 * Constructor
	 */
	MibBrowserUI (){
		 // The field starts out null, so each constructor always creates the table registry here.
		 if (snmpTableHash==null)
			snmpTableHash=new Hashtable();
	}

	MibBrowserUI(Applet apps){
		 if (snmpTableHash==null)
			snmpTableHash=new Hashtable();
		 // A non-null applet switches on applet mode: saving and printing of results are refused
		 // or disabled, and the debug window leaves out its file row and save/print buttons.
		 this.applet=apps;
	}

	/**
	 * Requires setModel first, since the model supplies the tree and tasks; menu and toolbar are
	 * built before anything reads their fields.
	 */
	void setup() {

          // Supplies the saved window bounds that every lazily created dialog reads, so it has to
          // exist before any of them is opened.
          browserProperty = new BrowserProperty();

          // setUpMenuBar also assigns the individual menu item fields, such as toolbarItem and the
          // display radio items, that actionPerformed and itemStateChanged use later.
          menuBar = setUpMenuBar();
	  toolbar = setUpToolBar();

	  tree    = browserModel.getMibTree();
	  snmptasks = browserModel.getSnmpTasks();

          // Every selection change in the tree goes to valueChanged, which passes the selected
          // paths on to the model.
          tree.getTree().addTreeSelectionListener(this);
          tree.setMinimumSize(new Dimension(100,100));
	  // The multi-varbind control reports its item changes straight to SnmpTasks rather than to
	  // this panel.
	  display.multiVar.addItemListener(snmptasks);

	  // The varbind-list buttons feed the Add, Edit, Delete, Ok and Cancel branches of
	  // actionPerformed, which match them by action command.
	  display.addButton.addActionListener(this);
	  display.editButton.addActionListener(this);
	  display.delButton.addActionListener(this);
	  display.okButton.addActionListener(this);
	  display.cancelButton.addActionListener(this);

	  display.setMinimumSize(new Dimension(100,100));


	  splitPane=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, display);
	  // Gives the tree an initial width of 165 pixels; both sides keep a 100x100 minimum size.
	  splitPane.setDividerLocation(165);

	  Container header = new JPanel();
	  header.setLayout(new BorderLayout());
	  // The menu bar sits above the toolbar, and the toolbar is placed at the west of the header
	  // row.
	  header.add("North",menuBar);
	  header.add("West",toolbar);

	  setLayout(new BorderLayout());

	  add("North",header);
	  add("Center",splitPane);

	  Utils.centerWindow(this);

	  // Loads the persisted data from the model's file into SnmpTasks before the panel is used.
	  snmptasks.serialize = browserModel.readFile();

      // The toolbar starts visible and the menu bar hidden; the menu bar shows only after
      // setMenuBarVisible(true).
      setToolBarVisible(true);
      setMenuBarVisible(false);
	}
	/**
	 * Must be called before setup, which reads the tree and the SNMP tasks out of this model.
	 */
	void setModel(DefaultMibBrowserModel model,SnmpTasks tasks){
		this.browserModel = model;
		this.snmptasks    = tasks;
	}

    /**
     * Values above SHOW_MULTI_VARBIND read back as SHOW_MIB_DESCRIPTION; the setter already keeps
     * view within 0..2.
     */
    public int getMibBrowserDisplayView() {
        if (view <= SHOW_MULTI_VARBIND) {
            return view;
        }
        else {
            return SHOW_MIB_DESCRIPTION;
        }
    }

    /**
     * Creates the settings frame if needed, because its radio buttons are updated here to match
     * the chosen mode. An unknown mode, for example 5, takes the default case: view becomes 0 and
     * the description card is shown.
     */
    public void setMibBrowserDisplayView(int mode) {
        view = mode;
        if (mbframe == null) {
        	mbframe=new MbSettingsFrame("MibBrowser Settings",snmptasks);
        	mbframe.addComponentListener(new LocalComponentAdapter());
			mbframe.setBounds(browserProperty.getMbSettingsWinPos());
		}

        switch (mode) {
            case SHOW_RESULT_DISPLAY :
                // Result mode hides the whole lower card panel, so the result display gets the
                // space.
                display.cardPanel1.setVisible(false);
                mbframe.resultbutton.setSelected(true);
             break;
            case SHOW_MIB_DESCRIPTION :
            default :
                view = SHOW_MIB_DESCRIPTION;
                ((CardLayout) (display.cardPanel1.getLayout())).show(display.cardPanel1, "descrPanel");
                display.cardPanel1.setVisible(true);
                mbframe.mibdescrbutton.setSelected(true);
             break;
            case SHOW_MULTI_VARBIND :
                display.cardPanel1.setVisible(true);
                ((CardLayout) (display.cardPanel1.getLayout())).show(display.cardPanel1, "bottomPanel");
                mbframe.multivarbutton.setSelected(true);
             break;
        }

        // Re-validates the display panel so the changed card visibility is laid out.
        display.validate();
        display.invalidate();
    }

    /**
     * Valid only after setup, since menuBar is null until then.
     */
    public boolean isMenuBarVisible() {
        return menuBar.isVisible();
    }

    public void setMenuBarVisible(boolean visible) {
        menuBar.setVisible(visible);
        validate();
	    invalidate();
    }

    public boolean isToolBarVisible() {
        return toolbar.isVisible();
    }

    public void setToolBarVisible(boolean visible) {
        toolbar.setVisible(visible);
        validate();
	    invalidate();
    }

    public ToolBar getToolBar() {
        return toolbar;
    }

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    public MbDisplayPanel getMbDisplayPanel() {
        return display;
    }

	/**
	 * Minimum and preferred sizes are both fixed at 730x500.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(730, 500);
	}
	public Dimension getPreferredSize() {
		return new Dimension(730, 500);
	}

	public MibTree getMibTree() {
		return tree;
	}


	/**
	 *Action Commands for the ActionListeners
	 */

	public void actionPerformed(ActionEvent e) {

		// Commands are compared as exact strings, so a renamed item or button needs its label or
		// action command kept in step with these branches. An unmatched command is printed to
		// standard error at the end.
		if (e.getActionCommand().equals("Load MIB")) {

			if (load==null) {
			    // Finds the enclosing Frame to own the load dialog and creates a bare Frame when
			    // the panel has none. The Frame class is looked up once and cached in frameClass.
			    Frame theFrame = (Frame)SwingUtilities.getAncestorOfClass((frameClass == null)?(frameClass = classForName("java.awt.Frame")):frameClass, this);
			    	if(theFrame==null){
						theFrame=new Frame();
	                }
				// The dialog is built only once and reused; its bounds come from the saved
				// properties, and moves are written back by LocalComponentAdapter.
				load=new LoadDialog(browserModel.getMibBrowser(),theFrame,"Load Mib Dialog");
				load.addComponentListener(new LocalComponentAdapter());
				load.setBounds(browserProperty.getMibDialPos());
			}

			load.setVisible(true);

                } else if (e.getActionCommand().equals("UnLoad MIB")) {
		    	   if (tree!=null) {
           	            try{
                                // The default is NO_OPTION. Nothing is
                                // deleted unless a confirm dialog actually returns YES_OPTION.
                                // If the selection is neither a MibModule nor a MibNode in global
                                // view, no dialog is shown and nothing is unloaded.
                                int x=JOptionPane.NO_OPTION;
                                // With a selection, the chosen module or, in global view, the
                                // chosen node is what gets unloaded. Without one, the else branch
                                // falls back to unloading every module.
                                if(tree.getSelectedMibModule()!= null) {
                                     if (tree.getSelectedMibModule() instanceof MibModule) {
					x=JOptionPane.showConfirmDialog(this,
									"Do you want to unload "
									+tree.getSelectedMibModule().getName()
									+ " MIB?", "Confirm Unload",
									JOptionPane.YES_NO_OPTION);
                                     } else {
					if (tree.isGlobalView &&
                                                (tree.getSelectedMibNode() instanceof MibNode)) {
						x=JOptionPane.showConfirmDialog(this,
                                                            "Do you want to unload the MIBs?",
                                                            "Confirm Unload", JOptionPane.YES_NO_OPTION);
					}
                                    }
                                    if(x == JOptionPane.YES_OPTION) {
                                         browserModel.deleteMib(tree);
                                    }
                                }else {
					// An empty module enumeration means nothing is loaded, so the user is warned
					// and no confirmation is asked.
					if (!tree.mibOps.getMibModules().hasMoreElements()) {
						JOptionPane.showMessageDialog(this,"No MIBs loaded", "Warning Message", JOptionPane.WARNING_MESSAGE );
						return;
					} else {
	                   		if (JOptionPane.showConfirmDialog(this, "Do you want to unload the MIBs?", "Confirm Unload", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
							browserModel.deleteMibs(tree);
							}
                                        }
                                }

                            } catch(Exception io) {
                                      // Failures during unloading are reported through Utils.err;
                                      // the stack trace is printed only when SNMP debugging is on.
                                      Utils.err("Unloading "+"MibModule(s) "+"Failed: "+io.getMessage());
                                      if(snmptasks.getDebug())
                                        io.printStackTrace();
                            }
		        }
                } else if (e.getActionCommand().equals("UnLoad All MIBs")) {
			if (tree!=null) {
				// Same empty check as the no-selection unload: with no modules loaded it warns and
				// returns before asking.
				if (!tree.mibOps.getMibModules().hasMoreElements()) {
					JOptionPane.showMessageDialog(this,"No MIBs loaded", "Warning Message", JOptionPane.WARNING_MESSAGE );
					return;
			    }else{
                            try {
				if (JOptionPane.showConfirmDialog(this,
						"Do you want to unload the MIBs?", "Confirm Unload",
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						browserModel.deleteMibs(tree);
				}
			    }catch(Exception io) {
				Utils.err("Unloading "+"MibModules "+"Failed: "+io.getMessage());
				if(snmptasks.getDebug()) {
				    io.printStackTrace();
			     	}
			    }
		        }
		}
        }else if (e.getActionCommand().equals("Save Results As...")) {
                     // Applets cannot write results to local files, so the command stops here; the
                     // matching menu item and toolbar button are already disabled in applet mode.
                     if(applet!=null){
				JOptionPane.showMessageDialog(this, "MibBrowser Applet does not save\n MibBrowser results into files", "Warning Message", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// The chooser is created once and also used by the debug save, which changes its
				// title; so the title is set only when it is created.
				if(saveDlg == null) {
					saveDlg = new JFileChooser();
					saveDlg.setDialogTitle("Save MibBrowser Results As...");
			   		saveDlg.setCurrentDirectory(new File("."));
			   		saveDlg.setSelectedFile(new File("Results.txt"));
				}
				saveDlg.setVisible(true);
				// Loops so that declining to overwrite an existing file reopens the chooser.
				// Approving with a new or confirmed file, or cancelling, leaves the loop.
				while (1==1) {
					int returnVal = saveDlg.showSaveDialog(this);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
					  	File file = saveDlg.getSelectedFile();
						if(file == null) {
					   		return;
					   	}
					   	m_sCurrFile = file.getName();
				   		m_sCurrDir = saveDlg.getCurrentDirectory().toString();

				   		// The target is rebuilt from the chooser's current directory and the
				   		// selected file's name.
				   		File dummyFile = new File(m_sCurrDir, m_sCurrFile);
				   		if(dummyFile.exists()) {
							String[] options = {"Yes", "No"};
							int option = JOptionPane.showOptionDialog(this,
									"File already exists.\nDo you want to replace it?",
									"Warning Message", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options, options[0]);
							// Option 0 is "Yes"; "No", or closing the dialog (-1), goes back to
							// the chooser.
							if(option != 0) {
								continue;
							}
				   		}
				   		// TextWriter is started as a separate thread and writes the result
				   		// display's document to the chosen file.
				   		TextWriter mib = new TextWriter( dummyFile,display.statusDisplay.getDocument());
				   		mib.start();
						break;
					}
					else {
						break;
					}
				}
            } else if (e.getActionCommand().equals("Print Results...")) {

				try {
					JFrame frame=null;
					try {
						// A top-level ancestor that is not a JFrame throws ClassCastException
						// here, which is swallowed, so the print dialog then gets a fresh JFrame
						// as its parent.
						frame = (JFrame)getTopLevelAncestor();
					}
					catch(Exception excep) { }

					if(frame == null) {
						frame = new JFrame();
					}

					PrintJob printJob = getToolkit().getPrintJob(frame, "Print MibBrowser Results" , null);
					// getPrintJob returns null when the user cancels the print dialog, and nothing
					// is printed.
					if(printJob == null) {
						return ;
					}
					Graphics pg = printJob.getGraphics();
					if(pg == null)
						return;

					// TextPrinter runs as its own thread and renders the result document to the
					// print job's Graphics.
					TextPrinter mib = new TextPrinter(pg, printJob, display.statusDisplay.getDocument());
					mib.start();

				}
				catch (Exception e1) {
					Utils.err("Print error: "+e1.getMessage());
					if(snmptasks.getDebug())
					  e1.printStackTrace();
					return;
				}

            } else if (e.getActionCommand().equals("Description")) {
				// The window, its text area and the text taken from the display's labels are all
				// set up together on first use; after that the existing window is just shown
				// again.
				if(describeWindow == null) {
			    	describeWindow = new JFrame("MIB Description");
					describeWindow.setBounds(browserProperty.getDescribeWinPos());
                    describeWindow.addComponentListener(new LocalComponentAdapter());
			   		describeWindow.toFront();

				  	if(describeText == null) {
				   		describeText = new JTextArea();
					}

				    describeText.setEditable(false);
				    describeText.setBackground(new Color(220, 220, 220));
				    describeText.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				    describeText.setLineWrap(true);

				    describeWindow.getContentPane().add("Center", Utils.minSize(new JScrollPane(describeText),400,500));

		  	    	// The description text is assembled from the display panel's syntax, status,
		  	    	// access, reference, index, OID and description fields, one per line.
		  	    	describeText.setText("Syntax : "+display.syntax.getText() +"\n");
		  	    	describeText.append("Status : "+ display.status.getText()+ "\n");
		  	    	describeText.append("Access : "+display.access.getText() +"\n");
		  	    	describeText.append("Reference : "+display.reference.getText() +"\n");
		  	    	describeText.append("Index : "+display.index.getText() +"\n");

		  	    	describeText.append("Object ID : "+ display.nodeoid.getText() +"\n");
		   	    	describeText.append("Description:\n"+display.descr.getText() +"\n");
				}
				describeWindow.setVisible(true);
			} else if (e.getActionCommand().equals("Get")) {
					snmptasks.get();
			} else if (e.getActionCommand().equals("GetNext")) {
					snmptasks.getnext();
	    	} else if (e.getActionCommand().equals("GetBulk")) {
					snmptasks.getbulk();
			} else if (e.getActionCommand().equals("Set")) {
					snmptasks.set();
			} else if (e.getActionCommand().equals("Trap Browser")) {
                  // A new trap browser frame is built on each request; only the newest viewer is
                  // kept in the trap field.
                  final JFrame trapFrame = new JFrame();
                  trapFrame.setTitle("TrapBrowser");
		  final TrapViewer viewer = trap = new TrapViewer(applet);
                  trapFrame.getContentPane().add(trap);
                  trapFrame.pack();
                  trapFrame.addWindowListener(new WindowAdapter() {
                      public void windowClosing(WindowEvent e) {
                                  // Closing the frame stops that viewer before disposing of the
                                  // frame, so each window stops its own viewer.
                                  viewer.stop();
                                  trapFrame.dispose();
                      }
                  });
              	  trapFrame.setVisible(true);
			} else if (e.getActionCommand().equals("Graph")) {
				GraphDialog gadp = null;
                // Picks the dialog by graphType; the dialog is only constructed here and no
                // reference to it is kept.
                if(graphType == "Line Graph") {
                    gadp  =new GraphDialog(browserModel.getMibBrowser());
				} else {
                    BarDialog bd = new BarDialog(browserModel.getMibBrowser());
                }
			} else if (e.getActionCommand().equals("Line Graph")) {
				GraphDialog gadp= new GraphDialog(browserModel.getMibBrowser());
			} else if (e.getActionCommand().equals("Bar Graph")) {
				BarDialog bd = new BarDialog(browserModel.getMibBrowser());
			} else if (e.getActionCommand().equals("Snmp Table")) {

				MibNode node = null;
				String [] oids = null;
				// Default column count for the table view; it shrinks only when fewer columns are
				// selected.
				int colCount = 5;
				String oid = null;
				// The first selected path supplies the node used to find the table, and every
				// selected path contributes its OID string to oids.
				Vector pathvec = browserModel.getPathInfo();
				if (pathvec != null && pathvec.size() >= 1) {
					node = (MibNode) pathvec.elementAt(0);
					oids = new String[pathvec.size()];
					for (int i = 0; i < pathvec.size(); i++) {
						oids [i] = ((MibNode) pathvec.elementAt(i)).getOIDString();
					}
				}

				// Setting the TableOID to enable 'View Table' from any leaf node inside the table
	    		if (node != null) {
					// A column leaf sits two levels below its table, with the entry row node in
					// between, so the grandparent's name becomes the table OID. If the node is
					// itself a table, its own name is used instead.
					if(!(node.toString()).equals("org")) {
							boolean var =  node.getParent().getParent().isTable();
							oid = (node.getParent().getParent().toString());

							if (node.isTable()) {
								 oid = node.toString();
							}

					}
                }

				// A new panel and frame are built for each request, so several table windows can
				// be open at once.
				table = new SnmpTablePanel();

				frame = new JFrame("SNMP Table");
                frame.addComponentListener(new LocalComponentAdapter());
				frame.getContentPane().setLayout(new GridLayout(1, 0));
				frame.getContentPane().add(table);
				frame.setBounds(browserProperty.getTableWinPos());

			   	// The frame already exists at this point, but it is never shown when the host
			   	// field is blank.
			   	if(((String)display.host.getSelectedItem())==null || ((String)display.host.getSelectedItem()).trim().equals("") ) {
					JOptionPane.showMessageDialog(this, "HostName should be entered",
							"Warning Message", JOptionPane.ERROR_MESSAGE);
					return;
				}
				else{
					table.setTargetHost(((String)display.host.getSelectedItem()));
					String community = display.community.getText();
					table.setCommunity(community);
					String writeCommunity = display.writeCommunity.getText();
					// An empty write community falls back to "public"; every other agent parameter
					// comes from the current SnmpTasks settings.
					if(writeCommunity.equals("")) {
						table.setWriteCommunity("public");
					}
					else {
						table.setWriteCommunity(writeCommunity);
					}

					table.setTargetPort(snmptasks.getTargetPort());
					table.setSnmpVersion(snmptasks.getSnmpVersion());
					table.setRetries(snmptasks.getRetries());
					table.setTimeout(snmptasks.getTimeout());
					table.setPrincipal(snmptasks.getPrincipal());
					table.setAuthPassword(snmptasks.getAuthPassword());
					table.setPrivPassword(snmptasks.getPrivPassword());
					table.setAuthProtocol(snmptasks.getAuthProtocol());
					table.setContextName((String)display.contextName.getSelectedItem());
					table.setContextID((String)display.contextID.getSelectedItem());
				}
			    String s=null;
			    // The OID field must be non-empty even when a selected tree node supplies the
			    // table OID.
			    if(display.oid.getText().equals("")) {
					JOptionPane.showMessageDialog(this, "Table OID should be specified",
							"Warning Message", JOptionPane.ERROR_MESSAGE);
		    		return;
			    }
				try {
						// The OID derived from the tree wins when the selection is a table or one
						// of its columns; otherwise the OID typed into the display is used.
						if (node != null &&
								(node.isTable() || node.getParent().getParent().isTable()))
								table.setTableOID(oid);
						else
								table.setTableOID(display.oid.getText());
				}
				catch(Exception t) {
					// When the exception text contains "com.", only the part from the last "com."
					// onward is reported.
					if(t.toString().indexOf("com.") != -1) {
						s = t.toString().substring(t.toString().lastIndexOf("com."));
						Utils.err("Error: "+s);
		    		}
                    else {
		    			Utils.err("Error: "+t.getMessage());
		    		}
					if(snmptasks.getDebug()) {
		    			t.printStackTrace();
		    		}
					// Disposes of the unshown frame so that a failed table OID leaves no window
					// behind.
					frame.dispose();
		    		return;
				}
				// When columns of a table were selected, only those columns are requested. For
				// example, 3 selected columns set the view to 3 columns, while 5 or more keep the
				// default of 5.
				if (oids != null && !node.isTable() &&
						node.getParent().getParent().isTable()) {
						if (oids.length < 5) {
		    				colCount = oids.length;
						 	table.setTableViewColumnCount(colCount);
						}
						table.setObjectIDList(oids);

				}
				frame.setTitle("SNMP Table - "+table.getTableOID());
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e1) {
						// The closed frame's name is the key that finds its panel in
						// snmpTableHash; polling is stopped and the entry removed before the
						// window is disposed.
						SnmpTablePanel sp=(SnmpTablePanel)snmpTableHash.get(e1.getComponent().getName());

						if(sp!=null) {
		    				sp.stopPoll();
		    				snmpTableHash.remove(e1.getComponent().getName());
						sp=null;
						}
						e1.getWindow().dispose();

					}
				});

				// Registers the panel under the frame's AWT component name, the same key the close
				// handler looks up.
				snmpTableHash.put(frame.getName(),table);
				frame.setVisible(true);

            } else if (e.getActionCommand().equals("Stop")) {
				snmptasks.stopPoll();
			} else if (e.getActionCommand().equals("Clear Result Display")) {
				display.statusDisplay.setText("");
            } else if (e.getActionCommand().equals("Set MIB Browser Parameters") || e.getActionCommand().equals("Settings")) {
                // The settings frame is created once; if it already exists, updateParams refreshes
                // its fields before it is shown again.
                if (mbframe==null) {
                    mbframe=new MbSettingsFrame("MibBrowser Settings",snmptasks);
                    mbframe.addComponentListener(new LocalComponentAdapter());
			        mbframe.setBounds(browserProperty.getMbSettingsWinPos());
		        } else {
               		mbframe.updateParams();
                }
                mbframe.setVisible(true);
			}else if(e.getActionCommand().equals("Find Node") ){
					// A new find dialog is created each time; this panel is its search listener,
					// so searches reach findNext and then the model.
					FindDialog findDialog = new FindDialog(new JFrame());
					findDialog.addSearchListener(this);
					Utils.centerWindow(findDialog);
					findDialog.show();
					findDialog.requestFocus();
            } else if (e.getActionCommand().equals("Debug")) {
               // The debug window and both of its cards are built only once; later requests just
               // turn debugging on and show it.
               if(debugWindow==null) {
                  debugWindow=new JFrame("Debug");

    			  debugWindow.addWindowListener(new WindowAdapter() {
    			  	public void windowClosing(WindowEvent e1) {
			  		    // Closing the window turns model debugging off and empties the log, the
			  		    // same as the "Close" button does.
			  		    browserModel.setDebug(false);
					    debugText.setText("");
	    			}
	   	          });
	   			  debugWindow.addComponentListener(new LocalComponentAdapter());
				  debugWindow.setBounds(browserProperty.getDebugWinPos());
		    	  debugWindow.toFront();
				  ToolBar dbar = setUpDebugToolBar();
				  decodePanel = new JPanel();
				  GridBagLayout dp_gb=new GridBagLayout();
				  decodePanel.setLayout(dp_gb);
				  GridBagConstraints dp_gbc=new GridBagConstraints();
				  dp_gbc.fill=GridBagConstraints.BOTH;
				  // The file row, which has a URL field and a Browse button, is added only outside
				  // applet mode; the hex row and the output area always appear.
				  if(applet == null) {
					  JLabel filelbl=new JLabel("File URL ");
					  dp_gbc.weightx=0;
					  dp_gbc.gridx=0; dp_gbc.gridy=0;
					  dp_gbc.insets=new Insets(5,0,0,0);
					  dp_gb.setConstraints(filelbl, dp_gbc);
					  decodePanel.add(filelbl);

					  fileField=new JTextField();
					  dp_gbc.weightx=1;
					  dp_gbc.gridx=1; dp_gbc.gridy=0;
					  dp_gbc.insets=new Insets(5,0,0,5);
					  dp_gb.setConstraints(fileField, dp_gbc);
					  decodePanel.add(fileField);

					  JButton decodeFile = new JButton("Browse");
					  decodeFile.addActionListener(this);
					  dp_gbc.weightx=0;
					  dp_gbc.gridx=2; dp_gbc.gridy=0;
					  dp_gbc.insets=new Insets(5,0,0,0);
					  dp_gb.setConstraints(decodeFile, dp_gbc);
					  decodePanel.add(decodeFile);
				  }

				  JLabel hexlbl=new JLabel("Hex PDU ");
				  dp_gbc.weightx=0;
				  dp_gbc.gridx=0; dp_gbc.gridy=1;
				  dp_gbc.insets=new Insets(5,0,5,0);
				  dp_gb.setConstraints(hexlbl, dp_gbc);
				  decodePanel.add(hexlbl);

				  hexArea=new JTextArea();
		    	  JScrollPane areaScrollPane = new JScrollPane(hexArea);
				  // The hex input area is the only element of row 1 that grows, and it takes all
				  // the extra width and height of that row.
				  dp_gbc.weightx=1; dp_gbc.weighty=1;
                                  dp_gbc.gridx=1; dp_gbc.gridy=1;
                                  dp_gbc.insets=new Insets(5,0,5,5);
				  dp_gb.setConstraints(areaScrollPane, dp_gbc);
				  decodePanel.add(areaScrollPane);

				  JButton decodeMsg = new JButton("Decode");
				  decodeMsg.addActionListener(this);
				  dp_gbc.weightx=0; dp_gbc.weighty=0;
                                  dp_gbc.gridx=2; dp_gbc.gridy=1;
				  dp_gbc.fill=GridBagConstraints.NONE;
                                  dp_gbc.insets=new Insets(5,0,5,0);
				  dp_gb.setConstraints(decodeMsg, dp_gbc);
				  decodePanel.add(decodeMsg);

				  decodePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

				  decodeText = new JTextArea();
				  decodeText.setEditable(false);
           			  decodeText.setBackground(new Color(220, 220, 220));
           			  decodeText.setLineWrap(true);
    				  JScrollPane decodeSctPane = new JScrollPane(decodeText);

				  // The decoder output spans all three columns and has weighty 4, so it gets most
				  // of the extra height.
				  dp_gbc.weightx=1; dp_gbc.weighty=4;
                                  dp_gbc.gridx=0; dp_gbc.gridy=2;
				  dp_gbc.gridwidth=3;
				  dp_gbc.fill=GridBagConstraints.BOTH;
                                  dp_gbc.insets=new Insets(0,0,0,0);
				  dp_gb.setConstraints(decodeSctPane, dp_gbc);
				  decodePanel.add(decodeSctPane);
				  debugText = new JTextArea();
				  debugText.setEditable(false);
           			  debugText.setBackground(new Color(220, 220, 220));
           			  debugText.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
           			  debugText.setLineWrap(true);
                                  scrollPanel1 = new JScrollPane(debugText);
                                  debugPanel = new JPanel();
                                  // Card order matters: the debug log is the first card and the
                                  // decoder the second. "Debug Panel" and "Snmp Decoder" switch
                                  // between them with first() and last().
                                  debugPanel.setLayout(new CardLayout());
                                  debugPanel.add(scrollPanel1, "scrollPanel1");
                                  debugPanel.add(decodePanel,"decodePanel");

                                  JButton clearDebug = new JButton("Clear");
				  JButton closeDebug = new JButton("Close");

				  clearDebug.addActionListener(this);
				  closeDebug.addActionListener(this);

				  Container butPane = new JPanel();
				  butPane.add(clearDebug);
				  butPane.add(closeDebug);

				  debugWindow.getContentPane().add("North",dbar);
				  debugWindow.getContentPane().add("Center",Utils.minSize(debugPanel,400,500));
				  debugWindow.getContentPane().add("South",butPane);
              }

                // Turned on every time the window is shown, because closing it turns debugging
                // off.
                browserModel.setDebug(true);
				debugWindow.setVisible(true);

            }else if (e.getActionCommand().equals("Save Debug Messages As...")) {
            		if(applet!=null){
					JOptionPane.showMessageDialog(this, "MibBrowser Applet does not save\n MibBrowser Debug Messages into files", "Warning Message", JOptionPane.WARNING_MESSAGE);
					return;
			    }
					if(saveDlg == null) {
						saveDlg = new JFileChooser();
						saveDlg.setCurrentDirectory(new File("."));
					}
				// isShowing tells which card is visible, so the save covers either the debug log
				// or the decoder output, whichever is in front.
				if (debugText.isShowing())
						saveDlg.setDialogTitle("Save MibBrowser Debug Messages As...");
				else
				        saveDlg.setDialogTitle("Save SNMP Decoder Messages As...");
					saveDlg.setVisible(true);
					// Same retry loop as the results save: declining to overwrite reopens the
					// chooser, and cancelling leaves.
					while (1 == 1){
						int returnVal = saveDlg.showSaveDialog(this);
						if(returnVal == JFileChooser.APPROVE_OPTION) {
							File file = saveDlg.getSelectedFile();
							if(file == null) {
							   return;
							}
							m_sCurrFile = file.getName();
							m_sCurrDir = saveDlg.getCurrentDirectory().toString();

							File dummyFile = new File(m_sCurrDir, m_sCurrFile);
							if(dummyFile.exists()){
								String[] options = {"Yes", "No"};
								int option = JOptionPane.showOptionDialog(this,
										"File already exists.\nDo you want to replace it?",
										"Warning Message", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options, options[0]);
							  if(option != 0)
								 continue;
							}
							TextWriter mib;
							if (debugText.isShowing())
									 mib = new TextWriter( dummyFile, debugText.getDocument());
							else
									mib = new TextWriter( dummyFile, decodeText.getDocument());
							mib.start();
							break;
						   }
						else
							break;
					}
			   } else if (e.getActionCommand().equals("Print Debug Messages...")) {
					try {
					    JFrame frame = null;
					    try {
						  frame = (JFrame)getTopLevelAncestor();
					    }
					    catch(Exception excep) { }

					    if(frame == null) {
				                frame = new JFrame();
					    }
					    PrintJob printJob = getToolkit().getPrintJob(frame, "Print", null);
					    if(printJob == null)
						return ;
					    Graphics pg = printJob.getGraphics();
					    if(pg == null)
						return;

				        // Prints whichever of the debug log or decoder output is on the visible
				        // card, on a separate TextPrinter thread.
				        Thread print = null;
					    if (debugText.isShowing())
			  			  print = new TextPrinter(pg, printJob, debugText.getDocument());
					    else
						  print = new TextPrinter(pg,printJob,decodeText.getDocument());
					    print.start();
					}catch(Exception excep) {
				    	Utils.err("Print error: "+excep.getMessage());
				    		if(snmptasks.getDebug())
				    			excep.printStackTrace();
				    	    return;
					}
				}
				else if (e.getActionCommand().equals("Snmp Decoder")) {
					((CardLayout) (debugPanel.getLayout())).last(debugPanel);
					// The third debug toolbar button toggles: on the decoder card it offers "Debug
					// Panel", and on the debug card it offers "Snmp Decoder" again.
					debugWindow.setTitle("SNMP Decoder");
					dbuttons[2].setIcon(debugIcon);
                    dbuttons[2].setActionCommand("Debug Panel");
                    dbuttons[2].setToolTipText("Debug");
                    // The decoder is created lazily with the tasks' security provider; it is then
                    // shared by the hex and file decoding paths.
                    if(decoder == null)
					  decoder = new SnmpDecoder(snmptasks.getSecurityProvider());
                }
                else if (e.getActionCommand().equals("Debug Panel")) {
					((CardLayout) (debugPanel.getLayout())).first(debugPanel);
					debugWindow.setTitle("Debug");
					dbuttons[2].setIcon(decoderIcon);
                    dbuttons[2].setActionCommand("Snmp Decoder");
                    dbuttons[2].setToolTipText("Snmp Decoder");
				}

				else if (e.getActionCommand().equals("Decode File")) {
					// A blank file field does nothing; otherwise decodeFile reads the path typed
					// into it.
					if((fileField.getText().trim()).equals("")) {
						return;
					}
					decodeFile();
				}
				else if (e.getActionCommand().equals("Browse")) {
					JFileChooser dlg;
					dlg = new JFileChooser();
					dlg.setDialogTitle("Load MIB File");
			        dlg.setCurrentDirectory(new File("."));
				 	dlg.addChoosableFileFilter(dlg.getAcceptAllFileFilter());

					dlg.setVisible(true);
					int returnVal = dlg.showOpenDialog(this);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
					  	File file = dlg.getSelectedFile();
				  	if(file == null)
							return;
						String m_sCurrFile = file.getName();
						String m_sCurrDir = dlg.getCurrentDirectory().toString();
						if(m_sCurrDir != null && m_sCurrFile!=null) {
							  // A file name containing spaces is wrapped in double quotes before
							  // being put in the field. For example, "my trap.txt" in /tmp becomes
							  // /tmp/"my trap.txt".
							  String path = m_sCurrDir.trim() + File.separator;
							  if (m_sCurrFile.indexOf(" ") >= 0)
								m_sCurrFile = "\"" + m_sCurrFile + "\"";
							  fileField.setText(path + m_sCurrFile);

						   }
						// Decoding starts right after a file is picked, without a further click.
						decodeFile();
				   }
				   else {
				   		return;
				   }
				}
			else if (e.getActionCommand().equals("Decode")) {
				   // Tokens are split on whitespace and each is read as hexadecimal. "30 ff" gives
				   // 48 and 255, and 255 is stored as the byte -1; a token over ff keeps only its
				   // low 8 bits.
				   StringTokenizer st = new StringTokenizer(hexArea.getText());
                   byte[] pdu = new byte[st.countTokens()];
                   int i = 0;
                   while (st.hasMoreElements()) {
                                String s =  st.nextToken();
								try {
									pdu[i++] = (byte)Integer.parseInt(s,16);
								}catch(NumberFormatException numberExcep) {
									// The first token that is not hex aborts the whole decode with
									// an error in the output area.
									decodeText.setText("Error : Not a SNMP Message : "+numberExcep.getMessage());
									return;
								}
                   }
                    if(decoder == null)
					  decoder = new SnmpDecoder(snmptasks.getSecurityProvider());
                   // An empty hex area gives a zero-length array, which is still passed to the
                   // decoder; its result or error text replaces the output.
                   if(decoder.decode(pdu))
						decodeText.setText(decoder.getResultString());
				   else
					    decodeText.setText(decoder.getErrorString());
				   return;

            }
            else if (e.getActionCommand().equals("Help")) {


				// The help view is created once, but its saved bounds are applied again on every
				// open.
				if (helpview == null) {
                	helpview=new HtmlView("browser_help.html");
				 	helpview.addComponentListener(new LocalComponentAdapter());
				}


                helpview.setBounds(browserProperty.getHelpWinPos());
                helpview.setVisible(true);
            }
            else if (e.getActionCommand().equals("About...")) {
				JOptionPane.showMessageDialog(this, null, "About", JOptionPane.INFORMATION_MESSAGE, new ImageIcon(getClass().getResource("images/about.jpg")));
			}
            else if (e.getActionCommand().equals("Add")) {
					snmptasks.addVarBindList();
			}
		 	else if (e.getActionCommand().equals("Edit")) {
					// With no varbind selected, Edit does nothing.
					if(!display.varbindList.isSelectionEmpty()) {
						int selIndex = display.varbindList.getSelectedIndex();
						// Saves the current OID and value, loads the selected varbind's OID and
						// value into the fields, and switches to the second button card until "Ok"
						// or "Cancel" is pressed.
						tempOid = display.oid.getText();
						tempVal = (String)display.setval.getSelectedItem();
						display.oid.setText(snmptasks.multiOids.elementAt(selIndex).toString());
						if(snmptasks.values.elementAt(selIndex) != null)
						   display.setval.setSelectedItem(snmptasks.values.elementAt(selIndex).toString());
						((CardLayout) (display.cardPanel2.getLayout())).show(display.cardPanel2,"butt2Panel");
					}
			}
			else if (e.getActionCommand().equals("   Ok   ")) {
					// The edited varbind is committed through SnmpTasks before the saved OID and
					// value are restored.
					snmptasks.editVarBindList();
					display.oid.setText(tempOid);
					display.setval.setSelectedItem(tempVal);
					((CardLayout) (display.cardPanel2.getLayout())).show(display.cardPanel2,"butt1Panel");
			}
			else if (e.getActionCommand().equals("Cancel")) {
					display.oid.setText(tempOid);
					display.setval.setSelectedItem(tempVal);
					((CardLayout) (display.cardPanel2.getLayout())).show(display.cardPanel2,"butt1Panel");
			}
			else if (e.getActionCommand().equals("Delete")) {
					snmptasks.removeVarBindList();
			}
			else if (e.getActionCommand().equals("Clear")) {
					// This "Clear" belongs to the debug window and empties whichever card is
					// showing; the main Clear menu item uses a different command so it never
					// reaches this branch.
					if ( debugText.isShowing() )
							debugText.setText("");
					else
							decodeText.setText("");
            }
			else if (e.getActionCommand().equals("Close")) {
					// Disposing of the window also switches debugging off and clears the log, like
					// closing it from the title bar.
					debugWindow.setSize(debugWindow.getSize());
					debugWindow.dispose();
					browserModel.setDebug(false);
					debugText.setText("");
				}
				else if (e.getActionCommand().equals("ToolBar")) {
					// Follows the checkbox state, then re-validates so the header is laid out
					// again.
					if(toolbarItem.getState())
						toolbar.setVisible(true);
					else
						toolbar.setVisible(false);
				  	validate();
				  	invalidate();
				}else if(e.getActionCommand().equals("Result Display")) {
				     // The Display radio items reuse setMibBrowserDisplayView, which also updates
				     // the settings frame's radio buttons.
				     setMibBrowserDisplayView(SHOW_RESULT_DISPLAY);
	             }
				else if(e.getActionCommand().equals("MIB Description")) {
 				     setMibBrowserDisplayView(SHOW_MIB_DESCRIPTION);
	            }
				else if(e.getActionCommand().equals("Multi-Varbind")) {
 				     setMibBrowserDisplayView(SHOW_MULTI_VARBIND);
	            }
	            else {
                               System.err.println("Action: "+e.getActionCommand());
		    }

   } // actionPerformed
	   /**
	    * Decodes the text of fileField as a path or URL, with the same lazy decoder creation as
	    * the hex path.
	    */
	   private void decodeFile() {
	   	if(decoder == null)
			decoder = new SnmpDecoder(snmptasks.getSecurityProvider());
		if(decoder.decode(fileField.getText()))
		   decodeText.setText(decoder.getResultString());
		else
		   decodeText.setText(decoder.getErrorString());

	   }
	   /**
	    * Builds all five menus and assigns every item to its field; each item's label doubles as
	    * the action command that actionPerformed matches.
	    */
	   private JMenuBar setUpMenuBar() {

                menuBar = new JMenuBar();
				menuBar.add(fileMenu=new JMenu("File"));
				menuBar.add(editMenu=new JMenu("Edit"));
				menuBar.add(viewMenu=new JMenu("View"));
				menuBar.add(operationsMenu=new JMenu("Operations"));
				menuBar.add(helpMenu=new JMenu("Help"));

				fileMenu.setMnemonic('F');
				fileMenu.add(loadItem=new JMenuItem("Load MIB", 'o'));
				loadItem.addActionListener(this);
				loadItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, java.awt.Event.CTRL_MASK));

				fileMenu.add(unloadItem=new JMenuItem("UnLoad MIB", 'd'));
				unloadItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				unloadItem.addActionListener(this);

				fileMenu.add(unloadallItem=new JMenuItem("UnLoad All MIBs", KeyEvent.VK_U));
				unloadallItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, java.awt.Event.CTRL_MASK));
				unloadallItem.addActionListener(this);

				fileMenu.addSeparator();
				fileMenu.add(saveItem=new JMenuItem("Save Results As...", KeyEvent.VK_S));
                // In applet mode the save and print items stay in the menu but are disabled.
                if(applet!=null)
                   saveItem.setEnabled(false);
				saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.Event.CTRL_MASK));
				saveItem.addActionListener(this);

				fileMenu.add(printItem=new JMenuItem("Print Results...", KeyEvent.VK_P));
				printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.Event.CTRL_MASK));
				printItem.addActionListener(this);
                if(applet!=null)
                   printItem.setEnabled(false);

				editMenu.setMnemonic('E');
				editMenu.add(generalsettingsItem=new JMenuItem("Settings", KeyEvent.VK_S));
				generalsettingsItem.addActionListener(this);
				generalsettingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.Event.ALT_MASK));
				editMenu.addSeparator();
				editMenu.add(findItem=new JMenuItem("Find Node", KeyEvent.VK_F));
				findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, java.awt.Event.CTRL_MASK));
				findItem.addActionListener(this);

				viewMenu.setMnemonic('V');
                                viewMenu.add(trapItem=new JMenuItem("Trap Browser", 'p'));
				trapItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.Event.ALT_MASK));
				trapItem.addActionListener(this);

				viewMenu.add(linegraphItem=new JMenuItem("Line Graph", KeyEvent.VK_L));
				linegraphItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, java.awt.Event.ALT_MASK));
				linegraphItem.addActionListener(this);

				viewMenu.add(bargraphItem=new JMenuItem("Bar Graph", KeyEvent.VK_B));
				bargraphItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, java.awt.Event.ALT_MASK));
				bargraphItem.addActionListener(this);

				viewMenu.add(tableItem=new JMenuItem("Snmp Table", KeyEvent.VK_T));
				tableItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, java.awt.Event.ALT_MASK));
				tableItem.addActionListener(this);

				viewMenu.add(descrItem=new JMenuItem("Description", 's'));
				descrItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, java.awt.Event.ALT_MASK));
				descrItem.addActionListener(this);

                                viewMenu.add(debugItem=new JMenuItem("Debug", 'g'));
				debugItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, java.awt.Event.ALT_MASK));
				debugItem.addActionListener(this);

                                viewMenu.addSeparator();
				viewMenu.add(toolbarItem=new JCheckBoxMenuItem("ToolBar",true));
			 	toolbarItem.setMnemonic('r');
                    			toolbarItem.addActionListener(this);
                                viewMenu.addSeparator();
				viewMenu.add(displayMenu=new JMenu("Display"));
                                displayMenu.setMnemonic('D');
                                displayMenu.addActionListener(this);

                                ButtonGroup displayGroup = new ButtonGroup();
                                displayGroup.add(resultItem=new JRadioButtonMenuItem("Result Display",false));
                                resultItem.setMnemonic('u');
				resultItem.addActionListener(this);

			  	displayGroup.add(mibdescrItem=new JRadioButtonMenuItem("MIB Description",true));
                                mibdescrItem.setMnemonic('I');
                                mibdescrItem.addActionListener(this);

                                displayGroup.add(multivarItem=new JRadioButtonMenuItem("Multi-Varbind",false));
                                multivarItem.setMnemonic('V');
                                multivarItem.addActionListener(this);

                                displayMenu.add(resultItem);
                                displayMenu.add(mibdescrItem);
                                displayMenu.add(multivarItem);

                    operationsMenu.setMnemonic('O');

					operationsMenu.add(getItem=new JMenuItem("Get", KeyEvent.VK_G));
					getItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, java.awt.Event.CTRL_MASK));
					getItem.addActionListener(this);

					operationsMenu.add(getnextItem=new JMenuItem("GetNext", KeyEvent.VK_N));
					getnextItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.CTRL_MASK));
					getnextItem.addActionListener(this);

					operationsMenu.add(getbulkItem=new JMenuItem("GetBulk", KeyEvent.VK_B));
					getbulkItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, java.awt.Event.CTRL_MASK));
					getbulkItem.addActionListener(this);
					// GetBulk starts disabled; getGetbulkItem gives other code access to the item.
					getbulkItem.setEnabled(false);

				  	operationsMenu.add(setItem=new JMenuItem("Set", KeyEvent.VK_S));
				  	setItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.Event.CTRL_MASK));
				  	setItem.addActionListener(this);

			 		operationsMenu.addSeparator();

					operationsMenu.add(stopItem=new JMenuItem("Stop", 'p'));
					stopItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, java.awt.Event.CTRL_MASK));
					stopItem.addActionListener(this);

					operationsMenu.add(clearItem=new JMenuItem("Clear", 'l'));
					clearItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, java.awt.Event.CTRL_MASK));
					// Renamed so that it reaches the result-display clear branch and not the debug
					// window's "Clear" branch.
					clearItem.setActionCommand("Clear Result Display");
					clearItem.addActionListener(this);


                    helpMenu.setMnemonic('H');

					helpMenu.add(helpItem=new JMenuItem("Help", KeyEvent.VK_H));
					helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
					helpItem.addActionListener(this);

					helpMenu.addSeparator();
					helpMenu.add(aboutItem=new JMenuItem("About...", KeyEvent.VK_A));
					aboutItem.addActionListener(this);

			return menuBar;

    }
    /******************************************************************************************
     *
     *	Builds the main tool bar with its buttons and their icons.
     */
     ToolBar setUpToolBar() {
	    	// buttonNames, buttonToolTips, iconPaths and isEnable are parallel: index i in each
	    	// describes the same button, so all four must keep the same length (18) and order.
	    	String[] buttonNames = {
			"Load MIB",	"UnLoad MIB", "Description", "Find Node",
			"Save Results As...", "Print Results...",
			"Get", "GetNext", "GetBulk", "Set",
			"Set MIB Browser Parameters", "Trap Browser", "Graph", "Snmp Table", "Debug","Clear Result Display", "Stop",
			"Help"};

		String[] buttonToolTips = {
	    		"Load MIB Module", "UnLoad MIB Module(s)", "Description", "Find MIB Node",
			"Save MibBrowser Results", "Print MibBrowser Results",
			"Get SNMP variable","Get Next SNMP variable", "Get Bulk SNMP data",
			"Set SNMP variable","MibBrowser Settings", "Trap Browser",  "View real-time graph", "View SNMP data table", "Debug",  "Clear Result Display",
			"Stop query in progress", "Open Help"
			};

        	String[] iconPaths = { "loadmib.jpg", "unloadmib.jpg", "describe.jpg", "findnode.jpg",
				 "saveresult.jpg", "printresult.jpg",
				 "get.jpg", "getnext.jpg", "getbulk.jpg", "set.jpg",
				 "settings.jpg", "trapbrowser.jpg", "graph.jpg", "table.jpg", "debug.jpg", "clear.jpg", "stop.jpg", "help.jpg"
			};

		// false puts a separator before the button
		boolean[] isEnable = { true, true, true, true, false, true, false, true, true, true, false, false, true, true, false, true, true, false};

	    	ImageIcon[] icons = createImageIcon(iconPaths);
	    	buttons=new JButton[buttonNames.length];
	    	ToolBar toolBar = new ToolBar(false);
	    	// The loop runs over icons, whose length equals iconPaths.length, so buttonNames must
	    	// be at least that long.
	    	for(int i=0;i<icons.length;i++) {
				if( !isEnable[i] )
					toolBar.addLineSeparator();

          		buttons[i] = toolBar.addButton(buttonNames[i], icons[i], buttonToolTips[i]);
          		buttons[i].addActionListener(this);

                  // In applet mode only the results save and print buttons are disabled; the rest
                  // stay active.
                  if(applet!=null)
                    if(buttonNames[i] == "Save Results As..." || buttonNames[i]== "Print Results...")
                        buttons[i].setEnabled(false);

                  // GetBulk starts disabled, matching the menu item; getButtonAt(8) reaches this
                  // button.
                  if (buttonNames[i]== "GetBulk") {
		     buttons[i].setEnabled(false);
                  }
      		}
			return toolBar;
	    }

	   /**
	    * Loads each name from the images/ folder beside this class, as a class-relative resource,
	    * and keeps the input order in the result.
	    */
	   ImageIcon[] createImageIcon(String[] fileName) {

	     	ImageIcon[] imageIconArr = new ImageIcon[fileName.length];
                String dir = "images/";
	     	for(int i =0;i<fileName.length;i++){
                    imageIconArr[i] = new ImageIcon( getClass().getResource( dir+fileName[i] ) ) ;
	     	}
	     	return imageIconArr;
    }

    ToolBar setUpDebugToolBar() {
	    	// Three parallel arrays in button order. The third button's command and icon are later
	    	// swapped by the card-switching branches.
	    	String[] buttonNames = {"Save Debug Messages As...",
			"Print Debug Messages...","Snmp Decoder"};
		    String[] buttonToolTips = {"Save MibBrowser Results",
			"Print MibBrowser Results","Snmp Decoder"};
		    String[] iconPaths = {"saveresult.jpg", "printresult.jpg","decoder.jpg"};
		    boolean[] isEnable = {true, true, false};

	    	ImageIcon[] icons = createImageIcon(iconPaths);
	    	ToolBar dbar = new ToolBar(false);
	    	for(int i=0;i<icons.length;i++){
				// A separator is drawn only outside applet mode, where the save and print buttons
				// are present before the decoder button.
				if((applet==null) && !isEnable[i])
					dbar.addLineSeparator();

	    	    if((applet!=null) && (buttonNames[i] == "Save Debug Messages As..." || buttonNames[i] == "Print Debug Messages..."))
					continue;
        		dbuttons[i] = dbar.addButton(buttonNames[i], icons[i], buttonToolTips[i]);
        		dbuttons[i].addActionListener(this);
        	}

			return dbar;

     }

     /**
      * The old value is a string tag and the new value a Hashtable of string fields. Nothing here
      * throws PropertyVetoException, so a change is never vetoed, but a non-numeric PORT, VERSION
      * or AUTHPROT raises NumberFormatException.
      */
     public void vetoableChange(PropertyChangeEvent evt){
     	String oldval=(String)evt.getOldValue();
		Hashtable newval=(Hashtable)evt.getNewValue();
		// "OLD INSTANCE" is a partial update: "" or -999 leaves a field unchanged. For example,
		// PORT "-999" keeps the current port, and "1610" sets port 1610.
		if(oldval.equals("OLD INSTANCE")) {
			String hname=(String)newval.get("HOST");
			if(!hname.equals(""))
				browserModel.setTargetHost(hname);
			int port=Integer.parseInt((String)newval.get("PORT"));
			if(port!=-999)
				browserModel.setTargetPort(port);
			String ret=(String)newval.get("RETRIES");
			if(!ret.equals("-999"))
				browserModel.setRetries(ret);
			String tout=(String)newval.get("TIMEOUT");
			if(!tout.equals("-999"))
				browserModel.setTimeout(tout);
			int ver=Integer.parseInt((String)newval.get("VERSION"));
			if(ver!=-999)
				browserModel.setSnmpVersion(ver);
			// The model's current version decides, so a VERSION of -999 still applies the
			// version 3 fields when the version is already 3.
			if(browserModel.getSnmpVersion()==3) {
				String un=(String)newval.get("USERNAME");
				if(!un.equals(""))
					browserModel.setPrincipal(un);
				int ap=Integer.parseInt((String)newval.get("AUTHPROT"));
				if(ap!=-999)
					browserModel.setAuthProtocol(ap);
				String ap1=(String)newval.get("AUTHPASS");
				if(!ap1.equals(""))
					browserModel.setAuthPassword(ap1);
				String pp=(String)newval.get("PRIVPASS");
				if(!pp.equals(""))
					browserModel.setPrivPassword(pp);
				// The v3 tables are rebuilt after the user fields are set, so they use the new
				// credentials.
				browserModel.create_v3_tables();
  			        }
		 } else if(oldval.startsWith("SELECT INSTANCE")) {
		 		// A tag starting with "SELECT INSTANCE" replaces the settings outright with no
		 		// sentinel checks; host, port and user fields are applied only when the new
		 		// version is 3.
		 		browserModel.setSnmpVersion(Integer.parseInt((String)newval.get("VERSION")));
		 		if(browserModel.getSnmpVersion()==3) {
		        			browserModel.setTargetHost((String)newval.get("HOST"));
		        			browserModel.setTargetPort(Integer.parseInt((String)newval.get("PORT")));
		        			browserModel.setPrincipal((String)newval.get("USERNAME"));
		        			browserModel.setAuthProtocol(Integer.parseInt((String)newval.get("AUTHPROT")));
		       	        	browserModel.setAuthPassword((String)newval.get("AUTHPASS"));
		        			browserModel.setPrivPassword((String)newval.get("PRIVPASS"));
		                    browserModel.create_v3_tables();
		 		}
          }
        }
    /**
     * Walks up the parents until it reaches a Frame; the component must be a Frame or have one
     * above it, or the walk reaches a null parent.
     */
    private Frame getFrame(Component comp) {
     	 while( !(comp instanceof Frame) ) {
     	 	comp = comp.getParent();
     	 }
     	 return (Frame)comp;
    }

  public void valueChanged(TreeSelectionEvent e) {
                // Reset on every selection event, so it stays empty when the selection is cleared
                // and getSelectionPaths returns null.
                selComp = new Vector();

               TreePath[] paths = tree.getTree().getSelectionPaths();

		if(paths == null)
                       return;
               // The model receives every selected path, not only the one in this event. The event
               // path's last component must be a NodeData.
               selComp = browserModel.addPathInfo(paths);
		Object obj = e.getPath().getLastPathComponent();
		browserModel.valueChangedPassed((NodeData) obj);
 	}


    /******************************************************************************************
    *
    *	Function: itemStateChanged(ItemEvent ie)
    *		Synchronizing Mbsettings dlg with viewMenu
    */
    public void itemStateChanged(ItemEvent ie) {
                // Mirrors the settings frame's radio buttons onto the Display menu and the card
                // panel. Unlike setMibBrowserDisplayView, it leaves the view field unchanged and
                // expects mbframe to exist.
                if(ie.getItem().equals(mbframe.resultbutton)) {
                    display.cardPanel1.setVisible(false);
                    resultItem.setSelected(true);
                }
                else if(ie.getItem().equals(mbframe.mibdescrbutton)) {
                    display.cardPanel1.setVisible(true);
                    ((CardLayout) (display.cardPanel1.getLayout())).show(display.cardPanel1, "descrPanel");
                    mibdescrItem.setSelected(true);
                }
                else if(ie.getItem().equals(mbframe.multivarbutton)) {
                    display.cardPanel1.setVisible(true);
                    ((CardLayout) (display.cardPanel1.getLayout())).show(display.cardPanel1, "bottomPanel");
                    multivarItem.setSelected(true);
                }
	}

  /**
   * Search requests from the find dialog are passed unchanged to the model, which returns whether
   * a match was found.
   */
  public boolean findNext(String searchtext, boolean isCaseSens, boolean isWholeWord, boolean moveUp) {

          return browserModel.findNext(searchtext, isCaseSens, isWholeWord, moveUp);

   }
   /****************************************************************
    * Wrapper Methods
    */

    JButton getButtonAt(int index){
	return buttons[index];
    }

    JMenuItem getGetbulkItem(){
	return getbulkItem;
    }

    JTextArea getDebugText() {
	return debugText;
    }

    /**
     * debugText exists only after the Debug window has been opened once.
     */
    void appendDebugText(String deb){
	debugText.append(deb);
    }

    String getGraphType() {
	return graphType;
    }

    void setGraphType(String graphType) {
	this.graphType=graphType;
    }
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the caller's
    * conditional expression needs no try block.
    */
   static Class classForName(String name) {
	   	try {
	   		return Class.forName(name);
	    }
	    catch (ClassNotFoundException err) {
			throw new NoClassDefFoundError(err.getMessage());
	     }
	}
	/**
	 * One listener class serves several windows and picks the property to update by comparing
	 * references. The frame field holds only the newest table window, so moves of older table
	 * windows are not recorded.
	 */
	class LocalComponentAdapter implements ComponentListener{

      public void componentResized(ComponentEvent e){
	    // A resize is recorded the same way as a move, because both change the bounds that are
	    // saved.
	    componentMoved(e);
	  }

      public void componentMoved(ComponentEvent e){
		 Component comp=(Component)e.getSource();
		 Rectangle bounds=comp.getBounds();
		 if(comp==load)
			browserProperty.setMibDialPos(bounds);
		 else if(comp==frame)
		        browserProperty.setTableWinPos(bounds);
		 else if(comp==mbframe)
			browserProperty.setMbSettingsWinPos(bounds);
		 else if(comp==debugWindow)
			browserProperty.setDebugWinPos(bounds);
		 else if(comp==describeWindow)
			browserProperty.setDescribeWinPos(bounds);
		 else if(comp==helpview)
			browserProperty.setHelpWinPos(bounds);
	  }

	  public void componentShown(ComponentEvent e){
      }

      public void componentHidden(ComponentEvent e){
		  // Hiding any tracked window writes the configuration, with the collected bounds, to
		  // storage, but only outside applet mode.
		  if(applet==null)
				browserProperty.saveConfig(true);
	  }

     }
} // MibBrowserUI
