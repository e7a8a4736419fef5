/*
 * Holds an array of equipment-or-holder unions as a CORBA out or inout parameter, filled for
 * instance by getContainedEquipment and getAllEquipment; marshalling is left to
 * EquipmentOrHolderList_THelper.
 */
package equipment;

public final class EquipmentOrHolderList_THolder
  implements org.omg.CORBA.portable.Streamable
{
  public equipment.EquipmentOrHolder_T value [] = null;

  public EquipmentOrHolderList_THolder () {}
  public EquipmentOrHolderList_THolder (equipment.EquipmentOrHolder_T[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.EquipmentOrHolderList_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.EquipmentOrHolderList_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.EquipmentOrHolderList_THelper.type ();
  }
}
