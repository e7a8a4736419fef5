/*
 * Holds a QoSAdmin reference as a Streamable so an object reference can be returned through an out
 * or inout argument, with marshalling done by QoSAdminHelper.
 */
package BrasaLor;

public final class QoSAdminHolder
	implements org.omg.CORBA.portable.Streamable
{
	// instance variables
	public QoSAdmin value;
	public QoSAdminHolder () { this.value = null; }
	public QoSAdminHolder (QoSAdmin _value) { this.value = _value; }

	public void _read (org.omg.CORBA.portable.InputStream i) { this.value = QoSAdminHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { QoSAdminHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return QoSAdminHelper.type (); }
} // class QoSAdminHolder
