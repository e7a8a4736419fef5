/*
 * Wraps an EQTCreateData_T so it can travel as a CORBA out or inout parameter. _read, _write and
 * _type all pass straight through to EQTCreateData_THelper, and value is the only state.
 */
package equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of "EQTCreateData_T".
*/

public final class EQTCreateData_THolder	implements Streamable
{
  /**
   * Stays null until a constructor, the caller or _read sets it; _write hands whatever it holds to
   * the helper.
   */
  public EQTCreateData_T value = null;

  public EQTCreateData_THolder ()
  {
  }

  public EQTCreateData_THolder (EQTCreateData_T initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = equipment.EQTCreateData_THelper.read (i);
  }

  public void _write (OutputStream o)
  {
    equipment.EQTCreateData_THelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return equipment.EQTCreateData_THelper.type ();
  }

}
