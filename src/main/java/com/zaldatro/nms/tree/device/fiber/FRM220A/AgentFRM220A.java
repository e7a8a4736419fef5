package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;

/**
 * A FRM220A chassis: up to 10 racks (those with a hardware version), each with a local and a
 * remote site of 20 slots. What a card is and how its properties are named comes from the server
 * half, EmsAgentFRM220A, read from this node's values.
 */
public class AgentFRM220A extends AgentNode
{
	public static final int RACK_NUM = 10;

	public AgentFRM220A(NMSAgentImpl serverAgent)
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
		checkRacks(treeModel, rackId -> !getMibPropertyValue("snmpHWVer." + rackId).equals(""), SiteFRM220A::new);
	}

	/** The node of a card's class after the card type reported in the slot. */
	public SlotFRM220A createCardSlot(DeviceNode siteNode, int slotId, int remoteLinkId)
	{
		int cardTypeId = getCardType(siteNode.getRackId(), siteNode.getSiteId(), slotId, remoteLinkId);
		switch (cardTypeId)
		{
		case EmsAgentFRM220A.CARD_E1Et100T:
			return new CardFRM220A_E1ET100T(siteNode, slotId, remoteLinkId, cardTypeId);
		case EmsAgentFRM220A.CARD_Fa5E1Et100T:
		case EmsAgentFRM220A.CARD_Fa5E1Et100S:
		case EmsAgentFRM220A.CARD_Fa8E1Et100T:
		case EmsAgentFRM220A.CARD_Fa8E1Et100S:
		case EmsAgentFRM220A.CARD_Fa16E1Et100T:
		case EmsAgentFRM220A.CARD_Fa16E1Et100S:
			return new CardFRM220A_5_8_16E1ET100(siteNode, slotId, remoteLinkId, cardTypeId);
		default:
			return new SlotFRM220A(siteNode, slotId, remoteLinkId, cardTypeId);
		}
	}

	// The next accessors read the server half of the agent with this node's values.

	public int getCardType(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220A) serverAgent).getCardType(rackId, siteId, slotId, remoteLinkId, this);
	}

	public String getCardOidPrefix(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220A) serverAgent).getCardOidPrefix(rackId, siteId, slotId, remoteLinkId, this);
	}

	public String getCardOidSuffix(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220A) serverAgent).getCardOidSuffix(rackId, siteId, slotId, remoteLinkId);
	}

	public boolean getCardActive(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		return ((EmsAgentFRM220A) serverAgent).getCardActive(rackId, siteId, slotId, remoteLinkId, this);
	}

	public int getCardLocalLinkNum(int rackId, int slotId)
	{
		return ((EmsAgentFRM220A) serverAgent).getCardLocalLinkNum(rackId, slotId, this);
	}

	/** The card's name as its front shows it; Empty and Unsupport for no card and an unknown one. */
	public String getCardName(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		switch (getCardType(rackId, siteId, slotId, remoteLinkId))
		{
		case EmsAgentFRM220A.CARD_Empty:
			return Language.Empty;
		case EmsAgentFRM220A.CARD_E1Et100T:
			return "E1/ET100T";
		case EmsAgentFRM220A.CARD_Fa5E1Et100T:
			return "5E1/ET100T";
		case EmsAgentFRM220A.CARD_Fa5E1Et100S:
			return "5E1/ET100S";
		case EmsAgentFRM220A.CARD_Fa8E1Et100T:
			return "8E1/ET100T";
		case EmsAgentFRM220A.CARD_Fa8E1Et100S:
			return "8E1/ET100S";
		case EmsAgentFRM220A.CARD_Fa16E1Et100T:
			return "16E1/ET100T";
		case EmsAgentFRM220A.CARD_Fa16E1Et100S:
			return "16E1/ET100S";
		default:
			return Language.Unsupport;
		}
	}

	/** The alias given to the card (aliasLocal.rack.slot, aliasRemote[B-D].rack.slot), or null. */
	public String getCardAliasName(int rackId, int siteId, int slotId, int remoteLinkId)
	{
		String propName = (siteId == 0) ? "aliasLocal" : "aliasRemote";
		if (siteId != 0 && remoteLinkId > 0)
			propName += (char) ('A' + remoteLinkId);
		String aliasName = getMibPropertyValue(propName + "." + rackId + "." + slotId);
		return aliasName.equals("") ? null : aliasName;
	}
}
