/*
 * Wraps a single NameAndAnyValue_T for out and inout parameters; value stays null until set by the
 * constructor, assigned directly, or filled by _read via NameAndAnyValue_THelper.
 */
package notifications;

public final class NameAndAnyValue_THolder implements org.omg.CORBA.portable.Streamable{

	public NameAndAnyValue_T value = null;


	public NameAndAnyValue_THolder(){}

	public NameAndAnyValue_THolder(NameAndAnyValue_T initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = NameAndAnyValue_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		NameAndAnyValue_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return NameAndAnyValue_THelper.type();

	}
}
