/*
 * Carries one SubnetworkIterator_I reference as an out or in-out argument. _read, _write and _type
 * all defer to SubnetworkIterator_IHelper, and value stays null until the constructor or _read
 * sets it.
 */
package belreLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SubnetworkIterator_IHolder implements Streamable
{
	// Fields
	public belreLor.SubnetworkIterator_I value = null;

	// Constructors
	public SubnetworkIterator_IHolder ()
	{
	}

	public SubnetworkIterator_IHolder (
			belreLor.SubnetworkIterator_I initialValue)
	{
		value = initialValue;
	}

	// Methods
	public void _read (InputStream istream)
	{
		value = SubnetworkIterator_IHelper.read (istream);
	}

	public void _write (OutputStream ostream)
	{
		SubnetworkIterator_IHelper.write (ostream, value);
	}

	public TypeCode _type ()
	{
		return SubnetworkIterator_IHelper.type ();
	}
}
