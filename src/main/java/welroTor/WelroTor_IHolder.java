package welroTor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "WelroTor_I".
*/

public final class WelroTor_IHolder	implements Streamable
{
  /**
   * Carries an WelroTor_I reference for out and inout parameters. The value starts null, and
   * _read replaces it with whatever the helper reads.
   */
  public WelroTor_I value = null;

  public WelroTor_IHolder ()
  {
  }

  public WelroTor_IHolder (WelroTor_I initialValue)
  {
    this.value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = welroTor.WelroTor_IHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    welroTor.WelroTor_IHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return welroTor.WelroTor_IHelper.type ();
  }

}
