package belreLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Carrier for an array of BelreLor_T. value stays null until set or read, and the
 * array reference is stored as given.
 */
public final class SubnetworkList_THolder implements Streamable
{
	// Fields
	public BelreLor_T[] value = null;

	// Constructors
	public SubnetworkList_THolder()
	{
	}

	public SubnetworkList_THolder(BelreLor_T[] initialValue)
	{
		value = initialValue;
	}

	// Methods
	public void _read(InputStream istream)
	{
		value = SubnetworkList_THelper.read(istream);
	}

	public void _write(OutputStream ostream)
	{
		SubnetworkList_THelper.write(ostream, value);
	}

	public TypeCode _type()
	{
		return SubnetworkList_THelper.type();
	}
}
