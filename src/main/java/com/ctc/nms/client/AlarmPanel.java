/*
 * Shows network alarms in one of two modes: current alarms, gathered from the in-memory events of
 * attached agents and filtered on the client into a UserTableModel, or historical alarms, loaded
 * page by page from the alarm log through a generated SQL WHERE clause. Every search control ends
 * in refreshTable, which picks the mode from rbtCurrentAlarm, and isSuspendRefresh lets a batch of
 * control resets skip the intermediate refreshes. While current mode is visible, a background
 * refresher re-runs refreshTable on the event dispatch thread. A second background thread plays a
 * sound per severity while enabled, unacknowledged alarms exist. Editing an ack cell goes through
 * a table model listener, which pushes the new state to the device node and, through the inherited
 * worker, to the database.
 */
package com.ctc.nms.client;

import com.ctc.nms.util.TimeChooser;
import com.zaldatro.nms.UserTableColumn;
import com.zaldatro.nms.UserTableHeaderCellRender;
import com.zaldatro.nms.UserTableModel;
import com.zaldatro.nms.db.DbDrivable;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.db.DbTable;
import com.zaldatro.nms.db.DbTableColumn;
import com.zaldatro.nms.db.DbTableModel;
import com.zaldatro.nms.db.DbTablePanel;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.util.AgentComparator;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.Reporter2;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;
import com.zaldatro.nms.util.UserColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Relies on state inherited from ClientPanel: clientProperty for audio and beep settings, worker
 * for alarm log writes and as the history table's database driver, and parentFrame as the owner of
 * dialogs and reports.
 */
public class AlarmPanel extends ClientPanel {

    private JRadioButton rbtCurrentAlarm; // "Current Alarm" toggle button
    private JTextField txtTimeFrom; // Textfield for From-time in searching area
    private JTextField txtTimeTo; // Textfield for To-time in searching area
    private JComboBox cboxAgent; // "Agent" combo box in searching area
    private JComboBox cboxRack; // "Rack" combo box in searching area
    private JComboBox cboxSlot; // "Slot" combo box in searching area
    private JComboBox cboxSite; // "Site" combo box in searching area
    private JComboBox cboxServerity; // "Severity" combo box in searching area
    private JComboBox cboxAck; // "Ack Status" combo box in searching area
    private final JLabel labRowCount = new JLabel(); // Displays the number of rows in the alarm table
    private JButton btAckAll; // Button: Bulk acknowledgement
    private JTable tbAlarm; // Table: Current alarms
    private DbTablePanel panTableHistory; // Table "alarmLog": Historical alarms
    /**
     * Non-null only while its thread runs; every stop path sets it back to null so that enabling
     * audio again creates a fresh thread.
     */
    private ThreadAlarmAudioMaker threadAlarmAudio; // Thread producing audiable alarms
    /**
     * Non-null only while current mode is shown; ancestorAdded and the Current radio button start
     * a new one only when this is null, so at most one refresher runs at a time.
     */
    private ThreadAlarmEventRefresher threadAlarmEventRefresher; // Thread refreshing current alarms
    private boolean isBeepMajor; // Indicates if to produce audiable alarm for MAJOR alarm
    private boolean isBeepMinor; // Indicates if to produce audiable alarm for MINOR alarm
    private boolean isBeepWarning; // Indicates if to produce audiable alarm for WARNING alarm
    /**
     * Raised around a run of programmatic combo box resets so that the SELECTED events they fire
     * return from refreshTable at once instead of querying with half-reset filters.
     */
    private boolean isSuspendRefresh; // Indicates if to suspend real-time refresh

    /**
     * Builds the whole panel in init; the refresher thread is not started here because the panel
     * is not yet showing, and it starts later when the panel is added to a visible hierarchy.
     */
    public AlarmPanel(final String panelName) {
        super(panelName);
        init();
    }

    /**
     * Stops both background threads and clears their fields, so a later ancestorAdded or audio
     * dialog can start them again from scratch.
     */
    @Override
    protected void stopThread() {
        if (threadAlarmEventRefresher != null) {
            threadAlarmEventRefresher.stopThread();
            threadAlarmEventRefresher = null;
        }
        if (threadAlarmAudio != null) {
            threadAlarmAudio.stopThread();
            threadAlarmAudio = null;
        }
    }

    /**
     * The order of steps matters: the search panel and button panel must exist before
     * rbtCurrentAlarm is selected, because that selection fires a listener that touches btAckAll,
     * the combo boxes and the table.
     */
    private void init() {
        // new Boolean(String) gives true only for "true", ignoring case, so a missing property
        // (null) or any other text leaves the beep off.
        isBeepMajor = new Boolean(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_BeepMajor)).booleanValue();
        isBeepMinor = new Boolean(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_BeepMinor)).booleanValue();
        isBeepWarning = new Boolean(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_BeepWarning)).booleanValue();

        setLayout(new BorderLayout());
        add(getSearchPanel(), BorderLayout.NORTH);
        // Only builds the two tables; neither is added to CENTER here, and the current alarm panel
        // is placed there by the listener fired when Current is selected below.
        getTableAlarmPanel();
        add(getButtonPanel(), BorderLayout.SOUTH);

        // Fires ButtonCurrentAlarmListener, which adds the current alarm panel to CENTER, enables
        // Ack All and fills the table once; the refresher is not started yet because isShowing is
        // still false.
        rbtCurrentAlarm.setSelected(true);
        // The audio thread is tied to the saved enable setting, independent of which mode is
        // shown; a missing property counts as disabled.
        boolean isEnableAudio = new Boolean(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_EnableAudio)).booleanValue();
        if (isEnableAudio) {
            threadAlarmAudio = new ThreadAlarmAudioMaker();
            threadAlarmAudio.start();
        }
        // Ties the refresher thread to visibility: it is started when the panel is added to a
        // shown hierarchy and stopped when it is removed.
        addAncestorListener(new AlarmPanelAncestorListener());
    }

    /**
     * Lays out five groups from left to right (type, time range, device and location, severity and
     * ack, Clear) inside a titled border; the combo boxes and time fields it creates are the
     * fields that both refresh paths read.
     */
    private JPanel getSearchPanel() {
        final Insets inset = new Insets(2, 2, 2, 2);

        final JLabel labType = new JLabel(Language.Type + ":");
        rbtCurrentAlarm = new JRadioButton(Language.Current);
        // A listener on Current alone is enough: the ButtonGroup deselects Current when Historical
        // is chosen, which fires a DESELECTED event here.
        rbtCurrentAlarm.addItemListener(new ButtonCurrentAlarmListener());
        final JRadioButton rbtHistory = new JRadioButton(Language.Historical);
        final ButtonGroup group = new ButtonGroup();
        group.add(rbtCurrentAlarm);
        group.add(rbtHistory);
        final JPanel pan1 = new JPanel(new GridBagLayout());
        final GridBagConstraints cs1 = new GridBagConstraints();
        cs1.fill = GridBagConstraints.BOTH;
        cs1.insets = inset;
        pan1.add(labType, cs1);
        // REMAINDER ends the first grid row after Current, so glue and Historical form a second
        // row that sits under it.
        cs1.gridwidth = GridBagConstraints.REMAINDER;
        pan1.add(rbtCurrentAlarm, cs1);
        cs1.gridwidth = 1;
        pan1.add(Box.createGlue(), cs1);
        pan1.add(rbtHistory, cs1);

        // The time fields cannot be typed into; they are filled through the chooser buttons and
        // emptied by Clear, so both filters see only the chooser's text format or an empty string.
        txtTimeFrom = new JTextField(13);
        txtTimeTo = new JTextField(13);
        txtTimeFrom.setEditable(false);
        txtTimeTo.setEditable(false);
        final JButton btTimeFrom = new JButton();
        final JButton btTimeTo = new JButton();
        btTimeFrom.addActionListener(new ButtonTimeChooserListener(txtTimeFrom));
        btTimeTo.addActionListener(new ButtonTimeChooserListener(txtTimeTo));
        UIFormatter.formatJButtonDot(btTimeFrom);
        UIFormatter.formatJButtonDot(btTimeTo);
        final JPanel pan2 = new JPanel(new GridBagLayout());
        final GridBagConstraints cs2 = new GridBagConstraints();
        cs2.fill = GridBagConstraints.BOTH;
        cs2.insets = inset;
        pan2.add(new JLabel(Language.Time2 + ":"), cs2);
        cs2.insets = new Insets(2, 2, 2, 0);
        pan2.add(txtTimeFrom, cs2);
        cs2.insets = new Insets(0, 0, 0, 0);
        cs2.gridwidth = GridBagConstraints.REMAINDER;
        pan2.add(btTimeFrom, cs2);
        cs2.insets = inset;
        cs2.gridwidth = 1;
        pan2.add(new JLabel(Language.To, SwingConstants.TRAILING), cs2);
        cs2.insets = new Insets(2, 2, 2, 0);
        pan2.add(txtTimeTo, cs2);
        cs2.insets = new Insets(0, 0, 0, 0);
        pan2.add(btTimeTo, cs2);

        // On its first call this creates cboxAgent with an "All" entry at index 0; it must run
        // before the listener is attached further down.
        refreshComboBoxAgent();
        final Vector<ComboBoxItem> vtRacks = new Vector<ComboBoxItem>();
        // Both "All racks" and "Rack 0" carry id 0; the filters first test the selected index,
        // never the id, to decide whether a rack filter applies at all.
        vtRacks.add(new ComboBoxItem(0, Language.AllRacks));
        for (int i = 0; i < 10; i++) {
            vtRacks.add(new ComboBoxItem(i, Language.Rack + " " + i));
        }
        cboxRack = new JComboBox(vtRacks);
        // Local and "All sites" share id 0 and Remote has id 1; a site filter applies only when
        // the index is not 0, and an id of 0 then means "not remote".
        cboxSite = new JComboBox(new ComboBoxItem[]{new ComboBoxItem(0, Language.AllSites), new ComboBoxItem(0, Language.Local), new ComboBoxItem(1, Language.Remote)});
        final Vector<ComboBoxItem> vtSlots = new Vector<ComboBoxItem>();
        vtSlots.add(new ComboBoxItem(0, Language.AllSlots));
        // Slot entries carry ids 1 to 20 and map one to one to the slot number in an alarm
        // location.
        for (int i = 1; i <= 20; i++) {
            vtSlots.add(new ComboBoxItem(i, Language.Slot + " " + i));
        }
        cboxSlot = new JComboBox(vtSlots);

        // Listeners are attached only after the items exist, so filling the combo boxes fires no
        // refresh while the panel is still half built.
        cboxAgent.addItemListener(new ComboBoxAgentListener());
        cboxRack.addItemListener(new ComboBoxItemListener());
        cboxSite.addItemListener(new ComboBoxItemListener());
        cboxSlot.addItemListener(new ComboBoxItemListener());

        final JPanel pan3 = new JPanel(new GridBagLayout());
        final GridBagConstraints cs3 = new GridBagConstraints();
        cs3.fill = GridBagConstraints.BOTH;
        cs3.insets = inset;
        pan3.add(new JLabel(Language.Device + ":"), cs3);
        cs3.gridwidth = GridBagConstraints.REMAINDER;
        pan3.add(cboxAgent, cs3);
        cs3.gridwidth = 1;
        pan3.add(new JLabel(Language.Location + ":"), cs3);
        pan3.add(cboxRack, cs3);
        pan3.add(cboxSlot, cs3);
        pan3.add(cboxSite, cs3);

        // Each item's name is the severity's langName and its id the severity code: current mode
        // filters by comparing the name to alarmEvent.severity, history mode writes the id into
        // SQL.
        cboxServerity = new JComboBox(new ComboBoxItem[]{
                    new ComboBoxItem(0, Language.All),
                    new ComboBoxItem(NMSAlarmEventImpl.SEVERITY_MAJOR.id, NMSAlarmEventImpl.SEVERITY_MAJOR.langName),
                    new ComboBoxItem(NMSAlarmEventImpl.SEVERITY_MINOR.id, NMSAlarmEventImpl.SEVERITY_MINOR.langName),
                    new ComboBoxItem(NMSAlarmEventImpl.SEVERITY_WARNING.id, NMSAlarmEventImpl.SEVERITY_WARNING.langName)
                });
        // Acked has id 1 and Non-acked id 0, matching the 1 or 0 stored in the ack column and the
        // isAck flag mapped to 1 or 0 in filterTableAlarmData.
        cboxAck = new JComboBox(new ComboBoxItem[]{new ComboBoxItem(0, Language.All), new ComboBoxItem(1, Language.Acked), new ComboBoxItem(0, Language.NonAcked)});
        cboxServerity.addItemListener(new ComboBoxItemListener());
        cboxAck.addItemListener(new ComboBoxItemListener());

        final JPanel pan4 = new JPanel(new GridBagLayout());
        final GridBagConstraints cs4 = new GridBagConstraints();
        cs4.fill = GridBagConstraints.BOTH;
        cs4.insets = new Insets(2, 2, 2, 2);
        pan4.add(new JLabel(Language.Severity + ":"), cs4);
        cs4.gridwidth = GridBagConstraints.REMAINDER;
        pan4.add(cboxServerity, cs4);
        cs4.gridwidth = 1;
        pan4.add(new JLabel(Language.Ack + ":"), cs4);
        pan4.add(cboxAck, cs4);

        final JButton btClear = new JButton(Language.Clear);
        btClear.addActionListener(new ButtonClearListener());
        UIFormatter.formatJButtonSize(btClear, 80);
        final JPanel pan5 = new JPanel(new GridBagLayout());
        final GridBagConstraints cs5 = new GridBagConstraints();
        cs5.fill = GridBagConstraints.BOTH;
        cs5.insets = inset;
        cs5.gridwidth = GridBagConstraints.REMAINDER;
        pan5.add(new JLabel(" "), cs5);
        pan5.add(btClear, cs5);

        // The final glue has weightx 1 and takes all spare width, so the five groups stay packed
        // at the left edge when the panel is widened.
        final JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(UIFormatter.getTitleBorder(Language.Search, TitledBorder.CENTER));
        final GridBagConstraints cs = new GridBagConstraints();
        cs.fill = GridBagConstraints.BOTH;
        cs.insets = new Insets(0, 5, 0, 5);
        panel.add(pan1, cs);
        panel.add(Box.createHorizontalStrut(5), cs);
        panel.add(pan2, cs);
        panel.add(pan3, cs);
        panel.add(pan4, cs);
        panel.add(pan5, cs);
        cs.weightx = 1;
        panel.add(Box.createGlue(), cs);
        return panel;
    }

    /**
     * Builds the current alarm table and the historical alarm table panel.
     */
    private void getTableAlarmPanel() {
        // Row number comes first: filterTableAlarmData inserts a counter at index 0 of each
        // event's toDataVector, so the remaining columns must follow the order these entries are
        // added in.
        final Vector<UserTableColumn> vtColumns = new Vector<UserTableColumn>();
        vtColumns.add(UserTableColumn.COLUMN_rowNo);
        vtColumns.add(UserTableColumn.AlarmLog_ack);
        vtColumns.add(UserTableColumn.AlarmLog_icon);
        vtColumns.add(UserTableColumn.AlarmLog_time);
        vtColumns.add(UserTableColumn.AlarmLog_device);
        vtColumns.add(UserTableColumn.AlarmLog_address);
        vtColumns.add(UserTableColumn.AlarmLog_location);
        vtColumns.add(UserTableColumn.AlarmLog_message);
        vtColumns.add(UserTableColumn.AlarmLog_severity);
        final UserTableModel tbModelAlarm = new UserTableModel(vtColumns, new Vector<>());
        // The listener turns single-cell edits, in practice the ack checkbox, into acknowledge or
        // un-acknowledge actions.
        tbModelAlarm.addTableModelListener(new AlarmTableModelListener());
        tbAlarm = new JTable(tbModelAlarm);
        // Single selection matches refreshTableAlarm, which remembers and restores one row index.
        tbAlarm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Cells whose column class is Integer are drawn with the header's renderer, so the row
        // number column looks like a row header.
        tbAlarm.setDefaultRenderer(Integer.class, tbAlarm.getTableHeader().getDefaultRenderer());
        // Every other cell goes through the severity-coloring renderer, which also draws the
        // warning icon.
        tbAlarm.setDefaultRenderer(Object.class, new AlarmTableCellRenderer());
        tbAlarm.getTableHeader().setDefaultRenderer(new UserTableHeaderCellRender(tbAlarm));
        tbAlarm.addMouseListener(new AlarmTableMouseListener());
        // Fixed widths keep the narrow columns (row number, ack, icon, severity) from stretching,
        // while the message column only gets a preferred width and absorbs resizing.
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.COLUMN_rowNo, 60);
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.AlarmLog_ack, 50);
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.AlarmLog_icon, 20);
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.AlarmLog_time, 150);
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.AlarmLog_address, 120);
        tbAlarm.getColumn(UserTableColumn.AlarmLog_message.langName).setPreferredWidth(300);
        UIFormatter.setTableColumnFixedSize(tbAlarm, UserTableColumn.AlarmLog_severity, 60);
        final JPanel panAlarm = new JPanel(new BorderLayout());
        panAlarm.setBorder(UIFormatter.getTitleBorder(Language.AlarmList, TitledBorder.RIGHT));
        // panAlarm is kept in no field; ButtonCurrentAlarmListener recovers it from tbAlarm as
        // viewport, then scroll pane, then this panel, so wrapping tbAlarm differently would break
        // that lookup.
        panAlarm.add(new JScrollPane(tbAlarm));

        // The history model reads the "alarmLog" table with the base query from DbSql, orders by
        // begin time, numbers rows and pages, and uses the inherited worker as its database
        // driver.
        final AlarmDbTableModel tbModelHistory = new AlarmDbTableModel("alarmLog", DbSql.getTableAlarmLog(),
                DbSql.AlarmLog_timeBegin, true, true, worker);
        // A separate listener instance of the same class; it tells the two tables apart by the
        // event source.
        tbModelHistory.addTableModelListener(new AlarmTableModelListener());
        final DbTable tbHistory = new DbTable(tbModelHistory);
        tbHistory.setDefaultRenderer(Object.class, new AlarmTableCellRenderer());
        tbHistory.addMouseListener(new AlarmTableMouseListener());
        tbHistory.getColumn(DbSql.COLUMN_rowNo.langName).setPreferredWidth(60);
        tbHistory.getColumn(DbSql.AlarmLog_timeBegin.langName).setPreferredWidth(150);
        tbHistory.getColumn(DbSql.AlarmLog_join_device.langName).setPreferredWidth(150);
        tbHistory.getColumn(DbSql.AlarmLog_join_ipAddress.langName).setPreferredWidth(120);
        tbHistory.getColumn(DbSql.AlarmLog_locaion.langName).setPreferredWidth(200);
        tbHistory.getColumn(DbSql.AlarmLog_message.langName).setPreferredWidth(500);
        tbHistory.getColumn(DbSql.AlarmLog_severity.langName).setPreferredWidth(60);
        tbHistory.getColumn(DbSql.AlarmLog_ack.langName).setPreferredWidth(50);
        tbHistory.getColumn(DbSql.AlarmLog_join_actor.langName).setPreferredWidth(150);
        tbHistory.getColumn(DbSql.AlarmLog_timeAck.langName).setPreferredWidth(150);
        // refreshTableHistory later hands its WHERE clause to this panel's refreshPage.
        panTableHistory = new DbTablePanel(tbHistory, Language.AlarmLog, 0);
    }

    /**
     * Switches the CENTER area between the live table and the history panel and keeps the
     * refresher thread, the Ack All button and the table contents in step with the mode.
     */
    private class ButtonCurrentAlarmListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent e) {
            // tbAlarm sits in a viewport inside a JScrollPane inside panAlarm, so three getParent
            // steps reach the panel to swap in.
            final JPanel panTableAlarm = (JPanel) tbAlarm.getParent().getParent().getParent();
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Removing a component that is not a child does nothing, so this is harmless the
                // first time, when only the current panel is being placed.
                remove(panTableHistory);
                add(panTableAlarm, BorderLayout.CENTER);
                btAckAll.setEnabled(true);
                // During init the panel is not showing yet, so the thread is left to
                // ancestorAdded; when the user switches back to Current on a visible panel it
                // starts here.
                if (AlarmPanel.this.isShowing()) {
                    if (threadAlarmEventRefresher == null) {
                        threadAlarmEventRefresher = new ThreadAlarmEventRefresher();
                        threadAlarmEventRefresher.start();
                    }
                }
            } else { // RadioButton "历史记录" is selected.
                // History data comes from the database on demand, so periodic refreshing stops
                // while history is shown.
                if (threadAlarmEventRefresher != null) {
                    threadAlarmEventRefresher.stopThread();
                    threadAlarmEventRefresher = null;
                }
                remove(panTableAlarm);
                add(panTableHistory, BorderLayout.CENTER);
                btAckAll.setEnabled(false);
            }
            // Loads the table for the newly selected mode with the current search criteria.
            refreshTable();
            AlarmPanel.this.repaint();
        }
    }

    /**
     * Resets the location filters when a device is chosen and enables only those location combo
     * boxes that apply to the chosen device's type.
     */
    private class ComboBoxAgentListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent e) {
            // A selection change fires DESELECTED for the old item and SELECTED for the new one;
            // acting only on SELECTED handles each change once.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // The three resets below would each fire a refresh through ComboBoxItemListener;
                // the flag makes them skip so that one refresh runs afterwards.
                isSuspendRefresh = true;
                cboxRack.setSelectedIndex(0); // reset cboxRack
                cboxSlot.setSelectedIndex(0); // reset cboxSlot
                cboxSite.setSelectedIndex(0); // reset cboxSite
                isSuspendRefresh = false;
                // Refreshes before the enabled states change; neither refresh path reads the
                // enabled state, only selected indexes.
                refreshTable();
                // Index 0 is "All", with no device type to restrict the location filters.
                if (cboxAgent.getSelectedIndex() == 0) {
                    cboxRack.setEnabled(true);
                    cboxSlot.setEnabled(true);
                    cboxSite.setEnabled(true);
                    return;
                }
                int agentDbId = ((ComboBoxItem) cboxAgent.getSelectedItem()).id;
                // If the agent is not among the polled agents, the location combo boxes keep
                // whatever enabled state they had.
                AgentNode agentNode = AgentNode.getPolledAgentNode(agentDbId);
                if (agentNode == null) {
                    return;
                }
                // enable only the location filters that apply to the device type
                switch (agentNode.serverAgent.deviceType) {
                    // This type mapping mirrors the switch in filterTableAlarmData; type 0 and
                    // unknown types get no location filtering there.
                    case 0:
                        cboxRack.setEnabled(false);
                        cboxSlot.setEnabled(false);
                        cboxSite.setEnabled(false);
                        break;
                    case 21:
                    case 24:
                    case 42:
                    case 43:
                        cboxRack.setEnabled(false);
                        cboxSlot.setEnabled(false);
                        cboxSite.setEnabled(true);
                        break;
                    case 30:
                    case 31:
                    case 32:
                        cboxRack.setEnabled(false);
                        cboxSlot.setEnabled(true);
                        cboxSite.setEnabled(true);
                        break;
                    case 40:
                    case 41:
                        cboxRack.setEnabled(true);
                        cboxSlot.setEnabled(true);
                        cboxSite.setEnabled(true);
                        break;
                    case 50:
                    case 51:
                        cboxRack.setEnabled(false);
                        cboxSlot.setEnabled(true);
                        cboxSite.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shared by the rack, slot, site, severity and ack combo boxes, which need nothing beyond a
     * refresh on selection.
     */
    private class ComboBoxItemListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                refreshTable();
            }
        }
    }

    /**
     * Reacts to the panel entering or leaving a displayed hierarchy, for example when its tab is
     * shown or hidden.
     */
    private class AlarmPanelAncestorListener implements AncestorListener {

        @Override
        public void ancestorAdded(final AncestorEvent event) {
            // Refreshes first so the table is up to date as soon as it becomes visible, even in
            // history mode.
            refreshTable();
            if (rbtCurrentAlarm.isSelected()) {
                if (threadAlarmEventRefresher == null) {
                    threadAlarmEventRefresher = new ThreadAlarmEventRefresher();
                    threadAlarmEventRefresher.start();
                }
            }
        }

        @Override
        public void ancestorMoved(final AncestorEvent event) {
        }

        @Override
        public void ancestorRemoved(final AncestorEvent event) {
            // Stops periodic refreshing as soon as the panel is no longer displayed; ancestorAdded
            // starts a new thread on return.
            if (threadAlarmEventRefresher != null) {
                threadAlarmEventRefresher.stopThread();
                threadAlarmEventRefresher = null;
            }
        }
    }

    private class AlarmTableMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(final MouseEvent e) {
            // Only double clicks navigate; a single click just selects the row.
            if (e.getClickCount() < 2) {
                return;
            }
            JTable table = (JTable) e.getComponent();
            if (table.getRowCount() == 0) {
                return;
            }
            // The view row index is used directly as a model row index when the values are read
            // below.
            int rowIndex = table.getSelectedRow();
            if (rowIndex < 0) {
                return;
            }

            int indexAgentName = -1;
            int indexLocation = -1;
            // The current and history tables keep the device name and location in different
            // columns, so the column indexes are looked up per model.
            if (e.getSource().equals(tbAlarm)) {
                table = tbAlarm;
                UserTableModel tbModel = (UserTableModel) table.getModel();
                indexAgentName = tbModel.getColumnIndex(UserTableColumn.AlarmLog_device);
                indexLocation = tbModel.getColumnIndex(UserTableColumn.AlarmLog_location);
            } else {
                table = panTableHistory.getTable();
                DbTableModel tbModel = (DbTableModel) table.getModel();
                indexAgentName = tbModel.getColumnIndex(DbSql.AlarmLog_join_device);
                indexLocation = tbModel.getColumnIndex(DbSql.AlarmLog_locaion);
            }
            // Trimmed before lookup, so padding around the shown device name does not stop the
            // agent from being found.
            String agentName = table.getModel().getValueAt(rowIndex, indexAgentName).toString().trim();
            String location = table.getModel().getValueAt(rowIndex, indexLocation).toString();
            DeviceNode deviceNode = null;
            // Looks up the agent by display name, then the equipment inside it by the location
            // string taken from the row.
            AgentNode agentNode = AgentNode.getPolledAgentNode(agentName);
            if (agentNode != null) {
                deviceNode = agentNode.getEquipByLocation(location);
            }
            // deviceNode stays null when no agent or equipment matches, and null is passed on to
            // the tree.
            ClientFrame.getNetworkPanel().setTreeSelectedNode(deviceNode, true, true);
        }
    }

    private class AlarmTableModelListener implements TableModelListener {

        @Override
        public void tableChanged(final TableModelEvent e) {
            // ignore whole-table changes, only single cell edits toggle the ack state
            if (e.getFirstRow() == 0 && e.getColumn() == TableModelEvent.ALL_COLUMNS) {
                // refreshTableAlarm ends with fireTableDataChanged, whose event reports row 0 and
                // all columns; skipping it here stops every refresh from being read as an ack edit
                // and from calling refreshTable again in an endless loop.
                return;
            }
            // For a single-cell edit the first row is the edited row.
            int rowIndex = e.getFirstRow();
            // Each of the two tables has its own model instance, so comparing the event source
            // picks the matching branch.
            if (e.getSource().equals(tbAlarm.getModel())) {
                UserTableModel tbModel = (UserTableModel) tbAlarm.getModel();
                String deviceName = tbModel.getValueAt(rowIndex, tbModel.getColumnIndex(UserTableColumn.AlarmLog_device)).toString();
                String location = tbModel.getValueAt(rowIndex, tbModel.getColumnIndex(UserTableColumn.AlarmLog_location)).toString();
                String severity = tbModel.getValueAt(rowIndex, tbModel.getColumnIndex(UserTableColumn.AlarmLog_severity)).toString();
                String message = tbModel.getValueAt(rowIndex, tbModel.getColumnIndex(UserTableColumn.AlarmLog_message)).toString();
                // The ack column holds Boolean values; a non-Boolean value would make this cast
                // throw.
                Boolean isAck = (Boolean) tbModel.getValueAt(rowIndex, tbModel.getColumnIndex(UserTableColumn.AlarmLog_ack));
                // Without a polled agent for this device name the edit is dropped and no refresh
                // follows.
                AgentNode agentNode = AgentNode.getPolledAgentNode(deviceName);
                if (agentNode == null) {
                    return;
                }

                // The identity is built from the agent's database id, the location, the message
                // and the severity, and ackAlarmEvent uses it to find the live event on the
                // equipment.
                String identityId = NMSAlarmEventImpl.getIdentityId(
                        agentNode.getAgentNode().getNodeDbId(), location, message, severity);
                DeviceNode deviceNode = agentNode.getEquipByLocation(location);
                if (deviceNode != null) {
                    // Both the device node and the database receive the negation of the ack value
                    // read from the row; a null result or a dbId of 0 leaves the database
                    // untouched.
                    NMSAlarmEventImpl alarmEvent = deviceNode.ackAlarmEvent(identityId, severity, !isAck.booleanValue());
                    if (alarmEvent != null && alarmEvent.dbId != 0) {
                        AlarmPanel.worker.editAlarmLog(alarmEvent.dbId, !isAck.booleanValue());
                    }
                }
            } else if (e.getSource().equals(panTableHistory.getTable().getModel())) {
                // The history branch reads raw database values, because
                // AlarmDbTableModel.getValueAt rewrites severity, location and message for
                // display.
                DbTableModel tbModel = panTableHistory.getTable().getModel();
                int indexDbId = tbModel.getColumnIndexInDbColumn(DbSql.AlarmLog_id);
                int indexAck = tbModel.getColumnIndexInDbColumn(DbSql.AlarmLog_ack);
                String dbId = tbModel.getValueAtInDbData(rowIndex, indexDbId);
                // The stored ack flag is compared as text; "1" means acknowledged and anything
                // else counts as not acknowledged.
                boolean isAck = tbModel.getValueAtInDbData(rowIndex, indexAck).equals("1");
                // The id column text is parsed as an int; a non-numeric id would throw out of this
                // listener.
                worker.editAlarmLog(Integer.parseInt(dbId), !isAck);
                // Keeps the in-memory current alarm with the same database id in step with the
                // database, so the current view and the audio thread see the change; only the
                // first match is updated.
                Vector<NMSAlarmEventImpl> alarmEvents = getCurrentAlarm();
                for (NMSAlarmEventImpl alarmEvent : alarmEvents) {
                    AgentNode eventAgentNode = alarmEvent.getAgentNode();
                    if (eventAgentNode != null) {
                        if (alarmEvent.dbId == Integer.parseInt(dbId)) {
                            alarmEvent.isAck = !isAck;
                            break;
                        }
                    }
                }
            }
            // Reloads whichever view is shown so the changed ack state appears.
            refreshTable();
        }
    }

    /**
     * Shows a modal dialog to turn alarm audio on or off, pick which severities beep, and choose a
     * sound file per severity; on OK the settings are applied and saved.
     */
    private class ButtonSetAudioListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The checkboxes start from the beep flags in memory, which init loaded from the saved
            // properties.
            final JCheckBox ckboxMajor = new JCheckBox(Language.MajorAlarmAudio, isBeepMajor);
            final JCheckBox ckboxMinor = new JCheckBox(Language.MinorAlarmAudio, isBeepMinor);
            final JCheckBox ckboxWarning = new JCheckBox(Language.WarningAlarmAudio, isBeepWarning);
            final JTextField txtMajorAlarmAudio = new JTextField(10);
            final JTextField txtMinorAlarmAudio = new JTextField(10);
            final JTextField txtWarningAlarmAudio = new JTextField(10);
            // Only the file name is shown; the full path stays in clientProperty and is what the
            // audio thread reads.
            txtMajorAlarmAudio.setText(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMajor)).getName());
            txtMinorAlarmAudio.setText(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMinor)).getName());
            txtWarningAlarmAudio.setText(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileWarning)).getName());
            txtMajorAlarmAudio.setEditable(false);
            txtMinorAlarmAudio.setEditable(false);
            txtWarningAlarmAudio.setEditable(false);
            JButton btnMajorAlarmAudio;
            JButton btnMinorAlarmAudio;
            JButton btnWarningAlarmAudio;
            // Loaded from the classpath; when the image resource is not found, plain text buttons
            // are used instead.
            final String picPath = "images/theme/default/TreeNode/GenericOpen.gif";
            URL urlOpen = this.getClass().getClassLoader().getResource(picPath);
            if (urlOpen != null) {
                btnMajorAlarmAudio = new JButton(new ImageIcon(urlOpen));
                btnMinorAlarmAudio = new JButton(new ImageIcon(urlOpen));
                btnWarningAlarmAudio = new JButton(new ImageIcon(urlOpen));
            } else {
                btnMajorAlarmAudio = new JButton(Language.Browser);
                btnMinorAlarmAudio = new JButton(Language.Browser);
                btnWarningAlarmAudio = new JButton(Language.Browser);
            }
            btnMajorAlarmAudio.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 2, 2, 2));
            btnMinorAlarmAudio.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 2, 2, 2));
            btnWarningAlarmAudio.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 2, 2, 2));

            final JPanel panelEnableAlarm = new JPanel();
            final GridBagLayout gridbag = new GridBagLayout();
            panelEnableAlarm.setLayout(gridbag);
            final GridBagConstraints c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 1;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(ckboxMajor, c);
            panelEnableAlarm.add(ckboxMajor);
            c.gridx = 1;
            c.gridy = 1;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(txtMajorAlarmAudio, c);
            panelEnableAlarm.add(txtMajorAlarmAudio);
            // The chosen path is written to clientProperty as soon as the file is approved, before
            // the dialog's OK; the audio thread reads the file path again before each clip, so a
            // running thread picks up the new file.
            btnMajorAlarmAudio.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    final JFileChooser fileChooser = new JFileChooser(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMajor));
                    if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                        clientProperty.setProperty(ClientProperties.keyAlarmMonitor_FileMajor, fileChooser.getSelectedFile().getAbsolutePath());
                        txtMajorAlarmAudio.setText(fileChooser.getSelectedFile().getName());
                    }
                }
            });
            c.gridx = 2;
            c.gridy = 1;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(btnMajorAlarmAudio, c);
            panelEnableAlarm.add(btnMajorAlarmAudio);
            c.gridx = 0;
            c.gridy = 2;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(ckboxMinor, c);
            panelEnableAlarm.add(ckboxMinor);
            c.gridx = 1;
            c.gridy = 2;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(txtMinorAlarmAudio, c);
            panelEnableAlarm.add(txtMinorAlarmAudio);
            btnMinorAlarmAudio.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    final JFileChooser fileChooser = new JFileChooser(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMinor));
                    if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                        clientProperty.setProperty(ClientProperties.keyAlarmMonitor_FileMinor, fileChooser.getSelectedFile().getAbsolutePath());
                        txtMinorAlarmAudio.setText(fileChooser.getSelectedFile().getName());
                    }
                }
            });
            c.gridx = 2;
            c.gridy = 2;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(btnMinorAlarmAudio, c);
            panelEnableAlarm.add(btnMinorAlarmAudio);
            c.gridx = 0;
            c.gridy = 3;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(ckboxWarning, c);
            panelEnableAlarm.add(ckboxWarning);
            c.gridx = 1;
            c.gridy = 3;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(txtWarningAlarmAudio, c);
            panelEnableAlarm.add(txtWarningAlarmAudio);

            btnWarningAlarmAudio.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    final JFileChooser fileChooser = new JFileChooser(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileWarning));
                    if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                        clientProperty.setProperty(ClientProperties.keyAlarmMonitor_FileWarning, fileChooser.getSelectedFile().getAbsolutePath());
                        txtWarningAlarmAudio.setText(fileChooser.getSelectedFile().getName());
                    }
                }
            });
            c.gridx = 2;
            c.gridy = 3;
            c.gridwidth = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag.setConstraints(btnWarningAlarmAudio, c);
            panelEnableAlarm.add(btnWarningAlarmAudio);

            // Enable and Disable only switch the checkboxes and browse buttons on or off; the file
            // name fields stay as they are.
            final JRadioButton rbEnable = new JRadioButton(Language.EnableAlarmAudio);
            rbEnable.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ckboxMajor.setEnabled(true);
                        ckboxMinor.setEnabled(true);
                        ckboxWarning.setEnabled(true);

                        btnMajorAlarmAudio.setEnabled(true);
                        btnMinorAlarmAudio.setEnabled(true);
                        btnWarningAlarmAudio.setEnabled(true);
                    }
                }
            });
            final JRadioButton rbDisable = new JRadioButton(Language.DisableAlarmAudio);
            rbDisable.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ckboxMajor.setEnabled(false);
                        ckboxMinor.setEnabled(false);
                        ckboxWarning.setEnabled(false);

                        btnMajorAlarmAudio.setEnabled(false);
                        btnMinorAlarmAudio.setEnabled(false);
                        btnWarningAlarmAudio.setEnabled(false);
                    }
                }
            });

            final ButtonGroup group = new ButtonGroup();
            group.add(rbEnable);
            group.add(rbDisable);
            // Selecting after the listeners are registered makes the initial choice also set the
            // enabled state of the controls; parseBoolean treats a missing property as false.
            final boolean isEnableAlarm = Boolean.parseBoolean(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_EnableAudio));
            if (isEnableAlarm) {
                rbEnable.setSelected(true);
            } else {
                rbDisable.setSelected(true);
            }
            final JPanel panelRadio = new JPanel(new FlowLayout(FlowLayout.LEADING));
            panelRadio.add(rbEnable);
            panelRadio.add(rbDisable);
            final JPanel panelSetAlarm = new JPanel(new BorderLayout());
            panelSetAlarm.add(panelRadio, BorderLayout.NORTH);
            panelSetAlarm.add(panelEnableAlarm, BorderLayout.WEST);

            // Cancel or closing the dialog returns before anything is applied or saved.
            final int option = JOptionPane.showConfirmDialog(null, panelSetAlarm, Language.AlarmAudioSetting, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (option != JOptionPane.OK_OPTION) {
                return;
            }
            // On Enable, the beep flags take the checkbox states and an audio thread starts if
            // none is running; the running thread reads the new flags on its next cycle.
            if (rbEnable.isSelected()) {
                isBeepMajor = ckboxMajor.isSelected();
                isBeepMinor = ckboxMinor.isSelected();
                isBeepWarning = ckboxWarning.isSelected();

                if (threadAlarmAudio == null) {
                    threadAlarmAudio = new ThreadAlarmAudioMaker();
                    threadAlarmAudio.start();
                }
            } else if (rbDisable.isSelected()) {
                // On Disable, the thread stops, but the beep flags keep their previous values, and
                // those values are what gets saved below.
                if (threadAlarmAudio != null) {
                    threadAlarmAudio.stopThread();
                    threadAlarmAudio = null;
                }
            }
            // Saves the enable state and all three beep flags in one saveProperties call.
            clientProperty.setProperty(ClientProperties.keyAlarmMonitor_EnableAudio, Boolean.toString(rbEnable.isSelected()));
            clientProperty.setProperty(ClientProperties.keyAlarmMonitor_BeepMajor, Boolean.toString(isBeepMajor));
            clientProperty.setProperty(ClientProperties.keyAlarmMonitor_BeepMinor, Boolean.toString(isBeepMinor));
            clientProperty.setProperty(ClientProperties.keyAlarmMonitor_BeepWarning, Boolean.toString(isBeepWarning));
            clientProperty.saveProperties();
        }
    }

    /**
     * Exports whichever table is shown, through Reporter2 with the report name "alarmLog".
     */
    private class ButtonExportListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            if (rbtCurrentAlarm.isSelected()) {
                new Reporter2(parentFrame, (UserTableModel) tbAlarm.getModel(), "alarmLog", 0).createReport();
            } else {
                new Reporter2(parentFrame, panTableHistory.getTable().getModel(), "alarmLog", 0).createReport();
            }
        }
    }

    private class ButtonAckAllListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            // Confirmation is asked before the mode check; the button is disabled in history mode,
            // so in practice the mode check passes.
            if (!UIMessage.showConfirmOkCancelMsg(parentFrame, Language.MsgClient22)) {
                return;
            }
            if (!rbtCurrentAlarm.isSelected()) {
                return;
            }

            // Acknowledges every current alarm from attached agents, not just the rows left after
            // the search filters.
            Vector<NMSAlarmEventImpl> vtAlarmEvents = getCurrentAlarm();
            for (NMSAlarmEventImpl alarmEvent : vtAlarmEvents) {
                AgentNode eventAgentNode = alarmEvent.getAgentNode();
                if (eventAgentNode != null) {
                    // Already acknowledged events are skipped, so only changed rows are written to
                    // the alarm log.
                    if (!alarmEvent.isAck) {
                        alarmEvent.isAck = true;
                        worker.editAlarmLog(alarmEvent.dbId, alarmEvent.isAck);
                    }
                }
            }
            refreshTable();
        }
    }

    private class ButtonTimeChooserListener implements ActionListener {

        private JTextField txtField;

        public ButtonTimeChooserListener(final JTextField txtField) {
            this.txtField = txtField;
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The chooser receives the text field to fill; the refresh runs once the TimeChooser
            // constructor has returned.
            new TimeChooser(parentFrame, true, txtField);
            refreshTable();
        }
    }

    private class ButtonClearListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            // Time fields are cleared first, so any refresh fired during the combo resets already
            // sees no time bounds.
            txtTimeFrom.setText("");
            txtTimeTo.setText("");
            isSuspendRefresh = true;
            // Resetting the agent fires ComboBoxAgentListener whenever the selection actually
            // changes, and that listener also re-enables the location combo boxes.
            cboxAgent.setSelectedIndex(0);
            cboxRack.setSelectedIndex(0);
            cboxSlot.setSelectedIndex(0);
            cboxSite.setSelectedIndex(0);
            cboxServerity.setSelectedIndex(0);
            cboxAck.setSelectedIndex(0);
            isSuspendRefresh = false;
            // The final refresh runs with all criteria at "All" and no time bounds.
            refreshTable();
        }
    }

    /**
     * 警告表格的单元渲染器。同时处理“历史报警表”中所表现的自定义类型
     *
     */
    private class AlarmTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * One instance serves each table and reuses one label for every cell, so alignment, icon
         * and background are set again on each call rather than left over from the previous cell.
         */
        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {

            String severity = "";
            // tbAlarm reads severity and ack from its own model columns; the history table only
            // supplies a severity.
            if (table.equals(tbAlarm)) {
                int indexSeverity = ((UserTableModel) table.getModel()).getColumnIndex(UserTableColumn.AlarmLog_severity);
                int indexAck = ((UserTableModel) table.getModel()).getColumnIndex(UserTableColumn.AlarmLog_ack);
                severity = table.getModel().getValueAt(row, indexSeverity).toString();
                // Unboxes the ack column, so that column must hold non-null Boolean values.
                boolean isAck = (Boolean) table.getModel().getValueAt(row, indexAck);

                //为tbAlarm图标列设置未确认警告图标
                int indexTableIcon = table.getColumnModel().getColumnIndex(UserTableColumn.AlarmLog_icon.langName);
                // Compares view column indexes, since column is a view index and getColumnIndex on
                // the column model also returns one; unacknowledged rows show the warning icon,
                // acknowledged rows none.
                if (column == indexTableIcon) {
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setIcon(isAck ? null : UIFormatter.getIconFromResource(UIFormatter.URL_ICON_ItemWarn));
                } else {
                    setHorizontalAlignment(SwingConstants.LEADING);
                    setIcon(null);
                }
            } else if (table.equals(panTableHistory.getTable())) {
                // The history severity arrives already translated to its langName by
                // AlarmDbTableModel.getValueAt, so the same name comparisons below work for both
                // tables.
                int indexSeverity = ((DbTableModel) table.getModel()).getColumnIndex(DbSql.AlarmLog_severity);
                severity = table.getModel().getValueAt(row, indexSeverity).toString();
            }
            // Colors by severity name: MAJOR light coral, MINOR orange, WARNING old lace, anything
            // else white; DefaultTableCellRenderer keeps this as the unselected background, so
            // selected rows still get the selection color.
            if (severity.equalsIgnoreCase(NMSAlarmEventImpl.SEVERITY_MAJOR.langName)) {
                setBackground(UserColor.LightCoral);
            } else if (severity.equalsIgnoreCase(NMSAlarmEventImpl.SEVERITY_MINOR.langName)) {
                setBackground(Color.ORANGE);
            } else if (severity.equalsIgnoreCase(NMSAlarmEventImpl.SEVERITY_WARNING.langName)) {
                setBackground(UserColor.OldLace);
            } else {
                setBackground(Color.WHITE);
                setIcon(null);
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Adds display translation to the alarm log model: getValueAt turns stored codes into readable
     * text, while the raw values stay available through the DbData accessors used by the ack
     * listener.
     */
    private class AlarmDbTableModel extends DbTableModel {

        public AlarmDbTableModel(final String dbTableName, final String refreshTableSql, final DbTableColumn ordeByColumn,
                final boolean isRowNumerEnabled, final boolean isPageable, final DbDrivable dbDriver) {
            super(dbTableName, refreshTableSql, ordeByColumn, isRowNumerEnabled, isPageable, dbDriver);
        }

        @Override
        public Object getValueAt(final int rowIndex, final int columnIndex) {
            // The untranslated value from the database row.
            Object object = super.getValueAt(rowIndex, columnIndex);
            try {
                // The severity column holds a numeric code, for example the stored text of
                // SEVERITY_MAJOR.id, which Language.getAlarmSeverity maps to a display name.
                if (columnIndex == getColumnIndex(DbSql.AlarmLog_severity)) {
                    return Language.getAlarmSeverity(Integer.parseInt(object.toString()));
                }
                if (columnIndex == getColumnIndex(DbSql.AlarmLog_locaion)) {
                    return NMSAlarmEventImpl.getLocationDescription(object.toString());
                }
                if (columnIndex == getColumnIndex(DbSql.AlarmLog_message)) {
                    return NMSAlarmEventImpl.getMessageDescription(object.toString());
                }
                // Columns other than severity, location and message are returned unchanged.
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If translation fails, for example when a severity is not numeric, the stack trace is
            // printed and the raw value is shown instead.
            return object;
        }
    }

    /**
     * Keeps the current alarm table live by re-running refreshTable under the refresher thread
     * configuration from SysParam.
     */
    private class ThreadAlarmEventRefresher extends DaemonThread {

        public ThreadAlarmEventRefresher() {
            setThreadConfig(SysParam.ThreadConfig.THREAD_AlarmEventRefresher);
        }

        /**
         * invokeAndWait also blocks this thread until the refresh has finished, so refreshes
         * queued by this thread cannot pile up on the event dispatch thread.
         */
        @Override
        public void task() throws Exception {
            // The table and its label belong to the event dispatch thread.
            SwingUtilities.invokeAndWait(() -> refreshTable());
        }
    }

    /**
     * Overrides run directly instead of task, looping on its own: each pass scans the current
     * alarms and plays one clip for each enabled severity that has an unacknowledged alarm.
     */
    private class ThreadAlarmAudioMaker extends DaemonThread {

        @Override
        public void run() {
            // Naming the thread after its configuration makes it identifiable in the stop message
            // printed at the end.
            setName(SysParam.ThreadConfig.THREAD_AlarmAudioMaker.name());
            AudioPlayer playerMajor = new AudioPlayer(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMajor)));
            AudioPlayer playerMinor = new AudioPlayer(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMinor)));
            AudioPlayer playerWarning = new AudioPlayer(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileWarning)));

            // Milliseconds added after each clip's length before the next clip starts.
            int playDelay = 100;
            // Loops while the inherited isThreadEnabled flag is true; the players are released
            // only after the loop ends.
            while (isThreadEnabled) {
                try {
                    boolean isPlayMajor = false;
                    boolean isPlayMinor = false;
                    boolean isPlayWarning = false;
                    Vector<NMSAlarmEventImpl> vtAlarmEvents = getCurrentAlarm();
                    if (vtAlarmEvents == null) {
                        continue;
                    }
                    // Example: unacknowledged MAJOR and WARNING alarms with beeps enabled for
                    // MAJOR and WARNING only set isPlayMajor and isPlayWarning, so the major clip
                    // plays, then the warning clip.
                    for (NMSAlarmEventImpl alarmEvent : vtAlarmEvents) {
                        String severity = alarmEvent.severity;
                        if (!alarmEvent.isAck) {
                            if (isBeepMajor && severity.equals(NMSAlarmEventImpl.SEVERITY_MAJOR.langName)) {
                                isPlayMajor = true;
                            } else if (isBeepMinor && severity.equals(NMSAlarmEventImpl.SEVERITY_MINOR.langName)) {
                                isPlayMinor = true;
                            } else if (isBeepWarning && severity.equals(NMSAlarmEventImpl.SEVERITY_WARNING.langName)) {
                                isPlayWarning = true;
                            }
                        }
                        // Once all three flags are set, the rest of the events cannot change
                        // anything, so the scan stops early.
                        if (isPlayMajor && isPlayMinor && isPlayWarning) {
                            break;
                        }
                    }

                    // isThreadEnabled is checked again before each clip, so a stop request during
                    // a pass skips the remaining clips.
                    if (isThreadEnabled && isPlayMajor) {
                        // The file path is read again each time, so a sound picked in the settings
                        // dialog takes effect without restarting the thread.
                        playerMajor.setAudioFile(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMajor)));
                        playerMajor.play();
                        try {
                            // Sleeps for the value of getAudioSecond plus playDelay, as
                            // milliseconds, before going on to the next clip.
                            Thread.sleep(playerMajor.getAudioSecond() + playDelay);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }
                    if (isThreadEnabled && isPlayMinor) {
                        playerMinor.setAudioFile(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileMinor)));
                        playerMinor.play();
                        try {
                            Thread.sleep(playerMinor.getAudioSecond() + playDelay);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }
                    if (isThreadEnabled && isPlayWarning) {
                        playerWarning.setAudioFile(new File(clientProperty.getProperty(ClientProperties.keyAlarmMonitor_FileWarning)));
                        playerWarning.play();
                        try {
                            Thread.sleep(playerWarning.getAudioSecond() + playDelay);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }

                    // The pause between passes comes from the thread configuration; an exception
                    // anywhere in the pass is printed and the loop carries on.
                    Thread.sleep(SysParam.ThreadConfig.THREAD_AlarmAudioMaker.cycleSleepTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clips are released only after the loop ends, because each player is reused for every
            // pass.
            playerMajor.releaseClip();
            playerMinor.releaseClip();
            playerWarning.releaseClip();
            System.out.println("[Thread]" + Thread.currentThread() + " is stopped. ");
        }
    }

    /**
     * 从所有设备中获取当前未清除的网元状态。
     *
     */
    private Vector<NMSAlarmEventImpl> getCurrentAlarm() {
        // A fresh vector is built on every call; it is empty when no attached agent has events.
        Vector<NMSAlarmEventImpl> vtNewAlarmEvents = new Vector<NMSAlarmEventImpl>();
        // Agents are taken in IP address order, which sets the row order of the current table;
        // within one agent the order is that of getAlarmEventFromEquips.
        TreeSet<AgentNode> tsAgents = AgentComparator.getAgentOrder(AgentComparator.ORDER_IPAddress);

        for (AgentNode agentNode : tsAgents) {
            // skip agents that are not attached to the tree
            if (agentNode.getParent() == null) {
                // An agent without a parent tree node is skipped along with all of its events.
                continue;
            }
            Vector<NMSAlarmEventImpl> vtAlarmEventsOnEquips = agentNode.getAlarmEventFromEquips();
            for (NMSAlarmEventImpl alarmEvent : vtAlarmEventsOnEquips) {
                // testing alarms are shown as warnings on a copy of the event
                if (alarmEvent.severity.equals(NMSAlarmEventImpl.SEVERITY_TESTING.langName)) {
                    try {
                        // The copy is changed, so the equipment's own event keeps its testing
                        // severity while the table, the filters and the audio treat it as a
                        // warning.
                        alarmEvent = alarmEvent.clone();
                        alarmEvent.severity = NMSAlarmEventImpl.SEVERITY_WARNING.langName;
                    } catch (CloneNotSupportedException e) {
                        // If cloning fails, the original event is added unchanged, still with the
                        // testing severity.
                        Debugger.print(e);
                    }
                }
                vtNewAlarmEvents.add(alarmEvent);
            }
        }
        return vtNewAlarmEvents;
    }

    /**
     * Applies every search criterion to the current alarms and returns table rows, each headed by
     * a running row number.
     */
    private Vector<Vector<Object>> filterTableAlarmData(Vector<NMSAlarmEventImpl> vtAlarmEvents) {
        // All criteria are read once before the loop, so every event is judged against the same
        // selection.
        ComboBoxItem selectedItemAgent = (ComboBoxItem) cboxAgent.getSelectedItem();
        ComboBoxItem selectedItemRack = (ComboBoxItem) cboxRack.getSelectedItem();
        ComboBoxItem selectedItemSite = (ComboBoxItem) cboxSite.getSelectedItem();
        ComboBoxItem selectedItemSlot = (ComboBoxItem) cboxSlot.getSelectedItem();
        ComboBoxItem selectedItemSeverity = (ComboBoxItem) cboxServerity.getSelectedItem();
        ComboBoxItem selectedItemAck = (ComboBoxItem) cboxAck.getSelectedItem();
        String selectedTimeFrom = txtTimeFrom.getText().trim();
        String selectedTimeTo = txtTimeTo.getText().trim();

        // Counts only the rows that pass, so the shown row numbers run 1, 2, 3 without gaps.
        int rowNum = 0;
        Vector<Vector<Object>> vtRows = new Vector<Vector<Object>>();
        for (NMSAlarmEventImpl alarmEvent : vtAlarmEvents) {
            int rackId = 0;
            int siteId = 0;
            int slotId = 0;
            int portId = 0;
            AgentNode agentNode = alarmEvent.getAgentNode();
            // Events whose agent cannot be resolved are left out before any other test.
            if (agentNode == null) {
                continue;
            }
            //reject by filter of time
            Date dateAlarmEvent = TimeFormatter.getDate(alarmEvent.time);
            // Both bounds are inclusive: an event at exactly the From or To time passes, because
            // only compareTo below 0 or above 0 rejects it.
            if (!selectedTimeFrom.equals("")) {
                Date dateFrom = TimeFormatter.getDate(selectedTimeFrom);
                if (dateAlarmEvent.compareTo(dateFrom) < 0) {
                    continue;
                }
            }
            if (!selectedTimeTo.equals("")) {
                Date dateTo = TimeFormatter.getDate(selectedTimeTo);
                if (dateAlarmEvent.compareTo(dateTo) > 0) {
                    continue;
                }
            }
            //reject by filter of severity and ack
            if (((cboxServerity.getSelectedIndex() != 0) && !selectedItemSeverity.name.equals(alarmEvent.severity))
                    || ((cboxAck.getSelectedIndex() != 0) && (selectedItemAck.id != (alarmEvent.isAck ? 1 : 0)))
                    || ((alarmEvent.agentDbId != selectedItemAgent.id) && (cboxAgent.getSelectedIndex() != 0))) {
                // Reached when a set filter disagrees: the severity name differs, the ack id
                // differs from isAck mapped to 1 or 0, or the agent's database id differs; for
                // example Non-acked (id 0) rejects an event whose isAck is true (1).
                continue;
            }
            // collect "name:id" pairs of the location, channels excluded
            String location = alarmEvent.location;
            // Maps each "name:id" token of the location to its numeric id; channel tokens are left
            // out of the map.
            HashMap<String, Integer> hmEquipIds = new HashMap<String, Integer>();
            // Tokens are split on single spaces; for a rack label R and slot label S, the location
            // "R:2 S:5" yields R to 2 and S to 5, and tokens without a colon are ignored.
            for (String equip : location.split(" ")) {
                if (equip.contains(":")) {
                    String[] equipId = equip.split(":");
                    if (!equipId[0].equalsIgnoreCase(Language.Channel)) {
                        // The id part must be an integer; otherwise parseInt throws out of the
                        // whole refresh.
                        hmEquipIds.put(equipId[0], Integer.parseInt(equipId[1]));
                    }
                }
            }

            //reject by filter of location
            if (location.contains(Language.AlarmLocationRack.langName)) {
                // A rack label in the location is expected to appear as a "label:id" token so that
                // the map holds it.
                rackId = hmEquipIds.get(Language.AlarmLocationRack.langName);
            }
            // siteId starts at 0, so a location that names neither local nor remote counts as
            // local.
            if (location.contains(Language.AlarmLocationLocal.langName)) {
                siteId = 0;
            }
            if (location.contains(Language.AlarmLocationRemote.langName)) {
                siteId = 1;
            }
            if (location.contains(Language.AlarmLocationSlot.langName)) {
                slotId = hmEquipIds.get(Language.AlarmLocationSlot.langName);
            }
            // A LAN port counts as port 0; any other port takes its number from the map.
            if (location.contains(Language.Port)) {
                if (location.contains(Language.LanPort)) {
                    portId = 0;
                } else {
                    portId = hmEquipIds.get(Language.Port);
                }
            }
            // Location filters apply only where they fit the device type, matching the combo boxes
            // that ComboBoxAgentListener enables; for example a type 21 alarm passes a Rack 3
            // filter, because only the site is tested for that type.
            switch (agentNode.serverAgent.deviceType) {
                case 21:
                case 24:
                case 42:
                case 43:
                    if (cboxSite.getSelectedIndex() != 0 && selectedItemSite.id != siteId) {
                        continue;
                    }
                    break;
                // For types 30 to 32, the Slot combo box id is compared with the port number
                // parsed from the location.
                case 30:
                case 31:
                case 32:
                    if ((cboxSite.getSelectedIndex() != 0 && selectedItemSite.id != siteId)
                            || (cboxSlot.getSelectedIndex() != 0 && selectedItemSlot.id != portId)) {
                        continue;
                    }
                    break;
                case 40:
                case 41:
                    if ((cboxRack.getSelectedIndex() != 0 && selectedItemRack.id != rackId)
                            || (cboxSite.getSelectedIndex() != 0 && selectedItemSite.id != siteId)
                            || (cboxSlot.getSelectedIndex() != 0 && selectedItemSlot.id != slotId)) {
                        continue;
                    }
                    break;
                // Types 50 and 51 test site and slot the same way in two separate cases.
                case 50:
                    if ((cboxSite.getSelectedIndex() != 0 && selectedItemSite.id != siteId)
                            || (cboxSlot.getSelectedIndex() != 0 && selectedItemSlot.id != slotId)) {
                        continue;
                    }
                    break;
                case 51:
                    if ((cboxSite.getSelectedIndex() != 0 && selectedItemSite.id != siteId)
                            || (cboxSlot.getSelectedIndex() != 0 && selectedItemSlot.id != slotId)) {
                        continue;
                    }
                    break;
                // Type 0 and unlisted types get no location filtering, so they pass whatever rack,
                // slot or site is selected.
                default:
                    break;
            }
            // The row number is inserted in front of the event's own values to fill the row number
            // column.
            Vector<Object> vtEventData = alarmEvent.toDataVector();
            rowNum++;
            vtEventData.add(0, rowNum);
            vtRows.add(vtEventData);
        }
        return vtRows;
    }

    /**
     * Rebuilds the device list from AgentComparator's ordering, showing each agent as "name (ip)"
     * with its database id, and keeps "All" at index 0.
     */
    public void refreshComboBoxAgent() {
        Vector<ComboBoxItem> vtAgents = new Vector<ComboBoxItem>();
        TreeSet<AgentNode> tsAgents = AgentComparator.getAgentOrder();
        for (AgentNode agentNode : tsAgents) {
            int id = agentNode.serverAgent.dbId;
            String name = agentNode.serverAgent.name + " (" + agentNode.serverAgent.ipAddress + ")";
            vtAgents.add(new ComboBoxItem(id, name));
        }
        // cboxAgent already exists, so its items are replaced in place and its listeners stay
        // attached.
        if (cboxAgent != null) {
            // Selecting "All" first means the items removed next are never selected; if the
            // selection changes, ComboBoxAgentListener runs and refreshes.
            cboxAgent.setSelectedIndex(0);
            // Removes from index 1 until only the "All" entry remains at index 0.
            while (cboxAgent.getItemCount() > 1) {
                cboxAgent.removeItemAt(1);
            }
            for (ComboBoxItem item : vtAgents) {
                cboxAgent.addItem(item);
            }
        } else {
            // On the first call the combo box is created with "All" already in front, so no
            // listener events fire.
            vtAgents.add(0, new ComboBoxItem(0, Language.All));
            cboxAgent = new JComboBox(vtAgents);
        }
    }

    /**
     * The single entry point used by listeners, buttons and the refresher thread; it does nothing
     * while isSuspendRefresh is set.
     */
    private void refreshTable() {
        if (isSuspendRefresh) {
            return;
        }
        if (rbtCurrentAlarm.isSelected()) { // refresh tbAlarm
            refreshTableAlarm();
        } else {
            refreshTableHistory();
        }
    }

    private void refreshTableAlarm() {
        // A row index is kept rather than an alarm, so after the data is replaced the same
        // position is selected again, which may now hold a different alarm.
        int selectedRow = tbAlarm.getSelectedRow();
        Vector<NMSAlarmEventImpl> vtAlarmEvents = getCurrentAlarm();
        if (vtAlarmEvents == null) {
            return;
        }
        Vector<Vector<Object>> vtRowData = filterTableAlarmData(vtAlarmEvents);
        UserTableModel tableModel = (UserTableModel) tbAlarm.getModel();
        // Replacing the rows and firing a data change clears the selection; the whole-table event
        // is ignored by AlarmTableModelListener.
        tableModel.setRowData(vtRowData);
        tableModel.fireTableDataChanged();

        int notAckNum = 0;
        // Reads the ack flag at the model's ack column index, which matches each row vector
        // because the row number was inserted at index 0.
        int indexAck = tableModel.getColumnIndex(UserTableColumn.AlarmLog_ack);
        for (Vector<Object> vtData : vtRowData) {
            if (!(Boolean) vtData.get(indexAck)) {
                notAckNum++;
            }
        }
        // The selection is restored only while that index still exists; for example row 5 of a
        // table that now has 4 rows leaves nothing selected.
        if (selectedRow != -1
                && tbAlarm.getRowCount() > selectedRow) {
            tbAlarm.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
        }
        // The label shows the total row count and the number of unacknowledged rows, with a
        // warning icon when any row is unacknowledged.
        if (rbtCurrentAlarm.isSelected()) {
            labRowCount.setIcon(notAckNum == 0 ? null : UIFormatter.getIconFromResource(UIFormatter.URL_ICON_ItemWarn));
            labRowCount.setText(Language.AllEvent + ": " + vtRowData.size() + "    " + Language.NonAckedEvent + ": " + notAckNum);
        }
    }

    /**
     * Turns the search criteria into a SQL WHERE clause for the alarm log and asks the history
     * panel to reload its page with it.
     */
    private void refreshTableHistory() {
        String selectedTimeFrom = txtTimeFrom.getText();
        String selectedTimeTo = txtTimeTo.getText();
        ComboBoxItem selectedItemAgent = (ComboBoxItem) cboxAgent.getSelectedItem();
        ComboBoxItem selectedItemRack = (ComboBoxItem) cboxRack.getSelectedItem();
        ComboBoxItem selectedItemSlot = (ComboBoxItem) cboxSlot.getSelectedItem();
        ComboBoxItem selectedItemSite = (ComboBoxItem) cboxSite.getSelectedItem();
        ComboBoxItem selectedItemSeverity = (ComboBoxItem) cboxServerity.getSelectedItem();
        ComboBoxItem selectedItemAck = (ComboBoxItem) cboxAck.getSelectedItem();
        // Stays empty when every criterion is at its default, and the page is then loaded
        // unfiltered.
        String whereSql = "";
        if (!selectedTimeFrom.equals("")) {
            // The first condition opens with WHERE and each later one with AND; for example agent
            // id 7 plus Acked gives "WHERE agent='7' AND ack='1' ", with the real column names
            // from DbSql.
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            whereSql += " " + DbSql.AlarmLog_timeBegin + ">='" + selectedTimeFrom + "' ";
        }
        if (!selectedTimeTo.equals("")) {
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            whereSql += " " + DbSql.AlarmLog_timeBegin + "<='" + selectedTimeTo + "' ";
        }
        if (cboxAgent.getSelectedIndex() != 0) {
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            whereSql += " " + DbSql.AlarmLog_agent_id + "='" + selectedItemAgent.id + "' ";
        }
        if (cboxRack.getSelectedIndex() != 0) {
            //机架
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            // Matches stored locations containing "[rack id:n]" with the Rack language id; ESCAPE
            // '!' makes the brackets in "![" and "!]" literal characters in the LIKE pattern.
            whereSql += " " + DbSql.AlarmLog_locaion + " LIKE '%![" + Language.AlarmLocationRack.id + ":" + selectedItemRack.id + "!]%' ESCAPE '!'";
        }
        if (cboxSlot.getSelectedIndex() != 0) {
            //槽位
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            whereSql += " " + DbSql.AlarmLog_locaion + " LIKE '%![" + Language.AlarmLocationSlot.id + ":" + selectedItemSlot.id + "!]%' ESCAPE '!'";
        }
        if (cboxSite.getSelectedIndex() != 0) {
            //位置
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            // Local (id 0) keeps rows whose location lacks the remote marker and Remote (id 1)
            // keeps rows that contain it, so rows without a marker count as local.
            if (selectedItemSite.id == 0) {
                whereSql += " " + DbSql.AlarmLog_locaion + " NOT LIKE '%![" + Language.AlarmLocationRemote.id + "!]%' ESCAPE '!'";
            } else {
                whereSql += " " + DbSql.AlarmLog_locaion + " LIKE '%![" + Language.AlarmLocationRemote.id + "!]%' ESCAPE '!'";
            }
        }

        if (cboxServerity.getSelectedIndex() != 0) {
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            // Stored severities are codes, so the combo item's id is used here, unlike the name
            // match in current mode.
            whereSql += " " + DbSql.AlarmLog_severity + "='" + selectedItemSeverity.id + "' ";
        }
        if (cboxAck.getSelectedIndex() != 0) {
            whereSql += whereSql.contains("WHERE") ? "AND" : "WHERE";
            whereSql += " " + DbSql.AlarmLog_ack + "='" + selectedItemAck.id + "' ";
        }
        // After the reload, the history view shows no summary in the row count label.
        panTableHistory.refreshPage(whereSql);
        labRowCount.setIcon(null);
        labRowCount.setText("");
    }

    /**
     * An item in a JComboBox
     *
     */
    private class ComboBoxItem {

        /**
         * The value the filters compare; it is not unique within a combo box, as "All" and another
         * entry can both hold 0.
         */
        public int id;
        public String name;

        public ComboBoxItem(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            // JComboBox shows items through toString, so name is the visible text.
            return name;
        }
    }

    /**
     * Builds the bottom bar with the row count label at the left and the Set Audio, Export and Ack
     * All buttons pushed to the right by glue.
     */
    private JPanel getButtonPanel() {
        // Text is placed before the icon, so the warning icon appears after the counts.
        labRowCount.setHorizontalTextPosition(SwingConstants.LEADING);

        final JButton btSetAlarm = new JButton(Language.SetAudio);
        final JButton btExport = new JButton(Language.Export1);
        // Kept in a field because ButtonCurrentAlarmListener enables Ack All in current mode and
        // disables it in history mode; it must exist before init selects Current.
        btAckAll = new JButton(Language.AckAll);
        btSetAlarm.addActionListener(new ButtonSetAudioListener());
        btExport.addActionListener(new ButtonExportListener());
        btAckAll.addActionListener(new ButtonAckAllListener());
        UIFormatter.formatJButtonSize(btSetAlarm, 80);
        UIFormatter.formatJButtonSize(btExport, 80);
        UIFormatter.formatJButtonSize(btAckAll, 80);

        final JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        final GridBagConstraints cs = new GridBagConstraints();
        cs.insets = new Insets(2, 2, 2, 2);
        panel.add(labRowCount, cs);
        cs.weightx = 1;
        panel.add(Box.createHorizontalGlue(), cs);
        cs.weightx = 0;
        panel.add(btSetAlarm, cs);
        panel.add(btExport, cs);
        panel.add(btAckAll, cs);
        return panel;
    }
}
