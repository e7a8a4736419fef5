/*
 * Shows a frame for browsing a server's directories and choosing one file, handing every remote
 * request to a SasClientFunction. Construction only stores state; init must then be called to
 * build the directory list, file list, current-directory field and Open/Cancel buttons, create the
 * client and list a start directory derived from the applet's document base and its MIBS_DIR
 * parameter. Double-clicking a directory descends into it. Open, Cancel or double-clicking a file
 * write the choice into the optional LoadDialog, notify registered ActionListeners with "Open" or
 * "Cancel", stop the client and dispose the frame.
 */
package com.adventnet.snmp.ui;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 *<P> 
 * Used the load the MIB files
 * <P>
 * Internal
 */


public class SasFileDialog extends JFrame
    implements ActionListener 
{

    JTextArea    resultArea;

    JTextField   host;

    JTextField   community;

    JTextField   setvalue;

    /**
     * Read-only display of the path being listed; SasClientFunction sets it after each listing and
     * builds later paths from it.
     */
    JTextField   currentDir;

    JList        varbindList;

    /**
     * Files of the current directory, held in a DefaultListModel.
     */
    JList        childList;

    /**
     * Subdirectories of the current directory, led by a parent entry except at a root.
     */
    JList        listDir;

    JButton      delvarbindButton;

    JButton      addvarbindButton;

    /**
     * Path of the applet's document base, cut back to its directory when it names an .html page.
     */
    String       htmlDir;

    Applet       applet;

    /**
     * Optional; when null, the choice reaches callers only through the getters and listeners.
     */
    LoadDialog   loadDialog;


    /**
     * Each dialog has its own client, which each call to init replaces.
     */
    SasClientFunction scFrame = null;

    String       title;

    boolean      multiVarbindSet, multiActive;

    Font         font, fontb, fontc;

    boolean      first_time;

    /**
     * Directory text plus selected file, wrapped in double quotes when it contains a space; set
     * only by the Open button.
     */
    String       dirPlusFileName;

    String       fileName;

    /**
     * ActionListeners notified by fireActionPerformed; adding and removing take this object's
     * lock.
     */
    Vector listeners;

    public SasFileDialog(Applet applet)
    {
	this(applet,null);
    }

    /**
     * Stores the applet and optional LoadDialog; no components or client exist until init.
     */
    public SasFileDialog(Applet applet,LoadDialog ldlg)
    {
	this.title              = "Remote File Dialog";
	this.multiVarbindSet    = false;
	this.multiActive        = false;
	this.font               = new Font("Helvetica",Font.PLAIN,12);
	this.fontb              = new Font("Helvetica",Font.BOLD,12);
	this.fontc              = new Font("Courier",Font.PLAIN,12);
	this.first_time         = true;

	this.applet = applet;

	listeners = new Vector();

	loadDialog = ldlg;
    }


    public void init()
    {
	setFont (font);
	setTitle(title);
	// Closing the window disposes it without the client stop call that Open and Cancel make.
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);

	GridBagLayout       gridBag     = new GridBagLayout();
	GridBagConstraints  constraints = new GridBagConstraints();

	getContentPane().setLayout(gridBag);

	constraints.fill        = GridBagConstraints.BOTH;
	constraints.weightx     = 1.0;

	constraints.insets      = new Insets(0,0,3,0);

	constraints.gridwidth   = 1;

	JComponent el1     = new JLabel("Current Directory");
	((JLabel)el1).setFont (fontb);
	gridBag.setConstraints (el1,constraints); 
	getContentPane().add (el1);

	// REMAINDER ends the grid row, so each label and the component after it share one row.
	constraints.gridwidth   = GridBagConstraints.REMAINDER;

	currentDir = new JTextField();
	currentDir.setEditable(false);
	gridBag.setConstraints (currentDir,constraints); 
	getContentPane().add (currentDir);

	constraints.gridwidth   = 1;

	JComponent el2 = new JLabel("Directories");
	((JLabel)el2).setFont (fontb);
	gridBag.setConstraints (el2,constraints);
	getContentPane().add (el2);

	constraints.gridwidth   = GridBagConstraints.REMAINDER;

	JComponent event = new JLabel("Files");
	event.setFont(fontb);
	gridBag.setConstraints (event,constraints);
	getContentPane().add (event);

	// Only the two lists get vertical weight, so they take the extra height; each spans twelve
	// grid rows.
	constraints.weighty    = 1.0;

	constraints.gridheight  = 12;
	constraints.gridwidth   = 1;
	listDir = new JList (new DefaultListModel());
	// Only double clicks act; single clicks just select.
	listDir.addMouseListener(new MouseAdapter() 
	    {
		public void mouseClicked(MouseEvent evt) 
		{
		    if(evt.getClickCount() == 2) 
		    {
			mouseDoubleClicked(evt);
		    }
		}
	    });


	listDir.setVisibleRowCount  (12);
	listDir.setSelectionMode    (ListSelectionModel.SINGLE_SELECTION);
	listDir.setFont             (fontb);
	listDir.setBackground       (Color.lightGray);

	getContentPane().add        (new JScrollPane(listDir),constraints);

	constraints.weighty      = 1.0;
	constraints.gridheight   = 12;
	constraints.gridwidth    = GridBagConstraints.REMAINDER;

	childList = new JList(new DefaultListModel());
	childList.addMouseListener(new MouseAdapter() 
	    {
		public void mouseClicked(MouseEvent evt) 
		{
		    if(evt.getClickCount() == 2) 
		    {
			mouseDoubleClicked(evt);
		    }
		}
	    });

	childList.setVisibleRowCount    (12);
	childList.setSelectionMode      (ListSelectionModel.SINGLE_SELECTION);
	childList.setFont               (fontb);
	childList.setBackground         (Color.lightGray);


	getContentPane().add            (new JScrollPane(childList),constraints);

	// Reset so the button row keeps its natural height below the lists.
	constraints.weighty    = 0.0;
	constraints.gridheight = 1;

	Container bpanel         = new JPanel();
	JButton openButton      = new JButton("Open");
	JButton cancelButton   = new JButton("Cancel");
	bpanel.add             (openButton);

	bpanel.add             (cancelButton);

	gridBag.setConstraints (bpanel, constraints);

	getContentPane().add   (bpanel);

	openButton.addActionListener(this);
	cancelButton.addActionListener(this);


	// Creating it starts the client, which must exist before the first listing below.
	scFrame = new SasClientFunction(this);

	this.htmlDir = applet.getDocumentBase().getFile();
	if (htmlDir.endsWith(".html"))
	{
	    // For example "/demo/index.html" becomes "/demo", without the trailing slash.
	    htmlDir = htmlDir.substring(0,htmlDir.lastIndexOf("/"));

	}
	
	String mibsDir = this.applet.getParameter("MIBS_DIR");     

	if(mibsDir == null)
	    mibsDir = "";
	// Any of these spellings of the current directory adds nothing to htmlDir.
	if(mibsDir != null && (mibsDir.equals(".") || mibsDir.equals("./") || mibsDir.equals(".\\")))
	    mibsDir = "";

	// Continuing the example, MIBS_DIR "/mibs" gives "/demo/mibs" and then "/demo/mibs/";
	// backslashes become forward slashes first.
	String initDir = new StringBuffer(htmlDir.trim()).append(mibsDir).toString().replace('\\','/');

	if(!initDir.endsWith("/"))
	    initDir = new StringBuffer(initDir).append("/").toString();
	scFrame.listFiles(initDir);

    }

    public void actionPerformed(ActionEvent evt)
    {        

        if (evt.getSource() instanceof JButton)
	{
	    // The action command is the button label, so renaming a button changes which branch runs.
	    if (evt.getActionCommand().equals("Open"))
	    { 
		String tt = new String(currentDir.getText());

		fileName = (String)childList.getSelectedValue();
		if (fileName == null)
		    return;
		dirPlusFileName = tt+fileName;

		// For example /my mibs/x.mib is passed on as "/my mibs/x.mib" with the quotes.
		if (dirPlusFileName.indexOf(" ") != -1)
		    dirPlusFileName = "\""+dirPlusFileName+"\"";


		if (loadDialog != null)
		    loadDialog.fileTF.setText(dirPlusFileName);


		// Listeners run before the client stops and the frame is disposed, so they can still read
		// the getters and components.
		fireActionPerformed("Open");

		if (scFrame.sasClient != null)
		    scFrame.sasClient.stop();
		dispose();
	    }
	    else if (evt.getActionCommand().equals("Cancel"))
	    {
		fireActionPerformed("Cancel");

		if (scFrame.sasClient != null)
		    scFrame.sasClient.stop();
		dispose();
	    }
	}

    }

    public void mouseDoubleClicked(MouseEvent evt)
    {
	if (evt.getSource() == listDir)
	{
	    try
	    {
		if(listDir.getSelectedValue() != null)
		{
		    scFrame.downTree(listDir.getSelectedValue().toString());
		}
	    }
	    catch (Exception e)
	    {
		System.out.println(e+":"+scFrame);
		e.printStackTrace();
	    }
	}
	else if (evt.getSource() == childList)
	{
	    // Unlike Open, this path leaves fileName and dirPlusFileName unchanged and adds no quotes.
	    String tt = new String(currentDir.getText());

	    if (loadDialog != null)
		loadDialog.fileTF.setText(tt+childList.getSelectedValue());


	    fireActionPerformed("Open");         
	    if (scFrame.sasClient != null)
		scFrame.sasClient.stop();
	    dispose();
	}

    }

    /**
     * Returns the parent path with its trailing slash: "/a/b/" and "/a/b" both give "/a/", and a
     * path with no slash gives "".
     */
    String getPrevDir(String currentDir)
    {

	if (currentDir.endsWith("/"))
	    currentDir = currentDir.substring(0, currentDir.length()-1);
	int pos    = currentDir.lastIndexOf("/");
	currentDir = currentDir.substring(0, pos+1);
	return currentDir;
    }

    public synchronized void addActionListener(ActionListener evt) {
        listeners.addElement(evt);
    }

    public synchronized void removeActionListener(ActionListener evt) {
        listeners.removeElement(evt);
    }

    /**
     * One event is created lazily and shared by all listeners; with none registered, nothing is
     * created.
     */
    protected void fireActionPerformed(String actionCommand) {
        ActionEvent evt = null;
        for (int i = 0; i < listeners.size(); i++){
            if (evt == null)
                evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
            ((ActionListener)listeners.elementAt(i)).actionPerformed(evt);
        }
    }

    /**
     * Null until the Open button has been used with a file selected.
     */
    public String getSelectedFileName()
    { 
        return fileName; 
    }

    /**
     * Holds the possibly quoted path set by the Open button, or null before that.
     */
    public String getSelectedFileUrl() 
    { 
        return dirPlusFileName; 
    }
}
