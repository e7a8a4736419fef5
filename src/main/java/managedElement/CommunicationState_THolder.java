/*
 * Wraps one CommunicationState_T so a CORBA call can return it through an out or inout parameter,
 * while CommunicationState_THelper does the reading, writing and TypeCode lookup.
 */
package managedElement;

import org.omg.CORBA.portable.Streamable;

/**
*	managedElement/CommunicationState_THolder.java .
*/

public final class CommunicationState_THolder
	implements Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public CommunicationState_T value = null;

  public CommunicationState_THolder ()
  {
  }

  public CommunicationState_THolder (final CommunicationState_T initialValue)
  {
    value = initialValue;
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    value = CommunicationState_THelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    CommunicationState_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CommunicationState_THelper.type ();
  }

}
