/*
 * Pairs a name with a CORBA Any, so the value may be any IDL type; constructors store arguments as
 * given.
 */
package notifications;

public final class NameAndAnyValue_T implements org.omg.CORBA.portable.IDLEntity
{

	public String name;

	public org.omg.CORBA.Any value;

	public NameAndAnyValue_T()
	{
		name = null;
		value = null;
	}

	public NameAndAnyValue_T(String _name, org.omg.CORBA.Any _value)
	{
		name = _name ;
		value = _value ;
	}

}
