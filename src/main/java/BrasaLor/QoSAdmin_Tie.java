/*
 * Adapts any QoSAdminOperations object to the server skeleton by passing each call, with its
 * arguments, return value and UnsupportedQoS, straight to the wrapped implementation.
 */
package BrasaLor;

public class QoSAdmin_Tie
	extends _QoSAdminImplBase
{
	private QoSAdminOperations _impl;

	/**
	 * Leaves _impl null, so every operation called on an instance made this way throws
	 * NullPointerException.
	 */
	public QoSAdmin_Tie () { super (); }

	public QoSAdmin_Tie (QoSAdminOperations impl) { this._impl = impl; }

	public Property[] get_qos() { return this._impl.get_qos(); }

	public void set_qos(Property[] qos)
		throws UnsupportedQoS
	{
		this._impl.set_qos(qos);
	}

	public void validate_qos(
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos
	)
		throws UnsupportedQoS
	{
		this._impl.validate_qos(required_qos,available_qos);
	}
} // class QoSAdmin_Tie
