/*
 * Receives EquipmentInventoryMgr_I requests on the server side and turns each one into a call on
 * an abstract method that a subclass implements. _invoke looks up the operation name in the static
 * _methods table and reads the in arguments from the request stream in their declared order. It
 * then creates empty holders for the out arguments, calls the implementation, and writes the
 * filled holders into a reply stream obtained from the ResponseHandler. A
 * ProcessingFailureException thrown by the implementation is sent back as an exception reply
 * instead. _ids supplies the repository IDs the ORB uses to tell which interfaces this object
 * supports.
 */
package equipment;

/**
 * Server-side skeleton that dispatches EquipmentInventoryMgr_I requests to the implementation.
 */
public abstract class _EquipmentInventoryMgr_IImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements equipment.EquipmentInventoryMgr_I, org.omg.CORBA.portable.InvokeHandler
{

  // Maps operation names to their index in the _invoke switch
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Runs once when the class loads, so the table is complete before any request reaches _invoke.
   * The sixteen keys are the exact operation strings the ORB passes in, and each integer must
   * equal a case label in _invoke, so adding an operation means adding both an entry here and a
   * case.
   */
  static
  {
    _methods.put ("provisionEquipment", new java.lang.Integer (0));
    _methods.put ("unprovisionEquipment", new java.lang.Integer (1));
    _methods.put ("setAlarmReportingOn", new java.lang.Integer (2));
    _methods.put ("setAlarmReportingOff", new java.lang.Integer (3));
    _methods.put ("getContainedEquipment", new java.lang.Integer (4));
    _methods.put ("getEquipment", new java.lang.Integer (5));
    _methods.put ("getAllEquipment", new java.lang.Integer (6));
    _methods.put ("getAllEquipmentNames", new java.lang.Integer (7));
    _methods.put ("getAllSupportedPTPs", new java.lang.Integer (8));
    _methods.put ("getAllSupportedPTPNames", new java.lang.Integer (9));
    _methods.put ("getAllSupportingEquipment", new java.lang.Integer (10));
    _methods.put ("getAllSupportingEquipmentNames", new java.lang.Integer (11));
    _methods.put ("setNativeEMSName", new java.lang.Integer (12));
    _methods.put ("setUserLabel", new java.lang.Integer (13));
    _methods.put ("setOwner", new java.lang.Integer (14));
    _methods.put ("getCapabilities", new java.lang.Integer (15));
  }
  
  /**
   * The ORB calls this once per incoming request, with in positioned at the first argument. Every
   * case that finishes assigns out on both its normal path and its exception path, so the returned
   * stream is always either a normal reply or an exception reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Hashtable.get yields null for any name this interface does not define, and such a request is
    // answered with BAD_OPERATION before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    
    switch (__method.intValue ())
    {
       //  equipment/EquipmentInventoryMgr_I/provisionEquipment
       case 0:  
       {
         try {
           // Arguments must be read in the same order, with the same helpers, that the client stub
           // used to write them. The out argument gets an empty holder whose value is written back
           // after the call.
           equipment.EQTCreateData_T equipmentCreateData = equipment.EQTCreateData_THelper.read (in);
           equipment.Equipment_THolder createdEquipment = new equipment.Equipment_THolder ();
           this.provisionEquipment (equipmentCreateData, createdEquipment);
           // The reply stream is created only after the implementation returns, so a failure
           // raised during the call leads to an exception reply with no normal reply started.
           out = rh.createReply();
           equipment.Equipment_THelper.write (out, createdEquipment.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           // Only ProcessingFailureException is turned into a reply here. Any other exception
           // thrown by the implementation leaves _invoke uncaught and goes to the ORB.
           out = rh.createExceptionReply ();
           // The exception is written with its helper so that the client can rebuild it as the
           // same typed exception.
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/unprovisionEquipment
       case 1:  
       {
         try {
           // This operation takes only an in argument, so after the call the reply carries no
           // body.
           globaldefs.NameAndStringValue_T equipmentName[] = globaldefs.NamingAttributes_THelper.read (in);
           this.unprovisionEquipment (equipmentName);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/setAlarmReportingOn
       case 2:  
       {
         try {
           globaldefs.NameAndStringValue_T equipmentOrHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           this.setAlarmReportingOn (equipmentOrHolderName);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/setAlarmReportingOff
       case 3:  
       {
         try {
           // Same shape as setAlarmReportingOn; only the implementation method that is called
           // differs.
           globaldefs.NameAndStringValue_T equipmentOrHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           this.setAlarmReportingOff (equipmentOrHolderName);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getContainedEquipment
       case 4:  
       {
         try {
           globaldefs.NameAndStringValue_T equipmentHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           equipment.EquipmentOrHolderList_THolder equipmentOrHolderList = new equipment.EquipmentOrHolderList_THolder ();
           this.getContainedEquipment (equipmentHolderName, equipmentOrHolderList);
           out = rh.createReply();
           equipment.EquipmentOrHolderList_THelper.write (out, equipmentOrHolderList.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getEquipment
       case 5:  
       {
         try {
           globaldefs.NameAndStringValue_T equipmentOrHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           // Returns one EquipmentOrHolder_T through a holder instead of a list, looked up by a
           // single name.
           equipment.EquipmentOrHolder_THolder equip = new equipment.EquipmentOrHolder_THolder ();
           this.getEquipment (equipmentOrHolderName, equip);
           out = rh.createReply();
           equipment.EquipmentOrHolder_THelper.write (out, equip.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllEquipment
       case 6:  
       {
         try {
           globaldefs.NameAndStringValue_T meOrHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           // how_many is an IDL unsigned long held in a signed Java int, so a count above
           // 2147483647 arrives negative: 4294967295, for example, becomes -1. The implementation
           // receives the value unchanged.
           int how_many = in.read_ulong ();
           equipment.EquipmentOrHolderList_THolder eqList = new equipment.EquipmentOrHolderList_THolder ();
           equipment.EquipmentOrHolderIterator_IHolder eqIt = new equipment.EquipmentOrHolderIterator_IHolder ();
           this.getAllEquipment (meOrHolderName, how_many, eqList, eqIt);
           out = rh.createReply();
           // Out values go into the reply in declared order, the list first and then the iterator
           // reference. Reversing the two writes would misalign the client's reads.
           equipment.EquipmentOrHolderList_THelper.write (out, eqList.value);
           equipment.EquipmentOrHolderIterator_IHelper.write (out, eqIt.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllEquipmentNames
       case 7:  
       {
         try {
           globaldefs.NameAndStringValue_T meOrHolderName[] = globaldefs.NamingAttributes_THelper.read (in);
           int how_many = in.read_ulong ();
           globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder ();
           globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder ();
           this.getAllEquipmentNames (meOrHolderName, how_many, nameList, nameIt);
           out = rh.createReply();
           globaldefs.NamingAttributesList_THelper.write (out, nameList.value);
           globaldefs.NamingAttributesIterator_IHelper.write (out, nameIt.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllSupportedPTPs
       case 8:  
       {
         try {
           globaldefs.NameAndStringValue_T equipmentName[] = globaldefs.NamingAttributes_THelper.read (in);
           int how_many = in.read_ulong ();
           // Follows the same list-plus-iterator pattern as getAllEquipment, here with the
           // termination point types from the terminationPoint package.
           terminationPoint.TerminationPointList_THolder tpList = new terminationPoint.TerminationPointList_THolder ();
           terminationPoint.TerminationPointIterator_IHolder tpIt = new terminationPoint.TerminationPointIterator_IHolder ();
           this.getAllSupportedPTPs (equipmentName, how_many, tpList, tpIt);
           out = rh.createReply();
           terminationPoint.TerminationPointList_THelper.write (out, tpList.value);
           terminationPoint.TerminationPointIterator_IHelper.write (out, tpIt.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllSupportedPTPNames
       case 9:  
       {
         try {
           globaldefs.NameAndStringValue_T equipmentName[] = globaldefs.NamingAttributes_THelper.read (in);
           int how_many = in.read_ulong ();
           globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder ();
           globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder ();
           this.getAllSupportedPTPNames (equipmentName, how_many, nameList, nameIt);
           out = rh.createReply();
           globaldefs.NamingAttributesList_THelper.write (out, nameList.value);
           globaldefs.NamingAttributesIterator_IHelper.write (out, nameIt.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllSupportingEquipment
       case 10:  
       {
         try {
           globaldefs.NameAndStringValue_T ptpName[] = globaldefs.NamingAttributes_THelper.read (in);
           // No how_many is read for this operation, and its whole result travels back as a single
           // list with no iterator.
           equipment.EquipmentOrHolderList_THolder eqList = new equipment.EquipmentOrHolderList_THolder ();
           this.getAllSupportingEquipment (ptpName, eqList);
           out = rh.createReply();
           equipment.EquipmentOrHolderList_THelper.write (out, eqList.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getAllSupportingEquipmentNames
       case 11:  
       {
         try {
           globaldefs.NameAndStringValue_T ptpName[] = globaldefs.NamingAttributes_THelper.read (in);
           globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder ();
           this.getAllSupportingEquipmentNames (ptpName, nameList);
           out = rh.createReply();
           globaldefs.NamingAttributesList_THelper.write (out, nameList.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/setNativeEMSName
       case 12:  
       {
         try {
           globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read (in);
           String nativeEMSName = in.read_string ();
           this.setNativeEMSName (objectName, nativeEMSName);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/setUserLabel
       case 13:  
       {
         try {
           globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read (in);
           String userLabel = in.read_string ();
           // The three in arguments are read in sequence: the name, then the label, then the
           // uniqueness flag. The flag is passed straight to setUserLabel, which decides how it is
           // applied.
           boolean enforceUniqueness = in.read_boolean ();
           this.setUserLabel (objectName, userLabel, enforceUniqueness);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/setOwner
       case 14:  
       {
         try {
           globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read (in);
           String owner = in.read_string ();
           this.setOwner (objectName, owner);
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentInventoryMgr_I/getCapabilities
       case 15:  
       {
         try {
           // getCapabilities has no in arguments, so nothing is read from in and only the out list
           // is written back.
           common.CapabilityList_THolder capabilities = new common.CapabilityList_THolder ();
           this.getCapabilities (capabilities);
           out = rh.createReply();
           common.CapabilityList_THelper.write (out, capabilities.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       default:
         // Reached only if _methods maps a name to an index with no matching case. With the
         // current table of 0 through 15, every index has a case.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    } // switch
    
    // out is the stream the ORB sends back to the client, whether it holds a normal reply or an
    // exception reply.
    return out;
  } // _invoke
  
  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:mtnm.tmforum.org/equipment/EquipmentInventoryMgr_I:1.0", 
    "IDL:mtnm.tmforum.org/common/Common_I:1.0"};
  
  /**
   * Returns a copy of __ids, with the EquipmentInventoryMgr_I ID first and Common_I second, so
   * callers cannot change the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }
  
}
