/*
 * Exception reporting an exceeded admin limit, carrying the offending AdminLimit. Every
 * constructor builds its message from AdminLimitExceededHelper.id().
 */
package BeldaTro;

import org.omg.CORBA.UserException;

public final class AdminLimitExceeded extends UserException {
	public AdminLimit admin_property_err = null;

	public AdminLimitExceeded() {
		super(AdminLimitExceededHelper.id());
	}

	public AdminLimitExceeded(AdminLimit _admin_property_err) {
		super(AdminLimitExceededHelper.id());
		this.admin_property_err = _admin_property_err;
	}

	public AdminLimitExceeded(String $reason, AdminLimit _admin_property_err) {
		// The message is the id, two spaces, then the reason; for the reason "full" it reads the
		// id followed by "  full".
		super(AdminLimitExceededHelper.id() + "  " + $reason);
		this.admin_property_err = _admin_property_err;
	}
}
