/*
 * Converts EquipmentInventoryMgr_I object references to and from CORBA streams and Any values, and
 * narrows generic references to this interface. insert and extract go through write and read, and
 * read narrows whatever reference the stream yields. type lazily builds one interface type code
 * and shares it across all callers.
 */
package equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "EquipmentInventoryMgr_I".
*/

public abstract class EquipmentInventoryMgr_IHelper
{
    private static String  _id = "IDL:mtnm.tmforum.org/equipment/EquipmentInventoryMgr_I:1.0";

    /**
     * Writes the reference into a stream created by the Any, then loads that stream back into the
     * Any tagged with this interface's type code.
     */
    public static void insert (Any any, EquipmentInventoryMgr_I that)
    {
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out,that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static EquipmentInventoryMgr_I extract (Any any)
    {
        return read (any.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first callers create and cache a single type code; later
     * calls return the cached instance.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = ORB.init ().create_interface_tc (EquipmentInventoryMgr_IHelper.id (),"EquipmentInventoryMgr_I");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static EquipmentInventoryMgr_I read (InputStream istream)
    {
        // Passing the stub class lets the ORB build a _EquipmentInventoryMgr_IStub proxy; if the
        // stream yields null, narrow returns null.
        return narrow (istream.read_Object (_EquipmentInventoryMgr_IStub.class));
    }

    public static void write (OutputStream ostream, EquipmentInventoryMgr_I value)
    {
        ostream.write_Object (value);
    }

    public static EquipmentInventoryMgr_I narrow (org.omg.CORBA.Object obj)
    {
        return narrow (obj,false);
    }

    public static EquipmentInventoryMgr_I unchecked_narrow (org.omg.CORBA.Object obj)
    {
        return narrow (obj,true);
    }

    /**
     * A local implementation is returned unchanged. Otherwise, unless is_a is true, the remote
     * object is asked whether it supports this repository id, and BAD_PARAM is thrown if it does
     * not. The object's delegate is then wrapped in a new stub.
     */
    private static EquipmentInventoryMgr_I narrow (org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof EquipmentInventoryMgr_I)
            return (EquipmentInventoryMgr_I)obj;

        if (!is_a && !obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _EquipmentInventoryMgr_IStub stub = new _EquipmentInventoryMgr_IStub ();
        stub._set_delegate (delegate);
        return (EquipmentInventoryMgr_I)stub;
    }

}
