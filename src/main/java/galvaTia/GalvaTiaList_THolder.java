/*
 * Carries an array of GalvaTia_T as a CORBA out or inout argument; _read and _write hand the whole
 * array to GalvaTiaList_THelper, and value stays null until set.
 */
package galvaTia;

public final class GalvaTiaList_THolder implements org.omg.CORBA.portable.Streamable{
  public GalvaTia_T[] value = null;

  public GalvaTiaList_THolder (){
  }
  public GalvaTiaList_THolder (GalvaTia_T[] initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = GalvaTiaList_THelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    GalvaTiaList_THelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return GalvaTiaList_THelper.type ();
  }
}
