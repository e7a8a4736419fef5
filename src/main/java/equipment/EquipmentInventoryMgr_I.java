package equipment;

import common.Common_I;

import org.omg.CORBA.portable.IDLEntity;

/**
* Generated from IDL interface "EquipmentInventoryMgr_I".
*/

public interface EquipmentInventoryMgr_I 
    extends EquipmentInventoryMgr_IOperations,Common_I,IDLEntity
{
} // interface EquipmentInventoryMgr_I
