/*
 * Checks that a StructuredEvent goes into a CORBA Any through StructuredEventHelper.insert and
 * comes back out through extract with its header type and name, its one filterable property (a
 * wstring severity) and its long body unchanged. The Any's type code must also equal the helper's
 * type. The ORB is made for this test alone and destroyed in finally, even when an assertion
 * fails.
 */
package BrasaLor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

class StructuredEventTest
{
	@Test
	void structuredEventGoesIntoAnAnyAndBack()
	{
		ORB orb = ORB.init(new String[0], null);
		try
		{
			Any severity = orb.create_any();
			severity.insert_wstring("major");
			Any body = orb.create_any();
			body.insert_long(42);
			EventHeader header = new EventHeader(
					new FixedEventHeader(new EventType("tmf_mtnm", "NT_ALARM"), "alarm-1"), new Property[0]);
			StructuredEvent event = new StructuredEvent(header,
					new Property[] {new Property("perceivedSeverity", severity)}, body);

			Any any = orb.create_any();
			StructuredEventHelper.insert(any, event);
			StructuredEvent got = StructuredEventHelper.extract(any);

			assertTrue(any.type().equal(StructuredEventHelper.type()));
			assertEquals("NT_ALARM", got.header.fixed_header.event_type.type_name);
			assertEquals("alarm-1", got.header.fixed_header.event_name);
			assertEquals("perceivedSeverity", got.filterable_data[0].name);
			assertEquals("major", got.filterable_data[0].value.extract_wstring());
			assertEquals(42, got.remainder_of_body.extract_long());
		}
		finally
		{
			orb.destroy();
		}
	}
}
