/*
 * Converts SubnetworkIterator_I references to and from CORBA streams and Any values, and turns a
 * generic CORBA object into a typed reference. write sends the reference as an object, and read
 * passes whatever object it reads through narrow. The type code is built once on first use and is
 * then shared by insert, extract and the holder class.
 */
package belreLor;

public abstract class SubnetworkIterator_IHelper {

    public static void insert(
        org.omg.CORBA.Any any,
        belreLor.SubnetworkIterator_I s
    ) {
        // Writes the reference into a fresh stream and then reloads the Any from that stream under
        // this interface's type code. The Any's value therefore comes from the marshalled stream
        // rather than from the Java object itself.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
        
    public static belreLor.SubnetworkIterator_I extract(
        org.omg.CORBA.Any any
    ) {
        // The Any's type is not checked here. The stream contents go through read, so an object of
        // another interface fails later in narrow with BAD_PARAM.
        return read(any.create_input_stream());
    }
        
    private static org.omg.CORBA.TypeCode typeCode = null;
        
    /**
     * The method is synchronized so that concurrent first calls create the type code only once.
     * ORB.init() with no arguments returns the singleton ORB, which serves only as a type-code
     * factory.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
                id(),"SubnetworkIterator_I"
            );
        }
        return typeCode;
    }
        
    private static String repositoryId = 
    "IDL:mtnm.tmforum.org/belreLor/SubnetworkIterator_I:1.0";
        
    public static String id() {
        return repositoryId;
    }
        
    public static belreLor.SubnetworkIterator_I read(
        org.omg.CORBA.portable.InputStream istream
    ) {
        return narrow(istream.read_Object (
            belreLor._SubnetworkIterator_IStub.class
        ));
    }
        
    public static void write(
        org.omg.CORBA.portable.OutputStream ostream, 
        belreLor.SubnetworkIterator_I s
    ) {
        ostream.write_Object( s);
    }
        
    /**
     * Checks the cheapest cases first: null passes through and a local implementation is cast
     * directly. Only after that is the object asked via _is_a, which may be a remote call.
     */
    public static belreLor.SubnetworkIterator_I narrow(
        org.omg.CORBA.Object obj
    ) {
        if (obj == null)
            return null;
        else if ( obj instanceof belreLor.SubnetworkIterator_I)
            return (belreLor.SubnetworkIterator_I)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // Reuses the existing delegate, so the new stub talks to the same remote object
            // without another lookup.
            org.omg.CORBA.portable.Delegate delegate = 
                ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            belreLor._SubnetworkIterator_IStub stub = 
                new belreLor._SubnetworkIterator_IStub();
            stub._set_delegate(delegate);
            return (belreLor.SubnetworkIterator_I)stub;
        }
    }

    /**
     * Works like narrow but skips the _is_a check, so a reference of the wrong type is wrapped
     * without complaint.
     */
    public static belreLor.SubnetworkIterator_I unchecked_narrow(
        org.omg.CORBA.Object obj
    ) {
        if (obj == null)
            return null;
        else if ( obj instanceof belreLor.SubnetworkIterator_I)
            return (belreLor.SubnetworkIterator_I)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = 
                ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            belreLor._SubnetworkIterator_IStub stub = 
                new belreLor._SubnetworkIterator_IStub();
            stub._set_delegate(delegate);
            return (belreLor.SubnetworkIterator_I)stub;
        }
    }

}
