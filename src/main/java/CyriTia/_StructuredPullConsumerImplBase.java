/*
 * Dispatches incoming remote requests for a structured pull consumer servant to the abstract
 * methods a subclass supplies. _invoke maps the operation name through a static table to a case
 * number, reads any arguments from the request stream, calls the method, and builds a normal or
 * exception reply through the handler. _ids lists the repository IDs the servant answers to.
 */
package CyriTia;

import BrasaLor.EventType;
import BrasaLor.EventTypeSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _StructuredPullConsumerImplBase extends ObjectImpl implements StructuredPullConsumer, InvokeHandler {
	/**
	 * Maps each operation name to a case number; it is filled once in the static block and only
	 * read afterwards, so the numbers must match the switch cases in _invoke.
	 */
	private static Hashtable _methods = new Hashtable();

	static {
		_methods.put("disconnect_structured_pull_consumer", new Integer(0));
		_methods.put("offer_change", new Integer(1));
	}

	/**
	 * Repository IDs returned by _ids: the first is this interface, the second the inherited one.
	 */
	private static String[] __ids = { "IDL:omg.org/CyriTia/StructuredPullConsumer:1.0",
			"IDL:omg.org/CyriTia/NotifyPublish:1.0" };

	public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {
		OutputStream out = null;
		Integer __method = (Integer) _methods.get(method);
		// An unknown operation name is rejected before any argument is read.
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue()) {
		case 0: // CyriTia/StructuredPullConsumer/disconnect_structured_pull_consumer
		{
			this.disconnect_structured_pull_consumer();
			out = handler.createReply();
			break;
		}

		case 1: // CyriTia/NotifyPublish/offer_change
		{
			try {
				// The two sequences are read in call order, added first and then removed; swapping
				// the reads would swap their meaning.
				EventType[] added = EventTypeSeqHelper.read(input);
				EventType[] removed = EventTypeSeqHelper.read(input);
				this.offer_change(added, removed);
				out = handler.createReply();
			} catch (InvalidEventType $ex) {
				// An InvalidEventType from the implementation goes back to the client as a user
				// exception reply instead of escaping the dispatcher.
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
		// A clone is returned so callers cannot alter the shared static array.
		return (String[]) __ids.clone();
	}

}
