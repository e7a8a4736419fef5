/*
 * Passes a ManagedElementMgr_I reference as a CORBA out or inout parameter, with
 * ManagedElementMgr_IHelper handling marshalling in both directions and the TypeCode.
 */
package norbeNia;

import org.omg.CORBA.portable.Streamable;

/**
*	norbeNia/ManagedElementMgr_IHolder.java .
*/

public final class ManagedElementMgr_IHolder
	implements Streamable
{
  public ManagedElementMgr_I value = null;

  public ManagedElementMgr_IHolder ()
  {
  }

  public ManagedElementMgr_IHolder (final ManagedElementMgr_I initialValue)
  {
    value = initialValue;
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with the reference read from the stream.
    value = ManagedElementMgr_IHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    ManagedElementMgr_IHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ManagedElementMgr_IHelper.type ();
  }

}
