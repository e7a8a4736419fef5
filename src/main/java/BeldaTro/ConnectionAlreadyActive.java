/*
 * Exception raised when a connection is already active. Its message joins the helper id and an
 * optional reason with two spaces.
 */
package BeldaTro;

import org.omg.CORBA.UserException;

public final class ConnectionAlreadyActive extends UserException {
	public ConnectionAlreadyActive() {
		super(ConnectionAlreadyActiveHelper.id());
	}

	public ConnectionAlreadyActive(String $reason) {
		super(ConnectionAlreadyActiveHelper.id() + "  " + $reason);
	}
}
