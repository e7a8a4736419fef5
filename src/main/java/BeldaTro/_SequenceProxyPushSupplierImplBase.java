/*
 * Receives incoming requests for a sequence-style push supplier proxy on the server side and turns
 * each one into a call on abstract operations that a concrete subclass supplies. The ORB passes in
 * an operation name, and a static table maps it to a small index. The switch then reads that
 * index's arguments from the request stream in declaration order and calls the matching method. It
 * marshals the result, or any declared user exception, into a reply obtained from the response
 * handler. The table and the type ID list are filled once at class load and only read afterwards.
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
import CyriTia.SequencePushConsumer;
import CyriTia.SequencePushConsumerHelper;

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

/**
 * Left abstract because the interface methods called from _invoke are not implemented here; a
 * concrete subclass provides them and inherits this dispatch.
 */
public abstract class _SequenceProxyPushSupplierImplBase extends ObjectImpl implements SequenceProxyPushSupplier, InvokeHandler {
   /**
    * Maps each wire operation name to the case number used in _invoke. The numbers are local to
    * this class, so adding an operation means adding both an entry here and a matching case below.
    */
   private static Hashtable methods = new Hashtable();

   static {
      // Attribute reads and writes arrive with _get_ or _set_ prefixed to the attribute name,
      // which is why MyType, MyAdmin and the two filter attributes appear below in those forms.
      methods.put("connect_sequence_push_consumer", new Integer(0));
      methods.put("suspend_connection", new Integer(1));
      methods.put("resume_connection", new Integer(2));
      methods.put("_get_MyType", new Integer(3));
      methods.put("_get_MyAdmin", new Integer(4));
      methods.put("_get_priority_filter", new Integer(5));
      methods.put("_set_priority_filter", new Integer(6));
      methods.put("_get_lifetime_filter", new Integer(7));
      methods.put("_set_lifetime_filter", new Integer(8));
      methods.put("obtain_offered_types", new Integer(9));
      methods.put("validate_event_qos", new Integer(10));
      methods.put("get_qos", new Integer(11));
      methods.put("set_qos", new Integer(12));
      methods.put("validate_qos", new Integer(13));
      methods.put("add_filter", new Integer(14));
      methods.put("remove_filter", new Integer(15));
      methods.put("get_filter", new Integer(16));
      methods.put("get_all_filters", new Integer(17));
      methods.put("remove_all_filters", new Integer(18));
      methods.put("disconnect_sequence_push_supplier", new Integer(19));
      methods.put("subscription_change", new Integer(20));
   }

   /**
    * Repository IDs, most-derived interface first, followed by the interfaces it inherits. They
    * are reported through _ids so the ORB can answer type checks for this object.
    */
   private static String[] ids = new String[]{"IDL:omg.org/BeldaTro/SequenceProxyPushSupplier:1.0", "IDL:omg.org/BeldaTro/ProxySupplier:1.0", "IDL:omg.org/BrasaLor/QoSAdmin:1.0", "IDL:omg.org/GallaDor/FilterAdmin:1.0", "IDL:omg.org/CyriTia/SequencePushSupplier:1.0", "IDL:omg.org/CyriTia/NotifySubscribe:1.0"};

   /**
    * The returned reply stream is non-null only after one of the handler's create calls, so each
    * case must create the reply before writing any result into it.
    */
   public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler) {
      OutputStream out = null;
      Integer methodIndex = (Integer)methods.get(method);
      // A name missing from the table means the client asked for an operation this servant does
      // not offer. BAD_OPERATION with COMPLETED_MAYBE is raised as a system exception instead of a
      // reply.
      if(methodIndex == null)
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      
      switch(methodIndex.intValue()) {
         case 0:
            try {
               // The consumer reference is unmarshalled before the call. If connecting fails with
               // either declared exception, the normal reply is never created, and an exception
               // reply carrying that exception is written instead.
               SequencePushConsumer push_consumer = SequencePushConsumerHelper.read(_in);
               this.connect_sequence_push_consumer(push_consumer);
               out = handler.createReply();
            } catch(AlreadyConnected ex) {
               out = handler.createExceptionReply();
               AlreadyConnectedHelper.write(out, ex);
            } catch(TypeError ex) {
               out = handler.createExceptionReply();
               TypeErrorHelper.write(out, ex);
            }
            break;
         case 1:
            try {
               // No arguments, so nothing is read from the input stream. Only
               // ConnectionAlreadyInactive and NotConnected become exception replies; any other
               // exception escapes to the ORB.
               this.suspend_connection();
               out = handler.createReply();
            } catch(ConnectionAlreadyInactive ex) {
               out = handler.createExceptionReply();
               ConnectionAlreadyInactiveHelper.write(out, ex);
            } catch(NotConnected ex) {
               out = handler.createExceptionReply();
               NotConnectedHelper.write(out, ex);
            }
            break;
         case 2:
            try {
               this.resume_connection();
               out = handler.createReply();
            } catch(ConnectionAlreadyActive ex) {
               out = handler.createExceptionReply();
               ConnectionAlreadyActiveHelper.write(out, ex);
            } catch(NotConnected ex) {
               out = handler.createExceptionReply();
               NotConnectedHelper.write(out, ex);
            }
            break;
         case 3:
            ProxyType $result = null;
            $result = this.MyType();
            out = handler.createReply();
            ProxyTypeHelper.write(out, $result);
            break;
         case 4:
            ConsumerAdmin $resultAdmin = null;
            $resultAdmin = this.MyAdmin();
            out = handler.createReply();
            ConsumerAdminHelper.write(out, $resultAdmin);
            break;
         case 5:
            MappingFilter $resultPriority = null;
            $resultPriority = this.priority_filter();
            out = handler.createReply();
            MappingFilterHelper.write(out, $resultPriority);
            break;
         case 6:
            // Setter cases read the new value, apply it and send an empty reply, since an
            // attribute write returns nothing.
            MappingFilter newPriority_filter = MappingFilterHelper.read(_in);
            this.priority_filter(newPriority_filter);
            out = handler.createReply();
            break;
         case 7:
            MappingFilter $resultLifetime = null;
            $resultLifetime = this.lifetime_filter();
            out = handler.createReply();
            MappingFilterHelper.write(out, $resultLifetime);
            break;
         case 8:
            MappingFilter newLifetime_filter = MappingFilterHelper.read(_in);
            this.lifetime_filter(newLifetime_filter);
            out = handler.createReply();
            break;
         case 9:
            // The mode is the only argument; the returned event type array becomes the whole reply
            // body.
            ObtainInfoMode mode = ObtainInfoModeHelper.read(_in);
            EventType[] $resultTypes = (EventType[])null;
            $resultTypes = this.obtain_offered_types(mode);
            out = handler.createReply();
            EventTypeSeqHelper.write(out, $resultTypes);
            break;
         case 10:
            try {
               Property[] required_qos = QoSPropertiesHelper.read(_in);
               // The holder starts empty and acts as an out parameter. validate_event_qos fills
               // its value, which is written after the reply is created, so the client receives
               // the available ranges as the reply body.
               NamedPropertyRangeSeqHolder available_qos = new NamedPropertyRangeSeqHolder();
               this.validate_event_qos(required_qos, available_qos);
               out = handler.createReply();
               NamedPropertyRangeSeqHelper.write(out, available_qos.value);
            } catch(UnsupportedQoS ex) {
               out = handler.createExceptionReply();
               UnsupportedQoSHelper.write(out, ex);
            }
            break;
         case 11:
            Property[] $resultQos = (Property[])null;
            $resultQos = this.get_qos();
            out = handler.createReply();
            PropertySeqHelper.write(out, $resultQos);
            break;
         case 12:
            try {
               // Uses the same property sequence format as the two validate cases. set_qos returns
               // nothing, so a successful call yields an empty reply.
               Property[] qos = QoSPropertiesHelper.read(_in);
               this.set_qos(qos);
               out = handler.createReply();
            } catch(UnsupportedQoS ex) {
               out = handler.createExceptionReply();
               UnsupportedQoSHelper.write(out, ex);
            }
            break;
         case 13:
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
         case 14:
            Filter new_filter = FilterHelper.read(_in);
            int $resultId = 0;
            $resultId = this.add_filter(new_filter);
            out = handler.createReply();
            // The new filter's ID is an int written with write_long, because the IDL long type is
            // 32 bits, the size of a Java int.
            out.write_long($resultId);
            break;
         case 15:
            try {
               // The filter ID is read as a plain int. An ID this proxy does not hold surfaces to
               // the client as FilterNotFound in an exception reply.
               int filter = FilterIDHelper.read(_in);
               this.remove_filter(filter);
               out = handler.createReply();
            } catch(FilterNotFound ex) {
               out = handler.createExceptionReply();
               FilterNotFoundHelper.write(out, ex);
            }
            break;
         case 16:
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
         case 17:
            int[] $resultIds = (int[])null;
            $resultIds = this.get_all_filters();
            out = handler.createReply();
            FilterIDSeqHelper.write(out, $resultIds);
            break;
         case 18:
            this.remove_all_filters();
            out = handler.createReply();
            break;
         case 19:
            this.disconnect_sequence_push_supplier();
            out = handler.createReply();
            break;
         case 20:
            try {
               // added must be read before removed because the two sequences lie in the stream in
               // parameter order; swapping the reads would hand the method the lists reversed.
               EventType[] added = EventTypeSeqHelper.read(_in);
               EventType[] removed = EventTypeSeqHelper.read(_in);
               this.subscription_change(added, removed);
               out = handler.createReply();
            } catch(InvalidEventType ex) {
               out = handler.createExceptionReply();
               InvalidEventTypeHelper.write(out, ex);
            }
            break;
         // Every index stored in the table has a case, so this branch is reached only if the table
         // gains an entry without a matching case.
         default:
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }
      
      return out;
   }

   public String[] _ids() {
      // Returns a copy, so a caller that changes the returned array cannot alter the shared static
      // list used by every instance.
      return (String[])ids.clone();
   }
}
