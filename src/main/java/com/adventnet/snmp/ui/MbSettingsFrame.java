/*
 * Builds an SNMP settings window with two tabs. The General tab holds fields for version, graph
 * type, ports, timeout, retries and GetBulk counts, plus a display-mode choice. The v3Settings tab
 * holds a v3 table editor and a serialize checkbox. Values load from the SnmpTasks object and its
 * browser, and string shadow fields keep the last applied text. Apply and OK run updateParameters,
 * which pushes valid values back, and then display, which tells the browser UI which display mode
 * is chosen; Cancel runs restore, which copies the shadows back into the fields. A listener on the
 * version combo enables or disables the GetBulk controls and the port field whenever the selection
 * changes.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.PropertyCustomPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The constructor reads current values from reqServer and attaches all listeners. It calls restore
 * last, so the starting state of each control comes from the committed values.
 */
class MbSettingsFrame extends JFrame 
{
  /**
   * The source and target of every setting: ports, timeout, retries, GetBulk counts and version
   * are read from it and written back to it. Its browser field reaches the main window's display
   * and controls.
   */
  SnmpTasks                    reqServer;
  JTextField                   snmpPort;
  JTextField                   trapPort;
  JTextField                   timeout;
  JTextField                   retries;    
  JTextField                   path;
  JButton                      browseButton;
  JTextField                   maxRep;
  JTextField                   nonRep;
  /**
   * Both follow their combo selections as the user changes them, but they take effect only when
   * updateParameters runs.
   */
  String                       graphType = "Line Graph";
  String                       versionType = "Snmp_Version1";
  JComboBox                     graphChoice;
  JComboBox                     version;

  /**
   * Shadow copies of the last applied text for each field. restore copies them back into the
   * fields. updateParameters overwrites one only after its field parses as an integer, so Cancel
   * returns a field to its last accepted value.
   */
  String                       snmpport;
  String                       trapport;
  String                       time;
  String                       tries;
  String                       graph;
  String                       versionBefore;
  String                       max;
  String                       non;
  String                       browserPath;
  /**
   * hide is the committed hide-community state and hideCommunity the pending one set by the
   * checkbox. updateParameters copies pending into committed, and restore copies committed back
   * into pending.
   */
  boolean                      hide;
  boolean                      isSerializable;
  JCheckBox                    serBox;
  JCheckBox                    chbox;
  Font                         font       = new Font("Helvetica", Font.PLAIN,12);
  Font                         fontb      = new Font("Helvetica", Font.BOLD,12);
  Font                         fontc      = new Font("Courier", Font.PLAIN,12);
  Font                         fonts      = new Font("Helvetica", Font.PLAIN,9);
  JRadioButton                 resultbutton ;
  JRadioButton                 mibdescrbutton ;
  JRadioButton                 multivarbutton; 

  PropertyCustomPanel v3tablepanel=null; 
  JTabbedPane tabpanel = null;

  boolean                     hideCommunity = false;

  /**
   * Cached Class object for java.awt.Frame, loaded through loadClass the first time the browse
   * listener runs.
   */
  static Class                frameClass;

  MbSettingsFrame (String title, SnmpTasks reqServer) 
  {
    super();

    setTitle(new String(title));

    setBackground(Color.cyan);

    this.reqServer = reqServer;

    GridBagLayout              gridbag = new GridBagLayout();
    GridBagConstraints         c = new GridBagConstraints();
    getContentPane().setLayout(gridbag);
    JPanel reqPanel = new JPanel();
    reqPanel.setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,10,0,10);

    // Each field starts from reqServer's current value, and its text is recorded as the committed
    // shadow value.
    snmpPort = new JTextField( String.valueOf(reqServer.getTargetPort()),10);
    snmpport = snmpPort.getText();
    
    trapPort = new JTextField(String.valueOf(reqServer.browser.getTrapPort()),10);
    trapport = trapPort.getText();

    timeout = new JTextField(String.valueOf(reqServer.getTimeout()),10);
    time = timeout.getText();

    retries = new JTextField( String.valueOf(reqServer.getRetries()) ,10);
    tries = retries.getText();

    version = new JComboBox();
    version.addItem("Snmp_Version1");
    version.addItem("Snmp_Version2c");
    version.addItem("Snmp_Version3");

   // Version codes map to combo indexes: 3 selects index 2 (v3), 1 selects index 1 (v2c) and 0
   // selects index 0 (v1), and the browser's version string is set to match. No listener is
   // attached yet, so these selections fire nothing.
   if(reqServer.getSnmpVersion() ==3 )
    {
        reqServer.browser.setVersionString("v3");
        versionBefore  = "Snmp_Version3";
        version.setSelectedIndex(2);          
    }

    else if(reqServer.getSnmpVersion() ==1 )
    {
        reqServer.browser.setVersionString("v2");
        versionBefore  = "Snmp_Version2c";
        version.setSelectedIndex(1);          
    }
    else if(reqServer.getSnmpVersion() ==0 )
    {
        reqServer.browser.setVersionString("v1");
        versionBefore ="Snmp_Version1";
        version.setSelectedIndex(0);          
    }


    graphChoice = new JComboBox();
    graphChoice.addItem("Line Graph");    
    graphChoice.addItem("Bar Chart"); 
    graph = "Line Graph";

    maxRep = new JTextField(String.valueOf(reqServer.getMaxRepetitions()) ,10);
    max = maxRep.getText();
    // The GetBulk fields start disabled. The restore call at the end of the constructor fires the
    // version listener, which enables them when v2c or v3 is selected.
    maxRep.setEnabled(false);
     
    nonRep = new JTextField(String.valueOf(reqServer.getNonRepeaters()),10);
    non = nonRep.getText();
    nonRep.setEnabled(false);
  
    // Each addDouble call fills one row of reqPanel with a label, a component, a second label and
    // a second component.
    addDouble(reqPanel,gridbag,c,"Snmp Version","Graph Type",version,
              graphChoice);

    addDouble (reqPanel,gridbag,c,"Snmp Port","Trap Port",snmpPort,trapPort);

    addDouble(reqPanel,gridbag,c,"Timeout","Retries",timeout,retries);

    //Maxi repetitions for GetBulkRequest and Non-Repeaters
    addDouble(reqPanel,gridbag,c,"Max-Repetitions","Non-Repeaters",maxRep,nonRep);
   
    // addDouble leaves c with gridwidth REMAINDER and weightx 0.5, so gridwidth is set back here
    // before the next item.
    c.gridwidth = 1;

    Label l1 = new Label("Browser Path ");    
    l1.setFont(fontb);
    gridbag.setConstraints(l1, c);

    Container pathPanel = new JPanel();
    pathPanel.setLayout(gridbag);

    path = new JTextField("C:\\Program Files\\Netscape\\Communicator\\Program\\netscape.exe",13);
 
    pathPanel.add(path);

    browseButton = new JButton("...");

    pathPanel.add(browseButton);

    // The committed browser path; restore writes this value back into the field.
    browserPath = path.getText();
       
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(pathPanel, c);

    /** CheckBox brings up the option of hide community string */
     
    c.gridx = 0;
    c.gridy = 0;

    c.gridwidth = 1;
    chbox = new JCheckBox("Hide Community");

    c.gridwidth = GridBagConstraints.RELATIVE;
    hide = false;
    
    gridbag.setConstraints(chbox,c);

    // ---------------------------------------Panels-------------------
    JPanel dispPanel = new JPanel();  
    dispPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray),"Display"));

    dispPanel.setLayout(gridbag);   
    GridBagConstraints c1 = new GridBagConstraints();
    
    // The ButtonGroup makes these three buttons mutually exclusive, and MIB Description is the
    // initial choice. display reports whichever one is selected to the browser UI.
    resultbutton = new JRadioButton("Result Display", false);
    mibdescrbutton = new JRadioButton("MIB Description", true);
    multivarbutton = new JRadioButton("Multi-Varbind", false);

    ButtonGroup bg = new ButtonGroup();
    bg.add(resultbutton); 
    bg.add(mibdescrbutton);
    bg.add(multivarbutton);

    c1.insets = new Insets(0,50,0,75);
    c1.anchor = GridBagConstraints.WEST;
    c1.fill = GridBagConstraints.BOTH; 
    c1.gridx = 0; 
    c1.gridy = 0; 
    gridbag.setConstraints(resultbutton, c1);
    dispPanel.add(resultbutton);
    
    c1.gridx = 0; 
    c1.gridy = 1; 
    gridbag.setConstraints(mibdescrbutton, c1);
    dispPanel.add(mibdescrbutton);

    c1.gridx = 0; 
    c1.gridy = 2; 
    gridbag.setConstraints(multivarbutton, c1);
    dispPanel.add(multivarbutton);



    // -- Buttons Apply, Cancel and OK---------------
    Container applyPanel = new JPanel();

    // Apply (0) and Cancel (1) go into applyPanel on the General tab, while OK (2) is placed in
    // the content pane below the tabs.
    JButton buttons[] = new JButton[] {
        new JButton("Apply"),                                      //  0
        new JButton("Cancel"),                                      //  1
        new JButton("   OK  "),                                    //  2
    };
     
    applyPanel.add(buttons[0]);
    applyPanel.add(buttons[1]);

    /// Pack em..    

    Container pet = new JPanel();
    pet.setLayout(gridbag);
    GridBagConstraints c2 = new GridBagConstraints();
    c2.fill = GridBagConstraints.BOTH;

    c2.anchor = GridBagConstraints.CENTER;
    c2.gridx = 0;
    c2.gridy = 0;
    c2.insets = new Insets(10,0,0,0);
    gridbag.setConstraints(reqPanel, c2);
    pet.add(reqPanel);

    c2.gridx = 0; 
    c2.gridy = 1; 
    gridbag.setConstraints(dispPanel, c2);
    pet.add(dispPanel);

    c2.gridx = 0; 
    c2.gridy = 2; 
    gridbag.setConstraints(applyPanel, c2);
    pet.add(applyPanel);  
    
    /** ---------------- v3Settings --------------*/
    serBox = new JCheckBox("Serialize v3Tables");
    isSerializable = false;
    // The v3 table editor is bound to the browser and refreshed by the tab listener each time the
    // v3Settings tab is selected.
    v3tablepanel = new PropertyCustomPanel(reqServer.browser, null);

    Container v3Panel = new JPanel();
    v3Panel.setLayout(new BorderLayout());
    v3Panel.add("North",serBox);
    v3Panel.add("Center", v3tablepanel);

   /** -------------- v3Settings ------------------*/


    tabpanel = new JTabbedPane();
  
    // Selecting v3Settings asks the browser to prepare its v3 settings and refreshes the table
    // editor. Selecting General resynchronizes the version combo and the port field with
    // reqServer.
    tabpanel.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e)
              {
                  if ( tabpanel.getTitleAt(tabpanel.getSelectedIndex()) == "v3Settings" )
                  {
                      reqServer.browser.v3Settings();
                      v3tablepanel.updateEditor();
                  }
                  else
                  {
                      // With version 3 active, index 2 is forced, which fires the version listener
                      // and clears the port field. Otherwise the port is reloaded, and the version
                      // code (0 or 1) is used directly as the combo index.
                      if (reqServer.getSnmpVersion() == 3)
                      {

                          version.setSelectedIndex(2);
                      }
                      else
                      {
                          snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
                          version.setSelectedIndex(reqServer.getSnmpVersion());
                      }
                  }
              }
      });

    tabpanel.addTab("General",pet);
    tabpanel.addTab("v3Settings",v3Panel);
    
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx =1;
    gbc.insets = new Insets(5,5,5,5);
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gridbag.setConstraints(tabpanel, gbc);
    getContentPane().add(tabpanel);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.insets = new Insets(0,0,5,5);
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    gridbag.setConstraints(buttons[2], gbc);
    getContentPane().add(buttons[2]);

    pack();

    ActionListener l4 = new ActionListener () 
    {
        public void actionPerformed (ActionEvent e) 
        { 
            // The dialog's owner is the nearest Frame that encloses the browser component, found
            // through the cached Frame class.
            FileDialog fd = new FileDialog((Frame)SwingUtilities.
                                           getAncestorOfClass(frameClass == null ? (frameClass = MbSettingsFrame.loadClass("java.awt.Frame")) : frameClass, reqServer.browser), "Browser Path Setting", FileDialog.LOAD);
            fd.setSize(700,300);
            Utils.centerWindow(fd);
 
            fd.show();

            String dir = fd.getDirectory();

            String file = fd.getFile();
            
            // A cancelled dialog returns null for the directory or the file and leaves the path
            // field unchanged. Otherwise the new path is the plain concatenation of directory and
            // file name.
            if (dir != null && file != null)
            {
                path.setText(new StringBuffer().append(dir).append(file).toString());
            }   
       }         
    };
    
    browseButton.addActionListener(l4);

    ActionListener l5 = new ActionListener () 
    {
        public void actionPerformed (ActionEvent e)
        {                
                // Apply commits the fields and reports the display mode but keeps the window open.
                updateParameters();        
                display(); 
        }
    };
    
   buttons[0].addActionListener(l5);
  
    ActionListener l6 = new ActionListener () 
    {
        public void actionPerformed (ActionEvent e)
        { 
               // restore reverts every field. The radio buttons are then matched to what the
               // display currently shows: a hidden cardPanel1 means Result Display, and otherwise
               // the showing panel decides. If both descrPanel and bottomPanel are showing,
               // Multi-Varbind wins because it is checked last.
               restore();
               if ( !reqServer.browser.display.cardPanel1.isVisible())
               {
                   resultbutton.setSelected(true);
               }
               else
               {
                   if (reqServer.browser.display.descrPanel.isShowing()) {
                       mibdescrbutton.setSelected(true);
                   }
                   if (reqServer.browser.display.bottomPanel.isShowing()) {
                       multivarbutton.setSelected(true);
                   }
               }

               dispose();
        } 
    };

    buttons[1].addActionListener(l6);
    
    ActionListener l7 = new ActionListener () 
    {
        public void actionPerformed (ActionEvent e) 
        { 
               // OK does the same as Apply and then closes the window.
               updateParameters();
               display();
               dispose();
        } 
    };
 
   buttons[2].addActionListener(l7);
   
   ActionListener l8 = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
         {
           graphType =(String) graphChoice.getSelectedItem();
         }

    };
    
    graphChoice.addActionListener(l8);
   
    ActionListener l9 = new ActionListener()
      { 
        public void actionPerformed (ActionEvent e)
        {
          
          // Runs on every selection, including those made by code in restore, updateParams,
          // updateParameters and the tab listener. v2c and v3 enable the GetBulk fields, the
          // browser's button at index 8 and the GetBulk menu item; v1 disables them.
          versionType = (String ) version.getSelectedItem();
          if(versionType.equals("Snmp_Version3"))
            {
               
                if(!maxRep.isEnabled()){
                    maxRep.setEnabled(true);
                }
                if(!nonRep.isEnabled()){
                    nonRep.setEnabled(true);
                }
               // The browser controls change only when the button's state differs. Moving from v2c
               // to v3 while the button is already enabled leaves the context fields' editability
               // as it was until updateParameters sets it.
               if (!reqServer.browser.getButtonAt(8).isEnabled()){
                    reqServer.browser.getButtonAt(8).setEnabled(true);
                    reqServer.browser.getGetbulkItem().setEnabled(true);
                    reqServer.browser.display.contextName.setEditable(true);
                    reqServer.browser.display.contextID.setEditable(true);
                }
               
                // Under v3 the port field is emptied and disabled. updateParameters then skips
                // parsing it and records the current target port as the shadow instead.
                snmpPort.setText("");
                snmpPort.setBackground(Color.lightGray);
                snmpPort.setEnabled(false);
            }
                                            
          else if(versionType.equals("Snmp_Version2c"))
            {
                if(!maxRep.isEnabled()){
                    maxRep.setEnabled(true);
                }
                if(!nonRep.isEnabled()){
                    nonRep.setEnabled(true);
                }
                if (!reqServer.browser.getButtonAt(8).isEnabled()){
                    reqServer.browser.getButtonAt(8).setEnabled(true);
                    reqServer.browser.getGetbulkItem().setEnabled(true);
                    reqServer.browser.display.contextName.setEditable(false);
                    reqServer.browser.display.contextID.setEditable(false);
                }
                   // v2c and v1 re-enable the field and refill it from the target port, discarding
                   // any unapplied edit.
                   snmpPort.setEnabled(true);
                   snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
                   snmpPort.setBackground(Color.white);
            }

          else if(versionType.equals("Snmp_Version1"))
            {
                if(maxRep.isEnabled()){
                    maxRep.setEnabled(false); 
                 }
                if(nonRep.isEnabled()){
                    nonRep.setEnabled(false);
                }
                if (reqServer.browser.getButtonAt(8).isEnabled()){
                    reqServer.browser.getButtonAt(8).setEnabled(false);
                    reqServer.browser.getGetbulkItem().setEnabled(false);
                    reqServer.browser.display.contextName.setEditable(false);
                    reqServer.browser.display.contextID.setEditable(false);
                }
                   snmpPort.setEnabled(true);
                   snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
                   snmpPort.setBackground(Color.white);
            }
        
        }  
    };    

    version.addActionListener(l9);

    ActionListener l10 = new ActionListener()
     {
        public void actionPerformed  (ActionEvent e)
        {
            if (chbox.isSelected())
               {                   
                   // Only the pending flag changes here; hide is set from it in updateParameters.
                   hideCommunity = true;
               }
            else
               {                   
                   hideCommunity = false;
               }
        }
    };

    chbox.addActionListener(l10);

    ActionListener l11 = new ActionListener () 
    {
        public void actionPerformed(ActionEvent e)
        {
             if(serBox.isSelected())
             {
                 // Unlike the other settings, this writes reqServer.serialize at once as well as
                 // setting the pending flag.
                 isSerializable = true;
                 reqServer.serialize = true;
             }
             else
             {
                 isSerializable = false;
                 reqServer.serialize = false;
             } 
        }
    };
   
    serBox.addActionListener(l11); 
    // setSelected fires no ActionEvent, so this call does not run the listener above.
    serBox.setSelected(reqServer.isSerialize());
 
    // restore runs after every listener is attached, so its version selection drives the version
    // listener, which sets the state of the port and GetBulk fields.
    restore();
  }
  
    
  /**
   * Lays out one grid row. Labels get weightx 0 and components 0.5, so the two components share
   * the extra width, and the second component uses REMAINDER to end the row. The caller's
   * constraints object is changed in place and left with REMAINDER and weightx 0.5.
   */
  void addDouble (JPanel panel, GridBagLayout gridbag,
		  GridBagConstraints c,String l1, String l2,
		  JComponent c1,JComponent c2) 
  {
      c.gridwidth = 1;
      c.weightx = 0;
      c.fill = GridBagConstraints.BOTH;

      c.anchor = GridBagConstraints.WEST;
      JLabel l = new JLabel(l1);
      gridbag.setConstraints(l, c);
      panel.add(l);

      c.weightx = 0.5;

      gridbag.setConstraints(c1, c);
      panel.add(c1);

      c.anchor = GridBagConstraints.EAST;
      c.weightx = 0;
     
      JLabel l3 = new JLabel(l2);
      gridbag.setConstraints(l3, c);
      panel.add(l3);

      c.weightx = 0.5;
      c.gridwidth = GridBagConstraints.REMAINDER;

      gridbag.setConstraints(c2, c);
      panel.add(c2);
  }

 

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into a
     * NoClassDefFoundError, so callers need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }

   /**
    * Sends the browser UI a SELECTED item event for the selected radio button. The UI object is
    * registered as that button's item listener only for the length of the call. If no button is
    * selected, nothing is sent.
    */
   private void display() {
       if (resultbutton.isSelected()) {
           resultbutton.addItemListener(reqServer.browser.browserUi);     
           fireSelected(resultbutton);
           resultbutton.removeItemListener(reqServer.browser.browserUi);

       } else if (mibdescrbutton.isSelected()) {
           mibdescrbutton.addItemListener(reqServer.browser.browserUi);     
           fireSelected(mibdescrbutton);
           mibdescrbutton.removeItemListener(reqServer.browser.browserUi);

       } else if  (multivarbutton.isSelected()){
           multivarbutton.addItemListener(reqServer.browser.browserUi);     
           fireSelected(multivarbutton);
           multivarbutton.removeItemListener(reqServer.browser.browserUi);
        }
   }

   /**
    * Calls itemStateChanged directly with a built event whose source and item are the button; the
    * button's own state is not changed.
    */
   private void fireSelected(JRadioButton b) {
       reqServer.browser.browserUi.itemStateChanged(
           new ItemEvent(b, ItemEvent.ITEM_STATE_CHANGED, b, ItemEvent.SELECTED));
   }

  /** to restore the values */

  void restore()
  { 
     // Reverts the window to committed values. The shadow strings go back into the fields, the
     // checkboxes follow hide and reqServer.serialize, and the version follows the browser's
     // version string (v3, v2, or anything else meaning v1).
     snmpPort.setText(snmpport);
     trapPort.setText(trapport);
     timeout.setText(time);
     retries.setText(tries);
     maxRep.setText(max);
     nonRep.setText(non);

     if(hide)
     {
         chbox.setSelected(true);
         hideCommunity = true;
     }
     else
     {
         chbox.setSelected(false);
         hideCommunity = false;
     }

     if(reqServer.serialize)
     {
         serBox.setSelected(true);
         isSerializable = true;    
     }
     else
     {
         serBox.setSelected(false);
         isSerializable = false;
     }

     // setSelectedItem fires the version listener even when the item is unchanged. Under v3 this
     // clears the port text just restored, and it enables or disables the GetBulk fields to match.
     if(reqServer.browser.getVersionString().equals("v3"))
       { 
          versionType = "Snmp_Version3";
       } 
     else if(reqServer.browser.getVersionString().equals("v2"))
       {           
             versionType = "Snmp_Version2c";
       }
      else 
       {
             versionType = "Snmp_Version1";
       }

     version.setSelectedItem(versionType);
     // The graph combo and graphType both return to the last committed graph type.
     graphChoice.setSelectedItem(graph);
     graphType = graph;
     path.setText(browserPath); 
  } 

/**
 * Commits the General tab. Each numeric field is parsed; a valid value is pushed to reqServer or
 * the browser and copied into its shadow string. An invalid value prints a message to standard
 * error and leaves both the setting and the shadow unchanged. For example, a timeout of 5x keeps
 * the old timeout, and a later Cancel shows the old text. The method then commits hide, graph type
 * and serialize, writes the serialize flag to disk and sets the SNMP version from versionType.
 */
void updateParameters()
{
     Integer  i;
     String   str;

      
     // The port is read only on the General tab with the field enabled, and choosing v3 clears and
     // disables it. Otherwise the shadow copy takes the current target port, and when the port
     // field is disabled the combo is forced to index 2. That fires the version listener, which
     // sets versionType to Snmp_Version3 for the block at the end.
     if( tabpanel.getSelectedIndex() == 0 && snmpPort.isEnabled() )
      {
          str = snmpPort.getText(); 
   
          if (str != null)  
          {
              try 
              {
                  // Integer parsing rejects empty text, so a blank field takes the error path and
                  // keeps its previous setting.
                  i = new Integer(str);
                 reqServer.setTargetPort(i.intValue());
                 snmpport = snmpPort.getText();
              } 
          
              catch (NumberFormatException e) 
              {
                  System.err.println("Invalid SnmpPort Parameter: " + str);
              }
          }
      }
     else
     {
         snmpport = String.valueOf(reqServer.getTargetPort());
         if (!snmpPort.isEnabled())
             version.setSelectedIndex(2);
     }
      
      str = trapPort.getText();

      if (str != null) 
      {
          try 
          {
              i = new Integer(str);
              reqServer.browser.setTrapPort(i.intValue());
              trapport = trapPort.getText();
          } 
          
          catch (NumberFormatException e) 
          {
              System.err.println("Invalid TrapPort Parameter: " + str);
          }
       }

       str = timeout.getText(); 
    
       if (str != null)  
          {
              try 
              {
                 i = new Integer(str);
                 reqServer.setTimeout(i.intValue());
                 time = timeout.getText();
              } 
          
              catch (NumberFormatException e) 
              {
                  System.err.println("Invalid Timeout Parameter: " + str);
              }
          }

       str = retries.getText();

          if (str != null) 
          {
              try 
              {
                  i = new Integer(str);
                  reqServer.setRetries(i.intValue());
                  tries = retries.getText();
              } 
          
              catch (NumberFormatException e) 
              {
                  System.err.println("Invalid Retries Parameter: " +  
						 str);
              }
          }
      
         ////Max-Repetitions and Non-Repeaters
        str = maxRep.getText();
          
        if (str != null)
            {
                 try
                 {
                     i = new Integer(str);
                     reqServer.setMaxRepetitions(i.intValue());
                     max = maxRep.getText(); 
                 }
              catch (NumberFormatException e)
                  {
                      System.err.println("Invalid Max-Rep Number: " +str);
                  }
             }
 
         str = nonRep.getText();

         if (str != null) 
          {
             try 
              {
                  i = new Integer(str);
                  reqServer.setNonRepeaters(i.intValue());
                  non = nonRep.getText();
               } 
          
           catch (NumberFormatException e) 
              {
                  System.err.println("Invalid Non-Rep Number: " + str);
              }
          }

       if(hideCommunity)
         {
             hide = true;
         }   
       else 
         {
             hide = false;
         }

      // The browser receives the pending graph type, and graph records it as committed for
      // restore.
      reqServer.browser.setGraphType(graphType); 

      graph = graphType;

      if(isSerializable)
      {
          reqServer.serialize = true;
      }
      else
      {
          reqServer.serialize = false;
      }		  
      // Records reqServer.serialize just as it was set above.
      writeToFile();

      // Version strings map to codes as follows: v3 to 3, v2c to 1 and v1 to 0, the same codes the
      // constructor and updateParams read back. Context name and ID are editable only under v3.
      if(versionType.equals("Snmp_Version3"))
      {
          reqServer.browser.setVersionString("v3");
          reqServer.setSnmpVersion(3);
          versionBefore  = "Snmp_Version3";
          reqServer.browser.display.contextName.setEditable(true);
          reqServer.browser.display.contextID.setEditable(true);
      }         
      
      else if(versionType.equals("Snmp_Version2c"))
      {
          reqServer.browser.setVersionString("v2");
          reqServer.setSnmpVersion(1);
          versionBefore  = "Snmp_Version2c";
          reqServer.browser.display.contextName.setEditable(false);
          reqServer.browser.display.contextID.setEditable(false);
      }
      
      else if(versionType.equals("Snmp_Version1"))
      {
          reqServer.browser.setVersionString("v1");
          reqServer.setSnmpVersion(0);
          versionBefore ="Snmp_Version1";
          reqServer.browser.display.contextName.setEditable(false);
          reqServer.browser.display.contextID.setEditable(false);
      }
}
 void updateParams()
    {
           // Reloads the port fields and the version from reqServer without touching the shadow
           // strings. The version selection fires the version listener, so under v3 the port text
           // just loaded is cleared again. A code other than 3, 1 or 0 leaves the combo unchanged.
           snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
    
           trapPort.setText(String.valueOf(reqServer.browser.getTrapPort()));      

          if(reqServer.getSnmpVersion() ==3 )
          {
              reqServer.browser.setVersionString("v3");
              versionBefore  = "Snmp_Version3";
              version.setSelectedIndex(2);          
          }
          
          else if(reqServer.getSnmpVersion() ==1 )
          {
              reqServer.browser.setVersionString("v2");
              versionBefore  = "Snmp_Version2c";
              version.setSelectedIndex(1);          
          }
          else if(reqServer.getSnmpVersion() ==0 )
          {
              reqServer.browser.setVersionString("v1");
              versionBefore ="Snmp_Version1";
              version.setSelectedIndex(0);          
          }
    }

   private void writeToFile()
   {
        // Writes true or false and a line separator to the file serializeStatus in the working
        // directory, replacing any earlier contents. Any exception is caught and ignored, so a
        // failed write produces no message.
        String str = String.valueOf(reqServer.serialize);
        try 
        {
            BufferedWriter bfw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("serializeStatus")));
            bfw.write(str,0,str.length());
            bfw.newLine();
            bfw.flush();
            bfw.close();
        } 
        catch (Exception ex){} 
    }

}
