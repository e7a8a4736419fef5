package com.adventnet.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a status lamp. Colour 1 is
 * red, 2 green, any other grey; while the show runs the lamp blinks once a second.
 */
public class LedPanel extends JComponent
{
	private static final Color[] COLORS = { Color.gray, Color.red, Color.green };
	private final Timer blink = new Timer(500, e -> toggle());
	private Color color = Color.gray;
	private boolean lit = true;

	public LedPanel(int width, int height)
	{
		setPreferredSize(new Dimension(width, height));
	}

	public void glowColor(int code)
	{
		color = (code > 0 && code < COLORS.length) ? COLORS[code] : COLORS[0];
		repaint();
	}

	public void startTheShow()
	{
		blink.start();
	}

	public void stopTheShow()
	{
		blink.stop();
		lit = true;
		repaint();
	}

	private void toggle()
	{
		lit = !lit;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		int size = Math.min(getWidth(), getHeight()) - 2;
		g.setColor(lit ? color : color.darker().darker());
		g.fillOval((getWidth() - size) / 2, 1, size, size);
		g.setColor(Color.darkGray);
		g.drawOval((getWidth() - size) / 2, 1, size, size);
	}
}
