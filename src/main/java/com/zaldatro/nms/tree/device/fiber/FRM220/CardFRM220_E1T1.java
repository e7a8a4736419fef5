/*
 * Builds the management view of an E1/T1-over-fiber card slot: property tabs, function buttons and
 * LED colours, all from MIB values that agentNode returns for keys formed as prefix + name +
 * suffix. getPropertiesPanels always adds a fiber tab and an E1/T1 tab, and adds an SFP tab when
 * the FxDD value is "yes". Each tab builder puts a status row across the top, setting or
 * information columns below it, and glue at the end. getLedNames fixes which LEDs appear and in
 * what order, and getLedIcon maps each of them to a colour from the current values, with
 * isFlashLed selecting the lit phase of blinking states.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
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

/**
 * Card-specific layer over SlotFRM220 that supplies the panels, buttons and LEDs through the
 * overridden hooks.
 */
public class CardFRM220_E1T1 extends SlotFRM220 {
	public CardFRM220_E1T1(DeviceNode parentNode, int slotId, int remoteLinkId,
			EmsAgentFRM220.CardType cardType) {
		super(parentNode, slotId, remoteLinkId, cardType);
	}

	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String prefix,
			String suffix) {
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();

		vtPanels.add(getPropPanelFiber(Language.Fiber, prefix, suffix));
		vtPanels.add(getPropPanelE1T1(Language.E1T1, prefix, suffix));
		// The match is case-insensitive and any value other than "yes" leaves out the SFP tab. For
		// example, prefix p and suffix s read the key p + "FxDD" + s.
		if (agentNode.getMibPropertyValue(prefix + "FxDD" + suffix)
				.equalsIgnoreCase("yes"))
			vtPanels.add(getPropPanelSFP(Language.SFP, prefix, suffix));

		return vtPanels;
	}

	private MibConfigPanel getPropPanelFiber(String panName, String prefix,
			String suffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4,
				new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("FxLink", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("FxSignal", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("FxFEF", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("Teststate", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("FxDD", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("DDStatus", prefix, suffix)
				.getMibForm());

		// Setting
		JPanel panSetting = panel.new ConfigPanel(Language.Setting,
				new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("PortActive", prefix, suffix)
				.getMibForm(true, true));
		panSetting.add(agentNode.getMibProperty("Als", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("Lbsetting", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("FxLinkAlarm", prefix, suffix)
				.getMibForm());

		// The status row spans the full width through REMAINDER. Resetting gridwidth to 1 places
		// the settings block as one cell in the next row.
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		// The glue closes the last row with weighty 1, so that row takes the spare vertical space
		// instead of the blocks spreading down the panel.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	private MibConfigPanel getPropPanelE1T1(String panName, String prefix,
			String suffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4,
				new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("Signal", prefix, suffix)
				.getMibForm());
		panStatus
				.add(agentNode.getMibProperty("Sync", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("Rdstate", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("Tdstate", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("ReAIS", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("ConType", prefix, suffix)
				.getMibForm());

		// Setting
		String propFullE1 = agentNode.getMibPropertyValue(prefix
				+ "FullFractional" + suffix);

		JPanel panSetting = panel.new ConfigPanel(Language.Setting,
				new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("E1T1sel", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("LineCode", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("FullFractional", prefix,
				suffix).getMibForm());
		// Framer appears only in fractional mode and keeps its place right after FullFractional;
		// any other value, compared case-insensitively, leaves it out.
		if (propFullE1.equalsIgnoreCase("fraction-e1t1"))
			panSetting.add(agentNode.getMibProperty("Framer", prefix, suffix)
					.getMibForm());
		panSetting.add(agentNode.getMibProperty("Crc", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("UnusedTimeslotCode", prefix,
				suffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("Trtimesource", prefix, suffix)
				.getMibForm());
		panSetting.add(agentNode.getMibProperty("RelossTrais", prefix, suffix)
				.getMibForm());
		// Timeslot and Rate are likewise shown only for "fraction-e1t1", and they sit just before
		// LinkAlarm.
		if (propFullE1.equalsIgnoreCase("fraction-e1t1")) {
			panSetting.add(agentNode.getMibProperty("Timeslot", prefix, suffix)
					.getMibForm());
			panSetting.add(agentNode.getMibProperty("Rate", prefix, suffix)
					.getMibForm());
		}
		panSetting.add(agentNode.getMibProperty("LinkAlarm", prefix, suffix)
				.getMibForm());

		// Layout
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	private MibConfigPanel getPropPanelSFP(String panName, String prefix,
			String suffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4,
				new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("FxDD", prefix, suffix)
				.getMibForm());
		panStatus.add(agentNode.getMibProperty("DDStatus", prefix, suffix)
				.getMibForm());

		// SFP Information
		JPanel panSFPInfo = null;
		if (agentNode.getMibPropertyValue(prefix + "FxDD" + suffix)
				.equalsIgnoreCase("yes")) {
			panSFPInfo = panel.new ConfigPanel(Language.SFPInfo,
					new GridLayout(0, 1));
			panSFPInfo.add(agentNode.getMibProperty("DDVendor", prefix, suffix)
					.getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDPartNo", prefix, suffix)
					.getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDFiberType", prefix,
					suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDWaveLen", prefix, suffix)
					.getMibForm(2));
			panSFPInfo.add(agentNode
					.getMibProperty("DDWaveLen2", prefix, suffix).getMibForm(
							2));
			panSFPInfo.add(agentNode.getMibProperty("DDLinkLen", prefix, suffix)
					.getMibForm(2));
		}

		// Digital Diagnostic
		JPanel panDDInfo = null;
		if (agentNode.getMibPropertyValue(prefix + "DDStatus" + suffix)
				.equalsIgnoreCase("yes")) {
			panDDInfo = panel.new ConfigPanel(Language.DigitalDiagnostic,
					new GridLayout(0, 1));
			panDDInfo.add(agentNode.getMibProperty("DDTxPwr", prefix, suffix)
					.getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxPwr", prefix, suffix)
					.getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxSens", prefix, suffix)
					.getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDPwrMargin", prefix,
					suffix).getMibForm(2));
			panDDInfo.add(agentNode
					.getMibProperty("DDPwrLoss", prefix, suffix).getMibForm(
							2));
			panDDInfo.add(agentNode.getMibProperty("DDTemp", prefix, suffix)
					.getMibForm(2));
		}

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		// With gridwidth 1, whichever of the two information blocks exist sit side by side in the
		// row under the status. When both are null, only the status and the glue remain.
		consts.gridwidth = 1;
		if (panSFPInfo != null)
			panConfig.add(panSFPInfo, consts);
		if (panDDInfo != null)
			panConfig.add(panDDInfo, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	@Override
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix) {
		// Two buttons, PortReset and SetDefault, in that order, each made by getMibButton(true)
		// and handed to MibFunctionPanel as the card's global functions.
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty("PortReset", prefix,
				suffix).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SetDefault", prefix,
				suffix).getMibButton(true));

		return new MibFunctionPanel(vtGlobalButtons);
	}

	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		// Eight LEDs in display order; getLedIcon is asked for the colour of each of these names.
		LedPanel.LED_NAME[] ledNames = { LedPanel.LED_NAME.Power,
				LedPanel.LED_NAME.FX_Link, LedPanel.LED_NAME.E1T1_Sig,
				LedPanel.LED_NAME.Test, LedPanel.LED_NAME.Sync,
				LedPanel.LED_NAME.RD, LedPanel.LED_NAME.TD,
				LedPanel.LED_NAME.AIS };
		return ledNames;
	}

	@Override
	protected ImageIcon getLedIcon(String prefix, String suffix,
			LedPanel.LED_NAME ledName, boolean isFlashLed) {
		// A case that returns nothing breaks out to the final LED_BLACK, so black means off or not
		// in the expected state. The flashing states come back green only when isFlashLed is true,
		// so they alternate between green and black across successive calls.
		switch (ledName) {
		case AIS: {
			String ledAIS = agentNode.getMibPropertyValue(prefix + "ReAIS"
					+ suffix);
			// Red only when ReAIS is "yes", ignoring case; otherwise black.
			if (ledAIS.equalsIgnoreCase("yes"))
				return LedPanel.LED_RED;
		}
			break;
		case E1T1_Sig: {
			String ledSignal = agentNode.getMibPropertyValue(prefix + "Signal"
					+ suffix);
			// Green only when Signal is "normal".
			if (ledSignal.equalsIgnoreCase("normal"))
				return LedPanel.LED_GREEN;
		}
			break;
		case FX_Link: {
			String ledFxLink = agentNode.getMibPropertyValue(prefix + "FxLink"
					+ suffix);
			// Link-up with FxFEF "detected" gives green only in the flash phase, so it blinks.
			// Link-up with any other FxFEF value gives steady green. Any other FxLink value gives
			// black. For example, link-up and detected with isFlashLed false returns black.
			if (ledFxLink.equalsIgnoreCase("link-up")) {
				String ledFxFEF = agentNode.getMibPropertyValue(prefix
						+ "FxFEF" + suffix);
				if (ledFxFEF.equalsIgnoreCase("detected")) {
					if (isFlashLed)
						return LedPanel.LED_GREEN;
				} else
					return LedPanel.LED_GREEN;
			}
		}
			break;
		case Power: {
			// Always green, with no MIB value read.
			return LedPanel.LED_GREEN;
		}
		case RD: {
			String ledRD = agentNode.getMibPropertyValue(prefix + "Rdstate"
					+ suffix);
			// "on" gives steady green, "flash" gives green only in the flash phase, and any other
			// value gives black.
			if (ledRD.equalsIgnoreCase("on"))
				return LedPanel.LED_GREEN;
			else if (ledRD.equalsIgnoreCase("flash")) {
				if (isFlashLed)
					return LedPanel.LED_GREEN;
			}
		}
			break;
		case Sync: {
			String ledSync = agentNode.getMibPropertyValue(prefix + "Sync"
					+ suffix);
			// Green only when Sync is "sync".
			if (ledSync.equalsIgnoreCase("sync"))
				return LedPanel.LED_GREEN;
		}
			break;
		case TD: {
			String ledTD = agentNode.getMibPropertyValue(prefix + "Tdstate"
					+ suffix);
			// Same rule as RD, applied to the Tdstate value.
			if (ledTD.equalsIgnoreCase("on"))
				return LedPanel.LED_GREEN;
			else if (ledTD.equalsIgnoreCase("flash")) {
				if (isFlashLed)
					return LedPanel.LED_GREEN;
			}
		}
			break;
		case Test: {
			String ledTest = agentNode.getMibPropertyValue(prefix + "Teststate"
					+ suffix);
			// Red only while Teststate is "at-test-mode".
			if (ledTest.equalsIgnoreCase("at-test-mode"))
				return LedPanel.LED_RED;
		}
			break;
		default:
			break;
		}

		// Reached when no case returned a colour, including the default for any name not handled
		// above.
		return LedPanel.LED_BLACK;
	}

}
