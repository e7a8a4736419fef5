/*
 * Round-trips an NMSTrapEventImpl through an ORB output stream and back with NMSTrapEventHelper.
 * It checks that read builds an NMSTrapEventImpl again and that every field survives, including a
 * message with non-ASCII characters. The finally block destroys the ORB even when an assertion
 * fails.
 */
package com.zaldatro.nms.servant;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

class NMSTrapEventTest
{
	@Test
	void trapEventCrossesTheOrbStreams()
	{
		ORB orb = ORB.init(new String[0], null);
		try
		{
			NMSTrapEventImpl sent = new NMSTrapEventImpl("2026-12-17 10:00:00", 4711, 6, 3,
					".1.3.6.1.4.1.4756.3.1", "Fiber 1 link down \u5149\u7ea4");
			org.omg.CORBA.portable.OutputStream out = orb.create_output_stream();
			NMSTrapEventHelper.write(out, sent);
			NMSTrapEvent got = NMSTrapEventHelper.read(out.create_input_stream());

			assertInstanceOf(NMSTrapEventImpl.class, got);
			assertEquals(sent.receivedTime, got.receivedTime);
			assertEquals(4711, got.timestamp);
			assertEquals(6, got.genericType);
			assertEquals(3, got.specificType);
			assertEquals(sent.oidNumber, got.oidNumber);
			assertEquals(sent.message, got.message);
		}
		finally
		{
			orb.destroy();
		}
	}
}
