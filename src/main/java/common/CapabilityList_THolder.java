/*
 * CORBA holder that carries a NameAndStringValue_T array as an out or inout argument, reading and
 * writing it through CapabilityList_THelper; value starts as null until set or read.
 */
package common;

public final class CapabilityList_THolder implements org.omg.CORBA.portable.Streamable {

    public globaldefs.NameAndStringValue_T value[] = null;

    public CapabilityList_THolder() {
    }

    public CapabilityList_THolder(globaldefs.NameAndStringValue_T[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = common.CapabilityList_THelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        common.CapabilityList_THelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return common.CapabilityList_THelper.type();
    }

}
