/*
 * Builds the messages the NMS passes around, each tagged with an int type code, a creation time,
 * an agent database id and an array of events. Every constructor chains to the no-arg one, so each
 * message gets its time stamp and a non-null events array before the type, agent id or events are
 * filled in. toString joins getName's label for the type code with the agent id and each non-null
 * event, giving one readable line for logs.
 */
package com.zaldatro.nms.servant;

import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.util.TimeFormatter;

/**
 *	NMS Message interface
 */
public class NMSMessageImpl extends NMSMessage
{
	/**
	 * Type codes are plain ints that getName matches in its switch; SERVER_ codes sit in
	 * 1000..1153 and CLIENT_ codes in 5010..5020 and 8020..8050, so a new code must not reuse an
	 * existing number.
	 */
	public final static int MESSAGE_TYPE_BEGIN = 1000;
	public final static int SERVER_SYSTEM_VALIDDATE_EXPIRED = 1020;
	public final static int SERVER_SYSTEM_VALIDDATE_EXPIRED_EVALDATE = 1021;
	public final static int SERVER_SYSTEM_CLIENTNUM_OVER = 1030;
	public final static int SERVER_SYSTEM_DBCONNECT_LOST = 1040;
	public final static int SERVER_SYSTEM_USERLOGIN_FAILED = 1050;
	public final static int SERVER_SYSTEM_SERVICE_STOP = 1060;
	public final static int SERVER_AGENT_TRAPEVENT = 1100;
	public final static int SERVER_AGENT_ALARMEVENT_ACKED = 1110;
	public final static int SERVER_AGENT_ALARMEVENT_SYNC = 1111;
	public final static int SERVER_AGENT_ALARMEVENT_ON = 1112;
	public final static int SERVER_AGENT_ALARMEVENT_OFF = 1113;
	public final static int SERVER_AGENT_PERFORMANCE = 1120;
	public final static int SERVER_AGENT_POLLING_CONNECT = 1130;
	public final static int SERVER_AGENT_POLLING_DISCONNECT = 1131;
	public final static int SERVER_AGENT_POLLING_CHANGED = 1132;
	public final static int SERVER_AGENT_PROPERTY_CHANGED = 1150;
	public final static int SERVER_AGENT_PROPERTY_REMOVED = 1151;
	public final static int SERVER_AGENT_PROPERTY_SET_SUCCEED = 1152;
	public final static int SERVER_AGENT_PROPERTY_SET_FAILED = 1153;


	public final static int CLIENT_TREE_CHANGED = 5010;
	public final static int CLIENT_ALARMEVENT_REACKED = 5020;

	public final static int CLIENT_ADMIN_AGENT_EDITED = 8020;
	public final static int CLIENT_ADMIN_AGENT_DELETED = 8021;
	public final static int CLIENT_ADMIN_POLLEDAGENT_ENABLED = 8030;
	public final static int CLIENT_ADMIN_POLLEDAGENT_DISABLED = 8031;
	public final static int CLIENT_ADMIN_POLLINGDRIVER_ADDED = 8040;
	public final static int CLIENT_ADMIN_POLLINGDRIVER_EDITED = 8041;
	public final static int CLIENT_ADMIN_POLLINGDRIVER_DELETED = 8042;
	public final static int CLIENT_ADMIN_BROKER_CHANGED = 8050;

	public NMSMessageImpl()
	{
		super();
		// The time is read at construction, so every message carries the moment it was built, not
		// the moment it is sent.
		time = TimeFormatter.getCurrentTime();
		// An empty array rather than null lets toString read events.length without a check, even
		// for messages that carry no events.
		events = new NMSEvent[0];
	}

	public NMSMessageImpl(int type)
	{
		this();
		this.type = type;
	}
	public NMSMessageImpl(int type, NMSEvent[] events)
	{
		this();
		this.type = type;
		// A null events argument is replaced by an empty array, keeping the rule that events is
		// never null.
		this.events = (events != null) ? events : new NMSEvent[0];
	}
	public NMSMessageImpl(int type, NMSEvent[] events, NMSAgentImpl agent)
	{
		this();
		this.type = type;
		// A null agent leaves the message with agent id 0; otherwise the agent's dbId is copied.
		this.agentDbId = (agent != null) ? agent.dbId : 0;
		this.events = (events != null) ? events : new NMSEvent[0];
	}
	public NMSMessageImpl(int type, NMSEvent[] events, AgentNode agentNode)
	{
		this();
		this.type = type;
		// The id comes from the node's serverAgent; a null node gives 0, as with the NMSAgentImpl
		// constructor.
		this.agentDbId = (agentNode != null) ? agentNode.serverAgent.dbId : 0;
		this.events = (events != null) ? events : new NMSEvent[0];
	}

	public String toString()
	{
		// For example, type 1100 with agent id 7 and events {e, null} gives
		// "SERVER_AGENT_TRAP(1100): agentId:7, 2 events:[e]"; the count includes null slots, but
		// the loop skips them.
		String msg = getName() + "(" + this.type + "):" +
								" agentId:" + this.agentDbId + ", " +
								this.events.length + " events:";
		for(int i=0; i<this.events.length; i++)
			if(this.events[i] != null)
				msg += "[" + this.events[i] + "]";
		return msg;
	}

	private String getName()
	{
		// Codes with no case here, such as 1110, 5020 or 1000, fall to default and print as
		// "UNKNOWN(1110)" and so on; a label does not always equal its constant's name.
		switch(this.type)
		{
			case SERVER_SYSTEM_VALIDDATE_EXPIRED: return "SERVER_SYSTEM_VALIDDATE_EXPIRED";
			case SERVER_SYSTEM_VALIDDATE_EXPIRED_EVALDATE:
				return "SERVER_SYSTEM_VALIDDATE_EXPIRED_EVALDATE";
			case SERVER_SYSTEM_CLIENTNUM_OVER: return "SERVER_SYSTEM_CLIENTNUM_OVER";
			case SERVER_SYSTEM_DBCONNECT_LOST: return "SERVER_SYSTEM_DBCONNECT_LOST";
			case SERVER_SYSTEM_USERLOGIN_FAILED: return "SERVER_SYSTEM_USERLOGIN_FAILED";
			case SERVER_SYSTEM_SERVICE_STOP: return "SERVER_SYSTEM_SERVICE_STOP";
			case SERVER_AGENT_TRAPEVENT: return "SERVER_AGENT_TRAP";
			case SERVER_AGENT_ALARMEVENT_SYNC: return "SERVER_AGENT_ALARMEVENT_SYNC";
			case SERVER_AGENT_ALARMEVENT_ON: return "SERVER_AGENT_ALARMEVENT_ON";
			case SERVER_AGENT_ALARMEVENT_OFF: return "SERVER_AGENT_ALARMEVENT_OFF";
			case SERVER_AGENT_PERFORMANCE: return "SERVER_AGENT_PERFORMANCE";
			case SERVER_AGENT_POLLING_CONNECT: return "SERVER_AGENT_POLLING_CONNECT";
			case SERVER_AGENT_POLLING_DISCONNECT: return "SERVER_AGENT_POLLING_DISCONNECT";
			case SERVER_AGENT_POLLING_CHANGED: return "SERVER_AGENT_POLLING_CHANGED";
			case SERVER_AGENT_PROPERTY_CHANGED: return "SERVER_AGENT_PROPERTY_CHANGED";
			case SERVER_AGENT_PROPERTY_REMOVED: return "SERVER_AGENT_PROPERTY_REMOVED";
			case SERVER_AGENT_PROPERTY_SET_SUCCEED: return "SERVER_AGENT_PROPERTY_SET_SUCCEED";
			case SERVER_AGENT_PROPERTY_SET_FAILED: return "SERVER_AGENT_PROPERTY_SET_FAILED";
			case CLIENT_TREE_CHANGED: return "CLIENT_TREE_CHANGED";
			case CLIENT_ADMIN_AGENT_EDITED: return "CLIENT_ADMIN_AGENT_EDITED";
			case CLIENT_ADMIN_AGENT_DELETED: return "CLIENT_ADMIN_AGENT_DELETED";
			case CLIENT_ADMIN_POLLEDAGENT_ENABLED:
				return "CLIENT_ADMIN_POLLINGAGENT_ENABLED";
			case CLIENT_ADMIN_POLLEDAGENT_DISABLED:
				return "CLIENT_ADMIN_POLLINGAGENT_DISABLED";
			case CLIENT_ADMIN_POLLINGDRIVER_ADDED:
				return "CLIENT_ADMIN_POLLINGDRIVER_ADDED";
			case CLIENT_ADMIN_POLLINGDRIVER_EDITED:
				return "CLIENT_ADMIN_POLLINGDRIVER_EDITED";
			case CLIENT_ADMIN_POLLINGDRIVER_DELETED:
				return "CLIENT_ADMIN_POLLINGDRIVER_DELETED";
			case CLIENT_ADMIN_BROKER_CHANGED: return "CLIENT_ADMIN_BROKER_CHANGED";
			default: return "UNKNOWN(" + this.type + ")";
		}
	}
}
