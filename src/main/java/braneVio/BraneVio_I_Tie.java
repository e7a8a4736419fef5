/*
 * Forwards each skeleton call to a delegate operations object, so an implementation can serve
 * requests without extending the skeleton.
 */
package braneVio;

import session.Session_I;

public class BraneVio_I_Tie extends _BraneVio_IImplBase {
	/**
	 * Receives every forwarded call; only the one-argument constructor sets it.
	 */
	private BraneVio_IOperations _impl;

	public BraneVio_I_Tie() {
	}

	public BraneVio_I_Tie(BraneVio_IOperations impl) {
		_impl = impl;
	}

	public void eventLossOccurred(String startTime, String notificationId) {
		_impl.eventLossOccurred(startTime, notificationId);
	}

	public void eventLossCleared(String endTime) {
		_impl.eventLossCleared(endTime);
	}

	public Session_I associatedSession() {
		return _impl.associatedSession();
	}

	public void ping() {
		_impl.ping();
	}

	public void endSession() {
		_impl.endSession();
	}

}
