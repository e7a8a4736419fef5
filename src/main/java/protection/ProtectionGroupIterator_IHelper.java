/*
 * Converts ProtectionGroupIterator_I object references to and from CORBA streams and Any values,
 * and turns generic object references into typed references. read narrows whatever reference
 * arrives, and type builds its TypeCode once and caches it.
 */
package protection;

abstract public class ProtectionGroupIterator_IHelper {
    private static String _id = "IDL:mtnm.tmforum.org/protection/ProtectionGroupIterator_I:1.0";

    /**
     * Writes the reference to a scratch stream, then has the Any read it back with the interface
     * TypeCode, so the Any holds both its type and its value.
     */
    public static void insert (org.omg.CORBA.Any a, ProtectionGroupIterator_I that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static ProtectionGroupIterator_I extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized, so concurrent first calls build the TypeCode only once; later calls return the
     * cached instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ProtectionGroupIterator_IHelper.id (), "ProtectionGroupIterator_I");
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static ProtectionGroupIterator_I read (org.omg.CORBA.portable.InputStream istream) {
        return narrow (istream.read_Object (_ProtectionGroupIterator_IStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProtectionGroupIterator_I value) {
        ostream.write_Object ((org.omg.CORBA.Object)value);
    }

    /**
     * Returns the object itself if it already implements the interface. Otherwise it asks the
     * object through _is_a, throws BAD_PARAM on a mismatch, and on success wraps the existing
     * delegate in a new stub.
     */
    public static ProtectionGroupIterator_I narrow (org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ProtectionGroupIterator_I)
            return (ProtectionGroupIterator_I)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ProtectionGroupIterator_IStub stub = new _ProtectionGroupIterator_IStub ();
            stub._set_delegate(delegate);
            return (ProtectionGroupIterator_I) stub;
        }
    }

    /**
     * Same as narrow but skips the _is_a check, so a wrong type is not detected here.
     */
    public static ProtectionGroupIterator_I unchecked_narrow (org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ProtectionGroupIterator_I)
            return (ProtectionGroupIterator_I)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ProtectionGroupIterator_IStub stub = new _ProtectionGroupIterator_IStub ();
            stub._set_delegate(delegate);
            return (ProtectionGroupIterator_I) stub;
        }
    }

}
