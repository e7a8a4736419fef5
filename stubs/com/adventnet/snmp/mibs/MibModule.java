package com.adventnet.snmp.mibs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiOidMacro;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiSymbol;
import org.jsmiparser.smi.SmiTrapType;
import org.jsmiparser.smi.SmiVariable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: one loaded MIB module.
 */
public class MibModule
{
	final MibOperations operations;
	private final SmiModule module;
	private final File file;
	private List<MibNode> leaves;

	MibModule(MibOperations operations, SmiModule module, File file)
	{
		this.operations = operations;
		this.module = module;
		this.file = file;
	}

	public String getName()
	{
		return module.getId();
	}

	/** The path of the file the module was read from. */
	public String getFileName()
	{
		return (file == null) ? "" : file.getPath();
	}

	/** The SMIv1 TRAP-TYPE definitions of the module. */
	public Enumeration<MibTrap> getDefinedTraps()
	{
		Vector<MibTrap> traps = new Vector<>();
		for (SmiTrapType trap : module.getTrapTypes())
			traps.add(new MibTrap(trap));
		return traps.elements();
	}

	/** The nodes of the module's SMIv2 NOTIFICATION-TYPE definitions. */
	public Enumeration<MibNode> getDefinedNotifications()
	{
		Vector<MibNode> nodes = new Vector<>();
		for (SmiNotificationType notification : module.getNotificationTypes())
			nodes.add(new MibNode(this, notification.getNode(), notification));
		return nodes.elements();
	}

	/** The node of the module's MODULE-IDENTITY, or null for a module without one. */
	public MibNode getModuleIdentity()
	{
		if (module.getModuleIdentity() == null)
			return null;
		for (SmiSymbol symbol : module.getSymbols())
			if (symbol.getClass() == SmiOidMacro.class)
				return operations.wrap(((SmiOidValue) symbol).getNode());
		return null;
	}

	/** The node of this module with that name or that numbered OID (leading dot optional), or null. */
	public MibNode getMibNode(String nameOrOid)
	{
		if (nameOrOid == null)
			return null;
		if (nameOrOid.matches("\\.?\\d+(\\.\\d+)*"))
		{
			String oid = nameOrOid.startsWith(".") ? nameOrOid.substring(1) : nameOrOid;
			for (SmiSymbol symbol : module.getSymbols())
				if (symbol instanceof SmiOidValue && oid.equals(((SmiOidValue) symbol).getOidStr()))
					return operations.wrap(((SmiOidValue) symbol).getNode());
			return null;
		}
		SmiSymbol symbol = module.findSymbol(nameOrOid);
		return (symbol instanceof SmiOidValue) ? operations.wrap(((SmiOidValue) symbol).getNode()) : null;
	}

	/** The top of the OID tree; its next leaf node is the module's first object. */
	public MibNode getRootNode()
	{
		SmiOidNode root = module.getMib().getRootNode();
		return new MibNode(this, root, null);
	}

	/** The module's objects with a syntax (scalars and columns), in OID order. */
	List<MibNode> leaves()
	{
		if (leaves == null)
		{
			List<MibNode> list = new ArrayList<>();
			for (SmiVariable variable : module.getVariables())
				list.add(new MibNode(this, variable.getNode(), variable));
			list.sort((a, b) -> Arrays.compare(a.getOID(), b.getOID()));
			leaves = list;
		}
		return leaves;
	}
}
