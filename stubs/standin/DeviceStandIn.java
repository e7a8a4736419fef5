package standin;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Device stand-in: the fibre/PDH devices the EMS manages are not here, so this plays them. Each
 * section of the configuration file is one device: an SNMP v1/v2c agent on 127.0.0.1 that answers
 * get, getnext, getbulk and set (set only with the write community) from values laid out by its MIB files,
 * and sends v1 or v2c traps on request.
 *
 * Layout: every object of the device's MIB modules is served at the instances the file names for
 * it or for another object under the same parent node, or at ".0" when the file names none for
 * that parent (a table column then has no rows). A value not named in the file is the object's
 * first enumeration label, 0, or an empty string.
 *
 * Configuration file: "[name]" starts a device; "key = value" lines follow: mib (MIB files,
 * separated by spaces), port (0 takes a free one), readCommunity, writeCommunity, trapHost,
 * trapPort, trapCommunity; a key with a dot is a value: "object.instance = value". "#" starts a
 * comment line.
 *
 * Commands read from standard input, one a line (a wrong one prints its error; without input
 * the devices serve until the process ends):
 *   set  device object.instance=value
 *   trap device v1 generic specific [object.instance[=value] ...]
 *   trap device v2c notification [object.instance[=value] ...]
 *   quit
 */
public class DeviceStandIn
{
	private final Map<String, Device> devices = new LinkedHashMap<>();

	/** Starts every device of the configuration file, with the MIB path for imported modules. */
	public DeviceStandIn(File configFile, String mibPath) throws IOException, MibException, SnmpException
	{
		Map<String, Map<String, String>> sections = new LinkedHashMap<>();
		Map<String, String> section = null;
		for (String line : Files.readAllLines(configFile.toPath(), StandardCharsets.UTF_8))
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.startsWith("[") && line.endsWith("]"))
				sections.put(line.substring(1, line.length() - 1).trim(), section = new LinkedHashMap<>());
			else if (section != null && line.contains("="))
				section.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
			else
				throw new IOException("Not a configuration line: " + line);
		}
		for (Map.Entry<String, Map<String, String>> entry : sections.entrySet())
			devices.put(entry.getKey(), new Device(entry.getKey(), entry.getValue(), mibPath));
	}

	public Device getDevice(String name)
	{
		return devices.get(name);
	}

	public void stop() throws IOException
	{
		for (Device device : devices.values())
			device.session.close();
	}

	/** Runs one command line (set, trap); gives what it did. */
	public String command(String line) throws IOException, SnmpException
	{
		String[] words = line.trim().split("\\s+");
		Device device = (words.length > 1) ? devices.get(words[1]) : null;
		if (device == null)
			return "unknown device: " + line;
		if (words[0].equals("set") && words.length == 3)
			return device.put(words[2]);
		if (words[0].equals("trap") && words.length >= 5 && words[2].equals("v1"))
			return device.sendTrap(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Arrays.copyOfRange(words, 5, words.length));
		if (words[0].equals("trap") && words.length >= 4 && words[2].equals("v2c"))
			return device.sendNotification(words[3], Arrays.copyOfRange(words, 4, words.length));
		return "unknown command: " + line;
	}

	/** Arguments: configuration file [MIB path]; then reads commands from standard input. */
	public static void main(String[] args) throws Exception
	{
		DeviceStandIn standIn = new DeviceStandIn(new File(args[0]), (args.length > 1) ? args[1] : "mibs");
		for (Device device : standIn.devices.values())
			System.out.println("device " + device.name + " on 127.0.0.1:" + device.getPort() + ", " + device.values.size()
					+ " objects, traps to " + device.trapHost + ":" + device.trapPort);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit"))
			if (!line.trim().isEmpty())
				try
				{
					System.out.println(standIn.command(line));
				}
				catch (Exception e)
				{
					System.out.println(e);
				}
		if (line == null)
			Thread.currentThread().join();
		standIn.stop();
	}

	/** One device: its values, its agent session and its trap settings. */
	public static class Device implements CommandResponder
	{
		private final String name;
		private final MibOperations mibs = new MibOperations();
		private final List<MibModule> modules = new ArrayList<>();
		private final TreeMap<OID, Variable> values = new TreeMap<>();
		private final String readCommunity;
		private final String writeCommunity;
		private final String trapHost;
		private final int trapPort;
		private final String trapCommunity;
		private final long startTime = System.currentTimeMillis();
		private final DefaultUdpTransportMapping transport;
		private final Snmp session;

		Device(String name, Map<String, String> settings, String mibPath) throws IOException, MibException, SnmpException
		{
			this.name = name;
			readCommunity = settings.getOrDefault("readCommunity", "public");
			writeCommunity = settings.getOrDefault("writeCommunity", "private");
			trapHost = settings.getOrDefault("trapHost", "127.0.0.1");
			trapPort = Integer.parseInt(settings.getOrDefault("trapPort", "162"));
			trapCommunity = settings.getOrDefault("trapCommunity", "public");
			mibs.setMibPath(mibPath);
			for (String file : settings.getOrDefault("mib", "").split("\\s+"))
				if (!file.isEmpty())
					modules.add(mibs.loadMibModule(file));
			layOut(settings);
			transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + settings.getOrDefault("port", "161")));
			session = new Snmp(transport);
			session.addCommandResponder(this);
			session.listen();
		}

		public int getPort()
		{
			return transport.getListenAddress().getPort();
		}

		/** The value of object.instance as text (an enumeration as label(n)), or null. */
		public synchronized String get(String objectInstance) throws SnmpException
		{
			OID oid = oidOf(objectInstance);
			Variable value = values.get(oid);
			return (value == null) ? null : mibs.formatValue(new SnmpOID(oid), new com.adventnet.snmp.snmp2.SnmpVar(value));
		}

		/** Sets "object.instance=value" without SNMP, as the device itself would change it. */
		public synchronized String put(String assignment) throws SnmpException
		{
			int equals = assignment.indexOf('=');
			if (equals < 0)
				throw new SnmpException("Not object.instance=value: " + assignment);
			OID oid = oidOf(assignment.substring(0, equals));
			values.put(oid, syntaxOf(oid).createVariable(assignment.substring(equals + 1)).toVariable());
			return name + ": " + assignment;
		}

		/** Sends an SNMPv1 trap from the device's enterprise with the named objects as bindings. */
		public String sendTrap(int genericType, int specificType, String... objects) throws IOException, SnmpException
		{
			PDUv1 pdu = new PDUv1();
			pdu.setType(PDU.V1TRAP);
			pdu.setEnterprise(new OID(modules.get(0).getModuleIdentity().getOID()));
			pdu.setAgentAddress(new IpAddress("127.0.0.1"));
			pdu.setGenericTrap(genericType);
			pdu.setSpecificTrap(specificType);
			pdu.setTimestamp(upTime());
			pdu.addAll(bindings(objects));
			return send(pdu, SnmpConstants.version1);
		}

		/** Sends an SNMPv2c trap of the named notification with the named objects as bindings. */
		public String sendNotification(String notification, String... objects) throws IOException, SnmpException
		{
			MibNode node = nodeOf(notification);
			PDU pdu = new PDU();
			pdu.setType(PDU.TRAP);
			pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(upTime())));
			pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(node.getOID())));
			pdu.addAll(bindings(objects));
			return send(pdu, SnmpConstants.version2c);
		}

		@Override
		public <A extends Address> void processPdu(CommandResponderEvent<A> event)
		{
			String community = new String(event.getSecurityName(), StandardCharsets.UTF_8);
			PDU request = event.getPDU();
			if (!community.equals(readCommunity) && !community.equals(writeCommunity))
				return;
			boolean v1 = event.getMessageProcessingModel() == SnmpConstants.version1;
			PDU response = new PDU(request);
			response.setType(PDU.RESPONSE);
			synchronized (this)
			{
				switch (request.getType())
				{
				case PDU.GET:
				case PDU.GETNEXT:
					read(response, request.getType() == PDU.GETNEXT, v1);
					break;
				case PDU.SET:
					write(response, community.equals(writeCommunity), v1);
					break;
				case PDU.GETBULK:
					readBulk(response, request.getNonRepeaters(), request.getMaxRepetitions());
					break;
				default:
					return;
				}
			}
			event.setProcessed(true);
			try
			{
				event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
						event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
						event.getStateReference(), new StatusInformation());
			}
			catch (org.snmp4j.MessageException e)
			{
				System.err.println(name + ": response not sent: " + e.getMessage());
			}
		}

		private void read(PDU response, boolean next, boolean v1)
		{
			for (int i = 0; i < response.size(); i++)
			{
				VariableBinding binding = response.get(i);
				OID oid = next ? values.higherKey(binding.getOid()) : binding.getOid();
				Variable value = (oid == null) ? null : values.get(oid);
				if (value == null && v1)
				{
					fail(response, PDU.noSuchName, i);
					return;
				}
				if (value == null)
					binding.setVariable(next ? Null.endOfMibView : Null.noSuchInstance);
				else
				{
					binding.setOid(oid);
					binding.setVariable(value);
				}
			}
		}

		/** GETBULK: the next of each of the first nonRepeaters bindings, then maxRepetitions rows of the others. */
		private void readBulk(PDU response, int nonRepeaters, int maxRepetitions)
		{
			List<VariableBinding> requested = new ArrayList<>(response.getVariableBindings()), answer = new ArrayList<>();
			int first = Math.min(Math.max(nonRepeaters, 0), requested.size());
			for (int i = 0; i < first; i++)
				answer.add(next(requested.get(i).getOid()));
			List<VariableBinding> row = requested.subList(first, requested.size());
			for (int r = 0; r < maxRepetitions; r++)
				for (int i = 0; i < row.size(); i++)
				{
					row.set(i, next(row.get(i).getOid()));
					answer.add(row.get(i));
				}
			response.setVariableBindings(answer);
			response.setErrorStatus(0); // the request's non-repeaters
			response.setErrorIndex(0); // and max-repetitions
		}

		/** The binding after oid, or oid at the end of the MIB view. */
		private VariableBinding next(OID oid)
		{
			OID next = values.higherKey(oid);
			return (next == null) ? new VariableBinding(oid, Null.endOfMibView) : new VariableBinding(next, values.get(next));
		}

		private void write(PDU response, boolean writeCommunityUsed, boolean v1)
		{
			List<Variable> checked = new ArrayList<>();
			for (int i = 0; i < response.size(); i++)
			{
				VariableBinding binding = response.get(i);
				Variable current = values.get(binding.getOid());
				MibNode node = (current == null) ? null : mibs.getMibNode(new SnmpOID(binding.getOid()));
				if (!writeCommunityUsed)
					fail(response, v1 ? PDU.noSuchName : PDU.noAccess, i);
				else if (current == null)
					fail(response, v1 ? PDU.noSuchName : PDU.noCreation, i);
				else if (!node.isWriteable())
					fail(response, v1 ? PDU.noSuchName : PDU.notWritable, i);
				else if (binding.getVariable().getSyntax() != current.getSyntax())
					fail(response, v1 ? PDU.badValue : PDU.wrongType, i);
				else if (!isAllowed(node.getSyntax(), binding.getVariable()))
					fail(response, v1 ? PDU.badValue : PDU.wrongValue, i);
				else
				{
					checked.add(binding.getVariable());
					continue;
				}
				return;
			}
			for (int i = 0; i < response.size(); i++)
				values.put(response.get(i).getOid(), checked.get(i));
		}

		private static boolean isAllowed(LeafSyntax syntax, Variable value)
		{
			if (!syntax.isEnumerated())
				return true;
			for (int number : syntax.getEnumint())
				if (number == value.toInt())
					return true;
			return false;
		}

		private static void fail(PDU response, int status, int index)
		{
			response.setErrorStatus(status);
			response.setErrorIndex(index + 1);
		}

		private String send(PDU pdu, int version) throws IOException
		{
			CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(trapHost + "/" + trapPort), new OctetString(trapCommunity));
			target.setVersion(version);
			session.send(pdu, target);
			return name + ": trap sent to " + trapHost + ":" + trapPort + " " + pdu.getVariableBindings();
		}

		/** Bindings of "object.instance[=value]" words; a given value is stored first. */
		private synchronized List<VariableBinding> bindings(String... objects) throws SnmpException
		{
			List<VariableBinding> list = new ArrayList<>();
			for (String object : objects)
			{
				if (object.contains("="))
					put(object);
				OID oid = oidOf(object.contains("=") ? object.substring(0, object.indexOf('=')) : object);
				Variable value = values.get(oid);
				if (value == null)
					throw new SnmpException("Not served: " + object);
				list.add(new VariableBinding(oid, value));
			}
			return list;
		}

		private long upTime()
		{
			return (System.currentTimeMillis() - startTime) / 10;
		}

		private void layOut(Map<String, String> settings) throws SnmpException
		{
			Map<String, TreeSet<OID>> instancesByParent = new LinkedHashMap<>();
			Map<OID, String> given = new LinkedHashMap<>();
			for (Map.Entry<String, String> setting : settings.entrySet())
			{
				if (!setting.getKey().contains("."))
					continue;
				String label = setting.getKey().substring(0, setting.getKey().indexOf('.'));
				OID oid = oidOf(setting.getKey());
				OID instance = new OID(Arrays.copyOfRange(oid.getValue(), nodeOf(label).getOID().length, oid.size()));
				instancesByParent.computeIfAbsent(nodeOf(label).getParent().getNumberedOIDString(), k -> new TreeSet<>()).add(instance);
				given.put(oid, setting.getValue());
			}
			for (MibModule module : modules)
				for (MibNode leaf = module.getRootNode().getNextLeafNode(); leaf != null; leaf = leaf.getNextLeafNode())
				{
					TreeSet<OID> instances = instancesByParent.get(leaf.getParent().getNumberedOIDString());
					if (instances == null && leaf.isTableColumn())
						continue;
					for (OID instance : (instances == null) ? List.of(new OID("0")) : instances)
					{
						OID oid = new OID(leaf.getOID()).append(instance);
						String text = given.get(oid);
						values.put(oid, (text == null) ? defaultValue(leaf.getSyntax()) : leaf.getSyntax().createVariable(text).toVariable());
					}
				}
		}

		/** The first enumeration label, else an empty string, 0 or 0.0.0.0, whichever the syntax takes. */
		private static Variable defaultValue(LeafSyntax syntax) throws SnmpException
		{
			if (syntax.isEnumerated())
				return new Integer32(syntax.getEnumint()[0]);
			for (String text : new String[] { "", "0" })
				try
				{
					return syntax.createVariable(text).toVariable();
				}
				catch (SnmpException e)
				{
					continue;
				}
			return syntax.createVariable("0.0.0.0").toVariable();
		}

		private MibNode nodeOf(String label) throws SnmpException
		{
			for (MibModule module : modules)
			{
				MibNode node = module.getMibNode(label);
				if (node != null)
					return node;
			}
			throw new SnmpException(name + ": no object " + label + " in its MIB");
		}

		private OID oidOf(String objectInstance) throws SnmpException
		{
			int dot = objectInstance.indexOf('.');
			if (dot < 0)
				throw new SnmpException("Not object.instance: " + objectInstance);
			return new OID(nodeOf(objectInstance.substring(0, dot)).getOID()).append(objectInstance.substring(dot + 1));
		}

		private LeafSyntax syntaxOf(OID oid) throws SnmpException
		{
			MibNode node = mibs.getMibNode(new SnmpOID(oid));
			if (node == null || node.getSyntax() == null)
				throw new SnmpException("No object at " + oid);
			return node.getSyntax();
		}
	}
}
