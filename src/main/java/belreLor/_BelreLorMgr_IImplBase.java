/*
 * Receives remote requests for the BelreLorMgr_I interface and passes each one to an abstract
 * operation that a concrete subclass implements. _invoke looks up the operation name in the static
 * _methods table to get a case index. Each case then reads the arguments from the request stream
 * in their declared order, creates empty holders for the out parameters and calls the operation.
 * It then writes a normal reply from the holder values or, if the operation throws
 * ProcessingFailureException, an exception reply that carries it. The name table is filled once in
 * a static initializer and afterwards only read; _ids reports the repository ids this servant
 * answers to.
 */
package belreLor;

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

import managedElement.ManagedElementIterator_IHelper;
import managedElement.ManagedElementIterator_IHolder;
import managedElement.ManagedElementList_THelper;
import managedElement.ManagedElementList_THolder;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

import subnetworkConnection.GradesOfImpact_T;
import subnetworkConnection.GradesOfImpact_THelper;
import subnetworkConnection.Route_THelper;
import subnetworkConnection.Route_THolder;
import subnetworkConnection.SNCCreateData_T;
import subnetworkConnection.SNCCreateData_THelper;
import subnetworkConnection.SNCIterator_IHelper;
import subnetworkConnection.SNCIterator_IHolder;
import subnetworkConnection.SubnetworkConnectionList_THelper;
import subnetworkConnection.SubnetworkConnectionList_THolder;
import subnetworkConnection.SubnetworkConnection_THelper;
import subnetworkConnection.SubnetworkConnection_THolder;
import subnetworkConnection.TPDataList_THelper;
import subnetworkConnection.TPDataList_THolder;
import subnetworkConnection.TPData_T;

import terminationPoint.TerminationPointIterator_IHelper;
import terminationPoint.TerminationPointIterator_IHolder;
import terminationPoint.TerminationPointList_THelper;
import terminationPoint.TerminationPointList_THolder;

import topologicalLink.TopologicalLinkIterator_IHelper;
import topologicalLink.TopologicalLinkIterator_IHolder;
import topologicalLink.TopologicalLinkList_THelper;
import topologicalLink.TopologicalLinkList_THolder;
import topologicalLink.TopologicalLink_THelper;
import topologicalLink.TopologicalLink_THolder;

import meltaRia.LayerRateList_THelper;

/**
 * Server-side skeleton for BelreLorMgr_I. A concrete subclass supplies the operations,
 * and this class turns each request into a call on them and builds the reply.
 */
public abstract class _BelreLorMgr_IImplBase extends ObjectImpl implements BelreLorMgr_I, InvokeHandler
{

/**
 * Maps each operation name, as it arrives in a request, to the Integer case label that handles it
 * in _invoke. Lookup is by exact string match, so a name with different case or spelling is not
 * found and get returns null.
 */
private static Hashtable _methods = new Hashtable(); 

static {
	// Each index here must equal the case label in _invoke that unmarshals that operation's
	// arguments. If one side is renumbered without the other, requests are sent to the wrong case
	// and their bytes are read with the wrong layout. For example, "getRoute" maps to 14, and case
	// 14 reads a name list followed by a boolean.
	_methods.put("getAllManagedElements", new java.lang.Integer(0));
	_methods.put("getAllManagedElementNames", new java.lang.Integer(1));
	_methods.put("getBelreLor", new java.lang.Integer(2));
	_methods.put("getAllTopologicalLinks", new java.lang.Integer(3));
	_methods.put("getAllTopologicalLinkNames", new java.lang.Integer(4));
	_methods.put("getTopologicalLink", new java.lang.Integer(5));
	_methods.put("getAllEdgePoints", new java.lang.Integer(6));
	_methods.put("getAllEdgePointNames", new java.lang.Integer(7));
	_methods.put("getAssociatedTP", new java.lang.Integer(8));
	_methods.put("getTPGroupingRelationships", new java.lang.Integer(9));
	_methods.put("getAllSubnetworkConnections", new java.lang.Integer(10));
	_methods.put("getAllSubnetworkConnectionNames", new java.lang.Integer(11));
	_methods.put("getAllSubnetworkConnectionsWithTP", new java.lang.Integer(12));
	_methods.put("getAllSubnetworkConnectionNamesWithTP", new java.lang.Integer(13));
	_methods.put("getRoute", new java.lang.Integer(14));
	_methods.put("getSNC", new java.lang.Integer(15));
	_methods.put("getSNCsByUserLabel", new java.lang.Integer(16));
	_methods.put("createSNC", new java.lang.Integer(17));
	_methods.put("activateSNC", new java.lang.Integer(18));
	_methods.put("createAndActivateSNC", new java.lang.Integer(19));
	_methods.put("deactivateSNC", new java.lang.Integer(20));
	_methods.put("deleteSNC", new java.lang.Integer(21));
	_methods.put("deactivateAndDeleteSNC", new java.lang.Integer(22));
	_methods.put("checkValidSNC", new java.lang.Integer(23));
	_methods.put("getAllTPPools", new java.lang.Integer(24));
	_methods.put("getAllTPPoolNames", new java.lang.Integer(25));
	_methods.put("setNativeEMSName", new java.lang.Integer(26));
	_methods.put("setUserLabel", new java.lang.Integer(27));
	_methods.put("setOwner", new java.lang.Integer(28));
	// Indices run 0 to 29 without gaps, one per operation; a new operation needs an entry here and
	// a case with the same number.
	_methods.put("getCapabilities", new java.lang.Integer(29));
}

/**
 * Called with the operation name, a stream positioned at the first argument and a handler that
 * creates the reply stream. It returns that reply stream, either normal or exception, once the
 * operation's results have been written into it.
 */
public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler)
{
	// Every case that completes normally assigns this, through createReply or
	// createExceptionReply; the other paths end in a throw.
	OutputStream out = null;
	java.lang.Integer opsIndex = (java.lang.Integer)_methods.get(method);
	// An operation name missing from the table raises BAD_OPERATION. Its COMPLETED_MAYBE status
	// tells the caller that it cannot be sure whether the request had any effect.
	if(opsIndex == null)
	   throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	// Dispatches on the table index; every case follows the same pattern of reading arguments,
	// calling the operation and writing the reply.
	switch(opsIndex.intValue())
	{
	// getAllManagedElements
	case 0: {
		// Only ProcessingFailureException is caught, so it is the only failure turned into a reply
		// here; any runtime exception, including one thrown while reading arguments, propagates
		// out of _invoke to the caller of this method.
		try {
			// Arguments must be read in the exact order the client wrote them; reading how_many
			// before the name would interpret the name's bytes as the count.
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// An unsigned long is read into a signed Java int, so counts above 2147483647 arrive
			// negative; for example 4294967295 reads as -1, and the operation receives that value
			// unchanged.
			int how_many = _in.read_ulong();
			// Out-parameter holders start empty. After the call the reply writes whatever value
			// the operation left in each holder.
			ManagedElementList_THolder meList = new ManagedElementList_THolder();
			ManagedElementIterator_IHolder meIt = new ManagedElementIterator_IHolder();
			getAllManagedElements(subnetName, how_many, meList, meIt);
			// The reply stream is created only after the operation returns, so a thrown
			// ProcessingFailureException never leaves a partly written normal reply behind.
			out = handler.createReply();
			// Out values are written in parameter order, list before iterator, because the client
			// reads them back in that order.
			ManagedElementList_THelper.write(out, meList.value);
			ManagedElementIterator_IHelper.write(out, meIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			// Switches to an exception reply and serializes the exception, so the client receives
			// a ProcessingFailureException instead of return values.
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllManagedElementNames
	case 1: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			// Same request layout as case 0, but the reply carries only name lists and a name
			// iterator, not full element records.
			getAllManagedElementNames(subnetName, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getBelreLor
	case 2: {
		try {
			// Single-object lookup: no how_many is read and no iterator is returned.
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			BelreLor_THolder subnetwork = new BelreLor_THolder();
			getBelreLor(subnetName, subnetwork);
			out = handler.createReply();
			// The one out value is the filled BelreLor_T record.
			BelreLor_THelper.write(out, subnetwork.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllTopologicalLinks
	case 3: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// Same layout as the managed element cases: a name, then a count that limits how many
			// entries the list holds, with the rest returned through the iterator.
			int how_many = _in.read_ulong();
			TopologicalLinkList_THolder topoList = new TopologicalLinkList_THolder();
			TopologicalLinkIterator_IHolder topoIt = new TopologicalLinkIterator_IHolder();
			getAllTopologicalLinks(subnetName, how_many, topoList, topoIt);
			out = handler.createReply();
			TopologicalLinkList_THelper.write(out, topoList.value);
			TopologicalLinkIterator_IHelper.write(out, topoIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllTopologicalLinkNames
	case 4: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getAllTopologicalLinkNames(subnetName, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getTopologicalLink
	case 5: {
		try {
			// The argument here is the link's own name, not a subnetwork name.
			NameAndStringValue_T[] topoLinkName = NamingAttributes_THelper.read(_in);
			TopologicalLink_THolder topoLink = new TopologicalLink_THolder();
			getTopologicalLink(topoLinkName, topoLink);
			out = handler.createReply();
			TopologicalLink_THelper.write(out, topoLink.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllEdgePoints
	case 6: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// Two layer rate lists are read back to back: first the TP rates, then the connection
			// rates. Swapping the reads would pass each list to the other parameter without any
			// error.
			short[] tpLayerRateList = LayerRateList_THelper.read(_in);
			short[] connectionLayerRateList = LayerRateList_THelper.read(_in);
			// The count comes after both rate lists in this request, unlike the cases that read it
			// right after the name.
			int how_many = _in.read_ulong();
			TerminationPointList_THolder tpList = new TerminationPointList_THolder();
			TerminationPointIterator_IHolder tpIt = new TerminationPointIterator_IHolder();
			getAllEdgePoints(subnetName, tpLayerRateList, connectionLayerRateList, how_many, tpList, tpIt);
			out = handler.createReply();
			TerminationPointList_THelper.write(out, tpList.value);
			TerminationPointIterator_IHelper.write(out, tpIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllEdgePointNames
	case 7: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// Same three-argument prefix as case 6, followed by the count; only the reply types
			// differ.
			short[] layerRateList = LayerRateList_THelper.read(_in);
			short[] connectionLayerRateList = LayerRateList_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getAllEdgePointNames(subnetName, layerRateList, connectionLayerRateList, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAssociatedTP
	case 8: {
		try {
			// Only a name is read, and a single list is returned with no count and no iterator.
			NameAndStringValue_T[] tpName = NamingAttributes_THelper.read(_in);
			TerminationPointList_THolder tpList = new TerminationPointList_THolder();
			getAssociatedTP(tpName, tpList);
			out = handler.createReply();
			TerminationPointList_THelper.write(out, tpList.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getTPGroupingRelationships
	case 9: {
		try {
			// A count follows the TP name, and the results come back as names plus a name
			// iterator.
			NameAndStringValue_T[] tpName = NamingAttributes_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getTPGroupingRelationships(tpName, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllSubnetworkConnections
	case 10: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// One rate list sits between the subnetwork name and the count.
			short[] connectionRateList = LayerRateList_THelper.read(_in);
			int how_many = _in.read_ulong();
			SubnetworkConnectionList_THolder sncList = new SubnetworkConnectionList_THolder();
			SNCIterator_IHolder sncIt = new SNCIterator_IHolder();
			getAllSubnetworkConnections(subnetName, connectionRateList, how_many, sncList, sncIt);
			out = handler.createReply();
			SubnetworkConnectionList_THelper.write(out, sncList.value);
			SNCIterator_IHelper.write(out, sncIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllSubnetworkConnectionNames
	case 11: {
		try {
			NameAndStringValue_T[] subnetName = NamingAttributes_THelper.read(_in);
			// Same layout as case 10, but with the names-only reply.
			short[] connectionRateList = LayerRateList_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getAllSubnetworkConnectionNames(subnetName, connectionRateList, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllSubnetworkConnectionsWithTP
	case 12: {
		try {
			// These two cases select by a TP name instead of a subnetwork name; the rest of the
			// layout matches cases 10 and 11.
			NameAndStringValue_T[] tpName = NamingAttributes_THelper.read(_in);
			short[] connectionRateList = LayerRateList_THelper.read(_in);
			int how_many = _in.read_ulong();
			SubnetworkConnectionList_THolder sncList = new SubnetworkConnectionList_THolder();
			SNCIterator_IHolder sncIt = new SNCIterator_IHolder();
			getAllSubnetworkConnectionsWithTP(tpName, connectionRateList, how_many, sncList, sncIt);
			out = handler.createReply();
			SubnetworkConnectionList_THelper.write(out, sncList.value);
			SNCIterator_IHelper.write(out, sncIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllSubnetworkConnectionNamesWithTP
	case 13: {
		try {
			NameAndStringValue_T[] tpName = NamingAttributes_THelper.read(_in);
			short[] connectionRateList = LayerRateList_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getAllSubnetworkConnectionNamesWithTP(tpName, connectionRateList, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getRoute
	case 14: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			// This flag is passed straight to getRoute and is not inspected here.
			boolean includeHigherOrderCCs = _in.read_boolean();
			Route_THolder route = new Route_THolder();
			getRoute(sncName, includeHigherOrderCCs, route);
			out = handler.createReply();
			Route_THelper.write(out, route.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getSNC
	case 15: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			SubnetworkConnection_THolder snc = new SubnetworkConnection_THolder();
			getSNC(sncName, snc);
			out = handler.createReply();
			SubnetworkConnection_THelper.write(out, snc.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getSNCsByUserLabel
	case 16: {
		try {
			// A plain string is the only argument, and matches come back as a single list with no
			// iterator.
			String userLabel = _in.read_string();
			SubnetworkConnectionList_THolder sncList = new SubnetworkConnectionList_THolder();
			getSNCsByUserLabel(userLabel, sncList);
			out = handler.createReply();
			SubnetworkConnectionList_THelper.write(out, sncList.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// createSNC
	case 17: {
		try {
			// The create data, impact grade and freedom level are read in this order and passed
			// through unchanged.
			SNCCreateData_T createData = SNCCreateData_THelper.read(_in);
			GradesOfImpact_T tolerableImpact = GradesOfImpact_THelper.read(_in);
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			SubnetworkConnection_THolder theSNC = new SubnetworkConnection_THolder();
			// errorReason is an out parameter. It is written to the reply after the SNC, so the
			// operation should set both before returning.
			StringHolder errorReason = new StringHolder();
			createSNC(createData, tolerableImpact, emsFreedomLevel, theSNC, errorReason);
			out = handler.createReply();
			SubnetworkConnection_THelper.write(out, theSNC.value);
			out.write_string(errorReason.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// activateSNC
	case 18: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			GradesOfImpact_T tolerableImpact = GradesOfImpact_THelper.read(_in);
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			// tpsToModify is an inout parameter. Its holder is filled from the request before the
			// call so the operation sees the caller's TP data and may replace it, and the reply
			// then returns the holder's value.
			TPDataList_THolder tpsToModify = new TPDataList_THolder();
			tpsToModify.value = TPDataList_THelper.read(_in);
			SubnetworkConnection_THolder theSNC = new SubnetworkConnection_THolder();
			StringHolder errorReason = new StringHolder();
			activateSNC(sncName, tolerableImpact, emsFreedomLevel, tpsToModify, theSNC, errorReason);
			out = handler.createReply();
			// The inout list is written first, ahead of theSNC and errorReason, matching the
			// parameter order the client reads back.
			TPDataList_THelper.write(out, tpsToModify.value);
			SubnetworkConnection_THelper.write(out, theSNC.value);
			out.write_string(errorReason.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// createAndActivateSNC
	case 19: {
		try {
			SNCCreateData_T createData = SNCCreateData_THelper.read(_in);
			GradesOfImpact_T tolerableImpact = GradesOfImpact_THelper.read(_in);
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			// Same inout handling as activateSNC: the list arrives in the request, goes to the
			// operation in a holder, and is echoed back in the reply.
			TPDataList_THolder tpsToModify = new TPDataList_THolder();
			tpsToModify.value = TPDataList_THelper.read(_in);
			SubnetworkConnection_THolder theSNC = new SubnetworkConnection_THolder();
			StringHolder errorReason = new StringHolder();
			createAndActivateSNC(createData, tolerableImpact, emsFreedomLevel, tpsToModify, theSNC, errorReason);
			out = handler.createReply();
			TPDataList_THelper.write(out, tpsToModify.value);
			SubnetworkConnection_THelper.write(out, theSNC.value);
			out.write_string(errorReason.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// deactivateSNC
	case 20: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			GradesOfImpact_T tolerableImpact = GradesOfImpact_THelper.read(_in);
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			// The deactivate, deactivateAndDelete and activate cases share this layout: name,
			// impact, freedom level, inout TP list, then out SNC and error text.
			TPDataList_THolder tpsToModify = new TPDataList_THolder();
			tpsToModify.value = TPDataList_THelper.read(_in);
			SubnetworkConnection_THolder theSNC = new SubnetworkConnection_THolder();
			StringHolder errorReason = new StringHolder();
			deactivateSNC(sncName, tolerableImpact, emsFreedomLevel, tpsToModify, theSNC, errorReason);
			out = handler.createReply();
			TPDataList_THelper.write(out, tpsToModify.value);
			SubnetworkConnection_THelper.write(out, theSNC.value);
			out.write_string(errorReason.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// deleteSNC
	case 21: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			// This operation takes only a name and a freedom level; unlike deactivateSNC, no
			// impact grade or TP list is read.
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			deleteSNC(sncName, emsFreedomLevel);
			// The reply has no body but is still created, so the client can tell a normal
			// completion from an exception.
			out = handler.createReply();
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// deactivateAndDeleteSNC
	case 22: {
		try {
			NameAndStringValue_T[] sncName = NamingAttributes_THelper.read(_in);
			GradesOfImpact_T tolerableImpact = GradesOfImpact_THelper.read(_in);
			EMSFreedomLevel_T emsFreedomLevel = EMSFreedomLevel_THelper.read(_in);
			TPDataList_THolder tpsToModify = new TPDataList_THolder();
			tpsToModify.value = TPDataList_THelper.read(_in);
			SubnetworkConnection_THolder theSNC = new SubnetworkConnection_THolder();
			StringHolder errorReason = new StringHolder();
			deactivateAndDeleteSNC(sncName, tolerableImpact, emsFreedomLevel, tpsToModify, theSNC, errorReason);
			out = handler.createReply();
			TPDataList_THelper.write(out, tpsToModify.value);
			SubnetworkConnection_THelper.write(out, theSNC.value);
			out.write_string(errorReason.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// checkValidSNC
	case 23: {
		try {
			SNCCreateData_T createData = SNCCreateData_THelper.read(_in);
			// Here tpsToModify is an in parameter read as a plain array, not a holder, so it is
			// not written back; compare activateSNC, where the same list type is inout.
			TPData_T[] tpsToModify = TPDataList_THelper.read(_in);
			// considerResources is read after the TP list; the order must match the client's.
			boolean considerResources = _in.read_boolean();
			BooleanHolder valid = new BooleanHolder();
			checkValidSNC(createData, tpsToModify, considerResources, valid);
			out = handler.createReply();
			// The only reply value is the boolean the operation stored in the holder.
			out.write_boolean(valid.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllTPPools
	case 24: {
		try {
			// Same layout as the other paged queries: a name, a count, then a list and an iterator
			// in the reply.
			NameAndStringValue_T[] subnetworkName = NamingAttributes_THelper.read(_in);
			int how_many = _in.read_ulong();
			TerminationPointList_THolder tpList = new TerminationPointList_THolder();
			TerminationPointIterator_IHolder tpIt = new TerminationPointIterator_IHolder();
			getAllTPPools(subnetworkName, how_many, tpList, tpIt);
			out = handler.createReply();
			TerminationPointList_THelper.write(out, tpList.value);
			TerminationPointIterator_IHelper.write(out, tpIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getAllTPPoolNames
	case 25: {
		try {
			NameAndStringValue_T[] subnetworkName = NamingAttributes_THelper.read(_in);
			int how_many = _in.read_ulong();
			NamingAttributesList_THolder nameList = new NamingAttributesList_THolder();
			NamingAttributesIterator_IHolder nameIt = new NamingAttributesIterator_IHolder();
			getAllTPPoolNames(subnetworkName, how_many, nameList, nameIt);
			out = handler.createReply();
			NamingAttributesList_THelper.write(out, nameList.value);
			NamingAttributesIterator_IHelper.write(out, nameIt.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// setNativeEMSName
	case 26: {
		try {
			NameAndStringValue_T[] objectName = NamingAttributes_THelper.read(_in);
			// A name and a string are read, and an empty reply signals success.
			String nativeEMSName = _in.read_string();
			setNativeEMSName(objectName, nativeEMSName);
			out = handler.createReply();
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// setUserLabel
	case 27: {
		try {
			NameAndStringValue_T[] objectName = NamingAttributes_THelper.read(_in);
			String userLabel = _in.read_string();
			// The uniqueness flag follows the label on the wire and is passed to setUserLabel as
			// read.
			boolean enforceUniqueness = _in.read_boolean();
			setUserLabel(objectName, userLabel, enforceUniqueness);
			out = handler.createReply();
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// setOwner
	case 28: {
		try {
			NameAndStringValue_T[] objectName = NamingAttributes_THelper.read(_in);
			// The owner string is passed through as read; the reply carries no values.
			String owner = _in.read_string();
			setOwner(objectName, owner);
			out = handler.createReply();
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
	// getCapabilities
	case 29: {
		try {
			// No arguments are read; the operation only fills the capability list holder.
			CapabilityList_THolder capabilities = new CapabilityList_THolder();
			getCapabilities(capabilities);
			out = handler.createReply();
			CapabilityList_THelper.write(out, capabilities.value);
		} catch (ProcessingFailureException _ProcessingFailureException) {
			out = handler.createExceptionReply();
			ProcessingFailureExceptionHelper.write(out, _ProcessingFailureException);
		}
	}
	break;
		// No index in the table reaches this branch, because every value from 0 to 29 has a case.
		// If a table entry ever lacks a case, the request raises BAD_OPERATION instead of
		// returning a null reply.
		default:
	   throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	   }
	   // Returns the reply stream built by the selected case.
	   return out;
	} // _invoke


/**
 * Returns a copy so callers cannot alter the shared static array.
 */
public String[] _ids() { return (String[])__ids.clone(); }
/**
 * Repository ids this servant supports: its own interface first, then the common base interface it
 * extends.
 */
private static String[] __ids = {
	"IDL:mtnm.tmforum.org/belreLor/BelreLorMgr_I:1.0", "IDL:mtnm.tmforum.org/common/Common_I:1.0"};
}
