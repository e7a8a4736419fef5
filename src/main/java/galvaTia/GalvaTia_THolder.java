package galvaTia;

/**
 * Carries one GalvaTia_T by reference. value starts null unless given to the constructor.
 */
public final class GalvaTia_THolder implements org.omg.CORBA.portable.Streamable{
  public GalvaTia_T value = null;

  public GalvaTia_THolder (){
  }
  public GalvaTia_THolder (GalvaTia_T initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = GalvaTia_THelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    GalvaTia_THelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return GalvaTia_THelper.type ();
  }
}
