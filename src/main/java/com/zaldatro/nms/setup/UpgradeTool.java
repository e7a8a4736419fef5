/*
 * Provides a Swing upgrade tool: the Upgrade button copies each subdirectory of an "ems" folder
 * beside the working directory's lib folder into the chosen install folder, then compares the
 * copied byte total with the source total. Past a test-mode switch, it goes on to rewrite
 * setup.bat and system.conf, refresh config files and store install preferences. It also defines
 * handlers that back up, restore and upgrade a SQL Server database and a handler that zips the
 * install folder. The database handlers register an ODBC DSN with odbcconf, detect the server's
 * major version over the JDBC-ODBC bridge and launch isql or sqlcmd. Every handler reads its input
 * from text fields held as instance fields, and copyFile and the Upgrade listener share
 * fileCopiedSize, which the listener resets before each run. getJFrame must build the setting
 * panel before logging "start" and writing preferences, because both steps depend on the frame and
 * txtEMSPath already existing.
 */
package com.zaldatro.nms.setup;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.TimeFormatter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class UpgradeTool {
	/**
	 * Used only to find the working directory: the parent of this relative folder's absolute path
	 * is the folder that holds the "ems" source tree, e.g. working dir C:\tool gives C:\tool\lib,
	 * parent C:\tool, source C:\tool\ems.
	 */
	private final String PATH_EMSLIB = "lib";
	/**
	 * Relative to the working directory; logMessage truncates this file on the "start" message and
	 * appends on every other call.
	 */
	private final String PATH_UPGRADE_LOG = "scripts" + File.separator + "log" + File.separator + "upgrade.log";
	
	private JFrame frame;
	private JPanel DBPanel = null;
	private JPanel SystemPanel = null;
	private JPanel DBAndSystemPanel = null;
	
	private JButton btnDB_Backup = null;
	private JButton btnDB_Restore = null;
	private JButton btnDB_Upgrade = null;
		
	private JButton btnSystem_Backup = null;
	
	private JTextField txtEMSPath = null;
	private JTextField txtEMSBackup = null;
	
	private JTextField txtDBServerIP = null;
	private JTextField txtDBName = null;
	private JTextField txtDBUsername = null;
	private JPasswordField txtDBPassword= null;
	
	private JLabel labEMSPath;
	
	/**
	 * These File objects are used only through getName() to build "scripts/config" paths under
	 * both the install folder and the upgrade payload folder.
	 */
	private File fileScriptConfig = new File("config");
	private File fileScript = new File("scripts");
	private File fileMibs = new File("mibs");
	private File fileCommon = new File("common");
	private File fileManual = new File("Manual");
	
	/**
	 * Relative folder that holds the system payload (setup.bat and scripts/config files) read
	 * during the upgrade.
	 */
	String strUpgradeSystem = "system";
	/**
	 * Relative folder whose .sql files the database upgrade handler runs.
	 */
	String strUpgradeDatabase = "database";
	
	/**
	 * Byte total of files copied by copyFile; compared against getFileSize's total to decide
	 * whether the copy succeeded.
	 */
	private int fileCopiedSize;
	
	/**
	 * System-root preference node that receives the setup_path, upgrade_code and side keys in
	 * getJFrame and at the end of the upgrade.
	 */
	Preferences prefEMSSystem = Preferences.systemRoot().node("ctc_ems");
	
	public static void main(String[] args) {
		try {
			// A failure to set the native look and feel is ignored, so the default Swing look is
			// used instead.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
		// Language is constructed from the arguments before any window is built, because every
		// label below reads its static text fields.
		new Language(args);
		new UpgradeTool().getJFrame();
	}

	/**
	 * Builds the window, then logs "start", which truncates the upgrade log and reads the frame
	 * title, so the frame must exist first. It then resets the preferences; setup_path receives
	 * the path field's text, which is empty at this point because the field was just created.
	 */
	private JFrame getJFrame() {
		JButton btUpgrade = new JButton(Language.Upgrade);
		JButton btExit = new JButton(Language.Exit);
		
		btUpgrade.addActionListener(new btUpgradeListener());
		btExit.addActionListener(new btExitListener());
		
		btUpgrade.setPreferredSize(new Dimension(100, 30));
		btExit.setPreferredSize(new Dimension(100, 30));
		
		JPanel panButton = new JPanel();
		panButton.add(btUpgrade);
		panButton.add(btExit);
		
		frame = new JFrame(Language.UpgradeTool + " " + MakeVersion.VERSION_MAINID);
		frame.setLayout(new BorderLayout(0, 10));

		((JPanel) frame.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		frame.getContentPane().add(getSettingPanel(), BorderLayout.NORTH);
		frame.getContentPane().add(panButton, BorderLayout.SOUTH);

		frame.setSize(new Dimension(540, 360));
		frame.setLocationRelativeTo(null);
		frame.setResizable(false);
		frame.setVisible(true);
		// Closing the window ends the JVM through systemExit, the same path the Exit button takes.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				systemExit();
			}
		});
		
		logMessage("start");
		prefEMSSystem.put("setup_path", txtEMSPath.getText().trim());
		prefEMSSystem.put("upgrade_code", "0");
		prefEMSSystem.put("side", "0");
		
		return frame;
	}

	private void systemExit() {
		System.exit(0);
	}

	/**
	 * Builds one row (label, stretching path field, browse button) and also creates the database
	 * fields so that the database handlers find them non-null.
	 */
	private JPanel getSettingPanel() {
		labEMSPath = new JLabel(Language.EMSInstallPath);
		txtEMSPath = new JTextField(20);
		
		// The literal is replaced by the local host address when that lookup succeeds, and by a
		// second literal when it throws.
		txtDBServerIP = new JTextField("10.0.0.1");
		try {
			String address = InetAddress.getLocalHost().getHostAddress();
			txtDBServerIP.setText(address);
		} catch (UnknownHostException e) {
			txtDBServerIP.setText("10.1.1.1");
		}
		txtDBName = new JTextField("ems");
		txtDBUsername = new JTextField("sa");
		txtDBPassword = new JPasswordField();
		
		JButton btEMSPath = new JButton("...");
		btEMSPath.addActionListener(new btEMSPathListener());
		JButton btEMSBackup = new JButton("...");
		btEMSBackup.addActionListener(new SelectEMSBackupPathListener());
		
		GridBagConstraints constraint = new GridBagConstraints();
		JPanel panSetting = new JPanel(new GridBagLayout());
		TitledBorder bdSetting = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " "+ Language.Upgrade + " ", TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, null, Color.BLUE);
		panSetting.setBorder(BorderFactory.createCompoundBorder(bdSetting, BorderFactory.createEmptyBorder(5, 5, 5, 5)));
				
		// Column 0 gets the label with no extra width; column 1 below takes weightx 1, so the path
		// field absorbs all spare width, and column 2 holds the browse button.
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridwidth = 1;
		constraint.gridheight = 1;
		constraint.weightx = 0;
		constraint.weighty = 0;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets = new Insets(2, 2, 2, 2);
		constraint.fill = GridBagConstraints.BOTH;
		panSetting.add(labEMSPath, constraint);
		
		constraint.gridx = 1;
		constraint.weightx = 1;
		constraint.weighty = 1;
		panSetting.add(txtEMSPath, constraint);
		
		constraint.gridx = 2;
		constraint.weightx = 0;
		constraint.weighty = 0;
		panSetting.add(btEMSPath, constraint);
		
		return panSetting;
	}

	/**
	 * Built lazily and cached in the field, so repeated calls return the same panel with its three
	 * database buttons.
	 */
	private JPanel getDBPanel() {
		if (DBPanel == null) {
			DBPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			DBPanel.setLayout(flowLayout);

			DBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Language.Database),
					BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			DBPanel.add(getBtnDB_Backup());
			DBPanel.add(getBtnDB_Restore());
			DBPanel.add(getBtnDB_Upgrade());
		}
		return DBPanel;
	}

	/**
	 * Cached like the database panel; it carries only a titled border.
	 */
	private JPanel getSystemPanel() {
		if (SystemPanel == null) {
			SystemPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			SystemPanel.setLayout(flowLayout);

			SystemPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Language.System1), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		}
		return SystemPanel;
	}

	/**
	 * A single-column grid stacks the database panel above the system panel.
	 */
	private JPanel getDBAndSystemPanel() {
		if (DBAndSystemPanel == null) {
			DBAndSystemPanel = new JPanel();
			DBAndSystemPanel.setLayout(new GridLayout(0, 1));

			DBAndSystemPanel.add(getDBPanel());
			DBAndSystemPanel.add(getSystemPanel());
		}
		return DBAndSystemPanel;
	}
	
	/**
	 * Returns an empty string when the server IP, database name and username are all non-blank;
	 * the password is not checked. Otherwise each missing item adds one line under a header, e.g.
	 * blank name and username yield MsgSetup3 + "...\n-- " + DatabaseName + ".\n-- " +
	 * DatabaseUsername + ".\n".
	 */
	private String getCheckDBSetting() {
		String msg = "";
		if(txtDBServerIP.getText().trim().equalsIgnoreCase("")) {
			msg += "-- "+Language.DatabaseServerIP+".\n";
		}
		if(txtDBName.getText().trim().equalsIgnoreCase("")) {
			msg += "-- "+Language.DatabaseName+".\n";
		}
		if(txtDBUsername.getText().trim().equalsIgnoreCase("")) {
			msg += "-- "+Language.DatabaseUsername+".\n";
		}
		
		if(!msg.equalsIgnoreCase("")) {
			msg = Language.MsgSetup3+"...\n"+msg;
		}
		
		return msg;
		
	}

	/**
	 * Validates the fields, makes sure the backup folder exists, detects the server version
	 * through a DSN aimed at master, repoints the DSN at the target database, and launches a
	 * BACKUP DATABASE command.
	 */
	private JButton getBtnDB_Backup() {
		if (btnDB_Backup == null) {
			btnDB_Backup = new JButton(Language.Backup);
			btnDB_Backup.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					String errMsg = getCheckDBSetting();
					if(!errMsg.equalsIgnoreCase("")) {
						JOptionPane.showMessageDialog(null, errMsg, Language.Error, JOptionPane.ERROR_MESSAGE);
						return;
					}
					else {
						// Reached only when the three database fields passed, so at this point
						// errMsg can hold only the backup-path line.
						if(txtEMSBackup.getText().trim().equalsIgnoreCase("")) {
							errMsg += "\n-- "+Language.DatabaseBackupPath+".";
						}
						
						if(!errMsg.equalsIgnoreCase("")) {
							String msg = Language.MsgSetup3+"...";
							msg += errMsg;
							JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
							return;
						} else {
							// mkdir creates only the last path element, so the parent of the
							// backup folder must already exist.
							if(!new File(txtEMSBackup.getText().trim()).exists())
								new File(txtEMSBackup.getText().trim()).mkdir();
						}
					}

					System.out.println("\nBackup EMS Database start...");
					String sqlcmd = "isql";	//使用isql(SQL2000)/sqlcmd(SQL2005)
					Runtime runtime = null;
					String command = null;
					Process p1 = null;
					String version=null;
					// The DSN takes the database name as its name but starts with master as its
					// default database, so checkDBVersion can connect before the target database
					// is involved.
					if (!setODBC_DSN("master")) {
						System.out.println("\nBackup EMS Database failure...");
						return;
					}
					version = checkDBVersion();
					if(version==null) {
						System.out.println("\nBackup EMS Database failure...(Version isn't found.)");
						return;
					}
					// Only a major version of 9 switches to sqlcmd; SQL2000 and "unknown" both
					// keep isql.
					if (version.equals("SQL2005")) {
						sqlcmd = "sqlcmd";
					}
					
					if (!setODBC_DSN(txtDBName.getText().trim())) {
						System.out.println("\nBackup EMS Database failure...");
						return;
					}
					
					Calendar cal = new GregorianCalendar();
					// The calendar fields are joined without zero padding, e.g. month 3, day 5,
					// hour 9, minute 7 and second 4 append "35974" after the year digits.
					String strDateTime = cal.get(Calendar.YEAR) + "" + (cal.get(Calendar.MONTH) + 1) + "" + cal.get(Calendar.DAY_OF_MONTH) + "" + cal.get(Calendar.HOUR_OF_DAY) + "" + cal.get(Calendar.MINUTE) + "" + cal.get(Calendar.SECOND);
					runtime = Runtime.getRuntime();
					// -Q runs a single T-SQL BACKUP whose target path joins the backup folder and
					// EMS_Database_<stamp>.bak with a backslash.
					command = sqlcmd+" -U " + txtDBUsername.getText().trim() +
						" -P " + new String(txtDBPassword.getPassword()) +
						" -S " + txtDBServerIP.getText().trim() +
						" -Q \"BACKUP DATABASE " + txtDBName.getText().trim() +
						" TO DISK='" + txtEMSBackup.getText().trim() + "\\EMS_Database_" + strDateTime + ".bak'\"";
					
					// the password is masked in the console output
					System.out.println(command.replace(" -P " + new String(txtDBPassword.getPassword()) + " -S ", " -P **** -S "));
					try {
						// runtime.exec returns as soon as the process starts, so the finish
						// message below can appear while the backup is still running.
						p1 = runtime.exec(command);

					} catch (Exception sqlex) {
						sqlex.printStackTrace();
					}
					
					System.out.println("Backup EMS Database already finished.\n");
					JOptionPane.showMessageDialog(null, Language.MsgUpgrade3, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);					
				}

			});

		}
		return btnDB_Backup;
	}

	private JButton getBtnDB_Restore() {
		if (btnDB_Restore == null) {
			btnDB_Restore = new JButton(Language.Restore);
			btnDB_Restore.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					String errMsg = getCheckDBSetting();
					if(!errMsg.equalsIgnoreCase("")) {
						JOptionPane.showMessageDialog(null, errMsg, Language.Error, JOptionPane.ERROR_MESSAGE);
						return;
					}
					else {
						if(txtEMSBackup.getText().trim().equalsIgnoreCase("")) {
							errMsg += "\n-- "+Language.DatabaseBackupPath+".";
						}
						
						if(!errMsg.equalsIgnoreCase("")) {
							String msg = Language.MsgSetup3+"...";
							msg += errMsg;
							JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
							return;
						}
					}

					System.out.println("\nRestore EMS Database start...");
					//開啟檔案選擇器
					JFileChooser fc = new JFileChooser( txtEMSBackup.getText().trim() );
					fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
					int option = fc.showOpenDialog(null);
					if(option != JFileChooser.APPROVE_OPTION) {
						System.out.println("\nRestore EMS Database already cancelled.");
						return;
					}

					String sqlcmd = "isql";	//使用isql(SQL2000)/sqlcmd(SQL2005)
					Runtime runtime = null;
					String command = null;
					Process p1 = null;
					String version=null;
					
					if (!setODBC_DSN("master")) {
						System.out.println("\nRestore EMS Database failure...");
						return;
					}
					version = checkDBVersion();
					if(version==null) {
						System.out.println("\nRestore EMS Database failure...(Version isn't found.)");
						return;
					}
					if (version.equals("SQL2005")) {
						sqlcmd = "sqlcmd";
					}
					
					runtime = Runtime.getRuntime();
					// The command issues CREATE DATABASE with the entered name, built after the
					// version check has picked isql or sqlcmd.
					command = sqlcmd+" -U " + txtDBUsername.getText().trim() +
						" -P " + new String(txtDBPassword.getPassword()) +
						" -S " + txtDBServerIP.getText().trim() +
						" -Q \"Create DATABASE " + txtDBName.getText().trim() + "\"";
					
					// the password is masked in the console output
					System.out.println(command.replace(" -P " + new String(txtDBPassword.getPassword()) + " -S ", " -P **** -S "));
					try {
						p1 = runtime.exec(command);
						// Printed once exec has started the process; an exception from exec
						// instead shows MsgDBCreateFail and ends the restore.
						System.out.println("Create "+ txtDBName.getText().trim() + " Database OK.");
					} catch (Exception sqlex) {
						sqlex.printStackTrace();
						String msg = Language.MsgDBCreateFail;
						JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						System.out.println("Create "+ txtDBName.getText().trim() + " Database Failed.");
						System.out.println("\nRestore EMS Database failure...");
						return;
					}
					
					if (!setODBC_DSN(txtDBName.getText().trim())) {
						System.out.println("\nRestore EMS Database failure...");
						return;
					}
					
					runtime = Runtime.getRuntime();
					try {
						p1 = runtime.exec(command);
					} catch (Exception sqlex) {
						sqlex.printStackTrace();
					}
					
					System.out.println("Restore EMS Database already finished.\n");
					JOptionPane.showMessageDialog(null, Language.MsgUpgrade4, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);					
				}

			});

		}
		return btnDB_Restore;
	}

	/**
	 * Registers a system DSN for the "SQL Server" driver, named and described after the database
	 * name, using SQL authentication and the given default database. For example, name "ems" with
	 * database "master" produces
	 * "DSN=ems|Description=ems-DSN|SERVER=<ip>|Trusted_Connection=No|Database=master". It returns
	 * true once odbcconf's output has been read to the end; the exit code is not examined, and
	 * only an IOException yields false with the MsgSetup5 dialog.
	 */
	private boolean setODBC_DSN(String database) {
		System.out.print("Configure ODBC DSN ... ");
		
		Runtime runtime = Runtime.getRuntime();
		
		String DSN="odbcconf.exe /a {CONFIGSYSDSN \"SQL Server\" \"DSN="+txtDBName.getText().trim()+
			"|Description="+txtDBName.getText().trim()+"-DSN|SERVER="+txtDBServerIP.getText().trim()+
			"|Trusted_Connection=No|Database="+database+"\"}";
		
		boolean isSuccess = false;
		String errorMsg = null;
		try {
			Process p = runtime.exec(DSN);

			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			// Reading stdout until it closes keeps this method from returning before odbcconf has
			// finished writing its output.
			for(String line = null; (line=br.readLine())!=null;) {
				System.out.println(line);
			}
			br.close();
			isSuccess = true;
		} 
		catch (IOException e) {
			errorMsg = e.getMessage();
			String msg = Language.MsgSetup5;
			JOptionPane.showMessageDialog(this.frame, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
		}
		
		if(isSuccess) {
			System.out.println("OK.");
		}
		else {
			System.out.println("Failed: "+errorMsg);
		}
		
		return isSuccess;
	}
	
	/**
	 * Connects through the DSN named after the database name and takes the text before the first
	 * dot of serverproperty('productversion') as the major number. For example, "9.00.1399.06"
	 * gives 9 and SQL2005, 8 gives SQL2000, and "10.50..." gives "unknown". It returns null when
	 * the driver class is missing (console only) or on an SQLException (which also shows a
	 * dialog).
	 */
	private String checkDBVersion() {
		System.out.print("Check Database version ... ");
		String _drvname = "sun.jdbc.odbc.JdbcOdbcDriver";
		String _url = "jdbc:odbc:"+txtDBName.getText().trim();
		String _user = txtDBUsername.getText().trim();
		String _passw = new String(txtDBPassword.getPassword());
		String version = null;
		String errorMsg = null;
		
		try {
			Class.forName(_drvname);
			Connection con=DriverManager.getConnection(_url, _user, _passw);

			Statement stmt=con.createStatement();
			stmt.executeQuery("select serverproperty('productversion')");
			ResultSet rs=stmt.getResultSet();
			rs.next();
			String ver=rs.getString(1).trim();
			int verID = Integer.parseInt(ver.substring(0, ver.indexOf('.')));
			if(verID == 8)
				version = "SQL2000";
			else if(verID == 9)
				version = "SQL2005";
			else
				version = "unknown";
			rs.close();
			stmt.close();
			con.close();
		}
		catch(ClassNotFoundException e) {
			errorMsg = e.getMessage();
		} catch (SQLException e) {
			errorMsg = e.getMessage();
			JOptionPane.showMessageDialog(this.frame, e.getMessage(), Language.SQLError, JOptionPane.ERROR_MESSAGE);
		}
		
		if(version==null) {
			System.out.println("Failed: "+errorMsg);
		} else {
			System.out.println("OK.");
		}

		return version;
	}

	/**
	 * Validates the fields, requires the upgrade database folder, detects the version, repoints
	 * the DSN at the target database, then launches one sqlcmd or isql run per .sql file.
	 */
	private JButton getBtnDB_Upgrade() {
		if (btnDB_Upgrade == null) {
			btnDB_Upgrade = new JButton(Language.Upgrade);
			btnDB_Upgrade.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//檢查DB Setting是否完整
					String errMsg = getCheckDBSetting();
					if(!errMsg.equalsIgnoreCase("")) {
						JOptionPane.showMessageDialog(null, errMsg, Language.Error, JOptionPane.ERROR_MESSAGE);
						return;
					} 

					//檢查Upgrade Database路徑是否存在
					if(!errMsg.equalsIgnoreCase("")) {
						String msg = Language.MsgSetup3+"...";
						msg += errMsg;
						JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						return;
					} else {
						// The folder is resolved against the working directory, not the install
						// path; a missing folder ends the upgrade with MsgFolderNotFound.
						try {
							File path = new File(strUpgradeDatabase);
							if(!path.exists()) {
								String msg = strUpgradeDatabase + ": "+Language.MsgFolderNotFound+".";
								JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
								return;
							}
						} catch (Exception ex) {
							JOptionPane.showMessageDialog(null, ex.toString(), Language.Error, JOptionPane.ERROR_MESSAGE);
							return;
						}
					}
					System.out.println("\nUpgrade EMS Database start...");
					String sqlcmd = "isql";	//使用isql(SQL2000)/sqlcmd(SQL2005)
					Runtime runtime = null;
					String command = null;
					Process p1 = null;
					String version=null;
					if (!setODBC_DSN("master")) {
						System.out.println("\nUpgrade EMS Database failure...");
						return;
					}
					version = checkDBVersion();
					if(version==null) {
						System.out.println("\nUpgrade EMS Database failure...(Version isn't found.)");
						return;
					}
					if (version.equals("SQL2005")) {
						sqlcmd = "sqlcmd";
					}
					
					if (!setODBC_DSN(txtDBName.getText().trim())) {
						System.out.println("\nUpgrade EMS Database failure...");
						return;
					}
					
					// run every .sql script found in the upgrade database folder
					File fileUpdate = new File(strUpgradeDatabase);
					// Scripts run in the order listFiles returns them, and the JDK does not
					// guarantee any particular order.
					File[] fileList = fileUpdate.listFiles();
					for (File file : fileList) {
						String fileName = file.getName();
						
						if (fileName.endsWith(".sql")) {
							runtime = Runtime.getRuntime();
							// -d selects the target database and -i names the script, joined to
							// the folder with a backslash.
							command = sqlcmd + " -U " + txtDBUsername.getText().trim() +
										" -P " + new String(txtDBPassword.getPassword()) +
										" -S " + txtDBServerIP.getText().trim() +
										" -d " + txtDBName.getText().trim() +
										" -i " + strUpgradeDatabase + "\\" + fileName;

							// the password is masked in the console output
							System.out.println(command.replace(" -P " + new String(txtDBPassword.getPassword()) + " -S ", " -P **** -S "));
							try {
								p1 = runtime.exec(command);
							} catch (Exception sqlex) {
								sqlex.printStackTrace();
								System.out.println(sqlex.getMessage());
							}
						}
					}

					System.out.println("Upgrade EMS Database already finished.\n");
					JOptionPane.showMessageDialog(null, Language.MsgUpgrade5, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);					
				}

			});

		}
		return btnDB_Upgrade;
	}

	/**
	 * Requires the install path, then zips the whole install tree into EMS_System_<stamp>.zip
	 * inside the backup folder; exceptions are printed to the console without a dialog.
	 */
	private JButton getBtnSystem_Backup() {
		if (btnSystem_Backup == null) {
			btnSystem_Backup = new JButton(Language.Backup);
			btnSystem_Backup.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					String errMsg = "";
					if(txtEMSPath.getText().trim().equalsIgnoreCase("")) {
						errMsg += "\n-- "+Language.EMSInstallPath+".";
					}
					if(txtEMSBackup.getText().trim().equalsIgnoreCase("")) {
					}
					if(!errMsg.equalsIgnoreCase("")) {
						String msg = Language.MsgSetup3+"...";
						msg += errMsg;
						JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
						return;
					} 
					
					System.out.println("\nBackup EMS System start...");
					Calendar cal = new GregorianCalendar();
					String strDateTime = cal.get(Calendar.YEAR) + "" + (cal.get(Calendar.MONTH) + 1) + "" + cal.get(Calendar.DAY_OF_MONTH) + "" + cal.get(Calendar.HOUR_OF_DAY) + "" + cal.get(Calendar.MINUTE) + "" + cal.get(Calendar.SECOND);
					try {
						// The stamp uses the same unpadded field concatenation as the database
						// backup, and the same string is reused in the success message so that
						// both name the same file.
						zipDir(txtEMSBackup.getText().trim() + File.separator + "EMS_System_" + strDateTime + ".zip", txtEMSPath.getText().trim());
						System.out.println("Backup EMS System already finished.\n");
						String msg = Language.MsgUpgrade6 + "\n"+Language.FilePath + ": " + txtEMSBackup.getText().trim() + File.separator + "EMS_System_" + strDateTime + ".zip";
						JOptionPane.showMessageDialog(null, msg, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);					
					} catch (Exception ex) {
						System.out.println(ex.toString());
					}	
				}

			});

		}
		return btnSystem_Backup;
	}
	
	/**
	 * Opens the archive, fills it recursively from the given directory, then closes it, which
	 * writes the zip's central directory.
	 */
	private void zipDir(String zipFileName, String dir) throws Exception {
		File dirObj = new File(dir);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
				zipFileName));
		System.out.println("Creating : " + zipFileName);
		addDir(dirObj, out);
		out.close();
	}

	/**
	 * Recurses into subdirectories, which get no entries of their own, so empty folders are absent
	 * from the archive. Each file's entry name is its absolute path, and its bytes are copied
	 * through a 1024-byte buffer until read returns -1.
	 */
	private void addDir(File dirObj, ZipOutputStream out) throws IOException {
		File[] files = dirObj.listFiles();
		byte[] tmpBuf = new byte[1024];

		for (int i = 0; i < files.length; i++) {
			if (!files[i].isDirectory()) {
				FileInputStream in = new FileInputStream(files[i]
						.getAbsolutePath());
				System.out.println(" Adding: " + files[i].getAbsolutePath());
				out.putNextEntry(new ZipEntry(files[i].getAbsolutePath()));
				int len;
				while ((len = in.read(tmpBuf)) > 0) {
					out.write(tmpBuf, 0, len);
				}
				out.closeEntry();
				in.close();
			} else {
				addDir(files[i], out);
			}
		}
	}
	
	/**
	 * Runs the Windows attrib command to clear the read-only and hidden flags on the given path;
	 * the command is launched without waiting, and launch failures are only printed.
	 */
	private void setFileAttrib(Runtime runModifyFileAttrib, String strFileDestPath) {
		try {
			runModifyFileAttrib.exec("attrib -r -h " + strFileDestPath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * fileEMSPath is a local set to null, so the chooser opens at its default directory each time;
	 * cancelling leaves the backup field unchanged.
	 */
	private class SelectEMSBackupPathListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			File fileEMSPath = null;	
			JFileChooser fc = new JFileChooser();
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (fileEMSPath != null)
				fc.setCurrentDirectory(fileEMSPath);
			int option = fc.showOpenDialog(null);
			if (option != JFileChooser.APPROVE_OPTION)
				return;
			fileEMSPath = fc.getSelectedFile();
			txtEMSBackup.setText(fileEMSPath.getAbsolutePath());
		}

	}
	
	/**
	 * Accepts an install folder only if <path>/lib/EMS.jar exists as a regular file, e.g. C:\EMS
	 * needs C:\EMS\lib\EMS.jar; otherwise it shows MsgUpgrade1 and returns false.
	 */
	private boolean checkEMSPath() {
		String filePath = txtEMSPath.getText().trim() + File.separator + "lib" + File.separator + "EMS.jar";
		File fileEMSLib = new File(filePath);
		if(!fileEMSLib.exists() || fileEMSLib.isDirectory()) {
			JOptionPane.showMessageDialog(null, Language.MsgUpgrade1, Language.Error, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * fileDst names the parent folder, and the real target is that folder plus the source's name.
	 * A directory is created with mkdir, so its parent must exist, and its children are then
	 * copied into it recursively; e.g. source ems\lib with destination C:\EMS creates C:\EMS\lib.
	 * A file copy adds the destination's resulting length to fileCopiedSize; a failure is only
	 * logged and adds nothing, which the upgrade's size comparison then detects.
	 */
	private void copyFile(File fileSrc, File fileDst, Runtime runModifyFileAttrib) {
		fileDst = new File(fileDst.getAbsolutePath() + File.separator + fileSrc.getName());
		
		if (fileSrc.isDirectory()) {
			fileDst.mkdir();
			for (File fileChild : fileSrc.listFiles()) {
				copyFile(fileChild, fileDst, runModifyFileAttrib);
			}
			return;
		} else {
			//檔案複製
			FileChannel	in = null;
			FileChannel	out = null;
			try {
				in = new FileInputStream(fileSrc).getChannel();
				out = new FileOutputStream(fileDst).getChannel();

				in.transferTo(0, in.size(), out);
				
				in.close();
				out.close();
				fileCopiedSize += fileDst.length();
				logMessage("Copy "+fileSrc.getName()+ " to "+fileDst.getPath()+", file size:"+fileSrc.length());
			} catch (Exception e) {
				String msg = "File copied failed!!, filename:"+fileSrc.getName();
				logMessage(msg);
			} finally {
				try { if (in != null) in.close(); } catch (IOException e2) {}
				try { if (out != null) out.close(); } catch (IOException e2) {}
			}
		}
		
		return;
	}

	/**
	 * Sums file lengths recursively; the compound += narrows each long length to int, the same way
	 * copyFile adds to fileCopiedSize, so both totals are computed alike.
	 */
	private int getFileSize(File file) {
		int size = 0;
		if (file.isDirectory()) {
			for (File fileChild : file.listFiles()) {
				size += getFileSize(fileChild);
			}
			return size;
		} else {
			size += file.length();
		}
		return size;	
	}

	private void logMessage(String msg) {
		logMessage(msg, true);
	}

	/**
	 * The message "start" (any case) becomes the frame title plus "... Start." and truncates the
	 * log; every other message appends. An empty message writes a blank line without a timestamp,
	 * the file is reopened and closed on each call, and write failures are only printed.
	 */
	private void logMessage(String msg, boolean printable) {
		boolean fileAppend = true;
		if (msg.equalsIgnoreCase("start")) {
			msg = frame.getTitle() + "... Start.";
			fileAppend = false;
		}
		if (printable)
			System.out.println(msg);
		try {
			PrintWriter writer; 
			writer = new PrintWriter(new FileWriter(PATH_UPGRADE_LOG, fileAppend));
			if (msg.equals(""))
				writer.println("");
			else
				writer.println(TimeFormatter.getCurrentTime() + ": " + msg);
			writer.close();
		} catch (Exception e) {
			System.out.println(e.getMessage());	
		}
		
	}
	
	/**
	 * Reopens the directory chooser until the chosen folder passes checkEMSPath or the user
	 * cancels; each rejected choice stays in the field, and checkEMSPath shows its error dialog.
	 */
	private class btEMSPathListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			File fileSel = null;
			if (txtEMSPath.getText() != null)
				fileSel = new File(txtEMSPath.getText().trim());
			do {
				JFileChooser fc = new JFileChooser();
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if (fileSel != null)
					fc.setCurrentDirectory(fileSel);
				int option = fc.showOpenDialog(null);
				if (option != JFileChooser.APPROVE_OPTION)
					return;
				fileSel = fc.getSelectedFile();
				txtEMSPath.setText(fileSel.getAbsolutePath());
			} while (!checkEMSPath());

		}

	}

	private class btUpgradeListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Reset before each run, so repeated clicks compare only the current copy's bytes.
			fileCopiedSize = 0;
			// With the value fixed at 1, the run stops after the size check with MsgUpgrade7, and
			// the setup.bat, system.conf, config-file and preference steps below are reached only
			// when this value is 0.
			int flagTest = 1;	// 0:release 1:test
			String oldEMSpath = txtEMSPath.getText().trim();
			// 檢查必要欄位是否有填寫
			Vector<String> vtErrorMsg = new Vector<String>();
			
			// The vector collects the labels of empty required fields; only the install path is
			// required here.
			if (oldEMSpath.length() == 0) {
				vtErrorMsg.add(labEMSPath.getText());
			}

			if (vtErrorMsg.size() != 0) {
				String msg = Language.MsgSetup3 + " ";
				for (int i = 0; i < vtErrorMsg.size(); i++) {
					msg += "\n* " + vtErrorMsg.get(i);
				}
				msg += "\n\n";
				JOptionPane.showMessageDialog(frame, msg, Language.Error,
						JOptionPane.ERROR_MESSAGE);
				logMessage(msg);
				return;
			}
			if (!checkEMSPath())
				return;

			Runtime runModifyFileAttrib = Runtime.getRuntime();
			long time=System.currentTimeMillis(); 
			final File dirNewEMS = new File(new File(PATH_EMSLIB).getAbsoluteFile().getParent() + File.separator + "ems");
			final File dirOldEMS = new File(oldEMSpath);
			int totalSize = 0;
			// Only subdirectories of the ems folder are copied and counted, so plain files
			// directly inside it are skipped.
			for (File fileChild : dirNewEMS.listFiles()) {
				if (fileChild.isDirectory()) {
					copyFile(fileChild, dirOldEMS, runModifyFileAttrib);
					totalSize += getFileSize(fileChild);
				}
			}
			logMessage("Copy all files finish, elapsed time:"+(System.currentTimeMillis()-time));

			// Example: if the source folders total 5000 bytes and a 200-byte file fails to copy,
			// fileCopiedSize is 4800, so MsgUpgrade2 is shown and the upgrade stops.
			if(fileCopiedSize!=totalSize) {
				String msg = Language.MsgUpgrade2;
				JOptionPane.showMessageDialog(null, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
				return;
			}
			logMessage("Checksum is OK. source files size:"+totalSize+", copied size:"+fileCopiedSize);
			
			if(flagTest==1) {
				JOptionPane.showMessageDialog(null, Language.MsgUpgrade7, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// Modify setup.bat
			File fileOld = new File(oldEMSpath + File.separator + "setup.bat");
			if(fileOld.exists()) {
				
				File fileSrc = new File(strUpgradeSystem + File.separator + "setup.bat");
				if (fileSrc.exists()) {
					if(!fileOld.exists()) {
						try {
							new File(txtEMSPath.getText().trim()+ File.separator + "setup.bat").createNewFile();
						} catch (IOException e1) {
						}
					}
					if(fileOld.exists()) {
						try {
							// Each payload line containing SetupTool gets the current language
							// option inserted after that word before being written over the
							// installed setup.bat; any exception is swallowed.
							String strLangRunCode = "-lang "+Language.getLangCodeName();
							BufferedReader reader = new BufferedReader(new FileReader(strUpgradeSystem + File.separator + "setup.bat"));
							PrintWriter writer=new PrintWriter(new FileWriter(fileOld.getAbsolutePath()));
							String line = null;
							while ((line = reader.readLine()) != null) {
								if (line.contains("SetupTool")) {
									line = line.replace("SetupTool", "SetupTool "+strLangRunCode);
								}
								writer.println(line);
							}
							reader.close();
							writer.close();
						} catch (Exception e1) {
						}
					}
				}
				else {
					System.out.println("\nCopy File: "+strUpgradeSystem + File.separator + "setup.bat"+" isn't found.");
				}
			}
			
			/********** 在system.conf記錄安裝時間與版本號碼 **********/
			try {
				String installDate="", version="", sys1="", sys2="";
				String confLine = null;
				
				Calendar cal = new GregorianCalendar();
				String strDateTime = cal.get(Calendar.YEAR) + "" + (cal
						.get(Calendar.MONTH) + 1)
						+ "" + cal.get(Calendar.DAY_OF_MONTH) + ""
						+ cal.get(Calendar.HOUR_OF_DAY) + ""
						+ cal.get(Calendar.MINUTE) + ""
						+ cal.get(Calendar.SECOND);
				// Every line is first copied into a timestamped .bak file while the installDate,
				// sys1 and sys2 lines are remembered and version is set to the current main id.
				// system.conf is then rewritten with only those four lines, in a fixed order with
				// blank lines after sys1 and sys2. Any other lines survive only in the backup, and
				// a key absent from the file becomes an empty line.
				PrintWriter writer=new PrintWriter(txtEMSPath.getText().trim()+File.separator+fileScript.getName()+File.separator+fileScriptConfig.getName()+ File.separator + "system.conf."+strDateTime+".bak");
				BufferedReader in = new BufferedReader(new FileReader(txtEMSPath.getText().trim()+File.separator+fileScript.getName()+File.separator+fileScriptConfig.getName()+ File.separator + "system.conf"));
				while((confLine=in.readLine())!=null) {
					if (confLine.startsWith("version=")) {
						version = "version="+MakeVersion.VERSION_MAINID;
					} else { 
						if(confLine.startsWith("installDate=")) {
							installDate = confLine;
						}
						else if(confLine.startsWith("sys1=")) {
							sys1 = confLine;
						}
						else if(confLine.startsWith("sys2=")) {
							sys2 = confLine;
						}
					}
					writer.println(confLine);
				}
				in.close();
				writer.close();
				
				writer=new PrintWriter(txtEMSPath.getText().trim()+File.separator+fileScript.getName()+File.separator+fileScriptConfig.getName()+ File.separator + "system.conf");
				writer.println(installDate);
				writer.println(version);
				writer.println(sys1);
				writer.println();
				writer.println(sys2);
				writer.println();
				writer.close();
			} catch (IOException ioe) {
				System.out.println(ioe.toString());
			}
			
			
			/********** 複製Install部份 **********/
			// Modify file<CD_Install_System.properties>
			fileOld = new File(txtEMSPath.getText().trim()+File.separator+fileScript.getName()+File.separator+fileScriptConfig.getName()+ File.separator + "CD_Install_System.properties");
			// The installed properties file is deleted first so that the copy from the system
			// payload replaces it.
			if(fileOld.exists()) {
				fileOld.delete();
			}
			File fileSrc = new File(strUpgradeSystem + File.separator + fileScript.getName() + File.separator + fileScriptConfig.getName() + File.separator + "CD_Install_System.properties");
			if (fileSrc.exists()) {
				copyFile(fileSrc, fileOld, runModifyFileAttrib);
			}
			else {
				System.out.println("\nCopy File: "+strUpgradeSystem + File.separator + fileScript.getName() + File.separator + fileScriptConfig.getName() + File.separator + "CD_Install_System.properties"+" isn't found.");
			}

			// ems_server.conf
			fileOld = new File(txtEMSPath.getText().trim()+File.separator+fileScript.getName()+File.separator+fileScriptConfig.getName()+ File.separator + "ems_server.conf");
			// Copied only when the install lacks this file, so an existing server configuration is
			// kept.
			if(!fileOld.exists()) {
				fileSrc = new File(strUpgradeSystem + File.separator + fileScript.getName() + File.separator + fileScriptConfig.getName() + File.separator + "ems_server.conf");
				if (fileSrc.exists()) {
					copyFile(fileSrc, fileOld, runModifyFileAttrib);
				}
				else {
					System.out.println("\nCopy File: "+strUpgradeSystem + File.separator + fileScript.getName() + File.separator + fileScriptConfig.getName() + File.separator + "ems_server.conf"+" isn't found.");
				}
			}

			// Creates ems_server.bat from server.bat only when it does not exist yet. Each replace
			// acts on every occurrence, in order, e.g. "java -cp x NMSServer" becomes "javaw -cp x
			// NMSServerGui"; "NMS Server" with its space does not match "NMSServer".
			fileOld = new File(txtEMSPath.getText().trim() + File.separator + "ems_server.bat");
			if(!fileOld.exists()) {
				fileOld = new File(txtEMSPath.getText().trim() + File.separator + "server.bat");
				if(fileOld.exists()) {
					try {	
						BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(txtEMSPath.getText().trim() + File.separator + "server.bat"))));
						BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(txtEMSPath.getText().trim() + File.separator + "ems_server.bat"))));
						for(String line=null;(line=br.readLine())!=null;) {
							line= line.replace("NMS Server", "EMS Server");
							line= line.replace("java", "javaw");
							line=line.replace("NMSServer", "NMSServerGui");
							bw.write(line);
							bw.newLine();
						}
						bw.flush();
						bw.close();
						br.close();
						
						System.out.println("\nCreate File: "+txtEMSPath.getText().trim()+File.separator+"ems_server.bat"+" is already created successfully.");

					} catch(IOException ioe) {
						System.out.println("\nCreate File Error: "+ioe.getMessage());
					}
				}
			}
			
			//***** 修改upgrade_code: 設為已upgrade
			//***** 修改side: 0:server側 1:client側
			prefEMSSystem.put("setup_path", txtEMSPath.getText().trim().toLowerCase().replace("\\", "/"));
			prefEMSSystem.put("upgrade_code", "1");
			if(new File(txtEMSPath.getText().trim() + File.separator + "server.bat").exists()) {
				prefEMSSystem.put("side", "0");
			} else if(new File(txtEMSPath.getText().trim() + File.separator + "client.bat").exists()) { 
				prefEMSSystem.put("side", "1");
			} else { 
				prefEMSSystem.put("side", "0");
			}
			/***** Upgrade Finish *****/
			
			System.out.println("\nUpgrade EMS System already finished.\n");
			JOptionPane.showMessageDialog(null, Language.MsgUpgrade7, Language.MsgTypeInformation, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Exits through systemExit, the same path the window-closing handler uses.
	 */
	private class btExitListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			systemExit();
		}
	}
}
