/*
 * Packs one MIB property's OID, OID name and new value into a one-element NMSMibProp array and
 * passes it, with the owning agent's database id, to the client worker's updateAgentConfig.
 */
package com.ctc.nms.core;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.tree.device.MibProperty;

/**
 * Sends a new MIB property value to the agent configuration.
 */
public class NmsTransaction {
	public static void setAction(MibProperty property, String valueSet) {
		int agentDbId = property.agentNode.serverAgent.dbId;
		
		NMSMibProp[] mibProp = new NMSMibProp[1];
		mibProp[0] = new NMSMibPropImpl();
		mibProp[0].oid = property.oid;
		mibProp[0].oidName = property.oidName;
		mibProp[0].newValue = valueSet;
		// If no worker is set, nothing is sent and nothing is reported.
		if(ClientFrame.worker != null)
			ClientFrame.worker.updateAgentConfig(agentDbId, mibProp);
	}
}
