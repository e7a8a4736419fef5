/*
 * Checks the evaluation licence date check against sys1 values made for a chosen expiry day,
 * including the text of the error dialog it shows on refusal.
 */
package com.zaldatro.nms.setup;

import static org.junit.jupiter.api.Assertions.*;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.Encoder;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LicenseTest
{
	// system.conf sys1 as SetupTool writes it: the expiry day, dayOffset days from today
	private static String sys1(int dayOffset)
	{
		// The expiry day is moved dayOffset days from today before formatting and encryption; -1
		// gives yesterday, an already expired date.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, dayOffset);
		return Encoder.getEncrypt(new SimpleDateFormat("*yyyy###MMdd").format(cal.getTime()) + "cc5");
	}

	@Test
	void evaluationRunsOnlyInsideTheWindowSetupWrote()
	{
		License license = new License(null, License.MODE_EVALUATION);
		// The licence's own thread is stopped at once so only the explicit checks below take part.
		license.stopThread();

		assertTrue(license.checkServerValidDate(sys1(License.getEvaluationDayNum())));
		assertFalse(license.isValidDateExpired());

		// An expiry of yesterday is refused with the first evaluation message and marks the
		// licence expired; an expiry two days past the evaluation window is refused with the
		// second.
		assertEquals(Language.MsgLicenseEval1, refusalMessage(license, sys1(-1)));
		assertTrue(license.isValidDateExpired());
		assertEquals(Language.MsgLicenseEval2, refusalMessage(license, sys1(License.getEvaluationDayNum() + 2)));
	}

	// checks sys1, expecting a refusal; returns the text of the error dialog, which it closes
	private static Object refusalMessage(License license, String sys1)
	{
		AtomicReference<Object> shown = new AtomicReference<Object>();
		// Polls every 50 ms for a showing dialog, records its message and disposes it on the event
		// thread so the blocking check can return; the thread is a daemon and is interrupted once
		// the check is done.
		Thread closer = new Thread(() -> {
			while (shown.get() == null) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						shown.set(pane.getMessage());
						SwingUtilities.invokeLater(window::dispose);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
		assertFalse(license.checkServerValidDate(sys1));
		closer.interrupt();
		return shown.get();
	}
}
