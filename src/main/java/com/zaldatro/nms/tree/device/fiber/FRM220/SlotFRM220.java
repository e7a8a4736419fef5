package com.zaldatro.nms.tree.device.fiber.FRM220;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UserColor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * A slot of a FRM220 site, on a remote link (0 = A, 1 = B) for the remote site, with the card of
 * the type reported there. The card's properties are named prefix + name + suffix
 * (getCardOidPrefix / getCardOidSuffix of EmsAgentFRM220, e.g. "f100I" + "FxLink" + "Local.0.3").
 * A slot of another card than the card classes know shows its name and no properties.
 */
public class SlotFRM220 extends DeviceNode
{
	private final int remoteLinkId;
	private final EmsAgentFRM220.CardType cardType;

	/** A card in a site, or on a remote link under the slot's node when the slot has two links. */
	public SlotFRM220(DeviceNode parentNode, int slotId, int remoteLinkId, EmsAgentFRM220.CardType cardType)
	{
		super(parentNode, (parentNode.getSlotId() == slotId) ? remoteLinkId : slotId - 1,
				((parentNode.getSlotId() == slotId) ? Language.Remote + " " + (char) ('A' + remoteLinkId) : Language.Slot + " " + slotId)
						+ ": " + AgentFRM220.getCardName(cardType));
		this.slotId = slotId;
		this.remoteLinkId = remoteLinkId;
		this.cardType = cardType;
	}

	public EmsAgentFRM220.CardType getCardType()
	{
		return cardType;
	}

	public int getRemoteLinkId()
	{
		return remoteLinkId;
	}

	@Override
	protected Object getEquipType()
	{
		return cardType;
	}

	@Override
	protected String getOidPrefix()
	{
		String prefix = ((AgentFRM220) agentNode).getCardOidPrefix(rackId, siteId, slotId, remoteLinkId);
		return (prefix != null) ? prefix : "";
	}

	@Override
	protected String getOidSuffix()
	{
		return ((AgentFRM220) agentNode).getCardOidSuffix(rackId, siteId, slotId, remoteLinkId);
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
		return getCardToolPanel(new LedPanelFRM220(this), getCardTitleNames(AgentFRM220.getCardName(cardType)));
	}

	/**
	 * The fronts of the cards of a FRM220 site, ten to a row (one for each remote link of a slot
	 * with two), or of one card; a click on a card of a site selects the card in the network tree.
	 */
	static class LedPanelFRM220 extends LedPanel
	{
		private final DeviceNode deviceNode;

		LedPanelFRM220(DeviceNode deviceNode)
		{
			this.deviceNode = deviceNode;
			initPanel();
		}

		@Override
		protected void initPanel()
		{
			if (deviceNode instanceof SlotFRM220)
			{
				setLayout(new GridLayout(1, 1));
				add(new CardLedLabel(deviceNode.getEquipStructureId(), false));
			}
			else
			{
				setLayout(new GridBagLayout());
				GridBagConstraints constr = new GridBagConstraints();
				constr.anchor = GridBagConstraints.NORTHWEST;
				AgentFRM220 agentNode = (AgentFRM220) deviceNode.getAgentNode();
				for (int slotId = 1; slotId <= deviceNode.getEquipChildren().length; slotId++)
				{
					String slotStructureId = deviceNode.getEquipStructureId() + ":" + (slotId - 1);
					int linkNum = (deviceNode.getSiteId() == 0) ? 1 : agentNode.getCardLocalLinkNum(deviceNode.getRackId(), slotId);
					for (int remoteLinkId = 0; remoteLinkId < linkNum; remoteLinkId++)
					{
						constr.gridx = (getComponentCount() % 10);
						constr.gridy = (getComponentCount() / 10);
						add(new CardLedLabel(slotStructureId + ((linkNum > 1) ? ":" + remoteLinkId : ""), true), constr);
					}
				}
			}
			if (getAncestorListeners().length == 0)
				addAncestorListener(new LedAncestorListener());
		}

		/** The front of the card at a structure id, as the tree holds it when painted. */
		private class CardLedLabel extends JLabel
		{
			private final String equipStructureId;

			CardLedLabel(String equipStructureId, boolean isClickable)
			{
				this.equipStructureId = equipStructureId;
				// a card with a second column of LEDs is twice as wide
				DeviceNode cardNode = getCardNode();
				boolean isWide = cardNode != null && ((SlotFRM220) cardNode).getLedNames() != null
						&& Arrays.asList(((SlotFRM220) cardNode).getLedNames()).contains(LED_NAME.NEXT_GROUP);
				setIcon(UIFormatter.getIconFromResource(isWide ? UIFormatter.URL_ICON_FRM220Card2 : UIFormatter.URL_ICON_FRM220Card));
				setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(isClickable ? UserColor.LIGHT_GRAY : UserColor.LightBlue, 3),
						BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
				if (isClickable)
				{
					addMouseListener(new LedMouseListener() {
						@Override
						public void mouseClicked(MouseEvent e)
						{
							DeviceNode cardNode = getCardNode();
							if (cardNode != null)
								ClientFrame.getClientPanel().getNetworkPanel().setTreeSelectedNode(cardNode, true, false);
						}
					});
				}
			}

			private DeviceNode getCardNode()
			{
				DeviceNode cardNode = deviceNode.getAgentNode().getEquipment(equipStructureId);
				return (cardNode instanceof SlotFRM220 && cardNode.getEquipStructureId().equals(equipStructureId)) ? cardNode : null;
			}

			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				AgentFRM220 agentNode = (AgentFRM220) deviceNode.getAgentNode();
				SlotFRM220 cardNode = (SlotFRM220) getCardNode();
				String[] positions = equipStructureId.split(":");
				int slotId = Integer.parseInt(positions[3]) + 1;
				int remoteLinkId = (positions.length > 4) ? Integer.parseInt(positions[4]) : 0;
				String cardName = agentNode.isConnected() ? AgentFRM220.getCardName(agentNode.getCardType(
						deviceNode.getRackId(), deviceNode.getSiteId(), slotId, remoteLinkId)) : Language.Disconnect;
				setEnabled(cardNode != null && agentNode.getCardActive(deviceNode.getRackId(), deviceNode.getSiteId(), slotId, remoteLinkId));

				Color alarmColor = (cardNode != null) ? cardNode.getAlarmColor() : null;
				g.setColor((alarmColor != null) ? alarmColor : isEnabled() ? UserColor.LightSkyBlue : Color.WHITE);
				g.setFont(UIFormatter.FONT_Plain12);
				String slotName = Language.Slot + " " + slotId + ((positions.length > 4) ? " " + (char) ('A' + remoteLinkId) : "");
				g.drawString(slotName, getDrawStringPositionX(slotName, this), 20);
				g.drawString(cardName, getDrawStringPositionX(cardName, this), 32);
				if (cardNode == null)
					return;
				g.setColor(Color.WHITE);
				g.setFont(UIFormatter.FONT_Plain10);
				cardNode.paintLedIcon(g, 17, 38, 15, 12, 8, isFlashLed);
			}
		}
	}
}
