/*
 * Carries a HolderState_T as a CORBA out or inout parameter, with reading, writing and TypeCode
 * lookup all handled by HolderState_THelper.
 */
package equipment;

public final class HolderState_THolder
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by a constructor or by _read.
   */
  public equipment.HolderState_T value = null;

  public HolderState_THolder () {}
  public HolderState_THolder (equipment.HolderState_T initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = equipment.HolderState_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    equipment.HolderState_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return equipment.HolderState_THelper.type ();
  }
}
