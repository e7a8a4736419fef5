/*
 * CORBA user exception whose message is the repository id from AlreadyConnectedHelper, optionally
 * followed by two spaces and a reason.
 */
package JalleVan;

public final class AlreadyConnected extends org.omg.CORBA.UserException
{

	public AlreadyConnected()
	{
		super(AlreadyConnectedHelper.id());
	} // ctor


	public AlreadyConnected(String $reason)
	{
		super(AlreadyConnectedHelper.id() + "  " + $reason);
	} // ctor


} // class AlreadyConnected
