/*
 * CORBA holder for a ClientType value, letting it act as an out or inout argument. Marshalling and
 * the type code come from ClientTypeHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ClientTypeHolder implements Streamable {
	public ClientTypeHolder() {
	}

	public ClientTypeHolder(ClientType initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		// Replaces any earlier value with the one read from the stream.
		value = ClientTypeHelper.read(i);
	}

	public void _write(OutputStream o) {
		ClientTypeHelper.write(o, value);
	}

	public TypeCode _type() {
		return ClientTypeHelper.type();
	}

	public ClientType value = null;
}
