package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;

import java.io.IOException;
import java.util.Vector;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: takes v1 and v2c traps on
 * a UDP port through SNMP4J and hands each to its TrapListeners as a TrapEvent. It reads values
 * with the MIB modules that every SnmpTarget loads (one shared MibOperations).
 */
public class SnmpTrapReceiver implements CommandResponder
{
	private final Vector<TrapListener> listeners = new Vector<>();
	private Snmp session;
	private int port = 162;

	/** Listens on this UDP port of every interface; a port that cannot be bound throws. */
	public void setPortWithExceptionMsg(int port) throws SnmpException
	{
		this.port = port;
		try
		{
			if (session != null)
				session.close();
			session = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port)));
			session.addCommandResponder(this);
			session.listen();
		}
		catch (IOException e)
		{
			session = null;
			throw new SnmpException("Cannot listen for traps on port " + port + ": " + e.getMessage());
		}
	}

	public int getPort()
	{
		return port;
	}

	public void addTrapListener(TrapListener listener)
	{
		listeners.add(listener);
	}

	public void removeTrapListener(TrapListener listener)
	{
		listeners.remove(listener);
	}

	/** Stops listening and frees the port. */
	public void stop()
	{
		if (session != null)
			try
			{
				session.close();
			}
			catch (IOException e)
			{
				System.err.println("Trap receiver on port " + port + " not closed: " + e.getMessage());
			}
		session = null;
	}

	public MibOperations getMibOperations()
	{
		return SnmpTarget.MIB_OPERATIONS;
	}

	@Override
	public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event)
	{
		int type = event.getPDU().getType();
		if (type != PDU.V1TRAP && type != PDU.TRAP)
			return;
		event.setProcessed(true);
		TrapEvent trap = new TrapEvent(this, event);
		for (TrapListener listener : new Vector<>(listeners))
			listener.receivedTrap(trap);
	}
}
