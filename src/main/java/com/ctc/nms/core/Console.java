package com.ctc.nms.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

/**
 * A typed console: shows the prompt, reads a command line from its input stream (stdin unless
 * set) and hands it to its shell, which answers on the console's output stream (stdout unless
 * set). "exit" or the end of the input ends it. Lines read from another stream than stdin are
 * written after the prompt, so that an output file reads as the session.
 */
public class Console implements Runnable
{
	/** the consoles started and not ended yet; NMSConsole exits when it is empty */
	public static Vector<Console> console = new Vector<Console>();

	public String prompt = ">";
	private InputStream inputStream = System.in;
	private PrintStream outputStream = System.out;
	private Shell shell;

	public void setInputStream(InputStream inputStream)
	{
		this.inputStream = inputStream;
	}

	public void setOutputStream(OutputStream outputStream)
	{
		this.outputStream = new PrintStream(outputStream, true);
	}

	public void setShell(Shell shell)
	{
		this.shell = shell;
	}

	public Shell getShell()
	{
		return shell;
	}

	public void println(String text)
	{
		outputStream.println(text);
	}

	/** Counts the console in Console.console and reads its input on a thread of its own. */
	public void start()
	{
		console.add(this);
		new Thread(this, "Console").start();
	}

	public void run()
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		try
		{
			String line;
			while (true)
			{
				outputStream.print(prompt);
				outputStream.flush();
				if ((line = reader.readLine()) == null)
					break;
				if (inputStream != System.in)
					outputStream.println(line);
				if (line.trim().equals("exit"))
					break;
				shell.execute(this, line);
			}
			outputStream.println();
		}
		catch (IOException e)
		{
			outputStream.println(e);
		}
		console.remove(this);
	}
}
