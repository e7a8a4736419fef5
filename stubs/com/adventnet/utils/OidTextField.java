package com.adventnet.utils;

/**
 * Stand-in for the commercial AdventNet utilities, which cannot be had: a text field that takes an
 * OID, digits and dots, and names of MIB nodes as well when allowed.
 */
public class OidTextField extends NumericTextField
{
	public OidTextField(int columns, boolean allowNames)
	{
		super(columns, allowNames ? "[\\w.\\-]*" : "[\\d.]*");
	}
}
