/*
 * Holds one ServiceState_T that the ORB fills through _read and sends through _write. All three
 * Streamable methods pass the encoding and type description to ServiceState_THelper, so the holder
 * has no encoding logic of its own.
 */
package equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for ServiceState_T out and inout parameters.
 */
public final class ServiceState_THolder 
      implements Streamable
{
  /**
   * Null after the no-argument constructor until the caller assigns it or _read fills it.
   */
  public ServiceState_T value;
  
  public ServiceState_THolder()
  {
  }
  
  public ServiceState_THolder(ServiceState_T initialValue)
  {
    value = initialValue;
  }
  
  public void _read(InputStream i)
  {
    value = ServiceState_THelper.read(i);
  }
  
  public void _write(OutputStream o)
  {
    ServiceState_THelper.write(o,value);
  }
  
  public TypeCode _type()
  {
    return ServiceState_THelper.type();
  }
  
}
