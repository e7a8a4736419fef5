package com.adventnet.utils;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a titled group of radio
 * buttons whose action commands are their labels, all told to one ActionListener. Selecting one
 * by code tells nobody.
 */
public class RadioGroupPanel extends JPanel
{
	private final JRadioButton[] buttons;

	public RadioGroupPanel(String title, String[] labels, Object listener)
	{
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		add(new JLabel(title));
		ButtonGroup group = new ButtonGroup();
		buttons = new JRadioButton[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			buttons[i] = new JRadioButton(labels[i], i == 0);
			if (listener instanceof ActionListener)
				buttons[i].addActionListener((ActionListener) listener);
			group.add(buttons[i]);
			add(buttons[i]);
		}
	}

	public void setEnabledIndex(int index, boolean enabled)
	{
		buttons[index].setEnabled(enabled);
	}

	public void setSelectedIndex(int index)
	{
		buttons[index].setSelected(true);
	}
}
