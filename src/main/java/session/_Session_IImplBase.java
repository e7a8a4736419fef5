/*
 * Server-side skeleton for session requests. _invoke maps the operation name through the methods
 * table to an index, then calls the matching abstract method and writes a reply. An unknown name
 * raises BAD_OPERATION.
 */
package session;

public abstract class _Session_IImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements org.omg.CORBA.portable.InvokeHandler,
		Session_I
{
	public org.omg.CORBA.portable.OutputStream _invoke(
		String                           method,
		org.omg.CORBA.portable.InputStream         in,
		org.omg.CORBA.portable.ResponseHandler __rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer                    __method = (java.lang.Integer)methods.get(method);
		if(__method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch(__method.intValue())
		{
			// The associatedSession attribute is read by clients under the operation name with the
			// _get_ prefix.
			case 0: // _get_associatedSession
			{

				Session_I __result = null;
				__result = associatedSession();
				out = __rh.createReply();
				session.Session_IHelper.write(out,__result);
				break;
			}

			// ping and endSession take no arguments and send an empty reply; no exception is
			// caught, so any thrown reaches the ORB.
			case 1: // ping
			{

				ping();
				out = __rh.createReply();
				break;
			}

			case 2: // endSession
			{

				endSession();
				out = __rh.createReply();
				break;
			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		}

		return out;
	}

	private static java.util.Hashtable methods = new java.util.Hashtable();
	static
	{
		// The key keeps the _get_ prefix because that is the wire name of an attribute read.
		methods.put("_get_associatedSession", new java.lang.Integer(0));
		methods.put("ping", new java.lang.Integer(1));
		methods.put("endSession", new java.lang.Integer(2));

	}
	final private static String[] ids = {
		"IDL:mtnm.tmforum.org/session/Session_I:1.0",
	};

	public String[] _ids()
	{
		return (String[]) ids.clone();
	}

}
