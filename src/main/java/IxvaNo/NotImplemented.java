/*
 * User exception with no fields; its message starts with NotImplementedHelper's id.
 */
package IxvaNo;

final public class NotImplemented extends org.omg.CORBA.UserException
{
	public NotImplemented ()
	{
		super(NotImplementedHelper.id());
	}

	public NotImplemented (String $reason)
	{
		// Appends two spaces and the reason to the id, e.g. id X and reason r give "X  r".
		super(NotImplementedHelper.id() + "  " + $reason);
	}
}
