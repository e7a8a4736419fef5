/*
 * A user exception with no fields; its message is the helper's repository ID, with any reason
 * appended after two spaces.
 */
package GallaDor;

import org.omg.CORBA.UserException;

public final class CallbackNotFound extends UserException {

	public CallbackNotFound() {
		super(CallbackNotFoundHelper.id());
	}

	public CallbackNotFound(String $reason) {
		super(CallbackNotFoundHelper.id() + "  " + $reason);
	}

}
