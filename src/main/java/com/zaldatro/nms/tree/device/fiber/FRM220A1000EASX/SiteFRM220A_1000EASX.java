package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.tree.device.DeviceNode;

import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A site of a FRM220A-1000EASX (0 the local converter, 1 and 2 the remote ones on fiber A and B)
 * with the card reported there. Its properties are named prefix + name + site suffix
 * ("x1LinkRemoteA").
 */
public abstract class SiteFRM220A_1000EASX extends DeviceNode
{
	private final EmsAgentFRM220A_1000EASX.CardType cardType;

	public SiteFRM220A_1000EASX(DeviceNode parentNode, int siteId, EmsAgentFRM220A_1000EASX.CardType cardType)
	{
		super(parentNode, siteId, getSiteName(parentNode, siteId));
		this.siteId = siteId;
		this.cardType = cardType;
	}

	private static String getSiteName(DeviceNode parentNode, int siteId)
	{
		AgentFRM220A_1000EASX agentNode = (AgentFRM220A_1000EASX) parentNode.getAgentNode();
		return agentNode.getCardSiteName(siteId) + ": " + agentNode.getCardName(siteId);
	}

	public EmsAgentFRM220A_1000EASX.CardType getCardType()
	{
		return cardType;
	}

	@Override
	protected String getOidPrefix()
	{
		String prefix = ((EmsAgentFRM220A_1000EASX) agentNode.serverAgent).getCardOidPrefix(siteId, agentNode);
		return (prefix != null) ? prefix : "";
	}

	@Override
	protected String getOidSuffix()
	{
		return ((AgentFRM220A_1000EASX) agentNode).getCardSuffix(siteId);
	}

	@Override
	protected void paintLedIcon(Graphics g, int axisX, int axisY, int gapX, int gapY, int tuneY, boolean isFlashLed)
	{
		super.paintLedIcon(g, axisX, axisY, gapX, gapY, tuneY, isFlashLed);
	}

	/** The LEDs of the whole device, this site's name, address and card, and the card's properties. */
	@Override
	public JPanel getNodeToolPanel()
	{
		AgentFRM220A_1000EASX agentNode = (AgentFRM220A_1000EASX) this.agentNode;
		Vector<String[][]> vtTitleNames = new Vector<String[][]>();
		vtTitleNames.add(new String[][] { { Language.Name3, agentNode.serverAgent.name },
				{ Language.Location, agentNode.getCardSiteName(siteId) },
				{ Language.IP, agentNode.getMibPropertyValue("deviceIP" + getOidSuffix()) },
				{ Language.Type, agentNode.getCardName(siteId) } });
		return getCardToolPanel(new LedPanelFRM220A_1000EASX(agentNode), vtTitleNames);
	}
}
