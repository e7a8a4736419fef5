/*
 * Converts ImportAttributes object references to and from CORBA streams and Any values, and
 * narrows generic references to the ImportAttributes type. read and extract both go through
 * narrow. When a reference is not already an ImportAttributes, narrow wraps it in a new
 * _ImportAttributesStub that shares the original's delegate. The interface type code is built once
 * on first use and then cached.
 */
package IxvaNo;

/* ***************************************************************
   ImportAttributesHelper
   Provides basic operations that support the
   ImportAttributes class.
*************************************************************** */

public abstract class ImportAttributesHelper
{
    // -----------------------------------------------------
    // Helpers
    // -----------------------------------------------------
    private static String  _id= "IDL:omg.org/IxvaNo/ImportAttributes:1.0";

    // ---------------
    // insert
    // ---------------
    public static void insert (org.omg.CORBA.Any a, IxvaNo.ImportAttributes that)
    {
        // Takes the stream from the Any itself, so the written bytes use that Any's ORB encoding.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        // Marshals only the object reference, not any state of the object.
        write (out, that);
        // Loads the just-written bytes back into the Any under the interface type code, which
        // makes the Any hold the reference.
        a.read_value (out.create_input_stream (), type ());
    }

    // ---------------
    // extract
    // ---------------
    public static IxvaNo.ImportAttributes extract(org.omg.CORBA.Any a)
        { return read(a.create_input_stream()); }

    // ---------------
    // type
    // ---------------
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Is synchronized so that two threads calling it first cannot both build the type code. Every
     * caller then gets the same cached TypeCode.
     */
    synchronized public static org.omg.CORBA.TypeCode type()
        {
            // Built on the first call only, from the singleton ORB returned by ORB.init() with no
            // arguments.
            if (__typeCode == null)
                __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
                    ImportAttributesHelper.id(),"ImportAttributes");
            return __typeCode;
        }

    // ---------------
    // id
    // ---------------
    public static String id() { return _id; }

    // ---------------
    // read
    // ---------------
    public static IxvaNo.ImportAttributes read(org.omg.CORBA.portable.InputStream istream)
        { return narrow(istream.read_Object(_ImportAttributesStub.class)); }

    // ---------------
    // write
    // ---------------
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IxvaNo.ImportAttributes value)
        { ostream.write_Object((org.omg.CORBA.Object) value); }

    // ---------------
    // narrow
    // ---------------
    public static IxvaNo.ImportAttributes narrow(org.omg.CORBA.Object obj)
        {
            // Null passes through as null. An object that already implements the interface is
            // returned as it is, with no remote call.
            if (obj == null)
                return null;
            else if (obj instanceof IxvaNo.ImportAttributes)
                return (IxvaNo.ImportAttributes) obj;
            else if (!obj._is_a(id()))
                throw new org.omg.CORBA.BAD_PARAM();
            else
            {
                // The cast requires an ObjectImpl. A plain org.omg.CORBA.Object of another class
                // throws ClassCastException here.
                org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
                _ImportAttributesStub stub = new _ImportAttributesStub();
                // The new stub shares the original's delegate, so both objects reach the same
                // target.
                stub._set_delegate(delegate);
                return stub;
            }
        }

    // ---------------
    // unchecked_narrow
    // ---------------
    public static IxvaNo.ImportAttributes unchecked_narrow(org.omg.CORBA.Object obj)
        {
            // Works like narrow but skips the _is_a check, so a reference of the wrong type is
            // still wrapped and fails only when it is later used.
            if (obj == null)
                return null;
            if (obj instanceof IxvaNo.ImportAttributes)
                return (IxvaNo.ImportAttributes) obj;
            else
            {
                org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
                _ImportAttributesStub stub = new _ImportAttributesStub();
                stub._set_delegate(delegate);
                return stub;
            }
        }
} // ImportAttributesHelper
