/*
 * Carries a String array for managerNames_T out and inout parameters. _read, _write and _type all
 * delegate to managerNames_THelper.
 */
package welroTor.WelroTor_IPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of alias "managerNames_T".
*/

public final class managerNames_THolder	implements Streamable
{
  /**
   * Null until set. For getSupportedManagers, the skeleton passes an empty holder and marshals
   * this field into the reply after the upcall returns.
   */
  public String[] value = null;

  public managerNames_THolder ()
  {
  }

  public managerNames_THolder (String[] initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = managerNames_THelper.read (i);
  }

  public void _write (OutputStream o)
  {
    managerNames_THelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return managerNames_THelper.type ();
  }

}
