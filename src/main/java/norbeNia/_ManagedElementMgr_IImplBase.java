/*
 * Dispatches incoming CORBA requests for the ManagedElementMgr_I operations to abstract methods
 * that a concrete subclass implements. A static table maps each operation name to a case number.
 * _invoke looks the name up and reads the in-arguments from the request stream in declaration
 * order. It then allocates Holder objects for the out-arguments and calls the matching interface
 * method. It ends with either a normal reply carrying the Holder values or an exception reply
 * carrying a ProcessingFailureException. The name table and the repository id array are static,
 * shared by every instance, and not modified after class initialization.
 */
package norbeNia;

/**
 * Skeleton for interface ManagedElementMgr_I. Generated from IDL interface
 * "ManagedElementMgr_I".
 */

public abstract class _ManagedElementMgr_IImplBase extends org.omg.CORBA.portable.ObjectImpl implements ManagedElementMgr_I, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps operation name to case index for the switch in _invoke. Keys must be the exact
     * operation names sent on the wire; a misspelt key makes that operation fail with
     * BAD_OPERATION. The table is filled only by the static block below and only read afterwards,
     * so concurrent dispatch threads share it; Hashtable's synchronized methods cover those reads.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static {
        // Each index here must equal the case label that handles the operation, so 0 goes to
        // getAllManagedElements. Adding an operation means adding both a put with a fresh index
        // and a matching case; otherwise the lookup succeeds but lands in the default branch.
        _methods.put( "getAllManagedElements" , new java.lang.Integer(0));
        _methods.put( "getAllManagedElementNames" , new java.lang.Integer(1));
        _methods.put( "getContainingSubnetworkNames" , new java.lang.Integer(2));
        _methods.put( "getAllPTPs" , new java.lang.Integer(3));
        _methods.put( "getAllPTPNames" , new java.lang.Integer(4));
        _methods.put( "getTP" , new java.lang.Integer(5));
        _methods.put( "getManagedElement" , new java.lang.Integer(6));
        _methods.put( "getContainedPotentialTPs" , new java.lang.Integer(7));
        _methods.put( "getContainedPotentialTPNames" , new java.lang.Integer(8));
        _methods.put( "getContainedInUseTPs" , new java.lang.Integer(9));
        _methods.put( "getContainedInUseTPNames" , new java.lang.Integer(10));
        _methods.put( "getContainedCurrentTPs" , new java.lang.Integer(11));
        _methods.put( "getContainedCurrentTPNames" , new java.lang.Integer(12));
        _methods.put( "getContainingTPs" , new java.lang.Integer(13));
        _methods.put( "getContainingTPNames" , new java.lang.Integer(14));
        _methods.put( "getAllActiveAlarms" , new java.lang.Integer(15));
        _methods.put( "setTPData" , new java.lang.Integer(16));
        _methods.put( "getAllCrossConnections" , new java.lang.Integer(17));
        _methods.put( "setNativeEMSName" , new java.lang.Integer(18));
        _methods.put( "setUserLabel" , new java.lang.Integer(19));
        _methods.put( "setOwner" , new java.lang.Integer(20));
        // Indices run 0 through 21 without gaps, one per case in _invoke.
        _methods.put( "getCapabilities" , new java.lang.Integer(21));
    }
    /**
     * Repository ids returned by _ids, with the most derived interface first and then the
     * inherited common interface. ObjectImpl's type checks consult this list, so a servant of this
     * class reports itself as both interfaces.
     */
    private static java.lang.String[] __ids = {
        "IDL:mtnm.tmforum.org/norbeNia/ManagedElementMgr_I:1.0" , 
        "IDL:mtnm.tmforum.org/common/Common_I:1.0"
    };

    /**
     * Called by the ORB once per request with the operation name, the request body positioned at
     * the first in-argument, and a handler for building the reply. Every recognised branch either
     * assigns _output or throws, so a known operation never returns null. Only
     * ProcessingFailureException becomes a user exception reply; any other exception thrown by an
     * implementation leaves this method and is handled by the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method , org.omg.CORBA.portable.InputStream _input , org.omg.CORBA.portable.ResponseHandler handler) {

    // Stays null until a branch creates either a normal or an exception reply.
    org.omg.CORBA.portable.OutputStream _output = null;

        // Example: the name "getTP" yields Integer 5 and selects case 5, while a name absent from
        // the table yields null.
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        // Unknown operation: no argument has been read yet. Minor code 0 with COMPLETED_MAYBE is
        // raised to the caller as a system exception.
        if (__method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case follows the same order: read all in-arguments, call the implementation, then
        // create the reply and write the out-values. The reads must match what the client
        // marshals, type for type and in sequence; reading one field out of place shifts every
        // later read.
        switch (__method.intValue()) {

            case 0: { // getAllManagedElements
                try {
                    // An unsigned 32-bit count read into a Java int, so wire values above
                    // 2147483647 arrive negative; for example 4294967295 becomes -1. It is passed
                    // unchanged to the implementation as its how_many argument.
                    int how_many = _input.read_ulong();
                    // Out-arguments start as empty Holders. The implementation is expected to set
                    // their value fields, which are written to the reply after it returns.
                    managedElement.ManagedElementList_THolder meList = new managedElement.ManagedElementList_THolder();
                    managedElement.ManagedElementIterator_IHolder meIt = new managedElement.ManagedElementIterator_IHolder();
                    // Called before createReply, so a ProcessingFailureException thrown here
                    // arrives before any normal reply has been started and the catch can build the
                    // exception reply instead.
                    getAllManagedElements(how_many , meList , meIt);
                    // createReply allocates the stream that carries the result; nothing may be
                    // written to the reply before this call.
                    _output = handler.createReply();
                    // List first, then iterator reference; the client reads the out-values in this
                    // same order.
                    managedElement.ManagedElementList_THelper.write(_output , meList.value);
                    managedElement.ManagedElementIterator_IHelper.write(_output , meIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    // The exception reply takes the place of a normal one. The exception is
                    // marshalled with its helper so the client can rebuild the typed exception.
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 1: { // getAllManagedElementNames
                try {
                    int how_many = _input.read_ulong();
                    globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
                    globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
                    // Same pattern as case 0, but the list and iterator carry naming attributes
                    // instead of full managed element records.
                    getAllManagedElementNames(how_many , nameList , nameIt);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , nameList.value);
                    globaldefs.NamingAttributesIterator_IHelper.write(_output , nameIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 2: { // getContainingSubnetworkNames
                try {
                    // The managed element name arrives as a NameAndStringValue_T array read by the
                    // NamingAttributes helper. It is the only in-argument, and the single
                    // out-value is a list of names with no iterator.
                    globaldefs.NameAndStringValue_T[] managedElementName = globaldefs.NamingAttributes_THelper.read(_input);
                    globaldefs.NamingAttributesList_THolder subnetNames = new globaldefs.NamingAttributesList_THolder();
                    getContainingSubnetworkNames(managedElementName , subnetNames);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , subnetNames.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 3: { // getAllPTPs
                try {
                    // The argument order is name, two layer rate lists, then the count. Both lists
                    // have the same wire type, so swapping these two reads would still run but
                    // hand each list to the wrong parameter.
                    globaldefs.NameAndStringValue_T[] managedElementName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] tpLayerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    short[] connectionLayerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder();
                    terminationPoint.TerminationPointIterator_IHolder tpIt = new terminationPoint.TerminationPointIterator_IHolder();
                    // Parameters are passed in the order they were read, with the two Holders
                    // last.
                    getAllPTPs(managedElementName , tpLayerRateList , connectionLayerRateList , how_many , tpList , tpIt);
                    _output = handler.createReply();
                    terminationPoint.TerminationPointList_THelper.write(_output , tpList.value);
                    terminationPoint.TerminationPointIterator_IHelper.write(_output , tpIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 4: { // getAllPTPNames
                try {
                    globaldefs.NameAndStringValue_T[] managedElementName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] tpLayerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    short[] connectionLayerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
                    globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
                    // Mirrors case 3 argument for argument; only the out-values differ, being
                    // names and a names iterator.
                    getAllPTPNames(managedElementName , tpLayerRateList , connectionLayerRateList , how_many , nameList , nameIt);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , nameList.value);
                    globaldefs.NamingAttributesIterator_IHelper.write(_output , nameIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 5: { // getTP
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    terminationPoint.TerminationPoint_THolder tp = new terminationPoint.TerminationPoint_THolder();
                    // Single-object lookup: one Holder, and no count or iterator in either
                    // direction.
                    getTP(tpName , tp);
                    _output = handler.createReply();
                    terminationPoint.TerminationPoint_THelper.write(_output , tp.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 6: { // getManagedElement
                try {
                    globaldefs.NameAndStringValue_T[] managedElementName = globaldefs.NamingAttributes_THelper.read(_input);
                    managedElement.ManagedElement_THolder me = new managedElement.ManagedElement_THolder();
                    getManagedElement(managedElementName , me);
                    _output = handler.createReply();
                    // Written only when getManagedElement returns normally; on failure the catch
                    // below writes the exception instead.
                    managedElement.ManagedElement_THelper.write(_output , me.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 7: { // getContainedPotentialTPs
                try {
                    // Cases 7 through 12 share one argument layout: a termination point name, one
                    // layer rate list and a count. They differ only in the method called and in
                    // whether full termination point records or just names are returned.
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder();
                    terminationPoint.TerminationPointIterator_IHolder tpIt = new terminationPoint.TerminationPointIterator_IHolder();
                    getContainedPotentialTPs(tpName , layerRateList , how_many , tpList , tpIt);
                    _output = handler.createReply();
                    terminationPoint.TerminationPointList_THelper.write(_output , tpList.value);
                    terminationPoint.TerminationPointIterator_IHelper.write(_output , tpIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 8: { // getContainedPotentialTPNames
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
                    globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
                    // Names variant of case 7; the arguments are read exactly as there.
                    getContainedPotentialTPNames(tpName , layerRateList , how_many , nameList , nameIt);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , nameList.value);
                    globaldefs.NamingAttributesIterator_IHelper.write(_output , nameIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 9: { // getContainedInUseTPs
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder();
                    terminationPoint.TerminationPointIterator_IHolder tpIt = new terminationPoint.TerminationPointIterator_IHolder();
                    // In-use variant of the layout described at case 7, returning full records
                    // plus an iterator.
                    getContainedInUseTPs(tpName , layerRateList , how_many , tpList , tpIt);
                    _output = handler.createReply();
                    terminationPoint.TerminationPointList_THelper.write(_output , tpList.value);
                    terminationPoint.TerminationPointIterator_IHelper.write(_output , tpIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 10: { // getContainedInUseTPNames
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
                    globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
                    getContainedInUseTPNames(tpName , layerRateList , how_many , nameList , nameIt);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , nameList.value);
                    globaldefs.NamingAttributesIterator_IHelper.write(_output , nameIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 11: { // getContainedCurrentTPs
                try {
                    // Current variant of the same layout; reading and reply order match cases 7
                    // and 9.
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder();
                    terminationPoint.TerminationPointIterator_IHolder tpIt = new terminationPoint.TerminationPointIterator_IHolder();
                    getContainedCurrentTPs(tpName , layerRateList , how_many , tpList , tpIt);
                    _output = handler.createReply();
                    terminationPoint.TerminationPointList_THelper.write(_output , tpList.value);
                    terminationPoint.TerminationPointIterator_IHelper.write(_output , tpIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 12: { // getContainedCurrentTPNames
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    short[] layerRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
                    globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
                    // Names variant of case 11, with the same three in-arguments.
                    getContainedCurrentTPNames(tpName , layerRateList , how_many , nameList , nameIt);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , nameList.value);
                    globaldefs.NamingAttributesIterator_IHelper.write(_output , nameIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 13: { // getContainingTPs
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder();
                    // No count is read for this operation, so the reply carries just the list and
                    // no iterator reference.
                    getContainingTPs(tpName , tpList);
                    _output = handler.createReply();
                    terminationPoint.TerminationPointList_THelper.write(_output , tpList.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 14: { // getContainingTPNames
                try {
                    globaldefs.NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_input);
                    globaldefs.NamingAttributesList_THolder tpNameList = new globaldefs.NamingAttributesList_THolder();
                    // The Holder here is a naming list, so the reply carries the names of the
                    // containing termination points rather than their records.
                    getContainingTPNames(tpName , tpNameList);
                    _output = handler.createReply();
                    globaldefs.NamingAttributesList_THelper.write(_output , tpNameList.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 15: { // getAllActiveAlarms
                try {
                    globaldefs.NameAndStringValue_T[] meName = globaldefs.NamingAttributes_THelper.read(_input);
                    // Two exclusion lists follow the name, probable cause strings and then
                    // perceived severities, and both are read before the count.
                    java.lang.String[] excludeProbCauseList = notifications.ProbableCauseList_THelper.read(_input);
                    notifications.PerceivedSeverity_T[] excludeSeverityList = notifications.PerceivedSeverityList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    notifications.EventList_THolder eventList = new notifications.EventList_THolder();
                    notifications.EventIterator_IHolder eventIt = new notifications.EventIterator_IHolder();
                    getAllActiveAlarms(meName , excludeProbCauseList , excludeSeverityList , how_many , eventList , eventIt);
                    _output = handler.createReply();
                    notifications.EventList_THelper.write(_output , eventList.value);
                    notifications.EventIterator_IHelper.write(_output , eventIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 16: { // setTPData
                try {
                    // The in-argument is a whole structure read by its helper. The reply returns
                    // the termination point as the implementation left it in modifiedTP.
                    subnetworkConnection.TPData_T tpInfo = subnetworkConnection.TPData_THelper.read(_input);
                    terminationPoint.TerminationPoint_THolder modifiedTP = new terminationPoint.TerminationPoint_THolder();
                    setTPData(tpInfo , modifiedTP);
                    _output = handler.createReply();
                    terminationPoint.TerminationPoint_THelper.write(_output , modifiedTP.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 17: { // getAllCrossConnections
                try {
                    globaldefs.NameAndStringValue_T[] managedElementName = globaldefs.NamingAttributes_THelper.read(_input);
                    // Only one rate list here, unlike the termination point queries above, so the
                    // count follows immediately after it.
                    short[] connectionRateList = meltaRia.LayerRateList_THelper.read(_input);
                    int how_many = _input.read_ulong();
                    subnetworkConnection.CrossConnectList_THolder ccList = new subnetworkConnection.CrossConnectList_THolder();
                    subnetworkConnection.CCIterator_IHolder ccIt = new subnetworkConnection.CCIterator_IHolder();
                    getAllCrossConnections(managedElementName , connectionRateList , how_many , ccList , ccIt);
                    _output = handler.createReply();
                    subnetworkConnection.CrossConnectList_THelper.write(_output , ccList.value);
                    subnetworkConnection.CCIterator_IHelper.write(_output , ccIt.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 18: { // setNativeEMSName
                try {
                    globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_input);
                    // read_string decodes a CORBA string, and the value is passed to the
                    // implementation as is.
                    java.lang.String nativeEMSName = _input.read_string();
                    setNativeEMSName(objectName , nativeEMSName);
                    // There are no out-values and no result, so the normal reply has an empty
                    // body. It is still created because an empty normal reply is what tells the
                    // caller the call succeeded.
                    _output = handler.createReply();
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 19: { // setUserLabel
                try {
                    globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_input);
                    java.lang.String userLabel = _input.read_string();
                    // The boolean is read after the label, matching the parameter order of
                    // setUserLabel.
                    boolean enforceUniqueness = _input.read_boolean();
                    setUserLabel(objectName , userLabel , enforceUniqueness);
                    _output = handler.createReply();
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 20: { // setOwner
                try {
                    globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_input);
                    // Same layout as setNativeEMSName, a name then one string, also with an empty
                    // reply body.
                    java.lang.String owner = _input.read_string();
                    setOwner(objectName , owner);
                    _output = handler.createReply();
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            case 21: { // getCapabilities
                try {
                    // Takes no in-arguments, so nothing is read from _input before the call.
                    common.CapabilityList_THolder capabilities = new common.CapabilityList_THolder();
                    getCapabilities(capabilities);
                    _output = handler.createReply();
                    common.CapabilityList_THelper.write(_output , capabilities.value);
                }
                catch(globaldefs.ProcessingFailureException $ex) {
                    _output = handler.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(_output , $ex);
                }
                break;
            }

            // Reached only if a table index has no matching case label. It raises the same system
            // exception as an unknown name.
            default: {
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
            }
        }

        // For a known operation this is the normal or exception reply built in the selected case,
        // which the ORB then sends to the caller.
        return _output;
    }

    public java.lang.String[] _ids() {
        // Returns a copy so that callers cannot alter the shared static array.
        return (java.lang.String[])__ids.clone();
    }

}
