/*
 * Binds a trap receiver on a port found free beforehand, puts every TrapEvent it reports into a
 * queue, and has two DeviceStandIn devices send it a v1 trap and a v2c notification. The MIBs are
 * loaded only through an SnmpTarget, yet the receiver's getMibOperations resolves trapPortState
 * below, so the test relies on the two sharing what is loaded.
 */
package com.adventnet.snmp.beans;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DeviceStandIn;

/** Traps from device stand-ins reaching AgentSNMP's kind of listener. */
class SnmpTrapReceiverTest
{
	@Test
	void v1AndV2cTrapsReachTheListenerWithTheirBindings(@TempDir Path dir) throws Exception
	{
		int trapPort;
		// The socket only finds a free port; it closes at the end of the try, so the receiver can
		// bind that port.
		try (DatagramSocket socket = new DatagramSocket(0))
		{
			trapPort = socket.getLocalPort();
		}
		SnmpTrapReceiver receiver = new SnmpTrapReceiver();
		receiver.setPortWithExceptionMsg(trapPort);
		// Room for 4 events is enough for the two traps; add would throw on a full queue.
		BlockingQueue<TrapEvent> traps = new ArrayBlockingQueue<>(4);
		receiver.addTrapListener(traps::add);
		SnmpTarget target = new SnmpTarget();
		target.setMibPath("mibs");
		target.loadMibs("mibs" + File.separator + "FRM220.mib");
		target.loadMibs("mibs" + File.separator + "FMUX01APlus_trap.MIB");

		Path config = dir.resolve("devices.conf");
		// frm220 sends its traps with community "traps"; fmux names no trap community and lists
		// its main and trap MIBs on one mib line, separated by a space.
		Files.writeString(config, String.join("\n", "[frm220]", "mib = mibs/FRM220.mib", "port = 0", "trapPort = " + trapPort,
				"trapCommunity = traps", "snmpHWVer.0 = v2.1", "[fmux]", "mib = mibs/FMUX01APlus.MIB mibs/FMUX01APlus_trap.MIB",
				"port = 0", "trapPort = " + trapPort));
		DeviceStandIn standIn = new DeviceStandIn(config.toFile(), "mibs");
		try
		{
			// Device, version, generic type 6, specific type 1, then the bindings as
			// object.instance=label.
			standIn.command("trap frm220 v1 6 1 fan1Status.0=fail");
			TrapEvent v1 = traps.poll(5, TimeUnit.SECONDS);
			assertNotNull(v1);
			assertSame(receiver, v1.getSource());
			assertEquals("127.0.0.1", v1.getRemoteHost());
			assertEquals("traps", v1.getCommunity());
			// Version 0 means v1 here and 1 means v2c, as the second trap shows.
			assertEquals(0, v1.getVersion());
			assertEquals(6, v1.getTrapType());
			assertEquals(1, v1.getSpecificType());
			assertEquals(".1.3.6.1.4.1.4756.40", v1.getEnterprise());
			assertEquals(".1.3.6.1.4.1.4756.40.2.11.0", v1.getObjectID(0), "fan1Status.0");
			assertEquals("fail(2)", v1.getVariable(0));

			standIn.command("trap fmux v2c portStateChange trapPortIndex.0=3 trapPortState.0=port-down");
			TrapEvent v2c = traps.poll(5, TimeUnit.SECONDS);
			assertNotNull(v2c);
			assertEquals(1, v2c.getVersion());
			assertEquals(6, v2c.getTrapType(), "an enterprise notification reads as generic type 6");
			assertEquals("portStateChange", v2c.getNotificationDefinition().getLabel());
			// A v2c notification carries sysUpTime and snmpTrapOID before its own two objects,
			// which puts trapPortState at index 3.
			assertEquals(4, v2c.getTrapPDU().getVariableBindings().size(), "sysUpTime, snmpTrapOID and two objects");
			assertEquals("trapPortState", receiver.getMibOperations().getMibNode(
					v2c.getTrapPDU().getVariableBindings().get(3).getObjectID()).getLabel());
			assertEquals("port-down(2)", v2c.getVariable(3));
		}
		finally
		{
			// Stopping in finally closes the devices even when an assertion fails.
			standIn.stop();
		}
	}
}
