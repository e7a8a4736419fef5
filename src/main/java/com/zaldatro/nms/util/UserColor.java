package com.zaldatro.nms.util;

import java.awt.Color;

/**
 * Named colours of the user interface that java.awt.Color lacks (values of the X11 colour names).
 */
public class UserColor {
	public static final Color LIGHT_GRAY = new Color(211, 211, 211);
	public static final Color Lavender = new Color(230, 230, 250);
	public static final Color LightBlue = new Color(173, 216, 230);
	public static final Color LightBlue2 = new Color(178, 223, 238);
	public static final Color LightCoral = new Color(240, 128, 128);
	public static final Color LightSkyBlue = new Color(135, 206, 250);
	public static final Color OldLace = new Color(253, 245, 230);
}
