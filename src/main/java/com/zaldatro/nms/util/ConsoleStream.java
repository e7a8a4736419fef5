package com.zaldatro.nms.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JTextArea;

/**
 * Copies the lines of a child process stream into a text area, each after the given prefix, and
 * notes when a line contains the catch text (an empty catch text is never caught). With
 * isStopOnCatch the copying ends at that line. The thread ends with the stream or when
 * interrupted.
 */
public class ConsoleStream extends Thread {

	private JTextArea txtArea;
	private InputStream inputStream;
	private String prefix;
	private String catchText;
	private boolean isStopOnCatch;
	private volatile boolean isCatchMessage = false;

	public ConsoleStream(JTextArea txtArea, InputStream inputStream, String prefix, String catchText,
			boolean isStopOnCatch) {
		this.txtArea = txtArea;
		this.inputStream = inputStream;
		this.prefix = prefix;
		this.catchText = catchText;
		this.isStopOnCatch = isStopOnCatch;
		setDaemon(true);
	}

	public boolean getCheckCatchMessage() {
		return isCatchMessage;
	}

	@Override
	public void run() {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		try {
			for (String line; !isInterrupted() && (line = reader.readLine()) != null;) {
				txtArea.append(prefix + line + "\n");
				txtArea.setCaretPosition(txtArea.getDocument().getLength());
				if (catchText != null && catchText.length() > 0 && line.contains(catchText)) {
					isCatchMessage = true;
					if (isStopOnCatch) {
						break;
					}
				}
			}
		} catch (IOException e) {
			// the process has ended and closed its stream
		}
	}
}
