/*
 * Builds the Swing panel that shows one MibProperty, using one of four layouts chosen by the
 * caller: a labelled text field or combo box, a bare column value, a checkbox, or an action
 * button. Each build method adds its components to this BorderLayout panel and returns the panel
 * itself. Listeners on those components write the user's edits into property.userConfigValue. The
 * listener registered in the constructor pushes later property values back into the value
 * component, finding it by position, so it expects either one component or a label followed by the
 * value. Hovering the top-right 12-pixel corner of a name or value shows a hand cursor and a "+"
 * mark, and clicking there opens a dialog describing the OID.
 */
package com.zaldatro.nms.tree.device;

import com.ctc.nms.client.ClientFrame;
import com.ctc.nms.client.ClientPanel;
import com.ctc.nms.core.event.PropertyEvent;
import com.ctc.nms.util.AttachLayout;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;
import com.zaldatro.nms.util.UserColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Panel bound to a single MibProperty for its whole life; the layout is filled by one of the get*
 * builder methods after construction.
 */
public class MibPropertyForm extends JPanel {
    
    /**
     * Name placement codes for getMibForm and getMibCheckBox; DEFAULT lets getMibForm choose from
     * the property's kind, and any unlisted value is treated like DEFAULT.
     */
    public final static int NAME_POSITION_DEFAULT = 0;
    public final static int NAME_POSITION_NORTH = 1;
    public final static int NAME_POSITION_WEST = 2;
    public final static int NAME_POSITION_SOUTH = 3;
    public final static int NAME_POSITION_EAST = 4;

    public final static Color CheckBoxBGColor = UserColor.Lavender;
    
    private MibProperty property;
    
	/**
	 * BorderLayout lets the builders place the label with a side constraint while components added
	 * without a constraint go to CENTER.
	 */
	public MibPropertyForm(MibProperty property) {
        this.property = property;
        setLayout(new BorderLayout());
        property.addPropertyListener(new PanelPropertyListener());
    }    
    
    public String toString() {
    	return property.toString();
    }
    
    protected MibProperty getProperty() {
        return property;
    }
    
    /**
     * Walks direct children only: text fields switch editability so their text stays readable,
     * combo boxes switch enabled, and checkboxes and buttons are left alone.
     */
    public void setValueEnabled(boolean isEnabled) {
        for (Component comp: getComponents()) {
            if (comp instanceof JTextField) {
                ((JTextField)comp).setEditable(isEnabled);
            } else if (comp instanceof JComboBox) {
                comp.setEnabled(isEnabled);
            }
        }
    }
    
    /**
     * 
     * @param namePosition - see NAME_POSITION_XXXX
     * @param isLabelLengthFixed - true: label min length fix 180
     * @param isReadOnlyShownOption
     * @return
     */
    protected MibPropertyForm getMibForm(int namePosition, boolean isLabelLengthFixed,
            boolean isReadOnlyShownOption) {
        // These strings are BorderLayout constraint names; "West" also covers DEFAULT and unknown
        // codes until a branch below overrides it.
        String labNamePosition = "West";//default position
        switch(namePosition) {
            case NAME_POSITION_NORTH:
                labNamePosition = "North";
                break;
            case NAME_POSITION_WEST:
                labNamePosition = "West";
                break;
            case NAME_POSITION_SOUTH:
                labNamePosition = "South";
                break;
            case NAME_POSITION_EAST:
                labNamePosition = "East";
                break;
        }
        
        int namePrefWidth = 180;
        final int namePrefHeight = 30;
        int valuePrefWidth = 60;
        // The two spaces on each side pad the text inside the raised bevel border.
        JLabel labName = new JLabel("  " + property.displayedName + "  ");
        //--- name label
		labName.setOpaque(true);
		labName.setFont(UIFormatter.FONT_Plain14);		
		labName.setBackground(UserColor.LightBlue2);
		labName.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        // --- value component, JTextField or ComboBox
        JComponent compValue = null;
        // No options means a free text value; with DEFAULT placement a read-only value gets its
        // name above it, an editable one gets its name to the left.
        if (property.vtValueOptions.size() == 0) {
			if (namePosition == NAME_POSITION_DEFAULT) {
				labNamePosition = property.isReadOnly ? "North" : "West";
			}
			
			JTextField txtValue = null;
			// When the name sits above or below, the value text is centred under or over it.
			if (labNamePosition.equals("North") || labNamePosition.equals("South")) {
				txtValue = new MibTextField(property.newValue, JTextField.CENTER);
			} else {
                txtValue = new MibTextField(property.newValue);
            }
            
            compValue = txtValue;
		} else if (property.isReadOnly && !isReadOnlyShownOption) {
			if (namePosition == NAME_POSITION_DEFAULT) {
				labNamePosition = "North";
			}
			
			JTextField txtValue = null;
			if (labNamePosition.equals("North") || labNamePosition.equals("South")) {
				txtValue = new MibTextField(property.newValue, JTextField.CENTER);
			} else {
                txtValue = new MibTextField(property.newValue);
            }
            
            compValue = txtValue;
		} else {
            if (namePosition == NAME_POSITION_DEFAULT) {
				labNamePosition = "West";
			}
			
			// Combo boxes get a wider minimum width, 80 instead of 60, to fit the arrow button.
			valuePrefWidth = 80;
            JComboBox cbOptions = new MibComboBox(property.vtValueOptions);
            
            compValue = cbOptions;
		}
        
        // Stacked layouts drop the label's minimum width to 60 and centre its text.
        if (labNamePosition.equals("North") || labNamePosition.equals("South")) {
			namePrefWidth = 60;
			labName.setHorizontalAlignment(JLabel.CENTER);
        }
        // --- set label preferred size
		Dimension sizeName = labName.getPreferredSize();
		// The label is only ever widened, never narrowed, and only when a fixed length is
		// requested; for example a 120-pixel label becomes 180 while a 200-pixel one stays 200.
		if (sizeName.width < namePrefWidth && isLabelLengthFixed) {
			sizeName.width = namePrefWidth;
        }
        // Height is forced to 30 whatever the font gives, so rows line up.
        sizeName.height = namePrefHeight;
		labName.setPreferredSize(sizeName);
        
		// --- set value component preferred size
		Dimension sizeValue = compValue.getPreferredSize();
		// Same widen-only rule for the value: a 45-pixel field becomes 60, or 80 for a combo box.
		if (sizeValue.width < valuePrefWidth) {
			sizeValue.width = valuePrefWidth;
        }
		compValue.setPreferredSize(sizeValue);
		
        // --- complete panel initialize
        add(labName, labNamePosition);
        // Added without a constraint, so the value fills CENTER and index 1, which
        // PanelPropertyListener relies on.
        add(compValue);
        
        return this;
    }
    
    /**
     * column layout
     * @param isReadOnlyShownOption
     * @return
     */
    protected MibPropertyForm getMibColumn(boolean isReadOnlyShownOption) {
		// Column variant adds no label: text values are always centred and the height is forced to
		// 30, unlike getMibForm, which keeps the value's own height.
		final int valuePrefHeight = 30;
		int valuePrefWidth = 60;
		JComponent compValue = null;
		if (property.vtValueOptions.size() == 0) {
			JTextField txtValue = new MibTextField(property.newValue, JTextField.CENTER);
			compValue = txtValue;
		} else if (property.isReadOnly && !isReadOnlyShownOption) {
			JTextField txtValue = new MibTextField(property.newValue, JTextField.CENTER);
			compValue = txtValue;
		} else {
			valuePrefWidth = 80;
			JComboBox cbOptions = new MibComboBox(property.vtValueOptions);
			compValue = cbOptions;
		}
		Dimension sizeValue = compValue.getPreferredSize();
		sizeValue.height = valuePrefHeight;
		if (sizeValue.width < valuePrefWidth) {
			sizeValue.width = valuePrefWidth;
        }
		compValue.setPreferredSize(sizeValue);
		
        // --- complete panel initialize
		add(compValue);
		
		return this;
	}
    
    /**
     * CheckBox Form
     * @param namePosition - see NAME_POSITION_XXXX
     * @return
     */
    protected MibPropertyForm getMibCheckBox(int namePosition) {
        // The checkbox goes on the side opposite the name: NORTH puts the name on top and the box
        // South; default or unknown codes leave the box West with left-aligned text.
        int txtPosition = SwingConstants.LEFT;
        String ckboxPosition = "West";
        switch(namePosition) {
            case NAME_POSITION_NORTH:
                txtPosition = SwingConstants.CENTER;
                ckboxPosition = "South";
                break;
            case NAME_POSITION_WEST:
                txtPosition = SwingConstants.LEFT;
                ckboxPosition = "East";
                break;
            case NAME_POSITION_SOUTH:
                txtPosition = SwingConstants.CENTER;
                ckboxPosition = "North";
                break;
            case NAME_POSITION_EAST:
                txtPosition = SwingConstants.LEFT;
                ckboxPosition = "West";
                break;
        }
        JLabel labName = new JLabel(property.displayedName, txtPosition){
            // Draws the "+" hint at the top-right whenever mouseMoved has switched this label to
            // the hand cursor.
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if(getCursor().getType() == Cursor.HAND_CURSOR) {
                    g.drawString("+", getWidth()-12, 12);
                }
            }
        };
		labName.setFont(UIFormatter.FONT_Plain14);	
    	labName.addMouseListener(new NameMouseListener2());
    	labName.addMouseMotionListener(new NameMouseListener2());
        
        JCheckBox ckboxValue = new JCheckBox();
        ckboxValue.setOpaque(false);
        // Checked means the current value differs, ignoring case, from option 0; so option 0 is
        // the "off" value and needs to exist.
        ckboxValue.setSelected(!property.newValue.equalsIgnoreCase(property.vtValueOptions.get(0)));
        // Accounts at USERLEVEL_USER see the checkbox but cannot toggle it.
        ckboxValue.setEnabled(ClientFrame.worker.userAcl != NMSWorkerImpl.USERLEVEL_USER);
        ckboxValue.addItemListener(new CkboxItemListener());
        
        // The name takes CENTER and the checkbox the computed edge.
        add(labName);
        add(ckboxValue, ckboxPosition);
        setBackground(CheckBoxBGColor);
        
        return this;
    }
    
    /**
     * Button option Form, not with label
     * @param isWarning
     * @param message
     * @return
     */
    protected MibPropertyForm getMibButton(boolean isWarning, String message) {
        // The button carries the property's name as its text, so no separate label is added.
        JButton button = UIFormatter.getButton(property.displayedName);
        button.setEnabled(ClientFrame.worker.userAcl != NMSWorkerImpl.USERLEVEL_USER);
        button.addActionListener(new ButtonListener(isWarning, message));
        add(button);
        return this;
    }
    
    // ---------- listener----------//
    private class PanelPropertyListener implements PropertyListener {
        @Override
        public void propertyValueChanged(PropertyEvent e) {
            // Uses the event's source, which shadows the outer field of the same name.
            MibProperty property = (MibProperty)e.getSource();
            
            // Pending user input is dropped because the component is about to show the property's
            // new value.
            property.userConfigValue = null;
            
            String newValue = property.getNewValue().toString();
            Component compValue = null;
            int count = getComponentCount();
            // A single child is either a button, which has nothing to refresh, or the value added
            // by getMibColumn.
            if (count == 1) {// button
                compValue = getComponent(0);
                if (compValue instanceof JButton) {
                    return;
                }
            } else {// JLabel and compValue
                // Otherwise the label was added first, so the value is the second child.
                compValue = getComponent(1);
            }
            
            // --- set newValue
            if (compValue instanceof JTextField) {
                ((JTextField)compValue).setText(newValue);
            } else if (compValue instanceof JCheckBox) {
                ((JCheckBox)compValue).setSelected(!newValue.equalsIgnoreCase(property.vtValueOptions.get(0)));
            } else if (compValue instanceof JComboBox) {
                ((JComboBox)compValue).setSelectedItem(newValue);
            }
            
            // --- refresh UI
            compValue.getParent().validate();
            compValue.getParent().repaint();
        }
    }
    /**
     * Shared by the checkbox label, text fields and the combo arrow button: it toggles the hand
     * cursor in the 12-pixel corner and opens the description dialog on a click there.
     */
    private class NameMouseListener2 implements MouseListener, MouseMotionListener {
    	private MouseListener buttonOptionListener;
    	public NameMouseListener2() {}
    	/**
    	 * The wrapped listener receives clicks outside the corner; the combo box uses this to keep
    	 * one of its original arrow listeners working.
    	 */
    	public NameMouseListener2(MouseListener optionListener) {
    		this.buttonOptionListener = optionListener;
    	}
        @Override
    	public void mouseClicked(MouseEvent e) {
            if (isNameArea(e)) {
                showMIBDescription(e);
            } else if(buttonOptionListener != null) {
            	// Forwarded as mousePressed, not mouseClicked, so the wrapped listener reacts on
            	// the click.
            	buttonOptionListener.mousePressed(e);
            }
    	}
        @Override
        public void mouseEntered(MouseEvent e) {
        }
        @Override
        public void mouseExited(MouseEvent e) {
            // Leaving the component resets the cursor so the "+" hint is no longer painted.
            Component source = e.getComponent();
        	if(source.getCursor().getType() != Cursor.DEFAULT_CURSOR) {
        		source.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                source.repaint();
        	}
        }
        @Override
        public void mousePressed(MouseEvent e) {
        }
        @Override
        public void mouseReleased(MouseEvent e) {
        }
        @Override
        public void mouseDragged(MouseEvent e) {
        }
        @Override
        public void mouseMoved(MouseEvent e) {
            Component source = e.getComponent();
        	if (isNameArea(e)) {
        		// setCursor and repaint run only when the cursor type actually changes, not on
        		// every mouse move.
        		if (source.getCursor().getType() != Cursor.HAND_CURSOR) {
        			source.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    source.repaint();
        		}
        	} else if (source.getCursor().getType() != Cursor.DEFAULT_CURSOR) {
    			source.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                source.repaint();
        	}
        }

        private boolean isNameArea(MouseEvent e) {
        	Dimension dimension = e.getComponent().getSize();
	    	// For a 200×30 component the corner is x from 188 to the right edge and y from 0 to
	    	// 12.
	    	if (e.getX() >= dimension.width-12 && e.getY() <= 12) {
                return true;
			} else {
                return false;
            }
    	}
      
        private void showMIBDescription(MouseEvent e) {
            // The dialog stacks four read-only areas, in order name, OID number, current value and
            // description, each titled with a localized border.
            JTextArea txtName = new JTextArea(property.oidName);
            txtName.setEditable(false);
            txtName.setBorder(UIFormatter.getTitleBorder(Language.Name,
                    2));
            JTextArea txtOid = new JTextArea(property.oid);
            txtOid.setEditable(false);
            txtOid.setBorder(UIFormatter.getTitleBorder(Language.Number1,
                    2));
            JTextArea txtDescr = new JTextArea(property.description);
            txtDescr.setEditable(false);
            txtDescr.setBorder(UIFormatter.getTitleBorder(Language.Description2,
                    2));
            JTextArea txtCurrentValue = new JTextArea(property.newValue.toString());
            txtCurrentValue.setEditable(false);
            txtCurrentValue.setBorder(UIFormatter.getTitleBorder(Language.CurrentValue,
                    2));

            JPanel panel = new JPanel(new AttachLayout());
            panel.add(txtName);
            panel.add(txtOid);
            panel.add(txtCurrentValue);
            panel.add(txtDescr);

            // Using the clicked component as parent centres the modal dialog over it.
            JOptionPane.showMessageDialog((Component) e.getSource(), panel,
                    Language.OIDDescription,
                    JOptionPane.PLAIN_MESSAGE);
        }
    }
    
    private class TextFieldListener implements FocusListener {
        @Override
        public void focusLost(FocusEvent e) {
            // Records the trimmed text on every focus loss, whether or not it changed.
            property.userConfigValue = ((JTextField)e.getSource()).getText().trim();
        }
        @Override
        public void focusGained(FocusEvent e) {
        }
    }
    private class CkboxItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            // Deselecting stores option 0 and selecting stores option 1, mirroring the test used
            // when the box is built.
            property.userConfigValue = property.vtValueOptions.get(
                    e.getStateChange() == ItemEvent.DESELECTED ? 0 : 1);
        }
    }

    private class CboxOptionsListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            // A combo selection change also fires a DESELECTED event for the old item; only the
            // newly selected item is recorded.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                property.userConfigValue = e.getItem().toString();
            }
        }
    }
    private class ButtonListener implements ActionListener {
        private boolean isWarning;
        private String message;
        public ButtonListener(boolean isWarning, String message) {
            this.isWarning = isWarning;
            this.message = message;
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // Warning buttons ask for OK/Cancel first, using the caller's message or Language.Msg1
            // when it is null; Cancel leaves the property untouched.
            if (isWarning) {
                String msg = (message == null ? Language.Msg1 : message);
                if (!UIMessage.showConfirmOkCancleWarningMsg(ClientPanel.parentFrame, msg)) {
                    return;
                }
            }
            // A button always applies option 1, then sends this one property to the agent at once.
            property.userConfigValue = property.vtValueOptions.get(1);
            
            // With no worker the value is stored on the property but nothing is sent.
            if (ClientFrame.worker != null) {
                Vector<MibProperty> vtChangedProps = new Vector<MibProperty>();
                vtChangedProps.add(property);
                ClientFrame.worker.updateAgentConfigValue(vtChangedProps);
            }
        }
    }
    private class MibTextField extends JTextField {
        public MibTextField(String text) {
            // -1 is the marker for "keep JTextField's default alignment".
            this(text, -1);
        }
        public MibTextField(String text, int alignment) {
            super(text);
            if (alignment != -1) {
                setHorizontalAlignment(alignment);
            }
            // Read-only fields stay enabled but not editable; writable fields are disabled for
            // USER-level accounts, with black disabled text so the value stays legible.
            if (property.isReadOnly) {
                setEditable(false);
            } else {
                setEnabled(ClientFrame.worker.userAcl != NMSWorkerImpl.USERLEVEL_USER);
                setDisabledTextColor(Color.black);
                // Only writable fields record edits, through TextFieldListener on focus loss.
                addFocusListener(new TextFieldListener());
            }
            addMouseListener(new NameMouseListener2());
            addMouseMotionListener(new NameMouseListener2());
        }
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            if(getCursor().getType() == Cursor.HAND_CURSOR) {
                g.drawString("+", getWidth()-12, 12);
            }
        }
    }
    private class MibComboBox extends JComboBox {
        public MibComboBox(Vector<?> items) {
            super(items);
            
            // Starts on the property's current value; the listener is attached afterwards, so this
            // initial selection does not set userConfigValue.
            setSelectedItem(property.newValue);       
            // Enabled only for writable properties and accounts above USERLEVEL_USER.
            setEnabled(!property.isReadOnly && ClientFrame.worker.userAcl != NMSWorkerImpl.USERLEVEL_USER);
            addItemListener(new CboxOptionsListener());
            
            // Child 0 is taken to be the arrow button; all its mouse listeners are removed and
            // replaced by one NameMouseListener2 wrapping the second original listener.
            Component arrowButton = getComponent(0);
            // --- use NMS define mouse listeners
            MouseListener[] listers = arrowButton.getMouseListeners();
            for (int i=0; i<listers.length; i++) {
                arrowButton.removeMouseListener(listers[i]);
            }
            arrowButton.addMouseListener(new NameMouseListener2(listers[1]));
            arrowButton.addMouseMotionListener(new NameMouseListener2());
        }
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Component arrowButton = getComponent(0);
            // The "+" is drawn at the combo box's own top-right when its arrow button shows the
            // hand cursor, so it sits over the arrow.
            if(arrowButton.getCursor().getType() == Cursor.HAND_CURSOR) {
                g.drawString("+", getWidth()-12, 12);
            }
        }
    }
}
