/*
 * The operations of the Common_I CORBA interface: renaming, relabelling and reassigning an object
 * identified by its name attributes, and returning a capability list through a holder. Each can
 * fail with ProcessingFailureException.
 */
package common;

/**
 * Describes the Common_I interface 接口  
 */
public interface Common_IOperations {

    void setNativeEMSName(globaldefs.NameAndStringValue_T objectName[], String newNativeEMSName) throws globaldefs.ProcessingFailureException;

    void setUserLabel(globaldefs.NameAndStringValue_T objectName[], String newUserLabel, boolean allowDuplicateUserLabels)
            throws globaldefs.ProcessingFailureException;

    void setOwner(globaldefs.NameAndStringValue_T objectName[], String newOwner) throws globaldefs.ProcessingFailureException;

    void getCapabilities(common.CapabilityList_THolder capabilities) throws globaldefs.ProcessingFailureException;
}
