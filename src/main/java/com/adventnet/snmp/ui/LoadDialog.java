/*
 * Takes a MIB file name or URL, typed in or picked through a file browser, and loads it into the
 * tree of whichever MibBrowser or MibTree was passed to the constructor. Two check boxes read and
 * write the owner's options for loading from compiled MIB files and for overwriting them; the
 * overwrite box is shown only when the owner has no applet. OK and Return run the same load
 * handler. While a load is in progress, the loading flag makes the load, Close and Browse handlers
 * return at once. Browse chooses between a JFileChooser and a SasFileDialog depending on whether
 * an applet is present and which viewer runs it.
 */
package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class LoadDialog extends JDialog {   
    JLabel label = new JLabel("Enter the URL or filename for MIB file");
	JButton ok     = new JButton("  OK  ");
	JButton close  = new JButton("Close");
    JButton browse = new JButton("Browse");
	
	JTextField fileTF = new JTextField(40);

	/**
	 * Set while a load runs; the load, Close and Browse handlers return immediately while it is
	 * true, and setVisible clears it.
	 */
	boolean loading = false;
	Frame parentFrame = null;
    
    /**
     * The constructor sets at most one of mibbrowser and tree; an owner of any other type leaves
     * both null, and then OK just hides the dialog.
     */
    MibBrowser mibbrowser;
    MibTree tree;
    
    FileDialog localFd = null;
    /**
     * Kept in a field so the window listener can drop it when the SAS dialog closes.
     */
    SasFileDialog fdialog = null;
    JCheckBox loadCmiMibBox = null,overwriteCmiBox = null;
	
	/**
	 * Builds the layout, sets the check boxes from the owner's current options, then wires every
	 * handler; obj is expected to be a MibBrowser or a MibTree.
	 */
	public LoadDialog( Object obj , Frame parentFrame, String title) {
		
		super(parentFrame,title);
	   	if(obj instanceof MibBrowser)
    		mibbrowser = (MibBrowser)obj;
    	else if(obj instanceof MibTree)
    		tree = (MibTree)obj;
		this.parentFrame = parentFrame;

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("North",label);

        // Minimum and preferred sizes of 300 by 23 keep the field from collapsing when
        // GridBagLayout runs short of room.
        fileTF.setMinimumSize(new Dimension(300,23));
        fileTF.setPreferredSize(new Dimension(300,23));
        Container cont = new JPanel();
		GridBagLayout     gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
        cont.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(0,5,0,5);
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1;
		// GridBagLayout stores a copy of the constraints, so c can be changed and reused for each
		// later component, including the check-box panel.
		gridbag.setConstraints(fileTF,c);
        cont.add(fileTF);
		c.weightx = 0;
        loadCmiMibBox = new JCheckBox("Load MIBs From Compiled File");
        overwriteCmiBox = new JCheckBox("Overwrite existing Compiled MIB Files");
        
        // The overwrite box is enabled only while loading from compiled MIBs is on, matching what
        // the toggle handler below does.
        if(mibbrowser != null){
			if (mibbrowser.snmptasks.isLoadFromCompiledMibs())
			{
                loadCmiMibBox.setSelected(true);
                overwriteCmiBox.setEnabled(true);
			}
            else
                overwriteCmiBox.setEnabled(false);
			
	    // The stored overwrite option is shown only when there is no applet, the same condition
	    // under which the box is added at all.
	    if (mibbrowser.applet == null)
	    {
                if(mibbrowser.snmptasks.getOverwriteCMI())
                    overwriteCmiBox.setSelected(true);
	    }
        }
        if(tree != null){
            if(tree.mibOps.isLoadFromCompiledMibs()){
                loadCmiMibBox.setSelected(true);
                overwriteCmiBox.setEnabled(true);
            }
            else
                overwriteCmiBox.setEnabled(false);
            if(tree.applet == null){
                if(tree.mibOps.getOverwriteCMI())
                    overwriteCmiBox.setSelected(true);
            }
        }            
        JPanel checkBoxPanel = new JPanel();
		// The same gridbag instance lays out both cont and this panel.
		checkBoxPanel.setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
        c.insets = new Insets(5,0,0,15);
		gridbag.setConstraints(loadCmiMibBox,c);
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(overwriteCmiBox,c);
        checkBoxPanel.add(loadCmiMibBox);
		c.weightx = 0;
        // && binds tighter than ||, so this reads as a browser without an applet or a tree without
        // an applet.
        if(mibbrowser != null && mibbrowser.applet == null || tree !=null && tree.applet == null)
        {    
        checkBoxPanel.add(overwriteCmiBox);
        // Writes the box state straight back to whichever owner is set.
        overwriteCmiBox.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent evt){
            if(mibbrowser != null)
                 if (overwriteCmiBox.isSelected())
                    mibbrowser.snmptasks.setOverwriteCMI(true);
                 else
                    mibbrowser.snmptasks.setOverwriteCMI(false);
             else if(tree != null)
                if (overwriteCmiBox.isSelected())
                    tree.mibOps.setOverwriteCMI(true);
                 else
                    tree.mibOps.setOverwriteCMI(false);
          }
        });
      }
		
		c.insets = new Insets(0,0,0,5); // Sets the insets for the component browse
		c.fill = GridBagConstraints.NONE;
		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(browse,c);
        cont.add(browse);
        
        c.insets = new Insets(10,5,0,5); // Sets the insets for the checkbox panel
        c.gridwidth = 2;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 1;
		gridbag.setConstraints(checkBoxPanel,c);
		checkBoxPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray),""));
        cont.add(checkBoxPanel);
        
        getContentPane().add("Center", cont);
	
		Container buts = new JPanel();
		buts.add(ok);
		buts.add(close);
		getContentPane().add("South", buts);

		getContentPane().setSize(650,125);

		ActionListener	MibListener = new ActionListener() {
		   public void actionPerformed(ActionEvent event) { 

			// Ignores OK or Return while a load is already underway.
			if(loading) return;
			loading = true;
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// load MibModule
			try {
				String text = fileTF.getText().trim();
				// Blank input after trimming reports an error and keeps the dialog open; the
				// untrimmed text is what gets passed to addMibs.
				if(text.equals("")) {
					Utils.err("\nEnter the file Name of MibModule");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					loading = false;
					return;
				}
				// The tree is repainted after addMibs so newly loaded modules show up.
				if(mibbrowser != null){
				  mibbrowser.tree.addMibs(fileTF.getText());
				  mibbrowser.tree.repaint();
				}else if(tree != null){
			      tree.addMibs(fileTF.getText());
			      tree.repaint();
                }
		    }
			catch(Exception e) {
                // A failed load reports the exception with the entered text, resets the cursor and
                // the flag, and keeps the dialog open for another try.
                if(mibbrowser != null){
                    if(mibbrowser.mibOps.isLoadFromSerializedMibs())				   Utils.err("Error loading MIB: "+fileTF.getText()+"\n"+e);
                    else
                        Utils.err("Error loading MIB: "+fileTF.getText()+"\n"+e);
                }
                else if(tree != null){
                    if(tree.mibOps.isLoadFromSerializedMibs())
                        Utils.err("Error loading MIB: "+fileTF.getText()+"\n"+e);
                    else
                        Utils.err("Error loading MIB: "+fileTF.getText()+"\n"+e);
                }
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			loading = false;
			return;
		    }
			// On success the dialog hides, and the setVisible override clears loading.
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			setVisible(false);
		   }
		};
		ok.addActionListener(MibListener);
		fileTF.addActionListener(MibListener);	// handle the Return key of textfield also 

		ActionListener	stopListener = new ActionListener() {
		   public void actionPerformed(ActionEvent event) { 
			// Close is ignored during a load, so the dialog cannot be hidden mid-load.
			if (loading) return;
			setVisible(false);
		   }
		};
		close.addActionListener(stopListener);
		ActionListener	browseListener = new ActionListener() {
		   public void actionPerformed(ActionEvent event) { 
			if (loading) return;
			
            if(event.getSource() == browse)
            {   
                 
                if(mibbrowser == null) //For MibTool just invoke the File Dialog * MibOptions---Modules
                    fileDialog();
                else if(mibbrowser.applet == null)//For MibBrowser when run Without Applet Service start the File Dialog
                    fileDialog();
                else{//For MibBrowser which is invoked with APplet The window pops up depending upon the Browser thro which it is run
                     try{
                        // If the browser property is absent, equals is called on null and throws,
                        // and control passes to the catch below.
                        if(System.getProperty("browser").equals("sun.applet.AppletViewer")) // Invoke the File Dialog when run Thro Applet Viewer
                            fileDialog();
                        else // Invoke the Css Sas FIle Browser when run thro Netscape,IE,CSS
                            sasDialog();
                     }catch(Exception ex){
                       // When the viewer cannot be determined, a PROTOCOL parameter of 2 shows a
                       // message asking for a typed name; any other value, or none, opens the SAS
                       // dialog.
                       String protocol = mibbrowser.applet.getParameter("PROTOCOL");
                        if(protocol != null && protocol.trim().equals("2")) // protocol is HTTP
                             JOptionPane.showMessageDialog(mibbrowser,"Browse Option is not supported with HTTP protocol. Enter the filename","Message",JOptionPane.INFORMATION_MESSAGE);
                        else
                            sasDialog();   
                     }
                }     
            }
                
		   }
		};
		browse.addActionListener(browseListener);
        // Toggling compiled loading writes the option to the owner and enables or disables the
        // overwrite box to match.
        loadCmiMibBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                if(mibbrowser != null)
	            {
                    if(loadCmiMibBox.isSelected())
                    {
                        mibbrowser.snmptasks.setLoadFromCompiledMibs(true);
                        overwriteCmiBox.setEnabled(true);
                    }
                    else{
                        mibbrowser.snmptasks.setLoadFromCompiledMibs(false);
                        overwriteCmiBox.setEnabled(false);
                    }
                 }
                 else if(tree != null){
                    if(loadCmiMibBox.isSelected()){
                        tree.mibOps.setLoadFromCompiledMibs(true);
                        overwriteCmiBox.setEnabled(true);
                    }
                    else{
                        tree.mibOps.setLoadFromCompiledMibs(false);
                        overwriteCmiBox.setEnabled(false);
                    }
                 }
                    
            }
        });
	
	}
    /**
     * Kept between browse calls so the chooser reopens where the last file was picked; starts as
     * the relative mibs directory with the platform separator.
     */
    private String currDir = "." + File.separator +"mibs";
    private String currFile = "";
        
    private void fileDialog()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Load MIB File");
        if (currDir != null)
        {
            /*
             * Falls back to the parent's mibs directory when
             * the default mibs directory does not exist.
             */
            if (currDir.equals("./mibs") || currDir.equals(".\\mibs"))
            {
                // When run from a directory without mibs, ./mibs becomes ../mibs; if that is
                // missing too, the chooser opens in the current directory.
                File dir = new File(currDir);
                if (!dir.exists())
                {
                    currDir = ".." + File.separator +"mibs";
                }
            }
            File defDir = new File(currDir);
            if (defDir.exists())
                chooser.setCurrentDirectory(defDir);
            else
                chooser.setCurrentDirectory(new File("."));
        }
        else
            chooser.setCurrentDirectory(new File("."));
        chooser.addChoosableFileFilter(chooser.getAcceptAllFileFilter());
        chooser.setVisible(true);
        // Blocks until the user approves or cancels; anything but approval leaves the text field
        // unchanged.
        int opt = chooser.showOpenDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION)
        {
            File selFile = chooser.getSelectedFile();
            if (selFile == null)
            {
                return;
            }
            currFile = selFile.getName();
            // The chooser's directory becomes the starting point for the next call.
            currDir = chooser.getCurrentDirectory().toString();
            
            if (currDir != null && currFile != null)
            {
                /*
                 * Note:
                 * The file separator is appended to currDir
                 * if it is missing, since the directory path
                 * does not end with one.
                 */
                if (!currDir.endsWith(File.separator))
                    currDir = currDir.trim() + File.separator;
                String fileName = currDir + currFile;
                // Paths containing a space are wrapped in double quotes, so /opt/my mibs/ plus
                // IF-MIB becomes "/opt/my mibs/IF-MIB" with the quotes included.
                if (fileName.indexOf(" ") != -1)
                {
                    fileName = "\"" + fileName + "\"";
                }
                fileTF.setText(fileName);       
            }
            
         }
         
                
    }
    /**
     * Opens the SAS file browser only for a MibBrowser owner, parented to this dialog, which is
     * the browse button's top-level ancestor.
     */
    private void sasDialog()
    {
         if(mibbrowser != null){
            fdialog = new SasFileDialog(mibbrowser.applet, (LoadDialog)browse.getTopLevelAncestor());
            fdialog.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e) {
					// Drops the reference when the window closes; each browse creates a new dialog
					// anyway.
					fdialog = null;
				}
			});
            fdialog.init();
            
            fdialog.setSize(new Dimension(500,380));
            // Sized to 500 by 380 and centred before being shown.
            Utils.centerWindow(fdialog);
            fdialog.show();
        }
     
    }
	
    /**
     * Clears loading on every show or hide, so a dialog reopened after a load accepts input again.
     */
    public synchronized void setVisible(boolean value) {
		loading = false;
		super.setVisible(value);
	}
   
}//LoadDialog
