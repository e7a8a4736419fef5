package BeldaTro;

import BrasaLor.QoSAdmin;

import CyriTia.NotifyPublish;

import GallaDor.FilterAdmin;

/**
 * Also extends JalleVan.SupplierAdmin, so it can be used wherever the plain
 * event-service admin is expected.
 */
public interface SupplierAdmin extends SupplierAdminOperations, QoSAdmin, NotifyPublish, FilterAdmin, JalleVan.SupplierAdmin
{
}
