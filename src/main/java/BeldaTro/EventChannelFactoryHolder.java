/*
 * CORBA holder for an EventChannelFactory reference, used when one is returned through an out or
 * inout parameter. Each streaming method relies on EventChannelFactoryHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventChannelFactoryHolder implements Streamable {
	public EventChannelFactoryHolder() {
	}

	public EventChannelFactoryHolder(EventChannelFactory initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = EventChannelFactoryHelper.read(i);
	}

	public void _write(OutputStream o) {
		EventChannelFactoryHelper.write(o, value);
	}

	public TypeCode _type() {
		return EventChannelFactoryHelper.type();
	}

	/**
	 * Null until a constructor or _read assigns a reference.
	 */
	public EventChannelFactory value = null;
}
