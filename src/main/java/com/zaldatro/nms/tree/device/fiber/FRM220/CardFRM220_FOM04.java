/*
 * Builds the tabs, function buttons and LED icons for one FRM220 card by reading MIB values
 * through agentNode and wrapping them in MIB form widgets. getPropertiesPanels calls one builder
 * per tab in a fixed order. Each builder fills status and setting sub-panels and then lays them
 * out in the panel's configuration grid, with bottom glue. Some tabs and fields are included or
 * left out according to MIB values read while the panels are built, such as the DD flags, the UTP
 * link state and the negotiation mode. getLedIcon maps the current MIB values to an LED colour for
 * each named LED. Blinking states are lit only on calls where isFlashLed is true.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CardFRM220_FOM04 extends SlotFRM220
{

  /**
   * Passes every argument to SlotFRM220 and adds no state of its own; the card type it stores is
   * read later through getCardType() to size the fiber and E1 tables.
   */
  public CardFRM220_FOM04(DeviceNode parentNode, int slotId, int remoteLinkId, EmsAgentFRM220.CardType cardType)
  {
    super(parentNode, slotId, remoteLinkId, cardType);
  }

  @Override
  protected Vector<MibConfigPanel> getPropertiesPanels(String oidPrefix, String oidSuffix)
  {
    // Each key is prefix + name + suffix, and the test is case-insensitive, so "YES" also counts;
    // the SFP tab is built only when at least one of the two fibers reports DD as yes.
    boolean isFxDD1 = (agentNode.getMibPropertyValue(oidPrefix + "Fx1DD" + oidSuffix).equalsIgnoreCase("yes"));
    boolean isFxDD2 = (agentNode.getMibPropertyValue(oidPrefix + "Fx2DD" + oidSuffix).equalsIgnoreCase("yes"));

    // Tabs appear in the order they are added, giving seven panels, or eight when the SFP tab is
    // appended last.
    Vector<MibConfigPanel> vtPanels = new Vector<MibConfigPanel>();
    vtPanels.add(getPropPanelDevice(Language.Device, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelOP(Language.OP, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelE1T1(Language.E1T1, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelUTP(Language.UTP, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelRS232(Language.RS232, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelPhone(Language.Phone1, oidPrefix, oidSuffix));
    vtPanels.add(getPropPanelCounters(Language.Counters, oidPrefix, oidSuffix));
    if (isFxDD1 || isFxDD2)
    {
      vtPanels.add(getPropPanelSFP(Language.SFP, oidPrefix, oidSuffix));
    }
    return vtPanels;
  }

  /**
   * Device tab: a status row with remote power, plus a settings column with port active and LFP
   * mode.
   */
  private MibConfigPanel getPropPanelDevice(String panName, String oidPrefix, String oidSuffix)
  {
    MibConfigPanel panel = new MibConfigPanel(panName);

    // Status
    JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
    panStatus.add(agentNode.getMibProperty("RemotePWR", oidPrefix, oidSuffix).getMibForm());

    // Setting
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
    // Active
    panSetting.add(agentNode.getMibProperty("PortActive", oidPrefix, oidSuffix).getMibForm(true, true));
    // LFP MODE
    panSetting.add(agentNode.getMibProperty("LfpMode", oidPrefix, oidSuffix).getMibForm());

    // The same layout recipe is used in the other builders: the status panel gets REMAINDER so it
    // fills its own row, and gridwidth is reset to 1 so the settings panel starts the next row as
    // a single cell. Reusing one constraints object is fine because GridBagLayout copies the
    // constraints on each add.
    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    consts.gridwidth = 1;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  private MibConfigPanel getPropPanelOP(String panName, String oidPrefix, String oidSuffix)
  {
    // The fiber count comes from the card type and sets the number of rows in the fiber table; a
    // count of 0 gives a table with no rows.
    int fiberNum = getCardType().getInterfaceNumFiber();
    MibConfigPanel panel = new MibConfigPanel(panName);

    // STATUS : Fx1RxLink
    JPanel panStatus1 = panel.new ConfigPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    panStatus1.add(agentNode.getMibProperty("FxLink", oidPrefix, oidSuffix).getMibForm());
    panStatus1.add(agentNode.getMibProperty("RemotePWR", oidPrefix, oidSuffix).getMibForm());
    panStatus1.add(agentNode.getMibProperty("FxBert", oidPrefix, oidSuffix).getMibForm());
    Vector<String> rowNameFiber = new Vector<String>();
    Vector<Vector<MibPropertyForm>> vtDataFiber = new Vector<Vector<MibPropertyForm>>();
    // Rows are numbered from 1, and the %s in each property name takes the row index, so row 2
    // reads Fx2RxLink, Fx2DD and Fx2DDStatus; each row lists its three columns in that order.
    for (int i = 1; i <= fiberNum; i++)
    {
      rowNameFiber.add(Language.Fiber + " " + i);
      Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
      vtRowData.add(agentNode.getMibProperty("Fx%sRxLink", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtDataFiber.add(vtRowData);
    }
    // This is the untitled variant of getMibTablePanel; the status title comes from the box that
    // contains it.
    JPanel panFiber = panel.getMibTablePanel(rowNameFiber, vtDataFiber);

    // BoxLayout needs a reference to its target container, so it is set after the panel exists. It
    // stacks the flow row, a 10-pixel gap and the fiber table from top to bottom.
    JPanel panStatus = panel.new ConfigPanel(Language.Status4);
    panStatus.setLayout(new BoxLayout(panStatus, BoxLayout.Y_AXIS));
    panStatus.add(panStatus1);
    panStatus.add(Box.createVerticalStrut(10));
    panStatus.add(panFiber);

    // Setting
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
    // Working channel
    panSetting.add(agentNode.getMibProperty("FxWorkCH", oidPrefix, oidSuffix).getMibForm());
    // LBSetting
    panSetting.add(agentNode.getMibProperty("FxLBSetting", oidPrefix, oidSuffix).getMibForm());

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    consts.gridwidth = 1;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  private MibConfigPanel getPropPanelE1T1(String panName, String oidPrefix, String oidSuffix)
  {
    // The E1/T1 channel count from the card type sets the row count of both channel tables below.
    int e1Num = getCardType().getInterfaceNumE1();
    MibConfigPanel panel = new MibConfigPanel(panName);

    // STATUS
    Vector<String> rowNameStatus = new Vector<String>();
    Vector<Vector<MibPropertyForm>> vtDataStatus = new Vector<Vector<MibPropertyForm>>();
    // Status table: one row per channel with link, BPV error, received AIS and AIS output columns;
    // channel 3 reads E1T1CH3Link and so on.
    for (int i = 1; i <= e1Num; i++)
    {
      rowNameStatus.add(Language.CH + " " + i);
      Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sLink", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sBVPError", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sRevAIS", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sAISOutput", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtDataStatus.add(vtRowData);
    }
    JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameStatus, vtDataStatus);

    // Setting
    Vector<String> rowNameCH = new Vector<String>();
    Vector<Vector<MibPropertyForm>> vtDataCH = new Vector<Vector<MibPropertyForm>>();
    // The loop runs again over the same range because the settings are a separate table (active,
    // line code, ELB) shown under the settings title.
    for (int i = 1; i <= e1Num; i++)
    {
      rowNameCH.add(Language.CH + " " + i);
      Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sActive", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sLineCode", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("E1T1CH%sELB", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtDataCH.add(vtRowData);
    }
    JPanel panCH = panel.getMibTablePanel(rowNameCH, vtDataCH);

    // A local GridBagLayout places the termination selector, a 10-pixel strut and the channel
    // table in a single column. REMAINDER puts each of them on its own row, and NORTHWEST keeps
    // them at the top-left.
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridBagLayout());
    GridBagConstraints gcSetting = new GridBagConstraints();
    gcSetting.anchor = GridBagConstraints.NORTHWEST;
    gcSetting.gridwidth = GridBagConstraints.REMAINDER;
    panSetting.add(agentNode.getMibProperty("E1T1Term", oidPrefix, oidSuffix).getMibForm(false, false), gcSetting);
    panSetting.add(Box.createVerticalStrut(10), gcSetting);
    panSetting.add(panCH, gcSetting);

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    consts.gridwidth = 1;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  private MibConfigPanel getPropPanelUTP(String panName, String oidPrefix, String oidSuffix)
  {
    MibConfigPanel panel = new MibConfigPanel(panName);

    // The raw Utp1Link value is read before the panels are built. Only UTP port 1 is used, so the
    // index passed to each %s name below is always 1.
    String propLink = agentNode.getMibPropertyValue(oidPrefix + "Utp1Link" + oidSuffix);
    // Status
    JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
    panStatus.add(agentNode.getMibProperty("Utp%sLink", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
    // Speed and duplex status are added only when the link reads "up" (case-insensitive); for any
    // other value, the status row shows only the link state.
    if (propLink.equalsIgnoreCase("up"))
    {
      // 速率均为显示属性
      panStatus.add(agentNode.getMibProperty("Utp%sSpeedSTS", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
      panStatus.add(agentNode.getMibProperty("Utp%sDuplexSTS", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
    }

    // When negotiation reads "manual", the speed and duplex settings are added below the active
    // and negotiation fields; for any other value they are left out.
    String propNego = agentNode.getMibPropertyValue(oidPrefix + "Utp1Nego" + oidSuffix);
    // Setting
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
    // Active
    panSetting.add(agentNode.getMibProperty("Utp%sActive", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
    // ANEG
    panSetting.add(agentNode.getMibProperty("Utp%sNego", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
    // 速率/双工
    if (propNego.equalsIgnoreCase("manual"))
    {
      panSetting.add(agentNode.getMibProperty("Utp%sSpeed", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
      panSetting.add(agentNode.getMibProperty("Utp%sDuplex", oidPrefix, oidSuffix, new Object[] { 1 }, null).getMibForm());
    }

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    consts.gridwidth = 1;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  /**
   * RS232 tab: the data-active state as status, with the active and loopback settings in one
   * column.
   */
  private MibConfigPanel getPropPanelRS232(String panName, String oidPrefix, String oidSuffix)
  {
    MibConfigPanel panel = new MibConfigPanel(panName);

    // Status
    JPanel panStatus = panel.new ConfigPanel(Language.Status4, new FlowLayout(FlowLayout.LEADING, 0, 0));
    panStatus.add(agentNode.getMibProperty("RS232DataActive", oidPrefix, oidSuffix).getMibForm());
    // Setting
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
    // Active
    panSetting.add(agentNode.getMibProperty("RS232Active", oidPrefix, oidSuffix).getMibForm());
    // This loopback value is the one getLedIcon checks to decide whether the RS232 test LED is
    // orange.
    panSetting.add(agentNode.getMibProperty("RS232LBSetting", oidPrefix, oidSuffix).getMibForm());

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    consts.gridwidth = 1;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  /**
   * Phone tab: it has no status row, so the settings panel takes the full first row of the grid.
   */
  private MibConfigPanel getPropPanelPhone(String panName, String oidPrefix, String oidSuffix)
  {
    MibConfigPanel panel = new MibConfigPanel(panName);

    // Setting
    JPanel panSetting = panel.new ConfigPanel(Language.Setting, new GridLayout(0, 1));
    // Active
    panSetting.add(agentNode.getMibProperty("PhoneActive", oidPrefix, oidSuffix).getMibForm());

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panSetting, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  /**
   * Counters tab: the ES counter and its clear button, each on its own full-width row.
   */
  private MibConfigPanel getPropPanelCounters(String panName, String oidPrefix, String oidSuffix)
  {
    MibConfigPanel panel = new MibConfigPanel(panName);

    JPanel panCounter = panel.new ConfigPanel(Language.Counters, new FlowLayout(FlowLayout.LEADING, 0, 0));
    panCounter.add(agentNode.getMibProperty("ESCounter", oidPrefix, oidSuffix).getMibForm());

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panCounter, consts);
    // The constraints still hold REMAINDER from the counter panel, so the clear button goes on the
    // next row under the counter.
    panConfig.add(agentNode.getMibProperty("ClrESErrBit", oidPrefix, oidSuffix).getMibButton(), consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  /**
   * SFP tab, added only when one of the DD flags is yes: a per-fiber DD status table, and then an
   * info panel for each fiber whose DD flag reads yes.
   */
  private MibConfigPanel getPropPanelSFP(String panName, String oidPrefix, String oidSuffix)
  {
    int fiberNum = getCardType().getInterfaceNumFiber();
    MibConfigPanel panel = new MibConfigPanel(panName);

    // STATUS
    Vector<String> rowNameFiber = new Vector<String>();
    Vector<Vector<MibPropertyForm>> vtDataFiber = new Vector<Vector<MibPropertyForm>>();
    // The table has one row per fiber from the card type, with DD and DD status columns for each.
    for (int i = 1; i <= fiberNum; i++)
    {
      rowNameFiber.add(Language.Fiber + " " + i);
      Vector<MibPropertyForm> vtRowData = new Vector<MibPropertyForm>();
      vtRowData.add(agentNode.getMibProperty("Fx%sDD", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtRowData.add(agentNode.getMibProperty("Fx%sDDStatus", oidPrefix, oidSuffix, new Object[] { i }, null).getMibColumn());
      vtDataFiber.add(vtRowData);
    }
    JPanel panStatus = panel.getMibTablePanel(Language.Status4, rowNameFiber, vtDataFiber);
    // SFP备注
    JPanel panFiberInfo = new JPanel(new GridBagLayout());
    GridBagConstraints gcFiberInfo = new GridBagConstraints();
    gcFiberInfo.fill = GridBagConstraints.HORIZONTAL;
    gcFiberInfo.anchor = GridBagConstraints.NORTHWEST;
    // This loop checks fibers 1 and 2 only, whatever the fiber count of the card type. For
    // example, if Fx1DD is yes and Fx2DD is no, the tab holds one info panel, for fiber 1.
    for (int i = 1; i <= 2; i++)
    {
      if (agentNode.getMibPropertyValue(oidPrefix + "Fx" + i + "DD" + oidSuffix).equalsIgnoreCase("yes"))
      {
        // The title joins the fiber label, the index and the SFP info label; the fields are
        // stacked in a single column and aligned left.
        JPanel panSFPInfo = panel.new ConfigPanel(Language.Fiber + " " + i + " " + Language.SFPInfo, new GridLayout(0, 1));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDVendor", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPartNo", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDFiberType", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDWaveLen2", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        panSFPInfo.add(agentNode.getMibProperty("Fx%sDDLinkLen", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        // The digital diagnostic readings (TX/RX power, RX sensitivity, power margin, temperature)
        // are added under a centred label only when that fiber's DDStatus also reads yes.
        if (agentNode.getMibPropertyValue(oidPrefix + "Fx" + i + "DDStatus" + oidSuffix).equalsIgnoreCase("yes"))
        {
          panSFPInfo.add(new JLabel(Language.DigitalDiagnostic, SwingConstants.CENTER));
          panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTxPWR", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
          panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxPWR", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
          panSFPInfo.add(agentNode.getMibProperty("Fx%sDDRxSens", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
          panSFPInfo.add(agentNode.getMibProperty("Fx%sDDPWRMargin", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
          panSFPInfo.add(agentNode.getMibProperty("Fx%sDDTemp", oidPrefix, oidSuffix, new Object[] { i }, null).getMibForm(SwingConstants.LEFT));
        }

        // The default constraints place each info panel to the right of the one before it in the
        // same row, so two fibers show side by side, each filled horizontally.
        panFiberInfo.add(panSFPInfo, gcFiberInfo);
      }
    }

    JPanel panConfig = panel.getConfigurationPanel();
    GridBagConstraints consts = panel.getDefaultGridBagConstraints();
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(panStatus, consts);
    // The constraints still hold REMAINDER, so the info panels take the row below the status
    // table.
    panConfig.add(panFiberInfo, consts);
    // FILLBOTTOM
    consts.weighty = 1;
    consts.gridwidth = GridBagConstraints.REMAINDER;
    panConfig.add(Box.createGlue(), consts);

    return panel;
  }

  /**
   * The function panel offers four buttons in this order: port reset, set to default, insert error
   * bit and call out; only the first two pass true to getMibButton.
   */
  @Override
  protected MibFunctionPanel getFunctionPanel(String oidPrefix, String oidSuffix)
  {
    Vector<JPanel> vtGlobalButtons = new Vector<JPanel>();
    vtGlobalButtons.add(agentNode.getMibProperty("PortReset", oidPrefix, oidSuffix).getMibButton(true));
    vtGlobalButtons.add(agentNode.getMibProperty("SettoDefault", oidPrefix, oidSuffix).getMibButton(true));
    vtGlobalButtons.add(agentNode.getMibProperty("InsertErrBit", oidPrefix, oidSuffix).getMibButton());
    vtGlobalButtons.add(agentNode.getMibProperty("CallOut", oidPrefix, oidSuffix).getMibButton());
    return new MibFunctionPanel(vtGlobalButtons);
  }

  /**
   * The order of this array is the order in which getLedIcon is asked about each LED. NEXT_GROUP
   * divides the fiber and E1 LEDs from the RS232 and UTP LEDs.
   */
  @Override
  protected LED_NAME[] getLedNames()
  {
    LED_NAME[] ledNames = { LED_NAME.OP1_Link, LED_NAME.OP2_Link, LED_NAME.E1_Mode, LED_NAME.CH1_Link, LED_NAME.CH1_Test,
        LED_NAME.CH2_Link, LED_NAME.CH2_Test, LED_NAME.CH3_Link, LED_NAME.CH3_Test, LED_NAME.CH4_Link, LED_NAME.CH4_Test,
        LED_NAME.NEXT_GROUP, LED_NAME.RS232_Active, LED_NAME.RS232_Test, LED_NAME.UTP_Link, LED_NAME.UTP_Speed };
    return ledNames;
  }

  /**
   * A constant that does not depend on the card's state; it is handed to the superclass unchanged.
   */
  @Override
  protected int getLedNextGroupPositionX()
  {
    return 70;
  }

  /**
   * Each LED name is checked against its MIB key or keys. Lit states return green or orange; every
   * other state breaks out of the switch and ends up black. States that are green only when
   * isFlashLed is true show as blinking.
   */
  @Override
  protected ImageIcon getLedIcon(String oidPrefix, String oidSuffix, LED_NAME ledName, boolean isFlashLed)
  {
    switch (ledName)
    {
      case E1_Mode:
      {
        String propE1Mode = agentNode.getMibPropertyValue(oidPrefix + "E1T1Term" + oidSuffix);
        // E1 mode is steady green for e1-75-bnc and green only on flash calls for e1-120-rj45; any
        // other termination value leaves it black.
        if (propE1Mode.equalsIgnoreCase("e1-75-bnc"))
        {
          return LedPanel.LED_GREEN;
        }
        else if (propE1Mode.equalsIgnoreCase("e1-120-rj45") && isFlashLed)
        {
          return LedPanel.LED_GREEN;
        }
        break;
      }

      case OP1_Link:
      case OP2_Link:
      {
        // The LED's interface index builds both keys: index 2 reads Fx2RxLink and compares
        // FxWorkCH with "op2".
        int OPIndex = ledName.getInterfaceIndex();
        boolean isFxLink = agentNode.isMibPropertyInCondition(oidPrefix + "Fx" + OPIndex + "RxLink" + oidSuffix, "up");
        boolean isWorkCH = agentNode.isMibPropertyInCondition(oidPrefix + "FxWorkCH" + oidSuffix, "op" + OPIndex);
        // A fiber whose link is up and which is the working channel blinks, a fiber whose link is
        // up but which is not the working channel is steady green, and a fiber whose link is down
        // stays black.
        if (isFxLink && isWorkCH && isFlashLed)
        {
          return LedPanel.LED_GREEN;
        }
        else if (isFxLink && !isWorkCH)
        {
          return LedPanel.LED_GREEN;
        }
        break;
      }

      case UTP_Link:
      {
        // Only UTP port 1 exists here, so the key is fixed rather than built from an interface
        // index.
        boolean isUTPLink = agentNode.isMibPropertyInCondition(oidPrefix + "Utp1Link" + oidSuffix, "up");
        if (isUTPLink)
          return LedPanel.LED_GREEN;
        break;
      }

      case UTP_Speed:
      {
        // The speed LED is green only when the speed status equals speed100; any other speed, or a
        // link that is down, leaves it black.
        boolean isUTP100M = agentNode.isMibPropertyInCondition(oidPrefix + "Utp1SpeedSTS" + oidSuffix, "speed100");
        if (isUTP100M)
          return LedPanel.LED_GREEN;
        break;
      }

      case RS232_Active:
      {
        // RS232 activity is shown only as blinking: when data-active is on, green is returned on
        // flash calls only.
        boolean isRSR232Active = agentNode.isMibPropertyInCondition(oidPrefix + "RS232DataActive" + oidSuffix, "on");
        if (isRSR232Active && isFlashLed)
          return LedPanel.LED_GREEN;
        break;
      }

      case RS232_Test:
      {
        // This uses the negated check, so the test LED is orange for any loopback setting other
        // than disable.
        boolean isRS232Test = agentNode.isMibPropertyNotInCondition(oidPrefix + "RS232LBSetting" + oidSuffix, "disable");
        if (isRS232Test)
          return LedPanel.LED_ORANGE;
        break;
      }

      case CH1_Link:
      case CH2_Link:
      case CH3_Link:
      case CH4_Link:
      {
        // The channel index builds the key, so CH4_Link reads E1T1CH4Link, which is the same
        // property listed in the E1/T1 status table.
        int CHIndex = ledName.getInterfaceIndex();
        boolean isCHLink = agentNode.isMibPropertyInCondition(oidPrefix + "E1T1CH" + CHIndex + "Link" + oidSuffix, "up");
        if (isCHLink)
          return LedPanel.LED_GREEN;
        break;
      }

      case CH1_Test:
      case CH2_Test:
      case CH3_Test:
      case CH4_Test:
      {
        int CHIndex = ledName.getInterfaceIndex();
        // A channel's test LED is orange whenever its ELB setting is anything other than disable,
        // matching the ELB column in the E1/T1 settings table.
        boolean isTest = agentNode.isMibPropertyNotInCondition(oidPrefix + "E1T1CH" + CHIndex + "ELB" + oidSuffix, "disable");
        if (isTest)
          return LedPanel.LED_ORANGE;
        break;
      }

      // LED names with no case here, such as NEXT_GROUP, fall through to black.
      default:
    }

    // Shared result for every state that did not return a lit icon above.
    return LedPanel.LED_BLACK;
  }

}
