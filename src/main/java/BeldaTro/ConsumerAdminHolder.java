/*
 * CORBA holder for a ConsumerAdmin object reference, so one can be returned through an out or
 * inout parameter. ConsumerAdminHelper performs all marshalling.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConsumerAdminHolder implements Streamable {
	public ConsumerAdminHolder() {
	}

	public ConsumerAdminHolder(ConsumerAdmin initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConsumerAdminHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConsumerAdminHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConsumerAdminHelper.type();
	}

	/**
	 * Null until a constructor or _read supplies a reference.
	 */
	public ConsumerAdmin value = null;
}
