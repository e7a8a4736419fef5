package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL exception <code>InvalidPolicyValue</code>
 */
public final class InvalidPolicyValueHolder implements Streamable
{
	/**
	 * Internal exception
	 */
	public InvalidPolicyValue value = null;

	/**
	 * Default constructor
	 */
	public InvalidPolicyValueHolder()
	{
	}

	/**
	 * Constructor with value initialisation
	 * @param initialValue the initial value
	 */
	public InvalidPolicyValueHolder(InvalidPolicyValue initialValue)
	{
		value = initialValue;
	}

	/*
	 * Read exception InvalidPolicyValue from a marshalled stream
	 * @param i the input stream
	 */
	public void _read(InputStream i)
	{
		// Replaces value with the exception decoded by the helper.
		value = InvalidPolicyValueHelper.read(i);
	}

	/*
	 * Write exception InvalidPolicyValue into a marshalled stream
	 * @param o the output stream
	 */
	public void _write(OutputStream o)
	{
		// The default constructor leaves value null, so set it before writing.
		InvalidPolicyValueHelper.write(o, value);
	}

	/*
	 * Return the exception InvalidPolicyValue TypeCode
	 * @return a TypeCode
	 */
	public TypeCode _type()
	{
		return InvalidPolicyValueHelper.type();
	}

}
