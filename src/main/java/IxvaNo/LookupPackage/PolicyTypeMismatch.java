/*
 * User exception that carries the Policy whose type did not match. Every constructor passes the
 * helper's repository id as the message, and the reason form appends two spaces followed by the
 * reason text.
 */
package IxvaNo.LookupPackage;

import IxvaNo.Policy;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL exception <code>PolicyTypeMismatch</code>
 */
public final class PolicyTypeMismatch extends UserException
{
	/**
	 * Exception data
	 */
	public Policy the_policy = null;

	/**
	 * Constructor
	 */
	public PolicyTypeMismatch()
	{
		super(PolicyTypeMismatchHelper.id());
	}


	public PolicyTypeMismatch(Policy _the_policy)
	{
		super(PolicyTypeMismatchHelper.id());
		the_policy = _the_policy;
	}

	public PolicyTypeMismatch(String reason, Policy _the_policy)
	{
		super(PolicyTypeMismatchHelper.id() + "  " + reason);
		the_policy = _the_policy;
	}

}
