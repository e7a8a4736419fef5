/*
 * Joins the protection operations and the Common_I operations into one CORBA-mapped interface.
 */
package protection;

import common.Common_I;

import org.omg.CORBA.portable.IDLEntity;

public interface ProtectionMgr_I
    extends ProtectionMgr_IOperations, Common_I, IDLEntity {}
