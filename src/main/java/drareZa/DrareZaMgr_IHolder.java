/*
 * Carries a DrareZaMgr_I reference as an out parameter; _read replaces value with what
 * DrareZaMgr_IHelper reads from the stream, and _write passes the current value, possibly null, to
 * that helper.
 */
package drareZa;

public final class DrareZaMgr_IHolder implements org.omg.CORBA.portable.Streamable
{
  public drareZa.DrareZaMgr_I value = null;

  public DrareZaMgr_IHolder ()
  {
  }

  public DrareZaMgr_IHolder (drareZa.DrareZaMgr_I initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = drareZa.DrareZaMgr_IHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    drareZa.DrareZaMgr_IHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return drareZa.DrareZaMgr_IHelper.type ();
  }

}
