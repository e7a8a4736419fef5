/*
 * Groups Swing listeners that windows attach to buttons, menu items and labels. The about listener
 * builds a dialog of labels, some clickable through the nested mail and web mouse listeners. The
 * web, mail and PDF listeners start outside programs through Runtime.exec with Windows shell
 * commands. When starting the process throws, they show a localized error dialog. The time chooser
 * listener opens a TimeChooser bound to a given text field.
 */
package com.zaldatro.nms.util;

import com.ctc.nms.util.TimeChooser;
import com.zaldatro.nms.LoginFrame;
import com.zaldatro.nms.language.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Collection of static listener class.
 *
 */
public class CommonListener 
{
	/**
	 * Builds and shows the whole about dialog each time the action fires; nothing is kept between
	 * calls.
	 */
	public static class AboutInfoListener implements ActionListener
	{
		/**
		 * Kept as a Component so the nested mail listener and the web listeners can use it as the
		 * parent of their error dialogs.
		 */
		private Component parentFrame;

		public AboutInfoListener(JFrame parentFrame) {
			this.parentFrame = parentFrame;
		}

		public void actionPerformed(ActionEvent e) 
		{
			// ****** WebSite link *******
			String website = new StringBuilder("<HTML>")
								.append(Language.Website).append(" : ")
								.append("<A href='").append("http://www.vendor.example").append("'> ")
								.append("http://www.vendor.example").append(" </A></HTML>").toString();
			
			// The HTML anchor only styles the text as a link; a JLabel does not follow it, so the
			// click is handled by the mouse listener added next.
			JLabel labWebsite = new JLabel(website);
			labWebsite.addMouseListener(new WebLinkListener(parentFrame) );
			labWebsite.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			
			// ******* Contact E-mail link ***********
			String salesMail         = "sales@vendor.example";
			String infoMail          = "info@vendor.example";
			String techSupportMail = "techsupport@vendor.example"; 
			
			String contactMail1 = new StringBuilder("<HTML><A href='mailto:")
			.append(salesMail).append("'> ")
			.append(salesMail).append(" </A></HTML>").toString();
			// Each mail label gets its own listener, which carries the address that label opens.
			JLabel labContactMail1 = new JLabel(contactMail1);
			labContactMail1.addMouseListener(new MailLinkListener(salesMail));
			labContactMail1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			
			String contactMail2 = new StringBuilder("<HTML><A href='mailto:")
			.append(infoMail).append("'> ")
			.append(infoMail).append(" </A></HTML>").toString();
			JLabel labContactMail2 = new JLabel(contactMail2);
			labContactMail2.addMouseListener(new MailLinkListener(infoMail));
			labContactMail2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			
			String contactMail3 = new StringBuilder("<HTML><A href='mailto:")
			.append(techSupportMail).append("'> ")
			.append(techSupportMail).append(" </A></HTML>").toString();			
			JLabel labContactMail3 = new JLabel(contactMail3);
			labContactMail3.addMouseListener(new MailLinkListener(techSupportMail));
			labContactMail3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));			
			
			// ******* Display the description information of NMS ********
			JPanel panDescription = new JPanel(new GridLayout(0, 1));
			panDescription.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			// The first line shows the frame's component name, not its window title.
			panDescription.add(new JLabel(parentFrame.getName()));
			panDescription.add(new JLabel(new StringBuilder(String.valueOf(Language.Version)).append(" : ")
														.append("v2.34_02").toString() 
														)
										);
			
			// Stays false when no license has been loaded, so the evaluation line appears only for
			// a license that reports itself as an evaluation.
			boolean isEvaluation = false;
			if (LoginFrame.license != null) {
				isEvaluation = LoginFrame.license.isEvaluation();
			}
	
			if (isEvaluation) {
				panDescription.add(new JLabel(new StringBuilder(" ( ")
											.append(Language.EvaluationVersion).append(" ) ").toString()
											) 
									);
			} 
					
			// Empty labels act as blank rows in the one-column grid and separate the groups of
			// lines.
			panDescription.add(new JLabel(""));

			panDescription.add(new JLabel(Language.MsgSystem_AboutInfo1));
			panDescription.add(new JLabel(Language.MsgSystem_AboutInfo2));
			panDescription.add(new JLabel(Language.MsgSystem_AboutInfo3));
			panDescription.add(new JLabel());
			panDescription.add(new JLabel(Language.CTCUnionTechnologies));
			panDescription.add(labWebsite);

			panDescription.add(new JLabel());
			
			panDescription.add(new JLabel(new StringBuilder(String.valueOf(Language.Contact1)).append(" : ").toString()));
			panDescription.add(labContactMail1);
			panDescription.add(labContactMail2);
			panDescription.add(labContactMail3);
			
			// ********* Display the NMS product Logo ************
			JLabel labLogo = new JLabel();
			labLogo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// The logo and the CD icon each get their own WebLinkListener, so clicking either one
			// opens the same web site as the link label.
			labLogo.setIcon(UIFormatter.getIconFromResource(UIFormatter.URL_ICON_Logo2));
			labLogo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			labLogo.addMouseListener(new WebLinkListener(parentFrame));
			
			// ******* Display the CD icon, linked to the website ***********
			JLabel labCD = new JLabel();
			labCD.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			labCD.setIcon(UIFormatter.getIconFromResource(UIFormatter.URL_ICON_CD));
			labCD.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			labCD.addMouseListener(new WebLinkListener(parentFrame));
			

			//****** Compose panels *********
			JPanel panLogo = new JPanel(new BorderLayout());
			panLogo.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			panLogo.add(labLogo, BorderLayout.CENTER);
			panLogo.add(labCD, BorderLayout.SOUTH);
			
			JPanel panel = new JPanel(new BorderLayout());
			panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			// Added with no constraint, the description goes to BorderLayout.CENTER and takes the
			// space that the logo column in the west leaves.
			panel.add(panDescription);
			panel.add(panLogo, BorderLayout.WEST);
					
			//***** Compose to be a dialog ********
			JOptionPane.showMessageDialog(parentFrame, 
												panel, 
												Language.About, 
												JOptionPane.PLAIN_MESSAGE); 
			

		}
		
		/**
		 * An inner class, so a failed launch reports its error against the enclosing listener's
		 * parent frame.
		 */
		private class MailLinkListener extends MouseAdapter 
		{
			private String mailAddress;
			
			public MailLinkListener(String mailAddress) {
				this.mailAddress = mailAddress;
			}
			
			@Override
			public void mouseClicked(MouseEvent e) 
			{
				try {					
					// Asks the Windows shell to open the mailto address with the default mail
					// handler; only an IOException from starting the process is reported, not a
					// failure inside the shell.
					Runtime.getRuntime().exec(new StringBuilder("cmd /c start mailto:").append(mailAddress).toString());
				} catch (IOException e1) {
					UIMessage.showErrorMsg(parentFrame, Language.MsgSystem_RunExec);
				}
			}
		};
	}
	
	
	/**
	 * Opens the fixed web site through explorer whenever the component it listens to is clicked;
	 * the constructor argument is only the parent for the error dialog.
	 */
	public static class WebLinkListener extends MouseAdapter 
	{
		private Component msgShownComponent;
		
		public WebLinkListener(Component msgShownComponent) {
			this.msgShownComponent = msgShownComponent;
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {
			try {
				Runtime.getRuntime().exec(new StringBuilder("cmd /c explorer ")
											.append("http://www.vendor.example").toString());
				
			} catch (IOException e1) {
				UIMessage.showErrorMsg(msgShownComponent, Language.MsgSystem_RunExec);
			}
		}		
	};
	
	
	public static class PDFFileListener implements ActionListener
	{
		private Component msgShownComponent; 
		private String filePath;
		
		public PDFFileListener(Component msgShownComponent, String filePath) {			
			this.msgShownComponent = msgShownComponent;
			this.filePath = filePath;
		}

		public void actionPerformed(ActionEvent e) 
		{
			// A missing file is reported by its name only, without its directory, and nothing is
			// launched.
			File fileManual = new File(filePath);
			if (!fileManual.exists()) {
				
				String msg = new StringBuilder(String.valueOf(Language.MsgSystem_File)).append("\n")
								.append(Language.Filename).append(" : ").append(fileManual.getName()).toString();
				UIMessage.showErrorMsg(msgShownComponent, msg);
				return;
			}
			else 
			{
				try {				
					// Hands the path to the Windows URL handler, which opens the file in the
					// program registered for its type; any exception while starting the process
					// gives the generic launch error.
					Runtime.getRuntime().exec(new StringBuilder("rundll32 url.dll,FileProtocolHandler ")
															.append(filePath).toString());
					
				} catch (Exception ex) {
					UIMessage.showErrorMsg(msgShownComponent, Language.MsgSystem_RunExec);
				}
			}
		}		
	};
	
	public static class TimeChooserListener implements ActionListener
	{
		private JFrame parentFrame;
		private JTextField txtFiled;
		
		public TimeChooserListener(JFrame parentFrame, JTextField txtField) {
			this.parentFrame = parentFrame; 
			this.txtFiled = txtField;			
		}
		

		/**
		 * Creates a new TimeChooser on every action, passing the frame, true and the target text
		 * field.
		 */
		public void actionPerformed(ActionEvent e) {			
			
			new TimeChooser(parentFrame, true, txtFiled);
		}		
	};
}
