/*
 * Pairs a low and a high CORBA Any as one range; both fields stay null unless set directly or
 * through the two-argument constructor.
 */
package BrasaLor;

public final class PropertyRange
	implements org.omg.CORBA.portable.IDLEntity
{

	// instance variables
	public org.omg.CORBA.Any low_val = null;
	public org.omg.CORBA.Any high_val = null;

	// constructors
	public PropertyRange (){}

	public PropertyRange (org.omg.CORBA.Any _low_val, org.omg.CORBA.Any _high_val) {
		this.low_val = _low_val;
		this.high_val = _high_val;
	}
} // class PropertyRange
