/*
 * Serves the subnetwork-manager operations by handing each call, with its arguments and result
 * holders untouched, to the BelreLorMgr_IOperations object kept in _impl. That reference is the
 * class's only state, and no method reads or changes anything else. The tie never creates or fills
 * a holder, so whatever the operations object stores in their value fields is what the caller gets
 * back. A ProcessingFailureException thrown by the operations object passes straight through each
 * method. The reference has to be supplied through the one-argument constructor before any
 * operation runs.
 */
package belreLor;

import common.CapabilityList_THolder;

import globaldefs.NameAndStringValue_T;
import globaldefs.NamingAttributesIterator_IHolder;
import globaldefs.NamingAttributesList_THolder;
import globaldefs.ProcessingFailureException;

import managedElement.ManagedElementIterator_IHolder;
import managedElement.ManagedElementList_THolder;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

import subnetworkConnection.GradesOfImpact_T;
import subnetworkConnection.Route_THolder;
import subnetworkConnection.SNCCreateData_T;
import subnetworkConnection.SNCIterator_IHolder;
import subnetworkConnection.SubnetworkConnectionList_THolder;
import subnetworkConnection.SubnetworkConnection_THolder;
import subnetworkConnection.TPDataList_THolder;
import subnetworkConnection.TPData_T;

import terminationPoint.TerminationPointIterator_IHolder;
import terminationPoint.TerminationPointList_THolder;

import topologicalLink.TopologicalLinkIterator_IHolder;
import topologicalLink.TopologicalLinkList_THolder;
import topologicalLink.TopologicalLink_THolder;

/**
 * Tie that forwards every operation to a separate BelreLorMgr_IOperations object, so
 * the servant logic does not have to extend the skeleton base class.
 */
public class BelreLorMgr_I_Tie extends _BelreLorMgr_IImplBase
{
	// Fields
	private BelreLorMgr_IOperations _impl;

	// Constructors
	public BelreLorMgr_I_Tie()
	{
	}

	/**
	 * Binds the operations object for the life of the tie, since nothing here assigns _impl
	 * afterwards. A tie built with the no-argument constructor keeps _impl null, and every method
	 * below then fails with a NullPointerException on its first line.
	 */
	public BelreLorMgr_I_Tie(BelreLorMgr_IOperations iObj)
	{
		_impl = iObj;
	}

	// Methods
	public void getAllManagedElements(NameAndStringValue_T[] subnetName,
			int how_many, ManagedElementList_THolder meList,
			ManagedElementIterator_IHolder meIt)
			throws ProcessingFailureException
	{
		// meList and meIt arrive unfilled and are passed on as they are. The caller sees results
		// only if the operations object sets their value fields. how_many is not checked here, so
		// any limit on it is applied there.
		_impl.getAllManagedElements(subnetName, how_many, meList, meIt);
	}

	public void getAllManagedElementNames(NameAndStringValue_T[] subnetName,
			int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		// Has the same count-plus-iterator shape as getAllManagedElements, but the results come
		// back in naming-attribute holders instead of element-list holders.
		_impl.getAllManagedElementNames(subnetName, how_many, nameList, nameIt);
	}

	public void getBelreLor(NameAndStringValue_T[] subnetName,
			BelreLor_THolder subnetwork)
			throws ProcessingFailureException
	{
		// This lookup has no count or iterator. The result is only what the operations object
		// leaves in subnetwork.value, which stays null for a holder built without an initial
		// value.
		_impl.getBelreLor(subnetName, subnetwork);
	}

	public void getAllTopologicalLinks(NameAndStringValue_T[] subnetName,
			int how_many, TopologicalLinkList_THolder topoList,
			TopologicalLinkIterator_IHolder topoIt) throws ProcessingFailureException
	{
		// Follows the same list-plus-iterator pattern as the managed-element calls, and topoList
		// and topoIt are both out-parameters.
		_impl.getAllTopologicalLinks(subnetName, how_many, topoList, topoIt);
	}

	public void getAllTopologicalLinkNames(NameAndStringValue_T[] subnetName,
			int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		_impl.getAllTopologicalLinkNames(subnetName, how_many, nameList, nameIt);
	}

	public void getTopologicalLink(NameAndStringValue_T[] topoLinkName,
			TopologicalLink_THolder topoLink)
			throws ProcessingFailureException
	{
		// Nothing here checks the length or content of topoLinkName before the operations object
		// receives it.
		_impl.getTopologicalLink(topoLinkName, topoLink);
	}

	public void getAllEdgePoints(NameAndStringValue_T[] subnetName,
			short[] tpLayerRateList, short[] connectionLayerRateList,
			int how_many, TerminationPointList_THolder tpList,
			TerminationPointIterator_IHolder tpIt) throws ProcessingFailureException
	{
		// The two rate arrays are forwarded in position order, tpLayerRateList first and
		// connectionLayerRateList second. Swapping them here would change which array the
		// operations object receives in which slot.
		_impl.getAllEdgePoints(subnetName,
				tpLayerRateList,
				connectionLayerRateList,
				how_many,
				tpList,
				tpIt);
	}

	public void getAllEdgePointNames(NameAndStringValue_T[] subnetName,
			short[] layerRateList, short[] connectionLayerRateList,
			int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		// The first array is called layerRateList here, but it sits in the same position as
		// tpLayerRateList in getAllEdgePoints. Argument order, not the names, decides the mapping.
		_impl.getAllEdgePointNames(subnetName,
				layerRateList,
				connectionLayerRateList,
				how_many,
				nameList,
				nameIt);
	}

	public void getAssociatedTP(NameAndStringValue_T[] tpName,
			TerminationPointList_THolder tpList)
			throws ProcessingFailureException
	{
		// There is no count or iterator, so tpList is the only output of this call.
		_impl.getAssociatedTP(tpName, tpList);
	}

	public void getTPGroupingRelationships(NameAndStringValue_T[] tpName,
			int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		_impl.getTPGroupingRelationships(tpName, how_many, nameList, nameIt);
	}

	public void getAllSubnetworkConnections(NameAndStringValue_T[] subnetName,
			short[] connectionRateList, int how_many,
			SubnetworkConnectionList_THolder sncList,
			SNCIterator_IHolder sncIt) throws ProcessingFailureException
	{
		// connectionRateList is forwarded as given, including a null or empty array. What an empty
		// list means is decided by the operations object.
		_impl.getAllSubnetworkConnections(subnetName,
				connectionRateList,
				how_many,
				sncList,
				sncIt);
	}

	public void getAllSubnetworkConnectionNames(NameAndStringValue_T[] subnetName,
			short[] connectionRateList, int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		_impl.getAllSubnetworkConnectionNames(subnetName,
				connectionRateList,
				how_many,
				nameList,
				nameIt);
	}

	public void getAllSubnetworkConnectionsWithTP(NameAndStringValue_T[] tpName,
			short[] connectionRateList, int how_many,
			SubnetworkConnectionList_THolder sncList,
			SNCIterator_IHolder sncIt) throws ProcessingFailureException
	{
		// Selects by tpName instead of a subnetwork name; otherwise it has the same shape as
		// getAllSubnetworkConnections.
		_impl.getAllSubnetworkConnectionsWithTP(tpName,
				connectionRateList,
				how_many,
				sncList,
				sncIt);
	}

	public void getAllSubnetworkConnectionNamesWithTP(NameAndStringValue_T[] tpName,
			short[] connectionRateList, int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		_impl.getAllSubnetworkConnectionNamesWithTP(tpName,
				connectionRateList,
				how_many,
				nameList,
				nameIt);
	}

	public void getRoute(NameAndStringValue_T[] sncName,
			boolean includeHigherOrderCCs, Route_THolder route)
			throws ProcessingFailureException
	{
		_impl.getRoute(sncName, includeHigherOrderCCs, route);
	}

	public void getSNC(NameAndStringValue_T[] sncName,
			SubnetworkConnection_THolder snc)
			throws ProcessingFailureException
	{
		_impl.getSNC(sncName, snc);
	}
	
	public void getSNCsByUserLabel(String userLabel,
			SubnetworkConnectionList_THolder sncList)		
			throws ProcessingFailureException
	{
		// Takes a plain String rather than a name array, and a null userLabel is passed through
		// unchanged.
		_impl.getSNCsByUserLabel(userLabel, sncList);
	}

	public void createSNC(SNCCreateData_T createData,
			GradesOfImpact_T tolerableImpact,
			EMSFreedomLevel_T emsFreedomLevel,
			SubnetworkConnection_THolder theSNC, StringHolder errorReason)
			throws ProcessingFailureException
	{
		// theSNC and errorReason are both out-holders that the operations object may fill. The tie
		// inspects neither of them.
		_impl.createSNC(createData,
				tolerableImpact,
				emsFreedomLevel,
				theSNC,
				errorReason);
	}

	public void activateSNC(NameAndStringValue_T[] sncName,
			GradesOfImpact_T tolerableImpact,
			EMSFreedomLevel_T emsFreedomLevel,
			TPDataList_THolder tpsToModify,
			SubnetworkConnection_THolder theSNC, StringHolder errorReason)
			throws ProcessingFailureException
	{
		// Unlike createSNC, this call also takes tpsToModify as a holder, so the operations object
		// can replace the list the caller passed in.
		_impl.activateSNC(sncName,
				tolerableImpact,
				emsFreedomLevel,
				tpsToModify,
				theSNC,
				errorReason);
	}

	public void createAndActivateSNC(SNCCreateData_T createData,
			GradesOfImpact_T tolerableImpact,
			EMSFreedomLevel_T emsFreedomLevel,
			TPDataList_THolder tpsToModify,
			SubnetworkConnection_THolder theSNC, StringHolder errorReason)
			throws ProcessingFailureException
	{
		// Takes the same six arguments in the same order as activateSNC, except that createData
		// takes the place of sncName as the first.
		_impl.createAndActivateSNC(createData,
				tolerableImpact,
				emsFreedomLevel,
				tpsToModify,
				theSNC,
				errorReason);
	}

	public void deactivateSNC(NameAndStringValue_T[] sncName,
			GradesOfImpact_T tolerableImpact,
			EMSFreedomLevel_T emsFreedomLevel,
			TPDataList_THolder tpsToModify,
			SubnetworkConnection_THolder theSNC, StringHolder errorReason)
			throws ProcessingFailureException
	{
		_impl.deactivateSNC(sncName,
				tolerableImpact,
				emsFreedomLevel,
				tpsToModify,
				theSNC,
				errorReason);
	}

	public void deleteSNC(NameAndStringValue_T[] sncName,
			EMSFreedomLevel_T emsFreedomLevel)
			throws ProcessingFailureException
	{
		// There are no result holders and the method returns void, so the only way the operations
		// object can signal failure to the caller is by throwing.
		_impl.deleteSNC(sncName, emsFreedomLevel);
	}

	public void deactivateAndDeleteSNC(NameAndStringValue_T[] sncName,
			GradesOfImpact_T tolerableImpact,
			EMSFreedomLevel_T emsFreedomLevel,
			TPDataList_THolder tpsToModify,
			SubnetworkConnection_THolder theSNC, StringHolder errorReason)
			throws ProcessingFailureException
	{
		_impl.deactivateAndDeleteSNC(sncName,
				tolerableImpact,
				emsFreedomLevel,
				tpsToModify,
				theSNC,
				errorReason);
	}

	public void checkValidSNC(SNCCreateData_T createData, TPData_T[] tpsToModify,
			boolean considerResources, BooleanHolder valid)
			throws ProcessingFailureException
	{
		// Here tpsToModify is a plain TPData_T array rather than a holder, and the verdict comes
		// back only through valid.
		_impl.checkValidSNC(createData, tpsToModify, considerResources, valid);
	}

	public void getAllTPPools(NameAndStringValue_T[] subnetworkName,
			int how_many, TerminationPointList_THolder tpList,
			TerminationPointIterator_IHolder tpIt) throws ProcessingFailureException
	{
		_impl.getAllTPPools(subnetworkName, how_many, tpList, tpIt);
	}

	public void getAllTPPoolNames(NameAndStringValue_T[] subnetworkName,
			int how_many,
			NamingAttributesList_THolder nameList,
			NamingAttributesIterator_IHolder nameIt)
			throws ProcessingFailureException
	{
		_impl.getAllTPPoolNames(subnetworkName, how_many, nameList, nameIt);
	}

	public void setNativeEMSName(NameAndStringValue_T[] objectName,
			String nativeEMSName) throws ProcessingFailureException
	{
		_impl.setNativeEMSName(objectName, nativeEMSName);
	}

	public void setUserLabel(NameAndStringValue_T[] objectName, String userLabel,
			boolean enforceUniqueness) throws ProcessingFailureException
	{
		_impl.setUserLabel(objectName, userLabel, enforceUniqueness);
	}

	public void setOwner(NameAndStringValue_T[] objectName, String owner)
			throws ProcessingFailureException
	{
		_impl.setOwner(objectName, owner);
	}

	public void getCapabilities(CapabilityList_THolder capabilities)
			throws ProcessingFailureException
	{
		// This is the one operation with no object-name argument; capabilities is both its sole
		// parameter and its out-holder.
		_impl.getCapabilities(capabilities);
	}
}
