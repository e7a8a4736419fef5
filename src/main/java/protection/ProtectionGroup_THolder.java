/*
 * Wraps a single ProtectionGroup_T for use as a CORBA out or in-out argument. Each stream call is
 * delegated to ProtectionGroup_THelper. value stays null until assigned or read.
 */
package protection;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ProtectionGroup_THolder implements Streamable {
    public ProtectionGroup_T value = null;

    public ProtectionGroup_THolder() {
    }

    public ProtectionGroup_THolder(ProtectionGroup_T initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ProtectionGroup_THelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ProtectionGroup_THelper.write(o, value);
    }

    public TypeCode _type() {
        return ProtectionGroup_THelper.type();
    }

}
