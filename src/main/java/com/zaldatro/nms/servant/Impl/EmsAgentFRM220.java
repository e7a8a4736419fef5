/*
 * Turns the MIB property values polled from an FRM220 chassis into alarm events, one card at a
 * time. getCardType reads a card-type string for a given rack, site (local or remote), slot and
 * remote link, and maps it to a CardType. That CardType's OID prefix and active-property settings
 * then drive getCardOidPrefix, getCardOidSuffix and getCardActive. checkSeverityAlarmEvent walks
 * racks 0 to 9, both sites, slots 1 to 20 and the remote links, and skips empty slots. It raises a
 * warning for an inactive card; otherwise it calls that family's four checks in major, minor,
 * warning, testing order, and each check builds property names as prefix + field + suffix and
 * hands them with expected values to the inherited addAlarmEvent helpers. Most lookups take an
 * optional AgentNode; when it is null they read this agent's own MIB values.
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
//**                   NMS Agent For EMS-FRM220
//***********************************************************************************************************************
public class EmsAgentFRM220 extends NMSAgentImpl {
	//  ----------------------------------------------------------------------------
	private final static String ACTIVE_NAME_NonActive   = "NonActive";
	/**
	 * Names of the active-state field, used by CardType entries: getCardActive reads oidPrefix +
	 * name + suffix and compares it, ignoring case, with the entry's expected value. The NonActive
	 * name declared just above is a marker: for types that carry it, getCardActive returns true
	 * without reading anything.
	 */
	private final static String ACTIVE_NAME_PortActive  = "PortActive";
	private final static String ACTIVE_NAME_DeviceActive= "DeviceActive";
	/**
	 * Expected active values; which one applies depends on the CardType entry. For example
	 * FRM220_FOM04 expects enable while FRM220_E1T1 expects active.
	 */
	private final static String ACTIVE_VALUE_Enable     = "enable";
	private final static String ACTIVE_VALUE_Active     = "active";
	
	
	/**
	 * Template property maps, one keyed by OID number and one by OID name. They are static, so
	 * every instance of this agent shares the same two maps. Only the first constructor passes
	 * them to createTemplateMibProps; the lookup methods below read them directly.
	 */
	private final static HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidNumber = new HashMap<String, NMSMibPropImpl>();
	private final static HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidName   = new HashMap<String, NMSMibPropImpl>();
	
	//  ----------------------------------------------------------------------------
	public EmsAgentFRM220(DbData.DbDataAgent dataAgent, int pollingTimeout) {
		super(dataAgent, pollingTimeout);
		
		// Runs on every construction through this constructor, always against the same static
		// maps, so later agents call createTemplateMibProps with maps that earlier agents may
		// already have filled.
		createTemplateMibProps(hmTemplateMibPropsByOidNumber, hmTemplateMibPropsByOidName);
	}
	//  ----------------------------------------------------------------------------
	public EmsAgentFRM220(NMSAgentImpl agent) {
		// Copy-style constructor: it delegates to the base class and leaves the static template
		// maps untouched. Lookups through this instance see whatever other instances have put into
		// those maps.
		super(agent);
	}
	//  ----------------------------------------------------------------------------
	@Override
	public NMSMibPropImpl getTemplateMibProp(String oidNumber) {
		// HashMap.get gives null for an OID number that has no template, so callers must handle
		// null.
		return hmTemplateMibPropsByOidNumber.get(oidNumber);
	}
	//  ----------------------------------------------------------------------------
	@Override
	public NMSMibPropImpl getTemplateMibPropByName(String oidName) {
		// Same contract as the number lookup, but keyed by OID name; a missing name yields null.
		return hmTemplateMibPropsByOidName.get(oidName);
	}
	//  ----------------------------------------------------------------------------
	@Override
	public NMSMibPropImpl[] getTemplateMibProps() {
		// Only the number-keyed map is handed to the base-class overload that takes a map; the
		// name-keyed map plays no part here.
		return super.getTemplateMibProps(hmTemplateMibPropsByOidNumber);
	}
	//  ----------------------------------------------------------------------------
	//  Card/Module
	//  ----------------------------------------------------------------------------
	//  返回机架槽位数(chassisType去掉"ch"后的数字，如8、20)
	//  0: 未配置或者无法从机架上识别
	public int getChassisSlotNum() {
		// Reads this agent's own chassisType; the AgentNode overload holds the parse rules.
		return getChassisSlotNum(null);
	}
	//  ----------------------------------------------------------------------------
	public int getChassisSlotNum(AgentNode agentNode) {
		final String propName = "chassisType";
		// With a node, the value comes from that node's properties instead of this agent's; both
		// paths read the same chassisType property, which carries no rack index.
		String chssisType = agentNode == null ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
		if(chssisType!=null && !chssisType.equals("")) {
			// Removes every "ch" and parses what is left. "ch20" gives 20, and "ch08" gives 8
			// because parseInt accepts the leading zero. A value such as "CH08" keeps its letters,
			// so parseInt throws and the method returns 0, just as it does for a missing value.
			try { return Integer.parseInt(chssisType.replace("ch", "")); }
			catch(Exception e) { return 0; }
		}
		
		// A null or empty type also yields 0. The NMC checks then take their default branches: no
		// fan set and no power checks, though the alarm inputs are still read.
		return 0;
	}
	//  ----------------------------------------------------------------------------
	//  siteId: 0-本地，1-对端
	//  remoteLinkId: 远端连接ID, 0:A, 1:B, 2:C, 3:D
	public CardType getCardType(int rackId, int siteId, int slotId, int remoteLinkId) {
		// Uses this agent's own properties; see the five-argument overload for how the type is
		// resolved.
		return getCardType(rackId, siteId, slotId, remoteLinkId, null);
	}
	//  ----------------------------------------------------------------------------
	public CardType getCardType(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
		// 暂时只支持第一个模块为NMC
		if(slotId==1) {
			// Slot 1 is fixed as the management card on the local side and is never read from the
			// device. On the remote side slot 1 is reported as Empty, so checkSeverityAlarmEvent
			// skips it.
			return (siteId == 0) ? CardType.FRM220_NMC : CardType.Empty;
		}
		
		// The property name is <side>CardType.<rack>.<slot>. For example, rack 0 slot 3 on the
		// local side reads localCardType.0.3, whatever remoteLinkId is.
		String propName = null;
		if(siteId==0) {
			propName = "localCardType." + rackId + "." + slotId;
		} else {
			// Remote links -1 and 0 share remoteCardType and link 1 reads remoteBCardType. Any
			// other link, including 2 and 3, returns Empty, so in checkSeverityAlarmEvent's
			// four-link loop only links 0 and 1 can produce a card.
			switch(remoteLinkId) {
			case -1:
			case 0:
				propName = "remoteCardType." + rackId + "." + slotId;
				break;
			case 1:
				propName = "remoteBCardType." + rackId + "." + slotId;
				break;
			default:
				return CardType.Empty;
			}
		}
		
		// A missing or empty type property counts as an empty slot, not as an unsupported card.
		String cardType = (agentNode == null) ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
		if(cardType==null || cardType.equals("")) return CardType.Empty;
		
		// 裁剪
		cardType = cardType.trim();
		
		// 特殊处理
		if(cardType.equalsIgnoreCase("empty")) return CardType.Empty;
		// The placeholder strings unknown and snmp become Unsupported. checkSeverityAlarmEvent
		// raises nothing for Unsupported cards, while Empty cards are skipped even earlier.
		if(cardType.equalsIgnoreCase("unknown") || cardType.equalsIgnoreCase("snmp")) return CardType.Unsupported;
		
		// 具体槽位判断
		if(cardType.equalsIgnoreCase("frm220100I"    ))  return CardType.FRM220_100I   ;
		// Matching is exact apart from case, after trimming, and several device strings can map to
		// one type, so a new model string needs its own line here.
		if(cardType.equalsIgnoreCase("fmc100I"       ))  return CardType.FMC_100I      ;
		if(cardType.equalsIgnoreCase("frm220E1T1"    ))  return CardType.FRM220_E1T1   ;
		if(cardType.equalsIgnoreCase("frm220fom04"   ))  return CardType.FRM220_FOM04  ;
		
		//  1000M电口
		if(cardType.equalsIgnoreCase("frm2201000EDS" ))  return CardType.FRM220_1000EDS;
		if(cardType.equalsIgnoreCase("frm2201000ES2F"))  return CardType.FRM220_1000ES_2F;
		if(cardType.equalsIgnoreCase("frm2201000ES1" ))  return CardType.FRM220_1000ES_1;
		if(cardType.equalsIgnoreCase("frm2201000E2F" ))  return CardType.FRM220_1000E_2F;
		if(cardType.equalsIgnoreCase("frm2201000E1"  ))  return CardType.FRM220_1000E_1;
		
		//  100M 1000M 光板
		if(cardType.equalsIgnoreCase("frm220f100M"   ) || cardType.equalsIgnoreCase("frm220fmc100M"   ) || cardType.equalsIgnoreCase("frm220fth4100M"   )) return CardType.FRM220_100M  ;
		// Three model strings collapse into each optical type, and all four optical types share
		// the f100m property family, so they are read through the same OID names.
		if(cardType.equalsIgnoreCase("frm220f100MS"  ) || cardType.equalsIgnoreCase("frm220fmc100MS"  ) || cardType.equalsIgnoreCase("frm220fth4100MS"  )) return CardType.FRM220_100MS ;
		if(cardType.equalsIgnoreCase("frm220f1000M"  ) || cardType.equalsIgnoreCase("frm220fmc1000M"  ) || cardType.equalsIgnoreCase("frm220fth41000M"  )) return CardType.FRM220_1000M ;
		if(cardType.equalsIgnoreCase("frm220f1000MS" ) || cardType.equalsIgnoreCase("frm220fmc1000MS" ) || cardType.equalsIgnoreCase("frm220fth41000MS" )) return CardType.FRM220_1000MS;
		
		//  ESAS板
		if(cardType.equalsIgnoreCase("frm2201000EAS" )) return CardType.FRM220_1000EAS;
		if(cardType.equalsIgnoreCase("frm2201000EAS2F")) return CardType.FRM220_1000EAS_2F;
		if(cardType.equalsIgnoreCase("frm2201000EAS1")) return CardType.FRM220_1000EAS_1;
		if(cardType.equalsIgnoreCase("frm2201000EA2F")) return CardType.FRM220_1000EA_2F;
		if(cardType.equalsIgnoreCase("frm2201000EA1" )) return CardType.FRM220_1000EA_1;
		// The hyphenated string frm2201000EAS-X maps to FRM220_1000EASX. That type has its own
		// prefix and its own alarm routines, unlike the other EAS variants.
		if(cardType.equalsIgnoreCase("frm2201000EAS-X")) return CardType.FRM220_1000EASX;
		
		//  2R4G 光板
		if(cardType.equalsIgnoreCase("frm2202r4g2s"  )) return CardType.FRM220_2R4G_2S  ;
		if(cardType.equalsIgnoreCase("frm2202r4g3s"  )) return CardType.FRM220_2R4G_3S  ;
		
		//  MD
		if(cardType.equalsIgnoreCase("frm220Md40-5157" )) return CardType.FRM220_MD40_5157;
		// The MD types are recognised, but checkSeverityAlarmEvent has no dispatch branch for
		// them. Their NonActive marker also makes getCardActive return true, so they never raise
		// card alarms at all.
		if(cardType.equalsIgnoreCase("frm220Md40-5561" )) return CardType.FRM220_MD40_5561;
		if(cardType.equalsIgnoreCase("frm220Md40-WA"   )) return CardType.FRM220_MD40_WA   ;
		if(cardType.equalsIgnoreCase("frm220Md40-WB"   )) return CardType.FRM220_MD40_WB   ;
		if(cardType.equalsIgnoreCase("frm220Md40up02"  )) return CardType.FRM220_MD40_UP02 ;
		if(cardType.equalsIgnoreCase("frm220Md80"      )) return CardType.FRM220_MD80  ;
		if(cardType.equalsIgnoreCase("frm220Md80up01"  )) return CardType.FRM220_MD80_UP01;
		
		// 未知类型
		return CardType.Unsupported;
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId) {
		return getCardOidPrefix(rackId, siteId, slotId, remoteLinkId, null);
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
		// Empty, Unsupported, Unknown, Snmp and FRM220_NMC were built with the no-argument
		// constructor, so their prefix is null.
		return getCardType(rackId, siteId, slotId, remoteLinkId, agentNode).oidPrefix;
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidSuffix(int rackId, int siteId, int slotId, int remoteLinkId) {
		return getCardOidSuffix(rackId, siteId, slotId, remoteLinkId, null);
	}
	//  ----------------------------------------------------------------------------
	public String getCardOidSuffix(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
		// NMC比较特殊，OID中固定使用类似snmpHWVer.0的形式
		if(slotId==1) return "." + rackId;
		
		String siteName = null;
		// The type is looked up again rather than passed in, so the suffix always agrees with what
		// getCardType reports for the same arguments and node.
		CardType cardType = getCardType(rackId, siteId, slotId, remoteLinkId, agentNode);
		
		//  按卡类型决定OID后缀中的站点名称
		switch(cardType) {
		//  需要根据槽位以及远端SITE进行判断
		case FRM220_100I:
		// For the 100I cards, the local side is named Local, remote link 1 is RemoteB, and any
		// other remote link is Remote. For example, rack 0 slot 4 on link 1 gives RemoteB.0.4.
		case FMC_100I:
			siteName = (siteId == 0) ? "Local" : ((remoteLinkId == 1) ? "RemoteB" : "Remote");
			break;
		
		//  本地和远端区分
		case FRM220_E1DATA:
		// These types name only the side, Local or Remote, and ignore remoteLinkId.
		case FRM220_Eoe1:
		case FRM220_5E1ET100T:
		case FRM220_5E1ET100S:
		case FRM220_E1T1:
		case FRM220_DATA:
		case FRM220_SERIAL:
		case FRM220_FXOFXS:
		case FRM220_100I_2E:
		case FRM220_FOM04:
		case FRM220_100M:
		case FRM220_100MS:
		case FRM220_1000M:
		case FRM220_1000MS:
			siteName = (siteId == 0) ? "Local" : "Remote";
			break;
			
		//  ESService
		case FRM220_100IS_2:
		// Two-link Ethernet types name every remote link other than 1 RemoteA, where the 100I
		// types use plain Remote.
		case FRM220_100AS:
		case FRM220_100A:
		case FRM220_1000EAS:     
		case FRM220_1000EAS_1:   
		case FRM220_1000EAS_2F:  
		case FRM220_1000EA_1:    
		case FRM220_1000EA_2F:   
		case FRM220_1000EASX:    
			siteName = (siteId == 0) ? "Local" : ((remoteLinkId == 1) ? "RemoteB" : "RemoteA");
			break;
			
		//  本地，远端通过slotId区别
		case FRM220_MD40_5157:
		// Types whose property names carry no side get an empty site name, which gives
		// .<rack>.<slot>, for example .0.5. For these, local and remote cards are told apart by
		// slot rather than by name.
		case FRM220_MD40_5561:
		case FRM220_MD40_UP02:
		case FRM220_MD40_WA:
		case FRM220_MD40_WB:
		case FRM220_MD80:
		case FRM220_MD80_UP01:
		case FRM220_155MS:
		case FRM220_2R4G_2S:
		case FRM220_2R4G_3S:
		case FRM220_3R27G_2S:
		case FRM220_3R27G_3S:
		case FRM220_1000EDS:    
		case FRM220_1000ES_2F:  
		case FRM220_1000ES_1:   
		case FRM220_1000E_2F:  
		case FRM220_1000E_1:
		case FRM220_1000TS:
		case FRM220_1000T:   
			siteName = "";
			break;
			
		//  OID中没有数据区分
		case FRM220_NMC:
		default:
			break;
		}
		
		// Example: FRM220_E1T1 on the remote side of rack 1 slot 6 gives Remote.1.6. Joined with
		// its prefix fE1T1 and a field such as FxLink, the property read becomes
		// fE1T1FxLinkRemote.1.6.
		return siteName + "." + rackId + "." + slotId;
	}
	//  ----------------------------------------------------------------------------
	public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId) {
		// Uses this agent's own properties; the AgentNode overload holds the rules.
		return getCardActive(rackId, siteId, slotId, remoteLinkId, null);
	}
	//  ----------------------------------------------------------------------------
	public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
		CardType cardType = getCardType(rackId, siteId, slotId, remoteLinkId, agentNode);
		
		// 特殊处理
		switch(cardType) {
		// The management card counts as active without reading any property.
		case FRM220_NMC:
			// NMC比较特殊
			return true;
		// On the remote side, the optical converter types and 1000EASX are taken as active with no
		// property read. On the local side they fall through to the normal check below.
		case FRM220_100M:
		case FRM220_100MS:
		case FRM220_1000M:
		case FRM220_1000MS:
		case FRM220_1000EASX:
			// 光电口在远端不做判断，默认都是可用的
			if(siteId==1) return true;
			break;
		default:
			break;
		}
		
		// Types without an active name (Unsupported, Empty, Unknown, Snmp) count as inactive here.
		// FRM220_NMC also lacks one, but it has already returned true above.
		if(cardType.oidActiveName==null) return false;
		// The NonActive marker (MD cards, FRM220_100IS_2) means the slot is never checked and
		// counts as active, so the null expected value is never used.
		if(cardType.oidActiveName.equals(ACTIVE_NAME_NonActive)) return true; //  表示每个槽位不需要进行Active判断
		
		//  获取oidIndex
		String oidSuffix = getCardOidSuffix(rackId, siteId, slotId, remoteLinkId, agentNode);
		//  获取Active属性名称
		String propName = cardType.oidPrefix + cardType.oidActiveName + oidSuffix;
		//  取值
		String portActive = (agentNode==null) ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
		
		// A missing value counts as inactive. Otherwise the card is active only when the value
		// equals the type's expected value, ignoring case.
		return portActive != null && portActive.equalsIgnoreCase(cardType.oidActiveValue);
	}
	//  ----------------------------------------------------------------------------
	
	//  ----------------------------------------------------------------------------
	public int getCardLocalLinkNum(int rackId, int slotId) {
		// Uses this agent's own properties; the AgentNode overload decides the count.
		return getCardLocalLinkNum(rackId, slotId, null);
	}
	//  ----------------------------------------------------------------------------
	public int getCardLocalLinkNum(int rackId, int slotId, AgentNode agentNode) {
		// Reads the local card with link -1, so the count depends only on the local card type in
		// that slot and never on the remote card.
		CardType cardType = getCardType(rackId, 0, slotId, -1, agentNode);
		
		// The types listed here report two links; every other type, including Empty and
		// Unsupported, reports one. checkSeverityAlarmEvent uses this count to choose between a
		// single Remote location tag and lettered tags.
		switch(cardType) {
		case FRM220_100AS:
		case FRM220_100A:
			return 2;
		case FRM220_1000EAS:     
		case FRM220_1000EAS_2F:  
		case FRM220_1000EA_2F:   
		case FRM220_1000EASX:
			return 2;
		default:
			break;
		}
		
		return 1;
	}
	//  ----------------------------------------------------------------------------
	@Override
	protected void checkSeverityAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents) {
		// Racks 0 to 9 are probed. A rack whose hardware-version property is missing or empty is
		// skipped entirely, so none of its card-type properties are read.
		for(int rackId=0;rackId<10;rackId++) {
			// chassisType carries no rack index, so every rack gets the same slot count. With 8
			// slots the hardware version is read from snmpHWVerCH08.<rack>, otherwise from
			// snmpHWVer.<rack>.
			int chassisSlotNum = getChassisSlotNum();
			String propName = (chassisSlotNum==8) ? "snmpHWVerCH08" : "snmpHWVer";
			String snmpHWVer = getMibPropValue(propName + "." + rackId);
			if(snmpHWVer==null || snmpHWVer.equals("")) continue;
			
			// siteId 0 is the local card and 1 the remote one. slotId runs from 0 to 19 and is
			// always passed on as slotId+1, so slots are numbered 1 to 20 as getCardType expects.
			for(int siteId=0;siteId<2;siteId++) {
				for(int slotId=0;slotId<20;slotId++) {
					// Remote cards are probed on four links, but getCardType returns Empty for
					// links 2 and 3, so those iterations stop at the Empty check.
					int remoteLinkNum = (siteId == 0) ? 1 : 4;
					for(int remoteLinkId=0;remoteLinkId<remoteLinkNum;remoteLinkId++) {
						
						final CardType cardType = getCardType(rackId, siteId, slotId+1, remoteLinkId);
						// Empty slots produce no alarm at all, not even an inactive warning.
						if(cardType==CardType.Empty) continue;
								
						// The location is built from bracketed tags. For example, rack 0 slot 3 on
						// the local side gives [rack id:0][slot id:3][local id], where each id
						// comes from the matching language entry.
						String location = "[" + AlarmLocationRack.id + ":" + rackId + "]" +
					                      "[" + AlarmLocationSlot.id + ":" + (slotId+1) + "]";
						
						if(siteId==0) {
							location += "[" + AlarmLocationLocal.id + "]";
						} else if(siteId==1) {
							// When the local card reports one link, the remote card is tagged
							// plain Remote. Otherwise it is tagged by link letter; only A or B can
							// occur, because links 2 and 3 were already dropped as Empty.
							if(getCardLocalLinkNum(rackId, slotId+1) == 1) {
								location += "[" + AlarmLocationRemote.id + "]";
							} else {
								switch(remoteLinkId) {
								case 0:
									location += "[" + AlarmLocationRemoteA.id + "]";
									break;
								case 1:
									location += "[" + AlarmLocationRemoteB.id + "]";
									break;
								case 2:
									location += "[" + AlarmLocationRemoteC.id + "]";
									break;
								case 3:
									location += "[" + AlarmLocationRemoteD.id + "]";
									break;
								default:
									break;
								}
							}
						}
						
						// Unsupported cards are neither checked for activity nor alarmed.
						if(cardType==CardType.Unsupported) continue;
						
						// 判断卡的Active属性
						if(!getCardActive(rackId, siteId, slotId+1, remoteLinkId)) {
							// An inactive card gets only this single warning, and continue skips
							// its per-type checks below.
							addAlarmEvent(vtAlarmEvents, NMSAlarmEventImpl.SEVERITY_WARNING, location, AlarmMsg3); // 未激活
							continue;
						}
						
						//  设置smp OID Prefix与后缀
						String oidPrefix = getCardOidPrefix(rackId, siteId, slotId+1, remoteLinkId);
						// The prefix and suffix are computed once per card and shared by all four
						// checks. Each call re-runs getCardType internally.
						String oidSuffix = getCardOidSuffix(rackId, siteId, slotId+1, remoteLinkId);
						
						// Each supported family runs its checks in major, minor, warning, testing
						// order. Types without a case here, such as the MD cards, get no alarms
						// beyond the active check.
						switch(cardType) {
						case FRM220_NMC:
							// The NMC routines receive the chassis size because both the names and
							// the number of fan and power properties differ between 8-slot and
							// 20-slot chassis.
							cardNMC_alarmMajor(vtAlarmEvents, chassisSlotNum, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							cardNMC_alarmMinor(vtAlarmEvents, chassisSlotNum, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							cardNMC_alarmWarning (vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							cardNMC_alarmTesting (vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
						
						case FRM220_E1T1:
							cardE1T1_alarmMajor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							cardE1T1_alarmMinor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							cardE1T1_alarmWarning (vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							cardE1T1_alarmTesting (vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_100I:
						case FMC_100I:
							card100I_alarmMajor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card100I_alarmMinor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card100I_alarmWarning(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card100I_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_FOM04:
							cardFOM04_alarmMajor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							cardFOM04_alarmMinor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							cardFOM04_alarmWarning(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							cardFOM04_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_2R4G_2S:
						case FRM220_2R4G_3S:
							card2R4G_alarmMajor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card2R4G_alarmMinor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card2R4G_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card2R4G_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_1000EDS:    
						case FRM220_1000ES_2F:  
						case FRM220_1000ES_1:   
						case FRM220_1000E_2F:   
						case FRM220_1000E_1:
							card1000EDS_alarmMajor(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card1000EDS_alarmMinor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card1000EDS_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card1000EDS_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_100M:
						case FRM220_100MS:
						case FRM220_1000M:
						case FRM220_1000MS:
							card100M_alarmMajor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card100M_alarmMinor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card100M_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card100M_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
							
						case FRM220_1000EAS:     
						case FRM220_1000EAS_1:   
						case FRM220_1000EAS_2F:  
						case FRM220_1000EA_1:    
						case FRM220_1000EA_2F:   
							card1000EAS_alarmMajor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card1000EAS_alarmMinor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card1000EAS_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card1000EAS_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
						
						case FRM220_1000EASX:
							card1000EASX_alarmMajor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MAJOR);
							card1000EASX_alarmMinor(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_MINOR);
							card1000EASX_alarmWarning(vtAlarmEvents, siteId, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_WARNING);
							card1000EASX_alarmTesting(vtAlarmEvents, cardType, oidPrefix, oidSuffix, location, NMSAlarmEventImpl.SEVERITY_TESTING);
							break;
						default: break;
						}
					} // for(int remoteLinkId=0;remoteLinkId<remoteLinkNum;remoteLinkId++)
				} // for(int slotId=0;slotId<20;slotId++)
			} // for(int siteId=0;siteId<2;siteId++)
		} // for(int rackId=0;rackId<10;rackId++)
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_NMC
	//  ------------------------------------------------------------------------
	private void cardNMC_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int chassisSlotNum, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		// The NMC suffix is .<rack>. For an 8-slot chassis it becomes CH08.<rack>, so fan 1a of
		// rack 0 is read as fan1aStatusCH08.0; a 20-slot chassis reads fan1Status.0.
		String oidSuffixChassis = (chassisSlotNum==8) ? "CH08" + oidSuffix : oidSuffix;
		String conditions[][] = null;
		
		// An 8-slot chassis supplies four fan properties (1a, 1b, 2a, 2b) and a 20-slot chassis
		// supplies two. Chassis sizes 2 and 4 return without any fan alarm.
		switch(chassisSlotNum) {
		case 8:
			conditions = new String[][]{
				new String[]{"fan1aStatus"  + oidSuffixChassis, "fail"},
				new String[]{"fan1bStatus"  + oidSuffixChassis, "fail"},
				new String[]{"fan2aStatus"  + oidSuffixChassis, "fail"},
				new String[]{"fan2bStatus"  + oidSuffixChassis, "fail"},
			};
			break;
		case 20:
			conditions = new String[][]{
				new String[]{"fan1Status"  + oidSuffixChassis, "fail"},
				new String[]{"fan2Status"  + oidSuffixChassis, "fail"},
			};
			break;
		case 2:
		case 4:
			return;
		default:
			break;
		}
		
		// The fan conditions go to addAlarmEvent together as one condition set under a single
		// message, AlarmMsg8.
		addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg8); // NMC内置风扇故障
	}
	private void cardNMC_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int chassisSlotNum, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		// Uses the same CH08 suffix rule as the major check, so both levels read the same fan
		// properties.
		String oidSuffixChassis = (chassisSlotNum==8) ? "CH08" + oidSuffix : oidSuffix;
		
		// Power-supply checks apply only to 8-slot and 20-slot chassis.
		switch(chassisSlotNum) {
		case 8:
		case 20:
			addAlarmEvent(vtAlarmEvents, "power1Status"  + oidSuffixChassis, "fail", severity, location, AlarmMsg9); //电源1连接故障
			addAlarmEvent(vtAlarmEvents, "power2Status"  + oidSuffixChassis, "fail", severity, location, AlarmMsg10); //电源2连接故障
			break;
		case 2:
		case 4:
		default:
			break;
		}
		
		switch(chassisSlotNum) {
		case 8:
			// The loop produces fan1a, fan1b, fan2a and fan2b, and passes a label such as 1a as
			// the message argument, so a single shared message names each fan.
			for(int i=1;i<=2;i++) {
				addAlarmEvent(vtAlarmEvents, "fan"+i+"aStatus" + oidSuffixChassis, "fail", severity, location, AlarmMsg72, i+"a"); // 风扇故障
				addAlarmEvent(vtAlarmEvents, "fan"+i+"bStatus" + oidSuffixChassis, "fail", severity, location, AlarmMsg72, i+"b"); // 风扇故障
			}
			break;
		case 20:
			// A 20-slot chassis has a separate message for each of its two fans instead of a
			// parameterised one.
			addAlarmEvent(vtAlarmEvents, "fan1Status" + oidSuffixChassis, "fail", severity, location, AlarmMsg11); // 风扇1故障
			addAlarmEvent(vtAlarmEvents, "fan2Status" + oidSuffixChassis, "fail", severity, location, AlarmMsg12); // 风扇2故障
			break;
		case 2:
		case 4:
		default:
			break;
		}
		
		// Alarm inputs 1 and 2 are checked for every chassis size, including 0 when the chassis
		// type could not be read.
		addAlarmEvent(vtAlarmEvents, "alarm1Status" + oidSuffixChassis, "active", severity, location, AlarmMsg13); //告警1报警
		addAlarmEvent(vtAlarmEvents, "alarm2Status" + oidSuffixChassis, "active", severity, location, AlarmMsg14); //告警2报警
	}
	/**
	 * The management card has no warning-level conditions.
	 */
	private void cardNMC_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
	}
	/**
	 * The management card has no testing-level conditions.
	 */
	private void cardNMC_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_100I / CardType.FMC_100I
	//  ------------------------------------------------------------------------
	private void card100I_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Fiber and copper link-down each raise their own major alarm. The suffix carries Local,
		// Remote or RemoteB, so each side is read separately.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxLink" + oidSuffix, "link-down", severity, location, AlarmMsg31); //光接口连接故障
		addAlarmEvent(vtAlarmEvents, oidPrefix + "UtpLink" + oidSuffix, "link-down", severity, location, AlarmMsg30); //电接口连接故障
	}
	private void card100I_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Far-end fault and remote power failure are minor alarms for the 100I cards.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxFEF" + oidSuffix, "detected", severity, location, AlarmMsg45); //检测到远端故障
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxRemoPWRAb" + oidSuffix, "abnormal", severity, location, AlarmMsg49); //远端电源异常
	}
	private void card100I_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Disabled in-band management is reported only as a warning.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "InBandManag" + oidSuffix, "disable", severity, location, AlarmMsg48); //带内管理未启用
	}
	private void card100I_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// The same FxLBStatus property is tested against two values, ok and fail, and each value
		// maps to its own testing message.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxLBStatus" + oidSuffix, "ok", severity, location, AlarmMsg41); //光自环
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxLBStatus" + oidSuffix, "fail", severity, location, AlarmMsg47); //光口环回
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_E1T1
	//  ------------------------------------------------------------------------
	private void cardE1T1_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Three independent single-condition major alarms, one each for the fiber link, the fiber
		// signal and the E1 data signal.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxLink" + oidSuffix, "link-down", severity, location, AlarmMsg31); //光接口连接故障
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxSignal" + oidSuffix, "no", severity, location, AlarmMsg32); //光接口无信号
		addAlarmEvent(vtAlarmEvents, oidPrefix + "Signal" + oidSuffix, "signal-loss", severity, location, AlarmMsg50); //原有E1数据信号丢失
		
		// Frame-sync loss is one alarm built from two conditions, fractional mode and sync-loss,
		// handed over as one set under AlarmMsg46.
		final String conditions[][] = new String[][] {
			new String[] { oidPrefix + "FullFractional"+ oidSuffix, "fraction-e1t1"}, //全帧告警
			new String[] { oidPrefix + "Sync"          + oidSuffix, "sync-loss"},//帧同步丢失
		};
		
		addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg46); //E1通道帧失步
	}
	private void cardE1T1_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Far-end fault and received AIS are minor alarms for the E1T1 card.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "FxFEF" + oidSuffix, "detected", severity, location, AlarmMsg45); //检测到远端故障
		addAlarmEvent(vtAlarmEvents, oidPrefix + "ReAIS" + oidSuffix, "yes", severity, location, AlarmMsg22); //接收到AIS
	}
	private void cardE1T1_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
	}
	private void cardE1T1_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Any test mode reported by Teststate is a testing-level event.
		addAlarmEvent(vtAlarmEvents, oidPrefix + "Teststate" + oidSuffix, "at-test-mode", severity, location, AlarmMsg41); //处于自环或者外环测试
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_FOM04
	//  ------------------------------------------------------------------------
	private void cardFOM04_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// There are two fiber ports and four E1/T1 channels. The counts are local constants here;
		// CardType's getInterfaceNumFiber and getInterfaceNumE1 give the same 2 and 4 for
		// FRM220_FOM04.
		final int Num_FX  = 2;
		final int Num_E1T1= 4;
		//  1. 光接口是否Link正常    : Fx1RxLink/Fx2RxLink
		//  2. E1T1是否使能          : E1T1CH1Active/E1T1CH2Active/E1T1CH3Active/E1T1CH4Active
		//  3. E1T1接口Link是否正常   : E1T1CH1Link/E1T1CH2Link/E1T1CH3Link/E1T1CH4Link
		//  4. RS232端口是否使能     : RS232Active
		//  5. RS232端口传输是否正常? : RS232DataActive
		//  6. Utp接口Link是否正常   : Utp1Link
		
		//  1. 光接口是否Link正常    : Fx1RxLink/Fx2RxLink
		boolean isFxAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Fx%sRxLink" + oidSuffix, "down", 1, Num_FX);
		// A major alarm is raised only when both fiber ports, 1 and 2, match down. A single down
		// port is left to the per-port warning in cardFOM04_alarmWarning.
		if(isFxAllDown) {
			addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg68); //主备双光口连接故障
		}
		
		//  2. E1T1是否使能          : E1T1CH1Active/E1T1CH2Active/E1T1CH3Active/E1T1CH4Active
		//  3. E1T1接口Link是否正常   : E1T1CH1Link/E1T1CH2Link/E1T1CH3Link/E1T1CH4Link
		final String ConditionE1CH[][] = new String[][] {
			new String[] { oidPrefix + "E1T1CH%sActive" + oidSuffix, "enable" }, //Active
			new String[] { oidPrefix + "E1T1CH%sLink"   + oidSuffix, "down"   }, //RxLink
		};
		// Both patterns carry %s for the channel number, and the helper is given channels 1 to 4.
		// Each channel pairs enabled with link down.
		addAlarmEventForMutiInterface(vtAlarmEvents, ConditionE1CH, severity, location, AlarmMsg58, 1, Num_E1T1); //用户端E2透传业务接口连接故障
		
		//  4. RS232端口是否使能     : RS232Active
		//  5. RS232端口传输是否正常? : RS232DataActive
		final String conditionRS232[][] = new String[][] {
			new String[] { oidPrefix + "RS232Active"    + oidSuffix, "enable" }, //Active
			new String[] { oidPrefix + "RS232DataActive"+ oidSuffix, "off" }, //Active
		};
		// The RS232 alarm pairs an enabled port with data off. A disabled port is reported by the
		// warning routine instead.
		addAlarmEvent(vtAlarmEvents, conditionRS232, severity, location, AlarmMsg60); //RS232数据接口连接故障
		
		//  6. Utp接口Link是否正常   : Utp1Link
		final String conditionLan[][] = new String[][] {
			new String[] { oidPrefix + "Utp1Active"     + oidSuffix, "enable" }, //Active
			new String[] { oidPrefix + "Utp1Link"       + oidSuffix, "down"   }, //RxLink
		};
		// The LAN alarm pairs Utp1Active enable with Utp1Link down, which mirrors the RS232 pair
		// above.
		addAlarmEvent(vtAlarmEvents, conditionLan, severity, location, AlarmMsg30); //电接口连接故障
	}
	private void cardFOM04_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// One local channel count serves both per-channel helpers below, each given channels 1 to
		// 4.
		final int Num_E1T1= 4;
		//  1. 远端电源异常         : RemotePWR
		//  2. E1T1接收AIS          : E1T1CH1RevAIS/E1T1CH2RevAIS/E1T1CH3RevAIS/E1T1CH4RevAIS
		//  3. E1T1口BPV错误        : E1T1CH1BVPError/E1T1CH2BVPError/E1T1CH3BVPError/E1T1CH4BVPError
		//  4. ES错误               : ESCounter
		
		//  1. 远端电源异常         : RemotePWR
		addAlarmEvent(vtAlarmEvents, oidPrefix + "RemotePWR" + oidSuffix, "abnormal", severity, location, AlarmMsg49); //远端电源异常
		
		//  2. E1T1接收AIS
		final String ConditionE1ChAIS[][] = new String[][] {
			new String[] { oidPrefix + "E1T1CH%sRevAIS" + oidSuffix, "on" },
		};
		// The same channel range is used for AIS and, below, for BPV errors, each under its own
		// minor message.
		addAlarmEventForMutiInterface(vtAlarmEvents, ConditionE1ChAIS, severity, location, AlarmMsg27, 1, Num_E1T1); //用户侧远端业务接收AIS
		
		//  3. E1T1口BPV错误
		final String ConditionE1ChBVP[][] = new String[][] {
			new String[] { oidPrefix + "E1T1CH%sBVPError" + oidSuffix, "error" },
		};
		addAlarmEventForMutiInterface(vtAlarmEvents, ConditionE1ChBVP, severity, location, AlarmMsg55, 1, Num_E1T1); //用户侧低质量业务
		
		//  4. ES错误               : ESCounter
		boolean isESError = isMibPropNotInCondition(oidPrefix + "ESCounter" + oidSuffix, "0");
		// Any ESCounter value other than 0 raises AlarmMsg64.
		if(isESError) {
			addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg64); //ESCounter数据异常
		}
	}
	private void cardFOM04_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// The fiber count is used for the per-port link warning and the channel count for the
		// disable warning.
		final int Num_Fx  = 2;
		final int Num_E1T1= 4;
		//  1. Fx 光口 RxLink信号        : Fx1RxLink/Fx2RxLink
		//  2. E1T1土建口是否Active      : E1T1CH1Active/E1T1CH2Active/E1T1CH3Active/E1T1CH4Active
		//  3. RS232是否Active       : RS232Active
		//  4. Utp是否Active         : Utp1Active
		//  5. Phone口是否Active     : PhoneActive
		
		//  1. Fx 光口 RxLink信号        : Fx1RxLink/Fx2RxLink
		final String conditionFxLink[][] = new String[][] {
			new String[] { oidPrefix + "Fx%sRxLink"    + oidSuffix, "down" }, //RxLink
		};
		// Each fiber port found down gets its own warning. The major check reports only both ports
		// down together, so a double failure shows at both levels.
		addAlarmEventForMutiInterface(vtAlarmEvents, conditionFxLink, severity, location, AlarmMsg56, 1, Num_Fx); //光接口连接故障
		
		//  2. E1T1土建口是否Active      : E1T1CH1Active/E1T1CH2Active/E1T1CH3Active/E1T1CH4Active
		final String ConditionE1Ch[][] = new String[][] {
			new String[] { oidPrefix + "E1T1CH%sActive" + oidSuffix, "disable" }, //Active
		};
		// Disabled E1/T1 channels each raise a warning, checked per channel from 1 to 4.
		addAlarmEventForMutiInterface(vtAlarmEvents, ConditionE1Ch, severity, location, AlarmMsg7, 1, Num_E1T1); //用户端E1土建口未激活
		
		//  3. RS232是否Active           : RS232Active
		final String conditionRS232[][] = new String[][] {
			new String[] { oidPrefix + "RS232Active" + oidSuffix, "disable" }, //Active
		};
		// A disabled RS232 port is a warning; the major RS232 alarm needs the port enabled.
		addAlarmEvent(vtAlarmEvents, conditionRS232, severity, location, AlarmMsg61); //RS232数据口未激活
		
		//  4. Utp是否Active         : Utp1Active
		final String conditionUTP[][] = new String[][] {
			new String[] { oidPrefix + "Utp1Active" + oidSuffix, "disable" }, //Active
		};
		// A disabled UTP port is a warning, as the LAN alarm above pairs only with an enabled
		// port.
		addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg6); //电接口未激活
		
		//  5. Phone口是否Active         : PhoneActive
		final String conditionPhone[][] = new String[][] {
			new String[] { oidPrefix + "PhoneActive" + oidSuffix, "disable" }, //Active
		};
		// The Phone port is checked only at warning level, and only for being disabled.
		addAlarmEvent(vtAlarmEvents, conditionPhone, severity, location, AlarmMsg73); //电话业务未激活
	}
	
	private void cardFOM04_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// Channel count used by the per-channel loopback loop below.
		final int Num_E1T1= 4;
		//  1. 光口处于传输线路环回     : FxLBSetting
		//  2. 用户E1协议ELB           : E1T1CH1ELB/E1T1CH2ELB/E1T1CH3ELB/E1T1CH4ELB
		//  3. RS232环回              : RS232LBSetting
		
		//  1. 光口处于传输线路环回     : FxLBSetting
		boolean isFxLB = isMibPropNotInCondition(oidPrefix + "FxLBSetting" + oidSuffix, "disable");
		// Any FxLBSetting value other than disable counts as a loopback test in progress.
		if(isFxLB) {
			addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg21); //光口环回测试
		}
		
		//  2. 用户E1协议ELB           : E1T1CH1ELB/E1T1CH2ELB/E1T1CH3ELB/E1T1CH4ELB
		for(int i=1;i<=Num_E1T1;i++) {
			// Channels are checked one by one with the channel number as the message argument. For
			// example, E1T1CH3ELB not equal to disable raises AlarmMsg20 with argument 3.
			boolean isE1ChLB = isMibPropNotInCondition(oidPrefix + "E1T1CH" + i + "ELB" + oidSuffix, "disable");
			if(isE1ChLB) {
				addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg20, i); //用户端E2口外环测试
			}
		}
		
		//  3. RS232环回              : RS232LBSetting
		boolean isRS232Lb = isMibPropNotInCondition(oidPrefix + "RS232LBSetting" + oidSuffix, "disable");
		// Any RS232LBSetting value other than disable raises the RS232 testing message.
		if(isRS232Lb) {
			addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg17); //RS232禁用
		}
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_1000EDS
	//  ------------------------------------------------------------------------
	private void card1000EDS_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		//  1. 光接口信号正常   : Fx1Active+Fx1Link
		//  2. 电接口信号正常   : Utp1Active+Utp1Link
		//  3. 光接口信号正常   : Fx2Active+Fx2Link
		//  4. 电接口信号正常   : Utp2Active+Utp2Link
		
		int fiberNum = cardType.getInterfaceNumFiber();
		// Counts come from CardType. FRM220_1000EDS has 2 fibers and 2 UTP ports; 1000ES_2F and
		// 1000E_2F have 2 fibers and no UTP, so the UTP loop does not run; 1000ES_1 and 1000E_1
		// have one of each.
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		for(int i=1;i<=fiberNum;i++) {
			final String conditionFiber[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Fx" + i + "Link"   + oidSuffix, "link-down"   }, //RxLink
			};
			// With a single fiber the unnumbered message is used; with more, the port index is
			// passed, giving 1 or 2.
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg31); //光接口连接故障
			else
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg56, i); //光接口x连接故障
			
		}
		
		for(int i=1;i<=utpNum;i++) {
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Utp" + i + "Link"   + oidSuffix, "link-down"   }, //RxLink
			};
			// UTP ports are numbered after the two fiber ports, so UTP 1 and 2 are reported as 3
			// and 4.
			if(utpNum==1)
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg54); //以太网连接故障
			else
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg53, i+2); //以太网x连接故障
		}
	}
	private void card1000EDS_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// siteId is accepted but not read here; local and remote cards get the same checks.
		int fiberNum = cardType.getInterfaceNumFiber();
		
		for(int i=1;i<=fiberNum;i++) {
			final String conditions[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "FEF" + oidSuffix, "detected" }, //Active
			};
			// Far-end fault uses the unnumbered message for one fiber and the port number
			// otherwise.
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg45); //检测到远端故障
			else
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg71, i); //检测到来自以太网光口x的远端故障
		}
		
		for(int i=1;i<=fiberNum;i++) {
			final String conditions[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "RemoPwrAb" + oidSuffix, "abnormal" }, //Active
			};
			// Remote power alarms on multi-fiber cards are labelled by letter: i=1 gives A and i=2
			// gives B.
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg49); //远端电源异常
			else
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg23, (char)('A'+(i-1))); //E0适配器光口x电源异常
		}
	}
	private void card1000EDS_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// Each disabled fiber port raises a warning, numbered when there is more than one fiber.
		for(int i=1;i<=fiberNum;i++) {
			final String conditionFiber[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg4); //光接口未激活
			else
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg52, i); //以太网光接口x未激活
		}
		
		for(int i=1;i<=utpNum;i++) {
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			// Disabled UTP ports follow the same numbering as the major check: UTP 1 and 2 appear
			// as 3 and 4.
			if(utpNum==1)
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg51); //以太网电接口未激活
			else
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg39, i+2); //以太网电接口x未激活
		}
	}
	/**
	 * The 1000EDS family reports nothing at testing level.
	 */
	private void card1000EDS_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// 1000EDS没有环回信号
	}
	
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_1000EAS
	//  ------------------------------------------------------------------------
	private void card1000EAS_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口信号正常   : FxActive + FxLink
		//  2. 电接口信号正常   : UtpActive + UtpLink
		
		int fiberNum = cardType.getInterfaceNumFiber();
		// Counts: FRM220_1000EAS has 2 fibers and 2 UTP ports; EAS_1 and EA_1 have 1 of each;
		// EAS_2F and EA_2F have 2 fibers and no UTP.
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		//  对端只有在所有电接口都断开时才检查光口连接
		boolean isUTPAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Utp%sLink" + oidSuffix, "link-down", 1, utpNum);
		
		for(int i=1;i<=fiberNum;i++) {
			// Local cards always check fiber links. The fiber condition pairs Active enable with
			// Link link-down, so a disabled port is reported by the warning routine instead.
			if(siteId==0 || isUTPAllDown) {
				final String conditionFiber[][] = new String[][] {
					new String[] { oidPrefix + "Fx" + i + "Active" + oidSuffix, "enable" }, //Active
					new String[] { oidPrefix + "Fx" + i + "Link"   + oidSuffix, "link-down" }, //RxLink
				};
				if(fiberNum==1)
					addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg31); //光接口连接故障
				else
					addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg56, i); //光接口x连接故障
			}
		}
		
		for(int i=1;i<=utpNum;i++) {
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Utp" + i + "Link"   + oidSuffix, "link-down" }, //RxLink
			};
			// UTP link alarms use the unnumbered message for one port; with more ports they are
			// numbered from 3, as in the 1000EDS checks.
			if(utpNum==1)
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg54); //以太网连接故障
			else
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg53, i+2); //以太网x连接故障
		}
	}
	private void card1000EAS_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 远端电源信号正常   : FxRemoPwrAb
		
		int fiberNum = cardType.getInterfaceNumFiber();

		// Only remote power is checked at minor level, lettered A and B when there are two fibers.
		for(int i=1;i<=fiberNum;i++) {
			final String conditions[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "RemoPwrAb" + oidSuffix, "abnormal" }, //Active
			};
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg49); //远端电源异常
			else
				addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg23, (char)('A'+(i-1))); //E0适配器光口x电源异常
		}
	}
	private void card1000EAS_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口是否激活   : FxActive
		//  2. 电接口是否激活   : UtpActive
		//  3. 光接口LOOP测试   : OAMCh[A-D]Mode 使用OAMCh告警
		
		//  未激活告警
		int fiberNum = cardType.getInterfaceNumFiber();
		// Both counts feed the fiber, UTP and OAM loops below.
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// On a remote card where not every UTP link matches link-down, fiber link failures are
		// reported here as warnings. The major check skips the fibers in exactly that case, so
		// each remote fiber failure appears at one level only.
		if(siteId==1) {
			// 对端不检测光口Active信息
			// 判断对端是否有以太网数据接入，如果没有，光口是否激活相当于无意义
			boolean isUTPAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Utp%sLink" + oidSuffix, "link-down", 1, utpNum);
			// This is the complement of the major condition: here the fibers are checked when
			// isUTPAllDown is false.
			if(!isUTPAllDown) {
				for(int i=1;i<=fiberNum;i++) {
					final String conditionFiber[][] = new String[][] {
						new String[] { oidPrefix + "Fx" + i + "Active" + oidSuffix, "enable" }, //Active
						new String[] { oidPrefix + "Fx" + i + "Link"   + oidSuffix, "link-down" }, //RxLink
					};
					addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg56, i); //以太网光接口x连接故障
				}
			}
		}
		
		// 自身光口Active检查
		for(int i=1;i<=fiberNum;i++) {
			// A disabled fiber port is a warning on both sides; the major fiber alarms require
			// Active enable.
			final String conditionFiber[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			if(fiberNum==1)
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg4); //光接口未激活
			else
				addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg52, i); //以太网光接口x未激活
		}
		
		// 自身UTP Active检查
		for(int i=1;i<=utpNum;i++) {
			// Disabled UTP ports follow the same 3 and 4 numbering as the major check.
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			if(utpNum==1)
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg51); //以太网电接口未激活
			else
				addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg39, i+2); //以太网电接口x未激活
		}
		
		for(int i=1;i<=fiberNum;i++) {
			// OAM channels are lettered per fiber: fiber 1 reads OamChAMode and fiber 2 reads
			// OamChBMode.
			char chanId = (char)('A'+(i-1));
			final String conditionOAMDisabled[][] = new String[][] {
				new String[] { oidPrefix + "OamCh" + chanId + "Mode" + oidSuffix, "disable" }, //RemoteLbActive
			};
			// The unnumbered OAM message is chosen when utpNum is 1; otherwise the fiber index is
			// passed.
			if(utpNum==1)
				addAlarmEvent(vtAlarmEvents, conditionOAMDisabled, severity, location, AlarmMsg67); //以太网电接口x未激活
			else
				addAlarmEvent(vtAlarmEvents, conditionOAMDisabled, severity, location, AlarmMsg66, i); //以太网光接口x未激活
		}
		
	}
	private void card1000EAS_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  4. 光接口LOOP测试   : FxOAMRLBStatus
		//  5. 远端环回正常   : FxOAMLooped
		
		int fiberNum = cardType.getInterfaceNumFiber();
		
		// For each fiber, OAMRLBStatus ok or OAMLooped on raises the loopback-test message.
		// OAMRLBStatus fail raises a separate message, so a fiber that is looped and also failed
		// gets both.
		for(int i=1;i<=fiberNum;i++) {
			boolean isOAMLBOk    = isMibPropInCondition(oidPrefix + "Fx" + i + "OAMRLBStatus" + oidSuffix, "ok");
			boolean isOAMLBFail  = isMibPropInCondition(oidPrefix + "Fx" + i + "OAMRLBStatus" + oidSuffix, "fail");
			boolean isOAMLoop    = isMibPropInCondition(oidPrefix + "Fx" + i + "OAMLooped" + oidSuffix, "on");
			
			if(isOAMLBOk || isOAMLoop) {
				// The unnumbered form is used for one fiber; otherwise the fiber index is the
				// message argument.
				if(fiberNum==1)
					addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg21); //光口环回测试
				else
					addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg2, i); //接口光口x自环测试
			}
			
			if(isOAMLBFail) {
				if(fiberNum==1)
					addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg47); //光口环回
				else
					addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg65, i); //以太网光接口x环回
			}
		}
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_100M and etc.
	//  ------------------------------------------------------------------------
	private void card100M_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		//  1. 光接口信号正常   : FxActive+FxLink
		//  2. 电接口信号正常   : UtpActive+UtpLink
		final String conditionFiber[][] = new String[][] {
			new String[] { oidPrefix + "FxActive" + oidSuffix, "enable" }, //Active
			new String[] { oidPrefix + "FxLink"   + oidSuffix, "down"   }, //RxLink
		};
		// These routines use fixed names with no index and ignore the CardType counts, which are 0
		// for the 100M family. The fiber alarm pairs FxActive enable with FxLink down.
		addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg31); //光接口连接故障
		
		// The copper alarm uses the same enable-plus-down pairing on UtpActive and UtpLink.
		final String conditionUTP[][] = new String[][] {
			new String[] { oidPrefix + "UtpActive" + oidSuffix, "enable" }, //Active
			new String[] { oidPrefix + "UtpLink"   + oidSuffix, "down"   }, //RxLink
		};
		addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg54); //以太网连接故障
	}
	private void card100M_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		//  1. 远端电源信号正常   : RemotePWR
		final String conditions[][] = new String[][] {
			new String[] { oidPrefix + "RemotePWR" + oidSuffix, "abnormal" }, //Active
		};
		// Remote power is the only minor condition for these optical cards.
		addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg49); //远端电源异常
	}
	private void card100M_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		//  2. 光接口信号正常   : FxActive
		//  3. 电接口信号正常   : UtpActive
		//  4. 管理带未激活信号 : FxManagement
		final String conditionFiber[][] = new String[][] {
			new String[] { oidPrefix + "FxActive" + oidSuffix, "disable" }, //Active
		};
		// Disabled fiber and copper ports are warnings, which complement the enable-paired major
		// alarms.
		addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg4); //以太网光接口x未激活
		
		final String conditionUTP[][] = new String[][] {
			new String[] { oidPrefix + "UtpActive" + oidSuffix, "disable" }, //Active
		};
		addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg51); //以太网电接口x未激活
		
		final String conditionManagement[][] = new String[][] {
			new String[] { oidPrefix + "FxManagement" + oidSuffix, "disable" }, //Active
		};
		// FxManagement being disabled is a warning of its own.
		addAlarmEvent(vtAlarmEvents, conditionManagement, severity, location, AlarmMsg74); //光口管理未激活
	}
	/**
	 * The 100M family reports nothing at testing level.
	 */
	private void card100M_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// 没有环回信号
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_1000EASX
	//  ------------------------------------------------------------------------
	private void card1000EASX_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口信号正常   : FiberActive + FiberLink
		//  2. 电接口信号正常   : UtpActive + UtpLink
		
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// Local side: both fiber ports are checked, each paired with its Fiber<i>Active enable
		// flag; UTP state plays no part.
		if(siteId==0) {
			// 本端只检测光口连接状态
			final String conditionFiber1Link[][] = new String[][] {
				new String[] { oidPrefix + "Fiber1Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Fiber1Link"   + oidSuffix, "link-down" }, //RxLink
			};
			addAlarmEvent(vtAlarmEvents, conditionFiber1Link, severity, location, AlarmMsg56, 1); //光接口x连接故障
			
			final String conditionFiber2Link[][] = new String[][] {
				new String[] { oidPrefix + "Fiber2Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Fiber2Link"   + oidSuffix, "linkdown" }, //RxLink
			};
			addAlarmEvent(vtAlarmEvents, conditionFiber2Link, severity, location, AlarmMsg56, 2); //光接口x连接故障
		} else {
			//  1、只检测电口状态是否正常
			//  2、是否Utp存在电接口信号，因为Active属性已经在外部进行了判断
			boolean isUTPAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Utp%sLink" + oidSuffix, "linkdown", 3, utpNum);
			// The remote fiber checks carry no Active condition; for remote EASX cards,
			// getCardActive already returned true without reading any property.
			if(isUTPAllDown) {
				// 对端所有Utp信号均为Down时，才检查光口连接
				final String conditionFiber1Link[][] = new String[][] {
					new String[] { oidPrefix + "Fiber1Link"   + oidSuffix, "link-down" }, //RxLink
				};
				addAlarmEvent(vtAlarmEvents, conditionFiber1Link, severity, location, AlarmMsg56, 1); //光接口x连接故障
				
				final String conditionFiber2Link[][] = new String[][] {
					new String[] { oidPrefix + "Fiber2Link"   + oidSuffix, "linkdown" }, //RxLink
				};
				addAlarmEvent(vtAlarmEvents, conditionFiber2Link, severity, location, AlarmMsg56, 2); //光接口x连接故障
			}
		}
		
		// UTP3-UTP6 Active告警判断
		for(int i=3;i<=utpNum+2;i++) {
			// UTP ports are numbered from 3 to utpNum+2, which is 3 and 4 for this type's two
			// ports. The port number itself is passed to the message, not an offset index.
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "enable" }, //Active
				new String[] { oidPrefix + "Utp" + i + "Link"   + oidSuffix, "linkdown" }, //RxLink
			};
			addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg53, i); //以太网x连接故障
		}
	}

	private void card1000EASX_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 远端电源信号正常   : FiberXRemoPwrAb
		
		int fiberNum = cardType.getInterfaceNumFiber();

		// Remote power is checked per fiber and labelled by letter, A for fiber 1 and B for fiber
		// 2, always with the lettered message.
		for(int i=1;i<=fiberNum;i++) {
			final String conditions[][] = new String[][] {
				new String[] { oidPrefix + "Fiber" + i + "RemoPwrAb" + oidSuffix, "abnormal" }, //Active
			};
			addAlarmEvent(vtAlarmEvents, conditions, severity, location, AlarmMsg23, (char)('A'+(i-1))); //E0适配器光口x电源异常
		}
	}
	private void card1000EASX_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口是否激活   : FiberActive
		//  2. 电接口是否激活   : UtpActive
		//  3. 光接口LOOP测试   : OAMCh[A-D]Mode 使用OAMCh告警
		
		//  未激活告警
		int fiberNum = cardType.getInterfaceNumFiber();
		// fiberNum and utpNum are both 2 for FRM220_1000EASX, the only type routed here.
		int utpNum   = cardType.getInterfaceNumUTP  ();
		
		// Same split as in the EAS warning: when the remote card's UTP links are not all down, the
		// fiber link failures the major check skipped are reported here as warnings.
		if(siteId==1) {
			// 对端不检测光口Active信息
			// 判断对端是否有以太网数据接入，如果没有，光口是否激活相当于无意义
			boolean isUTPAllDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Utp%sLink" + oidSuffix, "linkdown", 3, utpNum);
			if(!isUTPAllDown) {
				final String conditionFiber1Link[][] = new String[][] {
					new String[] { oidPrefix + "Fiber1Link"   + oidSuffix, "link-down" }, //RxLink
				};
				addAlarmEvent(vtAlarmEvents, conditionFiber1Link, severity, location, AlarmMsg56, 1); //光接口x连接故障
				
				final String conditionFiber2Link[][] = new String[][] {
					new String[] { oidPrefix + "Fiber2Link"   + oidSuffix, "linkdown" }, //RxLink
				};
				addAlarmEvent(vtAlarmEvents, conditionFiber2Link, severity, location, AlarmMsg56, 2); //光接口x连接故障
			}
		}
		
		// 自身光口Active检查
		for(int i=1;i<=fiberNum;i++) {
			// A disabled fiber port is a warning numbered 1 or 2; this type always uses the
			// numbered form.
			final String conditionFiber[][] = new String[][] {
				new String[] { oidPrefix + "Fiber" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			addAlarmEvent(vtAlarmEvents, conditionFiber, severity, location, AlarmMsg52, i); //以太网光接口x未激活
		}
		
		// 自身UTP Active检查
		for(int i=3;i<=utpNum+2;i++) {
			// Disabled UTP ports are reported with their own numbers, 3 and 4.
			final String conditionUTP[][] = new String[][] {
				new String[] { oidPrefix + "Utp" + i + "Active" + oidSuffix, "disable" }, //Active
			};
			addAlarmEvent(vtAlarmEvents, conditionUTP, severity, location, AlarmMsg39, i); //以太网电接口x未激活
		}
		
		for(int i=1;i<=fiberNum;i++) {
			// The OAM channel letter follows the fiber index: fiber 1 is A and fiber 2 is B.
			char chanId = (char)('A'+(i-1));
			final String conditionOAMDisabled[][] = new String[][] {
				new String[] { oidPrefix + "OamCh" + chanId + "Mode" + oidSuffix, "disable" }, //RemoteLbActive
			};
			addAlarmEvent(vtAlarmEvents, conditionOAMDisabled, severity, location, AlarmMsg66, i); //以太网光接口x未激活
		}
	}
	private void card1000EASX_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  4. 光接口LOOP测试   : FiberX OAMRLBStatus
		//  5. 远端环回正常   : FiberX OAMLooped
		
		int fiberNum = cardType.getInterfaceNumFiber();
		
		// Same rules as the EAS testing routine, but always with numbered messages; a looped and
		// failed fiber raises both.
		for(int i=1;i<=fiberNum;i++) {
			boolean isOAMLBOk    = isMibPropInCondition(oidPrefix + "Fiber" + i + "OAMRLBStatus" + oidSuffix, "ok");
			boolean isOAMLBFail  = isMibPropInCondition(oidPrefix + "Fiber" + i + "OAMRLBStatus" + oidSuffix, "fail");
			boolean isOAMLoop    = isMibPropInCondition(oidPrefix + "Fiber" + i + "OAMLooped" + oidSuffix, "on");
			
			if(isOAMLBOk || isOAMLoop) {
				addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg2, i); //接口光口x自环测试
			}
			
			if(isOAMLBFail) {
				addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg65, i); //以太网光接口x环回
			}
		}
	}
	//  ------------------------------------------------------------------------
	//  CardType.FRM220_2R4G
	//  ------------------------------------------------------------------------
	private void card2R4G_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口XLinkStatus            : FxLink
		//  2. 手动倒换时光电状态为link-down : OpticFxPro
		
		int fiberNum = cardType.getInterfaceNumFiber();
		
		// FRM220_2R4G_2S has two fibers, named Line and Client; FRM220_2R4G_3S has three, named
		// Line, Pri and Sec, as given by getInterfaceNameFiber.
		switch(cardType) {
		case FRM220_2R4G_2S:
			for(int i=1;i<=fiberNum;i++) {
				final String conditionFiberLink[][] = new String[][] {
					new String[] { oidPrefix + "Fx" + i + "Link" + oidSuffix, "link-down" }, //RxLink
				};
				// The port name is passed with a leading space, for example " Line", as the
				// message argument.
				addAlarmEvent(vtAlarmEvents, conditionFiberLink, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(i)); //光接口x连接故障
			}
			break;
			
		case FRM220_2R4G_3S:
			// On the 3S card the line port is always checked; how the two protected ports are
			// judged depends on the switching mode.
			final String conditionFiber1Link[][] = new String[][] {
				new String[] { oidPrefix + "Fx1Link" + oidSuffix, "link-down" }, //RxLink
			};
			addAlarmEvent(vtAlarmEvents, conditionFiber1Link, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(1)); //光接口x连接故障
			
			//  手动倒换时光电状态为link-down : OpticFxPro
			boolean isManual = isMibPropInCondition(oidPrefix + "OpticFxPro" + oidSuffix, "manual");
			if(isManual) {
				// In manual mode, a protected port that is down while it is the active path is a
				// major alarm: Fx2 with path primary, Fx3 with path secondary. The warning routine
				// pairs them the other way round, so a down standby port is only a warning.
				final String conditionManulPri[][] = new String[][] {
					new String[] { oidPrefix + "Fx2Link" + oidSuffix, "link-down"   }, //RxLink
					new String[] { oidPrefix + "ActivePath" + oidSuffix, "primary" }, //接口Link Up时但不处于激活路由，也属于告警
				};
				addAlarmEvent(vtAlarmEvents, conditionManulPri, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(2)); //光接口x连接故障
				
				final String conditionManulSec[][] = new String[][] {
					new String[] { oidPrefix + "Fx3Link" + oidSuffix, "link-down"   }, //RxLink
					new String[] { oidPrefix + "ActivePath" + oidSuffix, "secondary" }, //接口Link Up时但不处于激活路由，也属于告警
				};
				addAlarmEvent(vtAlarmEvents, conditionManulSec, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(3)); //光接口x连接故障
			} else {
				// In automatic mode, only both protected ports down together is major. The
				// Fx%sLink pattern is read from index 2 for ports 2 and 3, and single failures are
				// left to the warning routine.
				boolean isFxProtectDown = isMibPropMutiIndexAllInCondition(oidPrefix + "Fx%sLink" + oidSuffix, "link-down", 2, 2);
				if(isFxProtectDown) {
					addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg68); //主备双光口连接故障
				}
			}
			
			break;
		default: break;
		}
	}
	private void card2R4G_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		
		//  1. 光接口TxFailXStatus          : FxTxFail
		
		int fiberNum = cardType.getInterfaceNumFiber();
		
		// Transmitter failure is checked on every fiber port, named by getInterfaceNameFiber, so a
		// 2S card checks Line and Client and a 3S card checks Line, Pri and Sec.
		for(int i=1;i<=fiberNum;i++) {
			final String conditionTxFail[][] = new String[][] {
				new String[] { oidPrefix + "Fx" + i + "TxFail" + oidSuffix, "fail"   }, //TxFail
			};
			addAlarmEvent(vtAlarmEvents, conditionTxFail, severity, location, AlarmMsg70, " " + cardType.getInterfaceNameFiber(i)); //激光器x失活失效
		}
	}
	private void card2R4G_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			int siteId, CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		// 1. 手动倒换时光电状态为link-down : OpticFxPro
		int fiberNum = cardType.getInterfaceNumFiber();
		
		// Only the 3S card has warning-level conditions; the 2S card passes through without any.
		if(cardType==CardType.FRM220_2R4G_3S) {
			boolean isManual = isMibPropInCondition(oidPrefix + "OpticFxPro" + oidSuffix, "manual");
			if(!isManual) {
				// Automatic mode: each protected port (indices 2 up to fiberNum, which is 3) warns
				// on link-down, then the method returns before the manual-mode pairs.
				for(int i=2;i<=fiberNum;i++) {
					final String conditionManulPriLink[][] = new String[][] {
						new String[] { oidPrefix + "Fx" + i + "Link" + oidSuffix, "link-down"   }, //RxLink
					};
					addAlarmEvent(vtAlarmEvents, conditionManulPriLink, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(i)); //光接口x连接故障
				}
				
				return;
			}
			
			// Manual mode, standby side: Fx2 down while the path is secondary, or Fx3 down while
			// it is primary, is a warning. This is the reverse of the major pairing.
			final String conditionManulPri[][] = new String[][] {
				new String[] { oidPrefix + "Fx2Link" + oidSuffix, "link-down"   }, //RxLink
				new String[] { oidPrefix + "ActivePath" + oidSuffix, "secondary" }, //接口Link Up时但不处于激活路由，也属于告警
			};
			addAlarmEvent(vtAlarmEvents, conditionManulPri, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(2)); //光接口x连接故障
			
			final String conditionManulSec[][] = new String[][] {
				new String[] { oidPrefix + "Fx3Link" + oidSuffix, "link-down"   }, //RxLink
				new String[] { oidPrefix + "ActivePath" + oidSuffix, "primary" }, //接口Link Up时但不处于激活路由，也属于告警
			};
			addAlarmEvent(vtAlarmEvents, conditionManulSec, severity, location, AlarmMsg56, " " + cardType.getInterfaceNameFiber(3)); //光接口x连接故障
		}
	}
	private void card2R4G_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, 
			CardType cardType, String oidPrefix, String oidSuffix, String location, LangObject severity) {
		//  1. 两个光接口环回  : Lbsetting = all-enable
		//  2. 线路口环回      : Lbsetting = line-side-enable
		//  3. 支路口环回      : Lbsetting = primary-secondary-enable
		
		boolean isLBAll = isMibPropInCondition(oidPrefix + "Lbsetting" + oidSuffix, "all-enable");
		// Lbsetting holds a single value, so all-enable matches both of the checks below, while
		// the two side-specific values each match one.
		boolean isLBLine= isMibPropInCondition(oidPrefix + "Lbsetting" + oidSuffix, "line-side-enable");
		boolean isLBClient= isMibPropInCondition(oidPrefix + "Lbsetting" + oidSuffix, "primary-secondary-enable");
		
		// Line-side loopback is reported against the Line port name.
		if(isLBAll || isLBLine) {
			addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg2, " " + cardType.getInterfaceNameFiber(1)); //接口光口x自环测试
		}
		
		// Client-side loopback is named Client on the 2S card; the 3S card uses one message for
		// its whole tributary side instead of naming Pri or Sec.
		if(isLBAll || isLBClient) {
			switch(cardType) {
			case FRM220_2R4G_2S: addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg2, " " + cardType.getInterfaceNameFiber(2)); break;//接口光口x自环测试
			case FRM220_2R4G_3S: addAlarmEvent(vtAlarmEvents, severity, location, AlarmMsg69);       break;//光接口支路侧自环测试
			default: break;
			}
		}
	}
	//  ------------------------------------------------------------------------
	//  enum CardType:
	//  ------------------------------------------------------------------------
	public enum CardType {
		/**
		 * Entries created without arguments have a null prefix, active name and active value.
		 * getCardActive therefore reports them inactive unless a branch handles them earlier, as
		 * it does for FRM220_NMC.
		 */
		Unsupported,
		Empty,
		Unknown,
		Snmp,
		FRM220_NMC,
		
		// 通用子板
		FRM220_E1DATA     ("fE1DATA", ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Enable),
		/**
		 * The arguments are the OID prefix, the active-field name and the expected active value.
		 * For example, FRM220_Eoe1 reads fE1PortActive<suffix> and expects enable.
		 */
		FRM220_Eoe1       ("fE1"    , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Enable),
		FRM220_5E1ET100T  ("f5E1"   , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_5E1ET100S  ("f5E1"   , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_E1T1       ("fE1T1"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		FRM220_DATA       ("fDATA"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		FRM220_SERIAL     ("fSERIAL", ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active), //  串口
		FRM220_FXOFXS     ("fxoFXS" , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active), //  电话
		FRM220_100I       ("f100I"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		FMC_100I          ("f100I"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		/**
		 * NonActive with a null value: getCardActive returns true before the value would be
		 * compared.
		 */
		FRM220_100IS_2    ("f100IS" , ACTIVE_NAME_NonActive   , null),
		FRM220_100I_2E    ("f100I2E", ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		FRM220_FOM04      ("fom04"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Enable),
		/**
		 * All MD variants share the prefix fMD and skip the active check.
		 */
		FRM220_MD40_5157  ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD40_5561  ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD40_UP02  ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD40_WA    ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD40_WB    ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD80       ("fMD"    , ACTIVE_NAME_NonActive   , null),
		FRM220_MD80_UP01  ("fMD"    , ACTIVE_NAME_NonActive   , null),
		
		FRM220_155MS  ("f155MS" , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		/**
		 * 2S and 3S share the prefix f2R4G; their fiber counts and port names in the methods below
		 * tell them apart.
		 */
		FRM220_2R4G_2S("f2R4G"  , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Active),
		FRM220_2R4G_3S("f2R4G"  , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Active),
		FRM220_3R27G_2S("f3R27G"  , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Active),
		FRM220_3R27G_3S("f3R27G"  , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Active),
		
		// 新以太网
		FRM220_1000EDS   ("f1000EDS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		/**
		 * Five variants share f1000EDS, so their properties have the same names. The counts from
		 * getInterfaceNumFiber and getInterfaceNumUTP decide how many ports are read.
		 */
		FRM220_1000ES_2F ("f1000EDS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000ES_1  ("f1000EDS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000E_2F  ("f1000EDS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000E_1   ("f1000EDS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000TS    ("f1000TS"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		FRM220_1000T     ("f1000TS"  , ACTIVE_NAME_PortActive  , ACTIVE_VALUE_Active),
		
		// 以太网光电板
		FRM220_100M      ("f100m"    , ACTIVE_NAME_PortActive, ACTIVE_VALUE_Enable),
		/**
		 * All four optical variants share f100m and the same unindexed field names.
		 */
		FRM220_100MS     ("f100m"    , ACTIVE_NAME_PortActive, ACTIVE_VALUE_Enable),
		FRM220_1000M     ("f100m"    , ACTIVE_NAME_PortActive, ACTIVE_VALUE_Enable),
		FRM220_1000MS    ("f100m"    , ACTIVE_NAME_PortActive, ACTIVE_VALUE_Enable),
		
		// 以太网
		FRM220_100AS     ("f100AS"   , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_100A      ("f100AS"   , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		/**
		 * Five EAS variants share f1000EAS and differ only in their fiber and UTP counts.
		 */
		FRM220_1000EAS   ("f1000EAS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000EAS_1 ("f1000EAS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000EAS_2F("f1000EAS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000EA_1  ("f1000EAS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		FRM220_1000EA_2F ("f1000EAS" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		/**
		 * 1000EASX has its own prefix, and its fields use Fiber<i> rather than Fx<i>.
		 */
		FRM220_1000EASX  ("f1000EASX" , ACTIVE_NAME_DeviceActive, ACTIVE_VALUE_Enable),
		   ;
		/**
		 * Set only by the three-argument constructor. The enclosing agent class reads these
		 * private fields directly, which Java allows within the same top-level class.
		 */
		private String oidPrefix;
		private String oidActiveName;
		private String oidActiveValue;

		/**
		 * Leaves all three fields null; see the null handling in getCardActive.
		 */
		private CardType() {}
		private CardType(String oidPrefix, String oidActive, String oidValue) {
			this.oidPrefix     = oidPrefix;
			this.oidActiveName = oidActive;
			this.oidActiveValue= oidValue;
		}
		//  ----------------------------------------------------------------------------
		public int getInterfaceNumFiber() {
			// Fiber port counts used by the per-port loops; any type not listed returns 0, which
			// makes those loops run zero times.
			switch(this) {
			case FRM220_FOM04        : return 2;
			case FRM220_2R4G_2S      : return 2;
			case FRM220_2R4G_3S      : return 3;
			case FRM220_1000EDS      : return 2;
			case FRM220_1000ES_2F    : return 2;
			case FRM220_1000ES_1     : return 1;
			case FRM220_1000E_2F     : return 2;
			case FRM220_1000E_1      : return 1;
			case FRM220_1000EAS      : return 2;
			case FRM220_1000EAS_1    : return 1;
			case FRM220_1000EAS_2F   : return 2;
			case FRM220_1000EA_1     : return 1;
			case FRM220_1000EA_2F    : return 2;
			case FRM220_1000EASX     : return 2;
			default                  : return 0;
			}
		}
		//  ----------------------------------------------------------------------------
		public int getInterfaceNumUTP() {
			// Types missing here, such as FRM220_1000EAS_2F and FRM220_1000ES_2F, report 0 UTP
			// ports, so their UTP loops do nothing.
			switch(this) {
			case FRM220_1000EDS      : return 2;
			case FRM220_1000ES_1     : return 1;
			case FRM220_1000E_1      : return 1;
			case FRM220_1000EAS      : return 2;
			case FRM220_1000EAS_1    : return 1;
			case FRM220_1000EA_1     : return 1;
			case FRM220_1000EASX     : return 2;
			default                  : return 0;
			}
		}
		//  ----------------------------------------------------------------------------
		public int getInterfaceNumE1() {
			// Only FRM220_FOM04 reports E1/T1 channels, 4 of them; every other type gives 0.
			switch(this) {
			case FRM220_FOM04        : return 4;
			default                  : return 0;
			}
		}
		//  ----------------------------------------------------------------------------
		public String getInterfaceNameFiber(int index) {
			// For 2S, index 1 is Line and any other index is Client. For 3S, indices outside 1 to
			// 3 give null, and every other type always gives null.
			switch(this) {
			case FRM220_2R4G_2S: return (index==1) ? "Line" : "Client";
			case FRM220_2R4G_3S: 
				switch(index) {
				case 1: return "Line";
				case 2: return "Pri" ;
				case 3: return "Sec" ;
				default: return null;
				}
			default: return null;
			}
		}
	}
	//  ----------------------------------------------------------------------------
}
