/*
 * Builds the Swing property tabs, function buttons and LED icons for one FRM220 slot card that has
 * a fiber port, a UTP port and an optional SFP module. Values come from agentNode, looked up by
 * prefix + property name + suffix. getPropertiesPanels assembles the tabs, and each tab lays out
 * its Status, Setting and other groups on MibConfigPanel's configuration panel with GridBag
 * constraints. The site id from getSiteId controls two items: the FhrMode setting appears at site
 * 1 and the SendFHR button at site 0. getLedIcon turns card values into green or black icons for
 * the names that getLedNames returns.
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
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CardFRM220_100I extends SlotFRM220{

	public CardFRM220_100I(DeviceNode parentNode, int slotId, int remoteLinkId,EmsAgentFRM220.CardType cardType) {
		super(parentNode, slotId, remoteLinkId,cardType);
	}

	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String prefix, String suffix) {
		// The vector's order is Fiber, then UTP, then SFP when it is present.
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		
		vtPanels.add(getPropPanelFiber(Language.Fiber, prefix, suffix));

		vtPanels.add(getPropPanelUTP(Language.UTP, prefix, suffix));
		
		// FxDD is compared without regard to case, so only a value of "yes" adds the SFP tab; any
		// other value leaves two panels.
		if(agentNode.getMibPropertyValue(prefix + "FxDD" + suffix).equalsIgnoreCase("yes"))
				vtPanels.add(getPropPanelSFP(Language.SFP, prefix, suffix));
		
		return vtPanels;
	}
	
	// ==================================Fiber Panel========================================================
	private MibConfigPanel getPropPanelFiber(String panName, String prefix, String suffix) {
		// The site id is read once here and used only at the FhrMode check below.
		final int siteId = getSiteId();
		MibConfigPanel panel = new MibConfigPanel(panName);

		// properties of Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEFT, 0, 0));
		panStatus.add(agentNode.getMibProperty("FxLink", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("FxRxAct", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("FxFEF", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("FxRemoPWRAb", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("FxLBStatus", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("FxDD", prefix, suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("DDStatus", prefix, suffix).getMibForm());
		
		// properties of Setting
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("PortActive", prefix, suffix).getMibForm(true, true));
		panSetting.add(agentNode.getMibProperty("OpMode", prefix, suffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("LfpMode", prefix, suffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("AlsMode", prefix, suffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("FxLBTest", prefix, suffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("InBandManag", prefix, suffix).getMibForm(true, true));
		// FhrMode is shown only for site 1; getFunctionPanel gives site 0 a SendFHR button
		// instead.
		if(siteId == 1)
			panSetting.add(agentNode.getMibProperty("FhrMode", prefix, suffix).getMibForm());
	
		// properties of RateLimit
		String IRLMode = agentNode.getMibPropertyValue(prefix + "IrlMode" + suffix);
		String IRLValue = agentNode.getMibPropertyValue(prefix + "IrlMult" + suffix);
		String ERLMode = agentNode.getMibPropertyValue(prefix + "ErlMode" + suffix);
		String ERLValue = agentNode.getMibPropertyValue(prefix + "ErlMult" + suffix);

		String IRLRate = Language.NoLimit;
		// In n32k mode the rate is the multiplier times 32 in Kb, so IrlMult "4" gives "128 Kb".
		// Integer.parseInt throws NumberFormatException if the multiplier is not an integer
		// string.
		if (IRLMode.equalsIgnoreCase("n32k")) {
			IRLRate = "<FONT color='red'>" + 32 * Integer.parseInt(IRLValue) + " Kb</FONT>";
		} else if (IRLMode.equalsIgnoreCase("n512k")) {
			// In n512k mode the arithmetic is done in double, so "3" gives 500.0*3/1000.0 = "1.5
			// Mb" and "2" prints as "2.0 Mb". Any other mode keeps Language.NoLimit.
			IRLRate = "<FONT color='red'>" + 500.0 * Integer.parseInt(IRLValue) / 1000.0 + " Mb</FONT>";
		}

		// Egress uses the same two modes and formulas as ingress, with ErlMode and ErlMult.
		String ERLRate = Language.NoLimit;
		if (ERLMode.equalsIgnoreCase("n32k")) {
			ERLRate = "<FONT color='red'>" + 32 * Integer.parseInt(ERLValue) + " Kb</FONT>";
			
		} else if (ERLMode.equalsIgnoreCase("n512k")) {
			ERLRate = "<FONT color='red'>" + 500.0 * Integer.parseInt(ERLValue) / 1000.0 + " Mb</FONT>";
		}

		
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridBagLayout());
		GridBagConstraints csRateLimit = new GridBagConstraints();
		csRateLimit.fill = GridBagConstraints.BOTH;
		Box boxRL = Box.createVerticalBox();
		// The label is HTML, so &nbsp entities supply the spacing and the FONT tags colour each
		// computed rate red; the No Limit text is left uncoloured.
		boxRL.add(new JLabel("<HTML>&nbsp&nbsp IRL:  " + IRLRate + 
				"&nbsp&nbsp&nbsp&nbsp&nbsp ERL:  " + ERLRate+ "</HTML>"));
		// REMAINDER makes the summary label fill its own row. Each following row is then built as
		// mode form and 10-pixel strut at width 1, with the multiplier form closing the row at
		// REMAINDER.
		csRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(boxRL, csRateLimit);
		csRateLimit.gridwidth=1;
		panRateLimit.add(agentNode.getMibProperty("IrlMode",prefix,suffix).getMibForm(), csRateLimit);
		panRateLimit.add(Box.createHorizontalStrut(10), csRateLimit);
		csRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(agentNode.getMibProperty("IrlMult",prefix,suffix).getMibForm(false, false), csRateLimit);
		
		// gridwidth must go back to 1 before the egress row; if it stayed at REMAINDER, ErlMode
		// and the strut would each take a whole row.
		csRateLimit.gridwidth=1;
		panRateLimit.add(agentNode.getMibProperty("ErlMode",prefix,suffix).getMibForm(), csRateLimit);
		panRateLimit.add(Box.createHorizontalStrut(10), csRateLimit);
		csRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(agentNode.getMibProperty("ErlMult",prefix,suffix).getMibForm(false, false), csRateLimit);
		
		// gridwidth is still REMAINDER from the ErlMult form, so each of the two starred notes
		// lands on its own row.
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg4+"</HTML>"), csRateLimit);
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg5+"</HTML>"), csRateLimit);
				
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// Status spans the full width. Setting and RateLimit follow at width 1, so they sit side
		// by side on the next row.
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		panConfig.add(panRateLimit, consts);
		// Glue with weighty 1.0 takes up the leftover vertical space, which keeps the groups
		// packed at the top instead of spread out.
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	// =========================UTP Panel===========================================================
	private MibConfigPanel getPropPanelUTP(String panName, String prefix, String suffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// The link state is read first because the speed and duplex status forms are added only
		// when it is "link-up".
		String propLink = agentNode.getMibPropertyValue(prefix + "UtpLink" + suffix);
		
		// properties of Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEFT, 0, 0));
		panStatus.add(agentNode.getMibProperty("UtpLink",prefix,suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("UtpRxAct",prefix,suffix).getMibForm());
		if(propLink.equalsIgnoreCase("link-up")){
			panStatus.add(agentNode.getMibProperty("UtpSpeedStatus",prefix,suffix).getMibForm());
			panStatus.add(agentNode.getMibProperty("UtpDuplexStatus",prefix,suffix).getMibForm());
		}
		// Negotiation mode decides the settings: the fixed speed and duplex forms appear only when
		// UtpNego is "manual".
		String propNego = agentNode.getMibPropertyValue(prefix + "UtpNego" + suffix);
		
		// properties of Setting
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("UtpNego",prefix,suffix).getMibForm());
		if(propNego.equalsIgnoreCase("manual")){
			panSetting.add(agentNode.getMibProperty("UtpSpeed",prefix,suffix).getMibForm());
			panSetting.add(agentNode.getMibProperty("UtpDuplex",prefix,suffix).getMibForm());
		}
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		// Only Setting shares the second row here; the UTP tab has no rate-limit group.
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	// =========================SFP Panel===========================================================
	private MibConfigPanel getPropPanelSFP(String panName, String prefix, String suffix) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// properties of Status
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEFT, 0, 0));
		panStatus.add(agentNode.getMibProperty("FxDD",prefix,suffix).getMibForm());
		panStatus.add(agentNode.getMibProperty("DDStatus",prefix,suffix).getMibForm());
		
		// Both info groups stay null unless their flag reads "yes", and each is added to the
		// layout only when it is non-null.
		JPanel panSFPInfo	=	null;
		// FxDD is read again here, so this method builds the SFP info group only when the value is
		// "yes", whatever its caller checked.
		if(agentNode.getMibPropertyValue(prefix + "FxDD" + suffix).equalsIgnoreCase("yes")){
			panSFPInfo = panel.new ConfigPanel(Language.SFPInfo, new GridLayout(0, 1));
			panSFPInfo.add(agentNode.getMibProperty("DDVendor",prefix,suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDPartNo",prefix,suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDFiberType",prefix,suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDWaveLen",prefix,suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDWaveLen2",prefix,suffix).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDLinkLen",prefix,suffix).getMibForm(2));
		}
		
		JPanel panDDInfo	= null;
		// The diagnostic readings (power, sensitivity, margin, loss, temperature) are shown only
		// when DDStatus is "yes", separately from FxDD.
		if(agentNode.getMibPropertyValue(prefix + "DDStatus" + suffix).equalsIgnoreCase("yes")){
			panDDInfo = panel.new ConfigPanel(Language.DigitalDiagnostic, new GridLayout(0, 1));
			panDDInfo.add(agentNode.getMibProperty("DDTxPWR",prefix,suffix).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxPWR",prefix,suffix).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxSens",prefix,suffix).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDPWRMargin",prefix,suffix).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDPWRLoss",prefix,suffix).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDTemp",prefix,suffix).getMibForm(2));
		}
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		// Width 1 puts whichever info groups exist side by side on one row below Status.
		consts.gridwidth = 1;
		if(panSFPInfo!=null)
			panConfig.add(panSFPInfo, consts);
		if(panDDInfo!=null)
			panConfig.add(panDDInfo, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}
	
	@Override
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix) {
		final int siteId = getSiteId();
		// The buttons are added in order: PortReset, then SendFHR at site 0 only, then
		// SettoDefault.
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty("PortReset", prefix, suffix).getMibButton(true));
		if(siteId==0)
			vtGlobalButtons.add(agentNode.getMibProperty("SendFHR", prefix, suffix).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SettoDefault", prefix, suffix).getMibButton(true));
		return new MibFunctionPanel(vtGlobalButtons);
	}

	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		// These six names are the cases that getLedIcon handles explicitly.
		LedPanel.LED_NAME[] ledNames = new LedPanel.LED_NAME[]{
			LedPanel.LED_NAME.Power,
			LedPanel.LED_NAME.FX_Link,
			LedPanel.LED_NAME.FX_FEF,
			LedPanel.LED_NAME.TX_Link,
			LedPanel.LED_NAME.TX_Full,
			LedPanel.LED_NAME.TX_100
		};

		return ledNames;
	}

	@Override
	protected ImageIcon getLedIcon(String prefix,String suffix,LedPanel.LED_NAME ledName,boolean isFlashLed) {
		// Each case returns green when its value matches, ignoring case. Otherwise it breaks to
		// the black return at the end, so unknown or missing states show black.
		switch(ledName){
			case FX_Link:
			{
				String ledFxLink = agentNode.getMibPropertyValue(prefix + "FxLink" + suffix);
				if (ledFxLink.equalsIgnoreCase("link-up")) 
					return LedPanel.LED_GREEN;
				break;
			}
			case FX_FEF:
			{
				String ledFxFEF = agentNode.getMibPropertyValue(prefix + "FxFEF" + suffix);
				// FEF lights green only on the value "detected".
				if (ledFxFEF.equalsIgnoreCase("detected"))
					return LedPanel.LED_GREEN;
				break;
			}
			case TX_Link:
			{
				String ledUTPLink = agentNode.getMibPropertyValue(prefix + "UtpLink" + suffix);
				if (ledUTPLink.equalsIgnoreCase("link-up")) {
					return LedPanel.LED_GREEN;
				}
				break;
			}
			// The speed LED needs two conditions: link-up, and UtpSpeedStatus equal to "speed100".
			// With the link down it stays black whatever speed value is reported.
			case TX_100:
			{
				String ledUTPLink = agentNode.getMibPropertyValue(prefix + "UtpLink" + suffix);
				if (ledUTPLink.equalsIgnoreCase("link-up")) {
					String ledStatus = agentNode.getMibPropertyValue(prefix+ "UtpSpeedStatus"+ suffix);
					if (ledStatus.equalsIgnoreCase("speed100"))
						return LedPanel.LED_GREEN;
				}
					break;
			}
			// The duplex LED follows the same pattern, with link-up required first and then
			// UtpDuplexStatus equal to "full".
			case TX_Full:
			{
				String ledUTPLink = agentNode.getMibPropertyValue(prefix + "UtpLink" + suffix);
				if (ledUTPLink.equalsIgnoreCase("link-up")) {
					String ledStatus = agentNode.getMibPropertyValue(prefix+ "UtpDuplexStatus"+ suffix);
					if (ledStatus.equalsIgnoreCase("full")) 
						return LedPanel.LED_GREEN;
				}
					break;
			}
			case Power:
			{
				// Power is always green and reads no value.
				return LedPanel.LED_GREEN;
			}
			default:
				break;
		}//end switch

		// Black is the fallback for every name or value not matched above.
		return LedPanel.LED_BLACK;
	}
}
