package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.util.UIFormatter;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * A FRM220 chassis: up to 10 racks (those with a hardware version), each with a local and a
 * remote site of as many slots as the chassis has (chassisType); a remote slot whose local card
 * has two links holds a card for each (Remote A, Remote B). What a card is and how its properties
 * are named comes from the server half, EmsAgentFRM220, read from this node's values.
 */
public class AgentFRM220 extends AgentNode
{
	public static final int RACK_NUM = 10;
	private static final int SLOT_NUM_DEFAULT = 20;

	public AgentFRM220(NMSAgentImpl serverAgent)
	{
		super(serverAgent);
	}

	@Override
	protected void createEquipChildren()
	{
		this.equipChildren = new DeviceNode[RACK_NUM];
	}

	/** Puts in or takes out the racks (those with a hardware version), each with its two sites. */
	@Override
	protected void checkEquipChildren(EmsTreeModel treeModel)
	{
		checkRacks(treeModel, rackId -> !getMibPropertyValue("snmpHWVer." + rackId).equals("")
				|| !getMibPropertyValue("snmpHWVerCH08." + rackId).equals(""), SiteFRM220::new);
	}

	/** The node of a card's class after the card type reported in the slot (on the remote link). */
	public SlotFRM220 createCardSlot(DeviceNode parentNode, int slotId, int remoteLinkId)
	{
		EmsAgentFRM220.CardType cardType = getCardType(parentNode.getRackId(), parentNode.getSiteId(), slotId, remoteLinkId);
		switch (cardType)
		{
		case FRM220_NMC:
			return new CardFRM220_NMC(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_100I:
		case FMC_100I:
			return new CardFRM220_100I(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_100M:
		case FRM220_100MS:
		case FRM220_1000M:
		case FRM220_1000MS:
			return new CardFRM220_100M(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_1000EAS:
		case FRM220_1000EAS_1:
		case FRM220_1000EAS_2F:
		case FRM220_1000EA_1:
		case FRM220_1000EA_2F:
			return new CardFRM220_1000EAS(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_1000EASX:
			return new CardFRM220_1000EASX(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_1000EDS:
		case FRM220_1000ES_2F:
		case FRM220_1000ES_1:
		case FRM220_1000E_2F:
		case FRM220_1000E_1:
			return new CardFRM220_1000EDS(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_2R4G_2S:
		case FRM220_2R4G_3S:
			return new CardFRM220_2R4G(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_E1T1:
			return new CardFRM220_E1T1(parentNode, slotId, remoteLinkId, cardType);
		case FRM220_FOM04:
			return new CardFRM220_FOM04(parentNode, slotId, remoteLinkId, cardType);
		default:
			return new SlotFRM220(parentNode, slotId, remoteLinkId, cardType);
		}
	}

	/** The card's name as its front shows it; Empty and Unsupport for no card and an unknown one. */
	public static String getCardName(EmsAgentFRM220.CardType cardType)
	{
		switch (cardType)
		{
		case Empty:
			return Language.Empty;
		case Unsupported:
		case Unknown:
		case Snmp:
			return Language.Unsupport;
		default:
			return cardType.name().replace("FRM220_", "").replace('_', ' ');
		}
	}

	// The next accessors read the server half of the agent with this node's values.

	/** The chassis' number of slots (20, 8, 4 or 2); 0 when the chassis type is not known. */
	public int getChassisSlotNum()
	{
		return ((EmsAgentFRM220) serverAgent).getChassisSlotNum(this);
	}

	public EmsAgentFRM220.CardType getCardType(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220) serverAgent).getCardType(rackId, siteId, slotId, remoteLinkId, this);
	}

	public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220) serverAgent).getCardOidPrefix(rackId, siteId, slotId, remoteLinkId, this);
	}

	public String getCardOidSuffix(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220) serverAgent).getCardOidSuffix(rackId, siteId, slotId, remoteLinkId, this);
	}

	public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220) serverAgent).getCardActive(rackId, siteId, slotId, remoteLinkId, this);
	}

	public int getCardLocalLinkNum(int rackId, int slotId)
	{
		return ((EmsAgentFRM220) serverAgent).getCardLocalLinkNum(rackId, slotId, this);
	}

	/** The local (0) or remote (1) site of a rack: a node for each card (in brief mode the occupied slots). */
	private static class SiteFRM220 extends DeviceNode
	{
		SiteFRM220(DeviceNode rackNode, int siteId)
		{
			super(rackNode, siteId, (siteId == 0) ? Language.Local : Language.Remote);
			this.siteId = siteId;
			int slotNum = ((AgentFRM220) agentNode).getChassisSlotNum();
			this.equipChildren = new DeviceNode[(slotNum > 0) ? slotNum : SLOT_NUM_DEFAULT];
		}

		@Override
		protected void checkEquipChildren(EmsTreeModel treeModel)
		{
			AgentFRM220 agentNode = (AgentFRM220) this.agentNode;
			boolean isStructureChanged = false;
			for (int slotId = 1; slotId <= equipChildren.length; slotId++)
			{
				final int slot = slotId;
				int linkNum = (siteId == 0) ? 1 : agentNode.getCardLocalLinkNum(rackId, slotId);
				if (linkNum > 1)
				{
					isStructureChanged |= checkEquipChild(slotId - 1, linkNum, true, () -> new RemoteSlotFRM220(this, slot, linkNum));
					continue;
				}
				EmsAgentFRM220.CardType cardType = agentNode.getCardType(rackId, siteId, slotId, 0);
				isStructureChanged |= checkEquipChild(slotId - 1, cardType,
						!ClientFrame.OPTION_BRIEFMODE || cardType != EmsAgentFRM220.CardType.Empty,
						() -> agentNode.createCardSlot(this, slot, 0));
			}
			if (isStructureChanged)
				treeModel.nodeStructureChanged(this);
			super.checkEquipChildren(treeModel);
		}

		/** The fronts of the site's cards. */
		@Override
		public JPanel getNodeToolPanel()
		{
			Vector<String[][]> vtTitleNames = new Vector<String[][]>();
			vtTitleNames.add(new String[][] { { Language.Name3, agentNode.serverAgent.name },
					{ Language.IP, agentNode.serverAgent.ipAddress }, { Language.Rack, "" + rackId }, { Language.Location, toString() } });
			return getToolPanel(agentNode.serverAgent.name + " " + Language.Rack + " " + rackId + " " + toString(),
					new SlotFRM220.LedPanelFRM220(this), UIFormatter.getToolTitleForm(vtTitleNames), null, null);
		}
	}

	/** A remote slot whose local card has several links: a card for each link. */
	private static class RemoteSlotFRM220 extends DeviceNode
	{
		RemoteSlotFRM220(DeviceNode siteNode, int slotId, int linkNum)
		{
			super(siteNode, slotId - 1, Language.Slot + " " + slotId);
			this.slotId = slotId;
			this.equipChildren = new DeviceNode[linkNum];
		}

		@Override
		protected Object getEquipType()
		{
			return equipChildren.length;
		}

		@Override
		protected void checkEquipChildren(EmsTreeModel treeModel)
		{
			AgentFRM220 agentNode = (AgentFRM220) this.agentNode;
			boolean isStructureChanged = false;
			for (int remoteLinkId = 0; remoteLinkId < equipChildren.length; remoteLinkId++)
			{
				final int link = remoteLinkId;
				EmsAgentFRM220.CardType cardType = agentNode.getCardType(rackId, siteId, slotId, remoteLinkId);
				isStructureChanged |= checkEquipChild(remoteLinkId, cardType,
						!ClientFrame.OPTION_BRIEFMODE || cardType != EmsAgentFRM220.CardType.Empty,
						() -> agentNode.createCardSlot(this, slotId, link));
			}
			if (isStructureChanged)
				treeModel.nodeStructureChanged(this);
		}
	}
}
