/*
 * Builds the server console window and brings up the CORBA services behind it. init probes the
 * name-service port, launches the JDK tnameserv process, checks whether another server already
 * answers, then calls startService. startService creates the shared broker once, starts it and
 * binds it and the QuavoZo_I_TieImp factory in the name service. setServiceUp keeps the static
 * up/down flag, the buttons and the status label in step, and tears the services down when the
 * flag goes false. Log output goes through printTextArea into a scrolling text area, and the menu
 * and buttons drive restart, license import and exit.
 */
package com.zaldatro.nms.server;

import com.zaldatro.nms.LoginFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.setup.MakeVersion;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.tmf.impl.QuavoZo_I_TieImp;
import com.zaldatro.nms.util.CommonListener;
import com.zaldatro.nms.util.CorbaOperator;
import com.zaldatro.nms.util.FileOperator;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ServerFrame extends LoginFrame
{
	/**
	 * Static and created only once in startService, so a restart reuses the same broker object.
	 */
	public static NMSBrokerImpl broker;
	private static QuavoZo_I_TieImp tmfFactory;
	private final int buttonWidth = 80;

	private final JTextArea txtArea = new JTextArea();
	private final JLabel labStatus = new JLabel(Language.MsgServer16);
	private final JButton btStart = new JButton(Language.Start);
	private final JButton btStop = new JButton(Language.Stop);
	private final JButton btClear = new JButton(Language.Clear);
	private final JButton btSetting = new JButton(Language.Setting);	
	/**
	 * Static, so every frame shares one service state; only setServiceUp assigns it.
	 */
	private static boolean isServiceUp = false;
	
	public ServerFrame(String[] args)
	{
		super(args, Language.ServerConsole, false, true, false); 

		this.txtArea.setLineWrap(true);
		getContentPane().add(getConsolePanel());
		validate();
		repaint();
		
		this.addWindowListener(new ExitListener());
		this.init();
	}
	
	public boolean isServiceUp()
	{
		return ServerFrame.isServiceUp;
	}	
	
	protected boolean doLogin()
	{
		// The server console has no login step, so login always succeeds.
		return true;
	}
	
	protected void doLogout()
	{
	}	
	
	protected void setFrameMenuBar()
	{
		//control panel of system
		JMenuItem itemExit = new JMenuItem(Language.Exit);
		itemExit.addActionListener( new ExitListener() );
		
		//license
		JMenuItem itemImport = new JMenuItem(Language.ImportLicense);
		itemImport.addActionListener( new ImportLicenseListener(this) );
	
		//help
		JMenuItem itemManual = new JMenuItem(Language.UserManual);//综合网管程序用户手册
		JMenuItem itemAbout = new JMenuItem(Language.About);
		itemManual.addActionListener( new CommonListener.PDFFileListener(this, SysParam.FILE_UserManual) );
		itemAbout.addActionListener( new CommonListener.AboutInfoListener(this) );
		
		JMenu menuSystem = new JMenu(Language.System1);
		menuSystem.add(itemExit);
		
		JMenu menuTool = new JMenu(Language.Tool);
		menuTool.add(itemImport);
		
		JMenu menuHelp = new JMenu(Language.Help);
		menuHelp.add(itemManual);
		menuHelp.add(itemAbout);

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menuSystem);
		menuBar.add(menuTool);
		// The Help menu is left out in the no-logo and Keanda versions.
		if ( !(MakeVersion.VERSION == MakeVersion.VERSION_NONLOGO || MakeVersion.VERSION == MakeVersion.VERSION_KEANDA) )
		{
			menuBar.add(menuHelp);
		}
			
		setJMenuBar(menuBar);		
	}
		
	private JPanel getConsolePanel()
	{
		txtArea.setEditable(false);
		
		btStart.addActionListener(new StartListener()) ;
		btStop.addActionListener( new StopListener() );
		btClear.addActionListener( new ClearListener() );
		btSetting.addActionListener( new SettingListener() );
		
		UIFormatter.formatJButtonSize(btStart, buttonWidth);
		UIFormatter.formatJButtonSize(btStop, buttonWidth);
		UIFormatter.formatJButtonSize(btClear, buttonWidth);
		UIFormatter.formatJButtonSize(btSetting, buttonWidth);
		
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panButton.add(btStart);
		panButton.add(btStop);
		panButton.add(btClear);
		panButton.add( btSetting );
		
		labStatus.setBorder(BorderFactory.createEmptyBorder(0,10,0,0));
		
		JPanel panS = new JPanel(new BorderLayout());
		panS.add(panButton);
		panS.add(labStatus,BorderLayout.WEST);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(txtArea));
		panel.add(panS,BorderLayout.SOUTH);

		return panel;
	}	
	
	private void init()
	{
		// Port the name service listens on: the ORBInitialPort that the look-up and the bind below
		// use (900 when none is given). It is probed with a throwaway ServerSocket, and a busy
		// port only warns; the user may carry on.
		String nameServicePort = argTokenizer.getParameterValue("ORBInitialPort");
		int corbaServicePort = (nameServicePort == null) ? 900 : Integer.parseInt(nameServicePort);
		
		printTime("Start name service...");
		//Check whether the port could be bind service
		try
		{
			ServerSocket serverSocket = new ServerSocket(corbaServicePort);
			serverSocket.close();
		}
		catch (Exception e) 
		{
			String msg = Language.ServicePort + " : " + corbaServicePort
				+ "\n" + Language.MsgServer7;
			if ( !UIMessage.showConfirmYesNoWarningMsg(this, msg) )
			{
				System.exit(0);
			}
		}
		//Start corba server
		try
		{
			// Launches the name server as a separate process, waits one second and treats any
			// output ready by then as success.
			Process process = Runtime.getRuntime().exec("tnameserv -ORBInitialPort " + corbaServicePort);
			BufferedReader br = new BufferedReader( new InputStreamReader(process.getInputStream()) ) ;
			Thread.sleep(1000);
			if ( br.ready() )
			{
				println("OK.");
				// Reads only lines already buffered; stopping when ready() is false keeps readLine
				// from blocking on the still-running process.
				for( String str = null; ( str = br.readLine() ) != null;  )
				{
					println("\t" + str );
					if ( br.ready() )
						continue;
					else
						break;
				}					
			}
			else
			{
				println("Failed.");
			}
		}
		catch (Exception e) 
		{
			// An error while launching the process is fatal: the user is told and the JVM exits.
			UIMessage.showErrorMsg(this, Language.MsgServer8);
			System.exit(0);
		}
		//Check whether on-line server is started or not(another client may be started)
		printTime("Check on-line EMS Server...");
		String corbaIp = argTokenizer.getParameterValue("ORBInitialHost");
		String corbaPort = argTokenizer.getParameterValue("ORBInitialPort");
		// A non-null server object means another server already answers on this name service; the
		// user may quit or carry on.
		if ( CorbaOperator.getServerObject(this, corbaIp, corbaPort) != null )
		{
			if ( !UIMessage.showConfirmYesNoWarningMsg(this, 
					Language.MsgServer6) )
			{
				System.exit(0);
			}
			else
				println("Failed. Other EMS Server is detected.");
		}
		else
			println("OK.");
		
		startService();
	}
	
	public boolean startService()
	{		
		// Both buttons stay disabled while starting; setServiceUp enables the right one once the
		// outcome is known.
		btStart.setEnabled(false);
		btStop.setEnabled(false);
		
		printTimeln("Start EMS server service... ");
		
		createLicense(1);
		//Bind Corba runServer interface, then broker can be communicated with client
			if(broker == null)
				broker = new NMSBrokerImpl( this );
		// When the broker fails to start, setServiceUp(false) also runs the teardown path before
		// false is returned.
		if ( broker.startBrokerService() == false )
		{
			setServiceUp(false);
			return false;
		}
		
		print("\tRegister name service... ");
		if ( !CorbaOperator.bindNameService(broker) )
		{
			println("Failed.");
			UIMessage.showErrorMsg( this, Language.MsgServer9);
			setServiceUp(false);
			return false;
		}
		else
			println("OK.");
		
		// the TMF session factory, for northbound (OSS) clients
		print("\tRegister TMF session factory... ");
		tmfFactory = new QuavoZo_I_TieImp(broker);
		// A failed TMF binding is only reported; the service still counts as up.
		println(tmfFactory.bindNameService() ? "OK." : "Failed.");
		
		setServiceUp(true);
		return true;
	}
	
	public void stopService()
	{
		setServiceUp(false);
	}
	
	private void setServiceUp(boolean isServiceUp)
	{
		// The console line is printed only on a real change, so setting the same state twice stays
		// silent.
		if ( ServerFrame.isServiceUp != isServiceUp )
		{
			if ( isServiceUp )
			{
				printTimeln( Language.MsgServer17 );
			}
			else
			{
				printTimeln( Language.MsgServer18 );
			}
		}
		
		btStart.setEnabled(!isServiceUp);
		btStop.setEnabled(isServiceUp);		
		
		if ( isServiceUp )
		{
			labStatus.setIcon(UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedGREENBLINK));
			labStatus.setText(" " + Language.MsgServer17);
		}
		else
		{
			labStatus.setIcon(UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedRed));
			labStatus.setText(" " + Language.MsgServer18);
			
			// Going down stops the broker, unbinds and drops the TMF factory, stops the servant
			// service, and stops and drops the license thread, leaving both references empty for
			// the next start.
			broker.stopBrokerService();
			if (tmfFactory != null)
			{
				tmfFactory.unbindNameService();
				tmfFactory = null;
			}
			CorbaOperator.stopServantService();
			if (license != null)
			{
				license.stopThread();
				license = null;
			}
		}		
		
		ServerFrame.isServiceUp = isServiceUp;
	}
	
	private boolean closeNameService()
	{
		try
		{
			// Ends the name server with the Windows taskkill command; true only means the command
			// was launched, not that a process was found.
			Runtime.getRuntime().exec("taskkill /F /IM tnameserv.exe");
			return true;
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
			return false;
		}
	}
	
	public void exit()
	{
		closeNameService();
		System.exit(0);
	}
	
	public void print(String message)
	{
		printTextArea(message,false,false);
	}
	
	public void println()
	{
		printTextArea("",false,true);
	}
	
	public void println(String message)
	{
		printTextArea(message,false,true);
	}
	
	public void printTime(String message)
	{
		printTextArea(message,true,false);
	}
	
	public void printTimeln(String message)
	{
		printTextArea(message,true,true);
	}
	
	private void printTextArea(String message, boolean showDate, boolean changeLine)
	{
		if (showDate)		
			message = TimeFormatter.getCurrentTime() + ": " + message;
		if (changeLine)
			message += "\n";
		
		// Past 10000 lines the area is emptied before appending, which bounds the memory it holds.
		if (txtArea.getLineCount() > 10000)
		{
			txtArea.setText("");
		}
		
		txtArea.append(message);
		// Moving the caret to the end keeps the newest output in view.
		txtArea.setCaretPosition(
			txtArea.getDocument().getLength());
	}
	
	private class ExitListener extends WindowAdapter implements ActionListener
	{
		public void windowClosing(WindowEvent e)
		{
			exit();
		}
		
		public void actionPerformed( java.awt.event.ActionEvent e)
		{
			exit();
		}
	}
	
	private class ImportLicenseListener implements ActionListener
	{
		private Component msgShownComponent;
		public ImportLicenseListener(Component parentFrame)
		{
			this.msgShownComponent = parentFrame;
		}
		
		public void actionPerformed( java.awt.event.ActionEvent e)
		{
			File fileNewLicense = UIFormatter.showFileChooser((JFrame)msgShownComponent);
			if ( fileNewLicense == null )
			{
				return ;
			}
			
			// The active license file is SN.txt in the working directory; it becomes the copy
			// target below.
			File fileOldLicense = new File( "SN.txt" );
			if ( fileOldLicense.exists() )
			{
				if ( !UIMessage.showConfirmOkCancleWarningMsg(msgShownComponent, Language.MsgAdmin_Import1) )
					return ;
				
				//Rename old license file
				File fileBackup = new File("SN.txt.emsbak");
				// The old backup is deleted first, because renameTo can fail when the target
				// exists. If the rename still fails, the import stops and the current license
				// stays in place.
				fileBackup.delete();
				if ( !fileOldLicense.renameTo(fileBackup) )
				{
					UIMessage.showErrorMsg(msgShownComponent, Language.MsgSystem_File2);
					return ;
				}
			}			
			
			if ( FileOperator.copyFile(msgShownComponent, fileNewLicense, fileOldLicense) == false )
			{
				return ;
			}
			 
			printTimeln("Load new license...OK.");
			// Restarting runs createLicense again with the new file in place.
			stopService();
			startService();
		}
	}
	
	private class StartListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			if (isServiceUp)
	  	{
				UIMessage.showWarningMsg(txtArea, Language.MsgServer11);
		    return;
	  	}
			
			btStart.setEnabled(false);
			btStop.setEnabled(false);
			// startService runs on its own thread, so the name-service binding does not block the
			// Swing event thread.
			Thread t = new Thread()
			{
				public void run()
				{
					setName(SysParam.ThreadConfig.THREAD_StartServerService.name());
					startService();	
				}
			};
			t.start();
		}
	}
	
	private class StopListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			if (!isServiceUp)
	  	{
				UIMessage.showWarningMsg(txtArea, Language.MsgServer12);
		    return;
	  	}
			
			stopService();
		}
	}
	
	private class ClearListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			txtArea.setText("");
			printTimeln("Clear console message.");
		}
	}
	
	private class SettingListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			try
			{
				// On Windows the batch file runs directly; other systems hand it to sh.
				Runtime.getRuntime().exec( File.separatorChar == '\\' ? "admin.bat" : "sh admin.bat" );
			}
			catch(Exception e1)
			{
				UIMessage.showErrorMsg(txtArea, Language.MsgSystem_RunExec);
			}
		}
	}
}
