/*
 * Wraps one BraneVio_I reference so it can travel as an out or inout argument, with
 * BraneVio_IHelper doing all marshalling.
 */
package braneVio;

public final class BraneVio_IHolder implements org.omg.CORBA.portable.Streamable{

	/**
	 * Stays null until assigned directly or read from a stream.
	 */
	public BraneVio_I value = null;


	public BraneVio_IHolder(){}

	public BraneVio_IHolder(BraneVio_I initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = BraneVio_IHelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		BraneVio_IHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return BraneVio_IHelper.type();

	}
}
