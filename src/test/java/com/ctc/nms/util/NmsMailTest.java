/*
 * Checks that NmsMail.main delivers exactly one HTML mail with the expected subject. The test
 * starts GreenMail in a separate JVM with SMTP on port 25 and POP3 on a free port, waits until
 * both ports accept connections, runs main, then reads the INBOX of ems@localhost over POP3. The
 * process is destroyed and awaited in a finally block whatever the outcome.
 */
package com.ctc.nms.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zaldatro.nms.language.Language;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.jupiter.api.Test;

/** NmsMail.main sends its mail to a GreenMail standalone server on this machine (SMTP port 25). */
class NmsMailTest
{
	@Test
	void mainDeliversItsHtmlMailThroughSmtp() throws Exception
	{
		int pop3Port;
		// Binding port 0 picks a free port; closing the socket frees it again so GreenMail can
		// take it for POP3.
		try (ServerSocket socket = new ServerSocket(0))
		{
			pop3Port = socket.getLocalPort();
		}
		Process greenMail = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dgreenmail.smtp.hostname=127.0.0.1", "-Dgreenmail.smtp.port=25", "-Dgreenmail.pop3.hostname=127.0.0.1",
				"-Dgreenmail.pop3.port=" + pop3Port, "-Dgreenmail.auth.disabled", "-jar", "target/greenmail-standalone.jar")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		try
		{
			// Up to 300 checks 100 ms apart, failing early as soon as the GreenMail process has
			// exited.
			for (int i = 0; !isListening(25) || !isListening(pop3Port); i++)
			{
				assertTrue(i < 300 && greenMail.isAlive(), "GreenMail does not start");
				Thread.sleep(100);
			}
			NmsMail.main(new String[0]);

			Store store = Session.getInstance(new Properties()).getStore("pop3");
			store.connect("127.0.0.1", pop3Port, "ems@localhost", "ems@localhost");
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);
			Message[] messages = inbox.getMessages();
			assertEquals(1, messages.length);
			assertEquals("EMS mail message: " + Language.test, messages[0].getSubject());
			assertTrue(messages[0].isMimeType("text/html"));
			// Content is turned into text with String.valueOf, and the HTML body must begin with a
			// link tag.
			assertTrue(String.valueOf(messages[0].getContent()).startsWith("<A href="));
			store.close();
		}
		finally
		{
			greenMail.destroy();
			greenMail.waitFor();
		}
	}

	private static boolean isListening(int port)
	{
		try (Socket socket = new Socket("127.0.0.1", port))
		{
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
