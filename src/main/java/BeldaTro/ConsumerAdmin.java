/*
 * Merges the consumer-admin operations with the QoS, subscription, filter and JalleVan
 * consumer-admin interfaces into a single CORBA type.
 */
package BeldaTro;

import BrasaLor.QoSAdmin;

import CyriTia.NotifySubscribe;

import GallaDor.FilterAdmin;

public interface ConsumerAdmin extends ConsumerAdminOperations, QoSAdmin, NotifySubscribe, FilterAdmin,
		JalleVan.ConsumerAdmin {
}
