package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.util.UIFormatter;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * The local (0) or the remote (1) site of a FRM220A rack: its 20 slots, with a node for each card
 * (in brief mode for the occupied slots only).
 */
public class SiteFRM220A extends DeviceNode
{
	public static final int SLOT_NUM = 20;

	public SiteFRM220A(DeviceNode rackNode, int siteId)
	{
		super(rackNode, siteId, (siteId == 0) ? Language.Local : Language.Remote);
		this.siteId = siteId;
		this.equipChildren = new SlotFRM220A[SLOT_NUM];
	}

	/** Puts in, takes out or replaces the slot nodes after the card types reported. */
	@Override
	protected void checkEquipChildren(EmsTreeModel treeModel)
	{
		AgentFRM220A agentNode = (AgentFRM220A) this.agentNode;
		boolean isStructureChanged = false;
		for (int slotId = 1; slotId <= equipChildren.length; slotId++)
		{
			final int cardTypeId = agentNode.getCardType(rackId, siteId, slotId, 0);
			final int slot = slotId;
			isStructureChanged |= checkEquipChild(slotId - 1, cardTypeId,
					!ClientFrame.OPTION_BRIEFMODE || cardTypeId != EmsAgentFRM220A.CARD_Empty,
					() -> agentNode.createCardSlot(this, slot, 0));
		}
		if (isStructureChanged)
			treeModel.nodeStructureChanged(this);
	}

	@Override
	public JPanel getNodeToolPanel()
	{
		Vector<String[][]> vtTitleNames = new Vector<String[][]>();
		vtTitleNames.add(new String[][] { { Language.Name3, agentNode.serverAgent.name },
				{ Language.IP, agentNode.serverAgent.ipAddress }, { Language.Rack, "" + rackId }, { Language.Location, toString() } });
		return getToolPanel(agentNode.serverAgent.name + " " + Language.Rack + " " + rackId + " " + toString(),
				new LedPanelFRM220A(this), UIFormatter.getToolTitleForm(vtTitleNames), null, null);
	}
}
