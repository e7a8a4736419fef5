package com.adventnet.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Hashtable;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: writes a configuration file
 * that ParseConfig reads, one block of ParseHolders for each of up to three keywords (a null table
 * writes no block). The file is replaced, or added to when replace is false. Writing happens in the
 * constructor; a failure is reported on the standard error.
 */
public class DumpConfig
{
	public DumpConfig(Hashtable<?, ?> first, Hashtable<?, ?> second, Hashtable<?, ?> third, String fileName, String[] keyWords,
			boolean replace)
	{
		Hashtable<?, ?>[] tables = { first, second, third };
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < tables.length && i < keyWords.length; i++)
		{
			if (tables[i] == null)
				continue;
			text.append(keyWords[i]).append(" {\n");
			for (Object value : tables[i].values())
				text.append('\t').append(((ParseHolder) value).propertyName).append(" = ").append(((ParseHolder) value).propertyValue).append('\n');
			text.append("}\n");
		}
		try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Paths.get(fileName), StandardCharsets.UTF_8, StandardOpenOption.CREATE,
				replace ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND)))
		{
			out.print(text);
		}
		catch (IOException e)
		{
			System.err.println("Configuration " + fileName + " not written: " + e.getMessage());
		}
	}
}
