package com.zaldatro.nms.admin;

import com.zaldatro.nms.LoginFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.setup.MakeVersion;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.CommonListener;
import com.zaldatro.nms.util.UIMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class AdminFrame extends LoginFrame {
	private AdminPanel adminPanel;
	
	/** call constructor of super class */
	public AdminFrame(String[] args) {
		// License and database are set up by the super constructor before setFrameMenuBar and
		// doLogin run, and login is required.
		super(args, Language.AdminConsole, true, true, true);
	}
	
	/** set menuBar of frame */
	@Override
	protected void setFrameMenuBar() {
		// set system menubar
		JMenuItem itemLogin = new JMenuItem(Language.Login);
		JMenuItem itemLogout = new JMenuItem(Language.Logout);
		JMenuItem itemExit = new JMenuItem(Language.Exit);
		itemLogin.addActionListener(new LoginListener());
		itemLogout.addActionListener(new LogoutListener());
		itemExit.addActionListener(new ExitListener());

		// set help menubar
		JMenuItem itemManual = new JMenuItem(Language.UserManual);
		JMenuItem itemAbout = new JMenuItem(Language.About);
		itemManual.addActionListener(new CommonListener.PDFFileListener(this, SysParam.FILE_UserManual));
		itemAbout.addActionListener(new CommonListener.AboutInfoListener(this));

		// generate menubar object
		JMenu menuSystem = new JMenu(Language.System1);
		menuSystem.add(itemLogin);
		menuSystem.add(itemLogout);
		menuSystem.addSeparator();
		menuSystem.add(itemExit);

		JMenu menuHelp = new JMenu(Language.Help);
		menuHelp.add(itemManual);
		menuHelp.add(itemAbout);

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menuSystem);
		if (MakeVersion.VERSION != MakeVersion.VERSION_NONLOGO && MakeVersion.VERSION != MakeVersion.VERSION_KEANDA)
			menuBar.add(menuHelp);

		setJMenuBar(menuBar);
		
		// This is called from the super constructor while not yet logged in, so only Login, Exit
		// and the help items start enabled.
		formatMenuBar();
	}

	/** show a input dialog to do login of a user, do some preliminary checking, set frame title to tell corresponding information */
	@Override
	protected boolean doLogin() {
		// Already logged in: nothing to do. False is also returned when the database connection
		// fails or the dialog is cancelled, and the caller then runs doLogout.
		if (isUserLogin) return false;
		
		// connect to database to know login user (user is logined by password in database)
		if (!dbDriver.initConnection(argTokenizer)) return false;
		
		// show dialog to get user input about login user name and password
		JTextField txtUser = new JTextField(lastInputUsername);
		JPasswordField txtPwd = new JPasswordField();
		txtPwd.requestFocusInWindow();
		Component[][] component = {{new JLabel(Language.Username), txtUser}, {new JLabel(Language.Password), txtPwd}};
		Vector<Component[][]> vtComponents = new Vector<Component[][]>();
		vtComponents.add(component);
		String iputPassword = null; // string contains user input password

		int userAcl;
		while (true) {
			if (!UIMessage.showConfirmOkCanelInputDialog(this, Language.Login, vtComponents)) { // show input dialog to get user input
				setFrameTitle(); // set title with logout status
				return false;
			}
			// Kept in lastInputUsername, so the next login dialog is prefilled with it.
			lastInputUsername = txtUser.getText(); // last input user name
			// An empty user name re-shows the dialog without a message.
			if (lastInputUsername.length() == 0) continue;
			
			iputPassword = String.valueOf(txtPwd.getPassword()); // last input password
			
			// The title is set directly because setFrameTitle would still show the logged-out
			// state during the check.
			String title = Language.AdminConsole + " " + MakeVersion.VERSION_MAINID + " ( " + Language.TryToLogin + "... )";
			setTitle(title);
			userAcl = dbDriver.getUserAcl(lastInputUsername, iputPassword);
			// -1 means the name and password were rejected, and the dialog is shown again.
			if (userAcl == -1) {
				String msg = Language.MsgSystem_Login + "\n" + Language.MsgSystem_Login1;
				UIMessage.showErrorMsg(this, msg);
				continue;
			}
			
			// Only administrator level leaves the loop. Any other valid user gets an error and is
			// asked again.
			if (userAcl == NMSWorkerImpl.USERLEVEL_ADMINISTRATOR)
				break;
			
			String msg = Language.MsgSystem_Login + "\n" + Language.MsgAdmin_Login;
			JOptionPane.showMessageDialog(this, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
		}

		isUserLogin = true;
		setFrameTitle(); // set title with login status
		formatMenuBar(); // enable/disable menuitems depending on login status

		adminPanel = new AdminPanel(this);
		getContentPane().add(adminPanel);
		validate();
		repaint();
		return true;
	}

	@Override
	protected void doLogout() {
		// Returns early when not logged in, so calling it after a failed login changes nothing.
		if (!isUserLogin) return;

		getContentPane().remove(adminPanel);
		validate();
		repaint();

		adminPanel = null;

		isUserLogin = false;
		setFrameTitle(); // set title with logout status
		formatMenuBar(); // enable/disable menuitems depending on logout status
	}

	private class LoginListener implements ActionListener {
		public LoginListener() { }
		public void actionPerformed(ActionEvent e) { doLogin(); }
	}

	private class LogoutListener implements ActionListener {
		public LogoutListener() { }
		public void actionPerformed(ActionEvent e) { doLogout(); }
	}

	private class ExitListener implements ActionListener {
		public ExitListener() { }
		public void actionPerformed(ActionEvent e) { System.exit(0); }
	}
}
