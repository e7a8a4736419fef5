/*
 * Carries one ServerLaunchCapability_T as an out parameter. value is null until set by the
 * constructor or by _read, which fills it from the stream through ServerLaunchCapability_THelper;
 * _write and _type also delegate to that helper, so the encoding lives there.
 */
package drareZa;

public final class ServerLaunchCapability_THolder implements org.omg.CORBA.portable.Streamable
{
  public drareZa.ServerLaunchCapability_T value = null;

  public ServerLaunchCapability_THolder ()
  {
  }

  public ServerLaunchCapability_THolder (drareZa.ServerLaunchCapability_T initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = drareZa.ServerLaunchCapability_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    drareZa.ServerLaunchCapability_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return drareZa.ServerLaunchCapability_THelper.type ();
  }

}
