package com.ctc.nms.core.command;

import com.ctc.nms.core.Console;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;

/**
 * logout: logs the console's user out of the broker; the prompt is ">" again.
 */
public class CommandLogout extends Command
{
	public CommandLogout()
	{
		super("logout");
	}

	public void execute(Console console, String[] args)
	{
		NMSWorkerImpl worker = wi;
		if (worker == null)
		{
			console.println("Not logged in");
			return;
		}
		wi = null;
		worker.stopThread();
		worker.logoutServer();
		console.prompt = ">";
		console.println("User " + worker.getUsername() + " logged out");
	}
}
