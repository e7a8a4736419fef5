/*
 * Plain IDL struct pairing a name with a CORBA Any value. Both fields stay null unless the
 * two-argument constructor sets them.
 */
package BeldaTro;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

public final class AdminLimit implements IDLEntity {
	public String name = null;
	public Any value = null;

	public AdminLimit() {
	}

	public AdminLimit(String _name, Any _value) {
		this.name = _name;
		this.value = _value;
	}
}
