package com.adventnet.snmp.mibs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.jsmiparser.smi.SmiDefaultValue;
import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiOidMacro;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiVariable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: one named node of a loaded
 * MIB module. Its leaves are the objects with a syntax (scalars and table columns).
 */
public class MibNode
{
	private final MibModule module;
	final SmiOidNode node;
	private final SmiOidValue value;

	MibNode(MibModule module, SmiOidNode node, SmiOidValue value)
	{
		this.module = module;
		this.node = node;
		this.value = value;
	}

	public String getLabel()
	{
		return (value == null) ? "" : value.getId();
	}

	/** The label. */
	@Override
	public String toString()
	{
		return getLabel();
	}

	public int[] getOID()
	{
		int[] oid = node.getOid();
		return (oid == null) ? new int[0] : oid;
	}

	/** The numbered OID with a leading dot, ".1.3.6.1…". */
	public String getNumberedOIDString()
	{
		StringBuilder text = new StringBuilder();
		for (int subId : getOID())
			text.append('.').append(subId);
		return text.toString();
	}

	/** The OID with a name for each arc that has one: ".iso.org.dod.internet…". */
	public String getOIDString()
	{
		StringBuilder text = new StringBuilder();
		SmiOidNode at = node.getRootNode();
		for (int subId : getOID())
		{
			at = (at == null) ? null : at.findChild(subId);
			text.append('.').append((at == null || at.getValues().isEmpty()) ? String.valueOf(subId) : at.getValues().get(0).getId());
		}
		return text.toString();
	}

	/** The last sub-identifier. */
	public int getSubid()
	{
		return node.getValue();
	}

	/** The named child nodes, in sub-identifier order. */
	public Vector<MibNode> getChildList()
	{
		List<SmiOidNode> children = new ArrayList<>(node.getChildren());
		children.sort((a, b) -> Integer.compare(a.getValue(), b.getValue()));
		Vector<MibNode> list = new Vector<>();
		for (SmiOidNode child : children)
		{
			MibNode wrapped = module.operations.wrap(child);
			if (wrapped != null)
				list.add(wrapped);
		}
		return list;
	}

	/** The named node above this one, or null. */
	public MibNode getParent()
	{
		for (SmiOidNode parent = node.getParent(); parent != null; parent = parent.getParent())
		{
			MibNode wrapped = module.operations.wrap(parent);
			if (wrapped != null)
				return wrapped;
		}
		return null;
	}

	/** True for an object with a syntax: a scalar or a table column. */
	public boolean isLeaf()
	{
		return value instanceof SmiVariable;
	}

	public boolean isTable()
	{
		return value instanceof SmiTable;
	}

	/** True for an object with a syntax that is not a table column. */
	public boolean isScalar()
	{
		return isLeaf() && !isTableColumn();
	}

	public boolean isTableColumn()
	{
		return isLeaf() && ((SmiVariable) value).isColumn();
	}

	/** The module's next leaf after this node in OID order, or null after the last. */
	public MibNode getNextLeafNode()
	{
		int[] oid = getOID();
		for (MibNode leaf : module.leaves())
			if (Arrays.compare(leaf.getOID(), oid) > 0)
				return leaf;
		return null;
	}

	/** The syntax of a leaf, or null for other nodes. */
	public LeafSyntax getSyntax()
	{
		return isLeaf() ? new LeafSyntax((SmiVariable) value) : null;
	}

	public boolean isWriteable()
	{
		return isLeaf() && ((SmiVariable) value).getAccessAll().isWritable();
	}

	/** The MAX-ACCESS (or ACCESS) as written, "" for a node without one. */
	public String getAccess()
	{
		return (value instanceof SmiObjectType && ((SmiObjectType) value).getAccessAll() != null)
				? ((SmiObjectType) value).getAccessAll().toString() : "";
	}

	/** The STATUS as written, "" for a node without one. */
	public String getStatus()
	{
		return (value instanceof SmiOidMacro && ((SmiOidMacro) value).getStatus() != null) ? ((SmiOidMacro) value).getStatus().toString() : "";
	}

	/** The names of the INDEX objects of a table, its entry or one of its columns. */
	public Vector<String> getIndexNames()
	{
		SmiRow row = (value instanceof SmiTable) ? ((SmiTable) value).getRow()
				: (value instanceof SmiRow) ? (SmiRow) value : (value instanceof SmiVariable) ? ((SmiVariable) value).getRow() : null;
		Vector<String> names = new Vector<>();
		if (row != null)
			for (SmiIndex index : (row.getAugments() == null ? row : row.getAugments()).getIndexes())
				names.add(index.getColumn().getId());
		return names;
	}

	/** The DEFVAL as text (an enumeration by label), "" when there is none. */
	public String getDefval()
	{
		SmiDefaultValue defval = isLeaf() ? ((SmiVariable) value).getDefaultValue() : null;
		if (defval == null)
			return "";
		if (defval.getEnumValue() != null)
			return defval.getEnumValue().getId();
		if (defval.getIntegerValue() != null)
			return defval.getIntegerValue().toString();
		return (defval.getCStringValue() == null) ? "" : defval.getCStringValue();
	}

	/** The definition in the form of the MIB text: label, syntax, access, status, description, place. */
	public String toTagString()
	{
		StringBuilder text = new StringBuilder(getLabel());
		if (value instanceof SmiObjectType)
		{
			text.append(" OBJECT-TYPE\n");
			if (isLeaf())
				text.append("    SYNTAX      ").append(getSyntax()).append('\n');
			text.append("    MAX-ACCESS  ").append(getAccess()).append('\n');
			text.append("    STATUS      ").append(getStatus()).append('\n');
			if (!getIndexNames().isEmpty() && !isLeaf())
				text.append("    INDEX       ").append(getIndexNames()).append('\n');
			text.append("    DESCRIPTION \"").append(getDescription()).append("\"\n");
		}
		MibNode parent = getParent();
		text.append("    ::= { ").append((parent == null) ? "" : parent.getLabel()).append(' ').append(getSubid()).append(" }");
		return text.toString();
	}

	/** The DESCRIPTION text, "" when there is none. */
	public String getDescription()
	{
		String text = (value instanceof SmiObjectType) ? ((SmiObjectType) value).getDescription()
				: (value instanceof SmiNotificationType) ? ((SmiNotificationType) value).getDescription() : null;
		return (text == null) ? "" : text;
	}
}
