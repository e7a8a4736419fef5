/*
 * Server-side dispatcher for the managed element iterator. The ORB calls _invoke with an operation
 * name, and the name is mapped to a switch index. The arguments are then unmarshalled and the
 * abstract operation runs, with a subclass such as ManagedElementIterator_I_Tie supplying it. Its
 * result is marshalled into a normal or exception reply. The static _methods table and the switch
 * cases must agree, because a name missing from the table and an index without a case both end in
 * BAD_OPERATION.
 */
package managedElement;

import org.omg.CORBA.portable.OutputStream;

/**
 * managedElement/_ManagedElementIterator_IImplBase.java .
*/

public abstract class _ManagedElementIterator_IImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements managedElement.ManagedElementIterator_I,
               org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Shared by all instances and filled once in the static block below; dispatch only reads it.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static
    {
      _methods.put ("next_n", new java.lang.Integer (0));
      _methods.put ("getLength", new java.lang.Integer (1));
      _methods.put ("destroy", new java.lang.Integer (2));
    }


    public _ManagedElementIterator_IImplBase ()
    {
    }

    private static String[] __ids =
      { "IDL:mtnm.tmforum.org/managedElement/ManagedElementIterator_I:1.0"
                                   };

    public org.omg.CORBA.portable.OutputStream _invoke (final String $method,
                                                        final org.omg.CORBA.portable.InputStream in,
                                                        final org.omg.CORBA.portable.ResponseHandler $rh)
    {
      OutputStream out;
      final java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
       if (__method == null)
      {
        throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }

      switch (__method.intValue ())
      {

       // managedElement/ManagedElementIterator_I/next_n
       case 0: 
       {
         try {
           // The IDL unsigned long arrives in a Java int, so values above Integer.MAX_VALUE show
           // up negative.
           final int how_many = in.read_ulong ();
           // next_n fills this empty holder, and its value is marshalled after the boolean result;
           // the client must read the reply in that same order.
           final managedElement.ManagedElementList_THolder meList = new managedElement.ManagedElementList_THolder ();
           boolean $result = false;

           $result = this.next_n (how_many, meList);
           out = $rh.createReply ();
           out.write_boolean ($result);
           managedElement.ManagedElementList_THelper.write (out, meList.value);
         } catch (final globaldefs.ProcessingFailureException $ex) {
           // Only ProcessingFailureException becomes a user exception reply; any other exception
           // escapes _invoke.
           out = $rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       }


       // managedElement/ManagedElementIterator_I/getLength
       case 1: 
       {
         try {
           int $result = 0;

           $result = this.getLength ();
           out = $rh.createReply ();
           out.write_ulong ($result);
         } catch (final globaldefs.ProcessingFailureException $ex) {
           out = $rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       }


       // managedElement/ManagedElementIterator_I/destroy
       case 2: 
       {
         try {
           this.destroy ();
           // destroy returns nothing, so the reply has no body.
           out = $rh.createReply ();
         } catch (final globaldefs.ProcessingFailureException $ex) {
           out = $rh.createExceptionReply ();
           globaldefs.ProcessingFailureExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
        throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

      }

      return out;
    } // _invoke

    public String[] _ids ()
    {
      // Returns a copy so callers cannot change the shared repository id array.
      return (String[])__ids.clone ();
    }

} // class _ManagedElementIterator_IImplBase
