/*
 * Server-side dispatch for DrareZaMgr_I requests: _invoke maps the operation name to a numeric
 * case, unmarshals that operation's arguments from the request stream, calls the matching abstract
 * method on this object, and marshals the out parameters or a ProcessingFailureException into the
 * reply. Subclasses such as DrareZaMgr_I_Tie supply the operations themselves, while the static
 * name table and repository id list are shared by all instances and fixed at class load.
 */
package drareZa;

public abstract class _DrareZaMgr_IImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements DrareZaMgr_I, org.omg.CORBA.portable.InvokeHandler
{

  // request id
  private static java.util.Hashtable methods = new java.util.Hashtable ();
  /**
   * Operation names must match the names clients send exactly; each number selects a case in the
   * switch below, for example "destroyGCT" maps to 2, whose case reads a single string.
   */
  static
  {
    methods.put ("getGCTProfileInfo", new Integer (0));
    methods.put ("launchGCT", new Integer (1));
    methods.put ("destroyGCT", new Integer (2));
    methods.put ("setNativeEMSName", new Integer (3));
    methods.put ("setUserLabel", new Integer (4));
    methods.put ("setOwner", new Integer (5));
    methods.put ("getCapabilities", new Integer (6));
  }

  // called to execute an operation
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    Integer s = (Integer) methods.get(method);
    // An operation name missing from the table is rejected with BAD_OPERATION before anything is
    // read from the request stream.
    if (s == null)
    throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    switch (s.intValue()) {
      case 0: // getGCTProfileInfo
      {
        try {
          // The holder starts null, and whatever the operation leaves in value is what the helper
          // writes into the reply.
          GCTProfileInfo_THolder gctProfileInfo = new GCTProfileInfo_THolder ();
          this.getGCTProfileInfo ( gctProfileInfo);
          // The reply is created only after the operation returns, so a thrown
          // ProcessingFailureException produces just the exception reply below.
          out = rh.createReply ();
          drareZa.GCTProfileInfo_THelper.write (out, gctProfileInfo.value);
        } catch (globaldefs.ProcessingFailureException $ex) {
          // Only ProcessingFailureException is caught and marshalled with its helper; any other
          // exception from an operation propagates out of _invoke.
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 1: // launchGCT
      {
        try {
          // Arguments are read in the exact order the caller wrote them; swapping any two reads
          // would misparse the rest of the stream.
          globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read (in);
          String gctContext = (String) in.read_string ();
          globaldefs.NameAndStringValue_T[] userInfo = globaldefs.NVSList_THelper.read (in);
          String displayAddress = (String) in.read_string ();
          globaldefs.NameAndStringValue_T[] additionalInputInfo = globaldefs.NVSList_THelper.read (in);
          org.omg.CORBA.BooleanHolder closingEnabled = new org.omg.CORBA.BooleanHolder ();
          globaldefs.NVSList_THolder additionalOutputInfo = new globaldefs.NVSList_THolder ();
          this.launchGCT (objectName, gctContext, userInfo, displayAddress, additionalInputInfo, closingEnabled, additionalOutputInfo);
          out = rh.createReply ();
          // Out parameters go into the reply in declaration order: the boolean first, then the
          // name/value list.
          out.write_boolean (closingEnabled.value);
          globaldefs.NVSList_THelper.write (out, additionalOutputInfo.value);
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 2: // destroyGCT
      {
        try {
          String displayAddress = (String) in.read_string ();
          this.destroyGCT (displayAddress);
          // destroyGCT has no out values, so the empty reply alone signals success.
          out = rh.createReply ();
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 3: // setNativeEMSName
      {
        try {
          globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read (in);
          String nativeEMSName = (String) in.read_string ();
          this.setNativeEMSName (objectName, nativeEMSName);
          out = rh.createReply ();
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 4: // setUserLabel
      {
        try {
          globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read (in);
          String userLabel = (String) in.read_string ();
          boolean enforceUniqueness = in.read_boolean ();
          this.setUserLabel (objectName, userLabel, enforceUniqueness);
          out = rh.createReply ();
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 5: // setOwner
      {
        try {
          globaldefs.NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read (in);
          String owner = (String) in.read_string ();
          this.setOwner (objectName, owner);
          out = rh.createReply ();
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      case 6: // getCapabilities
      {
        try {
          common.CapabilityList_THolder capabilities = new common.CapabilityList_THolder ();
          this.getCapabilities ( capabilities);
          out = rh.createReply ();
          common.CapabilityList_THelper.write (out, capabilities.value);
        } catch (globaldefs.ProcessingFailureException $ex) {
          out = rh.createExceptionReply ();
          globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
        }
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // On normal completion out is non-null here, because every case assigns it on both the normal
    // and the exception path.
    return out;
  }

  // The repository ids
  private static String[] repositoryIds = 
  {
"IDL:mtnm.tmforum.org/drareZa/DrareZaMgr_I:1.0",
"IDL:mtnm.tmforum.org/common/Common_I:1.0"
  };
  /**
   * Returns a copy so callers cannot alter the shared static array of repository ids.
   */
  public String[] _ids () { return (String[])repositoryIds.clone();}

} // class _DrareZaMgr_IImplBase
