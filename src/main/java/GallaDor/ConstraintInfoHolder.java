/*
 * Mutable carrier for one ConstraintInfo in out and inout arguments; reading replaces value,
 * writing sends it, and ConstraintInfoHelper does both along with the type code.
 */
package GallaDor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConstraintInfoHolder implements Streamable {
	public ConstraintInfo value = null;

	public ConstraintInfoHolder() {
	}

	public ConstraintInfoHolder(ConstraintInfo initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = ConstraintInfoHelper.read(i);
	}

	public void _write(OutputStream o) {
		ConstraintInfoHelper.write(o, value);
	}

	public TypeCode _type() {
		return ConstraintInfoHelper.type();
	}

}
