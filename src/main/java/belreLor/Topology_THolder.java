/*
 * Carries one Topology_T as an out or in-out CORBA argument. Reading, writing and type lookup all
 * go to Topology_THelper, and value is null until it is assigned.
 */
package belreLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class Topology_THolder implements Streamable
{
	// Fields
	public belreLor.Topology_T value = null;

	// Constructors
	public Topology_THolder()
	{
	}

	public Topology_THolder(Topology_T initialValue)
	{
		value = initialValue;
	}

	// Methods
	public void _read(InputStream istream)
	{
		value = Topology_THelper.read(istream);
	}

	public void _write(OutputStream ostream)
	{
		Topology_THelper.write(ostream, value);
	}

	public TypeCode _type()
	{
		return Topology_THelper.type();
	}
}
