/*
 * User exception that carries the Policy whose value was rejected. Every constructor passes the
 * helper's repository id as the message, and the reason form appends two spaces followed by the
 * reason text.
 */
package IxvaNo.LookupPackage;

import IxvaNo.Policy;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL exception <code>InvalidPolicyValue</code>
 */
public final class InvalidPolicyValue extends UserException
{
	/**
	 * Exception data
	 */
	public Policy the_policy = null;

	/**
	 * Constructor
	 */
	public InvalidPolicyValue()
	{
		super(InvalidPolicyValueHelper.id());
	}


	public InvalidPolicyValue(Policy _the_policy)
	{
		super(InvalidPolicyValueHelper.id());
		the_policy = _the_policy;
	}

	public InvalidPolicyValue(String reason, Policy _the_policy)
	{
		super(InvalidPolicyValueHelper.id() + "  " + reason);
		the_policy = _the_policy;
	}

}
