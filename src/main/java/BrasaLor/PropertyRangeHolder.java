/*
 * Boxes one PropertyRange in a mutable Streamable so it can be passed as an out or inout argument;
 * reading, writing and the type code all go to PropertyRangeHelper.
 */
package BrasaLor;

public final class PropertyRangeHolder
	implements org.omg.CORBA.portable.Streamable
{
	// instance variables
	public PropertyRange value;
	public PropertyRangeHolder () { this.value = null; }
	public PropertyRangeHolder (PropertyRange initialValue) { this.value = initialValue; }

	/**
	 * Replaces the reference in value with whatever the helper reads, dropping the previous range.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = PropertyRangeHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { PropertyRangeHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return PropertyRangeHelper.type (); }
} // class PropertyRangeHolder
