/*
 * Carries the equipment-versus-holder discriminator as a CORBA out or inout parameter, leaving
 * marshalling and TypeCode lookup to EquipmentTypeQualifier_THelper.
 */
package equipment;

public final class EquipmentTypeQualifier_THolder
  implements org.omg.CORBA.portable.Streamable
{
  public equipment.EquipmentTypeQualifier_T value = null;

  public EquipmentTypeQualifier_THolder () {}
  public EquipmentTypeQualifier_THolder (equipment.EquipmentTypeQualifier_T initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the qualifier read from the stream, discarding the previous object.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.EquipmentTypeQualifier_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.EquipmentTypeQualifier_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.EquipmentTypeQualifier_THelper.type ();
  }
}
