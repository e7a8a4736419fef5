package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.mibs.MibException;

import java.applet.Applet;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.smi.Address;

/**
 * The trap receiver of one "port:community" entry of a TrapViewer: takes only the traps of its
 * community (all when none is set) and hands them on in the Swing event thread. The SNMPv3
 * settings are kept; SNMPv3 traps are not taken here.
 */
class TrapTasks extends SnmpTrapReceiver
{
	private String community;
	private int snmpVersion;
	private int authProtocol;
	private String contextName;
	private byte[] contextID;
	private String principal;
	private String authPassword;
	private String privPassword;
	private String[] localAddresses;

	/** A receiver of that viewer; an applet's works as any other. */
	TrapTasks(TrapViewer viewer, Applet applet)
	{
	}

	void setCommunity(String community)
	{
		this.community = community;
	}

	@Override
	public <A extends Address> void processPdu(CommandResponderEvent<A> event)
	{
		if (community == null || community.isEmpty() || community.equals(new String(event.getSecurityName(), StandardCharsets.UTF_8)))
			SwingUtilities.invokeLater(() -> TrapTasks.super.processPdu(event));
	}

	/** Loads the MIB files (separated by spaces) that the traps are read with. */
	void setMibModules(String mibs)
	{
		try
		{
			getMibOperations().loadMibModules(null, mibs);
		}
		catch (MibException e)
		{
			Utils.err("Error loading MIB: " + mibs + "\n" + e.getMessage());
		}
	}

	void stopReceiver()
	{
		stop();
	}

	void setSnmpVersion(int version)
	{
		snmpVersion = version;
	}

	void setAuthProtocol(int protocol)
	{
		authProtocol = protocol;
	}

	void setContextName(String name)
	{
		contextName = name;
	}

	void setContextID(byte[] id)
	{
		contextID = id;
	}

	void setPrincipal(String principal)
	{
		this.principal = principal;
	}

	void setAuthPassword(String password)
	{
		authPassword = password;
	}

	void setPrivPassword(String password)
	{
		privPassword = password;
	}

	void setLocalAddresses(String[] addresses)
	{
		localAddresses = addresses;
	}
}
