/*
 * Receives incoming requests for a structured-event pull supplier proxy on the server side and
 * forwards each one to abstract operations implemented by a subclass. Requests are resolved the
 * same way as for other proxies: the operation name is looked up in a static table, arguments are
 * unmarshalled in order, the method is called, and the result goes into a reply from the response
 * handler. Declared user exceptions become exception replies. Unlike the push variant, this proxy
 * also hands events to the consumer through a blocking-style pull and a polling try-pull that
 * reports whether an event was present.
 */
package BeldaTro;

import JalleVan.AlreadyConnected;
import JalleVan.AlreadyConnectedHelper;

import CosEventComm.Disconnected;
import CosEventComm.DisconnectedHelper;

import BrasaLor.EventType;
import BrasaLor.EventTypeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHelper;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.PropertySeqHelper;
import BrasaLor.QoSPropertiesHelper;
import BrasaLor.StructuredEvent;
import BrasaLor.StructuredEventHelper;
import BrasaLor.UnsupportedQoS;
import BrasaLor.UnsupportedQoSHelper;

import CyriTia.InvalidEventType;
import CyriTia.InvalidEventTypeHelper;
import CyriTia.StructuredPullConsumer;
import CyriTia.StructuredPullConsumerHelper;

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
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _StructuredProxyPullSupplierImplBase extends ObjectImpl implements StructuredProxyPullSupplier, InvokeHandler {
   /**
    * Operation name to case index for this class only. The same name can carry a different number
    * in another proxy's table; for example, _get_MyType is 1 here but 3 in the sequence push
    * supplier.
    */
   private static Hashtable methods = new Hashtable();

   static {
      methods.put("connect_structured_pull_consumer", new Integer(0));
      methods.put("_get_MyType", new Integer(1));
      methods.put("_get_MyAdmin", new Integer(2));
      methods.put("_get_priority_filter", new Integer(3));
      methods.put("_set_priority_filter", new Integer(4));
      methods.put("_get_lifetime_filter", new Integer(5));
      methods.put("_set_lifetime_filter", new Integer(6));
      methods.put("obtain_offered_types", new Integer(7));
      methods.put("validate_event_qos", new Integer(8));
      methods.put("get_qos", new Integer(9));
      methods.put("set_qos", new Integer(10));
      methods.put("validate_qos", new Integer(11));
      methods.put("add_filter", new Integer(12));
      methods.put("remove_filter", new Integer(13));
      methods.put("get_filter", new Integer(14));
      methods.put("get_all_filters", new Integer(15));
      methods.put("remove_all_filters", new Integer(16));
      // The two pull operations are the ones that return event data to the consumer; both can fail
      // with Disconnected.
      methods.put("pull_structured_event", new Integer(17));
      methods.put("try_pull_structured_event", new Integer(18));
      methods.put("disconnect_structured_pull_supplier", new Integer(19));
      methods.put("subscription_change", new Integer(20));
   }

   /**
    * Repository IDs of the most-derived interface and the interfaces it inherits, returned by _ids
    * for the ORB's type checks.
    */
   private static String[] ids = new String[]{"IDL:omg.org/BeldaTro/StructuredProxyPullSupplier:1.0", "IDL:omg.org/BeldaTro/ProxySupplier:1.0", "IDL:omg.org/BrasaLor/QoSAdmin:1.0", "IDL:omg.org/GallaDor/FilterAdmin:1.0", "IDL:omg.org/CyriTia/StructuredPullSupplier:1.0", "IDL:omg.org/CyriTia/NotifySubscribe:1.0"};

   /**
    * The reply stream stays null until a handler create call, so every case creates its reply
    * before writing results into it.
    */
   public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler) {
      OutputStream out = null;
      Integer methodIndex = (Integer)methods.get(method);
      // Unknown names raise BAD_OPERATION with COMPLETED_MAYBE as a system exception, without
      // creating a reply.
      if(methodIndex == null)
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      
      switch(methodIndex.intValue()) {
         case 0:
            try {
               // Connecting declares only AlreadyConnected here, so that is the single exception
               // turned into an exception reply.
               StructuredPullConsumer pull_consumer = StructuredPullConsumerHelper.read(_in);
               this.connect_structured_pull_consumer(pull_consumer);
               out = handler.createReply();
            } catch(AlreadyConnected ex) {
               out = handler.createExceptionReply();
               AlreadyConnectedHelper.write(out, ex);
            }
            break;
         case 1:
            ProxyType $result = null;
            $result = this.MyType();
            out = handler.createReply();
            ProxyTypeHelper.write(out, $result);
            break;
         case 2:
            ConsumerAdmin $resultAdmin = null;
            $resultAdmin = this.MyAdmin();
            out = handler.createReply();
            ConsumerAdminHelper.write(out, $resultAdmin);
            break;
         case 3:
            MappingFilter $resultPriority = null;
            $resultPriority = this.priority_filter();
            out = handler.createReply();
            MappingFilterHelper.write(out, $resultPriority);
            break;
         case 4:
            MappingFilter newPriority_filter = MappingFilterHelper.read(_in);
            this.priority_filter(newPriority_filter);
            out = handler.createReply();
            break;
         case 5:
            MappingFilter $resultLifetime = null;
            $resultLifetime = this.lifetime_filter();
            out = handler.createReply();
            MappingFilterHelper.write(out, $resultLifetime);
            break;
         case 6:
            MappingFilter newLifetime_filter = MappingFilterHelper.read(_in);
            this.lifetime_filter(newLifetime_filter);
            out = handler.createReply();
            break;
         case 7:
            // The mode is read before the call, and the resulting event type array forms the whole
            // reply body.
            ObtainInfoMode mode = ObtainInfoModeHelper.read(_in);
            EventType[] $resultTypes = (EventType[])null;
            $resultTypes = this.obtain_offered_types(mode);
            out = handler.createReply();
            EventTypeSeqHelper.write(out, $resultTypes);
            break;
         case 8:
            try {
               Property[] required_qos = QoSPropertiesHelper.read(_in);
               // The holder acts as an out parameter that validate_event_qos fills. Its value is
               // marshalled after the reply is created, so the available ranges form the reply
               // body.
               NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
               this.validate_event_qos(required_qos, available_qos);
               out = handler.createReply();
               NamedPropertyRangeSeqHelper.write(out, available_qos.value);
            } catch(UnsupportedQoS ex) {
               out = handler.createExceptionReply();
               UnsupportedQoSHelper.write(out, ex);
            }
            break;
         case 9:
            Property[] $resultQos = (Property[])null;
            $resultQos = this.get_qos();
            out = handler.createReply();
            PropertySeqHelper.write(out, $resultQos);
            break;
         case 10:
            try {
               Property[] qos = QoSPropertiesHelper.read(_in);
               this.set_qos(qos);
               out = handler.createReply();
            } catch(UnsupportedQoS ex) {
               out = handler.createExceptionReply();
               UnsupportedQoSHelper.write(out, ex);
            }
            break;
         case 11:
            try {
               Property[] required_qos = QoSPropertiesHelper.read(_in);
               NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
               this.validate_qos(required_qos, available_qos);
               out = handler.createReply();
               NamedPropertyRangeSeqHelper.write(out, available_qos.value);
            } catch(UnsupportedQoS ex) {
               out = handler.createExceptionReply();
               UnsupportedQoSHelper.write(out, ex);
            }
            break;
         case 12:
            Filter new_filter = FilterHelper.read(_in);
            int $resultId = 0;
            $resultId = this.add_filter(new_filter);
            out = handler.createReply();
            // The ID returned by add_filter is written as an IDL long, the 32-bit type matching a
            // Java int.
            out.write_long($resultId);
            break;
         case 13:
            try {
               // A missing ID comes back from remove_filter as FilterNotFound, which is marshalled
               // into an exception reply.
               int filter = FilterIDHelper.read(_in);
               this.remove_filter(filter);
               out = handler.createReply();
            } catch(FilterNotFound ex) {
               out = handler.createExceptionReply();
               FilterNotFoundHelper.write(out, ex);
            }
            break;
         case 14:
            try {
               int filter = FilterIDHelper.read(_in);
               Filter $resultFilter = null;
               $resultFilter = this.get_filter(filter);
               out = handler.createReply();
               FilterHelper.write(out, $resultFilter);
            } catch(FilterNotFound ex) {
               out = handler.createExceptionReply();
               FilterNotFoundHelper.write(out, ex);
            }
            break;
         case 15:
            int[] $resultIds = (int[])null;
            $resultIds = this.get_all_filters();
            out = handler.createReply();
            FilterIDSeqHelper.write(out, $resultIds);
            break;
         case 16:
            this.remove_all_filters();
            out = handler.createReply();
            break;
         case 17:
            try {
               // Takes no arguments. The event is marshalled only after the method returns; a
               // Disconnected thrown by it replaces the normal reply.
               StructuredEvent $resultEvent = null;
               $resultEvent = this.pull_structured_event();
               out = handler.createReply();
               StructuredEventHelper.write(out, $resultEvent);
            } catch(Disconnected ex) {
               out = handler.createExceptionReply();
               DisconnectedHelper.write(out, ex);
            }
            break;
         case 18:
            try {
               // has_event is an out parameter that try_pull_structured_event sets to say whether
               // the returned event is real.
               BooleanHolder has_event = new BooleanHolder();
               StructuredEvent $resultTryEvent = null;
               $resultTryEvent = this.try_pull_structured_event(has_event);
               out = handler.createReply();
               // The return value is marshalled before the out parameter, so the client reads the
               // event first and then the flag. The event is written whatever the flag says.
               StructuredEventHelper.write(out, $resultTryEvent);
               out.write_boolean(has_event.value);
            } catch(Disconnected ex) {
               out = handler.createExceptionReply();
               DisconnectedHelper.write(out, ex);
            }
            break;
         case 19:
            // No user exceptions are declared for disconnecting, so the reply is always empty.
            this.disconnect_structured_pull_supplier();
            out = handler.createReply();
            break;
         case 20:
            try {
               // added is read first and removed second, matching their order in the stream.
               EventType[] added = EventTypeSeqHelper.read(_in);
               EventType[] removed = EventTypeSeqHelper.read(_in);
               this.subscription_change(added, removed);
               out = handler.createReply();
            } catch(InvalidEventType ex) {
               out = handler.createExceptionReply();
               InvalidEventTypeHelper.write(out, ex);
            }
            break;
         default:
            // Every table index has a case, so this branch is reached only if the table and the
            // switch fall out of step.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }
      
      return out;
   }

   public String[] _ids() {
      // Returns a copy so callers cannot change the static ID list shared by all instances.
      return (String[])ids.clone();
   }
}
