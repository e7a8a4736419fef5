package com.adventnet.snmp.snmp2;

import java.applet.Applet;
import java.io.IOException;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the client of the vendor's
 * applet file server (SAS), which an applet used to read and write files on its web server. That
 * server is not part of this installation, so a client always refuses to connect; the browser runs
 * as an application and uses local files.
 */
public class SASClient
{
	public SASClient(Applet applet, boolean startNow) throws IOException
	{
		throw new IOException("No SAS file server in this installation; run the MIB browser as an application");
	}

	public void start()
	{
	}

	public void stop()
	{
	}

	public byte[] clientCall(byte[] request)
	{
		return null;
	}

	public void saveFile(String fileName, byte[] data) throws IOException
	{
		throw new IOException("Not connected");
	}

	public void appendFile(String fileName, byte[] data) throws IOException
	{
		throw new IOException("Not connected");
	}

	public void createDir(String dirName) throws IOException
	{
		throw new IOException("Not connected");
	}

	public void deleteDir(String dirName) throws IOException
	{
		throw new IOException("Not connected");
	}
}
