package com.adventnet.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: reads a configuration file
 * of blocks, each a keyword and "{", then "name = value" lines, then "}". Blocks of other keywords
 * and "#" lines are skipped.
 */
public class ParseConfig
{
	private final Hashtable<String, Vector<Hashtable<String, ParseHolder>>> blocks = new Hashtable<>();
	private boolean inited;

	public ParseConfig(String fileName, String[] keyWords)
	{
		try
		{
			Hashtable<String, ParseHolder> block = null;
			for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8))
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.endsWith("{") && Arrays.asList(keyWords).contains(line.substring(0, line.length() - 1).trim()))
					blocks.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new Vector<>()).add(block = new Hashtable<>());
				else if (line.equals("}"))
					block = null;
				else if (block != null && line.contains("="))
				{
					ParseHolder holder = new ParseHolder(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
					block.put(holder.propertyName, holder);
				}
			}
			inited = true;
		}
		catch (IOException e)
		{
			inited = false;
		}
	}

	public boolean isInited()
	{
		return inited;
	}

	/** The blocks of a keyword, in file order, each a table of ParseHolders by name. */
	public Vector<Hashtable<String, ParseHolder>> getKeyWordVector(String keyWord)
	{
		return blocks.getOrDefault(keyWord, new Vector<>());
	}
}
