/*
 * Wraps one ServiceAffecting_T so it can travel as an out or inout argument;
 * ServiceAffecting_THelper does the reading, writing and type-code lookup, while value starts
 * null.
 */
package notifications;

public final class ServiceAffecting_THolder implements org.omg.CORBA.portable.Streamable{

	public ServiceAffecting_T value = null;


	public ServiceAffecting_THolder(){}

	public ServiceAffecting_THolder(ServiceAffecting_T initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = ServiceAffecting_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		ServiceAffecting_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return ServiceAffecting_THelper.type();

	}
}
