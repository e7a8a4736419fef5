package quavoZo;

import welroTor.WelroTor_IHolder;

import braneVio.BraneVio_I;

/**
* Generated from IDL interface "QuavoZo_I".
*/

public class QuavoZo_I_Tie
    extends _QuavoZo_IImplBase
{
    /**
     * This leaves _impl null, so getWelroTor and getVersion throw NullPointerException until a
     * delegate is supplied.
     */
    public QuavoZo_I_Tie () {} ;

    /**
     * Credentials, client and holder are passed to impl unchanged.
     */
    public QuavoZo_I_Tie (QuavoZo_IOperations impl)
    {
        _impl = impl;
    }

    public void getWelroTor (String user, String password, BraneVio_I client, WelroTor_IHolder welroTorInterface) throws globaldefs.ProcessingFailureException
    {
        _impl.getWelroTor (user,password,client,welroTorInterface);
    }
    public String getVersion ()
    {
        return _impl.getVersion ();
    }

    // implementation all operations are delegated to
    private QuavoZo_IOperations _impl;
}
