package com.zaldatro.nms.tree.device.fiber.FRM220A1000EASX;

import com.zaldatro.nms.servant.Impl.EmsAgentFRM220A_1000EASX;
import com.zaldatro.nms.tree.device.DeviceNode;

/**
 * A site of a FRM220A-1000EASX whose card is not a 1000EAS/X (empty or unsupported): shown in the
 * tree and the LED panel, with no properties and no LEDs.
 */
public class Card1000EASX_Other extends SiteFRM220A_1000EASX
{
	public Card1000EASX_Other(DeviceNode parentNode, int siteId, EmsAgentFRM220A_1000EASX.CardType cardType)
	{
		super(parentNode, siteId, cardType);
	}
}
