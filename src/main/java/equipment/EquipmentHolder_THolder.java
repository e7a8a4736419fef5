/*
 * Wraps an EquipmentHolder_T for CORBA out and inout parameters. Marshalling in _read and _write,
 * and the type code from _type, all come from EquipmentHolder_THelper, and the public value field
 * is its single piece of state.
 */
package equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of "EquipmentHolder_T".
*/

public final class EquipmentHolder_THolder	implements Streamable
{
  /**
   * Null until a constructor, the caller or _read sets it; _read replaces it with what the helper
   * reads.
   */
  public EquipmentHolder_T value = null;

  public EquipmentHolder_THolder ()
  {
  }

  public EquipmentHolder_THolder (EquipmentHolder_T initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = equipment.EquipmentHolder_THelper.read (i);
  }

  public void _write (OutputStream o)
  {
    equipment.EquipmentHolder_THelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return equipment.EquipmentHolder_THelper.type ();
  }

}
