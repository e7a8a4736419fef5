/*
 * Builds the management view for one card model in an FRM220A chassis slot by overriding hooks of
 * SlotFRM220A: property tabs, a function button panel, the LED list and the icon for each LED.
 * Every widget is bound through agentNode.getMibProperty using the card's SN and OID, while LED
 * and layout decisions read current values as strings from agentNode.getMibPropertyValue, keyed by
 * a "faeoe1" name followed by the OID. Part of the E1 tab appears only when the site ID is 0, and
 * the timeslot grid appears only when the frame value reads "framed".
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class CardFRM220A_E1ET100T extends SlotFRM220A{
	public CardFRM220A_E1ET100T(DeviceNode parentNode, int slot, int SiteID, int currentCardTypeID) {
		super(parentNode, slot, SiteID, currentCardTypeID);
	}

	/**
	 * Returns three tabs in a fixed order: E1, UTP and RMON.
	 */
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String SN, String OID) {
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		vtPanels.add(getPropPanelE1(Language.E1, SN, OID));
		vtPanels.add(getPropPanelUTP(Language.UTP, SN, OID));
		vtPanels.add(getPropPanelRMON(Language.RMON1, SN, OID));
		return vtPanels;
	}
	
	/**
	 * Lays out the status, setting, optional testing and optional timeslot groups as rows of one
	 * GridBag panel, ending with vertical glue.
	 */
	private MibConfigPanel getPropPanelE1(String panName, String SN, String OID) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("Signal", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("Sync", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("ReAis", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("LinecodeViolation", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("LOMF", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("RemoPwAb", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("BertErr", SN, OID).getMibForm());
		
		
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		// PortActive and Frame settings are shown only at site ID 0; any other site ID starts the
		// list at Framer.
		if(getSiteId()==0)
		{
			panSetting.add(agentNode.getMibProperty("PortActive", SN, OID).getMibForm());
			panSetting.add(agentNode.getMibProperty("Frame", SN, OID).getMibForm());
		}
		panSetting.add(agentNode.getMibProperty("Framer", SN, OID).getMibForm());		
		panSetting.add(agentNode.getMibProperty("Linecode", SN, OID).getMibForm());
		panSetting.add(agentNode.getMibProperty("IdelCode", SN, OID).getMibForm());
		panSetting.add(agentNode.getMibProperty("LineImpedance", SN, OID).getMibForm());
		panSetting.add(agentNode.getMibProperty("TimeSource", SN, OID).getMibForm());
		panSetting.add(agentNode.getMibProperty("Ais", SN, OID).getMibForm());
		
		
		// Stays null at any site other than 0, and the layout below checks that null to decide
		// whether settings share a row with testing.
		JPanel panTestSetting =null;
		if(getSiteId()==0)
		{
			panTestSetting = panel.new ConfigPanel(Language.Testing, new GridLayout(0, 1));
			panTestSetting.add(agentNode.getMibProperty("RLB", SN, OID).getMibForm());
			panTestSetting.add(agentNode.getMibProperty("RRLB", SN, OID).getMibForm());
			panTestSetting.add(agentNode.getMibProperty("Bert", SN, OID).getMibForm());
		}
		
		JPanel panTimeslot = null;
		// The frame value is compared ignoring case, so "Framed" or "FRAMED" also enables the
		// timeslot grid; any other value leaves panTimeslot null and the group is skipped.
		if (agentNode.getMibPropertyValue("faeoe1Frame" + OID).equalsIgnoreCase("framed")) {
		panTimeslot = panel.new ConfigPanel(Language.Timeslot, new FlowLayout(FlowLayout.LEADING, 0, 0));
		// Adds one checkbox per timeslot 1 to 31; i fills the "%s", so i = 5 binds the property
		// named TimeSlot5.
		for (int i = 1; i <= 31; i++) {
			panTimeslot.add(agentNode.getMibProperty("TimeSlot%s", SN, OID, new Object[] {i}, i)
					.getMibCheckBox(1));
		}
		}
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		// Without a testing group, settings take the whole row. With one, settings get width 1 and
		// testing takes REMAINDER, which places the two groups side by side on one row.
		if (panTestSetting == null) {
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panConfig.add(panSetting, consts);
		} else {
			consts.gridwidth = 1;
			panConfig.add(panSetting, consts);
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panConfig.add(panTestSetting, consts);
		}	
		
		if (panTimeslot != null) {
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panConfig.add(panTimeslot, consts);
		}	
		// Glue with weighty 1 takes up all spare vertical space, so the groups above keep their
		// natural height and stay at the top.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}
	
	private MibConfigPanel getPropPanelUTP(String panName, String SN, String OID) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		// Port index 1 fills the "%s", giving names such as Utp1Link. This card reads only one UTP
		// port, the same Utp1 values that getLedIcon uses.
		panStatus.add(agentNode.getMibProperty("Utp%sLink", SN, OID, new Object[] {1},null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Utp%sSpeedSTS", SN, OID, new Object[] {1},null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Utp%sDuplexSTS", SN, OID, new Object[] {1},null).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("Utp%sMode", SN, OID, new Object[] {1},null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Utp%sFlowCrl", SN, OID, new Object[] {1},null).getMibForm());
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}
	
	private MibConfigPanel getPropPanelRMON(String panName, String SN, String OID) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("RmonIn", SN, OID).getMibForm());
		panStatus.add(agentNode.getMibProperty("RmonOut", SN, OID).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("CounterCrl", SN, OID).getMibForm());
		// One row with any number of columns and a 10-pixel horizontal gap, so the two
		// clear-counter buttons sit next to each other.
		JPanel panButton = panel.new ConfigPanel(new GridLayout(1, 0, 10, 0));
		panButton.add(agentNode.getMibProperty("CrlRmonCntsRx", SN, OID).getMibButton());
		panButton.add(agentNode.getMibProperty("CrlRmonCntsTx", SN, OID).getMibButton());
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// weighty is set to 0 so the three groups do not stretch, and the same REMAINDER
		// constraints put each group on its own row.
		consts.weighty = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(panButton, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	@Override
	protected MibFunctionPanel getFunctionPanel(String SN, String OID) {
		// Holds the port-reset and set-to-default buttons, in that order.
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty("PortReset", SN, OID).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SettoDefault", SN, OID).getMibButton(true));
		return new MibFunctionPanel(vtGlobalButtons);
	}
	
	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		// Ten LEDs in display order. getLedIcon has a case for each, and only Power needs no value
		// read.
		LedPanel.LED_NAME[] ledNames = {LedPanel.LED_NAME.Power, LedPanel.LED_NAME.TD, LedPanel.LED_NAME.RD,
				LedPanel.LED_NAME.Test, LedPanel.LED_NAME.SigLoss, LedPanel.LED_NAME.SyncLoss, LedPanel.LED_NAME.ALM,
				LedPanel.LED_NAME.ERR, LedPanel.LED_NAME.LAN_Link, LedPanel.LED_NAME.LAN_100};
		return ledNames;
	}

	@Override
	protected ImageIcon getLedIcon(String SN, String OID, LedPanel.LED_NAME ledName, boolean isFlashLed) {
		String ledStatus;
		switch (ledName) {
		case ALM:
			ledStatus = agentNode.getMibPropertyValue("faeoe1E1Alarm" + OID);
			if (ledStatus.equalsIgnoreCase("on")) {
				return LedPanel.LED_ORANGE;
			}
			break;
		case ERR:
			ledStatus = agentNode.getMibPropertyValue("faeoe1BertErr" + OID);
			if (ledStatus.equalsIgnoreCase("have")) {
				return LedPanel.LED_ORANGE;
			}
			break;
		// Needs both conditions. A link that is "up" at any speed other than "speed100" gives
		// black, and so does a link that is down.
		case LAN_100:
			ledStatus = agentNode.getMibPropertyValue("faeoe1Utp1Link" + OID);
			if (ledStatus.equalsIgnoreCase("up")) {
				ledStatus = agentNode.getMibPropertyValue("faeoe1Utp1SpeedSTS" + OID);
				if (ledStatus.equalsIgnoreCase("speed100")) {
					return LedPanel.LED_GREEN;
				}
			}
			break;
		case LAN_Link:
			ledStatus = agentNode.getMibPropertyValue("faeoe1Utp1Link" + OID);
			if (ledStatus.equalsIgnoreCase("up")) {
				return LedPanel.LED_GREEN;
			}
			break;
		// Always green, with no value read.
		case Power:
			return LedPanel.LED_GREEN;
		// "on" is always green. "flash" is green only when isFlashLed is true and black otherwise,
		// so the LED blinks as the caller toggles isFlashLed between calls.
		case RD:
			ledStatus = agentNode.getMibPropertyValue("faeoe1RdSTS" + OID);
			if (ledStatus.equalsIgnoreCase("on")) {
				return LedPanel.LED_GREEN;
			} else if (ledStatus.equalsIgnoreCase("flash") && isFlashLed) {
				return LedPanel.LED_GREEN;
			}
			break;
		case SigLoss:
			ledStatus = agentNode.getMibPropertyValue("faeoe1Signal" + OID);
			if (ledStatus.equalsIgnoreCase("signal_loss")) {
				return LedPanel.LED_RED;
			}
			break;
		case SyncLoss:
			ledStatus = agentNode.getMibPropertyValue("faeoe1Sync" + OID);
			if (ledStatus.equalsIgnoreCase("sync_loss")) {
				return LedPanel.LED_RED;
			}
			break;
		case TD:
			ledStatus = agentNode.getMibPropertyValue("faeoe1TdSTS" + OID);
			if (ledStatus.equalsIgnoreCase("on")) {
				return LedPanel.LED_GREEN;
			} else if (ledStatus.equalsIgnoreCase("flash") && isFlashLed) {
				return LedPanel.LED_GREEN;
			}
			break;
		case Test:
			ledStatus = agentNode.getMibPropertyValue("faeoe1Test" + OID);
			if (ledStatus.equalsIgnoreCase("on")) {
				return LedPanel.LED_GREEN;
			}
			break;
		default:
			break;
		}
		// Reached for off states, values that do not match and the default case, which means an
		// unlit LED.
		return LedPanel.LED_BLACK;
	}
}
