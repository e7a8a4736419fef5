/*
 * Boxes a StructuredEvent as a Streamable so an event can come back through an out or inout
 * argument; stream work and the type code go to StructuredEventHelper.
 */
package BrasaLor;

public final class StructuredEventHolder
	implements org.omg.CORBA.portable.Streamable
{
	// instance variables
	public StructuredEvent value;
	public StructuredEventHolder () { this.value = null; }
	public StructuredEventHolder (StructuredEvent initialValue) { this.value = initialValue; }

	/**
	 * Replaces value with the event the helper reads, discarding the old reference.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = StructuredEventHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { StructuredEventHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return StructuredEventHelper.type (); }
} // class StructuredEventHolder
