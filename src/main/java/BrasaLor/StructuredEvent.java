/*
 * Carries one event as a header, a Property array of filterable data and an Any holding the rest
 * of the body; the no-argument constructor leaves all three null.
 */
package BrasaLor;

public final class StructuredEvent
	implements org.omg.CORBA.portable.IDLEntity
{

	// instance variables

	public EventHeader header = null;
	public Property[] filterable_data = null;
	public org.omg.CORBA.Any remainder_of_body = null;

	// constructors

	public StructuredEvent () {}

	/**
	 * Stores the given references as they are, so the caller's array is shared, not copied.
	 */
	public StructuredEvent (
		EventHeader _header,
		Property[] _filterable_data,
		org.omg.CORBA.Any _remainder_of_body
	)
	{
		this.header = _header;
		this.filterable_data = _filterable_data;
		this.remainder_of_body = _remainder_of_body;
	}

} // class StructuredEvent
