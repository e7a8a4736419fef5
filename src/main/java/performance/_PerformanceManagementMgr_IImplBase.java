/*
 * Dispatches incoming CORBA requests for the performance management manager. The ORB calls _invoke
 * with an operation name and a request stream. The method maps the name through a static table to
 * an index, reads that operation's arguments in wire order, and calls the matching abstract
 * operation, which a concrete subclass supplies. It then writes the out values into a normal
 * reply, or writes a ProcessingFailureException into an exception reply. The name table and the
 * repository-id array are static and shared by every servant instance; both are filled once at
 * class loading and only read afterward.
 */
package performance;

import common.CapabilityList_THolder;

import globaldefs.NameAndStringValue_T;
import globaldefs.ProcessingFailureException;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Subclasses provide the fifteen operations that _invoke calls through this; the skeleton itself
 * holds no per-instance state.
 */
public abstract class _PerformanceManagementMgr_IImplBase extends ObjectImpl implements PerformanceManagementMgr_I, InvokeHandler {
   /**
    * Maps each wire operation name to the case index used in _invoke, so the string and the switch
    * label must stay paired; for example "getHoldingTime" maps to 4 and lands in case 4, which
    * reads no arguments.
    */
   private static Hashtable _methods = new Hashtable();
   static {
   _methods.put("getMEPMcapabilities", new Integer(0));
   _methods.put("disablePMData", new Integer(1));
   _methods.put("enablePMData", new Integer(2));
   _methods.put("clearPMData", new Integer(3));
   _methods.put("getHoldingTime", new Integer(4));
   _methods.put("getTCATPParameter", new Integer(5));
   _methods.put("getHistoryPMData", new Integer(6));
   _methods.put("getAllCurrentPMData", new Integer(7));
   _methods.put("setTCATPParameter", new Integer(8));
   _methods.put("enableTCA", new Integer(9));
   _methods.put("disableTCA", new Integer(10));
   _methods.put("setNativeEMSName", new Integer(11));
   _methods.put("setUserLabel", new Integer(12));
   _methods.put("setOwner", new Integer(13));
   _methods.put("getCapabilities", new Integer(14));
   }
   /**
    * Repository ids this servant answers to, most derived first, followed by the inherited
    * Common_I interface; the base ObjectImpl consults them to answer _is_a queries.
    */
   private static String [] __ids = {
       "IDL:mtnm.tmforum.org/performance/PerformanceManagementMgr_I:1.0",
       "IDL:mtnm.tmforum.org/common/Common_I:1.0"};

   /**
    * Returns the reply stream for the ORB to send; _out stays null only if control leaves by an
    * exception, and in that case nothing is returned.
    */
   public OutputStream _invoke(String method, InputStream _in,
                               ResponseHandler __rh) {
      OutputStream _out = null;
      Integer __method = (Integer)_methods.get(method);
      // An unknown operation name is rejected before any argument is read; COMPLETED_MAYBE tells
      // the caller the servant cannot promise the call had no effect.
      if (__method == null) throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      switch (__method.intValue()) {
      case 0: {
         try {
            // Arguments are read strictly in the order the client stub wrote them: the stream is
            // sequential, so reading layerRate before meName would misparse both.
            NameAndStringValue_T[] meName = globaldefs.NamingAttributes_THelper.read(_in);
            short layerRate = meltaRia.LayerRate_THelper.read(_in);
            // An empty holder receives the out parameter; the servant method assigns holder.value
            // and the reply writes whatever value is left there.
            PMParameterList_THolder  parameterList = new PMParameterList_THolder (); 
            this.getMEPMcapabilities (meName, layerRate, parameterList);
            // The reply is created only after the servant returns, so a thrown
            // ProcessingFailureException can still switch to an exception reply instead.
            _out = __rh.createReply();
            performance.PMParameterList_THelper.write(_out, parameterList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 1: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            PMTPSelectList_THolder  failedTPSelectList = new PMTPSelectList_THolder (); 
            this.disablePMData (pmTPSelectList, failedTPSelectList);
            _out = __rh.createReply();
            PMTPSelectList_THelper.write(_out, failedTPSelectList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 2: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            PMTPSelectList_THolder  failedTPSelectList = new PMTPSelectList_THolder (); 
            this.enablePMData (pmTPSelectList, failedTPSelectList);
            _out = __rh.createReply();
            PMTPSelectList_THelper.write(_out, failedTPSelectList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 3: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            PMTPSelectList_THolder  failedTPSelectList = new PMTPSelectList_THolder (); 
            this.clearPMData (pmTPSelectList, failedTPSelectList);
            _out = __rh.createReply();
            PMTPSelectList_THelper.write(_out, failedTPSelectList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 4: {
         try {
            // Takes no input, so nothing is read from _in; only the out holder is filled.
            HoldingTime_THolder  time = new HoldingTime_THolder (); 
            this.getHoldingTime (time);
            _out = __rh.createReply();
            performance.HoldingTime_THelper.write(_out, time.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 5: {
         try {
            NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_in);
            short layerRate = meltaRia.LayerRate_THelper.read(_in);
            String granularity = performance.Granularity_THelper.read(_in);
            TCAParameters_THolder  tcaParameter = new TCAParameters_THolder (); 
            this.getTCATPParameter (tpName, layerRate, granularity, tcaParameter);
            _out = __rh.createReply();
            performance.TCAParameters_THelper.write(_out, tcaParameter.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 6: {
         try {
            // Reads eight arguments in order: destination, user name, password, the TP selection
            // list, the parameter names, start and end time, and the loop flag.
            String fileURL = performance.Destination_THelper.read(_in);
            String userName = _in.read_string();
            String password = _in.read_string();
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            String[] pmParameterList = performance.PMParameterNameList_THelper.read(_in);
            String startTime = globaldefs.Time_THelper.read(_in);
            String endTime = globaldefs.Time_THelper.read(_in);
            boolean loop = _in.read_boolean();
            this.getHistoryPMData (fileURL, userName, password, pmTPSelectList, pmParameterList, startTime, endTime, loop);
            // The operation is void with no out parameters, so success is signalled by an empty
            // normal reply.
            _out = __rh.createReply();
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 7: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            String[] pmParameterList = performance.PMParameterNameList_THelper.read(_in);
            // The unsigned long count arrives in a Java int and is passed unchanged as the batch
            // size for the first list.
            int how_many = _in.read_ulong();
            PMDataList_THolder  pmDataList = new PMDataList_THolder (); 
            PMDataIterator_IHolder  pmIt = new PMDataIterator_IHolder (); 
            this.getAllCurrentPMData (pmTPSelectList, pmParameterList, how_many, pmDataList, pmIt);
            _out = __rh.createReply();
            // The first batch of data is written before the iterator reference; the client reads
            // the two in that same order.
            performance.PMDataList_THelper.write(_out, pmDataList.value);
            performance.PMDataIterator_IHelper.write(_out, pmIt.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 8: {
         try {
            NameAndStringValue_T[] tpName = globaldefs.NamingAttributes_THelper.read(_in);
            TCAParameters_THolder  tcaParameters = new TCAParameters_THolder (); 
            tcaParameters.value = performance.TCAParameters_THelper.read(_in);
            this.setTCATPParameter (tpName, tcaParameters);
            _out = __rh.createReply();
            performance.TCAParameters_THelper.write(_out, tcaParameters.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 9: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            PMTPSelectList_THolder  failedTPSelectList = new PMTPSelectList_THolder (); 
            this.enableTCA (pmTPSelectList, failedTPSelectList);
            _out = __rh.createReply();
            PMTPSelectList_THelper.write(_out, failedTPSelectList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 10: {
         try {
            PMTPSelect_T[] pmTPSelectList = performance.PMTPSelectList_THelper.read(_in);
            PMTPSelectList_THolder  failedTPSelectList = new PMTPSelectList_THolder (); 
            this.disableTCA (pmTPSelectList, failedTPSelectList);
            _out = __rh.createReply();
            PMTPSelectList_THelper.write(_out, failedTPSelectList.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 11: {
         try {
            NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_in);
            String newName = _in.read_string();
            this.setNativeEMSName (objectName, newName);
            _out = __rh.createReply();
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 12: {
         try {
            NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_in);
            String newName = _in.read_string();
            // The extra boolean read here is the only difference on the wire between setUserLabel
            // and setNativeEMSName.
            boolean nameUniquenessOverrideIn = _in.read_boolean();
            this.setUserLabel (objectName, newName, nameUniquenessOverrideIn);
            _out = __rh.createReply();
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 13: {
         try {
            NameAndStringValue_T[] objectName = globaldefs.NamingAttributes_THelper.read(_in);
            String owner = _in.read_string();
            this.setOwner (objectName, owner);
            _out = __rh.createReply();
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      case 14: {
         try {
            // Reads nothing from the request; only the capability list goes back.
            CapabilityList_THolder  capabilities = new CapabilityList_THolder (); 
            this.getCapabilities (capabilities);
            _out = __rh.createReply();
            common.CapabilityList_THelper.write(_out, capabilities.value);
            break;
         } catch (ProcessingFailureException _ex) {
            _out = __rh.createExceptionReply();
            globaldefs.ProcessingFailureExceptionHelper.write(_out, _ex);
            break;
         }
      }
      // Covers any index in the table that has no case; every index from 0 through 14 has its own
      // case above.
      default:
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }
      return _out;
   }

   /**
    * Returns a copy, so a caller that edits the array cannot change the ids shared by all
    * instances.
    */
   public String[] _ids() {
      return (String[])__ids.clone();
   }
};
