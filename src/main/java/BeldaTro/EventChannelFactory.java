/*
 * CORBA object type for the event-channel factory, joining its operations with
 * org.omg.CORBA.Object and IDLEntity.
 */
package BeldaTro;

import org.omg.CORBA.portable.IDLEntity;

public interface EventChannelFactory extends EventChannelFactoryOperations, org.omg.CORBA.Object, IDLEntity {
}
