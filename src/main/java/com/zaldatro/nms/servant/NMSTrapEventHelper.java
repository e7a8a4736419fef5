/*
 * Converts NMSTrapEvent values to and from CORBA Any objects and portable streams, and describes
 * the type to the ORB with a TypeCode. insert and extract go through write and read, which hand
 * the value to the CORBA 2.3 stream's value marshalling under this type's repository id. type()
 * builds its TypeCode only once and caches it; later calls return that cached object.
 */
package com.zaldatro.nms.servant;

/**
 *	NMS TrapEvent interface
 *
 * @file	NMSTrapEventHelper.java
 */
public abstract class NMSTrapEventHelper
{
	private static String _id = "IDL:com/zaldatro/nms/servant/NMSTrapEvent:1.0";

	public static void insert(org.omg.CORBA.Any any, NMSTrapEvent value)
	{
		// The value is written to a stream taken from the Any, then read back into the Any under
		// this TypeCode, so the Any holds an encoded copy and a type it can report.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static NMSTrapEvent extract(org.omg.CORBA.Any any)
	{
		// this will eventually call read()
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	/**
	 * The cache is checked twice, the second time under the TypeCode class lock, so only one
	 * thread builds it. __active is set while building; if type() is entered again during the
	 * build, it returns a recursive TypeCode naming _id instead of starting a second build.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					if (__active)
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					int _memberCount = 6;
					org.omg.CORBA.ValueMember [] _members = new org.omg.CORBA.ValueMember [_memberCount];
					org.omg.CORBA.TypeCode _tcOfMembers = null;
					__active = true;
					// A bound of 0 gives an unbounded wide string.
					_tcOfMembers = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					// Members 0 to 5 follow the order of NMSTrapEvent's _read and _write; adding a
					// field means updating _memberCount, this list and both stream methods
					// together.
					_members[0] = new org.omg.CORBA.ValueMember("receivedTime", "", _id, "", _tcOfMembers, null, (short)1);
					_tcOfMembers = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members[1] = new org.omg.CORBA.ValueMember("timestamp", "", _id, "", _tcOfMembers, null, (short)1);
					_tcOfMembers = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members[2] = new org.omg.CORBA.ValueMember("genericType", "", _id, "", _tcOfMembers, null, (short)1);
					_tcOfMembers = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members[3] = new org.omg.CORBA.ValueMember("specificType", "", _id, "", _tcOfMembers, null, (short)1);
					_tcOfMembers = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					_members[4] = new org.omg.CORBA.ValueMember("oidNumber", "", _id, "", _tcOfMembers, null, (short)1);
					_tcOfMembers = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					_members[5] = new org.omg.CORBA.ValueMember("message", "", _id, "", _tcOfMembers, null, (short)1);
					// NMSEventHelper.type() is given as the base TypeCode, matching NMSTrapEvent
					// extending NMSEvent.
					__typeCode = org.omg.CORBA.ORB.init().create_value_tc(_id, "NMSTrapEvent", (short)org.omg.CORBA.VM_NONE.value, NMSEventHelper.type(), _members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {return _id;}

	public static NMSTrapEvent read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stream must be a CORBA 2.3 InputStream; any other kind fails the cast with a
		// ClassCastException.
		return (NMSTrapEvent)((org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			NMSTrapEvent value)
	{
		((org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
	}
}
