/*
 * Serves incoming remote requests for a supplier admin by dispatching them to the abstract
 * operations a subclass implements. _invoke looks up the operation name in a static table built
 * once when the class loads, switches on the resulting index, and for each operation unmarshals
 * its arguments, makes the call, and marshals the result, any out parameters, or a declared
 * exception into the reply. Operations that create proxies return both an object reference and an
 * out-parameter ID. _ids lists the repository IDs of every interface this admin claims to support.
 */
package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.EventTypeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.PropertySeqHelper;
import BrasaLor.QoSPropertiesHelper;
import BrasaLor.UnsupportedQoS;
import BrasaLor.UnsupportedQoSHelper;

import CyriTia.InvalidEventType;
import CyriTia.InvalidEventTypeHelper;

import GallaDor.Filter;
import GallaDor.FilterHelper;
import GallaDor.FilterIDHelper;
import GallaDor.FilterIDSeqHelper;
import GallaDor.FilterNotFound;
import GallaDor.FilterNotFoundHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

abstract public class _SupplierAdminImplBase
	extends ObjectImpl
	implements SupplierAdmin, InvokeHandler
{
	/**
	 * Name-to-index table shared by all instances and only read after static initialization. Each
	 * value from 0 to 19 has a matching case in _invoke, and the two must be kept in step when
	 * operations change.
	 */
	private static Hashtable methods = new Hashtable();
	static
	{
		methods.put ("_get_MyID", new Integer (0));
		methods.put ("_get_MyChannel", new Integer (1));
		methods.put ("_get_MyOperator", new Integer (2));
		methods.put ("_get_pull_consumers", new Integer (3));
		methods.put ("_get_push_consumers", new Integer (4));
		methods.put ("get_proxy_consumer", new Integer (5));
		methods.put ("obtain_notification_pull_consumer", new Integer (6));
		methods.put ("obtain_notification_push_consumer", new Integer (7));
		methods.put ("destroy", new Integer (8));
		methods.put ("get_qos", new Integer (9));
		methods.put ("set_qos", new Integer (10));
		methods.put ("validate_qos", new Integer (11));
		methods.put ("offer_change", new Integer (12));
		methods.put ("add_filter", new Integer (13));
		methods.put ("remove_filter", new Integer (14));
		methods.put ("get_filter", new Integer (15));
		methods.put ("get_all_filters", new Integer (16));
		methods.put ("remove_all_filters", new Integer (17));
		methods.put ("obtain_push_consumer", new Integer (18));
		methods.put ("obtain_pull_consumer", new Integer (19));
	}

	@Override
	public OutputStream _invoke (String opName, InputStream in, ResponseHandler rh)
	{
		OutputStream out = null;
		// Attribute reads appear under their _get_ names; a name with no entry yields null and the
		// request is rejected.
		Integer method = (Integer) methods.get (opName);
		if (method == null)
		{
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}
		switch (method.intValue())
		{
			case 0: // _get_MyID
			{
				// The int result is sent with write_long, the 32-bit CORBA integer.
				int result = (int) 0;
				result = MyID();
				out = rh.createReply();
				out.write_long (result);
			}
			break;
			case 1: // _get_MyChannel
			{
				EventChannel result = (EventChannel) null;
				result = MyChannel();
				out = rh.createReply();
				EventChannelHelper.write (out, result);
			}
			break;
			case 2: // _get_MyOperator
			{
				InterFilterGroupOperator result = (InterFilterGroupOperator) null;
				result = MyOperator();
				out = rh.createReply();
				InterFilterGroupOperatorHelper.write (out, result);
			}
			break;
			case 3: // _get_pull_consumers
			{
				int[] result = (int[]) null;
				result = pull_consumers();
				out = rh.createReply();
				ProxyIDSeqHelper.write (out, result);
			}
			break;
			case 4: // _get_push_consumers
			{
				int[] result = (int[]) null;
				result = push_consumers();
				out = rh.createReply();
				ProxyIDSeqHelper.write (out, result);
			}
			break;
			case 5: // get_proxy_consumer
				try
				{
					// The proxy ID is read before the lookup. A ProxyNotFound thrown by the
					// operation becomes an exception reply because the normal reply is only
					// created after the call returns.
					int proxy_id = ProxyIDHelper.read (in);
					ProxyConsumer result = (ProxyConsumer) null;
					result = get_proxy_consumer(proxy_id);
					out = rh.createReply();
					ProxyConsumerHelper.write (out, result);
				}
				catch (ProxyNotFound ex)
				{
					out = rh.createExceptionReply();
					ProxyNotFoundHelper.write (out, ex);
				}
			break;
			case 6: // obtain_notification_pull_consumer
				try
				{
					ClientType ctype = ClientTypeHelper.read (in);
					// The holder receives the new proxy's ID from the implementation as an out
					// parameter. It starts at zero, so an implementation that returns without
					// setting it sends 0.
					IntHolder proxy_id = new IntHolder();
					ProxyConsumer result = (ProxyConsumer) null;
					result = obtain_notification_pull_consumer(ctype, proxy_id);
					out = rh.createReply();
					ProxyConsumerHelper.write (out, result);
					// The reply body places the returned reference first and the out-parameter ID
					// second. A client reads them back in the same order.
					ProxyIDHelper.write (out, proxy_id.value);
				}
				catch (AdminLimitExceeded ex)
				{
					out = rh.createExceptionReply();
					AdminLimitExceededHelper.write (out, ex);
				}
			break;
			case 7: // obtain_notification_push_consumer
				try
				{
					ClientType ctype = ClientTypeHelper.read (in);
					IntHolder proxy_id = new IntHolder();
					ProxyConsumer result = (ProxyConsumer) null;
					result = obtain_notification_push_consumer(ctype, proxy_id);
					out = rh.createReply();
					ProxyConsumerHelper.write (out, result);
					ProxyIDHelper.write (out, proxy_id.value);
				}
				catch (AdminLimitExceeded ex)
				{
					out = rh.createExceptionReply();
					AdminLimitExceededHelper.write (out, ex);
				}
			break;
			case 8: // destroy
				// No arguments and no result; destroy only sends an empty reply once it returns,
				// and an exception it throws propagates out of _invoke uncaught.
				destroy();
				out = rh.createReply();
			break;
			case 9: // get_qos
			{
				Property[] result = (Property[]) null;
				result = get_qos();
				out = rh.createReply();
				PropertySeqHelper.write (out, result);
			}
			break;
			case 10: // set_qos
				try
				{
					Property[] qos = QoSPropertiesHelper.read (in);
					set_qos(qos);
					out = rh.createReply();
				}
				catch (UnsupportedQoS ex)
				{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write (out, ex);
				}
			break;
			case 11: // validate_qos
				try
				{
					Property[] required_qos = QoSPropertiesHelper.read (in);
					// The available ranges come back through the holder and are marshalled only if
					// validate_qos returns normally; an UnsupportedQoS replaces the whole reply.
					NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
					validate_qos(required_qos, available_qos);
					out = rh.createReply();
					NamedPropertyRangeSeqHelper.write (out, available_qos.value);
				}
				catch (UnsupportedQoS ex)
				{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write (out, ex);
				}
			break;
			case 12: // offer_change
				try
				{
					// Added types are read before removed types, matching the order of the
					// operation's parameters.
					EventType[] added = EventTypeSeqHelper.read (in);
					EventType[] removed = EventTypeSeqHelper.read (in);
					offer_change(added, removed);
					out = rh.createReply();
				}
				catch (InvalidEventType ex)
				{
					out = rh.createExceptionReply();
					InvalidEventTypeHelper.write (out, ex);
				}
			break;
			case 13: // add_filter
			{
				// The filter reference is unmarshalled first; the ID assigned by add_filter is
				// then the only value in the reply.
				Filter new_filter = FilterHelper.read (in);
				int result = (int) 0;
				result = add_filter(new_filter);
				out = rh.createReply();
				out.write_long (result);
			}
			break;
			case 14: // remove_filter
				try
				{
					int filter = FilterIDHelper.read (in);
					remove_filter(filter);
					out = rh.createReply();
				}
				catch (FilterNotFound ex)
				{
					out = rh.createExceptionReply();
					FilterNotFoundHelper.write (out, ex);
				}
			break;
			case 15: // get_filter
				try
				{
					int filter = FilterIDHelper.read (in);
					Filter result = (Filter) null;
					result = get_filter(filter);
					out = rh.createReply();
					FilterHelper.write (out, result);
				}
				catch (FilterNotFound ex)
				{
					out = rh.createExceptionReply();
					FilterNotFoundHelper.write (out, ex);
				}
			break;
			case 16: // get_all_filters
			{
				int[] result = (int[]) null;
				result = get_all_filters();
				out = rh.createReply();
				FilterIDSeqHelper.write (out, result);
			}
			break;
			case 17: // remove_all_filters
				remove_all_filters();
				out = rh.createReply();
			break;
			// These two operations take no arguments and return references typed from the JalleVan
			// package, written with that package's helpers.
			case 18: // obtain_push_consumer
			{
				JalleVan.ProxyPushConsumer result = (JalleVan.ProxyPushConsumer) null;
				result = obtain_push_consumer();
				out = rh.createReply();
				JalleVan.ProxyPushConsumerHelper.write (out, result);
			}
			break;
			case 19: // obtain_pull_consumer
			{
				JalleVan.ProxyPullConsumer result = (JalleVan.ProxyPullConsumer) null;
				result = obtain_pull_consumer();
				out = rh.createReply();
				JalleVan.ProxyPullConsumerHelper.write (out, result);
			}
			break;
			// Covers a table index that has no case label, answering with the same BAD_OPERATION
			// as an unknown name.
			default:
				throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}

	/**
	 * Repository IDs of the interfaces this admin implements, starting with SupplierAdmin in this
	 * package and ending with the SupplierAdmin from JalleVan.
	 */
	private static String[] ids =
	{
		"IDL:omg.org/BeldaTro/SupplierAdmin:1.0",
		"IDL:omg.org/BrasaLor/QoSAdmin:1.0",
		"IDL:omg.org/CyriTia/NotifyPublish:1.0",
		"IDL:omg.org/GallaDor/FilterAdmin:1.0",
		"IDL:omg.org/JalleVan/SupplierAdmin:1.0"
	};

	@Override
	public String[] _ids ()
	{
		// A copy is handed out so callers cannot change the shared list.
		return (String[]) ids.clone();
	}
}
