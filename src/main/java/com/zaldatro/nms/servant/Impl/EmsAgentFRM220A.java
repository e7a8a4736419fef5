/*
 * Checks FRM220A chassis and card state, read from polled MIB property values, and turns it into
 * alarm events. checkSeverityAlarmEvent walks racks 0–9, then sites, slots and remote links. For
 * each one it classifies the card with getCardType, builds OID names from getCardOidPrefix and
 * getCardOidSuffix, and hands off to per-card-family helpers for the major, minor, warning and
 * testing checks. The per-card lookups read either this agent's values or a given AgentNode's. The
 * template MIB property maps are static, so every instance shares them.
 */
package com.zaldatro.nms.servant.Impl;

import com.zaldatro.nms.db.DbData;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.tree.device.AgentNode;

import java.util.HashMap;
import java.util.Vector;

public class EmsAgentFRM220A extends NMSAgentImpl {
  /**
   * Card type codes are consecutive ints starting from CARD_Empty = 0. getCardType here only
   * returns CARD_Empty, CARD_Unsupported or one of the seven E1/Et100 codes. The switch statements
   * below compare against these values, so inserting a code shifts every later one.
   */
  public static final int CARD_Unsupported = -1;
  public static final int CARD_Empty = 0;
  public static final int CARD_Unknown = CARD_Empty + 1;
  public static final int CARD_Snmp = CARD_Unknown + 1;
  public static final int CARD_E1Et100T = CARD_Snmp + 1;
  public static final int CARD_Fa5E1Et100T = CARD_E1Et100T + 1;
  public static final int CARD_Fa5E1Et100S = CARD_Fa5E1Et100T + 1;
  public static final int CARD_Fa8E1Et100T = CARD_Fa5E1Et100S + 1;
  public static final int CARD_Fa8E1Et100S = CARD_Fa8E1Et100T + 1;
  public static final int CARD_Fa16E1Et100T = CARD_Fa8E1Et100S + 1;
  public static final int CARD_Fa16E1Et100S = CARD_Fa16E1Et100T + 1;

  /**
   * Static and keyed two ways, by numeric OID and by OID name. These are filled through
   * createTemplateMibProps in the polling constructor and read by the getTemplate* methods of
   * every instance.
   */
  private static final HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidNumber = new HashMap<String, NMSMibPropImpl>();
  private static final HashMap<String, NMSMibPropImpl> hmTemplateMibPropsByOidName = new HashMap<String, NMSMibPropImpl>();

  public EmsAgentFRM220A(DbData.DbDataAgent dataAgent, int pollingTimeout) {
    super(dataAgent, pollingTimeout);
    createTemplateMibProps(hmTemplateMibPropsByOidNumber, hmTemplateMibPropsByOidName);
  }

  /**
   * Unlike the other constructor, this one does not call createTemplateMibProps. It relies on the
   * static maps already holding whatever an earlier instance put in them.
   */
  public EmsAgentFRM220A(NMSAgentImpl agent) {
    super(agent);
  }

  protected NMSMibPropImpl getTemplateMibProp(String oidNumber) {
    return hmTemplateMibPropsByOidNumber.get(oidNumber);
  }

	public NMSMibPropImpl getTemplateMibPropByName(String oidName) {
    return hmTemplateMibPropsByOidName.get(oidName);
  }

  public NMSMibPropImpl[] getTemplateMibProps() {
    return super.getTemplateMibProps(hmTemplateMibPropsByOidNumber);
  }

  public int getCardType(int rackId, int siteId, int slotId, int remoteLinkId) {
    return getCardType(rackId, siteId, slotId, remoteLinkId, null);
  }

  /**
   * Reads the property "cardType" plus the card suffix, e.g. "cardType.0.3.1", from agentNode when
   * one is given and from this agent's own values otherwise. Null or "" means no card
   * (CARD_Empty). The value is trimmed and compared without case. Any other text, including
   * whitespace that trims to "", gives CARD_Unsupported.
   */
  public int getCardType(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
    String cardType;
    String propName = "cardType" + getCardOidSuffix(rackId, siteId, slotId, remoteLinkId);
    if (agentNode == null) {
      cardType = getMibPropValue(propName);
    }
    else {
      cardType = agentNode.getMibPropertyValue(propName);
    }
    if (cardType == null || cardType.equals("")) {
      return CARD_Empty;
    }
    cardType = cardType.trim();
    if (cardType.equalsIgnoreCase("e1Et100T")) {
      return CARD_E1Et100T;
    }
    else if (cardType.equalsIgnoreCase("fa5E1Et100T")) {
      return CARD_Fa5E1Et100T;
    }
    else if (cardType.equalsIgnoreCase("fa5E1Et100S")) {
      return CARD_Fa5E1Et100S;
    }
    else if (cardType.equalsIgnoreCase("fa8E1Et100T")) {
      return CARD_Fa8E1Et100T;
    }
    else if (cardType.equalsIgnoreCase("fa8E1Et100S")) {
      return CARD_Fa8E1Et100S;
    }
    else if (cardType.equalsIgnoreCase("fa16E1Et100T")) {
      return CARD_Fa16E1Et100T;
    }
    else if (cardType.equalsIgnoreCase("fa16E1Et100S")) {
      return CARD_Fa16E1Et100S;
    }
    return CARD_Unsupported;
  }

  public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId) {
    return getCardOidPrefix(rackId, siteId, slotId, remoteLinkId, null);
  }

  /**
   * Returns the OID name prefix shared by each card family. Both the T and S variants of a 5-, 8-
   * or 16-channel card share one prefix. Empty and unsupported slots get null, which getCardActive
   * relies on to report them inactive.
   */
  public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
    switch (getCardType(rackId, siteId, slotId, remoteLinkId, agentNode)) {
      case CARD_E1Et100T:
        return "faeoe1";
      case CARD_Fa5E1Et100T:
      case CARD_Fa5E1Et100S:
        return "fa5e1et100";
      case CARD_Fa8E1Et100T:
      case CARD_Fa8E1Et100S:
        return "fa8e1et100";
      case CARD_Fa16E1Et100T:
      case CARD_Fa16E1Et100S:
        return "fa16e1et100";
    }
    return null;
  }

  /**
   * Builds ".rack.slot.siteIndex". The site index is 1 for the local site (siteId 0). For the
   * remote site (siteId 1) it is 2 plus the link number. For example, rack 0, site 1, slot 3, link
   * 2 gives siteIndex 2 + 2 = 4, so ".0.3.4". A negative link on site 1 keeps index 2. The method
   * does not check the rack or slot range.
   */
  public String getCardOidSuffix(int rackId, int siteId, int slotId, int remoteLinkId) {
    int siteIndex = siteId + 1;
    if (siteId == 1 && remoteLinkId >= 0) {
      siteIndex = siteIndex + remoteLinkId;
    }
    return "." + rackId + "." + slotId + "." + siteIndex;
  }

  public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId) {
    return getCardActive(rackId, siteId, slotId, remoteLinkId, null);
  }

  /**
   * Multi-channel cards report activity in a "DeviceActive" property, and the single E1Et100T card
   * reports it in "PortActive". For example, an E1Et100T in rack 0, slot 2, local site reads
   * "faeoe1PortActive.0.2.1". Only a value equal to "enable", ignoring case, counts as active. A
   * missing value or a missing prefix gives false.
   */
  public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId, AgentNode agentNode) {
    String oidActive = null;
    switch (getCardType(rackId, siteId, slotId, remoteLinkId, agentNode)) {
      case CARD_Fa5E1Et100T:
      case CARD_Fa5E1Et100S:
      case CARD_Fa8E1Et100T:
      case CARD_Fa8E1Et100S:
      case CARD_Fa16E1Et100T:
      case CARD_Fa16E1Et100S:
        oidActive = "DeviceActive";
        break;
      default:
        oidActive = "PortActive";
    }
    String prefix = getCardOidPrefix(rackId, siteId, slotId, remoteLinkId, agentNode);
    if (prefix == null) {
      return false;
    }
    String propName = prefix + oidActive + getCardOidSuffix(rackId, siteId, slotId, remoteLinkId);
    String portActive = agentNode == null ? getMibPropValue(propName) : agentNode.getMibPropertyValue(propName);
    if ("enable".equalsIgnoreCase(portActive)) {
      return true;
    }
    return false;
  }

  public int getCardLocalLinkNum(int rackId, int slotId) {
    return getCardLocalLinkNum(rackId, slotId, null);
  }

  /**
   * Every slot is treated as having one local link, whatever rackId, slotId or agentNode is
   * passed.
   */
  public int getCardLocalLinkNum(int rackId, int slotId, AgentNode agentNode) {
    // FRM220A最大只支持1条本地链路
    return 1;
  }

  protected void checkSeverityAlarmEvent(Vector<NMSAlarmEventImpl> vtAlarmEvents) {
    // Racks 0 through 9 are scanned. A rack whose snmpHWVer value is missing or empty is taken as
    // absent and gets no alarms.
    for (int rack = 0; rack < 10; rack++) {
      String propName = "snmpHWVer." + rack;
      String hwVer = getMibPropValue(propName);
      if (hwVer == null || hwVer.equals("")) {
        continue;
      }
      String oidIndex = "." + rack;
      String location = "[" + Language.AlarmLocationRack.id + ":" + rack + "]";
      // Rack-level checks for power supply, fans and alarm inputs use the rack-only index ".rack".
      // They must run before the card loop below, which overwrites oidIndex with a card suffix.
      addAlarmEvent(vtAlarmEvents, "power1Type" + oidIndex, "empty", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg9);
      addAlarmEvent(vtAlarmEvents, "power2Type" + oidIndex, "empty", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg10);
      boolean isFan1Failed = addAlarmEvent(vtAlarmEvents, "fan1Status" + oidIndex, "fail", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg11);
      boolean isFan2Failed = addAlarmEvent(vtAlarmEvents, "fan2Status" + oidIndex, "fail", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg12);
      // 只有当2个风扇都为fail时，才给出以下告警
      if (isFan1Failed && isFan2Failed) {
        // The boolean results of the two fan checks are combined, so this major alarm is raised
        // only when both return true.
        addAlarmEvent(vtAlarmEvents, NMSAlarmEventImpl.SEVERITY_MAJOR, location, Language.AlarmMsg8);
      }
      addAlarmEvent(vtAlarmEvents, "alarm1Status" + oidIndex, "active", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg13);
      addAlarmEvent(vtAlarmEvents, "alarm2Status" + oidIndex, "active", NMSAlarmEventImpl.SEVERITY_MINOR, location, Language.AlarmMsg14);

      // Site 0 is the local side with one link. Site 1 is the remote side with four links (0–3),
      // each mapped to its own suffix index by getCardOidSuffix. Slots are 1-based in OIDs and
      // locations, so slotId + 1 runs from 1 to 20.
      for (int siteId = 0; siteId < 2; siteId++) {
        int linkLocalNum = 20;
        for (int slotId = 0; slotId < linkLocalNum; slotId++) {
          int linkNum = siteId == 0 ? 1 : 4;
          for (int linkId = 0; linkId < linkNum; linkId++) {
            int cardType = getCardType(rack, siteId, slotId + 1, linkId);
            // Empty positions are skipped before any location string is built, so they raise
            // nothing.
            if (cardType == CARD_Empty) {
              continue;
            }
            String location2 = "[" + Language.AlarmLocationRack.id + ":" + rack + "][" + Language.AlarmLocationSlot.id + ":" + (slotId + 1) + "]";
            if (siteId == 0) {
              location2 += "[" + Language.AlarmLocationLocal.id + "]";
            }
            else if (siteId == 1) {
              // Since getCardLocalLinkNum returns 1 in this class, remote cards get the single
              // Remote tag. The lettered RemoteA–D tags depend on that count being something other
              // than 1.
              if (getCardLocalLinkNum(rack, slotId + 1) == 1) {
                location2 += "[" + Language.AlarmLocationRemote.id + "]";
              }
              else {
                switch (linkId) {
                  case 0:
                    location2 += "[" + Language.AlarmLocationRemoteA.id + "]";
                    break;
                  case 1:
                    location2 += "[" + Language.AlarmLocationRemoteB.id + "]";
                    break;
                  case 2:
                    location2 += "[" + Language.AlarmLocationRemoteC.id + "]";
                    break;
                  case 3:
                    location2 += "[" + Language.AlarmLocationRemoteD.id + "]";
                    break;
                }
              }
            }
            // Unsupported cards raise no alarm of their own, not even the inactive warning,
            // because the check comes before getCardActive.
            if (cardType == CARD_Unsupported) {
              continue;
            }
            // 板卡未激活
            if (getCardActive(rack, siteId, slotId + 1, linkId) == false) {
              addAlarmEvent(vtAlarmEvents, NMSAlarmEventImpl.SEVERITY_WARNING, location2, Language.AlarmMsg3);
            }
            else {
              // This reassigns the rack-level oidIndex to the card suffix, e.g. ".0.5.2". The next
              // rack iteration rebuilds it at the top of the loop.
              oidIndex = getCardOidSuffix(rack, siteId, slotId + 1, linkId);
              String OidNamePrefix = getCardOidPrefix(rack, siteId, slotId + 1, linkId);
              switch (cardType) {
                case CARD_E1Et100T:
                  cardE1ET100T_alarmMajor(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_MAJOR);
                  cardE1ET100T_alarmMinor(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_MINOR);
                  cardE1ET100T_alarmWarning(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_WARNING);
                  cardE1ET100T_alarmTesting(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_TESTING);
                  break;
                case CARD_Fa5E1Et100T:
                case CARD_Fa5E1Et100S:
                case CARD_Fa8E1Et100T:
                case CARD_Fa8E1Et100S:
                case CARD_Fa16E1Et100T:
                case CARD_Fa16E1Et100S:
                  card5_8_16E1ET100_alarmMajor(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_MAJOR);
                  card5_8_16E1ET100_alarmMinor(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_MINOR);
                  card5_8_16E1ET100_alarmWarning(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_WARNING);
                  card5_8_16E1ET100_alarmTesting(vtAlarmEvents, cardType, OidNamePrefix, oidIndex, location2, NMSAlarmEventImpl.SEVERITY_TESTING);
                  break;
              }
            }
          }
        }
      }
    }
  }

  /**
   * The E1Et100T helpers build names from the fixed text "faeoe1", which is the prefix
   * getCardOidPrefix gives this card type. For that reason they read neither cardType nor
   * OidNamePrefix.
   */
  private void cardE1ET100T_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    addAlarmEvent(vtAlarmEvents, "faeoe1Signal" + oidIndex, "signal_loss", severity, location2, Language.AlarmMsg18);
    addAlarmEvent(vtAlarmEvents, "faeoe1Sync" + oidIndex, "sync_loss", severity, location2, Language.AlarmMsg19);
    addAlarmEvent(vtAlarmEvents, "faeoe1Utp1Link" + oidIndex, "down", severity, location2, Language.AlarmMsg30);
  }

  private void cardE1ET100T_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    addAlarmEvent(vtAlarmEvents, "faeoe1E1Alarm" + oidIndex, "on", severity, location2, Language.AlarmMsg16);
  }

  private void cardE1ET100T_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
  }

  /**
   * Two different conditions raise AlarmMsg41. The first is either loopback (RLB or RRLB) being
   * on. The second, later one requires both loopbacks off, BERT disabled and the test flag on, so
   * the two cases cannot both match. The BERT error alarm needs BERT enabled as well as the error
   * flag.
   */
  private void cardE1ET100T_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    boolean isRLB = isMibPropInCondition("faeoe1RLB" + oidIndex, "on");
    boolean isRRLB = isMibPropInCondition("faeoe1RRLB" + oidIndex, "on");
    if (isRLB || isRRLB) {
      addAlarmEvent(vtAlarmEvents, severity, location2, Language.AlarmMsg41);
    }
    addAlarmEvent(vtAlarmEvents, "faeoe1Bert" + oidIndex, "enable", severity, location2, Language.AlarmMsg42);
    String[][] conditionBertErr = new String[][] {
        new String[] {"faeoe1Bert" + oidIndex, "enable"},
        new String[] {"faeoe1BertErr" + oidIndex, "have"}
    };
    addAlarmEvent(vtAlarmEvents, conditionBertErr, severity, location2, Language.AlarmMsg43);
    String[][] conditionTest = new String[][] {
        new String[] {"faeoe1RLB" + oidIndex, "off"},
        new String[] {"faeoe1RRLB" + oidIndex, "off"},
        new String[] {"faeoe1Bert" + oidIndex, "disable"},
        new String[] {"faeoe1Test" + oidIndex, "on"},
    };
    addAlarmEvent(vtAlarmEvents, conditionTest, severity, location2, Language.AlarmMsg41);
  }

  /**
   * The %s in each condition name is left for addAlarmEventForMutiInterface, which is given the
   * channel range 1 to channelNum. Each pair requires the channel to be active before its signal
   * or sync loss counts. For example, on an 8-channel card this covers channels 1–8.
   */
  private void card5_8_16E1ET100_alarmMajor(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    int channelNum = getChannelNum_card5_8_16E1ET100(cardType);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "SystemStatus" + oidIndex, "alarm", severity, location2, Language.AlarmMsg15);

    String[][] conditionSignalLoss = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1Ch%sSingal" + oidIndex, "singalLoss"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionSignalLoss, severity, location2, Language.AlarmMsg25, 1, channelNum);
    String[][] conditionSyncLoss = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1Ch%sSync" + oidIndex, "syncLoss"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionSyncLoss, severity, location2, Language.AlarmMsg26, 1, channelNum);

    // Copper (T) cards report UTP link-down only when UtpMode is not "disable". Fibre (S) cards
    // report FX link-down only while FxActive is "active". This keeps a port the operator turned
    // off from also showing as a link failure.
    switch (cardType) {
      case CARD_Fa5E1Et100T:
      case CARD_Fa8E1Et100T:
      case CARD_Fa16E1Et100T:
        boolean isUTPEnabled = isMibPropNotInCondition(OidNamePrefix + "UtpMode" + oidIndex, "disable");
        if (isUTPEnabled) {
          addAlarmEvent(vtAlarmEvents, OidNamePrefix + "UtpLink" + oidIndex, "linkDown", severity, location2, Language.AlarmMsg30);
        }
        break;
      case CARD_Fa5E1Et100S:
      case CARD_Fa8E1Et100S:
      case CARD_Fa16E1Et100S:
        String[][] conditionFxLink = new String[][] {
            new String[] {OidNamePrefix + "FxActive" + oidIndex, "active"},
            new String[] {OidNamePrefix + "FxLink" + oidIndex, "linkDown"}
        };
        addAlarmEvent(vtAlarmEvents, conditionFxLink, severity, location2, Language.AlarmMsg31);
        break;
    }
  }

  /**
   * The per-channel checks (AIS, RAI, LOMF, channel defect) are gated on the channel being active
   * and expanded over channels 1 to channelNum. LOM, SQM, CRC, LOA, LFD and DDTO are card-wide
   * single properties.
   */
  private void card5_8_16E1ET100_alarmMinor(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    int channelNum = getChannelNum_card5_8_16E1ET100(cardType);
    String[][] conditionAIS = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1Ch%sRecvAIS" + oidIndex, "yes"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionAIS, severity, location2, Language.AlarmMsg27, 1, channelNum);
    String[][] conditionRAI = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1Ch%sRAI" + oidIndex, "yes"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionRAI, severity, location2, Language.AlarmMsg28, 1, channelNum);
    String[][] conditionLOMF = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1Ch%sLOMF" + oidIndex, "yes"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionLOMF, severity, location2, Language.AlarmMsg29, 1, channelNum);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "LOM" + oidIndex, "yes", severity, location2, Language.AlarmMsg33);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "SQM" + oidIndex, "yes", severity, location2, Language.AlarmMsg34);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "CRC" + oidIndex, "yes", severity, location2, Language.AlarmMsg35);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "LOA" + oidIndex, "yes", severity, location2, Language.AlarmMsg36);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "LFD" + oidIndex, "yes", severity, location2, Language.AlarmMsg37);
    addAlarmEvent(vtAlarmEvents, OidNamePrefix + "DDTO" + oidIndex, "yes", severity, location2, Language.AlarmMsg38);
    String[][] conditionChDefect = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "E1ChDefectCh%s" + oidIndex, "yes"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionChDefect, severity, location2, Language.AlarmMsg40, 1, channelNum);
    // This FX signal check is not switched on card type, so the same property pair is also tested
    // on T cards.
    String[][] conditionSensor = new String[][] {
        new String[] {OidNamePrefix + "FxActive" + oidIndex, "active"},
        new String[] {OidNamePrefix + "FxSignal" + oidIndex, "unplugged"}
    };
    addAlarmEvent(vtAlarmEvents, conditionSensor, severity, location2, Language.AlarmMsg32);
  }

  /**
   * The warnings here are the deliberate-disable counterparts of the major checks: an inactive
   * channel, a disabled UTP port, an inactive FX port, or a disabled laser on an active FX port.
   * The UtpMode "disable" warning is the exact inverse of the condition that gates the UTP
   * link-down major alarm.
   */
  private void card5_8_16E1ET100_alarmWarning(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    int channelNum = getChannelNum_card5_8_16E1ET100(cardType);
    String[][] conditionChDisable = new String[][] {
        new String[] {OidNamePrefix + "E1Ch%sActive" + oidIndex, "inactive"}
    };
    addAlarmEventForMutiInterface(vtAlarmEvents, conditionChDisable, severity, location2, Language.AlarmMsg7, 1, channelNum);
    switch (cardType) {
      case CARD_Fa5E1Et100T:
      case CARD_Fa8E1Et100T:
      case CARD_Fa16E1Et100T:
        addAlarmEvent(vtAlarmEvents, OidNamePrefix + "UtpMode" + oidIndex, "disable", severity, location2, Language.AlarmMsg6);
        break;
      case CARD_Fa5E1Et100S:
      case CARD_Fa8E1Et100S:
      case CARD_Fa16E1Et100S:
        addAlarmEvent(vtAlarmEvents, OidNamePrefix + "FxActive" + oidIndex, "inactive", severity, location2, Language.AlarmMsg4);
        String[][] conditionLaserOutput = new String[][] {
            new String[] {OidNamePrefix + "FxActive" + oidIndex, "active"},
            new String[] {OidNamePrefix + "FxLaserOutput" + oidIndex, "disable"}
        };
        addAlarmEvent(vtAlarmEvents, conditionLaserOutput, severity, location2, Language.AlarmMsg5);
        break;
    }
  }

  private void card5_8_16E1ET100_alarmTesting(Vector<NMSAlarmEventImpl> vtAlarmEvents, int cardType, String OidNamePrefix, String oidIndex, String location2, Language.LangObject severity) {
    int channelNum = getChannelNum_card5_8_16E1ET100(cardType);
    for (int i = 1; i <= channelNum; i++) {
      boolean isE1Loopback = isMibPropInCondition(OidNamePrefix + "E1Ch" + i + "LoopBack" + oidIndex, "rlb");
      boolean isE1InLoop = isMibPropInCondition(OidNamePrefix + "LoopCh" + i + oidIndex, "rlb");
      if (isE1Loopback || isE1InLoop) {
        addAlarmEvent(vtAlarmEvents, severity, location2, Language.AlarmMsg20, Integer.valueOf(i));
      }
    }
    // The errored-second and severely-errored-second counters are compared against "0" with
    // isMibPropNotInCondition. They only matter when BERT is enabled, which also raises AlarmMsg42
    // by itself.
    boolean isBert = isMibPropInCondition(OidNamePrefix + "BertFunction" + oidIndex, "enable");
    boolean isBertES = isMibPropNotInCondition(OidNamePrefix + "ErrSec" + oidIndex, "0");
    boolean isBertSES = isMibPropNotInCondition(OidNamePrefix + "ServErrSec" + oidIndex, "0");
    if (isBert) {
      addAlarmEvent(vtAlarmEvents, severity, location2, Language.AlarmMsg42);
      if ( (isBertES || isBertSES)) {
        addAlarmEvent(vtAlarmEvents, severity, location2, Language.AlarmMsg43);
      }
    }
  }

  /**
   * Maps each multi-channel card type to its E1 channel count. Any other type gives 0, which
   * leaves the channel loops and ranges above empty.
   */
  private int getChannelNum_card5_8_16E1ET100(int cardType) {
    switch (cardType) {
      case CARD_Fa5E1Et100T:
      case CARD_Fa5E1Et100S:
        return 5;
      case CARD_Fa8E1Et100T:
      case CARD_Fa8E1Et100S:
        return 8;
      case CARD_Fa16E1Et100T:
      case CARD_Fa16E1Et100S:
        return 16;
    }
    return 0;
  }
}
