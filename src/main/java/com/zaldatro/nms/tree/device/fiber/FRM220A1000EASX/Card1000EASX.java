/*
 * Builds the Swing property tabs, the function buttons and the LED colours for one card that has
 * two fiber ports and two UTP ports, by overriding hooks of the site base class.
 * getPropertiesPanels puts the tabs in order from private builders. Each builder asks the
 * inherited agentNode for MIB widgets by property name, oidPrefix and oidSuffix, and arranges them
 * with GridBagLayout, GridLayout or FlowLayout. getFunctionPanel and getLedIcon read the same
 * agentNode values to pick buttons and colours. Some rows and sections appear only for certain
 * current MIB values, so a panel shows the values that were read while it was being built.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.Component;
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

/**
 * The fiber ports are labelled 1 and 2, and internally they are channels A and B. The UTP ports
 * are labelled 3 and 4, while their MIB property names use index 1 and 2. That +2 offset appears
 * again in the labels, in the defaultPortCos indexes, in the RMON rows and in the LED lookup.
 */
public class Card1000EASX extends SiteFRM220A_1000EASX
{
	/**
	 * The card adds no state of its own. siteId and cardType go to the base class, and this class
	 * reads them back only through getSiteId() and getCardType().
	 */
	public Card1000EASX(DeviceNode parentNode, int siteId, EmsAgentFRM220A_1000EASX.CardType cardType)
	{
		super(parentNode, siteId, cardType);
	}
	
	/* 卡属性配置面板 */
	/*-----------------------------------------------------------------------------*/
	
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String oidPrefix, String oidSuffix)
	{
		// The panels are added to the vector in the order they are built here. Device, both
		// fibers, both UTP ports, STP, VLAN and counters are always present, which gives eight
		// entries, and SFP becomes the ninth when it is added.
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
		// Direct lookups use the full key prefix + name + suffix. This is the same key that
		// getMibProperty(name, prefix, suffix) receives in three separate parts.
		boolean isFxDD1 = agentNode.isMibPropertyInCondition(oidPrefix+"x1DD"+oidSuffix, "yes");
		boolean isFxDD2 = agentNode.isMibPropertyInCondition(oidPrefix+"x2DD"+oidSuffix, "yes");
		
		vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelFiber(Language.Fiber+" 1", oidPrefix, oidSuffix, 1));
		vtPanels.add(getPropPanelFiber(Language.Fiber+" 2", oidPrefix, oidSuffix, 2));
		vtPanels.add(getPropPanelUTP(Language.UTP+" 3", oidPrefix, oidSuffix, 1));
		vtPanels.add(getPropPanelUTP(Language.UTP+" 4", oidPrefix, oidSuffix, 2));
		vtPanels.add(getPropPanelSTP("STP", oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelVlan("802.1Q VLAN", oidPrefix, oidSuffix));
		vtPanels.add(getPropPanelCounter(Language.Counters, oidPrefix, oidSuffix));
		// The SFP tab appears when at least one fiber reports DD as yes. getPropPanelSFP then
		// filters again for each fiber, so a fiber without DD gets only a status row there.
		if (isFxDD1 || isFxDD2)
		{
			vtPanels.add(getPropPanelSFP(Language.SFP, oidPrefix, oidSuffix));
		}
		return vtPanels;
	}
	
	private MibConfigPanel getPropPanelDevice(String panName, String oidPrefix, String oidSuffix)
	{
		// siteId decides two things here: whether the IP, netmask and gateway rows are shown, and,
		// in getFunctionPanel, whether the FHR buttons are shown.
		int siteId = getSiteId();
		MibConfigPanel panel = new MibConfigPanel(panName);
		// This is a substring test on the advanceFunctions value, so any value that contains
		// Redundancy turns on the three redundancy rows and their two footnotes further down.
		boolean isRedundancyMode = agentNode.getMibPropertyValue(
				oidPrefix+"advanceFunctions"+oidSuffix).contains("Redundancy");
		
		/* 设置栏 */
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.insets = new Insets(0, 0, 0, 10);
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.fill = GridBagConstraints.BOTH;
		
		// The forms are collected in order first and placed afterwards. This lets the placement
		// loop pair them into two columns no matter which optional rows were included.
		Vector<Component> vtMibForms = new Vector<Component>();
		// The address rows exist only for sites numbered above zero. Site 0 gets the FHR buttons
		// in getFunctionPanel instead.
		if (siteId > 0)
		{
			vtMibForms.add(agentNode.getMibProperty("deviceIP", oidPrefix, oidSuffix).getMibForm());
			vtMibForms.add(agentNode.getMibProperty("deviceNetmask", oidPrefix, oidSuffix).getMibForm());
			vtMibForms.add(agentNode.getMibProperty("deviceGateway", oidPrefix, oidSuffix).getMibForm());
		}
		
		vtMibForms.add(agentNode.getMibProperty("macLearning", oidPrefix, oidSuffix).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("pauseFrame", oidPrefix, oidSuffix).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("fhrMode", oidPrefix, oidSuffix).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("upnp", oidPrefix, oidSuffix).getMibForm());
		
		if (isRedundancyMode)
		{
			// The " *" label suffix on threshold and sensitivity marks the starred rows that the
			// red footnotes added under the same isRedundancyMode condition refer to.
			vtMibForms.add(agentNode.getMibProperty("redundancyMode", oidPrefix, oidSuffix).getMibForm());
			vtMibForms.add(agentNode.getMibProperty("threshold", oidPrefix, oidSuffix, null, " *").getMibForm());
			vtMibForms.add(agentNode.getMibProperty("sensitivity", oidPrefix, oidSuffix, null, " *").getMibForm());
		}
		// oamMaxSize is always starred, and the Msg6 footnote below is always added with it.
		vtMibForms.add(agentNode.getMibProperty("oamMaxSize", oidPrefix, oidSuffix, null, " *").getMibForm());
		
		// Even indexes start a row with width 1 and odd indexes end it with REMAINDER, so the
		// forms fill two columns. Example with siteId 0 and no redundancy: five forms give the
		// rows macLearning|pauseFrame, fhrMode|upnp, and then oamMaxSize alone. The glue added
		// after the loop closes that last row. With siteId above 0 and redundancy on, eleven forms
		// give five pairs plus oamMaxSize alone.
		for (int i=0; i<vtMibForms.size(); i++)
		{
			Component mibForm = vtMibForms.get(i);
			// A null form is swapped for glue so that it still takes a slot. Without the swap,
			// every later form would move to the other column.
			if (mibForm == null)
			{
				mibForm = Box.createGlue();
			}
			gcSetting.gridwidth = (i%2 == 0) ? 1 : GridBagConstraints.REMAINDER;
			panSetting.add(mibForm, gcSetting);
		}
		// This trailing REMAINDER glue ends any odd last row, so the footnotes that follow start
		// on their own line.
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(Box.createGlue(), gcSetting);
		
		/* 标注说明 */
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		// These two footnotes go with the rows starred only in redundancy mode, so they share that
		// condition.
		if (isRedundancyMode)
		{
			panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg12+"</HTML>"), gcSetting);
			panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg13+"</HTML>"), gcSetting);
		}
		panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg6+"</HTML>"), gcSetting);
		
		// The spacer separates the starred group from the remoteTLPT and advanceFunctions forms.
		// Each of those forms takes a full row because gridwidth is still REMAINDER.
		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		panSetting.add(agentNode.getMibProperty(
				"remoteTLPT", oidPrefix, oidSuffix).getMibForm(), gcSetting);
		panSetting.add(agentNode.getMibProperty(
				"advanceFunctions", oidPrefix, oidSuffix).getMibForm(), gcSetting);
		
		/* 服务等级 */
		JPanel panQos = panel.new ConfigPanel(Language.ClassOfService, new GridBagLayout());
		GridBagConstraints gcQos = new GridBagConstraints();
		gcQos.anchor = GridBagConstraints.NORTHWEST;
		gcQos.gridwidth = GridBagConstraints.REMAINDER;
		
		// The priority mode form spans the whole row. After it, gridwidth drops to 1 so that the
		// Class label and the eight class forms sit on one line.
		panQos.add(agentNode.getMibProperty("qosPriorityMode", oidPrefix, oidSuffix).getMibForm(), gcQos);
		panQos.add(Box.createVerticalStrut(10), gcQos);
		gcQos.fill = GridBagConstraints.BOTH;
		gcQos.gridwidth = 1;
		panQos.add(UIFormatter.getLabel(Language.Class, 1), gcQos);
		// There are eight class entries, 0 to 7, each addressed by oidSuffix + "." + i and
		// labelled with the same number. For example, i = 5 reads class at suffix.5 with the label
		// " 5".
		for (int i=0; i<8; i++)
		{
			panQos.add(agentNode.getMibProperty("class", oidPrefix, oidSuffix+"."+i, 
					null, " "+i).getMibForm(1), gcQos);
		}
		// The REMAINDER glue closes the class row, so the Msg14 footnote lands on a new line.
		gcQos.gridwidth = GridBagConstraints.REMAINDER;
		panQos.add(Box.createGlue(), gcQos);
		
		panQos.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg14+"</HTML>"), gcQos);
		
		/* 端口VLAN */
		JPanel panVlan = panel.new ConfigPanel(Language.PortVLAN, new GridBagLayout());
		GridBagConstraints gcVlan = new GridBagConstraints();
		gcVlan.anchor = GridBagConstraints.NORTHWEST;
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		
		panVlan.add(agentNode.getMibProperty("portVLAN", oidPrefix, oidSuffix).getMibForm(), gcVlan);
		panVlan.add(Box.createVerticalStrut(10), gcVlan);
		gcVlan.fill = GridBagConstraints.VERTICAL;
		gcVlan.gridwidth = 1;
		panVlan.add(UIFormatter.getLabel(Language.Group, 1), gcVlan);
		// Groups 0 to 3 come from the pattern portvlangroup%s with the loop value filled in, and
		// they are labelled 1 to 4. portvlangroup4 is fetched by its plain name with no custom
		// label, and it ends the row with REMAINDER.
		for (int i=0; i<4; i++)
		{
			panVlan.add(agentNode.getMibProperty("portvlangroup%s", oidPrefix, oidSuffix, 
					new Object[]{i}, " "+(i+1)).getMibForm(1), gcVlan);
		}
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		panVlan.add(agentNode.getMibProperty("portvlangroup4", oidPrefix, oidSuffix).getMibForm(1), gcVlan);
		panVlan.add(Box.createVerticalStrut(10), gcVlan);
		panVlan.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg10+"</HTML>"), gcVlan);
		
		/* 设置栏、服务等级与端口VLAN合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		// Each section is added with REMAINDER, so settings, class of service and port VLAN stack
		// from top to bottom. The final glue with weighty 1.0 takes up spare height and keeps them
		// against the top edge.
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		panConfig.add(panQos, consts);
		panConfig.add(panVlan, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelFiber(String panName, String oidPrefix, String oidSuffix, int infIndex)
	{
		// infIndex 1 maps to channel A and any other value maps to B. The channel letter selects
		// oamChAMode or oamChBMode and labels the remote power row.
		String chanName = (infIndex == 1) ? "A" : "B";
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		/* 状态栏 */
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		// The status forms flow left to right with zero gaps. Each property name carries a %s
		// placeholder, and the Object array supplies the fiber index for it.
		panStatus.add(agentNode.getMibProperty("x%sLink", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("x%sRemoPWRAb", oidPrefix, oidSuffix, new Object[]{infIndex}, " "+chanName).getMibForm());
		panStatus.add(agentNode.getMibProperty("x%sLBStatus", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("x%sLooped", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("x%sDD", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("x%sddStatus", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		
		/* 设置栏 */
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("x%sActive",  
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm(true, true));
		panSetting.add(agentNode.getMibProperty("oamCh"+chanName+"Mode",  
				oidPrefix, oidSuffix).getMibForm());
		panSetting.add(agentNode.getMibProperty("x%sALS", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("x%sRemoteLBTest", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("x%sSpeed", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm(true, true));
		// defaultPortCos is one table indexed by port. Fiber ports use .1 and .2, and
		// getPropPanelUTP uses .3 and .4, so changing either offset would make two tabs edit the
		// same entry.
		panSetting.add(agentNode.getMibProperty("defaultPortCos", 
				oidPrefix, oidSuffix+"."+infIndex).getMibForm());
		
		/* 流量限制 */
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("x%sIngressRateLimit", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("x%sEgressRateLimit", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg11+"</HTML>"));
		
		/* 链路感知转发 */
		JPanel panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		
		panLLF.add(agentNode.getMibProperty("x%sLLFLogic", 
				oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		// The second placeholder chooses the peer port whose link loss this fiber follows. Index 1
		// is the other fiber (infIndex 1 gives the label Fiber 2), index 2 is UTP 3 and index 3 is
		// UTP 4.
		panLLF.add(agentNode.getMibProperty("x%sLLFMode%s", oidPrefix, oidSuffix, 
				new Object[]{infIndex, 1}, Language.Fiber+" "+(infIndex==1 ? 2 : 1)+" "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(agentNode.getMibProperty("x%sLLFMode%s", oidPrefix, oidSuffix, 
				new Object[]{infIndex, 2}, Language.UTP+" 3 "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(agentNode.getMibProperty("x%sLLFMode%s", oidPrefix, oidSuffix, 
				new Object[]{infIndex, 3}, Language.UTP+" 4 "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg8+"</HTML>"));
		
		/* 状态栏、设置栏、流量限制、链路感知转发合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		// Grid plan: row 0 holds the status across the full width. Row 1 holds settings in column
		// 0, with link-loss forwarding in column 1 spanning rows 1 and 2. Row 2 holds the rate
		// limits under the settings.
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridx = 0;
		consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		// HORIZONTAL fill makes the settings and rate-limit blocks match the width of column 0
		// even though they hold different forms.
		consts.fill = GridBagConstraints.HORIZONTAL;
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.gridx++;
		consts.gridheight= 2;
		panConfig.add(panLLF, consts);
		
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		// gridheight must go back to 1 here. Otherwise the rate-limit block would also span two
		// rows and push the layout down.
		consts.gridheight= 1;
		panConfig.add(panRateLimit, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelUTP(String panName, String oidPrefix, String oidSuffix, int infIndex)
	{
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		// The link value is read once, before any widget is created. It decides whether speed and
		// duplex status are shown at all.
		String propLink = agentNode.getMibPropertyValue(oidPrefix+"utp"+infIndex+"Link"+oidSuffix);
		
		/* 状态栏 */
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("utp%sLink", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		// The comparison ignores case. Any value other than linkup, for example a link that is
		// down, hides the speed and duplex status rows.
		if (propLink.equalsIgnoreCase("linkup"))
		{
			panStatus.add(agentNode.getMibProperty("utp%sSpeedStatus", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
			panStatus.add(agentNode.getMibProperty("utp%sDuplexStatus", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		}
		
		// Speed and duplex settings are shown only when negotiation reads manual, ignoring case.
		// Any other mode, for example auto, shows only Active and Nego.
		String propNego = agentNode.getMibPropertyValue(oidPrefix+"utp"+infIndex+"Nego"+oidSuffix);
		
		/* 设置栏 */
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("utp%sActive", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("utp%sNego", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		if (propNego.equalsIgnoreCase("manual"))
		{
			panSetting.add(agentNode.getMibProperty("utp%sSpeed", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
			panSetting.add(agentNode.getMibProperty("utp%sDuplex", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		}
		// UTP index 1 maps to port entry .3 and index 2 to .4, which continues the numbering after
		// the two fiber entries .1 and .2.
		panSetting.add(agentNode.getMibProperty("defaultPortCos", oidPrefix, oidSuffix+"."+(infIndex+2)).getMibForm());
	
		/* 流量限制 */
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("utp%sIngressRateLimit", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("utp%sEgressRateLimit", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg11+"</HTML>"));
		
		/* 链路感知转发 */
		JPanel panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		panLLF.add(agentNode.getMibProperty("utp%sLLFLogic", oidPrefix, oidSuffix, new Object[]{infIndex}, null).getMibForm());
		// For UTP ports, the link-loss mode index maps directly to a fiber: 1 is Fiber 1 and 2 is
		// Fiber 2. There are no UTP-to-UTP entries.
		panLLF.add(agentNode.getMibProperty("utp%sLLFMode%s", oidPrefix, oidSuffix, 
				new Object[]{infIndex, 1}, Language.Fiber+" 1 "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(agentNode.getMibProperty("utp%sLLFMode%s", oidPrefix, oidSuffix, 
				new Object[]{infIndex, 2}, Language.Fiber+" 2 "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "+Language.Msg9+"</HTML>"));
		
		/* 状态栏、设置栏、流量限制、链路感知转发合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		// The same grid plan as the fiber tab: status on top, settings beside a two-row link-loss
		// block, and rate limits under the settings.
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridx = 0;
		consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		consts.fill = GridBagConstraints.HORIZONTAL;
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		consts.gridx++;
		consts.gridheight= 2;
		panConfig.add(panLLF, consts);
		
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		consts.gridheight= 1;
		panConfig.add(panRateLimit, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelSTP(String panName, String oidPrefix, String oidSuffix)
	{
		// The STP port count is the card type's fiber count plus its UTP count. Both tables below
		// are sized from this sum, so they always have the same number of rows.
		int fiberNum = getCardType().getInterfaceNumFiber();
		int utpNum   = getCardType().getInterfaceNumUTP();
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		/* 桥信息 */
		JPanel panBridge = panel.new ConfigPanel(new GridBagLayout());
		GridBagConstraints gcBridge = new GridBagConstraints();
		gcBridge.fill = GridBagConstraints.BOTH;
		
		// The Bridge label is followed by the seven bridge status forms. All of them sit in one
		// row because the constraints never set REMAINDER.
		panBridge.add(UIFormatter.getLabel(Language.Bridge, 1), gcBridge);
		panBridge.add(agentNode.getMibProperty("bridgeID", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("designatedRootID", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("rootPort", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("rootPathCost", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("maxAge", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("helloTime", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		panBridge.add(agentNode.getMibProperty("forwardDelayTime", oidPrefix, oidSuffix).getMibForm(), gcBridge);
		
		/* 端口 */
		Vector<String> rowNamePort = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataPort = new Vector<Vector<MibPropertyForm>>();
		
		// Ports are numbered from 1 through the whole card, fibers first. With 2 fibers and 2 UTP,
		// this builds rows Port 1 to Port 4 at suffixes .1 to .4, each with five columns.
		for (int i=1; i<=fiberNum+utpNum; i++)
		{
			rowNamePort.add(Language.Port2+" "+i);
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("portID", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("portState", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("pathCost", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("designatedBridge", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("designatedPort", oidPrefix, oidSuffix+"."+i).getMibColumn());
			
			// rowNamePort and vtDataPort grow in lockstep, one label per row of cells.
			// getMibTablePanel pairs them by position.
			vtDataPort.add(vtRowData);
		}
		JPanel panPort = panel.getMibTablePanel(rowNamePort, vtDataPort);
		
		/* 状态栏合并桥信息和端口信息 */
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new GridBagLayout());
		GridBagConstraints gcStatus = new GridBagConstraints();
		gcStatus.anchor = GridBagConstraints.NORTHWEST;
		gcStatus.gridwidth = GridBagConstraints.REMAINDER;
		
		panStatus.add(panBridge, gcStatus);
		panStatus.add(Box.createVerticalStrut(10), gcStatus);
		panStatus.add(panPort, gcStatus);
		
		/* 桥设置 */
		JPanel panBridge2 = panel.new ConfigPanel(new GridBagLayout());
		GridBagConstraints gcBridge2 = new GridBagConstraints();
		gcBridge2.fill = GridBagConstraints.BOTH;
		
		panBridge2.add(UIFormatter.getLabel(Language.Bridge, 1), gcBridge2);
		panBridge2.add(agentNode.getMibProperty("bridgePrioritySetting", oidPrefix, oidSuffix).getMibForm(1), gcBridge2);
		// Max age, hello time and forward delay are starred with " *". These fields and the four
		// Msg footnotes in panComment form the explanation block beside the port settings table.
		panBridge2.add(agentNode.getMibProperty("bridgeMaxAgeSetting", oidPrefix, oidSuffix, null, " *").getMibForm(1), gcBridge2);
		panBridge2.add(agentNode.getMibProperty("bridgeHelloTimeSetting", oidPrefix, oidSuffix, null, " *").getMibForm(1), gcBridge2);
		panBridge2.add(agentNode.getMibProperty("bridgeForwardDelaySetting", oidPrefix, oidSuffix, null, " *").getMibForm(1), gcBridge2);
		
		/* 端口设置 */
		Vector<String> rowNamePort2 = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataPort2 = new Vector<Vector<MibPropertyForm>>();
		
		// The settings table uses the same port numbering as the status table, with three editable
		// columns per port. Only the path cost column is starred.
		for (int i=1; i<=fiberNum+utpNum; i++)
		{
			rowNamePort2.add(Language.Port2+" "+i);
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("isBridgePort", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("portPrioritySetting", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("portPathCostSetting", oidPrefix, oidSuffix+"."+i, null, " *").getMibColumn());
			
			vtDataPort2.add(vtRowData);
		}
		JPanel panPort2 = panel.getMibTablePanel(rowNamePort2, vtDataPort2);
		
		/* 说明 */
		JPanel panComment = new JPanel(new GridBagLayout());
		GridBagConstraints gcComment = new GridBagConstraints();
		gcComment.insets = new Insets(0, 10, 0, 10);
		gcComment.anchor = GridBagConstraints.NORTHWEST;
		gcComment.gridwidth = GridBagConstraints.REMAINDER;
		panComment.add(UIFormatter.getLabel(Language.Msg7, JLabel.LEFT), gcComment);
		panComment.add(UIFormatter.getLabel(Language.Msg15, JLabel.LEFT), gcComment);
		panComment.add(UIFormatter.getLabel(Language.Msg16, JLabel.LEFT), gcComment);
		panComment.add(UIFormatter.getLabel(Language.Msg17, JLabel.LEFT), gcComment);
		panComment.add(Box.createVerticalStrut(10), gcComment);
		// The resetSTPParamter button sits under the footnotes, separated from them by a 10-pixel
		// strut.
		panComment.add(agentNode.getMibProperty("resetSTPParamter", oidPrefix, oidSuffix).getMibButton(), gcComment);
		
		/* 桥设置和端口设置合并 */
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;

		panSetting.add(panBridge2, gcSetting);
		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		// Switching to width 1 before both of the last two adds places the port settings table and
		// the comment panel side by side instead of stacked.
		gcSetting.gridwidth = 1;
		panSetting.add(panPort2, gcSetting);
		panSetting.add(panComment, gcSetting);
		
		/* 状态栏和设置栏合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		
		// The settings block gets width 1 so that it keeps its own preferred width under the
		// full-width status block.
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelVlan(String panName, String oidPrefix, String oidSuffix)
	{
		int fiberNum = getCardType().getInterfaceNumFiber();
		int utpNum   = getCardType().getInterfaceNumUTP();
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		/* 全局设置 */
		JPanel panSetting1 = panel.new ConfigPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		// Management VID and tag type share one flow row, separated by a 10-pixel strut.
		panSetting1.add(agentNode.getMibProperty("managementVid", oidPrefix, oidSuffix).getMibForm(false, false));
		panSetting1.add(Box.createHorizontalStrut(10));
		panSetting1.add(agentNode.getMibProperty("tagType", oidPrefix, oidSuffix).getMibForm(false, false));
		
		/* 端口设置 */
		Vector<String> rowNamePort = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataPort = new Vector<Vector<MibPropertyForm>>();
		
		// Each port row carries the VID, the tag priority and the QinQ setting, addressed by the
		// port number suffix in the same order as the STP tables.
		for (int i=1; i<=fiberNum+utpNum; i++)
		{
			rowNamePort.add(Language.Port2+" "+i);
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("portVid", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("portPriorityForTag", oidPrefix, oidSuffix+"."+i).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("portQinQ", oidPrefix, oidSuffix+"."+i).getMibColumn());
			
			vtDataPort.add(vtRowData);
		}
		JPanel panPort = panel.getMibTablePanel(rowNamePort, vtDataPort);
		
		/* 全局设置和端口设置合并 */
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		
		panSetting.add(panSetting1, gcSetting);
		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		panSetting.add(panPort, gcSetting);
		
		/* VLAN表1 */
		JPanel panVlan1 = panel.new ConfigPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		// The create and delete item forms sit on one row ahead of the Msg18 label in the same
		// flow.
		panVlan1.add(agentNode.getMibProperty("static1QvlanItemCreate", oidPrefix, oidSuffix).getMibForm(false, false));
		panVlan1.add(Box.createHorizontalStrut(10));
		panVlan1.add(agentNode.getMibProperty("static1QvlanItemDelete", oidPrefix, oidSuffix).getMibForm(false, false));
		panVlan1.add(Box.createVerticalStrut(10));
		panVlan1.add(UIFormatter.getLabel(Language.Msg18, JLabel.LEFT));
		
		/* VLAN表2 */
		JPanel panVlan2 = null;	// 若未存在VLAN，可能没有VLAN表2
		// Existence is tested with the single-argument lookup on dot1QvlanId + oidSuffix + ".1.1".
		// If that returns null, no table is built and panVlan2 stays null.
		if (agentNode.getMibProperty("dot1QvlanId"+oidSuffix+".1.1") != null)
		{
			Vector<String> rowNameVlan = new Vector<String>();
			Vector<Vector<MibPropertyForm>> vtDataVlan = new Vector<Vector<MibPropertyForm>>();
			
			// Rows are read from 1 up to at most 64 and stop at the first missing one, so only a
			// run that starts at 1 with no gap is shown. Example: entries 1 to 3 exist and 4 is
			// missing, so the table has the rows "1", "2" and "3".
			for (int i=1; i<=64; i++)
			{
				if (agentNode.getMibProperty("dot1QvlanId"+oidSuffix+"."+i+".1") == null)
					break;
				
				rowNameVlan.add(i+"");
				
				Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
				// Each row has the VLAN id (suffix .i.1) and four port membership columns at .i.1
				// to .i.4, labelled 1 to 4. The id and membership 1 share the same suffix.
				vtRowData.add(agentNode.getMibProperty("dot1QvlanId", oidPrefix, oidSuffix+"."+i+".1").getMibColumn());
				vtRowData.add(agentNode.getMibProperty("portMembership", oidPrefix, oidSuffix+"."+i+".1", null, " 1").getMibColumn());
				vtRowData.add(agentNode.getMibProperty("portMembership", oidPrefix, oidSuffix+"."+i+".2", null, " 2").getMibColumn());
				vtRowData.add(agentNode.getMibProperty("portMembership", oidPrefix, oidSuffix+"."+i+".3", null, " 3").getMibColumn());
				vtRowData.add(agentNode.getMibProperty("portMembership", oidPrefix, oidSuffix+"."+i+".4", null, " 4").getMibColumn());
				
				vtDataVlan.add(vtRowData);
			}
			panVlan2 = panel.getMibTablePanel(rowNameVlan, vtDataVlan);
		}
		
		/* VLAN表1和VLAN表2合并 */
		JPanel panVlan = panel.new ConfigPanel(Language.VLANTable, new GridBagLayout());
		GridBagConstraints gcVlan = new GridBagConstraints();
		gcVlan.anchor = GridBagConstraints.NORTHWEST;
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		
		panVlan.add(panVlan1, gcVlan);
		// Without a VLAN table, the section shows only the create and delete controls, with no
		// spacer.
		if (panVlan2 != null)
		{
			panVlan.add(Box.createVerticalStrut(10), gcVlan);
			panVlan.add(panVlan2, gcVlan);
		}
		
		/* 命令按钮 */
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		// The two VLAN command buttons share one left-aligned row, separated by a 10-pixel strut,
		// between the settings and the VLAN table.
		panButton.add(agentNode.getMibProperty("reset1qvlan", oidPrefix, oidSuffix).getMibButton());
		panButton.add(Box.createHorizontalStrut(10));
		panButton.add(agentNode.getMibProperty("clear1qvlan", oidPrefix, oidSuffix).getMibButton());
		
		/* 设置、按钮和VLAN表合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		
		// The sections stack as settings, then command buttons, then VLAN table. The final glue
		// with weighty 1.0 keeps them against the top.
		panConfig.add(panSetting, consts);
		panConfig.add(panButton, consts);
		panConfig.add(panVlan, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}

	private MibConfigPanel getPropPanelCounter(String panName, String oidPrefix, String oidSuffix)
	{
		EmsAgentFRM220A_1000EASX.CardType cardType = getCardType();
		
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum   = cardType.getInterfaceNumUTP();
		
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		/*  OAM计数器 */
		JPanel panOAMCounter = new JPanel(new GridBagLayout());
		GridBagConstraints gcCounter = new GridBagConstraints();
		
		// Each fiber gets its own OAM counter column, with fiber 1 as channel A and the others as
		// channel B. The channel letter fills the %s in every oamCh property name.
		for (int i=1; i<=fiberNum; i++)
		{
			String chanName = (i == 1)? "A" : "B";
			JPanel panChannel = null;
			
			panChannel = panel.new ConfigPanel(
					Language.OAMCounters+" "+Language.Channel+" "+chanName, new GridLayout(0, 1));
			// JLabel.LEFT is passed to each counter form. There are sixteen counters per channel,
			// one per GridLayout row.
			panChannel.add(agentNode.getMibProperty("oamCh%sTx", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRx", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxInfo", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxInfo", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxEvent", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxUniEvent", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxDupEvent", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxLbCtrl", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxLbCtrl", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxVarReq", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxVarReq", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxVarRsp", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxVarRsp", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sTxOUI", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sRxOUI", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			panChannel.add(agentNode.getMibProperty("oamCh%sUnknown", oidPrefix, oidSuffix, new Object[]{chanName}, null).getMibForm(JLabel.LEFT));
			
			// gcCounter keeps its default constraints, with relative position and width 1, so the
			// channel columns line up side by side in a single row.
			panOAMCounter.add(panChannel, gcCounter);
		}
		
		/* RMON计数器 */
		Vector<String> rowNameRmon = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataRmon = new Vector<Vector<MibPropertyForm>>();
		
		/* Fiber */
		for (int i=1; i<=fiberNum; i++)
		{
			rowNameRmon.add(Language.Fiber+" "+i);
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("x%sRmonIn", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("x%sRmonOut", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			
			vtDataRmon.add(vtRowData);
		}
		
		/* UTP */
		for (int i=1; i<=utpNum; i++)
		{
			// The label adds 2 but the property index does not. UTP index 1 reads utp1RmonIn and
			// utp1RmonOut and is shown as UTP 3.
			rowNameRmon.add(Language.UTP+" "+(i+2));
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("utp%sRmonIn", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("utp%sRmonOut", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			
			vtDataRmon.add(vtRowData);
		}
		JPanel panRmonCounter = panel.getMibTablePanel(Language.RMONCounters, rowNameRmon, vtDataRmon);
		
		/* OAM、RMON和命令按钮合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		
		// The OAM block spans three rows on the left. The RMON table, the clrOAM button and the
		// clrRMON button each end their own row with REMAINDER, so they stack to its right.
		consts.gridheight = 3;
		panConfig.add(panOAMCounter, consts);
		consts.gridheight = 1;
		
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panRmonCounter, consts);
		
		panConfig.add(agentNode.getMibProperty("clrOAM", oidPrefix, oidSuffix).getMibButton(), consts);
		panConfig.add(agentNode.getMibProperty("clrRMON", oidPrefix, oidSuffix).getMibButton(), consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	private MibConfigPanel getPropPanelSFP(String panName, String oidPrefix, String oidSuffix)
	{
		EmsAgentFRM220A_1000EASX.CardType cardType = getCardType();
		
		int fiberNum = cardType.getInterfaceNumFiber();
		MibConfigPanel panel = new MibConfigPanel(panName);
		
		/* 状态栏 */
		Vector<String> rowNameStatus = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataStatus = new Vector<Vector<MibPropertyForm>>();
		
		// The status table has one row per fiber, showing DD and ddStatus side by side. It is
		// built even for fibers whose DD is not yes.
		for (int i=1; i<=fiberNum; i++)
		{
			rowNameStatus.add(Language.Fiber+" "+i);
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("x%sDD", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("x%sddStatus", oidPrefix, oidSuffix, new Object[]{i}, null).getMibColumn());
			
			vtDataStatus.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameStatus, vtDataStatus);
		
		/* SFP信息和数字诊断 */
		JPanel panFiberInfo = new JPanel(new GridBagLayout());
		GridBagConstraints gcFiberInfo = new GridBagConstraints();
		// Default relative placement with width 1 puts each fiber's info panel next to the
		// previous one. HORIZONTAL fill and NORTHWEST anchor keep them aligned at the top.
		gcFiberInfo.fill = GridBagConstraints.HORIZONTAL;
		gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
		
		for (int i=1; i<=fiberNum; i++)
		{
			String fiberName = Language.Fiber+" "+i;
			// Only fibers whose DD value equals yes, ignoring case, get an info panel. For
			// example, with fiber 1 yes and fiber 2 no, only one panel appears.
			boolean isDD = agentNode.getMibPropertyValue(
					oidPrefix+"x"+i+"DD"+oidSuffix).equalsIgnoreCase("yes");
			
			if (isDD)
			{
				JPanel panSFPInfo = panel.new ConfigPanel(fiberName+" "+Language.SFPInfo, new GridLayout(0, 1));
				panSFPInfo.add(agentNode.getMibProperty("x%sddVendor", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddPartNo", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddFiberType", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddWaveLen", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddWaveLen2", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddLinkLen", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				panSFPInfo.add(agentNode.getMibProperty("x%sddLenUnit", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				
				// The diagnostic rows need ddStatus to be yes as well. If ddStatus is anything
				// else, the panel shows the seven SFP info rows and no Digital Diagnostic heading,
				// transmit/receive power, sensitivity or temperature.
				boolean isDigitalDiagnostic = agentNode.getMibPropertyValue(
						oidPrefix+"x"+i+"ddStatus"+oidSuffix).equalsIgnoreCase("yes");
				if (isDigitalDiagnostic)
				{
					panSFPInfo.add(new JLabel(Language.DigitalDiagnostic, JLabel.CENTER));
					panSFPInfo.add(agentNode.getMibProperty("x%sddTxPWR", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("x%sddRxPWR", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("x%sddRxSens", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
					panSFPInfo.add(agentNode.getMibProperty("x%sddTemp", oidPrefix, oidSuffix, new Object[]{i}, null).getMibForm(JLabel.LEFT));
				}
				
				// A fiber whose DD check fails adds nothing, so panFiberInfo can end up with no
				// children. The status table still shows that fiber.
				panFiberInfo.add(panSFPInfo, gcFiberInfo);
			}
		}
		
		/* 状态栏和SFP信息合并 */
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		// The status table and fiber info are stacked full width. The trailing weighty glue keeps
		// them at the top of the tab.
		panConfig.add(panStatus, consts);
		panConfig.add(panFiberInfo, consts);
		
		consts.weighty = 1.0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		
		return panel;
	}
	
	
	/* 设备操作面板 */
	/*-----------------------------------------------------------------------------*/
	
	/* 功能面板及功能面板中的各按钮 */
	@Override
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix)
	{
		// The site number decides whether the fiber FHR buttons are offered. Only site 0 gets
		// them, the opposite of the address rows that only sites above zero show.
		int siteId = getSiteId();
		
		/* 全局按钮 */
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		
		// Reset and restore-defaults appear for every site, before any site-specific buttons.
		vtGlobalButtons.add(agentNode.getMibProperty("deviceReset", prefix, suffix).getMibButton(true));	// 设备重置
		vtGlobalButtons.add(agentNode.getMibProperty("set2default", prefix, suffix).getMibButton(true));	// 恢复默认设置
		
		if (siteId == 0)
		{
			// Both fiber FHR buttons come from fixed property names x1SendFHR and x2SendFHR. They
			// use the given prefix and suffix like the other buttons.
			vtGlobalButtons.add(agentNode.getMibProperty("x1SendFHR", prefix, suffix).getMibButton(true));	// Fiber 1 FHR
			vtGlobalButtons.add(agentNode.getMibProperty("x2SendFHR", prefix, suffix).getMibButton(true));	// Fiber 2 FHR
		}
		
		return new MibFunctionPanel(vtGlobalButtons);
	}
	
	
	/* 指示灯互动功能 */
	/*-----------------------------------------------------------------------------*/
	
	@Override
	protected LedPanel.LED_NAME[] getLedNames()
	{
		// These eight names are the LEDs this card exposes. getLedIcon has an explicit case for
		// each of them and returns black for anything else.
		return new LedPanel.LED_NAME[]{
				LedPanel.LED_NAME.Power,
				LedPanel.LED_NAME.Fiber1_Link,
				LedPanel.LED_NAME.Fiber2_Link,
				LedPanel.LED_NAME.UTP3_Link,
				LedPanel.LED_NAME.UTP3_1000,
				LedPanel.LED_NAME.UTP4_Link,
				LedPanel.LED_NAME.UTP4_1000,
				LedPanel.LED_NAME.Test
		};
	}
	
	@Override
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed)
	{
		// Delegates with the x origin moved 5 pixels left and the horizontal gap narrowed by 3.
		// Every other argument is unchanged. Example: axisX 20 and gapX 12 reach the base class as
		// 15 and 9.
		super.paintLedIcon(g, axisX-5, axisY, gapX-3, gapY, tuneY, isFlashLed);
	}
	
	@Override
	protected ImageIcon getLedIcon(String oidPrefix, String oidSuffix, LedPanel.LED_NAME ledName, boolean isFlashLed)
	{
		EmsAgentFRM220A_1000EASX.CardType cardType = getCardType();
		
		// Each case returns a colour as soon as its condition holds. Every break, and the default
		// case, falls through to the black icon at the end.
		switch (ledName)
		{
		case Power:
			// Power shows green unconditionally, without reading any MIB value.
			return LedPanel.LED_GREEN;
		case Test:
			int fiberNum = cardType.getInterfaceNumFiber();
			
			// Each fiber is checked for an active loopback: LBStatus failing the not-in-condition
			// test for off, or Looped matching on. The first such fiber turns the LED red, and
			// black is shown only when no fiber matches.
			for (int i=1; i<=fiberNum; i++)
			{
				boolean isOAMLBStatus = agentNode.isMibPropertyNotInCondition(
						oidPrefix+"x"+i+"LBStatus"+oidSuffix, "off");
				boolean isOAMLoop = agentNode.isMibPropertyInCondition(
						oidPrefix+"x"+i+"Looped"+oidSuffix, "on");
				
				if (isOAMLBStatus || isOAMLoop)
				{
					return LedPanel.LED_RED;
				}
			}
			break;
		case Fiber1_Link:
		case Fiber2_Link:
			// The LED's interface index goes straight into the fiber key, as in x1Link. Only
			// linkup gives green; any other value gives black.
			int fiberIndex = ledName.getInterfaceIndex();
			boolean isFxLink = agentNode.isMibPropertyInCondition(
					oidPrefix+"x"+fiberIndex+"Link"+oidSuffix, "linkup");
			if (isFxLink)
			{
				return LedPanel.LED_GREEN;
			}
			break;
		case UTP3_Link:
		case UTP4_Link:
			// The -2 offset mirrors the +2 used for UTP labels, so this LED maps to property index
			// utp1 or utp2.
			int utpIndex = ledName.getInterfaceIndex()-2;
			boolean isUtpLink = agentNode.isMibPropertyInCondition(
					oidPrefix+"utp"+utpIndex+"Link"+oidSuffix, "linkup");
			if (isUtpLink)
			{
				return LedPanel.LED_GREEN;
			}
			break;
		case UTP3_1000:
		case UTP4_1000:
			int speedUtpIndex = ledName.getInterfaceIndex()-2;
			boolean isUtpLinkUp = agentNode.isMibPropertyInCondition(
					oidPrefix+"utp"+speedUtpIndex+"Link"+oidSuffix, "linkup");
			boolean isUtpSpeed1000 = agentNode.isMibPropertyInCondition(
					oidPrefix+"utp"+speedUtpIndex+"SpeedStatus"+oidSuffix, "speed1000");
			boolean isUtpSpeed100 = agentNode.isMibPropertyInCondition(
					oidPrefix+"utp"+speedUtpIndex+"SpeedStatus"+oidSuffix, "speed100");
			// Orange means link up at 1000 and green means link up at 100. A link that is down, or
			// any other reported speed, gives black.
			if (isUtpLinkUp && isUtpSpeed1000)
			{
				return LedPanel.LED_ORANGE;
			} else if (isUtpLinkUp && isUtpSpeed100)
			{
				return LedPanel.LED_GREEN;
			}
			break;
		default:
			break;
		}
		
		// This black icon is the off state returned for every case whose condition did not hold.
		return LedPanel.LED_BLACK;
	}
}
