/*
 * Holds one trap as a CORBA value type that extends NMSEvent with a receive time, timestamp,
 * generic and specific type, OID and message. _read and _write stream the base event's fields
 * first, then these six in one fixed order, which must match the member order that
 * NMSTrapEventHelper.type() declares.
 */
package com.zaldatro.nms.servant;

/**
 *	NMS TrapEvent interface
 *
 * @file	NMSTrapEvent.java
 */
public abstract class NMSTrapEvent extends NMSEvent
{
	public java.lang.String receivedTime = null;
	public int timestamp = 0;
	public int genericType = 0;
	public int specificType = 0;
	public java.lang.String oidNumber = null;
	public java.lang.String message = null;

	/**
	 * The only truncatable id is this type's repository id, taken from the helper.
	 */
	private static String[] _truncatable_ids = {
	 NMSTrapEventHelper.id()};

	public String[] _truncatable_ids() {return this._truncatable_ids;}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// The base fields are read first because _write puts them on the stream first; the order
		// of the six reads below must stay the same as the writes.
		super._read(istream);
		this.receivedTime=istream.read_wstring();
		this.timestamp=istream.read_long();
		this.genericType=istream.read_long();
		this.specificType=istream.read_long();
		this.oidNumber=istream.read_wstring();
		this.message=istream.read_wstring();
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		super._write(ostream);
		ostream.write_wstring(this.receivedTime);
		ostream.write_long(this.timestamp);
		ostream.write_long(this.genericType);
		ostream.write_long(this.specificType);
		ostream.write_wstring(this.oidNumber);
		ostream.write_wstring(this.message);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NMSTrapEventHelper.type();
	}
}
