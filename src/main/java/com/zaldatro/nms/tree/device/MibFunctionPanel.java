package com.zaldatro.nms.tree.device;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Title-bordered button bar whose Apply and Refresh act on the MibConfigPanel in the currently
 * selected tab.
 */
public class MibFunctionPanel extends JPanel
{
	private JTabbedPane tabPane;
	
	/**
	 * Create MibFunctionPanel object with given global buttons, showing apply and refresh buttons
	 *
	 * @param vtGlobalButtons global buttons
	 */
	public MibFunctionPanel(Vector<JPanel> vtGlobalButtons)
	{
		init(vtGlobalButtons, true, true);
	}
	
	/**
	 * Create MibFunctionPanel object with given global buttons
	 *
	 * @param vtGlobalButtons global buttons
	 * @param isApply indicate if display the apply button
	 * @param isRefresh indicate if display the refresh button
	 */
	public MibFunctionPanel(Vector<JPanel> vtGlobalButtons, boolean isApply, boolean isRefresh)
	{
		init(vtGlobalButtons, isApply, isRefresh);
	}

	/**
	 * Initialize global buttons for mib configuration panel 
	 */	
	public void init(Vector<JPanel> vtGlobalButtons, boolean isApply, boolean isRefresh)
	{
		//-- for application button
		JButton btApply=UIFormatter.getButton(Language.Apply);
		btApply.addActionListener(new ApplyListener());

		//-- for refresh button
		JButton btRefresh=UIFormatter.getButton(Language.Refresh);
		btRefresh.addActionListener(new RefreshListener());

		// Apply and Refresh come first, then the caller's panels in vector order. vtGlobalButtons
		// must be non-null; it may be empty.
		JPanel panGlobalButtons=new JPanel(new FlowLayout(FlowLayout.LEADING, 10, 0));
		
		if(isApply)
			panGlobalButtons.add(btApply);
		if(isRefresh)
			panGlobalButtons.add(btRefresh);

		for(JPanel panButton : vtGlobalButtons)
			panGlobalButtons.add(panButton);
		
		setBorder(UIFormatter.getTitleBorder(Language.FunctionKey, 2));
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(panGlobalButtons);
	}
	
	/**
	 * Must be called before either button is pressed; the listeners dereference tabPane.
	 */
	public void setTabPane(JTabbedPane tabPane)
	{
		this.tabPane=tabPane;
	}
	
	private void refreshNodeToolPanel()
	{
		ClientFrame.getClientPanel().getNetworkPanel().showToolView();
	}
	
	private class ApplyListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//apply the new settings, then refresh the property view
			MibConfigPanel panConfig=(MibConfigPanel)((JScrollPane)tabPane.getSelectedComponent()).getViewport().getComponent(0);
			// The view is not refreshed when nothing was applied.
			if(!panConfig.applySetting())
				return;
			
			refreshNodeToolPanel();
		}
	}
	
	private class RefreshListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			//discard the user's pending settings and refresh the property view
			MibConfigPanel panConfig=(MibConfigPanel)((JScrollPane)tabPane.getSelectedComponent()).getViewport().getComponent(0);
			// Pending edits are cleared before the view is rebuilt.
			panConfig.refreshSetting();
			refreshNodeToolPanel();
		}
	}

}
