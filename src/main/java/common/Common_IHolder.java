/*
 * CORBA holder for a Common_I reference, used where it is passed as an out or inout argument;
 * marshalling and the type code both come from Common_IHelper.
 */
package common;

public final class Common_IHolder implements org.omg.CORBA.portable.Streamable {

    public Common_I value = null;

    public Common_IHolder() {
    }

    public Common_IHolder(Common_I initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = common.Common_IHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        common.Common_IHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return common.Common_IHelper.type();
    }

}
