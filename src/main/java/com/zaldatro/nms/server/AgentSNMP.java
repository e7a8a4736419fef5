/*
 * Connects one managed agent to SNMP. It builds a walk list of OIDs for each device type from the
 * loaded MIBs, polls the agent by walking those OIDs, and performs SNMP sets on request. It also
 * turns polled properties into performance records stored in the database, and receives traps that
 * it stores, publishes as broker messages and can forward. The SnmpTarget, the trap receivers
 * keyed by port, the walk-list cache, the mutex and the urgent-action flag are static, so every
 * instance shares them. For any device type other than 0 the constructor must run before polling,
 * because it creates the target and caches the walk list that pollSnmpValue reads. Setting and
 * trap forwarding raise isRunUrgentAction so that a running poll pauses between walk OIDs and lets
 * them take snmpMutex.
 */
package com.zaldatro.nms.server;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.beans.TrapListener;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSMibProp;
import com.zaldatro.nms.servant.NMSMibPropImpl;
import com.zaldatro.nms.servant.NMSSystemEventImpl;
import com.zaldatro.nms.servant.NMSTrapEventImpl;
import com.zaldatro.nms.setup.License;
import com.zaldatro.nms.setup.SysParam;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.Encoder;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The type AgentSNMP provides some services by using SNMP protocol.
 */
public class AgentSNMP implements TrapListener
{
    // Values
    private static final HashMap<Integer, String[]> hmWalkList = new HashMap<>(); // deviceType <--> walkOIDs
    /**
     * Created lazily in initTrapReceiver, with one receiver per trap port shared by all instances.
     * Agents on the same port share a receiver, and its only listener is the instance that created
     * it, so receivedTrap matches the sender against all polled agents rather than using its own
     * agent.
     */
    private static HashMap<Integer, SnmpTrapReceiver> hmTrapReceivers;
    /**
     * One target shared by every instance. Its host, port, community, OID and timeout are
     * overwritten before every poll, set and forward, so that configure-then-request sequence must
     * run while holding snmpMutex. MIB modules loaded into it stay loaded for later agents.
     */
    private static SnmpTarget snmpTarget;
    /**
     * Guards each configure-then-request sequence on snmpTarget. Without it, one agent's walk
     * could go out with another agent's host or community.
     */
    private static final Object snmpMutex = new Object();
    // Arguments
    private final NMSAgentImpl agent;
    /**
     * Copied into snmpTarget before each walk and each set. Retries and agents with zero rackSlots
     * override it with a timeout of 1.
     */
    private int pollTimeout;
    /**
     * Raised by setSnmpValue and by trap forwarding. While it is true, pollSnmpValue sleeps 500 ms
     * before each walk OID so the waiting thread can enter snmpMutex first. Whichever thread gets
     * the mutex clears it.
     */
    private static boolean isRunUrgentAction;
    // References
    private final DbDriver dbDriver = ServerFrame.dbDriver;
    private final License license = ServerFrame.license;
    private final ServerFrame parentFrame = NMSBrokerImpl.parentFrame;

    /**
     * AgentSNMP <br>
     * This Constructor initializes SNMP target and SNMP trap receiver.
     *
     * @param agent
     *            the agent
     * @param pollingTimeout
     *            the polling timeout
     */
    public AgentSNMP(NMSAgent agent, int pollingTimeout)
    {
        // Arguments
        this.agent = (NMSAgentImpl) agent;
        this.pollTimeout = pollingTimeout;
        // Methods
        init();
    }

    /**
     * init() <br>
     * This method initializes SNMP target and SNMP trap receiver.
     */
    private void init()
    {
        // Device type 0 means no type is assigned (No-Appointed elsewhere in this file). Such an
        // agent gets no target setup, no walk list and no trap receiver; storePerformanceRecord
        // and receivedTrap also return early for it.
        if (agent.deviceType == 0)
            return;

        // Initializes SNMP target
        initSnmpTarget();

        // Initializes SNMP trap receiver
        initTrapReceiver();
    }

    /**
     * initSnmpTarget() <br>
     * This method initializes SNMP target.
     */
    private void initSnmpTarget()
    {
        // Creates SNMP target if null
        if (snmpTarget == null)
        {
            // Built once per process. MIBs are resolved through the shared search path, and a
            // single walk collects at most 100000 rows.
            snmpTarget = new SnmpTarget();
            snmpTarget.setMibPath(NMSAgentImpl.MIBPATH_SEARCH);
            snmpTarget.setMaxNumRows(100000);
        }

        try
        {
            /* Walks OIDs for SNMP polling */
            String mibFilePath = agent.getMibFile().getPath();
            // The module name comes from the agent's MIB file. The file is loaded only when that
            // module is not already in the shared target, so agents sharing a MIB file load it
            // once.
            String mibModuleName = snmpTarget.getMibOperations().getModuleNameDefinition(mibFilePath);
            MibModule mibModule = snmpTarget.getMibOperations().getMibModule(mibModuleName);
            if (mibModule == null)
            {
                snmpTarget.loadMibs(mibFilePath);

                // Device type 31 also loads a separate trap MIB file from the mibs directory, but
                // only when its main module was not yet loaded.
                if (agent.deviceType == 31)
                {
                    snmpTarget.loadMibs("mibs" + File.separator + "FMUX01APlus_trap.MIB");
                }
            }
            // Walk lists are cached per device type, so this switch runs once per type for the
            // life of the process. Later agents of the same type reuse the cached list even if
            // their MIB file differs.
            String[] walkList = hmWalkList.get(agent.deviceType);
            if (walkList == null)
            {
                switch (agent.deviceType)
                {
                // Types 21 and 24 share one fixed walk root and type 30 has its own; each root is
                // walked as a whole subtree.
                case 21:
                case 24:
                    walkList = new String[] { ".1.3.6.1.4.1.4756.1" };
                    break;

                case 30:
                    walkList = new String[] { ".1.3.6.1.4.1.4756.10" };
                    break;

                case 31:
                case 32:
                case 40:
                case 41:
                case 42:
                case 43:
                case 50:
                case 51:
                    // For these types each direct child of the MIB module's identity node becomes
                    // one walk root, given as a numbered OID string.
                    MibOperations mibOps = snmpTarget.getMibOperations();
                    String moduleName = mibOps.getModuleNameDefinition(mibFilePath);
                    MibModule module = mibOps.getMibModule(moduleName);
                    MibNode identityNode = module.getModuleIdentity();

                    Vector<String> vtWalkList = new Vector<>();
                    for (Object node : identityNode.getChildList())
                    {
                        String oid = ((MibNode) node).getNumberedOIDString();
                        vtWalkList.add(oid);
                    }

                    // FMUX01A Plus
                    if (agent.deviceType == 31)
                    {
                        // dsx1
                        String nodesName = "dsx1IntervalTable";
                        // Type 31 adds as extra walk roots every node that getNodesFromString
                        // returns for each of the two dsx1 table names.
                        for (Object node : mibOps.getNodesFromString(nodesName))
                        {
                            String oid = ((MibNode) node).getNumberedOIDString();
                            vtWalkList.add(oid);
                        }
                        nodesName = "dsx1ConfigTable";
                        for (Object node : mibOps.getNodesFromString(nodesName))
                        {
                            String oid = ((MibNode) node).getNumberedOIDString();
                            vtWalkList.add(oid);
                        }
                    }

                    walkList = new String[vtWalkList.size()];
                    vtWalkList.toArray(walkList);
                    break;

                // Unknown types get an empty list, which is still cached. Polling them walks
                // nothing and so always takes the lost-contact path.
                default:
                    walkList = new String[0];
                    break;
                }
                hmWalkList.put(agent.deviceType, walkList);
            }
        }
        catch (Exception e)
        {
            // Any failure while loading MIBs or building the list only shows an error dialog. The
            // put above is then skipped, so the next agent of this type rebuilds the list.
            UIMessage.showErrorMsg(parentFrame, e.getMessage());
        }
    }

    /**
     * initTrapReceiver() <br>
     * This method initializes SNMP trap receiver which performs to receive SNMP traps from agent.
     */
    private void initTrapReceiver()
    {
        // SNMP port
        int trapPort = agent.trapPort;

        // Creates SNMP trap receiver
        if (hmTrapReceivers == null)
            hmTrapReceivers = new HashMap<>();
        // Receivers are reused per port. A second agent on the same trap port gets the existing
        // receiver and adds no listener; the put below just stores the same receiver again.
        SnmpTrapReceiver snmpReceiver = hmTrapReceivers.get(trapPort);
        if (snmpReceiver == null)
        {
            snmpReceiver = new SnmpTrapReceiver();
            try
            {
                // If the port cannot be bound, cancelling the warning exits the server and
                // confirming continues. In that case the receiver is still given the listener and
                // cached for the port, so later agents on that port are not asked again.
                snmpReceiver.setPortWithExceptionMsg(trapPort);
            }
            catch (SnmpException e)
            {
                String msg = Language.ServicePort + ":" + trapPort + "\n" + Language.MsgTrapPort;
                if (!UIMessage.showConfirmOkCancleWarningMsg(parentFrame, msg))
                    parentFrame.exit();
            }
            snmpReceiver.addTrapListener(this);
        }
        hmTrapReceivers.put(trapPort, snmpReceiver); // Put into HashMap
    }

    /**
     * Sets timeout.
     *
     * @param timeout
     *            the timeout
     */
    public void setPollTimeout(int timeout)
    {
        // Takes effect on the next walk or set, because the value is copied into snmpTarget only
        // when each request is prepared.
        pollTimeout = timeout;
    }

    /**
     * pollSnmpValue() <br>
     * This method polls SNMP values and then adds message into Broker's message FIFO.
     *
     * @throws Exception
     *             the exception
     */
    public synchronized void pollSnmpValue() throws Exception
    {
        // Walks each OID in this type's cached list and gathers all returned bindings. It then
        // either reports lost contact, when nothing came back, or hands every OID and value to the
        // agent through updateMibProps. The instance lock stops two polls of the same agent from
        // overlapping, while different agents take turns only per walk OID on snmpMutex.
        long time = System.currentTimeMillis();

        Vector<SnmpVarBind[][]> vtPolledSnmpVardBinds = new Vector<>();

        // poll values
        int retry = 3;
        // The retry budget of 3 is declared once for the whole list, not once per OID. Each failed
        // attempt spends one, and when it reaches 0 the remaining OIDs are skipped. Example: if
        // the first OID needs two attempts, 1 is left, so the second OID gets a single attempt.
        String[] walkList = hmWalkList.get(agent.deviceType);
        for (String walkOid : walkList)
        {
            // If there is a action that needs immediately executing,
            // make a pause for sleepMillis ms then to do it.
            if (isRunUrgentAction)
            {
                // This is a single 500 ms sleep per walk OID, not a wait on the flag. It gives the
                // set or forward thread a chance to enter snmpMutex, and an interruption is only
                // logged.
                int sleepMillis = 500;
                try
                {
                    Thread.sleep(sleepMillis);
                }
                catch (InterruptedException e)
                {
                    Debugger.print(e);
                }
            }

            // Synchronized polling
            synchronized (snmpMutex)
            {
                // Set variable for SnmpTarget
                snmpTarget.setTargetHost(agent.ipAddress); // set IP
                snmpTarget.setTargetPort(agent.snmpPort); // set service port
                snmpTarget.setCommunity(agent.readCommunity); // set community
                snmpTarget.setObjectID(walkOid); // set polling OID
                snmpTarget.setTimeout(pollTimeout); // set timeout

                // SNMP walk action
                if (agent.rackSlots == 0)
                {
                    // Agents whose rackSlots is 0 (zeroed below after a failed poll) get one
                    // attempt with timeout 1, so an unreachable agent is probed quickly. Because
                    // retry is overwritten with 1, one failure ends the whole walk.
                    retry = 1;
                    snmpTarget.setTimeout(1);
                }
                while (retry > 0)
                {
                    // Each row holds the bindings of one returned variable, and only column 0 of
                    // each row is read later. A null result means the walk failed.
                    SnmpVarBind[][] pollBackOids = snmpTarget.snmpGetAllVariableBindings();
                    if (pollBackOids == null)
                    {
                        // An error string with this prefix means a response PDU arrived. The loop
                        // then stops without spending a retry and without adding bindings, and the
                        // next walk OID still runs. Any other null result costs one attempt and
                        // retries with timeout 1.
                        if (snmpTarget.getErrorString().startsWith("Response PDU received from"))
                            break;
                        else
                        {
                            retry--;
                            snmpTarget.setTimeout(1);
                        }
                    }
                    else
                    {
                        vtPolledSnmpVardBinds.add(pollBackOids);
                        break;
                    }
                }
            }

            // If polling failed, breaks out of polling.
            if (retry == 0)
                break;
        }
        // Collecting nothing from any OID counts as lost contact. An agent with nonzero rackSlots
        // publishes message 1131 once, then rackSlots is zeroed and its properties removed, so
        // later failures skip this block and use the quick probe.
        if (vtPolledSnmpVardBinds.size() == 0)
        {
            if (agent.rackSlots != 0)
            {
                NMSMessageImpl message = new NMSMessageImpl(1131, new NMSEvent[] {}, agent);
                NMSBrokerImpl.newMessage(message);

                agent.rackSlots = 0;
                agent.removeMibProps();
            }

            // Alarms are rechecked on every failed poll, including those after the lost message
            // was already sent.
            agent.checkAlarmEvent();

            Debugger.print("Polling failed, " + agent.name + ", " + agent.ipAddress + ", retry:" + retry + ", time:"
                    + (System.currentTimeMillis() - time));
            Debugger.printLog("Polling failed, " + agent.name + ", " + agent.ipAddress + ", retry:" + retry + ", time:"
                    + (System.currentTimeMillis() - time));

            return; // returns
        }

        long pollTimer = System.currentTimeMillis() - time;
        Debugger.print("Polling succeeded, " + agent.name + ", " + agent.ipAddress + ", type:" + agent.deviceType
                + ", retry:" + retry + ", timer:" + pollTimer);

        // pre-specialize
        String oidNumberMacAddressFRM220A = null;
        // For type 41, the OID of the template property named macAddress is looked up once before
        // the loop. Bindings under that prefix are then rendered as colon-separated hex instead of
        // the default string form.
        switch (agent.deviceType)
        {
        case 41:
            // FRM220A MAC address
            oidNumberMacAddressFRM220A = agent.getTemplateMibPropByName("macAddress").oid;
            break;

        default:
            break;
        }

        // comparison
        HashMap<String, String> hmPollBackOids = new HashMap<>();
        Vector<NMSSystemEventImpl> vtChangedMibProps = new Vector<>(); // changed mib properties
        for (SnmpVarBind[][] pollBackOids : vtPolledSnmpVardBinds)
        {
            for (int x = 0; x < pollBackOids.length; x++)
            {
                String oidNumber = pollBackOids[x][0].getObjectID().toString();
                String oidValue = pollBackOids[x][0].getVariable().toString();

                switch (agent.deviceType)
                {
                case 31:
                    // For type 31, values under this prefix go through toDateAndTimeString; a
                    // value that is not 7 bytes keeps its plain string form.
                    if (oidNumber.startsWith(".1.3.6.1.4.1.4756.29.10.1.5.1.5")) // PM record update time
                        oidValue = toDateAndTimeString(pollBackOids[x][0].getVariable());
                    break;

                case 41:
                    if ((oidNumberMacAddressFRM220A != null) && oidNumber.startsWith(oidNumberMacAddressFRM220A))
                        oidValue = toMacAddressString(pollBackOids[x][0].getVariable());
                    break;

                default:
                    break;
                }

                // Bindings from every walk go into one map keyed by the numbered OID string, so an
                // OID returned by two overlapping walks keeps the value from the later walk.
                hmPollBackOids.put(oidNumber, oidValue);
            }
        }
        // The whole OID-to-value map is passed in a single call; this is the only way polled
        // values reach the agent's properties.
        agent.updateMibProps(hmPollBackOids); // updates MibProp

        long compTimer = System.currentTimeMillis() - time;
        Debugger.print("Polling compared, " + agent.name + ", mibProps/pollback oids:" + agent.getMibPropSize() + "/"
                + hmPollBackOids.size() + ", message size:" + vtChangedMibProps.size() + ", poll/comp timer:"
                + pollTimer + "/" + compTimer);
    }

    /**
     * setSnmpValue(mpibProps[]) <br>
     * This method sets agent's mibProps, and updates the mibProps with new values for it's customized property.
     *
     * @param mibProps
     *            the mib props
     * @param username
     *            the username
     */
    public void setSnmpValue(final NMSMibProp[] mibProps, final String username)
    {
        // Raised before the thread starts, so a poll already running in another thread pauses
        // before its next walk OID. The worker clears it once it holds snmpMutex.
        isRunUrgentAction = true; // makes sure this action will run firstly

        // The work runs on a new thread and the caller returns at once. The outcome of each
        // property is reported only through broker messages: 1153 when the read, the set or the
        // read-back returns null, and 1152 after a successful read-back.
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Synchronized set action
                    synchronized (snmpMutex)
                    {
                        // Thread name
                        setName(SysParam.ThreadConfig.THREAD_DoSNMPSet.name());

                        // Allow polling again
                        isRunUrgentAction = false;

                        // Start to modify variable for agent
                        for (NMSMibProp prop : mibProps)
                        {
                            // Each property supplies its numbered OID, its display name, and in
                            // newValue the value to write.
                            String oidNumber = prop.oid;
                            String oidName = prop.oidName;
                            String oidValue = prop.newValue;

                            // Set variable for SnmpTarget
                            snmpTarget.setTargetHost(agent.ipAddress); // set IP
                            snmpTarget.setTargetPort(agent.snmpPort); // set service port
                            // Reads go out with readCommunity and the set with writeCommunity;
                            // both are configured on the target before any request.
                            snmpTarget.setCommunity(agent.readCommunity); // set community
                            snmpTarget.setWriteCommunity(agent.writeCommunity);
                            snmpTarget.setObjectID(oidNumber); // set modify OID
                            snmpTarget.setTimeout(pollTimeout); // set timeout

                            // Check oid value
                            String currentValue = null;
                            // The current value is read before the set so the action log can show
                            // old and requested values. Properties under this date prefix are read
                            // as raw variables and formatted the same way as in polling.
                            if (oidNumber.startsWith(".1.3.6.1.4.1.4756.29.10.1.5.1.5"))
                                currentValue = toDateAndTimeString(snmpTarget.snmpGetVariable());
                            else
                                currentValue = snmpTarget.snmpGet();
                            if (currentValue == null)
                            {
                                NMSEvent[] elements = { new NMSSystemEventImpl(0, oidName, "") };
                                NMSMessageImpl message = new NMSMessageImpl(1153, elements, agent);
                                NMSBrokerImpl.newMessage(message);

                                continue; // skips this property if null
                            }

                            // SNMP set action
                            if (snmpTarget.snmpSet(oidValue) == null)
                            {
                                // A null set result is treated as failure: the property is
                                // reported with 1153 and skipped, and nothing is written to the
                                // action log.
                                NMSEvent[] elements = { new NMSSystemEventImpl(0, oidName, "") };
                                NMSMessageImpl message = new NMSMessageImpl(1153, elements, agent);
                                NMSBrokerImpl.newMessage(message);

                                continue; // continues this loop
                            }

                            // Verify set value after SnmpSet() succeed
                            String newValue = null;
                            // Reading the value back after the set gives what the agent actually
                            // holds, and that is what message 1152 reports.
                            if (oidNumber.startsWith(".1.3.6.1.4.1.4756.29.10.1.5.1.5"))
                                newValue = toDateAndTimeString(snmpTarget.snmpGetVariable());
                            else
                                newValue = snmpTarget.snmpGet();
                            if (newValue == null)
                            {
                                NMSEvent[] elements = { new NMSSystemEventImpl(0, oidName, "") };
                                NMSMessageImpl message = new NMSMessageImpl(1153, elements, agent);
                                NMSBrokerImpl.newMessage(message);

                                continue; // skips this property if null
                            }
                            else
                            {
                                // Modify value
                                if (currentValue.contains("("))
                                {
                                    // Both strings are cut at the first '(' so enumerated values
                                    // compare and display as the bare name. Example: "enabled(1)"
                                    // becomes "enabled".
                                    int pos = currentValue.indexOf("(");
                                    currentValue = currentValue.substring(0, pos);
                                }
                                if (newValue.contains("("))
                                {
                                    int pos = newValue.indexOf("(");
                                    newValue = newValue.substring(0, pos);
                                }

                                NMSEvent[] elements = { new NMSSystemEventImpl(0, oidName, newValue) };
                                NMSMessageImpl message = new NMSMessageImpl(1152, elements, agent);
                                NMSBrokerImpl.newMessage(message);

                                // Updates the stored property when the new value
                                // differs from the current one.
                                if (!newValue.equalsIgnoreCase(currentValue))
                                {
                                    // The stored property changes only when the read-back differs,
                                    // ignoring case, from the pre-set value and also differs
                                    // exactly from the stored newValue. The previous newValue
                                    // moves to oldValue, and hasUpdatedbySnmpSet marks the change.
                                    NMSMibPropImpl mibProp = agent.getMibProp(oidNumber);
                                    if (!mibProp.newValue.equals(newValue))
                                    {
                                        mibProp.oldValue = mibProp.newValue;
                                        mibProp.newValue = newValue;
                                        mibProp.hasUpdatedbySnmpSet = true; // Modify
                                    }
                                }

                                // add user action log
                                String actionMsg = "[ " + oidName + " ]: " + currentValue + " --> " + oidValue;
                                // The log records the pre-set value and the requested value, not
                                // the read-back. It is written for every property that reached the
                                // read-back, even when nothing changed.
                                dbDriver.addUserActionLog(username, agent.dbId, actionMsg);
                            }
                        }
                    }

                    // Actively update the modified agent again
                    if (ServerFrame.broker != null)
                    {
                        // After the mutex is released, the agent is queued for urgent polling so
                        // the new values are picked up, and then alarms are rechecked.
                        ServerFrame.broker.addUrgentPolledAgent(agent);
                        ServerFrame.broker.addUrgentPolledAgent(agent);
                    }

                    agent.checkAlarmEvent();
                }
                catch (Exception e)
                {
                    // Any exception ends processing of the remaining properties and is only
                    // printed; properties already set stay set.
                    UIMessage.printServerErrorMsg(e.getMessage());
                }
            }
        }.start();
    }

    /**
     * storePerformanceRecord() <br>
     * This method checks agent's mib properties and then store them into database.
     */
    public void storePerformanceRecord()
    {
        // No-Appointed
        if (agent.deviceType == 0)
            return;

        // vector for PM records
        Vector<NMSEvent> vtPMRecords = new Vector<>();

        // Add performance record
        switch (agent.deviceType)
        {
        // Types 21 and 24 store four history keys. An empty value becomes Disconnect, and the two
        // remote keys become RemoteLoss when frame reads unframe or signalLossStatus reads on,
        // case ignored.
        case 21:
        case 24:
            boolean isUnframeMode = agent.getMibPropValue("frame").equalsIgnoreCase("unframe");
            boolean isRemoteLoss = agent.getMibPropValue("signalLossStatus").equalsIgnoreCase("oN");
            String[] oidETU01A = new String[] {
                    "perFirstHistory-ES",
                    "perFirstHistory-UAS",
                    "remote-perFirstHistory-ES",
                    "remote-perFirstHistory-UAS"
            };
            for (String key : oidETU01A)
            {
                String value = agent.getMibPropValue(key);
                if (value.equals(""))
                {
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, "Disconnect"));
                }
                else if (key.contains("remote") && (isRemoteLoss || isUnframeMode))
                {
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, "RemoteLoss"));
                }
                else
                {
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, value));
                }
            }
            break;

        case 30:
            // Type 30 produces 34 records: the two optical keys once each, and the eight port keys
            // four times each.
            String[] oidFMUX01A = new String[] {
                    "local_performance_history_Optical",
                    "local_performance_history_P1-ChA",
                    "local_performance_history_P2-ChA",
                    "local_performance_history_P3-ChA",
                    "local_performance_history_P4-ChA",
                    "remote_performance_history_Optical",
                    "remote_performance_history_P1-ChA",
                    "remote_performance_history_P2-ChA",
                    "remote_performance_history_P3-ChA",
                    "remote_performance_history_P4-ChA"
            };

            for (int i = 0; i < oidFMUX01A.length; i++)
            {
                for (int j = 0; j < 4; j++)
                {
                    String key = oidFMUX01A[i];
                    if (key.contains("Optical"))
                    {
                        // Setting j to 4 makes the inner loop run exactly once for optical keys.
                        j = 4;
                    }
                    else
                    {
                        // Every 'A' in the key is replaced with the channel letter. Example: j = 2
                        // turns "local_performance_history_P1-ChA" into
                        // "local_performance_history_P1-ChC".
                        key = key.replace('A', (char) ('A' + j));
                    }

                    String value = agent.getMibPropValue(key);
                    if (value.equals(""))
                    {
                        vtPMRecords.add(new NMSSystemEventImpl(1, key, "Disconnect"));
                    }
                    else
                    {
                        vtPMRecords.add(new NMSSystemEventImpl(1, key, value));
                    }
                }
            }
            break;

        case 31:
            // Type 31 handles two sites, local with index .1 and remote with index .2. The
            // aggregate interface index is 5 for local and 5 + 24 = 29 for remote, giving names
            // such as entPmAggregateHistoryQuarterPCVs.29.1. Each site yields one aggregate record
            // plus 16 tributary records.
            for (int siteId = 0; siteId < 2; siteId++)
            {
                String siteName = (siteId == 0) ? "local" : "remote";
                String siteIndex = "." + (siteId + 1);
                // get PM aggregate monitored oids
                int ifAgId = (siteId == 0) ? 5 : 5 + 24;
                // get PowerLed value
                String ledPower = agent.getMibPropValue("entSystemStatusLedPower" + siteIndex);
                // whether is remote interface
                isRemoteLoss = ((siteId == 1) && ledPower.equals(""));
                // Only the remote site can be RemoteLoss, and it is whenever its power LED
                // property has no value.
                String agIndex = "." + ifAgId + ".1";
                // specify PM OIDs for API
                Hashtable<String, String[]> htAggregateOids = new Hashtable<String, String[]>();
                String[] pcvOids = new String[2];
                pcvOids[0] = "entPmAggregateHistoryQuarterPCVs" + agIndex;
                htAggregateOids.put("PCV", pcvOids);
                String[] pesOids = new String[2];
                pesOids[0] = "entPmAggregateHistoryQuarterPESs" + agIndex;
                htAggregateOids.put("PES", pesOids);
                String[] psesOids = new String[2];
                psesOids[0] = "entPmAggregateHistoryQuarterPSESs" + agIndex;
                htAggregateOids.put("PSES", psesOids);
                String[] puasOids = new String[2];
                puasOids[0] = "entPmAggregateHistoryQuarterPUASs" + agIndex;
                htAggregateOids.put("PUAS", puasOids);
                String[] lesOids = new String[2];
                lesOids[0] = "entPmAggregateHistoryQuarterLESs" + agIndex;
                htAggregateOids.put("LES", lesOids);
                String[] lsesOids = new String[2];
                lsesOids[0] = "entPmAggregateHistoryQuarterLSESs" + agIndex;
                htAggregateOids.put("LSES", lsesOids);
                // get aggregate values
                boolean isNoData = false;
                // Stops at the first empty value and flags NoData. Entries not yet visited keep a
                // null value slot, but slots are read only when isNoData stays false.
                for (String[] oidObjects : htAggregateOids.values())
                {
                    oidObjects[1] = agent.getMibPropValue(oidObjects[0]);
                    if (oidObjects[1].equals(""))
                    {
                        isNoData = true;
                        break;
                    }
                }
                // set result
                String key = siteName + "_" + "aggregate";
                // Outcomes are checked in order: rackSlots 0 (set by a failed poll, and applying
                // to both sites) gives Disconnect, then RemoteLoss, then NoData; otherwise a
                // Line/Path summary is stored.
                if (agent.rackSlots == 0)
                {
                    // no interface card in site position
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, "Disconnect"));
                }
                else if (isRemoteLoss)
                {
                    // receive remote loss signal from local site
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, "RemoteLoss"));
                }
                else if (isNoData)
                {
                    // OIDs response no data for PM
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, "NoData"));
                }
                else
                {
                    String PCV = htAggregateOids.get("PCV")[1];
                    String PES = htAggregateOids.get("PES")[1];
                    String PSES = htAggregateOids.get("PSES")[1];
                    String PUAS = htAggregateOids.get("PUAS")[1];
                    String LES = htAggregateOids.get("LES")[1];
                    String LSES = htAggregateOids.get("LSES")[1];
                    // Example: LES 1, LSES 0, PCV 3, PES 1, PSES 0 and PUAS 0 give
                    // "Line-[ES:1][SES:0] Path-[CV:3][ES:1][SES:0][UAS:0]".
                    String value = "Line-[ES:" + LES + "][SES:" + LSES + "]" + " Path-[CV:" + PCV + "][ES:" + PES
                            + "][SES:" + PSES + "][UAS:" + PUAS + "]";
                    vtPMRecords.add(new NMSSystemEventImpl(1, key, value));
                }

                // get tributary monitored oids
                for (int portId = 1; portId <= 4; portId++)
                {
                    for (int chanId = 1; chanId <= 4; chanId++)
                    {
                        // The tributary index is 13 + (port-1)*4 + (chan-1) for the local site,
                        // plus 24 for the remote one. Example: port 2, channel 3 gives 13 + 4 + 2
                        // = 19 locally and 43 remotely, so the names end in .19.1 or .43.1.
                        int ifTbId = (siteId == 0) ? 13 + (portId - 1) * 4 + (chanId - 1) : 13 + (portId - 1) * 4
                                + (chanId - 1) + 24;
                        String tbIndex = "." + ifTbId + ".1";
                        // specify PM OIDs for API
                        Hashtable<String, String[]> htTributaryOids = new Hashtable<String, String[]>();
                        String[] tbPcvOids = new String[2];
                        tbPcvOids[0] = "dsx1IntervalPCVs" + tbIndex;
                        htTributaryOids.put("PCV", tbPcvOids);
                        String[] tbPesOids = new String[2];
                        tbPesOids[0] = "dsx1IntervalESs" + tbIndex;
                        htTributaryOids.put("PES", tbPesOids);
                        String[] tbPsesOids = new String[2];
                        tbPsesOids[0] = "dsx1IntervalSESs" + tbIndex;
                        htTributaryOids.put("PSES", tbPsesOids);
                        String[] tbPuasOids = new String[2];
                        tbPuasOids[0] = "dsx1IntervalUASs" + tbIndex;
                        htTributaryOids.put("PUAS", tbPuasOids);
                        String[] tbLesOids = new String[2];
                        tbLesOids[0] = "dsx1IntervalLESs" + tbIndex;
                        htTributaryOids.put("LES", tbLesOids);
                        String[] tbLcvOids = new String[2];
                        tbLcvOids[0] = "dsx1IntervalLCVs" + tbIndex;
                        htTributaryOids.put("LCV", tbLcvOids);
                        // get tributary values
                        isNoData = false;
                        for (String[] oidObjects : htTributaryOids.values())
                        {
                            oidObjects[1] = agent.getMibPropValue(oidObjects[0]);
                            if (oidObjects[1].equals(""))
                            {
                                isNoData = true;
                                break;
                            }
                        }
                        // Keys look like "local_P1-Ch1" through "remote_P4-Ch4".
                        key = siteName + "_" + "P" + portId + "-Ch" + chanId;
                        if (agent.rackSlots == 0)
                        {
                            // no interface card in site position
                            vtPMRecords.add(new NMSSystemEventImpl(1, key, "Disconnect"));
                        }
                        else if (isRemoteLoss)
                        {
                            // receive remote loss signal from local site
                            vtPMRecords.add(new NMSSystemEventImpl(1, key, "RemoteLoss"));
                        }
                        else if (isNoData)
                        {
                            // OIDs response no data for PM
                            vtPMRecords.add(new NMSSystemEventImpl(1, key, "NoData"));
                        }
                        else
                        {
                            String PCV = htTributaryOids.get("PCV")[1];
                            String PES = htTributaryOids.get("PES")[1];
                            String PSES = htTributaryOids.get("PSES")[1];
                            String PUAS = htTributaryOids.get("PUAS")[1];
                            String LES = htTributaryOids.get("LES")[1];
                            String LCV = htTributaryOids.get("LCV")[1];
                            // Line SES is read separately and is optional. When it is empty, the
                            // [SES:...] part is omitted instead of turning the record into NoData.
                            String LSES = agent.getMibPropValue("entDsx1IntervalAugLSESs" + tbIndex);

                            String linePM = "Line-[CV:" + LCV + "][ES:" + LES + "]";
                            if (!LSES.equals(""))
                                linePM += ("[SES:" + LSES + "]");
                            String pathPM = "Path-[CV:" + PCV + "][ES:" + PES + "][SES:" + PSES + "][UAS:" + PUAS + "]";
                            String value = linePM + " " + pathPM;
                            vtPMRecords.add(new NMSSystemEventImpl(1, key, value));
                        }
                    }
                }
            }
            break;

        default:
            break;
        }

        // PM array to perform
        if (vtPMRecords.size() == 0)
            return;

        // Only types 21, 24, 30 and 31 add records. For any other type the vector is empty, so the
        // method returns above and nothing is stored.
        NMSEvent[] elements = new NMSEvent[vtPMRecords.size()];
        vtPMRecords.toArray(elements);

        // Evaluation version: once the record limit is reached, and on every
        // 'maskRowNum'-th record, the record is replaced by an overflow message.
        if (license.isEvaluation())
        {
            int pmCount = dbDriver.dBQueryTableCount("pmList");
            // A count of -1 means the count query failed, and then none of this call's records are
            // stored.
            if (pmCount == -1)
                return; // queries failed
            for (int i = 0; i < vtPMRecords.size(); i++)
            {
                int recordNum = License.getEvaluationRecordNum();
                int maskRowNum = License.getEvaluationMaskRowNum();
                // Record i is numbered pmCount + 1 + i. Because && binds tighter than ||, the mask
                // test applies even when recordNum is 0. Example: with pmCount 18 and maskRowNum
                // 10, record i = 1 is number 20, and 20 % 10 == 0, so it is replaced.
                if ((recordNum != 0) && ((pmCount + 1 + i) >= recordNum) || (((pmCount + 1 + i) % maskRowNum) == 0))
                {
                    elements[i] = new NMSSystemEventImpl(1, "", Language.MsgServer13);
                }
            }
        }

        // Store into database
        NMSMessageImpl message = new NMSMessageImpl(1120, elements);
        // Message 1120 is only written to the database; a failed insert is just logged.
        if (!dbDriver.addPMList(agent.dbId, message))
            Debugger.print("Performance record " + message.toString() + " insert failed !!");
    }

    /**
     * Received trap.
     *
     * @param e
     *            the e
     */
    @Override
    public void receivedTrap(TrapEvent e)
    {
        // Runs for every trap arriving on a port whose receiver has this instance as listener. The
        // device type 0 check uses this instance's own agent, not the sender's. The sender is
        // identified by IP, receiving port and trap community, all compared case-insensitively,
        // and a trap with no match is dropped.
        try
        {
            // No-Appointed
            if (agent.deviceType == 0)
                return;

            // Gets trap information
            String remoteHost = e.getRemoteHost(); // trap's remote host
            String community = e.getCommunity(); // trap's community
            // The port comes from the receiver that raised the event, so an agent configured with
            // another trap port never matches, even when IP and community do.
            int servicePort = ((SnmpTrapReceiver) e.getSource()).getPort(); // trap's service port
            if ((remoteHost == null) || (community == null))
                return;

            // Finds the polling agent
            NMSAgentImpl remoteAgent = null;
            // The first polled agent that matches wins; later duplicates with the same IP, port
            // and community are never used.
            NMSAgent[] agents = NMSBrokerImpl.getPolledAgents();
            for (int i = 0; i < agents.length; i++)
            {
                NMSAgentImpl agent = (NMSAgentImpl) agents[i];
                if (remoteHost.equalsIgnoreCase(agent.ipAddress) && (servicePort == agent.trapPort)
                        && community.equalsIgnoreCase(agent.trapCommunity))
                {
                    remoteAgent = agent;
                    break;
                }
            }
            if (remoteAgent == null)
                return;

            String receiveTime = TimeFormatter.getCurrentTime();
            int timeStamp = (int) e.getUpTime(); // up time(TimeStamp)
            int genericType = e.getTrapType(); // generic type
            int specificType = e.getSpecificType(); // specific type
            String msgOid = null; // OID
            String msgVar = null; // Value

            // Generic types 0 to 5 are the standard SNMPv1 traps and are stored with OID ".0" and
            // their standard name. A negative type drops the trap, and 6 and above take the
            // enterprise-specific branch.
            if (genericType < 6) // Standard Trap (coldStart .. egpNeighborLoss)
            {
                if (genericType < 0) // not available
                    return;
                msgOid = ".0";
                switch (genericType)
                {
                case 0:
                    msgVar = "coldStart";
                    break;
                case 1:
                    msgVar = "warmStart";
                    break;
                case 2:
                    msgVar = "linkDown";
                    break;
                case 3:
                    msgVar = "linkUp";
                    break;
                case 4:
                    msgVar = "authenticationFailure";
                    break;
                case 5:
                    msgVar = "egpNeighborLoss";
                    break;
                default:
                    break;
                }
            }
            else
            // Enterprise Specific Trap
            {
                // Gets VarBind
                int version = e.getVersion();
                // For version 1 traps from type 31 agents, all bindings are rebuilt into one text
                // and msgOid stays empty. Binding 0 supplies the timestamp, binding 1 the
                // notification label, and each later binding adds Label:Value, with ": " before
                // the first and ", " before the rest.
                if ((version == 1) && (remoteAgent.deviceType == 31))
                {
                    msgOid = ""; // OID
                    msgVar = ""; // Value
                    // Gets vector of all VarBind in the trap
                    Vector<SnmpVarBind> vt = e.getTrapPDU().getVariableBindings();
                    // First binding holds the timestamp; the rest build
                    // "[ Notification ]: Label:Value, Label:Value, ..."
                    for (int i = 0; i < vt.size(); i++)
                    {
                        SnmpVarBind varBind = vt.get(i);
                        // Gets object ID
                        String oid = varBind.getObjectID().toString();
                        if (i == 0)
                        {
                            try
                            {
                                // If the value does not parse as an integer, the uptime from the
                                // trap header is kept.
                                timeStamp = Integer.parseInt(varBind.getVariable().toValue().toString());
                            }
                            catch (NumberFormatException e1)
                            {
                                Debugger.print(e1);
                            }
                        }
                        else if (i == 1)
                        {
                            String notification = e.getNotificationDefinition().getLabel();
                            if (notification.length() > 1)
                                notification = notification.substring(0, 1).toUpperCase() + notification.substring(1);
                            msgVar += "[ " + notification + " ]";
                        }
                        else
                        {
                            // Gets name label of trap OID
                            SnmpTrapReceiver receiver = (SnmpTrapReceiver) e.getSource();
                            // The label comes from the receiver's own MIB operations.
                            // String.replace removes every occurrence of "trap", not only a
                            // leading one, and then the first letter is capitalized.
                            MibNode node = receiver.getMibOperations().getMibNode(new SnmpOID(oid));
                            String oidLabel = node.getLabel();
                            if (oidLabel.startsWith("trap"))
                            {
                                oidLabel = oidLabel.replace("trap", "");
                            }
                            if (oidLabel.length() > 1)
                                oidLabel = oidLabel.substring(0, 1).toUpperCase() + oidLabel.substring(1);
                            // Gets value of OID(name) for mibTable("trap")
                            String var = e.getVariable(i);
                            // Text after the first '-' is kept when something follows it,
                            // everything from the first '(' is dropped, and then the first letter
                            // is capitalized. Example: "port-up(1)" becomes "up(1)", then "up",
                            // then "Up".
                            if (var.contains("-") && ((var.indexOf("-") + 1) < var.length()))
                                var = var.substring((var.indexOf("-") + 1));
                            if (var.contains("("))
                                var = var.substring(0, var.indexOf("("));
                            if (var.length() > 1)
                                var = var.substring(0, 1).toUpperCase() + var.substring(1);
                            if (i == 2)
                                msgVar += ": ";
                            else
                                msgVar += ", ";
                            msgVar += (oidLabel + ":" + var);
                        }
                    }
                }
                else
                {
                    // All other enterprise traps keep only the first binding's OID and value.
                    msgOid = e.getObjectID(0);
                    msgVar = e.getVariable(0);
                }

                if ((msgOid == null) || (msgVar == null))
                    return; // not available
            }

            // Evaluation version: once the record limit is reached, and on every
            // 'maskRowNum'-th record, the trap value is replaced by an overflow message.
            if (license.isEvaluation())
            {
                // Trap i is numbered trapCount + 1, with the same precedence as in
                // storePerformanceRecord. Only the text is replaced, and the trap is still
                // published and stored.
                int trapCount = dbDriver.dBQueryTableCount("trapList");
                if (trapCount == -1)
                    return; // queries failed

                int recordNum = License.getEvaluationRecordNum();
                int maskRowNum = License.getEvaluationMaskRowNum();
                if ((recordNum != 0) && ((trapCount + 1) >= recordNum) || (((trapCount + 1) % maskRowNum) == 0))
                    msgVar = Language.MsgServer13;
            }

            // Generates message for Trap event
            NMSEvent[] events = { new NMSTrapEventImpl(receiveTime, timeStamp, genericType, specificType, msgOid, msgVar) };
            // The message goes to the broker first. It is then stored, and it is sent to the
            // Messengers only if the insert succeeds.
            NMSMessageImpl message = new NMSMessageImpl(1100, events, remoteAgent);
            NMSBrokerImpl.newMessage(message);
            {
                // Stores into database
                if (dbDriver.addTrapList(remoteAgent.dbId, message))
                    NMSBrokerImpl.MessengerSend(message); // sends to Messengers
                else
                    Debugger.print("AgentSNMP: trap " + message.toString() + " insert failure !");
            }

            // trap forward
            boolean isEnable = false;
            // These defaults cover any setting missing from the database rows; 162 is the standard
            // SNMP trap port. If the query returns no rows at all, nothing is forwarded.
            String trapForwardIpAddr = "10.1.1.1";
            int trapForwardPort = 162;
            String trapForwardCommunity = "public";
            // get trapForward settings from database
            String sqlstr = DbSql.getSysPropertyByCategory("trapForward");
            // Each row holds a name in column 0 and a value in column 1. A non-numeric enable or
            // port value throws, the outer handler catches it, and the trap is not forwarded.
            String[][] result = dbDriver.dBQueryTableData(sqlstr);
            if (result.length != 0)
            {
                for (String[] row : result)
                {
                    String name = row[0];
                    String value = row[1];
                    if (name.equalsIgnoreCase("trapForwardEnable"))
                    {
                        isEnable = (Integer.parseInt(value) != 0);
                    }
                    else if (name.equalsIgnoreCase("trapForwardAddress"))
                    {
                        trapForwardIpAddr = value;
                    }
                    else if (name.equalsIgnoreCase("trapForwardPort"))
                    {
                        trapForwardPort = Integer.parseInt(value);
                    }
                    else if (name.equalsIgnoreCase("trapForwardCommunity"))
                    {
                        trapForwardCommunity = value;
                    }
                }
                // Nothing is forwarded unless forwarding is enabled, and never when the sending
                // agent has device type 31.
                if (!isEnable || (remoteAgent.deviceType == 31))
                    return;

                // Lock polling
                isRunUrgentAction = true;

                // Trap event
                String trapEnterpise = e.getEnterprise();
                // The forwarded trap copies the enterprise, source host, generic and specific
                // types and uptime of the received trap, but carries only its first binding.
                String trapRemoteHost = e.getRemoteHost();
                int trapGenericType = e.getTrapType();
                int trapSpecificType = e.getSpecificType();
                long trapUptime = e.getUpTime();
                String[] trapObjectIDs = { e.getObjectID(0) };
                String[] trapValues = { e.getVariable(0) };
                // The encoded agent name is prepended to the first value only when the encoded
                // form contains no "%u" sequence.
                String agentName = Encoder.encodeUnicode(remoteAgent.name);
                if (!agentName.contains("%u"))
                    trapValues[0] = agentName + ", " + trapValues[0];

                // modify trapObjectIDs, trapValues[0]
                try
                {
                    // validate trapObjectID
                    String mibFilePath = remoteAgent.getMibFile().getPath();
                    MibOperations mibOps = snmpTarget.getMibOperations();
                    String moduleName = mibOps.getModuleNameDefinition(mibFilePath);
                    MibModule module = mibOps.getMibModule(moduleName);
                    MibNode mibNode = module.getMibNode(trapObjectIDs[0]);
                    // If the first binding's OID is not found in the agent's MIB module, or is not
                    // a leaf, it is replaced by the numbered OID of a property chosen per device
                    // type.
                    if (mibNode == null || !mibNode.isLeaf())
                    {
                        String objectIDName = null;
                        switch (remoteAgent.deviceType)
                        {
                        case 21:
                        case 24:
                            objectIDName = "deveiceName";
                            break;
                        case 30:
                            objectIDName = "local_SNMP-Version";
                            break;
                        case 32:
                            objectIDName = "localSnmpVersion";
                            break;
                        case 40:
                            objectIDName = "serialNo";
                            break;
                        case 41:
                            objectIDName = "macAddress";
                            break;
                        case 42:
                            objectIDName = "cardFWVerLocal";
                            break;
                        case 43:
                            objectIDName = "cardFWVerLocal";
                            break;
                        case 50:
                        case 51:
                            objectIDName = "snmpVersion";
                            break;
                        default:
                            break;
                        }
                        mibNode = module.getMibNode(objectIDName);
                        trapObjectIDs[0] = mibNode.getNumberedOIDString();
                    }

                    // Forward the trap
                    synchronized (snmpMutex)
                    {
                        // The flag is cleared only after the mutex is taken, so a poll waiting
                        // between walk OIDs keeps pausing until this forward holds the target. The
                        // target is then pointed at the forward destination; the next poll or set
                        // reconfigures host, port and community before use.
                        isRunUrgentAction = false; // Allow polling again

                        // Set variable for SnmpTarget
                        snmpTarget.setTargetHost(trapForwardIpAddr); // set IP
                        snmpTarget.setObjectIDList(trapObjectIDs); // set OIDs for the trap
                        snmpTarget.setTargetPort(trapForwardPort); // set port
                        snmpTarget.setCommunity(trapForwardCommunity);
                        snmpTarget.setTimeout(1); // set timeout 1s

                        try
                        {
                            // send trap
                            snmpTarget.snmpSendTrap(trapEnterpise, trapRemoteHost, trapGenericType, trapSpecificType,
                                    trapUptime, trapValues);
                        }
                        catch (DataException e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                }
                catch (Exception e2)
                {
                    // If the forward fails before the mutex block, for example while choosing the
                    // OID, the flag is still cleared here so polling stops pausing.
                    isRunUrgentAction = false;
                    e2.printStackTrace();
                }
            }
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }

    /**
     * Converts Octet string to date and time string.
     *
     * @param snmpVar
     *            the sNMP VarBind's variable value
     * @return the date and time string (YYYY-MM-DD,HH:mm:ss.0)
     */
    private String toDateAndTimeString(SnmpVar snmpVar)
    {
        // A null input yields null, which setSnmpValue treats as a failed read. A 7-byte value is
        // read as a two-byte big-endian year followed by month, day, hour, minute and second.
        // Example: bytes 1, 2, 3, 4, 5, 6, 7 give year (1 << 8) + 2 = 258 and
        // "258-03-04,05:06:07.0". Any other length falls back to the variable's own string form.
        if (snmpVar == null)
            return null;

        String dateTime = null;
        byte[] octets = snmpVar.toBytes();
        if (octets.length == 7)
        {
            int year = ((octets[0] & 0xff) << 8) + ((octets[1] & 0xff));
            dateTime = String.format("%d-%02d-%02d,%02d:%02d:%02d.0", year, octets[2], octets[3], octets[4], octets[5], octets[6]);
        }
        else
        {
            dateTime = snmpVar.toString();
        }

        return dateTime;
    }

    /**
     * Converts octet string to MAC address string.
     *
     * @param snmpVar
     *            the sNMP VarBind's variable value
     * @return the MAC address string
     */
    private String toMacAddressString(SnmpVar snmpVar)
    {
        // Each byte is masked to 0..255 and printed as two lowercase hex digits, joined by colons.
        // Example: bytes 0x00, 0x1A, 0xFF give "00:1a:ff". An empty value gives an empty string.
        if (snmpVar == null)
            return null;

        String macAddr = "";
        byte[] bytes = snmpVar.toBytes();
        for (int i = 0; i < bytes.length; i++)
        {
            int hex = (((int) bytes[i]) & 0xff);
            if (i == 0)
                macAddr += String.format("%02x", hex);
            else
                macAddr += String.format(":%02x", hex);
        }

        return macAddr;
    }
}
