/*
 * Static Swing helpers shared across the screens: icon resource URLs, shared fonts and widths, a
 * look-and-feel setup that resizes every default font, and factories for buttons, labels, titled
 * borders and header panels. It also sizes table columns, selects and scrolls to a matching table
 * row, and shows a modal progress dialog that a background thread fills while it watches a task
 * thread. A file chooser helper reopens until the user picks an existing file or cancels. The only
 * state is static: the font fields, which are public and not final, and the global UIManager
 * defaults.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.UserTableColumn;
import com.zaldatro.nms.db.DbTableColumn;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.setup.SysParam;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

/**
 * Every member is static, so callers use the class directly without creating an instance.
 */
public class UIFormatter
{
	// icons
	public static final URL URL_ICON_ItemWarn		    = ClassLoader.getSystemResource ("images/theme/default/Image1/warning.png");
	/**
	 * Each URL is resolved once by the system class loader when the class loads. An image that
	 * cannot be found leaves its field null, and getIconFromResource and getImageFromResource turn
	 * that null into a null result.
	 */
	public static final URL URL_ICON_Logo				= ClassLoader.getSystemResource ("images/theme/default/Admin/IconCTCU.gif");
	public static final URL URL_ICON_Logo1				= ClassLoader.getSystemResource ("images/theme/default/Admin/NonLogo.gif");
	public static final URL URL_ICON_Logo2				= ClassLoader.getSystemResource ("images/theme/default/Admin/Logo.gif");
	public static final URL URL_ICON_Logo3				= ClassLoader.getSystemResource ("images/theme/default//Admin/LogoCTCUAnimation.gif");
	public static final URL URL_ICON_CD                 = ClassLoader.getSystemResource ("images/theme/default/Admin/CD.gif");
	public static final URL URL_ICON_FRM220Card			= ClassLoader.getSystemResource ("images/theme/default/FRM220/Card.gif");
	public static final URL URL_ICON_FRM220Card2		= ClassLoader.getSystemResource ("images/theme/default/FRM220/Card2.gif");
	public static final URL URL_ICON_Fan				= ClassLoader.getSystemResource ("images/theme/default/TreeNode/Fan.gif");
	public static final URL URL_ICON_LedBLACK			= ClassLoader.getSystemResource ("images/theme/default/LED/b.gif");
	public static final URL URL_ICON_LedBLUE			= ClassLoader.getSystemResource ("images/theme/default/LED/bl.gif");
	public static final URL URL_ICON_LedGREEN			= ClassLoader.getSystemResource ("images/theme/default/LED/g.gif");
	public static final URL URL_ICON_LedGREENBLINK		= ClassLoader.getSystemResource ("images/theme/default/LED/gb.gif");
	public static final URL URL_ICON_LedOrange			= ClassLoader.getSystemResource ("images/theme/default/LED/o.gif");
	public static final URL URL_ICON_LedRed				= ClassLoader.getSystemResource ("images/theme/default/LED/r.gif");
	public static final URL URL_ICON_NodeAdd		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/NodeAdd.gif");
	public static final URL URL_ICON_NodeDelete	        = ClassLoader.getSystemResource ("images/theme/default/ToolBar/NodeDelete.gif");
	public static final URL URL_ICON_NodeDown		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/NodeDown.png");
	public static final URL URL_ICON_NodeFind		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/NodeFind.png");
	public static final URL URL_ICON_NodeUp			    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/NodeUp.png");
	public static final URL URL_ICON_PowerAC			= ClassLoader.getSystemResource ("images/theme/default/TreeNode/AC.gif");
	public static final URL URL_ICON_PowerDC			= ClassLoader.getSystemResource ("images/theme/default/TreeNode/DC.gif");
	public static final URL URL_ICON_SortAsc		    = ClassLoader.getSystemResource ("images/theme/default/Image1/uparrow-1.png");
	public static final URL URL_ICON_SortDesc		    = ClassLoader.getSystemResource ("images/theme/default/Image1/downarrow-1.png");
	public static final URL URL_ICON_TreeAdd		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/TreeAdd.gif");
	public static final URL URL_ICON_TreeDelete		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/TreeDelete.gif");
	public static final URL URL_ICON_TreeLoad		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/TreeLoad.gif");
	public static final URL URL_ICON_ViewDevice		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/ViewDevice.png");
	public static final URL URL_ICON_ViewMulti		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/ViewMulti.png");
	public static final URL URL_ICON_ViewTopo		    = ClassLoader.getSystemResource ("images/theme/default/ToolBar/ViewTopo.png");

	// look and feel
	private static final int LOOKANDFEEL_DEFAULT = 0;
	/**
	 * The switch in setLookAndFeel has a case only for this value, so LOOKANDFEEL_DEFAULT keeps
	 * the cross-platform look and feel and its fonts.
	 */
	private static final int LOOKANDFEEL_SYSTEM  = 1;

	// font
	public static Font FONT_Plain10  = new Font (null, Font.PLAIN, 10);
	/**
	 * Each font is built with a null family name, so Font uses its default logical family at the
	 * given style and point size.
	 */
	public static Font FONT_Plain12  = new Font (null, Font.PLAIN, 12);
	public static Font FONT_Plain14  = new Font (null, Font.PLAIN, 14);
	public static Font FONT_Bold10   = new Font (null, Font.BOLD, 10);
	public static Font FONT_Bold12   = new Font (null, Font.BOLD, 12);
	public static Font FONT_Bold14   = new Font (null, Font.BOLD, 14);

	// width button
	private static final int WIDTH_BUTTON = 100;
	/**
	 * getButton uses WIDTH_BUTTON as a minimum width, while formatJButtonFileSelected uses this
	 * value as a fixed width.
	 */
	private static final int WIDTH_BUTTON_FILESELECTOR = 30;

	// width
	public static final int WIDTH_COLUMN_DeviceType = 150;
	public static final int WIDTH_COLUMN_Ipaddress = 120;
	public static final int WIDTH_COLUMN_RowNo = 60;
	public static final int WIDTH_COLUMN_CheckItem = 50;
	public static final int WIDTH_COLUMN_Time = 150;
	public static final int WIDTH_COLUMN_AgentName = 150;
	public static final int WIDTH_COLUMN_UserName = 150;

	// GUI spacing
	public static final Insets INSETS_SET2 = new Insets (5, 3, 5, 3);

	// Set look and feel
	public static void setLookAndFeelSystem () {
		// This is the only public entry to setLookAndFeel, so callers always get the system look
		// and feel together with the font overrides.
		setLookAndFeel(LOOKANDFEEL_SYSTEM);
	}

	private static void setLookAndFeel (int lookType) {
		// The cross-platform class name is the fallback and is replaced only in the system case.
		String name = UIManager.getCrossPlatformLookAndFeelClassName();

		switch (lookType) {
		case LOOKANDFEEL_SYSTEM:
			name = UIManager.getSystemLookAndFeelClassName ();

			// Every default whose value is a FontUIResource is replaced by the plain FONT_Plain14.
			// Values set through UIManager.put take precedence over look-and-feel defaults, so the
			// overrides still apply after setLookAndFeel runs below.
			Enumeration<Object> keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements()) {
			     Object key = keys.nextElement();
			     Object value = UIManager.get(key);
			     if (value instanceof FontUIResource) {
			          UIManager.put(key, FONT_Plain14);
			     }
			   }

			// This runs after the loop, so table headers end up at 12 points while every other
			// font is 14.
			UIManager.put("TableHeader.font", FONT_Plain12);
			UIManager.put("Tree.rowHeight", 20);
			UIManager.put("TextField.inactiveBackground", Color.WHITE);

			break;
		}

		try {
			// If this fails, the stack trace is printed and the current look and feel stays in
			// place, although the font overrides above are already stored.
			UIManager.setLookAndFeel(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTableColumnFixedSize(JTable table, UserTableColumn langColumn, int fixedWidth) {
	    // JTable.getColumn finds the column by its identifier and throws IllegalArgumentException
	    // when no column matches. Setting the max and min widths to the same value pins the column
	    // so the user cannot resize it.
	    TableColumn column = table.getColumn(langColumn.langName);
	    column.setMaxWidth(fixedWidth);
	    column.setMinWidth(fixedWidth);
	}

	public static void setTableColumnFixedSize(JTable table, String columnName, int fixedWidth) {
	    TableColumn column = table.getColumn(columnName);
	    column.setMaxWidth(fixedWidth);
	    column.setMinWidth(fixedWidth);
	}

	/**
	 * Only the preferred width is set, so the user and the table's resize mode can still change
	 * the column width.
	 */
	public static void setTableColumnPreferredSize (JTable table, UserTableColumn langColumn, int preferredWidth) {
		TableColumn column = table.getColumn(langColumn.langName);
		column.setPreferredWidth(preferredWidth);
	}

	public static void formatJButtonSize (JButton button, int buttonWidth) {
		// The width only grows and never shrinks. For example, with buttonWidth 100 a preferred
		// width of 75 becomes 100, while 130 stays 130.
		Dimension dimen = button.getPreferredSize();
		if (dimen.width < buttonWidth) {
			dimen.width = buttonWidth;
		}
		button.setPreferredSize(dimen);
	}

	public static void formatJButtonDot (JButton button) {
		button.setText(".");
		// The size is fixed at 20x20 and does not depend on the font or look and feel.
		button.setPreferredSize(new Dimension(20,20));
	}

	public static void formatJButtonFileSelected (JButton selectButton, JComponent referComponent) {
		// The height is copied from the reference component's current preferred height, so the
		// button lines up with that field in a row.
		selectButton.setPreferredSize(new Dimension(
				WIDTH_BUTTON_FILESELECTOR, referComponent.getPreferredSize().height ));
	}

	public static void formatJTextCompoment (JTextComponent txtCompoment) {
		// Only editing is switched off; the component can still be focused and its text selected.
		txtCompoment.setEditable(false);
	}

	public static void formatJTextCompoment (JTextField txtField, int alignment) {
		formatJTextCompoment (txtField);
		txtField.setHorizontalAlignment(alignment);
	}

	public static TitledBorder getTitleBorder (String title, int borderStyle) {
		// create the font of title
		Font font = new Font(null, Font.PLAIN, 14);

		// Style 1 puts an empty outer margin around an etched line, style 2 puts a lowered etched
		// line around inner padding, and style 3 puts a raised bevel around inner padding. Any
		// other value leaves compoundBorder null.
		Border compoundBorder = null;
		switch (borderStyle) {
		case 1:
			Border borderOut = BorderFactory.createEmptyBorder(5, 2, 5, 2);
			Border borderIn = BorderFactory.createEtchedBorder();
			compoundBorder = BorderFactory.createCompoundBorder(borderOut, borderIn);
			break;
		case 2:
			borderOut = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
			borderIn = BorderFactory.createEmptyBorder(5, 5, 5, 5);
			compoundBorder = BorderFactory.createCompoundBorder(borderOut, borderIn);
			break;
		case 3:
			borderOut = BorderFactory.createRaisedBevelBorder();
			borderIn = BorderFactory.createEmptyBorder(5, 5, 5, 5);
			compoundBorder = BorderFactory.createCompoundBorder(borderOut, borderIn);
			break;
		}

		// The title is padded with one space on each side. The 0, 0 arguments are TitledBorder's
		// default justification and default position.
		javax.swing.border.TitledBorder titleBorder =
				BorderFactory.createTitledBorder(compoundBorder, " " + title + " ", 0, 0, font, Color.BLUE);

		return titleBorder;
	}

	public static JLabel getLabel (String name, int style) {
		// The alignment defaults to JLabel.LEADING.
		return getLabel(name, JLabel.LEADING, style);
	}

	public static JLabel getLabel (String name, int alignment, int style) {
		// Any style other than 1 or 2 returns null. In style 2 the alignment argument is not used.
		JLabel label = null;
		switch (style) {
		case 1:
			label = new JLabel ("  " + name + "  ");
			label.setHorizontalAlignment(alignment);
			label.setOpaque(true);
			label.setFont(FONT_Plain14);
			label.setBackground ( UserColor.LightBlue2 );
			label.setBorder( BorderFactory.createBevelBorder ( BevelBorder.RAISED ) );

			// Only the height is forced to 30 pixels; the width stays at the preferred width of
			// the padded text.
			Dimension dimension = label.getPreferredSize();
			dimension.height = 30;
			label.setPreferredSize(dimension);
			break;
		case 2:
			// The HTML puts a red asterisk before the name, padded with two non-breaking spaces.
			label = new JLabel ("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + name + "</HTML>");
		}
		return label;
	}

	public static JButton getButton (String name) {
		JButton button = new JButton (name);

		Dimension dimen = button.getPreferredSize();
		if (dimen.width < WIDTH_BUTTON) {
			dimen.width = WIDTH_BUTTON;
		}
		button.setPreferredSize(dimen);

		return button;
	}

	public static JPanel getToolTitleForm (Vector<String[][]> vtTitleNames) {
		// Each vector element becomes one row of the outer grid. Each title[i] must hold a name at
		// index 0 and a value at index 1.
		JPanel panTitle = new JPanel (new GridLayout (vtTitleNames.size(), 1,  0, 0));
		for (String[][] title : vtTitleNames) {
			// the panel of pair name - value
			JPanel panel = new JPanel (new GridLayout (2, title.length, 0, 0));
			for (int i = 0 ; i < title.length ; i++) {
				JLabel name  = new JLabel (title[i][0], JLabel.CENTER);
					name.setOpaque(true);
					name.setBackground( UserColor.LightBlue );
					name.setForeground( Color.WHITE );
					name.setBorder( BorderFactory.createBevelBorder( BevelBorder.RAISED ) );

				JLabel value = new JLabel (title[i][1], JLabel.CENTER);
					value.setForeground (Color.BLUE);
					value.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.LOWERED ) );

				// Names are inserted at index i and values are appended, so in the 2-by-n grid the
				// names fill the first row and the values fill the second. For three pairs the
				// order builds up as [n0,v0], then [n0,n1,v0,v1], then [n0,n1,n2,v0,v1,v2].
				panel.add (name, i);
				panel.add (value);
			}
			panTitle.add(panel);
		}
		return panTitle;
	}

	public static ImageIcon getIconFromResource(URL resourceURL) {
		// Returning null here lets a resource URL that failed to resolve pass through without an
		// exception.
		if (resourceURL == null) {
			return null;
		}

		return new ImageIcon(resourceURL);
	}

	public static Image getImageFromResource(URL resourceURL) {
		// A null icon, caused by a null URL, becomes a null image.
		ImageIcon icon = UIFormatter.getIconFromResource(resourceURL);
		if (icon == null) {
			return null;
		}
		return icon.getImage();
	}

	public static void setJTableSingleSelection (final JTable table, DbTableColumn compareColumn, String compareCellValue) {

		String compareColumnName = compareColumn.langName;
		// The column is found by its language header name; getColumnIndex throws
		// IllegalArgumentException if no column has that header. A null compareCellValue throws
		// NullPointerException on the first row.
		int indexCompareColumn = table.getColumnModel().getColumnIndex(compareColumnName);
		int rowCout = table.getRowCount();
		for (int i = 0 ; i < rowCout ; i ++) {
			Object value = table.getValueAt(i, indexCompareColumn);
			// equals is called on the given String, so only cells holding an equal String match.
			// The loop stops at the first match, so at most one row is selected.
			if (compareCellValue.equals(value)) {
				table.setRowSelectionInterval (i, i);
				// scroll the selected row into view by updating the view
				// position of the table's viewport
				new Thread (){
					public void run () {
						try {
							// The short sleep lets the selection change take effect before the row
							// position and viewport sizes are read.
							Thread.sleep(10);
						} catch (InterruptedException e) { e.printStackTrace(); }

						int rowHeight = table.getRowHeight();
						int selectedRow = table.getSelectedRow();
						// This cast requires the table to sit directly inside a JViewport, as in a
						// JScrollPane; otherwise it throws ClassCastException.
						JViewport viewport = (JViewport) table.getParent();
						int viewHeight = viewport.getViewRect().height;
						int SourceHieight = viewport.getViewSize().height;
						// The scroll position is capped at the last full page. For example, with a
						// row height of 20, a view 200 high and content 800 high, lastPageY is
						// 600: row 10 scrolls to 200, while row 35 (700) is held at 600. Content
						// shorter than the view gives 0.
						int lastPageY = SourceHieight-viewHeight < 0 ? 0 : SourceHieight-viewHeight;
						int selectedRowY = selectedRow * rowHeight;
						int setPositionY = selectedRowY < lastPageY ? selectedRowY : lastPageY;
						viewport.validate();
						viewport.repaint();
						viewport.setViewPosition( new Point(0, setPositionY) );
						viewport.validate();
						viewport.repaint();
					}
				}.start();
				break;
			}
		}
	}

	// timeout in seconds: 0 -> 60
	public static void showProcessBarDialog (final JFrame ownerFrame, String title, final Thread taskThread, int timeout) {
		// The task thread is started only if it has not started yet; a thread that is already
		// running is just watched.
		if (taskThread.getState() == Thread.State.NEW) {
			taskThread.start();
		}

		// The bar advances one step per second, so its maximum is the timeout in seconds, and a
		// timeout of 0 means 60.
		int maxTimer = (timeout == 0) ? 60 : timeout;
		final JProgressBar psBar = new JProgressBar (0, maxTimer);
		final JDialog dialog = new JDialog (ownerFrame, title, true);
		new Thread () {
			public void run () {
				setName(SysParam.ThreadConfig.THREAD_ShowProccessBar.name());

				int valueMax = psBar.getMaximum();
				int i = 0;
				// i is incremented before the comparison, so the body runs with i from 1 to
				// valueMax. Ticks 1 and 2 skip the checks, which gives the caller about two
				// seconds to show the dialog before a dialog that is not yet visible could end the
				// loop.
				while (i ++ < valueMax) {
					if (i < 3) {
						psBar.setValue(i);
					}
					else {
						Thread.State state = taskThread.getState();
						// The loop ends early once the task thread has terminated or the user has
						// closed the dialog. For example, a task that finishes within the first
						// second still shows ticks 1 and 2 and then stops at tick 3.
						if ( state.equals(Thread.State.TERMINATED) || (!dialog.isVisible()) ) {
							break;
						}
						psBar.setValue(i);
					}

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) { e.printStackTrace(); }
				}

				// finish dialog with over animation process bar
				psBar.setValue(valueMax);
				// waiting a moment for viewing animation process bar
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) { e.printStackTrace(); }
				dialog.dispose();
			}
		}.start();
		// The dialog is modal, so setVisible(true) blocks the caller until the watcher thread
		// disposes it. The method therefore returns only after the task ends, the timeout runs
		// out, or the dialog is closed.
		dialog.getContentPane().add(psBar);
		dialog.pack();
		// The fixed 300x60 size replaces the size computed by pack.
		dialog.setSize( new Dimension (300, 60) );
		dialog.setLocationRelativeTo(ownerFrame);
		dialog.setResizable(false);
		dialog.setVisible(true);
	}

	// selects files only
	public static File showFileChooser (JFrame ownerFrame) {
		return showFileChooser (ownerFrame, JFileChooser.FILES_ONLY);
	}

	// fileSelectionMode: JFileChooser.FILES_ONLY or JFileChooser.DIRECTORIES_ONLY
	public static File showFileChooser (final JFrame msgShownComponent, final int fileSelectionMode) {
		File fileSelected = null;

		// The loop ends only by returning: null when the user does not approve, or an existing
		// file.
		while (true) {
			// create new file chooser with ignored file filter
			JFileChooser fchooser = new JFileChooser ();
				fchooser.setFileSelectionMode(fileSelectionMode);	// limit on getting file
				if (fileSelected != null) {
					fchooser.setCurrentDirectory(fileSelected);
				}

			int option = fchooser.showOpenDialog(msgShownComponent);

			// user doesn't click on the Open button? (including escaped or cancel)
			if (option != JFileChooser.APPROVE_OPTION) {
				return null;
			}

			// file exists?
			if ( fchooser.getSelectedFile().exists() ) {
				fileSelected = fchooser.getSelectedFile();
				return fileSelected;
			}

			// message error by file type
			String msg = null;
			switch (fileSelectionMode) {
			case JFileChooser.FILES_ONLY:
				msg = Language.MsgSystem_File;
				break;
			case JFileChooser.DIRECTORIES_ONLY:
				msg = Language.MsgFolderNotFound;
				break;
			}
			// After the error message, the loop opens a new chooser so the user can choose again.
			JOptionPane.showMessageDialog(msgShownComponent, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
		}
	}
}
