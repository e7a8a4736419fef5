/*
 * Combines the iterator operations with CORBA Object and IDLEntity to form the remote interface
 * type.
 */
package IxvaNo;

public interface OfferIdIterator extends OfferIdIteratorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
