/*
 * Server-side skeleton that turns incoming CORBA requests for protection-manager operations into
 * calls on abstract methods that a subclass implements. _invoke looks up the operation name in the
 * static methods table and switches on the resulting index. Each case reads the in arguments from
 * the request stream and creates empty holders for the out arguments. It then calls the operation
 * and marshals the filled holder values into a normal reply. A ProcessingFailureException becomes
 * an exception reply, and an unknown operation name raises BAD_OPERATION.
 */
package protection;

public abstract class _ProtectionMgr_IImplBase extends org.omg.CORBA.portable.ObjectImpl implements org.omg.CORBA.portable.InvokeHandler, ProtectionMgr_I
{


/**
 * Returns the stream holding either the normal reply or the user-exception reply. Arguments must
 * be read in exactly the order the client marshaled them, or every later read decodes the wrong
 * bytes.
 */
public org.omg.CORBA.portable.OutputStream _invoke( String method, org.omg.CORBA.portable.InputStream in,org.omg.CORBA.portable.ResponseHandler rh)
{
    org.omg.CORBA.portable.OutputStream out = null;
    // Unknown names map to null and are rejected before any argument is read, with COMPLETED_MAYBE
    // since nothing about the call's outcome is known.
    java.lang.Integer method_old = (java.lang.Integer) methods.get(method);
    if (method_old == null)
        throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    // Each case label must match the integer stored for that name in the static table below; an
    // index with no case falls to the default branch.
    switch (method_old.intValue()) {
    case 0:       // getAllProtectionGroups
    {

        try {

        globaldefs.NameAndStringValue_T[] meName = globaldefs.NamingAttributes_THelper.read(in);
        // read_ulong returns a Java int, so a requested count above Integer.MAX_VALUE arrives here
        // as a negative number.
        int how_many = in.read_ulong();
        // Holders start empty; the implementation fills their value fields, and those values are
        // what get written to the reply.
        ProtectionGroupList_THolder pgList = new ProtectionGroupList_THolder();
        ProtectionGroupIterator_IHolder pgpIt = new ProtectionGroupIterator_IHolder();

        getAllProtectionGroups(meName, how_many, pgList, pgpIt);

            // The reply is created only after the call returns normally, so an exception thrown by
            // the call leaves no half-written normal reply behind.
            out = rh.createReply();
            ProtectionGroupList_THelper.write(out, pgList.value);
            // The list is written before the iterator reference, matching the order the client
            // reads its out parameters.
            ProtectionGroupIterator_IHelper.write(out,pgpIt.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            // Only ProcessingFailureException is turned into an exception reply here; any other
            // exception thrown by the implementation leaves _invoke and is handled by the ORB.
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;


case 1:       // getProtectionGroup
    {

        try {

        // Single in argument; the group found is returned through the holder rather than as a
        // return value.
        globaldefs.NameAndStringValue_T[] pgName = globaldefs.NamingAttributes_THelper.read(in);
        ProtectionGroup_THolder protectionGroup = new ProtectionGroup_THolder();

        getProtectionGroup(pgName, protectionGroup);


            out = rh.createReply();
            ProtectionGroup_THelper.write(out, protectionGroup.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 2:       // getAllNUTTPNames
    {

        try {

        globaldefs.NameAndStringValue_T[] pgName = globaldefs.NamingAttributes_THelper.read(in);
        // Same argument layout as getAllProtectionGroups: a name, then a count, then a list and
        // iterator returned through holders.
        int how_many = in.read_ulong();
        globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
        globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
        

        getAllNUTTPNames(pgName,how_many, nameList, nameIt);


            out = rh.createReply();
            globaldefs.NamingAttributesList_THelper.write(out, nameList.value);
            globaldefs.NamingAttributesIterator_IHelper.write(out,nameIt.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 3:       // getAllPreemptibleTPNames
    {

        try {

        globaldefs.NameAndStringValue_T[] pgName = globaldefs.NamingAttributes_THelper.read(in);
        int how_many = in.read_ulong();
        globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
        globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
        

        getAllPreemptibleTPNames(pgName, how_many, nameList, nameIt);

        
            out = rh.createReply();
            globaldefs.NamingAttributesList_THelper.write(out, nameList.value);
            globaldefs.NamingAttributesIterator_IHelper.write(out,nameIt.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 4:       // getAllProtectedTPNames
    {

        try {

        globaldefs.NameAndStringValue_T[] pgName = globaldefs.NamingAttributes_THelper.read(in);
        int how_many = in.read_ulong();
        globaldefs.NamingAttributesList_THolder nameList = new globaldefs.NamingAttributesList_THolder();
        globaldefs.NamingAttributesIterator_IHolder nameIt = new globaldefs.NamingAttributesIterator_IHolder();
        

        getAllProtectedTPNames(pgName, how_many, nameList, nameIt);

        
            out = rh.createReply();
            globaldefs.NamingAttributesList_THelper.write(out, nameList.value);
            globaldefs.NamingAttributesIterator_IHelper.write(out,nameIt.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 5:       // retrieveSwitchData
    {

        try {

        // The name may identify either a reliable sink CTP or a group, and is passed on unchanged.
        globaldefs.NameAndStringValue_T[] reliableSinkCtpOrGroupName = globaldefs.NamingAttributes_THelper.read(in);
        SwitchDataList_THolder switchData = new SwitchDataList_THolder();

        retrieveSwitchData(reliableSinkCtpOrGroupName, switchData);

            out = rh.createReply();
            SwitchDataList_THelper.write(out, switchData.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 6:       // performProtectionCommand
    {

        try {

        // Four arguments are read in this fixed order: the command, the sink or group name, the
        // from TP and the to TP.
        ProtectionCommand_T protectionCommand = ProtectionCommand_THelper.read(in);
        globaldefs.NameAndStringValue_T[] reliableSinkCtpOrGroupName = globaldefs.NamingAttributes_THelper.read(in);
        globaldefs.NameAndStringValue_T[] fromTp = globaldefs.NamingAttributes_THelper.read(in);
        globaldefs.NameAndStringValue_T[] toTp = globaldefs.NamingAttributes_THelper.read(in);
        SwitchData_THolder switchData = new SwitchData_THolder();

        performProtectionCommand(protectionCommand, reliableSinkCtpOrGroupName, fromTp, toTp, switchData);

        
            out = rh.createReply();
            // The switch data filled in by the implementation is the only content of a successful
            // reply.
            SwitchData_THelper.write(out, switchData.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 7:       // setNativeEMSName
    {

        try {

        globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(in);
        // read_string decodes a CORBA string into a Java String.
        java.lang.String nativeEMSName = in.read_string();

        setNativeEMSName(objectName, nativeEMSName);


            // Setters return nothing, so a successful reply carries no body.
            out = rh.createReply();
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 8:       // setUserLabel
    {

        try {

        globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(in);
        java.lang.String userLabel = in.read_string();
        // The boolean is read last because it is the third argument in the marshaled request.
        boolean enforceUniqueness = in.read_boolean();

        setUserLabel(objectName, userLabel, enforceUniqueness);


            out = rh.createReply();
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 9:       // setOwner
    {

        try {

        globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(in);
        java.lang.String owner = in.read_string();

        setOwner(objectName, owner);


            out = rh.createReply();
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;

case 10:       // getCapabilities
    {

        try {

        // No in arguments are read; the request carries only the operation name.
        common.CapabilityList_THolder capabilities = new common.CapabilityList_THolder();
        getCapabilities(capabilities);


            out = rh.createReply();
            common.CapabilityList_THelper.write(out, capabilities.value);
        }

        catch (globaldefs.ProcessingFailureException ex) {
            out = rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(out,ex);
        }
    
            
    }
    break;
    default:
      // Reached only when the table holds an index that has no case above.
      throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    } /* switch() end */
    // At this point out holds either the normal reply or the exception reply, since every case
    // assigns it on both paths.
    return out;
} /* _invoke end */


  // operation name -> dispatch index used in _invoke
  private static java.util.Hashtable methods = new java.util.Hashtable();	 
   /**
    * Filled once at class load; keys are the exact operation names clients send, and each integer
    * selects a case in _invoke.
    */
   static
   {
              methods.put("getAllProtectionGroups",new java.lang.Integer(0));
              methods.put("getProtectionGroup",new java.lang.Integer(1));
              methods.put("getAllNUTTPNames",new java.lang.Integer(2));
              methods.put("getAllPreemptibleTPNames",new java.lang.Integer(3));
              methods.put("getAllProtectedTPNames",new java.lang.Integer(4));
              methods.put("retrieveSwitchData",new java.lang.Integer(5));
              methods.put("performProtectionCommand",new java.lang.Integer(6));
              methods.put("setNativeEMSName",new java.lang.Integer(7));
              methods.put("setUserLabel",new java.lang.Integer(8));
              methods.put("setOwner",new java.lang.Integer(9));
              methods.put("getCapabilities",new java.lang.Integer(10));
    }
    /**
     * Repository IDs this servant answers to, the protection interface first and then the common
     * interface; ObjectImpl's type checks consult this list through _ids.
     */
    final private static String[] ids = { 
        "IDL:mtnm.tmforum.org/protection/ProtectionMgr_I:1.0",
        "IDL:mtnm.tmforum.org/common/Common_I:1.0",
    };

   /**
    * A copy is returned so callers cannot alter the shared static array.
    */
   public String[] _ids() { return (String[]) ids.clone(); }

}
