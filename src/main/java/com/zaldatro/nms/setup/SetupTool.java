/*
 * A Swing setup program that either installs the management tools in the working directory or
 * upgrades an existing installation chosen by the user. On install it fills launch batch files
 * from templates under scripts/config and, for the full server option, drops and re-creates a SQL
 * Server database through sqlcmd and an ODBC DSN. On upgrade it copies the new package's
 * subdirectories over the old installation, runs a database upgrade script and regenerates the
 * batch files inside the old directory. The text fields are copied into shared fields by
 * checkParameter, which must run before any create method because those methods read only the
 * fields. propSystemConfig is loaded from system.conf and, when a run succeeds, is written back by
 * storeProperties before exitSystem ends the JVM.
 */
package com.zaldatro.nms.setup;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.Encoder;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Setup program entry.
 */

public class SetupTool
{
	//Parameter declaration
	private final String PATH_SETUP_CONFIG = "scripts" + File.separator + "config" + File.separator + "setup.conf";
	/**
	 * Every path is relative to the working directory; in upgrade mode the writers prefix most of
	 * them with oldEMSPath so output lands in the old installation.
	 */
	private final String PATH_SYSTEM_CONFIG = "scripts" + File.separator + "config" + File.separator + "system.conf";
	private final String PATH_SERVER_CONFIG = "scripts" + File.separator + "config" + File.separator + "server.conf";
	private final String PATH_EMSSERVER_CONFIG = "scripts" + File.separator + "config" + File.separator + "ems_server.conf";
	private final String PATH_CORBA_CONFIG = "scripts" + File.separator + "config" + File.separator + "corba.conf";
	private final String PATH_ADMIN_CONFIG = "scripts" + File.separator + "config" + File.separator + "admin.conf";
	private final String PATH_CLIENT_CONFIG = "scripts" + File.separator + "config" + File.separator + "client.conf";
	private final String PATH_INSTALLDB_CONFIG = "scripts" + File.separator + "config" + File.separator + "installDB.conf";
	private final String PATH_INSTALLDATA_CONFIG = "scripts" + File.separator + "config" + File.separator + "initData.sqlconf";
	/**
	 * The install log is always written next to the running package, while the upgrade log goes
	 * under the old installation and is only written once oldEMSPath is known.
	 */
	private final String PATH_INSTALL_LOG = "scripts" + File.separator + "Log" + File.separator + "install.log";
	private final String PATH_UPGRADE_LOG = "scripts" + File.separator + "Log" + File.separator + "upgrade.log";
	private final String PATH_CDINSTALL_PROPERTY = "scripts" + File.separator + "config" + File.separator + "CD_Install_System.properties";
	private final String PATH_EMSLIB = "lib";
	/**
	 * A regular file named server.bat or client.bat in a directory classifies it as a server or a
	 * client installation; the constructor and checkEMSPath both use this test.
	 */
	private final String PATH_EMS_TOOL_SERVER = "server.bat";
	private final String PATH_EMS_TOOL_CLIENT = "client.bat";
	/**
	 * emsEnviroment holds one of these two values, or stays 0 when neither batch file was found.
	 */
	private final int ENVIRONMENT_EMS_SERVER = 1;
	private final int ENVIRONMENT_EMS_CLIENT = 2;
	/**
	 * Keys of the map returned by decodeParameter, in encoding order: database name, user,
	 * password.
	 */
	public static final String PARA1 = "para1";
	public static final String PARA2 = "para2";
	public static final String PARA3 = "para3";
	private final String SYSTEM_CONFIG_VERSION = "version";
	private final String SYSTEM_CONFIG_INSTALLDATE = "installDate";
	private final String SYSTEM_CONFIG_INSTALLPATH = "installPath";
	private final String SYSTEM_CONFIG_SYS1 = "sys1"; //expired time
	private final String SYSTEM_CONFIG_SYS2 = "sys2"; //evaluation days
	private final String SYSTEM_CONFIG_LANGUAGE = "language";
	private final String SYSTEM_CONFIG_ORBSERVER = "ORBServer";
	private final String SYSTEM_CONFIG_ORBPORT = "ORBPort";
	private final String SYSTEM_CONFIG_DBSERVER = "DBServer";
	/**
	 * Holds the hex string built by encodeParameter, so saved database credentials can be restored
	 * into the form on the next run.
	 */
	private final String SYSTEM_CONFIG_DBPARA = "DBPARA";

	private TitledBorder bdOption;
	private TitledBorder bdUpgrade;
	private TitledBorder bdParameter;

	private JRadioButton rbInstallServerTools;
	private JRadioButton rbInstallServerAndTools;
	private JRadioButton rbInstallClientTools;
	private JLabel labLang;
	private JLabel labNotice;
	private JLabel labEMSPath;
	private JLabel labJavaPath;	
	private JLabel labCorbaHost;
	private JLabel labSQLHost;
	private JLabel labSQLName;
	private JLabel labelSQLUser;
	private JLabel labelSQLPwd;
	private JTextField txtEMSPath;
	private JTextField txtJavaPath;
	private JTextField txtCorbaHost;
	private JTextField txtSQLHost;
	private JTextField txtSQLName;
	private JTextField txtSQLUser;
	private JPasswordField txtSQLPwd;
	private JButton btAction;
	private JButton btExit;	
	private JFrame frame;

	private DbDriver dbDriver;
	private String jrePath = "";
	/**
	 * Written into jenv.bat and setup.bat; the -eclipse argument replaces it with the bin and
	 * src_Adventnet directories.
	 */
	private String classPath = "./lib/EMS.jar" + File.pathSeparator + "./lib/Mail.jar";;
	private String language;
	private String ORBServer = "";
	/**
	 * No control edits the port, so every generated file and system.conf get 900.
	 */
	private String ORBPort = "900";
	private String DBServer = "";
	private String DBName = "";
	private String DBAdmin = "";
	private String DBAdminPwd = "";
	/**
	 * Passed to Runtime.exec and to installDB.bat as a bare program name, so it must be found on
	 * the PATH.
	 */
	private String sqlcmd = "sqlcmd";
	/**
	 * Set once in the constructor; it decides which panel and action button are built, where the
	 * log and generated files go, and which checks checkParameter applies.
	 */
	private boolean upgradeMode;
	private int emsEnviroment;
	/**
	 * Grown by copyFile with each copied file's length and reset before an upgrade copy, so it can
	 * be compared with the source total.
	 */
	private int fileCopiedSize;
	/**
	 * Null until an upgrade path is entered; while it is null in upgrade mode logMessage only
	 * prints to the console, and checkEMSPath sets it back to null on failure.
	 */
	private String oldEMSPath;
	private Properties propSystemConfig; //the system.conf values which are saved.

	//Constractor
	private SetupTool(String[] args)
	{
		// Language has already been built from the command line in main, so this picks up any
		// -lang choice.
		language = Language.getLangCodeName();
		ArgumentTokenizer tntArgsTokenizer = new ArgumentTokenizer(args);
		// get returns null when the flag is absent, so only the flag's presence matters here.
		Vector<String> vtKeys = tntArgsTokenizer.get("eclipse");
		if(vtKeys != null)
		{
			classPath = "bin" + File.pathSeparator + "src_Adventnet";
		}

		vtKeys = tntArgsTokenizer.get("upgrade");
		if(vtKeys != null)
		{
			upgradeMode = true;
		}

		// Created in both modes so init can query it; in upgrade mode it stays empty until an old
		// installation is chosen.
		propSystemConfig = new Properties();
		if(!upgradeMode)
		{
			// The install mode needs scripts and scripts/config in the working directory, because
			// every template and output path is built from them.
			File dir = new File("scripts");
			if(!dir.exists() || !dir.isDirectory())
			{
				String msg = Language.MsgSetup2;
				JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
				logMessage(msg);
				exitSystem(false);
			}

			dir = new File("scripts" + File.separator + "config");
			if(!dir.exists() || !dir.isDirectory())
			{
				String msg = Language.MsgSetup2_1;
				JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
				logMessage(msg);
				exitSystem(false);
			}

			// server.bat wins when both files exist; if neither exists emsEnviroment stays 0 and
			// init selects the server-and-tools option.
			File fileCheckServer = new File(PATH_EMS_TOOL_SERVER);
			File fileCheckClient  = new File(PATH_EMS_TOOL_CLIENT);
			if(fileCheckServer.exists() && !fileCheckServer.isDirectory())
			{
				emsEnviroment = ENVIRONMENT_EMS_SERVER;
			}
			else if(fileCheckClient.exists() && !fileCheckClient.isDirectory())
			{
				emsEnviroment = ENVIRONMENT_EMS_CLIENT;
			}

			// A missing or unreadable system.conf is only logged, so the form falls back to its
			// built-in defaults.
			try 
			{
				loadSystemConfig(PATH_SYSTEM_CONFIG);
			} 
			catch (Exception e1) 
			{
				logMessage(e1.getMessage());
			}
		} 
	}

	// Main function
	public static void main(String[] args)
	{
		// The look and feel must be set before any component is created, or existing components
		// keep the old one.
		UIFormatter.setLookAndFeelSystem();
		// Language is built before SetupTool so that the constructor's error dialogs already use
		// the chosen language.
		new Language(args);

		SetupTool sst = new SetupTool(args);
		sst.init(); // Initialize the UI
	}

	public void init()
	{
		// Create components
		ComBoxListerner comboxListener = new ComBoxListerner();	
		labLang = new JLabel(Language.LanguageSet);
		labLang.setForeground(Color.BLUE);
		// The listener is attached here but the Chinese item is selected only near the end of
		// init, so that selection fires the listener and relabels every component.
		JComboBox cbLang = new JComboBox(new String[] {Language.LangEnglish, Language.LangSCHINESE });
		cbLang.addActionListener(comboxListener);

		if(!upgradeMode)
		{
			// The Java path label exists only in install mode; every later use of labJavaPath is
			// guarded by the same test.
			labJavaPath = new JLabel(Language.JavaJREPATH);
		}
		labCorbaHost = new JLabel(Language.CORBAServerIP);
		labSQLHost = new JLabel(Language.DatabaseServerIP);
		labSQLName = new JLabel(Language.DatabaseName);
		labelSQLUser = new JLabel(Language.DatabaseUsername);
		labelSQLPwd = new JLabel(Language.DatabasePassword);

		// Fallback used when the local host name cannot be resolved.
		String hostAddr = "10.0.0.1";		
		try 
		{
			hostAddr = InetAddress.getLocalHost().getHostAddress();
		} 
		catch (UnknownHostException e) 
		{
			e.printStackTrace();
		}
		// Values saved in system.conf take priority over the local address; in upgrade mode the
		// properties are still empty here, so the local address is shown until a path is chosen.
		String CorbaHost = propSystemConfig.getProperty(SYSTEM_CONFIG_ORBSERVER);
		String SQLHost = propSystemConfig.getProperty(SYSTEM_CONFIG_DBSERVER);
		String SQLDbPara = propSystemConfig.getProperty(SYSTEM_CONFIG_DBPARA);

		// The JRE path defaults to the java.home of the JVM running this tool.
		txtJavaPath = new JTextField(System.getProperty("java.home"), 30);
		txtCorbaHost = new JTextField(CorbaHost!=null?CorbaHost:hostAddr, 30);
		txtSQLHost = new JTextField(SQLHost!=null?SQLHost:hostAddr);
		txtSQLName = new JTextField("ems");
		txtSQLUser = new JTextField("sa");
		txtSQLPwd = new JPasswordField();
		// The fields are replaced with new instances before any panel is built, so the decoded
		// values are the ones laid out. Example: a saved value of 0365727d decodes to the name
		// ems.
		if(SQLDbPara != null)
		{
			HashMap<String, String> hmDbPara = decodeParameter(SQLDbPara);
			if(hmDbPara.get(PARA1) != null)
			{
				txtSQLName = new JTextField(hmDbPara.get(PARA1));
			}
			if(hmDbPara.get(PARA2) != null)
			{
				txtSQLUser = new JTextField(hmDbPara.get(PARA2));
			}	
			if(hmDbPara.get(PARA3) != null)
			{
				txtSQLPwd = new JPasswordField(hmDbPara.get(PARA3));
			}	
		}

		// The button text doubles as its command: ButtonListener compares it with the current
		// Language strings, so the text must be refreshed whenever the language changes.
		if(upgradeMode)
		{
			btAction = new JButton(Language.Upgrade);
		}
		else
		{
			btAction = new JButton(Language.Install);
		}
		btExit = new JButton(Language.Exit);
		btAction.setPreferredSize(new Dimension(100, 30));
		btExit.setPreferredSize(new Dimension(100, 30));
		ButtonListener buttonListener = new ButtonListener();
		btAction.addActionListener(buttonListener);
		btExit.addActionListener(buttonListener);

		JPanel panLanguage = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 0));
		panLanguage.add(labLang);
		panLanguage.add(cbLang);

		JPanel panNorth = new JPanel(new BorderLayout());
		panNorth.add(panLanguage, BorderLayout.NORTH);
		if(upgradeMode)
		{
			panNorth.add(getUpgradePanel());
		}
		else
		{
			panNorth.add(getOptionPanel());
		}

		// Each add with the default RELATIVE gridx lands in the next column, so every label sits
		// beside its field on the row given by gridy; row 0 is only filled in install mode.
		JPanel panParameter = new JPanel(new GridBagLayout());
		bdParameter = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " " + Language.ParameterSetting + " ", TitledBorder.DEFAULT_POSITION, TitledBorder.DEFAULT_JUSTIFICATION, null, Color.BLUE);
		panParameter.setBorder(BorderFactory.createCompoundBorder(bdParameter, BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		GridBagConstraints constrains = new GridBagConstraints();
		constrains.anchor = GridBagConstraints.BASELINE_LEADING;
		constrains.fill = GridBagConstraints.BOTH;
		constrains.insets  = new Insets(0, 5, 0, 5);
		constrains.weightx = 1;
		if(!upgradeMode)
		{
			panParameter.add(labJavaPath, constrains);
			panParameter.add(txtJavaPath, constrains);
		}

		constrains.gridy = 1;
		panParameter.add(labCorbaHost, constrains);
		panParameter.add(txtCorbaHost, constrains);

		constrains.gridy = 2;
		panParameter.add(labSQLHost, constrains);
		panParameter.add(txtSQLHost, constrains);

		constrains.gridy = 3;
		panParameter.add(labSQLName, constrains);
		panParameter.add(txtSQLName, constrains);

		constrains.gridy = 4;
		panParameter.add(labelSQLUser, constrains);
		panParameter.add(txtSQLUser, constrains);

		constrains.gridy = 5;
		panParameter.add(labelSQLPwd, constrains);
		panParameter.add(txtSQLPwd, constrains);

		JPanel panelButton = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		panelButton.add(btAction);
		panelButton.add(btExit);

		frame = new JFrame(Language.SetupTool + " " + MakeVersion.VERSION_MAINID);
		frame.setLayout(new BorderLayout(0, 10));
		((JPanel)frame.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		frame.getContentPane().add(panNorth, BorderLayout.NORTH);
		frame.getContentPane().add(panParameter, BorderLayout.CENTER);
		frame.getContentPane().add(panelButton, BorderLayout.SOUTH);
		// pack runs before positioning so getWidth and getHeight return the real frame size.
		frame.pack();
		if(MakeVersion.VERSION == MakeVersion.VERSION_NONLOGO || MakeVersion.VERSION == MakeVersion.VERSION_KEANDA)
		{
			frame.setIconImage(UIFormatter.getImageFromResource(UIFormatter.URL_ICON_Logo1));
		}
		else
		{
			frame.setIconImage(UIFormatter.getImageFromResource(UIFormatter.URL_ICON_Logo));
		}

		GraphicsConfiguration gc = frame.getGraphicsConfiguration();
		Rectangle bounds = gc.getBounds();
		// Centers the frame on its screen. Example: a 1920x1080 screen and a 500x400 frame give a
		// location of (710, 340).
		frame.setLocation((bounds.width / 2) - (frame.getWidth() /2), (bounds.height / 2) - (frame.getHeight() /2));
		frame.setResizable(false);
		frame.setVisible(true);
		// Closing the window goes through exitSystem, so the install marker and the closing log
		// line are written as with the Exit button.
		frame.addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent e) 
			{
				exitSystem(false);
			}
		});

		// Selecting the Chinese item fires ComBoxListerner, which rebuilds Language and relabels
		// the form.
		if(Language.RUNCODE == 2)
		{
			cbLang.setSelectedItem(Language.LangSCHINESE);
		}

		//---- initialize the setting radioButton in the installation mode.
		if(!upgradeMode)
		{
			// Selecting a radio button fires RadioListerner, which enables or disables the
			// database fields; the radio buttons exist only in install mode because getOptionPanel
			// is only called then.
			if(emsEnviroment == ENVIRONMENT_EMS_SERVER)
			{
				rbInstallServerTools.setSelected(true);
			}
			else if(emsEnviroment == ENVIRONMENT_EMS_CLIENT)
			{
				rbInstallClientTools.setSelected(true);
			}
			else
			{
				rbInstallServerAndTools.setSelected(true);
			}
		}
	}

	private JPanel getOptionPanel()
	{
		// The three buttons share one ButtonGroup, so exactly one stays selected once init selects
		// one; RadioListerner tells them apart by their text.
		rbInstallServerAndTools = new JRadioButton(Language.InstallServerAndTools);
		rbInstallServerTools = new JRadioButton(Language.InstallAllTools);
		rbInstallClientTools = new JRadioButton(Language.InstallClientTools);
		RadioListerner radioListener = new RadioListerner();
		rbInstallServerAndTools.addItemListener(radioListener);
		rbInstallServerTools.addItemListener(radioListener);
		rbInstallClientTools.addItemListener(radioListener);
		ButtonGroup btGroup = new ButtonGroup();
		btGroup.add(rbInstallServerAndTools);
		btGroup.add(rbInstallServerTools);
		btGroup.add(rbInstallClientTools);

		// Zero rows and one column stack the options vertically, one per row.
		JPanel panOption = new JPanel(new GridLayout(0, 1));
		bdOption = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " " + Language.InstallOption + " ", TitledBorder.DEFAULT_POSITION, TitledBorder.DEFAULT_JUSTIFICATION, null, Color.BLUE);
		panOption.setBorder(BorderFactory.createCompoundBorder(bdOption, BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		panOption.add(rbInstallServerAndTools);
		panOption.add(rbInstallServerTools);
		panOption.add(rbInstallClientTools); 

		return panOption;
	}

	private JPanel getUpgradePanel()
	{
		// The path can be typed or picked with the "..." button; its listener validates the choice
		// and fills the parameter fields from the old installation.
		labEMSPath = new JLabel(Language.EMSInstallPath);
		txtEMSPath = new JTextField(20);
		labNotice = new JLabel(Language.MsgUpgrade9);

		JButton btEMSPath = new JButton("...");		
		btEMSPath.addActionListener(new btEMSPathListener());
		GridBagConstraints constraint = new GridBagConstraints();
		JPanel panUpgrade = new JPanel(new GridBagLayout());
		bdUpgrade = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " " + Language.Upgrade + " ", TitledBorder.DEFAULT_POSITION, TitledBorder.DEFAULT_JUSTIFICATION, null, Color.BLUE);
		panUpgrade.setBorder(BorderFactory.createCompoundBorder(bdUpgrade, BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		//add text
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridwidth = 1;
		constraint.gridheight = 1;
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets = new Insets(5, 5, 5, 5);
		constraint.fill = GridBagConstraints.BOTH;	
		panUpgrade.add(labEMSPath, constraint);
		// Only the path field gets horizontal weight, so it absorbs extra width while the label
		// and button keep their natural size.
		constraint.gridx = 1;
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		panUpgrade.add(txtEMSPath, constraint);

		//add button
		constraint.gridx = 2;
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;
		panUpgrade.add(btEMSPath, constraint);

		// add notice
		constraint.gridx = 0;
		// The notice takes the second row and spans all three columns.
		constraint.gridy = 1;
		constraint.gridwidth = 3;
		panUpgrade.add(labNotice, constraint);

		return panUpgrade;
	}

	private boolean createJenvFile()
	{
		// Double out the slashes in path
		StringBuffer sBuffer = new StringBuffer(jrePath);
		// Backslashes are doubled because String.replaceAll treats a backslash in the replacement
		// as an escape. Example: C:\Java\jre becomes C:\\Java\\jre here and is written as
		// C:\Java\jre. The ++i skips the inserted character so it is not doubled again.
		for(int i = 0; i < sBuffer.length(); i ++)
		{
			if(sBuffer.charAt(i) == '\\')
			{
				sBuffer.insert(++i, '\\');
			}
		}
		// jrePath is overwritten with the escaped form, so this method is meant to run once per
		// install.
		jrePath = sBuffer.toString();

		try 
		{
			// Each template line has its placeholders replaced and is written to scripts/jenv.bat;
			// the output path does not depend on upgrade mode.
			BufferedReader reader = new BufferedReader(new FileReader("scripts" + File.separator + "config" + File.separator + "jenv.conf"));
			PrintWriter writer = new PrintWriter(new FileWriter("scripts" + File.separator + "jenv.bat"));
			String s = null;
			while((s = reader.readLine()) != null)
			{
				s = s.replaceAll("<JrePath>", jrePath);
				s = s.replaceAll("<JarFile>", classPath);
				writer.println(s);
			}
			reader.close();    
			writer.close();
			logMessage("Create configuration jenv.bat... OK.");
			return true;
		} 
		catch (IOException e) 
		{
			logMessage("Create configuration jenv.bat... Failed!!");
			return false;
		}
	}

	private boolean createSetupFile()
	{
		// setup.bat reruns this class with the same classpath and the current language code.
		String javaArgs = "-classpath " + classPath + " com.zaldatro.nms.setup.SetupTool";
		if(language != null)
		{
			javaArgs = javaArgs + " -lang " +language;
		}

		try
		{
			String fileWiterPath = "setup.bat";
			// In upgrade mode the file replaces the old installation's setup.bat; otherwise it is
			// written in the working directory.
			if(upgradeMode)
			{
				fileWiterPath = oldEMSPath + File.separator + fileWiterPath;
			}
			BufferedReader reader = new BufferedReader(new FileReader(PATH_SETUP_CONFIG));
			PrintWriter writer = new PrintWriter(new FileWriter(fileWiterPath));
			String s = null;
			while((s = reader.readLine()) != null)
			{
				s = s.replaceAll("<JavaArgs>", javaArgs);
				writer.println(s);
			}
			reader.close();
			writer.close();
			logMessage("Create configuration setup.bat... OK.");
			return true;
		} 
		catch (Exception ex) 
		{
			logMessage("Create configuration setup.bat... Failed!!");
			return false;
		}
	}

	private boolean createServerFile()
	{
		// Each row holds the template path, the output file name and the main class passed to
		// Java; corba.bat gets an empty class name.
		String[][] serverFiles = 
				{{PATH_SERVER_CONFIG, "server.bat", "NMSServer"},
				{PATH_EMSSERVER_CONFIG, "ems_server.bat", "NMSServerGui"},
				{PATH_CORBA_CONFIG, "corba.bat", ""}};

				// The loop stops at the first failure and returns false, leaving any files already
				// written in place.
				for(int i = 0; i < serverFiles.length; i++)
				{
					// encodeParameter is evaluated from the current DBName, DBAdmin and
					// DBAdminPwd, so checkParameter must have run first. Example: server.bat gets
					// -Xmx256m NMSServer -ORBInitialHost host -ORBInitialPort 900 -DBPara followed
					// by the encoded string.
					String javaArgs = "-Xmx256m " + serverFiles[i][2] + " -ORBInitialHost " + ORBServer + " -ORBInitialPort " + ORBPort + " -DBPara " + encodeParameter();
					if(language != null)
					{
						javaArgs = javaArgs + " -lang " + language;
					}

					try
					{
						String fileWiterPath = serverFiles[i][1];
						if(upgradeMode)
						{
							fileWiterPath = oldEMSPath + File.separator + fileWiterPath;
						}
						BufferedReader reader = new BufferedReader(new FileReader(serverFiles[i][0]));
						PrintWriter writer = new PrintWriter(new FileWriter(fileWiterPath));
						String s = null;
						while((s = reader.readLine()) != null)
						{
							s = s.replaceAll("<JavaArgs>", javaArgs);
							writer.println(s);
						}
						reader.close();
						writer.close();
						logMessage("Create configuration " + serverFiles[i][1] + "... OK.");
					}
					catch (Exception ex)
					{
						logMessage("Create configuration " + serverFiles[i][1] + "... Failed!!");
						return false;
					}
				}

				return true;
	}

	private boolean createAdminFile()
	{	
		// The admin tool gets the same CORBA and database arguments as the server files but no
		// heap option.
		String javaArgs = "NMSAdmin -ORBInitialHost " + ORBServer + " -ORBInitialPort " + ORBPort + " -DBPara " + encodeParameter();
		if(language != null)
		{
			javaArgs = javaArgs + " -lang " + language;
		}

		try
		{
			String fileWiterPath = "admin.bat";
			if(upgradeMode)
			{
				fileWiterPath = oldEMSPath + File.separator + fileWiterPath;
			}
			BufferedReader reader = new BufferedReader(new FileReader(PATH_ADMIN_CONFIG));
			PrintWriter writer = new PrintWriter(new FileWriter(fileWiterPath));
			String s = null;
			while((s = reader.readLine()) != null)
			{
				s = s.replaceAll("<JavaArgs>", javaArgs);
				writer.println(s);
			}
			reader.close();
			writer.close();
			logMessage("Create configuration admin.bat... OK.");
			return true;
		} 
		catch (IOException e) 
		{
			logMessage("Create configuration admin.bat... Failed!!");
			return false;
		}
	}

	private boolean createClientFile()
	{
		// The client launcher receives only the CORBA host and port, never the encoded database
		// credentials.
		String javaArgs = "-Xmx384m NMSClient -ORBInitialHost " + ORBServer + " " + "-ORBInitialPort " + ORBPort;
		if(language != null )
		{
			javaArgs = javaArgs + " -lang " + language;
		}

		try
		{
			String fileWiterPath = "client.bat";
			if(upgradeMode)
			{
				fileWiterPath = oldEMSPath + File.separator + fileWiterPath;
			}
			BufferedReader br = new BufferedReader(new FileReader(PATH_CLIENT_CONFIG));
			PrintWriter writer = new PrintWriter(new FileWriter(fileWiterPath));
			String s = null;
			while((s = br.readLine()) != null)
			{
				s = s.replaceAll("<JavaArgs>", javaArgs);
				writer.println(s);
			}
			br.close();
			writer.close();
			logMessage("Create configuration client.bat... OK.");
			return true;
		}
		catch (IOException e)
		{
			logMessage("Create configuration client.bat... Failed!!");
			return false;
		}
	}

	private boolean creatDBConfig()
	{
		try
		{
			// The mark file is written first; it holds only a fixed line.
			PrintWriter writer = new PrintWriter(new FileWriter("scripts" + File.separator + "installDB.mark"));
			writer.println("Enable install DB.");
			writer.close();
		}
		catch (IOException e)
		{
			logMessage(e.getMessage());
			return false;
		}	

		// The three steps run in order and the first failure returns false, leaving earlier files
		// on disk.
		if(createDBFile() == false)
		{
			return false;
		}

		if(createInitDataSql() == false)
		{
			return false;
		}
		return true;
	}

	private boolean createInitDataSql()
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(PATH_INSTALLDATA_CONFIG));
			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("scripts" + File.separator + "initData.sql")));
			String line;
			// Fallback used when the local host name cannot be resolved; the chosen address
			// replaces every <brokerIP> in the template.
			String address = "10.0.0.1";
			try
			{
				address = InetAddress.getLocalHost().getHostAddress();
			}
			catch (UnknownHostException e)
			{
				logMessage(e.getMessage());
			}
			while((line = br.readLine())!=null)
			{
				line = line.replaceAll("<brokerIP>", address);
				writer.println(line);
			}
			br.close();
			writer.close();
		}
		catch (IOException e)
		{
			logMessage(e.getMessage());
			return false;
		}
		return true;
	}

	private boolean createDBFile()
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(PATH_INSTALLDB_CONFIG));
			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("scripts" + File.separator + "installDB.bat")));
			String line;
			while((line = br.readLine())!=null)
			{
				// Only <sqlcmd> uses replaceAll; the other placeholders use literal replace, so a
				// server name such as HOST\INSTANCE or a password with a dollar sign is copied
				// exactly as typed.
				line = line.replaceAll("<sqlcmd>", sqlcmd);
				line = line.replace("<server>", DBServer);
				line = line.replace("<user>", DBAdmin);
				line = line.replace("<password>", DBAdminPwd);
				line = line.replace("<database>", DBName);
				writer.println(line);
			}
			br.close();
			writer.close();
		}
		catch (IOException e)
		{
			logMessage(e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * The steps must run in this order: the DSN first points at master so the login can be tested
	 * before the target database exists, the version is checked, the database is dropped and
	 * created with sqlcmd, and then the DSN is moved to the new database.
	 */
	private boolean createDB()
	{		
		String _user = DBAdmin;
		String _passw = DBAdminPwd;
		Process p1 = null;
		Process p2 = null;
		boolean isSuccess = false;
		String item;
		String errorMsg;

		// Set DataSource to the system DSN
		if(setODBC_DSN("master") == false)
		{
			return false;
		}	

		// Connect to database
		if(dbDriver == null)
		{
			dbDriver = new DbDriver(frame, false);
		}
		// testConnection uses the DSN named after DBName, which the call above has just pointed at
		// master.
		if(dbDriver.testConnection("jdbc:odbc:" + DBName, DBAdmin, DBAdminPwd) == false)
		{
			return false;
		}

		// Check database version
		if(checkDBVersion() == false)
		{
			return false;
		}

		// isSuccess only records that both commands started and their output was read without an
		// IOException; process exit values are not examined, so a drop that fails because the
		// database does not exist does not stop the create.
		isSuccess = false;
		item = "Create Database... ";
		errorMsg = null;
		System.out.print(item);
		try
		{
			Runtime runtime = Runtime.getRuntime();
			// Each command is passed as an argument array, so the user, password and server go to
			// sqlcmd without shell parsing.
			String[] isql1 = {sqlcmd, "-U", _user, "-P", _passw, "-S", DBServer, "-Q", "drop database " + DBName};
			p1 = runtime.exec(isql1);
			BufferedReader br1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));
			String line1;
			while((line1 = br1.readLine()) != null)
			{
				System.out.println(line1);
			}
			br1.close();

			String[] isql2 = {sqlcmd, "-U", _user, "-P", _passw, "-S", DBServer, "-Q", "create database " + DBName};
			p2 = runtime.exec(isql2);
			BufferedReader br2 = new BufferedReader(new InputStreamReader(p2.getInputStream()));
			String line2;
			while((line2 = br2.readLine()) != null)
			{
				System.out.println(line2);
			}
			br2.close();
			isSuccess = true;
		}
		catch(IOException e)
		{
			errorMsg = e.getMessage();
			String msg = Language.MsgDBCreateFail;
			JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
		}
		if(isSuccess)
		{
			System.out.println(DBName + "... OK.");
			logMessage(item + DBName + "... OK.", false);
		}
		else
		{
			System.out.println("Failed: " + errorMsg);
			logMessage(item + "Failed: " + errorMsg, false);
		}

		// Set DataSource to new DB
		if(setODBC_DSN(DBName) == false)
		{
			isSuccess = false;
		}
		return isSuccess;
	}

	private boolean setODBC_DSN(String database)
	{
		// Set DataSource to the system DSN
		Runtime runtime = Runtime.getRuntime();
		String DSN = "odbcconf.exe /a {CONFIGSYSDSN \"SQL Server\" \"DSN=" + DBName + "|Description=" + DBName  + "-DSN|" + "SERVER=" + DBServer + "|Trusted_Connection=No|Database=" + database + "\"}";
		Process p = null;
		try 
		{
			// The tool's output is echoed to the console; only an IOException counts as failure.
			p = runtime.exec(DSN);
			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			while((line = br.readLine()) != null)
			{
				System.out.println(line);
			}
			br.close();

		} 
		catch (IOException e) 
		{
			String errorMsg = e.getMessage();
			String msg = Language.MsgSetup5 + "\n" + errorMsg;
			JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
			logMessage("Configure ODBC DSN... Failed!!: " + errorMsg);
			return false;
		}
		logMessage("Configure ODBC DSN... OK.");
		return true;
	}

	private boolean checkDBVersion()
	{
		String item = "Check Database version... ";
		System.out.print(item);
		String version = null;
		// The first cell of the first row must hold a dotted version string; the number before the
		// first dot picks the product name.
		String[][] result = dbDriver.dBQueryTableData(DbSql.getDbVersion());
		if(result.length != 0)
		{
			String ver = result[0][0].trim();
			// Example: 10.50.1600.1 gives a major of 10, which maps to SQL2008.
			int mainVersion = Integer.parseInt(ver.substring(0, ver.indexOf('.')));
			switch(mainVersion)
			{
				case 8:
					version = "SQL2000";
					break;
				case 9:
					version = "SQL2005";
					break;
				case 10:
					version = "SQL2008";
					break;
				case 11:
					version = "SQL2012";
					break;
				default:
					if(mainVersion > 11)
					{
						version = "newer than SQL2012";
					}
			}
			
			// Majors of 8 or lower are refused with an error message, and an empty result also
			// leaves version null, so both cases return false.
			if(mainVersion <= 8)
			{
				UIMessage.showErrorMsg(frame, Language.Msg21);
				version = null;
			}
		}

		if(version == null)
		{
			System.out.println("Failed!!");
			logMessage(item + "Failed!!", false);
			return false;
		}

		System.out.println(version + "... OK.");
		logMessage(item + version + "... OK.", false);
		return true;
	}

	/**
	 * Each value is written as a two-digit hex length followed by one hex pair per character,
	 * shifted by (i * 5) % 100 for position i. Example: DBName ems gives 03, then e 0x65+0 = 65, m
	 * 0x6d+5 = 72, s 0x73+10 = 7d, so 0365727d. decodeParameter reads fixed pairs, so every length
	 * and shifted code must stay within two hex digits.
	 */
	private String encodeParameter()
	{
		//encode the parameter
		int DBLength = DBName.length();
		int usrLength = DBAdmin.length();
		int pwdLength = DBAdminPwd.length();
		int usrCount = 0;
		int pwdCount = 0;
		int DBCount = 0;

		// The name, user and password are appended in that order, which decodeParameter relies on
		// to map them to PARA1, PARA2 and PARA3.
		String parameter = String.format("%02x", DBName.length());
		for(int i = 0; i < DBLength; i ++)
		{
			DBCount = DBCount + (int)DBName.codePointAt(i);
			parameter += String.format("%02x", (int)DBName.codePointAt(i) + i * 5 % 100);
		}

		parameter += String.format("%02x", DBAdmin.length());
		for(int i = 0; i < usrLength; i ++)
		{
			usrCount = usrCount + (int)DBAdmin.codePointAt(i);
			parameter += String.format("%02x", (int)DBAdmin.codePointAt(i) + i * 5 % 100);
		}

		parameter += String.format("%02x", DBAdminPwd.length());
		for(int i = 0; i < pwdLength; i ++)
		{
			pwdCount = pwdCount + (int)DBAdminPwd.codePointAt(i);
			parameter += String.format("%02x", (int)DBAdminPwd.codePointAt(i) + i * 5 % 100);
		}

		return parameter;		
	}

	/**
	 * Reverses encodeParameter and is static so it can run without an instance; any malformed
	 * input, such as an odd length, bad hex digits or fewer than three fields, is caught and gives
	 * null.
	 */
	public static HashMap<String, String> decodeParameter(String parameter)
	{
		try
		{
			Vector<String> vtParas = new Vector();
			Vector<String> vtElements = new Vector();
			for (int i=0; i<parameter.length(); i+=2) 
			{
				vtElements.add(parameter.substring(i, i+2));
			}

			for(int i = 0; i < vtElements.size(); i ++)
			{
				// n is a field length; the inner loop advances i past its n character pairs, and
				// the outer increment then lands on the next length pair.
				int n = Integer.parseInt(vtElements.get(i).toString(), 16);
				if(n == 0)
				{
					vtParas.add("");
				}
				String s = "";
				for(int x = 0; x < n; x ++)
				{
					// Subtracting the same position offset restores the character. Example: pair
					// 72 at x = 1 gives 0x72 - 5 = 0x6d, the letter m.
					s += (char)(Integer.parseInt(vtElements.get(i+1).toString(), 16) - x * 5 % 100);
					i++;
				}
				vtParas.add(s);
			}

			HashMap<String, String> hmParas = new HashMap<String, String>();
			// Only the first three decoded entries are used; anything after them is ignored.
			hmParas.put(PARA1, vtParas.get(0));
			hmParas.put(PARA2, vtParas.get(1));
			hmParas.put(PARA3, vtParas.get(2));
			return hmParas;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	private boolean checkParameter()
	{
		Vector<String> vtErrorMsg = new Vector();

		// Copies every form value into the fields read by the create methods, encodeParameter and
		// createDB; this is the only place they are set.
		jrePath = txtJavaPath.getText();
		ORBServer = txtCorbaHost.getText();
		DBServer = txtSQLHost.getText();
		DBName = txtSQLName.getText();
		DBAdmin = txtSQLUser.getText();
		DBAdminPwd = new String(txtSQLPwd.getPassword());
		// In upgrade mode the database fields are required only for a server installation; the
		// Java path is never asked for.
		if(upgradeMode)
		{
			if(ORBServer.equals(""))
			{
				vtErrorMsg.add(labCorbaHost.getText());
			}
			if(emsEnviroment == ENVIRONMENT_EMS_SERVER)
			{
				if(DBServer.equals(""))
				{
					vtErrorMsg.add(labSQLHost.getText());
				}
				if(DBName.equals(""))
				{
					vtErrorMsg.add(labSQLName.getText());
				}
				if(DBAdmin.equals(""))
				{
					vtErrorMsg.add(labelSQLUser.getText());
				}
			}
		}
		else
		{
			if(jrePath.equals(""))
			{
				vtErrorMsg.add(labJavaPath.getText());
			}
			if(ORBServer.equals(""))
			{
				vtErrorMsg.add(labCorbaHost.getText());
			}
			// The database fields are required only for the two server options; the password may
			// always be empty.
			if(rbInstallServerAndTools.isSelected() || rbInstallServerTools.isSelected())
			{
				if(DBServer.equals(""))
				{
					vtErrorMsg.add(labSQLHost.getText());
				}
				if(DBName.equals(""))
				{
					vtErrorMsg.add(labSQLName.getText());
				}
				if(DBAdmin.equals(""))
				{
					vtErrorMsg.add(labelSQLUser.getText());
				}
			}
		}

		// All missing fields are gathered into one dialog, each listed by its label text in the
		// current language.
		if(vtErrorMsg.size() != 0)
		{
			String msg = Language.MsgSetup3 + " ";
			for(int i = 0; i < vtErrorMsg.size(); i ++)
			{
				msg += "\n" + "* " + vtErrorMsg.get(i);
			}
			msg += "\n\n";
			JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
			logMessage(msg);
			return false;
		}

		return true;
	}

	private boolean checkEMSPath()
	{
		boolean checkPass = true;
		// A valid installation needs lib/EMS.jar as a regular file plus server.bat or client.bat.
		String filePath = oldEMSPath + File.separator + PATH_EMSLIB + File.separator + "EMS.jar";
		File fileEMSLib = new File(filePath);
		if(!fileEMSLib.exists() || fileEMSLib.isDirectory())
		{
			checkPass = false;
		}
		filePath = oldEMSPath + File.separator + PATH_EMS_TOOL_SERVER;
		File fileServerTool = new File(filePath);
		filePath = oldEMSPath + File.separator + PATH_EMS_TOOL_CLIENT;
		File fileClientTool  = new File(filePath);
		// Besides validating, this sets emsEnviroment and enables the database fields only for a
		// server installation, so the form matches what checkParameter will require.
		if(fileServerTool.exists() && !fileServerTool.isDirectory())
		{
			emsEnviroment = ENVIRONMENT_EMS_SERVER;	
			labSQLHost.setEnabled(true);
			txtSQLHost.setEnabled(true);
			labSQLName.setEnabled(true);
			txtSQLName.setEnabled(true);
			labelSQLUser.setEnabled(true);
			txtSQLUser.setEnabled(true);
			labelSQLPwd.setEnabled(true);
			txtSQLPwd.setEnabled(true);
		}
		else if(fileClientTool.exists() && !fileClientTool.isDirectory())
		{
			emsEnviroment = ENVIRONMENT_EMS_CLIENT;
			labSQLHost.setEnabled(false);
			txtSQLHost.setEnabled(false);
			labSQLName.setEnabled(false);
			txtSQLName.setEnabled(false);
			labelSQLUser.setEnabled(false);
			txtSQLUser.setEnabled(false);
			labelSQLPwd.setEnabled(false);
			txtSQLPwd.setEnabled(false);
		}
		else
		{
			checkPass = false;
		}

		if(!checkPass)
		{
			JOptionPane.showMessageDialog(frame, Language.MsgUpgrade1, Language.Error, JOptionPane.ERROR_MESSAGE);
			// Clearing the path makes logMessage and the writers skip the rejected directory.
			oldEMSPath = null; // avoid copy  to the error path.
		}

		return checkPass;
	}	

	private void copyFile(File fileSrc, File fileDst)
	{
		// fileDst arrives as the parent directory; the target is that parent plus the source name,
		// so directories are recreated level by level.
		fileDst = new File(fileDst.getAbsolutePath() + File.separator + fileSrc.getName());
		if(fileSrc.isDirectory())
		{
			fileDst.mkdir();
			File[] fileChildren = fileSrc.listFiles();
			// Each child is copied into the directory just created, mirroring the source tree.
			for(File fileChild: fileChildren)
			{
				copyFile(fileChild, fileDst);
			}
			return;
		}

		FileChannel in = null;
		FileChannel out = null;
		try
		{
			in = new FileInputStream(fileSrc).getChannel();
			out = new FileOutputStream(fileDst).getChannel();
			in.transferTo(0, in.size(), out);

			// close file
			in.close();
			out.close();
			// The destination length, not the source length, is added, so a short copy shows up
			// when the upgrade compares this total with getFileSize of the sources.
			fileCopiedSize += fileDst.length();
			logMessage("Copy " + fileSrc.getName() + " to " + fileDst.getPath() + ", file size:" + fileSrc.length());
		}
		catch(Exception e)
		{
			// Errors are logged and swallowed; the caller notices a failure only through the size
			// mismatch.
			String msg = "File copied failed!!, filename:" + fileSrc.getName();
			logMessage(msg);
			closeChannel(in);
			closeChannel(out);
		}
	}

	private void closeChannel(FileChannel channel)
	{
		try
		{
			// Accepts null so it can be called for channels that were never opened.
			if(channel != null)
			{
				channel.close();
			}
		}
		catch(IOException e)
		{
			logMessage(e.getMessage());
		}
	}

	private void loadSystemConfig(String path) throws IOException
	{
		// Properties.load merges into the current object, so callers create a new Properties first
		// when replacing the old values; load treats backslashes as escapes, which storeProperties
		// accounts for.
		FileReader reader = new FileReader(path);
		try
		{
			propSystemConfig.load(reader);
		}
		finally
		{
			reader.close();
		}
	}

	private int getFileSize(File file)
	{
		int size = 0;
		// Walks the tree the same way copyFile does, so both totals cover the same files.
		if(file.isDirectory())
		{
			File[] fileChildren = file.listFiles();
			for(File fileChild : fileChildren)
			{
				size += getFileSize(fileChild);
			}
			return size;
		}

		size += file.length();
		return size;
	}

	private void storeProperties()
	{
		if(propSystemConfig == null)
		{
			return;
		}

		// In upgrade mode this writes into the old installation's system.conf.
		String filePath = PATH_SYSTEM_CONFIG;
		if(upgradeMode)
		{
			filePath = oldEMSPath + File.separator + filePath;
		}

		// Only these keys are written, in this order; any other key loaded earlier is dropped from
		// the file.
		String[] propKeys = {SYSTEM_CONFIG_VERSION, SYSTEM_CONFIG_INSTALLDATE, SYSTEM_CONFIG_INSTALLPATH, 
				SYSTEM_CONFIG_SYS1,
				SYSTEM_CONFIG_SYS2,
				SYSTEM_CONFIG_LANGUAGE, SYSTEM_CONFIG_ORBSERVER, SYSTEM_CONFIG_ORBPORT, 
				SYSTEM_CONFIG_DBSERVER, SYSTEM_CONFIG_DBPARA};

		try
		{
			PrintWriter writer = new PrintWriter(filePath);
			for(String key : propKeys)
			{
				String value  = propSystemConfig.getProperty(key);
				if(value != null)
				{
					// Backslashes are doubled so that Properties.load reads them back unchanged.
					// Example: C:\ems is stored as C:\\ems.
					writer.println(key + "=" + value.replace("\\", "\\\\"));
				}
			}
			writer.close();
		}
		catch(IOException e1)
		{
			logMessage("Store system configuration failed: " + e1.getMessage());
		}
	}

	private void logMessage(String msg)
	{
		// The one-argument form also prints the message to the console.
		logMessage(msg, true);
	}

	private void logMessage(String msg, boolean printable)
	{
		boolean fileAppend = true;	
		// The word start is a command: it is replaced by the frame title and opens the log without
		// append, so each run starts a fresh log; it needs the frame to exist.
		if(msg.equalsIgnoreCase("start"))
		{
			msg = frame.getTitle() + "... Start.";
			fileAppend = false;
		}

		if(printable)
		{
			System.out.println(msg);
		}
		try
		{			
			String pathLog = PATH_INSTALL_LOG;
			if(upgradeMode)
			{
				// In upgrade mode nothing is written until an old installation path is set.
				if(oldEMSPath == null)
				{
					return;
				}
				pathLog = oldEMSPath + File.separator + PATH_UPGRADE_LOG;
			}
			File fileLog = new File(pathLog);
			if(!fileLog.getParentFile().exists())
			{
				fileLog.getParentFile().mkdirs();
			}
			PrintWriter writer = new PrintWriter(new FileWriter(fileLog, fileAppend));
			// An empty message writes a blank separator line without a timestamp.
			if(msg.equals(""))
			{
				writer.println("");
			}
			else
			{
				writer.println(TimeFormatter.getCurrentTime() + ": " + msg);
			}
			writer.close();
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
	}

	private boolean doDbUpgrade()
	{
		// A missing script file returns false, which the caller reports as a failed database
		// upgrade.
		File fileUpgrade = new File(SysParam.FILE_DbUpgrade);
		if(!fileUpgrade.isFile())
		{
			return false;
		}

		try
		{
			BufferedReader br = new BufferedReader(new FileReader(fileUpgrade));
			String sqlstr = "", line = null;
			while((line = br.readLine()) != null)
			{
				// Lines starting with five dashes are skipped.
				if(line.startsWith("-----"))
					continue;
				// A line is trimmed only when it starts with GO, so GO followed by spaces ends a
				// batch while GOTO x or an indented GO is kept as SQL.
				if(line.startsWith("GO"))
					line = line.trim();
				if(line.equalsIgnoreCase("GO"))
				{
					// Each batch collected before a GO line is run through dbDriver, which the
					// upgrade flow creates before this call; text after the last GO is never
					// executed.
					if(!dbDriver.dBExecute(sqlstr))
					{
						br.close();
						return false;
					}
					sqlstr = "";
				}
				else
				{
					sqlstr += line + "\n";
				}

			}
			br.close();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return false;
		}
		return true;
	}

	private void exitSystem(boolean installSucceed)
	{
		if(!upgradeMode)
		{
			try
			{
				// In install mode a status file is written on every exit, successful or not; Side
				// is 1 only when the client option is selected.
				PrintWriter writer = new PrintWriter(PATH_CDINSTALL_PROPERTY);
				writer.println("Time=" + TimeFormatter.getCurrentTime());
				writer.println("Side=" + (rbInstallClientTools.isSelected()?1:0));
				writer.println("Code=2");
				writer.println("Status=" + "Exit");
				writer.close();
			} 
			catch (FileNotFoundException e)
			{
				logMessage(e.getMessage());
			}
		}

		// A blank line separates the closing message from earlier entries.
		logMessage("");
		// The frame does not exist yet when exiting from the constructor checks
		String title = (frame != null) ? frame.getTitle() : Language.SetupTool;
		if(installSucceed)
		{
			logMessage(title + "... Finish!!");
		}
		else
		{
			logMessage(title + "... Exit!!");
		}	 
		// The exit status is 0 whether or not the install succeeded.
		System.exit(0);
	}

	//Comboxlistener for switching language
	private class ComBoxListerner implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// RUNCODE 2 selects Chinese and 0 English; language is updated too, so generated batch
			// files and system.conf get the newly chosen code.
			Object lang = ((JComboBox)e.getSource()).getSelectedItem();
			if(lang.equals(Language.LangSCHINESE) )
			{
				Language.RUNCODE = 2;
			}
			else //default language is English
			{
				Language.RUNCODE = 0;
			}
			language = Language.getLangCodeName();
			// Language must be rebuilt before any text below is read, or the old strings would be
			// shown.
			new Language(new String[]{"-lang", language});

			//refresh the display word
			labLang.setText(Language.LanguageSet);
			// Only the components of the current mode exist, so each branch relabels just those.
			if(upgradeMode)
			{
				bdUpgrade.setTitle(" " + Language.Upgrade + " ");
				labEMSPath.setText(Language.EMSInstallPath);
				labNotice.setText(Language.MsgUpgrade9);
			}
			else
			{
				bdOption.setTitle(" " + Language.InstallOption + " ");
				rbInstallServerAndTools.setText(Language.InstallServerAndTools);
				rbInstallServerTools.setText(Language.InstallAllTools);
				rbInstallClientTools.setText(Language.InstallClientTools);
			}
			bdParameter.setTitle(" " + Language.ParameterSetting + " ");
			if(!upgradeMode)
			{
				labJavaPath.setText(Language.JavaJREPATH);
			}
			labCorbaHost.setText(Language.CORBAServerIP);
			labSQLHost.setText(Language.DatabaseServerIP);
			labSQLName.setText(Language.DatabaseName);
			labelSQLUser.setText(Language.DatabaseUsername);
			labelSQLPwd.setText(Language.DatabasePassword);
			if(upgradeMode)
			{
				btAction.setText(Language.Upgrade);
			}
			else
			{
				btAction.setText(Language.Install);
			}
			btExit.setText(Language.Exit);
			frame.setTitle(Language.SetupTool + " " + MakeVersion.VERSION_MAINID);
			// pack resizes the frame to fit the new text lengths.
			frame.pack();
		}
	}

	//Radiobutton listener used for checking user's input
	private class RadioListerner implements  ItemListener
	{
		public void itemStateChanged(ItemEvent e) 
		{
			// A ButtonGroup fires a deselect event for the old button as well; only the select
			// event is handled.
			if(!((JRadioButton)e.getSource()).isSelected())
			{
				return;
			}
			// Buttons are identified by their text, which works because ComBoxListerner relabels
			// them whenever Language changes.
			String rbName = ((JRadioButton)e.getSource()).getText();

			// Both server options need the database fields, while the client option disables them,
			// matching what checkParameter requires.
			if(rbName.equals(Language.InstallAllTools))
			{
				labSQLHost.setEnabled(true);
				txtSQLHost.setEnabled(true);
				labSQLName.setEnabled(true);
				txtSQLName.setEnabled(true);
				labelSQLUser.setEnabled(true);
				txtSQLUser.setEnabled(true);
				labelSQLPwd.setEnabled(true);
				txtSQLPwd.setEnabled(true);

			}	
			else if(rbName.equals(Language.InstallServerAndTools))
			{
				labSQLHost.setEnabled(true);
				txtSQLHost.setEnabled(true);
				labSQLName.setEnabled(true);
				txtSQLName.setEnabled(true);
				labelSQLUser.setEnabled(true);
				txtSQLUser.setEnabled(true);
				labelSQLPwd.setEnabled(true);
				txtSQLPwd.setEnabled(true);
			}
			else if((rbName.equals(Language.InstallClientTools)))
			{
				labSQLHost.setEnabled(false);
				txtSQLHost.setEnabled(false);
				labSQLName.setEnabled(false);
				txtSQLName.setEnabled(false);
				labelSQLUser.setEnabled(false);
				txtSQLUser.setEnabled(false);
				labelSQLPwd.setEnabled(false);
				txtSQLPwd.setEnabled(false);
			}			
		}		
	}

	//functionButton Listener for installation
	private class ButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The handler is chosen by comparing the clicked button's text with the current
			// Language strings.
			String btName = ((JButton)e.getSource()).getText();
			if(btName.equals(Language.Install))
			{
				if(!checkParameter())
				{
					return;
				}

				//add setting to property.
				File dirNewEMS = new File(PATH_EMSLIB).getAbsoluteFile().getParentFile();
				String installPath = dirNewEMS.getAbsolutePath();
				propSystemConfig.setProperty(SYSTEM_CONFIG_INSTALLPATH, installPath); 
				propSystemConfig.setProperty(SYSTEM_CONFIG_VERSION, "v2.34_02");
				propSystemConfig.setProperty(SYSTEM_CONFIG_LANGUAGE, language);
				propSystemConfig.setProperty(SYSTEM_CONFIG_ORBSERVER, ORBServer);
				propSystemConfig.setProperty(SYSTEM_CONFIG_DBSERVER, DBServer);
				// Encoded from the values just checked, so the form can be refilled from
				// system.conf on a later run.
				propSystemConfig.setProperty(SYSTEM_CONFIG_DBPARA, encodeParameter());
				propSystemConfig.setProperty(SYSTEM_CONFIG_ORBPORT, ORBPort);

				if(rbInstallServerAndTools.isSelected())
				{
					// Confirmation is asked because createDB drops any existing database with the
					// entered name.
					int opt = JOptionPane.showConfirmDialog(frame, Language.MsgSetup1, Language.Warning, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if(opt != JOptionPane.YES_OPTION)
					{
						return;
					}

					logMessage("start");
					logMessage("");
					logMessage("Install Option: " + rbInstallServerAndTools.getText());					
					logMessage("Create Management Tool Configuration:");
					// The && chain stops at the first failing file, leaving later files unwritten.
					if(!(createJenvFile() && createServerFile() && createAdminFile() && createClientFile()))
					{
						String msg = Language.MsgSetup4;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(msg);
						return;
					}
					logMessage("");
					logMessage("Create DB Operation Configuration:");
					// createDB must succeed before the database scripts are written; on failure
					// the window stays open so the user can correct the values.
					if(createDB() == false || creatDBConfig() == false)
					{
						return;
					}

					logMessage("");
					// The evaluation period is added to today's date and both derived values are
					// stored only in encrypted form; non-letter characters in these date patterns
					// are copied literally.
					int evalDay = License.getEvaluationDayNum();
					Calendar cal = Calendar.getInstance();
					cal.add(Calendar.DAY_OF_MONTH, evalDay);
					String installTime = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					String expiredDate = new java.text.SimpleDateFormat("*yyyy###MMdd").format(cal.getTime()) + "cc5";
					String evaluationDays = new java.text.SimpleDateFormat("HH:mm/MM/dd").format(cal.getTime()) + "-" + evalDay;
					propSystemConfig.setProperty(SYSTEM_CONFIG_INSTALLDATE, installTime); 
					propSystemConfig.setProperty(SYSTEM_CONFIG_SYS1, Encoder.getEncrypt(expiredDate));	
					propSystemConfig.setProperty(SYSTEM_CONFIG_SYS2, Encoder.getEncrypt(evaluationDays));	
					JOptionPane.showMessageDialog(frame, Language.MsgSetup8);
				}
				// Install tools only
				else if(rbInstallServerTools.isSelected())
				{					
					// The tools-only option writes the same launch files but creates no database;
					// it only points the DSN at the existing database.
					logMessage("start");
					logMessage("");
					logMessage("Install Option: " + rbInstallServerTools.getText());					
					logMessage("Create Management Tool Configuration:");
					if(!(createJenvFile() && createServerFile() && createAdminFile() && createClientFile()))
					{
						String msg = Language.MsgSetup4;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(msg);
						return;
					}
					logMessage("");
					logMessage("Create DB Operation Configuration:");
					if(setODBC_DSN(DBName) == false)
					{
						return;
					}
					JOptionPane.showMessageDialog(frame, Language.MsgSetup7);
				}
				else if(rbInstallClientTools.isSelected())
				{
					// client

					logMessage("start");
					logMessage("");
					logMessage("Install Option: " + rbInstallClientTools.getText());					
					logMessage("Create Management Tool Configuration:");
					if(!(createJenvFile() && createClientFile()))
					{
						String msg = Language.MsgSetup4;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(msg);
						return;
					}
					JOptionPane.showMessageDialog(frame, Language.MsgSetup7);
				} // client

				// The properties are saved only after the chosen option succeeded; every failure
				// above returns earlier and nothing is stored.
				storeProperties();
				exitSystem(true);	
			} //btAction
			else if(btName.equals(Language.Upgrade))
			{
				//check upgrade condition
				oldEMSPath = txtEMSPath.getText().trim();
				if(oldEMSPath.length() == 0)
				{
					String msg = Language.MsgSetup3 + " " + "\n" + "* " + labEMSPath.getText() + "\n\n";
					JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
					return;
				}

				if(!checkEMSPath())
				{		
					return;
				}

				//get system configuretion
				logMessage("start");
				String filePath = oldEMSPath + File.separator + PATH_SYSTEM_CONFIG;
				// The old installation's system.conf replaces whatever was loaded earlier.
				propSystemConfig = new Properties();
				try 
				{
					loadSystemConfig(filePath);
					String oldVersion = propSystemConfig.getProperty(SYSTEM_CONFIG_VERSION);
					if(oldVersion != null && !oldVersion.equals(""))
					{	
						// Versions are compared as integers after removing v, dots and
						// underscores. Example: v2.33_05 becomes 23305, below 23402 for v2.34_02,
						// so the upgrade continues; a value that cannot be parsed is only logged
						// by the catch below.
						String oldVersionNum = oldVersion.replace("v", "");
						oldVersionNum = oldVersionNum.replace(".", "");
						oldVersionNum = oldVersionNum.replace("_", "");
						String newVersion = "v2.34_02";
						String newVersionNum = newVersion.replace("v", "");
						newVersionNum = newVersionNum.replace(".", "");
						newVersionNum = newVersionNum.replace("_", "");
						if(Integer.parseInt(oldVersionNum) > Integer.parseInt(newVersionNum))
						{
							String msg = Language.OriginVesion + ": " +  oldVersion + "\n" 
									+ Language.UpgradeVersion + ": " + newVersion + "\n\n"
									+ Language.MsgUpgrade8;
							JOptionPane.showMessageDialog(frame, msg, Language.Warning, JOptionPane.WARNING_MESSAGE);
							return;
						}
					}
				}
				catch (Exception e1) 
				{
					logMessage(e1.getMessage());
				}

				// Runs after the old settings are loaded, so it checks what the user left in the
				// fields.
				if(!checkParameter())
				{
					//checkParameter() can do error message
					return;
				}

				// A server installation must accept the database login before any file is copied.
				if(emsEnviroment == ENVIRONMENT_EMS_SERVER)
				{
					if(dbDriver == null)
					{
						dbDriver = new DbDriver(frame, false);
					}
					if(dbDriver.testConnection("jdbc:odbc:" + DBName, DBAdmin, DBAdminPwd) == false)
					{
						return;
					}
				}

				// Update files
				long time = System.currentTimeMillis();
				String updateItem = "Update files...";
				logMessage("");
				logMessage(updateItem);
				// Only subdirectories of the new package are copied into the old installation;
				// files at the top level are skipped.
				File dirNewEMS = new File(PATH_EMSLIB).getAbsoluteFile().getParentFile();
				File dirOldEMS = new File(oldEMSPath);
				int totalSize = 0;
				fileCopiedSize = 0;
				for(File fileChild: dirNewEMS.listFiles())
				{
					if(fileChild.isDirectory())
					{
						copyFile(fileChild, dirOldEMS);
						totalSize += getFileSize(fileChild);
					}
				}

				// A size mismatch stops the upgrade with an error, and files already copied stay
				// in place.
				if(fileCopiedSize != totalSize)
				{
					String msg = Language.MsgUpgrade2;
					JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
					return;
				}	
				logMessage("Check file Checksum, source files size:" + totalSize + ", copied size:" + fileCopiedSize);
				logMessage(updateItem + "OK. elapsed time:" + (System.currentTimeMillis() - time) + "ms");

				// Do ems database upgrade
				time = System.currentTimeMillis();
				updateItem = "Upgrade database... ";
				logMessage("");
				// Only server installations run the database upgrade, using the dbDriver created
				// during the connection test.
				if(emsEnviroment == ENVIRONMENT_EMS_SERVER)
				{
					if(doDbUpgrade() == false)
					{
						String msg = Language.MsgUpgrade2_1;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(updateItem + "Failed.");
						return;
					}
				}
				logMessage(updateItem + "OK. elapsed time:" + (System.currentTimeMillis() - time) + "ms");

				// Update the configuration files of the management tools
				time = System.currentTimeMillis();
				updateItem = "Update tool configuration files...";
				logMessage("");
				if(emsEnviroment == ENVIRONMENT_EMS_SERVER)
				{
					// The || chain stops at the first file that fails.
					if(!createSetupFile() || !createServerFile() || !createAdminFile() || !createClientFile())
					{
						String msg = Language.MsgSetup4;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(updateItem + "Failed.");
						return;
					}					
				}
				else if(emsEnviroment == ENVIRONMENT_EMS_CLIENT)
				{
					if(!createSetupFile() || !createClientFile())
					{
						String msg = Language.MsgSetup4;
						JOptionPane.showMessageDialog(frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						logMessage(updateItem + "Failed.");
						return;
					}
				}
				else
				{
					// Any other environment value ends the upgrade without a message.
					return;
				}
				logMessage(updateItem + "OK. elapsed time:" + (System.currentTimeMillis() - time) + "ms");

				// Update system configuration
				String oldVersion = null;
				// Only the version changes; storeProperties writes into the old installation
				// because upgradeMode is set.
				if(propSystemConfig != null)
				{
					oldVersion = propSystemConfig.getProperty(SYSTEM_CONFIG_VERSION);
					propSystemConfig.setProperty(SYSTEM_CONFIG_VERSION, "v2.34_02");
					storeProperties();
				}

				// Upgrade finished
				String msg = null;
				// The old and new versions are shown only when the old file recorded a version.
				if(oldVersion != null && !oldVersion.equals(""))
				{	
					msg = Language.OriginVesion + ": " +  oldVersion + "\n" + Language.UpgradeVersion + ": " + "v2.34_02" + "\n\n" + Language.MsgUpgrade7;
				}
				else
				{
					msg = Language.MsgUpgrade7;
				}
				JOptionPane.showMessageDialog(frame, msg);
				exitSystem(true);
			}
			else if(btName.equals(Language.Exit))
			{
				exitSystem(false);
			}
		}
	}

	// Event listener of EMS path button
	private class btEMSPathListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			File fileSelected = null;
			// The typed path, if any, becomes the chooser's starting directory.
			if(txtEMSPath.getText() != null)
			{
				oldEMSPath = txtEMSPath.getText().trim();
				fileSelected = new File(oldEMSPath);
			}

			// The chooser reopens until checkEMSPath accepts a directory or the user cancels; each
			// rejection shows its own error and the next chooser starts at the rejected directory.
			while(true)
			{
				JFileChooser fc = new JFileChooser();
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if(fileSelected != null)
				{
					fc.setCurrentDirectory(fileSelected);
				}
				int option = fc.showOpenDialog(null);
				if(option != JFileChooser.APPROVE_OPTION)
				{
					return;
				}
				fileSelected = fc.getSelectedFile();
				txtEMSPath.setText(fileSelected.getAbsolutePath());
				oldEMSPath = txtEMSPath.getText().trim();
				if(checkEMSPath())
				{				
					break;
				}
			}

			// prepare the last installation parameters
			String filePath = oldEMSPath + File.separator + PATH_SYSTEM_CONFIG;
			// The old settings are loaded only to fill the form; the Upgrade button loads them
			// again before it proceeds.
			propSystemConfig = new Properties();
			try 
			{
				loadSystemConfig(filePath);
			} 
			catch (Exception e1) 
			{
				logMessage(e1.getMessage());
				return;
			}
			String CorbaHost = propSystemConfig.getProperty(SYSTEM_CONFIG_ORBSERVER);
			String SQLHost = propSystemConfig.getProperty(SYSTEM_CONFIG_DBSERVER);
			String SQLDbPara = propSystemConfig.getProperty(SYSTEM_CONFIG_DBPARA);
			// Missing keys leave the current field values unchanged.
			if(CorbaHost != null)
			{
				txtCorbaHost.setText(CorbaHost);
			}
			if(SQLHost != null)
			{
				txtSQLHost.setText(SQLHost);
			}
			if(SQLDbPara != null)
			{
				HashMap<String, String> hmDbPara = decodeParameter(SQLDbPara);
				if(hmDbPara.get(PARA1) != null)
				{
					txtSQLName.setText(hmDbPara.get(PARA1));
				}
				if(hmDbPara.get(PARA2) != null)
				{
					txtSQLUser.setText(hmDbPara.get(PARA2));
				}	
				if(hmDbPara.get(PARA3) != null)
				{
					txtSQLPwd.setText(hmDbPara.get(PARA3));
				}
			}
		}
	}
}
