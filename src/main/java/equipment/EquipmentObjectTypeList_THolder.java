/*
 * Wraps a String array so it can be passed as a CORBA out or inout parameter, leaving marshalling
 * and type information to EquipmentObjectTypeList_THelper.
 */
package equipment;

public final class EquipmentObjectTypeList_THolder
  implements org.omg.CORBA.portable.Streamable
{
  public String value [] = null;

  public EquipmentObjectTypeList_THolder () {}
  public EquipmentObjectTypeList_THolder (String[] initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly read array rather than filling the existing one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.EquipmentObjectTypeList_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.EquipmentObjectTypeList_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.EquipmentObjectTypeList_THelper.type ();
  }
}
