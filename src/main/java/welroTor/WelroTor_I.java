package welroTor;

import org.omg.CORBA.portable.IDLEntity;

import session.Session_I;

/**
* Generated from IDL interface "WelroTor_I".
*/

public interface WelroTor_I 
    extends WelroTor_IOperations,Session_I,IDLEntity
{
} // interface WelroTor_I
