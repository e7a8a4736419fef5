/*
 * Builds the configuration, function and LED views for one slot card in three variants chosen by
 * getCardType(). FRM220_1000EAS has two fibers and UTP ports 3 and 4, the _1 variants have one
 * fiber and one UTP port, and the _2F variants have two fibers and no UTP. Every widget is bound
 * to a MIB property through the inherited agentNode, keyed by oidHead + property name + oidTail.
 * Several sections are added or left out according to MIB values read while the panel is built.
 * getPropertiesPanels picks the tab builders for the variant, and getLedNames, paintLedIcon and
 * getLedIcon together turn current MIB state into coloured front-panel LEDs.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220.CardType;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.LedPanel.LED_NAME;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CardFRM220_1000EAS extends SlotFRM220 {
	
	public CardFRM220_1000EAS(DeviceNode parentNode, int slotId, int remoteLinkId, CardType cardType) {
		super(parentNode, slotId, remoteLinkId, cardType);
	}

	// Properties Panel
	
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String oidHead, String oidTail) {
		// Only the listed variants build tabs. Any other card type falls through every case and
		// gets an empty vector, so it shows no property tabs.
		CardType cardType = getCardType();
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		switch (cardType) {
		case FRM220_1000EAS: {
			// The SFP tab is added when either fiber's DD value equals "yes", ignoring case. For
			// example, Fx1DD "no" with Fx2DD "YES" still adds it. The same values are read again
			// in getPropPanelSFP to pick which fibers get an info box.
			boolean isFxDD1 = agentNode.getMibPropertyValue(oidHead + "Fx1DD" + oidTail).equalsIgnoreCase("yes");
			boolean isFxDD2 = agentNode.getMibPropertyValue(oidHead + "Fx2DD" + oidTail).equalsIgnoreCase("yes");
			vtPanels.add(getPropPanelDevice(Language.Device, oidHead, oidTail));
			vtPanels.add(getPropPanelFiber(Language.Fiber + " 1", oidHead, oidTail, 1));
			vtPanels.add(getPropPanelFiber(Language.Fiber + " 2", oidHead, oidTail, 2));
			// The UTP tabs are labelled 3 and 4 because the fibers take front ports 1 and 2. They
			// are built with interface indexes 1 and 2, because the UTP MIB keys count from 1. The
			// counter table and the LED mapping use the same offset of 2.
			vtPanels.add(getPropPanelUTP(Language.UTP + " 3", oidHead, oidTail, 1));
			vtPanels.add(getPropPanelUTP(Language.UTP + " 4", oidHead, oidTail, 2));
			vtPanels.add(getPropPanelCounter(Language.Counters, oidHead, oidTail));
			if (isFxDD1 || isFxDD2) {
				vtPanels.add(getPropPanelSFP(Language.SFP, oidHead, oidTail));
			}
			break;
		}
		case FRM220_1000EAS_1:
		case FRM220_1000EA_1: {
			// Single-fiber variants check only Fx1DD, and their tabs carry no port number in the
			// title.
			boolean isFxDD1 = agentNode.getMibPropertyValue(oidHead + "Fx1DD" + oidTail).equalsIgnoreCase("yes");
			vtPanels.add(getPropPanelDevice(Language.Device, oidHead, oidTail));
			vtPanels.add(getPropPanelFiber(Language.Fiber, oidHead, oidTail, 1));
			vtPanels.add(getPropPanelUTP(Language.UTP, oidHead, oidTail, 1));
			vtPanels.add(getPropPanelCounter(Language.Counters, oidHead, oidTail));
			if (isFxDD1) {
				vtPanels.add(getPropPanelSFP(Language.SFP, oidHead, oidTail));
			}
			break;
		}
		case FRM220_1000EAS_2F:
		case FRM220_1000EA_2F: {
			// Dual-fiber variants without UTP ports get the same fiber and SFP tabs as
			// FRM220_1000EAS but no UTP tabs.
			boolean isFxDD1 = agentNode.getMibPropertyValue(oidHead + "Fx1DD" + oidTail).equalsIgnoreCase("yes");
			boolean isFxDD2 = agentNode.getMibPropertyValue(oidHead + "Fx2DD" + oidTail).equalsIgnoreCase("yes");
			vtPanels.add(getPropPanelDevice(Language.Device, oidHead, oidTail));
			vtPanels.add(getPropPanelFiber(Language.Fiber + " 1", oidHead, oidTail, 1));
			vtPanels.add(getPropPanelFiber(Language.Fiber + " 2", oidHead, oidTail, 2));
			vtPanels.add(getPropPanelCounter(Language.Counters, oidHead, oidTail));
			if (isFxDD1 || isFxDD2) {
				vtPanels.add(getPropPanelSFP(Language.SFP, oidHead, oidTail));
			}
			break;
		}
		}
		return vtPanels;
	}

	private MibConfigPanel getPropPanelDevice(String panName, String oidHead, String oidTail) {
		int siteId = getSiteId();
		CardType cardType = getCardType();
		JPanel panConfig;
		GridBagConstraints consts;
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		// GridLayout(0, 1) stacks each setting form in a single column with as many rows as forms
		// are added.
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("DeviceActive", oidHead, oidTail).getMibForm(true, true));
		panSetting.add(agentNode.getMibProperty("PauseFrame", oidHead, oidTail).getMibForm());
		panSetting.add(agentNode.getMibProperty("AdvanceFuns", oidHead, oidTail).getMibForm());
		panSetting.add(agentNode.getMibProperty("IpMode", oidHead, oidTail).getMibForm());
		// The FhrMode setting appears only when the site id is 1.
		if (siteId == 1) {
			panSetting.add(agentNode.getMibProperty("FhrMode", oidHead, oidTail).getMibForm());
		}
		// The " *" suffix marks this form for the red-asterisk footnote added on the next row.
		panSetting.add(agentNode.getMibProperty("OamMaxPDUs", oidHead, oidTail, null, " *").getMibForm());
		panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg6 + "</HTML>"));
		
		JPanel panVlan = null;
		// Only FRM220_1000EAS gets the port VLAN section. For every other variant panVlan stays
		// null and is skipped when the tab is assembled.
		if (cardType == CardType.FRM220_1000EAS) {
			panVlan = panel.new ConfigPanel(Language.PortVLAN, new GridBagLayout());
			GridBagConstraints gcVlan = new GridBagConstraints();
			gcVlan.anchor = GridBagConstraints.NORTHWEST;
			// REMAINDER puts PortVLAN on its own row. The vertical strut after it also takes a
			// full row as spacing.
			gcVlan.gridwidth = GridBagConstraints.REMAINDER;
			panVlan.add(agentNode.getMibProperty("PortVLAN", oidHead, oidTail).getMibForm(), gcVlan);
			panVlan.add(Box.createVerticalStrut(10), gcVlan);
			// With gridwidth 1 and relative placement, the four per-port VLAN forms sit side by
			// side in one row. The labels " 1" to " 4" follow front-port numbering, and the key
			// indexes are passed alongside them.
			gcVlan.gridwidth = 1;
			panVlan.add(agentNode.getMibProperty("Fx%sVLAN", oidHead, oidTail, new Object[]{1}, " 1").getMibForm(1), gcVlan);
			panVlan.add(agentNode.getMibProperty("Fx%sVLAN", oidHead, oidTail, new Object[]{2}, " 2").getMibForm(1), gcVlan);
			panVlan.add(agentNode.getMibProperty("Utp%sVLAN", oidHead, oidTail, new Object[]{3}, " 3").getMibForm(1), gcVlan);
			panVlan.add(agentNode.getMibProperty("Utp%sVLAN", oidHead, oidTail, new Object[]{4}, " 4").getMibForm(1), gcVlan);
			// Switching back to REMAINDER makes Management the last cell of the port row. The
			// strut and footnote that follow then each take a full row.
			gcVlan.gridwidth = GridBagConstraints.REMAINDER;
			panVlan.add(agentNode.getMibProperty("Management", oidHead, oidTail).getMibForm(1), gcVlan);
			panVlan.add(Box.createVerticalStrut(10), gcVlan);
			panVlan.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg10 + "</HTML>"), gcVlan);
		}
		
		// Settings and the optional VLAN section each end their own row. GridBagLayout copies
		// constraints when a component is added, so changing weighty afterwards affects only the
		// glue. With weighty 1.0 the glue takes the spare height, keeping the sections at the top.
		panConfig = panel.getConfigurationPanel();
		consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		if (panVlan != null) {
			panConfig.add(panVlan, consts);
		}
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}

	private MibConfigPanel getPropPanelFiber(String panName, String oidHead, String oidTail, int infIndex) {
		int siteId = getSiteId();
		CardType cardType = getCardType();
		JPanel panConfig, panStatus, panSetting, panRateLimit, panLLF;
		GridBagConstraints consts;
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		// The status row uses a leading FlowLayout with no gaps, so the status forms line up left
		// to right.
		panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("Fx%sLink", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		// The remote power label gets suffix " A" for fiber 1 and " B" for any other index. This
		// follows the channel letters used elsewhere in this method.
		panStatus.add(agentNode.getMibProperty("Fx%sRemoPwrAb", oidHead, oidTail, new Object[]{infIndex}, (infIndex == 1 ? " A" : " B")).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fx%sOAMRLBStatus", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fx%sOAMLooped", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fx%sDD", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fx%sDDStatus", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());

		panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("Fx%sActive", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm(true, true));
		// Fiber 1 maps to OAM channel A and any other index to B. The property name's case depends
		// on the site: site 0 reads OamChAMode or OamChBMode, and any other site reads OAMChAMode
		// or OAMChBMode.
		if (siteId == 0) {
			String channel = (infIndex == 1 ? "A" : "B");
			panSetting.add(agentNode.getMibProperty("OamCh" + channel + "Mode", oidHead, oidTail).getMibForm());
		} else {
			String channel = (infIndex == 1 ? "A" : "B");
			panSetting.add(agentNode.getMibProperty("OAMCh" + channel + "Mode", oidHead, oidTail).getMibForm());
		}
		panSetting.add(agentNode.getMibProperty("Fx%sAls", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Fx%sLBTest", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());

		panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("Fx%sIrlIndex", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Fx%sErlIndex", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());

		panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		// The link-loss section holds one checkbox per other port listed for the variant. Each key
		// pattern takes two values: this fiber's index and the other port's number. On
		// FRM220_1000EAS, fiber 1 gets boxes for fiber 2 and UTP ports 3 and 4, and fiber 2 gets
		// fiber 1, 3 and 4.
		switch (cardType) {
		case FRM220_1000EAS: {
			panLLF.add(agentNode.getMibProperty("Fx%sLLFDepLogi", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
			// A fiber never lists itself. Index 1 pairs with 2, index 2 pairs with 1, and any
			// other index gets no fiber checkbox.
			if (infIndex == 1) {
				panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 2}, Language.Fiber + " 2 " + Language.RxLoss).getMibCheckBox());
			} else if (infIndex == 2) {
				panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 1}, Language.Fiber + " 1 " + Language.RxLoss).getMibCheckBox());
			}
			panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 3}, Language.UTP + " 3 " + Language.LinkLoss).getMibCheckBox());
			panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 4}, Language.UTP + " 4 " + Language.LinkLoss).getMibCheckBox());
			break;
		}
		case FRM220_1000EAS_1:
		case FRM220_1000EA_1: {
			// On single-fiber variants the only port to depend on is UTP port 3, so one checkbox
			// is shown with a combined label.
			panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 3}, Language.UTPLinkLoss).getMibCheckBox());
			break;
		}
		case FRM220_1000EAS_2F:
		case FRM220_1000EA_2F: {
			// Dual-fiber variants without UTP offer only the cross-fiber checkbox.
			if (infIndex == 1) {
				panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 2}, Language.Fiber + " 2 " + Language.RxLoss).getMibCheckBox());
			} else if (infIndex == 2) {
				panLLF.add(agentNode.getMibProperty("Fx%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 1}, Language.Fiber + " 1 " + Language.RxLoss).getMibCheckBox());
			}
			break;
		}
		}
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg8 + "</HTML>"));
		
		panConfig = panel.getConfigurationPanel();
		consts = panel.getDefaultGridBagConstraints();
		// Status spans the full first row. Below it, settings sit in column 0 and link-loss in
		// column 1 spanning two rows, so the rate-limit box added next lands under settings beside
		// link-loss.
		consts.gridx = 0; consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.fill = GridBagConstraints.HORIZONTAL;
		consts.gridx = 0; consts.gridy++;
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.gridx++;
		consts.gridheight = 2;
		panConfig.add(panLLF, consts);
		consts.gridx = 0; consts.gridy++;
		consts.gridwidth = 1; consts.gridheight = 1;
		panConfig.add(panRateLimit, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}

	private MibConfigPanel getPropPanelUTP(String panName, String oidHead, String oidTail, int infIndex) {
		CardType cardType = getCardType();
		JPanel panConfig, panStatus, panSetting, panRateLimit, panLLF;
		GridBagConstraints consts;

		MibConfigPanel panel = new MibConfigPanel(panName);
		// The link value is read directly, at build time, by composing the same key that the
		// Utp%sLink pattern resolves to for this index.
		String propLink = agentNode.getMibPropertyValue(oidHead + "Utp" + infIndex + "Link" + oidTail);
		panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("Utp%sLink", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		// Speed and duplex status appear only when the link value equals "link-up", ignoring case.
		// Any other value, such as a down link, hides them.
		if (propLink.equalsIgnoreCase("link-up")) {
			panStatus.add(agentNode.getMibProperty("Utp%sSpeedStatus", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
			panStatus.add(agentNode.getMibProperty("Utp%sDuplexStatus", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		}
		
		// Manual speed and duplex settings appear only when negotiation reads "manual" at build
		// time. For any other value only Active and Nego are shown.
		String propNego = agentNode.getMibPropertyValue(oidHead + "Utp" + infIndex + "Nego" + oidTail);
		panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("Utp%sActive", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Utp%sNego", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		if (propNego.equalsIgnoreCase("manual")) {
			panSetting.add(agentNode.getMibProperty("Utp%sSpeed", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
			panSetting.add(agentNode.getMibProperty("Utp%sDuplex", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		}
		
		panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("Utp%sIrlIndex", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Utp%sErlIndex", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());

		panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		// The switch covers FRM220_1000EAS and the _1 variants. Any other variant gets only the
		// footnote in this section.
		switch (cardType) {
		case FRM220_1000EAS: {
			panLLF.add(agentNode.getMibProperty("Utp%sLLFDepLogi", oidHead, oidTail, new Object[]{infIndex}, null).getMibForm());
			// On FRM220_1000EAS each UTP port can depend on either fiber. The second index passed
			// is the fiber number, 1 or 2.
			panLLF.add(agentNode.getMibProperty("Utp%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 1}, Language.Fiber + " 1 " + Language.RxLoss).getMibCheckBox());
			panLLF.add(agentNode.getMibProperty("Utp%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 2}, Language.Fiber + " 2 " + Language.RxLoss).getMibCheckBox());
			break;
		}
		case FRM220_1000EAS_1:
		case FRM220_1000EA_1: {
			// Single-fiber variants have one fiber to depend on, so one checkbox with a combined
			// label is shown.
			panLLF.add(agentNode.getMibProperty("Utp%sLLFDepPort%s", oidHead, oidTail, new Object[]{infIndex, 1}, Language.FiberRxLoss).getMibCheckBox());
			break;
		}
		}
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg9 + "</HTML>"));
		
		// Same grid as the fiber tab: status on top, settings with link-loss beside it spanning
		// two rows, and rate limits under settings.
		panConfig = panel.getConfigurationPanel();
		consts = panel.getDefaultGridBagConstraints();
		consts.gridx = 0; consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.fill = GridBagConstraints.HORIZONTAL;
		consts.gridx = 0; consts.gridy++;
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.gridx++;
		consts.gridheight = 2;
		panConfig.add(panLLF, consts);
		consts.gridx = 0; consts.gridy++;
		consts.gridwidth = 1; consts.gridheight = 1;
		panConfig.add(panRateLimit, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	private MibConfigPanel getPropPanelCounter(String panName, String oidHead, String oidTail) {
		CardType cardType = getCardType();
		// The loop bounds below come from the interface counts the card type reports. A count of
		// zero skips that loop entirely.
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum = cardType.getInterfaceNumUTP();
		JPanel panConfig, panOAMCounter;
		GridBagConstraints consts, gcCounter;
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		panOAMCounter = new JPanel(new GridBagLayout());
		gcCounter = new GridBagConstraints();
		// Builds one OAM counter box per fiber. Fiber 1 uses channel A and any other fiber uses B,
		// so fiberNum 2 gives titles ending "Channel A" and "Channel B". With fiberNum 1 the title
		// is plain.
		for (int i = 1; i <= fiberNum; i++) {
			String chanName = (i == 1 ? "A" : "B");
			String oamName = (fiberNum == 1 ? Language.OAMCounters : (Language.OAMCounters + " " + Language.Channel + " " + chanName));
			
			JPanel panChannel = null;
			panChannel = panel.new ConfigPanel(oamName, new GridLayout(0, 1));
			// The channel letter, not a number, fills the key pattern here, matching the
			// OamChAMode and OamChBMode naming in the fiber tab.
			panChannel.add(agentNode.getMibProperty("OamCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamInfoCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamInfoCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamEventCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamUniEvtCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamDupEvtCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamLbCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamLbCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarReqCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarReqCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarRspCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarRspCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamOuiCh%sTx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamOuiCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamUnknowCh%sRx", oidHead, oidTail, new Object[]{chanName}, null).getMibForm(2));
			// The default constraints place relative cells, so with two fibers the channel boxes
			// sit side by side.
			panOAMCounter.add(panChannel, gcCounter);
		}

		Vector<String> rowNameRmon = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataRmon = new Vector<Vector<MibPropertyForm>>();
		// Builds one RMON row per interface, each with In and Out columns. The row names and data
		// vectors are filled in step so their indexes line up, and getMibTablePanel receives them
		// together.
		for (int i = 1; i <= fiberNum; i++) {
			rowNameRmon.add(Language.Fiber + (fiberNum == 1 ? "" : (" " + i)));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fx%sRMONIn", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sRMONOut", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtDataRmon.add(vtRowData);
		}
		for (int i = 1; i <= utpNum; i++) {
			// UTP rows are labelled with the front-port number i + 2 while keys use i. With utpNum
			// 2, rows "UTP 3" and "UTP 4" read Utp1 and Utp2. With utpNum 1 the label is plain,
			// and with utpNum 0 no UTP row is added.
			rowNameRmon.add(Language.UTP + (utpNum == 1 ? "" : (" " + (i + 2))));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Utp%sRMONIn", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Utp%sRMONOut", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtDataRmon.add(vtRowData);
		}
		JPanel panRmon = panel.getMibTablePanel(Language.RMONCounters, rowNameRmon, vtDataRmon);
		
		panConfig = panel.getConfigurationPanel();
		consts = panel.getDefaultGridBagConstraints();
		// The OAM boxes span three rows on the left. The RMON table and the two clear buttons each
		// end a row, so they stack in those three rows to the right.
		consts.gridheight = 3;
		panConfig.add(panOAMCounter, consts);
		consts.gridheight = 1; consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panRmon, consts);
		panConfig.add(agentNode.getMibProperty("ClrOAMCnts", oidHead, oidTail).getMibButton(), consts);
		panConfig.add(agentNode.getMibProperty("ClrRMONCnts", oidHead, oidTail).getMibButton(), consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}

	private MibConfigPanel getPropPanelSFP(String panName, String oidHead, String oidTail) {
		CardType cardType = getCardType();
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		int fiberNum = cardType.getInterfaceNumFiber();
		Vector<String> rowNameFiber = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataFiber = new Vector<Vector<MibPropertyForm>>();
		// The status table lists every fiber the card type reports, whatever its DD value.
		// Single-fiber cards get an unnumbered "Fiber" row.
		for (int i = 1; i <= fiberNum; i++) {
			rowNameFiber.add(Language.Fiber + (fiberNum == 1 ? "" : (" " + i)));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fx%sDD", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fx%sDDStatus", oidHead, oidTail, new Object[]{i}, null).getMibColumn());
			vtDataFiber.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameFiber, vtDataFiber);

		JPanel panFiberInfo = new JPanel(new GridBagLayout());
		GridBagConstraints gcFiberInfo = new GridBagConstraints();
		gcFiberInfo.fill = GridBagConstraints.HORIZONTAL;
		gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
		for (int i = 1; i <= fiberNum; i++) {
			String fiberName = (fiberNum == 1 ? Language.Fiber : (Language.Fiber + " " + i));
			// An info box is built only for fibers whose DD reads "yes". For example, fiberNum 2
			// with only Fx1DD "yes" gives a single "Fiber 2"-less row of one box titled for fiber
			// 1.
			if (agentNode.getMibPropertyValue(oidHead + "Fx" + i + "DD" + oidTail).equalsIgnoreCase("yes")) {
				JPanel panSFPInfo = panel.new ConfigPanel(fiberName + " " + Language.SFPInfo, new GridLayout(0, 1));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDVendor", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPartNo", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDFiberType", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen2", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLinkLen", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLenUnit", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				// The diagnostic readings are added below the module details only when DDStatus
				// also reads "yes". Otherwise the box shows the module details alone.
				if (agentNode.getMibPropertyValue(oidHead + "Fx" + i + "DDStatus" + oidTail).equalsIgnoreCase("yes")) {
					panSFPInfo.add(new JLabel(Language.DigitalDiagnostic, JLabel.CENTER));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTxPWR", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxPWR", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxSens", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPWRMargin", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTemp", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPWRLoss", oidHead, oidTail, new Object[]{i}, null).getMibForm(2));
				}
				// The same relative constraints are reused for each box, so the boxes sit side by
				// side in one row, stretched horizontally and anchored top-left.
				panFiberInfo.add(panSFPInfo, gcFiberInfo);
			}
		}
		
		// The status table and the fiber info row each take a full row, followed by glue that
		// takes the remaining height.
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panFiberInfo, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	// Function Panel

	@Override
	protected MibFunctionPanel getFunctionPanel(String oidHead, String oidTail) {
		int siteId = getSiteId();
		CardType cardType = getCardType();
		Vector<JPanel> vtGlobalButtons;
		
		vtGlobalButtons = new Vector<JPanel>();
		// Reset and default buttons are always present, whatever the site id or variant.
		vtGlobalButtons.add(agentNode.getMibProperty("DeviceReset", oidHead, oidTail).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SetDefault", oidHead, oidTail).getMibButton(true));
		// The send-FHR buttons appear only at site 0. Variants with two fibers get channels A and
		// B, the _1 variants get channel A only, and any other variant gets none.
		if (siteId == 0) {
			switch (cardType) {
			case FRM220_1000EAS:
			case FRM220_1000EAS_2F:
			case FRM220_1000EA_2F: {
				vtGlobalButtons.add(agentNode.getMibProperty("SendFHRtoA", oidHead, oidTail).getMibButton(true));
				vtGlobalButtons.add(agentNode.getMibProperty("SendFHRtoB", oidHead, oidTail).getMibButton(true));
				break;
			}
			case FRM220_1000EAS_1:
			case FRM220_1000EA_1: {
				// The single-channel button resolves its key through the pattern with "A". This
				// names the same property as SendFHRtoA in the case above.
				vtGlobalButtons.add(agentNode.getMibProperty("SendFHRto%s", oidHead, oidTail, new Object[]{"A"}, null).getMibButton(true));
				break;
			}
			}
		}
		return new MibFunctionPanel(vtGlobalButtons);
	}

	// LED Panel

	@Override
	protected LED_NAME[] getLedNames() {
		CardType cardType = getCardType();
		// The names returned here are the LEDs shown for the variant. Each name is later resolved
		// to a colour by getLedIcon.
		switch(cardType) {
		case FRM220_1000EAS: {
			LED_NAME[] names = {LED_NAME.Power, LED_NAME.Fiber1_Link, LED_NAME.Fiber2_Link, LED_NAME.UTP3_Link, LED_NAME.UTP3_1000, LED_NAME.UTP4_Link, LED_NAME.UTP4_1000, LED_NAME.LB_Test};
			return names;
		}
		case FRM220_1000EAS_1:
		case FRM220_1000EA_1: {
			LED_NAME[] names = {LED_NAME.Power, LED_NAME.Fiber_Link, LED_NAME.UTP_Link, LED_NAME.UTP_1000, LED_NAME.LB_Test};
			return names;
		}
		case FRM220_1000EAS_2F:
		case FRM220_1000EA_2F: {
			LED_NAME[] names = {LED_NAME.Power, LED_NAME.Fiber1_Link, LED_NAME.Fiber2_Link, LED_NAME.LB_Test};
			return names;
		}
		}
		// An unlisted variant gets an empty array, so no LEDs are shown.
		LED_NAME[] empty = {};
		return empty;
	}

	@Override
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed) {
		int drawX = axisX - 5;
		int gapXNew = gapX - 3;
		super.paintLedIcon(g, drawX, axisY, gapXNew, gapY, tuneY, isFlashLed);
	}

	@Override
	protected ImageIcon getLedIcon(String oidHead, String oidTail, LED_NAME ledName, boolean isFlashLed) {
		CardType cardType = getCardType();
		// Each LED's colour comes from the MIB state at call time. Any case that finds no matching
		// condition breaks out of the switch and returns black, meaning off.
		switch(ledName) {
		case Power: {
			return LedPanel.LED_GREEN;
		}
		case Fiber_Link:
		case Fiber1_Link:
		case Fiber2_Link: {
			// The unnumbered fiber LED used by single-fiber cards always reads fiber 1. Numbered
			// fiber LEDs take their index from the LED name.
			int fiberIndex = (ledName == LED_NAME.Fiber_Link ? 1 : ledName.getInterfaceIndex());
			boolean isFxLink = agentNode.isMibPropertyInCondition(oidHead + "Fx" + fiberIndex + "Link" + oidTail, "link-up");
			if (isFxLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case UTP_Link:
		case UTP3_Link:
		case UTP4_Link: {
			// The unnumbered UTP LED reads Utp1. For numbered ones, subtracting 2 turns an index
			// of 3 or 4 into MIB keys Utp1 or Utp2, matching the tab labels.
			int utpIndex = (ledName == LED_NAME.UTP_Link ? 1 : ledName.getInterfaceIndex() - 2);
			boolean isUtp1Link = agentNode.isMibPropertyInCondition(oidHead + "Utp" + utpIndex + "Link" + oidTail, "link-up");
			if (isUtp1Link) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case UTP_1000:
		case UTP3_1000:
		case UTP4_1000: {
			int speedUtpIndex = (ledName == LED_NAME.UTP_1000 ? 1 : ledName.getInterfaceIndex() - 2);
			boolean isUtp1LinkUp = agentNode.isMibPropertyInCondition(oidHead + "Utp" + speedUtpIndex + "Link" + oidTail, "link-up");
			boolean isUtp1Speed1000 = agentNode.isMibPropertyInCondition(oidHead + "Utp" + speedUtpIndex + "SpeedStatus" + oidTail, "speed1000");
			boolean isUtp1Speed100 = agentNode.isMibPropertyInCondition(oidHead + "Utp" + speedUtpIndex + "SpeedStatus" + oidTail, "speed100");
			// Link up at 1000 gives orange and link up at 100 gives green. A down link or any
			// other speed status falls through to black.
			if (isUtp1LinkUp && isUtp1Speed1000) {
				return LedPanel.LED_ORANGE;
			} else if (isUtp1LinkUp && isUtp1Speed100) {
				return LedPanel.LED_GREEN;
			}
			break;
		}
		case LB_Test: {
			// Checks each fiber in order and returns red at the first one whose OAMRLBStatus is
			// anything but "off" or whose OAMLooped is "on". Black is returned only when no fiber
			// matches.
			int fiberNum = cardType.getInterfaceNumFiber();
			for (int i = 1; i <= fiberNum; i++) {
				boolean isOAMLBStatus = agentNode.isMibPropertyNotInCondition(oidHead + "Fx" + i + "OAMRLBStatus" + oidTail, "off");
				boolean isOAMLoop = agentNode.isMibPropertyInCondition(oidHead + "Fx" + i + "OAMLooped" + oidTail, "on");
				if (isOAMLBStatus || isOAMLoop) {
					return LedPanel.LED_RED;
				}
			}
			break;
		}
		}
		return LedPanel.LED_BLACK;
	}
}
