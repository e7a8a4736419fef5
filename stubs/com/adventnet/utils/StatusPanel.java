package com.adventnet.utils;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a status line with a
 * lamp at its end.
 */
public class StatusPanel extends JPanel
{
	private final JLabel text = new JLabel(" ");

	public StatusPanel(LedPanel led)
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createLoweredBevelBorder());
		add(text, BorderLayout.CENTER);
		add(led, BorderLayout.EAST);
	}

	public void showStatus(String title, String message)
	{
		text.setText(title + message);
	}
}
