package com.zaldatro.nms.servant;

import java.util.HashMap;

/**
 *	NMS MibProp: a MIB property of an agent. As a template entry (device_props) it holds the
 *	leaf's scalar OID (".<leaf>.0"), its name and, for an enumerated syntax, the labels of its
 *	numbers; as a polled value it holds the instance OID, the instance name and the value.
 */
public class NMSMibPropImpl extends NMSMibProp
{
	/** The value before the last change (server side only). */
	public String oldValue = "";
	/** True once a set from a client changed the value (server side only). */
	public boolean hasUpdatedbySnmpSet;
	/** Enumeration: number → label, empty for other syntaxes (server side only). */
	public final HashMap<String, String> hmValueLabels = new HashMap<String, String>();

	public NMSMibPropImpl()
	{
		super();
		this.oid = "";
		this.oidName = "";
		this.newValue = "";
	}

	public NMSMibPropImpl(String oid, String oidName, String newValue)
	{
		this();
		this.oid = oid;
		this.oidName = oidName;
		this.newValue = newValue;
	}

	/** The label of an enumerated number, or the value itself. */
	public String getValueLabel(String value)
	{
		String label = hmValueLabels.get(value);
		return (label != null) ? label : value;
	}

	public String toString()
	{
		return this.oidName + "(" + this.oid + ")=" + this.newValue;
	}
}
