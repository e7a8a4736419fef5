/*
 * Provides a Swing customizer panel for editing the list of SNMP trap parsers held by a
 * TrapParserBean. List edits and selections go to the bean as commands through setEditParser
 * ("add", "modify", "delete", "select"), and file or MIB loads call loadParsers or
 * loadParsersFromMib. After each of these, the panel reads getEditParser as a Vector of file name,
 * parser names and a flat key/value property list. That reply replaces parserVec and contentsVec
 * and refills the form through setPropertyValues, while getPropertyValues packs the form back into
 * the same key/value shape. setObject must run before the list, browse and save actions, which all
 * use trapParser.
 */
package com.adventnet.snmp.ui;

import com.adventnet.utils.CustomFileFilter;
import com.adventnet.utils.FileUtils;
import com.adventnet.utils.NumericTextField;
import com.adventnet.utils.OidTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * As a java.beans.Customizer it receives its bean through setObject. As the ActionListener of its
 * own buttons, combo boxes and text fields, it routes events in actionPerformed by action command,
 * or by event source for the two applet file dialogs.
 */
public class TrapParserCustomizer 
    extends JPanel 
    implements Customizer, ActionListener 
{
    /**
     * Tooltip texts, looked up by position in setUpTabs and setupWestPanel, so reordering entries
     * changes which control shows which tooltip.
     */
    private String help[] ={
	//0
	"Shows the list of currently defined traps", 
	//1
	"Label for the Trap parser. This is used only "+
	    "for administration purposes and not for parsing", 
	//2
	"Specifies the Enterprise Object Id corresponding "+
	    "to this trap", 
	//3
	"Specifies the Generic Type value of the Trap. "+
	    "The acceptable value range is 0-6", 
	//4
	"Specifies the Specific Type value of a trap " +
	    "with Generic Type 6. Enabled only when Generic " +
	    "type values is 6. ", 
	//5
	"Specifies the Severity value for this trap", 
	//6
	"This failure object is used for correlation " +
	    "of events for a given Network element. Use this " +
	    "field to group events based on the Network element " +
	    "generating the Trap", 
	//7
	"Specifies the category value for this trap", 
	//8
	"Specifies the Domain value Corresponding to "+
	    "the trap. Usage of this domain field is " +
	    "application specific.", 
	//9
	"Specfies the Network value for the trap",
	//10
	"Specifies the node that originated the trap", 
	//11
	"Specifies the source Field value for the trap", 
	//12
	"Specifies the help url for this trap. The help "+
	    "button in the \"Event Details\" screen of the "+
	    "product will  bring up this page", 
	//13
	"Specifies the Message associated with this Trap",
	//14
	"Displays the detailed description of the trap",
	//15
	"Brings up a dialog for entering traps from a File " +
	"or Mib"
    };

    private JPanel centerPanel, westPanel;
    /**
     * Displays parserVec; a selection change sends a select command to the bean and refills the
     * form from the reply.
     */
    JList      parserList;
    JTextField nameField;
    OidTextField enterpriseField;
    JComboBox   genericBox;
    NumericTextField specificField;
    JComboBox   severityBox;
    JTextField failureField, categoryField, domainField, netField, nodeField, sourceField,
helpUrlField, messageField;

	OidTextField customOIDField;
    JTextField customValueField, agentField;
	NumericTextField portField;    
    JButton addButton, modButton, delButton,saveButton;
	JButton varbindAddButton,varbindDelButton,agentAddButton,agentDelButton;

    /**
     * Entries are "OID:value" and "agent:port" strings; getPropertyValues joins them with ';' and
     * setPropertyValues splits them back.
     */
    JList varbindList, agentList;
    DefaultListModel varbindModel, agentListModel;

    /**
     * Assigned only in setObject; until then any action that reaches it throws
     * NullPointerException.
     */
    private TrapParserBean trapParser;
    /**
     * Backs the Customizer listener methods; setObject fires one event through it.
     */
    protected PropertyChangeSupport listeners;
    /**
     * Parser names from the latest bean reply, replaced wholesale after every command; Add and Mod
     * check new names against it.
     */
    Vector parserVec = new Vector();
    /**
     * Alternating key and value strings for the current parser, as returned by the bean.
     */
    Vector contentsVec = new Vector();

    String fileName;
    /**
     * Last selected parser index, reused by Mod, Del and loadMibFile for reselection.
     */
    int index = 0;
    int genericIndex = 0;
    
    JPanel bottomPanel;
    JButton fileBrowse = null;
    JButton mibBrowse = null;
    JButton newButton = null;
    JTextField loadMibField = null;
    JTextField loadFileField = null;
    JTabbedPane propPane = null;

    /**
     * Combo position p stands for generic type p - 1, so " - " at 0 is stored as -1 and
     * enterpriseSpecific at 7 as 6; getPropertyValues subtracts one and setPropertyValues adds it
     * back.
     */
    private String genericValues [] = {
	" - ",
	"coldStart",
	"warmStart",
	"linkDown",
	"linkUp",
	"authenticationFailure",
	"egpNeighborLoss",
	"enterpriseSpecific"
    };


    /**
     * Severity is stored as the raw combo position, so Critical is saved as "2" and the
     * placeholder as "0".
     */
    private String severeValues [] = {
	"  -  ",
	"All",
	"Critical",
	"Major",
	"Minor",
	"Warning",
	"Clear",
	"Info"
    };

    /**
     * Created anew on each browse under an applet; actionPerformed recognises their Open events by
     * comparing the event source with these fields.
     */
    SasFileDialog mibSasDialog = null, fileSasDialog = null;

    public TrapParserCustomizer() {
        listeners = new PropertyChangeSupport(this);

	// Every form field must exist before setupWestPanel and setupCenterPanel run, because
	// setUpTabs attaches tooltips and layout constraints to them.
	nameField = new JTextField(10);
	enterpriseField = new OidTextField(10, true);
	genericBox = new JComboBox(genericValues);
	specificField = new NumericTextField(10);
	severityBox = new JComboBox(severeValues);
	failureField = new JTextField(10);
	categoryField = new JTextField(10);
	domainField = new JTextField(10);
	netField = new JTextField(10);
	nodeField = new JTextField(10);
	sourceField = new JTextField(10);
	helpUrlField = new JTextField(10);
	messageField = new JTextField(10);
	customOIDField = new OidTextField(10, true);
	customValueField = new JTextField(10);
	agentField = new JTextField(10);
	portField = new NumericTextField(10);

        // genericBox is matched in actionPerformed by the "genericBox" command set in setUpTabs.
        genericBox.addActionListener(this);
        severityBox.addActionListener(this);
        setLayout(new BorderLayout());
        JLabel topLabel = new JLabel("Configuration of Trap Parsers");
        topLabel.setHorizontalAlignment(SwingConstants.CENTER);
        topLabel.setBorder(new EtchedBorder(2));
        topLabel.setPreferredSize(new Dimension(0, 22));
        // setupWestPanel must run first: it creates saveButton, varbindList and agentList, which
        // setUpTabs places into bottomPanel and the Match Criteria tab. setUpTabs in turn creates
        // bottomPanel, which is added just below.
        setupWestPanel();
        setupCenterPanel();
        add(westPanel, "West");
		add(bottomPanel, "North");
        add(centerPanel, "Center");
        setBorder(new BevelBorder(2));
    }
	    
    /**
     * Buttons without setActionCommand report their label as the command, which is how "Add",
     * "Mod", "Del" and "Save" arrive here. The two dialog branches come first because they match
     * by source, not by command.
     */
    public void actionPerformed(ActionEvent tt) { 
        Object ttobj = tt.getSource();
        String ttstr = tt.getActionCommand();

        // An Open from the applet MIB dialog copies its selected file URL into the MIB field and
        // loads it at once; the parser dialog branch below does the same for parser files.
        if(ttobj.equals(mibSasDialog)) {
            if(ttstr.equals("Open")) {
                loadMibField.setText(mibSasDialog.getSelectedFileUrl());
                loadMibFile();
            }
        }
        else if(ttobj.equals(fileSasDialog)) {
            if(ttstr.equals("Open")) {
                loadFileField.setText(fileSasDialog.getSelectedFileUrl());
                loadParserFile();
            }
        }
	else if(ttstr.equals("genericBox")) {
	    int i = genericBox.getSelectedIndex();
	    // Combo index 7 clears the enterprise field if it still holds the default, so the user can
	    // type one. Any other choice restores the default and resets the specific type to 0.
	    if (i == 7) {
		String s = enterpriseField.getText().trim();
		if (s.equals(".1.3.6.1.2.11")) {
		    enterpriseField.setText("");
		    enterpriseField.requestFocus();
		}
	    }
	    else {
		enterpriseField.setText(".1.3.6.1.2.11");
		specificField.setText("0");
	    }
	}
        else if(ttstr.equals("mibBrowse") || ttstr.equals("fileBrowse")) {
            if(trapParser.applet == null) {
                JFileChooser fileChooser = new JFileChooser();
                fileChooser.setDialogTitle("Load Parser File");
                if (ttstr.equals("fileBrowse")) {
                    // Parser files are browsed from the working directory with the parser filter;
                    // MIBs from ../mibs with the accept-all filter.
                    File currDir = new File(".");
                    fileChooser.setCurrentDirectory(currDir);
                    fileChooser.addChoosableFileFilter(new CustomFileFilter("parser"));
                } else {
                    File currMibsDir = new File("../mibs");
                    fileChooser.setCurrentDirectory(currMibsDir);
                    fileChooser.addChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
                }
		fileChooser.setVisible(true);
		// Cancelling the chooser returns without touching either field.
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
		    File selectedFile = fileChooser.getSelectedFile();
		    if (selectedFile == null) {
			return;
		    }
		    else {
			String absPath;
			try {
			    // The canonical path is made relative to user.dir through
			    // FileUtils.getRelativePath. If either call throws, the catch builds the chooser's
			    // directory, a separator and the file name instead.
			    absPath = selectedFile.getCanonicalPath();
			    String relPath = 
				FileUtils.getRelativePath(
				    System.getProperty("user.dir"), 
				    absPath, 
				    ".");
			    if (ttstr.equals("mibBrowse")) {
				loadMibField.setText(relPath.toString());
			    }
			    if (ttstr.equals("fileBrowse")) {
				// A parser file without the .parser suffix is reported through Utils.err, and the
				// field and the loaded parsers stay as they were.
				if (!relPath.endsWith(".parser")) {
				    Utils.err("Parser file must have .parser"+
				      " extension");
				    return;
				}
				else {
				    loadFileField.setText(relPath.toString());
				}
			    }
			}
			catch (Exception e) {
			    String name = selectedFile.getName();
			    String s = fileChooser.getCurrentDirectory().toString();
			    if ((s == null) || (name == null)) {
				return;
			    }
			    if (ttstr.equals("mibBrowse")) {
				String str = s.trim()+File.separator+name;
				loadMibField.setText(str);
			    }
			    if (ttstr.equals("fileBrowse")) {
				if (!name.endsWith(".parser")) {
				    Utils.err("Parser file must have .parser"+
				      " extension");
				    return;
				}
				else {
				    String str = s.trim()+File.separator+name;
				    loadFileField.setText(str);
				}
			    }
			}
			// A blank field after the path handling skips the load, so only a real path reaches
			// loadMibFile or loadParserFile.
			if (ttstr.equals("mibBrowse")) {
			    if (loadMibField.getText().trim().equals("")) {
				return;
			    }
			    loadMibFile();
			} else if (ttstr.equals("fileBrowse")) {
			    if (loadFileField.getText().trim().equals("")) {
				return;
			    }
			    loadParserFile();
			}
		    }
		}
		else {
		    return;
		}			    
            }
            else {
                if(ttstr.equals("mibBrowse")) {
                    mibSasDialog = new SasFileDialog(trapParser.applet);
                    mibSasDialog.addActionListener(this);
                    mibSasDialog.init();
                    mibSasDialog.setSize(new Dimension(500, 380));
		    Utils.centerWindow(mibSasDialog);
                    mibSasDialog.show();
                }
                else if(ttstr.equals("fileBrowse")) {
                    fileSasDialog = new SasFileDialog(trapParser.applet);
                    fileSasDialog.addActionListener(this);
                    fileSasDialog.init();
                    fileSasDialog.setSize(new Dimension(500, 380));
		    Utils.centerWindow(fileSasDialog);
                    fileSasDialog.show();
                }
            }
        }
        else if(ttstr.equals("loadMibFile"))
            loadMibFile();
		else if(ttstr.equals("loadParserFile"))
		    loadParserFile();

	else if(ttstr.equals("Add")) { 
	    // Add needs a non-blank name that, after trimming, equals no entry of parserVec; the
	    // comparison is case-sensitive.
	    if(nameField.getText().trim().equals("")){
		JOptionPane.showMessageDialog(null, "Enter ParserName", "Warning Message", JOptionPane.INFORMATION_MESSAGE);
		return;
	    }
	    //if the same parser name exist in parser list then give a warning message else go for addition operation
	    int count = 0;
	    for(int i = 0; i < parserVec.size(); i ++) {
		if(nameField.getText().trim().equals((String)parserVec.elementAt(i))){
		    count ++;
		}
	    }
	    if(count > 0){
		JOptionPane.showMessageDialog(null, "Parser Name duplication ", "Warning Message", JOptionPane.INFORMATION_MESSAGE);
		return;
	    }
	    // The command is a Vector of "add" and the packed properties. Selecting the last row
	    // afterwards fires the list listener, which sends a select for that row and refills the
	    // form.
	    Vector addVec = new Vector();
	    addVec.addElement("add");
	    Vector propertiesVec = getPropertyValues();
	    addVec.addElement(propertiesVec);
	    trapParser.setEditParser(addVec);
	    addVec = (Vector)trapParser.getEditParser();
	    if(addVec != null) {
		fileName = (String)addVec.elementAt(0);
		parserVec = (Vector)addVec.elementAt(1);
		contentsVec = (Vector)addVec.elementAt(2);
		parserList.setListData(parserVec);
		setPropertyValues(contentsVec);
		parserList.setSelectedIndex(parserList.getModel().getSize() - 1);
	    }
	}
	else if(ttstr.equals("Mod")) { 
	    // Mod needs a selected row; without one, nothing is sent.
	    if(parserList.isSelectionEmpty() || parserVec.size() == 0 ) {
		return;
	    }
	    index = parserList.getSelectedIndex();
	    //the new name must not clash with any other parser in the list
	    int count = 0;
	    for(int i = 0; i < parserVec.size(); i ++) {
		// The selected row is skipped, so keeping the same name is allowed, while renaming row 1
		// to the name in row 0 is refused.
		if(i != index){
		    if(nameField.getText().trim().equals((String)parserVec.elementAt(i))){
			count ++;
		    }
		    if(count > 0){
			JOptionPane.showMessageDialog(null, "Parser Name duplication ", "Warning Message", JOptionPane.INFORMATION_MESSAGE);
			return;
		    }
		}
	    }

	    // The command carries "modify", the row index as a string and the packed properties; the
	    // same row is reselected after the reply.
	    Vector modVec = new Vector();
	    modVec.addElement("modify");
	    modVec.addElement(String.valueOf(index));
	    Vector propertiesVec = getPropertyValues();
	    modVec.addElement(propertiesVec);
	    trapParser.setEditParser(modVec);
	    modVec = (Vector)trapParser.getEditParser();
	    if(modVec != null) {
		fileName = (String)modVec.elementAt(0);
		parserVec = (Vector)modVec.elementAt(1);
		contentsVec = (Vector)modVec.elementAt(2);
		parserList.setListData(parserVec);
		setPropertyValues(contentsVec);
		parserList.setSelectedIndex(index);
	    }
	}
	else if(ttstr.equals("Del")) { 
	    // With no selection the first parser is deleted, provided the list is not empty; an index
	    // past parserVec is ignored.
	    index = parserList.getSelectedIndex();
	    if (index < 0) {
		if ( parserVec.size() <= 0 )
		    return;
		index = 0;
	    }
	    else if ( index >= parserVec.size() )
		return;

	    // Unlike add and modify, delete is sent as a String array of command and index.
	    String deleteCommand[] = { "delete", String.valueOf(index) };
	    trapParser.setEditParser(deleteCommand);
	    Vector delVec = (Vector)trapParser.getEditParser();
	    if(delVec != null) {
		fileName = (String)delVec.elementAt(0);
		parserVec = (Vector)delVec.elementAt(1);
		contentsVec = (Vector)delVec.elementAt(2);
		parserList.setListData(parserVec);
		setPropertyValues(contentsVec);
		// The same position is reselected if it still exists, otherwise the one before it:
		// deleting row 2 of 3 leaves 2 rows and selects row 1, and an emptied list gets no
		// selection.
		if(index < parserVec.size())
		    parserList.setSelectedIndex(index);
		else if(parserVec.size() != 0)
		    parserList.setSelectedIndex(index - 1);
	    }
	    parserList.updateUI();
	}
	else if(ttstr.equals("Save")) { 
            // Works only outside an applet; under an applet this branch does nothing, and
            // setObject has already disabled the Save button.
            if(trapParser.applet == null) {
                JFileChooser fc = new JFileChooser();
                fc.setDialogTitle("Save File As");
                File dir = new File(".");
                fc.setCurrentDirectory(dir);
                fc.addChoosableFileFilter(new CustomFileFilter("parser"));
                fc.setVisible(true);
                File mibFile;
                if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                    String name = fc.getSelectedFile().getName();
                    // A missing .parser suffix is appended, so "traps" becomes "traps.parser".
                    if (!name.endsWith(".parser")) {
                        fc.setSelectedFile(new File(fc.getSelectedFile().getPath()+".parser"));
                    }
                    mibFile = fc.getSelectedFile();
		    if(mibFile == null){
			Utils.err("Unable to create Parser file");
			return;
                    }
                    FileOutputStream fos = null;
                    try {
                        // Opening and closing a FileOutputStream creates the file, or truncates an
                        // existing one, and fails early with Utils.err if the location cannot be
                        // written.
                        fos = new FileOutputStream(mibFile);
                        fos.close();
                    }
                    catch(Exception e) {
                        Utils.err("Unable to create Parser file");
                        return;
                    }
		    // Same relative-path conversion and fallback as in the browse branch, writing the
		    // result into the parser file field.
		    try { 
			String strName = mibFile.getCanonicalPath();
			String relPath = 
			    FileUtils.getRelativePath(
				System.getProperty("user.dir"), 
				strName, 
				".");
			loadFileField.setText(relPath.toString());
		    }
		    catch (Exception e) {
			String fileName = mibFile.getName();
			String str = fc.getCurrentDirectory().toString();
			if ((str != null) && (fileName != null)) {
			    if (!fileName.endsWith(".parser")) {
				Utils.err("Parser file must have .parser extension");
				return;
			    }
			    else { 
				String s = str.trim()+File.separator+fileName;
				loadFileField.setText(s);
			    }
			}
		    }                        
                    // The bean writes to the path now in the parser field and adopts it as its
                    // file name, so later loads and saves use the chosen file.
                    trapParser.fileWrite(loadFileField.getText());
		    trapParser.setFileName(loadFileField.getText());
                }
            }
	}	
	else if (ttstr.equals("customAdd")) {
	    // Both fields must be non-empty; the entry is stored untrimmed as OID:value, the form the
	    // varbind list listener splits back on ':'.
	    if ((customOIDField.getText().equals("")) ||
		(customValueField.getText().equals(""))) {
		JOptionPane.showMessageDialog(null, "Enter OID and Value fields", "Error", JOptionPane.INFORMATION_MESSAGE);
	    } else 	{
		String item = customOIDField.getText()+":"+customValueField.getText();
		varbindModel.addElement(item);
	    }
	}
	else if (ttstr.equals("customRemove")) {
	    // Each pass removes at the selected index less the entries already removed, because later
	    // entries shift down after a removal. For a contiguous selection of 2 and 3, both passes remove index 2. After each
	    // removal, the same position is selected again, or the one before it if the end of the
	    // list was removed.
	    int[] index1 = varbindList.getSelectedIndices(); 
	    if(index1 == null) return;			    
	    for(int i = 0 ; i < index1.length ; i ++) {					
		varbindModel.remove(index1[i] - i);	
		if(index1[0] + 1 <=  varbindModel.size())
		    varbindList.setSelectedIndex(index1[0]);
		else  if(!varbindModel.isEmpty())
		    varbindList.setSelectedIndex(index1[0] - 1);
	    }				
	} 
	else if (ttstr.equals("agentAdd")) {
	    if (agentField.getText().equals("")) {
		JOptionPane.showMessageDialog(null, "Enter Agent Name", "Error", JOptionPane.INFORMATION_MESSAGE);
	    } else 	{
		// Agent text is trimmed and a blank port becomes 0, so agent "host" with no port is stored
		// as "host:0".
		String item = agentField.getText().trim()+":"+(portField.getText().trim().equals("")?"0":portField.getText().trim());
		agentListModel.addElement(item);
	    }
	}
	else if (ttstr.equals("agentRem")) {
	    // Same removal pattern as the varbind list. Each pass removes at the selected index less the entries already removed.
	    int[] index1 = agentList.getSelectedIndices(); 
	    if(index1 == null) return;			    
	    for(int i = 0 ; i < index1.length ; i ++) {					
		agentListModel.remove(index1[i] - i);	
		if(index1[0] + 1 <=  agentListModel.size())
		    agentList.setSelectedIndex(index1[0]);
		else  if(!agentListModel.isEmpty())
		    agentList.setSelectedIndex(index1[0] - 1);
	    }				
	} 
    }

    /**
     * Part of the java.beans.Customizer contract; delegates to the PropertyChangeSupport created
     * in the constructor.
     */
    public void addPropertyChangeListener( PropertyChangeListener listen ) {
        listeners.addPropertyChangeListener(listen);
    }
        
    /**
     * Packs the form into a flat Vector of alternating keys and values in a fixed order, the shape
     * that Add and Mod send. Each list entry is followed by ';', so varbinds "a:1" and "b:2" give
     * "a:1;b:2;", and an empty list gives an empty string.
     */
    private Vector getPropertyValues() { 
        Vector propertyVec = new Vector();
	propertyVec.addElement("Severity");
	propertyVec.addElement(String.valueOf(severityBox.getSelectedIndex()));
	propertyVec.addElement("TextDefn");
	propertyVec.addElement(messageField.getText());
	propertyVec.addElement("EntityDefn");
	propertyVec.addElement(failureField.getText());
	propertyVec.addElement("CategoryDefn");
	propertyVec.addElement(categoryField.getText());
	propertyVec.addElement("DomainDefn");
	propertyVec.addElement(domainField.getText());
	propertyVec.addElement("NetworkDefn");
	propertyVec.addElement(netField.getText());
	propertyVec.addElement("NodeDefn");
	propertyVec.addElement(nodeField.getText());
	propertyVec.addElement("SourceDefn");
	propertyVec.addElement(sourceField.getText());
	propertyVec.addElement("HelpDefn");
	propertyVec.addElement(helpUrlField.getText());
	propertyVec.addElement("Name");
	propertyVec.addElement(nameField.getText());
	propertyVec.addElement("Generic Type");
	// Combo position minus one: enterpriseSpecific at position 7 is stored as "6", the placeholder
	// at 0 as "-1".
	propertyVec.addElement(String.valueOf((genericBox.getSelectedIndex() - 1)));
	propertyVec.addElement("Specific Type");
	propertyVec.addElement(specificField.getText());
	propertyVec.addElement("Enterprise");
	propertyVec.addElement(enterpriseField.getText());
	propertyVec.addElement("Custom Match");
	Enumeration varbindEnum = varbindModel.elements();
	StringBuffer varbinds = new StringBuffer();
	while(varbindEnum.hasMoreElements()) {
	    varbinds.append(((String)(varbindEnum.nextElement()))+";");
	}
	propertyVec.addElement(varbinds.toString());
	propertyVec.addElement("AgentAddress");
	Enumeration agentEnum = agentListModel.elements();
	StringBuffer agents = new StringBuffer();
	while(agentEnum.hasMoreElements()) {
	    agents.append(((String)(agentEnum.nextElement()))+";");
	}
	propertyVec.addElement(agents.toString());

        return propertyVec;
    }

    /**
     * Asks the bean to build parsers from the MIB path in loadMibField, then installs the reply
     * like the list commands. The row at the current index is reselected, which sends a select for
     * it through the list listener.
     */
    private void loadMibFile() { 
	trapParser.loadParsersFromMib(loadMibField.getText());    
	Vector loadMibVec = (Vector)trapParser.getEditParser();
	if(loadMibVec != null) {
	    fileName = (String)loadMibVec.elementAt(0);
	    parserVec = (Vector)loadMibVec.elementAt(1);
	    contentsVec = (Vector)loadMibVec.elementAt(2);
	    parserList.setListData(parserVec);
	    setPropertyValues(contentsVec);
	    parserList.setSelectedIndex(index);
	}
    }

    /**
     * A path that does not exist is first created as an empty file, so typing a new name starts an
     * empty parser file. If creation fails, the error goes through Utils.err and nothing is
     * loaded.
     */
    private void loadParserFile() {
        File file = new File(loadFileField.getText());
        if(!file.exists()) {
            try {
                FileOutputStream fs = new FileOutputStream(file);
                fs.close();
            }
            catch(IOException ie) {
                Utils.err("Unable to create file");
                return;
            }
        }
	// After the bean loads the file, row 0 is selected, which makes the list listener fetch that
	// parser's properties.
	trapParser.loadParsers(loadFileField.getText());    
	Vector loadFileVec = (Vector)trapParser.getEditParser();
	if(loadFileVec != null) {
	    fileName = (String)loadFileVec.elementAt(0);
	    parserVec = (Vector)loadFileVec.elementAt(1);
	    contentsVec = (Vector)loadFileVec.elementAt(2);
	    parserList.setListData(parserVec);
	    setPropertyValues(contentsVec);
	    parserList.setSelectedIndex(0);
	}
    }
     
    /**
     * Part of the java.beans.Customizer contract; delegates to the same PropertyChangeSupport.
     */
    public void removePropertyChangeListener( PropertyChangeListener listen ) {
        listeners.removePropertyChangeListener(listen);
    }
    
    /**
     * Customizer entry point. The cast throws ClassCastException for any bean other than a
     * TrapParserBean.
     */
    public void setObject (Object bean) {
        trapParser = (TrapParserBean)bean;
        Object obj = trapParser.getEditParser();
        // The initial reply is used only when it is a three-element Vector whose second element is
        // a Vector; otherwise the list keeps its empty data.
        if (obj instanceof Vector) { 
            Vector v = (Vector)obj ;
            if(v.size() == 3 ){
                fileName = (String)v.elementAt(0);
                if(v.elementAt(1) instanceof Vector) {
                    parserVec = (Vector)v.elementAt(1);
                    contentsVec = (Vector)v.elementAt(2);
                    parserList.setListData(parserVec);
                    // Selecting row 0 fires the list listener, which fetches that parser and fills
                    // the form.
                    if (parserVec.size() > 0)
                        parserList.setSelectedIndex(0);
                }
            }
        }
	// Under an applet the editing and save buttons are disabled, leaving only browsing, loading
	// and selection.
	if(trapParser.applet != null){
	    addButton.setEnabled(false);
	    modButton.setEnabled(false);
	    delButton.setEnabled(false);
	    saveButton.setEnabled(false);
	}

	// Fired with all-null arguments, which PropertyChangeSupport still delivers because old and
	// new are not equal non-null values.
	listeners.firePropertyChange(null,null,null);
    }
   
    /**
     * Fills the form from a flat key/value Vector by finding each key with indexOf and reading the
     * element after it, so ["Severity", "3", ...] selects severity position 3, Major. If a key is
     * absent, indexOf gives -1 and element 0 is read instead.
     */
    private void setPropertyValues(Vector contentVec){ 
	// parseInt throws NumberFormatException when the stored severity is not a number, leaving
	// later fields unchanged.
	severityBox.setSelectedIndex(Integer.parseInt((String)contentVec.elementAt(contentVec.indexOf("Severity")+1)));
	// Empty values are replaced by defaults: message "$*", category "$Community", node and source
	// "$Source", help URL "$GenericType-$SpecificType.html".
	if(((String)contentVec.elementAt(contentVec.indexOf("TextDefn")+1)).equals(""))
	    messageField.setText("$*");
	else
	    messageField.setText((String)contentVec.elementAt(contentVec.indexOf("TextDefn")+1));
	failureField.setText((String)contentVec.elementAt(contentVec.indexOf("EntityDefn")+1));
	if(((String)contentVec.elementAt(contentVec.indexOf("CategoryDefn")+1)).equals(""))
	    categoryField.setText("$Community");	
	else
	    categoryField.setText((String)contentVec.elementAt(contentVec.indexOf("CategoryDefn")+1));
	domainField.setText((String)contentVec.elementAt(contentVec.indexOf("DomainDefn")+1));
	netField.setText((String)contentVec.elementAt(contentVec.indexOf("NetworkDefn")+1));
	if(((String)contentVec.elementAt(contentVec.indexOf("NodeDefn")+1)).equals(""))
	    nodeField.setText("$Source");
	else
	    nodeField.setText((String)contentVec.elementAt(contentVec.indexOf("NodeDefn")+1));
	if(((String)contentVec.elementAt(contentVec.indexOf("SourceDefn")+1)).equals(""))
	    sourceField.setText("$Source");
	else
	    sourceField.setText((String)contentVec.elementAt(contentVec.indexOf("SourceDefn")+1));
	if(((String)contentVec.elementAt(contentVec.indexOf("HelpDefn")+1)).equals(""))
	    helpUrlField.setText("$GenericType-$SpecificType.html");
	else
	    helpUrlField.setText((String)contentVec.elementAt(contentVec.indexOf("HelpDefn")+1));
	nameField.setText((String)contentVec.elementAt(contentVec.indexOf("Name")+1));
	// The stored generic type plus one gives the combo position, so "6" selects enterpriseSpecific
	// at 7. Selecting fires genericBox's action event, whose handler can rewrite the enterprise
	// and specific fields, so those two are set only after this.
	genericBox.setSelectedIndex(Integer.parseInt((String)contentVec.elementAt(contentVec.indexOf("Generic Type")+1))+1);

	specificField.setText((String)contentVec.elementAt(contentVec.indexOf("Specific Type")+1));
	enterpriseField.setText((String)contentVec.elementAt(contentVec.indexOf("Enterprise")+1));

	if(!((String)contentVec.elementAt(contentVec.indexOf("CustomMatchDefn")+1)).equals("")) { 
	    // Only text up to and including the last ';' is tokenized, so "a:1;b:2;" yields "a:1" and
	    // "b:2", and text with no ';' yields no entries. The model is then replaced, not merged.
	    StringTokenizer vbStr = new StringTokenizer(((String)contentVec.elementAt(contentVec.indexOf("CustomMatchDefn")+1)).substring(0,((String)contentVec.elementAt(contentVec.indexOf("CustomMatchDefn")+1)).lastIndexOf(";")+1), ";");			    
	    varbindModel.removeAllElements();
	    while(vbStr.hasMoreTokens()) {
		varbindModel.addElement(vbStr.nextToken());
	    }
	}
	else
	    varbindModel.clear();
	
	// Agent addresses use the same parsing as the varbinds and also replace the whole list.
	if(!((String)contentVec.elementAt(contentVec.indexOf("AgentAddress")+1)).equals("")) { 
	    StringTokenizer agentStr = new StringTokenizer(((String)contentVec.elementAt(contentVec.indexOf("AgentAddressDefn")+1)).substring(0,((String)contentVec.elementAt(contentVec.indexOf("AgentAddressDefn")+1)).lastIndexOf(";")+1), ";");			    
	    agentListModel.removeAllElements();
	    while(agentStr.hasMoreTokens()) {
		agentListModel.addElement(agentStr.nextToken());			
	    }	
	} else {
	    agentListModel.clear();
	}
    }

    
    /**
     * Builds the Match Criteria tab and the Output tab, plus the load/save panel. Match Criteria
     * holds name, generic, specific and enterprise in a grid at the top, the varbind editor in the
     * middle and the agent editor at the bottom. It also creates bottomPanel, which the
     * constructor adds after setupCenterPanel returns.
     */
    private void setUpTabs() {
        JLabel nameLabel = new JLabel("Trap Parser Name");
        JLabel enterpriseLabel = new JLabel("Enterprise OID");
        JLabel genericLabel = new JLabel("Generic Type");
        JLabel specificLabel = new JLabel("Specific Type");
        JLabel severityLabel = new JLabel("Severity");
        JLabel failureLabel = new JLabel("Failure Object");
        JLabel categoryLabel = new JLabel("Category");
        JLabel domainLabel = new JLabel("Domain");
        JLabel netLabel = new JLabel("Network");
        JLabel nodeLabel = new JLabel("Node");
        JLabel sourceLabel = new JLabel("Source");
        JLabel helpUrlLabel = new JLabel("Help URL");
        JLabel messageLabel = new JLabel("Message");

	// Tooltips use the help array by position, index 1 for the name through 13 for the message.
	nameField.setToolTipText(help[1]);
	enterpriseField.setToolTipText(help[2]);
	genericBox.setToolTipText(help[3]);
	specificField.setToolTipText(help[4]);
	severityBox.setToolTipText(help[5]);
	failureField.setToolTipText(help[6]);
	categoryField.setToolTipText(help[7]);
	domainField.setToolTipText(help[8]);
	netField.setToolTipText(help[9]);
	nodeField.setToolTipText(help[10]);
	sourceField.setToolTipText(help[11]);
	helpUrlField.setToolTipText(help[12]);
	messageField.setToolTipText(help[13]);

	propPane = new JTabbedPane(JTabbedPane.TOP);	
	JPanel matchPanel = new JPanel();
	JPanel mainPanel = new JPanel();
	matchPanel.setLayout(new BorderLayout());
	
	GridBagLayout gbl = new GridBagLayout();
	mainPanel.setLayout(gbl);
	GridBagConstraints g = new GridBagConstraints();
	g.weightx = 0;
	g.fill = g.HORIZONTAL;
	g.insets = new Insets(0, 0, 5, 0);
	g.weightx = 0.0;
	g.gridx = 0;
	g.gridy = 0;
	g.gridwidth = g.RELATIVE;
	gbl.setConstraints(nameLabel, g);
	mainPanel.add(nameLabel);
	    
	g.weightx = 1.0;
	g.gridx = 1;
	g.gridy = 0;
	g.gridwidth = g.REMAINDER;
	gbl.setConstraints(nameField, g);
	mainPanel.add(nameField);
	    
	g.weightx = 0.0;
	g.gridx = 0;
	g.gridy = 1;
	g.gridwidth = g.RELATIVE;
	gbl.setConstraints(genericLabel, g);
	mainPanel.add(genericLabel);
	    
	g.weightx = 1.0;
	g.gridx = 1;
	g.gridy = 1;
	g.gridwidth = g.REMAINDER;
	// This command string is what actionPerformed matches for generic type changes.
	genericBox .setActionCommand("genericBox");
	genericBox.setSelectedIndex(0);
	gbl.setConstraints(genericBox, g);
	mainPanel.add(genericBox);
	    
	g.weightx = 0.0;
	g.gridx = 0;
	g.gridy = 2;
	g.gridwidth = g.RELATIVE;
	gbl.setConstraints(specificLabel, g);
	mainPanel.add(specificLabel);

	g.weightx = 1.0;
	g.gridx = 1;
	g.gridy = 2;
	g.gridwidth = g.REMAINDER;
	specificField.addActionListener(this);
	gbl.setConstraints(specificField, g);
	mainPanel.add(specificField);

	g.weightx = 0.0;
	g.gridx = 0;
	g.gridy = 3;
	g.gridwidth = g.RELATIVE;
	gbl.setConstraints(enterpriseLabel, g);
	mainPanel.add(enterpriseLabel);

	g.weightx = 1.0;
	g.gridx = 1;
	g.gridy = 3;
	g.gridwidth = g.REMAINDER;
	// The genericBox handler compares against this same text, so the two must stay identical.
	enterpriseField.setText(".1.3.6.1.2.11");
	gbl.setConstraints(enterpriseField, g);
	mainPanel.add(enterpriseField);

	matchPanel.add(mainPanel, "North");

	JPanel customPanel = new JPanel();
	JLabel lab = new JLabel("OID "); 

	// ">>" adds the typed entry to the list beside it and "<<" removes the selected entries; each
	// is dispatched by its action command.
	varbindAddButton = new JButton(">>");
	varbindAddButton.setActionCommand("customAdd");
	varbindAddButton.addActionListener(this);
	
	varbindDelButton = new JButton("<<");
	varbindDelButton.setActionCommand("customRemove");
	varbindDelButton.addActionListener(this);
	
	agentAddButton = new JButton(">>");
	agentAddButton.setActionCommand("agentAdd");
	agentAddButton.addActionListener(this);
	
	agentDelButton = new JButton("<<");
	agentDelButton.setActionCommand("agentRem");
	agentDelButton.addActionListener(this);

	JLabel lab1 = new JLabel("Value");
	GridBagLayout gbl1 = new GridBagLayout();
	GridBagConstraints g1 = new GridBagConstraints();
	JPanel buttonPanel = new JPanel();			
	buttonPanel.setLayout(gbl1);


	g1.gridx = 0; 
	g1.gridy = 0;
	g1.weightx = 0;
	g1.gridwidth=1; 
	g1.anchor = g1.WEST;	
	g1.fill   = g1.NONE;
	g1.insets = new Insets(0,0,0,0);
	
	gbl1.setConstraints(lab,g1);
	buttonPanel.add(lab); 

	g1.gridx = 1; 
	g1.gridy = 0; 
	g1.weightx = 1.0;
	g1.gridwidth = 2;
	g1.anchor = g1.WEST;	
	g1.fill   = g1.BOTH;
	g1.insets = new Insets(0,5,0,5);
	
	gbl1.setConstraints(customOIDField,g1);
	buttonPanel.add(customOIDField);

	g1.gridx = 0; 
	g1.gridy = 1; 
	g1.weightx = 0;
	g1.gridwidth = 1;
	g1.anchor = g1.WEST;	
	g1.fill   = g1.NONE;
	g1.insets = new Insets(5,0,0,0);
	
	gbl1.setConstraints(lab1,g1);
	buttonPanel.add(lab1); 

	g1.gridx = 1; 
	g1.gridy = 1; 
	g1.weightx = 1.0;
	g1.gridwidth = 2;
	g1.anchor = g1.WEST;	
	g1.fill   = g1.BOTH;
	g1.insets = new Insets(5,5,0,5);
	
	gbl1.setConstraints(customValueField,g1);
	buttonPanel.add(customValueField);

	g1.gridx = 1; 
	g1.gridy = 2; 
	g1.weightx = 0;
	g1.gridwidth = 1;
        g1.fill   = g1.NONE;
	g1.anchor = g1.WEST;	
	g1.insets = new Insets(5,75,0,5);
	gbl1.setConstraints(varbindDelButton,g1);
	buttonPanel.add(varbindDelButton);

	g1.gridx = 2; 
	g1.gridy = 2; 
	g1.weightx = 0;
	g1.gridwidth = 1;
        g1.fill   = g1.NONE;
	g1.anchor = g1.EAST;	
	g1.insets = new Insets(5,0,0,5);
	gbl1.setConstraints(varbindAddButton,g1);
	buttonPanel.add(varbindAddButton);
		  
	// varbindList already exists here because setupWestPanel ran before this method.
	JScrollPane listScroll = new JScrollPane(varbindList);		
	
	customPanel.setLayout(new BorderLayout());
	customPanel.add(buttonPanel, "West");
	customPanel.add(listScroll, "Center");

	//agent Panel 
	GridBagLayout agentGbl = new GridBagLayout();
	GridBagConstraints agentG = new GridBagConstraints();
	JPanel agentPanel = new JPanel();
	agentPanel.setLayout(agentGbl);
	
	JLabel agentLabel = new JLabel("Agent");
	agentG.gridx = 0; 
	agentG.gridy = 0;  
	agentG.weightx = 0;
	agentG.gridwidth = 1;
        agentG.fill   = g1.NONE;
	agentG.anchor = g1.WEST;	
	agentG.insets = new Insets(5,0,0,0);
	
	agentGbl.setConstraints(agentLabel,agentG);
	agentPanel.add(agentLabel); 

	agentG.gridx = 1; 
	agentG.gridy = 0;  
	agentG.weightx = 1.0;
	agentG.gridwidth = 2;
        agentG.fill   = g1.BOTH;
	agentG.anchor = g1.WEST;	
	agentG.insets = new Insets(5,5,0,5);

	agentGbl.setConstraints(agentField,agentG);
	agentPanel.add(agentField);
	
	JLabel portLabel = new JLabel("Port");
	agentG.gridx = 0; 
	agentG.gridy = 1;  
	agentG.weightx = 0;
	agentG.gridwidth = 1;
        agentG.fill   = g1.NONE;
	agentG.anchor = g1.WEST;	
	agentG.insets = new Insets(5,0,0,0);
	agentGbl.setConstraints(portLabel,agentG);
	agentPanel.add(portLabel); 

	agentG.gridx = 1; 
	agentG.gridy = 1; 
	agentG.weightx = 1.0;
	agentG.gridwidth = 2;
	agentG.fill   = g1.BOTH;
	agentG.anchor = g1.WEST;	
	agentG.insets = new Insets(5,5,0,5);
	
	agentGbl.setConstraints(portField,agentG);
	agentPanel.add(portField);

	agentG.gridx = 1; 
	agentG.gridy = 2; 
	agentG.weightx = 0;
	agentG.gridwidth = 1;
        agentG.fill   = g1.NONE;
	agentG.anchor = g1.EAST;	
	agentG.insets = new Insets(5,75,0,5);

	agentGbl.setConstraints(agentDelButton,agentG);
	agentPanel.add(agentDelButton);


	agentG.gridx = 2; 
	agentG.gridy = 2; 
	agentG.weightx = 0;
	agentG.gridwidth = 1;
        agentG.fill   = g1.NONE;
	agentG.anchor = g1.WEST;	
	agentG.insets = new Insets(5,0,0,5);

	agentGbl.setConstraints(agentAddButton,agentG);
	agentPanel.add(agentAddButton);

	JScrollPane agentListScroll = new JScrollPane(agentList);		
	
	JPanel agentListPanel = new JPanel();
	agentListPanel.setLayout(new BorderLayout());
	agentListPanel.add(agentPanel, "West");
	agentListPanel.add(agentListScroll, "Center");
	
	
	// save panel 
	bottomPanel = new JPanel();
	// Row 0 holds the parser file field with its Load and Save buttons, row 1 the MIB field with
	// its Load button.
	bottomPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray),"Load/Save TrapParsers" ));

	GridBagLayout bottomGbl = new GridBagLayout();
	GridBagConstraints bottomG = new GridBagConstraints();
	bottomG.fill = bottomG.HORIZONTAL;
	bottomPanel.setLayout(bottomGbl);

	JLabel mibFileLabel = new JLabel("MIB File");
	loadMibField = new JTextField(5);
	// Enter in this field loads the MIB directly via the loadMibFile command.
	loadMibField.addActionListener(this);
	loadMibField.setActionCommand("loadMibFile");
	
	mibBrowse = new JButton("Load");
	mibBrowse.addActionListener(this);
	mibBrowse.setActionCommand("mibBrowse");

	JLabel parserFileLabel = new JLabel("Parser File");
	// fileName is still null during construction, so the field starts empty.
	loadFileField = new JTextField(fileName, 5);
	loadFileField.addActionListener(this);
	loadFileField.setActionCommand("loadParserFile");

	fileBrowse = new JButton("Load");
	fileBrowse.addActionListener(this);
	fileBrowse.setActionCommand("fileBrowse");
	newButton = new JButton("New");
	newButton.addActionListener(this);




	bottomG.gridx = 0;
	bottomG.gridy = 0;
	bottomG.weightx = 0;
	bottomG.insets = new Insets(0,0,5,0);
	bottomGbl.setConstraints(parserFileLabel, bottomG);
	bottomPanel.add(parserFileLabel);


	bottomG.gridx = 1;
	bottomG.gridy = 0;
	bottomG.weightx = 1;
	bottomG.insets = new Insets(0,5,5,0);
	bottomGbl.setConstraints(loadFileField, bottomG);
	bottomPanel.add(loadFileField);

	bottomG.gridx = 2;
	bottomG.gridy = 0;
	bottomG.weightx = 0.0;
	bottomG.insets = new Insets(0,5,5,0);
	bottomGbl.setConstraints(fileBrowse, bottomG);
	bottomPanel.add(fileBrowse);

	bottomG.gridx = 3;
	bottomG.gridy = 0;
	bottomG.weightx = 0;
	bottomG.insets = new Insets(0,5,5,5);
	bottomGbl.setConstraints(saveButton, bottomG);
	bottomPanel.add(saveButton);


	bottomG.gridx = 0;
	bottomG.gridy = 1;
	bottomG.weightx = 0;
	bottomG.insets = new Insets(0,0,5,0);
	bottomGbl.setConstraints(mibFileLabel, bottomG);
	bottomPanel.add(mibFileLabel);

	bottomG.gridx = 1;
	bottomG.gridy = 1;
	bottomG.weightx = 1;
	bottomG.insets = new Insets(0,5,5,0);
	bottomGbl.setConstraints(loadMibField, bottomG);
	bottomPanel.add(loadMibField);

	bottomG.gridx = 2;
	bottomG.gridy = 1;
	bottomG.weightx = 0;
	bottomG.insets = new Insets(0,5,5,0);
	bottomGbl.setConstraints(mibBrowse, bottomG);
	bottomPanel.add(mibBrowse);

	//final panel
	GridBagLayout matchGbl = new GridBagLayout();
	GridBagConstraints matchG = new GridBagConstraints();
	JPanel matchContanePanel = new JPanel();			
	matchContanePanel.setLayout(matchGbl);
	
	////// VarBinds Panel into Trap Panel //////
	matchG.gridx = 0; 
	matchG.gridy = 0;
	matchG.weightx = 1;
	agentG.gridwidth = 2;
	agentG.fill = g1.BOTH;	
	matchG.insets = new Insets(0,0,0,0);

	matchGbl.setConstraints(customPanel, matchG);
	matchContanePanel.add(customPanel);
	
	////// Agent Panel into Trap Panel //////
	
	agentG.gridx = 0; 
	agentG.gridy = 1;  
	agentG.weightx = 1;
	agentG.gridwidth = 2;
	agentG.fill   = g1.BOTH;
	agentG.insets = new Insets(5,0,0,0);

	gbl.setConstraints(agentListPanel, agentG);
	matchContanePanel.add(agentListPanel);



	// In matchPanel's BorderLayout, the varbind editor fills the centre below the top grid, and
	// the agent editor takes the south.
	matchPanel.add(customPanel);
	matchPanel.add(agentListPanel, "South");

	
	//output Panel 
	JPanel outputPanel = new JPanel();
	GridBagLayout outputGbl;
	outputPanel.setLayout(outputGbl = new GridBagLayout());
	GridBagConstraints outputG = new GridBagConstraints();
	outputG.weightx = 0;
	outputG.fill = outputG.HORIZONTAL;
	outputG.insets = new Insets(0, 0, 5, 0);
    
	outputG.gridx = 0;
	outputG.gridy = 0;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(severityLabel, outputG);
	outputPanel.add(severityLabel);
	    
	outputG.gridx = 1;
	outputG.gridy = 0;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(severityBox, outputG);
	outputPanel.add(severityBox);
	    
	outputG.gridx = 0;
	outputG.gridy = 1;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(failureLabel, outputG);
	outputPanel.add(failureLabel);
	    
	outputG.gridx = 1;
	outputG.gridy = 1;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(failureField, outputG);
	outputPanel.add(failureField);
	    
	outputG.gridx = 0;
	outputG.gridy = 2;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(categoryLabel, outputG);
	outputPanel.add(categoryLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 2;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(categoryField, outputG);
	outputPanel.add(categoryField);
				    
	outputG.gridx = 0;
	outputG.gridy = 3;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(domainLabel, outputG);
	outputPanel.add(domainLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 3;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(domainField, outputG);
	outputPanel.add(domainField);
				    
	outputG.gridx = 0;
	outputG.gridy = 4;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(netLabel, outputG);
	outputPanel.add(netLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 4;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(netField, outputG);
	outputPanel.add(netField);
				    
	outputG.gridx = 0;
	outputG.gridy = 5;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(nodeLabel, outputG);
	outputPanel.add(nodeLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 5;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(nodeField, outputG);
	outputPanel.add(nodeField);
				    
	outputG.gridx = 0;
	outputG.gridy = 6;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(sourceLabel, outputG);
	outputPanel.add(sourceLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 6;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(sourceField, outputG);
	outputPanel.add(sourceField);
				    
	outputG.gridx = 0;
	outputG.gridy = 7;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(helpUrlLabel, outputG);
	outputPanel.add(helpUrlLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 7;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(helpUrlField, outputG);
	outputPanel.add(helpUrlField);
				    
	outputG.gridx = 0;
	outputG.gridy = 8;
	outputG.weightx = 0.0;
	outputGbl.setConstraints(messageLabel, outputG);
	outputPanel.add(messageLabel);
				    
	outputG.gridx = 1;
	outputG.gridy = 8;
	outputG.weightx = 1.0;
	outputGbl.setConstraints(messageField, outputG);
	// Enter in the message field also reaches actionPerformed.
	messageField.addActionListener(this);
	outputPanel.add(messageField);
	    
	// The first tab holds the fields that select which traps a parser matches; the second holds
	// the values written into the generated event.
	propPane.add("MatchCriteria", matchPanel);
	propPane.add("OutPut Event Parameters", outputPanel);
    }

    /**
     * setUpTabs builds propPane and bottomPanel, so it must run before propPane is added here.
     */
    private void setupCenterPanel() {
	centerPanel = new JPanel();
	centerPanel.setLayout(new BorderLayout());
	setUpTabs();
	centerPanel.add(propPane, "Center");
    }

    /**
     * Creates the parser list with its Add, Mod and Del buttons, along with the varbind list, the
     * agent list and the Save button, which setUpTabs lays out later.
     */
    private void setupWestPanel() { 
	westPanel = new JPanel();
	westPanel.setLayout(new BorderLayout());

	JLabel label = new JLabel("Trap List");
	label.setHorizontalAlignment(SwingConstants.CENTER);
	label.setPreferredSize(new Dimension(0,23));
	
	parserList = new JList(parserVec);
	parserList.setToolTipText(help[0]);
	parserList.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent ev) {
		// Without a selection the first row is used when any exist, and an index past parserVec is
		// ignored. The select command's reply refills the form but not the list data.
		int index = parserList.getSelectedIndex();
		if (index < 0) {
		    if ( parserVec.size() <= 0 )
			return;
		    index = 0;
		}
		else if ( index >= parserVec.size() )
		    return;
		String selectedCommand[] = { "select", String.valueOf(index) }; 
		trapParser.setEditParser(selectedCommand);
		Vector v = (Vector)trapParser.getEditParser();
		if(v != null){
		    fileName = (String)v.elementAt(0);
		    parserVec = (Vector)v.elementAt(1);
		    contentsVec = (Vector)v.elementAt(2); 
		    setPropertyValues(contentsVec);
		    parserList.validate();
		    parserList.invalidate();
		}
	    }});

	varbindModel = new DefaultListModel();
	varbindList = new JList(varbindModel);
	varbindList.setVisibleRowCount(5);
	varbindList.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent ev) {
		String val = (String)varbindList.getSelectedValue();
		// selection is cleared when entries are removed
		if (val == null)
		    return;
		// Splits an "OID:value" entry back into the two edit fields, so an entry can be changed
		// and added again.
		StringTokenizer st = new StringTokenizer(val,":");
		customOIDField.setText(st.nextToken());
		customValueField.setText(st.nextToken());
	    }});
	
	agentListModel = new DefaultListModel();
	agentList = new JList(agentListModel);
	agentList.setVisibleRowCount(5);
	agentList.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent ev) {
		String val = (String)agentList.getSelectedValue();
		// selection is cleared when entries are removed
		if (val == null)
		    return;
		// Splits an "agent:port" entry back into the agent and port fields.
		StringTokenizer st = new StringTokenizer(val,":");
		agentField.setText(st.nextToken());
		portField.setText(st.nextToken());
	    }});
	
	JComponent parserPanel = new JScrollPane(parserList);
	parserPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray),""));
	JPanel buttonPanel = new JPanel();
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints g = new GridBagConstraints();
	buttonPanel.setLayout(gbl);
	
	addButton = new JButton("Add");
	addButton.setSize(15, 15);
	addButton.addActionListener(this);
	
	modButton = new JButton("Mod");
	modButton.setSize(15, 15);
	modButton.addActionListener(this);

	delButton = new JButton("Del");
	delButton.setSize(15, 15);
	delButton.addActionListener(this);
	
	// Save is created here but placed in bottomPanel by setUpTabs.
	saveButton = new JButton("Save");
	saveButton.addActionListener(this);

	g.anchor = g.WEST;
	g.gridx = 0;
	g.gridy = 0;
        g.insets = new Insets(2,0,0,2); 
	gbl.setConstraints(addButton, g);
	buttonPanel.add(addButton);
	
	g.gridx = 1;
	g.gridy = 0;
	g.insets = new Insets(2,0,0,2); 
	gbl.setConstraints(modButton, g);
	buttonPanel.add(modButton);
	
	g.gridx = 2;
	g.gridy = 0;
	g.insets = new Insets(2,0,0,0); 
	gbl.setConstraints(delButton, g);
	buttonPanel.add(delButton);
	
	westPanel.add(label, "North");
	westPanel.add(parserPanel, "Center");
	westPanel.add(buttonPanel, "South");
	
	// Fixes the list column at 185 pixels wide; the BorderLayout West region decides its height.
	westPanel.setPreferredSize(new Dimension(185, 0));
    }

}
