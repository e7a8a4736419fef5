/*
 * Implements the EMS manager operations for a remote caller, but only two return data: getEMS
 * fills its holder with a fixed EMS description, and getCapabilities reports getEMS as the single
 * supported operation. Every other operation throws ProcessingFailureException with
 * EXCPT_NOT_IMPLEMENTED and leaves its holder arguments untouched. Results go back through the
 * value field of the holder argument, not as return values, and no state is kept between calls.
 */
package com.zaldatro.nms.tmf.impl;

import common.CapabilityList_THolder;

import emsMgr.EMSMgr_I_Tie;
import emsMgr.EMS_T;
import emsMgr.EMS_THolder;

import globaldefs.ExceptionType_T;
import globaldefs.NameAndStringValue_T;
import globaldefs.NamingAttributesIterator_IHolder;
import globaldefs.NamingAttributesList_THolder;
import globaldefs.ProcessingFailureException;

import belreLor.SubnetworkIterator_IHolder;
import belreLor.SubnetworkList_THolder;

import notifications.EventIterator_IHolder;
import notifications.EventList_THolder;
import notifications.PerceivedSeverity_T;

import topologicalLink.TopologicalLinkIterator_IHolder;
import topologicalLink.TopologicalLinkList_THolder;
import topologicalLink.TopologicalLink_THolder;

public class EMSMgr_I_TieImpl extends EMSMgr_I_Tie {

	@Override
	public void getAllEMSAndMEActiveAlarms(String[] excludeProbCauseList, PerceivedSeverity_T[] excludeSeverityList, int how_many, EventList_THolder eventList, EventIterator_IHolder eventIt) throws ProcessingFailureException {
		// Neither the exclusion lists nor how_many is read; the caller gets the not-implemented
		// exception type.
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getAllEMSSystemActiveAlarms(PerceivedSeverity_T[] excludeSeverityList, int how_many, EventList_THolder eventList, EventIterator_IHolder eventIt) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getAllTopLevelSubnetworkNames(int how_many, NamingAttributesList_THolder nameList, NamingAttributesIterator_IHolder nameIt) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getAllTopLevelSubnetworks(int how_many, SubnetworkList_THolder sList, SubnetworkIterator_IHolder sIt) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getAllTopLevelTopologicalLinkNames(int how_many, NamingAttributesList_THolder nameList, NamingAttributesIterator_IHolder nameIt) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getAllTopLevelTopologicalLinks(int how_many, TopologicalLinkList_THolder topoList, TopologicalLinkIterator_IHolder topoIt) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getEMS(EMS_THolder emsInfo) throws ProcessingFailureException {
		// A new EMS_T is built on each call, so callers never share one instance.
		EMS_T info = new EMS_T();
		// The name is a single name/value pair keyed "EMS".
		info.name = new NameAndStringValue_T[]{new NameAndStringValue_T("EMS","ExampleCo/EMS")};
		info.userLabel = "EMS";
		info.nativeEMSName = "EMS";
		info.owner = "EMS";
		info.emsVersion = "v1.20";
		// Empty strings and an empty array are filled in rather than left null, so every field of
		// the returned structure has a value.
		info.type = "";
		info.additionalInfo = new NameAndStringValue_T[0];
		emsInfo.value = info;
	}

	@Override
	public void getTopLevelTopologicalLink(NameAndStringValue_T[] topoLinkName, TopologicalLink_THolder topoLink) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void getCapabilities(CapabilityList_THolder capabilities) throws ProcessingFailureException {
		// getEMS is the only operation listed as supported, matching the one data-returning query
		// above.
		NameAndStringValue_T[] list = new NameAndStringValue_T[]{new NameAndStringValue_T("emsMgr::EMSMgr_I::getEMS","Supported")};
		capabilities.value = list;
	}

	@Override
	public void setNativeEMSName(NameAndStringValue_T[] objectName, String nativeEMSName) throws ProcessingFailureException {
		// The setters accept no changes: the fixed name, owner and label in getEMS cannot be
		// altered through these calls.
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void setOwner(NameAndStringValue_T[] objectName, String owner) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}

	@Override
	public void setUserLabel(NameAndStringValue_T[] objectName, String userLabel, boolean enforceUniqueness) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED,"this operation is not supported.");
	}
}
