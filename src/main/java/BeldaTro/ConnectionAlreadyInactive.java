/*
 * Exception raised when a connection is already inactive. The message is the helper id, with two
 * spaces and the reason appended if given.
 */
package BeldaTro;

import org.omg.CORBA.UserException;

public final class ConnectionAlreadyInactive extends UserException {
	public ConnectionAlreadyInactive() {
		super(ConnectionAlreadyInactiveHelper.id());
	}

	public ConnectionAlreadyInactive(String $reason) {
		super(ConnectionAlreadyInactiveHelper.id() + "  " + $reason);
	}
}
