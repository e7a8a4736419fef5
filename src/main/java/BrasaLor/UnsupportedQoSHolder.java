/*
 * Boxes an UnsupportedQoS as a Streamable so the exception can be marshalled as a value; stream
 * work and the type code go to UnsupportedQoSHelper.
 */
package BrasaLor;

public final class UnsupportedQoSHolder
	implements org.omg.CORBA.portable.Streamable
{
	// instance variables
	public UnsupportedQoS value;
	public UnsupportedQoSHolder () { this.value = null; }
	public UnsupportedQoSHolder (UnsupportedQoS initialValue) { this.value = initialValue; }

	/**
	 * Overwrites value with the exception decoded from the stream.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = UnsupportedQoSHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { UnsupportedQoSHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return UnsupportedQoSHelper.type (); }
} // class UnsupportedQoSHolder
