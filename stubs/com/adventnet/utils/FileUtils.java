package com.adventnet.utils;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: file name helpers.
 */
public class FileUtils
{
	/** The path relative to the base folder ("mibs/x.mib"), or current when both are the same. */
	public static String getRelativePath(String base, String path, String current)
	{
		Path relative = Paths.get(base).toAbsolutePath().normalize().relativize(Paths.get(path).toAbsolutePath().normalize());
		return relative.toString().isEmpty() ? current : relative.toString();
	}
}
