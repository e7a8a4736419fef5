package equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "EquipmentInventoryMgr_I".
*/

public final class EquipmentInventoryMgr_IHolder	implements Streamable
{
  /**
   * Null until set by a constructor, the caller or _read; _write sends it through the helper as an
   * object reference.
   */
  public EquipmentInventoryMgr_I value = null;

  public EquipmentInventoryMgr_IHolder ()
  {
  }

  public EquipmentInventoryMgr_IHolder (EquipmentInventoryMgr_I initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = equipment.EquipmentInventoryMgr_IHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    equipment.EquipmentInventoryMgr_IHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return equipment.EquipmentInventoryMgr_IHelper.type ();
  }

}
