package norbeNia;

/**
 * norbeNia/ManagedElementMgr_I.java .
*/

public interface ManagedElementMgr_I
	extends ManagedElementMgr_IOperations, common.Common_I, org.omg.CORBA.portable.IDLEntity
{
} // interface ManagedElementMgr_I
