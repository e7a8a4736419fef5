package com.adventnet.utils;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a row of buttons whose
 * action commands are their labels, all told to one ActionListener.
 */
public class ButtonPanel extends JPanel
{
	private final JButton[] buttons;

	public ButtonPanel(String[] labels, String[] toolTips, Object listener)
	{
		super(new FlowLayout(FlowLayout.CENTER, 4, 2));
		buttons = new JButton[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			buttons[i] = new JButton(labels[i]);
			if (toolTips != null && i < toolTips.length)
				buttons[i].setToolTipText(toolTips[i]);
			if (listener instanceof ActionListener)
				buttons[i].addActionListener((ActionListener) listener);
			add(buttons[i]);
		}
	}

	public void setEnabledIndex(int index, boolean enabled)
	{
		buttons[index].setEnabled(enabled);
	}

	/** Changes the label of a button, and so its action command. */
	public void setTextIndex(int index, String text)
	{
		buttons[index].setText(text);
		buttons[index].setActionCommand(text);
	}
}
