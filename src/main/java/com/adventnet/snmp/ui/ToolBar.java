/*
 * Builds a panel with a non-floating JToolBar on the left and an empty label that takes the
 * remaining width. The add methods create buttons, toggles, radio buttons and separators, and put
 * each one into both the toolbar and the components list so the two keep matching indexes. When
 * border painting is off, the panel listens for mouse and focus events on the plain and toggle
 * buttons it creates. It then paints an enabled button's border on hover or focus and hides it
 * when the pointer or focus leaves.
 */
package com.adventnet.snmp.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class ToolBar
    extends JPanel
    implements MouseListener, FocusListener
{

    private JToolBar toolBar;
    /**
     * Read as each button is added and by the listeners. The constructor that takes a flag sets it
     * right after the default constructor, before any button exists.
     */
    private boolean borderPaintedFlag = true;
    /**
     * Holds one entry per added item, and null for each separator. removeComponentAt relies on
     * this list and the toolbar sharing the same indexes.
     */
    Vector components;

    /**
     * Draws an etched vertical rule: a gray line at x 2 and a white one at x 3. Both run from the
     * top to four pixels above the bottom, using the toolbar height read on every paint.
     */
    private static class ToolBarSeparatorLine extends JPanel
    {
        private final ToolBar owner;
        private JToolBar tb;
        private int height;

        public ToolBarSeparatorLine(ToolBar owner, JToolBar tb)
        {
            this.owner = owner;
            this.tb = tb;
        }

        public void paint(Graphics g)
        {
            height = tb.getSize().height;
            g.setColor(Color.gray);
            g.drawLine(2, 0, 2, height - 4);
            g.setColor(Color.white);
            g.drawLine(3, 0, 3, height - 4);
        }
    }


    public ToolBar()
    {
    toolBar = new JToolBar();
	components = new Vector();
        JLabel blankLabel = new JLabel();
	toolBar.setFloatable(false);
	toolBar.setBorderPainted(false);
       
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbag);
        // Column 0 holds the toolbar with no weight. The label in column 1 gets weight 100 and
        // fills horizontally, so extra width goes to the label and the toolbar stays at the left
        // edge.
        buildConstraints(gbc, 0, 0, 1, 1, 0, 0);
        // The toolbar keeps its preferred size.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbag.setConstraints(toolBar, gbc);
        this.add(toolBar);
        buildConstraints(gbc, 1, 0, 1, 1, 100, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbag.setConstraints(blankLabel,gbc);    
	    this.add(blankLabel);    
	}

    public ToolBar(boolean borderPaintFlag){
        this();
	this.borderPaintedFlag = borderPaintFlag;

    }

    public JButton addButton(String label, ImageIcon icon, String toolTip) {
        
	JButton  button;
        
        // The label becomes both the action command and the accessible name, which gives listeners
        // a way to tell buttons apart.
        button = (JButton) toolBar.add(new JButton(icon));

	if (!borderPaintedFlag) {
	    button.setBorderPainted(false);
	}
	button.setFocusPainted(false);
	button.setToolTipText(toolTip);
	button.setMargin(new Insets(0,1,0,1));
	button.getAccessibleContext().setAccessibleName(label);
	button.setActionCommand(label);
        button.addMouseListener(this);
        button.addFocusListener(this);
        components.add(button);
        return button;
    }
    
    public JButton addButton(String label, ImageIcon icon1, ImageIcon icon2, String toolTip) {
        
	JButton  button = addButton(label, icon1, toolTip);

        button.setDisabledIcon(icon2);
        return button;
    }
    
    /**
     * A button passed in keeps its own settings and gets no mouse or focus listener, so hover
     * borders do not apply to it.
     */
    public JButton addButton(JButton button) {
	JButton masterButton = (JButton) toolBar.add(button);
        components.add(masterButton);
        return masterButton;
    }

    public void addLineSeparator() {
	    components.add(null);
	    toolBar.add(new ToolBarSeparatorLine(this, toolBar));
	}
   
    /**
     * Radio buttons also get no mouse or focus listener; the second icon shows while the button is
     * selected.
     */
    public JRadioButton addRadioButton(String label, ImageIcon icon1, ImageIcon icon2, String toolTip, boolean selected) {
	JRadioButton button = (JRadioButton) toolBar.add(new JRadioButton(icon1, selected));

	button.setSelectedIcon(icon2);
	if (!borderPaintedFlag) {
	    button.setBorderPainted(false);
	}
	button.setFocusPainted(false);
	button.setToolTipText(toolTip);
	button.setMargin(new Insets(0,0,0,0));
	button.getAccessibleContext().setAccessibleName(label);
	button.setActionCommand(label);
	components.add(button);
	return button;
    }

    /**
     * Each separator adds a null to the list so its indexes stay aligned with the toolbar's.
     */
    public void addSeparator() {
	components.add(null);
	toolBar.addSeparator();
    }

    public JToggleButton addToggleButton( String label, ImageIcon icon1, ImageIcon icon2, String toolTip) {
	JToggleButton button = (JToggleButton) toolBar.add(new JToggleButton());

	if (!borderPaintedFlag) {
	    button.setBorderPainted(false);
	}
	button.setFocusPainted(false);
	button.setIcon(icon1);
	button.setSelectedIcon(icon2);
	button.setToolTipText(toolTip);
	button.setMargin(new Insets(0,1,0,1));
	button.getAccessibleContext().setAccessibleName(label);
	button.setActionCommand(label);
	button.addMouseListener(this);
	button.addFocusListener(this);
        components.add(button);
	return button;
    }
    
    private void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }
    
    public void focusGained(FocusEvent fe) {
	if (borderPaintedFlag) {
	    return;
	}

	Object object = fe.getSource();
	if (object instanceof AbstractButton) {
	    AbstractButton  abstractButton = (AbstractButton) object;
	    // Only enabled buttons gain a border; focusLost and mouseExited remove it whether the
	    // button is enabled or not.
	    if (abstractButton.isEnabled()) {
		abstractButton.setBorderPainted(true);
	    }
	}
    }

    public void focusLost(FocusEvent fe) {
	if (borderPaintedFlag) {
	    return;
	}

        Object object = fe.getSource();
        if (object instanceof AbstractButton) {
            AbstractButton abstractButton = (AbstractButton) object;
            abstractButton.setBorderPainted(false);
	}
    }
    
    /**
     * Contains a null for each separator, so callers must skip nulls.
     */
    public Enumeration getElements() {
        return components.elements();
    }
    
    public ImageIcon getImageIcon(String gifName) {
	// The name resolves relative to this class's package unless it starts with a slash.
	URL url = getClass().getResource(String.valueOf(gifName));
        ImageIcon imageIcon = new ImageIcon(url);
	return imageIcon;
    }
    
    public void mouseClicked (MouseEvent me) {
    }

    public void mouseEntered (MouseEvent me) {
	if (borderPaintedFlag) {
	    return;
	}

        Object object = me.getSource();
        if (object instanceof AbstractButton) {
            AbstractButton abstractButton = (AbstractButton) object;
            if (abstractButton.isEnabled()) {
                abstractButton.setBorderPainted(true);
            }
        }
    }

    public void mouseExited (MouseEvent me) {

	if (borderPaintedFlag) {
	    return;
	}

        Object object = me.getSource();

	if (object instanceof AbstractButton) {
            AbstractButton abstractButton = (AbstractButton) object;
            abstractButton.setBorderPainted(false);
        }
    }

    public void mousePressed (MouseEvent me) {
    }

    public void mouseReleased (MouseEvent me) {
    }
    
    public void remove(Component comp) {
        // Takes the component out of both the toolbar and the list.
        toolBar.remove(comp);
        components.remove(comp);
    }
    
    /**
     * The index counts separators too, since the toolbar and the list both hold an entry for each
     * one.
     */
    public void removeComponentAt(int index) {
        toolBar.remove(toolBar.getComponentAtIndex(index));
        components.removeElementAt(index);
    }
}
