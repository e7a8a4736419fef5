/*
 * Converts iterator object references to and from CORBA streams and Any values, and narrows
 * generic references to the iterator interface. read and write move only the object reference,
 * with read returning a stub through narrow. type() builds the interface TypeCode once and caches
 * it for insert and the Holder.
 */
package equipment;

public abstract class EquipmentOrHolderIterator_IHelper
{
  private static String  _id = "IDL:mtnm.tmforum.org/equipment/EquipmentOrHolderIterator_I:1.0";

  public static void insert (org.omg.CORBA.Any a, equipment.EquipmentOrHolderIterator_I that)
  {
    // The reference is written to a scratch stream and then read back into the Any, which stores
    // it together with its TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static equipment.EquipmentOrHolderIterator_I extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build and store only one TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (equipment.EquipmentOrHolderIterator_IHelper.id (), "EquipmentOrHolderIterator_I");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static equipment.EquipmentOrHolderIterator_I read (org.omg.CORBA.portable.InputStream istream)
  {
    return (equipment.EquipmentOrHolderIterator_I)equipment.EquipmentOrHolderIterator_IHelper.narrow (
    istream.read_Object (equipment._EquipmentOrHolderIterator_IStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, equipment.EquipmentOrHolderIterator_I value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * A null reference yields null, and a local object already implementing the interface is
   * returned as is. Otherwise _is_a asks the object whether it supports this repository ID and
   * BAD_PARAM is thrown if not. If it does, a new stub is wrapped around the object's delegate.
   */
  public static equipment.EquipmentOrHolderIterator_I narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof equipment.EquipmentOrHolderIterator_I)
      return (equipment.EquipmentOrHolderIterator_I)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      equipment._EquipmentOrHolderIterator_IStub stub = new equipment._EquipmentOrHolderIterator_IStub ();
      stub._set_delegate(delegate);
      return (equipment.EquipmentOrHolderIterator_I) stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so no type query is sent and BAD_PARAM is never
   * raised here.
   */
  public static equipment.EquipmentOrHolderIterator_I unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof equipment.EquipmentOrHolderIterator_I)
      return (equipment.EquipmentOrHolderIterator_I)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      equipment._EquipmentOrHolderIterator_IStub stub = new equipment._EquipmentOrHolderIterator_IStub ();
      stub._set_delegate(delegate);
      return (equipment.EquipmentOrHolderIterator_I) stub;
    }
  }
}
