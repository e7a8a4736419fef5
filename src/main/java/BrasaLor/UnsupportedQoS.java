/*
 * User exception for rejected QoS settings, carrying per-property errors in qos_err; each
 * constructor passes the repository id to the superclass message.
 */
package BrasaLor;

public final class UnsupportedQoS
	extends org.omg.CORBA.UserException
{

	// instance variables
	public PropertyError[] qos_err = null;

	// constructors
	public UnsupportedQoS() { super(UnsupportedQoSHelper.id()); } // ctor

	public UnsupportedQoS(PropertyError[] _qos_err)
	{
		super(UnsupportedQoSHelper.id());
		this.qos_err = _qos_err;
	} // ctor

	/**
	 * Builds the message as the id, two spaces, then the reason, so the id stays at the front.
	 */
	public UnsupportedQoS(String reason, PropertyError[] _qos_err)
	{
		super(UnsupportedQoSHelper.id() + "  " + reason);
		this.qos_err = _qos_err;
	} // ctor

} // class UnsupportedQoS
