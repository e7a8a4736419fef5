/*
 * Converts SequenceProxyPullSupplier references to and from CORBA streams and Any values, and
 * narrows generic object references to this interface. read and extract both pass through narrow,
 * so a reference from a stream is type-checked before it is returned; write and insert send it as
 * a plain object. The TypeCode is built once from id() and then reused.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPullSupplierHelper.java .
*/
public abstract class SequenceProxyPullSupplierHelper
{
    private static String  _id = "IDL:omg.org/BeldaTro/SequenceProxyPullSupplier:1.0";

    public static void insert (org.omg.CORBA.Any a, SequenceProxyPullSupplier that)
    {
        // The reference is marshalled into a scratch stream, and read_value then loads it into the
        // Any under this interface's TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static SequenceProxyPullSupplier extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so concurrent first calls build and store only one TypeCode.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SequenceProxyPullSupplierHelper.id (), "SequenceProxyPullSupplier");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static SequenceProxyPullSupplier read (org.omg.CORBA.portable.InputStream istream)
    {
        // Reads a reference using the generated stub class, then narrows it.
        return narrow (istream.read_Object(_SequenceProxyPullSupplierStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, SequenceProxyPullSupplier value)
    {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    public static SequenceProxyPullSupplier narrow (org.omg.CORBA.Object obj)
    {
        // Null yields null; a local object already of this type is cast; a reference whose _is_a
        // rejects id() raises BAD_PARAM; any other reference gets a new stub sharing its delegate.
        if (obj == null)
            return null;
        else if (obj instanceof SequenceProxyPullSupplier)
            return (SequenceProxyPullSupplier)obj;
        else if (!obj._is_a (id ()))
            {
                throw new org.omg.CORBA.BAD_PARAM ();
            }
        else
            {
                org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
                _SequenceProxyPullSupplierStub stub = new _SequenceProxyPullSupplierStub ();
                stub._set_delegate(delegate);
                return stub;
            }
    }

    public static SequenceProxyPullSupplier unchecked_narrow (org.omg.CORBA.Object obj)
    {
        // Same as narrow, minus the _is_a check, so any non-null reference of another type is
        // wrapped in a stub.
        if (obj == null)
            return null;
        else if (obj instanceof SequenceProxyPullSupplier)
            return (SequenceProxyPullSupplier)obj;
        else
            {
                org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
                _SequenceProxyPullSupplierStub stub = new _SequenceProxyPullSupplierStub ();
                stub._set_delegate(delegate);
                return stub;
            }
    }

}
