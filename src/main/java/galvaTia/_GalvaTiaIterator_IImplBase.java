package galvaTia;

import globaldefs.ProcessingFailureException;
import globaldefs.ProcessingFailureExceptionHelper;

public abstract class _GalvaTiaIterator_IImplBase
    extends org.omg.CORBA.portable.ObjectImpl
    implements GalvaTiaIterator_I, org.omg.CORBA.portable.InvokeHandler{

  /**
   * Maps each operation name to its case label below. The numbers must match the switch.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static{
    _methods.put ("next_n", new java.lang.Integer (0));
    _methods.put ("getLength", new java.lang.Integer (1));
    _methods.put ("destroy", new java.lang.Integer (2));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler){
        org.omg.CORBA.portable.OutputStream out = null;
        Integer __method = (Integer)_methods.get (method);
        // An unknown operation name is rejected before any argument is read.
        if (__method == null)
          throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue ()){
  
    /**
     * Return up to the requested number of 
     * traffic descriptors from the traffic descriptor list.
     * @param how_many The maximum number of traffic descriptors to return from the traffic descriptor list.
     * @param trafficDescList The returned traffic descriptor list of requested length.
     */

    case 0:
      try{
        // An IDL unsigned long read into an int, so values above 2147483647 arrive negative; for
        // example, 4294967295 becomes -1.
        int how_many = _input.read_ulong ();
        GalvaTiaList_THolder trafficDescList = new GalvaTiaList_THolder ();
        boolean __result = false;
        __result = next_n(how_many, trafficDescList);
                // The reply is created only after next_n returns, so a ProcessingFailureException
                // yields an exception reply instead. The boolean must precede the list, matching
                // the client's read order.
                out = handler.createReply();
                out.write_boolean (__result);
                GalvaTiaList_THelper.write (out, trafficDescList.value);
      }catch (ProcessingFailureException ex){
                out = handler.createExceptionReply ();
                ProcessingFailureExceptionHelper.write (out, ex);
      }
    break;
  
    /**
     * Return the number of traffic descriptors 
     * in the traffic descriptor list
     * @return The number of traffic descriptors in the traffic descriptor list.
     */

    case 1:
      try{
        int __result = 0;
        __result = getLength();
                out = handler.createReply();
                // A negative length would be sent as a large unsigned value.
                out.write_ulong (__result);
      }catch (ProcessingFailureException ex){
                out = handler.createExceptionReply ();
                ProcessingFailureExceptionHelper.write (out, ex);
      }
    break;
  
    /**
     * Remove the traffic descriptor list.
     */

    case 2:
      try{
        destroy();
                out = handler.createReply();
      }catch (ProcessingFailureException ex){
                out = handler.createExceptionReply ();
                ProcessingFailureExceptionHelper.write (out, ex);
      }
    break;

    default:
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
    return out;
  }
  private static String[] __ids = {"IDL:mtnm.tmforum.org/galvaTia/GalvaTiaIterator_I:1.0"};
  public String [] _ids (){
    // Returns a copy so callers cannot change the shared array.
    return (String[])__ids.clone ();
  }
}
