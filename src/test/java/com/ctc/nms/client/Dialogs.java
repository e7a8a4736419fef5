package com.ctc.nms.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the modal dialogs the client opens, as a user would: waits for a showing dialog, lets the
 * test fill it, then presses one of its buttons.
 */
class Dialogs {

	/** Answers the next dialog on a background thread and hands back what it showed. */
	static List<String> answer(Consumer<JDialog> fill, String buttonText) {
		return answer(fill, buttonText, 1);
	}

	/** Answers the next dialogs one after the other, each the same way. */
	static List<String> answer(Consumer<JDialog> fill, String buttonText, int times) {
		List<String> shown = new ArrayList<String>();
		Thread thread = new Thread(() -> {
			for (int i = 0; i < times; i++) {
				JDialog dialog = waitFor();
				if (dialog == null)
					return;
				try {
					SwingUtilities.invokeAndWait(() -> {
						collectTexts(dialog, shown);
						fill.accept(dialog);
						find(dialog, AbstractButton.class, b -> buttonText.equals(b.getText())).doClick();
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return shown;
	}

	/** The showing dialog, once it has been seen twice: a dialog answered while it opens ignores the answer. */
	static JDialog waitFor() {
		Window seen = null;
		for (int i = 0; i < 300; i++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					if (window == seen)
						return (JDialog) window;
					seen = window;
					break;
				}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container root, Class<T> type, java.util.function.Predicate<T> test) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && test.test((T) child))
				return (T) child;
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		find(root, type, c -> {
			found.add(c);
			return false;
		});
		return found;
	}

	private static void collectTexts(Container root, List<String> texts) {
		for (Component child : root.getComponents()) {
			if (child instanceof JOptionPane && ((JOptionPane) child).getMessage() instanceof String)
				texts.add((String) ((JOptionPane) child).getMessage());
			if (child instanceof javax.swing.JLabel && ((javax.swing.JLabel) child).getText() != null)
				texts.add(((javax.swing.JLabel) child).getText());
			if (child instanceof Container)
				collectTexts((Container) child, texts);
		}
	}
}
