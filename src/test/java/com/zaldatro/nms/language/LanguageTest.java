/*
 * Checks that constructing Language with a -lang argument rewrites its static texts, severity
 * names, alarm messages and RUNCODE, and that a second construction restores them. The test saves
 * the English values, switches to CN, compares, switches back and expects the saved values again.
 * After each switch, assertKeysDistinct checks that texts used as lookup keys don't collide.
 * Language keeps all of this in static fields shared across the JVM, so the @AfterEach hook
 * switches back to English even when an assertion fails midway.
 */
package com.zaldatro.nms.language;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanguageTest
{
	@AfterEach
	void backToEnglish()
	{
		new Language(new String[] { "-lang", "EN" });
	}

	@Test
	void langArgumentSwitchesTextsAndRunCodeAndBack()
	{
		String login = Language.Login;
		String major = Language.AlarmSeverityMajor.langName;
		String fiberLinkDown = Language.getAlarmMessage(56);

		// The ORB arguments ahead of -lang show that the option is found among other arguments,
		// not only in first place.
		new Language(new String[] { "-ORBInitialPort", "1050", "-lang", "CN" });
		assertEquals(2, Language.RUNCODE);
		assertEquals("CN", Language.getLangCodeName());
		assertNotEquals(login, Language.Login);
		assertNotEquals(major, Language.AlarmSeverityMajor.langName);
		assertEquals(Language.AlarmSeverityMajor.langName, Language.getAlarmSeverity(Language.AlarmSeverityMajor.id));
		assertTrue(Language.getAlarmMessage(56).contains("%s"));
		assertNotEquals(fiberLinkDown, Language.getAlarmMessage(56));
		assertKeysDistinct();

		new Language(new String[] { "-lang", "EN" });
		assertEquals(0, Language.RUNCODE);
		assertEquals("EN", Language.getLangCodeName());
		assertEquals(login, Language.Login);
		assertEquals(major, Language.AlarmSeverityMajor.langName);
		assertEquals(fiberLinkDown, Language.getAlarmMessage(56));
		assertKeysDistinct();
	}

	// texts that windows look up again by their text, and the location names the client parses
	private static void assertKeysDistinct()
	{
		assertDistinct(Language.Login, Language.Logout, Language.Exit, Language.Options, Language.UserManual,
				Language.About, Language.ImportLicense, Language.AdminConsole);
		assertDistinct(Language.Network, Language.Alarm2, Language.Trap, Language.Performance,
				Language.NMSClient_TableGraph);
		assertDistinct(Language.Broker, Language.Agent1, Language.NMSAdmin_TabMessengers, Language.User2,
				Language.UserLog, Language.ActionLog, Language.Storage, Language.NMSAdmin_TabDiscovery);
		assertDistinct(Language.Disconnect, Language.Unsupport, Language.Empty);
		assertDistinct(Language.Install, Language.Upgrade);
		assertDistinct(Language.InstallServerAndTools, Language.InstallAllTools, Language.InstallClientTools);
		assertDistinct(Language.No, Language.Ack, Language.Time2, Language.Device, Language.Address1,
				Language.Location, Language.Severity, Language.Message);
		assertEquals(Language.Local, Language.AlarmLocationLocal.langName);
		assertEquals(Language.Remote, Language.AlarmLocationRemote.langName);
		assertTrue(Language.AlarmLocationRemoteB.langName.startsWith(Language.Remote));
		assertTrue(Language.AlarmLocationRemoteB.langName.endsWith("B"));
		// "column" + "id" is folded at compile time to "columnid", which differs from "columnId"
		// only in case, so this holds only if getLang ignores the case of keys.
		assertEquals(Language.getLang("column" + "id"), Language.getLang("columnId"));
	}

	private static void assertDistinct(String... texts)
	{
		// The sizes match only when no two texts are equal; the array's text becomes the failure
		// message.
		assertEquals(texts.length, new HashSet<String>(Arrays.asList(texts)).size(), Arrays.toString(texts));
	}
}
