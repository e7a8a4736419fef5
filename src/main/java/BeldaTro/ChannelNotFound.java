/*
 * Exception for a channel that cannot be found. The message is the helper id, plus two spaces and
 * the reason when one is passed.
 */
package BeldaTro;

import org.omg.CORBA.UserException;

public final class ChannelNotFound extends UserException {
	public ChannelNotFound() {
		super(ChannelNotFoundHelper.id());
	}

	public ChannelNotFound(String $reason) {
		super(ChannelNotFoundHelper.id() + "  " + $reason);
	}
}
