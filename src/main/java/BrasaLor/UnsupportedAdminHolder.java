/*
 * Boxes an UnsupportedAdmin as a Streamable so the exception can be marshalled as a value;
 * reading, writing and the type code go to UnsupportedAdminHelper.
 */
package BrasaLor;

public final class UnsupportedAdminHolder
	implements org.omg.CORBA.portable.Streamable
{
	// instance variables
	public UnsupportedAdmin value;
	public UnsupportedAdminHolder () { this.value = null; }
	public UnsupportedAdminHolder (UnsupportedAdmin initialValue) { this.value = initialValue; }

	/**
	 * Overwrites value with the exception decoded from the stream.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = UnsupportedAdminHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { UnsupportedAdminHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return UnsupportedAdminHelper.type (); }
} // class UnsupportedAdminHolder
