/*
 * Carries a SupportAttributes reference as a Streamable so it can serve as an out or inout
 * argument, reading and writing value through SupportAttributesHelper.
 */
package IxvaNo;

import org.omg.CORBA.portable.Streamable;

/**
 * Enclosing_Interface SupportAttributes
 */
public final class SupportAttributesHolder implements Streamable {
	/**
	 * Starts null until it is set or read.
	 */
	public SupportAttributes value = null;

	public SupportAttributesHolder() {
	}

	public SupportAttributesHolder(SupportAttributes initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = SupportAttributesHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		SupportAttributesHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return SupportAttributesHelper.type();
	}

}
