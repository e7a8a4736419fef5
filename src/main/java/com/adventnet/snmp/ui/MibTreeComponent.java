/*
 * Shows a MIB tree beside a details pane and lets the user load and unload MIB modules from a
 * two-button toolbar. The constructor puts the MibTree on the left of a split pane, with two OID
 * fields above a read-only text area on the right. Selecting a tree node that carries a MibNode
 * fills all three. Toolbar clicks come back to actionPerformed, which opens a LoadDialog or
 * deletes the selected module through the same MibTree. The OID getters read the fields back and
 * resolve them through the tree's mibOps.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * This class displays the MibTree
 */
public class MibTreeComponent extends JPanel implements ActionListener {
	JTextArea text;
	JTextField oidField ;
	JTextField stroidField;
	ToolBar toolbar = null;
	MibTree tree = null;
	/**
	 * Set up as a field so it already exists when the constructor calls setUpToolBar; its length
	 * must match the entries listed there.
	 */
	JButton buttons[] = new JButton[2];
	/**
	 * Created on the first Load MIB click and kept, so later clicks show the same dialog again.
	 */
	LoadDialog load = null;
	
	public MibTreeComponent(String unused_param) {
		JSplitPane splitpane = null;
		JScrollPane textScroll = null;
		JPanel oidpanel = null;
		JPanel right = new JPanel();
		toolbar = setUpToolBar();
		tree = new MibTree();
		tree.setMinimumSize(new Dimension(140, 100));
		tree.setPreferredSize(new Dimension(200, 300));
		splitpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, right);
		splitpane.setDividerSize(7);
		splitpane.setDividerLocation(165);
		text = new JTextArea("We'll display MIB node information here", 16, 70);
		text.setEditable(false);
		text.setLineWrap(true);
		oidpanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		oidpanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		JLabel l = new JLabel("OID ");
			gbc.weightx = 0.0;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.insets = new Insets(5, 0, 5, 0);
			gbl.setConstraints(l, gbc);
				oidpanel.add(l);
		// The numeric OID field stays editable, so getNumericObjectID may see text the user typed
		// rather than the last selection.
		oidField =  new JTextField();
			gbc.weightx = 1.0;
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.insets = new Insets(5, 0 ,5, 5);
			gbl.setConstraints(oidField,gbc);
			oidpanel.add(oidField);
		l = new JLabel("String OID");
			gbc.weightx = 0.0;
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.insets = new Insets(5,0,5,0);
			gbl.setConstraints(l,gbc);
			oidpanel.add(l);
		stroidField = new JTextField();
		stroidField.setEditable(false);
			gbc.weightx =1.0;
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.insets = new Insets(5,0,5,5);
			gbl.setConstraints(stroidField, gbc);
			oidpanel.add(stroidField);
		textScroll = new JScrollPane(text,
											 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
											 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		right.setLayout(new BorderLayout());
		right.add(oidpanel, BorderLayout.NORTH);
		right.add(textScroll, BorderLayout.CENTER);
		right.setMinimumSize(new Dimension(300, 300));
		right.setPreferredSize(new Dimension(400, 300));
		setLayout(new BorderLayout());
		add(toolbar, BorderLayout.NORTH);
		add(splitpane, BorderLayout.CENTER);

		TreeSelectionListener treeSelectionListener = 
				new TreeSelectionListener() {
						 public void valueChanged(TreeSelectionEvent e) {
							 // Only a NodeData whose user object is a MibNode updates the view;
							 // any other selection leaves the fields as they were.
							 Object node = e.getPath().getLastPathComponent();
							 if (node instanceof NodeData) {
								 Object o = ((NodeData)node).getUserObject();
								 if (o instanceof MibNode) {
									 text.setText(((MibNode)o).toTagString());
									 oidField.setText(((MibNode)o).getNumberedOIDString());
									 stroidField.setText(((MibNode)o).getOIDString());
									 try {
										 // Puts the caret near the start so the scroll pane shows
										 // the top of the new text; any exception, including the
										 // one for text shorter than one character, is ignored.
										 text.setCaretPosition(1);
									 } catch (IllegalArgumentException iae) {
									 } catch (Exception ex) {}
								 }
							 }
						 }
												  };
		tree.tree.addTreeSelectionListener(treeSelectionListener);
		// Expands just the first row so the top level of the tree is visible from the start.
		tree.tree.expandRow(0);		
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getActionCommand().equals("Load MIB")) {
			if (load == null) {
				Frame parent_frame = null;
				// Looks up the enclosing Frame to own the dialog; when the panel has none, a new
				// Frame is used instead.
				parent_frame = (Frame)SwingUtilities.getAncestorOfClass((frameClass != null ? frameClass : (frameClass = findClass("java.awt.Frame"))), this);
				if(parent_frame == null) parent_frame = new Frame();
				load = new LoadDialog(tree, parent_frame, "Load Mib Dialog");
				load.setBounds(50, 50, 450, 200);
			}
			load.setVisible(true);
		}
		else if (ae.getActionCommand().equals("UnLoad MIB")) {
			if (tree != null) {
				try {
					// Deletion happens only when a module is selected, but the three fields are
					// cleared either way; if deleteMib throws, the exception is printed and the
					// fields keep their text.
					if(tree.getSelectedMibModule() != null) {
						tree.deleteMib(tree.getSelectedMibModule().getName());
					}
					text.setText(""); 
					oidField.setText("");
					stroidField.setText("");
				} catch (Exception ex) {
					System.out.println("Unloading MibModule(s) Failed: " + ex);
				}
			}
		}
		
	}

	/**
	 * Caches the Class for java.awt.Frame on first use; findClass turns a ClassNotFoundException
	 * into a NoClassDefFoundError.
	 */
	static java.lang.Class frameClass;
	static Class findClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	ImageIcon[] createImageIcon(String[] iconName) {
		ImageIcon[] imageIcon = new ImageIcon[iconName.length];
		String imgLocation;
		imgLocation = "images/";
		for (int i = 0; i < iconName.length; i++) {
			// Each name resolves relative to the runtime class's package under images, so
			// loadmib.jpg is looked up as images/loadmib.jpg.
			imageIcon[i] = new ImageIcon(getClass().getResource(imgLocation + iconName[i]));
		}
		return imageIcon;
	}

	/**
	* Returns all the MibModules read.
	*/
	public String getMibModules() {
		return tree.getMibModules();
	}

	/**
	* Returns the  numeric OID of the selected MIB node.
	*/
	public String getNumericObjectID() {
		String toRet = null;
		try {
			String iname = oidField.getText();
			if (iname != null && !iname.trim().equals("")) {
				// The result is the SnmpOID's own string form, not the typed text. For a scalar
				// node, .0 is added unless the text already ends with it, so an OID ending in .1.1
				// comes back ending in .1.1.0. Blank text or any failure returns null.
				SnmpOID soid = tree.mibOps.getSnmpOID(iname);
				MibNode mibNode = tree.mibOps.getMibNode(soid);
				toRet = soid.toString();
				if (mibNode != null && mibNode.isScalar() && !toRet.endsWith(".0")) {
					toRet = toRet + ".0";
				}
			}
		}
		catch (Exception ex) {
			System.err.println("Error getting OID: " + ex);
		}
		return toRet;
	}
	/**
	* Returns the selected MIBmodule i.e. the mibModule to which the selected node belongs.
	*/
	public MibModule getSelectedModule() {
		return tree.getSelectedMibModule();
	}

	/**
	* Returns the selected MIBmodules i.e. the mibModule to which the selected node belongs.
	*/
	public MibModule[] getSelectedModules() {
		return tree.getSelectedMibModules();
	}
	
	/**
	* Returns the String OID of the selected MIB node from the textfield.
	*/
	public String getStringObjectID() {
		String toRet = null;
		try {
			String iname = stroidField.getText();
			if (iname != null && !iname.trim().equals("")) {
				boolean append = false;
				// The node lookup only decides whether to append .0; unlike getNumericObjectID,
				// the returned text is the field's own string.
				SnmpOID soid = tree.mibOps.getSnmpOID(iname);
				MibNode mibNode = tree.mibOps.getMibNode(soid);
				if (mibNode != null && mibNode.isScalar() && !iname.endsWith(".0")) {
					append = true;
				}
				toRet = (append) ? (iname + ".0"):(iname);
			}
		} catch (Exception e) {
			System.out.println("Error getting OID: " + e);
		}
		return toRet;
	}
	
	public MibTree getTree() {
		return tree;
	}
	
	ToolBar setUpToolBar() {
		// The labels are the same strings actionPerformed compares with the action command. Every
		// enabled entry is true, so no separator is added.
		String[] enabledText = {"Load MIB", "UnLoad MIB"};
		String[] enabledTextTips = {"Load MIB Module", "UnLoad MIB Module(s)"};
		String[] enabledIcon = {"loadmib.jpg", "unloadmib.jpg"};
		boolean enabled[] = {true, true};
		ImageIcon images[] = createImageIcon(enabledIcon);
		ToolBar toolBar = new ToolBar(false);
		for (int i = 0; i < images.length; i++) {
			if (!enabled[i]) toolBar.addLineSeparator();
				buttons[i] = toolBar.addButton(enabledText[i], images[i], enabledTextTips[i]);
				buttons[i].addActionListener(this);
		}
		return toolBar;
	}
}
