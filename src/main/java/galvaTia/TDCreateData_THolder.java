/*
 * Holds one TDCreateData_T for CORBA out and inout parameters; value is null until set by the
 * constructor or by _read, which fills it through TDCreateData_THelper.
 */
package galvaTia;

public final class TDCreateData_THolder implements org.omg.CORBA.portable.Streamable{
  public TDCreateData_T value = null;

  public TDCreateData_THolder (){
  }
  public TDCreateData_THolder (TDCreateData_T initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = TDCreateData_THelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    TDCreateData_THelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return TDCreateData_THelper.type ();
  }
}
