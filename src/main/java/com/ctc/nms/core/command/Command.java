package com.ctc.nms.core.command;

import com.ctc.nms.core.Console;
import com.zaldatro.nms.servant.Impl.NMSBrokerRestartListener;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;

/**
 * A console command, run by its name with the words after it as arguments.
 */
public abstract class Command
{
	/** the worker of the console's login, shared by the commands; null while logged out */
	public static NMSWorkerImpl wi = null;
	/** told by the worker of each login when the broker stops or is lost */
	public static NMSBrokerRestartListener restartListener = null;

	private final String name;

	protected Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public abstract void execute(Console console, String[] args);
}
