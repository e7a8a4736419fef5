/*
 * User exception that carries the offending policy name. Every constructor uses the helper's
 * repository id as the message, and the reason form appends two spaces and then the reason.
 */
package IxvaNo.LookupPackage;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL exception <code>IllegalPolicyName</code>
 */
public final class IllegalPolicyName extends UserException
{
	/**
	 * Exception data
	 */
	public String name = null;

	/**
	 * Constructor
	 */
	public IllegalPolicyName()
	{
		super(IllegalPolicyNameHelper.id());
	}


	public IllegalPolicyName(String _name)
	{
		super(IllegalPolicyNameHelper.id());
		name = _name;
	}

	public IllegalPolicyName(String reason, String _name)
	{
		super(IllegalPolicyNameHelper.id() + "  " + reason);
		name = _name;
	}

}
