package com.zaldatro.nms.tmf.impl;

import braneVio.BraneVio_I;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.server.ServerFrame;

import globaldefs.ExceptionType_T;
import globaldefs.NameAndStringValue_T;
import globaldefs.ProcessingFailureException;

import java.util.Hashtable;

import managedElement.ManagedElement_T;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

import quavoZo.QuavoZo_I_Tie;

import welroTor.WelroTor_IHolder;

/**
 * The session factory of the TMF northbound interface. The server binds it in the naming service
 * under NAME, beside NMSBroker, while its service is up. A login is checked as the broker checks a
 * client's (licence date, then user and password in the DB); the managed elements are the
 * broker's polled agents.
 */
public class QuavoZo_I_TieImp extends QuavoZo_I_Tie {
	/** the name the factory is bound under in the naming service */
	public static final String NAME = "QuavoZo_I";
	/** the ports of an FMUX01A, as ManagedElementMgr_I_TieImpl asks for their layer rates */
	private static final String[] PORTS = { "optical", "p1", "p2", "p3", "p4" };
	private final NMSBrokerImpl broker;

	public QuavoZo_I_TieImp(NMSBrokerImpl broker) {
		this.broker = broker;
	}

	/**
	 * Connects the factory to the broker's ORB and binds it under NAME; false when the naming
	 * service cannot be reached.
	 */
	public boolean bindNameService() {
		try {
			broker._orb().connect(this);
			getNamingContext().rebind(new NameComponent[] { new NameComponent(NAME, "") }, this);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Unbinds NAME and disconnects the factory, so that no new session can start. */
	public void unbindNameService() {
		try {
			getNamingContext().unbind(new NameComponent[] { new NameComponent(NAME, "") });
		} catch (Exception e) {
			// not bound, or the naming service has gone: nothing is left to unbind
		}
		_orb().disconnect(this);
	}

	private NamingContext getNamingContext() throws Exception {
		return NamingContextHelper.narrow(_orb().resolve_initial_references("NameService"));
	}

	/** The EMS version, as EMSMgr_I_TieImpl.getEMS reports it. */
	@Override
	public String getVersion() {
		return "v1.20";
	}

	/**
	 * A new session for a user of the DB; EXCPT_ACCESS_DENIED when the licence has expired or the
	 * user name or password is wrong.
	 */
	@Override
	public void getWelroTor(String user, String password, BraneVio_I client, WelroTor_IHolder welroTorInterface)
			throws ProcessingFailureException {
		NMSBrokerImpl.parentFrame.printTime("TMF session <" + user + "> try to login... ");
		String refusal = null;
		if (ServerFrame.license.isValidDateExpired())
			refusal = ServerFrame.license.isEvaluation() ? Language.MsgLicenseEval1 : Language.MsgLicense1;
		else if (NMSBrokerImpl.dbDriver.getUserAcl(user, password) == -1)
			refusal = Language.MsgSystem_Login1;
		if (refusal != null) {
			NMSBrokerImpl.parentFrame.println("Failed.");
			NMSBrokerImpl.parentFrame.println("\t" + refusal);
			throw new ProcessingFailureException(ExceptionType_T.EXCPT_ACCESS_DENIED, refusal);
		}
		welroTorInterface.value = new WelroTor_I_TieImpl(this, client);
		NMSBrokerImpl.parentFrame.println("OK.");
	}

	public NMSBrokerImpl getBroker() {
		return broker;
	}

	/**
	 * One managed element per polled agent: named by the EMS and the agent's name, with its device
	 * type's name as the product name.
	 */
	public ManagedElement_T[] getElements() {
		NMSAgentImpl[] agents = NMSBrokerImpl.getPolledAgents();
		ManagedElement_T[] elements = new ManagedElement_T[agents.length];
		for (int i = 0; i < agents.length; i++)
			elements[i] = new ManagedElement_T(new NameAndStringValue_T[] { new NameAndStringValue_T("EMS", "ExampleCo/EMS"),
					new NameAndStringValue_T("ManagedElement", agents[i].name) },
					NMSBrokerImpl.dbDriver.getDeviceTypeName(agents[i].deviceType + ""));
		return elements;
	}

	/** The managed element of that ManagedElement name; EXCPT_ENTITY_NOT_FOUND when none has it. */
	public ManagedElement_T getElement(NameAndStringValue_T[] name) throws ProcessingFailureException {
		String meName = getObjectName("ManagedElement", name);
		for (ManagedElement_T element : getElements())
			if (getObjectName("ManagedElement", element.name).equals(meName))
				return element;
		throw new ProcessingFailureException(ExceptionType_T.EXCPT_ENTITY_NOT_FOUND, "managed element " + meName + " not found.");
	}

	/** The value of the name's component of that type ("EMS", "ManagedElement"); "" without one. */
	public String getObjectName(String type, NameAndStringValue_T[] name) {
		for (NameAndStringValue_T component : name)
			if (component.name.equals(type))
				return component.value;
		return "";
	}

	/** The DB id of the polled agent of that name; -1 when none is polled. */
	public int getAgentId(String meName) {
		for (NMSAgentImpl agent : NMSBrokerImpl.getPolledAgents())
			if (agent.name.equals(meName))
				return agent.dbId;
		return -1;
	}

	/**
	 * The element's ports by type: "optical" for the optical line and "E1" for a tributary (p1 to
	 * p4) whose local counters the last poll read. Null when its agent is not polled or did not
	 * answer (its polled values are removed then).
	 */
	public Hashtable<String, String> getPortType(ManagedElement_T element) {
		NMSAgentImpl agent = NMSBrokerImpl.getPolledAgent(getAgentId(getObjectName("ManagedElement", element.name)));
		if (agent == null || agent.getMibPropSize() == 0)
			return null;
		Hashtable<String, String> htPortType = new Hashtable<String, String>();
		for (String port : PORTS) {
			boolean isOptical = port.equals("optical");
			if (!agent.getMibPropValue("local_performance_history_" + (isOptical ? "Optical" : "P" + port.charAt(1) + "-ChA")).equals(""))
				htPortType.put(port, isOptical ? "optical" : "E1");
		}
		return htPortType;
	}

	/** The layer rate of a port: LR_PHYSICAL_OPTICAL (47), LR_E1_2M (5), else LR_Not_Applicable (1). */
	public short getLayerRate(String port, Hashtable<?, ?> htPortType) {
		Object type = htPortType.get(port);
		return (short) ("optical".equals(type) ? 47 : "E1".equals(type) ? 5 : 1);
	}
}
