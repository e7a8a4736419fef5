/*
 * Receives EquipmentOrHolderIterator_I requests and dispatches them by name through _methods to
 * the abstract next_n, getLength and destroy methods that a subclass implements. Each case reads
 * its in arguments, calls the implementation and writes any results into a reply from the
 * ResponseHandler. A ProcessingFailureException is sent back as an exception reply instead.
 */
package equipment;

/**
 * Server-side skeleton that dispatches EquipmentOrHolderIterator_I requests to the implementation.
 */
public abstract class _EquipmentOrHolderIterator_IImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements equipment.EquipmentOrHolderIterator_I, org.omg.CORBA.portable.InvokeHandler
{

  // Maps operation names to their index in the _invoke switch
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("next_n", new java.lang.Integer (0));
    _methods.put ("getLength", new java.lang.Integer (1));
    _methods.put ("destroy", new java.lang.Integer (2));
  }
  
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    
    switch (__method.intValue ())
    {
       //  equipment/EquipmentOrHolderIterator_I/next_n
       case 0:  
       {
         try {
           // how_many is an unsigned long held in a signed int, so a value above 2147483647
           // reaches next_n as a negative number.
           int how_many = in.read_ulong ();
           equipment.EquipmentOrHolderList_THolder equipmentOrHolderList = new equipment.EquipmentOrHolderList_THolder ();
           boolean $result = false;
           $result = this.next_n (how_many, equipmentOrHolderList);
           out = rh.createReply();
           // The boolean result is written before the out list. Swapping the two writes would make
           // the client decode the list bytes as the flag.
           out.write_boolean ($result);
           equipment.EquipmentOrHolderList_THelper.write (out, equipmentOrHolderList.value);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentOrHolderIterator_I/getLength
       case 1:  
       {
         try {
           int $result = (int)0;
           $result = this.getLength ();
           out = rh.createReply();
           // The int is sent as an unsigned long, so a negative length reaches the client as a
           // large count: -1, for example, arrives as 4294967295.
           out.write_ulong ($result);
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       //  equipment/EquipmentOrHolderIterator_I/destroy
       case 2:  
       {
         try {
           this.destroy ();
           out = rh.createReply();
         }
         catch (globaldefs.ProcessingFailureException $ex)
         {
           out = rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       } // case

       default:
         // Unreachable while _methods holds only the indices 0 to 2.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    } // switch
    
    return out;
  } // _invoke
  
  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:mtnm.tmforum.org/equipment/EquipmentOrHolderIterator_I:1.0"};
  
  /**
   * Returns a copy so that the shared static ID array stays unchanged.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }
  
}
