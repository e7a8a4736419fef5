package com.zaldatro.nms.servant.Impl;

import com.ctc.nms.util.NmsMail;
import com.ctc.nms.util.Sock2air;
import com.zaldatro.nms.admin.MessengerPanel;
import com.zaldatro.nms.db.DbData;
import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSBatch;
import com.zaldatro.nms.servant.NMSBroker_Tie;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessage;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.servant.NMSNodeItem;
import com.zaldatro.nms.servant.NMSSystemEventImpl;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.servant.NMSTreeLink;
import com.zaldatro.nms.servant.NMSWorker;
import com.zaldatro.nms.server.PollingDriver;
import com.zaldatro.nms.server.ServerFrame;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.ArgumentTokenizer;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.UIMessage;

import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

// ****************************************************************************************************************************
/**
 * NMS Server processing kernel.<br>
 * 
 */
// ****************************************************************************************************************************

public class NMSBrokerImpl extends NMSBroker_Tie
{
	// ****************************
	// General
	// ****************************
	// static
	public static ServerFrame parentFrame;
	public static final DbDriver dbDriver = ServerFrame.dbDriver;
	// non-static
	protected License license;

	// ****************************
	// Data
	// ****************************
	// static
	private static final Hashtable<Integer, PollingDriver> htPollingDrivers = new Hashtable<Integer, PollingDriver>();
	private static final List<NMSMessageImpl> vtMessages = Collections.synchronizedList(new Vector<NMSMessageImpl>());
	// batch entries waiting for the result of their set: "agentDbId:property instance" -> batch item id
	private static final Hashtable<String, Integer> htBatchItems = new Hashtable<String, Integer>();
	// non-static
	private final Hashtable<NMSWorker, String> htClients = new Hashtable<NMSWorker, String>();
	private final ArgumentTokenizer argTokenizer = ServerFrame.argTokenizer;
	// temp
	private Properties systemProps;

	// ****************************
	// Worker Threads
	// ****************************
	// non-static
	private DaemonThread threadServerMessageSender;
	private DaemonThread threadRegularTaskChecker;

	// ****************************************************************************************************************************
	/**
	 * Server side - NMSBrokerImpl() constructor to start the broker.
	 */
	// ****************************************************************************************************************************
	
	public NMSBrokerImpl(ServerFrame frame) 
	{
		parentFrame = frame;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - startBrokerService() method to start server broker services.
	 * 
	 * @return boolean
	 */
	// ****************************************************************************************************************************

	public boolean startBrokerService()
	{
		// read system properties 
		if (systemProps == null)
		{
			systemProps = new Properties();
			try (FileReader reader = new FileReader(SysParam.FILE_SystemConfig))
			{
				systemProps.load(reader);
			}
			catch (Exception e)
			{
				UIMessage.showErrorMsg(parentFrame, Language.MsgServer1);
				return false;
			}
		}

		// initial the database connection
		if (!dbDriver.initConnection(argTokenizer))
            return false;

		// get license
		license = ServerFrame.license;
		
		// get the server effective period
		if (!license.checkServerValidDate(systemProps.getProperty("sys1")))
			return false;

		// start polling drivers of the active broker
		if (!initBorkerPollingDrivers())
			return false;

		// start dbdriver's check connection thread
		dbDriver.startThread();

		// start broker threads
		threadServerMessageSender = new ThreadServerMessageSender();
		threadRegularTaskChecker = new ThreadRugularTaskChecker();
		threadServerMessageSender.start();
		threadRegularTaskChecker.start();

		// release the unused resources
		System.gc();
		
		return true;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - stopBrokerService() method to stop server broker services.
	 */
	// ****************************************************************************************************************************

	public void stopBrokerService()
	{
		// announce the broker will be killed message
		if (threadServerMessageSender != null)
		{
			NMSMessageImpl message = new NMSMessageImpl(1060, new NMSEvent[0]);
			newMessage(message);
			((ThreadServerMessageSender) threadServerMessageSender).sendMessage();
		}

		// clear the uncompleted messages
		vtMessages.clear();
		// clear the clients table
		synchronized (htClients)
		{
			Enumeration<NMSWorker> enu = htClients.keys();
			while (enu.hasMoreElements())
				htClients.remove(enu.nextElement());
		}

		// remove all the polling drivers
		removePollingDrivers();

		// stop dbdriver's check connection thread
		dbDriver.stopThread();

		// stop broker threads
		if (threadRegularTaskChecker != null)
			threadRegularTaskChecker.stopThread();
		if (threadServerMessageSender != null)
			threadServerMessageSender.stopThread();
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - initBorkerPollingDrivers() method to get specified broker's serviced agents start multi-polling-driver
	 * instances.
	 * 
	 * @return boolean
	 */
	// ****************************************************************************************************************************

	private boolean initBorkerPollingDrivers()
	{
		// no matter what, clear all the pre-polling info and threads
		if (htPollingDrivers.size() != 0)
			removePollingDrivers();

		// get the active broker descriptor
		DbData.DbDataBroker dataBroker = dbDriver.getActiveBroker();
		if (dataBroker == null) 
			return false;

		// if the broker doesn't manage any polling driver, then ... nothing to do
		if (dataBroker.agentsDriverDescrs.length == 0)
		{
			UIMessage.showErrorMsg(parentFrame, Language.MsgServer3);
			return false;
		}
		
		// check if the broker IP is right
		try
		{
			InetAddress[] inetAddrs = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
			boolean isPassed = false;
			for (InetAddress inetAddr : inetAddrs)
			{
				if (dataBroker.ipAddress.equals(inetAddr.getHostAddress()))
				{
					isPassed = true;
					break;
				}
			}
			if (!isPassed)
			{
				String msg = Language.MsgServer4 + dataBroker.ipAddress;
				UIMessage.showErrorMsg(parentFrame, msg);
				return false;
			}
		}
		catch (UnknownHostException e1)
		{
			UIMessage.showErrorMsg(parentFrame, Language.MsgSystem_Host);
			return false;
		}

		// foreach polling driver
		PollingDriver pollingDriver;
		int firstAgentDeviceType = 0;
		String msg;
		int addedAgentCount = 0;
		for (DbData.DbDataAgentDriver dataAgentDriver : dataBroker.agentsDriverDescrs)
		{
			// create the polling driver
			msg = "\tLoading polling driver <" + dataAgentDriver.driverName + "> :";
			parentFrame.println(msg);
			if (dataAgentDriver.agentDescrs.length == 0) 
			{
				parentFrame.println("\t\t... no agents.");
			}
			
			pollingDriver = new PollingDriver(dataAgentDriver);
			htPollingDrivers.put(dataAgentDriver.dbId, pollingDriver);
			
			// add the serviced agents
			String agentName, agentIpAddr, deviceTypeName;
			for (DbData.DbDataAgent dataAgent : dataAgentDriver.agentDescrs)
			{
				agentName = dataAgent.agentName;
				agentIpAddr = dataAgent.ipAddress;
				deviceTypeName = dbDriver.getDeviceTypeName(dataAgent.deviceType + "");
				
				msg = "\t\tAgent <" + agentName + ", " + agentIpAddr + ", " + deviceTypeName + ">... ";
				parentFrame.print(msg);
				
				if (firstAgentDeviceType == 0)
					firstAgentDeviceType = dataAgent.deviceType;
				
				if (!license.checkProduct(dataAgent.deviceType, firstAgentDeviceType))
				{
					parentFrame.println("Failed.");
					return false;
				}
				
				if (!license.checkAgentNum(++addedAgentCount))
				{
					parentFrame.println("Failed.");
					return false;
				}
				
				NMSAgentImpl agent = NMSAgentImpl.createAgent(dataAgent, pollingDriver.getTimeout());
				pollingDriver.addPollAgent(agent);
				
				parentFrame.println("OK.");
			}
		}
		
		synchronized (htPollingDrivers)
		{
			for (PollingDriver driver : htPollingDrivers.values())
				driver.startThread();
		}
		
		return true;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - resetPollingDrivers() method to reset the polling drivers of the specified broker.
	 */
	// ****************************************************************************************************************************
	
	private void resetPollingDrivers()
	{
		parentFrame.printTimeln("Reset polling drivers...");
		
		if (parentFrame.isServiceUp())
		{
			if (!initBorkerPollingDrivers())
			{
				parentFrame.stopService();
				return;
			}
		}
		else
		{
			if (!parentFrame.startService())
				return;
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removePollingDrivers() method to remove all the polling drivers.
	 */
	// ****************************************************************************************************************************

	private void removePollingDrivers()
	{
		PollingDriver pollingDriver;
		synchronized (htPollingDrivers)
		{
			for (Iterator<PollingDriver> iter = htPollingDrivers.values().iterator(); iter.hasNext();)
			{
				pollingDriver = iter.next();
	
				// stop the serviced agents
				pollingDriver.removePollAgents();
	
				// stop the polling thread
				pollingDriver.stopThread();
	
				iter.remove();
			}
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removePollingDriver() method to remove the specified broker's polling driver.
	 * 
	 * @param pollingDriverDbId
	 *            int - the polling driver id
	 */
	// ****************************************************************************************************************************

	private void removePollingDriver(int pollingDriverDbId)
	{
		PollingDriver pollingDriver = getPollingDriver(pollingDriverDbId);

		// stop the serviced agents
		pollingDriver.removePollAgents();

		// stop the polling thread
		pollingDriver.stopThread();

		// remove from the table
		htPollingDrivers.remove(pollingDriverDbId);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getPollingDriver() method to get the host polling driver of the specified agent.
	 * 
	 * @param agent
	 *            NMSAgentImpl - the agent
	 * @return PollingDriver - the polling driver of the host broker
	 */
	// ****************************************************************************************************************************

	private PollingDriver getPollingDriver(NMSAgentImpl agent)
	{
		PollingDriver pollingDriver;
		synchronized (htPollingDrivers)
		{
			for (Iterator<PollingDriver> iter = htPollingDrivers.values().iterator(); iter.hasNext();)
			{
				pollingDriver = iter.next();
				
				if (pollingDriver.getPollAgent(agent.dbId) != null)
					return pollingDriver;
			}
		}
		
		return null;
	}

	//*****************************************************************************************************************************
	/**
	 * getPollingDriver(int pollingDriverDbId) method is used to get the polling driver with the given id.
	 * 
	 * @param pollingDriverDbId int 
	 * 
	 * @return PollingDriver - the polling driver 
	 */
	// ****************************************************************************************************************************

	private PollingDriver getPollingDriver(int pollingDriverDbId)
	{
		PollingDriver pollingDriver;
		synchronized (htPollingDrivers)
		{
			for (Iterator<PollingDriver> iter = htPollingDrivers.values().iterator(); iter.hasNext();)
			{
				pollingDriver = iter.next();
				
				if (pollingDriver.dbId == pollingDriverDbId)
					return pollingDriver;
			}
		}

		return null;
	}

	// ******************************************************************************************************************************
	/**
	 * Server side - messagerPollingDriverChaned() method to messager the polling driver changings.
	 * 
	 * @param message
	 *            NMSMessage - the structure of NMSMessage
	 */
	// ******************************************************************************************************************************

	private void messagerPollingDriverChaned(NMSMessage message)
	{
		NMSMessageImpl newMessage;
		int pollingDriverDbId = 0;
		String pollingDriverName = "";
		int pollingTimeout;
		NMSSystemEventImpl[] events;

		switch (message.type)
		{
		// ------------------------- polling driver new -------------------------
			case 8040:
				String brokerDbId = ((NMSSystemEventImpl) message.events[0]).value;
				DbData.DbDataAgentDriver[] dbDataAgentDriver = dbDriver.getPollingDrivers(brokerDbId);
				for (DbData.DbDataAgentDriver dbData : dbDataAgentDriver)
				{
					if (htPollingDrivers.get(dbData.dbId) == null)
					{
						PollingDriver pollingDriver = new PollingDriver(dbData);	// create the new polling driver
						pollingDriver.startThread(); 								// start polling
						htPollingDrivers.put(dbData.dbId, pollingDriver); 			// add to the table
						parentFrame.printTime("Add polling driver <" + dbData.driverName + ">... OK.");
					}
				}
				break;
			
		// ------------------------- polling driver timeout -------------------------
			case 8041:
				// get the polling driver
				pollingDriverDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
				pollingDriverName = ((NMSSystemEventImpl) message.events[1]).value;
				pollingTimeout = Integer.parseInt(((NMSSystemEventImpl) message.events[2]).value);
				PollingDriver pollingDriver = getPollingDriver(pollingDriverDbId);
				if (pollingDriver == null)
					return;
			
				// reset its timeout
				pollingDriver.setTimeout(pollingTimeout / 1000);
				parentFrame.printTime("Reset polling driver <" + pollingDriverName + ">... OK.");
				break;

		// ------------------------- polling driver delete -------------------------
			case 8042:
				// get the current agents of the polling driver
				pollingDriverDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
				pollingDriverName = ((NMSSystemEventImpl) message.events[1]).value;
				events = null;
				
				if (pollingDriverDbId != 0)
				{
					pollingDriver = getPollingDriver(pollingDriverDbId);
					if (pollingDriver == null)
						return;
					NMSAgentImpl[] pollingAgents = pollingDriver.getPollAgents();
					events = new NMSSystemEventImpl[pollingAgents.length];
					for (int i = 0; i < pollingAgents.length; i++)
					{
						NMSAgentImpl pollingAgent = pollingAgents[i];
						events[i] = new NMSSystemEventImpl(0, "agentDbId", pollingAgent.dbId + "");
					}
					
					removePollingDriver(pollingDriverDbId);
					parentFrame.printTime("Remove polling driver <" + pollingDriverName + ">... OK.");
				}
				else
				{
					removePollingDrivers();
					parentFrame.printTime("Remove all polling drivers... OK.");
					events = new NMSSystemEventImpl[] { new NMSSystemEventImpl(0, "agentDbId", 0 + "") };
				}

				newMessage = new NMSMessageImpl(1132, events);
				newMessage(newMessage);
				break;
				
		}
	}

	// ****************************************************************************************************************************
	/**
	 * static Server side - getPolledAgent() method to get a serviced polling agent.
	 * 
	 * @param agentDbId
	 *            int - the agent id
	 * @return NMSAgentImpl - the polling agent
	 */
	// ****************************************************************************************************************************

	public static NMSAgentImpl getPolledAgent(int agentDbId)
	{
		NMSAgentImpl agent;
		synchronized (htPollingDrivers)
		{
			for (PollingDriver pollingDriver : htPollingDrivers.values())
			{
				agent = pollingDriver.getPollAgent(agentDbId);
				if (agent != null)
					return agent;
			}
		}
		
		return null;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getPolledAgents() method to get all the serviced polling agents of all polling drivers.
	 * 
	 * @return NMSAgentImpl[] - the polling agent array
	 */
	// ****************************************************************************************************************************

	public static NMSAgentImpl[] getPolledAgents()
	{
		Vector<NMSAgentImpl> vtAgents = new Vector<NMSAgentImpl>();
		synchronized (htPollingDrivers)
		{
			for (PollingDriver pollingDriver : htPollingDrivers.values())
			{
				NMSAgentImpl[] pollingAgents = pollingDriver.getPollAgents();
				for (NMSAgentImpl pollingAgent : pollingAgents)
					vtAgents.add(pollingAgent);
			}
		}
		
		NMSAgentImpl[] agents = new NMSAgentImpl[vtAgents.size()];
		vtAgents.toArray(agents);

		return agents;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removePolledAgents() method to remove all the serviced polling agents of all polling drivers.
	 */
	// ****************************************************************************************************************************

	private void removePolledAgents()
	{
		synchronized (htPollingDrivers)
		{
			for (PollingDriver pollingDriver : htPollingDrivers.values())
				pollingDriver.removePollAgents();
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - addUrgentPolledAgent() method to add an agent as a urgent polling agent. Won't wait for the rugular polling
	 * round, it will be immediately polled.
	 * 
	 * @param agent
	 *            NMSAgentImpl - the agent
	 */
	// ****************************************************************************************************************************

	public void addUrgentPolledAgent(NMSAgentImpl agent)
	{
		PollingDriver pollingDriver = getPollingDriver(agent);
		pollingDriver.addPollUrgentAgent(agent);
	}

	// ******************************************************************************************************************************
	/**
	 * Server side - messagerPolledAgentChaned() method to messager the polling agent changings.
	 * 
	 * @param message
	 *            NMSMessage - the structure of NMSMessage
	 */
	// ******************************************************************************************************************************

	private void messagerPolledAgentChaned(NMSMessage message)
	{
		// read the message
		int agentDbId = 0;
		NMSAgentImpl pollingAgent = null;
		String agentName = null, agentIpAddr = null, deviceTypeName = null;
		
		switch (message.type)
		{
		// ------------------------- Agent change -----------------
			case 8020:
				// get the agent
				agentDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
				pollingAgent = getPolledAgent(agentDbId);
				if (pollingAgent == null)
					return;
	
				// reset its db_config and remove from current polling list
				PollingDriver pollingDriver = getPollingDriver(pollingAgent);
				pollingDriver.removePollAgent(pollingAgent);
	
				// add it to the polling list again
				DbData.DbDataAgent dataAgent = dbDriver.getAgentById(agentDbId + "");
				pollingAgent = NMSAgentImpl.createAgent(dataAgent, pollingDriver.getTimeout());
				pollingDriver.addPollAgent(pollingAgent);
				
				// poll the changed agent immediately
				pollingDriver.addPollUrgentAgent(pollingAgent);
				
				agentName = pollingAgent.name;
				agentIpAddr = pollingAgent.ipAddress;
				deviceTypeName = dbDriver.getDeviceTypeName(pollingAgent.deviceType + "");
				parentFrame.printTimeln("Reset Agent <" + agentName + ", " + agentIpAddr + ", " + deviceTypeName + ">... OK.");
				
				break;
				
		// ------------------------- Agent delete ---------------
			case 8021:
			case 8031:
				agentDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
			
				// 0: means remove all agents
				if (agentDbId == 0)
				{
					removePolledAgents();
					parentFrame.printTimeln("Remove all agents... OK.");
					break;
				}
				
				// get the agent
				pollingAgent = getPolledAgent(agentDbId);
				if (pollingAgent == null)
					return;
	
				// remove from polling list
				pollingDriver = getPollingDriver(pollingAgent);
				pollingDriver.removePollAgent(pollingAgent);
	
				agentName = pollingAgent.name;
				agentIpAddr = pollingAgent.ipAddress;
				deviceTypeName = dbDriver.getDeviceTypeName(pollingAgent.deviceType + "");
				parentFrame.printTimeln("Remove Agent <" + agentName + ", " + agentIpAddr + ", " + deviceTypeName + ">... OK.");
				
				break;
			
		// ------------------------- Driver change -------------------------
			case 8030:
				// get the destination polling driver
				int pollingDriverDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
				pollingDriver = getPollingDriver(pollingDriverDbId);
				if (pollingDriver == null)
					return;
				
				for (int i = 1; i < message.events.length; i++)
				{
					agentDbId = Integer.parseInt(((NMSSystemEventImpl) message.events[i]).value);
					pollingAgent = getPolledAgent(agentDbId);
					if (pollingAgent == null)	// only add agents which are not polled by any polling driver yet
					{
						// add it to the polling list again
						dataAgent = dbDriver.getAgentById(agentDbId + "");
						pollingAgent = NMSAgentImpl.createAgent(dataAgent, pollingDriver.getTimeout());
						pollingDriver.addPollAgent(pollingAgent);
						
						// poll the added agent immediately
						pollingDriver.addPollUrgentAgent(pollingAgent);
						
						agentName = pollingAgent.name;
						agentIpAddr = pollingAgent.ipAddress;
						deviceTypeName = dbDriver.getDeviceTypeName(pollingAgent.deviceType + "");
						parentFrame.printTimeln("Add Agent <" + agentName + ", " + agentIpAddr + ", " + deviceTypeName + ">... OK.");
					}
				}
			
				break;
		}
		
		NMSSystemEventImpl[] events = new NMSSystemEventImpl[] { new NMSSystemEventImpl(0, "agentDbId", agentDbId + "") };
		NMSMessageImpl newMessage = new NMSMessageImpl(1132, events);
		newMessage(newMessage);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - newMessage() method to add a message to the container for ThreadServerMessageSender to send to clients.
	 * Trap and pm messages are put at the front.
	 */
	// ****************************************************************************************************************************

	public static void newMessage(NMSMessageImpl message)
	{
		if (message.type == 1152 ||
			message.type == 1153)
		{
			vtMessages.add(0, message);
			keepBatchResult(message);
		}
		else
			vtMessages.add(message);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - dBExecute() method to execute an SQL.
	 * 
	 * @param query
	 *            String - the sql phrase
	 * @return boolean
	 */
	// ****************************************************************************************************************************

	@Override
	public boolean dBExecute(String query)
	{
		return dbDriver.dBExecute(query);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - dBQuery() method to execute an SQL which is a querying sql phrase.
	 * 
	 * @param query
	 *            String - the sql phrase
	 * @return String[][] - the query result data array, empty when the query fails
	 */
	// ****************************************************************************************************************************
	
	@Override
	public String[][] dBQuery(String query)
	{
		String[][] rs = dbDriver.dBQuery(query);
		return (rs == null) ? new String[0][] : rs;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - dBQueryTableCount() method to execute an SQL which is a querying sql phrase.
	 * 
	 * @param query
	 *            String - the sql phrase
	 * @return int - the query result table count
	 */
	// ****************************************************************************************************************************

	@Override
	public int dBQueryTableCount(String query)
	{
		return dbDriver.dBQueryTableCount(query);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - dBQueryOneRecord() method to execute an SQL which is a querying sql phrase.
	 * 
	 * @param query
	 *            String - the sql phrase
	 * @return int - the query result
	 */
	// ****************************************************************************************************************************

	@Override
	public int dBQueryOneRecord(String query)
	{
		return dbDriver.dBQueryOneRecord(query);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - addMessage() method to accept the incoming message and deal with it.
	 * 
	 * @param message
	 *            NMSMessage - the structure of NMSMessage
	 */
	// ****************************************************************************************************************************
	
	@Override
	public void addMessage(NMSMessage message)
	{
		// print it on the central log
		Debugger.print("Server receive message:" + message, false);
		
		NMSSystemEventImpl[] events;
		switch (message.type)
		{
		// -------------------- Node renamed ---------------------------------
			case 5010:
				int treeDBId = Integer.parseInt(((NMSSystemEventImpl) message.events[0]).value);
				int nodeDBId = Integer.parseInt(((NMSSystemEventImpl) message.events[1]).value);
				String newName = ((NMSSystemEventImpl) message.events[3]).value;
				
				// a node of tree 1 is a polled agent: rename it and announce the change
				if (treeDBId == 1)
				{
					NMSAgentImpl pollingAgent = getPolledAgent(nodeDBId);
					if (pollingAgent == null)
						return;
					pollingAgent.name = newName;
					events = new NMSSystemEventImpl[] { new NMSSystemEventImpl(0, "agentDbId", nodeDBId + "") };
					newMessage(new NMSMessageImpl(1132, events));
					break;
				}
				newMessage((NMSMessageImpl) message);
				break;
				
		// -------------------- Polling agent changed ------------------------
			case 8020:
			case 8021:
			case 8030:
			case 8031:
				messagerPolledAgentChaned(message);
				break;
				
		// -------------------- Polling driver changed -----------------------
			case 8040:
			case 8041:
			case 8042:
				messagerPollingDriverChaned(message);
				break;
				
		// -------------------- Broker service reset -------------------------
			case 8050:
				resetPollingDrivers();
				events = new NMSSystemEventImpl[] { new NMSSystemEventImpl(0, "agentDbId", 0 + "") };
				NMSMessageImpl newMessage = new NMSMessageImpl(1132, events);
				newMessage(newMessage);
				break;
		
		// -------------------- Other changes --------------------------------
			default:
				newMessage((NMSMessageImpl) message);
				break;
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - announceAgentAlarmEvents() method to announce all the serviced polling agents' alarm info to all clients.
	 */
	// ****************************************************************************************************************************

	private void announceAgentAlarmEvents()
	{
		for (NMSAgentImpl agent : getPolledAgents())
		{
			Vector<NMSAlarmEventImpl> vtAlarmEvents = agent.getAlarmEvents();
			NMSAlarmEventImpl[] events = new NMSAlarmEventImpl[vtAlarmEvents.size()];
			vtAlarmEvents.toArray(events);
			if (events.length != 0)
			{
				NMSMessageImpl message = new NMSMessageImpl(1111, events, agent);
				newMessage(message);
			}
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - announceAgentAlarmEvents() method to announce a specific polling agent's alarm info to all clients.
	 * 
	 * @param agent
	 *            NMSAgentImpl
	 */
	// ****************************************************************************************************************************

	private void announceAgentAlarmEvents(NMSAgentImpl agent)
	{
		if (agent == null)
			return;
		
		Vector<NMSAlarmEventImpl> vtAlarmEvents = agent.getAlarmEvents();
		NMSAlarmEventImpl[] events = new NMSAlarmEventImpl[vtAlarmEvents.size()];
		vtAlarmEvents.toArray(events);
		
		if (events.length == 0)
			return;
		
		NMSMessageImpl message = new NMSMessageImpl(1111, events, agent);
		newMessage(message);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - clientLogin() method to check the client's login identification, and add a new client. Return output
	 * parameter as the login status.
	 * 
	 * @param worker
	 *            NMSWorker - the NMSWorker as a parameter, for connection identification
	 * @return int[] - the login status array
	 */
	// ****************************************************************************************************************************
	
	@Override
	public int[] clientLogin(NMSWorker worker)
	{
		String clientIP = worker.getIp();
		String clientId = worker.getId();
		String userName = worker.getUsername();
		String password = worker.getPassword();

		// print the client try to login information
		parentFrame.printTime("Client <" + userName + "," + clientId + ", " + clientIP + "> try to login... ");
		
		// if invalid date expired, then return login failed
		int serverVersion = license.isEvaluation() ? 1 : 0;
		if (license.isValidDateExpired())
		{
			parentFrame.println("Failed.");
			if (license.isEvaluation())
			{
				parentFrame.println("\t" + Language.MsgLicenseEval1);
				return new int[] { 1021, serverVersion };
			}
			
			parentFrame.println("\t" + Language.MsgLicense1);
			return new int[] { 1020, serverVersion };
		}

		// check whether database is still alive or not
		if (!dbDriver.isDbAlive())
		{
			parentFrame.println("Failed.");
			parentFrame.println("\t" + Language.MsgSystem_DB4);
			return new int[] { 1040, serverVersion };
		}

		// check whether the client has a valid account of the system
		int userAcl = dbDriver.getUserAcl(userName, password);
		if (userAcl == -1)
		{
			parentFrame.println("Failed.");
			parentFrame.println("\t" + Language.MsgSystem_Login1);
			return new int[] { 1050, serverVersion };
		}
		
		// check whether the connection number exceeds the limitation in the system
		if (htClients.size() >= license.getClientNum())
		{
			parentFrame.println("Failed.");
			parentFrame.println("\t" + Language.MsgLicense6);
			return new int[] { 1030, serverVersion };
		}
		
		// legal client then add him to the client table
		htClients.put(worker, userName);
		
		// add a login record to client history log
		dbDriver.addUserLog(userName, 0, clientIP);
		
		parentFrame.println("OK.");
		parentFrame.println("\tCurrent login clients:[" + htClients.size() + "].");

		return new int[] { userAcl, serverVersion };
	}

	// ******************************************************************************************************************************
	/**
	 * Server side - getAgents() method to return all the agents of the broker services.
	 * 
	 * @return NMSAgent[] - the polling agent array
	 */
	// ******************************************************************************************************************************

	@Override
	public NMSAgent[] getAgents()
	{
		return getPolledAgents();
	}

	// ******************************************************************************************************************************
	/**
	 * Server side - getAgentTemplateMibProps() method to return the template mib properties of the agent. Used to define the mib
	 * property template.
	 * 
	 * @param agentDbId
	 *            int - the agent id
	 * @return NMSMibProp[] - mibpropimpl array
	 */
	// ******************************************************************************************************************************

	@Override
	public NMSMibProp[] getAgentTemplateMibProps(int agentDbId)
	{
		NMSAgentImpl agent = getPolledAgent(agentDbId);
		if (agent == null)
			return new NMSMibProp[0];
		
		return agent.getTemplateMibProps();
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getAgentMibProps() method to return all the mib properties under the specified agent.
	 * 
	 * @param agentDbId
	 *            int - the agent id.
	 * @return NMSEvent[] - the mib property event array.
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSEvent[] getAgentMibProps(int agentDbId)
	{
		// get the specified agent
		NMSAgentImpl agent = getPolledAgent(agentDbId);
		
		// if no agent or no rack slots, then return empty as the error information
		if (agent == null || agent.rackSlots == 0)
		{
			NMSMessageImpl message = new NMSMessageImpl(1131, null, agent);
			newMessage(message);
			
			announceAgentAlarmEvents(agent);
			return new NMSEvent[0];
		}

		// notify the clients that the agent has mib properties
		NMSMessageImpl message = new NMSMessageImpl(1130, null, agent);
		newMessage(message);

		// get the mib property values and return them to client
		Vector<NMSSystemEventImpl> vtMibPropsInfo = agent.getMibPropBriefInfo();
		NMSEvent[] mibPropInfos = new NMSEvent[vtMibPropsInfo.size()];
		vtMibPropsInfo.toArray(mibPropInfos);
		
		announceAgentAlarmEvents(agent);
		return mibPropInfos;
	}

	//*****************************************************************************************************************************
	/**
	 * updateAgentConfig() method is to write a agent's configuration back to agent.
	 * 
	 * @param agentDbId int
	 * @param mibProps NMSMibProp[]
	 * @param username String
	 */
	// ****************************************************************************************************************************

	@Override
	public void updateAgentConfig(int agentDbId, NMSMibProp[] mibProps, String username)
	{
		// get the specified agent
		NMSAgentImpl agent = getPolledAgent(agentDbId);
		if (agent == null)
			return;
		
		// write the mib properties back to the agent
		agent.updateAgentConfig(mibProps, username);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getTreeNodes() method to get the tree node information and return to client.
	 * 
	 * @param tree_id
	 *            int - the host tree id
	 * @return NMSNodeItem[] - the nodes of the tree
	 */
	// ****************************************************************************************************************************
	
	@Override
	public NMSNodeItem[] getTreeNodes(int tree_id)
	{
		return dbDriver.getTreeNodes(tree_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getTreeLinks() method to get the tree link information and return to client.
	 * 
	 * @param tree_id
	 *            int - the host tree id
	 * @return NMSTreeLink[] - the links of the tree
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSTreeLink[] getTreeLinks(int tree_id)
	{
		return dbDriver.getTreeLinks(tree_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - ping() method to check if the server is alive.
	 * 
	 * @return String - "alive"
	 */
	// ****************************************************************************************************************************
	
	@Override
	public String ping()
	{
		return "alive";
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - resetServer() method to reset the broker service, as the admin message 8050 does.
	 */
	// ****************************************************************************************************************************

	@Override
	public void resetServer()
	{
		addMessage(new NMSMessageImpl(NMSMessageImpl.CLIENT_ADMIN_BROKER_CHANGED));
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - clientLogout() method to receive client's logout command and clear the connection.
	 * 
	 * @param worker
	 *            NMSWorker - the NMSWorker as a parameter, for connection identification
	 */
	// ****************************************************************************************************************************

	@Override
	public void clientLogout(NMSWorker worker)
	{
		int cnt = 0;
		String workerName = worker.getUsername();
		String workerId = worker.getId();
		String workerIp = worker.getIp();
		
		if (htClients.containsKey(worker))
		{
			htClients.remove(worker);
			cnt = htClients.size();
		}
		
		// add a logout record to client history log
		dbDriver.addUserLog(workerName, 1, workerIp);
		
		// print the logout message and current login clients number
		String msg = "Client <" + workerName + "," + workerId + "> logout. \n\t" + "Current login clients:[" + cnt + "].";
		parentFrame.printTimeln(msg);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - addDBNode() method to insert a new node to a specific tree.
	 * 
	 * @param workerName
	 *            String - host username worker name
	 * @param nodeName
	 *            String - host node name
	 * @param typeId
	 *            int - host node type id
	 * @param treeId
	 *            int - host tree id
	 * @return NMSNodeItem - the node as a return value
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSNodeItem addDBNode(String workerName, String nodeName, int typeId, int treeId)
	{
		return dbDriver.nodeInsert(workerName, nodeName, typeId, treeId);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - copyDBNode() method to copy a node to a specific tree.
	 * 
	 * @param workerName
	 *            String - host username worker name
	 * @param fromTreeId
	 *            int - from tree id
	 * @param toTreeId
	 *            int - to tree id
	 * @param parentId
	 *            int - parent node id
	 * @param nodeId
	 *            int - node id
	 * @param index
	 *            int
	 * @return int - the new inserted status value
	 */
	// ****************************************************************************************************************************
 
	@Override
	public int copyDBNode(String workerName, int fromTreeId, int toTreeId, int parentId, int nodeId, int index)
	{
		return dbDriver.copyDBTreeNode(workerName, fromTreeId, toTreeId, parentId, nodeId, index);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removeDBNode() method to delete a node from a specific tree.
	 * 
	 * @param workerName
	 *            String - host username worker name
	 * @param treeId
	 *            int - the host tree id
	 * @param parentId
	 *            int - the parent node id
	 * @param index
	 *            int
	 * @return int - the delete status value
	 */
	// ****************************************************************************************************************************

	@Override
	public int removeDBNode(String workerName, int treeId, int parentId, int index)
	{
		return dbDriver.deleteNode(workerName, treeId, parentId, index);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - addDBTree() method to insert a new tree.
	 * 
	 * @param workerName
	 *            String - host username worker name
	 * @param treeName
	 *            String - the tree name
	 * @param treeType
	 *            int - the tree type
	 * @return NMSNodeItem - the node new inserted as a return value
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSNodeItem addDBTree(String workerName, String treeName, int treeType)
	{
		return dbDriver.treeInsert(workerName, treeName, treeType);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removeDBTree() method to delete a tree.
	 * 
	 * @param workerName
	 *            String - host username worker name
	 * @param treeId
	 *            int - the host tree id
	 * @return int - the delete status value
	 */
	// ****************************************************************************************************************************
	
	@Override
	public int removeDBTree(String workerName, int treeId)
	{
		return dbDriver.treeDelete(workerName, treeId);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - addDBTreeLink() method to insert a new link to a specific tree.
	 * 
	 * @param workName
	 *            String - host username worker name
	 * @param treeId
	 *            int - the host tree id
	 * @param parentId
	 *            int - the parent node id
	 * @param childId
	 *            int - the child node id
	 * @param index
	 *            int -
	 * @return int - the new inserted status value
	 */
	// ****************************************************************************************************************************

	@Override
	public int addDBTreeLink(String workName, int treeId, int parentId, int childId, int index)
	{
		return dbDriver.treeLinkInsert(workName, treeId, parentId, childId, index);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - selectNodes() method to get node information from a tree.
	 * 
	 * @param tree_id
	 *            int - the host tree id
	 * @param node_id
	 *            int - the node id
	 * @return NMSNodeItem[] - the result nodes
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSNodeItem[] selectNodes(int tree_id, int node_id)
	{
		return dbDriver.selectNodes(tree_id, node_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - selectNodeLinks() method to get node links information from a tree.
	 * 
	 * @param tree_id
	 *            int - the host tree id
	 * @param node_id
	 *            int - the node id
	 * @return NMSTreeLink[] - the result node links
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSTreeLink[] selectNodeLinks(int tree_id, int node_id)
	{
		return dbDriver.selectNodeLinks(tree_id, node_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - createBatch() method to initial an object and return the ID for following operation.
	 * 
	 * @param worker_name
	 *            String
	 * @param name
	 *            String
	 * @param ppp
	 *            int
	 * @param prm
	 *            int
	 * @return int - new batch ID(>0) or -1(failed)
	 */
	// ****************************************************************************************************************************

	@Override
	public int createBatch(String worker_name, String name, int ppp, int prm)
	{
		return dbDriver.createBatch(worker_name, name, ppp, prm);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - insertToBatch() method to write item into the internal object.
	 * 
	 * @param worker_name
	 *            String
	 * @param batch_id
	 *            int
	 * 
	 * @param agent_id
	 *            String
	 * @param prop
	 *            String - mibprop
	 * @param row
	 *            String
	 * @param val
	 *            String - value
	 * @return int - ID(>0) if success, or -1(failed)
	 */
	// ****************************************************************************************************************************

	@Override
	public int insertToBatch(String worker_name, int batch_id, String agent_id, String prop, String row, String val)
	{
		return dbDriver.insertToBatch(worker_name, batch_id, agent_id, prop, row, val);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getBatch() method to get the specified inner object
	 * 
	 * @param worker_name
	 *            String
	 * @param batch_id
	 *            int
	 * @return NMSBatch
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSBatch getBatch(String worker_name, int batch_id)
	{
		return dbDriver.getBatch(worker_name, batch_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getBatchResult() method to get the specified batch data result.
	 * 
	 * @param worker_name
	 *            String
	 * @param batch_id
	 *            int
	 * @return NMSBatch
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSBatch getBatchResult(String worker_name, int batch_id)
	{
		return dbDriver.getBatchResult(worker_name, batch_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getBatches() method to get all the batches of the worker
	 * 
	 * @param worker_name
	 *            String
	 * @return NMSBatch[]
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSBatch[] getBatches(String worker_name)
	{
		return dbDriver.getBatches(worker_name);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - executeBatch() method to set the batch's entries on their agents, as updateAgentConfig does. An entry names
	 * an agent, a property and its row (the instance after the property's name: "" or "0" for a scalar, "0.3" for rack 0 slot
	 * 3). Its result, kept for getBatchResult, is the value the device shows after the set, or Language.Error.
	 * 
	 * @param worker_name
	 *            String
	 * @param batch_id
	 *            int
	 * @return int - number of entries sent to their agents, or -1(no such batch)
	 */
	// ****************************************************************************************************************************

	@Override
	public int executeBatch(String worker_name, int batch_id)
	{
		NMSBatch batch = dbDriver.getBatch(worker_name, batch_id);
		if (batch.id == -1)
			return -1;

		int count = 0;
		for (String[] item : batch.items)	// id, agent id, property, row, value
		{
			NMSAgentImpl agent = null;
			try { agent = getPolledAgent(Integer.parseInt(item[1].trim())); }
			catch (NumberFormatException e) { Debugger.print(e); }
			NMSMibPropImpl template = (agent == null) ? null : agent.getTemplateMibPropByName(item[2]);
			if (template == null)
			{
				dbDriver.dBUpdate("UPDATE batchItems SET result = ? WHERE id = ?", Language.Error, Integer.valueOf(item[0]));
				continue;
			}

			String instance = item[3].equals("") ? ".0" : "." + item[3];
			String leafOid = template.oid.substring(0, template.oid.lastIndexOf("."));
			NMSMibPropImpl mibProp = new NMSMibPropImpl(leafOid + instance, item[2] + instance, item[4]);
			htBatchItems.put(agent.dbId + ":" + mibProp.oidName, Integer.valueOf(item[0]));
			agent.updateAgentConfig(new NMSMibProp[] { mibProp }, worker_name);
			count++;
		}
		return count;
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - keepBatchResult() method to store the result of a set (message 1152 or 1153) for the batch entry that asked
	 * for it.
	 */
	// ****************************************************************************************************************************

	private static void keepBatchResult(NMSMessageImpl message)
	{
		for (NMSEvent event : message.events)
		{
			NMSSystemEventImpl result = (NMSSystemEventImpl) event;
			Integer itemId = htBatchItems.remove(message.agentDbId + ":" + result.name);
			if (itemId != null)
				dbDriver.dBUpdate("UPDATE batchItems SET result = ? WHERE id = ?",
						(message.type == 1152) ? result.value : Language.Error, itemId);
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - putObject() method to store an object for a tree node.
	 * 
	 * @param tree_id
	 *            int
	 * @param node_id
	 *            int
	 * @param str
	 *            byte[]
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int putObject(int tree_id, int node_id, byte[] str)
	{
		return dbDriver.putObject(tree_id, node_id, str);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getObject() method to get the stored object of a tree node
	 * 
	 * @param tree_id
	 *            int
	 * @param node_id
	 *            int
	 * @return byte[]
	 */
	// ****************************************************************************************************************************

	@Override
	public byte[] getObject(int tree_id, int node_id)
	{
		return dbDriver.getObject(tree_id, node_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - clrObject() method to clear the stored object of a tree node
	 * 
	 * @param tree_id
	 *            int
	 * @param node_id
	 *            int
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int clrObject(int tree_id, int node_id)
	{
		return dbDriver.clrObject(tree_id, node_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - createTemplate() method to create a new template
	 * 
	 * @param worker_name
	 *            String
	 * @param name
	 *            String
	 * @param ppp
	 *            int
	 * @param prm
	 *            int
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int createTemplate(String worker_name, String name, int ppp, int prm)
	{
		return dbDriver.createTemplate(worker_name, name, ppp, prm);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removeTemplate() method to remove a template
	 * 
	 * @param worker_name
	 *            String
	 * @param template_id
	 *            int
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int removeTemplate(String worker_name, int template_id)
	{
		return dbDriver.removeTemplate(worker_name, template_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - insertToTemplate() method to insert an entry to a template
	 * 
	 * @param worker_name
	 *            String
	 * @param template_id
	 *            int
	 * @param agent_id
	 *            String
	 * @param prop
	 *            String
	 * @param row
	 *            String
	 * @param val
	 *            String
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int insertToTemplate(String worker_name, int template_id, String agent_id, String prop, String row, String val)
	{
		return dbDriver.insertToTemplate(worker_name, template_id, agent_id, prop, row, val);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - removeFromTemplate() method to remove an entry from a template
	 * 
	 * @param worker_name
	 *            String
	 * @param id
	 *            int
	 * @return int
	 */
	// ****************************************************************************************************************************

	@Override
	public int removeFromTemplate(String worker_name, int id)
	{
		return dbDriver.removeFromTemplate(worker_name, id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getTemplate() method to get the specified template
	 * 
	 * @param worker_name
	 *            String
	 * @param template_id
	 *            int
	 * @return NMSBatch
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSBatch getTemplate(String worker_name, int template_id)
	{
		return dbDriver.getTemplate(worker_name, template_id);
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - getTemplates() method to get all the templates of the worker
	 * 
	 * @param worker_name
	 *            String
	 * @return NMSBatch[]
	 */
	// ****************************************************************************************************************************

	@Override
	public NMSBatch[] getTemplates(String worker_name)
	{
		return dbDriver.getTemplates(worker_name);
	}

	// ****************************************************************************************************************************
	/**
	 * # Clear History information
	 */
	// ****************************************************************************************************************************

	public boolean TrapListClear(){
		return dbDriver.TrapListClear();
	}
	
	public boolean ThresholdClear()
	{
		return dbDriver.ThresholdClear();
	}

	public boolean ClientLogClear()
	{
		return dbDriver.ClientLogClear();
	}

	public boolean ClientActClear()
	{
		return dbDriver.ClientActClear();
	}

	// ****************************************************************************************************************************
	/**
	 * # Edit Alarm Log information
	 */
	// ****************************************************************************************************************************

	@Override
	public boolean editAlarmLog(String workerName, int dbId, boolean isAck)
	{
		return dbDriver.editAlarmLog(workerName, dbId, isAck);
	}

	// ****************************************************************************************************************************
	/**
	 * # Messenger SMTP/SMS SeverInfo and Roster Info
	 */
	// ****************************************************************************************************************************

	public static void MessengerSend(NMSMessageImpl message)
	{
		NmsMail nmsMail             = null;
		Sock2air sock2air           = null;
		MessengerPanel.SMTPServerInfo smtpInfo = (new MessengerPanel(dbDriver)).new SMTPServerInfo();

		if (smtpInfo.getSMTPServerInfo())
			nmsMail      = new NmsMail(smtpInfo);

		MessengerPanel.SMSServerInfo smsInfo   = (new MessengerPanel()).new SMSServerInfo();
		if(smsInfo.getSMSServerInfo())
			sock2air     = new Sock2air();

		NMSAgentImpl agent = getPolledAgent(message.agentDbId);
		if (agent == null)
			return;
		
		MessengerPanel.MessengerInfo messengerInfo = (new MessengerPanel()).new MessengerInfo();
		MessengerPanel.MessengerInfo[] messengerInfos = messengerInfo.getMessengerInfo(agent.name);
		if (messengerInfos == null)
			return;

		//get various roster
		for(int i=0 ; i<messengerInfos.length ; i++){

			//time send permission check
			String[] tokens, tokenFromTime, tokenToTime;
			int timeFrom, timeTo, timeCurrent;
			Calendar calendar;
			tokens             = messengerInfos[i].workTime.split("-");
			tokenFromTime      = tokens[0].split(":");
			tokenToTime        = tokens[1].split(":");
			timeFrom           = Integer.parseInt(tokenFromTime[0])*60 + Integer.parseInt(tokenFromTime[1]);
			timeTo             = Integer.parseInt(tokenToTime[0])*60 + Integer.parseInt(tokenToTime[1]);
			calendar           = Calendar.getInstance();
			timeCurrent        = calendar.get(Calendar.HOUR_OF_DAY)*60 + calendar.get(Calendar.MINUTE);

			//when work time singleDay
			if(timeFrom <= timeTo){
				if(!(timeCurrent >= timeFrom && timeCurrent <= timeTo))
					continue;

				//when work time interDay ex)19:00-02:00
			}else if(timeCurrent > timeTo && timeCurrent < timeFrom){
				continue;
			}

			//time send permission check - end    		        
			//keyword check 
			String keyword = messengerInfos[i].keyword.toLowerCase();
			String value;

			if(!keyword.equalsIgnoreCase("")){
				boolean hasKeyword = false;
				for(NMSEvent prop : message.events){
					value = ((NMSTrapEvent)prop).message.toLowerCase();
					if(value.contains(keyword)){
						hasKeyword = true;
						break;
					}
				}
				if(!hasKeyword){
					continue;
				}
			}
			//keyword check - end            

			if ((messengerInfos[i].type.equals("SMTP") || messengerInfos[i].type.equals("SMTP/SMS"))
					&& nmsMail != null)
				nmsMail.sendMail(messengerInfos[i], message);

			if ((messengerInfos[i].type.equals("SMS") || messengerInfos[i].type.equals("SMTP/SMS"))
					&& sock2air != null)
				sock2air.sendMessage(messengerInfos[i], message);

		} //messengerInfo.list end
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - ThreadServerMessageSender class to ServerMessageSender work thread.<br>
	 * 
	 */
	// ****************************************************************************************************************************
	
	private class ThreadServerMessageSender extends DaemonThread
	{
		private void sendMessage()
		{
			NMSMessageImpl message;
			while (!vtMessages.isEmpty())
			{
				// get the message
				message = vtMessages.get(0);
				
				// write it to every clients
				synchronized (htClients)
				{
					Enumeration<NMSWorker> enu = htClients.keys();
					while (enu.hasMoreElements())
					{
						NMSWorker worker = enu.nextElement();
						try
						{
							worker.addMessage(message);
						}
						catch (Exception ex)
						{
							// client connection lost
							String clientName = htClients.get(worker);
							parentFrame.printTimeln("Lose Connection with client <" + clientName + "> !!");
							
							// add a log to system log table
							dbDriver.addUserLog(clientName, 1, "loss connection");
							
							// remove from client table
							htClients.remove(worker);
						}
					}
				}
				
				// remove it from the messages
				vtMessages.remove(message);
			}
		}

		@Override
		public void run()
		{
			// set thread name
			setName(SysParam.ThreadConfig.THREAD_ServerMessageSender.name());

			while (isThreadEnabled)
			{
				try
				{
					sendMessage();
					Thread.sleep(SysParam.ThreadConfig.THREAD_ServerMessageSender.cycleSleepTime());
				}
				catch (Exception e)
				{
					System.out.println(e.getMessage());
				}
			}
		}
	}

	// ****************************************************************************************************************************
	/**
	 * Server side - ThreadRugularTaskChecker class to RegularTaskChecker work thread.<br>
	 * 
	 * We do some regular tasks like:<br>
	 * - check the license valid date is available or not.<br>
	 * - announce all the agent's alarm event info to all clients. <br>
	 * - clear history table periodically.<br>
	 * - back up the database periodically.<br>
	 * 
	 */
	// ****************************************************************************************************************************

	private class ThreadRugularTaskChecker extends DaemonThread
	{
		private int lastHour = 0;

		@Override
		public void run()
		{
			// set thread name
			setName(SysParam.ThreadConfig.THREAD_RegularTaskChecker.name());

			int hour;
			while (isThreadEnabled)
			{
				try
				{
					// check the license valid date is available or not
					hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					license.checkServerValidDate(systemProps.getProperty("sys1"));
					
					// announce the agent's alarm information
					announceAgentAlarmEvents();
					
					// clear history table periodically per day
					if (hour == 0 && hour < lastHour)
					{
						// clear the history match with the history period settings
						checkSystemHistory();
						// back up the database according to the backup settings
						checkSystemBackup();
					}
					
					// wait until next cycle
					Thread.sleep(SysParam.ThreadConfig.THREAD_RegularTaskChecker.cycleSleepTime());
					if (hour != lastHour)
						lastHour = hour;
				}
				catch (Exception e)
				{
					Debugger.print(e);
				}
			}
		}

		// ****************************************************************************************************************************
		/**
		 * RegularTaskChecker - checkSystemBackup() method to check if it's time to autoBackup or not.
		 */
		// ****************************************************************************************************************************
		private void checkSystemBackup()
		{
			int day = Calendar.getInstance().get(Calendar.DATE);
			int wday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
			String sqlstr;
			
			// check if it's autoBackup  
			sqlstr = DbSql.getSysProperty("backupAuto");
			String[][] result = dbDriver.dBQueryTableData(sqlstr);
			if (result.length == 0 || Integer.parseInt(result[0][0]) == 0)	// no set or not set
				return;
			
			// get backupRule rule and check if it's time to autoBackup
			sqlstr = DbSql.getSysProperty("backupRule");
			result = dbDriver.dBQueryTableData(sqlstr);
			if (result.length == 0) return;
			
			boolean doBackup = false;
			int rule = Integer.parseInt(result[0][0]);
			switch (rule)
			{
			case 1:		// everyday
				doBackup = true;
				break;
			case 2:		// every monday
				if (wday == Calendar.MONDAY)
					doBackup = true;
				break;
			case 3:		// every month
				if (day == 1)
					doBackup = true;
				break;
			}
			
			if (doBackup)
				new ThreadDbBackup().start();
		}

		// ****************************************************************************************************************************
		/**
		 * RegularTaskChecker - checkSystemHistory() method to clear history table.
		 */
		// ****************************************************************************************************************************

		private void checkSystemHistory()
		{
			String sqlstr = DbSql.getSysProperty("historyPeriodRecord");
			String[][] result = dbDriver.dBQueryTableData(sqlstr);
			if (result.length == 0)
				return;
			
			int recordMonth = Integer.parseInt(result[0][0]);
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MONTH, -recordMonth);
			String timeOver = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());
			
			// clear history information from trap list, pm list and history tables
			String[] tableNames = { "clientLog", "clientAction", "trapList", "pmList" };
			sqlstr = "";
			String sqlWhere;
			for (String tableName : tableNames)
			{
				sqlWhere = " WHERE timestamp<='" + timeOver + "'";
				if (tableName.equalsIgnoreCase("trapList") ||
					tableName.equalsIgnoreCase("pmList"))
					sqlWhere = " WHERE timestamp_system<='" + timeOver + "'";
				sqlstr += "DELETE " + tableName + sqlWhere + "; ";
			}
			
			// execute clearing the tables
			dbDriver.dBExecute(sqlstr);
			dbDriver.doDbCompression();		// do compression
			
			// clear data files
			sqlstr = DbSql.getSysProperty("historyPeriodFile");
			result = dbDriver.dBQueryTableData(sqlstr);
			if (result.length == 0)
				return;
			
			int fileMonth = Integer.parseInt(result[0][0]);
			if (fileMonth == 0)		// forever
				return;
			
			// get the date limitation
			cal = Calendar.getInstance();
			cal.add(Calendar.MONTH, -fileMonth);
			int fileDateOver = Integer.parseInt(new SimpleDateFormat("yyyyMM").format(cal.getTime()));
			
			// get all the date files
			for (String tableName : tableNames)
			{
				File dir = new File("History" + File.separator + tableName);
				if (dir.isDirectory())
				{
					String filename;
					String filenameDate;
					int fileDate;
					for (File fileHistory : dir.listFiles())
					{
						filename = fileHistory.getName();
						// only delete the old .csv data files
						if (filename.endsWith(".csv") && filename.contains("_"))
						{
							try
							{
								filenameDate = filename.substring(filename.indexOf("_") + 1, filename.indexOf("."));
								fileDate = Integer.parseInt(filenameDate);
								if (fileDate < fileDateOver)
									fileHistory.delete();
							}
							catch (Exception e)
							{
								Debugger.print(e);
							}
						}
					}
				}
			}
		}
		
		// ****************************************************************************************************************************
		/**
		 * ThreadDbBackup class to start a thread to backup the db.<br>
		 * 
		 */
		// ****************************************************************************************************************************

		private class ThreadDbBackup extends Thread
		{
			@Override
			public void run()
			{
				super.setName(SysParam.ThreadConfig.THREAD_BackupDb.name());
				dbDriver.dbBackup();
			}
		}
	}

	// ****************************************************************************************************************************
}
