/*
 * Keeps the agents of one polling driver in a regular list and an urgent queue, and runs a daemon
 * thread that polls them in rounds spaced by period milliseconds. Each round polls the regular
 * agents in list order and, after each one, drains the urgent queue, so urgent agents are served
 * between regular ones. About every 15 minutes a round also stores performance records. Both lists
 * are synchronized lists, so other threads can add or remove agents while the poller runs.
 */
package com.zaldatro.nms.server;

import com.zaldatro.nms.db.DbData;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.UIMessage;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PollingDriver 
{
	public int dbId;
	private final List<NMSAgentImpl> vtPollAgents = Collections.synchronizedList(new Vector<NMSAgentImpl>());
	/**
	 * Urgent agents, taken from the front by the poller and never used for performance records.
	 */
	private final List<NMSAgentImpl> vtPollUrgentAgents = Collections.synchronizedList(new Vector<NMSAgentImpl>());	
	private int period;
	private int timeout;
	
	private DaemonThread threadAgentPoller;
	
	public PollingDriver(DbData.DbDataAgentDriver dbDataAgentDriver)
	{
		dbId = dbDataAgentDriver.dbId;
		period = dbDataAgentDriver.pollPeriod;
		// The interval is divided by 1000, so 5000 becomes a timeout of 5.
		timeout = dbDataAgentDriver.pollInterval / 1000;
	}
	
	public int getTimeout()
	{
		return timeout;
	}
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
		
		for ( int i = 0; i < vtPollAgents.size(); i++ )
		{
			NMSAgentImpl agent = vtPollAgents.get(i);
			agent.setPollTimeout(timeout);
		}
	}

	public void addPollAgent(NMSAgentImpl agent)
	{
		vtPollAgents.add( agent );
	}
	public void addPollUrgentAgent(NMSAgentImpl agent)
	{
		// Once two equal entries are found the agent is not added, so at most two equal copies
		// wait in the queue.
		int sameAgentCount = 0;
		for ( int i = 0; i < vtPollUrgentAgents.size(); i++ )
		{
			NMSAgentImpl urgentAgent = vtPollUrgentAgents.get(i);
			if( agent.equals(urgentAgent) )
			{
				sameAgentCount++;
				if ( sameAgentCount >= 2 )
					return;
			}
		}
		vtPollUrgentAgents.add( agent );
	}	
	public NMSAgentImpl getPollAgent(int agentDbId)
	{
		// Iterating a synchronized list needs a lock on the list itself, or a concurrent add or
		// remove could throw ConcurrentModificationException. Returns null when no agent has the
		// given dbId.
		synchronized (vtPollAgents)
		{
		Iterator ptr = vtPollAgents.iterator();
		while(ptr.hasNext())
		{
			NMSAgentImpl agent = (NMSAgentImpl)ptr.next();
			if(agent.dbId == agentDbId)
				return agent;			
		}
		}
		
		return null;
	}
	
	public NMSAgentImpl[] getPollAgents()
	{
		// Returns a snapshot copy that callers can walk while the list keeps changing.
		NMSAgentImpl[] array = new NMSAgentImpl[vtPollAgents.size()];
		vtPollAgents.toArray(array);
		return array;
	}
	
	public void removePollAgent(NMSAgentImpl agent)
	{
		for ( int i = 0; i < vtPollAgents.size(); i++ )
		{
			NMSAgentImpl pollAgent = vtPollAgents.get(i);
			if( pollAgent.equals(agent) )
			{
				vtPollAgents.remove(i);
				// Removal shifts the next element into index i, so stepping back keeps an equal
				// neighbour from being skipped.
				i--;
			}
		}
		for ( int i = 0; i < vtPollUrgentAgents.size(); i++ )
		{
			NMSAgentImpl pollAgent = vtPollUrgentAgents.get(i);
			if( pollAgent.equals(agent) )
			{
				vtPollUrgentAgents.remove(i);
				i--;
			}
		}			
	}
	
	public void removePollAgents()
	{
		vtPollAgents.clear();
		vtPollUrgentAgents.clear();
	}
	
	public void startThread()
	{
		threadAgentPoller = new ThreadAgentPoller();
		threadAgentPoller.start();
	}
	
	public void stopThread()
	{
		if ( threadAgentPoller == null )
			return;

		threadAgentPoller.stopThread();
		// Clearing the reference makes a second call return early and lets startThread create a
		// fresh thread.
		threadAgentPoller = null;
	}
	
	private class ThreadAgentPoller extends DaemonThread
	{
		/**
		 * Minute of the hour of the last performance round; it starts at creation time, so the
		 * first performance round comes about 15 minutes after start.
		 */
		private int minuteOld = new GregorianCalendar().get(Calendar.MINUTE);
		
		public ThreadAgentPoller()
		{			
		}
		
		// True once at least 15 minutes have passed since the last performance poll
		private boolean isDoPMPolling()
		{
			boolean ret = false;
			
			// Only the minute field is read, with 60 added across the hour. Example: minuteOld 50
			// and min 5 give 65 >= 65, so the result is true and minuteOld becomes 5; equal
			// minutes give false.
			int min = new GregorianCalendar().get(Calendar.MINUTE);
			if (  min > minuteOld )
			{
				if ( min >= minuteOld + 15 )
				{
					minuteOld = min ;
					ret = true;
				}
			}
			else if ( min < minuteOld )
			{
				if ( (min + 60) >= minuteOld + 15 )
				{
					minuteOld = min;
					ret = true;
				}
			}
			
			return ret;			
		}
		
		private void doAgentPolling(NMSAgentImpl agent, boolean isDoPMPolling)
		{
			try 
			{
				if ( agent.deviceType == 0 )
					agent.pollDeviceStatus();
				else
					agent.pollDeviceConfig();
			} 
			catch (Exception e) 
			{
				String errorMsg = new StringBuilder()
					.append("Agent <").append(agent.name).append("> type ")
					.append(agent.deviceType)
					.append(", snmp polling failed!").toString();
				UIMessage.printServerErrorMsg(errorMsg);
				// A failed status or configuration poll also skips the performance record for this
				// agent.
				return;
			}	
			
			if ( isDoPMPolling )
			{
				try
				{
					agent.storePerformanceRecord();
				}
				catch(Exception e) 
				{
					String errorMsg = new StringBuilder()
						.append("Agent <").append(agent.name).append("> type ")
						.append(agent.deviceType)
					.append(", performance snmp polling failed!").toString();
					UIMessage.printServerErrorMsg(errorMsg);
				}
			}
		}
		
	  public void run() 					
		{
			this.setName(SysParam.ThreadConfig.THREAD_AgentPoller.name());
			System.out.println(new StringBuilder()
					.append("[").append(this.getName())
					.append("(Timer:").append(period).append("ms)]: start to poll agents.")
					.toString());
			
			for ( int i = 0; i < vtPollAgents.size(); i++ )
			{
				NMSAgentImpl agent = vtPollAgents.get(i);
				// Before the first round, each regular agent checks its alarm events once.
				agent.checkAlarmEvent();
			}
			
			while ( isThreadEnabled )
	    {
				try 
				{
					// Decided once per round, so every regular agent in a round either stores a
					// performance record or none does.
					boolean isDoPMPolling = isDoPMPolling();
					
		    	for ( int i = 0; i < vtPollAgents.size(); i++ )
		    	{
		    		if ( isThreadEnabled == false )
		    			break;

		    		NMSAgentImpl agent = vtPollAgents.get(i);
		    		doAgentPolling(agent, isDoPMPolling);
		    		
		    		while(vtPollUrgentAgents.size() > 0)
		    		{
		    			NMSAgentImpl urgetAgent = vtPollUrgentAgents.get(0);
		    			vtPollUrgentAgents.remove(0);
		    			doAgentPolling(urgetAgent, false);		    			
		    		}
		    	}
		    		
					try
					{
						Thread.sleep(period);
					}
					catch(Exception e) 
	  			{
	  					UIMessage.printServerErrorMsg(e.getMessage());
	  			}							
				}		
					catch(Exception e) 
	  			{
	  				// An error ends the round without the sleep, and the next round starts at
	  				// once.
	  				Debugger.print(e);
	  			}
	    }	    	    
	  }	
	}
}
