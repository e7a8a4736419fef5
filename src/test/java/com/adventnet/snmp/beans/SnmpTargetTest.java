/*
 * Starts one DeviceStandIn device for the class from a devices.conf written to a temp directory;
 * it serves FRM220.mib objects on a port it picks itself. Each test builds its own SnmpTarget
 * through target(), so community and timeout changes stay inside that test. The set test does
 * change a value on the shared device, though.
 */
package com.adventnet.snmp.beans;

import static org.junit.jupiter.api.Assertions.*;

import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.DeviceStandIn;

/** The polling and setting of AgentSNMP through SnmpTarget, against an FRM220 device stand-in. */
class SnmpTargetTest
{
	/**
	 * The FRM220 prefix that every OID below extends.
	 */
	private static final String FRM220 = ".1.3.6.1.4.1.4756.40";
	private static DeviceStandIn standIn;
	private static int port;

	@BeforeAll
	static void startDevice(@org.junit.jupiter.api.io.TempDir Path dir) throws Exception
	{
		Path config = dir.resolve("devices.conf");
		// Keys name an object with its instance suffix: localCardType.0.3 is the local card type
		// of slot 0.3, chassisType.0 a scalar.
		Files.writeString(config, String.join("\n", "[frm220]", "mib = mibs/FRM220.mib", "port = 0",
				"readCommunity = public", "writeCommunity = private", "chassisType.0 = ch08", "snmpHWVer.0 = v2.1",
				"localCardType.0.3 = frm220100I", "f100IFxLinkLocal.0.3 = link-down"));
		standIn = new DeviceStandIn(config.toFile(), "mibs");
		// "port = 0" lets the device bind a free port, which is read back here for every target.
		port = standIn.getDevice("frm220").getPort();
	}

	@AfterAll
	static void stopDevice() throws Exception
	{
		standIn.stop();
	}

	private static SnmpTarget target(String community) throws Exception
	{
		SnmpTarget target = new SnmpTarget();
		target.setMibPath("mibs");
		target.loadMibs("mibs" + File.separator + "FRM220.mib");
		target.setTargetHost("127.0.0.1");
		target.setTargetPort(port);
		target.setCommunity(community);
		// A 2 s timeout keeps requests that get no answer short.
		target.setTimeout(2);
		return target;
	}

	@Test
	void walkOfAModuleIdentityChildGivesTheServedValues() throws Exception
	{
		SnmpTarget target = target("public");
		// Child 2 (the third) of the module identity is the slot group, which the first assertion
		// pins to FRM220 + ".3".
		String slotGroup = target.getMibOperations().getMibModule("FRM220-MIB").getModuleIdentity().getChildList().get(2)
				.getNumberedOIDString();
		target.setObjectID(slotGroup);

		// One row per object found under the subtree: three card types for slot 0.3, with raw
		// numbers and not labels in the variables.
		SnmpVarBind[][] rows = target.snmpGetAllVariableBindings();

		assertEquals(FRM220 + ".3", slotGroup);
		assertEquals(3, rows.length, "local, remote and remote B card type of slot 0.3");
		assertEquals(FRM220 + ".3.1.0.3", rows[0][0].getObjectID().toString());
		assertEquals("4", rows[0][0].getVariable().toString(), "raw number of frm220100I");
		assertEquals("1", rows[1][0].getVariable().toString(), "empty, the first label");

		target.setObjectID(FRM220 + ".1.1.0");
		// snmpGet renders an enumeration as label(number).
		assertEquals("ch08(2)", target.snmpGet());
		target.setObjectID(FRM220 + ".4");
		assertTrue(target.snmpGetAllVariableBindings().length > 100, "every f100I object at slot 0.3");
	}

	@Test
	void walkErrorsTellAnAnsweringAgentFromASilentOne() throws Exception
	{
		SnmpTarget target = target("public");
		target.setObjectID(FRM220 + ".99");
		// A subtree the device lacks still gets a response, and the error text shows that.
		assertNull(target.snmpGetAllVariableBindings());
		assertTrue(target.getErrorString().startsWith("Response PDU received from"), target.getErrorString());

		// A wrong community gets no answer at all, so after the 1 s timeout the error text does
		// not begin with the response wording.
		target.setCommunity("wrong");
		target.setTimeout(1);
		target.setObjectID(FRM220 + ".1");
		assertNull(target.snmpGetAllVariableBindings());
		assertFalse(target.getErrorString().startsWith("Response PDU received from"), target.getErrorString());
	}

	@Test
	void setNeedsTheWriteCommunityAndThenSticks() throws Exception
	{
		SnmpTarget target = target("public");
		target.setObjectID(FRM220 + ".4.13.0.3");
		assertEquals("enable(1)", target.snmpGet(), "f100IInBandManagLocal.0.3");

		// With the read community as write community the set returns null and the value stays
		// enable(1).
		target.setWriteCommunity("public");
		assertNull(target.snmpSet("disable"));
		assertEquals("enable(1)", target.snmpGet());

		target.setWriteCommunity("private");
		// With the right write community snmpSet returns the new value, and a get right after
		// confirms that it was kept.
		assertEquals("disable(2)", target.snmpSet("disable"));
		assertEquals("disable(2)", target.snmpGet());

		target.setObjectID(FRM220 + ".1.1.0");
		// Both sets on chassisType return null: one because the object is read-only, one because
		// the label is unknown.
		assertNull(target.snmpSet("ch20"), "chassisType is read-only");
		assertNull(target.snmpSet("ch99"), "not a label of chassisType");
	}
}
