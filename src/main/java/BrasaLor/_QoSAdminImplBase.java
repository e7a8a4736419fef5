/*
 * Server-side skeleton that routes requests for get_qos, set_qos and validate_qos to a subclass.
 * _invoke maps the operation name to a case number, reads the arguments, calls the abstract
 * operation, then creates either a normal or an exception reply and writes results into it.
 * validate_qos also returns data through a holder, which the skeleton creates and marshals after
 * the call. QoSAdmin_Tie is one subclass, passing each call to a separate implementation.
 */
package BrasaLor;

import java.util.Hashtable;

public abstract class _QoSAdminImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements QoSAdmin,
			   org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Names map to case numbers 0 to 2; the table is filled once when the class loads and only
	 * read afterwards.
	 */
	private static Hashtable _methods = new Hashtable();

	static
	{
		_methods.put("get_qos", new Integer(0));
		_methods.put("set_qos", new Integer(1));
		_methods.put("validate_qos", new Integer(2));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh
	)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// A name missing from the table, such as a misspelled operation, raises BAD_OPERATION
		// before any argument is read.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0: // BrasaLor/QoSAdmin/get_qos
			{


				// No argument is read here, because get_qos takes no input.
				Property[] result = (Property[])null;
				result=get_qos();
				out = rh.createReply();
				PropertySeqHelper.write(out,result);
				break;
			}

			case 1: // BrasaLor/QoSAdmin/set_qos
			{
					// The property list is read in full before set_qos runs, so a parse failure
					// happens before the operation is called.
					Property[] qos = QoSPropertiesHelper.read(in);

				try
				{
					set_qos(qos);
					out = rh.createReply();
				}
				catch(UnsupportedQoS ex)
				{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write(out,ex);
				}
				break;
			}

			case 2: // BrasaLor/QoSAdmin/validate_qos
			{
				Property[] required_qos = QoSPropertiesHelper.read(in);

				try
				{
					// The holder starts with no value; whatever validate_qos leaves in
					// available_qos.value is what gets marshalled as the out parameter.
					NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
					validate_qos(required_qos,available_qos);
					out = rh.createReply();
					// The out value is written only after createReply, so it follows the reply
					// header; if validate_qos throws, this line is skipped and no ranges are sent.
					NamedPropertyRangeSeqHelper.write(out,available_qos.value);
				}
				catch(UnsupportedQoS ex)
				{
					// The exception reply replaces the normal one; only UnsupportedQoS is caught,
					// so other exceptions leave _invoke.
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write(out,ex);
				}
				break;
			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;

	}

	/**
	 * The single repository id this skeleton reports for the QoSAdmin interface.
	 */
	private static String[] __ids = {"IDL:omg.org/BrasaLor/QoSAdmin:1.0"};

	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] _ids() { return (String[])__ids.clone(); }

} // abstract class _QoSAdminImplBase
