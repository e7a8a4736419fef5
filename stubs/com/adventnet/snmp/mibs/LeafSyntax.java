package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.List;

import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiPrimitiveType;
import org.jsmiparser.smi.SmiTextualConvention;
import org.jsmiparser.smi.SmiVariable;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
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

	public String[] getEnumlabels()
	{
		List<SmiNamedNumber> values = variable.getEnumValues();
		String[] labels = new String[(values == null) ? 0 : values.size()];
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
		String value = text.trim();
		try
		{
			Variable result;
			switch (type)
			{
			case ENUM:
				result = new Integer32(enumNumber(value));
				break;
			case INTEGER:
			case INTEGER_32:
				result = new Integer32(Integer.parseInt(value));
				break;
			case COUNTER_32:
				result = new Counter32(Long.parseLong(value));
				break;
			case GAUGE_32:
			case UNSIGNED_32:
				result = new Gauge32(Long.parseLong(value));
				break;
			case TIME_TICKS:
				result = new TimeTicks(Long.parseLong(value));
				break;
			case COUNTER_64:
				result = new Counter64(Long.parseLong(value));
				break;
			case IP_ADDRESS:
				result = new IpAddress(value);
				break;
			case OBJECT_IDENTIFIER:
				return new SnmpOID(value);
			default:
				result = isHex() ? OctetString.fromHexString(value, ':') : new OctetString(text);
				break;
			}
			return new SnmpVar(result);
		}
		catch (RuntimeException e)
		{
			throw new SnmpException("Cannot encode \"" + text + "\" as " + type + " for " + variable.getId());
		}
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
