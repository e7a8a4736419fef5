/*
 * Carries a whole ManagedElement_T array as one CORBA out or inout value, with
 * ManagedElementList_THelper marshalling the sequence and supplying its TypeCode.
 */
package managedElement;

import org.omg.CORBA.portable.Streamable;

/**
*	managedElement/ManagedElementList_THolder.java .
*/

public final class ManagedElementList_THolder
	implements Streamable
{
  public ManagedElement_T value[] = null;

  public ManagedElementList_THolder ()
  {
  }

  public ManagedElementList_THolder (final ManagedElement_T[] initialValue)
  {
    value = initialValue;
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array reference as a whole rather than filling the existing array.
    value = ManagedElementList_THelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    ManagedElementList_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ManagedElementList_THelper.type ();
  }

}
