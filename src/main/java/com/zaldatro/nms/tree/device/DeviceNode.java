package com.zaldatro.nms.tree.device;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAlarmEventImpl;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX.TabPaneChangeListener;
import com.zaldatro.nms.util.UIFormatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Objects;
import java.util.Vector;
import java.util.function.BiFunction;
import java.util.function.IntPredicate;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * A node of the network tree that stands for equipment: an agent, or a rack, site, slot or card
 * under it. Every node knows the agent node it belongs to and its position among the equipment of
 * its parent (equipChildren), which gives its structure id "agentDbId:position:position...".
 * <p>
 * A card (slot or site with a card) fills the hooks below: its property tabs, its function buttons
 * and its LEDs, read from the agent's MIB properties under the card's OID prefix and suffix.
 */
public class DeviceNode extends DefaultMutableTreeNode
{
	/** colours of the alarm severities, severest first */
	private static final Color[] ALARM_COLORS = { Color.RED, Color.ORANGE, new Color(204, 153, 0), new Color(204, 153, 0) };

	/** the equipment under this node, by position */
	protected DeviceNode[] equipChildren;
	/** the agent node this equipment belongs to (itself for an agent node) */
	protected AgentNode agentNode;
	/** the equipment this node lies in (null for an agent) and its position there */
	private DeviceNode equipParent;
	private int equipPosition;
	protected int rackId = -1;
	protected int siteId = -1;
	protected int slotId = -1;

	protected DeviceNode()
	{
	}

	/**
	 * Equipment at a position of its parent, shown under the name; it takes the parent's rack, site
	 * and slot and is put in the tree among the parent's children in the order of the positions.
	 */
	public DeviceNode(DeviceNode parent, int position, String name)
	{
		super(name);
		this.equipParent = parent;
		this.equipPosition = position;
		this.agentNode = parent.agentNode;
		this.rackId = parent.rackId;
		this.siteId = parent.siteId;
		this.slotId = parent.slotId;
		int index = 0;
		while (index < parent.getChildCount() && ((DeviceNode) parent.getChildAt(index)).equipPosition < position)
			index++;
		parent.insert(this, index);
	}

	public AgentNode getAgentNode()
	{
		return agentNode;
	}

	/** "agentDbId" for an agent, then ":position" for each level below it, e.g. "7:0:1:2". */
	public String getEquipStructureId()
	{
		return equipParent.getEquipStructureId() + ":" + equipPosition;
	}

	public DeviceNode[] getEquipChildren()
	{
		return equipChildren;
	}

	public int getRackId()
	{
		return rackId;
	}

	public int getSiteId()
	{
		return siteId;
	}

	public int getSlotId()
	{
		return slotId;
	}

	// ---------------------------------------------------------------- structure

	/** Makes the (empty) array of the equipment under this node; none by default. */
	protected void createEquipChildren()
	{
	}

	/**
	 * Brings the equipment under this node in line with the agent's MIB properties (cards put in,
	 * taken out or changed) and tells the tree model; by default it checks the equipment below.
	 */
	protected void checkEquipChildren(EmsTreeModel treeModel)
	{
		checkChildrenEquipment(treeModel);
	}

	private void checkChildrenEquipment(EmsTreeModel treeModel)
	{
		for (int i = 0; equipChildren != null && i < equipChildren.length; i++)
			if (equipChildren[i] != null)
				equipChildren[i].checkEquipChildren(treeModel);
	}

	/**
	 * Brings the equipment at a position in line with the type reported there: equipment of another
	 * type (getEquipType), or where none is to be shown, is taken out; where none is and one is to
	 * be shown, the creator makes it. True when the equipment changed.
	 */
	protected boolean checkEquipChild(int position, Object type, boolean isShown, Supplier<DeviceNode> creator)
	{
		boolean isChanged = false;
		DeviceNode child = equipChildren[position];
		if (child != null && (!isShown || !Objects.equals(child.getEquipType(), type)))
		{
			remove(child);
			isChanged = true;
		}
		if (equipChildren[position] == null && isShown)
		{
			equipChildren[position] = creator.get();
			isChanged = true;
		}
		return isChanged;
	}

	/**
	 * Puts in or takes out an agent's racks (those the test finds), each with its two sites as the
	 * site constructor makes them, then checks the equipment below.
	 */
	protected void checkRacks(EmsTreeModel treeModel, IntPredicate isRack, BiFunction<DeviceNode, Integer, DeviceNode> siteCreator)
	{
		boolean isStructureChanged = false;
		for (int rackId = 0; rackId < equipChildren.length; rackId++)
		{
			final int rack = rackId;
			isStructureChanged |= checkEquipChild(rackId, null, isRack.test(rackId), () -> {
				DeviceNode rackNode = new DeviceNode(this, rack, Language.Rack + " " + rack);
				rackNode.rackId = rack;
				rackNode.equipChildren = new DeviceNode[] { siteCreator.apply(rackNode, 0), siteCreator.apply(rackNode, 1) };
				return rackNode;
			});
		}
		if (isStructureChanged)
			treeModel.nodeStructureChanged(this);
		checkChildrenEquipment(treeModel);
	}

	/** The type of the equipment (a card's type); none by default. */
	protected Object getEquipType()
	{
		return null;
	}

	/** Takes a node out of the tree; equipment taken out is no longer equipment of this node. */
	@Override
	public void remove(MutableTreeNode child)
	{
		super.remove(child);
		for (int i = 0; equipChildren != null && i < equipChildren.length; i++)
			if (equipChildren[i] == child)
				equipChildren[i] = null;
	}

	// ---------------------------------------------------------------- alarms

	/** Whether the alarm lies on this equipment or on equipment below it. */
	public boolean hasAlarmEvent(NMSAlarmEventImpl alarmEvent)
	{
		DeviceNode equipment = agentNode.getEquipByLocation(alarmEvent.location);
		return equipment == this || isNodeDescendant(equipment);
	}

	/** The colour of the severest alarm standing on this equipment or below it, or null. */
	public Color getAlarmColor()
	{
		int severest = ALARM_COLORS.length;
		for (NMSAlarmEventImpl alarmEvent : agentNode.getAlarmEventFromEquips())
		{
			int severity = getSeverityIndex(alarmEvent.severity);
			if (severity < severest && hasAlarmEvent(alarmEvent))
				severest = severity;
		}
		return (severest < ALARM_COLORS.length) ? ALARM_COLORS[severest] : null;
	}

	private static int getSeverityIndex(String severity)
	{
		if (severity.equals(NMSAlarmEventImpl.SEVERITY_MAJOR.langName))
			return 0;
		if (severity.equals(NMSAlarmEventImpl.SEVERITY_MINOR.langName))
			return 1;
		if (severity.equals(NMSAlarmEventImpl.SEVERITY_WARNING.langName))
			return 2;
		return 3;
	}

	/**
	 * Acknowledges (or takes back) the agent's alarm of an identity (NMSAlarmEventImpl.getIdentityId)
	 * built with the severity shown; a testing alarm is shown as a warning. The alarm, or null.
	 */
	public NMSAlarmEventImpl ackAlarmEvent(String identityId, String severity, boolean isAck)
	{
		for (NMSAlarmEventImpl alarmEvent : agentNode.getAlarmEventFromEquips())
		{
			String shownSeverity = alarmEvent.severity.equals(NMSAlarmEventImpl.SEVERITY_TESTING.langName)
					? NMSAlarmEventImpl.SEVERITY_WARNING.langName : alarmEvent.severity;
			if (shownSeverity.equals(severity) && NMSAlarmEventImpl.getIdentityId(alarmEvent.agentDbId,
					alarmEvent.location, alarmEvent.message, shownSeverity).equals(identityId))
			{
				alarmEvent.isAck = isAck;
				return alarmEvent;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- views

	/**
	 * The device view of this node; by default the views of the equipment under it, one below the
	 * other, or null when there is none.
	 */
	public JPanel getNodeToolPanel()
	{
		JPanel panChildren = new JPanel();
		panChildren.setLayout(new BoxLayout(panChildren, BoxLayout.Y_AXIS));
		for (int i = 0; i < getChildCount(); i++)
		{
			JPanel panChild = (getChildAt(i) instanceof DeviceNode) ? ((DeviceNode) getChildAt(i)).getNodeToolPanel() : null;
			if (panChild != null)
				panChildren.add(panChild);
		}
		return (panChildren.getComponentCount() != 0) ? panChildren : null;
	}

	/**
	 * The device view of a card: its LED panel, its titles (name - value pairs), its function
	 * buttons and its property tabs; null while the agent does not answer.
	 */
	protected JPanel getCardToolPanel(JComponent panLed, Vector<String[][]> vtTitleNames)
	{
		if (!agentNode.isConnected())
			return null;
		String prefix = getOidPrefix();
		String suffix = getOidSuffix();
		return getToolPanel(toString(), panLed, UIFormatter.getToolTitleForm(vtTitleNames),
				getFunctionPanel(prefix, suffix), getPropertiesPanels(prefix, suffix));
	}

	/**
	 * Lays a device view out: a card's LED panel on the left of the titles and the function
	 * buttons, the property tabs (the tab chosen last on this agent selected again) below; without
	 * function buttons the LED panel comes below the titles.
	 */
	protected JPanel getToolPanel(String title, JComponent panLed, JPanel panTitle, MibFunctionPanel panFunction,
			Vector<MibConfigPanel> vtPropertyPanels)
	{
		JPanel panTool = new JPanel(new GridBagLayout());
		panTool.setBorder(UIFormatter.getTitleBorder(title, TitledBorder.LEFT));
		GridBagConstraints cs = new GridBagConstraints();
		cs.anchor = GridBagConstraints.NORTHWEST;
		cs.fill = GridBagConstraints.BOTH;
		if (panFunction == null)
		{
			cs.gridwidth = GridBagConstraints.REMAINDER;
			panTool.add(panTitle, cs);
			if (panLed != null)
				panTool.add(panLed, cs);
			cs.weighty = 1;
			panTool.add(Box.createGlue(), cs);
			return panTool;
		}
		cs.gridheight = 2;
		if (panLed != null)
			panTool.add(panLed, cs);
		cs.weightx = 1;
		cs.gridheight = 1;
		cs.gridwidth = GridBagConstraints.REMAINDER;
		panTool.add(panTitle, cs);
		panTool.add(new JScrollPane(panFunction, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), cs);
		if (vtPropertyPanels == null || vtPropertyPanels.size() == 0)
			return panTool;

		JTabbedPane tabPane = new JTabbedPane();
		for (JPanel panProps : vtPropertyPanels)
			tabPane.add(panProps.getName(), new JScrollPane(panProps));
		if (agentNode.tabIndex < tabPane.getComponentCount())
			tabPane.setSelectedIndex(agentNode.tabIndex);
		tabPane.addChangeListener(new TabPaneChangeListener());
		panFunction.setTabPane(tabPane);
		panTool.add(Box.createVerticalStrut(5), cs);
		cs.weighty = 1;
		panTool.add(tabPane, cs);
		return panTool;
	}

	/** The titles of a card: its name and where it sits. */
	protected Vector<String[][]> getCardTitleNames(String cardName)
	{
		Vector<String[][]> vtTitleNames = new Vector<String[][]>();
		vtTitleNames.add(new String[][] { { Language.Name3, agentNode.serverAgent.name },
				{ Language.IP, agentNode.serverAgent.ipAddress } });
		vtTitleNames.add(new String[][] { { Language.Rack, "" + rackId },
				{ Language.Location, (siteId == 0) ? Language.Local : Language.Remote },
				{ Language.Slot, "" + slotId }, { Language.Type, cardName } });
		return vtTitleNames;
	}

	// ---------------------------------------------------------------- card hooks

	/** The beginning of the names of the card's MIB properties, e.g. "f100I". */
	protected String getOidPrefix()
	{
		return "";
	}

	/** The end of the names of the card's MIB properties, e.g. "Local.0.3". */
	protected String getOidSuffix()
	{
		return "";
	}

	/** The property tabs of the card. */
	protected Vector<MibConfigPanel> getPropertiesPanels(String prefix, String suffix)
	{
		return new Vector<MibConfigPanel>();
	}

	/** The Apply / Refresh bar with the card's own buttons; none by default. */
	protected MibFunctionPanel getFunctionPanel(String prefix, String suffix)
	{
		return null;
	}

	/** The LEDs of the card in their order; NEXT_GROUP starts a second column. */
	protected LedPanel.LED_NAME[] getLedNames()
	{
		return null;
	}

	/** The LED's colour from the card's MIB properties. */
	protected ImageIcon getLedIcon(String prefix, String suffix, LedPanel.LED_NAME ledName, boolean isFlashLed)
	{
		return LedPanel.LED_BLACK;
	}

	/** How far right of the first column the LEDs after NEXT_GROUP are drawn. */
	protected int getLedNextGroupPositionX()
	{
		return 0;
	}

	/**
	 * Draws the card's LEDs downwards from (axisX, axisY), gapY apart, each with its name gapX to
	 * the right and tuneY lower; flashing LEDs are lit when isFlashLed.
	 */
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed)
	{
		LedPanel.LED_NAME[] ledNames = getLedNames();
		if (ledNames == null)
			return;
		String prefix = getOidPrefix();
		String suffix = getOidSuffix();
		int x = axisX;
		int y = axisY;
		for (LedPanel.LED_NAME ledName : ledNames)
		{
			if (ledName == LedPanel.LED_NAME.NEXT_GROUP)
			{
				x = axisX + getLedNextGroupPositionX();
				y = axisY;
				continue;
			}
			ImageIcon icon = getLedIcon(prefix, suffix, ledName, isFlashLed);
			g.drawImage(icon.getImage(), x, y, icon.getImageObserver());
			g.drawString(ledName.toString(), x + gapX, y + tuneY);
			y += gapY;
		}
	}
}
