/*
 * Joins the proxy-supplier operations with QoS and filter administration.
 */
package BeldaTro;

import BrasaLor.QoSAdmin;

import GallaDor.FilterAdmin;

public interface ProxySupplier extends ProxySupplierOperations, QoSAdmin, FilterAdmin
{
} // interface ProxySupplier
