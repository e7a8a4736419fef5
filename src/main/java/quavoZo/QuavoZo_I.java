package quavoZo;

import mtnmVersion.Version_I;

import org.omg.CORBA.portable.IDLEntity;

/**
* Generated from IDL interface "QuavoZo_I".
*/

public interface QuavoZo_I 
    extends QuavoZo_IOperations,Version_I,IDLEntity
{
} // interface QuavoZo_I
