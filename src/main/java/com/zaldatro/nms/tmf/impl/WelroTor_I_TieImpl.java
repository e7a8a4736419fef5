package com.zaldatro.nms.tmf.impl;

import BeldaTro.EventChannelHolder;

import braneVio.BraneVio_I;

import common.Common_I;
import common.Common_IHolder;

import globaldefs.ExceptionType_T;
import globaldefs.ProcessingFailureException;

import session.Session_I;

import welroTor.WelroTor_IPackage.managerNames_THolder;
import welroTor.WelroTor_I_Tie;

/**
 * The session a client gets from the session factory: it hands out the EMS and ManagedElement
 * managers, one of each per session, connected with it to the factory's ORB.
 */
public class WelroTor_I_TieImpl extends WelroTor_I_Tie {
	private final BraneVio_I client;
	private final Common_I[] managers;

	public WelroTor_I_TieImpl(QuavoZo_I_TieImp factory, BraneVio_I client) {
		this.client = client;
		managers = new Common_I[] { new EMSMgr_I_TieImpl(), new ManagedElementMgr_I_TieImpl(factory) };
		factory._orb().connect(this);
		for (Common_I manager : managers)
			factory._orb().connect(manager);
	}

	@Override
	public void getSupportedManagers(managerNames_THolder supportedManagerList) throws ProcessingFailureException {
		supportedManagerList.value = new String[] { "EMS", "ManagedElement" };
	}

	/**
	 * "EMS" gives the EMSMgr_I_TieImpl, "ManagedElement" the ManagedElementMgr_I_TieImpl of this
	 * session; any other manager is not implemented.
	 */
	@Override
	public void getManager(String managerName, Common_IHolder managerInterface) throws ProcessingFailureException {
		int i = managerName.equals("EMS") ? 0 : managerName.equals("ManagedElement") ? 1 : -1;
		if (i == -1)
			throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED, "this manager is not supported.");
		managerInterface.value = managers[i];
	}

	@Override
	public void getEventChannel(EventChannelHolder eventChannel) throws ProcessingFailureException {
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_NOT_IMPLEMENTED, "this operation is not supported.");
	}

	/**
	 * The client's own session, as it gave it to the session factory.
	 */
	@Override
	public Session_I associatedSession() {
		return client;
	}

	@Override
	public void ping() {
	}

	/**
	 * Disconnects the managers and the session itself; later calls on them fail.
	 */
	@Override
	public void endSession() {
		for (Common_I manager : managers)
			_orb().disconnect(manager);
		_orb().disconnect(this);
	}
}
