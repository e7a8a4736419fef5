/*
 * Combines GalvaTiaMgr_IOperations and common.Common_I into one CORBA interface type.
 */
package galvaTia;

public interface GalvaTiaMgr_I 
    extends GalvaTiaMgr_IOperations, common.Common_I, org.omg.CORBA.portable.IDLEntity{
}
