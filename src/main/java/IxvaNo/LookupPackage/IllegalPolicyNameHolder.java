package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL exception <code>IllegalPolicyName</code>
 */
public final class IllegalPolicyNameHolder implements Streamable
{
	/**
	 * Internal exception
	 */
	public IllegalPolicyName value = null;

	/**
	 * Default constructor
	 */
	public IllegalPolicyNameHolder()
	{
	}

	/**
	 * Constructor with value initialisation
	 * @param initialValue the initial value
	 */
	public IllegalPolicyNameHolder(IllegalPolicyName initialValue)
	{
		value = initialValue;
	}

	/*
	 * Read exception IllegalPolicyName from a marshalled stream
	 * @param i the input stream
	 */
	public void _read(InputStream i)
	{
		// Replaces value with the exception decoded by the helper.
		value = IllegalPolicyNameHelper.read(i);
	}

	/*
	 * Write exception IllegalPolicyName into a marshalled stream
	 * @param o the output stream
	 */
	public void _write(OutputStream o)
	{
		// The default constructor leaves value null, so set it before writing.
		IllegalPolicyNameHelper.write(o, value);
	}

	/*
	 * Return the exception IllegalPolicyName TypeCode
	 * @return a TypeCode
	 */
	public TypeCode _type()
	{
		return IllegalPolicyNameHelper.type();
	}

}
