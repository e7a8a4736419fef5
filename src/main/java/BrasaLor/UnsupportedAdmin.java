/*
 * User exception for rejected admin properties, carrying the per-property errors in admin_err;
 * every constructor starts the message with the repository id.
 */
package BrasaLor;

public final class UnsupportedAdmin
	extends org.omg.CORBA.UserException
{

	public PropertyError[] admin_err = null;

	public UnsupportedAdmin() { super(UnsupportedAdminHelper.id()); } // ctor

	public UnsupportedAdmin(PropertyError[] _admin_err)
	{
		super(UnsupportedAdminHelper.id());
		this.admin_err = _admin_err;
	} // ctor

	/**
	 * Builds the message as the id, two spaces, then the reason, for example the id followed by "
	 * bad value".
	 */
	public UnsupportedAdmin(String reason, PropertyError[] _admin_err)
	{
		super(UnsupportedAdminHelper.id() + "  " + reason);
		this.admin_err = _admin_err;
	} // ctor

} // class UnsupportedAdmin
