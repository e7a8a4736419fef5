/*
 * Wraps one GCTProfileInfo_T so a called method can hand it back through a parameter; value starts
 * null, _read overwrites it from the stream via GCTProfileInfo_THelper, and _write sends it
 * through the same helper.
 */
package drareZa;

public final class GCTProfileInfo_THolder implements org.omg.CORBA.portable.Streamable
{
  public drareZa.GCTProfileInfo_T value = null;

  public GCTProfileInfo_THolder ()
  {
  }

  public GCTProfileInfo_THolder (drareZa.GCTProfileInfo_T initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = drareZa.GCTProfileInfo_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    drareZa.GCTProfileInfo_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return drareZa.GCTProfileInfo_THelper.type ();
  }

}
