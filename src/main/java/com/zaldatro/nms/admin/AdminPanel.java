package com.zaldatro.nms.admin;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.DoCorbaService;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AdminPanel extends JPanel {
	// button size of panel
	protected static final int buttonWidth = 80;
	protected static final int buttonWidth1 = 100;

	/**
	 * These statics copy LoginFrame's fields when this class first loads, so no AdminPanel may be
	 * created before the LoginFrame constructor has set them. The final ones never pick up later
	 * replacements.
	 */
	protected static final ArgumentTokenizer argTokenizer = AdminFrame.argTokenizer; // command line arguments
	protected static DbDriver dbDriver = AdminFrame.dbDriver; // database connection
	protected static final License license = AdminFrame.license; // license to grant usage of console

	// object's attribute for message logging
	protected static final Vector<NMSMessageImpl> vtMessages = new Vector<NMSMessageImpl>(); // vector to contain NMSMessageImpl object
	protected static AdminFrame parentFrame;

	// object's attribute for broker keep alive checker
	private NMSBroker broker; // connector to broker application
	private int messageQueueSize = 100; // maximum number of message stored in queue to be sent to broker
	private volatile boolean isRemoved; // set when logout takes the panel out of the frame; ends both threads

	public AdminPanel() {}
	public AdminPanel(String panelName) { setName(panelName); }
	public AdminPanel(AdminFrame parentFrame) {
		// This field is static, so the frame of the last constructed panel is used for all broker
		// lookups.
		AdminPanel.parentFrame = parentFrame;
		// The tabs must exist before the threads start, because updateBrokerConnectionStatus reads
		// the tab pane as child 0.
		initTabPanes(); // create object for tab panel
		new ThreadBorkerKeepAliveChecker().start(); // start thread to check keep alive of broker application
		new ThreadSendAdminMessage().start(); // send collected messages to broker application
	}

	/** create object for each tab panel */
	private void initTabPanes() {
		// make panels
		BrokerPanel brokerPanel			= new BrokerPanel(Language.Broker);
		AgentPanel agentPanel 			= new AgentPanel(Language.Agent1);
		UserPanel userPanel 			= new UserPanel(Language.User2);
		UserLogPanel userLogPanel		= new UserLogPanel(Language.UserLog);
		UserActionLogPanel userActionLogPanel		= new UserActionLogPanel(Language.ActionLog);
		StoragePanel storagePanel		= new StoragePanel(Language.Storage);
		AutoDiscovery discoveryPanel	= new AutoDiscovery(Language.NMSAdmin_TabDiscovery, agentPanel);
		// create tabpane panel
		JTabbedPane tabPane = new JTabbedPane();
		tabPane.addTab(brokerPanel.getName(), brokerPanel);
		tabPane.addTab(agentPanel.getName(), agentPanel);
		tabPane.addTab(Language.NMSAdmin_TabMessengers, new MessengerPanel());
		tabPane.addTab(userPanel.getName(), userPanel);
		tabPane.addTab(userLogPanel.getName(), userLogPanel);
		tabPane.addTab(userActionLogPanel.getName(), userActionLogPanel);
		tabPane.addTab(storagePanel.getName(), storagePanel);
		tabPane.addTab(discoveryPanel.getName(), discoveryPanel);
		
		// add actionListener to get event when tab panel is changed
		tabPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				JTabbedPane tabPane = (JTabbedPane)e.getSource();
				String tabTitle = tabPane.getTitleAt(tabPane.getSelectedIndex());
				// Tabs are matched by title. The discovery tab has no refresh, and the messenger
				// panel is reached through the selected component since no reference to it is
				// kept.
				if (tabTitle.equals(brokerPanel.getName())) {
					brokerPanel.refreshTabPanel();
					updateBrokerConnectionStatus();
				}
				else if (tabTitle.equals(agentPanel.getName()))
					agentPanel.refreshTabPanel();
				else if (tabTitle.equals(Language.NMSAdmin_TabMessengers))
					((MessengerPanel)tabPane.getSelectedComponent()).displayTable();
				else if (tabTitle.equals(userPanel.getName()))
					userPanel.refreshTable();
				else if (tabTitle.equals(userLogPanel.getName()))
					userLogPanel.refreshTabPanel();
				else if (tabTitle.equals(userActionLogPanel.getName()))
					userActionLogPanel.refreshTabPanel();
				else if (tabTitle.equals(storagePanel.getName()))
					storagePanel.refreshTabPanel();
			}
		});

		setLayout(new BorderLayout());
		add(tabPane, BorderLayout.CENTER);
	}

	/** thread to check keep alive of broker application, try connect to broker if not connected */
	private class ThreadBorkerKeepAliveChecker extends Thread {
		@Override
		public void run() {
			setName(SysParam.ThreadConfig.THREAD_BrokerKeepAliveCherker.name());
	
			updateBrokerConnectionStatus();
			while (!isRemoved) {
				// get object from broker if connection to broker is not established
				if (broker == null) {
					// A null result leaves broker null, and the lookup is retried next cycle.
					broker = DoCorbaService.getBroker(parentFrame, null, argTokenizer.getOriginArgs());
					if (broker != null)
						updateBrokerConnectionStatus();
				}
				else {
					// A failed ping drops the broker so the next cycle reconnects.
					try { broker.ping(); } // if still keep connecting to broker
					catch (Exception e) {
						broker = null;
						updateBrokerConnectionStatus();
					}
				}
	
				// sleep before next check cycle
				try { sleep(SysParam.ThreadConfig.THREAD_BrokerKeepAliveCherker.cycleSleepTime()); } catch (InterruptedException e) { e.printStackTrace(); }
			}
		}
	}
	
	@Override
	public void removeNotify() {
		super.removeNotify();
		isRemoved = true;
	}

	/** update connection status of broker (whether connection to broker is established) */
	private void updateBrokerConnectionStatus() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(this::updateBrokerConnectionStatus);
			return;
		}
		JTabbedPane tabPane = (JTabbedPane)getComponent(0);
		// Status is pushed only while the Broker tab is selected, and switching to that tab
		// refreshes it through the tab listener. The match assumes the broker tab title is
		// Language.Broker.
		String tabTitleName = tabPane.getTitleAt(tabPane.getSelectedIndex());
		// update connection status of broker
		if (tabTitleName.equals(Language.Broker))
			((BrokerPanel)tabPane.getSelectedComponent()).updateBrokerStatus(broker);
	}
	
	/** The Apply and Refresh buttons of a tab, for its bottom. */
	protected JPanel createApplyRefreshPanel(Runnable apply, Runnable refresh) {
		JButton btApply = new JButton(Language.Apply);
		btApply.addActionListener(e -> apply.run());
		JButton btRefresh = new JButton(Language.Refresh);
		btRefresh.addActionListener(e -> refresh.run());
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panButton.add(btApply);
		panButton.add(btRefresh);
		return panButton;
	}

	/** store message to queue to be sent to broker */
	protected void newMessage(NMSMessageImpl message) {
		synchronized (vtMessages) {
			// The queue holds at most 100 messages. When it is full, the oldest is dropped to make
			// room for the new one.
			if (vtMessages.size() == messageQueueSize) 	// maximum vector size reached
				vtMessages.remove(0);					// cut first element
			vtMessages.add(message);
		}
	}

	/** thread to check message queue whether there are message needed to be sent to broker agent */
	private class ThreadSendAdminMessage extends Thread {
		@Override
		public void run() {
			setName(SysParam.ThreadConfig.THREAD_AdminMessageSender.name());
			while (!isRemoved) {
				// sleep before checking message to send
				try { Thread.sleep(SysParam.ThreadConfig.THREAD_AdminMessageSender.cycleSleepTime()); } catch (InterruptedException e) { e.printStackTrace(); }
	
				// Nothing is sent while disconnected; messages wait in the queue.
				if (broker == null || vtMessages.size() == 0) continue;
	
				try {
					synchronized (vtMessages) {
						// One message is sent per cycle and removed only after addMessage returns.
						// A failed send keeps it queued for the next try once the broker
						// reconnects.
						broker.addMessage(vtMessages.firstElement());
						vtMessages.remove(0);
					}
				} catch (Exception e) { broker = null; }
			}
		}
	}
}
