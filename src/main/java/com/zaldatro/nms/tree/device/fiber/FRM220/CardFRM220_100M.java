/*
 * Builds the management views for one slot of an FRM220 fiber converter card: the configuration
 * tabs, the action buttons and the front-panel LED colours. getPropertiesPanels calls one private
 * builder per tab in a fixed order. Each builder looks up property forms on agentNode by a base
 * name, with mibBase and siteIndex added around it, and stacks titled sub-panels into the panel's
 * configuration area. Several fields and sub-panels appear only when getSiteId() returns 0, when
 * the card type matches, or when a property read at build time holds a given value ("up",
 * "manual", "yes"). getLedIcon reads the same link and speed properties to choose each LED's icon.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Card view for the 100M and 1000M FRM220 types; the switches below on getCardType() pick the
 * labels, fiber settings and LEDs that differ between those types.
 */
public class CardFRM220_100M extends SlotFRM220 {

	/**
	 * Passes everything to SlotFRM220 unchanged, so the card type given here is what every
	 * getCardType() switch below tests.
	 */
	public CardFRM220_100M(DeviceNode parentNode, int slotId, int remoteLinkId, EmsAgentFRM220.CardType cardType) {
		super(parentNode, slotId, remoteLinkId, cardType);
	}

	/**
	 * Returns the tabs in display order: Device, Fiber, UTP, QinQ, IP, VLAN and, when the card
	 * reports it, SFP, so the Vector holds six or seven panels.
	 */
	@Override
	protected Vector<MibConfigPanel> getPropertiesPanels(String mibBase, String siteIndex) {
		Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();

		// FxDD is read once when the tabs are built; the SFP tab is added only when this condition
		// holds for "yes".
		boolean bDD = agentNode.isMibPropertyInCondition(mibBase + "FxDD" + siteIndex, "yes");

		// 本板配置
		vtPanels.add(getPropPanelDevice(Language.Device, mibBase, siteIndex));

		// 光口配置
		vtPanels.add(getPropPanelFiber(Language.Fiber, mibBase, siteIndex));

		// 电口配置
		vtPanels.add(getPropPanelUTP(Language.UTP, mibBase, siteIndex));

		// QinQ
		vtPanels.add(getPropPanelQinQ(Language.QinQ, mibBase, siteIndex));

		// IP配置
		vtPanels.add(getPropPanelIP(Language.IPAddress, mibBase, siteIndex));

		// VLAN配置
		vtPanels.add(getPropPanelVlan(Language.VLANTag, mibBase, siteIndex));

		// SFP
		if (bDD) {
			vtPanels.add(getPropPanelSFP(Language.SFP, mibBase, siteIndex));
		}

		return vtPanels;
	}

	/**
	 * 本板配置
	 */
	private MibConfigPanel getPropPanelDevice(String panName, String mibBase, String siteIndex) {
		// siteId 0 is the only case that shows the loopback status and the PortActive field; any
		// other site gets neither.
		int siteId = getSiteId();

		MibConfigPanel panel = new MibConfigPanel(panName);

		// Stays null for a non-zero site and is then skipped when the sub-panels are stacked
		// below.
		JPanel panStatus = null;
		if (siteId == 0) {
			panStatus = panel.getMibStatusPanel(Language.Status4, new MibPropertyForm[] { agentNode.getMibProperty("LBStartStatus", mibBase, siteIndex).getMibForm() });
		}

		// For a non-zero site the first slot of this array holds null instead of the PortActive
		// form, and getMibParamPanel receives that null as it is.
		JPanel panSetting = panel.getMibParamPanel(Language.Setting, new MibPropertyForm[] {
				(siteId == 0) ? agentNode.getMibProperty("PortActive", mibBase, siteIndex).getMibForm(true, true) : null,
				agentNode.getMibProperty("LfpMode", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("AlsMode", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("DHCP", mibBase, siteIndex).getMibForm() });

		// The three f100m properties are looked up with null in place of mibBase, so their keys
		// are built differently from the other converter settings.
		JPanel panConverter = panel.getMibParamPanel(Language.Converter, new MibPropertyForm[] {
				agentNode.getMibProperty("JumboFrame", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("f100mCrc", null, siteIndex).getMibForm(),
				agentNode.getMibProperty("f100mPauseFrame", null, siteIndex).getMibForm(),
				agentNode.getMibProperty("f100mQos", null, siteIndex).getMibForm(),
				agentNode.getMibProperty("BsFilter", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("MsFilter", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("UnDaFilter", mibBase, siteIndex).getMibForm() }, 2);

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		// REMAINDER makes each sub-panel end its own row, so status, setting and converter panels
		// stack top to bottom.
		consts.gridwidth = GridBagConstraints.REMAINDER;
		if (panStatus != null) {
			panConfig.add(panStatus, consts);
		}
		panConfig.add(panSetting, consts);
		panConfig.add(panConverter, consts);

		// The glue is the only cell with vertical weight, so it takes all spare height and keeps
		// the sub-panels pinned to the top of the tab.
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * 光口配置
	 */
	private MibConfigPanel getPropPanelFiber(String panName, String mibBase, String siteIndex) {
		// As on the Device tab, FxActive is offered only when siteId is 0.
		int siteId = getSiteId();

		MibConfigPanel panel = new MibConfigPanel(panName);

		// Read-only fiber status: link, remote power, measured speed and the two
		// digital-diagnostic flags.
		JPanel panStatus = panel.getMibStatusPanel(Language.Status4, new MibPropertyForm[] {
				agentNode.getMibProperty("FxLink", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("RemotePWR", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("FxSpeedSTS", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("FxDD", mibBase, siteIndex).getMibForm(),
				agentNode.getMibProperty("DDStatus", mibBase, siteIndex).getMibForm() });

		Vector<MibPropertyForm> vtMibForms = new Vector<MibPropertyForm>();
		if (siteId == 0) {
			vtMibForms.add(agentNode.getMibProperty("FxActive", mibBase, siteIndex).getMibForm());
		}
		vtMibForms.add(agentNode.getMibProperty("FxManagement", mibBase, siteIndex).getMibForm());
		// Only the 1000M and 1000MS types get FxNego and FxSpeed; every other type, 100M included,
		// falls to default and skips them.
		switch (getCardType()) {
		case FRM220_1000M:
		case FRM220_1000MS:
			vtMibForms.add(agentNode.getMibProperty("FxNego", mibBase, siteIndex).getMibForm());
			vtMibForms.add(agentNode.getMibProperty("FxSpeed", mibBase, siteIndex).getMibForm());
			break;
		default:
			break;
		}
		// FxFlowCnlS is added after the type-specific fields, so it is always the last setting.
		vtMibForms.add(agentNode.getMibProperty("FxFlowCnlS", mibBase, siteIndex).getMibForm());
		JPanel panSetting = panel.getMibParamPanel(Language.Setting, vtMibForms);

		// Two-row grid: each row is an enable form, a 10-pixel strut, then the rate value that
		// ends the row.
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridBagLayout());
		GridBagConstraints gcRateLimit = new GridBagConstraints();
		gcRateLimit.fill = GridBagConstraints.BOTH;
		panRateLimit.add(agentNode.getMibProperty("FxIRLimite", mibBase, siteIndex).getMibForm(), gcRateLimit);
		// Added with no constraints, so the strut gets GridBagLayout's default cell settings
		// instead of gcRateLimit.
		panRateLimit.add(Box.createHorizontalStrut(10));
		gcRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		// The " *" suffix marks the rate field that the red footnote added below explains.
		panRateLimit.add(agentNode.getMibProperty("FxIRL", mibBase, siteIndex, null, " *").getMibForm(false, false), gcRateLimit);
		// gridwidth goes back to 1 after the REMAINDER cell so the egress row starts at the left
		// like the ingress row.
		gcRateLimit.gridwidth = 1;
		panRateLimit.add(agentNode.getMibProperty("FxERLimite", mibBase, siteIndex).getMibForm(), gcRateLimit);
		panRateLimit.add(Box.createHorizontalStrut(10));
		gcRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(agentNode.getMibProperty("FxERL", mibBase, siteIndex, null, " *").getMibForm(false, false), gcRateLimit);
		// The footnote text depends on the card type: Msg23 for the 100M types, Msg24 for the
		// 1000M types. Any other type gets no footnote, although the fields still carry the
		// asterisk.
		switch (getCardType()) {
		case FRM220_100M:
		case FRM220_100MS:
			panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg23 + "</HTML>"));
			break;
		case FRM220_1000M:
		case FRM220_1000MS:
			panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg24 + "</HTML>"));
			break;
		default:
			break;
		}

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(panRateLimit, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * 电口配置
	 */
	private MibConfigPanel getPropPanelUTP(String panName, String mibBase, String siteIndex) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// The UTP link value is read once here; speed and duplex status are added only when it
		// equals "up" ignoring case, so with a down link the status panel shows the link alone.
		String propLink = agentNode.getMibPropertyValue(mibBase + "UtpLink" + siteIndex);
		Vector<MibPropertyForm> vtMibFormsStatus = new Vector<MibPropertyForm>();
		vtMibFormsStatus.add(agentNode.getMibProperty("UtpLink", mibBase, siteIndex, null, null).getMibForm());
		// 链路连通时才显示速率与双工状态
		if (propLink.equalsIgnoreCase("up")) {
			vtMibFormsStatus.add(agentNode.getMibProperty("UtpSpeedSTS", mibBase, siteIndex, null, null).getMibForm());
			vtMibFormsStatus.add(agentNode.getMibProperty("UtpDuplexSTS", mibBase, siteIndex, null, null).getMibForm());
		}

		JPanel panStatus = panel.getMibStatusPanel(Language.Status4, vtMibFormsStatus);

		// UtpNego decides whether manual speed and duplex fields are offered; any value other than
		// "manual" leaves only Active, Nego and flow control.
		String propNego = agentNode.getMibPropertyValue(mibBase + "UtpNego" + siteIndex);
		Vector<MibPropertyForm> vtMibFormsSetting = new Vector<MibPropertyForm>();
		vtMibFormsSetting.add(agentNode.getMibProperty("UtpActive", mibBase, siteIndex).getMibForm());
		vtMibFormsSetting.add(agentNode.getMibProperty("UtpNego", mibBase, siteIndex).getMibForm());
		// 手动协商时才可设置速率与双工
		if (propNego.equalsIgnoreCase("manual")) {
			vtMibFormsSetting.add(agentNode.getMibProperty("UtpSpeed", mibBase, siteIndex).getMibForm());
			vtMibFormsSetting.add(agentNode.getMibProperty("UtpDuplex", mibBase, siteIndex).getMibForm());
		}
		// Flow control is added after the optional pair, so it stays last whether or not speed and
		// duplex appear.
		vtMibFormsSetting.add(agentNode.getMibProperty("UtpFlowCnl", mibBase, siteIndex).getMibForm());

		JPanel panSetting = panel.getMibParamPanel(Language.Setting, vtMibFormsSetting);

		// Same two-row layout as the fiber rate limit: enable form, strut, then asterisked rate
		// value ending the row.
		JPanel panRateLimit = panel.new ConfigPanel(Language.RateLimit, new GridBagLayout());
		GridBagConstraints gcRateLimit = new GridBagConstraints();
		gcRateLimit.fill = GridBagConstraints.BOTH;
		panRateLimit.add(agentNode.getMibProperty("UtpIRLimite", mibBase, siteIndex).getMibForm(), gcRateLimit);
		panRateLimit.add(Box.createHorizontalStrut(10));
		gcRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(agentNode.getMibProperty("UtpIRL", mibBase, siteIndex, null, " *").getMibForm(false, false), gcRateLimit);
		gcRateLimit.gridwidth = 1;
		panRateLimit.add(agentNode.getMibProperty("UtpERLimite", mibBase, siteIndex).getMibForm(), gcRateLimit);
		panRateLimit.add(Box.createHorizontalStrut(10));
		gcRateLimit.gridwidth = GridBagConstraints.REMAINDER;
		panRateLimit.add(agentNode.getMibProperty("UtpERL", mibBase, siteIndex, null, " *").getMibForm(false, false), gcRateLimit);

		// Same card-type footnote choice as on the Fiber tab.
		switch (getCardType()) {
		case FRM220_100M:
		case FRM220_100MS:
			panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg23 + "</HTML>"));
			break;
		case FRM220_1000M:
		case FRM220_1000MS:
			panRateLimit.add(new JLabel("<HTML><FONT color='red'>&nbsp&nbsp*</FONT> " + Language.Msg24 + "</HTML>"));
			break;
		default:
			break;
		}
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);
		panConfig.add(panSetting, consts);
		panConfig.add(panRateLimit, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * QinQ设置
	 */
	private MibConfigPanel getPropPanelQinQ(String panName, String mibBase, String siteIndex) {
		// Single-column grid, one QinQ form per row, with the footnote label right below the
		// asterisked QinQVID field.
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 配置面板：

		JPanel panSetting = panel.new ConfigPanel(Language.QinQ, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("QinQ", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("QinQTagPriority", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("QinQDirection", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("QinQTagType", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("QinQVID", mibBase, siteIndex, null, " *").getMibForm());
		// UIFormatter.getLabel builds the footnote label from Msg25; the Vlan tab places the same
		// message under its asterisked PVID column.
		panSetting.add(UIFormatter.getLabel(Language.Msg25, 2));

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * VLAN配置
	 */
	private MibConfigPanel getPropPanelVlan(String panName, String mibBase, String siteIndex) {
		// Two blocks: a port table with one row each for TP, FX and CPU under the VLANGp setting,
		// then a 16-row VLAN group table.
		MibConfigPanel panel = new MibConfigPanel(panName);

		// TP / FX / CPU
		Vector<String> rowNameSetting = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataSetting = new Vector<Vector<MibPropertyForm>>();
		// The row names are matched to data rows by position, so the order TP, FX, CPU must match
		// the order in which the three data rows are added.
		rowNameSetting.add(Language.TP);
		rowNameSetting.add(Language.FX);
		rowNameSetting.add(Language.CPU1);

		Vector<MibPropertyForm> vtRowDataSetting1 = new Vector<MibPropertyForm>();
		vtRowDataSetting1.add(agentNode.getMibProperty("TpFrameGress", mibBase, siteIndex).getMibColumn());
		// Only the TP VLAN number carries the asterisk; the FX and CPU rows have none.
		vtRowDataSetting1.add(agentNode.getMibProperty("TpVLANNB", mibBase, siteIndex, null, " *").getMibColumn());
		vtDataSetting.add(vtRowDataSetting1);

		Vector<MibPropertyForm> vtRowDataSetting2 = new Vector<MibPropertyForm>();
		vtRowDataSetting2.add(agentNode.getMibProperty("FxFrameGress", mibBase, siteIndex).getMibColumn());
		vtRowDataSetting2.add(agentNode.getMibProperty("FxVLANNB", mibBase, siteIndex).getMibColumn());
		vtDataSetting.add(vtRowDataSetting2);

		Vector<MibPropertyForm> vtRowDataSetting3 = new Vector<MibPropertyForm>();
		vtRowDataSetting3.add(agentNode.getMibProperty("CpuFrameGress", mibBase, siteIndex).getMibColumn());
		vtRowDataSetting3.add(agentNode.getMibProperty("CpuVLANNB", mibBase, siteIndex).getMibColumn());
		vtDataSetting.add(vtRowDataSetting3);

		JPanel panTable = panel.getMibTablePanel(rowNameSetting, vtDataSetting);

		// 配置面板：
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gcSetting = new GridBagConstraints();
		gcSetting.anchor = GridBagConstraints.NORTHWEST;
		gcSetting.gridwidth = GridBagConstraints.REMAINDER;
		// NORTHWEST anchoring with REMAINDER puts VLANGp, a 10-pixel gap, the port table and the
		// Msg26 note in a left-aligned column.
		panSetting.add(agentNode.getMibProperty("VLANGp", mibBase, siteIndex).getMibForm(false, false), gcSetting);
		panSetting.add(Box.createVerticalStrut(10), gcSetting);
		panSetting.add(panTable, gcSetting);
		panSetting.add(UIFormatter.getLabel(Language.Msg26, 2), gcSetting);

		// 配置面板：
		Vector<String> rowNameVlan = new Vector<String>();
		Vector<Vector<MibPropertyForm>> vtDataVlan = new Vector<Vector<MibPropertyForm>>();
		// Builds groups 0 to 15 inclusive, 16 rows named "0" to "15". Each row holds the PVID, TP,
		// FX and CPU member columns.
		for (int i = 0; i <= 15; i++) {
			rowNameVlan.add(i + "");

			Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
			// The name has a %s placeholder and i is passed as its argument, so row 3 asks for the
			// PVID property with 3 in the placeholder; only PVID gets the " *" suffix.
			vtRowData.add(agentNode.getMibProperty("PVID%s", mibBase, siteIndex, new Object[] { i }, " *").getMibColumn());
			vtRowData.add(agentNode.getMibProperty("TpMember%s", mibBase, siteIndex, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("FxMember%s", mibBase, siteIndex, new Object[] { i }, null).getMibColumn());
			vtRowData.add(agentNode.getMibProperty("CpuMember%s", mibBase, siteIndex, new Object[] { i }, null).getMibColumn());

			vtDataVlan.add(vtRowData);
		}

		JPanel panVlan = panel.new ConfigPanel(Language.VLANGroupTable, new GridBagLayout());
		GridBagConstraints gcVlan = new GridBagConstraints();
		gcVlan.anchor = GridBagConstraints.NORTHWEST;
		gcVlan.gridwidth = GridBagConstraints.REMAINDER;
		panVlan.add(panel.getMibTablePanel(rowNameVlan, vtDataVlan), gcVlan);
		panVlan.add(UIFormatter.getLabel(Language.Msg25, 2), gcVlan);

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
	 * IP配置
	 */
	private MibConfigPanel getPropPanelIP(String panName, String mibBase, String siteIndex) {
		// Address, netmask and gateway fill one column of a single Setting panel.
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 配置面板
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		panSetting.add(agentNode.getMibProperty("IpAddr", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("Netmask", mibBase, siteIndex).getMibForm());
		panSetting.add(agentNode.getMibProperty("Gateway", mibBase, siteIndex).getMibForm());

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		// The setting panel goes in with the constraints exactly as getDefaultGridBagConstraints
		// returned them; only the glue below sets REMAINDER and the vertical weight.
		panConfig.add(panSetting, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	/**
	 * SFP消息设置
	 */
	private MibConfigPanel getPropPanelSFP(String panName, String mibBase, String siteIndex) {
		// Called only when FxDD held "yes" in getPropertiesPanels, but FxDD and DDStatus are read
		// again here to decide which detail panels to build.
		MibConfigPanel panel = new MibConfigPanel(panName);

		// 配置面板：
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("FxDD", mibBase, siteIndex).getMibForm());
		panStatus.add(agentNode.getMibProperty("DDStatus", mibBase, siteIndex).getMibForm());

		// 配置面板：SFP Info
		JPanel panSFPInfo = null;

		// Module details (vendor, part number, fiber type, both wavelengths, link length and its
		// unit) appear only when FxDD equals "yes" ignoring case.
		if (agentNode.getMibPropertyValue(mibBase + "FxDD" + siteIndex).equalsIgnoreCase("yes")) {
			panSFPInfo = panel.new ConfigPanel(Language.SFPInfo, new GridLayout(0, 1));
			panSFPInfo.add(agentNode.getMibProperty("DDVendor", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDPartNo", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDFiberType", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDWaveLen", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDWaveLen2", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDLinkLen", mibBase, siteIndex).getMibForm(2));
			panSFPInfo.add(agentNode.getMibProperty("DDLenUnit", mibBase, siteIndex).getMibForm(2));
		}

		// 配置面板：Diagnostic
		JPanel panDDInfo = null;

		// Live diagnostic readings (power, sensitivity, margin, temperature) appear only when
		// DDStatus is "yes", independent of the info panel.
		if (agentNode.getMibPropertyValue(mibBase + "DDStatus" + siteIndex).equalsIgnoreCase("yes")) {
			panDDInfo = panel.new ConfigPanel(Language.DigitalDiagnostic, new GridLayout(0, 1));
			panDDInfo.add(agentNode.getMibProperty("DDTxPWR", mibBase, siteIndex).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxPWR", mibBase, siteIndex).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDRxSens", mibBase, siteIndex).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDPWRMargin", mibBase, siteIndex).getMibForm(2));
			panDDInfo.add(agentNode.getMibProperty("DDTemp", mibBase, siteIndex).getMibForm(2));
		}

		// 面板组合
		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();

		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);

		// gridwidth 1 lets the info and diagnostic panels share one row; the glue's REMAINDER then
		// ends that row.
		consts.gridwidth = 1;
		if (panSFPInfo != null) {
			panConfig.add(panSFPInfo, consts);
		}
		if (panDDInfo != null) {
			panConfig.add(panDDInfo, consts);
		}

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);
		return panel;
	}

	/**
	 * The buttons are PortReset and SettoDefault, plus LBStart when siteId is 0, matching the
	 * Device tab, which shows LBStartStatus only for that site.
	 */
	@Override
	protected MibFunctionPanel getFunctionPanel(String mibBase, String siteIndex) {
		int siteId = getSiteId();

		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		// 端口复位
		vtGlobalButtons.add(agentNode.getMibProperty("PortReset", mibBase, siteIndex).getMibButton(true));
		// 端口恢复默认配置
		vtGlobalButtons.add(agentNode.getMibProperty("SettoDefault", mibBase, siteIndex).getMibButton(true));
		if (siteId == 0) {
			// 启动环回功能
			vtGlobalButtons.add(agentNode.getMibProperty("LBStart", mibBase, siteIndex).getMibButton());
		}

		return new MibFunctionPanel(vtGlobalButtons);
	}

	/**
	 * The 100M types show four LEDs; the 1000M types add FX_Speed for five; any other type gets an
	 * empty array and so no LEDs.
	 */
	@Override
	protected LedPanel.LED_NAME[] getLedNames() {
		switch (getCardType()) {
		case FRM220_100M:
		case FRM220_100MS:
			return new LedPanel.LED_NAME[] { LedPanel.LED_NAME.Power, LedPanel.LED_NAME.FX_Link, LedPanel.LED_NAME.LAN_Link, LedPanel.LED_NAME.LAN_Speed };
		case FRM220_1000M:
		case FRM220_1000MS:
			return new LedPanel.LED_NAME[] { LedPanel.LED_NAME.Power, LedPanel.LED_NAME.FX_Link, LedPanel.LED_NAME.FX_Speed, LedPanel.LED_NAME.LAN_Link, LedPanel.LED_NAME.LAN_Speed };
		default:
			break;
		}

		return new LedPanel.LED_NAME[0];
	}

	@Override
	protected ImageIcon getLedIcon(String mibBase, String siteIndex, LedPanel.LED_NAME ledName, boolean isFlashLed) {
		// All flags start false and each case sets only the ones it reads, so an LED never depends
		// on another LED's properties.
		boolean bFxLink = false;
		boolean bFxSpeed1000m = false;
		boolean bFxSpeed100m = false;
		boolean bUtpLink = false;
		boolean bUtpSpeed100 = false;
		boolean bUtpSpeed1000 = false;

		// Any case that finds no matching condition breaks out and falls through to the black icon
		// at the end.
		switch (ledName) {
		case FX_Link:
			bFxLink = agentNode.isMibPropertyInCondition(mibBase + "FxLink" + siteIndex, "up");
			if (bFxLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		case FX_Speed:
			// Fiber speed is lit only while the link is up: link "up" with FxSpeedSTS "speed1000m"
			// gives orange, with "speed100m" green, and anything else black.
			bFxLink = agentNode.isMibPropertyInCondition(mibBase + "FxLink" + siteIndex, "up");
			bFxSpeed1000m = agentNode.isMibPropertyInCondition(mibBase + "FxSpeedSTS" + siteIndex, "speed1000m");
			bFxSpeed100m = agentNode.isMibPropertyInCondition(mibBase + "FxSpeedSTS" + siteIndex, "speed100m");
			if (bFxLink && bFxSpeed1000m) {
				return LedPanel.LED_ORANGE;
			} else if (bFxLink && bFxSpeed100m) {
				return LedPanel.LED_GREEN;
			}
			break;
		case LAN_Link:
			bUtpLink = agentNode.isMibPropertyInCondition(mibBase + "UtpLink" + siteIndex, "up");
			if (bUtpLink) {
				return LedPanel.LED_GREEN;
			}
			break;
		case LAN_Speed:
			// LAN speed follows the same rule with the UTP properties: link "up" and "speed100"
			// gives green, "speed1000" orange, and a down link black whatever the speed value.
			bUtpLink = agentNode.isMibPropertyInCondition(mibBase + "UtpLink" + siteIndex, "up");
			bUtpSpeed100 = agentNode.isMibPropertyInCondition(mibBase + "UtpSpeedSTS" + siteIndex, "speed100");
			bUtpSpeed1000 = agentNode.isMibPropertyInCondition(mibBase + "UtpSpeedSTS" + siteIndex, "speed1000");
			if (bUtpLink) {
				if (bUtpSpeed100)
					return LedPanel.LED_GREEN;
				else if (bUtpSpeed1000)
					return LedPanel.LED_ORANGE;
			}
			break;
		// Power is green whenever it is asked for, without reading any property.
		case Power:
			return LedPanel.LED_GREEN;
		default:
			break;
		}

		// Shared fallback for a down link, an unmatched speed value or an LED name with no case
		// here.
		return LedPanel.LED_BLACK;
	}

}
