/*
 * Dispatches remote requests for a structured pull supplier servant to a subclass's abstract
 * methods. _invoke looks the operation name up in a static table, decodes any arguments, calls the
 * implementation and writes the result into a reply created by the handler. A Disconnected or
 * InvalidEventType thrown by the implementation is marshalled as an exception reply instead. _ids
 * gives the two repository IDs.
 */
package CyriTia;

import CosEventComm.Disconnected;
import CosEventComm.DisconnectedHelper;

import BrasaLor.EventType;
import BrasaLor.EventTypeSeqHelper;
import BrasaLor.StructuredEvent;
import BrasaLor.StructuredEventHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _StructuredPullSupplierImplBase extends ObjectImpl implements StructuredPullSupplier, InvokeHandler {
	/**
	 * Maps the four operation names to the switch cases in _invoke, so a new operation needs both
	 * an entry here and a matching case.
	 */
	private static Hashtable _methods = new Hashtable();

	static {
		_methods.put("pull_structured_event", new Integer(0));
		_methods.put("try_pull_structured_event", new Integer(1));
		_methods.put("disconnect_structured_pull_supplier", new Integer(2));
		_methods.put("subscription_change", new Integer(3));
	}

	private static String[] __ids = { "IDL:omg.org/CyriTia/StructuredPullSupplier:1.0",
			"IDL:omg.org/CyriTia/NotifySubscribe:1.0" };

	public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {
		OutputStream out = null;
		Integer __method = (Integer) _methods.get(method);
		if (__method == null) throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue()) {
		case 0: // CyriTia/StructuredPullSupplier/pull_structured_event
		{
			try {
				StructuredEvent $result = null;
				$result = this.pull_structured_event();
				// The reply is created only after the call returns, so when Disconnected is thrown
				// no normal reply has been started and the catch can build an exception reply.
				out = handler.createReply();
				StructuredEventHelper.write(out, $result);
			} catch (Disconnected $ex) {
				out = handler.createExceptionReply();
				DisconnectedHelper.write(out, $ex);
			}
			break;
		}

		case 1: {
			try {
				// Acts as the out parameter: the implementation sets has_event.value, which is
				// marshalled after the returned event.
				BooleanHolder has_event = new BooleanHolder();
				StructuredEvent $result = null;
				$result = this.try_pull_structured_event(has_event);
				out = handler.createReply();
				StructuredEventHelper.write(out, $result);
				// The reply carries the return value first and the out parameter second, and the
				// client must read them in that order.
				out.write_boolean(has_event.value);
			} catch (Disconnected $ex) {
				out = handler.createExceptionReply();
				DisconnectedHelper.write(out, $ex);
			}
			break;
		}

		case 2: {
			this.disconnect_structured_pull_supplier();
			out = handler.createReply();
			break;
		}

		case 3: {
			try {
				// added is read before removed, matching the argument order of
				// subscription_change.
				EventType[] added = EventTypeSeqHelper.read(input);
				EventType[] removed = EventTypeSeqHelper.read(input);
				this.subscription_change(added, removed);
				out = handler.createReply();
			} catch (InvalidEventType $ex) {
				out = handler.createExceptionReply();
				InvalidEventTypeHelper.write(out, $ex);
			}
			break;
		}

		default:
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _ids() {
		// Returns a clone so callers cannot change the static ID array.
		return (String[]) __ids.clone();
	}

}
