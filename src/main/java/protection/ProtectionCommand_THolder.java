/*
 * Carries a ProtectionCommand_T as a CORBA out or in-out argument. _read and _write hand the value
 * to ProtectionCommand_THelper for marshalling. value starts null until a caller or _read fills
 * it.
 */
package protection;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ProtectionCommand_THolder implements Streamable {
    public ProtectionCommand_T value = null;

    public ProtectionCommand_THolder() {
    }

    public ProtectionCommand_THolder(ProtectionCommand_T initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ProtectionCommand_THelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ProtectionCommand_THelper.write(o, value);
    }

    public TypeCode _type() {
        return ProtectionCommand_THelper.type();
    }

}
