/*
 * Stacks the visible components top to bottom in the order they were added, each at its preferred
 * height and the full inner width, with GAP pixels between them. Hidden components take no space.
 * Both size methods sum the same column, one with preferred sizes and the other with minimum
 * sizes.
 */
package com.ctc.nms.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Attaches each component below the one added before it: a column of components at their
 * preferred heights, all as wide as the container.
 */
public class AttachLayout implements LayoutManager {

	private static final int GAP = 5;

	/**
	 * Nothing is stored, as the layout reads the container's components on each call.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return getLayoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return getLayoutSize(parent, false);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int y = insets.top;
		for (Component comp : parent.getComponents()) {
			if (comp.isVisible()) {
				int height = comp.getPreferredSize().height;
				comp.setBounds(insets.left, y, width, height);
				y += height + GAP;
			}
		}
	}

	private Dimension getLayoutSize(Container parent, boolean isPreferred) {
		Insets insets = parent.getInsets();
		int width = 0;
		// Starting at -GAP gives one gap fewer than there are components: heights 20 and 30 give
		// 55. With none visible, the -5 is clamped to 0 below.
		int height = -GAP;
		for (Component comp : parent.getComponents()) {
			if (comp.isVisible()) {
				Dimension size = isPreferred ? comp.getPreferredSize() : comp.getMinimumSize();
				width = Math.max(width, size.width);
				height += GAP + size.height;
			}
		}
		return new Dimension(width + insets.left + insets.right, Math.max(height, 0) + insets.top + insets.bottom);
	}
}
