/*
 * Tabbed main content built at login, holding network, alarm, trap, performance and graph tabs
 * that are later found by their titles. The frame constructor publishes the owning frame and its
 * properties in static fields read by other classes, and each new panel replaces them.
 */
package com.ctc.nms.client;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSWorkerImpl;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ClientPanel extends JPanel {

	protected static final int buttonWidth = 80;
	protected static final int buttonWidth1= 100;
	public static ClientFrame parentFrame;
	protected static ClientProperties clientProperty;
	/**
	 * This field holds whatever ClientFrame.worker referenced when this class was initialized. A
	 * later assignment to that field is not seen here.
	 */
	protected final static NMSWorkerImpl worker = ClientFrame.worker;
	private JTabbedPane tabPane;
	
	public ClientPanel(String panelName)
	{
		this.setName(panelName);
		
	}
	
	/**
	 * Each login overwrites both static fields with the current frame and its settings.
	 */
	public ClientPanel(ClientFrame parentFrame)
	{
		ClientPanel.parentFrame = parentFrame;
		ClientPanel.clientProperty = parentFrame.clientProperty;
		
		initTabPane();
	}
	
	private void initTabPane()
	{
		final NetworkPanel	 panNetwork = new NetworkPanel(Language.Network);
		final AlarmPanel	 panAlarm = new AlarmPanel(Language.Alarm2);
		final TrapPanel 	 panTrap = new TrapPanel(Language.Trap);
		final PerformancePanel  panPM = new PerformancePanel(Language.Performance);
		final PMGraphPanel  panGraph= new PMGraphPanel(Language.NMSClient_TableGraph);

		tabPane = new JTabbedPane();
		tabPane.addTab(panNetwork.getName(), panNetwork);
		tabPane.addTab(panAlarm.getName(), panAlarm);
		tabPane.addTab(panTrap.getName(), panTrap);
		tabPane.addTab(panPM.getName(), panPM);
		tabPane.addTab(panGraph.getName(), panGraph);

		tabPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JTabbedPane tabPane = (JTabbedPane)e.getSource();
				String tabTitle = tabPane.getTitleAt(tabPane.getSelectedIndex());
				
				// Selecting the trap or performance tab resets it to page 1 and refreshes its list
				// every time; the other tabs do nothing on selection.
				if(tabTitle.equals(panTrap.getName())){
					panTrap.page=1;
					panTrap.refreshTrapList();
				}else if (tabTitle.equals(panPM.getName())){
					panPM.page=1;
					panPM.refreshPMList();
				}
			}
		});
		
		//content
		this.setLayout(new BorderLayout());
		this.add(tabPane);
	}
	private JPanel getTabPane(String panelName)
	{
		// Returns the first tab whose title matches, or null if none does. The panel getters
		// therefore rely on each tab's getName equalling the Language label it was created with.
		for(int i=0; i<this.tabPane.getTabCount(); i++)
		{
			if(this.tabPane.getTitleAt(i).equals(panelName))
			{
				return (JPanel)this.tabPane.getComponentAt(i);
			}
		}
		return null;
	}
	public JPanel getTabPaneSelectedPanel()
	{
		return (JPanel)this.tabPane.getSelectedComponent();
	}
	public void setTabPaneSelectedPanel(JPanel panel)
	{
		this.tabPane.setSelectedComponent(panel);
	}
	public NetworkPanel getNetworkPanel()
	{
		return (NetworkPanel)this.getTabPane(Language.Network);
	}
	public AlarmPanel getAlarmPanel()
	{
		return (AlarmPanel)this.getTabPane(Language.Alarm2);
	}

	/** Stops the tab's own threads at logout; tabs that run none keep this. */
	protected void stopThread()
	{
	}
}
