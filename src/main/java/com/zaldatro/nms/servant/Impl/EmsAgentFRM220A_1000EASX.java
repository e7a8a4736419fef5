/*
 * Turns the polled MIB values of a standalone converter and its two remote ends into alarms. All
 * such agents share one template of MIB properties. The base class calls checkSeverityAlarmEvent,
 * which walks sites 0 to 2. It uses getCardType and getCardActive to skip empty, unsupported or
 * inactive sites, then runs the major, minor, warning and testing rules in that order into one
 * vector. Each rule builds property names as prefix + name + site suffix and tests them through
 * the base class's addAlarmEvent and isMibPropInCondition helpers, so an unpolled property, read
 * as "", meets none of the rule values.
 */
package com.zaldatro.nms.servant.Impl;

import com.zaldatro.nms.db.DbData;
import com.zaldatro.nms.language.Language.LangObject;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.tree.device.AgentNode;

import java.util.HashMap;
import java.util.Vector;

import static com.zaldatro.nms.language.Language.*;

//**********************************************************************************************************************
//**                   NMS Agent For EMS-FRM220A-1000EASX (standalone converter, device types 42 and 43)
//**
//**  Three sites: 0 the local converter, 1 and 2 the remote ones on fiber A and B. A site's properties are
//**  named <prefix><name><site>, site being Local, RemoteA or RemoteB ("cardTypeLocal", "x1LinkRemoteA").
//***********************************************************************************************************************
public class EmsAgentFRM220A_1000EASX extends NMSAgentImpl {
	//  ----------------------------------------------------------------------------
	private final static String ACTIVE_NAME_DeviceActive= "deviceActive";
	private final static String ACTIVE_VALUE_Enable     = "enable";
	/**
	 * Indexed by siteId: 0 gives "Local", 1 "RemoteA", 2 "RemoteB".
	 */
	private final static String[] SITE_NAMES = { "Local", "RemoteA", "RemoteB" };
	
	/**
	 * Static, so one template serves every instance of this class; the polling constructor fills
	 * and refreshes it, the copy constructor does not.
	 */
	private final static HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidNumber = new HashMap<String, NMSMibPropImpl>();
	private final static HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidName   = new HashMap<String, NMSMibPropImpl>();
	
	//  ----------------------------------------------------------------------------
	public EmsAgentFRM220A_1000EASX(DbData.DbDataAgent dataAgent, int pollingTimeout) {
		super(dataAgent, pollingTimeout);
		
		// Every new polling agent re-reads the template; createTemplateMibProps drops entries no
		// longer in the database and puts the rest, keeping both maps in step.
		createTemplateMibProps(hmTemplateMibPropsByOidNumber, hmTemplateMibPropsByOidName);
	}
	//  ----------------------------------------------------------------------------
	public EmsAgentFRM220A_1000EASX(NMSAgentImpl agent) {
		// A copy finds template entries only once a polling agent of this class has filled the
		// static maps in this process.
		super(agent);
	}
	//  ----------------------------------------------------------------------------
	@Override
	protected NMSMibPropImpl getTemplateMibProp(String oidNumber) {
		// Overrides the base class's per-instance lookup, so updateMibProps names polled OIDs by
		// this class's shared template.
		return hmTemplateMibPropsByOidNumber.get(oidNumber);
	}
	//  ----------------------------------------------------------------------------
	@Override
	public NMSMibPropImpl getTemplateMibPropByName(String oidName) {
		return hmTemplateMibPropsByOidName.get(oidName);
	}
	//  ----------------------------------------------------------------------------
	@Override
	public NMSMibPropImpl[] getTemplateMibProps() {
		return super.getTemplateMibProps(hmTemplateMibPropsByOidNumber);
	}
	//  ----------------------------------------------------------------------------
	//  Card/Site
	//  siteId: 0-本地，1-远端A，2-远端B
	//  ----------------------------------------------------------------------------
	public CardType getCardType(int siteId) {
		return getCardType(siteId, null);
	}
	//  ----------------------------------------------------------------------------
	public CardType getCardType(int siteId, AgentNode agentNode) {
		String propName = "cardType" + getCardOidSuffix(siteId, agentNode);
		// A null node reads this agent's own polled values; otherwise the values held by the node
		// are read.
		String cardType = (agentNode == null) ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
		// An unpolled property reads as "" through getMibPropValue, so a site not yet polled
		// counts as Empty.
		if(cardType.equals("") || cardType.trim().equalsIgnoreCase("empty")) return CardType.Empty;
		
		if(cardType.trim().equalsIgnoreCase("frm220A1000EASX")) return CardType.FRM220A_1000EASX;
		
		// 未知类型
		return CardType.Unsupported;
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidPrefix(int siteId, AgentNode agentNode) {
		// Empty and Unsupported keep a null prefix, so callers ask only for a supported card.
		return getCardType(siteId, agentNode).oidPrefix;
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidSuffix(int siteId, AgentNode agentNode) {
		// Site 1 gives "RemoteA" and so "cardTypeRemoteA"; an id outside 0 to 2 gives "" and the
		// bare name "cardType".
		return (siteId >= 0 && siteId < SITE_NAMES.length) ? SITE_NAMES[siteId] : "";
	}
	//  ----------------------------------------------------------------------------
	public boolean getCardActive(int siteId) {
		return getCardActive(siteId, null);
	}
	//  ----------------------------------------------------------------------------
	public boolean getCardActive(int siteId, AgentNode agentNode) {
		CardType cardType = getCardType(siteId, agentNode);
		// Empty and Unsupported have no active property and count as inactive.
		if(cardType.oidActiveName==null) return false;
		
		// The prefix is "", so site 2 reads "deviceActiveRemoteB", active when it equals "enable"
		// ignoring case.
		String propName = cardType.oidPrefix + cardType.oidActiveName + getCardOidSuffix(siteId, agentNode);
		String active = (agentNode==null) ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
		return active.equalsIgnoreCase(cardType.oidActiveValue);
	}
	//  ----------------------------------------------------------------------------
	//  本地卡的远端链路数: A、B两条光链路
	public int getCardLocalLinkNum(AgentNode agentNode) {
		// 2 for a supported local card, 0 when it is empty or unsupported.
		return getCardType(0, agentNode).getInterfaceNumFiber();
	}
	//  ----------------------------------------------------------------------------
	@Override
	protected void checkSeverityAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents) {
		final LangObject[] siteLocations = { AlarmLocationLocal, AlarmLocationRemoteA, AlarmLocationRemoteB };
		
		for(int siteId=0;siteId<SITE_NAMES.length;siteId++) {
			final CardType cardType = getCardType(siteId);
			// Empty and unsupported sites raise no alarm
			if(cardType==CardType.Empty || cardType==CardType.Unsupported) continue;
			
			// One bracketed language id per site, the location every alarm of that site carries.
			String location = "[" + siteLocations[siteId].id + "]";
			
			// 判断卡的Active属性
			if(!getCardActive(siteId)) {
				addAlarmEvent(vtAlarmEvents, NMSAlarmEventImpl.SEVERITY_WARNING, location, AlarmMsg3); // 未激活
				// An inactive site raises only this warning; its interface rules are skipped.
				continue;
			}
			
			String oidPrefix = getCardOidPrefix(siteId, null);
			String oidSuffix = getCardOidSuffix(siteId, null);
			
			card1000EASX_alarmMajor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
			card1000EASX_alarmMinor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
			card1000EASX_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
			card1000EASX_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
		}
	}
	//  ------------------------------------------------------------------------
	private void card1000EASX_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口信号正常   : xActive + xLink
		//  2. 电接口信号正常   : utpActive + utpLink
		
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// 本端检测已激活光口的连接状态; 远端只有在所有电接口都断开时才检查光口连接
		boolean isUTPAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "utp%sLink" + oidSuffix, "linkdown", 1, utpNum);
		// Fiber loss is major at the local site when that fiber is active, and at a remote site
		// only when every UTP link is down as well.
		for(int i=1;i<=fiberNum;i++) {
			if(siteId==0) {
				final String conditionFiberLink[][] = new String[][] {
					new String[] { oidPrefix + "x" + i + "Active" + oidSuffix, "enable" }, //Active
					new String[] { oidPrefix + "x" + i + "Link"   + oidSuffix, "linkdown" }, //RxLink
				};
				addAlarmEvent(vtAlarmEvents, conditionFiberLink, severity, location, AlarmMsg56, i); //光接口x连接故障
			} else if(isUTPAllDown) {
				// At site 1, with x1LinkRemoteA and both UTP links "linkdown", fiber 1 raises this
				// major alarm.
				addAlarmEvent(vtAlarmEvents, oidPrefix + "x" + i + "Link" + oidSuffix, "linkdown", severity, location, AlarmMsg56, i); //光接口x连接故障
			}
		}
		
		for(int i=1;i<=utpNum;i++) {
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "utp" + i + "Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "utp" + i + "Link"   + oidSuffix, "linkdown" }, //RxLink
			};
			addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg53, i); //以太网x连接故障
		}
	}
	/**
	 * Info is the fiber letter: i=1 gives 'A', i=2 gives 'B'.
	 */
	private void card1000EASX_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 远端电源信号正常   : xRemoPWRAb
		for(int i=1;i<=cardType.getInterfaceNumFiber();i++) {
			// fiber 1 is 'A' and fiber 2 is 'B'
			addAlarmEvent(vtAlarmEvents, oidPrefix + "x" + i + "RemoPWRAb" + oidSuffix, "abnormal", severity, location, AlarmMsg23, (char)('A'+(i-1))); //光口x电源异常
		}
	}
	private void card1000EASX_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// 远端有电接口信号时，光口断开只作为警告
		if(siteId!=0 && !isMibPropMutiIndexAllInCondition(oidPrefix + "utp%sLink" + oidSuffix, "linkdown", 1, utpNum)) {
			// The complement of the major rule at a remote site: when any UTP link is not
			// "linkdown", an unpolled one included, a downed fiber is only a warning. With
			// utp1LinkRemoteA "linkup" and x2LinkRemoteA "linkdown", fiber 2 warns here.
			for(int i=1;i<=fiberNum;i++) {
				addAlarmEvent(vtAlarmEvents, oidPrefix + "x" + i + "Link" + oidSuffix, "linkdown", severity, location, AlarmMsg56, i); //光接口x连接故障
			}
		}
		
		for(int i=1;i<=fiberNum;i++) {
			// Each fiber yields up to two warnings, one for the disabled port and one for its OAM
			// channel.
			addAlarmEvent(vtAlarmEvents, oidPrefix + "x" + i + "Active" + oidSuffix, "disable", severity, location, AlarmMsg52, i); //以太网光接口x未激活
			// The channel is named by letter, so fiber 1 at the local site reads
			// "oamChAModeLocal".
			addAlarmEvent(vtAlarmEvents, oidPrefix + "oamCh" + (char)('A'+(i-1)) + "Mode" + oidSuffix, "disable", severity, location, AlarmMsg66, i); //OAM未启用
		}
		for(int i=1;i<=utpNum;i++) {
			addAlarmEvent(vtAlarmEvents, oidPrefix + "utp" + i + "Active" + oidSuffix, "disable", severity, location, AlarmMsg39, i); //以太网电接口x未激活
		}
	}
	private void card1000EASX_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  光接口LOOP测试   : xLBStatus, xLooped
		for(int i=1;i<=cardType.getInterfaceNumFiber();i++) {
			// LBStatus is read twice, once for "ok" and once for "fail", so at most one of the two
			// holds.
			boolean isLBOk   = isMibPropInCondition(oidPrefix + "x" + i + "LBStatus" + oidSuffix, "ok");
			boolean isLBFail = isMibPropInCondition(oidPrefix + "x" + i + "LBStatus" + oidSuffix, "fail");
			boolean isLooped = isMibPropInCondition(oidPrefix + "x" + i + "Looped" + oidSuffix, "on");
			
			// A passed loopback test or a looped port gives one loopback alarm; "fail" together
			// with Looped "on" gives both alarms.
			if(isLBOk || isLooped) {
				addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg2, i); //接口光口x自环测试
			}
			if(isLBFail) {
				addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg65, i); //以太网光接口x环回
			}
		}
	}
	//  ------------------------------------------------------------------------
	//  enum CardType:
	//  ------------------------------------------------------------------------
	public enum CardType {
		/**
		 * Only the card type text "frm220A1000EASX" maps to FRM220A_1000EASX; any other non-empty
		 * text gives Unsupported.
		 */
		Unsupported,
		Empty,
		/**
		 * The prefix is "", so property names carry only the name and site suffix; the card is
		 * active when deviceActive is "enable".
		 */
		FRM220A_1000EASX ("", ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		   ;
		private String oidPrefix;
		private String oidActiveName;
		private String oidActiveValue;

		/**
		 * Constants built with this constructor keep a null prefix, active name and active value.
		 */
		private CardType() {}
		/**
		 * Sets the prefix and the active property's name and value that getCardOidPrefix and
		 * getCardActive read.
		 */
		private CardType(String oidPrefix, String oidActive, String oidValue) {
			this.oidPrefix     = oidPrefix;
			this.oidActiveName = oidActive;
			this.oidActiveValue= oidValue;
		}
		//  ----------------------------------------------------------------------------
		public int getInterfaceNumFiber() {
			// The loop bound of the fiber rules; 0 for the other constants, so their loops run no
			// times.
			return (this == FRM220A_1000EASX) ? 2 : 0;
		}
		//  ----------------------------------------------------------------------------
		public int getInterfaceNumUTP() {
			// The loop bound of the UTP rules; with 0, isMibPropMutiIndexAllInCondition gives
			// false.
			return (this == FRM220A_1000EASX) ? 2 : 0;
		}
	}
	//  ----------------------------------------------------------------------------
}
