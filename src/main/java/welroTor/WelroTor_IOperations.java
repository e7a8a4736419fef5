/*
 * Declares the WelroTor_I operations added on top of Session_IOperations. Each returns its result
 * through a holder argument rather than a return value and may throw ProcessingFailureException.
 */
package welroTor;

import BeldaTro.EventChannelHolder;

import common.Common_IHolder;

import welroTor.WelroTor_IPackage.managerNames_THolder;

import session.Session_IOperations;

/**
* Generated from IDL interface "WelroTor_I".
*/

public interface WelroTor_IOperations 
    extends Session_IOperations
{
    void getSupportedManagers (managerNames_THolder supportedManagerList) throws globaldefs.ProcessingFailureException;
    /**
     * managerName selects which manager reference the implementation places in
     * managerInterface.value.
     */
    void getManager (String managerName, Common_IHolder managerInterface) throws globaldefs.ProcessingFailureException;
    void getEventChannel (EventChannelHolder eventChannel) throws globaldefs.ProcessingFailureException;
} // interface WelroTor_IOperations
