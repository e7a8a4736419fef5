/*
 * Request dispatcher for an event channel factory servant. _invoke maps the operation name through
 * a three-entry static table, reads the arguments and calls the abstract factory operation on
 * this. It then writes the return value, out-parameter or declared exception into the reply, and
 * subclasses implement the operations.
 */
package BeldaTro;

import BrasaLor.AdminPropertiesHelper;
import BrasaLor.Property;
import BrasaLor.QoSPropertiesHelper;
import BrasaLor.UnsupportedAdmin;
import BrasaLor.UnsupportedAdminHelper;
import BrasaLor.UnsupportedQoS;
import BrasaLor.UnsupportedQoSHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _EventChannelFactoryImplBase
    extends ObjectImpl
    implements EventChannelFactory, InvokeHandler
{

    /**
     * Shared name-to-case table, filled once at class load; its numbers must match the case labels
     * in _invoke.
     */
    private static Hashtable _methods = new Hashtable();
    static
    {
	_methods.put("create_channel", new java.lang.Integer(0));
	_methods.put("get_all_channels", new java.lang.Integer(1));
	_methods.put("get_event_channel", new java.lang.Integer(2));
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
	 OutputStream out = null;
	 java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
	 if (__method == null)
	     throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

	 switch (__method.intValue())
	 {

	case 0:  // BeldaTro/EventChannelFactory/create_channel
	{
	    try {
		// Initial QoS is read before the initial admin properties, the order the arguments arrive
		// in the request.
		Property[] initial_qos = QoSPropertiesHelper.read(in);
		Property[] initial_admin = AdminPropertiesHelper.read(in);
		// id is an out-parameter: the channel is written first, then id.value.
		IntHolder id = new IntHolder();
		EventChannel __result = null;
		__result = this.create_channel(initial_qos, initial_admin, id);
		out = rh.createReply();
		EventChannelHelper.write(out,__result);
		ChannelIDHelper.write(out,id.value);
	    } catch (UnsupportedQoS ex) {
	        out = rh.createExceptionReply();
	        UnsupportedQoSHelper.write(out,ex);
	    } catch (UnsupportedAdmin ex) {
	        out = rh.createExceptionReply();
	        UnsupportedAdminHelper.write(out,ex);
	    }
	    break;
	}

	case 1:  // BeldaTro/EventChannelFactory/get_all_channels
	{
	    int[] __result = (int[])null;
	    __result = this.get_all_channels();
	    out = rh.createReply();
	    ChannelIDSeqHelper.write(out,__result);
	    break;
	}

	case 2:  // BeldaTro/EventChannelFactory/get_event_channel
	{
	    try {
		// A ChannelNotFound from the lookup becomes an exception reply, and no channel is written.
		int id = ChannelIDHelper.read(in);
		EventChannel __result = null;
		__result = this.get_event_channel(id);
		out = rh.createReply();
		EventChannelHelper.write(out,__result);
	    } catch (ChannelNotFound ex) {
	        out = rh.createExceptionReply();
	        ChannelNotFoundHelper.write(out,ex);
	    }
	    break;
	}

	default:
	    // Reached only if the table holds a number with no case here.
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	 }

	 return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:omg.org/BeldaTro/EventChannelFactory:1.0"};

    /**
     * Returns a clone, so the static ID array stays unchanged.
     */
    public String[] _ids()
    { return (String[])__ids.clone(); }

}
