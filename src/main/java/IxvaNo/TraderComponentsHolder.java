/*
 * Streamable box for a TraderComponents reference, used where a call must return one through an
 * argument; _read and _write delegate to TraderComponentsHelper and replace or send value.
 */
package IxvaNo;

import org.omg.CORBA.portable.Streamable;

/**
 * Enclosing_Interface TraderComponents
 */
public final class TraderComponentsHolder implements Streamable {
	public TraderComponents value = null;

	public TraderComponentsHolder() {
	}

	public TraderComponentsHolder(TraderComponents initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = TraderComponentsHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		TraderComponentsHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return TraderComponentsHelper.type();
	}

}
