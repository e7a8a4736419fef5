package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL exception <code>PolicyTypeMismatch</code>
 */
public final class PolicyTypeMismatchHolder implements Streamable
{
	/**
	 * Internal exception
	 */
	public PolicyTypeMismatch value = null;

	/**
	 * Default constructor
	 */
	public PolicyTypeMismatchHolder()
	{
	}

	/**
	 * Constructor with value initialisation
	 * @param initialValue the initial value
	 */
	public PolicyTypeMismatchHolder(PolicyTypeMismatch initialValue)
	{
		value = initialValue;
	}

	/*
	 * Read exception PolicyTypeMismatch from a marshalled stream
	 * @param i the input stream
	 */
	public void _read(InputStream i)
	{
		// Replaces value with the exception decoded by the helper.
		value = PolicyTypeMismatchHelper.read(i);
	}

	/*
	 * Write exception PolicyTypeMismatch into a marshalled stream
	 * @param o the output stream
	 */
	public void _write(OutputStream o)
	{
		// The default constructor leaves value null, so set it before writing.
		PolicyTypeMismatchHelper.write(o, value);
	}

	/*
	 * Return the exception PolicyTypeMismatch TypeCode
	 * @return a TypeCode
	 */
	public TypeCode _type()
	{
		return PolicyTypeMismatchHelper.type();
	}

}
