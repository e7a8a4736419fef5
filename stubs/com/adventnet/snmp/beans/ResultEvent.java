package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.EventObject;

import org.snmp4j.smi.AssignableFromLong;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Variable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the values of one poll of
 * an SnmpPoller, in the order of its object IDs.
 */
public class ResultEvent extends EventObject
{
	private final SnmpVarBind[] bindings;

	public ResultEvent(Object source, SnmpVarBind[] bindings)
	{
		super(source);
		this.bindings = bindings;
	}

	public int size()
	{
		return bindings.length;
	}

	/** True when value i is a number (an integer, counter, gauge or time ticks). */
	public boolean isNumeric(int index)
	{
		Variable value = bindings[index].getVariable().toVariable();
		return value instanceof Integer32 || value instanceof AssignableFromLong;
	}

	public long getNumericValue(int index)
	{
		return bindings[index].getVariable().toVariable().toLong();
	}

	public String getValue(int index)
	{
		return bindings[index].getVariable().toString();
	}
}
