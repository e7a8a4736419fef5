package com.zaldatro.nms.tree.device;

import com.ctc.nms.client.ClientFrame;
import com.ctc.nms.client.ClientPanel;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * The front of a device with its LEDs, painted from the agent's MIB properties. While the panel
 * is shown (LedAncestorListener) it is repainted every half second with isFlashLed alternating, so
 * that flashing LEDs blink and the LEDs follow the values.
 */
public abstract class LedPanel extends JPanel
{
	public static final ImageIcon LED_GREEN = UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedGREEN);
	public static final ImageIcon LED_RED = UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedRed);
	public static final ImageIcon LED_BLACK = UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedBLACK);
	public static final ImageIcon LED_ORANGE = UIFormatter.getIconFromResource(UIFormatter.URL_ICON_LedOrange);

	private static final int BLINK_PERIOD = 500;

	/** the window messages of the panel are shown over */
	protected ClientFrame parentFrame = ClientPanel.parentFrame;
	/** the phase of flashing LEDs: lit while true */
	protected boolean isFlashLed;
	private Timer blinkTimer;

	/**
	 * The LEDs of the cards; the label is the name with blanks for "_", and the interface index the
	 * number in its first part (Fiber1_Link 1, UTP3_Link 3, PWR2 2; 0 when there is none).
	 * NEXT_GROUP is no LED: it starts the next column of a card's LEDs.
	 */
	public enum LED_NAME
	{
		ACT, AIS, ALM, ALM1, ALM2, Auto,
		CH1_Link, CH1_Test, CH2_Link, CH2_Test, CH3_Link, CH3_Test, CH4_Link, CH4_Test,
		Client_Alarm, Client_LBT, Client_Link,
		E1T1_Sig, E1_Mode, ERR, FAN1, FAN2,
		FX_FEF, FX_Link, FX_Speed, Fiber1_Link, Fiber2_Link, Fiber_Link,
		LAN_100, LAN_Link, LAN_Speed, LB_Test, LFP, Line_Alarm, Line_LBT, Line_Link, Mode_2CH, NEXT_GROUP,
		OP1_Link, OP2_Link, Online_Pri, Online_Sec, PWR1, PWR2, Power, Pri_Alarm, Pri_Link, RD,
		RS232_Active, RS232_Test,
		SD, STK, Sec_Alarm, Sec_Link, Semi, SigLoss, Sync, SyncLoss, System, TD, TX_100, TX_Full, TX_Link, Test,
		UTP3_1000, UTP3_Link, UTP4_1000, UTP4_Link, UTP_1000, UTP_Link, UTP_Speed;

		public int getInterfaceIndex()
		{
			String head = name().split("_")[0];
			int index = 0;
			int i = 0;
			while (i < head.length() && !Character.isDigit(head.charAt(i)))
				i++;
			while (i < head.length() && Character.isDigit(head.charAt(i)))
				index = index * 10 + (head.charAt(i++) - '0');
			return index;
		}

		@Override
		public String toString()
		{
			return (this == NEXT_GROUP) ? "" : name().replace('_', ' ');
		}
	}

	protected LedPanel()
	{
	}

	/** Lays the panel out from the agent's equipment. */
	protected abstract void initPanel();

	/**
	 * Lays the panel out again (a card was put in or changed), after the painting under way; the
	 * argument tells whether the panel is painted as a whole.
	 */
	public void refreshPanel(boolean isRepainted)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				removeAll();
				initPanel();
				revalidate();
				repaint();
			}
		});
	}

	/** The x at which a text is drawn centred in the component (in the component's font). */
	public int getDrawStringPositionX(String text, JComponent component)
	{
		return (component.getWidth() - component.getFontMetrics(component.getFont()).stringWidth(text)) / 2;
	}

	/** Points at a clickable LED face with the hand; subclasses act on the click. */
	protected class LedMouseListener implements MouseListener
	{
		public LedMouseListener()
		{
		}

		public void mouseClicked(MouseEvent e)
		{
		}

		public void mousePressed(MouseEvent e)
		{
		}

		public void mouseReleased(MouseEvent e)
		{
		}

		public void mouseEntered(MouseEvent e)
		{
			e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}

		public void mouseExited(MouseEvent e)
		{
			e.getComponent().setCursor(Cursor.getDefaultCursor());
		}
	}

	/** Blinks the LEDs while the panel is shown. */
	protected class LedAncestorListener implements AncestorListener
	{
		public LedAncestorListener()
		{
		}

		public void ancestorAdded(AncestorEvent event)
		{
			if (blinkTimer != null)
				return;
			blinkTimer = new Timer(BLINK_PERIOD, new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					isFlashLed = !isFlashLed;
					repaint();
				}
			});
			blinkTimer.start();
		}

		public void ancestorRemoved(AncestorEvent event)
		{
			if (blinkTimer != null)
				blinkTimer.stop();
			blinkTimer = null;
		}

		public void ancestorMoved(AncestorEvent event)
		{
		}
	}
}
