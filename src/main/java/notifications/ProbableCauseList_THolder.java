/*
 * Holds a String array for out and inout parameters, marshalled by ProbableCauseList_THelper,
 * which also supplies the type code; value stays null until assigned or read.
 */
package notifications;

public final class ProbableCauseList_THolder implements org.omg.CORBA.portable.Streamable{

	public String[] value = null;


	public ProbableCauseList_THolder(){}

	public ProbableCauseList_THolder(String[] initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = ProbableCauseList_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		ProbableCauseList_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return ProbableCauseList_THelper.type();

	}
}
