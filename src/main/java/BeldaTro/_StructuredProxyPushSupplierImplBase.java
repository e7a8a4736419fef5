/*
 * Serves incoming remote requests for a structured push-supplier proxy by turning each request
 * into a call on the abstract operations a subclass must provide. A request arrives at _invoke
 * with its operation name and an input stream of marshalled arguments. The name is mapped to an
 * index through a shared static table, and a switch unmarshals the arguments, calls the matching
 * operation, and marshals the result or a declared exception into the reply. _ids reports the
 * interface repository IDs this object answers to.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.AlreadyConnectedHelper;
import JalleVan.TypeError;
import JalleVan.TypeErrorHelper;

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
import CyriTia.StructuredPushConsumer;
import CyriTia.StructuredPushConsumerHelper;

import GallaDor.Filter;
import GallaDor.FilterHelper;
import GallaDor.FilterIDHelper;
import GallaDor.FilterIDSeqHelper;
import GallaDor.FilterNotFound;
import GallaDor.FilterNotFoundHelper;
import GallaDor.MappingFilter;
import GallaDor.MappingFilterHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

abstract public class _StructuredProxyPushSupplierImplBase
	extends ObjectImpl
	implements StructuredProxyPushSupplier, InvokeHandler
{
	/**
	 * Maps each operation name to the case index used in _invoke. It is filled once when the class
	 * loads and only read afterwards, so all instances share it. Adding an operation needs both an
	 * entry here and a matching case label, or the request falls through to the default
	 * BAD_OPERATION.
	 */
	private static Hashtable methods = new Hashtable();
	static
	{
		methods.put ("connect_structured_push_consumer", new Integer (0));
		methods.put ("suspend_connection", new Integer (1));
		methods.put ("resume_connection", new Integer (2));
		methods.put ("_get_MyType", new Integer (3));
		methods.put ("_get_MyAdmin", new Integer (4));
		methods.put ("_get_priority_filter", new Integer (5));
		methods.put ("_set_priority_filter", new Integer (6));
		methods.put ("_get_lifetime_filter", new Integer (7));
		methods.put ("_set_lifetime_filter", new Integer (8));
		methods.put ("obtain_offered_types", new Integer (9));
		methods.put ("validate_event_qos", new Integer (10));
		methods.put ("get_qos", new Integer (11));
		methods.put ("set_qos", new Integer (12));
		methods.put ("validate_qos", new Integer (13));
		methods.put ("add_filter", new Integer (14));
		methods.put ("remove_filter", new Integer (15));
		methods.put ("get_filter", new Integer (16));
		methods.put ("get_all_filters", new Integer (17));
		methods.put ("remove_all_filters", new Integer (18));
		methods.put ("disconnect_structured_push_supplier", new Integer (19));
		methods.put ("subscription_change", new Integer (20));
	}

	@Override
	public OutputStream _invoke (String opName, InputStream in, ResponseHandler rh)
	{
		OutputStream out = null;
		// An operation name absent from the table, such as a misspelled name, gives null here,
		// which is rejected just below.
		Integer method = (Integer) methods.get (opName);
		if (method == null)
		{
			// COMPLETED_MAYBE is the completion status reported to the caller for a request that
			// could not be dispatched.
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}
		switch (method.intValue())
		{
			case 0: // connect_structured_push_consumer
				try
				{
					// Arguments must be read in the order the caller wrote them. createReply is
					// only called after the operation returns, so a thrown AlreadyConnected or
					// TypeError never leaves a half-built normal reply.
					StructuredPushConsumer push_consumer = StructuredPushConsumerHelper.read (in);
					connect_structured_push_consumer (push_consumer);
					out = rh.createReply();
				}
				catch (AlreadyConnected ex)
				{
					// A declared user exception becomes an exception reply with the exception
					// marshalled by its helper. Any other exception is not caught here and
					// propagates out of _invoke.
					out = rh.createExceptionReply();
					AlreadyConnectedHelper.write (out, ex);
				}
				catch (TypeError ex)
				{
					out = rh.createExceptionReply();
					TypeErrorHelper.write (out, ex);
				}
			break;
			case 1: // suspend_connection
				try
				{
					suspend_connection();
					out = rh.createReply();
				}
				catch (ConnectionAlreadyInactive ex)
				{
					out = rh.createExceptionReply();
					ConnectionAlreadyInactiveHelper.write (out, ex);
				}
				catch (NotConnected ex)
				{
					out = rh.createExceptionReply();
					NotConnectedHelper.write (out, ex);
				}
			break;
			case 2: // resume_connection
				try
				{
					resume_connection();
					out = rh.createReply();
				}
				catch (ConnectionAlreadyActive ex)
				{
					out = rh.createExceptionReply();
					ConnectionAlreadyActiveHelper.write (out, ex);
				}
				catch (NotConnected ex)
				{
					out = rh.createExceptionReply();
					NotConnectedHelper.write (out, ex);
				}
			break;
			case 3: // _get_MyType
			{
				// Attribute reads arrive with a _get_ prefix and take no arguments; the value is
				// written into the reply after it has been created.
				ProxyType result = (ProxyType) null;
				result = MyType();
				out = rh.createReply();
				ProxyTypeHelper.write (out, result);
			}
			break;
			case 4: // _get_MyAdmin
			{
				ConsumerAdmin result = (ConsumerAdmin) null;
				result = MyAdmin();
				out = rh.createReply();
				ConsumerAdminHelper.write (out, result);
			}
			break;
			case 5: // _get_priority_filter
			{
				MappingFilter result = (MappingFilter) null;
				result = priority_filter();
				out = rh.createReply();
				MappingFilterHelper.write (out, result);
			}
			break;
			case 6: // _set_priority_filter
				// Attribute writes arrive with a _set_ prefix. They unmarshal the new value, pass
				// it to the setter form of the operation and send an empty reply.
				MappingFilter newPriority_filter = MappingFilterHelper.read (in);
				priority_filter(newPriority_filter);
				out = rh.createReply();
			break;
			case 7: // _get_lifetime_filter
			{
				MappingFilter result = (MappingFilter) null;
				result = lifetime_filter();
				out = rh.createReply();
				MappingFilterHelper.write (out, result);
			}
			break;
			case 8: // _set_lifetime_filter
				MappingFilter newLifetime_filter = MappingFilterHelper.read (in);
				lifetime_filter(newLifetime_filter);
				out = rh.createReply();
			break;
			case 9: // obtain_offered_types
			{
				// The mode is the only argument, and the returned sequence is the whole reply
				// body.
				ObtainInfoMode mode = ObtainInfoModeHelper.read (in);
				EventType[] result = (EventType[]) null;
				result = obtain_offered_types(mode);
				out = rh.createReply();
				EventTypeSeqHelper.write (out, result);
			}
			break;
			case 10: // validate_event_qos
				try
				{
					Property[] required_qos = QoSPropertiesHelper.read (in);
					// The holder starts empty and is filled by the operation as an out parameter.
					// Its value is written after the call returns, so the implementation must set
					// available_qos.value before returning normally.
					NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
					validate_event_qos(required_qos, available_qos);
					out = rh.createReply();
					NamedPropertyRangeSeqHelper.write (out, available_qos.value);
				}
				catch (UnsupportedQoS ex)
				{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write (out, ex);
				}
			break;
			case 11: // get_qos
			{
				Property[] result = (Property[]) null;
				result = get_qos();
				out = rh.createReply();
				PropertySeqHelper.write (out, result);
			}
			break;
			case 12: // set_qos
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
			case 13: // validate_qos
				try
				{
					Property[] required_qos = QoSPropertiesHelper.read (in);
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
			case 14: // add_filter
			{
				Filter new_filter = FilterHelper.read (in);
				int result = (int) 0;
				result = add_filter(new_filter);
				out = rh.createReply();
				// The filter ID goes out as a CORBA long, which matches the 32-bit Java int.
				out.write_long (result);
			}
			break;
			case 15: // remove_filter
				try
				{
					// The filter ID is unmarshalled with the filter-ID helper; an unknown ID is
					// reported as a FilterNotFound exception reply rather than a normal one.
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
			case 16: // get_filter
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
			case 17: // get_all_filters
			{
				int[] result = (int[]) null;
				result = get_all_filters();
				out = rh.createReply();
				FilterIDSeqHelper.write (out, result);
			}
			break;
			case 18: // remove_all_filters
				remove_all_filters();
				out = rh.createReply();
			break;
			case 19: // disconnect_structured_push_supplier
				disconnect_structured_push_supplier();
				out = rh.createReply();
			break;
			case 20: // subscription_change
				try
				{
					// The two sequences are read in declaration order, added first, then removed.
					// Swapping these reads would hand each list to the wrong parameter.
					EventType[] added = EventTypeSeqHelper.read (in);
					EventType[] removed = EventTypeSeqHelper.read (in);
					subscription_change(added, removed);
					out = rh.createReply();
				}
				catch (InvalidEventType ex)
				{
					out = rh.createExceptionReply();
					InvalidEventTypeHelper.write (out, ex);
				}
			break;
			// Covers any index in the table that has no case here, giving the same error as an
			// unknown name.
			default:
				throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Holds the normal or exception reply, whichever branch produced one; every case that does
		// not throw assigns it.
		return out;
	}

	/**
	 * Repository IDs for this interface and those it inherits, starting with
	 * StructuredProxyPushSupplier itself. Type checks such as narrowing compare against this list.
	 */
	private static String[] ids =
	{
		"IDL:omg.org/BeldaTro/StructuredProxyPushSupplier:1.0",
		"IDL:omg.org/BeldaTro/ProxySupplier:1.0",
		"IDL:omg.org/BrasaLor/QoSAdmin:1.0",
		"IDL:omg.org/GallaDor/FilterAdmin:1.0",
		"IDL:omg.org/CyriTia/StructuredPushSupplier:1.0",
		"IDL:omg.org/CyriTia/NotifySubscribe:1.0"
	};

	@Override
	public String[] _ids ()
	{
		// Returns a copy, so a caller that changes the array cannot alter the shared static list.
		return (String[]) ids.clone();
	}
}
