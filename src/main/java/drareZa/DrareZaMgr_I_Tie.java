/*
 * Adapts any DrareZaMgr_IOperations object to the request dispatcher it inherits from
 * _DrareZaMgr_IImplBase: that base decodes each incoming call and invokes one of the methods here,
 * which forward it unchanged to the delegate. Results travel back through the same holder objects
 * the base created, and a ProcessingFailureException thrown by the delegate passes straight
 * through to the base, which turns it into an exception reply.
 */
package drareZa;

public class DrareZaMgr_I_Tie extends _DrareZaMgr_IImplBase
{
  /**
   * Delegate that receives every forwarded call; the no-argument constructor leaves it null, so a
   * delegate must be supplied before any operation is invoked, or the call fails with a
   * NullPointerException.
   */
  private DrareZaMgr_IOperations _impl;

  // Constructors

  public DrareZaMgr_I_Tie()
  {
  }

  public DrareZaMgr_I_Tie(DrareZaMgr_IOperations delegate)
  {
    _impl = delegate;
  }

  public void getGCTProfileInfo(GCTProfileInfo_THolder gctProfileInfo)
            throws globaldefs.ProcessingFailureException
  {
    _impl.getGCTProfileInfo(gctProfileInfo);
  } 

  public void launchGCT(globaldefs.NameAndStringValue_T[] objectName, String gctContext, globaldefs.NameAndStringValue_T[] userInfo, String displayAddress, globaldefs.NameAndStringValue_T[] additionalInputInfo, org.omg.CORBA.BooleanHolder closingEnabled, globaldefs.NVSList_THolder additionalOutputInfo)
            throws globaldefs.ProcessingFailureException
  {
    _impl.launchGCT(objectName, gctContext, userInfo, displayAddress, additionalInputInfo, closingEnabled, additionalOutputInfo);
  } 

  public void destroyGCT(String displayAddress)
            throws globaldefs.ProcessingFailureException
  {
    _impl.destroyGCT(displayAddress);
  } 

  public void setNativeEMSName(globaldefs.NameAndStringValue_T[] objectName, String nativeEMSName)
            throws globaldefs.ProcessingFailureException
  {
    _impl.setNativeEMSName(objectName, nativeEMSName);
  } 

  public void setUserLabel(globaldefs.NameAndStringValue_T[] objectName, String userLabel, boolean enforceUniqueness)
            throws globaldefs.ProcessingFailureException
  {
    _impl.setUserLabel(objectName, userLabel, enforceUniqueness);
  } 

  public void setOwner(globaldefs.NameAndStringValue_T[] objectName, String owner)
            throws globaldefs.ProcessingFailureException
  {
    _impl.setOwner(objectName, owner);
  } 

  public void getCapabilities(common.CapabilityList_THolder capabilities)
            throws globaldefs.ProcessingFailureException
  {
    _impl.getCapabilities(capabilities);
  } 

} // class DrareZaMgr_I_Tie
