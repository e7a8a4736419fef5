/*
 * Server-side skeleton that routes an incoming request to the subclass's get_admin or set_admin.
 * _invoke looks the operation name up in a static table, reads any arguments from the input
 * stream, calls the abstract operation, then asks the response handler for a normal or exception
 * reply and writes the result into it. Subclasses supply only the two operations.
 */
package BrasaLor;

import java.util.Hashtable;

public abstract class _AdminPropertiesAdminImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements AdminPropertiesAdmin,
			   org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Maps each operation name to its switch case; it is filled once in the static block and only
	 * read after that.
	 */
	private static Hashtable _methods = new Hashtable();

	static
	{
		_methods.put("get_admin", new Integer(0));
		_methods.put("set_admin", new Integer(1));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh
	)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// An unknown name raises BAD_OPERATION before any argument is read, so nothing is consumed
		// from the stream.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0: // BrasaLor/AdminPropertiesAdmin/get_admin
			{


				Property[] result = (Property[])null;
				result=get_admin();
				out = rh.createReply();
				PropertySeqHelper.write(out,result);
				break;
			}

			case 1: // BrasaLor/AdminPropertiesAdmin/set_admin
			{
					// The argument is read before the call, since set_admin needs the whole
					// property list.
					Property[] admin = AdminPropertiesHelper.read(in);

				try
				{
					set_admin(admin);
					out = rh.createReply();
				}
				catch(UnsupportedAdmin ex)
				{
					// Only UnsupportedAdmin turns into an exception reply, written after the reply
					// header; any other exception leaves _invoke unhandled.
					out = rh.createExceptionReply();
					UnsupportedAdminHelper.write(out,ex);
				}
				break;
			}

			default:
				// Reached only if the table held a number with no case; each current entry, 0 or
				// 1, has one.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;

	}

	private static String[] __ids = {"IDL:omg.org/BrasaLor/AdminPropertiesAdmin:1.0"};

	/**
	 * Returns a copy so callers cannot change the shared id array.
	 */
	public String[] _ids() { return (String[])__ids.clone(); }

} // abstract class _AdminPropertiesAdminImplBase
