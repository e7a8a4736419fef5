package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.tree.device.DeviceNode;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A slot of a FRM220A site, on a remote link (0 = A) for the remote site, with the card of a type
 * id of EmsAgentFRM220A (CARD_*) reported there. The card's properties are named prefix + name +
 * ".rack.slot.siteIndex" (getCardOidPrefix / getCardOidSuffix of AgentFRM220A). A slot of another
 * card than the card classes know shows its name and no properties.
 */
public class SlotFRM220A extends DeviceNode
{
	private final int remoteLinkId;
	private final int cardTypeId;

	public SlotFRM220A(DeviceNode parentNode, int slotId, int remoteLinkId, int cardTypeId)
	{
		super(parentNode, slotId - 1, Language.Slot + " " + slotId + ": " + ((AgentFRM220A) parentNode.getAgentNode())
				.getCardName(parentNode.getRackId(), parentNode.getSiteId(), slotId, remoteLinkId));
		this.slotId = slotId;
		this.remoteLinkId = remoteLinkId;
		this.cardTypeId = cardTypeId;
	}

	public int getCardTypeId()
	{
		return cardTypeId;
	}

	public int getRemoteLinkId()
	{
		return remoteLinkId;
	}

	/** Whether the slot holds a node for each of its remote links. */
	public boolean hasChildRemoteLinkSlots()
	{
		return equipChildren != null;
	}

	@Override
	protected Object getEquipType()
	{
		return cardTypeId;
	}

	@Override
	protected String getOidPrefix()
	{
		String prefix = ((AgentFRM220A) agentNode).getCardOidPrefix(rackId, siteId, slotId, remoteLinkId);
		return (prefix != null) ? prefix : "";
	}

	@Override
	protected String getOidSuffix()
	{
		return ((AgentFRM220A) agentNode).getCardOidSuffix(rackId, siteId, slotId, remoteLinkId);
	}

	@Override
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed)
	{
		super.paintLedIcon(g, axisX, axisY, gapX, gapY, tuneY, isFlashLed);
	}

	/** The card's front, where it sits, and its properties. */
	@Override
	public JPanel getNodeToolPanel()
	{
		String cardName = ((AgentFRM220A) agentNode).getCardName(rackId, siteId, slotId, remoteLinkId);
		return getCardToolPanel(new LedPanelFRM220A(this), getCardTitleNames(cardName));
	}
}
