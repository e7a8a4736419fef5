/*
 * Carries out remote file operations for a SasFileDialog through one SASClient, reading the
 * dialog's selections and current-directory field and refilling its two lists. Listing and
 * fetching build a request in memory as an int code followed by a writeUTF string, send it with
 * clientCall, and read back an int code and a UTF string. Directory creation and deletion and file
 * upload use dedicated SASClient methods instead. The client is created and started in the
 * constructor, so the dialog's applet must already be set; if that fails, sasClient stays null and
 * every operation that needs it shows "Not connected to SAS server".
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.snmp2.SASClient;

import java.awt.FileDialog;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SasClientFunction
{

    SasFileDialog sasBrowser = null;

    /**
     * Remains null when construction or start throws; each request path checks for this before
     * calling it.
     */
    SASClient sasClient;
    /**
     * Only serves as the owner frame of the FileDialogs opened by saveFile and appendFile.
     */
    JFrame fra = new JFrame("Choose the file you want to save in the Webserver");

    /**
     * Message codes: a reply is accepted only when its leading int is the code paired with the
     * request, 2 for listing request 1 and 4 for file request 3.
     */
    static int LIST_DIR_REQ = 1;

    static int LIST_DIR_RESP = 2;

    static int GET_FILE_REQ = 3;

    static int GET_FILE_RESP = 4;


    public SasClientFunction(SasFileDialog sasBrowser)
    {
	this.sasBrowser = sasBrowser;

		
	try
	{
	    sasClient = new SASClient(this.sasBrowser.applet, false);
			
	    sasClient.start();

			
	}
	catch(Exception e)
	{
	    JOptionPane.showMessageDialog(this.sasBrowser, "Exception :"+e);
	}
		
    }

    void getFile()
    {
	// Joins the displayed directory text, the platform separator and the selected file entry into
	// the name the server is asked for.
	String remoteName = new String(sasBrowser.currentDir.getText()+File.separator+sasBrowser.childList.getSelectedValue());

			
	ByteArrayOutputStream baos = null;
	ByteArrayInputStream bais = null;
	try{

	    baos = new ByteArrayOutputStream();
	    DataOutputStream daos = new DataOutputStream(baos);
	    // Request layout is a four-byte code followed by the name as a two-byte length and
	    // modified UTF-8 bytes.
	    daos.writeInt(GET_FILE_REQ);
			
	    daos.writeUTF(remoteName);

			
	    byte [] reqData = baos.toByteArray();

	    byte [] respData = null;
	    if(sasClient == null)
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
		return;
	    }
	    respData = sasClient.clientCall(reqData);
	    if(respData == null ) {
		JOptionPane.showMessageDialog(sasBrowser, "Cannot get Remote Files");
		return;

	    }
	    String fileContent;
	    bais = new ByteArrayInputStream(respData);
	    DataInputStream dais = new DataInputStream(bais);

	    // The whole file arrives as one UTF string, so its encoded size is bounded by the
	    // 65535-byte limit of that format.
	    if (dais.readInt() == GET_FILE_RESP)
	    {
		fileContent = dais.readUTF();
	    }
	    else
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Not able to get the file");
		return;
	    }
	    // Saved locally under the bare entry name, relative to the working directory, replacing
	    // any existing file of that name.
	    FileOutputStream file = new FileOutputStream(sasBrowser.childList.getSelectedValue().toString());
	    DataOutputStream datatofile = new DataOutputStream(file);
	    try
	    {
		// writeBytes keeps only the low eight bits of each char.
		datatofile.writeBytes(fileContent);
	    }
	    finally
	    {
		datatofile.close();
	    }
	    // println discards its argument, so success is not shown anywhere.
	    println("Successfully got the file");

	}
	catch (Exception e)
	{
	    System.out.println(e);
	    e.printStackTrace();
	}

    }

    void deleteFile()
    {
		
    }
    void createDir(String dirname)
    {
	try{
	    if(sasClient == null) 
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
		return;
	    }

	    sasClient.createDir(dirname);
	    listFiles(sasBrowser.currentDir.getText());
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    void deleteDir()
    {
	// The entry text from the directory list is passed to the server unchanged, without the
	// current directory in front of it.
	String dirname = sasBrowser.listDir.getSelectedValue().toString();
	try{
	    if(sasClient == null) 
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
		return;
	    }
	    sasClient.deleteDir(dirname);
			
	    listFiles(sasBrowser.currentDir.getText());
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
		
    }

    void listFiles() {
    }

    /**
     * Fetches the listing of dirName and, only on a valid reply, clears and refills both lists and
     * sets the current-directory field; otherwise the lists stay as they were and a message is
     * shown.
     */
    void listFiles(String dirName) 
    {
	String dirVal = null;
	String fileList = null;

	// Only the part after the "|" is sent to the server
	int filesep   = dirName.indexOf("|");
	// Requiring a position above zero means a "|" at the very start is not stripped: "c|/mibs/"
	// sends "/mibs/", but "|/mibs/" is sent whole.
	if(filesep > 0)
	{
	    dirVal = dirName.substring(filesep+1);
	}
	else
	    dirVal = dirName;
		
	ByteArrayOutputStream baos = null;
	ByteArrayInputStream bais = null;
	try{
			
	    baos = new ByteArrayOutputStream();
	    DataOutputStream daos = new DataOutputStream(baos);
	    daos.writeInt(LIST_DIR_REQ);
	    daos.writeUTF(dirVal);
			
	    byte [] reqData = baos.toByteArray();

	    byte [] respData = null;
	    if(sasClient == null)
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
		return;
	    }
	    respData = sasClient.clientCall(reqData);
	    if(respData == null )
	    {
		JOptionPane.showMessageDialog(sasBrowser, "Cannot List Remote Files");
		return;
	    }			

	    bais = new ByteArrayInputStream(respData);
	    DataInputStream dais = new DataInputStream(bais);
	    if (dais.readInt() == LIST_DIR_RESP)
	    {
		fileList   = dais.readUTF();
	    }
	}
	catch (Exception e)
	{
	    System.out.println(e);
	    e.printStackTrace();
	}
			
	if (fileList != null)
	{
	    StringTokenizer y = new StringTokenizer(fileList,"\n");                

	    // The casts rely on init having installed DefaultListModel instances in both lists.
	    int count = ((DefaultListModel)sasBrowser.childList.getModel()).getSize();
	    if(count>0)
	    {
		((DefaultListModel)sasBrowser.childList.getModel()).removeRange(0, count-1);
		sasBrowser.childList.updateUI();
	    }
	    count = ((DefaultListModel)sasBrowser.listDir.getModel()).getSize();
	    if(count>0)
	    {
		((DefaultListModel)sasBrowser.listDir.getModel()).removeRange(0, count-1);
		sasBrowser.listDir.updateUI();
	    }

	    String fileName = null;
	    // A root of the form "x|/" gets no parent directory entry
	    int isMibModuleRoot = 0;
	    // For example "ab|/" matches (length 4, "|/" at index 2), while "ab|/mibs/" does not and
	    // so gets a ".." entry.
	    if(dirName.length() == 4 && dirName.indexOf("|/")>0)
		isMibModuleRoot = 1;

	    if (!dirName.equals("/") && !dirName.equals("\\") && isMibModuleRoot == 0)
	    {
		((DefaultListModel)sasBrowser.listDir.getModel()).addElement(".."+File.separator);
		sasBrowser.listDir.updateUI();
	    }
	    while(y.hasMoreTokens())
	    {
		fileName = y.nextToken();

		// Lines are split on newlines; one containing "<DIR>" is taken as a directory whose first
		// five characters are the marker, so "<DIR>mibs" is listed as "mibs".
		if (fileName.indexOf("<DIR>") < 0)
		{
		    ((DefaultListModel)sasBrowser.childList.getModel()).addElement(fileName);
		}
		else
		{

		    fileName = fileName.substring(5);

		    ((DefaultListModel)sasBrowser.listDir.getModel()).addElement(fileName);
		}
	    }
	    sasBrowser.childList.updateUI();
	    sasBrowser.listDir.updateUI();
	    // The field keeps the full dirName, including any prefix before "|", because later paths
	    // are built from it.
	    sasBrowser.currentDir.setText(dirName);
	}
	else
	{
	    JOptionPane.showMessageDialog(sasBrowser, "Cannot List Remote Files");
	}
    }

    /**
     * Turns a double-clicked directory entry into a path and lists it: from "/a/b/", entry "c"
     * gives "/a/b/c/", and ".." plus the separator gives "/a/".
     */
    void downTree(String fileName)
    {
	String file = null;

	if(fileName.equals(".."+File.separator))
	{
	    file = sasBrowser.getPrevDir(sasBrowser.currentDir.getText());
	}
	else
	{
	    file = new String(sasBrowser.currentDir.getText()+fileName+"/");
	}
	// getPrevDir returns an empty string for a path without "/", such as "a/"; that becomes the
	// root "/".
	if (file.equals("")) 
	    file = file + "/";

	listFiles(file);

    }

    /**
     * Lets the user pick a local file in a modal dialog, reads it fully into memory and sends it
     * to the server under the bare file name, without the local directory.
     */
    void saveFile()
    {
	FileDialog browser  = new FileDialog(fra,"Save File",FileDialog.SAVE);
	Utils.centerWindow(browser);
	browser.show();

	// Both values are null when the dialog is cancelled, so the open below fails and ends in the
	// catch block.
	String pathName     = browser.getDirectory();

	String file         = browser.getFile();

	FileInputStream y = null;

	try
	{
	    y = new FileInputStream(pathName+file);
	    DataInputStream s = new DataInputStream(y);


	    // The buffer is sized from available(), which for a freshly opened local file is taken as
	    // its whole length.
	    byte b [] = new byte[y.available()];
	    s.readFully(b);
	    if(sasClient!=null)
		sasClient.saveFile(file, b);
	    else
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
	}
        catch (Exception e)
        {
            System.out.println(e);
	    e.printStackTrace();
        }
        finally
        {
	    if (y != null)
	    {
		try { y.close(); } catch (Exception ignored) { }
	    }
        }
    }
    /**
     * Same flow as saveFile, but the bytes go to appendFile on the server; the dialog is titled
     * "Save File" here too.
     */
    void appendFile()
    {
	FileDialog browser  = new FileDialog(fra,"Save File",FileDialog.SAVE);
	Utils.centerWindow(browser);
	browser.show();

	String pathName = browser.getDirectory();

	String file     = browser.getFile();

	FileInputStream y = null;

	try
	{
	    y = new FileInputStream(pathName+file);
	    DataInputStream s = new DataInputStream(y);


	    byte b [] = new byte[y.available()];
	    s.readFully(b);
	    if (sasClient != null)
		sasClient.appendFile(file, b);
	    else
		JOptionPane.showMessageDialog(sasBrowser, "Not connected to SAS server");
	}
        catch (Exception e)
        {
            System.out.println(e);
	    e.printStackTrace();
        }
        finally
        {
	    if (y != null)
	    {
		try { y.close(); } catch (Exception ignored) { }
	    }
        }

    }
    void println(String s) 
    {
    }
}
