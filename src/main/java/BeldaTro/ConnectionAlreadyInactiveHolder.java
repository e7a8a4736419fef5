/*
 * Wraps a ConnectionAlreadyInactive in a CORBA holder so it can be passed as an out or inout
 * value. Every streaming method forwards to ConnectionAlreadyInactiveHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectionAlreadyInactiveHolder implements Streamable {
	public ConnectionAlreadyInactiveHolder() {
	}

	public ConnectionAlreadyInactiveHolder(ConnectionAlreadyInactive initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		// Swaps in the freshly read exception rather than updating the old instance.
		value = ConnectionAlreadyInactiveHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConnectionAlreadyInactiveHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConnectionAlreadyInactiveHelper.type();
	}

	public ConnectionAlreadyInactive value = null;
}
