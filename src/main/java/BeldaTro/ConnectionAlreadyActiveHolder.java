/*
 * Carries one ConnectionAlreadyActive in a CORBA holder for out or inout use. Reading, writing and
 * the type code are all supplied by ConnectionAlreadyActiveHelper.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectionAlreadyActiveHolder implements Streamable {
	public ConnectionAlreadyActiveHolder() {
	}

	public ConnectionAlreadyActiveHolder(ConnectionAlreadyActive initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConnectionAlreadyActiveHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConnectionAlreadyActiveHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConnectionAlreadyActiveHelper.type();
	}

	/**
	 * Null until set, so _write before assignment passes null on to the helper.
	 */
	public ConnectionAlreadyActive value = null;
}
