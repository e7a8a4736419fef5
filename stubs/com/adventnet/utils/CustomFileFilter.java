package com.adventnet.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a file chooser filter for
 * one file name extension (folders pass too).
 */
public class CustomFileFilter extends FileFilter
{
	private final String extension;

	public CustomFileFilter(String extension)
	{
		this.extension = extension;
	}

	@Override
	public boolean accept(File file)
	{
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	@Override
	public String getDescription()
	{
		return "*." + extension + " files";
	}
}
