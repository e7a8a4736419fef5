package com.ctc.nms.core;

import com.ctc.nms.core.command.Command;

import java.util.Arrays;
import java.util.Vector;

/**
 * The commands a console knows, by name. A command line is the command's name and its
 * arguments, separated by blanks.
 */
public class Shell
{
	private final Vector<Command> commands = new Vector<Command>();

	public void addCommand(Command command)
	{
		commands.add(command);
	}

	public void removeCommandAll()
	{
		commands.clear();
	}

	/** Runs the command the line names; an unknown name is answered with the names known. */
	public void execute(Console console, String line)
	{
		String[] words = line.trim().split("\\s+");
		if (words[0].length() == 0)
			return;
		StringBuilder known = new StringBuilder();
		for (Command command : commands.toArray(new Command[0]))
		{
			if (command.getName().equals(words[0]))
			{
				command.execute(console, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
			known.append(command.getName()).append(", ");
		}
		console.println("Unknown command: " + words[0] + " (commands: " + known + "exit)");
	}
}
