/*
 * Acts as the server-side skeleton: the ORB passes an operation name to _invoke, a static table
 * maps it to a case index, arguments are unmarshalled from the request in declared order, the
 * abstract operation runs, and a reply stream is created to carry any result.
 */
package braneVio;

import session.Session_I;

public abstract class _BraneVio_IImplBase
 extends org.omg.CORBA.portable.ObjectImpl
 implements braneVio.BraneVio_I, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Maps each operation name to its switch case; filled once when the class loads.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static
	{
		_methods.put("eventLossOccurred",new java.lang.Integer(0));
		_methods.put("eventLossCleared",new java.lang.Integer(1));
		// Attribute reads arrive under the _get_ prefix.
		_methods.put("_get_associatedSession",new java.lang.Integer(2));
		_methods.put("ping",new java.lang.Integer(3));
		_methods.put("endSession",new java.lang.Integer(4));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// An unknown name raises BAD_OPERATION with completion status maybe.
		if(__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch(__method.intValue()){

			case 0: {

				// The start time is decoded by the Time_T helper and the id as a plain string.
				String startTime = globaldefs.Time_THelper.read(in);
				String notificationId = in.read_string();
				eventLossOccurred(startTime,notificationId);
				out = rh.createReply();
				break;

			}

			case 1: {

				String endTime = globaldefs.Time_THelper.read(in);
				eventLossCleared(endTime);
				out = rh.createReply();
				break;

			}

			case 2: {

				Session_I result = (Session_I)null;
				result = associatedSession();
				out = rh.createReply();
				// The session reference can only be written once the reply stream exists.
				session.Session_IHelper.write(out,result);
				break;

			}

			case 3: {

				ping();
				out = rh.createReply();
				break;

			}

			case 4: {

				endSession();
				out = rh.createReply();
				break;
			}
			default: throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		}

		return out;

	}

static private String[] __ids = {
	"IDL:mtnm.tmforum.org/braneVio/BraneVio_I:1.0",
	"IDL:mtnm.tmforum.org/session/Session_I:1.0"
		};
/**
 * Hands back a copy so callers cannot alter the shared id array.
 */
public String[] _ids() {return (String[])__ids.clone();}
}
