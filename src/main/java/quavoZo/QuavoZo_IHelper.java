/*
 * Converts QuavoZo_I object references to and from CORBA streams and Any values, and narrows
 * generic references to QuavoZo_I. insert and extract go through write and read, and type caches a
 * single interface type code behind a lock.
 */
package quavoZo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "QuavoZo_I".
*/

public abstract class QuavoZo_IHelper
{
    /**
     * Repository id returned by id(). The checked narrow tests remote objects against it, and type
     * embeds it in the type code.
     */
    private static String  _id = "IDL:mtnm.tmforum.org/quavoZo/QuavoZo_I:1.0";

    public static void insert (Any any, QuavoZo_I that)
    {
        // Round trip: the reference is written to the Any's own output stream, then read back into
        // the Any under this interface's type code.
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out,that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static QuavoZo_I extract (Any any)
    {
        return read (any.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Lazily creates the type code once; synchronization keeps concurrent first calls from
     * building separate instances.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = ORB.init ().create_interface_tc (QuavoZo_IHelper.id (),"QuavoZo_I");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    /**
     * The stub class lets the ORB build _QuavoZo_IStub proxies. A nil reference narrows
     * to null.
     */
    public static QuavoZo_I read (InputStream istream)
    {
        return narrow (istream.read_Object (_QuavoZo_IStub.class));
    }

    public static void write (OutputStream ostream, QuavoZo_I value)
    {
        ostream.write_Object (value);
    }

    public static QuavoZo_I narrow (org.omg.CORBA.Object obj)
    {
        return narrow (obj,false);
    }

    public static QuavoZo_I unchecked_narrow (org.omg.CORBA.Object obj)
    {
        return narrow (obj,true);
    }

    /**
     * Null maps to null, and an existing QuavoZo_I instance is returned as is. Anything else must
     * be an ObjectImpl, because its delegate is moved onto a fresh _QuavoZo_IStub.
     */
    private static QuavoZo_I narrow (org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof QuavoZo_I)
            return (QuavoZo_I)obj;

        // When is_a is true (unchecked_narrow), the condition short-circuits, so no remote _is_a
        // check is made.
        if (!is_a && !obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _QuavoZo_IStub stub = new _QuavoZo_IStub ();
        stub._set_delegate (delegate);
        return (QuavoZo_I)stub;
    }

}
