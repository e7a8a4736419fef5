/*
 * Carries one Equipment_T as a CORBA out or inout parameter; provisionEquipment in the inventory
 * manager tie passes it so the delegate can return the created equipment.
 */
package equipment;

public final class Equipment_THolder
  implements org.omg.CORBA.portable.Streamable
{
  public equipment.Equipment_T value = null;

  public Equipment_THolder () {}
  public Equipment_THolder (equipment.Equipment_T initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.Equipment_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.Equipment_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.Equipment_THelper.type ();
  }
}
