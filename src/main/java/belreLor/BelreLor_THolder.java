package belreLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Carrier for one BelreLor_T. value starts null and is replaced by _read, and all
 * encoding is left to BelreLor_THelper.
 */
public final class BelreLor_THolder implements Streamable
{
	// Fields
	public belreLor.BelreLor_T value = null;

	// Constructors
	public BelreLor_THolder ()
	{
	}

	public BelreLor_THolder (BelreLor_T initialValue)
	{
		value = initialValue;
	}

	// Methods
	public void _read (InputStream istream)
	{
		value = BelreLor_THelper.read (istream);
	}

	public void _write (OutputStream ostream)
	{
		BelreLor_THelper.write (ostream, value);
	}

	public TypeCode _type ()
	{
		return BelreLor_THelper.type ();
	}
}
