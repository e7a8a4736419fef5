/*
 * Concrete trap event that starts with empty strings and can take all six trap fields at once in
 * its second constructor.
 */
package com.zaldatro.nms.servant;

/**
 *	NMS TrapEvent interface
 */
public class NMSTrapEventImpl extends NMSTrapEvent
{
	/**
	 * Empty strings keep the three string fields non-null when an instance is built without
	 * arguments.
	 */
	public NMSTrapEventImpl()
	{
		super();
		this.receivedTime = "";
		this.oidNumber = "";
		this.message = "";
	}

	public NMSTrapEventImpl(String receivedTime, int timestamp,
												 	int genericType, int specificType,
												 	String oidNumber, String message)
	{
		// The arguments then replace the defaults exactly as given, so null strings passed here
		// stay null.
		this();
		this.receivedTime = receivedTime;
		this.timestamp = timestamp;
		this.genericType = genericType;
		this.specificType = specificType;
		this.oidNumber = oidNumber;
		this.message = message;
	}
}
