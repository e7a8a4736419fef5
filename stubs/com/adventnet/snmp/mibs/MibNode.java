package com.adventnet.snmp.mibs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiVariable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: one named node of a loaded
 * MIB module. Its leaves are the objects with a syntax (scalars and table columns).
 */
public class MibNode
{
	private final MibModule module;
	private final SmiOidNode node;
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

	/** The DESCRIPTION text, "" when there is none. */
	public String getDescription()
	{
		String text = (value instanceof SmiObjectType) ? ((SmiObjectType) value).getDescription() : null;
		return (text == null) ? "" : text;
	}
}
