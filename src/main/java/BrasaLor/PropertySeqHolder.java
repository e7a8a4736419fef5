/*
 * Boxes a Property array for out or inout use, so a callee can swap in a whole new array; stream
 * input, output and the type code all go to PropertySeqHelper.
 */
package BrasaLor;

public final class PropertySeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Property[] value;

	public PropertySeqHolder () { this.value = null; }

	public PropertySeqHolder (Property[] initialValue) {
		this.value = initialValue;
	}

	/**
	 * Assigns a new array read from the stream rather than filling the existing one.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = PropertySeqHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { PropertySeqHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return PropertySeqHelper.type (); }
} // class PropertySeqHolder
