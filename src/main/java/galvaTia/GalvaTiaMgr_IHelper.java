/*
 * Moves manager references to and from CORBA streams and Any values, and narrows plain object
 * references to GalvaTiaMgr_I. A reference that is not already a GalvaTiaMgr_I gets its delegate
 * wrapped in a new _GalvaTiaMgr_IStub, and type builds the interface TypeCode from the id once.
 */
package galvaTia;

public abstract class GalvaTiaMgr_IHelper{
  private static String _id = "IDL:mtnm.tmforum.org/galvaTia/GalvaTiaMgr_I:1.0";

  public static void insert (org.omg.CORBA.Any a, GalvaTiaMgr_I that){
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written stream back gives the Any its value under the same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static GalvaTiaMgr_I extract (org.omg.CORBA.Any a){
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so concurrent first calls build the TypeCode only once; later calls return the
   * cached one.
   */
  synchronized public static org.omg.CORBA.TypeCode type (){
    if (__typeCode == null){
    __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (GalvaTiaMgr_IHelper.id (), "GalvaTiaMgr_I");
    }
    return __typeCode;
  }

  public static String id (){
    return _id;
  }

  public static GalvaTiaMgr_I read (org.omg.CORBA.portable.InputStream istream){
    // Passing the stub class lets the stream build a _GalvaTiaMgr_IStub for a remote
    // reference.
    return narrow (istream.read_Object (_GalvaTiaMgr_IStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, GalvaTiaMgr_I value){
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static GalvaTiaMgr_I narrow (org.omg.CORBA.Object obj){
    if (obj == null)
      return null;
    else if (obj instanceof GalvaTiaMgr_I)
      return (GalvaTiaMgr_I)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else{
      // Reached only when _is_a confirms the object supports this repository id; any other id
      // raises BAD_PARAM above.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GalvaTiaMgr_IStub stub = new _GalvaTiaMgr_IStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so a reference of the wrong type is not rejected
   * here.
   */
  public static GalvaTiaMgr_I unchecked_narrow (org.omg.CORBA.Object obj){
    if (obj == null)
      return null;
    else if (obj instanceof GalvaTiaMgr_I)
      return (GalvaTiaMgr_I)obj;
    else{
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _GalvaTiaMgr_IStub stub = new _GalvaTiaMgr_IStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
