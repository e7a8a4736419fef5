package drareZa;

/**
 * Lets a whole DrareZaData_T array travel as an out parameter. value is null until it is set
 * or read from a stream.
 */
public final class DrareZaDataList_THolder implements org.omg.CORBA.portable.Streamable
{
  public drareZa.DrareZaData_T value[] = null;

  public DrareZaDataList_THolder ()
  {
  }

  public DrareZaDataList_THolder (drareZa.DrareZaData_T[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = drareZa.DrareZaDataList_THelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    drareZa.DrareZaDataList_THelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return drareZa.DrareZaDataList_THelper.type ();
  }

}
