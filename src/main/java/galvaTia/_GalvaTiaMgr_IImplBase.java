/*
 * Dispatches incoming CORBA requests for the GalvaTiaMgr_I interface to abstract operations that a
 * subclass implements. _invoke looks the operation name up in a static table that maps each name
 * to a switch case. The case reads the arguments from the request stream in their declared order
 * and calls the operation, using holder objects to receive the out parameters. It then writes a
 * normal reply from the holder values, or an exception reply if the operation throws
 * ProcessingFailureException. _ids reports the repository ids this servant answers to.
 */
package galvaTia;

import common.CapabilityList_THelper;
import common.CapabilityList_THolder;

import globaldefs.NameAndStringValue_T;
import globaldefs.NamingAttributesIterator_IHelper;
import globaldefs.NamingAttributesIterator_IHolder;
import globaldefs.NamingAttributesList_THelper;
import globaldefs.NamingAttributesList_THolder;
import globaldefs.NamingAttributes_THelper;
import globaldefs.ProcessingFailureException;
import globaldefs.ProcessingFailureExceptionHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

import terminationPoint.TerminationPointIterator_IHelper;
import terminationPoint.TerminationPointIterator_IHolder;
import terminationPoint.TerminationPointList_THelper;
import terminationPoint.TerminationPointList_THolder;

/**
 * Server skeleton for GalvaTiaMgr_I. The ORB calls _invoke with the operation name, and a
 * subclass supplies the operations themselves.
 */
public  abstract class _GalvaTiaMgr_IImplBase
    extends ObjectImpl
    implements GalvaTiaMgr_I, InvokeHandler
{
    /**
     * Shared by all instances and filled once by the static block. Each key is an operation name
     * as it arrives on the wire, and its value selects a switch case in _invoke, so a new
     * operation needs both an entry here and a matching case.
     */
    private static Hashtable methods = new Hashtable();
    static
    {
        methods.put ("getAllTrafficDescriptors", new Integer (0));
        methods.put ("getAllGalvaTiaNames", new Integer (1));
        methods.put ("getGalvaTia", new Integer (2));
        methods.put ("getAssociatedCTPs", new Integer (3));
        methods.put ("createGalvaTia", new Integer (4));
        methods.put ("deleteGalvaTia", new Integer (5));
        methods.put ("setNativeEMSName", new Integer (6));
        methods.put ("setUserLabel", new Integer (7));
        methods.put ("setOwner", new Integer (8));
        methods.put ("getCapabilities", new Integer (9));
    }
    /**
     * Repository ids, with the most derived interface first and the inherited Common_I second.
     */
    private static String[] ids = {
        "IDL:mtnm.tmforum.org/galvaTia/GalvaTiaMgr_I:1.0",
        "IDL:mtnm.tmforum.org/common/Common_I:1.0"};

    /**
     * Chooses the case by operation name, unmarshals the arguments from in, calls the subclass
     * method, and returns the reply stream built from rh.
     */
    public OutputStream _invoke (String method, InputStream in,
                                 ResponseHandler rh)
    {
        OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)methods.get (method);
        // A name missing from the table gets BAD_OPERATION, with completion status
        // COMPLETED_MAYBE.
        if (__method == null)
            throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {
				
				//getAllTrafficDescriptors

				       case 0: // galvaTia/GalvaTiaMgr_I/getAllTrafficDescriptors
				{
				 try {
				// read_ulong returns a Java int, so an unsigned count above Integer.MAX_VALUE
				// arrives as a negative number.
				int how_many = in.read_ulong();
				GalvaTiaList_THolder trafficDescList = new GalvaTiaList_THolder ();
				GalvaTiaIterator_IHolder trafficDescIt = new GalvaTiaIterator_IHolder ();
					getAllTrafficDescriptors(how_many,trafficDescList,trafficDescIt);
					// The reply is created only after the call returns, so a thrown exception
					// never leaves a half-written normal reply. The writes must follow the IDL
					// out-parameter order: list first, then iterator.
					out = rh.createReply();
					GalvaTiaList_THelper.write(out,trafficDescList.value);
					GalvaTiaIterator_IHelper.write (out,trafficDescIt.value);
  				} catch (ProcessingFailureException ex) {
									// Only ProcessingFailureException becomes a user exception
									// reply; any other exception propagates out of _invoke to the
									// ORB.
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
				} 
				break;
				}
				
				//getAllGalvaTiaNames

				case 1: // galvaTia/GalvaTiaMgr_I/getAllGalvaTiaNames
				{
					try {
					int how_many = in.read_ulong();
					NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
					NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder ();
					getAllGalvaTiaNames(how_many,nameList,nameIt);
					out = rh.createReply();
                                        NamingAttributesList_THelper.write(out,nameList.value);
                                        NamingAttributesIterator_IHelper.write(out,nameIt.value);
					} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
					}
                                    break;
                               }
                
				//getGalvaTia
			
				       case 2: // galvaTia/GalvaTiaMgr_I/getGalvaTia
				{
				try {
					// The name is a sequence of name/value pairs, read through
					// NamingAttributes_THelper.
					NameAndStringValue_T[] tdName = NamingAttributes_THelper.read(in);		
					GalvaTia_THolder td = new GalvaTia_THolder ();
					getGalvaTia(tdName, td);	
					out = rh.createReply ();
					GalvaTia_THelper.write (out, td.value);
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}	
				break;
				}
				
				//getAssociatedCTPs

				case 3: // galvaTia/GalvaTiaMgr_I/getAssociatedCTPs
				{
			    try {
			                 // The reads must match the order the client marshals in: name first,
			                 // then the count.
			                 NameAndStringValue_T galvaTiaName[] =NamingAttributes_THelper.read(in);
                                         int how_many = in.read_ulong();
                                         TerminationPointList_THolder tpList = new TerminationPointList_THolder ();
					 	 TerminationPointIterator_IHolder tpIt= new TerminationPointIterator_IHolder ();
					 getAssociatedCTPs(galvaTiaName,how_many,tpList,tpIt);
					 out = rh.createReply();
                                         TerminationPointList_THelper.write(out,tpList.value);
                                         TerminationPointIterator_IHelper.write(out,tpIt.value);
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			
				//createGalvaTia

				case 4: // galvaTia/GalvaTiaMgr_I/createGalvaTia
				{
				try{
				// The whole creation request is unmarshalled as one struct; the created object
				// comes back through the holder.
				TDCreateData_T newTDCreateData = TDCreateData_THelper.read(in);
				GalvaTia_THolder newGalvaTia = new GalvaTia_THolder();
				createGalvaTia(newTDCreateData,newGalvaTia);
				out = rh.createReply();
				GalvaTia_THelper.write(out,newGalvaTia.value);
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			
				//deleteGalvaTia			

				case 5: // galvaTia/GalvaTiaMgr_I/deleteGalvaTia
				{
				try {
                                        NameAndStringValue_T[] descriptorName= NamingAttributes_THelper.read(in);
					deleteGalvaTia (descriptorName);
					// The reply has no body because the operation has no out values.
					out = rh.createReply ();
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			
				//setNativeEMSName

				case 6: // galvaTia/GalvaTiaMgr_I/setNativeEMSName
				{
				try{
				NameAndStringValue_T objectName[] = NamingAttributes_THelper.read (in);
				// The name is read before the string, matching the argument order.
				String nativeEMSName = in.read_string ();
				setNativeEMSName (objectName, nativeEMSName);
				out = rh.createReply();
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			

				//setUserLabel	

				case 7: // galvaTia/GalvaTiaMgr_I/setUserLabel
				{
				try {
				NameAndStringValue_T objectName[] = NamingAttributes_THelper.read (in);
				String userLabel = in.read_string ();
				// enforceUniqueness is the third argument and is read last.
				boolean enforceUniqueness = in.read_boolean ();
				setUserLabel (objectName, userLabel , enforceUniqueness);
				out = rh.createReply ();
 				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			
				//setOwner
		
				case 8: // galvaTia/GalvaTiaMgr_I/setOwner
				{
				try {
				NameAndStringValue_T objectName[] = NamingAttributes_THelper.read (in);
				String owner = in.read_string ();
				setOwner (objectName, owner);
				out = rh.createReply ();
 				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}
			

				//getCapabilities

				case 9: // galvaTia/GalvaTiaMgr_I/getCapabilities
				{
				try {
				// getCapabilities takes no input, so nothing is read from in.
				CapabilityList_THolder capabilities = new CapabilityList_THolder ();
				getCapabilities (capabilities);
				out = rh.createReply ();
				CapabilityList_THelper.write (out, capabilities.value);
  				} catch (ProcessingFailureException ex) {
									out = rh.createExceptionReply ();
									ProcessingFailureExceptionHelper.write (out, ex);
								}
				break;
				}

				default:
					// Reached only if the table holds a value that has no case.
					throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
				}
        // Every case either assigns out or throws, so a returned stream is never null.
        return out;

    }

    public String[] _ids ()
    {
        // Returns a clone, so callers cannot change the shared static array.
        return (String[])ids.clone ();
    }
}
