package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Vector;

/**
 * STAND-IN for the SMS gateway that com.ctc.nms.util.Sock2air sends to (no such gateway here): on
 * a TCP port of 127.0.0.1 it takes lines "phone TAB text" and logs each as "SMS to phone: text"
 * instead of sending it over the air.
 * <p>
 * Usage: java standin.SmsGatewayStandIn [port]   (0 or none takes a free port, which it prints)
 */
public class SmsGatewayStandIn extends Thread
{
	private final ServerSocket serverSocket;
	/** every message taken, as logged */
	public final List<String> messages = new Vector<String>();

	public SmsGatewayStandIn(int port) throws IOException
	{
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	public int getPort()
	{
		return serverSocket.getLocalPort();
	}

	@Override
	public void run()
	{
		while (!serverSocket.isClosed())
		{
			try (Socket socket = serverSocket.accept();
				 BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)))
			{
				for (String line; (line = in.readLine()) != null;)
				{
					String[] parts = line.split("\t", 2);
					String message = "SMS to " + parts[0] + ": " + ((parts.length > 1) ? parts[1] : "");
					messages.add(message);
					System.out.println(message);
				}
			}
			catch (IOException e)
			{
				if (!serverSocket.isClosed())
					System.out.println("SMS gateway stand-in: " + e.getMessage());
			}
		}
	}

	public void close() throws IOException
	{
		serverSocket.close();
	}

	public static void main(String[] args) throws IOException
	{
		SmsGatewayStandIn gateway = new SmsGatewayStandIn((args.length > 0) ? Integer.parseInt(args[0]) : 0);
		System.out.println("SMS gateway stand-in on 127.0.0.1:" + gateway.getPort());
		gateway.run();
	}
}
