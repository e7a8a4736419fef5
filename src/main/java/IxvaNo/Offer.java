/*
 * IDL struct pairing an object reference with a Property array; both fields start null.
 */
package IxvaNo;

final public class Offer
	implements org.omg.CORBA.portable.IDLEntity
{
	public org.omg.CORBA.Object reference = null;
	public Property properties[] = null;

	public Offer ()
	{
	}

	public Offer (org.omg.CORBA.Object _reference, Property[] _properties)
	{
		reference = _reference;
		// Stores the caller's array itself, so later changes to that array show up here.
		properties = _properties;
	}
}
