/*
 * Builds the configuration views and front-panel LED states for a management card in an FRM220
 * chassis, shaping everything by the chassis slot count that the inherited agentNode reports (2,
 * 4, 8 or 20). getPropertiesPanels picks which of the system, date/time and alarm panels to build,
 * and each builder asks agentNode for MIB properties and lays out the forms they return.
 * getLedNames chooses the LED set for the chassis size, and getLedIcon turns current MIB values
 * into a colour for one LED. On an 8-slot chassis, chassis-level property names gain a "CH08"
 * suffix prefix; other sizes use the plain suffix.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Management-card slot whose panels and LEDs depend on the chassis it sits in rather than on the
 * card itself.
 */
public class CardFRM220_NMC extends SlotFRM220
{
	public CardFRM220_NMC(DeviceNode parentNode, int slotID, int remoteLinkId, EmsAgentFRM220.CardType cardType)
	{
		super(parentNode, slotID, remoteLinkId, cardType);
	}
	
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String localDevOIDPrefix, String localDevOIDSuffix)
	{
		// Assumes agentNode is an AgentFRM220; any other agent type throws ClassCastException
		// here.
		int chassisSlotNum = ((AgentFRM220)agentNode).getChassisSlotNum();
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		// Cases fall through on purpose: 8 and 20 add the system panel and then also get date/time
		// and alarm, while 2 and 4 get only those two. Any other slot count returns an empty
		// vector.
		switch (chassisSlotNum)
		{
		case 8:
		case 20:
			vtPanels.add(getPropPanelSystem(Language.System1, chassisSlotNum, localDevOIDSuffix));
		case 2:
		case 4:
			vtPanels.add(getPropPanelDateTime(Language.DateTime, chassisSlotNum, localDevOIDSuffix));
			vtPanels.add(getPropPanelAlarm(Language.Alarm1, chassisSlotNum, localDevOIDSuffix));
		}
		return vtPanels;
	}
	
	private MibConfigPanel getPropPanelSystem(String panName, int chassisSlotNum, String localDevOIDSuffix)
	{
		// chassis properties of an 8-slot chassis carry a "CH08" suffix prefix
		String oidSuffixChassis = chassisSlotNum == 8 ? "CH08"+localDevOIDSuffix : localDevOIDSuffix;
		MibConfigPanel panel = new MibConfigPanel(panName);
		Vector<String> rowNamePower = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataPower = new Vector<Vector<MibPropertyForm>>();
		// Two power rows, each with a type and a status column; the index fills the %s, so i = 2
		// asks for "power2Type" and "power2Status" with the chassis suffix.
		for (int i = 1; i<=2; i++)
		{
			rowNamePower.add(Language.Power+" "+i);
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("power%sType", null, oidSuffixChassis, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("power%sStatus", null, oidSuffixChassis, new Object[]{i}, null).getMibColumn());
			vtDataPower.add(vtRowData);
		}
		JPanel panPower = panel.getMibTablePanel(rowNamePower, vtDataPower);
		
		JPanel panFan1 = null;
		JPanel panFan2 = null;
		// Only the 8-slot chassis splits each fan into units a and b, giving two tables; other
		// sizes reaching here (only 20, given the caller) get one table of fans 1 and 2.
		if (chassisSlotNum == 8)
		{
			Vector<String> rowNameFan = new Vector<String>();
			Vector<Vector<MibPropertyForm>> vtDataFan = new Vector<Vector<MibPropertyForm>>();
			// Looping over chars and concatenating with a string gives "1a" then "1b", so rows
			// read "Fan 1a" and the property asked for is "fan1aRPM".
			for (char i = 'a'; i<='b'; i++)
			{
				rowNameFan.add(Language.Fan+" 1"+i);
				Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
				vtRowData.add(agentNode.getMibProperty("fan%sRPM", null, oidSuffixChassis, new Object[]{"1"+i}, null).getMibColumn());
				vtRowData.add(agentNode.getMibProperty("fan%sStatus", null, oidSuffixChassis, new Object[]{"1"+i}, null).getMibColumn());
				vtDataFan.add(vtRowData);
			}
			panFan1 = panel.getMibTablePanel(rowNameFan, vtDataFan);
			
			rowNameFan = new Vector<String>();
			vtDataFan = new Vector<Vector<MibPropertyForm>>();
			for (char i = 'a'; i<='b'; i++)
			{
				rowNameFan.add(Language.Fan+" 2"+i);
				Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
				vtRowData.add(agentNode.getMibProperty("fan%sRPM", null, oidSuffixChassis, new Object[]{"2"+i}, null).getMibColumn());
				vtRowData.add(agentNode.getMibProperty("fan%sStatus", null, oidSuffixChassis, new Object[]{"2"+i}, null).getMibColumn());
				vtDataFan.add(vtRowData);
			}
			panFan2 = panel.getMibTablePanel(rowNameFan, vtDataFan);
		}
		else
		{
			Vector<String> rowNameFan = new Vector<String>();
			Vector<Vector<MibPropertyForm>> vtDataFan = new Vector<Vector<MibPropertyForm>>();
			for (int i = 1; i<=2; i++)
			{
				rowNameFan.add(Language.Fan+" "+i);
				Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
				// Uses the plain suffix, which equals oidSuffixChassis on every chassis size other
				// than 8.
				vtRowData.add(agentNode.getMibProperty("fan%sRPM", null, localDevOIDSuffix, new Object[]{i}, null).getMibColumn());
				vtRowData.add(agentNode.getMibProperty("fan%sStatus", null, localDevOIDSuffix, new Object[]{i}, null).getMibColumn());
				vtDataFan.add(vtRowData);
			}
			panFan1 = panel.getMibTablePanel(rowNameFan, vtDataFan);
		}
		
		// Constraints keep the default gridwidth, so the power table and fan tables line up in one
		// row, separated by 10-pixel struts.
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new GridBagLayout());
		GridBagConstraints gcStatus = new GridBagConstraints();
		gcStatus.anchor = GridBagConstraints.NORTHWEST;
		panStatus.add(panPower, gcStatus);
		// panFan1 is set in both branches above; panFan2 is non-null only on the 8-slot chassis.
		if (panFan1 != null)
		{
			panStatus.add(Box.createHorizontalStrut(10), gcStatus);
			panStatus.add(panFan1, gcStatus);
		}
		if (panFan2 != null)
		{
			panStatus.add(Box.createHorizontalStrut(10), gcStatus);
			panStatus.add(panFan2, gcStatus);
		}
		
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		// Redundancy always uses the unprefixed suffix, even on an 8-slot chassis, and carries the
		// " *" marker that the italic note below sits under.
		panSetting.add(agentNode.getMibProperty("redundancy", null, localDevOIDSuffix, null, " *").getMibForm());
		panSetting.add(UIFormatter.getLabel(Language.Msg3, Font.ITALIC));
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// REMAINDER puts status and settings each on its own full row; the glue added with weighty
		// 1.0 takes all spare height, which keeps the content pinned to the top.
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}
	
	private MibConfigPanel getPropPanelDateTime(String panName, int chassisSlotNum, String localDevOIDSuffix)
	{
		// Every date/time property is chassis-level and takes the "CH08" prefix on an 8-slot
		// chassis.
		String oidSuffixChassis = chassisSlotNum == 8 ? "CH08"+localDevOIDSuffix : localDevOIDSuffix;
		MibConfigPanel panel = new MibConfigPanel(panName);
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("curDateTime", null, oidSuffixChassis).getMibForm());
		panSetting.add(agentNode.getMibProperty("timeServerIP", null, oidSuffixChassis).getMibForm());
		panSetting.add(agentNode.getMibProperty("timeZone", null, oidSuffixChassis).getMibForm());
		panSetting.add(agentNode.getMibProperty("autoRecvTime", null, oidSuffixChassis).getMibForm());
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		// syncTime is shown as a button on its own row below the settings group rather than as a
		// form.
		panConfig.add(agentNode.getMibProperty("syncTime", null, oidSuffixChassis).getMibButton(), consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}
	
	private MibConfigPanel getPropPanelAlarm(String panName, int chassisSlotNum, String localDevOIDSuffix)
	{
		String oidSuffixChassis = chassisSlotNum == 8 ? "CH08"+localDevOIDSuffix : localDevOIDSuffix;
		MibConfigPanel panel = new MibConfigPanel(panName);
		// Leading flow with zero gaps packs the two alarm status forms side by side.
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("alarm1Status", null, oidSuffixChassis).getMibForm());
		panStatus.add(agentNode.getMibProperty("alarm2Status", null, oidSuffixChassis).getMibForm());
		
		JPanel panDefine1 = panel.new ConfigPanel(Language.AlarmSetting+" 1", new GridBagLayout());
		JPanel panDefine2 = panel.new ConfigPanel(Language.AlarmSetting+" 2", new GridBagLayout());
		
		// Each pass builds one alarm definition: i = 1 fills panDefine1 and i = 2 fills
		// panDefine2. Unlike the alarm status above, the mode and trigger properties here use the
		// unprefixed suffix.
		for (int i = 1; i<=2; i++)
		{
			JPanel panSetting = panel.new ConfigPanel(new GridLayout(0, 1));
			panSetting.add(agentNode.getMibProperty("alarm%sMode", null, localDevOIDSuffix, new Object[]{i}, null).getMibForm(false, false));
			
			JPanel panChassis = panel.new ConfigPanel(new GridLayout(0, 2, 5, 0));
			panChassis.setBorder(BorderFactory.createEtchedBorder());
			panChassis.setBackground(MibPropertyForm.CheckBoxBGColor);
			
			panChassis.add(agentNode.getMibProperty("user%sPower1", null, localDevOIDSuffix, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panChassis.add(agentNode.getMibProperty("user%sPower2", null, localDevOIDSuffix, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panChassis.add(agentNode.getMibProperty("user%sFan1", null, localDevOIDSuffix, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panChassis.add(agentNode.getMibProperty("user%sFan2", null, localDevOIDSuffix, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			
			// Local and remote triggers share property names and differ only by the "Local" or
			// "Remote" suffix prefix, e.g. "user1FxLinkDN" with "Local" plus the suffix.
			String suffixLocal = "Local"+localDevOIDSuffix;
			JPanel panLocal = panel.new ConfigPanel(new GridLayout(0, 2, 5, 0));
			panLocal.setBorder(BorderFactory.createEtchedBorder());
			panLocal.setBackground(MibPropertyForm.CheckBoxBGColor);
			panLocal.add(agentNode.getMibProperty("user%sUtpLinkDN", null, suffixLocal, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panLocal.add(agentNode.getMibProperty("user%sFxLinkDN", null, suffixLocal, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panLocal.add(agentNode.getMibProperty("user%sFEF", null, suffixLocal, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panLocal.add(agentNode.getMibProperty("user%sRemoPWRAB", null, suffixLocal, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			panLocal.add(agentNode.getMibProperty("user%sSignalLoss", null, suffixLocal, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			
			String suffixRemote = "Remote"+localDevOIDSuffix;
			JPanel panRemote = panel.new ConfigPanel(new GridLayout(0, 2, 5, 0));
			panRemote.setBorder(BorderFactory.createEtchedBorder());
			panRemote.setBackground(MibPropertyForm.CheckBoxBGColor);
			panRemote.add(agentNode.getMibProperty("user%sUtpLinkDN", null, suffixRemote, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			// Only the remote fiber-link-down trigger carries the " *" marker, tying it to the
			// italic note added after this group.
			panRemote.add(agentNode.getMibProperty("user%sFxLinkDN", null, suffixRemote, new Object[]{i}, " *").getMibCheckBox(SwingConstants.RIGHT));
			panRemote.add(agentNode.getMibProperty("user%sSignalLoss", null, suffixRemote, new Object[]{i}, null).getMibCheckBox(SwingConstants.RIGHT));
			
			JPanel panDefine = i == 1 ? panDefine1 : panDefine2;
			GridBagConstraints consts = new GridBagConstraints();
			consts.anchor = GridBagConstraints.NORTHWEST;
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panSetting, consts);
			panDefine.add(Box.createVerticalStrut(10), consts);
			
			// From here groups stretch both ways and get 20 extra pixels of internal height; these
			// settings stay on consts for the labels and groups added after them.
			consts.fill = GridBagConstraints.BOTH; 
			consts.weightx = 1.0;   consts.weighty = 1.0;
			consts.ipady = 20;
			// The chassis trigger group is shown only on 8- and 20-slot chassis; for 2 and 4
			// panChassis is built but never added.
			switch (chassisSlotNum)
			{
			case 8:
			case 20:
				consts.gridwidth = 1;
				panDefine.add(UIFormatter.getLabel(Language.Chassis, Font.BOLD), consts);
				consts.gridwidth = GridBagConstraints.REMAINDER;
				panDefine.add(panChassis, consts);
			}
			// A label with gridwidth 1 followed by a group with REMAINDER puts the bold heading
			// and its checkbox group on one row.
			consts.gridwidth = 1;
			panDefine.add(UIFormatter.getLabel(Language.Local, Font.BOLD), consts);
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panLocal, consts);
			consts.gridwidth = 1;
			panDefine.add(UIFormatter.getLabel(Language.Remote, Font.BOLD), consts);
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panRemote, consts);
			// gridwidth is still REMAINDER, so the note lands on its own row after the remote
			// group.
			panDefine.add(UIFormatter.getLabel(Language.Msg22, Font.ITALIC), consts);
		}
		
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		// gridwidth 1 for the first definition and REMAINDER for the second places the two alarm
		// definitions side by side under the status row.
		consts.gridwidth = 1;
		panConfig.add(panDefine1, consts);
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panDefine2, consts);
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}
	
	@Override
	protected MibFunctionPanel getFunctionPanel(String localDevOIDPrefix, String localDevOIDSuffix)
	{
		// No global buttons are supplied, so the card's function panel is built from an empty
		// list.
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		return new MibFunctionPanel(vtGlobalButtons);
	}
	
	@Override
	protected LedPanel.LED_NAME[] getLedNames()
	{
		int chassisSlotNum = ((AgentFRM220)agentNode).getChassisSlotNum();
		LedPanel.LED_NAME[] ledNames = (LedPanel.LED_NAME[])null;
		// The set grows with chassis size: 2/4 have alarm and activity LEDs only, 8 adds power and
		// fan, 20 also adds STK. Any other count returns null.
		switch (chassisSlotNum)
		{
		case 2:
		case 4:
			ledNames = new LedPanel.LED_NAME[]{
				LedPanel.LED_NAME.ALM1, LedPanel.LED_NAME.ALM2, LedPanel.LED_NAME.ACT
			};
			break;
		case 8:
			ledNames = new LedPanel.LED_NAME[]{
				LedPanel.LED_NAME.PWR1, LedPanel.LED_NAME.PWR2, LedPanel.LED_NAME.FAN1, LedPanel.LED_NAME.FAN2,
				LedPanel.LED_NAME.ALM1, LedPanel.LED_NAME.ALM2, LedPanel.LED_NAME.ACT
			};
			break;
		case 20:
			ledNames = new LedPanel.LED_NAME[]{
				LedPanel.LED_NAME.PWR1, LedPanel.LED_NAME.PWR2, LedPanel.LED_NAME.FAN1, LedPanel.LED_NAME.FAN2,
				LedPanel.LED_NAME.ALM1, LedPanel.LED_NAME.ALM2, LedPanel.LED_NAME.STK, LedPanel.LED_NAME.ACT
			};
			break;
		}
		return ledNames;
	}
	
	@Override
	protected ImageIcon getLedIcon(String localDevOIDPrefix, String localDevOIDSuffix, LedPanel.LED_NAME ledName, boolean isFlashLed)
	{
		int chassisSlotNum = ((AgentFRM220)agentNode).getChassisSlotNum();
		// Same suffix rule as the panels, so LED lookups read the same chassis-level properties
		// the status forms show.
		String oidSuffixChassis = chassisSlotNum == 8 ? "CH08"+localDevOIDSuffix : localDevOIDSuffix;
		String ledStaus;
		switch(ledName)
		{
		// The LED's interface index is spliced into the name, so an index of 2 reads
		// "alarm2Status" plus the suffix. Red only when the value is "active" in any case;
		// anything else falls through to black.
		case ALM1: case ALM2:
			int indexALM = ledName.getInterfaceIndex();
			ledStaus = agentNode.getMibPropertyValue("alarm"+indexALM+"Status"+oidSuffixChassis);
			if(ledStaus.equalsIgnoreCase("active"))
				return LedPanel.LED_RED;
			break;
		case PWR1:	case PWR2:
			int indexPWR = ledName.getInterfaceIndex();
			ledStaus = agentNode.getMibPropertyValue("power"+indexPWR+"Type"+oidSuffixChassis);
			// An "empty" supply bay stays black without reading its status; an installed supply is
			// green only when its status is "ok".
			if(!ledStaus.equalsIgnoreCase("empty"))
			{
				ledStaus = agentNode.getMibPropertyValue("power"+indexPWR+"Status"+oidSuffixChassis);
				if(ledStaus.equalsIgnoreCase("ok"))
					return LedPanel.LED_GREEN;
			}
			break;
		case FAN1: case FAN2:
			int indexFAN = ledName.getInterfaceIndex();
			// On the 8-slot chassis a fan LED is green only when both its a and b units are "ok";
			// one failed unit leaves it black.
			if (chassisSlotNum == 8)
			{
				boolean isOKFana = agentNode.isMibPropertyInCondition("fan"+indexFAN+"aStatus"+oidSuffixChassis, "ok");
				boolean isOKFanb = agentNode.isMibPropertyInCondition("fan"+indexFAN+"bStatus"+oidSuffixChassis, "ok");
				if (isOKFana && isOKFanb)
					return LedPanel.LED_GREEN;
			}
			else
			{
				ledStaus = agentNode.getMibPropertyValue("fan"+indexFAN+"Status"+oidSuffixChassis);
				if(ledStaus.equalsIgnoreCase("ok"))
					return LedPanel.LED_GREEN;
			}
			break;
		case STK:
			// stackIn and Connect are read by bare name, with no suffix appended.
			ledStaus = agentNode.getMibPropertyValue("stackIn");
			if(ledStaus.equalsIgnoreCase("yes"))
				return LedPanel.LED_GREEN;
			break;
		case ACT:
			ledStaus = agentNode.getMibPropertyValue("Connect");
			// Green needs both a "Connected" state and isFlashLed true, so a connected card still
			// shows black whenever isFlashLed is false.
			if(ledStaus.equalsIgnoreCase("Connected") && isFlashLed)
				return LedPanel.LED_GREEN;
			break;
		}
		// Every case that does not return a colour, including unlisted LED names, ends here as
		// black.
		return LedPanel.LED_BLACK;
	}
}
