package com.adventnet.snmp.ui;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

/**
 * A window that shows an HTML page of this package (the help of the MIB browser) and follows its
 * links.
 */
class HtmlView extends JFrame
{
	HtmlView(String page)
	{
		super("MibBrowser Help");
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		URL url = getClass().getResource(page);
		try
		{
			if (url == null)
				throw new IOException("no page " + page);
			pane.setPage(url);
		}
		catch (IOException e)
		{
			pane.setText("Help not available: " + e.getMessage());
		}
		pane.addHyperlinkListener(e -> {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
				try
				{
					pane.setPage(e.getURL());
				}
				catch (IOException ex)
				{
					pane.setText("Page not available: " + ex.getMessage());
				}
		});
		getContentPane().add(new JScrollPane(pane));
	}
}
