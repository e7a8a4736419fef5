/*
 * Tie servant that forwards every Session_I call to a Session_IOperations delegate given to the
 * constructor.
 */
package session;

public class Session_I_Tie
	extends _Session_IImplBase
{

	public                    Session_I_Tie()
	{
	}

	public                    Session_I_Tie(             Session_IOperations impl)
	{
		this.impl = impl;
	}

	public Session_I  associatedSession()
	{
		return impl.associatedSession();
	}

	public void  ping()
	{
		impl.ping();
	}

	public void  endSession()
	{
		impl.endSession();
	}

	private Session_IOperations impl;
}
