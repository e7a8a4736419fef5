/*
 * Joins the QoS operations with CORBA object identity, adding no members of its own.
 */
package BrasaLor;

public interface QoSAdmin
	extends QoSAdminOperations,
			org.omg.CORBA.Object,
			org.omg.CORBA.portable.IDLEntity
{

} // interface QoSAdmin
