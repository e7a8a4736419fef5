/*
 * Carries a FilterFactory reference for out and inout arguments; FilterFactoryHelper reads, writes
 * and types it, and value stays null until it is set.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FilterFactoryHolder implements Streamable {
	public FilterFactory value = null;

	public FilterFactoryHolder() {
	}

	public FilterFactoryHolder(FilterFactory initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = FilterFactoryHelper.read(i);
	}

	public void _write(OutputStream o) {
		FilterFactoryHelper.write(o, value);
	}

	public TypeCode _type() {
		return FilterFactoryHelper.type();
	}

}
