/*
 * Alarm-monitor settings kept as a Properties map backed by scripts/config/client.properties, a
 * path relative to the working directory. Construction loads the file when it exists, then fills
 * each missing key with a default, so every key declared above has a value afterwards.
 * saveProperties writes the whole map, defaults included, back to the same path.
 */
package com.ctc.nms.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ClientProperties extends Properties {

	private String clentProperyPath;
	//the alarm relative variables
	public static String keyAlarmMonitor_EnableAudio	= "AlarmMonitor.EnableAudio";
	public static String keyAlarmMonitor_BeepMajor		= "AlarmMonitor.BeepMajor";
	public static String keyAlarmMonitor_BeepMinor		= "AlarmMonitor.BeepMinor";
	public static String keyAlarmMonitor_BeepWarning	= "AlarmMonitor.BeepWarning";
	public static String keyAlarmMonitor_FileMajor		= "AlarmMonitor.FileMajor";
	public static String keyAlarmMonitor_FileMinor		= "AlarmMonitor.FileMinor";
	public static String keyAlarmMonitor_FileWarning	= "AlarmMonitor.FileWarning";
	
	public ClientProperties()
	{
		clentProperyPath = "scripts/config/client.properties";
		init();
	}
	
	private void init()
	{
		//read properties
		File fileProperties = new File(clentProperyPath);
		// A missing file or a failed read leaves the defaults below to supply whatever the file
		// did not.
		if(fileProperties.exists())
		{
			try (FileInputStream in = new FileInputStream(fileProperties)) {
				this.load(in);
			} catch (Exception e) {
				System.err.println("Load client properies file -- client.properties Error !! " +e.getMessage());
			}
		}

		//if not found, set the default property
		if(getProperty(keyAlarmMonitor_EnableAudio) == null)
		{
			setProperty(keyAlarmMonitor_EnableAudio, Boolean.FALSE.toString());
		}
		if(getProperty(keyAlarmMonitor_BeepMajor) == null)
		{
			setProperty(keyAlarmMonitor_BeepMajor, Boolean.TRUE.toString());
		}
		if(getProperty(keyAlarmMonitor_BeepMinor) == null)
		{
			setProperty(keyAlarmMonitor_BeepMinor, Boolean.TRUE.toString());
		}
		if(getProperty(keyAlarmMonitor_BeepWarning) == null)
		{
			setProperty(keyAlarmMonitor_BeepWarning, Boolean.TRUE.toString());
		}
		if(getProperty(keyAlarmMonitor_FileMajor) == null)
		{
			setProperty(keyAlarmMonitor_FileMajor, "audio/alarm1.wav");
		}
		if(getProperty(keyAlarmMonitor_FileMinor) == null)
		{
			setProperty(keyAlarmMonitor_FileMinor, "audio/alarm2.wav");
		}
		if(getProperty(keyAlarmMonitor_FileWarning) == null)
		{
			setProperty(keyAlarmMonitor_FileWarning, "audio/alarm3.wav");
		}
	}
	
	public void saveProperties()
	{
		// This overwrites the file. A failure only prints a message, and the values in memory stay
		// as they are.
		try (FileOutputStream out = new FileOutputStream(new File(clentProperyPath))) {
			this.store(out, "NMSClient System Properies");
		} catch (Exception e1) {
			System.err.println("Save System properites failed !!");
		}
	}
}
