/*
 * Tie-style servant that inherits the request dispatch of _Common_IImplBase and forwards each of
 * its four operations unchanged to a separate Common_IOperations implementation. Exceptions from
 * that implementation pass straight through to the skeleton, which turns a
 * ProcessingFailureException into an exception reply.
 */
package common;

public class Common_I_Tie extends _Common_IImplBase {

    /**
     * Only the one-argument constructor sets this; every operation forwards to it.
     */
    private Common_IOperations _impl;

    public Common_I_Tie() {
    }

    public Common_I_Tie(Common_IOperations impl) {
        _impl = impl;
    }

    @Override
    public void setNativeEMSName(final globaldefs.NameAndStringValue_T objectName[], String newNativeEMSName)
            throws globaldefs.ProcessingFailureException {
        _impl.setNativeEMSName(objectName, newNativeEMSName);
    }

    @Override
    public void setUserLabel(final globaldefs.NameAndStringValue_T objectName[], String newUserLabel,
            boolean allowDuplicateUserLabels) throws globaldefs.ProcessingFailureException {
        _impl.setUserLabel(objectName, newUserLabel, allowDuplicateUserLabels);
    }

    @Override
    public void setOwner(final globaldefs.NameAndStringValue_T objectName[], String newOwner)
            throws globaldefs.ProcessingFailureException {
        _impl.setOwner(objectName, newOwner);
    }

    @Override
    public void getCapabilities(common.CapabilityList_THolder capabilities) throws globaldefs.ProcessingFailureException {
        _impl.getCapabilities(capabilities);
    }

}
