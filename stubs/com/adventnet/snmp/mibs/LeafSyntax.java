package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiPrimitiveType;
import org.jsmiparser.smi.SmiTextualConvention;
import org.jsmiparser.smi.SmiVariable;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/**
 * Stand-in for the commercial AdventNet SNMP API, which cannot be had: the SYNTAX of a MIB object.
 * It also turns text into a value of that syntax and a value into text.
 */
public class LeafSyntax
{
	private final SmiVariable variable;

	LeafSyntax(SmiVariable variable)
	{
		this.variable = variable;
	}

	public boolean isEnumerated()
	{
		List<SmiNamedNumber> values = variable.getEnumValues();
		return values != null && !values.isEmpty();
	}

	public int[] getEnumint()
	{
		List<SmiNamedNumber> values = variable.getEnumValues();
		int[] numbers = new int[(values == null) ? 0 : values.size()];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = values.get(i).getValue().intValue();
		return numbers;
	}

	/** The labels of an enumerated syntax, null for any other. */
	public String[] getEnumlabels()
	{
		if (!isEnumerated())
			return null;
		List<SmiNamedNumber> values = variable.getEnumValues();
		String[] labels = new String[values.size()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = values.get(i).getId();
		return labels;
	}

	/**
	 * A value of this syntax from its text: an enumerated value from its label, "label(n)" or
	 * number, the others from their usual text.
	 */
	public SnmpVar createVariable(String text) throws SnmpException
	{
		SmiPrimitiveType type = variable.getPrimitiveType();
		if (type == null)
			throw new SnmpException("No syntax known for " + variable.getId());
		try
		{
			if (type == SmiPrimitiveType.ENUM)
				return new SnmpVar(new Integer32(enumNumber(text.trim())));
			if (getType() == SMIConstants.SYNTAX_OCTET_STRING && isHex())
				return new SnmpVar(OctetString.fromHexString(text.trim(), ':'));
			return SnmpVar.createVariable(text, getType());
		}
		catch (RuntimeException | SnmpException e)
		{
			throw new SnmpException("Cannot encode \"" + text + "\" as " + type + " for " + variable.getId());
		}
	}

	/** The ASN.1 type the syntax is built on: INTEGER, OCTET STRING, OBJECT IDENTIFIER or an SMI type name. */
	public String getEquivname()
	{
		SmiPrimitiveType type = variable.getPrimitiveType();
		if (type == null)
			return null;
		switch (type)
		{
		case ENUM:
		case INTEGER:
			return "INTEGER";
		case OCTET_STRING:
		case BITS:
			return "OCTET STRING";
		case OBJECT_IDENTIFIER:
			return "OBJECT IDENTIFIER";
		default:
			return type.getXmlValue();
		}
	}

	/** The BER tag of the syntax's values (2 INTEGER, 4 OCTET STRING, 6 OID, 0x40-0x46 SMI types). */
	public byte getType()
	{
		return (byte) createVariableType();
	}

	/** The name the syntax is written with: its textual convention or its type ("RowStatus", "INTEGER"). */
	@Override
	public String toString()
	{
		SmiTextualConvention convention = variable.getTextualConvention();
		if (convention != null)
			return convention.getId();
		return (variable.getType() != null && variable.getType().getId() != null) ? variable.getType().getId() : getEquivname();
	}

	/**
	 * The sub-identifiers of a row instance from the values of its INDEX objects, in order: a
	 * number as one, an IpAddress as four, a string or OID as its length and its parts.
	 */
	public int[] encodeInstanceString(Vector<SnmpVar> values, Vector<MibNode> indexNodes)
	{
		List<Integer> arcs = new ArrayList<>();
		for (SnmpVar value : values)
		{
			Variable variable = value.toVariable();
			if (variable instanceof IpAddress)
				for (byte part : ((IpAddress) variable).getInetAddress().getAddress())
					arcs.add(part & 0xff);
			else if (variable instanceof OctetString || variable instanceof OID)
			{
				int[] parts = (variable instanceof OID) ? ((OID) variable).getValue() : toInts(((OctetString) variable).getValue());
				arcs.add(parts.length);
				for (int part : parts)
					arcs.add(part);
			}
			else
				arcs.add((int) variable.toLong());
		}
		return arcs.stream().mapToInt(Integer::intValue).toArray();
	}

	private int createVariableType()
	{
		SmiPrimitiveType type = variable.getPrimitiveType();
		if (type == null)
			return SMIConstants.SYNTAX_OCTET_STRING;
		switch (type)
		{
		case ENUM:
		case INTEGER:
		case INTEGER_32:
			return SMIConstants.SYNTAX_INTEGER;
		case OBJECT_IDENTIFIER:
			return SMIConstants.SYNTAX_OBJECT_IDENTIFIER;
		case IP_ADDRESS:
			return SMIConstants.SYNTAX_IPADDRESS;
		case COUNTER_32:
			return SMIConstants.SYNTAX_COUNTER32;
		case GAUGE_32:
		case UNSIGNED_32:
			return SMIConstants.SYNTAX_GAUGE32;
		case TIME_TICKS:
			return SMIConstants.SYNTAX_TIMETICKS;
		case OPAQUE:
			return SMIConstants.SYNTAX_OPAQUE;
		case COUNTER_64:
			return SMIConstants.SYNTAX_COUNTER64;
		default:
			return SMIConstants.SYNTAX_OCTET_STRING;
		}
	}

	private static int[] toInts(byte[] bytes)
	{
		int[] ints = new int[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			ints[i] = bytes[i] & 0xff;
		return ints;
	}

	/** The value as text; an enumerated value as "label(number)". */
	public String format(SnmpVar value)
	{
		if (isEnumerated() && value.toVariable() instanceof Integer32)
		{
			int number = ((Integer32) value.toVariable()).getValue();
			for (SmiNamedNumber named : variable.getEnumValues())
				if (named.getValue().intValue() == number)
					return named.getId() + "(" + number + ")";
		}
		return value.toString();
	}

	/** An OCTET STRING shown in hexadecimal, such as a MacAddress ("1x:"), is given that way. */
	private boolean isHex()
	{
		SmiTextualConvention convention = variable.getTextualConvention();
		return convention != null && convention.getDisplayHint() != null && convention.getDisplayHint().contains("x");
	}

	private int enumNumber(String value)
	{
		String label = value.contains("(") ? value.substring(0, value.indexOf('(')) : value;
		for (SmiNamedNumber named : variable.getEnumValues())
			if (named.getId().equals(label) || named.getValue().toString().equals(value))
				return named.getValue().intValue();
		throw new IllegalArgumentException(value);
	}
}
