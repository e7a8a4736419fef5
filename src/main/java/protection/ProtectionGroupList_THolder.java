/*
 * Holds an array of ProtectionGroup_T for passing as a CORBA out or in-out argument. _read
 * replaces value with a freshly read array, and _write sends the current one through
 * ProtectionGroupList_THelper.
 */
package protection;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ProtectionGroupList_THolder implements Streamable {
    public ProtectionGroup_T[] value = null;

    public ProtectionGroupList_THolder() {
    }

    public ProtectionGroupList_THolder(ProtectionGroup_T[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ProtectionGroupList_THelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ProtectionGroupList_THelper.write(o, value);
    }

    public TypeCode _type() {
        return ProtectionGroupList_THelper.type();
    }

}
