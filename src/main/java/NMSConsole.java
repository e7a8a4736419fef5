/*
 * Console entry point. It parses -h, -if and -of, builds a Console whose shell starts with only
 * login and logout commands, and polls once a second until Console.console is empty, then exits.
 * The instance is registered through the static Command.restartListener, so a broker restart
 * clears the worker and removes every shell command.
 */
import com.ctc.nms.core.Console;
import com.ctc.nms.core.Shell;
import com.ctc.nms.core.command.Command;
import com.ctc.nms.core.command.CommandLogin;
import com.ctc.nms.core.command.CommandLogout;
import com.zaldatro.nms.servant.Impl.NMSBrokerRestartListener;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSWorker;
import com.zaldatro.nms.util.ArgumentTokenizer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

public class NMSConsole implements NMSBrokerRestartListener
{


	static Console console = null;
	static String[] arguments = null;
	ArgumentTokenizer args_tokenizer = null;
	FileInputStream fileInputStream = null;
	FileOutputStream fileOutputStream = null;


	public NMSConsole(String args[])
	{

		args_tokenizer = new ArgumentTokenizer(args);

		// Usage is printed but the program does not stop; option parsing carries on.
		if(args_tokenizer.get("h")!=null)
		{
			System.out.println("usage: java NMSConsole [-ORBInitialHost <COS ip>] [-ORBInitialPort <COS port>] [[-if <input file>] [-of <output file>]]");
		}

		// test options -if and -of
		try
		{
			// get returns a Vector of the option's values and only the first is used; any failure,
			// including a missing file, prints a message and leaves the stream null.
			Vector ifl=(Vector)args_tokenizer.get("if");
			if(ifl != null)
			{
				String ifl_name=(String)ifl.get(0);
				if(ifl_name!=null)
					fileInputStream = new FileInputStream(ifl_name);
			}
		}
		catch(Exception e)
		{
			System.out.println("Input file not found!");
		}

		try
		{
			Vector ofl= (Vector)args_tokenizer.get("of");
			if(ofl!=null)
			{
				String ofl_name=(String)ofl.get(0);
				if(ofl_name!=null)
					fileOutputStream = new FileOutputStream(ofl_name);
			}
		}
		catch(Exception e)
		{
			System.out.println("Output file not found!");
		}

	}

	public static void main(String args[])
	{

		NMSConsole	tntconsole = new NMSConsole(args);
		console     = new Console();
		arguments   = args;

		// Console keeps its default streams unless the matching file was opened.
		if(tntconsole.fileInputStream != null)
			console.setInputStream(tntconsole.fileInputStream);
		if(tntconsole.fileOutputStream != null)
			console.setOutputStream(tntconsole.fileOutputStream);

		NMSAgent agents[] = null;
		NMSAgent agent = null;
		NMSWorker clients[] = null;
		NMSWorker client = null;

		Shell shell = new Shell();
		shell.addCommand( new CommandLogin(console, args) );
		shell.addCommand( new CommandLogout() );
		// Set before the console starts, so a restart seen during any command reaches
		// brokerRestart on this instance.
		Command.restartListener = tntconsole;


		console.setShell(shell);
		console.start();

		try
		{
			// Exits with code 1 if the wait throws, for example when interrupted, and with 0 once
			// the collection is empty.
			while(Console.console.size() != 0 )
			{
				Thread.currentThread().sleep(1000);
			}
		}
		catch(Exception e)
		{
			System.exit(1);
		}
		System.exit(0);

	}


	public void brokerRestart(int order)
	{

		// Clears the shared worker and every shell command, leaving only the bare ">" prompt.
		System.out.println("\r\nWorker is null, autologout\n\r");
		Command.wi = null;

		console.getShell().removeCommandAll();
		console.prompt = ">";

	}



}
