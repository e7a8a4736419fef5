/*
 * Carries an array of StructuredEvent as an out or inout argument, such as the batch handed to
 * next_n, with EventList_THelper doing the reading, writing and typing.
 */
package notifications;

import BrasaLor.StructuredEvent;

public final class EventList_THolder implements org.omg.CORBA.portable.Streamable{

	public StructuredEvent[] value = null;


	public EventList_THolder(){}

	public EventList_THolder(StructuredEvent[] initialvalue){

		value = initialvalue;

	}


	public void _read(org.omg.CORBA.portable.InputStream i){

		value = EventList_THelper.read(i);

	}


	public void _write(org.omg.CORBA.portable.OutputStream o){

		EventList_THelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){

		return EventList_THelper.type();

	}
}
