package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.applet.Applet;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.util.problem.AbstractProblemEventHandler;
import org.jsmiparser.util.problem.ProblemEvent;
import org.jsmiparser.util.problem.annotations.ProblemSeverity;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the loaded MIB modules,
 * parsed by the served jsmiparser. Each loaded file is parsed together with the modules it
 * imports, which are looked up by module name among the files of its own folder and of the MIB
 * path.
 */
public class MibOperations
{
	private static final Pattern MODULE_NAME = Pattern.compile("([A-Za-z][\\w-]*)\\s+DEFINITIONS\\s*::=");
	private static final Pattern IMPORTS = Pattern.compile("\\bIMPORTS\\b([^;]*);");
	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([A-Za-z][\\w-]*)");

	private final List<File> mibPath = new ArrayList<>();
	private final LinkedHashSet<File> loadedFiles = new LinkedHashSet<>();
	private final Map<File, String> moduleNames = new HashMap<>();
	private volatile Map<String, MibModule> modules = new LinkedHashMap<>();
	private volatile SmiMib mib;
	private boolean overwriteCMI;
	private boolean loadFromCompiledMibs;
	private boolean loadFromSerializedMibs;

	/** Folders (separated by ';' or the platform path separator) searched for MIB files. */
	public void setMibPath(String path)
	{
		mibPath.clear();
		for (String dir : path.split("[;" + File.pathSeparator + "]"))
			if (!dir.trim().isEmpty())
				mibPath.add(new File(dir.trim()));
	}

	/** Loads a MIB file with the modules it imports and returns the module the file defines. */
	public synchronized MibModule loadMibModule(String fileName) throws MibException
	{
		File file = findFile(fileName);
		String name = (file == null) ? null : moduleNameOf(file);
		if (name == null)
			throw new MibException("No MIB module found in " + fileName);
		boolean isNew = loadedFiles.add(file);
		String errors = parse();
		MibModule module = modules.get(name);
		if (module == null || !errors.isEmpty())
		{
			if (isNew)
			{
				loadedFiles.remove(file);
				parse();
			}
			throw new MibException("MIB module " + name + " (" + file + ") could not be parsed:" + errors);
		}
		return module;
	}

	/** The name of the module a MIB file defines, or null when the file holds none. */
	public String getModuleNameDefinition(String fileName)
	{
		File file = findFile(fileName);
		return (file == null) ? null : moduleNameOf(file);
	}

	/** The loaded module of that name, or null when it is not loaded. */
	public MibModule getMibModule(String moduleName)
	{
		return (moduleName == null) ? null : modules.get(moduleName);
	}

	/** The modules of the files loaded (not those they import), in load order. */
	public synchronized Enumeration<MibModule> getMibModules()
	{
		Vector<MibModule> list = new Vector<>();
		for (File file : loadedFiles)
		{
			MibModule module = modules.get(moduleNameOf(file));
			if (module != null)
				list.add(module);
		}
		return list.elements();
	}

	/** Loads each file of a list separated by spaces; an applet's files are named as on the local disk. */
	public void loadMibModules(Applet applet, String fileNames) throws MibException
	{
		for (String fileName : fileNames.trim().split("\\s+"))
			if (!fileName.isEmpty())
				loadMibModule(fileName);
	}

	/** Forgets the file of a loaded module; the modules only it imported go with it. */
	public synchronized void unloadMibModule(MibModule module)
	{
		loadedFiles.removeIf(file -> module.getName().equals(moduleNameOf(file)));
		parse();
	}

	/**
	 * The flags of precompiled and serialized MIB files are kept but change nothing here: MIB
	 * files are always parsed from their text.
	 */
	public boolean getOverwriteCMI()
	{
		return overwriteCMI;
	}

	public void setOverwriteCMI(boolean overwrite)
	{
		overwriteCMI = overwrite;
	}

	public boolean isLoadFromCompiledMibs()
	{
		return loadFromCompiledMibs;
	}

	public void setLoadFromCompiledMibs(boolean load)
	{
		loadFromCompiledMibs = load;
	}

	public boolean isLoadFromSerializedMibs()
	{
		return loadFromSerializedMibs;
	}

	public void setLoadFromSerializedMibs(boolean load)
	{
		loadFromSerializedMibs = load;
	}

	/** Every node of that name in the loaded modules. */
	public Vector<MibNode> getNodesFromString(String name)
	{
		Vector<MibNode> nodes = new Vector<>();
		for (MibModule module : modules.values())
		{
			MibNode node = module.getMibNode(name);
			if (node != null)
				nodes.add(node);
		}
		return nodes;
	}

	/** The deepest defined node on the way to this OID (an instance OID gives its object), or null. */
	public MibNode getMibNode(SnmpOID oid)
	{
		SmiMib smiMib = mib;
		if (smiMib == null)
			return null;
		SmiOidNode node = smiMib.getRootNode();
		MibNode found = null;
		for (int subId : oid.toIntArray())
		{
			node = node.findChild(subId);
			if (node == null)
				break;
			MibNode wrapped = wrap(node);
			if (wrapped != null)
				found = wrapped;
		}
		return found;
	}

	/** The node of a name, "name.instance", a label path or a numbered OID, or null. */
	public MibNode getMibNode(String name)
	{
		SnmpOID oid = getSnmpOID(name);
		return (oid == null) ? null : getMibNode(oid);
	}

	/**
	 * The numbered OID of a numbered OID (leading dot optional), a node name with or without
	 * instance ("sysDescr.0"), or a path of names and numbers (".iso.org.dod.1"); null when a name
	 * is not in the loaded modules.
	 */
	public SnmpOID getSnmpOID(String text)
	{
		String[] arcs = text.trim().replaceFirst("^\\.", "").split("\\.");
		List<Integer> oid = new ArrayList<>();
		SmiMib smiMib = mib;
		SmiOidNode node = (smiMib == null) ? null : smiMib.getRootNode();
		for (String arc : arcs)
		{
			if (arc.matches("\\d+"))
			{
				oid.add(Integer.valueOf(arc));
				node = (node == null) ? null : node.findChild(Integer.parseInt(arc));
				continue;
			}
			SmiOidNode child = childNamed(node, arc);
			if (child == null)
			{
				Vector<MibNode> named = getNodesFromString(arc);
				if (named.isEmpty())
					return null;
				oid.clear();
				for (int subId : named.get(0).getOID())
					oid.add(subId);
				node = named.get(0).node;
				continue;
			}
			oid.add(child.getValue());
			node = child;
		}
		return oid.isEmpty() ? null : new SnmpOID(oid.stream().mapToInt(Integer::intValue).toArray());
	}

	/** The label of the deepest known node followed by the rest of the OID: "sysDescr.0". */
	public String toShortString(SnmpOID oid)
	{
		MibNode node = getMibNode(oid);
		return (node == null) ? oid.toString() : node.getLabel() + getInstanceString(oid, node);
	}

	/** The part of the OID below the node, with a leading dot (".0"), or "" for the node itself. */
	public String getInstanceString(SnmpOID oid, MibNode node)
	{
		int[] arcs = oid.toIntArray();
		StringBuilder text = new StringBuilder();
		for (int i = node.getOID().length; i < arcs.length; i++)
			text.append('.').append(arcs[i]);
		return text.toString();
	}

	/** The value as text, an enumerated value as label(number). */
	public String formatValue(SnmpOID oid, SnmpVar value)
	{
		MibNode node = getMibNode(oid);
		LeafSyntax syntax = (node == null) ? null : node.getSyntax();
		return (syntax == null) ? value.toString() : syntax.format(value);
	}

	/** The node wrapped with the module that defines it, or null for a node no module names. */
	MibNode wrap(SmiOidNode node)
	{
		for (SmiOidValue value : node.getValues())
		{
			MibModule module = modules.get(value.getModule().getId());
			if (module != null)
				return new MibNode(module, node, value);
		}
		return null;
	}

	private SmiOidNode childNamed(SmiOidNode node, String label)
	{
		if (node != null)
			for (SmiOidNode child : node.getChildren())
				for (SmiOidValue value : child.getValues())
					if (label.equals(value.getId()))
						return child;
		return null;
	}

	/** Parses the loaded files with the modules they import; gives the errors found, "" for none. */
	private String parse()
	{
		LinkedHashMap<String, File> files = new LinkedHashMap<>();
		Deque<File> pending = new ArrayDeque<>(loadedFiles);
		while (!pending.isEmpty())
		{
			File file = pending.poll();
			String name = moduleNameOf(file);
			if (name == null || files.containsKey(name))
				continue;
			files.put(name, file);
			for (String imported : importsOf(file))
			{
				File importedFile = findModule(imported, file.getParentFile());
				if (importedFile != null && !files.containsKey(imported))
					pending.add(importedFile);
			}
		}

		StringBuilder messages = new StringBuilder();
		SmiDefaultParser parser = new SmiDefaultParser(new AbstractProblemEventHandler()
		{
			@Override
			public void handle(ProblemEvent event)
			{
				super.handle(event);
				if (event.getSeverity().compareTo(ProblemSeverity.ERROR) >= 0)
					messages.append("\n").append(event.getLocalizedMessage());
			}
		});
		List<URL> urls = new ArrayList<>();
		try
		{
			for (File file : files.values())
				urls.add(file.toURI().toURL());
		}
		catch (MalformedURLException e)
		{
			throw new IllegalStateException(e);
		}
		parser.getFileParserPhase().setInputUrls(urls);
		parser.setFailOnError(false);
		SmiMib parsed = parser.parse();
		Map<String, MibModule> parsedModules = new LinkedHashMap<>();
		for (SmiModule module : parsed.getModules())
			if (files.containsKey(module.getId()))
				parsedModules.put(module.getId(), new MibModule(this, module, files.get(module.getId())));
		modules = parsedModules;
		mib = parsed;
		return messages.toString();
	}

	private File findFile(String fileName)
	{
		File file = new File(fileName);
		if (file.isFile())
			return file;
		for (File dir : mibPath)
		{
			File inPath = new File(dir, fileName);
			if (inPath.isFile())
				return inPath;
		}
		return null;
	}

	private File findModule(String moduleName, File firstDir)
	{
		List<File> dirs = new ArrayList<>();
		dirs.add(firstDir == null ? new File(".") : firstDir);
		dirs.addAll(mibPath);
		for (File dir : dirs)
		{
			File[] candidates = dir.listFiles(File::isFile);
			if (candidates == null)
				continue;
			for (File candidate : candidates)
				if (moduleName.equals(moduleNameOf(candidate)))
					return candidate;
		}
		return null;
	}

	private String moduleNameOf(File file)
	{
		return moduleNames.computeIfAbsent(file.getAbsoluteFile(), f -> {
			Matcher m = MODULE_NAME.matcher(textOf(f));
			return m.find() ? m.group(1) : null;
		});
	}

	private static List<String> importsOf(File file)
	{
		List<String> names = new ArrayList<>();
		Matcher imports = IMPORTS.matcher(textOf(file));
		if (imports.find())
		{
			Matcher from = FROM.matcher(imports.group(1));
			while (from.find())
				names.add(from.group(1));
		}
		return names;
	}

	/** The file's text without "--" comments, or "" when it cannot be read. */
	private static String textOf(File file)
	{
		try
		{
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).replaceAll("--[^\\n]*", "");
		}
		catch (IOException e)
		{
			return "";
		}
	}
}
