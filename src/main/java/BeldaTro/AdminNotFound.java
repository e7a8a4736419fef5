/*
 * Exception for an admin that cannot be found. Its message is the helper id, with two spaces and
 * the reason appended when one is given.
 */
package BeldaTro;

import org.omg.CORBA.UserException;

public final class AdminNotFound extends UserException {
	public AdminNotFound() {
		super(AdminNotFoundHelper.id());
	}

	public AdminNotFound(String $reason) {
		super(AdminNotFoundHelper.id() + "  " + $reason);
	}
}
