package com.zaldatro.nms.setup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs a setup tool in this JVM as a user would; the tests start it in the tool's working folder.
 * Arguments: the tool's class and its arguments, "--", then the steps: "label=text" types the text
 * into the field beside that label, any other step presses the button of that text. Each dialog
 * is printed as "DIALOG message" and answered with its first option (Yes / OK). After the last
 * step, and the threads that the steps started, this JVM ends, unless the tool has ended it.
 */
public class ToolDriver
{
	public static void main(String[] args) throws Exception
	{
		List<String> all = Arrays.asList(args);
		int split = all.indexOf("--");
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, split));
		Thread answerer = new Thread(() -> {
			while (true)
			{
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing()
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane)
					{
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						if (pane.getValue() == JOptionPane.UNINITIALIZED_VALUE)
						{
							System.out.println("DIALOG " + pane.getMessage());
							SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
						}
					}
				try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			}
		});
		answerer.setDaemon(true);
		answerer.start();
		try
		{
			for (String step : all.subList(split + 1, all.size()))
				SwingUtilities.invokeAndWait(() -> {
					for (Window window : Window.getWindows())
						if (window.isShowing() && perform((Container) window, step))
							return;
					throw new IllegalStateException("not on screen: " + step);
				});
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			System.exit(1);
		}
		// the work that a step left running beside the event dispatch thread ends first
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread != Thread.currentThread() && !thread.isDaemon() && !thread.getName().startsWith("AWT-"))
				thread.join();
		System.exit(0);
	}

	private static boolean perform(Container container, String step)
	{
		String[] field = step.split("=", 2);
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (field.length == 2 && children[i] instanceof JLabel && field[0].equals(((JLabel) children[i]).getText()))
			{
				textField(children[i + 1]).setText(field[1]);
				return true;
			}
			if (field.length == 1 && children[i] instanceof AbstractButton && step.equals(((AbstractButton) children[i]).getText()))
			{
				((AbstractButton) children[i]).doClick();
				return true;
			}
			if (children[i] instanceof Container && perform((Container) children[i], step))
				return true;
		}
		return false;
	}

	private static JTextComponent textField(Component component)
	{
		if (component instanceof JTextComponent)
			return (JTextComponent) component;
		for (Component child : ((Container) component).getComponents())
			if (textField(child) != null)
				return textField(child);
		return null;
	}
}
