/*
 * Wraps a ChannelNotFound exception in a CORBA holder so it can be an out or inout value. _read,
 * _write and _type all pass through to ChannelNotFoundHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ChannelNotFoundHolder implements Streamable {
	public ChannelNotFoundHolder() {
	}

	public ChannelNotFoundHolder(ChannelNotFound initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ChannelNotFoundHelper.read(i);
	}

	public void _write(OutputStream o) {
		ChannelNotFoundHelper.write(o, value);
	}

	public TypeCode _type() {
		return ChannelNotFoundHelper.type();
	}

	/**
	 * Null until a constructor or _read sets it.
	 */
	public ChannelNotFound value = null;
}
