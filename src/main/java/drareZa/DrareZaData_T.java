/*
 * Plain data record for a GCT command: three strings for scope, context and command, plus a
 * name/value list, all public and null unless the four-argument constructor fills them.
 */
package drareZa;

public final class DrareZaData_T implements org.omg.CORBA.portable.IDLEntity
{
  public String gctScope = null;
  public String gctContext = null;
  public String gctCommand = null;
  public globaldefs.NameAndStringValue_T additionalInfo[] = null;

  public DrareZaData_T ()
  {
  } // ctor

  public DrareZaData_T (String _gctScope, String _gctContext, String _gctCommand, globaldefs.NameAndStringValue_T[] _additionalInfo)
  {
    gctScope = _gctScope;
    gctContext = _gctContext;
    gctCommand = _gctCommand;
    additionalInfo = _additionalInfo;
  } // ctor

} // class DrareZaData_T
