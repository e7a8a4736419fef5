package welroTor;

import BeldaTro.EventChannelHolder;

import common.Common_IHolder;

import welroTor.WelroTor_IPackage.managerNames_THelper;
import welroTor.WelroTor_IPackage.managerNames_THolder;

import session.Session_IHelper;

/**
* Generated from IDL interface "WelroTor_I".
*/

public abstract class _WelroTor_IImplBase
    extends org.omg.CORBA.portable.ObjectImpl
    implements WelroTor_I,org.omg.CORBA.portable.InvokeHandler
{
        /**
         * Maps operation names on the wire to the case labels in _invoke, so the numbers must
         * match those labels. The attribute read arrives as _get_associatedSession, not
         * associatedSession.
         */
        private static java.util.Hashtable _methods = new java.util.Hashtable();
        static
        {
            _methods.put("getSupportedManagers",new java.lang.Integer(0));
            _methods.put("getManager",new java.lang.Integer(1));
            _methods.put("getEventChannel",new java.lang.Integer(2));
            _methods.put("_get_associatedSession",new java.lang.Integer(3));
            _methods.put("ping",new java.lang.Integer(4));
            _methods.put("endSession",new java.lang.Integer(5));
        }

        public org.omg.CORBA.portable.OutputStream _invoke (
            String method,
            org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler rh)
        {
            org.omg.CORBA.portable.OutputStream out = null;
            // An unknown name is rejected with BAD_OPERATION and COMPLETED_MAYBE before any
            // argument is read.
            java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
            if (__method == null)
                throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

            // Case order does not matter because dispatch is by value. Operations without a raises
            // clause have no try block.
            switch (__method.intValue ())
            {
                //  read ReadOnly attribute value
                case 3:
                {
                    session.Session_I result = null;
                    result = this.associatedSession ();
                    out = rh.createReply ();
                    Session_IHelper.write (out,result);
                    break;
                }

                //  operation getSupportedManagers
                case 0:
                {
                    // Only ProcessingFailureException becomes a user-exception reply. Any other
                    // exception thrown by the upcall escapes _invoke unmarshalled.
                    try
                    {
                        //  read and un-marshal arguments
                        managerNames_THolder supportedManagerList = new managerNames_THolder ();

                        //  perform upcall
                        this.getSupportedManagers (supportedManagerList);

                        //  create a new reply message
                        out = rh.createReply ();

                        //  marshal inout and out parameters:
                        managerNames_THelper.write (out,supportedManagerList.value);
                    }
                    catch (globaldefs.ProcessingFailureException _ex)
                    {
                        //  create a new exception message
                        out = rh.createExceptionReply ();

                        //  marshal exception
                        globaldefs.ProcessingFailureExceptionHelper.write (out,_ex);
                    }
                    // On either path, out is either a normal reply or an exception reply, never
                    // both.
                    break;
                }

                //  operation getManager
                case 1:
                {
                    try
                    {
                        //  read and un-marshal arguments
                        String managerName = null;
                        // In arguments must be read in declaration order before the upcall. The
                        // out holder needs nothing from the stream.
                        managerName = in.read_string ();

                        Common_IHolder managerInterface = new Common_IHolder ();

                        //  perform upcall
                        this.getManager (managerName,managerInterface);

                        //  create a new reply message
                        out = rh.createReply ();

                        //  marshal inout and out parameters:
                        common.Common_IHelper.write (out,managerInterface.value);
                    }
                    catch (globaldefs.ProcessingFailureException _ex)
                    {
                        //  create a new exception message
                        out = rh.createExceptionReply ();

                        //  marshal exception
                        globaldefs.ProcessingFailureExceptionHelper.write (out,_ex);
                    }
                    break;
                }

                //  operation getEventChannel
                case 2:
                {
                    try
                    {
                        //  read and un-marshal arguments
                        EventChannelHolder eventChannel = new EventChannelHolder ();

                        //  perform upcall
                        this.getEventChannel (eventChannel);

                        //  create a new reply message
                        out = rh.createReply ();

                        //  marshal inout and out parameters:
                        BeldaTro.EventChannelHelper.write (out,eventChannel.value);
                    }
                    catch (globaldefs.ProcessingFailureException _ex)
                    {
                        //  create a new exception message
                        out = rh.createExceptionReply ();

                        //  marshal exception
                        globaldefs.ProcessingFailureExceptionHelper.write (out,_ex);
                    }
                    break;
                }

                //  operation ping
                case 4:
                {
                    //  perform upcall
                    this.ping ();

                    //  create a new reply message
                    out = rh.createReply ();
                    // ping and endSession carry no arguments or results, so the reply body is
                    // empty.
                    break;
                }

                //  operation endSession
                case 5:
                {
                    //  perform upcall
                    this.endSession ();

                    //  create a new reply message
                    out = rh.createReply ();
                    break;
                }

                // This is reachable only if _methods gains an entry with no matching case.
                default:
                    throw new org.omg.CORBA.BAD_OPERATION (0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
            }
            return out;
        }

        /**
         * Returns an array of all the repository ids. The array is in
         * order so that each id is inherited from the next id.
         * 
         * @return the array of the repository ids
         */
        public String[] _ids ()
        {
            // Returns a copy, so callers cannot alter the shared static array.
            return (String[])__ids.clone ();
        }

        /**
         * The most derived id comes first, then Session_I. A new base interface must go after the
         * ids derived from it.
         */
        private static String[] __ids = {"IDL:mtnm.tmforum.org/welroTor/WelroTor_I:1.0","IDL:mtnm.tmforum.org/session/Session_I:1.0"};
} // class _WelroTor_IImplBase
