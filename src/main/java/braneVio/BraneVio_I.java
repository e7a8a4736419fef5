/*
 * Joins the operations interface with Session_I as one IDL entity type.
 */
package braneVio;

import session.Session_I;

public interface BraneVio_I extends BraneVio_IOperations, Session_I, org.omg.CORBA.portable.IDLEntity
{
}
