/*
 * Builds the management views for a family of fiber/UTP converter cards from MIB values read
 * through agentNode. getPropertiesPanels picks the Device, Fiber and UTP panels for the card type,
 * always appends a Counters panel, and appends an SFP panel only when some fiber reports "yes" for
 * its DD value. getFunctionPanel supplies the reset and default buttons, and getLedNames fixes
 * which LEDs a card type has. getLedIcon is then asked for each LED's colour. Every OID is built
 * as oidPrefix + name + oidSuffix, and a %s in a name takes the interface index given in the
 * Object[] argument.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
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
import javax.swing.SwingConstants;

public class CardFRM220_1000EDS extends SlotFRM220 {

	/**
	 * Passes every argument to SlotFRM220 unchanged; this class adds no state of its own.
	 */
	public CardFRM220_1000EDS(DeviceNode parentNode, int slotId, int remoteLinkId, EmsAgentFRM220.CardType cardType) {
		super(parentNode, slotId, remoteLinkId, cardType);
	}

	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String oidPrefix, String oidSuffix) {
		final EmsAgentFRM220.CardType cardType = getCardType();
		
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		
		// A card type with no case here gets no Device, Fiber or UTP panels, only the Counters
		// panel and possibly the SFP panel added below.
		switch (cardType) {
		case FRM220_1000EDS:  {
			vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
			vtPanels.add(getPropPanelFiber(Language.Fiber+" 1", oidPrefix, oidSuffix, 1));
			vtPanels.add(getPropPanelFiber(Language.Fiber+" 2", oidPrefix, oidSuffix, 2));
			// On the 1000EDS the UTP ports are labelled 3 and 4, continuing after the two fibers,
			// but their MIB index is 1 and 2; the last argument, not the label, selects the Utp%s
			// properties.
			vtPanels.add(getPropPanelUTP(Language.UTP+" 3", oidPrefix, oidSuffix, 1));
			vtPanels.add(getPropPanelUTP(Language.UTP+" 4", oidPrefix, oidSuffix, 2));
		}break;
		case FRM220_1000ES_2F:
		case FRM220_1000E_2F:{
			vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
			vtPanels.add(getPropPanelFiber(Language.Fiber+" 1", oidPrefix, oidSuffix, 1));
			vtPanels.add(getPropPanelFiber(Language.Fiber+" 2", oidPrefix, oidSuffix, 2));
		}break;
		case FRM220_1000ES_1:
		case FRM220_1000E_1:{
			vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
			vtPanels.add(getPropPanelFiber(Language.Fiber, oidPrefix, oidSuffix, 1));
			vtPanels.add(getPropPanelUTP(Language.UTP, oidPrefix, oidSuffix, 1));
		}break;
		}
		
		vtPanels.add(getPropPanelCounter(Language.Counters, oidPrefix, oidSuffix));
		
		// One SFP panel covers all fibers, so the loop stops at the first fiber whose Fx<i>DD is
		// "yes". For example, with two fibers where Fx1DD is "no" and Fx2DD is "yes", the loop
		// reaches i=2, adds a single panel and breaks.
		int fiberNum = cardType.getInterfaceNumFiber();
		for (int i = 1; i <= fiberNum; i++) {
			if( agentNode.isMibPropertyInCondition(oidPrefix+"Fx"+i+"DD"+oidSuffix, "yes") ) {
				vtPanels.add(getPropPanelSFP(Language.SFP, oidPrefix, oidSuffix));
				break;
			}
		}
		
		return vtPanels;
	}	
	
	/**
	 * Holds one Setting group with DeviceActive and OperationMode. The glue added last has weighty
	 * 1, so it takes the spare vertical space and keeps the group at the top.
	 */
	private MibConfigPanel getPropPanelDevice(String panName, String oidPrefix, String oidSuffix){
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		JPanel panSetting = panel.getMibParamPanel(Language.Setting, new MibPropertyForm[] {
				agentNode.getMibProperty("DeviceActive", oidPrefix, oidSuffix).getMibForm(),
				agentNode.getMibProperty("OperationMode", oidPrefix, oidSuffix).getMibForm(),
				});
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelFiber(String panName, String oidPrefix, String oidSuffix, int infIndex){
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		// The remote-power property is given " A" for interface 1 and " B" for any other index as
		// its extra argument; the other status rows pass null.
		JPanel panStatus = panel.getMibStatusPanel( Language.Status4, new MibPropertyForm[] {
				agentNode.getMibProperty("Fx%sLink", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm(),
				agentNode.getMibProperty("Fx%sFEF", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm(),
				agentNode.getMibProperty("Fx%sRemoPwrAb", oidPrefix, oidSuffix, new Object[] {infIndex}, infIndex==1?" A":" B").getMibForm(),
				agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm(),
				agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm(),
				} );
		
		// OperationMode is read once, while the panel is built, so the choice between the two
		// settings below is fixed for this panel instance.
		boolean isPortVlan = agentNode.isMibPropertyInCondition(oidPrefix+"OperationMode"+oidSuffix, "port-vlan-mode");
		
		JPanel panSetting = panel.new ConfigPanel( Language.Setting, new GridLayout(0, 1) );
		panSetting.add( agentNode.getMibProperty("Fx%sActive", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm() );
		// In port-vlan mode the LfpMode<i> setting is shown. Otherwise Fx<i>AlsMode<i> is shown,
		// and the index fills both %s slots, e.g. index 2 gives Fx2AlsMode2.
		if(isPortVlan) panSetting.add( agentNode.getMibProperty("LfpMode%s", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm() );
		else panSetting.add( agentNode.getMibProperty("Fx%sAlsMode%s", oidPrefix, oidSuffix, new Object[] {infIndex, infIndex}, null).getMibForm() );

		JPanel panRateLimit = panel.new ConfigPanel( Language.RateLimit, new GridLayout(0, 1) );
		panRateLimit.add(agentNode.getMibProperty("Fx%sIrlMode", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Fx%sIrlIndex", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Fx%sErlIndex", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// All three groups span the full width and stack in the order added: status, settings,
		// then rate limit.
		consts.gridwidth=GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(panRateLimit, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	/**
	 * Builds the panel for one copper port from four groups: a link status, settings for
	 * activation, negotiation, speed and duplex, the ingress and egress rate-limit properties, and
	 * a trailing glue.
	 */
	private MibConfigPanel getPropPanelUTP(String panName, String oidPrefix, String oidSuffix, int infIndex){
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		JPanel panStatus = panel.new ConfigPanel( Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0) );
		panStatus.add(agentNode.getMibProperty("Utp%sLink", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());

		JPanel panSetting = panel.new ConfigPanel( Language.Setting, new GridLayout(0, 1) );
		panSetting.add(agentNode.getMibProperty("Utp%sActive", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Utp%sNego", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Utp%sSpeed", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Utp%sDuplex", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());

		JPanel panRateLimit = panel.new ConfigPanel( Language.RateLimit, new GridLayout(0, 1) );
		panRateLimit.add(agentNode.getMibProperty("Utp%sIrlMode", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Utp%sIrlIndex", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Utp%sErlIndex", oidPrefix, oidSuffix, new Object[] {infIndex}, null).getMibForm());

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// Rows are placed explicitly: status at gridy 0 spanning the width, settings at 1 and rate
		// limit at 2. From the settings row on, fill is HORIZONTAL and gridwidth 1.
		consts.gridx = 0; consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		consts.fill = GridBagConstraints.HORIZONTAL; 
		consts.gridx = 0; consts.gridy++; 
		consts.gridwidth = 1; 
		panConfig.add(panSetting, consts);
		consts.gridx = 0; consts.gridy++; 
		consts.gridwidth = 1; consts.gridheight = 1;
		panConfig.add(panRateLimit, consts);
		// The glue inherits the incremented gridy; weighty 1 pushes the three groups to the top.
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}

	/**
	 * Builds one RMON table with a row per interface, fibers first and then UTP ports, each row
	 * holding an In and an Out column value. The row counts come from the card type.
	 */
	private MibConfigPanel getPropPanelCounter(String panName, String oidPrefix, String oidSuffix){
		EmsAgentFRM220.CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum = cardType.getInterfaceNumUTP();
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		// RMON Statistics counter table
		Vector<String> rowNameRmon = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataRmon = new Vector<Vector<MibPropertyForm>>();
		for (int i = 1; i <= fiberNum; i++) {
			// A card with a single fiber gets the bare label, otherwise the index is appended,
			// e.g. "Fiber 1" and "Fiber 2".
			rowNameRmon.add( Language.Fiber + (fiberNum==1?"":" "+i) );
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add( agentNode.getMibProperty("Fx%sRMONIn", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtRowData.add( agentNode.getMibProperty("Fx%sRMONOut", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtDataRmon.add(vtRowData);
		}
		for (int i = 1; i <= utpNum; i++) {
			// UTP labels add 2 to the index while the OID keeps i. With two UTP ports the rows
			// read "UTP 3" and "UTP 4" but query Utp1 and Utp2; with one port the label has no
			// number.
			rowNameRmon.add( Language.UTP + (utpNum==1?"":" "+(i+2)));
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add( agentNode.getMibProperty("Utp%sRMONIn", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtRowData.add( agentNode.getMibProperty("Utp%sRMONOut", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtDataRmon.add(vtRowData);
		}
		JPanel panRmon = panel.getMibTablePanel(Language.RMONCounters, rowNameRmon, vtDataRmon);
	
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints(); 
		consts.gridheight = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER; 
		panConfig.add(panRmon, consts);
		// The clear-counters button shares the constraints of the table, so it sits on its own
		// full-width row beneath it.
		panConfig.add(agentNode.getMibProperty("ClrRMONCnts", oidPrefix, oidSuffix).getMibButton(), consts);

		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	/**
	 * Shows a DD and DDStatus table for every fiber, then a detail group only for fibers whose DD
	 * value is "yes" (compared ignoring case). The fiber count comes from the card type.
	 */
	private MibConfigPanel getPropPanelSFP(String panName, String oidPrefix, String oidSuffix){
		EmsAgentFRM220.CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();

		MibConfigPanel panel = new MibConfigPanel(panName);
		
		// Fiber Status
		Vector<String> rowNameFiber = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataFiber = new Vector<Vector<MibPropertyForm>>();
		for (int i = 1; i <= fiberNum; i++) {
			rowNameFiber.add( Language.Fiber + (fiberNum==1?"":" "+i) );
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add( agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtRowData.add( agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] {i}, null).getMibColumn() );
			vtDataFiber.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameFiber, vtDataFiber);
		
		// SFP information for each fiber with an SFP present
		JPanel panFiberInfo = new JPanel(new GridBagLayout());
		// The other constraint fields keep their GridBagConstraints defaults (relative placement),
		// so the detail groups of several fibers line up side by side in one row.
		GridBagConstraints gcFiberInfo = new GridBagConstraints(); 
		gcFiberInfo.fill = GridBagConstraints.HORIZONTAL; 
		gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
		for (int i = 1; i <= fiberNum ; i++) {
			String fiberName = fiberNum==1?Language.Fiber:(Language.Fiber+" "+i);
			if( agentNode.getMibPropertyValue(oidPrefix+"Fx"+i+"DD"+oidSuffix).equalsIgnoreCase("yes") ) {
				// The details use getMibForm(2), unlike the plain getMibForm() calls in the other
				// panels.
				JPanel panSFPInfo = panel.new ConfigPanel(fiberName+" "+Language.SFPInfo, new GridLayout(0, 1));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDVendor", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPartNo", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDFiberType", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen2", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLinkLen", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLenUnit", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				// The diagnostic heading and the power, sensitivity, margin and temperature values
				// appear only when this fiber's DDStatus is also "yes". Otherwise the group ends
				// after the link-length unit.
				if( agentNode.getMibPropertyValue(oidPrefix+"Fx"+i+"DDStatus"+oidSuffix).equalsIgnoreCase("yes") ) {
					panSFPInfo.add(new JLabel(Language.DigitalDiagnostic, SwingConstants.CENTER));				
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTxPWR", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxPWR", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxSens", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPWRMargin", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTemp", oidPrefix, oidSuffix, new Object[] {i}, null).getMibForm(2));
				}				
				panFiberInfo.add(panSFPInfo, gcFiberInfo);
			}
		}		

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
	
	@Override
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix){
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		
		vtGlobalButtons.add(agentNode.getMibProperty("DeviceReset", prefix, suffix).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SetDefault", prefix, suffix).getMibButton(true));

		return new MibFunctionPanel(vtGlobalButtons);
	}

	@Override
	protected LED_NAME[] getLedNames(){
		final EmsAgentFRM220.CardType cardType = getCardType();
		
		// Each card type maps to a fixed LED list: single-fiber types use the unnumbered
		// Fiber_Link and UTP names, and two-fiber types use the numbered names. Only the 1000EDS
		// has the Mode_2CH LED.
		switch (cardType) {
		case FRM220_1000EDS:
			return new LED_NAME[]{LED_NAME.Power, 
					LED_NAME.Fiber1_Link, 
					LED_NAME.Fiber2_Link,
					LED_NAME.UTP3_Link, LED_NAME.UTP3_1000, 
					LED_NAME.UTP4_Link, LED_NAME.UTP4_1000, 
					LED_NAME.Mode_2CH};
		case FRM220_1000ES_2F:
		case FRM220_1000E_2F:
			return new LED_NAME[]{LED_NAME.Power, 
					LED_NAME.Fiber1_Link, LED_NAME.Fiber2_Link, 
					LED_NAME.LFP};
		case FRM220_1000ES_1:
		case FRM220_1000E_1:
			return new LED_NAME[]{LED_NAME.Power, 
					LED_NAME.Fiber_Link, 
					LED_NAME.UTP_Link, LED_NAME.UTP_1000,
					LED_NAME.LFP};
		}
		
		// A card type with no case returns an empty array, so it has no LEDs.
		return new LED_NAME[0];
	}
	
	@Override
	protected void paintLedIcon(Graphics g, 
			int axisX, int axisY, int gapX, int gapY,
			int tuneY,
			boolean isFlashLed){
		// Moves the LEDs 5 pixels left and narrows the horizontal gap by 3 before the inherited
		// drawing. For example, axisX 40 and gapX 15 become 35 and 12.
		super.paintLedIcon(g, axisX-5, axisY, gapX-3, gapY, tuneY, isFlashLed);
	}
	
	@Override
	protected ImageIcon getLedIcon( 
			String oidPrefix, String oidSuffix, 
			LED_NAME ledName, 
			boolean isFlashLed ){
		// Any LED whose condition is not met falls through to LED_BLACK at the end; only the cases
		// below can return a lit colour.
		final int fiberNum = getCardType().getInterfaceNumFiber();
		
		switch (ledName) {
		case Fiber_Link:
		case Fiber1_Link:
		case Fiber2_Link: {
			// The unnumbered Fiber_Link is always read from fiber 1; numbered fiber LEDs use their
			// interface index directly as the Fx index.
			int fiberIndex = ledName==LED_NAME.Fiber_Link? 1 : ledName.getInterfaceIndex();
			boolean isFxLink = agentNode.isMibPropertyInCondition(oidPrefix+"Fx"+fiberIndex+"Link"+oidSuffix, "link-up");
			if(isFxLink) return LedPanel.LED_GREEN;
		}break;	
			
		case LFP: {
			// LFP is green as soon as any fiber has LfpMode<i> set to "enable", checking fibers 1
			// up to the card's fiber count.
			for (int i = 1; i <= fiberNum; i++) {
				boolean isLFP = agentNode.isMibPropertyInCondition(oidPrefix+"LfpMode"+i+oidSuffix, "enable");
				if(isLFP) return LedPanel.LED_GREEN;
			}
		}break;	
		
		case Mode_2CH: {
			boolean isPortVlan = agentNode.isMibPropertyInCondition(oidPrefix+"OperationMode"+oidSuffix, "port-vlan-mode");
			if(isPortVlan) return LedPanel.LED_GREEN;
		}break;	
			
		// Power is always shown green; no MIB value is read for it.
		case Power: return LedPanel.LED_GREEN;
		
		case UTP_1000:
		case UTP3_1000:
		case UTP4_1000: {
			// Subtracting 2 turns the UTP number, which comes after the two fibers, into the MIB
			// index. A UTP LED whose interface index is 4 reads Utp2, and UTP_1000 reads Utp1.
			int speedUtpIndex = ledName==LED_NAME.UTP_1000? 1 : ledName.getInterfaceIndex()-2;
			
			boolean isUtpLinkUp = agentNode.isMibPropertyInCondition(oidPrefix+"Utp"+speedUtpIndex+"Link"+oidSuffix, "link-up");
            boolean isUtpSpeed1000 = agentNode.isMibPropertyInCondition(oidPrefix+"Utp"+speedUtpIndex+"Speed"+oidSuffix, "speed1000");
            boolean isUtpSpeed100 = agentNode.isMibPropertyInCondition(oidPrefix+"Utp"+speedUtpIndex+"Speed"+oidSuffix, "speed100");
            // With the link up, 1000 Mb/s is orange and 100 Mb/s is green. A down link, or any
            // other speed value, leaves the LED black.
            if(isUtpLinkUp && isUtpSpeed1000) return LedPanel.LED_ORANGE;
            if(isUtpLinkUp && isUtpSpeed100) return LedPanel.LED_GREEN;
		}break;

		case UTP_Link:
		case UTP3_Link:
		case UTP4_Link: {
			
			// Uses the same index mapping as the speed LEDs: UTP_Link reads Utp1, and numbered
			// LEDs subtract 2 from their interface index.
			int utpIndex = ledName==LED_NAME.UTP_Link? 1 : ledName.getInterfaceIndex()-2;

			boolean isUtp1Link = agentNode.isMibPropertyInCondition(oidPrefix+"Utp"+utpIndex+"Link"+oidSuffix, "link-up");
			if (isUtp1Link) return LedPanel.LED_GREEN;
		}break;		
		}
 
		return LedPanel.LED_BLACK;
	}
}
