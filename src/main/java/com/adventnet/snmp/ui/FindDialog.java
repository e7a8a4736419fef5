package com.adventnet.snmp.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class will be instantiated to display the find dialog to 
 * provide the text that is to be found on the tree. This is always
 * invoked as a modal dialog.
 */
class FindDialog extends JDialog implements ActionListener, KeyListener{
	
	String mesg = "Specified node was not found\nPassed the end of MIB Tree";
	/**
	 * Shared by every FindDialog: it holds the text saved by Close or Escape, and the next
	 * dialog's field starts with it.
	 */
	static String temp="";
	JTextField text     = null; 
	JButton findButt    = null;
	JButton closeButt   = null;
	JCheckBox findAll   = null;
	JCheckBox matchCase = null;
    JCheckBox matchWord = null;
	JFrame frm = null; 

	private SearchListener listener = null;

 	/**
 	 * The dialog is modal, so showing it blocks the caller until Close, Escape or the window is
 	 * closed.
 	 */
 	public FindDialog(JFrame frm) {
			super(frm, "Find", true);
			this.frm = frm;
			
			text = new JTextField(temp, 50);
			findButt = new JButton("Find Next");
			closeButt =new JButton("Close");
			findAll = new JCheckBox("Find in All");
			matchCase = new JCheckBox("Match case");
			matchWord = new JCheckBox("Match word ");
			
			findButt.setMnemonic('F');
			findButt.addActionListener(this);
			// Pressing Enter in the text field also runs actionPerformed. It is told apart from
			// the buttons by its source, not its command.
			text.addActionListener(this);
			closeButt.addActionListener(this);
			closeButt.setMnemonic('l');
			findAll.setMnemonic('A');
			matchCase.setMnemonic('c');
			matchWord.setMnemonic('w');

			JPanel panel = initLayout();
			
			getContentPane().add(panel); 
			setSize(400,175);
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			// Escape is handled in keyReleased on the dialog and on the text field.
			addKeyListener(this);
			text.addKeyListener(this);
			addWindowListener(new TextFocusAdapter(this,text));
	}
 

    /** 
	 * Invoked when the user presses the Find button, the Enter key in the
	 * text field or the Close button.
	 * Find asks the registered listener for the next match; Close remembers
	 * the search text and disposes the dialog.
	 */    
	public void actionPerformed(ActionEvent e){
		
		// A text field's action command is its own text, so the source test, not the command,
		// marks Enter as Find.
		if (e.getActionCommand().equals("Find Next") || (e.getSource()instanceof JTextField)) {
		    // The owner frame shows a wait cursor while the listener searches. It goes back to the
		    // default cursor afterwards.
		    if (frm != null) 
				frm.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			this.fireListenerEvent(); 
			if (frm != null) {
				frm.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		else if (e.getActionCommand().equals("Close")) {
			// Saved so the next dialog opens with the same search text.
			temp = text.getText();
		    this.dispose();
		}
	}
	 
  	/**
	 * adds <code>listener</code>, if no listener is registered yet.
	 * @param com.adventnet.snmp.ui.SearchListener
	 */
    public void addSearchListener(SearchListener listener) {
		// Only the first listener is kept. Later calls are ignored until it is removed.
		if (this.listener == null) this.listener = listener;
	}
	/**
	 * asks the registered listener to find the next match and shows
	 * the message when nothing is found or the search text is empty
	 */
	private void fireListenerEvent(){
		// With no listener registered, Find does nothing and shows no message.
		if (listener != null) {
			// Blank or whitespace-only text shows the not-found message without asking the
			// listener.
			if (text.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(this, mesg ,"Error Message",JOptionPane.ERROR_MESSAGE);
		    }
			else {
				// The text is trimmed, so "  ifIndex " is searched as "ifIndex".
				boolean found=listener.findNext(text.getText().trim(), findAll.isSelected() ,matchCase.isSelected(), matchWord.isSelected());
			
				if (!found){
					JOptionPane.showMessageDialog(this, mesg, "Error Message",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
	/**
	* layout instruments using GridBagLayout 
	*/
	private JPanel initLayout(){
			JPanel panel = new JPanel();
			GridBagLayout l = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			panel.setLayout(l);
			JLabel label = new JLabel("Find What");
			label.setDisplayedMnemonic('n');
			label.setLabelFor(text);
			
			c.fill = GridBagConstraints.BOTH;
			c.gridx = 0;
			c.gridy = 0;
			c.insets = new Insets(5,10,0,0);
			l.setConstraints(label, c);
			panel.add(label);
			
			c.gridx = 1;
			c.gridy = 0;
			// The text field gets all extra width, because every other cell has weight 0.
			c.weightx = 7;
			c.insets = new Insets(5,5,0,0);
			l.setConstraints(text, c);
			panel.add(text);
			// Reset so the following cells do not stretch.
			c.weightx = 0;
			
			c.gridx = 2;
			c.gridy = 0;
			c.insets = new Insets(5,5,0,10);
			l.setConstraints(findButt, c);
			panel.add(findButt);
			c.weightx = 0;
			

			c.gridx = 0;
			c.gridy = 1;
			c.insets = new Insets(5,10,0,0);
			l.setConstraints(findAll, c);
			panel.add(findAll);

			c.gridx = 2;
			c.gridy = 1;
			c.insets = new Insets(5,5,0,10);
			l.setConstraints(closeButt, c);
			panel.add(closeButt);
			c.weightx = 0;

			c.gridx = 0;
			c.gridy = 2;
			c.insets = new Insets(5,10,0,0);
			l.setConstraints(matchCase, c);
			panel.add(matchCase);
			
			c.gridx = 0;
			c.gridy = 3;
			c.insets = new Insets(5,10,5,0);
			l.setConstraints(matchWord, c);
			panel.add(matchWord);
			
			label.setToolTipText("Provides a space for you to type the search string");
			findButt.setToolTipText("Finds the next occurance of the node name in the tree");
			findAll.setToolTipText("Searches for the specified node name in all the loaded modules");
			matchCase.setToolTipText("Searches for the specified node name matching the case entered ");
			matchWord.setToolTipText("Searches for the specified node name matching the word entered");
			closeButt.setToolTipText("Closes this dialog ");

			return panel;

	}

    public void keyPressed(KeyEvent e){
	}
	
    public void keyReleased(KeyEvent e){
		// Escape keeps the typed text just as Close does.
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
			temp=text.getText();
			dispose();
		}
	}

	public void keyTyped(KeyEvent e){
	}
	
	/**
	 * removes <code>listener</code>, if it is registered.
	 * @param com.adventnet.snmp.ui.SearchListener
	 */
	public void removeSearchListener(SearchListener listener) {
			// The listener is cleared only when the given one equals the registered one.
			if (this.listener != null && this.listener.equals(listener)) this.listener = null;
	}
			
	/**
	 * sets the message to be shown in the Pop up alert,
	 * when the requested string is not found in the tree
	 * @param String 
	 */
	public void setMesg(String mesg) {
			this.mesg = mesg;
	}
	/**
	 * Enable / disable search options (Find All  and Match case) of find dialog
	 * true will enable the options and false will disable.
	 * Also relabels the match word option to "Match Entire OID" and clears the tool tips.
	 * @param boolean 
	 */
	public void setStringCheckOptions(boolean b) {
		// The flag only enables or disables Find in All and Match case. The relabel and the
		// tooltip clearing happen for true and false alike.
		findAll.setEnabled(b);
		matchCase.setEnabled(b);
		findAll.setToolTipText(null);
		matchCase.setToolTipText(null);
		matchWord.setText("Match Entire OID");
		matchWord.setToolTipText(null);
		findButt.setToolTipText(null);
		closeButt.setToolTipText(null);
	}
	
	/**
	 * Gives the focus to the search text field whenever the dialog is activated.
	 */
	static class TextFocusAdapter extends WindowAdapter {
		JTextField text;
	
	  	private final FindDialog dialog;

	
		TextFocusAdapter(FindDialog dialog, JTextField t) {
			this.dialog = dialog;		
			text = null;
			this.text = t;
		}


    	public void finalize() throws java.lang.Throwable {
        	super.finalize();
    	}
		
		public void windowActivated(WindowEvent e) {
			// Runs on every activation, including the return from the not-found message box, so
			// typing always goes to the field.
			text.requestFocus();
		}	

	}

 	
}
