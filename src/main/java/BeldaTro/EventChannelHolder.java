/*
 * CORBA holder for an EventChannel reference, letting a channel be returned through an out or
 * inout parameter. EventChannelHelper handles all marshalling.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventChannelHolder implements Streamable {
	public EventChannelHolder() {
	}

	public EventChannelHolder(EventChannel initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		// Replaces the held reference with the one read from the stream.
		value = EventChannelHelper.read(i);
	}

	public void _write(OutputStream o) {
		EventChannelHelper.write(o, value);
	}

	public TypeCode _type() {
		return EventChannelHelper.type();
	}

	public EventChannel value = null;
}
