/*
 * Holds an array of NameAndAnyValue_T pairs for out and inout parameters, delegating stream reads,
 * writes and type lookup to NVList_THelper.
 */
package notifications;

public final class NVList_THolder implements org.omg.CORBA.portable.Streamable{

	public NameAndAnyValue_T[] value = null;


	public NVList_THolder(){}

	public NVList_THolder(NameAndAnyValue_T[] initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = NVList_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		NVList_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return NVList_THelper.type();

	}
}
