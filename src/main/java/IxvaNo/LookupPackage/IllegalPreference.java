/*
 * User exception that carries the offending preference string. Every constructor uses the helper's
 * repository id as the message, and the reason form appends two spaces and then the reason.
 */
package IxvaNo.LookupPackage;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL exception <code>IllegalPreference</code>
 */
public final class IllegalPreference extends UserException
{
	/**
	 * Exception data
	 */
	public String pref = null;

	/**
	 * Constructor
	 */
	public IllegalPreference()
	{
		super(IllegalPreferenceHelper.id());
	}


	public IllegalPreference(String _pref)
	{
		super(IllegalPreferenceHelper.id());
		pref = _pref;
	}

	public IllegalPreference(String reason, String _pref)
	{
		super(IllegalPreferenceHelper.id() + "  " + reason);
		pref = _pref;
	}

}
