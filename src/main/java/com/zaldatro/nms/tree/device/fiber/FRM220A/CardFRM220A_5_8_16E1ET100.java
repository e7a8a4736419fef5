/*
 * Builds the property tabs, the function panel and the painted LEDs for one slot card whose type
 * id selects 5, 8 or 16 E1 channels and either a fiber or a UTP port. Each private panel builder
 * fetches named MIB properties from agentNode, all addressed with the same OID prefix and suffix,
 * and arranges their forms in titled sub-panels using GridBag, Grid and Flow layouts.
 * getChannelNum is the shared rule: the Device tab, the E1 tab and the LED painting all loop over
 * its count. paintLedIcon derives the card's own prefix and suffix, then asks getLedIcon and
 * getLedIconCH for colours read from current property values, and alarmed channels blink by the
 * isFlashLed flag.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Fills the hooks of SlotFRM220A: property tabs, function panel and LED painting. It declares no
 * fields, so the card type, the rack, site, slot and link ids, and agentNode are all inherited.
 */
public class CardFRM220A_5_8_16E1ET100 extends SlotFRM220A {
	
	
	public CardFRM220A_5_8_16E1ET100(DeviceNode parentNode, 
			int slotId, int linkId, int cardTypeId) {
		super(parentNode, slotId, linkId, cardTypeId);
	}

	/**
	 * Maps the card type id to its E1 channel count in pairs: 4 and 5 give 5, 6 and 7 give 8, 8
	 * and 9 give 16. Any other id gives 0, so every per-channel loop here (VCAT boxes, E1 table
	 * rows, loopback forms, channel LEDs) then adds nothing.
	 */
	private int getChannelNum() {
		switch (getCardTypeId()) {
		case 4:
		case 5:
			return 5;
		case 6:
		case 7:
			return 8;
		case 8:
		case 9:
			return 16;
		default:
			return 0;
		}
	}

	/**
	 * Returns five tabs in a fixed order: Device, E1, one port tab, BERT, RMON. Only type ids 5, 7
	 * and 9 get the Fiber tab; every other id, including ids outside 4 to 9, falls to the default
	 * and gets UTP. For example, id 8 yields Device, E1, UTP, BERT, RMON.
	 */
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(
			String oidPrefix, String oidSuffix) {
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelE1(Language.E1, oidPrefix, oidSuffix));
		switch (getCardTypeId()) {
		// fiber variants
		case 5:
		case 7:
		case 9:
			vtPanels.add(getPropPanelFiber(Language.Fiber, oidPrefix, oidSuffix));
			break;
		default:
			vtPanels.add(getPropPanelUTP(Language.UTP, oidPrefix, oidSuffix));
			break;
		}
		vtPanels.add(getPropPanelBert(Language.BERT, oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelRMON(Language.RMON1, oidPrefix, oidSuffix));
		return vtPanels;
	}

	/**
	 * Builds the Device tab from five sub-panels: status, GFP alarm, settings, VCAT member
	 * checkboxes and channel-bit checkboxes. Every property uses the same prefix and suffix, so
	 * they all address this one card.
	 */
	private MibConfigPanel getPropPanelDevice(String panName, 
			String oidPrefix, String oidSuffix) {
		final int channelNum = getChannelNum();
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(
				Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty(
				"SystemStatus", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"RemoteDevice", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"RemotePower", oidPrefix, oidSuffix).getMibForm());
		JPanel panGFPAlarm = panel.new ConfigPanel(
				Language.GFPAlarm, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panGFPAlarm.add(agentNode.getMibProperty(
				"LOM", oidPrefix, oidSuffix).getMibForm());
		panGFPAlarm.add(agentNode.getMibProperty(
				"SQM", oidPrefix, oidSuffix).getMibForm());
		panGFPAlarm.add(agentNode.getMibProperty(
				"CRC", oidPrefix, oidSuffix).getMibForm());
		panGFPAlarm.add(agentNode.getMibProperty(
				"LOA", oidPrefix, oidSuffix).getMibForm());
		panGFPAlarm.add(agentNode.getMibProperty(
				"LFD", oidPrefix, oidSuffix).getMibForm());
		panGFPAlarm.add(agentNode.getMibProperty(
				"DDTO", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(
				Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty(
				"DeviceActive", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"TimingSource", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"FCSofGFP", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"AutoChAdjust", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"PayloadScramble", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"Failover", oidPrefix, oidSuffix).getMibForm());
		// One checkbox per channel, fetched from the VcatMember%s pattern with the channel number
		// both in the argument array and as the last argument. Setting gridwidth to REMAINDER on
		// each multiple of 8 closes a GridBag row, so 16 channels give two rows (1 to 8 and 9 to
		// 16), while 5 or 8 channels fit in one row.
		JPanel panVCATMember = panel.new ConfigPanel(Language.VCATMember +
				" " + Language.Channel, new GridBagLayout());
		GridBagConstraints csVCAT = new GridBagConstraints();
		csVCAT.fill = GridBagConstraints.BOTH;
		csVCAT.insets = new Insets(5, 2, 5, 2);
		panVCATMember.setBackground(MibPropertyForm.CheckBoxBGColor);
		// eight check boxes per row
		for (int i=1; i<=channelNum; i++) {
			if (i % 8 == 0) {
				csVCAT.gridwidth = GridBagConstraints.REMAINDER;
			} else {
				csVCAT.gridwidth = 1;
			}
			panVCATMember.add(agentNode.getMibProperty("VcatMember%s", 
					oidPrefix, oidSuffix, new Object[] {i}, i).getMibCheckBox(1), 
					csVCAT);
		}
		// Always four checkboxes, whatever the card type. The loop passes i in the argument array
		// but i+3 as the last argument, so SnmpChannel1 to SnmpChannel4 receive 4 to 7 there.
		final int channelBit = 4;
		JPanel panBit = panel.new ConfigPanel(
				Language.NMCChannelBit, new FlowLayout(FlowLayout.LEADING, 10, 0));
		panBit.setBackground(MibPropertyForm.CheckBoxBGColor);
		for (int i=1; i<=channelBit; i++) {
			panBit.add(agentNode.getMibProperty("SnmpChannel%s", 
					oidPrefix, oidSuffix, new Object[] {i}, (i+3)).getMibCheckBox(1));
		}
		// Status and GFP alarm each take a full row. Settings then sits in the first column and
		// spans two rows (gridheight 2), which pushes the VCAT panel and the channel-bit panel
		// into the remaining columns of those two rows, one above the other. gridheight is reset
		// to 1 before VCAT; without that reset, both later panels would also span two rows.
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panGFPAlarm, consts);
		consts.gridwidth = 1;
		consts.gridheight = 2;
		panConfig.add(panSetting, consts);
		consts.gridheight = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panVCATMember, consts);
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panBit, consts);
		// The glue is added last with weighty 1, so it absorbs extra height below the sub-panels.
		// The other builders end the same way.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * Builds the E1 tab: a status table with one row per channel, then a settings area holding two
	 * global switches and a per-channel loopback grid.
	 */
	private MibConfigPanel getPropPanelE1(String panName, 
			String oidPrefix, String oidSuffix) {
		final int channelNum = getChannelNum();
		MibConfigPanel panel = new MibConfigPanel(panName);
		Vector<String> rowNameStatus = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataStatus = 
			new Vector<Vector<MibPropertyForm>>();
		// Each row collects nine column properties in a fixed order, and rowNameStatus gains one
		// name per row. The two vectors must therefore stay the same length for getMibTablePanel
		// to pair names with rows. The null last argument here differs from the loopback forms
		// below, which pass text.
		for (int i=1; i<=channelNum; i++) {
			rowNameStatus.add(Language.CH + " " + i);
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("E1Ch%sSingal", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sSync", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sLOMF", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sRecvAIS", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sRAI", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sConnType", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("DefectCh%s", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("LoopCh%s", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("E1Ch%sActive", 
					oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn());
			vtDataStatus.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(
				Language.Status4, rowNameStatus, vtDataStatus);
		// An untitled row with ChannelDefect and LoopDetection side by side, separated by a
		// 10-pixel strut.
		JPanel panSetting1 = panel.new ConfigPanel(new FlowLayout(
				SwingConstants.LEADING, 0, 0));
		panSetting1.add(agentNode.getMibProperty(
				"ChannelDefect", oidPrefix, oidSuffix).getMibForm(false, false));
		panSetting1.add(Box.createHorizontalStrut(10));
		panSetting1.add(agentNode.getMibProperty(
				"LoopDetection", oidPrefix, oidSuffix).getMibForm(false, false));
		// Lays out rows of up to eight loopback forms, each row led by a Loopback label. i % 8 ==
		// 1 marks a row start (channels 1 and 9), where the label goes in with gridwidth 1. i % 8
		// == 0 (channels 8 and 16) ends the row with REMAINDER. So 16 channels give label, 1 to 8,
		// then label, 9 to 16. Five channels give one row of label plus five forms that is never
		// closed.
		JPanel panLoopback = panel.new ConfigPanel(new GridBagLayout());
		GridBagConstraints gcloop = new GridBagConstraints();
		gcloop.fill = GridBagConstraints.BOTH;
		gcloop.insets = new Insets(5, 0, 5, 0);
		// each row of eight channels starts with a "Loopback" label
		for (int i=1; i<=channelNum; i++) {
			if (i % 8 == 1) {
				gcloop.gridwidth = 1;
				panLoopback.add(UIFormatter.getLabel(
						Language.Loopback, 1), gcloop);
			}
			if (i % 8 == 0) {
				gcloop.gridwidth = GridBagConstraints.REMAINDER;
			} else {
				gcloop.gridwidth = 1;
			}
			// The last argument is the channel number with a leading space, for example " 3" for
			// channel 3.
			panLoopback.add(agentNode.getMibProperty("E1Ch%sLoopBack", 
					oidPrefix, oidSuffix, new Object[] {i}, " "+i).getMibForm(1), 
					gcloop);
		}
		// Stacks the switch row, a 5-pixel gap and the loopback grid vertically, each anchored
		// top-left, because every component gets gridwidth REMAINDER.
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(panSetting1, gcSetting);
		panSetting.add(Box.createVerticalStrut(5), gcSetting);
		panSetting.add(panLoopback, gcSetting);
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * Builds the Fiber tab. The SFP information panel exists only when the card reports an SFP,
	 * and its diagnostic section only when DDInformation also reads yes.
	 */
	private MibConfigPanel getPropPanelFiber(String panName, 
			String oidPrefix, String oidSuffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, 
				new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty(
				"FxLink", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"FxLaser", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"Sfp", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(
				Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty(
				"FxActive", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"FxLaserOutput", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"FxOpMode", oidPrefix, oidSuffix).getMibForm());
		// SpeedLimit and VlanID, unlike the other settings, pass " *" as the last argument,
		// exactly as in the UTP tab, and the Msg19 and Msg20 labels follow them.
		panSetting.add(agentNode.getMibProperty(
				"SpeedLimit", oidPrefix, oidSuffix, null, " *").getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"VlanAware", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"VlanID", oidPrefix, oidSuffix, null, " *").getMibForm());
		panSetting.add(UIFormatter.getLabel(
				Language.Msg19, 2));
		panSetting.add(UIFormatter.getLabel(
				Language.Msg20, 2));
		// Stays null unless an SFP is reported; the layout code below tests for null to decide
		// whether to place it. The Sfp value is compared case-insensitively with yes, so any other
		// text, such as no, skips the whole SFP panel.
		JPanel panStatusSfp = null;
		String sfpPresent = agentNode.getMibPropertyValue(
				oidPrefix+"Sfp" + oidSuffix);
		if (sfpPresent.equalsIgnoreCase("yes")) {
			panStatusSfp = panel.new ConfigPanel(
					Language.SFPInfo, new GridLayout(0, 1));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpVendor", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpPartNo", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpFiberType", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpTxWaveLen", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpRxWaveLen", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpLinkLen", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpModelID", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpVersion", oidPrefix, oidSuffix).getMibForm(2));
			panStatusSfp.add(agentNode.getMibProperty(
					"SfpModelType", oidPrefix, oidSuffix).getMibForm(2));
			String supportDDInfo = agentNode.getMibPropertyValue(
					oidPrefix+"DDInformation" + oidSuffix);
			// Nested inside the SFP check, so diagnostics appear only when both Sfp and
			// DDInformation read yes. A centred heading separates the six diagnostic rows from the
			// nine SFP identity rows.
			if (supportDDInfo.equalsIgnoreCase("yes")) {
				panStatusSfp.add(new JLabel(Language.DigitalDiagnostic, 
						SwingConstants.CENTER));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDTxPower", oidPrefix, oidSuffix).getMibForm(2));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDRxPower", oidPrefix, oidSuffix).getMibForm(2));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDRxSens", oidPrefix, oidSuffix).getMibForm(2));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDTemp", oidPrefix, oidSuffix).getMibForm(2));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDBias", oidPrefix, oidSuffix).getMibForm(2));
				panStatusSfp.add(agentNode.getMibProperty(
						"DDVoltage", oidPrefix, oidSuffix).getMibForm(2));
			}
		}
		// Status goes at column 1, row 1. When present, the SFP panel takes the rest of row 1 and,
		// with gridheight 2, also row 2, so it sits to the right of both status and settings.
		// Settings then returns to column 1 in row 2 with gridheight reset to 1. Without the SFP
		// panel, status and settings simply stack in column 1.
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridx = 1;
		consts.gridy = 1;
		consts.gridwidth = 1;
		panConfig.add(panStatus, consts);
		if (panStatusSfp != null) {
			consts.gridx = GridBagConstraints.RELATIVE;
			consts.gridwidth = GridBagConstraints.REMAINDER;
			consts.gridheight = 2;
			panConfig.add(panStatusSfp, consts);
		}
		consts.gridx = 1;
		consts.gridy++;
		consts.gridwidth = 1;
		consts.gridheight = 1;
		panConfig.add(panSetting, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * Builds the UTP tab for every card type not given the Fiber tab. It has the same
	 * status-and-settings shape but no optional SFP panel, and both sub-panels are stacked full
	 * width.
	 */
	private MibConfigPanel getPropPanelUTP(String panName, 
			String oidPrefix, String oidSuffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, 
				new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty(
				"UtpLink", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"UtpStatus", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"UtpFlowCtrlSts", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(
				Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty(
				"UtpMode", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"UtpFlowCtrl", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"SpeedLimit", oidPrefix, oidSuffix, null, " *").getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"VlanAware", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"VlanID", oidPrefix, oidSuffix, null, " *").getMibForm());
		panSetting.add(UIFormatter.getLabel(
				Language.Msg19, 2));
		panSetting.add(UIFormatter.getLabel(
				Language.Msg20, 2));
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

	/**
	 * Builds the BERT tab: three second counters as status, the function and E1 channel settings,
	 * and a ClrBertData button added directly to the configuration panel below them.
	 */
	private MibConfigPanel getPropPanelBert(String panName, 
			String oidPrefix, String oidSuffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(
				Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty(
				"ErrSec", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"ServErrSec", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"ErrFreeSec", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(
				Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty(
				"BertFunction", oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty(
				"BertE1Channel", oidPrefix, oidSuffix).getMibForm());
		JPanel panButton = panel.new ConfigPanel(new GridLayout(1, 0, 10, 0));
		panButton.add(agentNode.getMibProperty(
				"ClrBertData", oidPrefix, oidSuffix).getMibButton());
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(agentNode.getMibProperty(
				"ClrBertData", oidPrefix, oidSuffix).getMibButton(), consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * Builds the RMON tab. Its two clear buttons share a plain JPanel laid out as one row of any
	 * number of columns with a 10-pixel horizontal gap, added below the settings.
	 */
	private MibConfigPanel getPropPanelRMON(String panName, 
			String oidPrefix, String oidSuffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panStatus = panel.new ConfigPanel(
				Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty(
				"RmonRx", oidPrefix, oidSuffix).getMibForm());
		panStatus.add(agentNode.getMibProperty(
				"RmonTx", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.new ConfigPanel(
				Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty(
				"RmonFunction", oidPrefix, oidSuffix).getMibForm());
		JPanel panButton = new JPanel(new GridLayout(1, 0, 10, 0));
		panButton.add(agentNode.getMibProperty(
				"ClrRmonRx", oidPrefix, oidSuffix).getMibButton());
		panButton.add(agentNode.getMibProperty(
				"ClrRmonTx", oidPrefix, oidSuffix).getMibButton());
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(panButton, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * The function panel carries a single global button, bound to SetToDefault for this card's
	 * prefix and suffix.
	 */
	@Override
	protected MibFunctionPanel getFunctionPanel(String oidPrefix, 
			String oidSuffix) {
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty(
				"SetToDefault", oidPrefix, oidSuffix).getMibButton(true));
		return new MibFunctionPanel(vtGlobalButtons);
	}

	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		return null;
	}

	/**
	 * Draws the status LEDs chosen by card type, then one LED per E1 channel, starting at the
	 * given position. It builds the OID prefix and suffix from the rack, site, slot and remote
	 * link ids through casts of agentNode to AgentFRM220A, so agentNode must be of that type.
	 */
	@Override
	protected void paintLedIcon(Graphics g, 
			int axisX, int axisY, int gapX, int gapY, 
			int tuneY, boolean isFlashLed) {
		final int rackId = getRackId();
		final int siteId = getSiteId();
		final int slotId = getSlotId();
		final int remoteLinkId = getRemoteLinkId();
		final String prefix = ((AgentFRM220A)agentNode).getCardOidPrefix(
				rackId, siteId, slotId, remoteLinkId);
		final String oidIndex = ((AgentFRM220A)agentNode).getCardOidSuffix(
				rackId, siteId, slotId, remoteLinkId);
		// Power and ALM are always drawn. Type ids 5, 7 and 9 add FX_Link and SD; ids 4, 6 and 8
		// add LAN_Link and LAN_100. Any other id matches no case and draws only the first two.
		Vector<LedPanel.LED_NAME> vtLedNames = new Vector<LedPanel.LED_NAME>();
		vtLedNames.add(LedPanel.LED_NAME.Power);
		vtLedNames.add(LedPanel.LED_NAME.ALM);
		switch (getCardTypeId()) {
		case 5:
		case 7:
		case 9:
			vtLedNames.add(LedPanel.LED_NAME.FX_Link);
			vtLedNames.add(LedPanel.LED_NAME.SD);
			break;
		case 4:
		case 6:
		case 8:
			vtLedNames.add(LedPanel.LED_NAME.LAN_Link);
			vtLedNames.add(LedPanel.LED_NAME.LAN_100);
			break;
		}
		LedPanel.LED_NAME[] ledNames = new LedPanel.LED_NAME[vtLedNames.size()];
		vtLedNames.toArray(ledNames);
		// axisY is advanced inside the drawImage call: the first LED (i 0) is drawn at the
		// incoming axisY and each later one gapY lower. Each label is drawn gapX to the right of
		// its icon and tuneY below its top. The parameters are locals, so these changes stay
		// within this call.
		for (int i=0; i<ledNames.length; i++) {
			final LedPanel.LED_NAME ledName = ledNames[i];
			ImageIcon icon = getLedIcon(prefix, oidIndex, ledName, isFlashLed);
			g.drawImage(icon.getImage(), 
					axisX, axisY += (i == 0 ? 0 : gapY), icon.getImageObserver());
			g.drawString(ledName.toString(), 
					axisX + gapX, axisY + tuneY);
		}
		// startAxisY holds the Y of the last status LED, and each channel LED moves gapY down
		// before drawing, so CH1 sits one step below it. After CH8, axisX moves 90 pixels right
		// and axisY returns to startAxisY, so on a 16-channel card CH9 lines up with CH1 in a
		// second column. With 5 or 8 channels, the wrap never moves a drawn LED.
		final int startAxisY = axisY;
		// channel LEDs wrap into a second column after channel 8
		for (int i=1; i<=getChannelNum(); i++) {
			ImageIcon icon = getLedIconCH(prefix, oidIndex, i, isFlashLed);
			g.drawImage(icon.getImage(), 
					axisX, axisY += gapY, icon.getImageObserver());
			g.drawString("CH" + i, axisX + gapX, axisY + tuneY);
			if (i == 8) {
				axisX += 90;
				axisY = startAxisY;
			}
		}
	}

	/**
	 * Returns black for every LED, Power included, while the card is inactive. Otherwise ALM is
	 * green for normal and red for alarm (case-insensitive). FX_Link is green and LAN_100 orange
	 * when their text contains linkUp or link100Mbps. SD is orange when FxSignal contains
	 * detected. LAN_Link is green only on an exact case-insensitive linkUp. Any unmatched value or
	 * LED name falls through to black.
	 */
	@Override
	protected ImageIcon getLedIcon(String prefix, String oidIndex, 
			LedPanel.LED_NAME ledName, boolean isFlashLed) {
		final int rackId = getRackId();
		final int siteId = getSiteId();
		final int slotId = getSlotId();
		final int remoteLinkId = getRemoteLinkId();
		if (!((AgentFRM220A)agentNode).getCardActive(rackId, siteId, slotId, remoteLinkId)) {
			return LedPanel.LED_BLACK;
		}
		String ledStatus;
		switch (ledName) {
		case ALM:
			ledStatus = agentNode.getMibPropertyValue(prefix + "SystemStatus" + oidIndex);
			if (ledStatus.equalsIgnoreCase("normal")) {
				return LedPanel.LED_GREEN;
			} else if (ledStatus.equalsIgnoreCase("alarm")) {
				return LedPanel.LED_RED;
			}
			break;
		case Power:
			return LedPanel.LED_GREEN;
		case FX_Link:
			ledStatus = agentNode.getMibPropertyValue(prefix + "FxLink" + oidIndex);
			if (ledStatus.contains("linkUp")) {
				return LedPanel.LED_GREEN;
			}
			break;
		case SD:
			ledStatus = agentNode.getMibPropertyValue(prefix + "FxSignal" + oidIndex);
			if (ledStatus.contains("detected")) {
				return LedPanel.LED_ORANGE;
			}
			break;
		case LAN_Link:
			ledStatus = agentNode.getMibPropertyValue(prefix + "UtpLink" + oidIndex);
			if (ledStatus.equalsIgnoreCase("linkUp")) {
				return LedPanel.LED_GREEN;
			}
			break;
		case LAN_100:
			ledStatus = agentNode.getMibPropertyValue(prefix + "UtpStatus" + oidIndex);
			if (ledStatus.contains("link100Mbps")) {
				return LedPanel.LED_ORANGE;
			}
			break;
		default:
			break;
		}
		return LedPanel.LED_BLACK;
	}

	/**
	 * Checks run in priority order, so an earlier match hides later ones. An inactive card, or
	 * Active text containing inactive, gives black. Singal text containing singalLoss gives steady
	 * red. Only then do the sync, AIS, RAI and LOMF alarms apply, and a channel passing every
	 * check is green.
	 */
	private ImageIcon getLedIconCH(String prefix, String oidIndex, 
			int channelId, boolean isFlashLed) {
		final int rackId = getRackId();
		final int siteId = getSiteId();
		final int slotId = getSlotId();
		final int remoteLinkId = getRemoteLinkId();
		if (!((AgentFRM220A)agentNode).getCardActive(rackId, siteId, slotId, remoteLinkId)) {
			return LedPanel.LED_BLACK;
		}
		// Property names are concatenated as prefix, E1Ch, channel number, field and oidIndex, the
		// same shape as the E1Ch%s patterns in the E1 tab; channel 3, for example, reads prefix +
		// "E1Ch3Active" + oidIndex.
		String ledStatus = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "Active" + oidIndex);
		if (ledStatus.contains("inactive")) {
			return LedPanel.LED_BLACK;
		}
		ledStatus = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "Singal" + oidIndex);
		if (ledStatus.contains("singalLoss")) {
			return LedPanel.LED_RED;
		}
		String ledStatusSync  = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "Sync" + oidIndex);
		String ledStatusAIS   = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "RecvAIS" + oidIndex);
		String ledStatusRAI   = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "RAI" + oidIndex);
		String ledStatusLOMF  = agentNode.getMibPropertyValue(
				prefix + "E1Ch" + channelId + "LOMF" + oidIndex);
		// Any one of these alarms alternates red and black with isFlashLed. For example, Sync
		// reading syncLoss with no signal loss returns LED_RED on a flash tick and LED_BLACK
		// between ticks, so the channel blinks, while signal loss above stays steadily red.
		if (ledStatusSync.contains("syncLoss") || 
				ledStatusAIS.contains("yes") || ledStatusRAI.contains("yes") || 
				ledStatusLOMF.contains("yes")) {
			return (isFlashLed ? LedPanel.LED_RED : LedPanel.LED_BLACK);
		}
		return LedPanel.LED_GREEN;
	}

}
