package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Carries a FilterAdmin reference for out and inout arguments; FilterAdminHelper reads, writes and
 * types it, and value stays null until it is set.
 */
public final class FilterAdminHolder implements Streamable {
	public FilterAdmin value = null;

	public FilterAdminHolder() {
	}

	public FilterAdminHolder(FilterAdmin initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = FilterAdminHelper.read(i);
	}

	public void _write(OutputStream o) {
		FilterAdminHelper.write(o, value);
	}

	public TypeCode _type() {
		return FilterAdminHelper.type();
	}

}
