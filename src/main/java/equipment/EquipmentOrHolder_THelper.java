/*
 * Marshals EquipmentOrHolder_T, a union carrying either an Equipment_T or an EquipmentHolder_T,
 * chosen by an EquipmentTypeQualifier_T discriminator. write puts the discriminator first and then
 * only the matching branch, and read consumes them in the same order, so the two must stay in
 * step. type() builds the union TypeCode lazily and caches it for insert and the Holder.
 */
package equipment;

public abstract class EquipmentOrHolder_THelper
{
  private static String  _id = "IDL:mtnm.tmforum.org/equipment/EquipmentOrHolder_T:1.0";

  public static void insert (org.omg.CORBA.Any a, equipment.EquipmentOrHolder_T that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static equipment.EquipmentOrHolder_T extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // discriminator labels of the two union branches
      org.omg.CORBA.Any equipLabel = org.omg.CORBA.ORB.init ().create_any ();
      equipment.EquipmentTypeQualifier_THelper.insert (equipLabel, equipment.EquipmentTypeQualifier_T.EQT);
      org.omg.CORBA.Any holderLabel = org.omg.CORBA.ORB.init ().create_any ();
      equipment.EquipmentTypeQualifier_THelper.insert (holderLabel, equipment.EquipmentTypeQualifier_T.EQT_HOLDER);
      // Member order here ties label EQT to the equip branch and EQT_HOLDER to the holder branch,
      // matching the cases in read and write.
      __typeCode = org.omg.CORBA.ORB.init ().create_union_tc (equipment.EquipmentOrHolder_THelper.id (), "EquipmentOrHolder_T", equipment.EquipmentTypeQualifier_THelper.type (), new org.omg.CORBA.UnionMember[]{
        new org.omg.CORBA.UnionMember (
          "equip",
          equipLabel,
          equipment.Equipment_THelper.type (),
          null),
        new org.omg.CORBA.UnionMember (
          "holder",
          holderLabel,
          equipment.EquipmentHolder_THelper.type (),
          null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static equipment.EquipmentOrHolder_T read (org.omg.CORBA.portable.InputStream istream)
  {
    equipment.EquipmentOrHolder_T value = new equipment.EquipmentOrHolder_T ();
    equipment.EquipmentTypeQualifier_T _dis = null;
    _dis = (equipment.EquipmentTypeQualifier_T)equipment.EquipmentTypeQualifier_THelper.read (istream);
    // A discriminator matching neither case leaves no branch assigned on the new union, and
    // nothing more is read from the stream.
    switch (_dis.value ())
    {
      case equipment.EquipmentTypeQualifier_T._EQT:
      {
        equipment.Equipment_T equipValue = null;
        // The branch is read only after the discriminator, since the discriminator decides which
        // helper consumes the next bytes.
        equipValue = equipment.Equipment_THelper.read (istream);
        value.equip (equipValue);
        break;
      }
      case equipment.EquipmentTypeQualifier_T._EQT_HOLDER:
      {
        equipment.EquipmentHolder_T holderValue = null;
        holderValue = equipment.EquipmentHolder_THelper.read (istream);
        value.holder (holderValue);
        break;
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, equipment.EquipmentOrHolder_T value)
  {
    // For example, a value holding a holder writes the EQT_HOLDER discriminator and then the
    // EquipmentHolder_T through its helper, which read decodes back into value.holder.
    equipment.EquipmentTypeQualifier_THelper.write (ostream, value.discriminator ());
    switch (value.discriminator ().value ())
    {
      case equipment.EquipmentTypeQualifier_T._EQT:
        equipment.Equipment_THelper.write (ostream, value.equip ());
        break;
      case equipment.EquipmentTypeQualifier_T._EQT_HOLDER:
        equipment.EquipmentHolder_THelper.write (ostream, value.holder ());
        break;
    }
  }
}
