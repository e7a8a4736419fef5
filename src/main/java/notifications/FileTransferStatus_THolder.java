/*
 * Wraps one FileTransferStatus_T so an operation can return it through a parameter; reading,
 * writing and the type code are all left to FileTransferStatus_THelper.
 */
package notifications;

public final class FileTransferStatus_THolder implements org.omg.CORBA.portable.Streamable{

	public FileTransferStatus_T value = null;


	public FileTransferStatus_THolder(){}

	public FileTransferStatus_THolder(FileTransferStatus_T initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = FileTransferStatus_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		FileTransferStatus_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return FileTransferStatus_THelper.type();

	}
}
