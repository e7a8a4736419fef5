/*
 * Holder carrying a StructuredProxyPushConsumer reference for out and inout parameters; value
 * starts null, _read replaces it with a reference read through the Helper, _write marshals the
 * current value, and _type reports the Helper's TypeCode.
 */
package BeldaTro;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public  class StructuredProxyPushConsumerHolder implements Streamable {
	public StructuredProxyPushConsumer value = null;

	public StructuredProxyPushConsumerHolder() {
	}

	public StructuredProxyPushConsumerHolder(
		final StructuredProxyPushConsumer initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(InputStream istream) {
		value = StructuredProxyPushConsumerHelper.read(istream);
	}

	@Override
	public void _write(OutputStream ostream) {
		StructuredProxyPushConsumerHelper.write(ostream, value);
	}

	@Override
	public TypeCode _type() {
		return StructuredProxyPushConsumerHelper.type();
	}
}
