/*
 * Draws a front for each site of a FRM220A-1000EASX agent and keeps it in step with the tree. The
 * constructor casts the agent node to AgentFRM220A_1000EASX, and initPanel adds one SiteLedLabel
 * per child of that agent. On each paint a label calls getCardName, which yields Disconnect,
 * Empty, Unsupport or the card's name and also caches the site's tree node. paintComponent then
 * draws the alias, the site name, the card name and, for a real card only, the LEDs. A click
 * selects the cached node.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UserColor;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.EtchedBorder;

/**
 * The fronts of a FRM220A-1000EASX and its two remote converters, side by side: each shows its
 * site, its card, its alias and the card's LEDs; a click selects the site in the network tree.
 */
public class LedPanelFRM220A_1000EASX extends LedPanel
{
	private AgentFRM220A_1000EASX agentNode;

	public LedPanelFRM220A_1000EASX(AgentNode agentNode)
	{
		this.agentNode = (AgentFRM220A_1000EASX) agentNode;
		initPanel();
	}

	@Override
	protected void initPanel()
	{
		setLayout(new FlowLayout(FlowLayout.LEADING, 5, 5));
		for (int siteId = 0; siteId < agentNode.getEquipChildren().length; siteId++)
			add(new SiteLedLabel(siteId));
		// The check keeps a repeated initPanel call from adding a second listener.
		if (getAncestorListeners().length == 0)
			addAncestorListener(new LedAncestorListener());
	}

	private class SiteLedLabel extends JLabel
	{
		private final int siteId;
		private SiteFRM220A_1000EASX siteNode;
		private EmsAgentFRM220A_1000EASX.CardType oldCardType;

		SiteLedLabel(int siteId)
		{
			this.siteId = siteId;
			// This is the card type at construction; getCardName compares it with the current type
			// to spot a swapped card.
			this.oldCardType = agentNode.getCardType(siteId);
			setIcon(UIFormatter.getIconFromResource(UIFormatter.URL_ICON_FRM220Card));
			setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UserColor.LIGHT_GRAY, 3),
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			addMouseListener(new LedSiteMouseListener());
		}

		/** The card's name, or Disconnect / Empty / Unsupport when there is no card to show. */
		private String getCardName()
		{
			// The Connect property is compared case-insensitively, and when it reads disconnected,
			// no site lookup happens.
			if (agentNode.getMibPropertyValue("Connect").equalsIgnoreCase("disconnected"))
				return Language.Disconnect;
			if (oldCardType != agentNode.getCardType(siteId))
				refreshPanel(true);
			// The site node is read again on every paint, so a click acts on the node the tree
			// held at the last paint.
			siteNode = (SiteFRM220A_1000EASX) agentNode.getEquipChildren()[siteId];
			switch (agentNode.getCardType(siteId))
			{
			case Empty:
				return Language.Empty;
			case Unsupported:
				return Language.Unsupport;
			default:
				// A card type with no site node yet is shown as Empty, which also keeps siteNode
				// non-null whenever isHasLedStatus holds.
				return (siteNode == null) ? Language.Empty : agentNode.getCardName(siteId);
			}
		}

		@Override
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			String cardName = getCardName();
			boolean isHasLedStatus = !cardName.equals(Language.Disconnect) && !cardName.equals(Language.Empty)
					&& !cardName.equals(Language.Unsupport);
			// The label is enabled only for a real card that is reported active.
			setEnabled(isHasLedStatus && agentNode.getCardActive(siteId));

			g.setColor(isEnabled() ? UserColor.LightSkyBlue : Color.WHITE);
			String aliasName = agentNode.getCardAliasName(siteId);
			if (aliasName != null)
			{
				// The alias is drawn before the alarm colour is applied, so it never takes that
				// colour.
				g.setFont(UIFormatter.FONT_Bold12);
				g.drawString(aliasName, getDrawStringPositionX(aliasName, this), getHeight() - 10);
			}
			if (isHasLedStatus && siteNode.getAlarmColor() != null)
				g.setColor(siteNode.getAlarmColor());
			g.setFont(UIFormatter.FONT_Plain12);
			String siteName = agentNode.getCardSiteName(siteId);
			g.drawString(siteName, getDrawStringPositionX(siteName, this), 20);
			g.drawString(cardName, getDrawStringPositionX(cardName, this), 32);
			if (!isHasLedStatus)
				return;
			g.setColor(Color.WHITE);
			g.setFont(UIFormatter.FONT_Plain10);
			siteNode.paintLedIcon(g, 17, 38, 15, 12, 8, isFlashLed);
		}

		private class LedSiteMouseListener extends LedPanel.LedMouseListener
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Before the first paint siteNode is still null, so a click is ignored.
				if (siteNode == null)
					return;
				try
				{
					ClientFrame.getClientPanel().getNetworkPanel().setTreeSelectedNode(siteNode, true, false);
				}
				catch (Exception e2)
				{
					// If tree selection throws, the user gets a warning dialog and the exception
					// is not rethrown.
					JOptionPane.showMessageDialog(parentFrame, Language.MsgClient18, Language.Warning,
							JOptionPane.WARNING_MESSAGE);
				}
			}
		}
	}
}
