package galvaTia;

/**
 * Lets an operation hand back a GalvaTiaIterator_I through an out parameter. value is
 * null until filled.
 */
public final class GalvaTiaIterator_IHolder implements org.omg.CORBA.portable.Streamable{
  public GalvaTiaIterator_I value = null;

  public GalvaTiaIterator_IHolder (){
  }
  public GalvaTiaIterator_IHolder (GalvaTiaIterator_I initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = GalvaTiaIterator_IHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    GalvaTiaIterator_IHelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return GalvaTiaIterator_IHelper.type ();
  }
}
