/*
 * Loads one audio file into a Java Sound clip and replays it on demand, beeping instead when no
 * clip is loaded. setAudioFile skips reloading the same path, closes the old clip before opening a
 * new one, and leaves clip null on any failure, which play and getAudioSecond check.
 */
package com.ctc.nms.client;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;

public class AudioPlayer {
	private File playFile;
	private Clip clip;
	public AudioPlayer(File playFile)
	{
		setAudioFile(playFile);
	}
	
	public void setAudioFile(File playFile)
	{
		if(!playFile.exists()) //       audio  file not exists, so reset the value to null
		{
			releaseClip();
			return;
		}
		// The clip check runs first, so this.playFile is only read once a clip has been opened
		// from it.
		if((clip!=null) && (playFile.getAbsolutePath().equals(this.playFile.getAbsolutePath())))
			return;
		
		this.playFile = playFile;
		AudioInputStream audioStream = null;
		try {
			//create the objects needed for playing a file
			audioStream = AudioSystem.getAudioInputStream(this.playFile);
			AudioFormat audioFormat = audioStream.getFormat();

			releaseClip();
			// This pause runs on the caller's thread; an interrupt lands in the catch below and
			// leaves no clip.
			Thread.sleep(1000);
			DataLine.Info info = new DataLine.Info(
				Clip.class, 
				audioStream.getFormat(), 
				((int)audioStream.getFrameLength() * audioFormat.getFrameSize()));
			clip = (Clip) AudioSystem.getLine(info);
			clip.open(audioStream);
		} catch (Exception e) {
			releaseClip();
			System.out.println("play audio failed !! " + e.getMessage());
		} finally {
			if(audioStream != null)
			{
				try {
					audioStream.close();
				} catch (IOException e) {
					System.out.println("close audio failed !! " + e.getMessage());
				}
			}
		}
	}
	
	public void play()
	{
		if(clip != null)
		{
			clip.setFramePosition(0);
			clip.start();
		}
		else
		{
			Toolkit.getDefaultToolkit().beep();
		}
	}
	
	public long getAudioSecond()
	{
		if(clip != null)
		{
			// Microseconds divided by 1000 gives milliseconds: a 2,500,000 µs clip returns 2500.
			return (clip.getMicrosecondLength()/1000);
		}
		else
		{
			return 0;
		}
	}
	
	public void releaseClip()
	{
		if(clip != null)
		{
			clip.close();
			clip = null;
		}
	}
}
