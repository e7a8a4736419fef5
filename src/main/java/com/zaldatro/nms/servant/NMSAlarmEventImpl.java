/*
 * Extends the NMSAlarmEvent data type with constructors that fill time, location, message and
 * severity, and with an identity string that both equals and hashCode use. Messages built from a
 * language id are stored as "[id]" or "[id][info]", and toString and getMessageDescription turn
 * that form back into language text. toDataVector turns an alarm into a table row, and it needs
 * the agent to be found by getPolledAgentNode. The static getLocationDescription and
 * getMessageDescription decode bracketed id strings and return "" when decoding fails.
 */
package com.zaldatro.nms.servant;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.TimeFormatter;

import java.util.Vector;

public class NMSAlarmEventImpl extends NMSAlarmEvent implements Cloneable {
	public static final int HOST_SERVER = 1;
	public static final int HOST_CLIENT = 2;
	// 告警等级
	public static final Language.LangObject SEVERITY_MAJOR = Language.AlarmSeverityMajor;
	public static final Language.LangObject SEVERITY_MINOR = Language.AlarmSeverityMinor;
	public static final Language.LangObject SEVERITY_WARNING = Language.AlarmSeverityWarning;
	public static final Language.LangObject SEVERITY_TESTING = Language.AlarmSeverityTesting;
	
	/**
	 *  无参构造器
	 */
	public NMSAlarmEventImpl() {
		// Sets every string field to "" and stamps the current time, so no field is null after
		// this constructor.
		time = TimeFormatter.getCurrentTime();
		location = "";
		message = "";
		severity = "";
	}
	
	/**
	 * Stores ids instead of text: message id 12 with information "eth0" becomes "[12][eth0]", with
	 * no information it becomes "[12]", and the severity becomes the decimal string of
	 * severity.id.
	 */
	public NMSAlarmEventImpl(int agentId, Language.LangObject severity, String location, Language.LangObject message, Object infomation) {
		this();
		String msg = "[" + message.id + "]";
		if(infomation != null) { // 若包含更多信息
			msg += "[" + infomation + "]";
		}
		this.severity = ""+severity.id;
		this.location = location;
		agentDbId = agentId;
		this.message = msg;
	}
	
	/**
	 * Unlike the other constructor, this stores the severity's langName text and the message as
	 * given, and it takes the agent id from the node's AgentNode server agent.
	 */
	public NMSAlarmEventImpl(Language.LangObject severity, String message, String location, DeviceNode node) {
		this.severity = severity.langName;
		agentDbId = node.getAgentNode().serverAgent.dbId;
		time = TimeFormatter.getCurrentTime();
		this.location = location;
		this.message = message;
	}
	
	@Override
	public String toString() {
		// Only messages in the bracketed id form are decoded; plain text messages are printed as
		// stored.
		if(message.startsWith("[")) {
			return "[" + dbId + "]: " + agentDbId + ", " + time + ", " + location + ", " + getMessageDescription(message) + ", " + severity;
		} else {
			return "[" + dbId + "]: " + agentDbId + ", " + time + ", " + location + ", " + message + ", " + severity;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two alarms with the same agent id, location, message and severity are equal even if
		// their time or dbId differ.
		if(((NMSAlarmEventImpl)obj).getIdentityId().equals(getIdentityId())){
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same identity string as equals, so equal alarms always have equal hash codes.
		return getIdentityId().hashCode();
	}

	/**
	 * 重载该方法，以获得告警对象的浅复制
	 */
	@Override
	public NMSAlarmEventImpl clone() throws CloneNotSupportedException {
		return (NMSAlarmEventImpl) super.clone();
	}
	
	/**
	 * 构造表格中单元格所对应的一行向量，用于显示
	 * @return 为空向量，表示告警不完整
	 */
	public Vector<Object> toDataVector() {
		// An empty vector is returned when the agent is not among the polled agents; otherwise the
		// columns are the acknowledge flag, an empty cell, time, agent name, agent IP, location,
		// message and severity.
		Vector<Object> vtEvent = new Vector<Object>();
		AgentNode agentNode = AgentNode.getPolledAgentNode(agentDbId);
		if(agentNode == null) {
			return vtEvent;
		}
		vtEvent.add(isAck);
		vtEvent.add("");
		vtEvent.add(time);
		vtEvent.add(agentNode.serverAgent.name);
		vtEvent.add(agentNode.serverAgent.ipAddress);
		vtEvent.add(location);
		vtEvent.add(message);
		vtEvent.add(severity);
		return vtEvent;
	}

	/**
	 * 获得告警的标识号，以判断是否为相同的告警事件
	 */
	public String getIdentityId() {
		// Joins the parts with no separator: agent 5, location "[3]", message "[12]" and severity
		// "2" give "5[3][12]2".
		return agentDbId + location + message + severity;
	}
	
	/**
	 * 通过告警属性获得标识号
	 */
	public static String getIdentityId(int agentId, String location, String message, String severity) {
		// Builds the same string as the instance method from loose values, so an identity can be
		// checked without an alarm object.
		return agentId + location + message + severity;
	}
	
	/**
	 * 得到agentDbId对应的主机的AgentNode对象
	 */
	public AgentNode getAgentNode() {
		return AgentNode.getPolledAgentNode(agentDbId);
	}
	
	public static String getLocationDescription(String location) {
		try {
			String desc = "";
			// "[3][7:eth0]" splits on "]" into "[3" and "[7:eth0", which become location text 3,
			// then a space, then location text 7 followed by ":eth0".
			for(String s : location.split("]")) {
				s = s.replace("[", "");
				if(!desc.equals("")) {
					desc += " ";
				}
				if(!s.contains(":")) {
					desc += Language.getAlarmLocation(Integer.parseInt(s));
				} else {
					String[] infos = s.split(":");
					desc += Language.getAlarmLocation(Integer.parseInt(infos[0])) + ":" + infos[1];
				}
			}
			return desc;
		} catch (Exception e) {
			// Any parse or lookup error is printed and gives "", so callers never get an exception
			// from this method.
			Debugger.print(e);
			return "";
		}
	}
	
	public static String getMessageDescription(String message) {
		try {
			String[] msgs = message.split("]");
			for(int i=0; i<msgs.length; i++) {
				msgs[i] = msgs[i].replace("[", "");
			}
			// The first segment is the message id; for "[12][eth0]" the "%s" in message text 12 is
			// replaced by "eth0", a full stop is appended, and any later segments are ignored.
			String desc = Language.getAlarmMessage(Integer.parseInt(msgs[0]));
			if(msgs.length>=2) {
				desc = desc.replace("%s", msgs[1]);
			}
			return desc+".";
		} catch (Exception e) {
			Debugger.print(e);
			return "";
		}
	}
	
}
