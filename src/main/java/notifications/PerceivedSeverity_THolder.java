/*
 * Holds one PerceivedSeverity_T for out and inout arguments, the single-value counterpart of the
 * list holder, with reads, writes and type code taken from PerceivedSeverity_THelper.
 */
package notifications;

public final class PerceivedSeverity_THolder implements org.omg.CORBA.portable.Streamable{

	public PerceivedSeverity_T value = null;


	public PerceivedSeverity_THolder(){}

	public PerceivedSeverity_THolder(PerceivedSeverity_T initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = PerceivedSeverity_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		PerceivedSeverity_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return PerceivedSeverity_THelper.type();

	}
}
