/*
 * Runs a Swing supervisor window that launches two child processes: a naming service (tnameserv)
 * and a Java broker (NMSServer). It shows each process's output in its own tab. Radio-button
 * listeners on the Swing event thread mostly just change CorbaServerStatusCode and
 * BrokerServerStatusCode. Two polling threads read those codes every 2 seconds and start, stop or
 * restart the processes to match. The broker thread acts only while the CORBA code is 0, so the
 * broker depends on the naming service. Building the content pane creates the text areas, and that
 * is what starts both threads.
 */
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.setup.MakeVersion;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.CommonListener;
import com.zaldatro.nms.util.ConsoleStream;
import com.zaldatro.nms.util.ThreadDoCorbaService;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class NMSServerGui {
	
    /**
     * Holds the command-line arguments; init reads ORBInitialHost, ORBInitialPort and DBPara from
     * it, and RestartBrokerServer passes its original arguments on.
     */
    ArgumentTokenizer argTokenizer = null;
	
	private JFrame frame = null ;
	private JPanel NMSServer_ContentPane = null;
	private JTabbedPane tabEMSServer = null;
	private JPanel panBrokerServer = null;
	private JPanel panCorbaServer = null;
	private JTextArea txtAreaBrokerServerMessage = null;
	private JPanel panBrokerServerTool = null;
	private JScrollPane srcPaneBrokerServerMessage = null;
	private JPanel panCorbaServerTool = null;
	private JScrollPane srcPaneCorbaServerMessage = null;
	private JTextArea txtAreaCorbaServerMessage = null;
	private JRadioButton rdbCorbaServerStart = null;
	private JRadioButton rdbCorbaServerStop = null;
	private JRadioButton rdbBrokerServerStart = null;
	private JRadioButton rdbBrokerServerStop = null;
	private JRadioButton rdbBrokerServerRestart = null;
	
	//Broker Server
	private int BrokerServerStatusCode = -1;  //-1: no run   0: run   1: stop   2: restart
	
	//CORBA Server
	private int CorbaServerStatusCode = -1; //-1: no run   0: run   1: stop
	/**
	 * The CORBA process, its two stream readers and its polling thread; the fields below hold the
	 * same set for the broker.
	 */
	private Runtime runCorbaServer = Runtime.getRuntime();
	/**
	 * Null means no naming-service process is held; the polling loop launches one only while this
	 * is null, and releaseCorbaServer resets it to null.
	 */
	private Process procCorbaServer = null;
	private ConsoleStream outputCorbaServer = null;
	private ConsoleStream errorCorbaServer = null;
	private CorbaServerProcessThread procCorbaServerThread = null;
	
	private Runtime runBrokerServer = Runtime.getRuntime();
	/**
	 * Null means no broker process is held; the broker polling loop launches one only while this
	 * is null, and releaseBrokerServer resets it to null.
	 */
	private Process procBrokerServer = null;
	private ConsoleStream outputBrokerServer = null;
	private ConsoleStream errorBrokerServer = null;
	private BrokerServerProcessThread procBrokerServerThread = null;
	
	// parameters
	private String nsHost = null;
	/**
	 * Used both as the tnameserv port and as the broker's -ORBInitialPort value.
	 */
	private String nsPort = null;
	private String nsDBPara = null;
	

	/**
	 * Exits the JVM when init returns false, which happens after an error dialog for a missing
	 * parameter.
	 */
	public NMSServerGui(String[] args) {

        this.argTokenizer = new ArgumentTokenizer(args);

		if (init() == false)
			System.exit(0);

	}

	/**
	 * All three parameters are checked before any component is built, so the polling threads never
	 * start with a null host, port or DBPara.
	 */
	private boolean init() {

		frame = new JFrame(Language.ServerConsole + " " + MakeVersion.VERSION_MAINID);

        this.nsHost = this.argTokenizer.getParameterValue("ORBInitialHost");
        this.nsPort = this.argTokenizer.getParameterValue("ORBInitialPort");
        this.nsDBPara = this.argTokenizer.getParameterValue("DBPara");
        if (this.nsHost == null || this.nsPort == null)
        {
        	UIMessage.showErrorMsg(frame, Language.MsgSystem_CORBA);
        	return false;
        }
        
        if (this.nsDBPara == null)
        {
        	UIMessage.showErrorMsg(frame, Language.MsgSystem_DB1);
        	return false;
        }

		String pic = "images/theme/default/Admin/IconCTCU.gif" ;
		URL url = this.getClass().getClassLoader().getResource(pic);
		if (url != null)
		{
			frame.setIconImage(new ImageIcon(url).getImage()) ;
		}

		frame.setSize(new Dimension(460, 340)) ;
		// Building the content pane starts both polling threads as a side effect, so nsHost,
		// nsPort and nsDBPara must already be set here.
		frame.setContentPane(getNMSServer_ContentPane());
		// pack resizes the frame to its content's preferred size, which comes largely from the two
		// 40-column, 10-row text areas.
		frame.pack();
		
		Rectangle rt = frame.getGraphicsConfiguration().getBounds();
		// Centres the frame on its screen; for example, a 1920x1080 screen and a 500x300 frame
		// give a location of (710, 390).
		int px = (int)(rt.getWidth()/2 - frame.getWidth()/2);
		int py = (int)(rt.getHeight()/2 - frame.getHeight()/2);
		frame.setLocation(px, py);

		frame.setJMenuBar(getInitMenuBar()) ;
		frame.setVisible(true) ;

		// On close, a side thread adds one dot to the title each second for up to 60 seconds while
		// setExitSystem blocks releasing both processes; System.exit cuts it short.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				
				// terminate the program
				new Thread() {
					public void run() {
						
						// change the title dynamically
						int i = 60;
						String exitMsg = frame.getTitle() + " - " + 
							Language.MsgServer5 + " ...";
						frame.setTitle(exitMsg);
						while (i-- > 0) {
							frame.setTitle(exitMsg += ".");
							try {
								Thread.sleep(1000);
							} catch (InterruptedException ex) {
							}
						}
						
					}
				}.start();
				setExitSystem();
			}
		});

		setFrameTitle();

		return true;
	}
	
	/**
	 * Called at the end of init and again on every broker poll, so the title is rewritten about
	 * every 2 seconds.
	 */
	private void setFrameTitle()
	{
		String title = Language.ServerConsole + " " + MakeVersion.VERSION_MAINID;
		if (MakeVersion.VERSION == MakeVersion.VERSION_TESTING)
			title += " ( TESTING VERSION )";
		frame.setTitle(title);
	}
	
	
	/**
	 * Shuts down in this order: broker first, then CORBA, then System.exit. The interrupts only
	 * wake a sleeping poll loop; System.exit is what ends both threads. The releases sleep up to 3
	 * s plus 4 s before exit.
	 */
	private void setExitSystem()
	{
		if (procBrokerServerThread != null)
		{
			procBrokerServerThread.interrupt();
			procBrokerServerThread = null;
		}
		releaseBrokerServer();
		
		// Setting 1 before releasing keeps a poll that runs during the release from launching a
		// fresh tnameserv, since a launch needs -1 or 0.
		CorbaServerStatusCode = 1;  // stop servant service 
		if (procCorbaServerThread != null)
		{
			procCorbaServerThread.interrupt();
			procCorbaServerThread = null;
		}
		releaseCorbaServer();

		System.exit(0);
	}

	/**
	 * Login holds Exit and Tool holds the admin-console launcher; the Help menu is added only for
	 * the CTCU and TESTING version values.
	 */
	private JMenuBar getInitMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = null;
		JMenuItem menuItem = null;

		// ::::: Menu-1 ::::::
		menu = new JMenu(Language.Login);
		menuBar.add(menu);

		menuItem = menu.add(new JMenuItem(Language.Exit));
		menuItem.addActionListener(new ExitListener());
		
		// ::::: Menu-2 ::::::
		menu = new JMenu(Language.Tool);
		menuBar.add(menu);

		menuItem = menu.add(new JMenuItem(Language.AdminConsole));
		menuItem.addActionListener(new AdminConsoleListener());
		
		// ::::: Menu-3 ::::::
		if ((MakeVersion.VERSION == MakeVersion.VERSION_CTCU) || (MakeVersion.VERSION == MakeVersion.VERSION_TESTING)) {
			menu = new JMenu(Language.Help);
			menuBar.add(menu);

			menuItem = menu.add(new JMenuItem(Language.UserManual));
			menuItem.addActionListener(
					new CommonListener.PDFFileListener(frame, SysParam.FILE_UserManual));
			
			menuItem = menu.add(new JMenuItem(Language.About));
			menuItem.addActionListener(new CommonListener.AboutInfoListener(frame));
		}

		// Enables every menu item; the null check skips separator slots, where getItem returns
		// null.
		for (int i = 0; i < menuBar.getMenuCount(); i++)
			for (int j = 0; j < menuBar.getMenu(i).getItemCount(); j++) {
				if (menuBar.getMenu(i).getItem(j) != null)
					menuBar.getMenu(i).getItem(j).setEnabled(true);
			}

		return menuBar;
	}	
	
	/**
	 * Same shutdown path as closing the window, but without the title countdown.
	 */
	private class ExitListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setExitSystem();
		}
	}
	
	private class AdminConsoleListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Runs admin.bat from the working directory (through sh where it is no Windows); a
			// failure is only printed.
			String[] cmd = File.separatorChar == '\\' ? new String[] {"admin.bat"} : new String[] {"sh", "admin.bat"};
			try {
				Runtime.getRuntime().exec(cmd);
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
		}
	}	

	/**
	 * This method initializes NMSServer_ContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getNMSServer_ContentPane() {
		// Like the other get methods below, this builds its component on the first call and
		// returns the cached instance afterwards, so repeated calls are harmless.
		if (NMSServer_ContentPane == null) {
			NMSServer_ContentPane = new JPanel();
			NMSServer_ContentPane.setLayout(new BorderLayout());
			NMSServer_ContentPane.add(getTabEMSServer(), BorderLayout.CENTER);
		}
		return NMSServer_ContentPane;
	}

	/**
	 * This method initializes tabEMSServer	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getTabEMSServer() {
		if (tabEMSServer == null) {
			tabEMSServer = new JTabbedPane();
			//init CORBA server
			getPanCorbaServer();
			
			//init broker server
			getPanBrokerServer();
			
			// The two calls above force creation in CORBA-then-broker order, which decides which
			// polling thread starts first; these addTab calls reuse the cached panels and put the
			// Broker tab first.
			tabEMSServer.addTab(Language.Broker, getPanBrokerServer());
			tabEMSServer.addTab(Language.CORBAServer, getPanCorbaServer());
		
		}
		return tabEMSServer;
	}

	/**
	 * This method initializes panBrokerServer	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanBrokerServer() {
		if (panBrokerServer == null) {
			panBrokerServer = new JPanel();
			panBrokerServer.setLayout(new BorderLayout());
			// The tool panel is built before the scroll pane, so the broker radio buttons exist
			// before getTxtAreaBrokerServerMessage starts the thread that reads them.
			panBrokerServer.add(getPanBrokerServerTool(), BorderLayout.NORTH);
			panBrokerServer.add(getSrcPaneBrokerServerMessage(), BorderLayout.CENTER);
		}
		return panBrokerServer;
	}

	/**
	 * This method initializes panCorbaServer	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanCorbaServer() {
		if (panCorbaServer == null) {
			panCorbaServer = new JPanel();
			panCorbaServer.setLayout(new BorderLayout());
			// The tool panel comes before the scroll pane, so the CORBA radio buttons exist before
			// the CORBA polling thread starts.
			panCorbaServer.add(getPanCorbaServerTool(), BorderLayout.NORTH);
			panCorbaServer.add(getSrcPaneCorbaServerMessage(), BorderLayout.CENTER);
		}
		return panCorbaServer;
	}

	/**
	 * This method initializes txtAreaBrokerServerMessage	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getTxtAreaBrokerServerMessage() {
		if (txtAreaBrokerServerMessage == null) {
			txtAreaBrokerServerMessage = new JTextArea();
			txtAreaBrokerServerMessage.setColumns(40);
			txtAreaBrokerServerMessage.setRows(10);
			txtAreaBrokerServerMessage.setLineWrap(true);
			
			// The broker process is launched only by this thread; its constructor reads nsHost,
			// nsPort, nsDBPara and server.bat.
			procBrokerServerThread = new BrokerServerProcessThread();
			procBrokerServerThread.start();
		}
		return txtAreaBrokerServerMessage;
	}

	/**
	 * This method initializes panBrokerServerTool	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanBrokerServerTool() {
		if (panBrokerServerTool == null) {
			panBrokerServerTool = new JPanel();
			panBrokerServerTool.setLayout(new FlowLayout());
			
			// The ButtonGroup keeps one button selected on a user click; the listeners and the
			// polling threads also set selection directly to reflect process state.
			ButtonGroup group = new ButtonGroup();
			group.add(getRdbBrokerServerStart());
			group.add(getRdbBrokerServerStop());
			group.add(getRdbBrokerServerRestart());
			
			panBrokerServerTool.add(getRdbBrokerServerStart());
			panBrokerServerTool.add(getRdbBrokerServerStop());
			panBrokerServerTool.add(getRdbBrokerServerRestart());
		}
		return panBrokerServerTool;
	}

	/**
	 * This method initializes srcPaneBrokerServerMessage	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getSrcPaneBrokerServerMessage() {
		if (srcPaneBrokerServerMessage == null) {
			srcPaneBrokerServerMessage = new JScrollPane();
			srcPaneBrokerServerMessage.setViewportView(getTxtAreaBrokerServerMessage());
		}
		return srcPaneBrokerServerMessage;
	}

	/**
	 * This method initializes panCorbaServerTool	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanCorbaServerTool() {
		if (panCorbaServerTool == null) {
			panCorbaServerTool = new JPanel();
			panCorbaServerTool.setLayout(new FlowLayout());
			
			ButtonGroup group = new ButtonGroup();
			group.add(getRdbCorbaServerStart());
			group.add(getRdbCorbaServerStop());
			
			panCorbaServerTool.add(getRdbCorbaServerStart());
			panCorbaServerTool.add(getRdbCorbaServerStop());
		}
		return panCorbaServerTool;
	}

	/**
	 * This method initializes srcPaneCorbaServerMessage	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getSrcPaneCorbaServerMessage() {
		if (srcPaneCorbaServerMessage == null) {
			srcPaneCorbaServerMessage = new JScrollPane();
			srcPaneCorbaServerMessage.setViewportView(getTxtAreaCorbaServerMessage());
		}
		return srcPaneCorbaServerMessage;
	}

	/**
	 * This method initializes txtAreaCorbaServerMessage	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getTxtAreaCorbaServerMessage() {
		if (txtAreaCorbaServerMessage == null) {
			txtAreaCorbaServerMessage = new JTextArea();
			txtAreaCorbaServerMessage.setColumns(40);
			txtAreaCorbaServerMessage.setRows(10);
			txtAreaCorbaServerMessage.setLineWrap(true);		
			
			// Starts the CORBA polling thread, which launches tnameserv on its first pass because
			// the status starts at -1.
			procCorbaServerThread = new CorbaServerProcessThread(this.nsPort);
			procCorbaServerThread.start();
		}
		return txtAreaCorbaServerMessage;
	}

	/**
	 * This method initializes rdbCorbaServerStart	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRdbCorbaServerStart() {
		if (rdbCorbaServerStart == null) {
			// Its listener only sets the code to 0. For example, after a Stop the code is 1 and
			// the process is null; a click here sets 0, and the next poll, within about 2 s, execs
			// tnameserv. Restart stays disabled until a broker start is requested.
			rdbCorbaServerStart = new JRadioButton(Language.Start, true);
			rdbCorbaServerStart.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					if (CorbaServerStatusCode != 0)
					{
						CorbaServerStatusCode = 0;
						rdbCorbaServerStart.setSelected(true);
						rdbCorbaServerStop.setSelected(false);
						rdbBrokerServerStart.setEnabled(true);
						rdbBrokerServerStop.setEnabled(true);
						rdbBrokerServerRestart.setEnabled(false);
					}
				}
			});
		}
		return rdbCorbaServerStart;
	}

	/**
	 * This method initializes rdbCorbaServerStop	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRdbCorbaServerStop() {
		if (rdbCorbaServerStop == null) {
			// stop both CORBA servant and broker servers 
			rdbCorbaServerStop = new JRadioButton(Language.Stop);
			// Sets the code to 1 before releasing so the polling loop does not relaunch. Releasing
			// runs on the event thread and can block about 7 s for both processes. The broker code
			// is left as is, but selecting broker Stop keeps the broker down after CORBA comes
			// back until Start is chosen again.
			rdbCorbaServerStop.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					if (CorbaServerStatusCode != 1)
					{
						CorbaServerStatusCode = 1;
						releaseCorbaServer();
						txtAreaCorbaServerMessage.setText("");
						txtAreaCorbaServerMessage.append("\nCORBA Server Stop!\n\n");
						
						rdbCorbaServerStart.setSelected(false);
						rdbCorbaServerStop.setSelected(true);
						
						txtAreaBrokerServerMessage.append("\nNMSBroker Server is stopped at " + 
								TimeFormatter.getCurrentTime() + "\n\n");
						
						releaseBrokerServer();
						rdbBrokerServerStart.setEnabled(false);
						rdbBrokerServerStop.setEnabled(false);
						rdbBrokerServerStop.setSelected(true);
						rdbBrokerServerRestart.setEnabled(false);
					}
				}
			});
		}
		return rdbCorbaServerStop;
	}

	/**
	 * This method initializes rdbBrokerServerStart	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRdbBrokerServerStart() {
		if (rdbBrokerServerStart == null) {
			// Selected from the start, so the broker launches on the first poll that sees a CORBA
			// code of 0 while the broker code is still -1.
			rdbBrokerServerStart = new JRadioButton(Language.Start, true);
			rdbBrokerServerStart.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Acts only while CORBA is running; when the code is already 0, the
					// ButtonGroup selection made by the click is enough for the poll loop to
					// relaunch.
					if ((BrokerServerStatusCode != 0) && (CorbaServerStatusCode == 0))
					{
						BrokerServerStatusCode = 0;
						rdbBrokerServerStart.setSelected(true);
						rdbBrokerServerStop.setSelected(false);
						rdbBrokerServerRestart.setSelected(false);
						rdbBrokerServerRestart.setEnabled(true);
					}
				}
			});
		}
		return rdbBrokerServerStart;
	}

	/**
	 * This method initializes rdbBrokerServerStop	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRdbBrokerServerStop() {
		if (rdbBrokerServerStop == null) {
			rdbBrokerServerStop = new JRadioButton(Language.Stop);
			rdbBrokerServerStop.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Releases at once on the event thread; the poll loop then calls
					// releaseBrokerServer on each pass while the code stays 1, which just sleeps 2
					// s once nothing is left.
					if ((BrokerServerStatusCode != 1) && (CorbaServerStatusCode == 0))
					{
						BrokerServerStatusCode = 1;
						releaseBrokerServer();
						
						txtAreaBrokerServerMessage.append("\nNMSBroker Server is stopped at " + 
								TimeFormatter.getCurrentTime() + "\n\n");
						
						rdbBrokerServerStart.setSelected(false);
						rdbBrokerServerStop.setSelected(true);
						rdbBrokerServerRestart.setSelected(false);
						rdbBrokerServerRestart.setEnabled(false);
					}
				}
			});
		}
		return rdbBrokerServerStop;
	}

	/**
	 * This method initializes rdbBrokerServerRestart	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRdbBrokerServerRestart() {
		if (rdbBrokerServerRestart == null) {
			rdbBrokerServerRestart = new JRadioButton(Language.Restart);
			rdbBrokerServerRestart.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Does not touch the process; code 2 makes the next broker poll call
					// RestartBrokerServer, which sets the code back to 0 on success or 1 on
					// failure.
					if ((BrokerServerStatusCode != 2)
							&& (CorbaServerStatusCode == 0))
					{
						BrokerServerStatusCode = 2;  // restart
						
						rdbBrokerServerStart.setSelected(false);
						rdbBrokerServerStop.setSelected(false);
						rdbBrokerServerRestart.setSelected(true);
					}
				}
			});
		}
		return rdbBrokerServerRestart;
	}

	/**
	 * Opens the supervisor window, which runs the naming service and the broker (NMSServer) as
	 * child processes.
	 */
	public static void main(String[] args) {
		new Language(args);
		new NMSServerGui(args);
	}
	
	/**
	 * Sleeps 2 s, interrupts both stream readers, destroys the process and sleeps 2 s more. That
	 * is 4 s with a process and 2 s without. Nulling procCorbaServer is what lets the poll loop
	 * launch again. It is called both from the event thread and from the polling thread.
	 */
	private void releaseCorbaServer()
	{
		try {
			Thread.sleep(2000);
		} catch (InterruptedException ex) {
		}

		if (outputCorbaServer != null)
		{
			outputCorbaServer.interrupt();
			outputCorbaServer = null;
		}
		
		if (errorCorbaServer != null)
		{
			errorCorbaServer.interrupt();
			errorCorbaServer = null;
		}
		
		if (procCorbaServer != null)
		{
		    procCorbaServer.destroy();
		    
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ex) {
			}
			procCorbaServer = null;
		}
		
	}
	
	/**
	 * Polls every 2 s; its command is fixed at construction, so a port of 900 gives "tnameserv
	 * -ORBInitialPort 900".
	 */
	private class CorbaServerProcessThread extends Thread {

		String[] cmd = new String[3]; 

		public CorbaServerProcessThread(String port) {
			cmd[0] = "tnameserv"; 
	        cmd[1] = "-ORBInitialPort"; 
	        cmd[2] = port; 
		}

		public void run() {

			// The loop sets the broker radio buttons, which are created only after this thread
			// starts. The one-second sleep comes before it first touches them.
			try {
				
				// the CORBA server has not been started.
				// start it
				sleep(1000);
				while (true) {
					
					// If CORBA server has problem in running,
					
					if (errorCorbaServer != null && 
							errorCorbaServer.getCheckCatchMessage()) {
						// When the error reader reports a caught message, tnameserv and the broker
						// are torn down and the code is left at 1, so the stop branch below runs
						// instead of a relaunch.
						releaseCorbaServer();
						CorbaServerStatusCode = 1;
						rdbCorbaServerStart.setSelected(false);
						rdbCorbaServerStop.setSelected(true);
						// stop broker server
						txtAreaBrokerServerMessage.append(
								"\nNMSBroker Server is stopped at " + 
								TimeFormatter.getCurrentTime() + "\n\n");
						releaseBrokerServer();
						rdbBrokerServerStart.setEnabled(false);
						rdbBrokerServerStop.setEnabled(false);
						rdbBrokerServerStop.setSelected(true);
						rdbBrokerServerRestart.setEnabled(false);
					}

					if ((CorbaServerStatusCode == -1 || 
							CorbaServerStatusCode == 0) && procCorbaServer == null)
					{
						// Launches only for code -1 (first start) or 0 (Start chosen) with no
						// process held; after any stop the code is 1, and nothing launches until
						// Start sets 0.
						procCorbaServer = runCorbaServer.exec(cmd);

						CorbaServerStatusCode = 0;
						rdbCorbaServerStart.setSelected(true);
						rdbCorbaServerStop.setSelected(false);
						rdbBrokerServerStart.setEnabled(true);
						rdbBrokerServerStop.setEnabled(true);
						// Restart is enabled only if broker Start is selected, because restart
						// needs a running broker.
						if (rdbBrokerServerStart.isSelected())						
							rdbBrokerServerRestart.setEnabled(true);
						else
							rdbBrokerServerRestart.setEnabled(false);
						
						// Clears the previous run's text before new readers attach.
						txtAreaCorbaServerMessage.setText("");
						// releaseCorbaServer nulls both readers, so each launch gets fresh readers
						// bound to the new process's streams.
						if (outputCorbaServer == null)
						{
					    	outputCorbaServer = 
					    		new ConsoleStream(txtAreaCorbaServerMessage, 
					    			procCorbaServer.getInputStream(), "", "", false);
					    	outputCorbaServer.start();
						}
						if (errorCorbaServer == null) {
					    	errorCorbaServer = 
					    		new ConsoleStream(txtAreaCorbaServerMessage, 
					    			procCorbaServer.getErrorStream(), "", "com.sun.corba", false);
					    	errorCorbaServer.start();
						}
					}
					else if (CorbaServerStatusCode == 1) { // to stop
					 	// Runs on every poll while the code is 1. After the first pass there is
					 	// nothing to destroy, but the 2 s sleep inside the release plus the 2 s
					 	// idle make each cycle about 4 s.
					 	releaseCorbaServer();
						
						rdbCorbaServerStart.setSelected(false);
						rdbCorbaServerStop.setSelected(true);
						rdbBrokerServerStart.setEnabled(false);
						rdbBrokerServerStop.setEnabled(false);
						rdbBrokerServerStop.setSelected(true);
						rdbBrokerServerRestart.setEnabled(false);
					}
					
					// idle for several seconds.
					try {
						Thread.sleep(2000);
					} catch (InterruptedException ex) {
					}
					
				}
			} catch (Exception ex) {
				// Any exception, such as exec failing because tnameserv cannot be started, leaves
				// the loop for good after marking CORBA stopped and disabling the broker controls.
				txtAreaCorbaServerMessage.setText("");
				txtAreaCorbaServerMessage.append("\nCORBA Server Stop!\n\n");
				ex.printStackTrace();
				
				// E: release all resources
				releaseCorbaServer();
				CorbaServerStatusCode = 1;
				rdbCorbaServerStart.setSelected(false);
				rdbCorbaServerStop.setSelected(true);
				
				// stop ems broker server
				rdbBrokerServerStart.setEnabled(false);
				rdbBrokerServerStop.setEnabled(false);
				rdbBrokerServerStop.setSelected(true);
				rdbBrokerServerRestart.setEnabled(false);
			}
		}
	}
	
	/**
	 * Same pattern as releaseCorbaServer: 2 s before and 1 s after destroy, so 3 s with a process
	 * and 2 s without.
	 */
	private void releaseBrokerServer()
	{
		try {
			Thread.sleep(2000);
		} catch (InterruptedException ex) {
		}

		if (outputBrokerServer != null)
		{
			outputBrokerServer.interrupt();
			outputBrokerServer = null;
		}
		
		if (errorBrokerServer != null)
		{
			errorBrokerServer.interrupt();
			errorBrokerServer = null;
		}
		
		if (procBrokerServer != null)
		{
		    procBrokerServer.destroy();
		    
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
			procBrokerServer = null;
		}
		
	}
	
 	private class BrokerServerProcessThread extends Thread {

 		/**
 		 * Builds java -Xmx256m -classpath ./lib/EMS.jar<sep>./lib/Mail.jar NMSServer
 		 * -ORBInitialHost host -ORBInitialPort port -DBPara db -lang code, where <sep> is
 		 * File.pathSeparator.
 		 */
 		String[] cmd = new String[13]; 

		public BrokerServerProcessThread() {

	        cmd[0] = "java"; 
	        cmd[1] = "-Xmx256m"; 
	        cmd[2] = "-classpath";
	        cmd[3] = "./lib/EMS.jar" + File.pathSeparator + "./lib/Mail.jar"; 
	        cmd[4] = "NMSServer"; 
	        cmd[5] = "-ORBInitialHost"; 
	        cmd[6] = nsHost; 
	        cmd[7] = "-ORBInitialPort"; 
	        cmd[8] = nsPort; 
	        cmd[9] = "-DBPara"; 
	        cmd[10] = nsDBPara; 
	        cmd[11] = "-lang"; 
	        cmd[12] = "EN"; 
	        // A RUNCODE of 0 gives EN and 2 gives CN; any other value keeps the EN set just above.
	        if (Language.RUNCODE == 0)
	        	cmd[12] = "EN";
	        else if (Language.RUNCODE == 2)
	        	cmd[12] = "CN";
	        
	        // change "-Xmx" parameter
			final String strServerBat = "server.bat";
			// Each server.bat line containing -Xmx or -Jmaxheap is split on spaces, and its first
			// matching token replaces cmd[1], so the last such line wins. For example, "java
			// -Xmx512m -cp x" gives -Xmx512m. A read error keeps whatever cmd[1] held at that
			// point.
			if (new File(strServerBat).exists())
			{
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(
							new FileInputStream(new File(strServerBat))));
					String line = null;
					String token = "";
					StringTokenizer st = null;
					while ((line = br.readLine()) != null) {
						if (line.contains("-Xmx") || line.contains("-Jmaxheap"))
						{
							st = new StringTokenizer(line, " ");
							while (st.hasMoreTokens()) {
								token = st.nextToken();
								if (token.contains("-Xmx") || token.contains("-Jmaxheap")) {
									cmd[1] = token;
									break;
								}
							}
						}
					}
					
					br.close();
					br = null;
				} catch (IOException ex) {
				}
			}
		}

		public void run() {

			try {
				
				while (true) {
					
					// Every broker action is gated on the naming service being marked as running.
					if (CorbaServerStatusCode == 0) {	// broker server
					
						// Local copies make the null check and the call use the same reference
						// even if the event thread nulls the field in between.
						ConsoleStream outBroker = outputBrokerServer;
						ConsoleStream errBroker = errorBrokerServer;
						if (outBroker != null || errBroker != null)
						{
							// A caught message from either reader tears the broker down and
							// selects Stop, which deselects Start, so the launch branch below
							// waits until the user picks Start.
							if ((outBroker != null && outBroker.getCheckCatchMessage()) || 
									(errBroker != null && errBroker.getCheckCatchMessage()))
							{
								// E: release all resources
								txtAreaBrokerServerMessage.append("\nNMSBroker Server is stopped at " + 
										TimeFormatter.getCurrentTime() + "\n\n");
								releaseBrokerServer();
								rdbBrokerServerStop.setSelected(true);
								rdbBrokerServerRestart.setEnabled(false);
							}
						}
						
						if (rdbBrokerServerStart.isSelected() && 
								(BrokerServerStatusCode == -1 || 
										BrokerServerStatusCode == 0) && 
										procBrokerServer == null)
						{
						    // Launches only with Start selected, a broker code of -1 or 0 and no
						    // process held; Restart is enabled only once a process exists.
						    procBrokerServer = runBrokerServer.exec(cmd);
	
							BrokerServerStatusCode = 0;
							rdbBrokerServerStart.setSelected(true);
							rdbBrokerServerStop.setSelected(false);
							rdbBrokerServerRestart.setSelected(false);
							rdbBrokerServerRestart.setEnabled(true);
							
							if (outputBrokerServer == null)
							{
						    	outputBrokerServer = 
						    		new ConsoleStream(txtAreaBrokerServerMessage, 
						    				procBrokerServer.getInputStream(), "", 
						    					Language.MsgServer5, true);
						    	outputBrokerServer.start();
							}
							if (errorBrokerServer == null) {
						    	errorBrokerServer = 
						    		new ConsoleStream(txtAreaBrokerServerMessage, 
						    				procBrokerServer.getErrorStream(), "", 
						    					Language.MsgServer5, true);
						    	errorBrokerServer.start();
							}
						}
						else if (BrokerServerStatusCode == 1) { // to stop
							// While the code is 1 this runs on each poll, costing 2 s of sleep per
							// pass even when nothing is left to release.
							releaseBrokerServer();
						}
						else if (BrokerServerStatusCode == 2) { // to restart
							// Runs the CORBA lookup and reset on this polling thread, so the loop
							// waits for it.
							RestartBrokerServer();
						}
					
					}
					
					// Refreshed on every pass, whether or not CORBA is running.
					setFrameTitle();
					
					// idle for several seconds.
					try {
						Thread.sleep(2000);
					} catch (InterruptedException ex) {
					}
					
				}
			} catch (Exception ex) {
				// Any exception, such as exec failing, ends the loop after marking the broker
				// stopped with code 1.
				txtAreaBrokerServerMessage.append("\nNMSBroker Server is stopped at " + 
						TimeFormatter.getCurrentTime() + "\n\n");
				ex.printStackTrace();
				
				// E: release all resources
				releaseBrokerServer();
				BrokerServerStatusCode = 1;
				rdbBrokerServerStart.setSelected(false);
				rdbBrokerServerStop.setSelected(true);
				rdbBrokerServerRestart.setSelected(false);
				rdbBrokerServerRestart.setEnabled(false);
			}
		}
	}	
 	
 	/**
 	 * Looks up the running broker through ThreadDoCorbaService using the original arguments. A
 	 * null reference is treated as a dead broker: the process is released and the code set to 1.
 	 * Otherwise resetServer is called on the live broker and the code returns to 0, with no
 	 * process restart.
 	 */
 	private void RestartBrokerServer()
 	{
 		ThreadDoCorbaService thread = new ThreadDoCorbaService(null, 
 				this.argTokenizer.getOriginArgs());
 		
 		NMSBroker broker = thread.getBroker(null);

		if (broker == null)
		{
			txtAreaBrokerServerMessage.append("\nNMSBroker Server is stopped at " + 
					TimeFormatter.getCurrentTime() + "\n\n");

			// E: release all resources
			releaseBrokerServer();
			BrokerServerStatusCode = 1;
			rdbBrokerServerStart.setSelected(false);
			rdbBrokerServerStop.setSelected(true);
			rdbBrokerServerRestart.setSelected(false);
			rdbBrokerServerRestart.setEnabled(false);
			
			return;
		}
		else 
		{
			broker.resetServer();
			
			BrokerServerStatusCode = 0;
			rdbBrokerServerStart.setSelected(true);
			rdbBrokerServerStop.setSelected(false);
			rdbBrokerServerRestart.setSelected(false);
			rdbBrokerServerRestart.setEnabled(true);
		}
 		
 	}
 	
}
