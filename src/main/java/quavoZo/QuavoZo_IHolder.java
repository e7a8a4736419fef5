package quavoZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "QuavoZo_I".
*/

public final class QuavoZo_IHolder	implements Streamable
{
  /**
   * Carries an QuavoZo_I reference for out and inout parameters. It starts null and is
   * filled by _read or by the caller.
   */
  public QuavoZo_I value = null;

  public QuavoZo_IHolder ()
  {
  }

  public QuavoZo_IHolder (QuavoZo_I initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = quavoZo.QuavoZo_IHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    quavoZo.QuavoZo_IHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return quavoZo.QuavoZo_IHelper.type ();
  }

}
