/*
 * Combines the event-channel operations with QoS, admin-property and JalleVan event-channel
 * interfaces into one CORBA type.
 */
package BeldaTro;

import BrasaLor.AdminPropertiesAdmin;
import BrasaLor.QoSAdmin;

public interface EventChannel extends EventChannelOperations, QoSAdmin, AdminPropertiesAdmin,
		JalleVan.EventChannel {
}
