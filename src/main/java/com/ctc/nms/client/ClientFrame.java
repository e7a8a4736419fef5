/*
 * Main client window. A login dialog connects a shared worker to the management server, then a
 * tabbed ClientPanel fills the content pane, and logout tears that panel down again. isUserLogin
 * gates both paths, so a repeated login or logout does nothing. Other classes reach the live
 * panel, network panel and tree through static getters that go through ClientPanel.parentFrame,
 * which the ClientPanel frame constructor sets. Those getters therefore return null before the
 * first login, and the panel getters also return null after logout. Both the window close box and
 * Exit log out before ending the JVM.
 */
package com.ctc.nms.client;

import com.zaldatro.nms.LoginFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.setup.MakeVersion;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.tree.EmsTree;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.util.CommonListener;
import com.zaldatro.nms.util.InputRuleChecker;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

public class ClientFrame extends LoginFrame {

	/**
	 * This process-wide flag is changed only from the Options dialog, and a change there triggers
	 * a full tree reload.
	 */
	public static boolean	OPTION_BRIEFMODE		= true;

	/**
	 * Created the first time a login attempt passes the input checks, then reused for every later
	 * attempt and session.
	 */
	public static NMSWorkerImpl worker = null;
	protected ClientProperties clientProperty;
	private ClientPanel clientPanel;	

	public ClientFrame(String[] args) {
		super(args, Language.ElementManagementConsole, false, false, true);
		
		// 设置鼠标点上去立即显示ToolTip及显示时间
		ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
		toolTipManager.setInitialDelay(0); // 设置第一次显示是否有延迟
		toolTipManager.setDismissDelay(100000); // 设置tip显示的时间
		
		// doLogout returns at once when nobody is logged in, so closing works in either state.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doLogout();
				System.exit(0);
			}
		});
	}
	
	public static ClientPanel getClientPanel()
	{
		// parentFrame is set only by the ClientPanel frame constructor, which runs on a successful
		// login.
		if(ClientPanel.parentFrame == null)
			return null;
		return ClientPanel.parentFrame.clientPanel;
	}

	public static NetworkPanel getNetworkPanel()
	{
		if(ClientPanel.parentFrame == null)
			return null;

		if(ClientPanel.parentFrame.clientPanel==null){
			return null;
		}else{
			return ClientPanel.parentFrame.clientPanel.getNetworkPanel();
		}
	}

	public static EmsTree getNetworkTree()
	{
		NetworkPanel netwrokPanel = getNetworkPanel();
		if(netwrokPanel == null)
			return null;
		return netwrokPanel.getTree();
	}

	protected void setFrameMenuBar()
	{
		JMenuItem itemLogin = new JMenuItem(Language.Login);
		JMenuItem itemLogout = new JMenuItem(Language.Logout);
		JMenuItem itemExit = new JMenuItem(Language.Exit);

		itemLogin.addActionListener(new LoginListener());
		itemLogout.addActionListener(new LogoutListener());
		itemExit.addActionListener(new ExitListener());
		
		//tool
		JMenuItem itemOption = new JMenuItem(Language.Options);
		itemOption.addActionListener(new OptionListener());

		//help
		JMenuItem itemManual = new JMenuItem(Language.UserManual);
		JMenuItem itemAbout = new JMenuItem(Language.About);

		itemManual.addActionListener(new CommonListener.PDFFileListener(this, SysParam.FILE_UserManual));
		itemAbout.addActionListener(new CommonListener.AboutInfoListener(this));


		JMenu menuSystem = new JMenu(Language.System1);
		menuSystem.add(itemLogin);
		menuSystem.add(itemLogout);
		menuSystem.addSeparator();
		menuSystem.add(itemExit);
		
		JMenu menuTool  = new JMenu(Language.Tool);
		menuTool.add(itemOption);

		JMenu menuHelp = new JMenu(Language.Help);
		menuHelp.add(itemManual);
		menuHelp.add(itemAbout);

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menuSystem);
		menuBar.add(menuTool);
		
		// The Help menu is left out in the no-logo and Keanda versions.
		if(MakeVersion.VERSION != MakeVersion.VERSION_NONLOGO && MakeVersion.VERSION != MakeVersion.VERSION_KEANDA)
			menuBar.add(menuHelp);
		
		this.setJMenuBar(menuBar);
		formatMenuBar();
	}
	
	private class LoginListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ClientFrame.this.doLogin();
		}
	}

	private class LogoutListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ClientFrame.this.doLogout();
		}
	}

	private class ExitListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ClientFrame.this.doLogout();
			System.exit(0);
		}
	}
	
	private class OptionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//create
			JCheckBox ckboxHandles = new JCheckBox(Language.NMSClient_OptionsHandle);
			ckboxHandles.setSelected(ClientFrame.getNetworkTree().getShowsRootHandles());

			JCheckBox ckboxRoot = new JCheckBox(Language.NMSClient_OptionsRoot);
			ckboxRoot.setSelected(ClientFrame.getNetworkTree().isRootVisible());

			JCheckBox ckboxEdit = new JCheckBox(Language.NMSClient_OptionsEdit);
			ckboxEdit.setSelected(ClientFrame.getNetworkTree().isEditable());

			JCheckBox ckboxBriefMode = new JCheckBox(Language.NMSClient_OptionsMode);
			ckboxBriefMode.setSelected(ClientFrame.OPTION_BRIEFMODE);

			JPanel panTree = new JPanel(new FlowLayout(), false);
			panTree.add(ckboxBriefMode);

			JPanel panOptions = new JPanel(new BorderLayout());
			panOptions.setBorder(BorderFactory.createTitledBorder(Language.NMSClient_OptionsTreeTitle));
			panOptions.add(panTree, BorderLayout.CENTER);

			//display
			String title = Language.NMSClient_OptionsTitle;
			int input = JOptionPane.showConfirmDialog(ClientPanel.parentFrame, 
					panOptions, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);

			if (input == JOptionPane.OK_OPTION)
			{
				// The tree is reloaded with loadTree(0) only when the choice changed; Cancel or an
				// unchanged box leaves it as it is.
				if (OPTION_BRIEFMODE != ckboxBriefMode.isSelected())
				{
					OPTION_BRIEFMODE = ckboxBriefMode.isSelected();
					ClientFrame.this.clientPanel.getNetworkPanel().loadTree(0);
				}
			}
		}
	}

	
	protected boolean doLogin()
	{
		// Returns false without showing the dialog while a session is active.
		if(isUserLogin) return false;
		
		// Host and port start from the command-line arguments, the username from the last one
		// typed, and the password field always starts empty.
		String corbaIp   = argTokenizer.getParameterValue("ORBInitialHost");
		String corbaPort = argTokenizer.getParameterValue("ORBInitialPort");
		
		JTextField txtCorbaIP = new JTextField(corbaIp);
		JTextField txtCorbaPort = new JTextField(corbaPort);
		JTextField txtUser = new JTextField(lastInputUsername);
		JPasswordField txtPwd = new JPasswordField();
		txtPwd.requestFocusInWindow();
		Component[][] component ={
			{new JLabel(Language.CORBAServerIP), txtCorbaIP},
			{new JLabel(Language.CORBAServerPort), txtCorbaPort},
			{new JLabel(Language.Username), txtUser},
			{new JLabel(Language.Password), txtPwd}
		};
		Vector<Component[][]> vtComponents = new Vector<>();
		vtComponents.add(component);
		
		String iputPassword=null;
		// Shows the dialog again until the input is valid and the server accepts the login. Cancel
		// returns false with the logged-out title.
		while(true)
		{
			if(!UIMessage.showConfirmOkCanelInputDialog(this, Language.Login, vtComponents))
			{
				setFrameTitle();
				return false;
			}

			corbaIp = txtCorbaIP.getText();
			corbaPort = txtCorbaPort.getText();
			lastInputUsername   = txtUser.getText();
			iputPassword = String.valueOf(txtPwd.getPassword());
			// A blank field, an address for which checkIpFormat returns null, or a port rejected
			// by checkNumberServicePort reopens the same dialog with the typed values still in
			// place.
			if(corbaIp.length()==0 || corbaPort.length()==0 || lastInputUsername.length()==0)
				continue;
			if(InputRuleChecker.checkIpFormat(this, corbaIp)==null)
				continue;
			if(!InputRuleChecker.checkNumberServicePort(this, corbaPort))
				continue;

			// This in-progress title stays until setFrameTitle runs after a success or a cancel.
			String title = getName() + " " + MakeVersion.VERSION_MAINID + " ( " + Language.TryToLogin + "... )";
			setTitle(title);
			
			if(worker == null)
				worker = new NMSWorkerImpl(this);
			
			//Login
			if(worker.loginServer(corbaIp, corbaPort, lastInputUsername, iputPassword)){
				break;
			}
		}

		isUserLogin = true;
		setFrameTitle();
		formatMenuBar();
		
		// Settings are read from disk once per frame and kept across sessions. They must exist
		// before the ClientPanel below, because its constructor copies this reference.
		if(clientProperty == null)
			this.clientProperty = new ClientProperties();
		
		// Each login builds a fresh panel, and its constructor records this frame in
		// ClientPanel.parentFrame for the static getters.
		clientPanel = new ClientPanel(this);
		getContentPane().add(clientPanel);
		validate();
		repaint();
		
		this.worker.startThread();
		return true;
	}
	
	public void doLogout()
	{
		if(!isUserLogin) return;
		// Settings are written to disk at every logout, before the panel is torn down.
		if(clientProperty != null)
			clientProperty.saveProperties();
		
		getContentPane().removeAll();
		validate();
		repaint();
		
		// The worker, license and alarm-panel threads are stopped before the agent nodes and the
		// network panel resources are released.
		this.worker.stopThread();
		if(LoginFrame.license != null)
		{
			LoginFrame.license.stopThread();
			// Cleared after stopping, so a later logout skips this block.
			LoginFrame.license = null;
		}
		clientPanel.getAlarmPanel().stopThread();

		AgentNode.clearAgentNode();
		clientPanel.getNetworkPanel().releasePanelResource();
		
		// With clientPanel null, the static panel getters return null and the collection loop
		// below keeps running.
		clientPanel = null;

		isUserLogin = false;
		setFrameTitle();
		formatMenuBar();
		
		// The server logout comes after local state, title and menus are already reset.
		worker.logoutServer();
		//gc: keep collecting while logged out until enough memory is free

		Thread threadGc = new Thread() {
			public void run() {
				setName("ThreadGC");
				double memFree = 0.0;
				Runtime rt = Runtime.getRuntime();
				do {
					System.gc();
					memFree = (double)rt.freeMemory() / rt.maxMemory();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}while(ClientFrame.this.clientPanel == null && memFree<0.8);
			}
		};
		threadGc.start();
	    
	}

}
