/*
 * User exception carrying two strings, type and name. Every constructor builds its message from
 * MissingMandatoryPropertyHelper's id.
 */
package IxvaNo;

final public class MissingMandatoryProperty extends org.omg.CORBA.UserException
{
	/**
	 * Null unless the two- or three-argument constructor sets it.
	 */
	public String type = null;
	public String name = null;

	public MissingMandatoryProperty ()
	{
		super(MissingMandatoryPropertyHelper.id());
	}

	public MissingMandatoryProperty (String _type, String _name)
	{
		super(MissingMandatoryPropertyHelper.id());
		type = _type;
		name = _name;
	}

	public MissingMandatoryProperty (String $reason, String _type, String _name)
	{
		// Message is the id, two spaces, then the reason: id X and reason r give "X  r".
		super(MissingMandatoryPropertyHelper.id() + "  " + $reason);
		type = _type;
		name = _name;
	}
}
