/*
 * Builds the management screens for one kind of card in an FRM220 slot: the property tabs, the
 * button bar and the front-panel LED images. Every value comes from agentNode, either as a raw
 * string looked up under a key formed as node + property name + instance, or as a ready-made form,
 * column, check box or button for a named property. getPropertiesPanels assembles the tabs in a
 * fixed order from the private getPropPanel builders. Each builder first reads some current values
 * to decide which fields to include, so a tab's set of fields reflects the card state at the
 * moment it is built. getFunctionPanel, getLedNames, paintLedIcon and getLedIcon override
 * SlotFRM220 hooks for the buttons and the LED row.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;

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
 * Slot view whose tabs, buttons and LED row are hard-wired to fiber ports 1 and 2 and UTP ports 3
 * and 4; only the VLAN port table, the counters tab, the SFP tab and the loopback LED loop size
 * themselves from the card type's interface counts.
 */
public class CardFRM220_1000EASX extends SlotFRM220 {

	/**
	 * Passes every argument to SlotFRM220 unchanged; this class adds no fields of its own.
	 */
	public CardFRM220_1000EASX(DeviceNode parentNode, int slotId, int remoteLinkId, EmsAgentFRM220.CardType cardType) {
		super(parentNode, slotId, remoteLinkId, cardType);
	}
	
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String node, String instance) {
		Vector<MibConfigPanel> vtPanels = new Vector<>();

		// 光口有SFP模块
		boolean isFxDD1 = agentNode.isMibPropertyInCondition(node + "Fiber1DD" + instance, "yes");
		boolean isFxDD2 = agentNode.isMibPropertyInCondition(node + "Fiber2DD" + instance, "yes");

		vtPanels.add(getPropPanelDevice(Language.Device, node, instance));		
		vtPanels.add(getPropPanelFiber(Language.Fiber+" 1", node, instance, 1));		
		vtPanels.add(getPropPanelFiber(Language.Fiber+" 2", node, instance, 2));		
		vtPanels.add(getPropPanelUTP(Language.UTP+" 3", node, instance, 3));		
		vtPanels.add(getPropPanelUTP(Language.UTP+" 4", node, instance, 4));		
		vtPanels.add(getPropPanelVlan("802.1Q VLAN", node, instance));		
		vtPanels.add(getPropPanelIP(Language.IPAddress, node, instance));		
		vtPanels.add(getPropPanelCounter(Language.Counters, node, instance));		

		// 光口有SFP模块
		if (isFxDD1 || isFxDD2) {
			vtPanels.add(getPropPanelSFP(Language.SFP, node, instance));				
		}

		return vtPanels;
	}

	
	/**
	 * 获取设备配置参数面板
	 * 
	 * @param panName 面板名称
	 * @param node 二级节点
	 * @param instance 三级节点
	 * @return MibConfigPanel
	 */
	private MibConfigPanel getPropPanelDevice(String panName, String node, String instance) {
		// The site id decides two optional rows here. DeviceActive appears only for site 0 and
		// FHRMode only for site 1, so any other id shows neither.
		int siteId = getSiteId();
		// Redundancy is detected by a substring match on the AdvanceFuns value, so any value that
		// contains "redundancy" turns on the three redundancy fields and their two notes.
		boolean isRedundancyMode = agentNode.getMibPropertyValue(node + "AdvanceFuns" + instance).contains("redundancy");

		MibConfigPanel panel = new MibConfigPanel(panName);

		// 设置
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		// The right inset of 10 keeps the two columns of forms apart.
		gcSetting.insets = new Insets(0, 0, 0, 10);
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.fill = GridBagConstraints.BOTH;
		Vector<Component> vtMibForms = new Vector<Component>();
		if (siteId == 0) {
			vtMibForms.add(agentNode.getMibProperty("DeviceActive", node, instance).getMibForm(true, true));
		}
		vtMibForms.add(agentNode.getMibProperty("PauseFrame", node, instance).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("IpMode", node, instance).getMibForm());
		vtMibForms.add(agentNode.getMibProperty("MacLearning", node, instance).getMibForm());
		if (siteId == 1) {
			vtMibForms.add(agentNode.getMibProperty("FHRMode", node, instance).getMibForm());
		}
		if (isRedundancyMode) {
			vtMibForms.add(agentNode.getMibProperty("RedundancyMode", node, instance).getMibForm());
			// The " *" passed for Threshold, Sensitivity and OamMaxPDUs pairs these fields with
			// the red-asterisk notes added after the grid.
			vtMibForms.add(agentNode.getMibProperty("Threshold", node, instance, null, " *").getMibForm());
			vtMibForms.add(agentNode.getMibProperty("Sensitivity", node, instance, null, " *").getMibForm());// 切换灵敏度
		}
		vtMibForms.add(agentNode.getMibProperty("OamMaxPDUs", node, instance, null, " *").getMibForm());// OAM Max PDU

		// Forms are laid out two per row: even indexes get width 1 and odd indexes close the row.
		// For site 0 without redundancy the list holds DeviceActive, PauseFrame, IpMode,
		// MacLearning and OamMaxPDUs. OamMaxPDUs, at index 4, therefore sits alone in the left
		// column, and the glue added after the loop closes its row.
		for (int i = 0; i < vtMibForms.size(); i++) {
			Component mibForm = vtMibForms.get(i);
			// Substituting glue for a missing form keeps each later form in the column its index
			// gives it, instead of shifting the pairing by one.
			if(mibForm == null) mibForm = Box.createGlue();
			gcSetting.gridwidth = (i % 2 == 0) ? 1 : GridBagConstraints.REMAINDER;
			panSetting.add(mibForm, gcSetting);
		}
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(Box.createGlue(), gcSetting);
		
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		// 若该卡支持冗余 增加Threshold/Sensitivity的说明
		if (isRedundancyMode) {
			panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
					+ Language.Msg12 + "</HTML>"), gcSetting);
			panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
					+ Language.Msg13 + "</HTML>"), gcSetting);
		}
		panSetting.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg6 + "</HTML>"), gcSetting);

		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		// RemoteTLPT and AdvanceFuns each take a full row beneath the paired grid and the notes.
		panSetting.add(agentNode.getMibProperty("RemoteTLPT", node, instance).getMibForm(), gcSetting);
		panSetting.add(agentNode.getMibProperty("AdvanceFuns", node, instance).getMibForm(), gcSetting);
		
		// VLAN PVID
		JPanel panVlan = panel.new ConfigPanel( Language.PortVLAN, new GridBagLayout());
		GridBagConstraints gcVlan = new GridBagConstraints();
		gcVlan.anchor = GridBagConstraints.NORTHWEST;
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		panVlan.add(agentNode.getMibProperty("PortVLAN", node, instance).getMibForm(), gcVlan);
		
		// 端口VLAN VID
		panVlan.add(Box.createVerticalStrut(10), gcVlan);
		// Width 1 puts the four per-port VLAN forms side by side in one row; the Management form
		// then closes that row with REMAINDER.
		gcVlan.gridwidth = 1;
		// The Object[] value fills the %s in the property pattern. Fiber ports are numbered 1 and
		// 2 and UTP ports 3 and 4, the same numbering used by every tab of this card.
		panVlan.add(agentNode.getMibProperty("Fiber%sVLAN", node, instance, new Object[]{1}, " 1").getMibForm(1), gcVlan);
		panVlan.add(agentNode.getMibProperty("Fiber%sVLAN", node, instance, new Object[]{2}, " 2").getMibForm(1), gcVlan);
		panVlan.add(agentNode.getMibProperty("Utp%sVLAN", node, instance, new Object[]{3}, " 3").getMibForm(1), gcVlan);
		panVlan.add(agentNode.getMibProperty("Utp%sVLAN", node, instance, new Object[]{4}, " 4").getMibForm(1), gcVlan);
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		panVlan.add(agentNode.getMibProperty("Management", node, instance).getMibForm(1), gcVlan);
		panVlan.add(Box.createVerticalStrut(10), gcVlan);
		panVlan.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg10 + "</HTML>"), gcVlan);

		// 组合两个面板
		JPanel panConfig = panel.getConfigurationPanel();
		// Each block gets its own full-width row in the tab's configuration panel.
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		panConfig.add(panVlan, consts);
		
		// The trailing glue is given weighty 1 so that extra height in the tab goes to its row.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * 获取光口配置参数面板
	 * 
	 * @param panName 面板名称
	 * @param node 二级节点
	 * @param instance 三级节点
	 * @param infIndex 接口号
	 * @return MibConfigPanel
	 */
	private MibConfigPanel getPropPanelFiber(String panName, String node, String instance, int infIndex) {
		int siteId = getSiteId();

		// Port 1 maps to channel A and any other index to channel B. The letter selects the
		// OamChAMode or OamChBMode property and is the label suffix of the remote power form.
		String chanName = (infIndex == 1) ? "A" : "B";

		// 创建面板
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 状态
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		// 链路、对端断电、OAM回环、DD 配置可见
		panStatus.add(agentNode.getMibProperty("Fiber%sLink", node, instance, new Object[]{infIndex}, null).getMibForm());
		// The status forms flow left to right with no gaps, in the order link, remote power, OAM
		// loopback status, looped, DD and DD status.
		panStatus.add(agentNode.getMibProperty("Fiber%sRemoPwrAb", node, instance, new Object[]{infIndex}, " "+chanName).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fiber%sOAMRLBStatus", node, instance, new Object[]{infIndex}, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("Fiber%sOAMLooped", node, instance, new Object[]{infIndex}, null).getMibForm());		
		panStatus.add(agentNode.getMibProperty("Fiber%sDD", node, instance, new Object[]{infIndex}, null).getMibForm());		
		panStatus.add(agentNode.getMibProperty("Fiber%sDDStatus", node, instance, new Object[]{infIndex}, null).getMibForm());		

		// 设置
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		// 激活
		if (siteId == 0) {
			// As with DeviceActive, the port's Active form exists only for site 0.
			panSetting.add(agentNode.getMibProperty("Fiber%sActive", node, instance, new Object[]{infIndex}, null).getMibForm(true, true));
		}
		// OAM模式
		panSetting.add(agentNode.getMibProperty("OamCh"+chanName+"Mode", node, instance).getMibForm());
		panSetting.add(agentNode.getMibProperty("Fiber%sAls", node, instance, new Object[]{infIndex}, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("Fiber%sLBTest", node, instance, new Object[]{infIndex}, null).getMibForm());
		// 光口速率
		panSetting.add(agentNode.getMibProperty("Fiber%sSpeed", node, instance, new Object[]{infIndex}, null).getMibForm(true, true));
		// 链路告警阈值
		panSetting.add(agentNode.getMibProperty("Fx%sLinkAlarm", node, instance, new Object[]{infIndex}, null).getMibForm(true, true));

		// 限速
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("Fiber%sIngressRate", node, instance, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Fiber%sEgressRate", node, instance, new Object[]{infIndex}, null).getMibForm());
		// 限速说明
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg11 + "</HTML>"));

		// 链路告警转发 
		JPanel panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		panLLF.add(agentNode.getMibProperty("Fiber%sLLFDepLogi", node, instance, new Object[]{infIndex}, null).getMibForm());
		// A fiber's link loss forwarding list offers the other fiber and both UTP ports, never the
		// port itself. Fiber 1 gets fiber 2, UTP 3 and UTP 4, and fiber 2 gets fiber 1, UTP 3 and
		// UTP 4. In the pattern, the first value is this port and the second is the port it
		// depends on.
		if(infIndex == 1){
			panLLF.add(agentNode.getMibProperty("Fiber%sLLFDepPort%s", node, instance, new Object[]{infIndex,2}, Language.Fiber+" 2 "+Language.RxLoss).getMibCheckBox());
		} else if(infIndex == 2){
			panLLF.add(agentNode.getMibProperty("Fiber%sLLFDepPort%s", node, instance, new Object[]{infIndex,1}, Language.Fiber+" 1 "+Language.RxLoss).getMibCheckBox());
		}
		panLLF.add(agentNode.getMibProperty("Fiber%sLLFDepPort%s", node, instance, new Object[]{infIndex,3}, Language.UTP+" 3 "+Language.LinkLoss).getMibCheckBox());
		panLLF.add(agentNode.getMibProperty("Fiber%sLLFDepPort%s", node, instance, new Object[]{infIndex,4}, Language.UTP+" 4 "+Language.LinkLoss).getMibCheckBox());
		// 链路告警说明
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg8 + "</HTML>"));

		// 调整布局
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		// Grid of the tab: row 0 is the full-width status strip. Row 1 holds the settings at
		// column 0 and the link loss panel at column 1, spanning rows 1 and 2. Row 2 holds the
		// rate limits under the settings.
		consts.gridx = 0;
		consts.gridy = 0;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);

		// HORIZONTAL fill stays in force for every later addition, so the settings, link loss and
		// rate limit panels stretch to the width of their cells.
		consts.fill = GridBagConstraints.HORIZONTAL;
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		panConfig.add(panSetting, consts);

		consts.gridx++;
		// A height of 2 lets the link loss panel stand beside both the settings and the rate limit
		// panels.
		consts.gridheight = 2;
		panConfig.add(panLLF, consts);

		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		consts.gridheight = 1;
		panConfig.add(panRateLimit, consts);

		// gridy is still 2 here, so the glue with weighty 1 lands in the rate limit row and takes
		// the extra height there.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * 获取电口配置参数面板
	 * 
	 * @param panName 面板名称
	 * @param node 二级节点
	 * @param instance 三级节点
	 * @param infIndex 接口号
	 * @return MibConfigPanel
	 */
	private MibConfigPanel getPropPanelUTP(String panName, String node, String instance, int infIndex) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 链路
		String propLink = agentNode.getMibPropertyValue(node + "Utp" + infIndex + "Link" + instance);
		// 协商
		String propNego = agentNode.getMibPropertyValue(node + "Utp" + infIndex + "Nego" + instance);

		// 状态
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));

		// 链路
		panStatus.add(agentNode.getMibProperty("Utp%sLink", node, instance, new Object[]{infIndex}, null).getMibForm());
		// Speed and duplex status forms appear only while the link value equals "linkup", compared
		// ignoring case.
		if (propLink.equalsIgnoreCase("linkup")) {
			// 电口速率状态
			panStatus.add(agentNode.getMibProperty("Utp%sSpeedStatus", node, instance, new Object[]{infIndex}, null).getMibForm());
			// 电口双工状态
			panStatus.add(agentNode.getMibProperty("Utp%sDuplexStatus", node, instance, new Object[]{infIndex}, null).getMibForm());
		}

		// 设置
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));

		// 激活
		panSetting.add(agentNode.getMibProperty("Utp%sActive", node, instance, new Object[]{infIndex}, null).getMibForm());
		// 自协商
		panSetting.add(agentNode.getMibProperty("Utp%sNego", node, instance, new Object[]{infIndex}, null).getMibForm());
		// 电口速率
		if (propNego.equalsIgnoreCase("manual")) {
			// The manual speed and duplex forms exist only when negotiation reads "manual" in any
			// case. Otherwise the settings are just Active, Nego and LinkAlarm.
			panSetting.add(agentNode.getMibProperty("Utp%sSpeed", node, instance, new Object[]{infIndex}, null).getMibForm());
			// 电口双工
			panSetting.add(agentNode.getMibProperty("Utp%sDuplex", node, instance, new Object[]{infIndex}, null).getMibForm());
		}

		// 链路告警阈值
		panSetting.add(agentNode.getMibProperty("Utp%sLinkAlarm", node, instance, new Object[]{infIndex}, null).getMibForm());

		// 限速
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridLayout(0, 1));
		panRateLimit.add(agentNode.getMibProperty("Utp%sIngressRate", node, instance, new Object[]{infIndex}, null).getMibForm());
		panRateLimit.add(agentNode.getMibProperty("Utp%sEgressRate", node, instance, new Object[]{infIndex}, null).getMibForm());
		// 限速说明
		panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg11 + "</HTML>"));
		
		// 链路告警转发
		JPanel panLLF = panel.new ConfigPanel(Language.LinkLossForwarding, new GridLayout(0, 1));
		panLLF.add(agentNode.getMibProperty("Utp%sLLFDepLogi", node, instance, new Object[]{infIndex}, null).getMibForm());
		// A UTP port's link loss forwarding can depend only on fiber 1 and fiber 2; unlike the
		// fiber tab, no UTP port is offered here.
		panLLF.add(agentNode.getMibProperty("Utp%sLLFDepPort%s", node, instance, new Object[]{infIndex,1}, Language.Fiber+" 1 "+Language.RxLoss).getMibCheckBox());
		panLLF.add(agentNode.getMibProperty("Utp%sLLFDepPort%s", node, instance, new Object[]{infIndex,2}, Language.Fiber+" 2 "+Language.RxLoss).getMibCheckBox());
		// 链路告警说明
		panLLF.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> "
				+ Language.Msg9 + "</HTML>"));
		
		// 调整布局
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		// Same grid as the fiber tab: status across row 0, settings and rate limit stacked in
		// column 0, and link loss at column 1 spanning rows 1 and 2.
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
		consts.gridheight = 2;
		panConfig.add(panLLF, consts);
		
		consts.gridx = 0;
		consts.gridy++;
		consts.gridwidth = 1;
		consts.gridheight = 1;
		panConfig.add(panRateLimit, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * 获取VLAN配置参数面板
	 * 
	 * @param panName 面板名称
	 * @param node 二级节点
	 * @param instance 三级节点
	 * @return MibConfigPanel
	 */
	private MibConfigPanel getPropPanelVlan(String panName, String node, String instance) {
		// The port table is sized from the card type. For example, 2 fiber and 2 UTP interfaces
		// give rows Port 1 to Port 4, each with a VID and a QinQ column.
		EmsAgentFRM220.CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum = cardType.getInterfaceNumUTP();

		// 创建面板
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 设置
		// Management VlanID 和 TagType
		JPanel panSetting1 = panel.new ConfigPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panSetting1.add(agentNode.getMibProperty("ManagementVID", node, instance).getMibForm(false, false));
		// A 10-unit strut separates the management VID form from the tag type form on the same
		// line.
		panSetting1.add(Box.createHorizontalStrut(10));
		panSetting1.add(agentNode.getMibProperty("TagType", node, instance).getMibForm(false, false));

		Vector<String> rowNameVid = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataVid = new Vector<Vector<MibPropertyForm>>();
		for (int i = 1; i <= fiberNum + utpNum; i++) {
			rowNameVid.add(Language.Port2+" "+i);

			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Port%sVID", node, instance, new Object[]{i}, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Port%sQinQ", node, instance, new Object[]{i}, null).getMibColumn());
			vtDataVid.add(vtRowData);
		}
		JPanel panVid = panel.getMibTablePanel(rowNameVid, vtDataVid);

		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());

		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.fill = GridBagConstraints.BOTH;
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(panSetting1, gcSetting);
		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		panSetting.add(panVid, gcSetting);

		// VLAN表
		Vector<String> rowNameVlan = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataVlan = new Vector<Vector<MibPropertyForm>>();
		// The VLAN table always has 16 rows, labelled 1 to 16. Row i pairs VID i with the
		// membership of ports 1 to 4 in that entry.
		for (int i = 1; i <= 16; i++) {
			rowNameVlan.add(i+"");

			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("VID%s", node, instance, new Object[] { i }, null).getMibColumn());
			// The membership columns are fixed to ports 1 to 4, unlike the port table above, which
			// follows the card type's interface counts. The suffixes " 1" to " 4" match those port
			// numbers.
			vtRowData.add(agentNode.getMibProperty("Port%sMember%s", node, instance, new Object[] { 1, i }, " 1").getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Port%sMember%s", node, instance, new Object[] { 2, i }, " 2").getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Port%sMember%s", node, instance, new Object[] { 3, i }, " 3").getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Port%sMember%s", node, instance, new Object[] { 4, i }, " 4").getMibColumn());
			vtDataVlan.add(vtRowData);
		}
		JPanel panVlan = panel.getMibTablePanel(Language.VLANTable, rowNameVlan, vtDataVlan);

		// 调整布局
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		panConfig.add(panVlan, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}
	
	/**
	 * 获取IP配置参数面板
	 * 
	 * @param panName 面板名称
	 * @param node 二级节点
	 * @param instance 三级节点
	 * @return MibConfigPanel
	 */
	private MibConfigPanel getPropPanelIP(String panName, String node, String instance) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 设置
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));

		// IP 地址
		panSetting.add(agentNode.getMibProperty("IpAddress", node, instance).getMibForm());
		// 子网掩码
		panSetting.add(agentNode.getMibProperty("NetMask", node, instance).getMibForm());
		// 网关
		panSetting.add(agentNode.getMibProperty("GateWay", node, instance).getMibForm());

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		panConfig.add(panSetting, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}
	
	/**
	 * Builds the counters tab: one OAM counter block per fiber channel, an RMON in/out table
	 * covering every fiber and UTP port, and one clear button for each kind of counter.
	 */
	private MibConfigPanel getPropPanelCounter(String panName, String node, String instance) {
		EmsAgentFRM220.CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();
		int utpNum = cardType.getInterfaceNumUTP();

		MibConfigPanel panel = new MibConfigPanel(panName);

		JPanel panOAMCounter = new JPanel(new GridBagLayout());
		// gcCounter keeps its default relative placement, so the channel blocks are placed side by
		// side in a single row.
		GridBagConstraints gcCounter = new GridBagConstraints();
		for (int i = 1; i <= fiberNum; i++) {
			// Fiber 1 is channel A and any other fiber is B. The OAM counter properties are keyed
			// by this letter, so fiber 1 reads OamChATx, OamChARx and the rest with A.
			String chanName = (i == 1) ? "A" : "B";

			JPanel panChannel = null;
			panChannel = panel.new ConfigPanel(Language.OAMCounters + " "+Language.Channel+" " + chanName, new GridLayout(0, 1));

			panChannel.add(agentNode.getMibProperty("OamCh%sTx", node, instance,new Object[]{ chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamCh%sRx", node, instance,new Object[]{ chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamInfoCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamInfoCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamEventCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamUniEvtCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamDupEvtCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamLbCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamLbCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarReqCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarReqCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarRspCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamVarRspCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamOuiCh%sTx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamOuiCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));
			panChannel.add(agentNode.getMibProperty("OamUnknowCh%sRx", node, instance, new Object[] { chanName }, null).getMibForm(2));

			panOAMCounter.add(panChannel, gcCounter);
		}
		
		// RMON 计数
		Vector<String> rowNameRmon = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataRmon = new Vector<Vector<MibPropertyForm>>();
		for(int i = 1; i <= fiberNum; i++){
			// Row labels drop the number when there is only one port of that kind. fiberNum 1
			// gives "Fiber", while fiberNum 2 gives "Fiber 1" and "Fiber 2".
			rowNameRmon.add(Language.Fiber+ (fiberNum == 1 ? "" : " "+i) );
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fiber%sRMONIn", node, instance, new Object[]{ i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fiber%sRMONOut", node, instance, new Object[]{ i }, null).getMibColumn());
			vtDataRmon.add(vtRowData);
		}
		// UTP numbering starts at 3 to continue after fibers 1 and 2. With utpNum 2 the loop runs
		// for i = 3 and 4, giving rows "UTP 3" and "UTP 4" read from the Utp3 and Utp4 RMON
		// properties.
		for(int i = 3; i < 3 + utpNum; i++){
			rowNameRmon.add(Language.UTP+ (utpNum == 1 ? "" : " "+i) );
			
			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Utp%sRMONIn", node, instance, new Object[]{ i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Utp%sRMONOut", node, instance, new Object[]{ i }, null).getMibColumn());
			vtDataRmon.add(vtRowData);
		}
		JPanel panRMONCounter = panel.getMibTablePanel(Language.RMONCounters,	rowNameRmon, vtDataRmon);

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// The OAM block is given a height of three rows, matching the RMON table and the two clear
		// buttons that follow it at REMAINDER width.
		consts.gridheight = 3;
		panConfig.add(panOAMCounter, consts);
		consts.gridheight = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panRMONCounter, consts);
		// OAM and RMON counters are cleared by separate buttons, ClrOAMCnts and ClrRMONCnts.
		panConfig.add(agentNode.getMibProperty("ClrOAMCnts", node, instance).getMibButton(), consts);
		panConfig.add(agentNode.getMibProperty("ClrRMONCnts", node, instance).getMibButton(), consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}
	

	/**
	 * Builds the SFP tab: a status table for every fiber, then a detail block only for fibers
	 * whose DD reads "yes".
	 */
	private MibConfigPanel getPropPanelSFP(String panName, String node, String instance) {
		EmsAgentFRM220.CardType cardType = getCardType();
		int fiberNum = cardType.getInterfaceNumFiber();

		MibConfigPanel panel = new MibConfigPanel(panName);

		// 状态
		Vector<String> rowNameFiber = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataFiber = new Vector<Vector<MibPropertyForm>>();
		// The status table lists DD and DDStatus for every fiber, whatever their values.
		for (int i = 1; i <= fiberNum; i++) {
			rowNameFiber.add(Language.Fiber + (fiberNum == 1 ? "" : " " + i));

			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			vtRowData.add(agentNode.getMibProperty("Fiber%sDD", node, instance, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("Fiber%sDDStatus", node, instance, new Object[] { i }, null).getMibColumn());
			vtDataFiber.add(vtRowData);
		}
		JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameFiber,
				vtDataFiber);

		JPanel panFiberInfo = new JPanel(new GridBagLayout());
		// With default relative placement, the detail blocks of the fibers line up side by side.
		GridBagConstraints gcFiberInfo = new GridBagConstraints();
		gcFiberInfo.fill = GridBagConstraints.HORIZONTAL;
		gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
		for (int i = 1; i <= fiberNum; i++) {
			String fiberName = Language.Fiber + " " + i;
			// A fiber whose DD is not "yes" adds nothing to panFiberInfo. Unlike the table rows,
			// the block title always carries the port number, even on a single-fiber card.
			if (agentNode.getMibPropertyValue(node + "Fiber" + i + "DD" + instance).equalsIgnoreCase("yes")) {
				JPanel panSFPInfo = panel.new ConfigPanel(fiberName+" "+Language.SFPInfo, new GridLayout(0, 1));

				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDVendor", node, instance,new Object[]{ i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDPartNo", node, instance,new Object[]{ i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDFiberType", node, instance,new Object[]{ i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDWaveLen", node, instance,new Object[]{ i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDWaveLen2", node, instance, new Object[] { i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDLinkLen", node, instance, new Object[] { i }, null).getMibForm(2));
				panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDLenUnit", node, instance, new Object[] { i }, null).getMibForm(2));

				// The six readings under the Digital Diagnostic heading are added only when
				// DDStatus also reads "yes"; otherwise the block ends with the link length unit.
				if (agentNode.getMibPropertyValue(node + "Fiber" + i + "DDStatus" + instance).equalsIgnoreCase("yes")) {
					panSFPInfo.add(new JLabel(Language.DigitalDiagnostic,JLabel.CENTER));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDTxPWR", node, instance, new Object[] { i }, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDRxPWR", node, instance, new Object[] { i }, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDRxSens", node, instance, new Object[] { i }, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDPWRMargin", node, instance, new Object[] { i }, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDTemp", node, instance, new Object[] { i }, null).getMibForm(2));
					panSFPInfo.add(agentNode.getMibProperty("Fiber%sDDPWRLoss", node, instance, new Object[] { i }, null).getMibForm(2));
				}
				
				panFiberInfo.add(panSFPInfo, gcFiberInfo);
			}
		}

		// 调整布局
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panFiberInfo, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	@Override
	protected MibFunctionPanel getFunctionPanel(String node, String instance) {
		// 该站点是发送,还是接收
		int siteId = getSiteId();

		// 按钮
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		
		vtGlobalButtons.add(agentNode.getMibProperty("DeviceReset", node, instance).getMibButton(true));
		vtGlobalButtons.add(agentNode.getMibProperty("SetDefault", node, instance).getMibButton(true));
		// SendFHRtoA and SendFHRtoB are offered only for site 0, whereas the FHRMode form in the
		// device tab appears only for site 1.
		if (siteId == 0) {
			vtGlobalButtons.add(agentNode.getMibProperty("SendFHRtoA", node, instance).getMibButton(true));
			vtGlobalButtons.add(agentNode.getMibProperty("SendFHRtoB", node, instance).getMibButton(true));
		}

		return new MibFunctionPanel(vtGlobalButtons);
	}
	
	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		return new LedPanel.LED_NAME[]{
				LedPanel.LED_NAME.Power,
				LedPanel.LED_NAME.Fiber1_Link, LedPanel.LED_NAME.Fiber2_Link,
				LedPanel.LED_NAME.UTP3_Link, LedPanel.LED_NAME.UTP3_1000, LedPanel.LED_NAME.UTP4_Link, LedPanel.LED_NAME.UTP4_1000, 
				LedPanel.LED_NAME.LB_Test
		};
	}

	@Override
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed) {
		// Moves the starting x 5 units to the left and narrows the horizontal gap by 3 before the
		// base drawing runs. For example, axisX 40 and gapX 20 become 35 and 17.
		super.paintLedIcon(g, axisX - 5, axisY, gapX - 3, gapY, tuneY, isFlashLed);
	}

	@Override
	protected ImageIcon getLedIcon(String node, String instance, LedPanel.LED_NAME ledName, boolean isFlashLed) {
		EmsAgentFRM220.CardType cardType = getCardType();
		switch (ledName) {
		// Power is always green, without reading any property.
		case Power:
			return LedPanel.LED_GREEN;
		case Fiber1_Link:
		case Fiber2_Link:
			// 　光口链路 
			int fiberIndex = ledName.getInterfaceIndex();
			// The expected link text differs per port: fiber 1 is tested against "link-up" and
			// fiber 2 against "linkup" before the LED turns green.
			boolean isFxLink = agentNode.isMibPropertyInCondition(node + "Fiber" + fiberIndex + "Link" + instance, (fiberIndex == 1)? "link-up" : "linkup" );
			if (isFxLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		case UTP3_Link:
		case UTP4_Link:
			// 　电口链路 
			int utpIndex = ledName.getInterfaceIndex();
			boolean isUtpLink = agentNode.isMibPropertyInCondition(node + "Utp" + utpIndex + "Link" + instance, "linkup");
			if (isUtpLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		case UTP3_1000:
		case UTP4_1000:
			// 电口速率 
			int speedUtpIndex = ledName.getInterfaceIndex();
			boolean isUtpLinkUp = agentNode.isMibPropertyInCondition(node + "Utp" + speedUtpIndex + "Link" + instance, "linkup");
			// Speed LED: orange when the port is linked at speed1000 and green when linked at
			// speed100. It is black otherwise, including when the link is down or the port runs at
			// any other speed.
			boolean isUtpSpeed1000 = agentNode.isMibPropertyInCondition(node + "Utp" + speedUtpIndex + "SpeedStatus" + instance, "speed1000");
			boolean isUtpSpeed100 = agentNode.isMibPropertyInCondition(node + "Utp" + speedUtpIndex + "SpeedStatus" + instance, "speed100");
			if (isUtpLinkUp && isUtpSpeed1000) {
				return LedPanel.LED_ORANGE;
			} else if (isUtpLinkUp && isUtpSpeed100) {
				return LedPanel.LED_GREEN;
			}
			break;
		case LB_Test:
			// 环回 
			for (int i = 1; i <= cardType.getInterfaceNumFiber(); i++) {
				boolean isOAMLBStatus = agentNode.isMibPropertyNotInCondition(node + "Fiber" + i + "OAMRLBStatus" + instance, "off");
				boolean isOAMLoop = agentNode.isMibPropertyInCondition(node + "Fiber" + i + "OAMLooped" + instance, "on");
				if (isOAMLBStatus || isOAMLoop) {
					return LedPanel.LED_RED;
				}
			}
			break;
		default:
			break;
		}
		return LedPanel.LED_BLACK;
	}

}
