package galvaTia;

/**
 * Passes a manager reference as an out or inout argument. _read and _write delegate to
 * GalvaTiaMgr_IHelper.
 */
public final class GalvaTiaMgr_IHolder implements org.omg.CORBA.portable.Streamable{
  public GalvaTiaMgr_I value = null;

  public GalvaTiaMgr_IHolder (){
  }
  public GalvaTiaMgr_IHolder (GalvaTiaMgr_I initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = GalvaTiaMgr_IHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    GalvaTiaMgr_IHelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return GalvaTiaMgr_IHelper.type ();
  }
}
