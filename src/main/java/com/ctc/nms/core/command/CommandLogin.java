package com.ctc.nms.core.command;

import com.ctc.nms.core.Console;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;
import com.zaldatro.nms.util.ArgumentTokenizer;

/**
 * login &lt;user&gt; [&lt;password&gt;]: logs in to the broker of the naming service that
 * -ORBInitialHost and -ORBInitialPort of orbArgs name; the console's prompt then shows the user.
 */
public class CommandLogin extends Command
{
	private final Console console;
	private final String corbaIp;
	private final String corbaPort;

	public CommandLogin(Console console, String[] orbArgs)
	{
		super("login");
		this.console = console;
		ArgumentTokenizer argTokenizer = new ArgumentTokenizer(orbArgs);
		corbaIp = argTokenizer.getParameterValue(ArgumentTokenizer.ARG_ORBHOST);
		corbaPort = argTokenizer.getParameterValue(ArgumentTokenizer.ARG_ORBPORT);
	}

	public void execute(Console console, String[] args)
	{
		if (args.length == 0 || args.length > 2)
		{
			console.println("usage: login <user> [<password>]");
			return;
		}
		if (wi != null)
		{
			console.println("Logged in already as " + wi.getUsername());
			return;
		}
		// the worker's answers go where the console writes
		NMSWorkerImpl worker = new NMSWorkerImpl(null) {
			@Override
			protected void showError(String msg)
			{
				console.println(msg);
			}
		};
		if (corbaIp == null || corbaPort == null
				|| !worker.loginServer(corbaIp, corbaPort, args[0], args.length == 2 ? args[1] : ""))
		{
			console.println("User " + args[0] + " not logged in to " + corbaIp + ":" + corbaPort);
			return;
		}
		if (restartListener != null)
			worker.addBrokerRestartListener(restartListener);
		worker.startThread();
		wi = worker;
		this.console.prompt = args[0] + ">";
		console.println("User " + args[0] + " logged in to " + corbaIp + ":" + corbaPort);
	}
}
