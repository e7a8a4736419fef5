/*
 * Carries a ManagedElementIterator_I reference through an out or inout CORBA parameter, and hands
 * marshalling in both directions and the TypeCode to ManagedElementIterator_IHelper.
 */
package managedElement;

import org.omg.CORBA.portable.Streamable;

/**
*	managedElement/ManagedElementIterator_IHolder.java .
*/

public final class ManagedElementIterator_IHolder
	implements Streamable
{
  public ManagedElementIterator_I value = null;

  public ManagedElementIterator_IHolder ()
  {
  }

  public ManagedElementIterator_IHolder (final ManagedElementIterator_I initialValue)
  {
    value = initialValue;
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any previous reference with the one read from the stream.
    value = ManagedElementIterator_IHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    ManagedElementIterator_IHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ManagedElementIterator_IHelper.type ();
  }

}
