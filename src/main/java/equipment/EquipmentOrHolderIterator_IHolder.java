/*
 * Carries an iterator reference as a CORBA out or inout parameter, as getAllEquipment in the
 * inventory manager tie uses it; all marshalling goes through EquipmentOrHolderIterator_IHelper,
 * so only the reference is sent, not iterator state.
 */
package equipment;

public final class EquipmentOrHolderIterator_IHolder
  implements org.omg.CORBA.portable.Streamable
{
  public equipment.EquipmentOrHolderIterator_I value = null;

  public EquipmentOrHolderIterator_IHolder () {}
  public EquipmentOrHolderIterator_IHolder (equipment.EquipmentOrHolderIterator_I initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.EquipmentOrHolderIterator_IHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.EquipmentOrHolderIterator_IHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.EquipmentOrHolderIterator_IHelper.type ();
  }
}
