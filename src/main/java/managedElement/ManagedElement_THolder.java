/*
 * Holds a single ManagedElement_T so a remote call can hand one back to its caller, with
 * ManagedElement_THelper doing the reading, writing and TypeCode lookup.
 */
package managedElement;

import org.omg.CORBA.portable.Streamable;

/**
*	managedElement/ManagedElement_THolder.java .
*/

public final class ManagedElement_THolder
	implements Streamable
{
  /**
   * Stays null until assigned or read.
   */
  public ManagedElement_T value = null;

  public ManagedElement_THolder ()
  {
  }

  public ManagedElement_THolder (final ManagedElement_T initialValue)
  {
    value = initialValue;
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    value = ManagedElement_THelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    ManagedElement_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ManagedElement_THelper.type ();
  }

}
