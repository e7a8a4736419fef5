package drareZa;

// definition of concrete interface class
public interface DrareZaMgr_I extends DrareZaMgr_IOperations, common.Common_I, org.omg.CORBA.portable.IDLEntity
{
} // DrareZaMgr_I
