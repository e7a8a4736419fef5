/*
 * Passes one ObjectType_T by reference; _read replaces value with what ObjectType_THelper decodes,
 * and _write encodes the current value through the same helper.
 */
package notifications;

public final class ObjectType_THolder implements org.omg.CORBA.portable.Streamable{

	public ObjectType_T value = null;


	public ObjectType_THolder(){}

	public ObjectType_THolder(ObjectType_T initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = ObjectType_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		ObjectType_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return ObjectType_THelper.type();

	}
}
