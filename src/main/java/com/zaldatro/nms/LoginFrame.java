package com.zaldatro.nms;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.admin.AdminFrame;
import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.MakeVersion;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public abstract class LoginFrame extends JFrame {
	public static ArgumentTokenizer argTokenizer; // command line arguments
	public static License license; // license to grant usage of nms
	public static DbDriver dbDriver; // database connection
	protected boolean isUserLogin; // true if caller is currently logined, false otherwise
	protected String lastInputUsername = "admin"; // user name to be used in last login

	/** set UI of frame, set menubar of frame, do instance initialization specific to each inherited object, do command to login if needed  */
	public LoginFrame(String[] args, String frameName, boolean enableLicense, boolean enableDbDriver, boolean isLoginable) {
		UIFormatter.setLookAndFeelSystem();
		argTokenizer = new ArgumentTokenizer(this, args);
		setName(frameName);
		// setName must come before createLicense, because createLicense calls setFrameTitle, which
		// builds the title from getName().
		if (enableLicense)
			createLicense(1);
		if (enableDbDriver)
			dbDriver = new DbDriver(this, true);
		if (!isLoginable) {
			// A frame without login counts as logged in with no user, so the title shows no user
			// part.
			isUserLogin = true;
			lastInputUsername = null;
		}
		
		if (this instanceof ClientFrame || this instanceof AdminFrame) {
			Rectangle rt = this.getGraphicsConfiguration().getBounds();
			// The frame takes four fifths of the screen plus 50 pixels, e.g. 1920x1080 gives
			// 1586x914.
			int width = ((int)rt.getWidth()) * 4/5 + 50;
			int height = ((int)rt.getHeight()) * 4/5 + 50;
			setSize(new Dimension(width, height));
		}
		else
			setSize(new Dimension(800, 560));
		setLocationRelativeTo(null);

		if (MakeVersion.VERSION == MakeVersion.VERSION_NONLOGO || MakeVersion.VERSION == MakeVersion.VERSION_KEANDA)
			setIconImage(UIFormatter.getImageFromResource(UIFormatter.URL_ICON_Logo1));
		else
			setIconImage(UIFormatter.getImageFromResource(UIFormatter.URL_ICON_Logo));
		setFrameTitle();
		setFrameMenuBar();
		setVisible(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// setFrameMenuBar and doLogin are subclass overrides running inside this constructor,
		// before the subclass's own field initializers run. A failed or cancelled login falls
		// through to doLogout.
		if (!doLogin())
			doLogout();
	}
	
	/** set menubar of frame */
	protected abstract void setFrameMenuBar();
	
	/** command to login a user */
	protected abstract boolean doLogin();
	
	/* command to logout a user */
	protected abstract void doLogout();

	/** set title of frame, with information of login status, evaluation license, etc.. */
	protected void setFrameTitle() {
		String title = getName() + " " + MakeVersion.VERSION_MAINID;
		if (isUserLogin) {
			if (lastInputUsername != null)
				title += " ( " + Language.User + " " + lastInputUsername + " )";
		}
		else {
			title += " ( " + Language.Logout + " )";
		}
		
		if (license != null && license.isEvaluation()) // if using evaluation version
			title += " ( " + Language.EvaluationVersion + " )";		
		
		if (MakeVersion.VERSION == MakeVersion.VERSION_TESTING) // if current version is testing
			title += " ( TESTING VERSION )";
		
		setTitle(title);
	}
	
	/** return JMenuItem object with specified itemName in menubar (JMenuBar object)*/
	protected JMenuItem getMenuItem(String menuItemName) {
		JMenuBar menuBar = this.getJMenuBar();
		for (int i=0; i<menuBar.getMenuCount(); i++) {
			JMenu menu = menuBar.getMenu(i);
			for (int j=0; j<menu.getItemCount(); j++) {
				JMenuItem item = menu.getItem(j);
				// getItem returns null for separators, so they are skipped.
				if (item != null) {
					if (item.getText().equals(menuItemName))
						return item;
				}
			}
		}
		return null;
	}

	/** enable or disable menu's items strings, depending on login status */
	protected void formatMenuBar() {
		JMenuBar menuBar = this.getJMenuBar();

		// user is not logining
		if (!isUserLogin) {
			// The menubar must already be set. Login and Exit items must exist in it, since their
			// lookups below are used directly.
			for (int i=0; i<menuBar.getMenuCount(); i++) {
				JMenu menu = menuBar.getMenu(i);
				
				for (int j=0; j<menu.getItemCount(); j++) {
					JMenuItem item = menu.getItem(j);
					if (item == null) continue;
					
					item.setEnabled(false);
				}
			}
			
			// login, exit item is enabled
			getMenuItem(Language.Login).setEnabled(true);
			getMenuItem(Language.Exit).setEnabled(true);
			
			// enable user manual, about items
			if (MakeVersion.VERSION != MakeVersion.VERSION_NONLOGO && MakeVersion.VERSION != MakeVersion.VERSION_KEANDA) {
				// Help items exist only when the help menu is added, that is outside the no-logo
				// and Keanda versions.
				getMenuItem(Language.UserManual).setEnabled(true);
				getMenuItem(Language.About).setEnabled(true);
			}
		}
		// user is logining
		else {
			for (int i=0; i<menuBar.getMenuCount(); i++)
				for (int j=0; j<menuBar.getMenu(i).getItemCount(); j++)
					if (menuBar.getMenu(i).getItem(j) != null)
						menuBar.getMenu(i).getItem(j).setEnabled(true);
			
			// login item is disabled
			getMenuItem(Language.Login).setEnabled(false);
		}
	}
	
	/** load or change a license to grant usage with specified mode */
	public void createLicense(int licenseMode) {
		if (license != null) {
			// The old license's thread is stopped before its reference is dropped.
			license.stopThread();
			license = null;
		}
		license = new License(this, licenseMode);
		setFrameTitle();
	}
}
