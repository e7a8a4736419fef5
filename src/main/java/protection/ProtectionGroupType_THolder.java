/*
 * Wraps a ProtectionGroupType_T so it can travel as a CORBA out or in-out argument.
 * ProtectionGroupType_THelper does all marshalling and supplies the TypeCode. value is null until
 * it is set or read.
 */
package protection;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ProtectionGroupType_THolder implements Streamable {
    public ProtectionGroupType_T value = null;

    public ProtectionGroupType_THolder() {
    }

    public ProtectionGroupType_THolder(ProtectionGroupType_T initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ProtectionGroupType_THelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ProtectionGroupType_THelper.write(o, value);
    }

    public TypeCode _type() {
        return ProtectionGroupType_THelper.type();
    }

}
