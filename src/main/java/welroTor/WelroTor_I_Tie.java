/*
 * Server-side tie that forwards every WelroTor_I operation, including the inherited session
 * operations ping, endSession and associatedSession, to a supplied WelroTor_IOperations object.
 * The skeleton base class dispatches incoming requests to these methods, which pass the callers'
 * holders straight through.
 */
package welroTor;

import BeldaTro.EventChannelHolder;

import common.Common_IHolder;

import welroTor.WelroTor_IPackage.managerNames_THolder;

/**
* Generated from IDL interface "WelroTor_I".
*/

public class WelroTor_I_Tie
    extends _WelroTor_IImplBase
{
    /**
     * Leaves _impl null, so every forwarded call throws NullPointerException. The field is
     * private, and only the other constructor assigns it.
     */
    public WelroTor_I_Tie () {} ;

    public WelroTor_I_Tie (WelroTor_IOperations impl)
    {
        _impl = impl;
    }

    /**
     * The delegate must fill supportedManagerList.value; the skeleton writes that value into the
     * reply once this returns.
     */
    public void getSupportedManagers (managerNames_THolder supportedManagerList) throws globaldefs.ProcessingFailureException
    {
        _impl.getSupportedManagers (supportedManagerList);
    }
    public void getManager (String managerName, Common_IHolder managerInterface) throws globaldefs.ProcessingFailureException
    {
        _impl.getManager (managerName,managerInterface);
    }
    public void getEventChannel (EventChannelHolder eventChannel) throws globaldefs.ProcessingFailureException
    {
        _impl.getEventChannel (eventChannel);
    }
    /**
     * Remote callers reach this through the associatedSession attribute read, which the skeleton
     * dispatches as "_get_associatedSession".
     */
    public session.Session_I associatedSession ()
    {
        return _impl.associatedSession ();
    }
    public void ping ()
    {
        _impl.ping ();
    }
    public void endSession ()
    {
        _impl.endSession ();
    }

    // implementation all operations are delegated to
    private WelroTor_IOperations _impl;
}
