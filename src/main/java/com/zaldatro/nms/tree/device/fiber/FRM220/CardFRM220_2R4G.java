/*
 * Builds the management view of an FRM220 2R4G card: property panels, function buttons and
 * front-panel LED colours, all driven by MIB values read through agentNode. getPropertiesPanels
 * always adds a Device panel and a Fiber panel. It adds an SFP panel when a fiber port reports DD
 * as "yes". Each panel method asks getCardType() for the fiber port count and port names, then
 * builds one table row or box per port from 1 to that count. getLedNames picks the LED set for the
 * 2S or 3S variant, and getLedIcon colours each LED by testing MIB properties named oidPrefix +
 * property + oidSuffix.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220.CardType;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.LedPanel.LED_NAME;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Class CardFRM220_2R4G - FRM220 2R4G Card
 */
public class CardFRM220_2R4G extends SlotFRM220 {

	/**
	 * Instantiates a new FRM220 2R4G card.
	 *
	 * @param parentNode the parent node
	 * @param slotId the slot id
	 * @param raddress the remote link id
	 * @param cardType the card type
	 */
	public CardFRM220_2R4G(DeviceNode parentNode, int slotId, int raddress, EmsAgentFRM220.CardType cardType) {
		// Adds no state of its own; slot, remote address and card type are all handed to
		// SlotFRM220, and getCardType() later drives every variant-specific choice here.
		super(parentNode, slotId, raddress, cardType);
	}

	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String oidPrefix, String oidSuffix) {
		// Fiber ports are numbered from 1, so the loop below runs 1..fiberNum; with zero ports no
		// SFP panel is ever added.
		int fiberNum = getCardType().getInterfaceNumFiber();
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelFiber(Language.Fiber, oidPrefix, oidSuffix));
		// The SFP panel is shown once any fiber port has an SFP with DD support
		for (int i = 1; i <= fiberNum; i++) {
			// The OID is built by plain concatenation, e.g. port 2 reads oidPrefix + "Fx2DD" +
			// oidSuffix; the comparison ignores case, and the break keeps the SFP panel from being
			// added twice when several ports qualify.
			if (agentNode.getMibPropertyValue(oidPrefix + "Fx" + i + "DD" + oidSuffix).equalsIgnoreCase("yes")) {
				vtPanels.add(getPropPanelSFP(Language.SFP, oidPrefix, oidSuffix));
				break;
			}
		}

		// Panels come back in the order Device, Fiber, then SFP if present.
		return vtPanels;
	}

	/**
	 * Gets the property panel device.
	 * 
	 * @param panName the Name of property panel
	 * @param oidPrefix the oid prefix
	 * @param oidSuffix the oid suffix
	 * @return the property panel device
	 */
	private MibConfigPanel getPropPanelDevice(String panName, String oidPrefix, String oidSuffix) {
		CardType cardType = getCardType();
		MibConfigPanel panel = new MibConfigPanel(panName);
		Vector<MibPropertyForm> vtMibForms = new Vector<MibPropertyForm>();

		// Setting Panel
		vtMibForms.add(agentNode.getMibProperty("DeviceActive", oidPrefix, oidSuffix).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("LossPropagation", oidPrefix, oidSuffix).getMibForm());
		// Only the 3S variant shows OpticFxPro and ActivePath; these are the same properties
		// getLedIcon reads for its Auto, Semi, Online_Pri and Online_Sec LEDs, which only the 3S
		// LED list contains.
		if (cardType == CardType.FRM220_2R4G_3S) {
			vtMibForms.add(agentNode.getMibProperty("OpticFxPro", oidPrefix, oidSuffix).getMibForm());
			vtMibForms.add(agentNode.getMibProperty("ActivePath", oidPrefix, oidSuffix).getMibForm());
		}
		vtMibForms.add(agentNode.getMibProperty("Lbsetting", oidPrefix, oidSuffix).getMibForm());
		JPanel panSetting = panel.getMibParamPanel(Language.Setting, vtMibForms);

		// Configuration Panel
		JPanel panConfig = panel.getConfigurationPanel();

		// The settings block takes one grid cell, then a glue with weighty 1.0 and REMAINDER width
		// soaks up the spare vertical space so the settings stay at the top; weighty is raised
		// only after the settings are added so they keep their natural height.
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * Gets the property panel fiber.
	 * 
	 * @param panName the Name of property panel
	 * @param oidPrefix the oid prefix
	 * @param oidSuffix the oid suffix
	 * @return the property panel fiber
	 */
	private MibConfigPanel getPropPanelFiber(String panName, String oidPrefix, String oidSuffix) {
		CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();
		MibConfigPanel panel = new MibConfigPanel(panName);

		// Status Panel
		Vector<String> rowName = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtData = new Vector<Vector<MibPropertyForm>>();
		// rowName and vtData are filled in the same loop so label i and row i stay aligned; each
		// row holds four status columns for one port, with %s in the property name filled from the
		// port index passed in the Object array.
		for (int i = 1; i <= fiberNum; i++) {
			rowName.add(Language.Fiber + " " + cardType.getInterfaceNameFiber(i));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fx%sLink", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sTxFail", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtData.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowName, vtData);

		// Setting Panel
		Vector<String> rowNameSetting = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataSetting = new Vector<Vector<MibPropertyForm>>();
		// A second, separate table is built for the editable ALS mode, one single-column row per
		// port, labelled the same way as the status table.
		for (int i = 1; i <= fiberNum; i++) {
			rowNameSetting.add(Language.Fiber + " " + cardType.getInterfaceNameFiber(i));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fx%sAlsMode", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtDataSetting.add(vtRowData);
		}
		JPanel panSetting = panel.getMibTablePanel(Language.Setting, rowNameSetting, vtDataSetting);

		// Configuration Panel
		JPanel panConfig = panel.getConfigurationPanel();

		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// The status table spans the full width; the settings table then starts a new row at width
		// 1, and the glue below fills the rest.
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * Gets the property panel SFP.
	 * 
	 * @param panName the Name of property panel
	 * @param oidPrefix the oid prefix
	 * @param oidSuffix the oid suffix
	 * @return the property panel SFP
	 */
	private MibConfigPanel getPropPanelSFP(String panName, String oidPrefix, String oidSuffix) {
		CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();
		MibConfigPanel panel = new MibConfigPanel(panName);

		// Status Panel
		Vector<String> rowNameStatus = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataStatus = new Vector<Vector<MibPropertyForm>>();
		for (int i = 1; i <= fiberNum; i++) {
			rowNameStatus.add(Language.Fiber + " " + cardType.getInterfaceNameFiber(i));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			// The SFP status table repeats only the DD and DDStatus columns from the Fiber panel
			// so this page can be read on its own.
			vtRowData.add(agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
			vtDataStatus.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameStatus, vtDataStatus);

		// SFP Info Panel
		JPanel panFiberInfo = new JPanel(new GridBagLayout());
		GridBagConstraints gcFiberInfo = new GridBagConstraints();
		gcFiberInfo.fill = GridBagConstraints.HORIZONTAL;
		gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
		// Only ports whose DD value is "yes" get an info box, so panFiberInfo can hold fewer boxes
		// than there are ports; with default RELATIVE grid positions the boxes are placed side by
		// side in one row.
		for (int i = 1; i <= fiberNum; i++) {
			String fiberName = Language.Fiber + " " + cardType.getInterfaceNameFiber(i);
			if (agentNode.getMibPropertyValue(oidPrefix + "Fx" + i + "DD" + oidSuffix).equalsIgnoreCase("yes")) {
				// GridLayout(0, 1) gives a single column whose row count grows with each field
				// added.
				JPanel panSFPInfo = panel.new ConfigPanel(fiberName + " " + Language.SFPInfo, new GridLayout(0, 1));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDVendor", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPartNo", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDFiberType", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen2", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLinkLen", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLenUnit", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				// Live diagnostic readings (power, sensitivity, margin, temperature) are added
				// under a centred heading only when this port's DDStatus is also "yes"; otherwise
				// the box shows just the static module data.
				if (agentNode.getMibPropertyValue(oidPrefix + "Fx" + i + "DDStatus" + oidSuffix).equalsIgnoreCase("yes")) {
					panSFPInfo.add(new JLabel(Language.DigitalDiagnostic, JLabel.CENTER));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTxPWR", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxPWR", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxSens", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPWRMargin", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTemp", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(JLabel.LEFT));
				}
				panFiberInfo.add(panSFPInfo, gcFiberInfo);
			} 
		}

		// Configuration Panel
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		// The same constraints place the status table and then the info row, each on its own
		// full-width row, before the glue pushes them to the top.
		panConfig.add(panFiberInfo, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	@Override
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix) {
		// Offers two card-wide action buttons, PortReset and SetToDefault, each built from its MIB
		// property.
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty("PortReset", prefix, suffix).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SetToDefault", prefix, suffix).getMibButton(true));
		return new MibFunctionPanel(vtGlobalButtons);
	}

	@Override
	protected LED_NAME[] getLedNames() {
		// The switch has no default, so any card type other than the 2S and 3S variants gets null.
		LED_NAME[] ledNames = null;
		CardType cardType = getCardType();
		switch (cardType) {
			case FRM220_2R4G_2S:
				// The 2S variant shows link, loopback and alarm LEDs for the line side and the
				// client side.
				ledNames = new LED_NAME[] { LED_NAME.Power, LED_NAME.System, 
						LED_NAME.Line_Link, LED_NAME.Line_LBT, LED_NAME.Line_Alarm, 
						LED_NAME.Client_Link, LED_NAME.Client_LBT, LED_NAME.Client_Alarm };
				break;
			case FRM220_2R4G_3S:
				// The 3S variant has no loopback LEDs; it shows primary and secondary path links
				// and alarms, which path is online, and whether protection is auto or semi-auto.
				ledNames = new LED_NAME[] { LED_NAME.Power, LED_NAME.System, 
						LED_NAME.Line_Link, LED_NAME.Line_Alarm, 
						LED_NAME.Pri_Link, LED_NAME.Pri_Alarm, 
						LED_NAME.Sec_Link, LED_NAME.Sec_Alarm, 
						LED_NAME.Online_Pri, LED_NAME.Online_Sec, 
						LED_NAME.Auto, LED_NAME.Semi };
				break;
		}
		return ledNames;
	}

	@Override
	protected ImageIcon getLedIcon(String oidPrefix, String oidSuffix, LED_NAME ledName, boolean isFlashLed) {
		// Each case either returns a colour or breaks to the final LED_BLACK, so an LED whose
		// condition is not met is shown as off.
		switch (ledName) {
		case Power:
			return LedPanel.LED_GREEN;
		// Auto and Semi both read OpticFxPro; since they test different values, at most one of
		// them can be green.
		case Auto: {
			boolean isAuto = agentNode.isMibPropertyInCondition(oidPrefix + "OpticFxPro" + oidSuffix, "auto");
			if (isAuto) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case Semi: {
			boolean isSemi = agentNode.isMibPropertyInCondition(oidPrefix + "OpticFxPro" + oidSuffix, "semi-auto");
			if (isSemi) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case Online_Pri: {
			boolean isOnlinePri = agentNode.isMibPropertyInCondition(oidPrefix + "ActivePath" + oidSuffix, "primary");
			if (isOnlinePri) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case Online_Sec: {
			boolean isOnlineSec = agentNode.isMibPropertyInCondition(oidPrefix + "ActivePath" + oidSuffix, "secondary");
			if (isOnlineSec) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case System:
			return LedPanel.LED_GREEN;
		case Client_Link:
		case Line_Link:
		case Pri_Link:
		case Sec_Link: {
			// LEDs map to fiber ports: Line to 1, Client and Pri to 2, Sec to 3; e.g. Sec_Link
			// reads oidPrefix + "Fx3Link" + oidSuffix and is green only when it equals "link-up".
			int fiberIndex = 0;
			switch (ledName) {
				case Client_Link:
				case Pri_Link:
					fiberIndex = 2;
					break;
				case Line_Link:
					fiberIndex = 1;
					break;
				case Sec_Link:
					fiberIndex = 3;
					break;
			}
			boolean isFxLink = agentNode.isMibPropertyInCondition(oidPrefix + "Fx" + fiberIndex + "Link" + oidSuffix, "link-up");
			if (isFxLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case Client_LBT:
		case Line_LBT: {
			// "all-enable" lights both loopback LEDs, while "primary-secondary-enable" lights only
			// Client_LBT and "line-side-enable" only Line_LBT.
			boolean isLBAll = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "all-enable");
			switch (ledName) {
				case Client_LBT: {
					boolean isLBClient = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "primary-secondary-enable");
					if (isLBClient || isLBAll) {
						return LedPanel.LED_GREEN;
					}
					break;
				}
				case Line_LBT: {
					boolean isLBLine = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "line-side-enable");
					if (isLBLine || isLBAll) {
						return LedPanel.LED_GREEN;
					}
					break;
				}
			}
			break;
		}			
		case Client_Alarm:
		case Line_Alarm:
		case Pri_Alarm:
		case Sec_Alarm: {
			// Same LED-to-port mapping as for the link LEDs, here applied to the port's TxFail
			// value.
			int fiberIndex = 0;
			switch (ledName) {
				case Client_Alarm:
				case Pri_Alarm:
					fiberIndex = 2;
					break;
				case Line_Alarm:
					fiberIndex = 1;
					break;
				case Sec_Alarm:
					fiberIndex = 3;
					break;
			}
			boolean isFxAlarm = agentNode.isMibPropertyInCondition(oidPrefix + "Fx" + fiberIndex + "TxFail" + oidSuffix, "fail");
			if (isFxAlarm) {
				// A transmit failure shows steady red because it returns before isFlashLed is
				// checked.
				return LedPanel.LED_RED;
			}
			
			// Loopback on the 3S card flashes the alarm LED
			CardType cardType = getCardType();
			// On the 3S card an active loopback turns the alarm red only in calls where isFlashLed
			// is true and black otherwise, so alternating calls make it blink; the 2S card skips
			// this, and Client_Alarm has no case below.
			if (cardType == CardType.FRM220_2R4G_3S) {
				boolean isLBFxAll = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "all-enable");
				boolean isLBLine = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "line-side-enable");
				boolean isLBPriSec = agentNode.isMibPropertyInCondition(oidPrefix + "Lbsetting" + oidSuffix, "primary-secondary-enable");
				switch (ledName) {
					case Line_Alarm:
						if ((isLBLine || isLBFxAll) && isFlashLed) {
							return LedPanel.LED_RED;
						}
						break;
					case Pri_Alarm:
					case Sec_Alarm:
						if ((isLBPriSec || isLBFxAll) && isFlashLed) {
							return LedPanel.LED_RED;
						}
						break;
				}
			}
			break;
		}
		}
		// Any LED whose condition was not met ends here and is shown as off.
		return LedPanel.LED_BLACK;
	}
}
