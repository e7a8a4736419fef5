/*
 * Replaces the library folder of an installed EMS with the local "lib" folder, then runs the SQL
 * scripts in the local "patch" folder against that installation's database. The user sets the
 * install directory by typing it or choosing it. checkCopied turns that directory into fileSel and
 * fileCopied, the existing "lib" or "jars" folder inside it, and update must only run after
 * checkCopied returns true. update deletes fileCopied, copies lib into it, compares total sizes,
 * reads the database settings from the install's system config, picks the command-line tool from
 * the server version, and runs the scripts on a worker thread while a separate progress window
 * advances.
 */
package com.zaldatro.nms.setup;

import com.zaldatro.nms.language.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class Update {
	/**
	 * Source of the new files, resolved against the working directory; its name is also the first
	 * folder name looked for under the chosen directory.
	 */
	File fileLib = new File("lib");
	/**
	 * Only the name of this folder is used, as the second folder name looked for under the chosen
	 * directory.
	 */
	File fileLib2 = new File("jars");
	/**
	 * fileSel is the chosen install directory; fileCopied is the folder inside it that gets
	 * replaced, set only by checkCopied.
	 */
	File fileSel, fileCopied;
	JTextField txtEMSPath;
	JFrame frame;
	
	public static void main(String[] args) {		
		// If the system look and feel cannot be set, the default one is kept.
		try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); }
		catch(Exception exp) { }		
		
		Update update = new Update();
		update.initFrame();
	}	
	
	private void initFrame() {
		JPanel panC = new JPanel();
		panC.setLayout(new GridLayout(0,1));
		Border bd1 = BorderFactory.createEmptyBorder(10,10,10,10);
		Border bd2 = BorderFactory.createTitledBorder("");
		panC.setBorder(BorderFactory.createCompoundBorder(bd1,bd2));
			
		JLabel labEMSPath = new JLabel("EMS Installed Path:");
		// Until the user edits it or picks a folder, the field holds the local lib folder itself,
		// which checkCopied will not accept as an install directory.
		txtEMSPath = new JTextField(fileLib.getAbsolutePath());
		
		JButton btEMSPath = new JButton("...");
		btEMSPath.addActionListener(new BtEMSPathListener());
			
		JCheckBox ckBox = new JCheckBox("Backup Old Version ");
		
		JLabel labProcess = new JLabel("Process:");
		JProgressBar pbar = new JProgressBar();
				
		JButton btUpdate = new JButton("Update");
		btUpdate.addActionListener(new BtUpdateListener());
		
		JButton btExit = new JButton("Cancel");
		btExit.addActionListener(new BtExitListener());
		
		JPanel panEMSPath = new JPanel(new BorderLayout(5,5));
		panEMSPath.add(txtEMSPath);
		panEMSPath.add(btEMSPath,BorderLayout.EAST);
		
		panC.add(labEMSPath);
		panC.add(panEMSPath);
		panC.add(new JLabel());
		panC.add(ckBox);
		panC.add(new JLabel());
		panC.add(labProcess);
		panC.add(pbar);
		panC.add(new JLabel());
	
		JPanel panButton = new JPanel(new GridLayout(1,0,10,0));
		panButton.add(btUpdate); panButton.add(btExit);
		
		JPanel panS = new JPanel();
		panS.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		panS.add(panButton);
		
		JPanel panUpdate = new JPanel(new BorderLayout());
		panUpdate.add(panC); panUpdate.add(panS,BorderLayout.SOUTH);
		
		frame = new JFrame();
		frame.getContentPane().add(panUpdate);
		
		frame.setSize(500,300);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);			
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	private void update() {
		// The whole target tree is removed first; if any entry cannot be deleted, the update stops
		// before anything is copied.
		if(!deleteFile(fileCopied)) { 
			String msg = "File delete failed !!";
			JOptionPane.showMessageDialog(null,msg,Language.Error,JOptionPane.WARNING_MESSAGE);
			return;	
		}
		long time = System.currentTimeMillis();
		// the new files go into the folder just emptied, under its own name ("lib" or "jars")
		fileCopied.mkdir();
		// Each top-level entry of lib is copied recursively into the recreated folder.
		for(File fileChild : fileLib.listFiles()) copyFile(fileChild, fileCopied);
		System.out.println("Copy time:"+(System.currentTimeMillis()-time));
		// Totals are compared, not single files: if a 1000-byte file arrives with only 600 bytes,
		// the sums differ and the database step never runs.
		if(getFileSize(fileLib)!=getFileSize(fileCopied)) {
			String msg = "File update failed !!";
			JOptionPane.showMessageDialog(null,msg,Language.Error,JOptionPane.WARNING_MESSAGE);
			return;										
		}
		else {
			System.out.println("fileSize_src:"+getFileSize(fileLib)+", fileSize_copied:"+getFileSize(fileCopied));
		}			
		
		/* 檢查 SQL Server 版本, 若 9.X 則以 sqlcmd.exe 執行, 其餘版本則中止; 無法連線時以 isql.exe 執行 */
			
		// The database of the installed EMS, as its setup wrote it in system.conf
		Properties conf = new Properties();
		try (FileReader reader = new FileReader(new File(fileSel, SysParam.FILE_SystemConfig))) { conf.load(reader); }
		catch(Exception exp) { }
		// When system.conf has no DBPARA entry, a built-in encoded default is used;
		// decodeParameter yields the database name, user and password read below.
		HashMap<String, String> dbPara = SetupTool.decodeParameter(conf.getProperty("DBPARA", "0365727d02736600"));
		String dBServer = conf.getProperty("DBServer", "127.0.0.1");
		String dBName = dbPara.get(SetupTool.PARA1);
		String username = dbPara.get(SetupTool.PARA2);
		String password = dbPara.get(SetupTool.PARA3);
		String sqlcmd = "isql";
					
		try {
			// The database name doubles as the ODBC data source name.
			Connection con = DriverManager.getConnection("jdbc:odbc:"+dBName,username,password);
			Statement stmt = con.createStatement();
			stmt.executeQuery("select serverproperty('productversion')");
			ResultSet rs = stmt.getResultSet();
			rs.next();
			String ver = rs.getString(1).trim();
			// The major version is the text before the first dot, so "9.00.1399.06" gives 9.
			int verID = Integer.parseInt(ver.substring(0,ver.indexOf('.')));
			// Only major version 9 switches to sqlcmd; any other version shows a message and
			// returns before any script runs. If connecting or querying throws, the error is shown
			// and the scripts still run with isql.
			if(verID==9) sqlcmd = "sqlcmd";
			else {
				String msg = Language.MsgSystem_DB3;
				JOptionPane.showMessageDialog(null,msg,Language.Error+"",JOptionPane.ERROR_MESSAGE);
				return;				
			}
			rs.close();
			stmt.close();
			con.close();
		}
		catch(Exception exp) {
			JOptionPane.showMessageDialog(null,exp.getMessage(),Language.SQLError,JOptionPane.ERROR_MESSAGE);							
		}							
		
		final JProgressBar pbar = new JProgressBar();
		final JFrame frame = new JFrame();
		frame.getContentPane().add(pbar);
		frame.pack(); frame.setVisible(true); frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				
		new Thread() {
	     	public void run() {
				int i = 0;
				// The ticker climbs 5 per second and stops at 90% of the maximum, e.g. 90 for a
				// maximum of 100, leaving the rest to the script thread.
				int maxCount = pbar.getMaximum()-(pbar.getMaximum()/10);
				while(i<maxCount) {
					i += 5;
					final int value = i;
					SwingUtilities.invokeLater(() -> pbar.setValue(value));
					try { Thread.sleep(1000); }
					catch (InterruptedException e) { e.printStackTrace(); }
					// Reading the value back lets the ticker continue from any larger value the
					// script thread has set.
					i = pbar.getValue();
				}
	     	}	  
	   	}.start();
					
		// The scripts run beside the event dispatch thread, so the windows keep painting.
		final String sqlcmdPatch = sqlcmd;
		new Thread() {
			public void run() {
				System.out.print("Update Database ... ");				
				File fileUpdate = new File("patch");
				int progress=0;
				File[] fileList = fileUpdate.listFiles(); 
				// Entries are taken in the order listFiles returns them; names not ending in
				// ".sql" are skipped but still count toward progress.
				for(File file : fileList) {
					String fileName = file.getName();
					if(fileName.endsWith(".sql")) {
						Runtime runtime = Runtime.getRuntime();
						String command = sqlcmdPatch+" -U "+username+" -P "+password+" -S "+dBServer+" -d "+dBName+" -i patch"+File.separator+fileName;
						// The logged command hides the password.
						System.out.println(command.replace(" -P "+password, " -P ****"));
						try {
							Process p1 = runtime.exec(command);
							// the script's output is read as it comes, so a full pipe never stops it
							p1.getInputStream().transferTo(System.out);
							// The printed value is the tool's exit code.
							System.out.println(p1.waitFor());
						}
						catch(Exception exp) {
							exp.printStackTrace();
						}
					}
					
					// Each entry adds an equal integer share: with 3 entries and a maximum of 100,
					// the bar reaches 33, 66 and 99.
					progress = progress+(pbar.getMaximum()/fileList.length);
					// The bar only moves forward, so a ticker value ahead of the script progress
					// is kept.
					if(pbar.getValue()<progress) {
						System.out.println("getValue:"+pbar.getValue());
						final int value = progress;
						try { SwingUtilities.invokeAndWait(() -> pbar.setValue(value)); }
						catch(Exception exp) { exp.printStackTrace(); }
						System.out.println("getValue2:"+pbar.getValue());
					}
		        }		
				System.out.println("finish");
				SwingUtilities.invokeLater(() -> frame.dispose());
			}
		}.start();
	}
	
	/**
	 * Sums file lengths over the whole tree into an int; a directory adds only its children.
	 */
	private int getFileSize(File file) {
		int size = 0;
		if(file.isDirectory()) {
			File[] fileChildren = file.listFiles();
			for(File fileChild:fileChildren) {
				size += getFileSize(fileChild);
			}
		}
		else size += file.length();		
		return size;
	}		
	
	/**
	 * Children are deleted before their directory because File.delete fails on a directory that is
	 * not empty; the first failure stops the walk.
	 */
	private boolean deleteFile(File file) { 
		if(file.isDirectory()) {
			File[] fileList = file.listFiles();
			for(File fileChild:fileList) {
				if(!deleteFile(fileChild)) return false;
			}
		}
		return file.delete();
	}	
	
	private void copyFile(File fileSrc, File fileDst) {
		// The destination becomes fileDst/<source name>, so the tree structure is rebuilt one
		// level at a time.
		fileDst = new File(fileDst.getAbsolutePath()+File.separator+fileSrc.getName());
		if(fileSrc.isDirectory()) {
			fileDst.mkdir();
			File[] fileChildren = fileSrc.listFiles();
			for(File fileChild:fileChildren) {
				copyFile(fileChild,fileDst);
			}
		}
		else {
			long time = System.currentTimeMillis();
			try (FileChannel in = new FileInputStream(fileSrc).getChannel();
				FileChannel out = new FileOutputStream(fileDst).getChannel()) {
				// transferTo may move fewer bytes than asked, so it repeats until pos reaches the
				// source size.
				for (long pos = 0, size = in.size(); pos < size; )
					pos += in.transferTo(pos, size - pos, out);
			} 
			catch (Exception e) { e.printStackTrace(); }
			System.out.println("Copy:"+fileSrc.getPath()+", time:"+(System.currentTimeMillis()-time)+", fileSrc_size:"+fileSrc.length()+", fileDst_size:"+fileDst.length());			
		}		 
	}
	
	/* 檢查使用者選取路徑是否正確 */
	private boolean checkCopied() {		
		// Two candidate folders under the chosen directory, tried in this order.
		File fileCopied1 = new File(fileSel.getAbsolutePath()+File.separator+fileLib.getName());
		File fileCopied2 = new File(fileSel.getAbsolutePath()+File.separator+fileLib2.getName());
		if(fileCopied1.exists()) fileCopied = fileCopied1;
		else if(fileCopied2.exists()) fileCopied = fileCopied2;
		else {
			String msg = "Wrong path, EMS system lib is not found !!";
			JOptionPane.showMessageDialog(null,msg,Language.Error,JOptionPane.WARNING_MESSAGE);
			return false;			
		}
		// A target that is the local lib folder itself is rejected, since update deletes the
		// target before copying from lib.
		if(fileCopied.getAbsolutePath().equals(fileLib.getAbsolutePath())) {
			String msg = "Wrong path, EMS system lib is not found !!";
			JOptionPane.showMessageDialog(null,msg,Language.Error,JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;		
	}
	
	private class BtEMSPathListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The chooser reopens until a directory passes checkCopied or the user cancels.
			do {
				JFileChooser fc = new JFileChooser();
		     	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		     	if(fileSel!=null) fc.setCurrentDirectory(fileSel);
		     	else fc.setCurrentDirectory(fileLib);
		     	int option = fc.showOpenDialog(null);
			    if(option != JFileChooser.APPROVE_OPTION) return;		    
			    fileSel = fc.getSelectedFile();			    
			    txtEMSPath.setText(fileSel.getAbsolutePath());
			} 
			while(!checkCopied());
		}
	}
	
	private class BtUpdateListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The field is read again here, so a typed path is used even if the chooser was never
			// opened.
			fileSel = new File(txtEMSPath.getText().trim());
			if(checkCopied()) update();
		}
	}
	
	private class BtExitListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.exit(0);
		}
	}	
}
