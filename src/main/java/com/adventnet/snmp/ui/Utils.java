/*
 * Static helpers shared by the UI classes: centering a window on screen, pinning component sizes,
 * printing debug and error output, and opening a help page relative to an applet's document base.
 * The screen center is computed once from the default toolkit on first centering, unless
 * setScreenSize was called earlier, which lets a caller supply its own screen size.
 */
package com.adventnet.snmp.ui;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;

/** 
  * This is a utility class which provide some utility functions
  * used by the component classes.
  */

class Utils {
static Applet applet = null;
public static boolean debug = true;
static Point screenCenter;
/**
* Centers a component on the screen, slightly above the middle.
*
* @param c the component to be be centered
**/
public static void centerWindow(java.awt.Component c) {
	if (screenCenter == null){
		setScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
	}

	int x = screenCenter.x - c.getSize().width/2;
	// Example: on a 1024x768 screen the center is (512,384), so a 400x300 window lands at x=312,
	// y=384-150-50=184; oversized windows clamp to 0.
	int y = screenCenter.y - c.getSize().height/2 - 50;

	if (x < 0) x = 0;
	if (y < 0) y = 0;

	c.setLocation(x, y);
}

public static void debug(String msg) {
	if (debug) System.out.println(msg);
}

public static void err(String msg){
	MessageWindow.showMessage(
		null,
		"Error Message",
		msg,
                6,
            	60);
	
	// The dialog is always shown, but the console copy is skipped for a null message or one
	// containing this prompt text.
	if (msg != null && msg.indexOf("Enter the file Name of MibModule") == -1) {	
		System.err.println(msg);
	}
}

public static void err(String msg, Throwable t){
	System.err.println (msg + ": " + t);
	t.printStackTrace();
}

public static void err(Throwable t) {
	if (debug)
		t.printStackTrace();
}

static void fixSize (JComponent c, int w, int h){
	// Setting all four sizes holds the component at w by h under layouts that honor minimum and
	// maximum sizes.
	c.setSize(new Dimension(w,h));
	c.setMinimumSize(new Dimension(w,h));
	c.setPreferredSize(new Dimension(w,h));
	c.setMaximumSize(new Dimension(w,h));
}

public static synchronized void init (Applet a) {
	applet = a;
}

static JComponent minSize (JComponent c, int w, int h){
	c.setMinimumSize(new Dimension(w,h));
	return c;
}

static void openHelp(String file, Applet a){
	// With no applet nothing happens; the file name is resolved against the applet's document
	// base.
	if (a != null) {
		try {
			URL url = new URL(a.getDocumentBase(), file);
			a.getAppletContext().showDocument(url);
		}catch(MalformedURLException mue) {
			err("Error opening page" + mue);
		}
	}
}

public static void out(String msg) {
	System.out.println(msg);
}

static JComponent prefSize (JComponent c, int w, int h){
	c.setPreferredSize(new Dimension(w,h));
	return c;
}

public static void setScreenSize(Dimension screen){
	screenCenter = new Point(screen.width/2, screen.height/2);
}
}
