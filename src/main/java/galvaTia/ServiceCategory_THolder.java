/*
 * Holds one ServiceCategory_T so an operation can return it through an out or inout argument;
 * reading and writing go through ServiceCategory_THelper, and value starts null.
 */
package galvaTia;

public final class ServiceCategory_THolder implements org.omg.CORBA.portable.Streamable{
  public ServiceCategory_T value = null;

  public ServiceCategory_THolder (){
  }
  public ServiceCategory_THolder (ServiceCategory_T initialValue){
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i){
    value = ServiceCategory_THelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o){
    ServiceCategory_THelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type (){
    return ServiceCategory_THelper.type ();
  }
}
