/*
 * Boxes a QoSError_code as a Streamable so it can be filled in by a call; reading, writing and the
 * type code go to QoSError_codeHelper.
 */
package BrasaLor;

public final class QoSError_codeHolder
	implements org.omg.CORBA.portable.Streamable
{

	public QoSError_code value;

	public QoSError_codeHolder () { this.value = null; }

	public QoSError_codeHolder (QoSError_code initialValue) {
		this.value = initialValue;
	}

	/**
	 * Overwrites value with the code read from the stream.
	 */
	public void _read (org.omg.CORBA.portable.InputStream i) { value = QoSError_codeHelper.read (i); }
	public void _write (org.omg.CORBA.portable.OutputStream o) { QoSError_codeHelper.write (o,value); }
	public org.omg.CORBA.TypeCode _type () { return QoSError_codeHelper.type (); }
}
