package com.zaldatro.nms.servant.Impl;

import com.zaldatro.nms.db.DbDrivable;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessage;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.servant._NMSWorkerImplBase;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.MibProperty;
import com.zaldatro.nms.util.CorbaOperator;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.UIMessage;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.omg.CORBA.ORB;

/**
 * The client's CORBA callback servant (NMSWorker) and its way to the broker: login and logout,
 * the database pass-throughs, alarm acknowledgement and agent settings. The broker calls back
 * getIp/getId/getUsername/getPassword at login and addMessage for every message it sends.
 * Messages are queued and handled on the worker's own thread (startThread): traps go to the live
 * trap window, alarm events are turned into their display form, and every message is then handed
 * to the receivers registered with addMessageReceiver.
 * <p>
 * The frame may be null (a console): messages are then printed instead of shown in dialogs.
 */
public class NMSWorkerImpl extends _NMSWorkerImplBase implements DbDrivable {

	// users.acl values
	public static final int USERLEVEL_ADMINISTRATOR = 1;
	public static final int USERLEVEL_USER = 2;

	/** the login's ACL as the broker returned it, -1 while logged out */
	public int userAcl = -1;

	private JFrame parentFrame;
	private NMSBroker broker;
	private ORB orb;
	private String ip = "";
	private String id = "";
	private String username = "";
	private String password = "";

	private final Vector<NMSMessageImpl> vtMessages = new Vector<NMSMessageImpl>();
	private final Vector<Consumer<NMSMessageImpl>> vtMessageReceivers = new Vector<Consumer<NMSMessageImpl>>();
	private final Vector<NMSBrokerRestartListener> vtRestartListeners = new Vector<NMSBrokerRestartListener>();
	private final HashMap<Integer, NMSAgent> hmAgents = new HashMap<Integer, NMSAgent>();
	private ThreadProcessMessage threadProcessMessage;
	private ThreadBrokerKeepAliveChecker threadKeepAlive;

	// live traps: newest first, at most TRAPREAL_ROWS rows
	private static final int TRAPREAL_ROWS = 500;
	private final DefaultTableModel trapRealModel = new DefaultTableModel(
			new Object[] { Language.ReceiveTime, Language.Device, Language.IPAddress, Language.Message }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private JFrame trapRealFrame;

	public NMSWorkerImpl(JFrame parentFrame) {
		this.parentFrame = parentFrame;
	}

	// ---------------------------------------------------------------- login and logout

	/**
	 * Finds the broker "NMSBroker" in the naming service at corbaIp:corbaPort, connects this
	 * servant to that ORB and logs in. A refusal (licence, database, user or client count) or a
	 * missing broker is shown and gives false.
	 */
	public boolean loginServer(String corbaIp, String corbaPort, String username, String password) {
		NMSBroker foundBroker = CorbaOperator.getServerObject(parentFrame, corbaIp, corbaPort);
		if (foundBroker == null) {
			showError(Language.MsgSystem_Login + "\n" + Language.CORBAServer + " : " + corbaIp + ":" + corbaPort);
			return false;
		}
		this.username = (username == null) ? "" : username;
		this.password = (password == null) ? "" : password;
		try {
			InetAddress host = InetAddress.getLocalHost();
			ip = host.getHostAddress();
			id = host.getHostName();
		} catch (Exception e) {
			ip = "";
			id = "";
		}

		int[] result;
		try {
			orb = ((org.omg.CORBA.portable.ObjectImpl) foundBroker)._orb();
			orb.connect(this);
			result = foundBroker.clientLogin(this);
		} catch (Exception e) {
			disconnect();
			showError(Language.MsgSystem_Login + "\n" + e);
			return false;
		}

		String refusal = null;
		switch (result[0]) {
		case NMSMessageImpl.SERVER_SYSTEM_VALIDDATE_EXPIRED:
			refusal = Language.MsgLicense1;
			break;
		case NMSMessageImpl.SERVER_SYSTEM_VALIDDATE_EXPIRED_EVALDATE:
			refusal = Language.MsgLicenseEval1;
			break;
		case NMSMessageImpl.SERVER_SYSTEM_CLIENTNUM_OVER:
			refusal = Language.MsgLicense6;
			break;
		case NMSMessageImpl.SERVER_SYSTEM_DBCONNECT_LOST:
			refusal = Language.MsgSystem_DB4;
			break;
		case NMSMessageImpl.SERVER_SYSTEM_USERLOGIN_FAILED:
			refusal = Language.MsgSystem_Login1;
			break;
		}
		if (refusal != null) {
			disconnect();
			showError(Language.MsgSystem_Login + "\n" + refusal);
			return false;
		}

		broker = foundBroker;
		userAcl = result[0];
		return true;
	}

	/** Logs out from the broker, if logged in, and closes the live trap window. */
	public void logoutServer() {
		if (broker != null) {
			try {
				broker.clientLogout(this);
			} catch (Exception e) {
				System.out.println("Logout: the broker is not reachable: " + e);
			}
		}
		disconnect();
		if (trapRealFrame != null) {
			trapRealFrame.dispose();
			trapRealFrame = null;
		}
	}

	private void disconnect() {
		if (orb != null) {
			try {
				orb.disconnect(this);
			} catch (Exception e) {
				// not connected
			}
		}
		orb = null;
		broker = null;
		userAcl = -1;
	}

	/** The broker this worker is logged in to, null while logged out. */
	public NMSBroker getBroker() {
		return broker;
	}

	/** Starts handling the queued broker messages and the broker keep-alive check. */
	public void startThread() {
		stopThread();
		threadProcessMessage = new ThreadProcessMessage();
		threadProcessMessage.start();
		threadKeepAlive = new ThreadBrokerKeepAliveChecker();
		threadKeepAlive.start();
	}

	public void stopThread() {
		if (threadProcessMessage != null) {
			threadProcessMessage.stopThread();
			threadProcessMessage = null;
		}
		if (threadKeepAlive != null) {
			threadKeepAlive.stopThread();
			threadKeepAlive = null;
		}
		vtMessages.clear();
	}

	/** Each message, once the worker has handled it, is handed to the receiver as well. */
	public void addMessageReceiver(Consumer<NMSMessageImpl> receiver) {
		vtMessageReceivers.add(receiver);
	}

	public void removeMessageReceiver(Consumer<NMSMessageImpl> receiver) {
		vtMessageReceivers.remove(receiver);
	}

	/**
	 * The listener learns when the broker stops (message 1060: order 1060) or stops answering
	 * (order 0); the worker is then logged out.
	 */
	public void addBrokerRestartListener(NMSBrokerRestartListener listener) {
		vtRestartListeners.add(listener);
	}

	// ---------------------------------------------------------------- NMSWorker, called by the broker

	@Override
	public String getIp() {
		return ip;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void addMessage(NMSMessage msg) {
		vtMessages.add((NMSMessageImpl) msg);
	}

	// ---------------------------------------------------------------- DbDrivable, through the broker

	@Override
	public boolean dBExecute(String sql) {
		try {
			return broker.dBExecute(sql);
		} catch (Exception e) {
			System.out.println("dBExecute failed: " + e);
			return false;
		}
	}

	/** Row 0 holds the column names; null on failure. */
	@Override
	public String[][] dBQuery(String sql) {
		try {
			String[][] rs = broker.dBQuery(sql);
			return (rs.length == 0) ? null : rs;
		} catch (Exception e) {
			System.out.println("dBQuery failed: " + e);
			return null;
		}
	}

	/** -1 on failure. */
	@Override
	public int dBQueryOneRecord(String sql) {
		try {
			return broker.dBQueryOneRecord(sql);
		} catch (Exception e) {
			System.out.println("dBQueryOneRecord failed: " + e);
			return -1;
		}
	}

	// ---------------------------------------------------------------- alarms and agent settings

	/** Acknowledges (or un-acknowledges) the alarmLog row dbId in this user's name. */
	public boolean editAlarmLog(int dbId, boolean isAck) {
		try {
			return broker.editAlarmLog(username, dbId, isAck);
		} catch (Exception e) {
			System.out.println("editAlarmLog failed: " + e);
			return false;
		}
	}

	/** The broker sets the values on the device and answers with messages 1152 or 1153. */
	public void updateAgentConfig(int agentDbId, NMSMibProp[] props) {
		try {
			broker.updateAgentConfig(agentDbId, props, username);
		} catch (Exception e) {
			showError(Language.MsgSystem_Login + "\n" + e);
		}
	}

	/**
	 * Sets the values the user gave (userConfigValue) on the devices of their agents; each
	 * property waits for the broker's answer (snmpSetStatus DOING).
	 */
	public void updateAgentConfigValue(Vector<MibProperty> properties) {
		HashMap<AgentNode, Vector<NMSMibProp>> hmSettings = new HashMap<AgentNode, Vector<NMSMibProp>>();
		for (MibProperty property : properties) {
			property.snmpSetStatus = MibProperty.SNMPSET_STATUS_DOING;
			hmSettings.computeIfAbsent(property.agentNode, node -> new Vector<NMSMibProp>())
					.add(new NMSMibPropImpl(property.oid, property.oidName, property.userConfigValue));
		}
		for (AgentNode agentNode : hmSettings.keySet())
			updateAgentConfig(agentNode.serverAgent.dbId, hmSettings.get(agentNode).toArray(new NMSMibProp[0]));
	}

	// ---------------------------------------------------------------- live traps

	/** Opens (or brings to front) the window of the traps received since login. */
	public void showTrapreal() {
		if (trapRealFrame == null) {
			trapRealFrame = new JFrame(Language.NMSClient_FilterPane_Button10);
			trapRealFrame.add(new JScrollPane(new JTable(trapRealModel)));
			trapRealFrame.setSize(800, 400);
			trapRealFrame.setLocationRelativeTo(parentFrame);
		}
		trapRealFrame.setVisible(true);
		trapRealFrame.toFront();
	}

	private void addTrapRows(NMSMessageImpl message) {
		NMSAgent agent = getAgent(message.agentDbId);
		for (NMSEvent event : message.events) {
			NMSTrapEvent trap = (NMSTrapEvent) event;
			final Object[] row = { trap.receivedTime, agent == null ? "" : agent.name,
					agent == null ? "" : agent.ipAddress, trap.message };
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					trapRealModel.insertRow(0, row);
					if (trapRealModel.getRowCount() > TRAPREAL_ROWS)
						trapRealModel.removeRow(TRAPREAL_ROWS);
				}
			});
		}
	}

	/** The polled agent of the broker, asked again when the id is not known yet. */
	private NMSAgent getAgent(int agentDbId) {
		if (!hmAgents.containsKey(agentDbId) && broker != null) {
			try {
				for (NMSAgent agent : broker.getAgents())
					hmAgents.put(agent.dbId, agent);
			} catch (Exception e) {
				System.out.println("getAgents failed: " + e);
			}
		}
		return hmAgents.get(agentDbId);
	}

	// ---------------------------------------------------------------- message handling

	/**
	 * Alarm events come from the broker with ids: the severity id, location tokens "[id:n]" and
	 * the message "[id][info]". The client keeps and shows them as texts.
	 */
	private static void toDisplayForm(NMSAlarmEventImpl event) {
		try {
			event.severity = Language.getAlarmSeverity(Integer.parseInt(event.severity));
		} catch (NumberFormatException e) {
			// already a text
		}
		if (event.location.startsWith("["))
			event.location = NMSAlarmEventImpl.getLocationDescription(event.location);
		if (event.message.startsWith("["))
			event.message = NMSAlarmEventImpl.getMessageDescription(event.message);
	}

	private void processMessage(NMSMessageImpl message) {
		switch (message.type) {
		case NMSMessageImpl.SERVER_AGENT_TRAPEVENT:
			addTrapRows(message);
			break;
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_SYNC:
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_ON:
		case NMSMessageImpl.SERVER_AGENT_ALARMEVENT_OFF:
			for (NMSEvent event : message.events)
				toDisplayForm((NMSAlarmEventImpl) event);
			break;
		case NMSMessageImpl.SERVER_AGENT_POLLING_CHANGED:
			hmAgents.clear();
			break;
		case NMSMessageImpl.SERVER_SYSTEM_SERVICE_STOP:
			brokerLost(message.type);
			break;
		}
		for (Consumer<NMSMessageImpl> receiver : new Vector<Consumer<NMSMessageImpl>>(vtMessageReceivers))
			receiver.accept(message);
	}

	/** The broker stopped or is gone: this login is over. */
	private void brokerLost(int order) {
		if (broker == null)
			return;
		disconnect();
		for (NMSBrokerRestartListener listener : vtRestartListeners)
			listener.brokerRestart(order);
		showError(Language.MsgServer18);
	}

	protected void showError(String msg) {
		if (parentFrame == null)
			System.out.println(msg);
		else
			UIMessage.showErrorMsg(parentFrame, msg);
	}

	/** Handles the queued broker messages in their order. */
	private class ThreadProcessMessage extends DaemonThread {
		public ThreadProcessMessage() {
			setThreadConfig(SysParam.ThreadConfig.THREAD_ProcessMessege);
		}

		@Override
		protected void task() {
			while (!vtMessages.isEmpty() && isThreadEnabled)
				processMessage(vtMessages.remove(0));
		}
	}

	/** Pings the broker; a broker that no longer answers ends the login. */
	private class ThreadBrokerKeepAliveChecker extends DaemonThread {
		public ThreadBrokerKeepAliveChecker() {
			setThreadConfig(SysParam.ThreadConfig.THREAD_BrokerKeepAliveCherker);
		}

		@Override
		protected void task() {
			NMSBroker current = broker;
			if (current == null)
				return;
			try {
				current.ping();
			} catch (Exception e) {
				if (isThreadEnabled)
					brokerLost(0);
			}
		}
	}
}
