/*
 * Lets an operation return a PerceivedSeverity_T array through a parameter; _read replaces the
 * whole array, and PerceivedSeverityList_THelper does the encoding and gives the type code.
 */
package notifications;

public final class PerceivedSeverityList_THolder implements org.omg.CORBA.portable.Streamable{

	public PerceivedSeverity_T[] value = null;


	public PerceivedSeverityList_THolder(){}

	public PerceivedSeverityList_THolder(PerceivedSeverity_T[] initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = PerceivedSeverityList_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		PerceivedSeverityList_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return PerceivedSeverityList_THelper.type();

	}
}
