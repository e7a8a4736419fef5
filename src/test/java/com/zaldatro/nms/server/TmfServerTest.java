/*
 * Starts the shared server once for the class, resolves its session factory through the CORBA
 * naming service, logs in and then checks what the northbound managers return. One admin session
 * and its ManagedElement manager are held in static fields that every test uses. Tests that need a
 * separate or failing login call login again. Alarm tests first wait for the poll of an agent,
 * then insert rows into trapList and read them back as structured events. The helpers at the end
 * build two-level names, flatten names for array comparison and pick filterable properties out of
 * an event.
 */
package com.zaldatro.nms.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BrasaLor.Property;
import BrasaLor.StructuredEvent;

import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.tmf.impl.QuavoZo_I_TieImp;

import common.Common_IHolder;

import emsMgr.EMSMgr_IHelper;
import emsMgr.EMS_THolder;

import globaldefs.ExceptionType_T;
import globaldefs.NameAndStringValue_T;
import globaldefs.NamingAttributesIterator_IHolder;
import globaldefs.NamingAttributesList_THolder;
import globaldefs.NamingAttributes_THelper;
import globaldefs.ProcessingFailureException;

import java.nio.file.Path;

import managedElement.ManagedElementIterator_IHolder;
import managedElement.ManagedElementList_THolder;
import managedElement.ManagedElement_T;
import managedElement.ManagedElement_THolder;

import meltaRia.LayerRate_THelper;

import norbeNia.ManagedElementMgr_I;
import norbeNia.ManagedElementMgr_IHelper;

import notifications.EventIterator_IHolder;
import notifications.EventList_THolder;
import notifications.PerceivedSeverity_T;
import notifications.PerceivedSeverity_THelper;
import notifications.ServiceAffecting_T;
import notifications.ServiceAffecting_THelper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import quavoZo.QuavoZo_I;
import quavoZo.QuavoZo_IHelper;

import welroTor.WelroTor_I;
import welroTor.WelroTor_IHolder;
import welroTor.WelroTor_IPackage.managerNames_THolder;

/**
 * The TMF northbound interface of a running server (ServerTest's server on the stand-ins): an OSS
 * resolves the session factory in the naming service, logs in and reads through the managers.
 */
class TmfServerTest
{
	/**
	 * Per-class temporary folder, handed to ServerTest as its data folder before the server
	 * starts.
	 */
	@TempDir
	static Path dataDir;
	static NamingContext naming;
	static WelroTor_I session;
	static ManagedElementMgr_I meMgr;

	@BeforeAll
	static void startServer() throws Exception
	{
		ServerTest.dataDir = dataDir;
		ServerTest.startServer();
		// The naming context comes from the ORB that ServerTest started; login resolves the
		// factory in it on every call, so a stopped and restarted service is seen on the next
		// login.
		naming = NamingContextHelper.narrow(ServerTest.orb.resolve_initial_references("NameService"));
		session = login("admin");
		// getManager fills a holder with a generic Common_I reference, which has to be narrowed to
		// the ManagedElement manager before its operations can be called.
		Common_IHolder manager = new Common_IHolder();
		session.getManager("ManagedElement", manager);
		meMgr = ManagedElementMgr_IHelper.narrow(manager.value);
	}

	@AfterAll
	static void stopServer() throws Exception
	{
		ServerTest.stopServer();
	}

	static WelroTor_I login(String password) throws Exception
	{
		// The factory is bound under a single name component with an empty kind; while it is
		// unbound, resolve throws NotFound, which the stop and start test relies on.
		QuavoZo_I factory = QuavoZo_IHelper.narrow(naming.resolve(new NameComponent[] { new NameComponent(QuavoZo_I_TieImp.NAME, "") }));
		WelroTor_IHolder holder = new WelroTor_IHolder();
		// The user is always admin and only the password varies; a wrong one ends in
		// ProcessingFailureException with EXCPT_ACCESS_DENIED instead of a filled holder.
		factory.getWelroTor("admin", password, null, holder);
		return holder.value;
	}

	@Test
	void sessionGivesTheEmsAndTheManagedElements() throws Exception
	{
		managerNames_THolder managers = new managerNames_THolder();
		session.getSupportedManagers(managers);
		// The supported managers are exactly these two, in this order; other manager names given
		// to getManager are refused, as the refusal test shows.
		assertArrayEquals(new String[] { "EMS", "ManagedElement" }, managers.value);
		Common_IHolder manager = new Common_IHolder();
		session.getManager("EMS", manager);
		EMS_THolder ems = new EMS_THolder();
		EMSMgr_IHelper.narrow(manager.value).getEMS(ems);
		assertEquals("ExampleCo/EMS", ems.value.name[0].value);

		ManagedElementList_THolder elements = new ManagedElementList_THolder();
		ManagedElementIterator_IHolder iterator = new ManagedElementIterator_IHolder();
		// With how_many 10 and three elements, everything fits in the list, so no iterator is
		// handed back and the iterator holder stays null.
		meMgr.getAllManagedElements(10, elements, iterator);
		assertNull(iterator.value, "all fit in how_many");
		ManagedElement_THolder frm220 = new ManagedElement_THolder();
		meMgr.getManagedElement(meName("frm220"), frm220);
		assertEquals("FRM220", frm220.value.productName);
		assertEquals(3, elements.value.length);
	}

	@Test
	void activeAlarmsOfAnFrm220FromItsTrapList() throws Exception
	{
		// Waiting for the first poll before adding traps makes the alarm read run against an agent
		// the server has already polled.
		ServerTest.waitFor(() -> NMSBrokerImpl.getPolledAgent(ServerTest.frm220Id).getMibPropSize() > 0, "FRM220 polled");
		int first = addTrap(ServerTest.frm220Id, "frm220: Fan 1 FAIL");
		int second = addTrap(ServerTest.frm220Id, "frm220: Power 2 off");

		EventList_THolder events = new EventList_THolder();
		EventIterator_IHolder iterator = new EventIterator_IHolder();
		// how_many 1 with two traps: the newest goes into the list and the older one stays in the
		// iterator, which is why the iterator length checked below is 1.
		meMgr.getAllActiveAlarms(meName("frm220"), new String[0], new PerceivedSeverity_T[0], 1, events, iterator);
		assertEquals(1, events.value.length);
		assertEquals("" + second, property(events.value[0], "notificationId").extract_string(), "newest first");
		assertArrayEquals(names(meName("frm220")), names(NamingAttributes_THelper.extract(property(events.value[0], "objectName"))));
		assertEquals(PerceivedSeverity_T.PS_INDETERMINATE, PerceivedSeverity_THelper.extract(property(events.value[0], "perceivedSeverity")));
		// The trap body "frm220: Power 2 off" comes back as additional text with the part before
		// the colon dropped and the rest lower-cased, leading space kept.
		assertEquals(" power 2 off", property(events.value[0], "additionalText").extract_string());
		assertEquals("tmf_mtnm", events.value[0].header.fixed_header.event_type.domain_name);

		assertEquals(1, iterator.value.getLength());
		// next_n returns false once nothing is left after this batch; events is overwritten with
		// the single remaining, older alarm.
		assertFalse(iterator.value.next_n(5, events));
		assertEquals("" + first, property(events.value[0], "notificationId").extract_string());
		iterator.value.destroy();
		// After destroy the old iterator is gone, so the same query is repeated and must yield a
		// fresh iterator holding the one leftover alarm.
		meMgr.getAllActiveAlarms(meName("frm220"), new String[0], new PerceivedSeverity_T[0], 1, events, iterator);
		assertEquals(1, iterator.value.getLength(), "a new iterator after destroy");

		// excluding the only severity of an FRM220's alarms leaves none
		meMgr.getAllActiveAlarms(meName("frm220"), new String[0], new PerceivedSeverity_T[] { PerceivedSeverity_T.PS_INDETERMINATE },
				5, events, iterator);
		assertEquals(0, events.value.length);
	}

	@Test
	void anFmuxAlarmIsClassedByItsTrapText() throws Exception
	{
		// Waits until the poll has read this optical history value, which the layerRate assertion
		// below depends on.
		ServerTest.waitFor(() -> NMSBrokerImpl.getPolledAgent(ServerTest.fmuxId).getMibPropValue("local_performance_history_Optical").equals("7"),
				"FMUX01A polled");
		// The trap text alone decides the class: "Optical signal loss" maps to a major,
		// service-affecting alarm with probable cause LOS.
		addTrap(ServerTest.fmuxId, "fmux: Optical signal loss (on )");

		EventList_THolder events = new EventList_THolder();
		meMgr.getAllActiveAlarms(meName("fmux"), new String[0], new PerceivedSeverity_T[0], 5, events, new EventIterator_IHolder());
		assertEquals(PerceivedSeverity_T.PS_MAJOR, PerceivedSeverity_THelper.extract(property(events.value[0], "perceivedSeverity")));
		assertEquals("LOS", property(events.value[0], "probableCause").extract_string());
		assertEquals(ServiceAffecting_T.SA_SERVICE_AFFECTING, ServiceAffecting_THelper.extract(property(events.value[0], "serviceAffecting")));
		assertEquals(47, LayerRate_THelper.extract(property(events.value[0], "layerRate")), "the optical port the poll read");

		// Listing LOS among the probable causes to exclude removes the only alarm of this element.
		meMgr.getAllActiveAlarms(meName("fmux"), new String[] { "LOS" }, new PerceivedSeverity_T[0], 5, events, new EventIterator_IHolder());
		assertEquals(0, events.value.length);
	}

	@Test
	void iteratorsHandOutWhatHowManyLeftOut() throws Exception
	{
		ManagedElementList_THolder elements = new ManagedElementList_THolder();
		ManagedElementIterator_IHolder iterator = new ManagedElementIterator_IHolder();
		// Three elements with how_many 2: two come in the list and the third stays in the
		// iterator, so next_n(1) fetches it and reports nothing further.
		meMgr.getAllManagedElements(2, elements, iterator);
		assertEquals(2, elements.value.length);
		ManagedElementList_THolder rest = new ManagedElementList_THolder();
		assertFalse(iterator.value.next_n(1, rest));
		assertEquals(0, iterator.value.getLength());
		// The element from the iterator has a different managed-element name from the first listed
		// one.
		assertFalse(elements.value[0].name[1].value.equals(rest.value[0].name[1].value));
		iterator.value.destroy();
		meMgr.getAllManagedElements(2, elements, iterator);
		assertEquals(1, iterator.value.getLength(), "a new iterator after destroy");

		NamingAttributesList_THolder names = new NamingAttributesList_THolder();
		NamingAttributesIterator_IHolder nameIterator = new NamingAttributesIterator_IHolder();
		// Names follow the same rules: with how_many 1, one name comes in the list and two stay
		// behind, so the first next_n(1) returns true with one still left.
		meMgr.getAllManagedElementNames(1, names, nameIterator);
		assertEquals(1, names.value.length);
		assertTrue(nameIterator.value.next_n(1, names), "one name left");
		assertEquals(1, nameIterator.value.getLength());
		nameIterator.value.destroy();
		// A destroyed iterator object no longer exists on the server, so any call on the old
		// reference raises OBJECT_NOT_EXIST.
		assertThrows(OBJECT_NOT_EXIST.class, () -> nameIterator.value.getLength());
		// how_many 2 leaves one name for the new iterator, so a single next_n(1) takes it and
		// returns false.
		meMgr.getAllManagedElementNames(2, names, nameIterator);
		assertFalse(nameIterator.value.next_n(1, names), "a new iterator after destroy");
		assertEquals(1, names.value.length);
	}

	@Test
	void refusalsAndWhatIsNotImplemented() throws Exception
	{
		// Each refusal is a ProcessingFailureException told apart by its exceptionType: a bad
		// password, an unknown element name, an unsupported manager and the event channel.
		assertEquals(ExceptionType_T.EXCPT_ACCESS_DENIED, assertThrows(ProcessingFailureException.class, () -> login("wrong")).exceptionType);
		assertEquals(ExceptionType_T.EXCPT_ENTITY_NOT_FOUND, assertThrows(ProcessingFailureException.class,
				() -> meMgr.getManagedElement(meName("nothing"), new ManagedElement_THolder())).exceptionType);
		assertEquals(ExceptionType_T.EXCPT_NOT_IMPLEMENTED, assertThrows(ProcessingFailureException.class,
				() -> session.getManager("EquipmentInventory", new Common_IHolder())).exceptionType);
		assertEquals(ExceptionType_T.EXCPT_NOT_IMPLEMENTED, assertThrows(ProcessingFailureException.class,
				() -> session.getEventChannel(new BeldaTro.EventChannelHolder())).exceptionType);

		// A second session is used here so that ending it leaves the shared session of the other
		// tests alive; after endSession its object no longer exists.
		WelroTor_I other = login("admin");
		other.ping();
		other.endSession();
		assertThrows(OBJECT_NOT_EXIST.class, () -> other.ping());
	}

	@Test
	void stopUnbindsTheFactoryAndStartBindsItAgain() throws Exception
	{
		// stopService unbinds the factory from the naming service, so resolving it fails with
		// NotFound; startService binds it again and a new login works.
		NMSBrokerImpl.parentFrame.stopService();
		assertThrows(NotFound.class, () -> login("admin"));
		NMSBrokerImpl.parentFrame.startService();
		// The new session is ended straight away so no extra session is left open.
		login("admin").endSession();
	}

	// ------------------------------------------------------------------------------------------

	static NameAndStringValue_T[] meName(String agentName)
	{
		// Two-level name: the EMS component first, then the managed element named after the agent.
		return new NameAndStringValue_T[] { new NameAndStringValue_T("EMS", "ExampleCo/EMS"),
				new NameAndStringValue_T("ManagedElement", agentName) };
	}

	static String[] names(NameAndStringValue_T[] name)
	{
		// Flattens name-value pairs into alternating strings, e.g. two pairs give four entries
		// name0, value0, name1, value1, so assertArrayEquals can compare names by content.
		String[] names = new String[name.length * 2];
		for (int i = 0; i < name.length; i++)
		{
			names[2 * i] = name[i].name;
			names[2 * i + 1] = name[i].value;
		}
		return names;
	}

	static org.omg.CORBA.Any property(StructuredEvent event, String name)
	{
		// Linear search in which the first property of that name wins; a missing one fails the
		// test with its name as the message.
		for (Property property : event.filterable_data)
			if (property.name.equals(name))
				return property.value;
		throw new AssertionError(name);
	}

	static int addTrap(int agentId, String body)
	{
		// The timestamp is fixed, so the inserted rows differ only in agent and body; the tests
		// compare the returned int with the notificationId of the alarm the row becomes.
		return ServerTest.db.dBInsert("INSERT INTO trapList (agent_id, timestamp_system, body) VALUES (?, ?, ?)", agentId,
				java.sql.Timestamp.valueOf("2024-05-06 07:08:09"), body);
	}
}
