package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL exception <code>IllegalPreference</code>
 */
public final class IllegalPreferenceHolder implements Streamable
{
	/**
	 * Internal exception
	 */
	public IllegalPreference value = null;

	/**
	 * Default constructor
	 */
	public IllegalPreferenceHolder()
	{
	}

	/**
	 * Constructor with value initialisation
	 * @param initialValue the initial value
	 */
	public IllegalPreferenceHolder(IllegalPreference initialValue)
	{
		value = initialValue;
	}

	/*
	 * Read exception IllegalPreference from a marshalled stream
	 * @param i the input stream
	 */
	public void _read(InputStream i)
	{
		// Replaces value with the exception decoded by the helper.
		value = IllegalPreferenceHelper.read(i);
	}

	/*
	 * Write exception IllegalPreference into a marshalled stream
	 * @param o the output stream
	 */
	public void _write(OutputStream o)
	{
		// The default constructor leaves value null, so set it before writing.
		IllegalPreferenceHelper.write(o, value);
	}

	/*
	 * Return the exception IllegalPreference TypeCode
	 * @return a TypeCode
	 */
	public TypeCode _type()
	{
		return IllegalPreferenceHelper.type();
	}

}
