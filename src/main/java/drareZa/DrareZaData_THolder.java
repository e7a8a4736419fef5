package drareZa;

/**
 * Carries a single DrareZaData_T as an out parameter. value stays null until it is set or
 * read from a stream.
 */
public final class DrareZaData_THolder implements org.omg.CORBA.portable.Streamable
{
  public drareZa.DrareZaData_T value = null;

  public DrareZaData_THolder ()
  {
  }

  public DrareZaData_THolder (drareZa.DrareZaData_T initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = drareZa.DrareZaData_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    drareZa.DrareZaData_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return drareZa.DrareZaData_THelper.type ();
  }

}
