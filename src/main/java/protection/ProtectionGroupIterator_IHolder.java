/*
 * Carries a ProtectionGroupIterator_I reference as a CORBA out or in-out argument. Reading and
 * writing go through ProtectionGroupIterator_IHelper, so a reference read back is narrowed to the
 * interface. value starts null.
 */
package protection;

public final class ProtectionGroupIterator_IHolder
       implements org.omg.CORBA.portable.Streamable {
    public ProtectionGroupIterator_I value = null;

    public ProtectionGroupIterator_IHolder () {
    }

    public ProtectionGroupIterator_IHolder (ProtectionGroupIterator_I initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = ProtectionGroupIterator_IHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        ProtectionGroupIterator_IHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return ProtectionGroupIterator_IHelper.type ();
    }

}
