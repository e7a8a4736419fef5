/*
 * Builds the management-tree node for an FRM220A-1000EASX agent: it keeps one child node per card
 * site, rebuilds those children when the detected card types change, and assembles the agent's
 * tool panel. The three site slots are index 0 for the local card and 1 and 2 for remote A and B,
 * and the location parsing, site naming and alias lookup below all use that numbering. Card facts
 * (type, OID suffix, active state, link count) come from the server-side agent, which must be an
 * EmsAgentFRM220A_1000EASX for the casts to succeed. getNodeToolPanel ties together a LED panel, a
 * title block, a function button bar and three MIB property tabs.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.MibConfigPanel;
import com.zaldatro.nms.tree.device.MibFunctionPanel;
import com.zaldatro.nms.tree.device.MibPropertyForm;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

/**
 * Tree node for one agent; its site children are SiteFRM220A_1000EASX subclasses chosen by card
 * type in createCardSite.
 */
public class AgentFRM220A_1000EASX extends AgentNode {

	public AgentFRM220A_1000EASX(NMSAgentImpl serverAgent) {
		super(serverAgent);
	}

	protected void createEquipChildren() {
		// Three slots, indexed by site id: 0 is the local card, 1 is remote A and 2 is remote B,
		// matching getCardSiteName and getCardAliasName.
		this.equipChildren = new SiteFRM220A_1000EASX[3];
	}

	/**
	 * Reconciles the child array with the card types currently reported, and fires a single
	 * nodeStructureChanged on the tree model only when at least one child was added or removed, so
	 * an unchanged device triggers no tree refresh.
	 */
	protected void checkEquipChildren(EmsTreeModel treeModel) {
		boolean isStructureChanged = false;
		for (int siteId = 0; siteId < this.equipChildren.length; siteId++) {// 遍历所有site
			EmsAgentFRM220A_1000EASX.CardType cardType = getCardType(siteId);// 获取待检测site的card类型
			// A child whose stored card type no longer matches the detected one is detached from
			// this node; the array slot itself still holds the old reference after remove.
			if ((this.equipChildren[siteId] != null) && (cardType != ((SiteFRM220A_1000EASX) this.equipChildren[siteId]).getCardType())) {// 当前site原有设备存在，并且检测到site类型发生变化
				remove(this.equipChildren[siteId]);// 将原有设备节点从父节点中删除
				isStructureChanged = true;
			}
			// In brief mode only occupied sites get nodes and empty ones are dropped; in full mode
			// a missing slot is always filled, even when the detected type is Empty.
			if (ClientFrame.OPTION_BRIEFMODE) {
				if (cardType != EmsAgentFRM220A_1000EASX.CardType.Empty) {
					if (this.equipChildren[siteId] == null) {
						this.equipChildren[siteId] = createCardSite(this, siteId);
						isStructureChanged = true;
					}
				} else if (this.equipChildren[siteId] != null) {
					remove(this.equipChildren[siteId]);
					isStructureChanged = true;
				}
			} else if (this.equipChildren[siteId] == null) {
				this.equipChildren[siteId] = createCardSite(this, siteId);
				isStructureChanged = true;
			}
		}
		if (isStructureChanged) {
			treeModel.nodeStructureChanged(this);
		}
	}

	/**
	 * Maps a space-separated location string to a site: each token is cut at ':' and its first
	 * part is tested, and a later matching token overwrites an earlier one.
	 */
	public DeviceNode getEquipByLocation(String location) {
		int siteId = -1;
		String[] equips = location.split(" ");

		for (String equipment : equips) {
			String[] equipParts = equipment.split(":");
			String equipName = equipParts[0];
			// A local token gives site 0, the same index used for the local card everywhere else
			// in this class.
			if (equipName.equalsIgnoreCase(Language.Local)) {
				siteId = 0;
			} else if (equipName.startsWith(Language.Remote)) {
				// The last character is taken as a letter offset from 'A' plus one, e.g. a token
				// ending in 'A' (65) gives 65 - 65 + 1 = 1 and one ending in 'B' gives 2, the
				// inverse of getCardSiteName.
				siteId = equipName.charAt( equipName.length() - 1) - 65 + 1;
			}
		}
		// The lookup key is the agent's dbId, with ":siteId" appended only when a site was
		// recognised; e.g. dbId "7" and site 2 give "7:2", while no match leaves just "7".
		String equipStructureId = serverAgent.dbId + ((siteId != -1) ? ":" + siteId : "");
		return getEquipment(equipStructureId);
	}

	/**
	 * Returns null for a disconnected agent, so callers must handle a missing panel; otherwise it
	 * builds the LED, title, function and tab areas and lays them out in one GridBag panel.
	 */
	public JPanel getNodeToolPanel() {
		// The comparison ignores case, so any capitalisation of "disconnected" suppresses the
		// panel.
		if (getMibPropertyValue("Connect").equalsIgnoreCase("disconnected")) {
			return null;
		}

		// LED和标题信息
		JPanel panLed = new LedPanelFRM220A_1000EASX(this);
		// Each String[][] in the vector is one title group of label/value pairs: the first holds
		// the device name, the second the local, remote A and remote B IP addresses.
		Vector<String[][]> vtTitleNames = new Vector<String[][]>();
		String[][] title1 = new String[1][2];
		title1[0][0] = "" + Language.Name3;
		title1[0][1] = getMibPropertyValue("Name");
		vtTitleNames.add(title1);
		String[][] title2 = new String[3][2];
		title2[0][0] = Language.Local + " " + Language.IP;
		// The local IP comes from the server agent itself, while both remote IPs are read from MIB
		// properties.
		title2[0][1] = serverAgent.ipAddress;
		title2[1][0] = Language.Remote + " A " + Language.IP;
		title2[1][1] = getMibPropertyValue("deviceIPRemoteA");
		title2[2][0] = Language.Remote + " B " + Language.IP;
		title2[2][1] = getMibPropertyValue("deviceIPRemoteB");
		vtTitleNames.add(title2);
		JPanel panTitle = UIFormatter.getToolTitleForm(vtTitleNames);
		
		// 属性配置页
		Vector<MibConfigPanel> vtPropertyPanels = new Vector<MibConfigPanel>();
		vtPropertyPanels.add(getPropPanelDateTime(Language.DateTime));
		vtPropertyPanels.add(getPropPanelAlarm(Language.Alarm1));
		vtPropertyPanels.add(getPropPanelSyslog(Language.SysLog));
		JTabbedPane tabPane = new JTabbedPane();
		// Each property page is wrapped in its own scroll pane and titled with the panel's
		// component name.
		for (JPanel panProps : vtPropertyPanels) { 
			tabPane.add(panProps.getName(), new JScrollPane(panProps)); 
		}
		// The listener lets the selected tab be remembered, which the tabIndex restore below
		// relies on.
		tabPane.addChangeListener(new TabPaneChangeListener()); // 设置选项卡跳转事件
		
		// 功能面板
		MibFunctionPanel panFunction = getFunctionPanel();
		// The function panel needs the tab pane so its buttons can switch tabs.
		panFunction.setTabPane(tabPane); // 绑定选项卡用于按钮跳转
		
		// 选中前次选项卡
		if (tabIndex<tabPane.getComponentCount()) { tabPane.setSelectedIndex(tabIndex); }

		// 统一布局
		JPanel panTool = new JPanel(new GridBagLayout());
		panTool.setBorder(UIFormatter.getTitleBorder(serverAgent.name, TitledBorder.LEFT));

		GridBagConstraints cs = new GridBagConstraints();
		cs.anchor = GridBagConstraints.WEST;
		cs.fill = GridBagConstraints.BOTH;
		cs.gridwidth = 1;
		// The LED panel spans two rows at the left, so the title and the function bar stack beside
		// it.
		cs.gridheight = 2;
		panTool.add(panLed, cs);
		// From here weightx is 1, so the title, function bar and tabs absorb extra width while the
		// LED panel keeps its size.
		cs.weightx = 1;
		cs.gridheight = 1;
		cs.gridwidth = GridBagConstraints.REMAINDER;
		panTool.add(panTitle, cs);
		cs.gridwidth = GridBagConstraints.REMAINDER;
		panTool.add(panFunction, cs);
		panTool.add(new JScrollPane(panFunction, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), cs);
		cs.gridwidth = GridBagConstraints.REMAINDER;
		panTool.add(Box.createVerticalStrut(5), cs);
		// weighty is set only before the tab pane is added, so it alone takes the extra vertical
		// space.
		cs.weighty = 1;
		panTool.add(tabPane, cs);
		return panTool;
	}

	// MIB配置页：时间设置
	private MibConfigPanel getPropPanelDateTime(String panName) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		panSetting.add(agentNode.getMibProperty("curDateTime", null, null).getMibForm());// date time
		panSetting.add(agentNode.getMibProperty("timeServerIP", null, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("timeZone", null, null).getMibForm());
		panSetting.add(agentNode.getMibProperty("autoRecvTime", null, null).getMibForm());

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		// syncTime is shown as a button rather than a form, so it triggers an action instead of
		// editing a value.
		panConfig.add(agentNode.getMibProperty("syncTime", null, null).getMibButton(), consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		// Glue with weighty 1 soaks up leftover height so the controls stay packed at the top of
		// the page.
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	// MIB配置页：Alarm设置
	private MibConfigPanel getPropPanelAlarm(String panName) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// The major and minor status forms sit side by side in a flow layout with no gaps.
		JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
		panStatus.add(agentNode.getMibProperty("alarmMajorStatus", null, null).getMibForm());
		panStatus.add(agentNode.getMibProperty("alarmMinorStatus", null, null).getMibForm());

		JPanel panDefine1 = panel.new ConfigPanel(Language.MajorAlarmSetting, new GridBagLayout());// Major
		JPanel panDefine2 = panel.new ConfigPanel(Language.MinorAlarmSetting, new GridBagLayout());// Minor

		// i == 1: Major, i == 2: Minor
		for (int i = 1; i <= 2; i++) {
			// The loop index selects both the mode property and the "%s" argument, e.g. i == 2
			// uses alarmMinorMode and the argument "2Local" or "2Remote".
			String alarmMode = (i == 1) ? "alarmMajorMode" : "alarmMinorMode";

			JPanel panMode = panel.new ConfigPanel(new GridLayout());

			panMode.add(agentNode.getMibProperty(alarmMode, null, null).getMibForm(false, false));

			// Local
			JPanel panLocal = panel.new ConfigPanel(new GridLayout(0, 2, 5, 0));
			panLocal.setBorder(BorderFactory.createEtchedBorder());
			panLocal.setBackground(MibPropertyForm.CheckBoxBGColor);
			panLocal.add(agentNode.getMibProperty("usr%sX1LkDn", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));
			panLocal.add(agentNode.getMibProperty("usr%sX2LkDn", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));
			panLocal.add(agentNode.getMibProperty("usr%sUTP1LkDn", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));
			panLocal.add(agentNode.getMibProperty("usr%sUTP2LkDn", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));
			panLocal.add(agentNode.getMibProperty("usr%sRemoAPWROFF", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));
			panLocal.add(agentNode.getMibProperty("usr%sRemoBPWROFF", null, null, 
					new Object[]{i + "Local"}, null).getMibCheckBox(4));

			// Remote
			JPanel panRemote = panel.new ConfigPanel(new GridLayout(0, 2, 5, 0));
			panRemote.setBorder(BorderFactory.createEtchedBorder());
			panRemote.setBackground(MibPropertyForm.CheckBoxBGColor);
			panRemote.add(agentNode.getMibProperty("usr%sX1LkDn", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));
			panRemote.add(agentNode.getMibProperty("usr%sX2LkDn", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));
			panRemote.add(agentNode.getMibProperty("usr%sUTP1LkDn", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));
			panRemote.add(agentNode.getMibProperty("usr%sUTP2LkDn", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));
			panRemote.add(agentNode.getMibProperty("usr%sRemoAPWROFF", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));
			panRemote.add(agentNode.getMibProperty("usr%sRemoBPWROFF", null, null, 
					new Object[]{i + "Remote"}, null).getMibCheckBox(4));

			// Both passes share the layout code below and only the target panel changes.
			JPanel panDefine = (i == 1) ? panDefine1 : panDefine2;
			GridBagConstraints consts = new GridBagConstraints();
			consts.anchor = GridBagConstraints.NORTHWEST;

			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panMode, consts);
			panDefine.add(Box.createVerticalStrut(10), consts);

			consts.fill = GridBagConstraints.BOTH;
			// ipadx and ipady are reset to 0 before each label and set to 20 before each checkbox
			// group, so only the groups receive the extra internal padding.
			consts.ipadx = 0;
			consts.ipady = 0;
			consts.gridwidth = 1;
			panDefine.add(UIFormatter.getLabel(Language.Local, 1), consts);
			consts.ipadx = 20;
			consts.ipady = 20;
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panLocal, consts);

			consts.ipadx = 0;
			consts.ipady = 0;
			consts.gridwidth = 1;
			panDefine.add(UIFormatter.getLabel(Language.Remote, 1), consts);
			consts.ipadx = 20;
			consts.ipady = 20;
			consts.gridwidth = GridBagConstraints.REMAINDER;
			panDefine.add(panRemote, consts);
		}

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panStatus, consts);

		// The major panel takes one column and the minor panel ends the row, so the two alarm
		// definitions appear side by side under the status row.
		consts.gridwidth = 1;
		panConfig.add(panDefine1, consts);
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panDefine2, consts);

		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	// MIB配置页：Syslog设置
	private MibConfigPanel getPropPanelSyslog(String panName) {
		MibConfigPanel panel = new MibConfigPanel(panName);

		// The settings grid has four columns: two for the item (group label plus event label),
		// then facility, then severity.
		JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.Item, 0, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.Facility, 0, 1), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(UIFormatter.getLabel(Language.Severity, 0, 1), gc);

		gc.gridwidth = 1;
		// The Local label spans four rows, one per link-down event, so each following row starts
		// in the second column.
		gc.gridheight = 4;
		panSetting.add(UIFormatter.getLabel(Language.Local, 1), gc);
		gc.gridheight = 1;
		panSetting.add(UIFormatter.getLabel(Language.Fiber1LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("localX1LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("localX1LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.Fiber2LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("localX2LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("localX2LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.UTP3LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("localUTP1LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("localUTP1LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.UTP4LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("localUTP2LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("localUTP2LkDnSev", null, null).getMibColumn(), gc);

		// Remote
		gc.gridwidth = 1;
		// The Remote group uses the same four-row span layout as Local, with the remote-prefixed
		// properties.
		gc.gridheight = 4;
		panSetting.add(UIFormatter.getLabel(Language.Remote, 1), gc);
		gc.gridheight = 1;
		panSetting.add(UIFormatter.getLabel(Language.Fiber1LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("remoteX1LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoteX1LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.Fiber2LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("remoteX2LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoteX2LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.UTP3LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("remoteUTP1LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoteUTP1LkDnSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 1;
		panSetting.add(UIFormatter.getLabel(Language.UTP4LinkDown, 1), gc);
		panSetting.add(agentNode.getMibProperty("remoteUTP2LkDnFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoteUTP2LkDnSev", null, null).getMibColumn(), gc);

		// Events without a Local/Remote group let their label span both item columns, keeping
		// facility and severity aligned with the rows above.
		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.RemoteAPowerOff, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("remoAPWROFFFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoAPWROFFSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.RemoteBPowerOff, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("remoBPWROFFFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoBPWROFFSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.RemoteLoopback, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("remoLBFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("remoLBSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.WebLogin, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("webLoginFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("webLoginSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.TelnetLogin, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("telnetLoginFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("telnetLoginSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.ConsoleLogin, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("consoleLoginFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("consoleLoginSev", null, null).getMibColumn(), gc);

		gc.gridwidth = 2;
		panSetting.add(UIFormatter.getLabel(Language.ColdStartReboot, 1), gc);
		gc.gridwidth = 1;
		panSetting.add(agentNode.getMibProperty("coldStarRebootFac", null, null).getMibColumn(), gc);
		gc.gridwidth = GridBagConstraints.REMAINDER;
		panSetting.add(agentNode.getMibProperty("coldStarRebootSev", null, null).getMibColumn(), gc);

		JPanel panConfig = panel.getConfigurationPanel();
		GridBagConstraints consts = panel.getDefaultGridBagConstraints();
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(panSetting, consts);
		// The syslogdefault button sits below the grid and applies to the whole syslog page.
		panConfig.add(agentNode.getMibProperty("syslogdefault", null, null).getMibButton(), consts);
		consts.weighty = 1;
		consts.gridwidth = GridBagConstraints.REMAINDER;
		panConfig.add(Box.createGlue(), consts);

		return panel;
	}

	// 设备复位等全局按钮区域
	protected MibFunctionPanel getFunctionPanel() {
		Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
		vtGlobalButtons.add(agentNode.getMibProperty("deviceReset", null, "Local").getMibButton(true));
		return new MibFunctionPanel(vtGlobalButtons);
	}

	/**
	 * These card queries delegate to the server agent and pass this node along; the cast fails if
	 * serverAgent is not an EmsAgentFRM220A_1000EASX.
	 */
	public EmsAgentFRM220A_1000EASX.CardType getCardType(int siteId) {
		return ((EmsAgentFRM220A_1000EASX) this.serverAgent).getCardType(siteId, this);
	}

	public String getCardSuffix(int siteId) {
		return ((EmsAgentFRM220A_1000EASX) this.serverAgent).getCardOidSuffix(siteId, this);
	}

	public boolean getCardActive(int siteId) {
		return ((EmsAgentFRM220A_1000EASX) this.serverAgent).getCardActive(siteId, this);
	}

	/**
	 * The rackId argument is not passed on; the link count comes from the agent as a whole.
	 */
	public int getCardLocalLinkNum(int rackId) {
		return ((EmsAgentFRM220A_1000EASX) this.serverAgent).getCardLocalLinkNum(this);
	}

	/**
	 * Returns the localized Empty text for an empty site, "1000EAS/X" for the known card type, and
	 * an empty string for any other type.
	 */
	public String getCardName(int siteId) {
		EmsAgentFRM220A_1000EASX.CardType cardType = getCardType(siteId);

		if (cardType == EmsAgentFRM220A_1000EASX.CardType.Empty) {
			return Language.Empty;
		}

		String cardName = "";
		switch (cardType) {
		case Empty:
			cardName = Language.Empty;
			break;
		case FRM220A_1000EASX:
			cardName = "1000EAS/X";
		default:
			break;
		}
		return cardName;
	}

	/**
	 * Site 0 gives the Local label, and other ids give Remote plus a letter, e.g. 1 gives "Remote
	 * A" and 2 gives "Remote B".
	 */
	public String getCardSiteName(int siteId) {
		return siteId == 0 ? Language.Local : Language.Remote + " " + (char) (65+siteId-1);
	}

	// aliasRemote.0.1
	public String getCardAliasName(int siteId) {
		String propName = "";
		// Sites 0, 1 and 2 map to the local, remote and remote-B alias properties; any other id
		// leaves the base name empty, so only ".0.1" is queried.
		switch (siteId) {
		case 0:
			propName = "aliasLocal";
			break;
		case 1:
			propName = "aliasRemote";
			break;
		case 2:
			propName = "aliasRemoteB";
			break;
		default:
			break;
		}
		propName += ".0.1";
		String aliasName = agentNode.getMibPropertyValue(propName);
		// An empty alias is turned into null, so callers can tell "no alias" apart from a real
		// name.
		if (aliasName.equals("")) {
			aliasName = null;
		}
		return aliasName;
	}

	/**
	 * Chooses the site class from the card type reported for siteId: the known 1000EAS/X type gets
	 * Card1000EASX, and every other type, including Empty in full mode, gets Card1000EASX_Other.
	 */
	public SiteFRM220A_1000EASX createCardSite(DeviceNode deviceNode, int siteId) {
		// The card type is read through the agentNode field cast to this class, so that field must
		// reference an AgentFRM220A_1000EASX.
		AgentFRM220A_1000EASX agentNode = (AgentFRM220A_1000EASX) this.agentNode;
		EmsAgentFRM220A_1000EASX.CardType cardType = agentNode.getCardType(siteId);
		switch (cardType) {
		case FRM220A_1000EASX:
			return new Card1000EASX(deviceNode, siteId, cardType);
		default:
			return new Card1000EASX_Other(deviceNode, siteId, cardType);
		}
	}
}
